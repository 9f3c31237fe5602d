package io.realm;

/**
 * Accessor contract for the ProductCollectionData fields: one realmGet$/realmSet$ pair per persisted field.
 */
public interface competent_groove_feetport_data_db_model_ProductCollectionDataRealmProxyInterface {
    public String realmGet$unq_id();
    public void realmSet$unq_id(String value);
    public String realmGet$data();
    public void realmSet$data(String value);
}
