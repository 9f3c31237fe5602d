/*
 * Decides, for notification handling, whether today's attendance requirement is met, reading
 * company settings, the strict-geo flag, version limits and stored geo-attendance records through
 * DataManager. isAttendanceComplete is the top-level check. It stops early when the installed
 * build falls in the window tested by isAppVersionInRange. If strict geo is on, it also requires
 * the GPS provider check. It then maps getAttendanceStatus, which relies on hasAttendanceToday, to
 * a yes or no. Every method catches all exceptions, prints them and falls back to false or an
 * empty status.
 */
package competent.groove.feetport.fcm.service;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.CheckVersionData;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.DeviceUtils;
import competent.groove.feetport.utils.LocationUtils2;

import io.realm.RealmResults;

import javax.inject.Inject;
import timber.log.Timber;

public class NotificationActionsPresenter {

    Context context;
    DataManager dataManager;

    @Inject
    public NotificationActionsPresenter(Context context, DataManager dataManager, PrefsDataManager prefsDataManager) {
        this.dataManager = dataManager;
        this.context = context;
    }
    /**
     * Looks up geo-attendance records keyed by the start-of-today GMT string; true when at least
     * one exists, false on any error such as a null result.
     */
    public boolean hasAttendanceToday(){
        try {

            String current_date= DateUtils.getStartOfTodayGmt();
            RealmResults attendanceList = dataManager.getGeoAttendanceByKeyAlt(current_date);
            Timber.d("is_strict_geo_attendance attendanceList "+attendanceList +" current_date "+current_date);

            return attendanceList.size() != 0;
        } catch (Exception e) { e.printStackTrace(); }
        return false;
    }
    public boolean isAttendanceComplete() {
        try
        {
            // Worked example: with an exp build of 40, an abte build of 45 and an installed build
            // of 42, this returns true, so attendance is reported incomplete whatever is stored.
            if(isAppVersionInRange()) {return false;}
            if(isStrictGeoEnabled())
            {
                // With strict geo on, the status is consulted only when the GPS provider state is
                // exactly 1; any other value counts as incomplete.
                if(LocationUtils2.getGpsProviderState(context) == 1)
                {
                    String attendanceStatus = getAttendanceStatus();
                    // Both "attendance_marked" and "attendance_not_required" count as complete;
                    // "attendance_required", or the empty string left by a failure, does not.
                    return attendanceStatus.equalsIgnoreCase("attendance_marked")||attendanceStatus.equalsIgnoreCase("attendance_not_required");
                }
                else
                    return false;
            }
            else
            {
                String attendanceStatus = getAttendanceStatus();
                return attendanceStatus.equalsIgnoreCase("attendance_marked")||attendanceStatus.equalsIgnoreCase("attendance_not_required");
            }

        }catch (Exception e){e.printStackTrace();}

        return false;
    }

    // True when the installed build is at or above the expired build and below the abte build.
    public boolean isAppVersionInRange() {
        // Missing version data, or a build string that does not parse as an int, yields false.
        try {
            CheckVersionData checkVersionData = dataManager.getCheckVersionData();
            if(checkVersionData!=null)
            {
                int appVersionCode = Integer.parseInt(DeviceUtils.getVersionCode(context));
                int upperLimit = Integer.parseInt(checkVersionData.getExp_app_build());
                int lowerLimit = Integer.parseInt(checkVersionData.getAbte_app_build());
                if(appVersionCode< lowerLimit &&appVersionCode>=upperLimit)
                {
                    return true;
                }
            }

        }
        catch (Exception e){e.printStackTrace();}
        return false;
    }
    public boolean isStrictGeoEnabled()
    {
        try
        {
            return dataManager.isGpsEnabled();
        }catch (Exception e){e.printStackTrace();}
        return false;
    }


    /**
     * Returns one of three codes, or "" if anything throws, for example when the company record is
     * null.
     */
    public String getAttendanceStatus() {
        String attendanceCode="";
        try
        {
            boolean hasAttendanceToday = hasAttendanceToday();
            // Attendance is required only when the company allows it ("1") and strict geo
            // attendance is "true", both matched case-insensitively; every other combination gives
            // "attendance_not_required".
            if(dataManager.getCompany().getAttendance_allowed().equalsIgnoreCase("1")){
                String is_geo_attendance=dataManager.getStrictGeoAttendance();
                Timber.d("is_strict_geo_attendance is_geo_attendance "+is_geo_attendance);
                if(is_geo_attendance.equalsIgnoreCase("true"))
                {
                    attendanceCode = hasAttendanceToday?"attendance_marked":"attendance_required";
                }
                else {
                    attendanceCode="attendance_not_required";
                }
            }
            else {
                attendanceCode="attendance_not_required";
            }
        }catch (Exception e){e.printStackTrace();}
        return attendanceCode;
    }
}
