package io.realm;

/**
 * Accessor contract for the GraphAnalyticsListConfigFields fields: one realmGet$/realmSet$ pair per persisted field.
 */
public interface competent_groove_feetport_data_db_model_GraphAnalyticsListConfigFieldsRealmProxyInterface {
    public String realmGet$column_name();
    public void realmSet$column_name(String value);
    public String realmGet$label_name();
    public void realmSet$label_name(String value);
}
