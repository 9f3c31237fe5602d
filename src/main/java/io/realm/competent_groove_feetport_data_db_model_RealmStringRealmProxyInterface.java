package io.realm;

/**
 * Accessor contract for the RealmString fields: one realmGet$/realmSet$ pair per persisted field.
 */
public interface competent_groove_feetport_data_db_model_RealmStringRealmProxyInterface {
    public String realmGet$value();
    public void realmSet$value(String value);
}
