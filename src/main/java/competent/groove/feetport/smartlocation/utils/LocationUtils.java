/*
 * Schedules the Android alarms that drive location tracking and attendance reminders, using the
 * logged-in user's shift start, shift end and tracking interval. Each schedule method first
 * reloads those three values into shared fields, so a failed load leaves whatever the previous
 * call or the field defaults held. scheduleStartAlarm uses today's attendance record and the
 * holiday calendar to decide whether to start tracking. If so, it sets a repeating broadcast at
 * shift start and passes that alarm's PendingIntent to scheduleCancelAlarm, which sets a one-shot
 * broadcast at shift end. scheduleInNotificationAlarm separately sets daily mark-in and mark-out
 * reminder broadcasts.
 */
package competent.groove.feetport.smartlocation.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.GeoAttendanceMarked;
import competent.groove.feetport.data.db.model.HolidayCalendar;
import competent.groove.feetport.data.db.model.LoginUser;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.smartlocation.alarmManager.LocationCancelReciever;
import competent.groove.feetport.smartlocation.alarmManager.LocationReciever;
import competent.groove.feetport.ui.calender.HolidayChecker;
import competent.groove.feetport.ui.geoattendance.alarmManager.AttendanceInReciever;
import competent.groove.feetport.ui.geoattendance.alarmManager.AttendanceOutReciever;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.DateUtils;

import io.realm.RealmList;

import java.util.Calendar;

import javax.inject.Inject;
import timber.log.Timber;

public class LocationUtils{
    /**
     * Shift times are strings from LoginUser that DateUtils splits into hour, minute and second.
     * trackInterval is in minutes, and -1 stops scheduleStartAlarm from scheduling. The values
     * persist between calls.
     */
    String shiftStart="";
    String shiftEnd="";
    int trackInterval=5;

    @Inject
    public LocationUtils(Context context, DataManager dataManager, PrefsDataManager prefsDataManager) {
        this.dataManager = dataManager;
        this.context = context;
    }

    DataManager dataManager;
    Context context;

    private RealmList<HolidayCalendar> getHolidayCalendars(){
        return dataManager.getHolidayCalendar();
    }

    public void scheduleCancelAlarm(PendingIntent locationServiceAlarmIntent) {
        try {
            /**************************************schedule alarm for stop location tracking Start***************************************/
            try {
                // If the user lookup or any getter throws, the exception is printed and the shift
                // fields keep their earlier values.
                LoginUser dataUserFetch = dataManager.getLoginUser();
                shiftStart = dataUserFetch.getShift_start();
                shiftEnd = dataUserFetch.getShift_end();
                trackInterval = dataUserFetch.getTrack_interval();
                Timber.d("default log to check alarm trigger start_time " + shiftStart + " end_time " + shiftEnd + " interval " + trackInterval);
            } catch (Exception e) {
                e.printStackTrace();
            }

            Intent intent = new Intent(context, LocationCancelReciever.class);
            // The start alarm's PendingIntent travels as the "key" extra, giving
            // LocationCancelReciever a handle on the repeating tracking alarm.
            intent.putExtra("key",locationServiceAlarmIntent);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 0);

            AlarmManager alarmMgr = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
            // Only the time of day is replaced, so the trigger is today's date, or tomorrow's when
            // the shift end is earlier than the shift start.
            // Milliseconds stay at their current value.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, DateUtils.getHourOfDay(shiftEnd));
            calendar.set(Calendar.MINUTE, DateUtils.getMinuteOfTime(shiftEnd));
            calendar.set(Calendar.SECOND, DateUtils.getSecondOfTime(shiftEnd));
            // Both times are reduced to seconds since midnight for comparison. For example, a
            // start of 22:00:00 gives 79200 and an end of 06:00:00 gives 21600, which is smaller,
            // so a day is added.
            int endSeconds = DateUtils.getHourOfDay(shiftEnd) * 3600 + DateUtils.getMinuteOfTime(shiftEnd) * 60 + DateUtils.getSecondOfTime(shiftEnd);
            int startSeconds = DateUtils.getHourOfDay(shiftStart) * 3600 + DateUtils.getMinuteOfTime(shiftStart) * 60 + DateUtils.getSecondOfTime(shiftStart);
            if (endSeconds < startSeconds) {
                calendar.add(Calendar.DAY_OF_MONTH, 1);
            }
            Timber.d("endAlarm time on cal " + calendar.get(Calendar.HOUR_OF_DAY)+" minute  "+calendar.get(Calendar.MINUTE));

            try {
                // A one-shot alarm; RTC_WAKEUP wakes the device at that wall-clock time, and a
                // trigger time already in the past fires right away.
                alarmMgr.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
             /*****************************************Cancel Alarm End****************************************/
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks a date string against the holiday calendar held by the data manager; any exception is
     * printed and reported as not a holiday.
     */
    public boolean isHoliday(String date) {
        try {
            return HolidayChecker.isHoliday(date,getHolidayCalendars());
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Sets two daily repeating reminders: a mark-in broadcast 30 minutes before shift start and a
     * mark-out broadcast at shift end. This runs without the attendance or holiday checks that
     * guard the tracking alarm.
     */
    public void scheduleInNotificationAlarm() {

        // get shift values from the logged-in user
        try {
            LoginUser dataUserFetch = dataManager.getLoginUser();
            shiftStart = dataUserFetch.getShift_start();
            shiftEnd = dataUserFetch.getShift_end();
            trackInterval = dataUserFetch.getTrack_interval();
            Timber.d("default log to check alarm trigger start_time " + shiftStart + " end_time " + shiftEnd + " interval " + trackInterval);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent intent2 = new Intent(context, AttendanceInReciever.class);
        PendingIntent pendingIntent2 = PendingIntent.getBroadcast(context, 0, intent2, 0);

        AlarmManager alarmMgr2 = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        Calendar calendar3 = Calendar.getInstance();
        calendar3.set(Calendar.HOUR_OF_DAY, DateUtils.getHourOfDay(shiftStart));
        calendar3.set(Calendar.MINUTE, DateUtils.getMinuteOfTime(shiftStart));
        calendar3.set(Calendar.SECOND, DateUtils.getSecondOfTime(shiftStart));
        Timber.d("setInNotificationAlarm  " + calendar3.getTime());
        // Calendar.add rolls across midnight. A 09:00:00 start triggers at 08:30:00, while a
        // 00:10:00 start triggers at 23:40:00 on the previous day; that time is in the past, so
        // the first broadcast fires at once and then repeats daily.
        calendar3.add(Calendar.MINUTE, -30);
        Timber.d("setInNotificationAlarm before 30 minutes  " + calendar3.getTime());
        alarmMgr2.setRepeating(AlarmManager.RTC_WAKEUP,calendar3.getTimeInMillis(),AlarmManager.INTERVAL_DAY, pendingIntent2);
        // the MARK OUT reminder at the shift's end, daily
        Calendar shiftEndTime = Calendar.getInstance();
        shiftEndTime.set(Calendar.HOUR_OF_DAY, DateUtils.getHourOfDay(shiftEnd));
        shiftEndTime.set(Calendar.MINUTE, DateUtils.getMinuteOfTime(shiftEnd));
        shiftEndTime.set(Calendar.SECOND, DateUtils.getSecondOfTime(shiftEnd));
        // The end reminder uses today's date with no next-day adjustment, unlike
        // scheduleCancelAlarm.
        alarmMgr2.setRepeating(AlarmManager.RTC_WAKEUP, shiftEndTime.getTimeInMillis(), AlarmManager.INTERVAL_DAY,
                PendingIntent.getBroadcast(context, 0, new Intent(context, AttendanceOutReciever.class), 0));
    }

    public void scheduleStartAlarm() {
        try {
            /**************************************schedule alarm for start location tracking Start***************************************/
            try {
                LoginUser dataUserFetch = dataManager.getLoginUser();
                shiftStart = dataUserFetch.getShift_start();
                shiftEnd = dataUserFetch.getShift_end();
                trackInterval = dataUserFetch.getTrack_interval();
                Timber.d("default log to check alarm trigger start_time " + shiftStart + " end_time " + shiftEnd + " interval " + trackInterval);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // An interval of -1 skips all scheduling here, including the cancel alarm.
            if (trackInterval != -1) {
                boolean startTracking = true;
                try {
                    // Today's record is looked up by the GMT start-of-day string, which is also
                    // the date passed to the holiday check.
                    String currentDate = DateUtils.getStartOfTodayGmt();
                    Timber.d("startAlarm current date :::: " + currentDate);
                    GeoAttendanceMarked attendanceMarked = dataManager.getGeoAttendanceMarked(currentDate);
                    Timber.d("startAlarm attendacne data  :::: " + attendanceMarked);
                    if (attendanceMarked != null) {
                        Timber.d("startAlarm attendance status  :::: " + attendanceMarked.getAttend_status());
                        // An active or hold status blocks tracking. Any other non-null status
                        // allows it without consulting holidays; the holiday check applies only
                        // when there is no record or its status is null.
                        if (attendanceMarked.getAttend_status() != null) {
                            if (attendanceMarked.getAttend_status().equalsIgnoreCase(AppConstants.statusActive)) {
                                startTracking = false;
                            } else if (attendanceMarked.getAttend_status().equalsIgnoreCase(AppConstants.statusHold)) {
                                startTracking = false;
                            }
                        } else if (isHoliday(currentDate)) {
                            startTracking = false;
                        }
                    } else {
                        if(isHoliday(currentDate))
                            startTracking = false;
                    }

                } catch (Exception e) {
                    // If the lookup throws, startTracking stays true and the alarm is still set.
                    e.printStackTrace();
                }
                Timber.d("startAlarm :::: " + startTracking);
                if (startTracking) {
                    Intent intent = new Intent(context, LocationReciever.class);

                     /*****************************************Start Alarm Start****************************************/
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 0);

                    AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

                    Calendar calendar = Calendar.getInstance();
                    // Shift start on today's date; if that time has already passed, the first
                    // broadcast fires immediately.
                    calendar.set(Calendar.HOUR_OF_DAY, DateUtils.getHourOfDay(shiftStart));
                    calendar.set(Calendar.MINUTE, DateUtils.getMinuteOfTime(shiftStart));
                    calendar.set(Calendar.SECOND, DateUtils.getSecondOfTime(shiftStart));
                    Timber.d("startAlarm time on cal " + calendar.get(Calendar.HOUR_OF_DAY) + " minute  " + calendar.get(Calendar.MINUTE));
                    try {

                        // The interval converts minutes to milliseconds, so 5 minutes gives
                        // 300000. The product is int arithmetic and stays in range up to 35791
                        // minutes.
                        alarmMgr.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), trackInterval * 60000, pendingIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The cancel alarm receives the tracking alarm just built, and it is set even
                    // if setRepeating threw above.
                    scheduleCancelAlarm(pendingIntent);
                     /*****************************************Start Alarm End****************************************/
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
