/*
 * Adds one callback to BaseView, onSuccess, which the presenter calls with the key "dashboard"
 * once the menu is stored.
 */
package competent.groove.feetport.ui.dashboard.newDashBoard;

import competent.groove.feetport.ui.base.BaseView;

public interface DashBoardNewView extends BaseView {

    void onSuccess(String success);

}
