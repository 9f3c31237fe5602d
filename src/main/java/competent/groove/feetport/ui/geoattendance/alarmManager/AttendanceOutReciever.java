/*
 * Receives a broadcast and posts a sticky reminder with "MARK OUT" and "VIEW CALENDAR" actions
 * while today's attendance still needs an out mark. Fields are injected from the application
 * component when the broadcast arrives, and then shouldShowNotification reads today's records by
 * the start-of-today GMT key. Unlike the in-reminder, a pending day is checked further against the
 * state of its last record.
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

public class AttendanceOutReciever extends BroadcastReceiver {
    @Inject
    StickyNotification stickyNotification;
    @Inject
    DataManager mDataManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            ((FPApplication) context.getApplicationContext()).getComponent().inject(this);
            Timber.d("on recieve AttendanceOutReciever");
            Timber.d("on recieve AttendanceInReciever");
            if (shouldShowNotification()) {
                stickyNotification.showAttendanceNotification(context, context.getResources().getString(R.string.text_notification_out_message), "MARK OUT", "VIEW CALENDAR");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // For a pending day the reminder shows only while the last record is not an "OUT"
    private boolean shouldShowNotification() {

        try {

            String currentDateKey = DateUtils.getStartOfTodayGmt();
            RealmResults<GeoAttendanceMarked> markedAttendanceList = mDataManager.getGeoAttendanceByKey(currentDateKey);
            Timber.d("showNotification  markedAttendanceList  " + markedAttendanceList);

            if (markedAttendanceList.size() != 0) {
                String status = markedAttendanceList.get(0).getAttend_status();
                // For a pending day, the reminder shows unless the last record's state is "OUT" in
                // any case. Active or hold suppresses it, and any other status or no records shows
                // it. Example: three records, the first pending and the last with state "in",
                // return true; if the last state is "Out", they return false.
                if (status.equalsIgnoreCase(AppConstants.statusPending)) {
                    // The last record is read at size - 1, so with a single record the first and
                    // last are the same entry.
                    String lastState = markedAttendanceList.get(markedAttendanceList.size() - 1).getState();
                    if (!lastState.equalsIgnoreCase("OUT")) {
                        return true;
                    } else {
                        return false;
                    }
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
            // Errors, such as a null status or state, fall through to the final return and show
            // the reminder.
            e.printStackTrace();
        }
        return true;
    }
}
