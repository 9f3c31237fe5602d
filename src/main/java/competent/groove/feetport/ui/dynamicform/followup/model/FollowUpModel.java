/*
 * A plain holder for one follow-up row, with date, time, three priority texts and a unique id, all
 * stored as strings. Every field starts null and changes only through its setter, and each getter
 * returns the stored value unchanged.
 */
package competent.groove.feetport.ui.dynamicform.followup.model;

public class FollowUpModel {

    private String date;
    private String priority1;
    private String priority2;
    private String priority3;
    /**
     * Stored under the name unq_id but read and written through getUnqId and setUnqId.
     */
    private String unq_id;
    private String time;

    public String getDate() {
        return date;
    }

    public String getPriority1() {
        return priority1;
    }

    public String getPriority2() {
        return priority2;
    }

    public String getPriority3() {
        return priority3;
    }

    public String getTime() {
        return time;
    }

    public String getUnqId() {
        return unq_id;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setPriority1(String priority1) {
        this.priority1 = priority1;
    }

    public void setPriority2(String priority2) {
        this.priority2 = priority2;
    }

    public void setPriority3(String priority3) {
        this.priority3 = priority3;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUnqId(String unqId) {
        this.unq_id = unqId;
    }
}
