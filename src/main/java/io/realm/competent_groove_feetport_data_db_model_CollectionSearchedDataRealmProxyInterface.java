package io.realm;

/**
 * Accessor contract for the CollectionSearchedData fields: one realmGet$/realmSet$ pair per persisted field.
 */
public interface competent_groove_feetport_data_db_model_CollectionSearchedDataRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$canonical_name();
    public void realmSet$canonical_name(String value);
    public String realmGet$coll_unq_id();
    public void realmSet$coll_unq_id(String value);
    public String realmGet$task_unq_id();
    public void realmSet$task_unq_id(String value);
}
