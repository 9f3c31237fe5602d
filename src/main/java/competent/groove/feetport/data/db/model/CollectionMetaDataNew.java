/*
 * Plain holder for a form's metadata: its name, IDs, type, version, field layout, page breaks,
 * settings, organisation data and lists of phone, email and address field names. It does not
 * extend RealmObject, so it is not stored directly even though its lists are RealmList.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmList;

public class CollectionMetaDataNew {

    /**
     * Every list starts as null rather than empty, so readers must check for null before
     * iterating.
     */
    public RealmList<FormsFieldsPriority> priority_fields = null;
    public String version;
    public RealmList<FormsStructureData> fields = null;
    public RealmList<FormsStructureData> order = null;
    public String form_name;
    public String form_id;
    public String form_shortcode;
    public RealmList<FormTerritories> org = null;
    public String f_sub_type;
    public String f_type;
    public RealmList<RealmString> assigned_activities = null;
    public String org_name;
    public RealmList<FormSettings> form_settings = null;
    public RealmList<PageBreakInfo> page_break_info = null;
    public String form_desc;
    public String org_id;
    /**
     * Workflow is an int that defaults to zero, while most other scalar values here are strings.
     */
    public int workflow;
    public String order_package_key;
    public String item_count;
    public String is_audio_for_fields;
    public String primary_color;
    public String primary_dark_color;
    public String canonical_name;
    public RealmList<RealmString> phone_fields = null;
    public RealmList<RealmString> email_fields = null;
    public RealmList<RealmString> address_fields = null;
    public String org_heirarchy;
}
