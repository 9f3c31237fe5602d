/*
 * Accessors for a form's metadata, the largest record here: identifying and organisation Strings,
 * display colours, an int workflow value, and several to-many links. Field structures appear in
 * two lists, fields and order, both of FormsStructureData. priority_fields, form_settings,
 * page_break_info and org each link to their own model type. The address, phone and email field
 * lists and assigned_activities are lists of RealmString records.
 */
package io.realm;

import competent.groove.feetport.data.db.model.FormSettings;
import competent.groove.feetport.data.db.model.FormTerritories;
import competent.groove.feetport.data.db.model.FormsFieldsPriority;
import competent.groove.feetport.data.db.model.FormsStructureData;
import competent.groove.feetport.data.db.model.PageBreakInfo;
import competent.groove.feetport.data.db.model.RealmString;

/**
 * Accessor contract for the FormsMetaData fields: one realmGet$/realmSet$ pair per persisted field.
 */
public interface competent_groove_feetport_data_db_model_FormsMetaDataRealmProxyInterface {
    /**
     * is_audio_for_fields is a String flag rather than a boolean.
     */
    public String realmGet$is_audio_for_fields();
    public void realmSet$is_audio_for_fields(String value);
    public String realmGet$org_name();
    public void realmSet$org_name(String value);
    public String realmGet$f_type();
    public void realmSet$f_type(String value);
    public String realmGet$form_name();
    public void realmSet$form_name(String value);
    public RealmList<FormsFieldsPriority> realmGet$priority_fields();
    public void realmSet$priority_fields(RealmList<FormsFieldsPriority> value);
    /**
     * workflow is a primitive int and the only non-String scalar column here, so it cannot be
     * null.
     */
    public int realmGet$workflow();
    public void realmSet$workflow(int value);
    public RealmList<RealmString> realmGet$assigned_activities();
    public void realmSet$assigned_activities(RealmList<RealmString> value);
    public String realmGet$org_id();
    public void realmSet$org_id(String value);
    /**
     * The org_heirarchy spelling is part of the accessor name and must be used as written.
     */
    public String realmGet$org_heirarchy();
    public void realmSet$org_heirarchy(String value);
    public String realmGet$version();
    public void realmSet$version(String value);
    public String realmGet$form_desc();
    public void realmSet$form_desc(String value);
    public RealmList<FormTerritories> realmGet$org();
    public void realmSet$org(RealmList<FormTerritories> value);
    public RealmList<RealmString> realmGet$address_fields();
    public void realmSet$address_fields(RealmList<RealmString> value);
    public RealmList<RealmString> realmGet$phone_fields();
    public void realmSet$phone_fields(RealmList<RealmString> value);
    public RealmList<RealmString> realmGet$email_fields();
    public void realmSet$email_fields(RealmList<RealmString> value);
    /**
     * primary_dark_color and primary_color are Strings, and nothing here checks their format.
     */
    public String realmGet$primary_dark_color();
    public void realmSet$primary_dark_color(String value);
    public String realmGet$primary_color();
    public void realmSet$primary_color(String value);
    public String realmGet$form_id();
    public void realmSet$form_id(String value);
    /**
     * item_count is a String and is not tied here to the length of any list.
     */
    public String realmGet$item_count();
    public void realmSet$item_count(String value);
    public String realmGet$f_sub_type();
    public void realmSet$f_sub_type(String value);
    public String realmGet$form_shortcode();
    public void realmSet$form_shortcode(String value);
    public String realmGet$order_package_key();
    public void realmSet$order_package_key(String value);
    /**
     * order and fields share the FormsStructureData element type, so the same model can sit in
     * either list. Which list a caller reads decides which set of structures it gets.
     */
    public RealmList<FormsStructureData> realmGet$order();
    public void realmSet$order(RealmList<FormsStructureData> value);
    public RealmList<FormsStructureData> realmGet$fields();
    public void realmSet$fields(RealmList<FormsStructureData> value);
    public RealmList<FormSettings> realmGet$form_settings();
    public void realmSet$form_settings(RealmList<FormSettings> value);
    public RealmList<PageBreakInfo> realmGet$page_break_info();
    public void realmSet$page_break_info(RealmList<PageBreakInfo> value);
    public String realmGet$canonical_name();
    public void realmSet$canonical_name(String value);
}
