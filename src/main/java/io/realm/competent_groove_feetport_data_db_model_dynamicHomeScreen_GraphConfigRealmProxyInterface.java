/*
 * Holds the accessors Realm uses for a GraphConfig object, which a DynamicHomeScreenBody links to
 * through graph_config.
 */
package io.realm;

/**
 * Accessor contract for the GraphConfig fields: one realmGet$/realmSet$ pair per persisted field.
 */
public interface competent_groove_feetport_data_db_model_dynamicHomeScreen_GraphConfigRealmProxyInterface {
    /**
     * refresh_interval, form_id, auto_id and max_interval are boxed Integers; any of them may be
     * null, so callers must handle null before unboxing.
     */
    public Integer realmGet$refresh_interval();
    public void realmSet$refresh_interval(Integer value);
    public Integer realmGet$form_id();
    public void realmSet$form_id(Integer value);
    public String realmGet$graph_type();
    public void realmSet$graph_type(String value);
    public Integer realmGet$auto_id();
    public void realmSet$auto_id(Integer value);
    public Integer realmGet$max_interval();
    public void realmSet$max_interval(Integer value);
    public String realmGet$f_type();
    public void realmSet$f_type(String value);
    public String realmGet$report_name();
    public void realmSet$report_name(String value);
    public String realmGet$canonical_name();
    public void realmSet$canonical_name(String value);
    /**
     * is_dynamic_params is a nullable Boolean rather than a plain flag.
     */
    public Boolean realmGet$is_dynamic_params();
    public void realmSet$is_dynamic_params(Boolean value);
}
