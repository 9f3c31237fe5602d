/*
 * View contract whose single callback asks the screen to show its empty state.
 */
package competent.groove.feetport.ui.newbeatplan.c;

import competent.groove.feetport.ui.base.BaseView;

public interface BeatPlanView extends BaseView {

    void showEmptyState();

}
