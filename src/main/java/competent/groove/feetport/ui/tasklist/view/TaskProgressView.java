/*
 * Screen contract with a single call for showing a progress indicator.
 */
package competent.groove.feetport.ui.tasklist.view;

import competent.groove.feetport.ui.base.BaseView;

public interface TaskProgressView extends BaseView {
    public void showProgress();
}
