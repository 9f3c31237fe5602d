/*
 * Accessors for one incentive row of a commission graph: product name, category, target, achieved,
 * quantity, incentive and max_incentive, all held as Strings.
 */
package io.realm;

/**
 * Accessor contract for the CommissionGraphsIncentives fields: one realmGet$/realmSet$ pair per persisted field.
 */
public interface competent_groove_feetport_data_db_model_CommissionGraphsIncentivesRealmProxyInterface {
    /**
     * incentive, max_incentive, achieved, quantity and target are Strings, so ratios such as
     * achieved over target must parse them first.
     */
    public String realmGet$incentive();
    public void realmSet$incentive(String value);
    public String realmGet$max_incentive();
    public void realmSet$max_incentive(String value);
    public String realmGet$achieved();
    public void realmSet$achieved(String value);
    public String realmGet$quantity();
    public void realmSet$quantity(String value);
    public String realmGet$target();
    public void realmSet$target(String value);
    public String realmGet$category();
    public void realmSet$category(String value);
    public String realmGet$product_name();
    public void realmSet$product_name(String value);
}
