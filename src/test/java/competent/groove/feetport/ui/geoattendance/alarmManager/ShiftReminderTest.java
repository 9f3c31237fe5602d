/*
 * Checks the shift reminders in a single test. It logs in through PortalLogin, collects the
 * AlarmManager's scheduled alarms keyed by receiver class, checks their times and repeat interval,
 * and then fires the two PendingIntents to inspect the notification posted under id 0. It then
 * imports an attendance record marking today as approved leave and fires both alarms again,
 * expecting no notification.
 */
package competent.groove.feetport.ui.geoattendance.alarmManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import competent.groove.feetport.FPApplication;
import competent.groove.feetport.server.OrganisationServer;
import competent.groove.feetport.ui.dashboard.DashBoardStaticModulesActivity;
import competent.groove.feetport.ui.userlogin.PortalLogin;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.DateUtils;

/**
 * Shift reminders: login sets a daily MARK IN alarm half an hour before the shift and a MARK OUT alarm at its end; on a
 * working day each posts the attendance notification (MARK IN's second action opens the leave form), on a day of
 * approved leave neither does.
 */
@RunWith(RobolectricTestRunner.class)
public class ShiftReminderTest {

    @Test
    public void remindersPostOnAWorkingDayAndNotOnLeave() throws Exception {
        // attendance_allowed and is_leave_management turn on attendance and the leave action. The
        // user's shift runs 09:00 to 18:00, with is_gps 0 and track_interval -1.
        OrganisationServer server = PortalLogin.organisation("\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\","
                + "\"attendance_allowed\":\"1\",\"is_leave_management\":\"1\"",
                "\"id\":7,\"username\":\"asha\",\"first_name\":\"Asha\",\"token\":\"t\",\"is_gps\":0,\"track_interval\":-1,"
                        + "\"shift_start\":\"09:00:00\",\"shift_end\":\"18:00:00\"");
        try {
            Application app = RuntimeEnvironment.getApplication();
            PortalLogin.setUp(server.domain()); // logged in, the intro walked and the dashboard's first download done

            // Keyed by the receiver's class name, so a later alarm for the same receiver replaces
            // an earlier one in the map.
            Map<String, ShadowAlarmManager.ScheduledAlarm> alarms = new HashMap<>();
            for (ShadowAlarmManager.ScheduledAlarm alarm
                    : shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
                // Alarms whose saved intent has no explicit component are skipped, since they
                // cannot be keyed.
                if (shadowOf(alarm.operation).getSavedIntent().getComponent() != null) {
                    alarms.put(shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName(), alarm);
                }
            }
            ShadowAlarmManager.ScheduledAlarm in = alarms.get(AttendanceInReciever.class.getName());
            ShadowAlarmManager.ScheduledAlarm out = alarms.get(AttendanceOutReciever.class.getName());
            // Times are read in the default time zone. The IN alarm is 09:00 minus 30 minutes,
            // which is 08:30, and the OUT alarm is the shift end at 18:00.
            assertEquals("08:30 / 18:00", time(in.triggerAtTime) + " / " + time(out.triggerAtTime));
            assertEquals(AlarmManager.INTERVAL_DAY, out.interval);

            NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            // Sending the PendingIntent broadcasts its intent. Idling the looper lets the receiver
            // run and post.
            in.operation.send();
            shadowOf(Looper.getMainLooper()).idle();
            Notification reminder = shadowOf(notifications).getNotification(0);
            assertEquals("MARK IN", reminder.actions[0].title.toString());
            assertEquals("MARK LEAVE", reminder.actions[1].title.toString());
            Intent leave = shadowOf(reminder.actions[1].actionIntent).getSavedIntent();
            assertEquals(DashBoardStaticModulesActivity.class.getName(), leave.getComponent().getClassName());
            assertEquals("mark_leave", leave.getStringExtra(AppConstants.paramKey));
            // The OUT reminder is posted under the same id 0, so it replaces the IN reminder and
            // getNotification(0) now shows MARK OUT.
            out.operation.send();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("MARK OUT", shadowOf(notifications).getNotification(0).actions[0].title.toString());

            // the attendance download now lists today as approved leave (A), stored as the download stores it
            notifications.cancelAll();
            String today = DateUtils.getStartOfTodayGmt();
            // attend_status "A" with a leave_request_id marks today as approved leave.
            // importAttendanceJson stores it the way the download does.
            FPApplication.get(app).getComponent().getDataManager().importAttendanceJson(new JsonParser().parse(
                    "{\"status\":true,\"data\":[{\"id\":\"l1\",\"created_at\":\"" + today + "\",\"date_for\":\"" + today
                            + "\",\"attend_status\":\"A\",\"leave_request_id\":\"LR_1\"}]}").getAsJsonObject());
            in.operation.send();
            out.operation.send();
            shadowOf(Looper.getMainLooper()).idle();
            // Neither receiver may post on a leave day, so the manager must hold no notification
            // at all.
            assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
        } finally {
            server.stop();
        }
    }

    /**
     * Formats the millis as zero-padded HH:mm in the default zone, for example 08:30.
     */
    private static String time(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return String.format("%02d:%02d", c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
    }
}
