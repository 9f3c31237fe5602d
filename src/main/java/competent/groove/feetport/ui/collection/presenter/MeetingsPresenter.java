/*
 * Works out whether the user must mark attendance today, for a CollectionMarkerView.
 * getAttendanceStatus combines three inputs into one of three status strings: the company
 * attendance flag, the stored strict geo attendance setting, and isStrictGeoAttendance.
 * isStrictGeoAttendance is true when a record exists for the start of today in GMT. Each check
 * catches its own exceptions and falls back to false or an empty string, so callers never receive
 * an exception from these methods.
 */
package competent.groove.feetport.ui.collection.presenter;

import android.app.Activity;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.ApiService2;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.collection.view.CollectionMarkerView;
import competent.groove.feetport.utils.DateUtils;

import io.realm.RealmResults;

import javax.inject.Inject;
import timber.log.Timber;

public class MeetingsPresenter extends BasePresenter<CollectionMarkerView> {
    DataManager dataManager;

    /**
     * Operation to interact with API service
     * **/
    ApiService2 apiService;

    @Inject
    ApiHeaders mApiHeaders;

    /**
     * Only dataManager and apiService are stored; the prefs manager and the activity are not kept.
     */
    @Inject
    public MeetingsPresenter(DataManager dataManager, PrefsDataManager
            mPrefsDataManager, Activity activity, ApiService2 apiService){
        this.dataManager=dataManager;

        this.apiService = apiService;

    }

    public void bindView(CollectionMarkerView mvpView) {
        super.attachView(mvpView);

    }

    /**
     * True when at least one geo attendance record matches today's start date in GMT; any
     * exception, such as a null result, gives false.
     */
    public boolean isStrictGeoAttendance() {
        boolean is_strict_geo_attendance = false;

        try {

            String current_date = DateUtils.getStartOfTodayGmt();

            RealmResults attendanceList = dataManager.getGeoAttendanceByKeyAlt(current_date);

            Timber.d("is_strict_geo_attendance attendanceList "+attendanceList+" current_date "+current_date);

            if (attendanceList.size() != 0) {
                is_strict_geo_attendance = true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return is_strict_geo_attendance;
    }

    /**
     *
     * method to determine if the system is enebled for geo attendance
     */
    public boolean isGeoAttendanceEnabled(){

        boolean isGpsEnabled = false;

        try {

            // Gives false when the data manager throws.
            isGpsEnabled = dataManager.isGpsEnabled();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return isGpsEnabled;
    }

    /**
     *
     * method to determine geo attendance status
     */
    public String getAttendanceStatus(){
        String attendance_status = "";

        try {

            boolean is_strict_geo_attendance = isStrictGeoAttendance();
            // A flag of "1" in any letter case enables attendance. A null company or flag throws
            // to the catch, and the status stays "".
            boolean attendance_enabled
                    = dataManager.getCompany().getAttendance_allowed().equalsIgnoreCase("1") ? true : false;



            if (!attendance_enabled) {
                attendance_status = "attendance_not_required";
            } else {

                String is_geo_attendance = dataManager.getStrictGeoAttendance();

                Timber.d("is_strict_geo_attendance is_geo_attendance "+is_geo_attendance);

                // Attendance off gives "attendance_not_required". Setting "true" with today's
                // record gives "attendance_marked", and "true" without one gives
                // "attendance_required". Any other setting gives "attendance_not_required".
                if (is_geo_attendance.equalsIgnoreCase("true")) {
                    if (is_strict_geo_attendance) {
                        attendance_status = "attendance_marked";
                    } else {
                        attendance_status = "attendance_required";
                    }

                } else {
                    attendance_status = "attendance_not_required";
                }

            }

        } catch (Exception e) {
            // On any error the empty string is returned, a value distinct from all three statuses.
            e.printStackTrace();
        }

        return attendance_status;
    }

}
