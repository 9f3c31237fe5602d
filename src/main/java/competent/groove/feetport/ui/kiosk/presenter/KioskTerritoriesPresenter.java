/*
 * Reads and saves the kiosk settings of one activity through the data manager, and sends loaded
 * settings to the attached KioskTerritoriesView.
 */
package competent.groove.feetport.ui.kiosk.presenter;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.KioskActivitiesSettings;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.kiosk.views.KioskTerritoriesView;

import javax.inject.Inject;

public class KioskTerritoriesPresenter extends BasePresenter<KioskTerritoriesView> {

    DataManager dataManager;

    @Inject
    public KioskTerritoriesPresenter(DataManager dataManager, PrefsDataManager mPrefsDataManager, Context context) {
        this.dataManager = dataManager;

    }

    public void attach(KioskTerritoriesView mvpView) {
        super.attachView(mvpView);
    }



    /**
     * If the lookup throws, the error is logged and the view is not called.
     */
    public void loadActivitySettings(String activity_id) {
        try {

            KioskActivitiesSettings activitiesSettings=dataManager.getKioskSettings(activity_id);
            getAttachedView().showActivitySettings(activitiesSettings);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Returns the data manager's result directly. Unlike loading, this does not catch exceptions,
     * so they reach the caller.
     */
    public boolean saveActivitySettings(KioskActivitiesSettings model)
    {
        return  dataManager.saveKioskSettings(model);
    }
}
