/*
 * Runs the app's first-run setup as a chain of REST calls that download user, company and
 * configuration data into the local store, then reports completion to the intro slide view. Each
 * load method closes the previous request, builds headers through ApiHeaders, runs the call on the
 * io scheduler and handles the reply on the Android main thread, where it usually stores the body
 * through DataManager and starts the next step. Company and attendance flags read by the is
 * methods choose between branches. In most steps a parse or storage failure is caught and printed
 * so the chain moves on, while a network error goes to the view's handleRetrofitError and ends the
 * chain. All steps share one subscription field, so only the latest request is held.
 */
package competent.groove.feetport.ui.intro_permissions;

import android.content.Context;

import com.google.gson.JsonObject;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.AssignedQuizTopics;
import competent.groove.feetport.data.db.model.ColllectionMetaData;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.TaxDetails;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.ApiService2;
import competent.groove.feetport.network.utils.Closeables;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.utils.DeviceUtils;
import competent.groove.feetport.utils.JsonConverter;
import competent.groove.feetport.utils.Sha256Utils;

import java.util.List;
import java.util.Map;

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

/**
 * Presenter for IntroSlideView; every callback reaches the screen through getAttachedView, so a
 * view must be attached before any step's reply arrives.
 */
public class IntroSlidePresenter extends BasePresenter<IntroSlideView> {

    /**
     * Local store that every step writes its downloaded data into and that supplies the API salt,
     * login user id, workflow ids and company flags.
     */
    private DataManager dataManager;
    /**
     * Preferences store used for the authentication check, the team name and the alert flag set
     * when setup completes.
     */
    private PrefsDataManager prefsDataManager;
    private ApiService2 apiService;
    private Context context;
    /**
     * Holds only the most recent request; each step closes it before starting its own call, so at
     * most one request of this presenter is pending at a time.
     */
    private Subscription subscription;
    /**
     * Set by field injection, which runs after the constructor, so it cannot be used inside the
     * constructor; it supplies plain user headers or headers carrying a request signature.
     */
    @Inject
    ApiHeaders mApiHeaders;
    /**
     * Also field-injected; used only by loadMetaData to delete non-priority forms after the forms
     * metadata is saved.
     */
    @Inject
    FormData formData;

    /**
     * Receives the constructor-injected collaborators; the two injected fields above are filled in
     * afterwards by the injector.
     */
    @Inject
    public IntroSlidePresenter(Context context, DataManager dataManager, PrefsDataManager prefsDataManager, ApiService2 apiService) {
        this.dataManager = dataManager;
        this.prefsDataManager = prefsDataManager;
        this.apiService = apiService;
        this.context = context;
    }


    /**
     * Downloads tap targets and then picks the next step from the flags: with attendance enabled
     * it goes to loadAttendanceSummary, which checks area mapping itself; otherwise area mapping
     * leads to loadFencingAreaData and no flag leads to loadCollectionMeta.
     */
    public void loadAttendanceData() {

        Timber.d("getAttendanceData");
        // When this runs from the previous step's onNext, this releases that step's subscription
        // before the new one replaces it in the shared field.
        Closeables.closeQuietly(subscription);

        final Map<String, String> headers = mApiHeaders.getUserHeaders();

        // subscribeOn(io) keeps the network call off the main thread, and observeOn(mainThread)
        // delivers the callbacks on the main thread, so the view calls and the next step start
        // there.
        subscription = apiService
                .getTapTargets(headers)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<JsonObject>>() {


                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(Response<JsonObject> response) {

                        try {


                            // When code() is 204 there is nothing to import, but the chain still
                            // continues below.
                            if (response.code() != 204) {
                                JsonObject jsonObject = response.body();
                                Timber.d("on next response jsonObject  " + jsonObject);
                                dataManager.insertTapTargets(jsonObject);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        // Example: attendance "1" and area mapping "1" go to
                        // loadAttendanceSummary, which then calls loadFencingAreaData; attendance
                        // "0" and area mapping "1" skip the summary and go straight to
                        // loadFencingAreaData.
                        if (isAttendanceEnabled()) {
                            loadAttendanceSummary();
                        } else if (isAreaMappingEnabled()) {

                            loadFencingAreaData();

                        } else {
                            loadCollectionMeta();

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // No next step is started here, so a network error stops the whole setup
                        // chain at this step.
                        getAttachedView().handleRetrofitError(e);

                    }

                });


    }

    /**
     * Downloads the assigned targets, imports them through importWeatherJson unless code() is 204,
     * and then always continues with loadAttendanceData.
     */
    public void loadAssignedAnalytics() {
        try {
            Timber.d("getAssignedAnalytics");
            Closeables.closeQuietly(subscription);

            final Map<String, String> headers = mApiHeaders.getUserHeaders();

            subscription = apiService
                    .listAssignedTargets(headers)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<JsonObject>>() {


                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onNext(Response<JsonObject> response) {

                            try {
                                // The loading indicator is hidden before the import, so it is gone
                                // even if the import throws.
                                getAttachedView().hideLoading();
                                if (response.code() != 204) {


                                    JsonObject jsonObject = response.body();

                                    dataManager.importWeatherJson(jsonObject);
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }

                            // Runs outside the try block, so an import failure does not stop the
                            // chain.
                            loadAttendanceData();
                        }

                        @Override
                        public void onError(Throwable e) {
                            getAttachedView().handleRetrofitError(e);

                        }

                    });
        } catch (Exception ex) {
            // Catches only exceptions thrown while building headers or subscribing; failures
            // inside the callbacks are handled there.
            ex.printStackTrace();
        }
    }

    /**
     * Downloads the tax details as a typed list, saves it and then continues with
     * loadAnalyticsConfig; a save failure is printed and does not stop the chain.
     */
    public void loadTaxDetails() {

        Timber.d("getTaxDetails");
        Closeables.closeQuietly(subscription);

        final Map<String, String> headers = mApiHeaders.getUserHeaders();

        subscription = apiService
                .getTaxDetails(headers)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<TaxDetails>>() {


                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(List<TaxDetails> taxDetails) {


                        try {
                            dataManager.saveTaxDetails(taxDetails);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }


                        loadAnalyticsConfig();

                    }

                    @Override
                    public void onError(Throwable e) {
                        getAttachedView().handleRetrofitError(e);

                    }

                });


    }

    /**
     * Requests quiz user data; a 204 reply gives an empty array, otherwise the "data" field is
     * parsed as a JSON array, and loadAttemptedQuiz follows either way.
     */
    public void loadTopicsUserData() {

        Timber.d("getTopicsUserData");
        JSONObject user_topics_json_object = new JSONObject();

        Closeables.closeQuietly(subscription);


        final Map<String, String> headers = mApiHeaders.getUserHeaders();

        subscription = apiService
                .getQuizUserData(headers)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<JsonObject>>() {


                    @Override
                    public void onCompleted() {
                        Timber.d("getTopicsUserData onCompleted ");
                    }

                    @Override
                    public void onNext(Response<JsonObject> response) {

                        Timber.d("getTopicsUserData onNextinserted ");
                        try {

                            JSONArray assigned_quiz_user_topics_data_array;

                            if (response.code() == 204) {
                                assigned_quiz_user_topics_data_array = new JSONArray();
                            } else {
                                JSONObject jsonObject = JsonConverter.toOrgJson(response.body());
                                // If the body has no "data" key or it is not array text, getString
                                // or the JSONArray constructor throws, which the catch below
                                // absorbs.
                                assigned_quiz_user_topics_data_array = new JSONArray(jsonObject.getString("data"));
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        loadAttemptedQuiz();

                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d("getTopicsUserData error " + e);
                        getAttachedView().handleRetrofitError(e);

                    }

                });

    }

    /**
     * Requests the workflows listed in the local store with a signed POST, imports the reply
     * unless code() is 204, and then continues with loadFileModules.
     */
    public void loadWorkFlowList() {

        Timber.d("getWorkFlowList");


        JSONArray workFlowIds = dataManager.getWorkflowArray();
        Timber.d("workFlowIds " + workFlowIds);
        JSONObject request_object = new JSONObject();

        try {

            // A JSONException here is only printed, so the request can still go out without the
            // workflow key.
            request_object.put("workflow", workFlowIds);
            Timber.d("request_object " + request_object);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }


        JSONObject jsonRequest = new JSONObject();

        try {

            // The inner object is placed under "data" as text, not as a nested object, so the body
            // carries one string value.
            jsonRequest.put("data", "" + request_object);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The org.json body is converted to a Gson object because the Retrofit call takes Gson
        // types.
        JsonObject request = JsonConverter.toGsonObject(jsonRequest);


        Closeables.closeQuietly(subscription);

        // The request is signed with a hash of its body and the API salt
        String salt = dataManager.getApiSalt();
        // The hash covers the text of the inner object, not the wrapped body: for ids [3,5] the
        // hashed text is {"workflow":[3,5]} followed by the salt, while the body is
        // {"data":"{\"workflow\":[3,5]}"}.
        String sh = request_object + salt;
        String sig = Sha256Utils.sha256Hex(sh);

        final Map<String, String> headers = mApiHeaders.getSignedHeaders(sig);


        subscription = apiService
                .getAssignedWorkflowList(headers, request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<JsonObject>>() {


                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(Response<JsonObject> jsonObjectApiResponse) {
                        try {

                            // Hidden before the import so the indicator clears even when the
                            // import fails.
                            getAttachedView().hideLoading();

                            if (jsonObjectApiResponse.code() != 204) {

                                JsonObject jsonObject = jsonObjectApiResponse.body();
                                dataManager.importJsonObjectTasks(jsonObject);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        // Called after the try block, so the chain continues whether or not the
                        // import succeeded.
                        loadFileModules();
                    }

                    @Override
                    public void onError(Throwable e) {
                        getAttachedView().handleRetrofitError(e);

                    }

                });


    }

    /**
     * Reached only when isQuizAllowed is true; saves the assigned quiz topics and then continues
     * with loadRolePermissions.
     */
    public void loadQuizTopics() {
        Timber.d("getQuizTopics");
        Closeables.closeQuietly(subscription);


        final Map<String, String> headers = mApiHeaders.getUserHeaders();


        subscription = apiService
                .getAssignedTopics(headers)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<AssignedQuizTopics>>() {


                    @Override
                    public void onCompleted() {
                        Timber.d("getQuizTopics onCompleted ");
                    }

                    @Override
                    public void onNext(List<AssignedQuizTopics> assignedQuizTopics) {


                        Timber.d("getQuizTopics onNextinserted ");
                        try {
                            dataManager.saveAssignedQuizTopics(assignedQuizTopics);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }


                        // Runs even if saving the topics threw, since the save is wrapped in its
                        // own try.
                        loadRolePermissions();

                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d("getQuizTopics error " + e);
                        getAttachedView().handleRetrofitError(e);

                    }

                });

    }

    /**
     * Downloads role permissions and stores the geo rules and the workflow status rules, then
     * always continues with loadTopicsUserData.
     */
    public void loadRolePermissions() {

        Timber.d("getRolePermissions");
        Closeables.closeQuietly(subscription);


        final Map<String, String> headers = mApiHeaders.getUserHeaders();

        subscription = apiService
                .getRole(headers)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<JsonObject>>() {


                    @Override
                    public void onCompleted() {
                        Timber.d("getRolePermissions onCompleted ");
                    }

                    @Override
                    public void onNext(Response<JsonObject> response) {


                        Timber.d("getRolePermissions onNextinserted ");

                        try {
                            JSONArray assigned_geo_rule_data_array;
                            JSONArray assigned_workflow_rule_data_array;
                            // On 204 nothing is saved; the empty geo array is only a local value.
                            if (response.code() == 204) {
                                assigned_geo_rule_data_array = new JSONArray();

                            } else {
                                JSONObject jsonObject = JsonConverter.toOrgJson(response.body());
                                assigned_geo_rule_data_array = new JSONArray(jsonObject.getString("data"));
                                // Both arrays are parsed before either is saved, so a reply with
                                // "data" but no "wf_permission" throws here and neither array is
                                // stored.
                                assigned_workflow_rule_data_array = new JSONArray(jsonObject.getString("wf_permission"));

                                dataManager.saveJsonArrayGeo(assigned_geo_rule_data_array);
                                dataManager.saveJsonArrayStatus(assigned_workflow_rule_data_array);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        // Starts the next quiz step whatever happened in the try block above.
                        loadTopicsUserData();

                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d("getRolePermissions error " + e);
                        getAttachedView().handleRetrofitError(e);

                    }

                });

    }

    /**
     * Reads the company's area-mapping flag: "1" in any letter case gives true, and null or any
     * other value gives false.
     */
    public boolean isAreaMappingEnabled() {
        try {

            String is_area_mapping = dataManager.getCompany().getIs_area_mapping();
            if (is_area_mapping != null) {
                if (is_area_mapping.equalsIgnoreCase("1")) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } catch (Exception ex) {
            // If getCompany returns null, calling the getter throws a NullPointerException that
            // lands here, so the method returns false instead of failing.
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * Same rule as isAreaMappingEnabled applied to the company's quiz flag; it decides whether
     * loadCollectionMetaData goes through the quiz steps or straight to loadConveyance.
     */
    public boolean isQuizAllowed() {
        try {

            String is_quiz_allowed = dataManager.getCompany().getIs_quiz_allowed();
            Timber.d("isQuizAllowed  " + is_quiz_allowed);
            if (is_quiz_allowed != null) {
                if (is_quiz_allowed.equalsIgnoreCase("1")) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * Same "1"-or-false rule applied to the company's reminder flag; loadCollectionMeta uses it to
     * decide whether loadReminders runs before loadBeatPlanMeta.
     */
    public boolean isReminderEnabled() {
        try {

            String is_reminder = dataManager.getCompany().getIs_reminder();
            Timber.d("isReminder  " + is_reminder);
            if (is_reminder != null) {
                if (is_reminder.equalsIgnoreCase("1")) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * Reports whether the preferences mark the user as authenticated; nothing in this class calls
     * it.
     */
    public boolean hasPermissions() {
        if (prefsDataManager.isAuthenticated()) {
            return true;
        }
        return false;
    }

    /**
     * Sends the login user id to acceptTermsOfUse with signed headers and clears all local data
     * but the login's company and user when a successful response arrives. No next step is started from here.
     */
    public void syncUserData() {

        // The user id is sent as a string, so an id of 42 gives the inner object {"user_id":"42"},
        // wrapped as text under "data" like the other signed requests.
        JSONObject user_credential_data = new JSONObject();
        JSONObject jsonRequest = new JSONObject();

        try {

            user_credential_data.put("user_id", "" + dataManager.getLoginUserId());

            jsonRequest.put("data", "" + user_credential_data);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObject request = JsonConverter.toGsonObject(jsonRequest);


        Closeables.closeQuietly(subscription);

        String salt = dataManager.getApiSalt();
        // As in loadWorkFlowList, the signature covers the inner object's text plus the salt, not
        // the wrapped body.
        String sh = user_credential_data + salt;
        String sig = Sha256Utils.sha256Hex(sh);

        final Map<String, String> headers = mApiHeaders.getSignedHeaders(sig);

        subscription = apiService
                .acceptTermsOfUse(headers, request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<JsonObject>>() {


                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(Response<JsonObject> jsonObjectApiResponse) {
                        try {

                            getAttachedView().hideLoading();
                            // Runs only when the server accepted the request.
                            if (jsonObjectApiResponse.isSuccessful()) {
                                // isSuccessful covers every 2xx code, so a 204 reply also clears
                                // the data; any other status leaves the store unchanged.
                                dataManager.clearAllData();
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getAttachedView().handleRetrofitError(e);

                    }

                });


    }

    /**
     * Adds nothing to the base class attach; kept as an override point.
     */
    @Override
    public void attachView(IntroSlideView view) {
        super.attachView(view);
    }

    /**
     * Unlike the company flags, this reads the attendance setting straight from the data manager,
     * with the same rule: "1" in any case is true, and null, other values or an exception give
     * false.
     */
    public boolean isAttendanceEnabled() {
        try {
            String is_attendance_enabled = dataManager.getAttendanceAllowed();
            if (is_attendance_enabled != null) {
                if (is_attendance_enabled.equalsIgnoreCase("1")) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * Downloads collection metadata as a typed list, saves it, and then goes to loadReminders when
     * reminders are enabled or to loadBeatPlanMeta otherwise.
     */
    public void loadCollectionMeta() {

        Timber.d("getAssignedCollectionMeta");
        Closeables.closeQuietly(subscription);


        final Map<String, String> headers = mApiHeaders.getUserHeaders();

        subscription = apiService
                .getAssignedCollectionsMeta(headers)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<ColllectionMetaData>>() {


                    @Override
                    public void onCompleted() {
                        Timber.d("ColllectionMetaData onCompleted ");
                    }

                    @Override
                    public void onNext(List<ColllectionMetaData> colllectionMetaDatas) {


                        Timber.d("getAssignedCollectionMeta onNextinserted ");
                        try {

                            dataManager.saveCollectionMetaDataList(colllectionMetaDatas);

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        // Both branches end in loadBeatPlanMeta, because loadReminders calls it
                        // after its own import.
                        if (isReminderEnabled()) {
                            loadReminders();
                        } else {
                            loadBeatPlanMeta();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d("getAssignedCollectionMeta error " + e);
                        getAttachedView().handleRetrofitError(e);

                    }

                });

    }

    /**
     * Builds a signed request for the user's quiz attempts, imports the analytics array unless the
     * reply is 204, and then continues with loadConveyance.
     */
    public void loadAttemptedQuiz() {

        Timber.d("getAttemptedQuiz");

        // The quiz id list comes from the data manager and is placed under "quiz_ids" in the inner
        // object.
        JSONArray quiz_array = dataManager.getEmptyJsonArray();
        Timber.d("getAttemptedQuiz QuzIds " + quiz_array);
        JSONObject request_object = new JSONObject();

        try {

            request_object.put("quiz_ids", quiz_array);
            Timber.d("getAttemptedQuiz request_object " + request_object);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        JSONObject jsonRequest = new JSONObject();

        try {

            jsonRequest.put("data", "" + request_object);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObject request = JsonConverter.toGsonObject(jsonRequest);


        Closeables.closeQuietly(subscription);

        String salt = dataManager.getApiSalt();
        // The signature is the SHA-256 hex of the inner object text followed by the salt, as in
        // the other signed calls.
        String sh = request_object + salt;
        String sig = Sha256Utils.sha256Hex(sh);

        // The signature travels in the headers built here.
        final Map<String, String> headers = mApiHeaders.getSignedHeaders(sig);


        subscription = apiService
                .getQuizAttempt(headers)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<JsonObject>>() {


                    @Override
                    public void onCompleted() {
                        Timber.d("getAttemptedQuiz onCompleted ");
                    }

                    @Override
                    public void onNext(Response<JsonObject> response) {


                        Timber.d("getAttemptedQuiz onNextinserted ");
                        try {
                            JSONArray quiz_analytics_array;
                            // On 204 the empty array is not imported; only a non-204 reply reaches
                            // importQuizAnalyticsArray.
                            if (response.code() == 204) {
                                quiz_analytics_array = new JSONArray();
                            } else {
                                JSONObject jsonObject = JsonConverter.toOrgJson(response.body());
                                quiz_analytics_array = new JSONArray(jsonObject.getString("data"));

                                dataManager.importQuizAnalyticsArray(quiz_analytics_array);


                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        // Follows the import unconditionally, so an analytics parse failure does
                        // not stop the chain.
                        loadConveyance();

                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d("getAttemptedQuiz error " + e);
                        getAttachedView().handleRetrofitError(e);

                    }

                });

    }

    /**
     * Reached only with attendance enabled; imports the archived attendance data and then branches
     * on area mapping.
     */
    public void loadAttendanceSummary() {

        Timber.d("getAttendanceData");
        Closeables.closeQuietly(subscription);

        final Map<String, String> headers = mApiHeaders.getUserHeaders();

        subscription = apiService
                .getArchivedGeoAttendanceData(headers)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {


                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        try {

                            dataManager.importAttendanceJson(jsonObject);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        // This repeats the area-mapping part of the branch in loadAttendanceData,
                        // so the fencing step runs for area-mapping companies whichever path
                        // reached here.
                        if (isAreaMappingEnabled()) {

                            loadFencingAreaData();

                        } else {

                            loadCollectionMeta();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        getAttachedView().handleRetrofitError(e);

                    }

                });
    }

    /**
     * Downloads the assigned beat plan, imports it through importCompanyInfo unless code() is 204,
     * and then calls completeSetup.
     */
    public void loadBeatPlanMeta() {

        try {

            Timber.d("getBeatPlanMeta");
            Closeables.closeQuietly(subscription);


            final Map<String, String> headers = mApiHeaders.getUserHeaders();

            subscription = apiService
                    .getAssignedBeatPlan(headers)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<JsonObject>>() {


                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onNext(Response<JsonObject> response) {


                            try {
                                getAttachedView().hideLoading();


                                if (response.code() != 204) {
                                    JsonObject jsonObject = response.body();

                                    dataManager.importCompanyInfo(jsonObject);
                                }

                                // This call is inside the try block, so an exception from
                                // hideLoading or the import skips completeSetup and the chain ends
                                // without reporting success or an error.
                                completeSetup();

                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            getAttachedView().handleRetrofitError(e);

                        }

                    });

        } catch (Exception ex) {
            ex.printStackTrace();

        }
    }

    /**
     * Last step of the chain: downloads the claim cadre info, stores its "data" array, then
     * enables alerts and reports setup success to the view.
     */
    public void completeSetup() {
        try {

            Closeables.closeQuietly(subscription);


            final Map<String, String> headers = mApiHeaders.getUserHeaders();

            subscription = apiService
                    .getClaimCadreInfo(headers)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<JsonObject>>() {


                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onNext(Response<JsonObject> jsonObjectApiResponse) {

                            try {

                                getAttachedView().hideLoading();

                                if (jsonObjectApiResponse.code() == 204) {
                                    // A 204 shows the no-content error, yet the success block
                                    // below still runs, so the view can get both an error and a
                                    // success.
                                    getAttachedView().showError(R.string.error_no_content);

                                } else {
                                    JSONObject jsonObject = JsonConverter.toOrgJson(jsonObjectApiResponse.body());

                                    Timber.d("getCadreInfo " + jsonObject);
                                    // getJSONArray throws if "data" is missing or is not an array;
                                    // the catch absorbs it and setup still finishes.
                                    dataManager.importJsonArrayVoid(jsonObject.getJSONArray("data"));

                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();

                            }


                            // Setup finishes even when the cadre info could not be stored
                            try {
                                // The alert flag is set before onSuccess, so it is already stored
                                // when the view reacts to the success message.
                                prefsDataManager.setAlertEnabled(true);
                                getAttachedView().onSuccess("" + context.getResources().getString(R.string.Feetport_setup_complete));
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            getAttachedView().handleRetrofitError(e);

                        }

                    });


        } catch (Exception ex) {
            ex.printStackTrace();

        }
    }

    /**
     * Downloads forms metadata through getAssignedCollectionMeta, saves it with
     * saveFormsMetaDataList, and then branches on the quiz flag.
     */
    public void loadCollectionMetaData() {

        Timber.d("getCollectionMetaData");
        Closeables.closeQuietly(subscription);


        final Map<String, String> headers = mApiHeaders.getUserHeaders();

        subscription = apiService
                .getAssignedCollectionMeta(headers)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<FormsMetaData>>() {


                    @Override
                    public void onCompleted() {
                        Timber.d("getCollectionMetaData onCompleted ");
                    }

                    @Override
                    public void onNext(List<FormsMetaData> formsMetaData) {

                        Timber.d("getCollectionMetaData onNextinserted ");
                        try {

                            dataManager.saveFormsMetaDataList(formsMetaData);

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }


                        // With quizzes allowed the chain runs topics, role permissions, user
                        // topics and attempts before reaching loadConveyance; otherwise it goes
                        // straight there.
                        if (isQuizAllowed()) {
                            loadQuizTopics();
                        } else {
                            loadConveyance();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d("getCollectionMetaData error " + e);
                        getAttachedView().handleRetrofitError(e);

                    }

                });

    }

    /**
     * Imports conveyance data unless code() is 204, then always continues with loadSubmittedClaims.
     */
    public void loadConveyance() {
        Timber.d("getConveyance");
        Closeables.closeQuietly(subscription);


        final Map<String, String> headers = mApiHeaders.getUserHeaders();

        subscription = apiService
                .getConveyance(headers)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<JsonObject>>() {


                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(Response<JsonObject> response) {

                        try {
                            if (response.code() != 204) {
                                JsonObject jsonObject = response.body();
                                // Any exception from the import is caught below, and
                                // loadSubmittedClaims still runs.
                                dataManager.importDataFromJson(jsonObject);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        loadSubmittedClaims();
                    }

                    @Override
                    public void onError(Throwable e) {
                        getAttachedView().handleRetrofitError(e);

                    }

                });

    }

    /**
     * Downloads the dashboards, imports them with importDataFromJsonSafe unless code() is 204, and
     * then continues with loadAssignedAnalytics.
     */
    public void loadAnalyticsConfig() {

        try {

            Timber.d("getAssignedAnalytics");
            Closeables.closeQuietly(subscription);


            final Map<String, String> headers = mApiHeaders.getUserHeaders();

            subscription = apiService
                    .getDashboards(headers)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<JsonObject>>() {


                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onNext(Response<JsonObject> response) {


                            try {
                                // Hidden before the import so the indicator clears even if the
                                // import throws.
                                getAttachedView().hideLoading();


                                if (response.code() != 204) {
                                    JsonObject jsonObject = response.body();
                                    dataManager.importDataFromJsonSafe(jsonObject);
                                }

                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }

                            // Outside the try block, so the chain continues after an import
                            // failure.
                            loadAssignedAnalytics();
                        }

                        @Override
                        public void onError(Throwable e) {
                            getAttachedView().handleRetrofitError(e);

                        }

                    });

        } catch (Exception ex) {
            ex.printStackTrace();

        }

    }

    /**
     * Downloads the file manager modules, stores the "data" array unless code() is 204, and then
     * continues with loadCollectionMetaData.
     */
    public void loadFileModules() {

        Timber.d("getFileModules");
        Closeables.closeQuietly(subscription);


        final Map<String, String> headers = mApiHeaders.getUserHeaders();

        subscription = apiService
                .getFileManagerModules(headers)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<JsonObject>>() {


                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(Response<JsonObject> response) {


                        try {

                            getAttachedView().hideLoading();

                            if (response.code() != 204) {
                                JSONObject jsonObject = JsonConverter.toOrgJson(response.body());
                                Timber.d("filesData " + jsonObject);
                                // getJSONArray needs "data" to be a real JSON array, unlike steps
                                // that parse a string value; a mismatch throws and nothing is
                                // inserted.
                                JSONArray fm_modules_data_array = jsonObject.getJSONArray("data");
                                dataManager.insertFileModules(fm_modules_data_array);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        // Runs whether or not the insert succeeded, keeping the chain moving.
                        loadCollectionMetaData();

                    }

                    @Override
                    public void onError(Throwable e) {
                        getAttachedView().handleRetrofitError(e);

                    }

                });

    }

    /**
     * First step of the setup chain, which no method in this class calls; it saves the forms
     * metadata, prunes forms and then continues with loadWorkFlowList.
     */
    public void loadMetaData() {

        Timber.d("getMetaData");
        Closeables.closeQuietly(subscription);


        final Map<String, String> headers = mApiHeaders.getUserHeaders();

        subscription = apiService
                .getAssignedFormsMeta(headers, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<FormsMetaData>>() {


                    @Override
                    public void onCompleted() {
                        Timber.d("getDummyData onCompleted ");
                    }

                    @Override
                    public void onNext(List<FormsMetaData> formsMetaData) {


                        Timber.d("getDummyData onNextinserted ");

                        try {

                            // The app version name from DeviceUtils is stored as the team name; a
                            // failure here is printed and the remaining steps still run.
                            String team_name = DeviceUtils.getVersionName(context);

                            prefsDataManager.setTeamName(team_name);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        // Not wrapped in a try, unlike the steps around it, so an exception from
                        // this save leaves onNext before the form pruning and loadWorkFlowList.
                        dataManager.saveFormsMetaDataAndClear(formsMetaData);

                        try {
                            // Runs after the new metadata is saved, so the pruning sees the
                            // freshly stored forms.
                            formData.deleteNonPriorityForms();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        // Hands over to the signed workflow request, the first call that uses the
                        // API salt.
                        loadWorkFlowList();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d("getDummyData error " + e);
                        getAttachedView().handleRetrofitError(e);

                    }

                });

    }

    /**
     * Reached only for area-mapping companies; stores the user's fencing areas unless code() is
     * 204 and then continues with loadCollectionMeta.
     */
    public void loadFencingAreaData() {

        Timber.d("getMyFencingAreaData");
        Closeables.closeQuietly(subscription);


        final Map<String, String> headers = mApiHeaders.getUserHeaders();

        subscription = apiService
                .listMyAreas(headers)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<JsonObject>>() {


                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(Response<JsonObject> response) {

                        try {
                            if (response.code() != 204) {
                                JSONObject jsonObject = JsonConverter.toOrgJson(response.body());
                                JSONArray jsonArray = jsonObject.getJSONArray("data");
                                // A body without a "data" array throws in getJSONArray, so no
                                // areas are saved, but loadCollectionMeta still runs.
                                dataManager.saveGeoFencingAreas(jsonArray);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        loadCollectionMeta();
                    }

                    @Override
                    public void onError(Throwable e) {
                        getAttachedView().handleRetrofitError(e);

                    }

                });

    }

    /**
     * Reached only with reminders enabled; stores the reminders array and then continues with
     * loadBeatPlanMeta.
     */
    public void loadReminders() {
        try {
            Closeables.closeQuietly(subscription);


            final Map<String, String> headers = mApiHeaders.getUserHeaders();

            subscription = apiService
                    .getReminders(headers)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<JsonObject>>() {


                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onNext(Response<JsonObject> jsonObjectApiResponse) {


                            try {

                                getAttachedView().hideLoading();


                                // A 204 reply shows the no-content error but does not stop the
                                // chain; loadBeatPlanMeta below still runs.
                                if (jsonObjectApiResponse.code() == 204) {
                                    getAttachedView().showError(R.string.error_no_content);

                                } else {

                                    JSONObject jsonObject = JsonConverter.toOrgJson(jsonObjectApiResponse.body());

                                    Timber.d("getRemindersData " + jsonObject);
                                    // The "data" value is read as a string and parsed into an
                                    // array, so it must hold array text.
                                    JSONArray jsonArray = new JSONArray(jsonObject.getString("data"));
                                    dataManager.insertReminders(jsonArray);

                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }

                            // Outside the try block, so the chain continues after any parse or
                            // insert failure.
                            loadBeatPlanMeta();


                        }

                        @Override
                        public void onError(Throwable e) {
                            getAttachedView().handleRetrofitError(e);

                        }

                    });

        } catch (Exception ex) {
            ex.printStackTrace();

        }
    }

    /**
     * Downloads the submitted claims, stores the flattened claim list and the claim trips, and
     * then continues with loadTaxDetails.
     */
    public void loadSubmittedClaims() {
        Timber.d("getSubmittedClaims");
        Closeables.closeQuietly(subscription);


        final Map<String, String> headers = mApiHeaders.getUserHeaders();

        subscription = apiService
                .listClaims(headers)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<JsonObject>>() {


                    @Override
                    public void onCompleted() {


                    }

                    @Override
                    public void onNext(Response<JsonObject> response) {
                        try {


                            if (response.code() != 204) {
                                // Any failure in parsing or saving is caught here, so the outer
                                // catch only sees exceptions from code().
                                try {
                                    JSONObject jsonObject = JsonConverter.toOrgJson(response.body());
                                    JSONArray claims = new JSONArray(jsonObject.getString("data"));
                                    // Collect the claims of every entry into one flat array
                                    JSONArray claims_array = new JSONArray();
                                    // Example: data [{"claims":[a,b]},{"claims":[c]}] gives
                                    // claims_array [a,b,c]; an entry with no "claims" array
                                    // throws, so nothing from this reply is saved.
                                    for (int i = 0; i < claims.length(); i++) {

                                        for (int j = 0; j < claims.getJSONObject(i).getJSONArray("claims").length(); j++) {

                                            claims_array.put(claims.getJSONObject(i).getJSONArray("claims").get(j));
                                        }


                                    }
                                    Timber.d("claims_array  " + claims_array);
                                    // The trips are imported only when saving the flat claim list
                                    // returns true, so a failed save skips importClaimTrips for
                                    // the same reply.
                                    boolean result = dataManager.saveJsonArrayFlagAlt(claims_array);
                                    if (result) {

                                        // Receives the original per-entry array, not the flattened
                                        // one.
                                        dataManager.importClaimTrips(claims);
                                    }
                                } catch (Exception ex1) {
                                    ex1.printStackTrace();
                                }
                            }


                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        // Always reached after the reply is handled, so claims errors never stop
                        // the chain.
                        loadTaxDetails();
                    }

                    @Override
                    public void onError(Throwable e) {
                        getAttachedView().handleRetrofitError(e);

                    }

                });


    }

}
