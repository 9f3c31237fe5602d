package io.realm;

/**
 * Accessor contract for the DashboardListData fields: one realmGet$/realmSet$ pair per persisted field.
 */
public interface competent_groove_feetport_data_db_model_dynamicHomeScreen_DashboardListDataRealmProxyInterface {
    public String realmGet$label();
    public void realmSet$label(String value);
    public String realmGet$value();
    public void realmSet$value(String value);
    public String realmGet$color();
    public void realmSet$color(String value);
    public String realmGet$width();
    public void realmSet$width(String value);
}
