/*
 * Realm-persisted settings for a page break in a form: its label, info text, owning form_id, lock
 * mode, start index and unlock parent, plus validated and is_active flags. All values are plain
 * fields with accessors, and no primary key is declared, so several rows may share a form_id.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmObject;

public class PageBreakInfo extends RealmObject {

    private String label_name;

    private String info;

    private String form_id;

    private String default_page_lock_mode;

    /**
     * Stored as a String rather than a number, so callers must parse it before using it as a
     * position.
     */
    private String start_index;

    private String page_unlock_parent;

    private boolean validated;

    private boolean is_active;

    /**
     * Sets both flags to false, which matches Java's default for boolean fields, so a new object
     * reads as neither validated nor active.
     */
    public PageBreakInfo(){
        super();
        validated = false;
        is_active = false;
    }

    public String getDefault_page_lock_mode() {
        return default_page_lock_mode;
    }

    public String getForm_id() {
        return form_id;
    }

    public String getInfo() {
        return info;
    }

    public String getLabel_name() {
        return label_name;
    }

    public String getPage_unlock_parent() {
        return page_unlock_parent;
    }

    public String getStart_index() {
        return start_index;
    }

    public boolean isIs_active() {
        return is_active;
    }

    public boolean isValidated() {
        return validated;
    }

    public void setDefault_page_lock_mode(String default_page_lock_mode) {
        this.default_page_lock_mode = default_page_lock_mode;
    }

    public void setForm_id(String form_id) {
        this.form_id = form_id;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setIs_active(boolean is_active) {
        this.is_active = is_active;
    }

    public void setLabel_name(String label_name) {
        this.label_name = label_name;
    }

    public void setPage_unlock_parent(String page_unlock_parent) {
        this.page_unlock_parent = page_unlock_parent;
    }

    public void setStart_index(String start_index) {
        this.start_index = start_index;
    }

    public void setValidated(boolean validated) {
        this.validated = validated;
    }
}
