/*
 * Realm-persisted follow-up record with numeric id and parent_id, string form and unique
 * identifiers, dates kept as text, and a list of FollowUpData key and value pairs. No field is a
 * primary key, so Realm does not prevent two records with the same id.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmList;
import io.realm.RealmObject;

public class FollowUpMetaData extends RealmObject {

    private long id;
    /**
     * Dates are plain strings, so their format depends on whoever sets them, and sorting them as
     * text is chronological only if that format is.
     */
    private String created_date;
    private String form_id;
    private String unq_id;
    private String f_complete_date;
    private RealmList<FollowUpData> data;
    /**
     * Stays 0 until set, which cannot be told apart from a real parent id of 0.
     */
    private long parent_id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCreated_date() {
        return created_date;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public String getForm_id() {
        return form_id;
    }

    public void setForm_id(String form_id) {
        this.form_id = form_id;
    }

    public String getUnq_id() {
        return unq_id;
    }

    public void setUnq_id(String unq_id) {
        this.unq_id = unq_id;
    }

    public String getF_complete_date() {
        return f_complete_date;
    }

    public void setF_complete_date(String f_complete_date) {
        this.f_complete_date = f_complete_date;
    }

    public RealmList<FollowUpData> getData() {
        return data;
    }

    public void setData(RealmList<FollowUpData> data) {
        this.data = data;
    }

    public long getParent_id() {
        return parent_id;
    }

    public void setParent_id(long parent_id) {
        this.parent_id = parent_id;
    }
}
