/*
 * Holds four sync counters, for images, task syncs, signatures and claim data, each read and
 * written through its own getter and setter.
 */
package competent.groove.feetport.ui.dashboard.model;

public class SyncDataModel {

    /**
     * Primitive ints, so an unset counter reads 0 rather than null. The setters store whatever is
     * passed, so a negative count is kept as given.
     */
    private  int images_counts;
    private  int task_sync_counts;
    private  int signature_counts;

    private  int claim_data_counts;

    public int getClaimDataCounts() {
        return claim_data_counts;
    }

    public int getImagesCounts() {
        return images_counts;
    }

    public int getSignatureCounts() {
        return signature_counts;
    }

    public int getTaskSyncCounts() {
        return task_sync_counts;
    }

    public void setClaimDataCounts(int claim_data_counts) {
        this.claim_data_counts = claim_data_counts;
    }

    public void setImagesCounts(int images_counts) {
        this.images_counts = images_counts;
    }

    public void setSignatureCounts(int signature_counts) {
        this.signature_counts = signature_counts;
    }

    public void setTaskSyncCounts(int task_sync_counts) {
        this.task_sync_counts = task_sync_counts;
    }
}
