package io.realm;

/**
 * Accessor contract for the TaxValuesData fields: one realmGet$/realmSet$ pair per persisted field.
 */
public interface competent_groove_feetport_data_db_model_TaxValuesDataRealmProxyInterface {
    public String realmGet$amount();
    public void realmSet$amount(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$rate();
    public void realmSet$rate(String value);
}
