/*
 * One timeline entry as Realm stores it, used as the element type of TaskTimeline's records list,
 * with its five values all kept as plain strings. It has no @PrimaryKey, so Realm does not make
 * entries unique and two entries with the same auto_id can both exist. Because timestamp is a
 * String, a Realm sort on it compares text rather than time.
 */
package competent.groove.feetport.data.db.model.taskTimeline;

import io.realm.RealmObject;

public class TaskTimelineData extends RealmObject {

    private String auto_id;
    private String message;
    private String operation;
    private String timestamp;
    private String username;

    public String getAutoId()
    {
        return auto_id;
    }

    public String getMessage()
    {
        return message;
    }
    public String getOperation()
    {
        return operation;
    }
    public String getTimestamp()
    {
        return timestamp;
    }
    public String getUsername()
    {
        return username;
    }
    public void setAutoId(String auto_id) {

        this.auto_id=auto_id;
    }
    public void setMessage(String message) {

        this.message=message;
    }
    public void setOperation(String operation) {

        this.operation=operation;
    }
    public void setTimestamp(String timestamp) {

        this.timestamp=timestamp;
    }
    public void setUsername(String username) {

        this.username=username;
    }

}
