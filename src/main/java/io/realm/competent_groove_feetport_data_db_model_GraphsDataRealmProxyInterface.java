package io.realm;

/**
 * Accessor contract for the GraphsData fields: one realmGet$/realmSet$ pair per persisted field.
 */
public interface competent_groove_feetport_data_db_model_GraphsDataRealmProxyInterface {
    public String realmGet$label();
    public void realmSet$label(String value);
    public String realmGet$data();
    public void realmSet$data(String value);
    public float realmGet$values();
    public void realmSet$values(float value);
}
