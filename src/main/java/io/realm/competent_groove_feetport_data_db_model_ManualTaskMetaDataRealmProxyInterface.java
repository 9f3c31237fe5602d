/*
 * Declares get/set accessor pairs for task metadata held in a Realm database. Every value, the
 * coordinates and initiate date included, is a String, so the interface does no parsing or
 * validation.
 */
package io.realm;

public interface competent_groove_feetport_data_db_model_ManualTaskMetaDataRealmProxyInterface {
    public String realmGet$action_unq_id();
    public void realmSet$action_unq_id(String value);
    public String realmGet$unq_id();
    public void realmSet$unq_id(String value);
    /**
     * Longitude and latitude are Strings. Callers must parse them before any numeric use.
     */
    public String realmGet$longitude();
    public void realmSet$longitude(String value);
    public String realmGet$latitude();
    public void realmSet$latitude(String value);
    public String realmGet$state();
    public void realmSet$state(String value);
    public String realmGet$form_code();
    public void realmSet$form_code(String value);
    public String realmGet$territory();
    public void realmSet$territory(String value);
    public String realmGet$field_id();
    public void realmSet$field_id(String value);
    public String realmGet$form_canonical_name();
    public void realmSet$form_canonical_name(String value);
    public String realmGet$f_initiate_date();
    public void realmSet$f_initiate_date(String value);
}
