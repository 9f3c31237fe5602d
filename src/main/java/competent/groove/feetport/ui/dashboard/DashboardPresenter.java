/*
 * Presenter for the dashboard screen. It pulls setup data from the server in a long chain of Rx
 * requests, stores each response through DataManager, and turns stored company, user and
 * attendance data into calls on the attached DashboardView. Each fetch step closes the shared
 * subscription, sends one request on the io scheduler, and in onNext saves the body and starts the
 * next step, often picking it by a company feature flag. No onError handler starts a further step.
 * A second, shorter chain begins at sendAppVersion, and profile pictures upload on an AsyncTask
 * through the storage backend the company names.
 */
package competent.groove.feetport.ui.dashboard;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonObject;

import competent.groove.feetport.R;
import competent.groove.feetport.check_version.CheckVersionReceiver;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.AssignedQuizTopics;
import competent.groove.feetport.data.db.model.CheckVersionData;
import competent.groove.feetport.data.db.model.ColllectionMetaData;
import competent.groove.feetport.data.db.model.Company;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.GeoAttendanceMarked;
import competent.groove.feetport.data.db.model.HolidayCalendar;
import competent.groove.feetport.data.db.model.LoginUser;
import competent.groove.feetport.data.db.model.TaxDetails;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.ApiService2;
import competent.groove.feetport.network.awsrequest.AwsRequestApi;
import competent.groove.feetport.network.azureRequest.AzureRequestApi;
import competent.groove.feetport.network.minio.MinioFileUploading;
import competent.groove.feetport.network.uploadprofilepic.UploadCallback;
import competent.groove.feetport.network.uploadprofilepic.UploadProfilePic;
import competent.groove.feetport.network.utils.Closeables;
import competent.groove.feetport.smartlocation.alarmManager.LocationDailyReceiver;
import competent.groove.feetport.smartlocation.alarmManager.LocationReciever;
import competent.groove.feetport.syncManager.service.SyncQueueManagerService;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.calender.HolidayChecker;
import competent.groove.feetport.ui.dashboard.model.FreshChatModel;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.ui.dynamicform.presenter.RolesPermissions;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.AppUtils;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.DeviceUtils;
import competent.groove.feetport.utils.JsonConverter;
import competent.groove.feetport.utils.Sha256Utils;
import competent.groove.feetport.weather.reciever.WeatherReciever;

import io.realm.RealmList;
import io.realm.RealmResults;

import java.net.HttpURLConnection;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import timber.log.Timber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import rx.Observer;
import retrofit2.Response;

/**
 * Only populateUserDetails checks isViewAttached before it uses the view. Every other method and
 * callback calls getAttachedView() directly, so a view must be attached through
 * attachDashboardView before any of them runs or any response arrives.
 */
public class DashboardPresenter extends BasePresenter<DashboardView> {
    @Inject
    AwsRequestApi awsRequestApi;
    /**
     * Uploader ImageUploadTask uses when the company file-storage protocol is azure-blob.
     */
    @Inject
    AzureRequestApi azureRequestApi;
    /**
     * Used only by fetchFormsMetaData, which drops non-priority forms right after new form
     * metadata is saved.
     */
    @Inject
    FormData formData;
    /**
     * Builds request headers. getBaseHeaders serves the plain GET-style calls; getSignedHeaders
     * takes the SHA-256 hex of the request JSON text plus the API salt, for calls that send a
     * body.
     */
    @Inject
    ApiHeaders mApiHeaders;
    /**
     * The three fields below carry the arguments of uploadProfileImage into ImageUploadTask. Each
     * task copies them when it is created, so a later call does not change a task already running.
     */
    String profilePicName = "";
    String profilePicPath = "";
    String uploadSuffix = "";
    /**
     * Copied into each ImageUploadTask when it is created, together with the picture name and
     * path, and passed to showNotification with both the success text and the failure text.
     */
    boolean showMessageFlag = false;
    /**
     * Uploader ImageUploadTask uses when the company file-storage protocol is minio.
     */
    @Inject
    MinioFileUploading minioFileUploading;
    /**
     * Source of the kiosk-mode flag that isKioskEnabled reports.
     */
    @Inject
    RolesPermissions rolesPermissions;
    /**
     * Second step of a profile-picture upload. Once the storage upload reports completion,
     * ImageUploadTask calls it with the picture name, and its callback updates the stored
     * attachment path and the view.
     */
    @Inject
    UploadProfilePic uploadProfilePic;
    /**
     * Local store that every fetch step writes into and that the feature-flag checks read company
     * and user data from.
     */
    private DataManager dataManager;
    /**
     * Preference store that holds the recorded app version (under the team-name key), the last
     * archive date (under the project-id key) and the attendance status (under the secondary-email
     * key).
     */
    private PrefsDataManager prefsDataManager;
    /**
     * Retrofit service that returns the Rx Observables for every server call in this presenter.
     */
    private ApiService2 apiService;
    /**
     * Handle for the single request in flight. Each step closes it quietly before it assigns a new
     * one, and the next step is started from inside the previous step's onNext, so at most one
     * chain request stays subscribed through this field.
     */
    private Subscription subscription;
    /**
     * Set by populateUserDetails from the login user and read by checkLogoutTime. Until
     * populateUserDetails runs, both fields hold empty strings, so the sign-out time check would
     * append only a space to today's date.
     */
    private String shiftStartTime = "";
    private String shiftEndTime = "";

    /**
     * Context passed to the constructor and kept for the presenter's lifetime. It is used for
     * version lookups, the alarm, receiver toggles, string resources and starting the sync
     * service.
     */
    private Context appContext;

    @Inject
    public DashboardPresenter(Context context, DataManager dataManager, PrefsDataManager prefsDataManager, ApiService2 apiService) {
        this.dataManager = dataManager;
        this.prefsDataManager = prefsDataManager;
        this.apiService = apiService;
        this.appContext = context;
    }

    /**
     * Used by onSignOutClicked when sign-out is allowed outside the shift. Sign-out is allowed
     * only when the current time is after today's shift end or before today's shift start; inside
     * the shift the view gets the not-allowed text.
     */
    private void checkLogoutTime() {
        try {

            // Both bounds are today's date joined to the shift clock time, so they describe today
            // only. For a shift from nine to six, 19:30 is after the end bound, so sign-out is
            // allowed, while 12:00 lies between the bounds and is refused.
            String in_time = DateUtils.getTodayDateString().concat(" ").concat(shiftStartTime);
            String out_time = DateUtils.getTodayDateString().concat(" ").concat(shiftEndTime);

            Timber.d("allowOutside logout in_time " + in_time + " out_time " + out_time);

            Date current_time = DateUtils.getNowDate();
            Date date_in = DateUtils.parseDateTimeLabel(in_time);
            Date date_out = DateUtils.parseDateTimeLabel(out_time);
            Timber.d("allowOutside outtime " + date_out + " inTime " + date_in + " current_time " + current_time);

            // The after-end and before-start branches show the same alert, so the only refused
            // case is a time strictly between the two bounds. A time exactly equal to a bound is
            // neither after nor before it, so it is refused as well.
            if (current_time.after(date_out)) {
                Timber.d("allowOutside logout allowed");
                getAttachedView().showProgress(R.string.text_logout_alert);
            } else if (current_time.before(date_in)) {
                Timber.d("allowOutside in logout allowed");
                getAttachedView().showProgress(R.string.text_logout_alert);
            } else {
                getAttachedView().showRemaining(R.string.text_logout_not_allowed);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holiday list that isHolidayDate hands to HolidayChecker.
     */
    private RealmList<HolidayCalendar> getHolidayCalendars() {
        return dataManager.getHolidayCalendar();
    }

    /**
     * Returns the stored per-day attendance limit as an int, with 0 for null, blank or unparseable
     * text. For example, "3" gives 3 and "  " gives 0. "3 " also gives 0: trim is used only for
     * the blank check, so parseInt sees the trailing space, throws, and the catch keeps 0.
     */
    public int getMaxAttendance() {
        int max_attendance_allowed = 0;
        try {
            String _marked_attendance_allowed = dataManager.getMaxAttendanceAllowed();
            if (_marked_attendance_allowed != null) {
                if (_marked_attendance_allowed.trim().length() != 0) {
                    max_attendance_allowed = Integer.parseInt(_marked_attendance_allowed);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return max_attendance_allowed;
    }

    /**
     * First step of the full setup chain. The chain runs forms, dynamic menu, workflows, file
     * modules, collection metadata, optional quiz topics, role permissions, meetings, quiz user
     * data, attempted quiz, optional conveyance and claims, tax, dashboards, optional targets,
     * attendance summary, optional attendance details and areas, assigned collections, optional
     * reminders, and ends at beat plan with the setup-complete message.
     */
    public void fetchFormsMetaData() {
        Timber.d("getMetaData");
        Closeables.closeQuietly(subscription);
        // The second argument to getAssignedFormsMeta is an empty string here.
        Map<String, String> qMap = mApiHeaders.getBaseHeaders();
        subscription = apiService.getAssignedFormsMeta(qMap, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<FormsMetaData>>() {
                    @Override
                    public void onCompleted() {

                        Timber.d("getDummyData onCompleted ");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d("getDummyData error " + e);
                        getAttachedView().handleRetrofitError(e);

                    }

                    @Override
                    public void onNext(List<FormsMetaData> formsMetaDatas) {
                        Timber.d("getDummyData onNextinserted " );
                        // Records the installed version name under the team-name preference.
                        // checkAppVersionChanged later compares this against the installed
                        // version, so a successful forms fetch marks the current version as seen.
                        // A failure here is swallowed and the save below still runs.
                        try {
                            String app_version = DeviceUtils.getVersionName(appContext);
                            prefsDataManager.setTeamName(app_version);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Metadata is saved first, then non-priority forms are deleted. Reversing
                        // the order would delete against the old form set before the new list is
                        // stored.
                        dataManager.saveFormsMetaDataAndClear(formsMetaDatas);
                        try {
                            formData.deleteNonPriorityForms();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Called outside both try blocks, so the chain goes on even when saving or
                        // cleanup threw.
                        fetchDynamicMenu();
                    }
                });
    }

    /**
     * Chain step reached only when area mapping is on. It saves the geo-fencing areas and
     * continues to the assigned-collection step.
     */
    public void fetchFencingArea() {
        Timber.d("getMyFencingAreaData");
        Closeables.closeQuietly(subscription);
        Map<String, String> qMap = mApiHeaders.getBaseHeaders();
        subscription = apiService.listMyAreas(qMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<JsonObject>>() {

                    @Override
                    public void onNext(Response<JsonObject> response) {
                        try {
                            // A 204 No Content reply saves nothing, but the chain still continues.
                            if (response.code() != HttpURLConnection.HTTP_NO_CONTENT) {
                                JSONObject jResponse = JsonConverter.toOrgJson(response.body());
                                // getJSONArray needs "data" to be a JSON array. A missing key or
                                // any other type throws, nothing is saved, and the catch lets the
                                // chain go on.
                                JSONArray jArray = jResponse.getJSONArray("data");
                                dataManager.saveGeoFencingAreas(jArray);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        fetchAssignedCollectionMeta();
                    }

                    @Override
                    public void onError(Throwable e) {
                        getAttachedView().handleRetrofitError(e);
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    public String buildFileUrl(String picName) {
        try {
            String file_url_variable = "";
            if (dataManager.getCompany().getFs_protocol().equalsIgnoreCase("minio")) {
                file_url_variable = dataManager.getCompany().getFs_domain() + "/"
                        + dataManager.getCompany().getFs_bucket() +
                        "/v2/" + prefsDataManager.getServerUrl() + "/dp/" + dataManager.getLoginUserId() + "/" + picName;
            } else if (dataManager.getCompany().getFs_protocol().equalsIgnoreCase("s3")) {
                file_url_variable = "https://" + dataManager.getCompany().getFs_bucket() +
                        ".s3.amazonaws.com" +
                        "/v2/" + prefsDataManager.getServerUrl() + "/dp/" + dataManager.getLoginUserId() + "/" + picName;

            }

            return file_url_variable;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Quiz-topics step, reached only when the quiz flag is on. It saves the assigned topics and
     * goes on to role permissions, the same step the quiz-off branch jumps to.
     */
    public void fetchQuizTopics() {
        Timber.d("getQuizTopics");
        Closeables.closeQuietly(subscription);
        Map<String, String> qMap = mApiHeaders.getBaseHeaders();
        subscription = apiService.getAssignedTopics(qMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<AssignedQuizTopics>>() {
                    @Override
                    public void onCompleted() {

                        Timber.d("getQuizTopics onCompleted ");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d("getQuizTopics error " + e);
                        getAttachedView().handleRetrofitError(e);

                    }

                    @Override
                    public void onNext(List<AssignedQuizTopics> topicsMetaDatas) {
                        Timber.d("getQuizTopics onNextinserted " );
                        try {
                            dataManager.saveAssignedQuizTopics(topicsMetaDatas);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Runs even if saving threw, so a bad topics list does not stop the chain.
                        fetchRolePermissions();
                    }
                });
    }

    /**
     * Reminders step, reached only when reminders are enabled. It stores the reminder list and
     * then moves on to the beat-plan step, which ends the chain.
     */
    public void fetchReminders() {
        try {
            Closeables.closeQuietly(subscription);
            Map<String, String> qMap = mApiHeaders.getBaseHeaders();
            subscription = apiService.getReminders(qMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<JsonObject>>() {
                        @Override
                        public void onError(Throwable e) {
                            getAttachedView().handleRetrofitError(e);
                        }

                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onNext(Response<JsonObject> response) {
                            try {
                                getAttachedView().hideLoading();
                                // A 204 reply shows the no-content error on the view but still
                                // falls through to fetchBeatPlanMeta, so setup completes anyway.
                                if (response.code() == HttpURLConnection.HTTP_NO_CONTENT) {
                                    getAttachedView().showError(R.string.error_no_content);
                                } else {
                                    JSONObject jResponse = JsonConverter.toOrgJson(response.body());
                                    Timber.d("getRemindersData " + jResponse);
                                    // "data" is read as text and then parsed into a JSONArray, so
                                    // the value must be an array or a string holding array JSON.
                                    // An object or a missing key throws, and the catch skips the
                                    // insert.
                                    JSONArray jArray = new JSONArray(jResponse.getString("data"));
                                    dataManager.insertReminders(jArray);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            fetchBeatPlanMeta();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Role-permission step of the setup chain. It saves the "data" array and the "wf_permission"
     * array, then continues to scheduled meetings.
     */
    public void fetchRolePermissions() {
        Timber.d("getRolePermissions");
        Closeables.closeQuietly(subscription);
        Map<String, String> qMap = mApiHeaders.getBaseHeaders();
        subscription = apiService.getRole(qMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<JsonObject>>() {
                    @Override
                    public void onCompleted() {

                        Timber.d("getRolePermissions onCompleted ");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d("getRolePermissions error " + e);
                        getAttachedView().handleRetrofitError(e);

                    }

                    @Override
                    public void onNext(Response<JsonObject> response) {
                        Timber.d("getRolePermissions onNextinserted " );
                        try {
                            JSONArray jArray;
                            // On 204 neither store is written, so any permissions already stored
                            // are kept.
                            if (response.code() == HttpURLConnection.HTTP_NO_CONTENT) {
                                jArray = new JSONArray();
                            } else {

                                JSONObject jResponse = JsonConverter.toOrgJson(response.body());
                                jArray = new JSONArray(jResponse.getString("data"));
                                dataManager.saveJsonArrayGeo(jArray);

                                // Saved after "data". If "wf_permission" is missing or not array
                                // text, "data" is already stored, the status save is skipped, and
                                // the chain still moves on.
                                JSONArray jArrayStatus = new JSONArray(jResponse.getString("wf_permission"));
                                dataManager.saveJsonArrayStatus(jArrayStatus);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        fetchScheduledMeetings();
                    }
                });
    }


    /**
     * Same parsing and saving as fetchRolePermissions, but part of the chain that starts at
     * sendAppVersion. It passes app_version through to fetchUserProfile instead of going to
     * meetings.
     */
    public void fetchRolePermissionsForUser(String app_version) {
        Timber.d("getRolePermissions");
        Closeables.closeQuietly(subscription);
        Map<String, String> qMap = mApiHeaders.getBaseHeaders();
        subscription = apiService.getRole(qMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<JsonObject>>() {
                    @Override
                    public void onCompleted() {

                        Timber.d("getRolePermissions onCompleted ");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d("getRolePermissions error " + e);
                        getAttachedView().handleRetrofitError(e);
                    }

                    @Override
                    public void onNext(Response<JsonObject> response) {
                        Timber.d("getRolePermissions onNextinserted " );
                        try {
                            JSONArray jArray;
                            if (response.code() == HttpURLConnection.HTTP_NO_CONTENT) {
                                jArray = new JSONArray();
                            } else {

                                JSONObject jResponse = JsonConverter.toOrgJson(response.body());
                                jArray = new JSONArray(jResponse.getString("data"));
                                dataManager.saveJsonArrayGeo(jArray);

                                JSONArray jArrayStatus = new JSONArray(jResponse.getString("wf_permission"));
                                dataManager.saveJsonArrayStatus(jArrayStatus);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        fetchUserProfile(app_version);
                    }
                });
    }

    /**
     * Meetings step. Before the insert, each meeting item gets two top-level keys copied from its
     * nested objects, and the chain then goes on to the quiz user-data step.
     */
    public void fetchScheduledMeetings() {
        Timber.d("getScheduledMeetings");
        Closeables.closeQuietly(subscription);
        Map<String, String> qMap = mApiHeaders.getBaseHeaders();
        subscription = apiService.getMyMeetings(qMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<JsonObject>>() {
                    @Override
                    public void onCompleted() {

                        Timber.d("getScheduledMeetings onCompleted ");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d("getScheduledMeetings error " + e);
                        getAttachedView().handleRetrofitError(e);

                    }

                    @Override
                    public void onNext(Response<JsonObject> response) {
                        Timber.d("getScheduledMeetings onNextinserted " );
                        try {
                            JSONArray jArray;
                            if (response.code() == HttpURLConnection.HTTP_NO_CONTENT) {
                                jArray = new JSONArray();
                            } else {

                                JSONObject jResponse = JsonConverter.toOrgJson(response.body());
                                jArray = new JSONArray(jResponse.getString("data"));
                                // For an item whose m_meeting_data has collection_unq_id "c9" and
                                // whose collection has col_id "7", the item gains
                                // collection_unq_id "c9" and col_id "7". optString gives "" for an
                                // absent key, but a missing nested object makes getJSONObject
                                // throw, and then no meeting in the reply is inserted.
                                for (int i = 0; i < jArray.length(); i++) {
                                    JSONObject dataObject = jArray.getJSONObject(i);
                                    JSONObject meetingData = dataObject.getJSONObject("m_meeting_data");
                                    JSONObject collection = dataObject.getJSONObject("collection");
                                    dataObject.put("collection_unq_id", meetingData.optString("collection_unq_id"));
                                    dataObject.put("col_id", collection.optString("col_id"));
                                }
                                dataManager.insertScheduleMeetings(jArray);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        fetchTopicsUserData();
                    }
                });
    }

    /**
     * Claims step, reached only when claim management is on. It flattens every trip's "claims"
     * array into one array, saves it, and imports the trips only if that save succeeds. Tax
     * details follow in every case.
     */
    public void fetchSubmittedClaims() {
        Timber.d("getSubmittedClaims");
        Closeables.closeQuietly(subscription);
        Map<String, String> qMap = mApiHeaders.getBaseHeaders();
        subscription = apiService.listClaims(qMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<JsonObject>>() {
                    @Override
                    public void onError(Throwable e) {
                        getAttachedView().handleRetrofitError(e);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(Response<JsonObject> response) {
                        try {
                            if (response.code() != HttpURLConnection.HTTP_NO_CONTENT) {
                                try {
                                    JSONObject jResponse = JsonConverter.toOrgJson(response.body());
                                    JSONArray jArray = new JSONArray(jResponse.getString("data"));
                                    JSONArray claims_array = new JSONArray();
                                    for (int i = 0; i < jArray.length(); i++) {
                                        // Walks every claim of every trip in order. Two trips with
                                        // two and one claims give a three-element claims_array. A
                                        // trip without a "claims" array throws, and nothing from
                                        // the reply is saved.
                                        for (int j = 0; j < jArray.getJSONObject(i).getJSONArray("claims").length(); j++) {
                                            claims_array.put(jArray.getJSONObject(i).getJSONArray("claims").get(j));
                                        }
                                    }
                                    Timber.d("claims_array  " + claims_array);

                                    // importClaimTrips runs only when saveClaimsArray returns
                                    // true, so trips are never imported without their claims
                                    // having been stored.
                                    if (dataManager.saveClaimsArray(claims_array)) {
                                        dataManager.importClaimTrips(jArray);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        fetchTaxDetails();
                    }
                });
    }

    /**
     * Attendance-summary step. It stores the tap-target reply and then picks the next step:
     * attendance details when geo attendance is on, else fencing areas when area mapping is on,
     * else assigned collections directly.
     */
    public void fetchAttendanceSummary() {
        Timber.d("getAttendanceData");
        Closeables.closeQuietly(subscription);
        Map<String, String> qMap = mApiHeaders.getBaseHeaders();
        subscription = apiService.getTapTargets(qMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<JsonObject>>() {
                    @Override
                    public void onError(Throwable e) {
                        getAttachedView().handleRetrofitError(e);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(Response<JsonObject> response) {
                        try {
                            if (response.code() != HttpURLConnection.HTTP_NO_CONTENT) {
                                JsonObject jResponse = response.body();
                                Timber.d("on next response jsonObject  " + jResponse);
                                dataManager.insertTapTargets(jResponse);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Both later branches still end at fetchAssignedCollectionMeta, because
                        // fetchAttendanceDetails and fetchFencingArea each lead there.
                        if (isGeoAttendanceEnabled()) {
                            fetchAttendanceDetails();
                        } else if (isAreaMappingEnabled()) {
                            fetchFencingArea();
                        } else {
                            fetchAssignedCollectionMeta();
                        }
                    }
                });
    }

    /**
     * Target step, reached only when targets are enabled. It imports the reply via
     * importWeatherJson and then moves on to the attendance summary, the same step the targets-off
     * branch uses.
     */
    public void fetchAssignedAnalytics() {
        try {
            Timber.d("getAssignedAnalytics");
            Closeables.closeQuietly(subscription);
            Map<String, String> qMap = mApiHeaders.getBaseHeaders();
            subscription = apiService.listAssignedTargets(qMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<JsonObject>>() {
                        @Override
                        public void onError(Throwable e) {
                            getAttachedView().handleRetrofitError(e);
                        }

                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onNext(Response<JsonObject> response) {
                            try {
                                getAttachedView().hideLoading();
                                if (response.code() != HttpURLConnection.HTTP_NO_CONTENT) {
                                    JsonObject jResponse = response.body();
                                    dataManager.importWeatherJson(jResponse);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            fetchAttendanceSummary();
                        }

                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tax step, reached after the claims step or directly when claims are off. It saves the tax
     * list and continues to the dashboards step.
     */
    public void fetchTaxDetails() {
        Timber.d("getTaxDetails");
        Closeables.closeQuietly(subscription);
        Map<String, String> qMap = mApiHeaders.getBaseHeaders();
        subscription = apiService.getTaxDetails(qMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<TaxDetails>>() {
                    @Override
                    public void onError(Throwable e) {
                        getAttachedView().handleRetrofitError(e);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(List<TaxDetails> taxDetails) {
                        try {
                            dataManager.saveTaxDetails(taxDetails);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        fetchAnalytics();
                    }
                });
    }

    /**
     * Quiz user-data step of the setup chain. Whatever the reply holds, including a 204 or a parse
     * failure, the chain then moves on to the attempted-quiz step.
     */
    public void fetchTopicsUserData() {
        Timber.d("getTopicsUserData");
        JSONObject request_object = new JSONObject();

        Closeables.closeQuietly(subscription);
        Map<String, String> qMap = mApiHeaders.getBaseHeaders();
        subscription = apiService.getQuizUserData(qMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<JsonObject>>() {
                    @Override
                    public void onCompleted() {

                        Timber.d("getTopicsUserData onCompleted ");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d("getTopicsUserData error " + e);
                        getAttachedView().handleRetrofitError(e);

                    }

                    @Override
                    public void onNext(Response<JsonObject> response) {
                        Timber.d("getTopicsUserData onNextinserted " );
                        try {
                            JSONArray jArray;
                            if (response.code() == HttpURLConnection.HTTP_NO_CONTENT) {
                                jArray = new JSONArray();
                            } else {

                                JSONObject jResponse = JsonConverter.toOrgJson(response.body());
                                jArray = new JSONArray(jResponse.getString("data"));

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        fetchAttemptedQuiz();
                    }
                });
    }

    /**
     * Last step of the chain that starts at sendAppVersion. It imports the current user, sets the
     * task-alert preference from the company, and turns the progress indicator off.
     */
    public void fetchUserProfile(String app_version) {
        Closeables.closeQuietly(subscription);
        Map<String, String> qMap = mApiHeaders.getBaseHeaders();
        subscription = apiService.getCurrentUserView(qMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    // Unlike the other steps, this one does not call handleRetrofitError; it only
                    // hides loading. The progress indicator is turned off only in onNext.
                    @Override
                    public void onError(Throwable e) {
                        Timber.d("Throwable error " + e);
                        getAttachedView().hideLoading();
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        Timber.d("getUserProfileData onNextinserted " );
                        // The version is recorded before the import, so after this reply
                        // checkAppVersionChanged sees the recorded and installed versions as
                        // equal.
                        prefsDataManager.setTeamName(app_version);
                        dataManager.importLoginUser(jsonObject);

                        try {
                            // Task alerts are on only when the company's is_ta_notifi equals "1"
                            // ignoring case. "0", any other text and null all turn them off; an
                            // exception leaves the preference unchanged.
                            String is_ta_notifi = dataManager.getCompany().getIs_ta_notifi();
                            if (is_ta_notifi != null) {
                                if (is_ta_notifi.equalsIgnoreCase("1")) {
                                    prefsDataManager.setTaskAlerts(true);
                                } else {
                                    prefsDataManager.setTaskAlerts(false);
                                }
                            } else {
                                prefsDataManager.setTaskAlerts(false);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        getAttachedView().setProgressVisible(false);
                    }
                });
    }

    /**
     * Workflow step. It sends the stored workflow ids as a signed body, imports the returned
     * tasks, and continues to file modules.
     */
    public void fetchWorkFlowList() {
        Timber.d("getWorkFlowList");
        JSONArray workFlowIds = dataManager.getWorkflowArray();
        Timber.d("workFlowIds " + workFlowIds);
        JSONObject request_object = new JSONObject();

        try {
            request_object.put("workflow", workFlowIds);
            Timber.d("request_object " + request_object);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject mainObject = new JSONObject();
        try {
            // The body carries the request JSON as a string under "data". For ids [1,2] the body
            // is {"data":"{\"workflow\":[1,2]}"}.
            mainObject.put("data", request_object + "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObject object = JsonConverter.toGsonObject(mainObject);

        Closeables.closeQuietly(subscription);
        String api_salt = dataManager.getApiSalt();
        // The hash covers the same text placed under "data", followed by the API salt, so
        // request_object must not change between the put above and this line.
        String hashValue = Sha256Utils.sha256Hex(request_object + api_salt);

        Map<String, String> qMap = mApiHeaders.getSignedHeaders(hashValue);
        subscription = apiService.getAssignedWorkflowList(qMap, object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<JsonObject>>() {
                    @Override
                    public void onError(Throwable e) {
                        getAttachedView().handleRetrofitError(e);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(Response<JsonObject> response) {
                        try {
                            getAttachedView().hideLoading();
                            if (response.code() != HttpURLConnection.HTTP_NO_CONTENT) {
                                JsonObject jResponse = response.body();
                                dataManager.importJsonObjectTasks(jResponse);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        fetchFileModules();
                    }
                });
    }


    /**
     * Same request and import as fetchWorkFlowList, but reached from sendAppVersion. It carries
     * app_version on to fetchRolePermissionsForUser.
     */
    public void fetchWorkFlowListForUser(String app_version) {
        Timber.d("getWorkFlowList");
        JSONArray workFlowIds = dataManager.getWorkflowArray();
        Timber.d("workFlowIds " + workFlowIds);
        JSONObject request_object = new JSONObject();

        try {
            request_object.put("workflow", workFlowIds);
            Timber.d("request_object " + request_object);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject mainObject = new JSONObject();
        try {
            mainObject.put("data", request_object + "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObject object = JsonConverter.toGsonObject(mainObject);

        Closeables.closeQuietly(subscription);
        String api_salt = dataManager.getApiSalt();
        String hashValue = Sha256Utils.sha256Hex(request_object + api_salt);

        Map<String, String> qMap = mApiHeaders.getSignedHeaders(hashValue);
        subscription = apiService.getAssignedWorkflowList(qMap, object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<JsonObject>>() {
                    @Override
                    public void onError(Throwable e) {
                        getAttachedView().handleRetrofitError(e);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(Response<JsonObject> response) {
                        try {
                            getAttachedView().hideLoading();
                            if (response.code() != HttpURLConnection.HTTP_NO_CONTENT) {
                                JsonObject jResponse = response.body();
                                dataManager.importJsonObjectTasks(jResponse);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        fetchRolePermissionsForUser(app_version);
                    }
                });
    }

    /**
     * The company feature flags below share one rule: true only when the stored string equals "1"
     * ignoring case. null, any other text, or an exception such as a missing company gives false.
     */
    public boolean isAreaMappingEnabled() {
        try {
            String is_area_mapping = dataManager.getCompany().getIs_area_mapping();
            if (is_area_mapping != null) {
                return is_area_mapping.equalsIgnoreCase("1");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Decides in fetchAttemptedQuiz whether conveyance and claims are fetched before tax details.
     */
    public boolean isClaimManagementEnabled() {
        try {
            String is_claim_management = dataManager.getCompany().getIs_claim_management();
            Timber.d("is_claim_management  " + is_claim_management);
            if (is_claim_management != null) {
                return is_claim_management.equalsIgnoreCase("1");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Face-recognition flag from the company record.
     */
    public boolean isFaceRecognitionEnabled() {
        try {
            String is_face_recognition = dataManager.getCompany().getIs_face_recognition();
            if (is_face_recognition != null) {
                return is_face_recognition.equalsIgnoreCase("1");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Delegates to RolesPermissions. Any exception there is reported as false.
     */
    public boolean isKioskEnabled() {
        boolean is_kiosk = false;
        try {
            is_kiosk = rolesPermissions.isKioskModeEnabled();
            Timber.d("is_kiosk  " + is_kiosk);
            return is_kiosk;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Decides in fetchCollectionMetaData whether quiz topics are fetched before role permissions.
     */
    public boolean isQuizEnabled() {

        try {
            String isQuizAllowed = dataManager.getCompany().getIs_quiz_allowed();
            Timber.d("isQuizAllowed  " + isQuizAllowed);
            if (isQuizAllowed != null) {
                return isQuizAllowed.equalsIgnoreCase("1");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Decides in fetchAssignedCollectionMeta whether reminders are fetched before the beat plan.
     */
    public boolean isReminderEnabled() {
        try {
            String isReminder = dataManager.getCompany().getIs_reminder();
            Timber.d("isReminder  " + isReminder);
            if (isReminder != null) {
                return isReminder.equalsIgnoreCase("1");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Decides in fetchAnalytics whether assigned targets are fetched before the attendance
     * summary.
     */
    public boolean isTargetEnabled() {
        try {
            String isTarget = dataManager.getCompany().getIs_target();
            Timber.d("isTarget " + isTarget);
            if (isTarget != null) {
                return isTarget.equalsIgnoreCase("1");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean hasRemoteProfilePic() {
        try {
            String profile_pic = dataManager.getLoginUserLogged().getProfile_pic();
            if (profile_pic != null) {
                if (profile_pic.trim().length() != 0) {

                    if (profile_pic.startsWith("http://") ||
                            profile_pic.startsWith("https://")) {
                        return true;
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Hides the sync control when the sign-out setting is null or equals geoNotAllowed ignoring
     * case; any other value shows it.
     */
    public void updateSignOutVisibility() {

        String is_allowed_signout = dataManager.getSignoutAllowed();
        Timber.d("is_allowed_signout  " + is_allowed_signout);

        if (is_allowed_signout != null) {
            if (is_allowed_signout.equalsIgnoreCase(AppConstants.geoNotAllowed)) {
                getAttachedView().setSyncVisible(false);
            } else {
                getAttachedView().setSyncVisible(true);
            }
        } else {
            getAttachedView().setSyncVisible(false);
        }

    }

    /**
     * Returns false when the holiday check throws, so a broken calendar lets attendance be
     * offered.
     */
    public boolean isHolidayDate(String attend_date) {
        try {
            return HolidayChecker.isHoliday(attend_date, getHolidayCalendars());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Sign-out handling by setting. geoAllowedOutside runs the shift-time check, geoAllowed or
     * null shows the logout alert at once, and any other value, including geoNotAllowed, does
     * nothing.
     */
    public void onSignOutClicked() {
        try {
            String is_allowed_signout = dataManager.getSignoutAllowed();
            Timber.d("is_allowed_signout " + is_allowed_signout);
            if (is_allowed_signout != null) {
                if (is_allowed_signout.equalsIgnoreCase(AppConstants.geoAllowedOutside)) {
                    checkLogoutTime();
                } else if (is_allowed_signout.equalsIgnoreCase(AppConstants.geoAllowed)) {
                    getAttachedView().showProgress(R.string.text_logout_alert);
                }
            } else {
                getAttachedView().showProgress(R.string.text_logout_alert);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the server to remove this mobile user. Any reply, including an error status, hides
     * loading and clears the subtitle; only a transport failure goes to handleRetrofitError.
     */
    public void logOutUser() {
        Timber.d("logOutUser  ");
        Closeables.closeQuietly(subscription);
        Map<String, String> qMap = mApiHeaders.getBaseHeaders();
        subscription = apiService.deleteMobileUser(qMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<JsonObject>>() {
                    @Override
                    public void onError(Throwable e) {
                        getAttachedView().handleRetrofitError(e);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(Response<JsonObject> response) {
                        try {

                            Timber.d("logOutUser on sucess ");
                            getAttachedView().hideLoading();
                            getAttachedView().showSubtitle("");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Fills the dashboard header from the stored login user and company. It returns early with no
     * view attached, and it must run before checkLogoutTime because it sets the shift fields.
     */
    public void populateUserDetails() {
        if (!isViewAttached()) {
            return;
        }
        LoginUser user = dataManager.getLoginUser();
        Company company = dataManager.getCompanyAlt();

        try {
            // Stores the currency in a static field of AppConstants, so the value is shared by all
            // code that reads rupeePrefix and not only this screen.
            AppConstants.rupeePrefix = company.getCurrency();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The first name must be non-null, since concat is called on it and this line is outside
        // any try. A null last name becomes the text "null" through string concatenation, so "Ann"
        // with no last name shows "Ann null".
        String full_name = user.getFirst_name().concat(" ").concat("" + user.getLast_name());

        if (full_name != null) {
            if (!full_name.isEmpty()) {
                getAttachedView().showDetail(full_name);
            }
        }
        try {
            // The welcome text is the email when default_comm is "email" ignoring case, and the
            // mobile number for any other non-null value. A null default_comm shows an empty
            // welcome; an empty email or number shows nothing.
            String default_comm = company.getDefault_comm();

            if (default_comm != null) {
                if (default_comm.equalsIgnoreCase("email")) {
                    String email_photo_name = user.getEmail();
                    if (email_photo_name != null) {
                        if (!email_photo_name.isEmpty()) {
                            getAttachedView().showWelcomeMessage(email_photo_name);
                        }
                    }
                } else {
                    String mobile_photo_name = user.getMobile_no();
                    if (mobile_photo_name != null) {
                        if (!mobile_photo_name.isEmpty()) {
                            getAttachedView().showWelcomeMessage(mobile_photo_name);
                        }
                    }
                }
            } else {
                getAttachedView().showWelcomeMessage("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        String designation = user.getDesignation();
        if (designation != null) {
            if (!designation.isEmpty()) {
                getAttachedView().showSummary(designation);
            }
        }

        // The logo URL goes to showEmptyState, the primary color to showAlert and the primary dark
        // color to showLocationError. Each is skipped when null or empty, and these lines are not
        // inside a try.
        String logo_url = company.getLogo_url();
        if (logo_url != null) {
            if (!logo_url.isEmpty()) {
                getAttachedView().showEmptyState(logo_url);
            }
        }

        String logo_name = company.getPrimary_color();
        if (logo_name != null) {
            if (!logo_name.isEmpty()) {
                getAttachedView().showAlert(logo_name);
            }
        }

        String secondary_color = company.getPrimary_dark_color();
        if (secondary_color != null) {
            if (!secondary_color.isEmpty()) {
                getAttachedView().showLocationError(secondary_color);
            }
        }

        // The raw shift times are kept for checkLogoutTime, and only the formatted forms go to the
        // view.
        shiftStartTime = user.getShift_start();
        getAttachedView().showTitle(DateUtils.formatShiftTime(shiftStartTime));
        shiftEndTime = user.getShift_end();
        getAttachedView().showDate(DateUtils.formatShiftTime(shiftEndTime));

        try {
            // Builds the chat identity from the user and the company unique code and opens it on
            // the view. Any failure is swallowed.
            FreshChatModel freshChatModel = new FreshChatModel();
            freshChatModel.setEmail(user.getEmail());
            freshChatModel.setFirstName(user.getFirst_name());
            freshChatModel.setLastName(user.getLast_name());
            freshChatModel.setMobileNo(user.getMobile_no());
            freshChatModel.setUsername(user.getUsername());
            freshChatModel.setUniqueCode(company.getUnique_code());

            getAttachedView().openFreshChat(freshChatModel);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sets a daily RTC_WAKEUP alarm for CheckVersionReceiver at 09:00. When 09:00 has already
     * passed today, the first run moves to tomorrow and the stored minimum build is compared with
     * the installed one straight away.
     */
    public void scheduleVersionCheck() {
        try {
            Intent intent = new Intent(appContext, CheckVersionReceiver.class);
            // Request code 0 with this same intent yields a matching PendingIntent each call, and
            // setRepeating replaces an alarm set for the same PendingIntent, so repeat calls move
            // the one alarm rather than add more.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(appContext, 0, intent, 0);
            AlarmManager manager = (AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE);
            Calendar calendar = Calendar.getInstance();
            Calendar currentDate = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, 9); // At this hour
            calendar.set(Calendar.MINUTE, 00);
            calendar.set(Calendar.SECOND, 00);

            Timber.d("getVersionInfo registerVersionReciever  " + calendar.getTime());
            Timber.d("getVersionInfo registerVersionReciever  " + currentDate.getTime());

            // At 08:30 the alarm is set for 09:00 today and no check runs. At 10:15 it is set for
            // 09:00 tomorrow and the version check below runs now.
            if (currentDate.after(calendar)) {
                Timber.d("getVersionInfo registerVersionReciever added a day ");
                calendar.add(Calendar.DAY_OF_MONTH, 1);

                try {
                    CheckVersionData checkVersionData = dataManager.getCheckVersionData();
                    Timber.d("getVersionInfo checkVersionData " + checkVersionData);
                    if (checkVersionData != null) {
                        try {
                            int current_version_code = Integer.parseInt(DeviceUtils.getVersionCode(appContext));
                            int exp_app_build = Integer.parseInt(checkVersionData.getExp_app_build());
                            Timber.d("getVersionInfo checkVersionData current_version_code " + current_version_code);
                            Timber.d("getVersionInfo checkVersionData exp_app_build " + exp_app_build);
                            // With installed code 40 and expected build 42 the message is shown,
                            // and only while the app is in the foreground. A non-numeric code on
                            // either side throws, and the check is skipped.
                            if (current_version_code < exp_app_build) {

                                if (!AppUtils.isAppInBackground(appContext)) {
                                    String message = "This app (FeetPort " + DeviceUtils.getVersionName(appContext) +
                                            ") is no longer supported. To continue," + "update to FeetPort " + checkVersionData.getLt_app_ver() + " by tapping here.";

                                    getAttachedView().showPhoto(message);
                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Runs for both branches. The daily interval repeats from the first trigger time
            // chosen above.
            manager.setRepeating(AlarmManager.RTC_WAKEUP,
                    calendar.getTimeInMillis(),
                    AlarmManager.INTERVAL_DAY,
                    pendingIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Start of the second chain. It sends the push token, the version name and the time-zone
     * offset as a signed body; on any reply it goes on to fetchWorkFlowListForUser, then role
     * permissions, then the user profile.
     */
    public void sendAppVersion() {

        final String app_version = DeviceUtils.getVersionName(appContext);
        Timber.d("updateAppVersion  " + app_version);

        JSONObject request_object = new JSONObject();
        try {
            // Each field is added in its own try, so a failed token lookup still sends the version
            // and time zone. The "" + prefix turns a null token into the text "null".
            String fcm_token = FirebaseInstanceId.getInstance().getToken();
            Timber.d("FCM Token fetched");
            request_object.put("gcm_regid", "" + fcm_token);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            request_object.put("app_version", "" + app_version);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            request_object.put("time_zone", DeviceUtils.getTimeZoneOffset());
        } catch (Exception e) {
            e.printStackTrace();
        }


        JSONObject mainObject = new JSONObject();
        try {
            mainObject.put("data", request_object + "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObject object = JsonConverter.toGsonObject(mainObject);

        Closeables.closeQuietly(subscription);
        String api_salt = dataManager.getApiSalt();
        // Hash of the exact text sent under "data" plus the API salt, as in the other signed
        // calls.
        String hashValue = Sha256Utils.sha256Hex(request_object + api_salt);

        Map<String, String> qMap = mApiHeaders.getSignedHeaders(hashValue);
        subscription = apiService.updateAppVersion(qMap, object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<JsonObject>>() {
                    @Override
                    public void onError(Throwable e) {
                        getAttachedView().handleRetrofitError(e);

                        Timber.d("updateAppVersion on error " + app_version);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(Response<JsonObject> response) {
                        try {
                            Timber.d("updateAppVersion on sucess " + app_version);
                            // Called for any HTTP reply, since the response code is not checked;
                            // only a transport error stops this chain.
                            fetchWorkFlowListForUser(app_version);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Sends only the time-zone offset as a signed profile update. The reply is not acted on beyond
     * hiding loading, and nothing follows it.
     */
    public void updateTimeZone() {
        Timber.d("updateProfileData");
        JSONObject request_object = new JSONObject();
        try {
            request_object.put("time_zone", DeviceUtils.getTimeZoneOffset());
            Timber.d("request_object " + request_object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject mainObject = new JSONObject();
        try {
            mainObject.put("data", request_object + "");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObject object = JsonConverter.toGsonObject(mainObject);
        Closeables.closeQuietly(subscription);
        String api_salt = dataManager.getApiSalt();
        String hashValue = Sha256Utils.sha256Hex(request_object + api_salt);

        Map<String, String> qMap = mApiHeaders.getSignedHeaders(hashValue);
        subscription = apiService.updateProfileData(qMap, object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<JsonObject>>() {
                    @Override
                    public void onError(Throwable e) {
                        getAttachedView().handleRetrofitError(e);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(Response<JsonObject> response) {
                        try {
                            getAttachedView().hideLoading();
                            response.code();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Removes the stored string entry keyed by the picture name via deleteStringKey.
     * ImageUploadTask calls it after a successful upload, and failures are swallowed.
     */
    public void saveProfilePic(String profilePicName) {
        try {
            dataManager.deleteStringKey(profilePicName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the arguments in fields and starts ImageUploadTask on the thread pool executor.
     * Several uploads may run at once, and every callback reads the values its own task copied
     * when it was created.
     */
    public void uploadProfileImage(String profilePicPath, String profilePicName, boolean showMessageFlag) {
        try {
            Timber.d("uploadImage uploadProfileImage  ");
            this.profilePicPath = profilePicPath;
            this.showMessageFlag = showMessageFlag;
            this.profilePicName = profilePicName;
            new ImageUploadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Attaches the view through BasePresenter, which every getAttachedView call in this class
     * relies on.
     */
    public void attachDashboardView(DashboardView view) {
        super.attachView(view);
    }

    /**
     * Unlike the company flags, this reads DataManager's attendance-allowed value directly. Only
     * "1", ignoring case, counts as enabled.
     */
    public boolean isGeoAttendanceEnabled() {
        try {
            String is_attendance_allowed = dataManager.getAttendanceAllowed();
            if (is_attendance_allowed != null) {
                return is_attendance_allowed.equalsIgnoreCase("1");
            }

            return false;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Compares the version recorded under the team-name preference with the installed one. A
     * difference shows progress, which the user chain later turns off in fetchUserProfile; a match
     * hides the menu. A null recorded value throws and shows neither.
     */
    public void checkAppVersionChanged() {
        try {
            final String recorded_version = prefsDataManager.getTeamName();
            final String installed_version = DeviceUtils.getVersionName(appContext);

            Timber.d("updateAppversion  app_versionn  " + recorded_version + " installed app version  " + installed_version);
            if (!recorded_version.equalsIgnoreCase(installed_version)) {
                getAttachedView().setProgressVisible(true);
            } else {
                getAttachedView().hideMenu();
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets an archive cutoff date through saveDateVoid, at most once per distinct stored date. The
     * stored date lives under the project-id preference.
     */
    public void cleanUpArchiveData() {
        try {
            Date current_date = DateUtils.now();
            Timber.d("deleteArchiveData Date  " + current_date);
            String archive_previous_date = prefsDataManager.getProjectId();
            Timber.d("deleteArchiveData archive_previous_date  " + archive_previous_date);
            if (archive_previous_date != null) {
                if (archive_previous_date.length() != 0) {

                    Date previous_date = DateUtils.parseIsoDateTime(archive_previous_date);
                    Timber.d("deleteArchiveData previous_date  " + previous_date);
                    // Runs only when the parsed stored date is not equal to now. After the cutoff
                    // is saved, the current date is written back, so a second call with an equal
                    // date skips the work.
                    if (!previous_date.equals(current_date)) {

                        int archive_days = dataManager.getLoginUserLogged().getArch_days();
                        Timber.d("deleteArchiveData archive_days  " + archive_days);
                        // The cutoff is arch_days days back, or 7 days back when arch_days is 0.
                        // With arch_days 30 the cutoff is 30 days ago.
                        if (archive_days != 0) {

                            Date archive_date = DateUtils.getDateDaysAgo(archive_days);
                            Timber.d("deleteArchiveData archive_date  " + archive_date);
                            dataManager.saveDateVoid(archive_date);

                        } else {
                            Date archive_date = DateUtils.getDateDaysAgo(7);
                            Timber.d("deleteArchiveData archive_date past 7 " + archive_date);
                            dataManager.saveDateVoid(archive_date);
                        }

                        // Written only in this branch. The empty and null branches below save a
                        // cutoff but leave the stored date unset, so each call in that state saves
                        // again.
                        prefsDataManager.setProjectId(DateUtils.formatIsoDateTime(current_date));
                    }

                } else {
                    try {
                        int archive_days = dataManager.getLoginUserLogged().getArch_days();
                        Timber.d("deleteArchiveData archive_days  " + archive_days);
                        if (archive_days != 0) {

                            Date archive_date = DateUtils.getDateDaysAgo(archive_days);
                            Timber.d("deleteArchiveData archive_date  " + archive_date);
                            dataManager.saveDateVoid(archive_date);

                        } else {
                            Date archive_date = DateUtils.getDateDaysAgo(7);
                            Timber.d("deleteArchiveData archive_date past 7 " + archive_date);
                            dataManager.saveDateVoid(archive_date);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {

                try {
                    int archive_days = dataManager.getLoginUserLogged().getArch_days();
                    Timber.d("deleteArchiveData archive_days  " + archive_days);
                    if (archive_days != 0) {

                        Date archive_date = DateUtils.getDateDaysAgo(archive_days);
                        Timber.d("deleteArchiveData archive_date  " + archive_date);
                        dataManager.saveDateVoid(archive_date);

                    } else {
                        Date archive_date = DateUtils.getDateDaysAgo(7);
                        Timber.d("deleteArchiveData archive_date past 7 " + archive_date);
                        dataManager.saveDateVoid(archive_date);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Enables the location, daily-location and weather receivers, keeping the app process alive
     * while doing so, then starts the sync service. All of it sits in one try, so a failure stops
     * the remaining enables and the service start.
     */
    public void updateLocationReceivers() {

        try {
            PackageManager pm = appContext.getPackageManager();
            ComponentName locationListener = new ComponentName(appContext, LocationReciever.class);
            pm.setComponentEnabledSetting(locationListener, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
            ComponentName locationListener1 = new ComponentName(appContext, LocationDailyReceiver.class);
            pm.setComponentEnabledSetting(locationListener1, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);

            ComponentName weatherReceiver = new ComponentName(appContext, WeatherReciever.class);
            pm.setComponentEnabledSetting(weatherReceiver, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);

            // start sync service
            SyncQueueManagerService.startSyncService(appContext, prefsDataManager.isSplashEnabled());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Assigned-collections step, which all attendance and area branches reach. It saves the list,
     * then goes to reminders when enabled, else straight to the beat plan.
     */
    public void fetchAssignedCollectionMeta() {
        Timber.d("getAssignedCollectionMeta");
        Closeables.closeQuietly(subscription);
        Map<String, String> qMap = mApiHeaders.getBaseHeaders();

        subscription = apiService.getAssignedCollectionsMeta(qMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<ColllectionMetaData>>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("ColllectionMetaData onCompleted ");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d("getAssignedCollectionMeta error " + e);
                        getAttachedView().handleRetrofitError(e);

                    }

                    @Override
                    public void onNext(List<ColllectionMetaData> formsMetaDatas) {
                        Timber.d("getAssignedCollectionMeta onNextinserted==> " + formsMetaDatas);

                        try {
                            dataManager.saveCollectionMetaDataList(formsMetaDatas);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (isReminderEnabled()) {
                            fetchReminders();
                        } else {
                            fetchBeatPlanMeta();
                        }
                    }
                });
    }

    /**
     * Attempted-quiz step. Its hash covers a request listing the ids from getEmptyJsonArray.
     * Afterward it branches to conveyance when claims are enabled, else to tax details.
     */
    public void fetchAttemptedQuiz() {
        Timber.d("getAttemptedQuiz");
        JSONArray quzIds = dataManager.getEmptyJsonArray();
        Timber.d("getAttemptedQuiz QuzIds " + quzIds);
        JSONObject request_object = new JSONObject();
        try {
            request_object.put("quiz_ids", quzIds);
            Timber.d("getAttemptedQuiz request_object " + request_object);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject mainObject = new JSONObject();
        try {
            mainObject.put("data", request_object + "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObject object = JsonConverter.toGsonObject(mainObject);

        Closeables.closeQuietly(subscription);
        String api_salt = dataManager.getApiSalt();
        String hashValue = Sha256Utils.sha256Hex(request_object + api_salt);

        Map<String, String> qMap = mApiHeaders.getSignedHeaders(hashValue);
        // The signed headers carry the hash of request_object plus the salt; this call passes only
        // the headers.
        subscription = apiService.getQuizAttempt(qMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<JsonObject>>() {
                    @Override
                    public void onCompleted() {

                        Timber.d("getAttemptedQuiz onCompleted ");
                    }

                    // Only logs, so a failed request here ends the setup chain without a view
                    // callback.
                    @Override
                    public void onError(Throwable e) {
                        Timber.d("getAttemptedQuiz error " + e);
                    }

                    @Override
                    public void onNext(Response<JsonObject> response) {
                        Timber.d("getAttemptedQuiz onNextinserted " );
                        try {
                            JSONArray jArray;
                            if (response.code() == HttpURLConnection.HTTP_NO_CONTENT) {
                                jArray = new JSONArray();
                            } else {

                                JSONObject jResponse = JsonConverter.toOrgJson(response.body());
                                jArray = new JSONArray(jResponse.getString("data"));
                                // Imported only for a non-204 reply whose "data" parses as an
                                // array; otherwise the catch skips it and the branch below still
                                // runs.
                                dataManager.importQuizAnalyticsArray(jArray);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (isClaimManagementEnabled()) {
                            fetchConveyance();
                        } else {
                            fetchTaxDetails();
                        }
                    }
                });
    }

    /**
     * Attendance-details step, reached when geo attendance is on. It imports the archived
     * attendance JSON, then goes to fencing areas when area mapping is on, else to assigned
     * collections.
     */
    public void fetchAttendanceDetails() {
        Timber.d("getAttendanceData");
        Closeables.closeQuietly(subscription);
        Map<String, String> qMap = mApiHeaders.getBaseHeaders();
        subscription = apiService.getArchivedGeoAttendanceData(qMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onError(Throwable e) {
                        getAttachedView().handleRetrofitError(e);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        try {
                            dataManager.importAttendanceJson(jsonObject);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (isAreaMappingEnabled()) {
                            fetchFencingArea();
                        } else {
                            fetchAssignedCollectionMeta();
                        }
                    }
                });

    }

    /**
     * Works out whether the next mark is IN or OUT. The default is IN, and it becomes OUT only
     * when today's first matching record has state "IN" ignoring case. An empty result or an
     * exception keeps IN and a null record; the status is stored, then shown with the record.
     */
    public void prepareAttendanceMark() {
        String status = "IN";
        GeoAttendanceMarked geoAttendanceMarked_data = null;
        try {
            String current_date = DateUtils.getStartOfTodayGmt();
            RealmResults<GeoAttendanceMarked> marked_attendance = dataManager.getGeoAttendanceByStatus(current_date);
            if (marked_attendance.size() != 0) {
                geoAttendanceMarked_data = marked_attendance.get(0);
            }
            if (geoAttendanceMarked_data != null && geoAttendanceMarked_data.getState() != null && geoAttendanceMarked_data.getState().equalsIgnoreCase("IN")) {
                status = "OUT";
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        prefsDataManager.setSecondaryEmail(status);
        getAttachedView().showAttendanceMarked(geoAttendanceMarked_data, status);
    }

    /**
     * Decides whether the user may mark attendance today. With no record today, a holiday shows
     * the holiday error and any other day offers marking. Otherwise the first record's
     * attend_status picks the outcome, and a null status throws and shows nothing.
     */
    public void checkAttendanceStatus() {
        try {
            int max_attendance_allowed = getMaxAttendance();
            String current_date = DateUtils.getStartOfTodayGmt();
            Timber.d("getAttendanceStatus current_date  " + current_date);
            RealmResults<GeoAttendanceMarked> markedAttendanceList = dataManager.getGeoAttendanceByKey(current_date);
            Timber.d("getAttendanceStatus markedAttendanceList size " + markedAttendanceList.size());
            Timber.d("getAttendanceStatus markedAttendanceList " + markedAttendanceList);

            if (markedAttendanceList.size() == 0) {

                if (isHolidayDate(current_date)) {
                    getAttachedView().showCount(R.string.text_attendance_holiday_error);
                } else {
                    getAttachedView().showMarkAttendance();
                }

            } else {
                String attend_status = markedAttendanceList.get(0).getAttend_status();

                Timber.d("getAttendanceStatus attend_status  " + attend_status);
                if (attend_status.equalsIgnoreCase(AppConstants.attendStatusMarked)) {
                    getAttachedView().showCount(R.string.text_attendance_marked_error);
                } else if (attend_status.equalsIgnoreCase(AppConstants.attendStatusHoliday)) {
                    getAttachedView().showCount(R.string.text_attendance_holiday_error);
                } else if (attend_status.equalsIgnoreCase(AppConstants.attendStatusMultiple)) {

                    // A limit of 0 shows nothing for the multiple status. With a limit of 3, two
                    // records offer marking, and three records show the max-attendance error,
                    // since marking needs the limit to be strictly greater than the count.
                    if (max_attendance_allowed != 0) {
                        Timber.d("getAttendanceStatus max_attendance_allowed  " + max_attendance_allowed);

                        if (max_attendance_allowed > markedAttendanceList.size()) {
                            getAttachedView().showMarkAttendance();

                        } else {
                            Timber.d("getAttendanceStatus else error   " + max_attendance_allowed);
                            getAttachedView().showBadge(R.string.text_max_attendance_allowed_error);
                        }
                    }
                } else {
                    // Any status other than marked, holiday or multiple is treated like no record:
                    // a holiday date blocks marking, and other days allow it.
                    if (isHolidayDate(current_date)) {
                        getAttachedView().showCount(R.string.text_attendance_holiday_error);
                    } else {
                        getAttachedView().showMarkAttendance();
                    }
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Final step of the setup chain. It imports the beat-plan reply through importCompanyInfo and
     * reports setup complete even for a 204 reply. If anything in the try throws, the complete
     * message is not sent.
     */
    public void fetchBeatPlanMeta() {
        try {
            Timber.d("getBeatPlanMeta");
            Closeables.closeQuietly(subscription);
            Map<String, String> qMap = mApiHeaders.getBaseHeaders();
            subscription = apiService.getAssignedBeatPlan(qMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<JsonObject>>() {
                        @Override
                        public void onError(Throwable e) {
                            getAttachedView().handleRetrofitError(e);
                        }

                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onNext(Response<JsonObject> response) {
                            try {
                                getAttachedView().hideLoading();
                                if (response.code() != HttpURLConnection.HTTP_NO_CONTENT) {
                                    JsonObject jResponse = response.body();
                                    dataManager.importCompanyInfo(jResponse);
                                }
                                getAttachedView().onSuccess("" + appContext.getResources().getString(R.string.Feetport_setup_complete));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Collection-metadata step after file modules. It saves the form list, then goes to quiz
     * topics when the quiz flag is on, else straight to role permissions.
     */
    public void fetchCollectionMetaData() {
        Timber.d("getCollectionMetaData");
        Closeables.closeQuietly(subscription);
        Map<String, String> qMap = mApiHeaders.getBaseHeaders();

        subscription = apiService.getAssignedCollectionMeta(qMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<FormsMetaData>>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("getCollectionMetaData onCompleted ");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d("getCollectionMetaData error " + e);
                        getAttachedView().handleRetrofitError(e);

                    }

                    @Override
                    public void onNext(List<FormsMetaData> formsMetaDatas) {
                        Timber.d("getCollectionMetaData onNextinserted " );

                        try {
                            dataManager.saveFormsMetaDataList(formsMetaDatas);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (isQuizEnabled()) {
                            fetchQuizTopics();
                        } else {
                            fetchRolePermissions();
                        }
                    }
                });
    }

    /**
     * Conveyance step, reached only when claims are enabled. It imports the reply and always
     * continues to submitted claims.
     */
    public void fetchConveyance() {
        Timber.d("getConveyance");
        Closeables.closeQuietly(subscription);
        Map<String, String> qMap = mApiHeaders.getBaseHeaders();
        subscription = apiService.getConveyance(qMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<JsonObject>>() {
                    @Override
                    public void onError(Throwable e) {
                        getAttachedView().handleRetrofitError(e);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(Response<JsonObject> response) {
                        try {
                            if (response.code() != HttpURLConnection.HTTP_NO_CONTENT) {
                                JsonObject jResponse = response.body();
                                dataManager.importDataFromJson(jResponse);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        fetchSubmittedClaims();
                    }
                });
    }

    /**
     * Dashboards step after tax details. It imports the reply through importDataFromJsonSafe, then
     * goes to assigned targets when targets are enabled, else to the attendance summary.
     */
    public void fetchAnalytics() {
        try {
            Timber.d("getAssignedAnalytics");
            Closeables.closeQuietly(subscription);
            Map<String, String> qMap = mApiHeaders.getBaseHeaders();
            subscription = apiService.getDashboards(qMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<JsonObject>>() {
                        @Override
                        public void onError(Throwable e) {
                            getAttachedView().handleRetrofitError(e);
                        }

                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onNext(Response<JsonObject> response) {
                            try {
                                getAttachedView().hideLoading();
                                if (response.code() != HttpURLConnection.HTTP_NO_CONTENT) {
                                    JsonObject jResponse = response.body();
                                    dataManager.importDataFromJsonSafe(jResponse);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (isTargetEnabled()) {
                                fetchAssignedAnalytics();
                            } else {
                                fetchAttendanceSummary();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dynamic menu step. fetchWorkFlowList is called after the try, so a response without a
     * "data" array saves nothing and the chain still goes on.
     */
    public void fetchDynamicMenu() {
        try {
            Timber.d("getDynamicDashboardMenu");
            Closeables.closeQuietly(subscription);
            Map<String, String> qMap = mApiHeaders.getBaseHeaders();
            subscription = apiService.getDynamicHomeScreens(qMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<JsonObject>() {
                        @Override
                        public void onError(Throwable e) {
                            getAttachedView().handleRetrofitError(e);
                        }

                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onNext(JsonObject jsonObject) {
                            try {
                                String message = "a Dynamic dashboadrsss===>" + jsonObject;
                                // A reply without "data" gives a null element, and getAsJsonArray
                                // on it throws; a "data" that is not an array also throws. Both
                                // are caught here.
                                dataManager.insertJsonArrayData(jsonObject.get("data").getAsJsonArray());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            fetchWorkFlowList();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * File-module step after workflows. It inserts the "data" array, which must be a real JSON
     * array and not text, then continues to collection metadata.
     */
    public void fetchFileModules() {
        Timber.d("getFileModules");
        Closeables.closeQuietly(subscription);
        Map<String, String> qMap = mApiHeaders.getBaseHeaders();
        subscription = apiService.getFileManagerModules(qMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<JsonObject>>() {
                    @Override
                    public void onError(Throwable e) {
                        getAttachedView().handleRetrofitError(e);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(Response<JsonObject> response) {
                        try {
                            getAttachedView().hideLoading();
                            if (response.code() != HttpURLConnection.HTTP_NO_CONTENT) {
                                JSONObject jResponse = JsonConverter.toOrgJson(response.body());
                                Timber.d("filesData " + jResponse);
                                JSONArray jArray = jResponse.getJSONArray("data");
                                dataManager.insertFileModules(jArray);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        fetchCollectionMetaData();
                    }
                });
    }

    /**
     * Background upload of one profile picture. It picks the uploader by the company fs_protocol
     * (minio, s3 or azure-blob, ignoring case); after the file upload completes, it calls
     * uploadProfilePic and updates the stored path and the view. Any other protocol uploads
     * nothing.
     */
    private class ImageUploadTask extends AsyncTask<String, String, String> {

        /**
         * These copies are taken when the task is constructed, on the thread that calls
         * uploadProfileImage, so every callback below uses this task's values. uploadSuffix is not
         * copied and is read from the presenter when the upload starts.
         */
        private final String profilePicName = DashboardPresenter.this.profilePicName;
        private final String profilePicPath = DashboardPresenter.this.profilePicPath;
        private final boolean showMessageFlag = DashboardPresenter.this.showMessageFlag;

        @Override
        protected String doInBackground(String... params) {
            try {

                Timber.d("uploadImage on do in bg ");
                // getCompany is read again for each branch test; a null company or protocol
                // throws, and the catch below ends the task without an upload or a notification.
                if (dataManager.getCompany().getFs_protocol().equalsIgnoreCase("minio")) {
                    minioFileUploading.uploadFile(profilePicName, profilePicPath, "" + uploadSuffix, new competent.groove.feetport.network.awsrequest.callback.UploadCallback() {
                        @Override
                        public void onResult(String result, boolean isComplete) {
                            if (isComplete) {
                                try {

                                    // Runs only after the storage upload reports completion. The
                                    // local path is stored and the string key removed only inside
                                    // this callback, so a failed second step leaves both
                                    // unchanged.
                                    uploadProfilePic.uploadProfilePic(profilePicName, new UploadCallback() {

                                        @Override
                                        public void onResult(String url) {
                                            try {
                                                Timber.d("uploadImage on do in bg1 ");
                                                getAttachedView().showNotification("Profile picture has updated successfully", showMessageFlag);
                                                prefsDataManager.setAttachmentPath(profilePicPath);
                                                saveProfilePic(profilePicName);
                                                getAttachedView().hideLoading();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                Timber.d("uploadImage on do in bg 33");

                                Timber.d("uploadImage on do in bg 55");
                                // An incomplete upload shows the failure text but does not call
                                // hideLoading, so the loading shown in onPreExecute stays up
                                // unless the view clears it.
                                getAttachedView().showNotification("Profile picture has failed to upload.", showMessageFlag);
                            }
                        }
                    });
                } else if (dataManager.getCompany().getFs_protocol().equalsIgnoreCase("s3")) {
                    // Same flow as minio through the s3 uploader, with an empty first argument. On
                    // success it hides loading before the notification.
                    awsRequestApi.uploadFile("", profilePicName, profilePicPath, "" + uploadSuffix, new competent.groove.feetport.network.awsrequest.callback.UploadCallback() {
                        @Override
                        public void onResult(String result, boolean isComplete) {
                            if (isComplete) {
                                try {
                                    uploadProfilePic.uploadProfilePic(profilePicName, new UploadCallback() {

                                        @Override
                                        public void onResult(String url) {
                                            try {
                                                Timber.d("uploadImage on do in bg111 ");
                                                prefsDataManager.setAttachmentPath(profilePicPath);
                                                saveProfilePic(profilePicName);
                                                getAttachedView().hideLoading();
                                                getAttachedView().showNotification("Profile picture has updated successfully", showMessageFlag);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {

                                Timber.d("uploadImage on do in bg 55");
                                getAttachedView().showNotification("Profile picture has failed to upload.", showMessageFlag);
                            }
                        }
                    });
                } else if (dataManager.getCompany().getFs_protocol().equalsIgnoreCase("azure-blob")) {
                    // Same flow through the Azure uploader, with the same order of success steps
                    // as s3.
                    azureRequestApi.uploadFile("", profilePicName, profilePicPath, "" + uploadSuffix, new competent.groove.feetport.network.awsrequest.callback.UploadCallback() {
                        @Override
                        public void onResult(String result, boolean isComplete) {
                            if (isComplete) {
                                try {
                                    uploadProfilePic.uploadProfilePic(profilePicName, new UploadCallback() {
                                        @Override
                                        public void onResult(String url) {
                                            try {

                                                Timber.d("uploadImage on do in bg111 ");
                                                prefsDataManager.setAttachmentPath(profilePicPath);
                                                saveProfilePic(profilePicName);
                                                getAttachedView().hideLoading();
                                                getAttachedView().showNotification("Profile picture has updated successfully", showMessageFlag);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }

                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            } else {

                                Timber.d("uploadImage on do in bg 55");
                                getAttachedView().showNotification("Profile picture has failed to upload.", showMessageFlag);
                            }
                        }
                    });
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            // The result is only reported through the upload callbacks, so this value carries
            // nothing and onPostExecute does not read it.
            return null;
        }

        @Override
        protected void onCancelled(String s) {
            super.onCancelled(s);
        }

        /**
         * Only logs; loading is hidden by the success callbacks, not here.
         */
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            try {

                Timber.d("uploadImage on post execute");

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void onProgressUpdate(String... text) {
            super.onProgressUpdate(text);
        }

        /**
         * Runs on the main thread before doInBackground and shows the loading state that the
         * success callbacks later hide.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                Timber.d("uploadImage on Pre execute");
                getAttachedView().showLoading();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }
    }
}
