/*
 * Presenter for AboutView, built through injection. It declares no fields, and its one method
 * passes the view on to BasePresenter.attachView.
 */
package competent.groove.feetport.ui.about.presenter;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.ui.about.contract.AboutView;
import competent.groove.feetport.ui.base.BasePresenter;

import javax.inject.Inject;

public class AboutPresenter extends BasePresenter<AboutView> {

    @Inject
    public AboutPresenter(DataManager mDataManager) {

    }

    public void attachView6(AboutView view) {
        super.attachView(view);
    }

}
