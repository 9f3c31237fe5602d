package competent.groove.feetport.data.db.model;

import io.realm.RealmObject;

/**
 * Realm row for one received push notification. datetime is the arrival time in milliseconds, kept
 * as text.
 */
public class NotificationData extends RealmObject {

    private String body;
    private String title;
    private String collapse_key;
    private String link;
    private String purpose;
    private String datetime;
    private String image;
    private String acknowledgment_type;
    private String acknowledgment_value;

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCollapse_key() {
        return collapse_key;
    }

    public void setCollapse_key(String collapse_key) {
        this.collapse_key = collapse_key;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getAcknowledgment_type() {
        return acknowledgment_type;
    }

    public void setAcknowledgment_type(String acknowledgment_type) {
        this.acknowledgment_type = acknowledgment_type;
    }

    public String getAcknowledgment_value() {
        return acknowledgment_value;
    }

    public void setAcknowledgment_value(String acknowledgment_value) {
        this.acknowledgment_value = acknowledgment_value;
    }
}
