/*
 * Carries one meeting entry as seven strings with matching getters and setters. Nothing is
 * validated, trimmed or defaulted, so any field never set reads back as null.
 */
package competent.groove.feetport.ui.meetings.model;

public class NewMeetingsModel {
    /**
     * Field names are snake_case while the accessors use camelCase, so code that maps by field
     * name and code that maps by accessor name see different keys.
     */
    private String activity_name;
    /**
     * Date and time are plain strings with no parsing here; their format is whatever the caller
     * stored.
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

    public void setActivityName(String activityName) {
        this.activity_name = activityName;
    }

    public void setCalDate(String calDate) {
        this.cal_date = calDate;
    }

    public void setTaskId(String taskId) {
        this.task_id = taskId;
    }

    public void setTextAddress(String textAddress) {
        this.text_address = textAddress;
    }

    public void setTextName(String textName) {
        this.text_name = textName;
    }

    public void setTextTime(String textTime) {
        this.text_time = textTime;
    }

    public void setTextTitle(String textTitle) {
        this.text_title = textTitle;
    }
}
