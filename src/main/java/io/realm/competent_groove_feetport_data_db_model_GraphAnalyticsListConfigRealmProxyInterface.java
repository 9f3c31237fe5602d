/*
 * Accessors for a graph's data configuration: the collection's canonical name, a selector type, a
 * user_specific flag and a group_by column. It also has a to-many link to
 * GraphAnalyticsListConfigFields rows, each pairing a column_name with a label_name.
 */
package io.realm;

import competent.groove.feetport.data.db.model.GraphAnalyticsListConfigFields;

/**
 * Accessor contract for the GraphAnalyticsListConfig fields: one realmGet$/realmSet$ pair per persisted field.
 */
public interface competent_groove_feetport_data_db_model_GraphAnalyticsListConfigRealmProxyInterface {
    public String realmGet$collection_canonical_name();
    public void realmSet$collection_canonical_name(String value);
    public String realmGet$selector_type();
    public void realmSet$selector_type(String value);
    /**
     * user_specific is a String, not a boolean.
     */
    public String realmGet$user_specific();
    public void realmSet$user_specific(String value);
    public String realmGet$group_by();
    public void realmSet$group_by(String value);
    public RealmList<GraphAnalyticsListConfigFields> realmGet$fields();
    public void realmSet$fields(RealmList<GraphAnalyticsListConfigFields> value);
}
