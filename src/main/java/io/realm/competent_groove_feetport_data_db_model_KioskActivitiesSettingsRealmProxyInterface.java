/*
 * Exposes the get/set methods through which a kiosk activity settings record is read and written,
 * pairing a state, a territory and an activity with a form. Every value is a String, so each one
 * may be null and ids compare as text.
 */
package io.realm;

/**
 * Accessor contract for the KioskActivitiesSettings fields: one realmGet$/realmSet$ pair per persisted field.
 */
public interface competent_groove_feetport_data_db_model_KioskActivitiesSettingsRealmProxyInterface {
    public String realmGet$state_id();
    public void realmSet$state_id(String value);
    public String realmGet$state_name();
    public void realmSet$state_name(String value);
    public String realmGet$territory_code();
    public void realmSet$territory_code(String value);
    public String realmGet$territory_name();
    public void realmSet$territory_name(String value);
    public String realmGet$activity_code();
    public void realmSet$activity_code(String value);
    public String realmGet$activity_name();
    public void realmSet$activity_name(String value);
    /**
     * form_id and canonical_name are set independently, so nothing here stops them from naming
     * different forms.
     */
    public String realmGet$form_id();
    public void realmSet$form_id(String value);
    public String realmGet$canonical_name();
    public void realmSet$canonical_name(String value);
}
