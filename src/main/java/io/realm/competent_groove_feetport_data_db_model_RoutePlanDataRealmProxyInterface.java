package io.realm;

/**
 * Accessor contract for the RoutePlanData fields: one realmGet$/realmSet$ pair per persisted field.
 */
public interface competent_groove_feetport_data_db_model_RoutePlanDataRealmProxyInterface {
    public String realmGet$duration();
    public void realmSet$duration(String value);
    public String realmGet$distance();
    public void realmSet$distance(String value);
    public String realmGet$route_md5();
    public void realmSet$route_md5(String value);
    public String realmGet$directions_response();
    public void realmSet$directions_response(String value);
}
