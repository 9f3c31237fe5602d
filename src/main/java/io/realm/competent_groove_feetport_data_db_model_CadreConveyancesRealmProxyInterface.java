package io.realm;

/**
 * Accessor contract for the CadreConveyances fields: one realmGet$/realmSet$ pair per persisted field.
 */
public interface competent_groove_feetport_data_db_model_CadreConveyancesRealmProxyInterface {
    public String realmGet$rate();
    public void realmSet$rate(String value);
    public String realmGet$conveyance();
    public void realmSet$conveyance(String value);
}
