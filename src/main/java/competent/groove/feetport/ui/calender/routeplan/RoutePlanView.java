/*
 * Receives the parsed route plans from RoutePlanPresenter. Loading and error display come from
 * BaseView.
 */
package competent.groove.feetport.ui.calender.routeplan;

import competent.groove.feetport.ui.base.BaseView;

import java.util.ArrayList;

public interface RoutePlanView extends BaseView {

    void showRoutePlans(ArrayList<RoutePlanItem> arrayList);
}
