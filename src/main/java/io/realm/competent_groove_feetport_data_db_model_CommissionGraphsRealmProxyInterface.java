/*
 * Accessors for a commission graph: String totals, a scheme and a date range, plus a to-many link
 * to the CommissionGraphsIncentives rows it holds.
 */
package io.realm;

import competent.groove.feetport.data.db.model.CommissionGraphsIncentives;

/**
 * Accessor contract for the CommissionGraphs fields: one realmGet$/realmSet$ pair per persisted field.
 */
public interface competent_groove_feetport_data_db_model_CommissionGraphsRealmProxyInterface {
    public String realmGet$total_incentive();
    public void realmSet$total_incentive(String value);
    public String realmGet$total_max_incentive();
    public void realmSet$total_max_incentive(String value);
    /**
     * from_date and end_date are Strings, not Dates, so range checks need parsing. Likewise,
     * total_incentive is not derived from the incentives list in these accessors.
     */
    public String realmGet$from_date();
    public void realmSet$from_date(String value);
    public String realmGet$end_date();
    public void realmSet$end_date(String value);
    public String realmGet$scheme();
    public void realmSet$scheme(String value);
    public RealmList<CommissionGraphsIncentives> realmGet$incentives();
    public void realmSet$incentives(RealmList<CommissionGraphsIncentives> value);
}
