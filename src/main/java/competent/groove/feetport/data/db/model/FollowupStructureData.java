/*
 * Holds a form's follow-up settings as a Realm-persisted object. It has six flag and setting
 * values kept as Strings, and four RealmLists linking to RealmString and SwapFollowUpFields
 * records. Plain getters and setters read and write the fields with no checks or conversion. Once
 * a Realm manages the object, each setter must run inside a write transaction, and the list
 * getters hand back the stored list itself rather than a copy.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmList;
import io.realm.RealmObject;

public class FollowupStructureData extends RealmObject {

    /**
     * Flags and counts such as this one are stored as text, so callers compare or parse the String
     * themselves; an unset field reads as null.
     */
    private String                  is_followup;
    private String                  is_mobile_followup;
    private String                  followup_count;
    private String                  followup_restriction;
    private String                  followup_from_task;
    private String                  is_swap_values;
    /**
     * On an unmanaged instance these lists stay null until a setter assigns one, so callers must
     * check before iterating.
     */
    private RealmList<RealmString>  followup_fields;
    private RealmList<RealmString>  keep_fields;
    private RealmList<RealmString>  state;
    private RealmList<SwapFollowUpFields> swap_fields;

    public String getFollowup_count() {
        return followup_count;
    }

    public RealmList<RealmString> getFollowup_fields() {
        return followup_fields;
    }

    public String getFollowup_from_task() {
        return followup_from_task;
    }

    public String getFollowup_restriction() {
        return followup_restriction;
    }

    public String getIs_followup() {
        return is_followup;
    }

    public String getIs_mobile_followup() {
        return is_mobile_followup;
    }

    public String getIs_swap_values() {
        return is_swap_values;
    }

    public RealmList<RealmString> getKeep_fields() {
        return keep_fields;
    }

    public RealmList<RealmString> getState() {
        return state;
    }

    public RealmList<SwapFollowUpFields> getSwap_fields() {
        return swap_fields;
    }

    /**
     * followup_count is not parsed here; any text, including a non-numeric value, is stored as
     * given.
     */
    public void setFollowup_count(String followup_count) {
        this.followup_count = followup_count;
    }

    public void setFollowup_fields(RealmList<RealmString> followup_fields) {
        this.followup_fields = followup_fields;
    }

    public void setFollowup_from_task(String followup_from_task) {
        this.followup_from_task = followup_from_task;
    }

    public void setFollowup_restriction(String followup_restriction) {
        this.followup_restriction = followup_restriction;
    }

    public void setIs_followup(String is_followup) {
        this.is_followup = is_followup;
    }

    public void setIs_mobile_followup(String is_mobile_followup) {
        this.is_mobile_followup = is_mobile_followup;
    }

    public void setIs_swap_values(String is_swap_values) {
        this.is_swap_values = is_swap_values;
    }

    public void setKeep_fields(RealmList<RealmString> keep_fields) {
        this.keep_fields = keep_fields;
    }

    public void setState(RealmList<RealmString> state) {
        this.state = state;
    }

    public void setSwap_fields(RealmList<SwapFollowUpFields> swap_fields) {
        this.swap_fields = swap_fields;
    }
}
