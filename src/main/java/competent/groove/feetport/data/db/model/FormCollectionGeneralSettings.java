/*
 * Persists a form collection's general settings as a Realm object: eleven String fields with
 * matching getters and setters that store values unchanged. Flags, types and day counts are all
 * text, so callers do any comparison or number parsing. toString returns canonical_name, so the
 * object stands in for its name wherever it is turned into text. On a managed instance the setters
 * need an open Realm write transaction.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmObject;

public class FormCollectionGeneralSettings extends RealmObject {

    /**
     * Also serves as the object's text form through toString.
     */
    private String canonical_name;
    private String is_linking;
    private String is_add_item_on_failed;
    private String show_collection_on;
    private String show_collection_on_success;
    private String show_collection_on_failed;
    private String is_collection_restrict;
    private String is_collection_restrict_type;
    /**
     * Kept as a String, so a day count such as "7" must be parsed by the caller; a non-numeric or
     * empty value passes through unchecked.
     */
    private String is_collection_restrict_days;
    private String is_collection_as;
    private String new_collection_item_assignee;

    public String getCanonical_name() {
        return canonical_name;
    }

    public String getIs_add_item_on_failed() {
        return is_add_item_on_failed;
    }

    public String getIs_collection_as() {
        return is_collection_as;
    }

    public String getIs_collection_restrict() {
        return is_collection_restrict;
    }

    public String getIs_collection_restrict_days() {
        return is_collection_restrict_days;
    }

    public String getIs_collection_restrict_type() {
        return is_collection_restrict_type;
    }

    public String getIs_linking() {
        return is_linking;
    }

    public String getNew_collection_item_assignee() {
        return new_collection_item_assignee;
    }

    public String getShow_collection_on() {
        return show_collection_on;
    }

    public String getShow_collection_on_failed() {
        return show_collection_on_failed;
    }

    public String getShow_collection_on_success() {
        return show_collection_on_success;
    }

    public void setCanonical_name(String canonical_name) {
        this.canonical_name = canonical_name;
    }

    public void setIs_add_item_on_failed(String is_add_item_on_failed) {
        this.is_add_item_on_failed = is_add_item_on_failed;
    }

    public void setIs_collection_as(String is_collection_as) {
        this.is_collection_as = is_collection_as;
    }

    public void setIs_collection_restrict(String is_collection_restrict) {
        this.is_collection_restrict = is_collection_restrict;
    }

    public void setIs_collection_restrict_days(String is_collection_restrict_days) {
        this.is_collection_restrict_days = is_collection_restrict_days;
    }

    public void setIs_collection_restrict_type(String is_collection_restrict_type) {
        this.is_collection_restrict_type = is_collection_restrict_type;
    }

    public void setIs_linking(String is_linking) {
        this.is_linking = is_linking;
    }

    public void setNew_collection_item_assignee(String new_collection_item_assignee) {
        this.new_collection_item_assignee = new_collection_item_assignee;
    }

    public void setShow_collection_on(String show_collection_on) {
        this.show_collection_on = show_collection_on;
    }

    public void setShow_collection_on_failed(String show_collection_on_failed) {
        this.show_collection_on_failed = show_collection_on_failed;
    }

    public void setShow_collection_on_success(String show_collection_on_success) {
        this.show_collection_on_success = show_collection_on_success;
    }

    /**
     * Returns canonical_name directly, so an unset name yields null. String.valueOf on this object
     * then returns null, while concatenation such as "" + settings prints the text "null".
     */
    @Override
    public String toString() {
        return canonical_name;
    }
}
