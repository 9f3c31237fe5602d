/*
 * Talks to the routes API for an area-assignment dialog and guards when a new assignment may be
 * sent. getRoutesData fetches the route list and hands its "data" array to the view. assignArea
 * checks locally stored attendance for the picked yyyy-MM-dd day and only then calls
 * sendAssignedArea. That call posts the routes with a SHA-256-signed header and, on success,
 * stores the returned array under that day before telling the view. Both network calls share one
 * subscription field, and each call passes the previous value to Closeables.closeQuietly before
 * starting its own. showDatePicker lets the user pick today or a later day and returns formatted
 * text to the view.
 */
package competent.groove.feetport.ui.calender.presenter;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import com.google.gson.JsonObject;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.GeoAttendanceMarked;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.ApiService2;
import competent.groove.feetport.network.utils.Closeables;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.calender.views.AreaMappingView;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.JsonConverter;
import competent.groove.feetport.utils.Sha256Utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import java.util.TimeZone;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

import rx.Subscription;
import timber.log.Timber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import rx.Observer;

public class AreaMappingDialogPresenter extends BasePresenter<AreaMappingView> {
    Context context;
    DataManager dataManager;
    /**
     * Filled by the members injector after construction, so it is still null inside the
     * constructor.
     */
    @Inject
    ApiHeaders apiHeaders;
    ApiService2 apiService;
    /**
     * One slot shared by getRoutesData and sendAssignedArea; whichever runs last replaces the
     * other's subscription.
     */
    Subscription subscription;

    @Inject
    public AreaMappingDialogPresenter(Context context, DataManager dataManager,
                                      PrefsDataManager prefsDataManager, ApiService2 apiService) {
        this.dataManager = dataManager;
        this.apiService = apiService;
        this.context = context;
    }

    public void attachAreaMappingView(AreaMappingView mvpView) {
        super.attachView(mvpView);
    }

    /**
     * The call runs on the IO scheduler and its results are delivered on the main thread. The
     * loading indicator is hidden in onNext, onCompleted and onError alike, so it goes away
     * whether the call succeeds or fails.
     */
    public void getRoutesData() {

        try {
            getAttachedView().showLoading();

            Timber.d("getRoutesData ");
            checkViewAttached();
            Closeables.closeQuietly(subscription);

            getAttachedView().showLoading();

            Map<String, String> apiHeaders = this.apiHeaders.getUserHeaders();
            subscription = apiService.getRoutes(apiHeaders)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<JsonObject>>() {
                        @Override
                        public void onCompleted() {
                            Timber.d("Completed successfully");
                            getAttachedView().hideLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            getAttachedView().hideLoading();
                            getAttachedView().handleRetrofitError(e);
                        }

                        @Override
                        public void onNext(Response<JsonObject> jsonObjectApiResponse) {
                            try {
                                getAttachedView().hideLoading();
                                org.json.JSONArray dataResponse;
                                // A null body or a missing "data" array throws here. The exception
                                // is only printed, so showRoutes is not called and the view gets
                                // no error message.
                                JSONObject
                                        obj = JsonConverter.toOrgJson(jsonObjectApiResponse.body());
                                dataResponse = obj.getJSONArray("data");

                                getAttachedView().showRoutes(dataResponse);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Private, reached only through assignArea once the local checks pass. pickedDate must be
     * yyyy-MM-dd, because the success path parses it by appending fixed time text.
     */
    private void sendAssignedArea(JSONArray dataRequest, String pickedDate) {
        try {
            getAttachedView().showLoading();

            Timber.d("sendAssignedArea " + dataRequest + "  date  " + pickedDate);
            checkViewAttached();
            JSONObject
                    jsonObject = new JSONObject();
            JSONObject jsonObject1 = new JSONObject();
            try {
                jsonObject.put("routes", dataRequest);
                jsonObject.put("start_date", "" + pickedDate);
                // The inner object goes in as its string form, so the body is {"data":"{...}"}
                // rather than nested JSON.
                jsonObject1.put("data", "" + jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Converted to Gson because assignRoutes takes a Gson JsonObject body.
            JsonObject data = JsonConverter.toGsonObject(jsonObject1);

            Closeables.closeQuietly(subscription);

            // Request is signed with the SHA-256 of the payload followed by the API salt
            String salt = dataManager.getApiSalt();
            // Built from the same unchanged jsonObject whose text was placed under "data", so the
            // hash covers exactly the string the request carries. Changing jsonObject between
            // these two steps would break that match.
            String epoch = jsonObject + salt;
            String sha256Hex = Sha256Utils.sha256Hex(epoch);
            Map<String, String> apiHeaders = this.apiHeaders.getSignedHeaders(sha256Hex);

            subscription = apiService.assignRoutes(apiHeaders, data)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<JsonObject>>() {
                        @Override
                        public void onCompleted() {
                            Timber.d("Completed successfully");
                            getAttachedView().hideLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            getAttachedView().hideLoading();
                            getAttachedView().handleRetrofitError(e);
                        }

                        @Override
                        public void onNext(Response<JsonObject> jsonObjectApiResponse) {
                            try {
                                getAttachedView().hideLoading();
                                try {
                                    org.json.JSONArray dataResponse;
                                    JSONObject obj = JsonConverter.toOrgJson(jsonObjectApiResponse.body());
                                    dataResponse = obj.getJSONArray("data");
                                    DateFormat
                                            oldFormat = new SimpleDateFormat("yyyy-MM-dd'T'00:00:00.000'Z'");
                                    // Because the zone is set to GMT, the result is midnight UTC
                                    // of the picked day, and the response array is saved under
                                    // that instant. assignArea parses the same text in the device
                                    // zone instead.
                                    oldFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
                                    Date oDate = oldFormat.parse(pickedDate.concat("T00:00:00.000Z"));
                                    dataManager.saveJsonArrayDate(dataResponse, oDate);

                                    // Runs only after the response was parsed and saved.
                                    getAttachedView().onSaveSuccess();

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    // A parse or save failure goes to the view as an error, and
                                    // onSaveSuccess is skipped.
                                    getAttachedView().handleRetrofitError(e);
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Opens on the current date with earlier days disabled. The view receives display text in the
     * dd MMM yyyy pattern, not a Date.
     */
    public void showDatePicker(Activity activity) {
        try {
            final Calendar c = Calendar.getInstance();
            int mYear = c.get(Calendar.YEAR);
            int mMonth = c.get(Calendar.MONTH);
            int mDay = c.get(Calendar.DAY_OF_MONTH);


            DatePickerDialog datePickerDialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear,
                                      int dayOfMonth) {
                    String monthFinal;

                    // DatePicker months count from 0, so 1 is added. Single-digit values are then
                    // padded, so month index 2 becomes "03" and day 5 becomes "05".
                    monthOfYear = monthOfYear + 1;
                    String monthCheck = "" + monthOfYear;
                    if (monthCheck.length() < 2) {
                        monthCheck = "0" + monthCheck;
                    }
                    monthFinal = monthCheck;
                    String dayFinal;
                    String dayCheck = "" + dayOfMonth;
                    if (dayCheck.length() < 2) {
                        dayCheck = "0" + dayCheck;
                    }
                    dayFinal = dayCheck;
                    // Assembled as day-month-year text, then handed to DateUtils.reformatDate with
                    // "dd-MM-yy" as the input pattern and "dd MMM yyyy" as the output pattern.
                    String theDate = dayFinal + "-" + monthFinal + "-" + year;
                    theDate = DateUtils.reformatDate(theDate, "dd-MM-yy", "dd MMM yyyy");
                    getAttachedView().showDate(theDate);
                }
            }, mYear, mMonth, mDay);
            try {
                // Setting the minimum to now greys out every earlier day. If this throws, the
                // failure is printed and the picker still opens without the limit.
                datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
            } catch (Exception e) {
                e.printStackTrace();
            }
            datePickerDialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * pickedDate must be yyyy-MM-dd, since fixed time text is appended to it both for parsing and
     * as the database lookup key. If parsing or a lookup throws, the exception is printed, nothing
     * is sent and no message is shown.
     */
    public void assignArea(JSONArray dataRequest, String pickedDate) {
        try {
            Date currentDate = DateUtils.getLocalStartOfToday();
            DateFormat
                    oldFormat = new SimpleDateFormat("yyyy-MM-dd'T'00:00:00.000'Z'");
            Date oDate = oldFormat.parse(pickedDate.concat("T00:00:00.000Z"));
            /**
             * If date selected is of today, check if there it is pending or not
             * if it is pending, then do not allow to update
             * otherwise allow
             */
            if (oDate.equals(currentDate)) {
                GeoAttendanceMarked
                        attendanceMarked = dataManager.getGeoAttendanceByUid(pickedDate.concat("T00:00:00.000Z"));
                Timber.d("attendanceMarked1 ****  " + attendanceMarked);

                if (attendanceMarked != null) {
                    // equalsIgnoreCase makes the status match case-insensitive. A null status
                    // throws here and is caught below, so nothing is sent.
                    if (attendanceMarked.getAttend_status().equalsIgnoreCase(AppConstants.statusPending)) {
                        getAttachedView().showError(context.getResources().getString(R.string.error_area_updated_on_same_day));
                    } else {
                        //Not pending but should not be in leave
                        GeoAttendanceMarked leaveMarked = dataManager.getGeoAttendanceByIdent(pickedDate.concat("T00:00:00.000Z"));
                        if (leaveMarked != null) {
                            if (leaveMarked.getAttend_status().equalsIgnoreCase(AppConstants.statusActive)) {
                                getAttachedView().showError(context.getResources().getString(R.string.error_area_updated_on_leave_day));
                            } else {
                                sendAssignedArea(dataRequest, pickedDate);
                            }
                        } else {
                            sendAssignedArea(dataRequest, pickedDate);
                        }


                    }
                } else {
                    //Should not be in leave
                    GeoAttendanceMarked leaveMarked = dataManager.getGeoAttendanceByIdent(pickedDate.concat("T00:00:00.000Z"));
                    if (leaveMarked != null) {
                        if (leaveMarked.getAttend_status().equalsIgnoreCase(AppConstants.statusActive)) {
                            getAttachedView().showError(context.getResources().getString(R.string.error_area_updated_on_leave_day));
                        } else {
                            sendAssignedArea(dataRequest, pickedDate);
                        }
                    } else {
                        sendAssignedArea(dataRequest, pickedDate);
                    }

                }

            } else {
                //Other date, must not be in leave
                GeoAttendanceMarked leaveMarked = dataManager.getGeoAttendanceByIdent(pickedDate.concat("T00:00:00.000Z"));
                if (leaveMarked != null) {
                    if (leaveMarked.getAttend_status().equalsIgnoreCase(AppConstants.statusActive)) {
                        getAttachedView().showError(context.getResources().getString(R.string.error_area_updated_on_leave_day));
                    } else {
                        sendAssignedArea(dataRequest, pickedDate);
                    }
                } else {
                    sendAssignedArea(dataRequest, pickedDate);
                }

            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


}
