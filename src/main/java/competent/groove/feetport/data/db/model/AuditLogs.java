/*
 * Stores one log line as a Realm record with a tag, a message and a timestamp kept as text; with
 * no primary key, every insert adds a row and nothing removes duplicate entries.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmObject;

public class AuditLogs extends RealmObject {

    private String tag;
    private String message;
    private String timestamp;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
