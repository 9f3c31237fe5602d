/*
 * Receives a broadcast and posts a sticky attendance reminder with "MARK IN" and "MARK LEAVE"
 * actions, unless today's attendance is already recorded with a handled status. Its fields are
 * injected from the application component on each receive, since Android, not Dagger, creates the
 * receiver. shouldShowNotification then reads today's records from DataManager using the
 * start-of-today GMT key.
 */
package competent.groove.feetport.ui.geoattendance.alarmManager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import competent.groove.feetport.FPApplication;
import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.GeoAttendanceMarked;
import competent.groove.feetport.stickyNotification.StickyNotification;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.DateUtils;

import io.realm.RealmResults;

import javax.inject.Inject;

import timber.log.Timber;

public class AttendanceInReciever extends BroadcastReceiver {
    @Inject
    StickyNotification stickyNotification;
    @Inject
    DataManager mDataManager;

    @Override
    public void onReceive(Context context, Intent intent) {

        try {
            Timber.d("on recieve AttendanceInReciever");
            ((FPApplication) context.getApplicationContext()).getComponent().inject(this);
            if (shouldShowNotification()) {
                stickyNotification.showAttendanceNotification(context, context.getResources().getString(R.string.text_notification_in_message), "MARK IN", "MARK LEAVE");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // Shows the reminder unless today's first record already has one of the handled statuses
    private boolean shouldShowNotification() {
        try {

            String currentDateKey = DateUtils.getStartOfTodayGmt();
            RealmResults<GeoAttendanceMarked> markedAttendanceList = mDataManager.getGeoAttendanceByKey(currentDateKey);
            Timber.d("showNotification  markedAttendanceList  " + markedAttendanceList);

            // Only the first record's status is checked. Pending, active or hold, in any case,
            // suppresses the reminder; any other status, or no records at all, shows it. Example:
            // two records whose first is statusActive return false, whatever the second one holds.
            if (markedAttendanceList.size() != 0) {
                String status = markedAttendanceList.get(0).getAttend_status();
                if (status.equalsIgnoreCase(AppConstants.statusPending)) {
                    return false;
                } else if (status.equalsIgnoreCase(AppConstants.statusActive)) {
                    return false;
                } else if (status.equalsIgnoreCase(AppConstants.statusHold)) {
                    return false;
                } else {
                    return true;
                }
            } else {
                return true;
            }


        } catch (Exception e) {
            // Any error, such as a null status, falls back to showing the reminder.
            e.printStackTrace();
            return true;
        }


    }


}
