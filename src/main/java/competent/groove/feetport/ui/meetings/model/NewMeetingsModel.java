package competent.groove.feetport.ui.meetings.model;

/**
 * Plain mutable holder of meeting text. No field has an initial value, so every getter returns
 * null until its setter runs.
 */
public class NewMeetingsModel {
    private String activity_name;
    /**
     * Date and time are kept as raw strings. Nothing here parses or checks their format.
     */
    private String cal_date;
    private String task_id;
    private String text_address;
    private String text_name;
    private String text_time;
    private String text_title;

    public String getActivityName() {
        return this.activity_name;
    }

    public String getCalDate() {
        return this.cal_date;
    }

    public String getTaskId() {
        return this.task_id;
    }

    public String getTextAddress() {
        return this.text_address;
    }

    public String getTextName() {
        return this.text_name;
    }

    public String getTextTime() {
        return this.text_time;
    }

    public String getTextTitle() {
        return this.text_title;
    }

    /**
     * Every setter accepts any value, null included, without checks.
     */
    public void setActivityName(String str) {
        this.activity_name = str;
    }

    public void setCalDate(String str) {
        this.cal_date = str;
    }

    public void setTaskId(String str) {
        this.task_id = str;
    }

    public void setTextAddress(String str) {
        this.text_address = str;
    }

    public void setTextName(String str) {
        this.text_name = str;
    }

    public void setTextTime(String str) {
        this.text_time = str;
    }

    public void setTextTitle(String str) {
        this.text_title = str;
    }
}
