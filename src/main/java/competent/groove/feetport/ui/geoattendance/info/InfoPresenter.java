/*
 * Presenter for the geo-attendance info screen. It reads local attendance, user, company, quiz and
 * version data from DataManager and PrefsDataManager and pushes the results to the attached
 * InfoView. Three methods make network calls through ApiService2: the archived-attendance fetch,
 * the fencing-area list, and the signed attendance update. All three share one subscription, so
 * each new call cancels whichever call is still running. checkAttendanceState triggers
 * fetchAttendanceData only when the stored folder date is not today. That fetch imports the data,
 * stores today's date, and then chains into fetchFencingArea. Most methods catch every exception
 * and only print it, so a failure leaves the view without an update.
 */
package competent.groove.feetport.ui.geoattendance.info;

import android.content.Context;

import com.google.gson.JsonObject;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.AssignedQuiz;
import competent.groove.feetport.data.db.model.CheckVersionData;
import competent.groove.feetport.data.db.model.GeoAttendanceMarked;
import competent.groove.feetport.data.db.model.LoginUser;
import competent.groove.feetport.data.db.model.QuizMetaAnalytics;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.ApiService2;
import competent.groove.feetport.network.utils.Closeables;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.utils.DeviceUtils;
import competent.groove.feetport.utils.JsonConverter;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.Sha256Utils;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observer;
import rx.Subscription;
import timber.log.Timber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

/**
 * attachInfoView must run before the public methods that report to the view. Otherwise
 * getAttachedView has nothing to deliver to, and most methods silently swallow the resulting
 * exception.
 */
public class InfoPresenter extends BasePresenter<InfoView> {

    /**
     * Set by the members injector after the constructor returns. It is still null inside the
     * constructor and is first read by the network methods.
     */
    @Inject
    ApiHeaders mApiHeaders;
    private final DataManager dataManager;

    private final ApiService2 apiService;

    // Shared by all requests; a new request first closes the previous one
    private Subscription subscription;
    private final PrefsDataManager prefsDataManager;
    /**
     * Used for string resources in showAbsentDates and for the installed version code in
     * isAppUpdateRequired.
     */
    Context context;

    @Inject
    public InfoPresenter(Context context, ApiService2 apiService2, DataManager dataManager, PrefsDataManager prefsDataManager) {
        this.dataManager = dataManager;
        this.apiService = apiService2;
        this.prefsDataManager = prefsDataManager;
        this.context = context;

    }

    /**
     * Reached only from loadUserName, after the name has been shown. A null or empty URL means
     * showLogo is not called, and a missing company record is caught and printed.
     */
    private void loadLogo() {

        try {
            String logoUrl = dataManager.getCompanyAlt().getLogo_url();
            if (logoUrl != null && !logoUrl.isEmpty()) getAttachedView().showLogo(logoUrl);
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }

    public void attachInfoView(InfoView mvpView) {
        super.attachView(mvpView);
    }

    /**
     * Examples: 5 absent records give count 3 and "d1 , d2", then the text_and string, 3, and the
     * text_more_days string. 2 records give "d1 , d2" and count 2, 1 record gives date1 and count 1.
     * An empty result gives "" and 0.
     */
    public void showAbsentDates() {
        try {
            RealmResults<GeoAttendanceMarked> absentList = dataManager.getGeoAttendanceResults();
            Timber.d("absentList  " + absentList.size());
            int absentCount = 0;
            String date = "";
            if (absentList.size() != 0) {

                // For three or more records the count is the number of dates beyond the two that
                // are shown. For one or two records it is the total. The view receives it either
                // way.
                if (absentList.size() > 2) {
                    absentCount = absentList.size() - 2;
                } else {
                    absentCount = absentList.size();
                }

                String date1 = DateUtils.convertUtcToShortLabel(absentList.get(0).getDate_for());
                String date2 = "";
                if (absentList.size() > 1) {
                    date2 = DateUtils.convertUtcToShortLabel(absentList.get(1).getDate_for());
                }
                // With three or more records but an empty second label, this falls to the next
                // branch, and only the first date is shown.
                if (absentList.size() > 2 && !date2.isEmpty()) {
                    date = date1.concat(" , ").concat(date2)
                            .concat("  " + context.getResources().getString(R.string.text_and)
                                    + " " + absentCount + " "
                                    + context.getResources().getString(R.string.text_more_days));
                } else if (date2.isEmpty()) {
                    date = date1;
                } else {
                    date = date1.concat(" , ").concat(date2);
                }
            }
            // Called on the empty path too, so the view is cleared to "" and 0 rather than left
            // unchanged.
            getAttachedView().showAbsentDates(date, absentCount);
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }

    /**
     * Starts by closing the shared subscription, which cancels any fencing or update request still
     * running. Results arrive on the main thread.
     */
    public void fetchAttendanceData() {
        Timber.d("getAttendanceData");
        Closeables.closeQuietly(subscription);
        Map<String, String> userInfoHeaders = mApiHeaders.getUserHeaders();

        subscription = apiService.getArchivedGeoAttendanceData(userInfoHeaders)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onNext(JsonObject s) {
                        dataManager.importAttendanceJson(s);
                        // The start of today in GMT is stored as the folder name.
                        // checkAttendanceState compares against this value, so later checks on the
                        // same day skip the fetch.
                        String date_to = DateUtils.getStartOfTodayGmt();
                        prefsDataManager.setFolderName(date_to);
                        // Chaining here reassigns the shared subscription and closes the one that
                        // is delivering this onNext. Its onCompleted is empty, so nothing further
                        // is lost.
                        fetchFencingArea();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // No onDataLoaded follows an error. The view relies on handleRetrofitError
                        // alone in that case.
                        getAttachedView().handleRetrofitError(e);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * Sets inOut to "OUT" only when today's first stored record has state IN, and to "IN"
     * otherwise. Example: a record with state "in" gives "OUT", while no record gives "IN". The
     * value is saved through setSecondaryEmail and then shown.
     */
    public void checkAttendanceState() {
        GeoAttendanceMarked geoAttendanceMarked = null;
        String inOut = "IN";
        try {

            String date = DateUtils.getStartOfTodayGmt();
            RealmResults<GeoAttendanceMarked> attendanceList = dataManager.getGeoAttendanceByStatus(date);
            if (attendanceList.size() != 0) {
                geoAttendanceMarked = attendanceList.get(0);
                getAttachedView().onDataLoaded();
            } else {
                // A null folder name throws at the comparison below. The exception is caught, the
                // fetch is skipped, and the "IN" default is still reported.
                Timber.d("getAttendanceState date **** " + prefsDataManager.getFolderName() + "  date  " + date);
                String prefsDate = prefsDataManager.getFolderName();

                // Data for today not stored yet, so fetch it from the server
                if (!prefsDate.equalsIgnoreCase(date)) {
                    fetchAttendanceData();
                } else {
                    getAttachedView().onDataLoaded();
                }
            }
            if (geoAttendanceMarked != null && geoAttendanceMarked.getState() != null && geoAttendanceMarked.getState().equalsIgnoreCase("IN")) {
                inOut = "OUT";
            }

        } catch (Exception exp) {
            exp.printStackTrace();
        }
        // These two calls sit outside the try block, so the view gets a state even after an
        // exception. In that case it receives a null record and "IN".
        prefsDataManager.setSecondaryEmail(inOut);
        getAttachedView().showAttendanceState(geoAttendanceMarked, inOut);
    }

    /**
     * Reports on the latest stored record. If it falls on today, the status is
     * text_last_marked_in. Otherwise the status is text_last_marked, and the entries for that date
     * are checked for an unrequested missing out. An empty result sends 0, "", false and null.
     */
    public void loadLastAttendance() {
        try {
            RealmResults<GeoAttendanceMarked> attendanceList = dataManager.getGeoAttendanceLatest();
            int lastAttStatus = 0;
            boolean isMissingOut = false;
            String date = "";
            RealmResults<GeoAttendanceMarked> geoAttendance = null;

            Timber.d("getLastAttendance attendanceList  " + attendanceList);
            if (attendanceList.size() > 0) {
                String dateStr = attendanceList.get(0).getDate_for();
                Date currentDate = DateUtils.getLocalStartOfToday();
                Date attendanceDate = DateUtils.parseIsoDateTime(dateStr);
                geoAttendance = dataManager.getGeoAttendanceByKeyAlt(dateStr);
                // Date.equals compares exact milliseconds. The branch is taken only when the
                // parsed date_for equals local midnight of today.
                if (currentDate.equals(attendanceDate)) {
                    date = DateUtils.convertUtcToShortLabel(dateStr);
                    lastAttStatus = R.string.text_last_marked_in;
                } else {
                    date = DateUtils.convertUtcToShortLabel(dateStr);
                    if (geoAttendance.size() != 0) {
                        // Only the last entry for that date is checked. isMissingOut is true when
                        // that entry's status is MISSING_OUT (in any case) and no
                        // missed-attendance request status is set.
                        if (geoAttendance.get(geoAttendance.size() - 1).getAttend_status().equalsIgnoreCase("MISSING_OUT") &&
                                geoAttendance.get(geoAttendance.size() - 1).getMiss_attend_req_status() == null) {
                            isMissingOut = true;
                        }
                    }
                    lastAttStatus = R.string.text_last_marked;
                }
            }
            getAttachedView().showLastAttendance(lastAttStatus, date, isMissingOut, geoAttendance);

        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }

    /**
     * Also closes the shared subscription first. It is wrapped in Response, so HTTP error statuses
     * reach onNext instead of onError.
     */
    public void fetchFencingArea() {
        Timber.d("getMyFencingAreaData");
        Closeables.closeQuietly(subscription);
        Map<String, String> userInfoHeaders = mApiHeaders.getUserHeaders();
        subscription = apiService.listMyAreas(userInfoHeaders)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<JsonObject>>() {
                    @Override
                    public void onNext(Response<JsonObject> s) {
                        try {
                            // 204 means no content; an error status carries no body and goes to
                            // the view as the other calls' errors do
                            if (!s.isSuccessful()) {
                                getAttachedView().handleRetrofitError(new HttpException(s));
                            } else if (s.code() != 204) {
                                JSONObject object = JsonConverter.toOrgJson(s.body());
                                // A body without a "data" array throws JSONException. That is
                                // caught here, so nothing is saved and the view is not notified.
                                JSONArray jsonArray = object.getJSONArray("data");
                                dataManager.saveGeoFencingAreas(jsonArray);
                                getAttachedView().onDataLoaded();
                            }
                        } catch (Exception exp) {
                            exp.printStackTrace();
                        }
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


    /**
     * Returns 0 when the logged-in user has no value, when the value is not a whole number, or
     * when no user record exists. Example: "30" gives 30 and "abc" gives 0.
     */
    public long getMinimumTimeInMin() {
        long minTimeOut = 0;
        try {
            if (dataManager.getLoginUserLogged().getMinimum_time_in_min() != null)
                minTimeOut = Long.parseLong(dataManager.getLoginUserLogged().getMinimum_time_in_min());
        } catch (Exception exp) {
            exp.printStackTrace();
        }
        return minTimeOut;
    }

    /**
     * The first name must be non-null or the concat throws. The last name is appended through
     * string concatenation, so a null one still produces text. On any failure the logo step is
     * skipped as well.
     */
    public void loadUserName() {
        try {
            LoginUser loginUser = dataManager.getLoginUser();
            String userName = loginUser.getFirst_name().concat(" ").concat("" + loginUser.getLast_name());
            getAttachedView().showUserName(userName);
            loadLogo();

        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }

    /**
     * True only when the logged-in user's flag equals "1", ignoring case. Null, any other value,
     * or an exception all give false.
     */
    public boolean isMinimumTimeToOut() {
        boolean isTimeEnable = false;
        try {
            if (dataManager.getLoginUserLogged().getIs_minimum_time_to_out() != null
                    && dataManager.getLoginUserLogged().getIs_minimum_time_to_out().equalsIgnoreCase("1")) {
                isTimeEnable = true;
            }
        } catch (Exception exp) {
            exp.printStackTrace();
        }
        return isTimeEnable;
    }

    /**
     * Returns the first assigned quiz, in list order, that is due. A quiz is due when quizzes are
     * allowed for the company, its auto_id is not among the completed quiz ids, it is flagged to
     * show before attendance, and it has no analytics record, no next date, or a next date on or
     * before the GMT start of today. Returns null when no quiz qualifies.
     */
    public AssignedQuiz getPendingQuiz() {
        AssignedQuiz pendingQuiz = null;
        try {
            String isQuizAllowed = dataManager.getCompany().getIs_quiz_allowed();
            Timber.d("isQuizAllowed  " + isQuizAllowed);
            if (isQuizAllowed != null && isQuizAllowed.equalsIgnoreCase("1")) {
                ArrayList<AssignedQuiz> assignedQuizArrayList = dataManager.getAssignedQuizList();
                ArrayList<QuizMetaAnalytics> quizMetaAnalyticsArrayList = dataManager.getQuizMetaAnalyticsList();
                ArrayList<String> completedQuizIds = new ArrayList<>();
                // A failure while collecting completed ids leaves the list partly filled. Quizzes
                // are still checked against whatever ids were collected.
                try {
                    if (quizMetaAnalyticsArrayList.size() != 0) {
                        for (int i = 0; i < quizMetaAnalyticsArrayList.size(); i++) {
                            completedQuizIds.add(quizMetaAnalyticsArrayList.get(i).getQuiz_id());
                        }
                    }
                    Timber.d("PendingQuiz completedQuizIds list " + completedQuizIds);
                } catch (Exception exp) {
                    exp.printStackTrace();
                }
                if (assignedQuizArrayList.size() != 0) {
                    for (int j = 0; j < assignedQuizArrayList.size(); j++) {
                        String is_show_before_attendance = assignedQuizArrayList.get(j).getIs_show_before_attendance();
                        Timber.d("isQuizAllowed  is_show_before_attendance  " + is_show_before_attendance);
                        Timber.d("isQuizAllowed  completedQuizIds  " + completedQuizIds);
                        Timber.d("isQuizAllowed  assignedQuizArrayList  " + assignedQuizArrayList.get(j));
                        // An assigned quiz's auto_id is matched against the analytics records'
                        // quiz_id to decide whether it counts as completed.
                        if (!completedQuizIds.contains(assignedQuizArrayList.get(j).getAuto_id())) {
                            if (is_show_before_attendance != null && is_show_before_attendance.equalsIgnoreCase("1")) {
                                try {
                                    QuizMetaAnalytics quizMetaAnalytics = dataManager.getQuizMetaAnalytics(assignedQuizArrayList.get(j).getAuto_id());
                                    if (quizMetaAnalytics == null) {
                                        return assignedQuizArrayList.get(j);
                                    } else {
                                        Timber.d("isQuizAllowed  quizMetaAnalytics  " + quizMetaAnalytics);
                                        Timber.d("isQuizAllowed  quizMetaAnalytics next date " + quizMetaAnalytics.getNext_date());
                                        if (quizMetaAnalytics.getNext_date() == null) {
                                            return assignedQuizArrayList.get(j);
                                        } else {
                                            Date next_date = quizMetaAnalytics.getNext_date();
                                            Timber.d("isQuizAllowed  next_date  " + next_date);
                                            Timber.d("isQuizAllowed  getDefaultGMTDate  " + DateUtils.getGmtStartOfToday());
                                            // Together with the after() check below, this accepts
                                            // a next date equal to or earlier than today. Example:
                                            // next date today returns the quiz, while tomorrow
                                            // skips it and the loop continues.
                                            if (DateUtils.getGmtStartOfToday().equals(next_date)) {
                                                return assignedQuizArrayList.get(j);
                                            } else {
                                                if (DateUtils.getGmtStartOfToday().after(next_date)) {
                                                    return assignedQuizArrayList.get(j);
                                                }
                                            }
                                        }
                                    }
                                } catch (Exception exp) {
                                    // An exception while checking one quiz skips only that quiz.
                                    // The loop goes on to the next one.
                                    exp.printStackTrace();
                                }
                            }
                        }
                    }
                }
            }

        } catch (Exception exp) {
            exp.printStackTrace();
        }
        return pendingQuiz;
    }

    /**
     * True only when the installed build is at least exp_app_build and below abte_app_build.
     * Example: with exp 35 and abte 42, build 40 gives true, while 30 or 42 gives false. A missing
     * record or an unparsable number gives false.
     */
    public boolean isAppUpdateRequired() {
        boolean isUpdateRequired = false;
        try {
            CheckVersionData checkVersionData = dataManager.getCheckVersionData();
            if (checkVersionData != null) {
                String appBuild = DeviceUtils.getVersionCode(context);
                int appVersionBuild = Integer.parseInt(appBuild);
                int expBuild = Integer.parseInt(checkVersionData.getExp_app_build());
                if (appVersionBuild < Integer.parseInt(checkVersionData.getAbte_app_build()) &&
                        appVersionBuild >= expBuild) {
                    isUpdateRequired = true;
                }
            }
        } catch (Exception exp) {
            exp.printStackTrace();
        }
        return isUpdateRequired;
    }

    /**
     * Sends the attendance payload as a string under "data", with headers signed for that payload.
     * On success it marks the local record as missed using the payload's time_for. If that update
     * reports a change, it reloads the last-attendance display. The loading indicator is hidden in
     * onCompleted or onError.
     */
    public void saveGeofencingData(JSONObject attendanceData, GeoAttendanceMarked geoAttendanceMarked) {
        String apiSalt = null;
        try {
            Timber.d("saveGeofencingData");
            checkViewAttached();
            // Closes any fetch still using the shared subscription before this request replaces
            // it.
            Closeables.closeQuietly(subscription);
            getAttachedView().showLoading();
            JSONObject object = new JSONObject();
            object.put("data", attendanceData.toString());

            apiSalt = dataManager.getApiSalt();
            // Request signature computed over the payload plus the API salt
            String signature = Sha256Utils.sha256Hex(attendanceData.toString() + apiSalt);
            Map<String, String> headersMap = mApiHeaders.getSignedHeaders(signature);
            Timber.d("updateTaskStateApi map " + headersMap);
            Timber.d("updateTaskStateApi request_object " + object);
            JsonObject requestBody = JsonConverter.toGsonObject(object);
            subscription = apiService.requestUpdateGeoAttendance(headersMap, requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<JsonObject>() {
                        @Override
                        public void onCompleted() {
                            Timber.d("Completed successfully");
                            getAttachedView().hideLoading();
                        }

                        @Override
                        public void onNext(JsonObject response) {
                            try {
                                Timber.i("Next event trigger");
                                try {
                                    // A payload without time_for throws here. The request has
                                    // already succeeded, but the local record is not updated.
                                    String timeFor = attendanceData.getString("time_for");
                                    boolean isUpdated = dataManager.markGeoAttendanceMissed(geoAttendanceMarked.getId(), timeFor);
                                    if (isUpdated) {
                                        loadLastAttendance();
                                    }
                                } catch (JSONException exp) {
                                    exp.printStackTrace();
                                } catch (Exception exp) {
                                    exp.printStackTrace();
                                }
                            } catch (Exception exp) {
                                exp.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            getAttachedView().hideLoading();
                            getAttachedView().handleRetrofitError(t);
                        }
                    });

        } catch (JSONException exp) {
            exp.printStackTrace();
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }
}
