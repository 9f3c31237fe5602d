package io.realm;

/**
 * Accessor contract for the Conveyance fields: one realmGet$/realmSet$ pair per persisted field.
 */
public interface competent_groove_feetport_data_db_model_ConveyanceRealmProxyInterface {
    public String realmGet$auto_id();
    public void realmSet$auto_id(String value);
    public String realmGet$label();
    public void realmSet$label(String value);
    public String realmGet$rate();
    public void realmSet$rate(String value);
    public String realmGet$speed();
    public void realmSet$speed(String value);
}
