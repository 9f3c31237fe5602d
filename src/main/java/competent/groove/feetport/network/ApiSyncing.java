/*
 * Pulls per-user data from the server (attendance approvals, quizzes, forms, dashboards,
 * geofences, reminders, beat plans, role permissions, claims, tasks and the user profile) and
 * hands each response to DataManager to store. Every network call gets its headers from ApiHeaders
 * and subscribes to one ApiService2 request on the io scheduler. Results are handled on the
 * Android main thread, so the DataManager writes in the observers run there. Signed calls hash a
 * request string plus the stored API salt with SHA-256 and pass the hex to getSignedHeaders. Some
 * methods chain: fetchMetaDataForForm leads to fetchWorkFlowList, then fetchCollectionMetaData,
 * and fetchQuizTopicsThenAssigned ends in fetchAssignedQuizzesByTopic.
 */
package competent.groove.feetport.network;

import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.AssignedQuizTopics;
import competent.groove.feetport.data.db.model.AssignedTopicsLevelsStatus;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.ui.dynamicform.presenter.TaskData;
import competent.groove.feetport.utils.JsonConverter;
import competent.groove.feetport.utils.NotificationTypes;
import competent.groove.feetport.utils.Sha256Utils;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import rx.Observer;
import timber.log.Timber;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Application-wide single instance that runs each sync call against the server and stores the
 * results through DataManager. Calls run side by side: starting one leaves the earlier ones to finish.
 */
@Singleton
public class ApiSyncing {

    /**
     * Read only by submitTaskData to build the pending task JSON; it is field-injected, so it is
     * null until the members injector has run.
     */
    @Inject
    TaskData dataSettings;

    /**
     * Told to refresh its forms metadata after fetchMetaDataForForm has saved the new list, so it
     * reads what was just stored.
     */
    @Inject
    FormData formData;

    /**
     * Supplies the plain user headers and the signed headers for every request here; it is
     * field-injected after the constructor, so the sync methods need the members injector to have
     * run first.
     */
    @Inject
    ApiHeaders mApiHeaders;


    private ApiService2 apiService;
    private DataManager dataManager;
    /**
     * Every call overwrites this with its new Subscription, so it refers only to the most recently
     * started request.
     */
    private Subscription subscription;

    private PrefsDataManager prefsDataManager;

    @Inject
    public ApiSyncing(DataManager dataManager, PrefsDataManager prefsDataManager, ApiService2 apiService) {
        this.dataManager = dataManager;
        this.apiService = apiService;
        this.prefsDataManager = prefsDataManager;
    }

    /**
     * Fetches attendance status and stores leave approvals and missing-out corrections separately;
     * each empty array is skipped, so what was stored before for that kind is left in place.
     */
    public void syncLeaveAndMissingOutApprovals() {
        // The outer try only covers failures while building headers or subscribing; failures of
        // the request itself go to onError instead.
        try {
            Map<String, String> headers = mApiHeaders.getUserHeaders();
            subscription = apiService.getAttendanceStatus(headers).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new Observer<Response<JsonObject>>() {
                        @Override
                        public void onCompleted() {
                            Timber.d("Completed successfully");
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(Response<JsonObject> jsonObjectApiResponse) {

                            try {
                                Timber.i("Next event trigger");

                                // Both arrays are read before either save, so a response without
                                // "data", "leave_approval" or "missing_out_correction" throws
                                // JSONException here and nothing at all is stored.
                                JSONObject jsonObject = JsonConverter.toOrgJson(jsonObjectApiResponse.body()).getJSONObject("data");
                                JSONArray jsonArray_leave = jsonObject.getJSONArray("leave_approval");
                                JSONArray jsonArray_missing_o = jsonObject.getJSONArray("missing_out_correction");
                                Timber.d("leave_array  " + jsonArray_leave);
                                Timber.d("missing_out  " + jsonArray_missing_o);
                                if (jsonArray_leave.length() != 0) {
                                    dataManager.updateAttendStatus(jsonArray_leave);
                                }
                                if (jsonArray_missing_o.length() != 0) {
                                    dataManager.saveJsonArrayAlt(jsonArray_missing_o);
                                }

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
     * Lists the assigned quizzes with a signed request built from dataManager.getEmptyJsonArray(),
     * then stores the returned array through saveJsonArrayCheck.
     */
    public void postAssignedQuizIds() {
        Timber.d("getAssignedQuiz");
        JSONArray quizIds = dataManager.getEmptyJsonArray();
        Timber.d("getAssignedQuiz QuzIds " + quizIds);
        JSONObject request_object = new JSONObject();
        try {
            // Gives request_object the form {"quiz_ids":[...]}, whose text is also what gets
            // hashed below.
            request_object.put("quiz_ids", quizIds);
            Timber.d("getAssignedQuiz request_object " + request_object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject Object = new JSONObject();
        try {
            // The request is nested as a string, so "data" holds escaped JSON text such as
            // "{\"quiz_ids\":[]}" rather than an object.
            Object.put("data", "" + request_object);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObject postObject = JsonConverter.toGsonObject(Object);
        String apiSalt = dataManager.getApiSalt();
        // The signature covers the compact text of request_object followed by the salt; with an
        // empty id array and salt s the hashed string is {"quiz_ids":[]}s.
        String header = request_object + apiSalt;
        String generatedHeader = Sha256Utils.sha256Hex(header);
        Map<String, String> headers = mApiHeaders.getSignedHeaders(generatedHeader);
        subscription = apiService.listAssignedQuizzes(headers).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new Observer<Response<JsonObject>>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("getAssignedQuiz onCompleted ");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d("getAssignedQuiz error " + e);
                    }

                    @Override
                    public void onNext(Response<JsonObject> jsonObjectApiResponse) {
                        Timber.d("getAssignedQuiz onNextinserted ");
                        try {

                            // A 204 from code() still calls saveJsonArrayCheck, with an empty array,
                            // instead of skipping the save.
                            if (jsonObjectApiResponse.code() == 204) {
                                JSONArray array_list = new JSONArray();
                                dataManager.saveJsonArrayCheck(array_list);
                            } else {
                                JSONObject jsonObject = JsonConverter.toOrgJson(jsonObjectApiResponse.body());
                                // Reading "data" with getString and parsing it again accepts
                                // either a real array or a string holding array text, because
                                // org.json coerces the value to a string.
                                JSONArray dataArray = new JSONArray(jsonObject.getString("data"));
                                dataManager.saveJsonArrayCheck(dataArray);

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Downloads the assigned quiz topics, already converted to AssignedQuizTopics objects by the
     * API layer, and saves the whole list in one call.
     */
    public void fetchQuizTopics() {
        try {
            Timber.d("getQuizTopics");
            Map<String, String> headers = mApiHeaders.getUserHeaders();
            subscription = apiService.getAssignedTopics(headers).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new Observer<List<AssignedQuizTopics>>() {

                        @Override
                        public void onCompleted() {
                            Timber.d("getQuizTopics onCompleted ");
                        }

                        @Override
                        public void onError(Throwable e) {
                            Timber.d("getQuizTopics error " + e);

                        }

                        @Override
                        public void onNext(List<AssignedQuizTopics> assignedQuizTopicsList) {
                            Timber.d("getQuizTopics onNextinserted ");

                            try {
                                dataManager.saveAssignedQuizTopics(assignedQuizTopicsList);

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
     * Fetches the quiz levels for one topic, saves them through saveJsonArrayCheck, and only when
     * that returns true writes one "Pending" status row per quiz in each level's "quizes" array.
     */
    public void fetchAssignedQuizzesByTopic(String topic_id) {

        Timber.d("getAssignedQuiz v2");
        Map<String, String> headers = mApiHeaders.getUserHeaders();
        // The "" + prefix turns the id into a string, so a null topic_id is sent as the text
        // "null".
        subscription = apiService.getAssignedQuizList(headers, "" + topic_id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new Observer<Response<JsonObject>>() {

                    @Override
                    public void onCompleted() {
                        Timber.d("getAssignedQuiz onCompleted ");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d("getAssignedQuiz error " + e);

                    }

                    @Override
                    public void onNext(Response<JsonObject> jsonObjectApiResponse) {
                        Timber.d("getAssignedQuiz onNextinserted ");
                        try {
                            if (jsonObjectApiResponse.code() == 204) {
                                JSONArray array_list = new JSONArray();
                                dataManager.saveJsonArrayCheck(array_list);
                            } else {
                                JSONObject jsonObject = JsonConverter.toOrgJson(jsonObjectApiResponse.body());
                                JSONArray dataArray = new JSONArray(jsonObject.getString("data"));
                                // The status rows are built only after this save reports success,
                                // so a failed save leaves the per-quiz statuses untouched.
                                boolean b = dataManager.saveJsonArrayCheck(dataArray);
                                if (b) {


                                    // A level without "level_id" or "quizes" throws here and ends
                                    // the loop; rows saved for earlier quizzes stay stored.
                                    try {
                                        for (int i = 0; i < dataArray.length(); i++) {
                                            Timber.d("getAssignedQuiz data_array " + dataArray.length());
                                            for (int j = 0; j < (dataArray.getJSONObject(i).getJSONArray("quizes")).length(); j++) {
                                                AssignedTopicsLevelsStatus topicsLevelsStatus = new AssignedTopicsLevelsStatus();
                                                topicsLevelsStatus.setLevel_id("" + dataArray.getJSONObject(i).getString("level_id"));
                                                topicsLevelsStatus.setTopic_id(topic_id);
                                                topicsLevelsStatus.setQuiz_id(dataArray.getJSONObject(i).getJSONArray("quizes").getJSONObject(j).getString("auto_id"));
                                                // The id is topic, underscore, then level and quiz
                                                // id joined directly; topic "7", level "2" and quiz
                                                // auto_id "15" give "7_215".
                                                topicsLevelsStatus.setId(topicsLevelsStatus.getTopic_id().concat("_").concat(topicsLevelsStatus.getLevel_id()).concat(topicsLevelsStatus.getQuiz_id()));
                                                topicsLevelsStatus.setQuiz_status("Pending");
                                                Timber.d("getAssignedQuiz setQuiz_id " + topicsLevelsStatus.getQuiz_id());
                                                dataManager.saveAssignedTopicsLevelsStatus(topicsLevelsStatus);

                                            }
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Downloads metadata for all assigned collections and saves the list; it is also the last step
     * of the chain that fetchWorkFlowList starts.
     */
    public void fetchCollectionMetaData() {
        Timber.d("getCollectionMetaData");
        Map<String, String> headers = mApiHeaders.getUserHeaders();
        subscription = apiService.getAssignedCollectionMeta(headers).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new Observer<List<FormsMetaData>>() {

                    @Override
                    public void onCompleted() {
                        Timber.d("getCollectionMetaData onCompleted ");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d("getCollectionMetaData error " + e);

                    }

                    @Override
                    public void onNext(List<FormsMetaData> formsMetaDataList) {
                        Timber.d("getCollectionMetaData onNextinserted ");

                        try {
                            dataManager.saveFormsMetaDataList(formsMetaDataList);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });

    }

    /**
     * Stores the dashboard response as it arrives, without converting it; a 204 from code() stores
     * nothing.
     */
    public void fetchAssignedAnalytics() {
        try {
            Timber.d("getAssignedAnalytics");
            Map<String, String> headers = mApiHeaders.getUserHeaders();
            subscription = apiService.getDashboards(headers).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new Observer<Response<JsonObject>>() {

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(Response<JsonObject> jsonObjectApiResponse) {
                            try {
                                if (jsonObjectApiResponse.code() != 204) {
                                    JsonObject dataArray = jsonObjectApiResponse.body();
                                    dataManager.importDataFromJsonSafe(dataArray);
                                }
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
     * Stores the dynamic home screen entries and then broadcasts
     * NotificationTypes.homeScreenUpdate locally; the context is used only to reach
     * LocalBroadcastManager.
     */
    public void fetchDynamicDashboardMenu(Context context) {
        try {
            Timber.d("getDynamicDashboardMenu");
            Map<String, String> headers = mApiHeaders.getUserHeaders();
            subscription = apiService.getDynamicHomeScreens(headers).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new Observer<JsonObject>() {

                        @Override
                        public void onCompleted() {
                            Timber.d("getDynamicHomeScreen onCompleted ");
                        }

                        @Override
                        public void onError(Throwable e) {
                            Timber.d("getDynamicHomeScreen error " + e);

                        }

                        @Override
                        public void onNext(JsonObject jsonObject) {
                            Timber.d("getDynamicHomeScreen onNextInserted ");

                            try {
                                String a_Dash = "a Dynamic dashboadrsss===>" + jsonObject;
                                // A response without "data" makes get return null and throws here;
                                // the catch below then skips both the insert and the broadcast.
                                JsonArray jsonarray = jsonObject.get("data").getAsJsonArray();
                                dataManager.insertJsonArrayData(jsonarray);
                                // Notify listeners that the home screen menu was refreshed
                                Intent i = new Intent(NotificationTypes.homeScreenUpdate);
                                // The broadcast comes after insertJsonArrayData so receivers that
                                // reload the menu see the new entries; it is sent on the main
                                // thread because of observeOn.
                                LocalBroadcastManager.getInstance(context).sendBroadcast(i);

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
     * Fetches forms metadata for one form name, replaces the stored metadata, refreshes FormData
     * and then starts the workflow fetch.
     */
    public void fetchMetaDataForForm(String name) {
        Timber.d("getMetaData form name ==>" + name);
        Map<String, String> headers = mApiHeaders.getUserHeaders();
        subscription = apiService.getAssignedFormsMeta(headers, name).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new Observer<List<FormsMetaData>>() {

                    @Override
                    public void onCompleted() {
                        Timber.d("getDummyData onCompleted ");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d("getDummyData error " + e);

                    }

                    @Override
                    public void onNext(List<FormsMetaData> formsMetaDataList) {
                        Timber.d("getDummyData onNextinserted ");
                        // Save and refresh each sit in their own try, so a failed save still lets
                        // FormData refresh and the workflow fetch start.
                        try {
                            dataManager.saveFormsMetaDataAndClear(formsMetaDataList);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        try {
                            formData.refreshFormsMetaData();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Runs only from onNext, so an error response stops the chain here and
                        // neither workflows nor collection metadata are fetched.
                        fetchWorkFlowList();
                    }
                });
    }

    /**
     * Downloads the user's geofencing areas and saves them; a 204 stores nothing and keeps the
     * areas saved before.
     */
    public void fetchMyFencingAreaData() {
        Timber.d("getMyFencingAreaData");
        Map<String, String> headers = mApiHeaders.getUserHeaders();
        subscription = apiService.listMyAreas(headers).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new Observer<Response<JsonObject>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Response<JsonObject> jsonObjectApiResponse) {
                        try {

                            if (jsonObjectApiResponse.code() != 204) {
                                JSONObject jsonObject;
                                jsonObject = JsonConverter.toOrgJson(jsonObjectApiResponse.body());
                                // Unlike the other handlers, "data" must be a real JSON array
                                // here; a string value makes getJSONArray throw and nothing is
                                // saved.
                                JSONArray data = jsonObject.getJSONArray("data");

                                dataManager.saveGeoFencingAreas(data);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                });
    }

    /**
     * Saves reminders; a 204 from code() stores nothing and keeps what was saved before.
     */
    public void fetchRemindersData() {
        try {
            Map<String, String> headers = mApiHeaders.getUserHeaders();
            subscription = apiService.getReminders(headers).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new Observer<Response<JsonObject>>() {

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(Response<JsonObject> jsonObjectApiResponse) {
                            try {
                                if (jsonObjectApiResponse.code() != 204) {
                                    JSONObject jsonObject = JsonConverter.toOrgJson(jsonObjectApiResponse.body());
                                    Timber.d("getRemindersData " + jsonObject);
                                    // As with the quiz lists, "data" may be an array or a string
                                    // holding array text, since it is read with getString and
                                    // parsed again.
                                    JSONArray dataArray = new JSONArray(jsonObject.getString("data"));
                                    dataManager.insertReminders(dataArray);
                                }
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
     * Stores the assigned beat plans, as the dashboard's sync does; a 204 stores nothing.
     */
    public void fetchAssignedBeatPlan() {
        Map<String, String> headers = mApiHeaders.getUserHeaders();
        subscription = apiService.getAssignedBeatPlan(headers).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new Observer<Response<JsonObject>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d("getAssignedBeatPlan error " + e);
                    }

                    @Override
                    public void onNext(Response<JsonObject> response) {
                        // There is no try here; with RxJava's safe subscriber wrapping, an
                        // exception thrown by importCompanyInfo is passed to onError, where it is
                        // only logged.
                        if (response.code() != 204) dataManager.importCompanyInfo(response.body());
                    }
                });
    }

    /**
     * Downloads role permissions and stores the "data" array and the "wf_permission" array through
     * two DataManager calls; a 204 stores nothing.
     */
    public void fetchRolePermissions() {
        Timber.d("getRolePermissions");
        Map<String, String> headers = mApiHeaders.getUserHeaders();
        subscription = apiService.getRole(headers).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new Observer<Response<JsonObject>>() {

                    @Override
                    public void onCompleted() {
                        Timber.d("getRolePermissions onCompleted ");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d("getRolePermissions error " + e);


                    }

                    @Override
                    public void onNext(Response<JsonObject> jsonObjectApiResponse) {
                        Timber.d("getRolePermissions onNextinserted ");

                        try {

                            if (jsonObjectApiResponse.code() == 204) {
                                JSONArray array_list = new JSONArray();

                            } else {
                                JSONObject jsonObject = JsonConverter.toOrgJson(jsonObjectApiResponse.body());
                                // Both arrays are parsed before either save, so a body missing one
                                // of the two keys saves neither.
                                JSONArray dataArray = new JSONArray(jsonObject.getString("data"));
                                JSONArray workFlow_array = new JSONArray(jsonObject.getString("wf_permission"));
                                dataManager.saveJsonArrayGeo(dataArray);
                                dataManager.saveJsonArrayStatus(workFlow_array);

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });


    }

    /**
     * Fetches the claims for one trip id, flattens the claims of every returned trip into one
     * array, saves it, and imports the trips only if that save returns true.
     */
    public void fetchSubmittedClaims(String claim_trip_id) {
        Timber.d("getSubmittedClaims");
        Map<String, String> headers = mApiHeaders.getUserHeaders();
        subscription = apiService.getTripClaims(headers, claim_trip_id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new Observer<Response<JsonObject>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Response<JsonObject> jsonObjectApiResponse) {
                        try {

                            if (jsonObjectApiResponse.code() != 204) {

                                try {

                                    JSONObject jsonObject = JsonConverter.toOrgJson(jsonObjectApiResponse.body());
                                    JSONArray dataArray = new JSONArray(jsonObject.getString("data"));

                                    JSONArray claims_array = new JSONArray();

                                    // Flattening keeps order: trips
                                    // [{"claims":[a,b]},{"claims":[c]}] give [a,b,c]; a trip
                                    // without "claims" throws and abandons both saves.
                                    for (int i = 0; i < dataArray.length(); i++) {
                                        for (int j = 0; j < (dataArray.getJSONObject(i).getJSONArray("claims")).length(); j++) {
                                            claims_array.put(dataArray.getJSONObject(i).getJSONArray("claims").get(j));

                                        }
                                    }
                                    Timber.d("claims_array  " + claims_array);
                                    boolean importCallClaimsList = dataManager.saveJsonArrayFlagAlt(claims_array);
                                    if (importCallClaimsList) {
                                        dataManager.importClaimTrips(dataArray);
                                    }


                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Posts task data wrapped as {"data": object text} and stores the returned task JSON unless
     * the code is 204.
     */
    public void postTaskData(String taskTitle, JSONObject object) {
        Timber.d("getTaskData");
        JSONObject Object = new JSONObject();
        try {
            Object.put("data", object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Timber.d("" + Object);
        JsonObject postObject = JsonConverter.toGsonObject(Object);

        String apiSalt = dataManager.getApiSalt();
        // Here the signature covers taskTitle plus salt, not the body; submitTaskData passes
        // object.toString() as taskTitle, so on that path the hash covers the same text sent under
        // "data".
        String header = taskTitle + apiSalt;
        String generatedHeader = Sha256Utils.sha256Hex(header);
        Map<String, String> headers = mApiHeaders.getSignedHeaders(generatedHeader);
        subscription = apiService.getTasks(headers, postObject).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new Observer<Response<JsonObject>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d("Throwable error " + e);
                    }

                    @Override
                    public void onNext(Response<JsonObject> jsonObjectApiResponse) {
                        try {
                            if (jsonObjectApiResponse.code() != 204) {
                                JsonObject a_response = jsonObjectApiResponse.body();
                                dataManager.importTaskJson(a_response);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Stores the current user's profile and then sets the task-alerts preference from the
     * company's is_ta_notifi value.
     */
    public void fetchUserProfileData() {
        Map<String, String> headers = mApiHeaders.getUserHeaders();
        subscription = apiService.getCurrentUserView(headers).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new Observer<JsonObject>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d("Throwable error " + e);
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        Timber.d("getUserProfileData onNextinserted ");
                        // This import is outside the try, so if it throws, the preference below is
                        // not touched and the error reaches onError through RxJava's wrapping.
                        dataManager.importLoginUser(jsonObject);

                        try {
                            // Only "1" turns task alerts on; null or any other value turns them
                            // off, and a null company throws and leaves the preference as it was.
                            if (dataManager.getCompany().getIs_ta_notifi() != null) {
                                if (dataManager.getCompany().getIs_ta_notifi().equalsIgnoreCase("1")) {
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

                    }
                });
    }

    /**
     * Sends the stored workflow ids as a signed request, imports the returned tasks and then
     * fetches collection metadata.
     */
    public void fetchWorkFlowList() {
        Timber.d("getWorkFlowList");
        JSONArray workFlowIds = dataManager.getWorkflowArray();
        Timber.d("workFlowIds " + workFlowIds);
        JSONObject request_object = new JSONObject();
        try {
            // The body becomes {"workflow":[...]}, and its compact text plus the salt is what gets
            // hashed, just as in postAssignedQuizIds.
            request_object.put("workflow", workFlowIds);
            Timber.d("request_object " + request_object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject Object = new JSONObject();
        try {
            Object.put("data", "" + request_object);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObject postObject = JsonConverter.toGsonObject(Object);
        String apiSalt = dataManager.getApiSalt();
        String header = request_object + apiSalt;
        String generatedHeader = Sha256Utils.sha256Hex(header);
        Map<String, String> headers = mApiHeaders.getSignedHeaders(generatedHeader);
        subscription = apiService.getAssignedWorkflowList(headers, postObject).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new Observer<Response<JsonObject>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Response<JsonObject> jsonObjectApiResponse) {

                        try {
                            // No response code is checked, so a 204 passes its null body to
                            // importJsonObjectTasks.
                            JsonObject jsonObject = jsonObjectApiResponse.body();
                            dataManager.importJsonObjectTasks(jsonObject);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        // Kept in its own try so the collection metadata fetch still starts when
                        // the task import fails.
                        try {
                            fetchCollectionMetaData();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                });


    }

    /**
     * Builds the pending task JSON for the given status and id through TaskData and posts it; the
     * "" + s makes a null id the text "null".
     */
    public void submitTaskData(String taskStatus, String s) {

        try {

            // A null result from getPendingTaskData makes object.toString() throw
            // NullPointerException, which is caught below, so nothing is posted.
            JSONObject object = dataSettings.getPendingTaskData(taskStatus, "" + s);
            postTaskData(object.toString(), object);

        } catch (NullPointerException npe) {
            npe.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same topic download as fetchQuizTopics, but it then fetches the quiz levels for topicId, so
     * topics are stored before their level and quiz statuses.
     */
    public void fetchQuizTopicsThenAssigned(String topicId) {

        try {
            Timber.d("getQuizTopics");
            Map<String, String> headers = mApiHeaders.getUserHeaders();
            subscription = apiService.getAssignedTopics(headers).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new Observer<List<AssignedQuizTopics>>() {

                        @Override
                        public void onCompleted() {
                            Timber.d("getQuizTopics onCompleted ");
                        }

                        @Override
                        public void onError(Throwable e) {
                            Timber.d("getQuizTopics error " + e);

                        }

                        @Override
                        public void onNext(List<AssignedQuizTopics> assignedQuizTopicsList) {
                            Timber.d("getQuizTopics onNextinserted ");

                            try {
                                dataManager.saveAssignedQuizTopics(assignedQuizTopicsList);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Called outside the save's try, so the level fetch still starts even
                            // when saving the topics failed.
                            fetchAssignedQuizzesByTopic(topicId);
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();

        }


    }
}
