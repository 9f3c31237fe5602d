/*
 * Callbacks through which a presenter pushes dashboard graph data to the screen: graph metadata, a
 * Realm result set of graphs, and line-graph metadata.
 */
package competent.groove.feetport.ui.dashboard.analysis;

import competent.groove.feetport.data.db.model.DashBoardLineGraphsMetaData;
import competent.groove.feetport.data.db.model.DashboardGraphs;
import competent.groove.feetport.data.db.model.DashboardGraphsMetaData;

import competent.groove.feetport.ui.base.BaseView;

import io.realm.RealmResults;

public interface DashboardGraphsView extends BaseView {
    void showGraphsMetaData(DashboardGraphsMetaData graphsMetaData2);

    /**
     * A RealmResults stays bound to the Realm instance and thread that produced it.
     */
    void showDashboardGraphs(RealmResults<DashboardGraphs> graphs);

    void showLineGraphs(DashBoardLineGraphsMetaData lineGraphsMetaData);
}
