/*
 * Screen contract for showing a toast message and hiding a progress indicator.
 */
package competent.groove.feetport.ui.tasklist.view;

import competent.groove.feetport.ui.base.BaseView;

public interface TaskListView extends BaseView {
    void showToast(String msg);
    void hideProgress();
}
