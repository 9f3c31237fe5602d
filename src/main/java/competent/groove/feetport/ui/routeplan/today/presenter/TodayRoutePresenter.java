/*
 * Presenter for a TodayRouteView that tells the view whether the planner map may be shown, based
 * on a flag in the company record from DataManager. Its two data managers arrive through field
 * injection after the no-argument constructor runs. updatePlannerMapState therefore relies on
 * injection having run and a view being attached, but any exception it hits is caught and printed.
 */
package competent.groove.feetport.ui.routeplan.today.presenter;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.routeplan.today.view.TodayRouteView;

import javax.inject.Inject;

public class TodayRoutePresenter extends BasePresenter<TodayRouteView> {
    @Inject
    PrefsDataManager prefsDataManager;

    @Inject
    DataManager mDataManager;

    @Inject
    public TodayRoutePresenter() {
    }

    @Override
    public void attachView(TodayRouteView mvpView) {
        super.attachView(mvpView);
    }

    /**
     * Any other value, including null, gives onMapAllowed(false); for example "1" gives true,
     * while "0" or "yes" give false. The comparison ignores case.
     */
    public void updatePlannerMapState() {
        try {
            // The company flag "1" enables the planner map
            String state = mDataManager.getCompany().getIs_planner_map();
            if (state != null) {
                if (state.equalsIgnoreCase("1"))
                    getMvpView().onMapAllowed(true);
                else
                    getMvpView().onMapAllowed(false);
            } else getMvpView().onMapAllowed(false);
        } catch (Exception ex) {
            // If getCompany() or getMvpView() returns null, the resulting NullPointerException is
            // only printed, and the view then receives no callback at all.
            ex.printStackTrace();
        }
    }
}
