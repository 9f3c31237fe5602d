package io.realm;

import competent.groove.feetport.data.db.model.GraphsData;
import java.util.Date;

/**
 * Accessor contract for the GraphsAnalyticsView fields: one realmGet$/realmSet$ pair per persisted field.
 */
public interface competent_groove_feetport_data_db_model_GraphsAnalyticsViewRealmProxyInterface {
    public Date realmGet$created_date();
    public void realmSet$created_date(Date value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public RealmList<GraphsData> realmGet$data();
    public void realmSet$data(RealmList<GraphsData> value);
}
