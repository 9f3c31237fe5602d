/*
 * Exposes the get/set methods for a tax summary: total, rate, tax flag and total tax as Strings,
 * with a list of TaxValuesData detail lines.
 */
package io.realm;

import competent.groove.feetport.data.db.model.TaxValuesData;

/**
 * Accessor contract for the TaxValuesMetaData fields: one realmGet$/realmSet$ pair per persisted field.
 */
public interface competent_groove_feetport_data_db_model_TaxValuesMetaDataRealmProxyInterface {
    public String realmGet$total();
    public void realmSet$total(String value);
    public String realmGet$rate();
    public void realmSet$rate(String value);
    public String realmGet$is_tax();
    public void realmSet$is_tax(String value);
    /**
     * total_tax is stored separately, and nothing here sums detail lines into it, so callers keep
     * the two consistent.
     */
    public String realmGet$total_tax();
    public void realmSet$total_tax(String value);
    /**
     * detail keeps the TaxValuesData lines in order.
     */
    public RealmList<TaxValuesData> realmGet$detail();
    public void realmSet$detail(RealmList<TaxValuesData> value);
}
