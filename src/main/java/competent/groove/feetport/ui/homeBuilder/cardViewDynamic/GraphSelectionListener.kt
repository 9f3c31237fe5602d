/*
 * Callback contract extending BaseView that reports a chosen graph's metadata, with separate
 * methods for dashboard graphs and line graphs, each accepting null.
 */
package competent.groove.feetport.ui.homeBuilder.cardViewDynamic

import competent.groove.feetport.data.db.model.DashBoardLineGraphsMetaData
import competent.groove.feetport.data.db.model.DashboardGraphsMetaData
import competent.groove.feetport.ui.base.BaseView

interface GraphSelectionListener:BaseView {
        fun onGraphSelected(graphData: DashboardGraphsMetaData?)
        fun onLineGraphSelected(graphData: DashBoardLineGraphsMetaData?)

}
