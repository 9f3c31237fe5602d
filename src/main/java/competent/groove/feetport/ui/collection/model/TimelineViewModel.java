/*
 * Holds one timeline entry. type, icon, date, time, title and sub_title start as "", so their
 * getters return an empty string instead of null until set. task_unq_id can only be set.
 */
package competent.groove.feetport.ui.collection.model;

public class TimelineViewModel {

    private String type = "", icon = "", date = "", time = "", title = "", sub_title = "", task_unq_id;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTaskUnqId(String task_unq_id) {
        this.task_unq_id = task_unq_id;
    }

    /**
     * No method sets this, so getMessage returns null for every instance.
     */
    private String message;

    public String getMessage() {
        return message;
    }
}
