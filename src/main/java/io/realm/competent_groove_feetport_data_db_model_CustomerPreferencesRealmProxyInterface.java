package io.realm;

/**
 * Accessor contract for the CustomerPreferences fields: one realmGet$/realmSet$ pair per persisted field.
 */
public interface competent_groove_feetport_data_db_model_CustomerPreferencesRealmProxyInterface {
    public String realmGet$travel_distance();
    public void realmSet$travel_distance(String value);
    public String realmGet$customers_nearby();
    public void realmSet$customers_nearby(String value);
}
