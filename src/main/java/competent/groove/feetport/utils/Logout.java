/*
 * Signs the user out by tearing down background work and local state, then restarting the UI at
 * the login screen. Both logout methods remember the task-alert setting, clear stored data,
 * disable the location and weather receivers and stop the sync service. They then cancel
 * notifications, remove device accounts and open LoginActivity on a fresh task. They differ in
 * what they clear: logout uses clearAllPrefs and clearDatabase, while logoutWithMessage uses
 * clearPrefs and clearCache and also hands a message to the login screen.
 */
package competent.groove.feetport.utils;

import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.fcm.service.NotificationActions;
import competent.groove.feetport.smartlocation.alarmManager.LocationDailyReceiver;
import competent.groove.feetport.smartlocation.alarmManager.LocationReciever;
import competent.groove.feetport.syncManager.service.SyncQueueManagerService;
import competent.groove.feetport.ui.userlogin.LoginActivity;
import competent.groove.feetport.utils.accounts.AccountCleaner;
import competent.groove.feetport.weather.reciever.WeatherReciever;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Helper class that clears all data preferences and launches login activity
 */
@Singleton
public class Logout {

    private PrefsDataManager prefsDataManager;
    private DataManager dataManager;
    private Context context;

    @Inject
    public Logout(PrefsDataManager prefsDataManager, DataManager dataManager, Context context) {
        this.context = context;
        this.prefsDataManager = prefsDataManager;
        this.dataManager = dataManager;
    }

    /**
     * All steps share one try, so if any call throws, every step after it is skipped, including
     * stopping the sync service, and the error is only printed.
     */
    private void disableReceivers() {
        try {
            PackageManager pm = context.getPackageManager();
            ComponentName componentName = new ComponentName(context, LocationReciever.class);
            pm.setComponentEnabledSetting(componentName,
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP);

            componentName = new ComponentName(context, LocationDailyReceiver.class);
            pm.setComponentEnabledSetting(componentName,
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP);

            componentName = new ComponentName(context, WeatherReciever.class);
            pm.setComponentEnabledSetting(componentName,
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP);
            Intent intent = new Intent(context, SyncQueueManagerService.class);
            context.stopService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void logout() {
        try {
            //Stop location updates

            disableReceivers();

            // The setting is read before the prefs are cleared below, while it is still stored. If
            // the read fails it stays false and no alert service is stopped.
            boolean taskAlerts = false;
            try {
                taskAlerts = prefsDataManager.isTaskAlerts();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Because of the outer try, a failure here or in any later step skips the rest,
            // including opening the login screen.
            prefsDataManager.clearAllPrefs();
            dataManager.clearDatabase();
            NotificationManager notificationManager = (NotificationManager)
                    context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancelAll();

            AccountCleaner.removeAccounts(context);

            Intent intent = new Intent(context, LoginActivity.class);
            // NEW_TASK is needed when the injected context is not an Activity. With CLEAR_TASK the
            // existing task is emptied first, so Back cannot return to signed-in screens.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
            try {
                // Only when task alerts were on is the NotificationActions service stopped and
                // every notification cancelled a second time.
                if (taskAlerts) {
                    Intent i = new Intent(context, NotificationActions.class);
                    i.putExtra(AppConstants.paramKey, "today");
                    context.stopService(i);
                    notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    notificationManager.cancelAll();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Returns false, meaning signed out, if the prefs cannot be read.
     */
    public boolean isUserLoggedIn() {
        try {
            return prefsDataManager.isLoggedIn();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Setup counts as pending when biometrics are not enabled. A read failure returns false,
     * meaning not pending.
     */
    public boolean isSetupPending() {
        try {
            return !prefsDataManager.isBiometricEnabled();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Runs the same teardown as logout but passes message to LoginActivity under
     * AppConstants.paramKey. The inner tries let a failing disableReceivers or clearCache leave
     * the rest running. A clearCache failure is swallowed without a trace.
     */
    public void logoutWithMessage(String message) {
        try {
            boolean taskAlerts = false;
            try {
                taskAlerts = prefsDataManager.isTaskAlerts();
            } catch (Exception e) {
                e.printStackTrace();
            }
            prefsDataManager.clearPrefs();
            try {
                disableReceivers();
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                dataManager.clearCache();
            } catch (Exception e) {
            }
            NotificationManager notificationManager = (NotificationManager)
                    context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancelAll();
            AccountCleaner.removeAccounts(context);

            Intent intent = new Intent(context, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // Concatenating with "" turns a null message into the text "null".
            intent.putExtra(AppConstants.paramKey, "" + message);
            context.startActivity(intent);
            try {
                if (taskAlerts) {
                    Intent i = new Intent(context, NotificationActions.class);
                    i.putExtra(AppConstants.paramKey, "today");
                    context.stopService(i);
                }
                // Unlike in logout, this second cancelAll runs whether or not task alerts were on.
                notificationManager.cancelAll();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
