package io.realm;

import competent.groove.feetport.data.db.model.DashboardLineGraphsData;

/**
 * Accessor contract for the DashBoardLineGraphsMetaData fields: one realmGet$/realmSet$ pair per persisted field.
 */
public interface competent_groove_feetport_data_db_model_DashBoardLineGraphsMetaDataRealmProxyInterface {
    public String realmGet$auto_id();
    public void realmSet$auto_id(String value);
    public RealmList<DashboardLineGraphsData> realmGet$graph_data();
    public void realmSet$graph_data(RealmList<DashboardLineGraphsData> value);
}
