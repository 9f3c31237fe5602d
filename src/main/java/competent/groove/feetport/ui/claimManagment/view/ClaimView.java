/*
 * View contract for titled messages, showing and hiding progress, and an empty state.
 */
package competent.groove.feetport.ui.claimManagment.view;

import competent.groove.feetport.ui.base.BaseView;

public interface ClaimView extends BaseView {


    void showMessage(String title, String message);

    void showProgress();

    void hideProgress();

    void showEmptyState();


}
