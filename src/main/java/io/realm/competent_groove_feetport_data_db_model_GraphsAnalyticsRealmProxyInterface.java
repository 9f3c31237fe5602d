/*
 * Accessors for a graphs tab: tab_label, is_fav and max_interval as Strings, a to-many link to
 * GraphAnalyticsList entries, and an int drop_down_selection_position.
 */
package io.realm;

import competent.groove.feetport.data.db.model.GraphAnalyticsList;

/**
 * Accessor contract for the GraphsAnalytics fields: one realmGet$/realmSet$ pair per persisted field.
 */
public interface competent_groove_feetport_data_db_model_GraphsAnalyticsRealmProxyInterface {
    public String realmGet$tab_label();
    public void realmSet$tab_label(String value);
    public String realmGet$is_fav();
    public void realmSet$is_fav(String value);
    public String realmGet$max_interval();
    public void realmSet$max_interval(String value);
    public RealmList<GraphAnalyticsList> realmGet$graph_list();
    public void realmSet$graph_list(RealmList<GraphAnalyticsList> value);
    /**
     * drop_down_selection_position is a primitive int, so unlike the String columns it cannot be
     * null.
     */
    public int realmGet$drop_down_selection_position();
    public void realmSet$drop_down_selection_position(int value);
}
