/*
 * Realm-persisted container keyed by auto_id that holds the data points of one graph as a list of
 * DashboardGraphsData rows.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class DashboardGraphsMetaData extends RealmObject {
    /**
     * Realm rejects a second object with the same auto_id unless it is written as an update.
     */
    @PrimaryKey
    private String auto_id;
    private RealmList<DashboardGraphsData> graph_data;

    public String getAuto_id() {
        return auto_id;
    }

    public void setAuto_id(String auto_id) {
        this.auto_id = auto_id;
    }

    public RealmList<DashboardGraphsData> getGraph_data() {
        return graph_data;
    }

    public void setGraph_data(RealmList<DashboardGraphsData> graph_data) {
        this.graph_data = graph_data;
    }
}
