/*
 * Holds one column's entry of a task's values: its name, value, marks and highest marks as
 * strings, plus required and visible flags, all behind plain getters and setters.
 */
package competent.groove.feetport.ui.dynamicform.activity.model;

public class TaskValuesData{


    /**
     * Every string starts empty rather than null, so reads before any setter return "".
     */
    private String col_name="", col_value="", col_marks="", highest_marks="";
    /**
     * Both flags start false until their setters change them.
     */
    private boolean is_required = false;
    private boolean is_visible = false;

    public String getColMarks() {
        return col_marks;
    }

    public String getColName() {
        return col_name;
    }

    public String getColValue() {
        return col_value;
    }

    public String getHighestMarks() {
        return highest_marks;
    }

    public boolean isRequired() {
        return is_required;
    }

    public boolean isVisible() {
        return is_visible;
    }

    public void setColMarks(String col_marks) {
        this.col_marks = col_marks;
    }

    public void setColName(String col_name) {
        this.col_name = col_name;
    }

    public void setColValue(String col_value) {
        this.col_value = col_value;
    }

    public void setHighestMarks(String highest_marks) {
        this.highest_marks = highest_marks;
    }

    public void setRequired(boolean required) {
        is_required = required;
    }

    public void setVisible(boolean visible) {
        is_visible = visible;
    }
}
