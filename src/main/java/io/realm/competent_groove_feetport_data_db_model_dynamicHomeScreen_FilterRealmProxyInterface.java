package io.realm;

/**
 * Accessor contract for the Filter fields: one realmGet$/realmSet$ pair per persisted field.
 */
public interface competent_groove_feetport_data_db_model_dynamicHomeScreen_FilterRealmProxyInterface {
    public String realmGet$collection_col();
    public void realmSet$collection_col(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$label();
    public void realmSet$label(String value);
}
