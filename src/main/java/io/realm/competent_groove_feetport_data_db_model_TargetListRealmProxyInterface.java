package io.realm;

/**
 * Accessor contract for the TargetList fields: one realmGet$/realmSet$ pair per persisted field.
 */
public interface competent_groove_feetport_data_db_model_TargetListRealmProxyInterface {
    public String realmGet$scheme_id();
    public void realmSet$scheme_id(String value);
    public String realmGet$target_id();
    public void realmSet$target_id(String value);
    public String realmGet$target_value();
    public void realmSet$target_value(String value);
}
