/*
 * Backs the calendar screen and reports to the attached SelectionView. loadCalendarData fetches
 * attendance status on an IO thread, stores any leave-approval and missing-out-correction entries
 * through DataManager, and reports back on the main thread. checkAttendanceStatus decides locally
 * whether to open geo-attendance or show a message, using today's stored geo-attendance records,
 * the holiday calendar and the configured maximum. Both methods call getAttachedView(), so
 * bindView must run first. loadCalendarData also reads mApiHeaders, which is set by field
 * injection after construction.
 */
package competent.groove.feetport.ui.calender.presenter;

import android.content.Context;

import com.google.gson.JsonObject;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.GeoAttendanceMarked;
import competent.groove.feetport.data.db.model.HolidayCalendar;
import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.ApiService2;
import competent.groove.feetport.network.utils.Closeables;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.calender.HolidayChecker;
import competent.groove.feetport.ui.calender.views.SelectionView;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.JsonConverter;

import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Response;

import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import rx.Observer;
import timber.log.Timber;

public class CalendarPresenter extends BasePresenter<SelectionView>
{
    Context context;
    private DataManager dataManager;
    private final ApiService2 apiService;
    @Inject ApiHeaders mApiHeaders;

    /**
     * Read from DataManager on every call, so isHoliday checks against the currently stored
     * holiday calendar.
     */
    private RealmList<HolidayCalendar> getHolidays(){
        return dataManager.getHolidayCalendar();
    }

    /**
     * Holds the current status request so a later loadCalendarData call can release it before
     * starting another.
     */
    private Subscription subscription;

    @Inject
    public CalendarPresenter(Context context, DataManager dataManager, ApiService2 apiService) {
        this.dataManager = dataManager;
        this.apiService = apiService;
        this.context=context;
    }

    public void bindView(SelectionView view) {
        super.attachView(view);
    }



    public void loadCalendarData() {
        try {
            // Releases the previous request's subscription before the field is reassigned below.
            Closeables.closeQuietly(subscription);
            getAttachedView().showLoading();
            Map<String, String> map = mApiHeaders.getUserHeaders();

            // The request runs on the IO scheduler and the callbacks run on the Android main
            // thread, which is why the observer can call the view directly.
            subscription = apiService.getAttendanceStatus(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<JsonObject>>() {
                        @Override
                        public void onCompleted() {
                            Timber.d("Completed successfully");
                            // onNext catches its own exceptions, so onCompleted still follows a
                            // parse failure and hides the loader.
                            getAttachedView().hideLoading();
                        }

                        @Override
                        public void onNext(Response<JsonObject> apiResponse) {
                            try {
                                Timber.i("Next event trigger");
                                // If the "data", "leave_approval" or "missing_out_correction" key
                                // is missing, this throws, both saves are skipped and the error
                                // is passed to the view instead of calling onDone.
                                JSONObject dataJsonObject = JsonConverter.toOrgJson(apiResponse.body());
                                JSONObject responseObject = dataJsonObject.getJSONObject("data");

                                JSONArray leave_array= responseObject.getJSONArray("leave_approval");
                                JSONArray missing_out= responseObject.getJSONArray("missing_out_correction");
                                Timber.d("leave_array  "+leave_array);
                                Timber.d("missing_out  "+missing_out);

                                // Each save runs only for a non-empty array; when both arrays are
                                // empty nothing is written and onDone still runs.
                                if (leave_array.length()!=0)
                                    dataManager.updateAttendStatus(leave_array);

                                if (missing_out.length()!=0)
                                    dataManager.saveJsonArrayAlt(missing_out);

                                // This runs only when the parsing above succeeded.
                                getAttachedView().onDone();
                            } catch (Exception e) {
                                e.printStackTrace();
                                getAttachedView().handleRetrofitError(e);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            getAttachedView().hideLoading();
                            getAttachedView().handleRetrofitError(e);
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Chooses between opening geo-attendance and showing the holiday, already-marked or
     * max-attendance text, based on today's stored records. With no record today, a holiday shows
     * the holiday message and any other day opens attendance. With records, the first record's
     * status decides. Active shows the already-marked message, hold shows the holiday text, and
     * pending compares the allowed maximum with the record count. Any other status falls back to
     * the holiday check. Example: a maximum of 3 with two pending records opens attendance; a
     * maximum of 2 with two records shows the limit info.
     */
    public void checkAttendanceStatus(){
        try{

            int max_attendance_allowed=getMaxAttendanceAllowed();

            String current_date= DateUtils.getStartOfTodayGmt();
            Timber.d("getAttendanceStatus current_date  "+current_date);

            RealmResults<GeoAttendanceMarked> markedAttendanceList=dataManager.getGeoAttendanceByKey(current_date);

            Timber.d("getAttendanceStatus markedAttendanceList size "+markedAttendanceList.size());
            Timber.d("getAttendanceStatus markedAttendanceList "+markedAttendanceList);



            if (markedAttendanceList.size()==0){

                if (isHoliday(current_date)){
                    getAttachedView().showMessage(context.getResources().getString(R.string.text_attendance_holiday_error));
                }
                else {
                    getAttachedView().openGeoAttendance();
                }
            }

            else {

                // Only the first record's status is read; the order of the results comes from
                // getGeoAttendanceByKey.
                String attend_status=markedAttendanceList.get(0).getAttend_status();
                Timber.d("getAttendanceStatus attend_status  "+attend_status);

                if (attend_status.equalsIgnoreCase(AppConstants.statusActive)){
                    getAttachedView().showMessage(context.getResources().getString(R.string.text_attendance_marked_error));
                }
                else if (attend_status.equalsIgnoreCase(AppConstants.statusHold)){
                    getAttachedView().showMessage(context.getResources().getString(R.string.text_attendance_holiday_error));
                }
                else if (attend_status.equalsIgnoreCase(AppConstants.statusPending)) {

                    // A maximum of 0 ends the method with no view call at all;
                    // getMaxAttendanceAllowed also returns 0 for a blank or unparsable setting.
                    if (max_attendance_allowed==0){
                        return;
                    }

                    Timber.d("getAttendanceStatus max_attendance_allowed  "+max_attendance_allowed);

                    if (max_attendance_allowed > markedAttendanceList.size()){
                        getAttachedView().openGeoAttendance();
                    }
                    else {

                        Timber.d("getAttendanceStatus else error   "+max_attendance_allowed);

                        getAttachedView().showInfo(context.getResources().getString(R.string.text_max_attendance_allowed_error));
                    }


                }
                else {

                    if (isHoliday(current_date)){
                        getAttachedView().showMessage(context.getResources().getString(R.string.text_attendance_holiday_error));
                    }
                    else {
                        getAttachedView().openGeoAttendance();
                    }

                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Returns the stored limit as an int, or 0 when it is null, blank or not a number. For
     * example, "4" gives 4, "" gives 0, and "four" throws inside the try and leaves 0.
     */
    public int getMaxAttendanceAllowed(){
        int maxAttendanceAllowed= 0;
        try {
            String max_attendance = dataManager.getMaxAttendanceAllowed();
            if (max_attendance==null || max_attendance.trim().length()==0) return maxAttendanceAllowed;

            maxAttendanceAllowed=Integer.parseInt(max_attendance);
        }catch (Exception e){
            e.printStackTrace();
        }
        return maxAttendanceAllowed;
    }

    /**
     * Delegates to HolidayChecker with the current stored holiday list; any exception is printed
     * and the date is treated as not a holiday.
     */
    public boolean isHoliday(String date){
        boolean isHoliday=false;
        try {
            isHoliday=HolidayChecker.isHoliday(date,getHolidays());
        }catch (Exception e){
            e.printStackTrace();
        }
        return isHoliday;
    }
}
