/*
 * Realm model for one queued sync entry, linking an action id and name to a task id, with an error
 * flag, a timestamp and a count. It has no primary key, so several rows may share the same
 * action_unq_id.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmObject;

public class SyncQueueManager extends RealmObject {

    private String action_unq_id;

    private String task_unq_id;

    private String action_name;

    private int error_flag;

    private long timestamp;

    private int  counts;

    /**
     * Realm needs this public no-argument constructor to build instances when reading rows. It
     * starts error_flag, timestamp and counts at 0.
     */
    public SyncQueueManager(){


        error_flag=0;
        timestamp=0;
        counts=0;

    }

    public String getAction_name() {
        return action_name;
    }

    public String getAction_unq_id() {
        return action_unq_id;
    }

    public int getCounts() {
        return counts;
    }

    public int getError_flag() {
        return error_flag;
    }

    public String getTask_unq_id() {
        return task_unq_id;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setAction_name(String action_name) {
        this.action_name = action_name;
    }

    public void setAction_unq_id(String action_unq_id) {
        this.action_unq_id = action_unq_id;
    }

    public void setCounts(int counts) {
        this.counts = counts;
    }

    public void setError_flag(int error_flag) {
        this.error_flag = error_flag;
    }

    public void setTask_unq_id(String task_unq_id) {
        this.task_unq_id = task_unq_id;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
