/*
 * Holds completed, pending and scheduled task counts as strings, each behind a getter and setter,
 * so a caller must parse them before doing arithmetic.
 */
package competent.groove.feetport.ui.dashboard.model;

public class TaskConutsModel {

    /**
     * Unset counts read null, not "0", because these are String fields.
     */
    private String completed_counts;
    private String pending_counts;
    private String scheduled_counts;
    private String form_id;


    public String getCompletedCounts() {
        return completed_counts;
    }

    public String getPendingCounts() {
        return pending_counts;
    }

    public String getScheduledCounts() {
        return scheduled_counts;
    }

    public void setCompletedCounts(String completed_counts) {
        this.completed_counts = completed_counts;
    }

    public void setPendingCounts(String pending_counts) {
        this.pending_counts = pending_counts;
    }

    public void setScheduledCounts(String scheduled_counts) {
        this.scheduled_counts = scheduled_counts;
    }
}
