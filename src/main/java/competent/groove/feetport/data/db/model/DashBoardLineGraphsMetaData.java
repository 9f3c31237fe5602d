/*
 * Stores a set of dashboard line-graph points in Realm under the primary key auto_id, with the
 * points kept as a list of DashboardLineGraphsData. The accessors forward to realmGet$ and
 * realmSet$, which a Realm-managed proxy overrides. The Parcelable wrapper uses those same methods
 * to copy both values.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.competent_groove_feetport_data_db_model_DashBoardLineGraphsMetaDataRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;
import io.realm.annotations.PrimaryKey;

@SuppressWarnings("all")
public class DashBoardLineGraphsMetaData extends RealmObject implements competent_groove_feetport_data_db_model_DashBoardLineGraphsMetaDataRealmProxyInterface {

    /**
     * Realm keeps one stored row per auto_id. These fields are public, but reading them directly
     * skips the realmGet$ path that a managed proxy overrides.
     */
    @PrimaryKey
    public String auto_id;
    public RealmList<DashboardLineGraphsData> graph_data;

    public DashBoardLineGraphsMetaData() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getAuto_id() {
        return realmGet$auto_id();
    }

    public void setAuto_id(String auto_id) {
        realmSet$auto_id(auto_id);
    }

    public RealmList<DashboardLineGraphsData> getGraph_data() {
        return realmGet$graph_data();
    }

    public void setGraph_data(RealmList<DashboardLineGraphsData> graph_data) {
        realmSet$graph_data(graph_data);
    }

    @Override
    public String realmGet$auto_id() {
        return auto_id;
    }

    @Override
    public void realmSet$auto_id(String auto_id) {
        this.auto_id = auto_id;
    }

    @Override
    public RealmList<DashboardLineGraphsData> realmGet$graph_data() {
        return graph_data;
    }

    @Override
    public void realmSet$graph_data(RealmList<DashboardLineGraphsData> graph_data) {
        this.graph_data = graph_data;
    }
}
