/*
 * BaseView extension adding one callback reporting whether map use is allowed.
 */
package competent.groove.feetport.ui.routeplan.today.view;

import competent.groove.feetport.ui.base.BaseView;

public interface TodayRouteView extends BaseView {

    void onMapAllowed(boolean isAllowed);
}
