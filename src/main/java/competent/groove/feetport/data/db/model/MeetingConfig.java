package competent.groove.feetport.data.db.model;

import io.realm.RealmObject;

/**
 * Form setting for meetings: default duration, who confirms, the collection and venue used, and
 * how many minutes before the start to remind. All values are text.
 */
public class MeetingConfig extends RealmObject {

    private String duration;
    private String confirmation_by;
    private String collection_cann_name;
    private String default_venue;
    private String comm_interface_col;
    private String template;
    private String minute_before;

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getConfirmation_by() {
        return confirmation_by;
    }

    public void setConfirmation_by(String confirmation_by) {
        this.confirmation_by = confirmation_by;
    }

    public String getCollection_cann_name() {
        return collection_cann_name;
    }

    public void setCollection_cann_name(String collection_cann_name) {
        this.collection_cann_name = collection_cann_name;
    }

    public String getDefault_venue() {
        return default_venue;
    }

    public void setDefault_venue(String default_venue) {
        this.default_venue = default_venue;
    }

    public String getComm_interface_col() {
        return comm_interface_col;
    }

    public void setComm_interface_col(String comm_interface_col) {
        this.comm_interface_col = comm_interface_col;
    }

    public String getTemplate() {
        return template;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    public String getMinute_before() {
        return minute_before;
    }

    public void setMinute_before(String minute_before) {
        this.minute_before = minute_before;
    }
}
