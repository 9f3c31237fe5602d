/*
 * Presenter for the claim detail view. Its constructor accepts the context and data managers for
 * injection but keeps none of them, so attaching a detail view is its only shown behavior.
 */
package competent.groove.feetport.ui.claimManagment.presenter;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.claimManagment.view.ClaimDetailView;

import javax.inject.Inject;

public class ClaimManagementPresenter extends BasePresenter<ClaimDetailView> {

    @Inject
    public ClaimManagementPresenter(Context context, DataManager dataManager2, PrefsDataManager prefsDataManager2) {

    }

    public void attachDetailView(ClaimDetailView claimDetailView) {
        // Delegates to BasePresenter.attachView.
        super.attachView(claimDetailView);
    }

}
