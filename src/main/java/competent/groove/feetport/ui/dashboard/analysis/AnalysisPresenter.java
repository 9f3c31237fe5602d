/*
 * Presenter behind the analysis screen's GraphsView. The fragment attaches itself through
 * attachGraphsView, and applyCompanyTheme then reads the company from the data manager and passes
 * its primary and dark primary colours to that view. Of the constructor's arguments, it keeps only
 * the data manager and the network helper.
 */
package competent.groove.feetport.ui.dashboard.analysis;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.Company;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.ApiService2;
import competent.groove.feetport.ui.base.BasePresenter;

import javax.inject.Inject;

public class AnalysisPresenter extends BasePresenter<GraphsView> {

    DataManager dataManager;
    ApiService2 networkHelper;
    @Inject
    ApiHeaders mApiHeaders;

    @Inject
    public AnalysisPresenter(Context mContext, DataManager mDataManager, PrefsDataManager prefsDataManager, ApiService2 networkHelper) {
        this.dataManager = mDataManager;
        this.networkHelper = networkHelper;
    }

    public void attachGraphsView(GraphsView mvpView) {
        super.attachView(mvpView);
    }

    /**
     * Any exception from either call, including one from a null company, is printed and swallowed,
     * so the view gets no colours.
     */
    public void applyCompanyTheme() {
        try {
            Company company = dataManager.getCompanyAlt();
            getAttachedView().onEventReceived(company.getPrimary_color(), company.getPrimary_dark_color());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
