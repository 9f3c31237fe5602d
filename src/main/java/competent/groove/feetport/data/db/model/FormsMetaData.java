/*
 * Holds one form's metadata as a Realm object. Scalars cover names, ids, type and sub-type,
 * description, organisation details, colours, version and workflow. Lists hold fields, order,
 * settings, page breaks, territories, priorities and several lists of RealmString. Every get* and
 * set* method delegates to the matching realmGet$ or realmSet$ method, which reads or writes the
 * public field directly. A subclass that overrides the realmGet$/realmSet$ layer therefore changes
 * what every get* and set* sees, while code that touches the public fields directly skips that
 * layer. FormsMetaData$$Parcelable moves every field through the realmGet$/realmSet$ methods.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.competent_groove_feetport_data_db_model_FormsMetaDataRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class FormsMetaData extends RealmObject
        implements competent_groove_feetport_data_db_model_FormsMetaDataRealmProxyInterface {

    /**
     * Held as a String rather than a boolean, and nothing in this class parses or checks its
     * contents.
     */
    public String is_audio_for_fields;

    public String org_name;

    public String f_type;
    public String form_name;

    /**
     * Elements are FormsFieldsPriority objects, a different element type from the RealmString
     * lists in this class.
     */
    public RealmList<FormsFieldsPriority> priority_fields;

    /**
     * The only primitive field, so it is 0 rather than null when never set, and the parcel carries
     * it with writeInt/readInt.
     */
    public int workflow;

    /**
     * Shares the RealmString element type with address_fields, phone_fields and email_fields.
     */
    public RealmList<RealmString> assigned_activities;

    public String org_id;

    public String org_heirarchy;

    public String version;

    public String form_desc;

    /**
     * org holds FormTerritories, while the three lists right after it all hold RealmString.
     */
    public RealmList<FormTerritories> org;
    public RealmList<RealmString> address_fields;
    public RealmList<RealmString> phone_fields;
    public RealmList<RealmString> email_fields;

    public String primary_dark_color;

    public String primary_color;

    public String form_id;

    /**
     * Kept as a String; nothing in this class converts it to a number.
     */
    public String item_count;

    public String f_sub_type;

    public String form_shortcode;

    public String order_package_key;

    /**
     * order and fields hold the same element type, FormsStructureData, but are independent
     * references, so setting one never touches the other.
     */
    public RealmList<FormsStructureData> order;

    public RealmList<FormsStructureData> fields;

    public RealmList<FormSettings> form_settings;

    public RealmList<PageBreakInfo> page_break_info;

    public String canonical_name;

    /**
     * A plain new FormsMetaData() is not a RealmObjectProxy, so the branch is skipped and every
     * field starts null, except workflow, which starts at 0.
     */
    public FormsMetaData() {
        // Realm proxies need their object context set up on construction.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Each get* method returns through its realmGet$ counterpart rather than reading the field. A
     * subclass override of that method therefore decides the value returned here.
     */
    public RealmList<RealmString> getAddress_fields() {
        return realmGet$address_fields();
    }

    public RealmList<RealmString> getAssigned_activities() {
        return realmGet$assigned_activities();
    }

    public String getCanonical_name() {
        return realmGet$canonical_name();
    }

    public RealmList<RealmString> getEmail_fields() {
        return realmGet$email_fields();
    }

    public String getF_sub_type() {
        return realmGet$f_sub_type();
    }

    public String getF_type() {
        return realmGet$f_type();
    }

    public RealmList<FormsStructureData> getFields() {
        return realmGet$fields();
    }

    public String getForm_desc() {
        return realmGet$form_desc();
    }

    public String getForm_id() {
        return realmGet$form_id();
    }

    public String getForm_name() {
        return realmGet$form_name();
    }

    public RealmList<FormSettings> getForm_settings() {
        return realmGet$form_settings();
    }

    public String getForm_shortcode() {
        return realmGet$form_shortcode();
    }

    public String getIs_audio_for_fields() {
        return realmGet$is_audio_for_fields();
    }

    public String getItem_count() {
        return realmGet$item_count();
    }

    public RealmList<FormsStructureData> getOrder() {
        return realmGet$order();
    }

    public String getOrder_package_key() {
        return realmGet$order_package_key();
    }

    public RealmList<FormTerritories> getOrg() {
        return realmGet$org();
    }

    public String getOrg_heirarchy() {
        return realmGet$org_heirarchy();
    }

    public String getOrg_id() {
        return realmGet$org_id();
    }

    public String getOrg_name() {
        return realmGet$org_name();
    }

    public RealmList<PageBreakInfo> getPage_break_info() {
        return realmGet$page_break_info();
    }

    public RealmList<RealmString> getPhone_fields() {
        return realmGet$phone_fields();
    }

    public String getPrimary_color() {
        return realmGet$primary_color();
    }

    public String getPrimary_dark_color() {
        return realmGet$primary_dark_color();
    }

    public RealmList<FormsFieldsPriority> getPriority_fields() {
        return realmGet$priority_fields();
    }

    public String getVersion() {
        return realmGet$version();
    }

    /**
     * Returns 0 when workflow was never set, since the field is a primitive int.
     */
    public int getWorkflow() {
        return realmGet$workflow();
    }

    /**
     * Each set* method forwards to its realmSet$ counterpart, so any override of that method is
     * what actually stores the value. Nothing here validates or copies the argument, and null is
     * stored as given.
     */
    public void setAddress_fields(RealmList<RealmString> address_fields) {
        realmSet$address_fields(address_fields);
    }

    public void setAssigned_activities(RealmList<RealmString> assigned_activities) {
        realmSet$assigned_activities(assigned_activities);
    }

    public void setCanonical_name(String canonical_name) {
        realmSet$canonical_name(canonical_name);
    }

    public void setEmail_fields(RealmList<RealmString> email_fields) {
        realmSet$email_fields(email_fields);
    }

    public void setF_sub_type(String f_sub_type) {
        realmSet$f_sub_type(f_sub_type);
    }

    public void setF_type(String f_type) {
        realmSet$f_type(f_type);
    }

    public void setFields(RealmList<FormsStructureData> fields) {
        realmSet$fields(fields);
    }

    public void setForm_desc(String form_desc) {
        realmSet$form_desc(form_desc);
    }

    public void setForm_id(String form_id) {
        realmSet$form_id(form_id);
    }

    public void setForm_name(String form_name) {
        realmSet$form_name(form_name);
    }

    public void setForm_settings(RealmList<FormSettings> form_settings) {
        realmSet$form_settings(form_settings);
    }

    public void setForm_shortcode(String form_shortcode) {
        realmSet$form_shortcode(form_shortcode);
    }

    public void setIs_audio_for_fields(String is_audio_for_fields) {
        realmSet$is_audio_for_fields(is_audio_for_fields);
    }

    public void setItem_count(String item_count) {
        realmSet$item_count(item_count);
    }

    public void setOrder(RealmList<FormsStructureData> order) {
        realmSet$order(order);
    }

    public void setOrder_package_key(String order_package_key) {
        realmSet$order_package_key(order_package_key);
    }

    public void setOrg(RealmList<FormTerritories> org) {
        realmSet$org(org);
    }

    public void setOrg_heirarchy(String org_heirarchy) {
        realmSet$org_heirarchy(org_heirarchy);
    }

    public void setOrg_id(String org_id) {
        realmSet$org_id(org_id);
    }

    public void setOrg_name(String org_name) {
        realmSet$org_name(org_name);
    }

    public void setPage_break_info(RealmList<PageBreakInfo> page_break_info) {
        realmSet$page_break_info(page_break_info);
    }

    public void setPhone_fields(RealmList<RealmString> phone_fields) {
        realmSet$phone_fields(phone_fields);
    }

    public void setPrimary_color(String primary_color) {
        realmSet$primary_color(primary_color);
    }

    public void setPrimary_dark_color(String primary_dark_color) {
        realmSet$primary_dark_color(primary_dark_color);
    }

    public void setPriority_fields(RealmList<FormsFieldsPriority> priority_fields) {
        realmSet$priority_fields(priority_fields);
    }

    public void setVersion(String version) {
        realmSet$version(version);
    }

    public void setWorkflow(int workflow) {
        realmSet$workflow(workflow);
    }

    /**
     * In this class the realmGet$ methods return the field itself. A list getter hands back the
     * stored RealmList reference, not a copy, so adding to it changes this object's list. The
     * return type is the raw RealmList, and the typed get* methods narrow it without checking
     * elements.
     */
    @Override
    public RealmList realmGet$address_fields() {
        return address_fields;
    }

    @Override
    public RealmList realmGet$assigned_activities() {
        return assigned_activities;
    }

    @Override
    public String realmGet$canonical_name() {
        return canonical_name;
    }

    @Override
    public RealmList realmGet$email_fields() {
        return email_fields;
    }

    @Override
    public String realmGet$f_sub_type() {
        return f_sub_type;
    }

    @Override
    public String realmGet$f_type() {
        return f_type;
    }

    @Override
    public RealmList realmGet$fields() {
        return fields;
    }

    @Override
    public String realmGet$form_desc() {
        return form_desc;
    }

    @Override
    public String realmGet$form_id() {
        return form_id;
    }

    @Override
    public String realmGet$form_name() {
        return form_name;
    }

    @Override
    public RealmList realmGet$form_settings() {
        return form_settings;
    }

    @Override
    public String realmGet$form_shortcode() {
        return form_shortcode;
    }

    @Override
    public String realmGet$is_audio_for_fields() {
        return is_audio_for_fields;
    }

    @Override
    public String realmGet$item_count() {
        return item_count;
    }

    @Override
    public RealmList realmGet$order() {
        return order;
    }

    @Override
    public String realmGet$order_package_key() {
        return order_package_key;
    }

    @Override
    public RealmList realmGet$org() {
        return org;
    }

    @Override
    public String realmGet$org_heirarchy() {
        return org_heirarchy;
    }

    @Override
    public String realmGet$org_id() {
        return org_id;
    }

    @Override
    public String realmGet$org_name() {
        return org_name;
    }

    @Override
    public RealmList realmGet$page_break_info() {
        return page_break_info;
    }

    @Override
    public RealmList realmGet$phone_fields() {
        return phone_fields;
    }

    @Override
    public String realmGet$primary_color() {
        return primary_color;
    }

    @Override
    public String realmGet$primary_dark_color() {
        return primary_dark_color;
    }

    @Override
    public RealmList realmGet$priority_fields() {
        return priority_fields;
    }

    @Override
    public String realmGet$version() {
        return version;
    }

    @Override
    public int realmGet$workflow() {
        return workflow;
    }

    /**
     * realmSet$ methods assign the argument to the field unchanged. The list setters accept a raw
     * RealmList, so element types are not checked on the way in. readFromParcel passes
     * RealmListParcelConverter results straight into these.
     */
    @Override
    public void realmSet$address_fields(RealmList address_fields) {
        this.address_fields = address_fields;
    }

    @Override
    public void realmSet$assigned_activities(RealmList assigned_activities) {
        this.assigned_activities = assigned_activities;
    }

    @Override
    public void realmSet$canonical_name(String canonical_name) {
        this.canonical_name = canonical_name;
    }

    @Override
    public void realmSet$email_fields(RealmList email_fields) {
        this.email_fields = email_fields;
    }

    @Override
    public void realmSet$f_sub_type(String f_sub_type) {
        this.f_sub_type = f_sub_type;
    }

    @Override
    public void realmSet$f_type(String f_type) {
        this.f_type = f_type;
    }

    @Override
    public void realmSet$fields(RealmList fields) {
        this.fields = fields;
    }

    @Override
    public void realmSet$form_desc(String form_desc) {
        this.form_desc = form_desc;
    }

    @Override
    public void realmSet$form_id(String form_id) {
        this.form_id = form_id;
    }

    @Override
    public void realmSet$form_name(String form_name) {
        this.form_name = form_name;
    }

    @Override
    public void realmSet$form_settings(RealmList form_settings) {
        this.form_settings = form_settings;
    }

    @Override
    public void realmSet$form_shortcode(String form_shortcode) {
        this.form_shortcode = form_shortcode;
    }

    @Override
    public void realmSet$is_audio_for_fields(String is_audio_for_fields) {
        this.is_audio_for_fields = is_audio_for_fields;
    }

    @Override
    public void realmSet$item_count(String item_count) {
        this.item_count = item_count;
    }

    @Override
    public void realmSet$order(RealmList order) {
        this.order = order;
    }

    @Override
    public void realmSet$order_package_key(String order_package_key) {
        this.order_package_key = order_package_key;
    }

    @Override
    public void realmSet$org(RealmList org) {
        this.org = org;
    }

    @Override
    public void realmSet$org_heirarchy(String org_heirarchy) {
        this.org_heirarchy = org_heirarchy;
    }

    @Override
    public void realmSet$org_id(String org_id) {
        this.org_id = org_id;
    }

    @Override
    public void realmSet$org_name(String org_name) {
        this.org_name = org_name;
    }

    @Override
    public void realmSet$page_break_info(RealmList page_break_info) {
        this.page_break_info = page_break_info;
    }

    @Override
    public void realmSet$phone_fields(RealmList phone_fields) {
        this.phone_fields = phone_fields;
    }

    @Override
    public void realmSet$primary_color(String primary_color) {
        this.primary_color = primary_color;
    }

    @Override
    public void realmSet$primary_dark_color(String primary_dark_color) {
        this.primary_dark_color = primary_dark_color;
    }

    @Override
    public void realmSet$priority_fields(RealmList priority_fields) {
        this.priority_fields = priority_fields;
    }

    @Override
    public void realmSet$version(String version) {
        this.version = version;
    }

    /**
     * Takes a primitive int, so unlike the other setters in this class it cannot store null.
     */
    @Override
    public void realmSet$workflow(int workflow) {
        this.workflow = workflow;
    }
}
