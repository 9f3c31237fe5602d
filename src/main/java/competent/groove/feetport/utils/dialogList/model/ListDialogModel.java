/*
 * Plain mutable holder for two label strings that starts empty and is filled through setters. Each
 * getter returns null until its matching setter has been called.
 */
package competent.groove.feetport.utils.dialogList.model;

public class ListDialogModel {

    private String label_name, label_name1;

    public ListDialogModel() {
    }
    public String getLabelName() {
        return label_name;
    }

    public String getLabelName1() {
        return label_name1;
    }

    public void setLabelName(String label_name) {
        this.label_name = label_name;
    }

    public void setLabelName1(String label_name1) {
        this.label_name1 = label_name1;
    }

}
