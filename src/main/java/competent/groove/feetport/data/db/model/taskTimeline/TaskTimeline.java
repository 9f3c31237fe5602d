/*
 * Realm model holding one task's list of TaskTimelineData entries under task_unq_id, the primary
 * key, so Realm keeps at most one stored timeline per task id.
 */
package competent.groove.feetport.data.db.model.taskTimeline;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.List;

public class TaskTimeline extends RealmObject {


    private RealmList<TaskTimelineData> records;
    @PrimaryKey
    private String task_unq_id;

    public List<TaskTimelineData> getRecords()
    {
        return records;
    }

    public String getTaskUnqId()
    {
        return task_unq_id;
    }

    public void setRecords(RealmList<TaskTimelineData> records) {

        this.records=records;
    }

    public void setTaskUnqId(String task_unq_id) {
        this.task_unq_id=task_unq_id;
    }
}
