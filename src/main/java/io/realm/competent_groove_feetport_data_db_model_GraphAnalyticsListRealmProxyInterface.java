/*
 * Accessors for one graph entry: descriptive Strings, two long columns for refresh_interval and
 * refresh_time, and a single link to its GraphAnalyticsListConfig.
 */
package io.realm;

import competent.groove.feetport.data.db.model.GraphAnalyticsListConfig;

/**
 * Accessor contract for the GraphAnalyticsList fields: one realmGet$/realmSet$ pair per persisted field.
 */
public interface competent_groove_feetport_data_db_model_GraphAnalyticsListRealmProxyInterface {
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$subject();
    public void realmSet$subject(String value);
    public String realmGet$display();
    public void realmSet$display(String value);
    public String realmGet$desc();
    public void realmSet$desc(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    /**
     * refresh_interval and refresh_time are primitive longs, so neither can be null, and a 0
     * cannot be told apart from a value never set.
     */
    public long realmGet$refresh_interval();
    public void realmSet$refresh_interval(long value);
    public long realmGet$refresh_time();
    public void realmSet$refresh_time(long value);
    public GraphAnalyticsListConfig realmGet$config();
    public void realmSet$config(GraphAnalyticsListConfig value);
}
