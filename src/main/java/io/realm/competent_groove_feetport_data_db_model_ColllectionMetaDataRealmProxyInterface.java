/*
 * Accessors for a collection's metadata: identifying String columns such as name, canonical name,
 * id and shortcode, plus to-many links to priority fields, address fields, phone fields, field
 * structures and settings. It uses FormsFieldsPriority, FormsStructureData, FormSettings and
 * RealmString, the same element types FormsMetaData links to. As a result, both records describe
 * their fields with one shared set of models.
 */
package io.realm;

import competent.groove.feetport.data.db.model.FormSettings;
import competent.groove.feetport.data.db.model.FormsFieldsPriority;
import competent.groove.feetport.data.db.model.FormsStructureData;
import competent.groove.feetport.data.db.model.RealmString;

/**
 * Accessor contract for the ColllectionMetaData fields: one realmGet$/realmSet$ pair per persisted field.
 */
public interface competent_groove_feetport_data_db_model_ColllectionMetaDataRealmProxyInterface {
    public String realmGet$collection_name();
    public void realmSet$collection_name(String value);
    public String realmGet$canonical_name();
    public void realmSet$canonical_name(String value);
    public String realmGet$collection_id();
    public void realmSet$collection_id(String value);
    public String realmGet$header();
    public void realmSet$header(String value);
    public String realmGet$sub_header();
    public void realmSet$sub_header(String value);
    public String realmGet$collection_shortcode();
    public void realmSet$collection_shortcode(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    /**
     * version is a String, so any newer/older comparison has to parse it first.
     */
    public String realmGet$version();
    public void realmSet$version(String value);
    public RealmList<FormsFieldsPriority> realmGet$priority_fields();
    public void realmSet$priority_fields(RealmList<FormsFieldsPriority> value);
    /**
     * address_fields and phone_fields are lists of RealmString records, so each element wraps one
     * value rather than being a plain String.
     */
    public RealmList<RealmString> realmGet$address_fields();
    public void realmSet$address_fields(RealmList<RealmString> value);
    public RealmList<RealmString> realmGet$phone_fields();
    public void realmSet$phone_fields(RealmList<RealmString> value);
    public RealmList<FormsStructureData> realmGet$fields();
    public void realmSet$fields(RealmList<FormsStructureData> value);
    public RealmList<FormSettings> realmGet$settings();
    public void realmSet$settings(RealmList<FormSettings> value);
}
