/*
 * View contract for the best-route screen. The presenter hands it two lists of route rows, the
 * second named for completed tasks.
 */
package competent.groove.feetport.ui.routeplan.best.view;

import competent.groove.feetport.ui.base.BaseView;
import competent.groove.feetport.ui.routeplan.best.model.RoutePlanListAdapterModel;

import java.util.ArrayList;

public interface BestRouteView extends BaseView {

    void showRoutePlans(ArrayList<RoutePlanListAdapterModel> basicTaskArray,
                        ArrayList<RoutePlanListAdapterModel> completedTaskArray);
}
