/*
 * Presenter for the manuals screen that passes file-module queries to DataManager and exposes
 * three values read from PrefsDataManager. Each preference getter catches exceptions from the read
 * and returns "" instead.
 */
package competent.groove.feetport.ui.manuals.presenter;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.FileModules;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.manuals.views.ManualBaseView;

import java.util.ArrayList;

import javax.inject.Inject;

public class ManualPresenter extends BasePresenter<ManualBaseView> {
    DataManager dataManager;
    PrefsDataManager prefsDataManager;

    @Inject
    public ManualPresenter(Context context, DataManager dataManager, PrefsDataManager prefsDataManager) {
        this.dataManager = dataManager;
        this.prefsDataManager = prefsDataManager;
    }

    public void bindView(ManualBaseView view) {
        super.attachView(view);
    }

    /**
     * Pass-through with no exception handling, so database errors reach the caller, unlike the
     * preference getters below.
     */
    public ArrayList<FileModules> getFileModules(String fileType) {
        return dataManager.getFileModules(fileType);
    }

    /**
     * Returns the last-seen tab, or "" if the read throws; a null from getLastSeenTab is returned
     * unchanged.
     */
    public String getFirstPref() {
        String userPanelPreference = "";
        try {
            userPanelPreference = prefsDataManager.getLastSeenTab();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userPanelPreference;
    }

    /**
     * Returns the stored refresh token, falling back to "" only when the read throws.
     */
    public String getSecondPref() {
        try {
            return prefsDataManager.getRefreshToken();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Returns the stored access token, falling back to "" only when the read throws.
     */
    public String getThirdPref() {
        try {
            return prefsDataManager.getAccessToken();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
