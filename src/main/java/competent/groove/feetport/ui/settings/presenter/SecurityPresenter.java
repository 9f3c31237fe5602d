package competent.groove.feetport.ui.settings.presenter;

import android.app.ActivityManager;
import android.content.Context;

import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.base.BaseView;

import timber.log.Timber;

/**
 * Presenter of the security screen. It has no injected members; SecurityPresenter_Factory builds
 * it with the no-argument constructor.
 */
public class SecurityPresenter extends BasePresenter<BaseView> {

    public SecurityPresenter() {
    }

    /**
     * Clears all of the app's data (preferences, database and files) through the system, which
     * also ends the app's process.
     */
    public void clearData(Context context) {
        try {
            Timber.d("clearData");
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            activityManager.clearApplicationUserData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
