/*
 * Downloads a series of data sets into local storage through DataManager, one request at a time,
 * with each request's onNext starting the next one. Starting from getDummyData, the order is:
 * dashboard menu, workflows, user profile, file modules, form collections, quiz topics, roles,
 * meetings, quiz user data, conveyance when claim management is on, tax details, analytics,
 * targets when they are on, collection meta, cadre info, beat plan, and reminders when they are
 * on. Every step shares the single subscription field and cancels whatever it holds before
 * subscribing its own request. Every onError hands the throwable to the view and ends the chain.
 * Most failures inside onNext are caught and logged, so the chain keeps going. Three company
 * flags, read from the stored company record, choose the optional branches.
 */
package competent.groove.feetport.ui.settings.presenter;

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
import competent.groove.feetport.network.uploadprofilepic.UploadCallback;
import competent.groove.feetport.network.utils.Closeables;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.ui.dynamicform.presenter.RolesPermissions;
import competent.groove.feetport.ui.settings.view.SettingsView;
import competent.groove.feetport.utils.Sha256Utils;
import competent.groove.feetport.utils.JsonConverter;
import competent.groove.feetport.utils.image.ImageDownloader;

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
 * Presenter bound to a SettingsView. Every callback calls getAttachedView without a null check, so
 * the view must be attached before any fetch starts and stay attached until the chain ends.
 */
public class SettingsPresenter extends BasePresenter<SettingsView>{
    /**
     * The one request currently tracked. Each fetch method closes it quietly and then overwrites
     * it, so at most one request here is ever held. Inside the chain, the request being closed is
     * the one whose onNext just started the next step.
     */
    private Subscription subscription;
    /**
     * Storage for every imported data set. It is also the source of the company flags and the
     * workflow ids read during the chain.
     */
    private DataManager dataManager;
    /**
     * Source of every request observable used below.
     */
    private ApiService2 apiService;

    /**
     * Field-injected, so it is filled in only after the constructor returns. It supplies plain
     * user headers for most calls and signed headers for the workflow request.
     */
    @Inject
    ApiHeaders mApiHeaders;
    /**
     * Passed to ImageDownloader when the profile picture is fetched.
     */
    Context context;
    /**
     * Receives the downloaded picture's result string and the task-alerts switch during the
     * profile step.
     */
    PrefsDataManager prefsDataManager;

    /**
     * Read only by isKiosk.
     */
    @Inject
    RolesPermissions rolesPermissions;

    /**
     * Used in getDummyData, after the form meta is saved, to delete non-priority forms.
     */
    @Inject
    FormData formData;

    /**
     * Takes the core collaborators. The field-injected members above are set by the injector
     * afterwards, so they are not yet set inside this constructor.
     */
    @Inject
    public SettingsPresenter(Context context, DataManager dataManager, PrefsDataManager prefsHelper, ApiService2 apiService) {
        this.dataManager = dataManager;
        this.apiService = apiService;
        this.context = context;
        this.prefsDataManager = prefsHelper;
    }

    /**
     * Returns true only when the company's is_reminder value equals "1", ignoring case. "0", null
     * or any other text gives false. Any exception while reading it, such as getCompany returning
     * null, is logged and also gives false.
     */
    public boolean isReminderEnabled() {
        try {
            boolean isEnabled = false;

            String isReminder = dataManager.getCompany().getIs_reminder();
            Timber.d("isReminder  " + isReminder);
            if (isReminder != null && isReminder.equalsIgnoreCase("1")) {
                isEnabled = true;
            }
            return isEnabled;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Applies the same "1" rule as isReminderEnabled to is_target. getAssignedAnalytics uses it to
     * decide whether targets are fetched.
     */
    public boolean isTargetEnabled() {
        try {
            boolean isEnabled = false;

            String isTarget = dataManager.getCompany().getIs_target();
            Timber.d("isTarget " + isTarget);
            if (isTarget != null && isTarget.equalsIgnoreCase("1")) {
                isEnabled = true;
            }
            return isEnabled;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Fetches the current user and imports it, then downloads the profile picture and sets the
     * task-alerts preference before handing over to getFileModules. Each of the three follow-up
     * blocks has its own try, so a failure in one skips neither the others nor the next step.
     */
    public void getUserProfileData() {
        // Loading is hidden on both the success path and the error path below.
        getAttachedView().showLoading();
        Closeables.closeQuietly(subscription);

        Map<String, String> map = mApiHeaders.getUserHeaders();

        subscription = apiService.getCurrentUserView(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {

                    @Override
                    public void onNext(JsonObject response) {
                        getAttachedView().hideLoading();

                        Timber.d("getUserProfileData onNextinserted ");

                        try {
                            // The picture lookup below reads the user back from storage, so it has
                            // to come after this import.
                            dataManager.importLoginUser(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            // A null profile_pic makes startsWith throw. The catch below then
                            // skips the download and nothing else.
                            String imageUrl = dataManager.getLoginUserLogged().getProfile_pic();

                            // Only absolute http or https URLs are downloaded. A relative path or
                            // any other scheme is left alone.
                            if (imageUrl.startsWith("http://") ||
                                    imageUrl.startsWith("https://")) {
                                // The download runs asynchronously and may finish after the chain
                                // has moved on. Its callback stores whatever status string it
                                // receives as the attachment path.
                                ImageDownloader.downloadImageAsync(imageUrl, context, new UploadCallback() {
                                    @Override
                                    public void onResult(String status) {
                                        try {
                                            Timber.d("profileUrl status  " + status);
                                            prefsDataManager.setAttachmentPath(status);
                                            Timber.d("profileUrl status getProfilePicPath 1111 " + prefsDataManager.getAttachmentPath());
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            // Task alerts are switched on only when is_ta_notifi equals "1",
                            // ignoring case. For example, "1" gives true, while "0" or null gives
                            // false.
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

                        // Runs whenever the request itself succeeded, even if every block above
                        // failed.
                        getFileModules();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Timber.d("Throwable error " + throwable);
                        getAttachedView().hideLoading();
                        // Reports the failure and ends the chain, since no next step is called
                        // from here.
                        getAttachedView().handleRetrofitError(throwable);
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    /**
     * Forwards to the base presenter's attachView. This is the attachment every callback in this
     * class depends on.
     */
    public void attachSettingsView(SettingsView mvpView) {
        super.attachView(mvpView);
    }

    /**
     * Fetches assigned collection meta, saves the list, then continues to getCadreInfo. Unlike
     * most steps, the save is not wrapped in a try, so if it throws, getCadreInfo is not reached
     * from this onNext.
     */
    public void getAssignedCollectionMeta() {
        Timber.d("getMetaData");

        Closeables.closeQuietly(subscription);

        Map<String, String> map = mApiHeaders.getUserHeaders();
        subscription = apiService.getAssignedCollectionsMeta(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<ColllectionMetaData>>() {

                    @Override
                    public void onCompleted() {
                        Timber.d("ColllectionMetaData onCompleted ");
                    }

                    @Override
                    public void onNext(List<ColllectionMetaData> response) {
                        Timber.d("getAssignedCollectionMeta onNextinserted ");

                        dataManager.saveCollectionMetaDataList(response);

                        getCadreInfo();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Timber.d("getAssignedCollectionMeta error " + throwable);

                        // No loading call here, because earlier steps have already hidden it.
                        getAttachedView().handleRetrofitError(throwable);
                    }
                });
    }

    /**
     * When code() is 204, an error is shown but the reminder check still runs.
     */
    public void getBeatPlanMeta() {
        // The outer try covers only building and subscribing the request. Results and errors
        // arrive later in the observer.
        try {
            Timber.d("getBeatPlanMeta");

            Closeables.closeQuietly(subscription);

            Map<String, String> map = mApiHeaders.getUserHeaders();
            subscription = apiService.getAssignedBeatPlan( map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<JsonObject>>() {

                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onNext(Response<JsonObject> response) {
                            try {
                                // Hidden on every onNext, whether or not content came back.
                                getAttachedView().hideLoading();
                                if (response.code() == 204) {
                                    getAttachedView().showError(R.string.error_no_content);
                                } else {
                                    JsonObject jsonObject = response.body();
                                    // The body is handed whole to importCompanyInfo. A null body
                                    // makes the call fail, and the catch only logs it.
                                    dataManager.importCompanyInfo(jsonObject);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Placed after the import attempt, so the flag is read from whatever
                            // company data is stored at that moment. This is the last branch of
                            // the chain: with reminders off, nothing follows.
                            if (isReminderEnabled()) {
                                getRemindersData();
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            // Ends the chain, so reminders are not fetched after a failed
                            // beat-plan request.
                            getAttachedView().handleRetrofitError(throwable);
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When code() is 204, an error is shown and nothing is imported, but getBeatPlanMeta still
     * follows.
     */
    public void getCadreInfo() {
        // The request runs on the io scheduler and its callbacks on the main thread, as in every
        // step.
        try {
            Closeables.closeQuietly(subscription);

            Map<String, String> map = mApiHeaders.getUserHeaders();
            subscription = apiService.getClaimCadreInfo(map)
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
                                if (response.code() == 204) {
                                    getAttachedView().showError(R.string.error_no_content);
                                } else {
                                    JsonObject jsonObject = response.body();

                                    // Converted to org.json so the "data" array can be passed to
                                    // importJsonArrayVoid. A missing or non-array "data" throws,
                                    // the exception is only logged, and getBeatPlanMeta still
                                    // follows.
                                    JSONObject jsonArray = JsonConverter.toOrgJson(jsonObject);

                                    Timber.d("getCadreInfo " + jsonArray);
                                    dataManager.importJsonArrayVoid(jsonArray.getJSONArray("data"));
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            getBeatPlanMeta();
                        }

                        @Override
                        public void onError(Throwable throwable) {

                            getAttachedView().handleRetrofitError(throwable);
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves assigned form-collection meta, then calls getQuizTopics. Both parts are guarded
     * separately, so a failed save still moves the chain on.
     */
    public void getCollectionMetaData() {
        Timber.d("getCollectionMetaData");

        Closeables.closeQuietly(subscription);
        Map<String, String> map = mApiHeaders.getUserHeaders();

        subscription = apiService.getAssignedCollectionMeta(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<FormsMetaData>>() {

                    @Override
                    public void onCompleted() {
                        Timber.d("getCollectionMetaData onCompleted ");
                    }

                    @Override
                    public void onNext(List<FormsMetaData> response) {
                        Timber.d("getCollectionMetaData onNextinserted ");
                        try {
                            dataManager.saveFormsMetaDataList(response);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            // Any exception thrown while starting the next request is logged here
                            // instead of escaping this onNext.
                            getQuizTopics();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                        Timber.d("getCollectionMetaData error " + throwable);

                        getAttachedView().handleRetrofitError(throwable);
                    }
                });
    }

    /**
     * Reached only when claim management is enabled.
     */
    public void getConveyance() {
        Timber.d("getConveyance");

        Closeables.closeQuietly(subscription);

        Map<String, String> map = mApiHeaders.getUserHeaders();
        subscription = apiService.getConveyance( map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<JsonObject>>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(Response<JsonObject> response) {
                        try {
                            // A 204 is skipped silently here, with no error shown, unlike most
                            // other steps.
                            if (response.code() != 204) {
                                JsonObject jsonObject = response.body();
                                dataManager.importDataFromJson(jsonObject);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Runs whether or not the import succeeded, so tax details follow
                        // conveyance in every onNext.
                        getTaxDetails();
                    }

                    @Override
                    public void onError(Throwable error) {
                        getAttachedView().handleRetrofitError(error);
                    }

                });

    }

    /**
     * Imports dashboard analytics, then branches. With targets enabled it goes through getTargets,
     * which itself continues to getAssignedCollectionMeta. Otherwise it goes straight there, so
     * both paths reach the same step.
     */
    public void getAssignedAnalytics() {
        try {
            Timber.d("getAssignedAnalytics");

            Closeables.closeQuietly(subscription);


            Map<String, String> map = mApiHeaders.getUserHeaders();
            subscription = apiService.getDashboards(map)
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
                                // On 204 the no-content error is shown, yet the branch below still
                                // runs.
                                if (response.code() == 204) {
                                    getAttachedView().showError(R.string.error_no_content);
                                } else {
                                    JsonObject jsonObject = response.body();
                                    dataManager.importDataFromJsonSafe(jsonObject);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            if (isTargetEnabled()) {
                                getTargets();
                            } else {
                                getAssignedCollectionMeta();
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {

                            getAttachedView().handleRetrofitError(throwable);
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the dynamic home-screen entries from the response's "data" array.
     */
    public void getDynamicDashboardMenu() {
        try {
            Timber.d("getDynamicDashboardMenu");

            Closeables.closeQuietly(subscription);


            Map<String, String> map = mApiHeaders.getUserHeaders();
            subscription = apiService.getDynamicHomeScreens(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<JsonObject>() {

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onNext(JsonObject response) {
                            try {

                                String message = "a Dynamic dashboadrsss===>" + response;

                                // getWorkFlowList sits inside the same try. A response without
                                // "data", or a failed insert, is only logged, and the chain stops
                                // here with no error shown.
                                dataManager.insertJsonArrayData(response.get("data").getAsJsonArray());

                                getWorkFlowList();

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {

                            getAttachedView().handleRetrofitError(throwable);
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the file-manager modules, then calls getCollectionMetaData. It is reached from the
     * profile step's onNext, or directly when starting that step throws.
     */
    public void getFileModules() {
        Timber.d("getFileModules");

        Closeables.closeQuietly(subscription);

        Map<String, String> map = mApiHeaders.getUserHeaders();
        subscription = apiService.getFileManagerModules(map)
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
                            // A 204 stores nothing and shows no error. Any other response must
                            // hold a "data" array, or the exception is only logged.
                            if (response.code() != 204) {
                                JsonObject jsonObject = response.body();

                                JSONObject jsonObject1 = JsonConverter.toOrgJson(jsonObject);

                                Timber.d("filesData " + jsonObject1);
                                JSONArray jsonArray = jsonObject1.getJSONArray("data");
                                dataManager.insertFileModules(jsonArray);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Runs after every onNext, whatever happened above.
                        getCollectionMetaData();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        getAttachedView().handleRetrofitError(throwable);
                    }
                });
    }

    /**
     * Start of the longest chain here: no method in this class calls it. It shows loading,
     * requests form meta with an empty second argument and saves the list.
     */
    public void getDummyData() {
        Timber.d("getMetaData");
        getAttachedView().showLoading();
        Closeables.closeQuietly(subscription);
        Map<String, String> map = mApiHeaders.getUserHeaders();

        subscription = apiService.getAssignedFormsMeta(map, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<FormsMetaData>>() {

                    @Override
                    public void onCompleted() {
                        Timber.d("getDummyData onCompleted ");
                    }

                    @Override
                    public void onNext(List<FormsMetaData> response) {
                        Timber.d("getDummyData onNextinserted ");

                        getAttachedView().hideLoading();

                        // Not guarded, so if this throws, neither the cleanup below nor
                        // getDynamicDashboardMenu runs from this onNext.
                        dataManager.saveFormsMetaDataAndClear(response);
                        try {
                            // Runs after the save. A failure here is only logged and does not stop
                            // the dashboard step.
                            formData.deleteNonPriorityForms();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        getDynamicDashboardMenu();
                    }

                    @Override
                    public void onError(Throwable throwable) {

                        Timber.d("getDummyData error " + throwable);
                        getAttachedView().hideLoading();
                        getAttachedView().handleRetrofitError(throwable);
                    }
                });
    }

    /**
     * Saves assigned quiz topics, then calls getRolePermissions whether or not the save succeeded.
     */
    public void getQuizTopics() {
        Timber.d("getQuizTopics");

        Closeables.closeQuietly(subscription);
        Map<String, String> map = mApiHeaders.getUserHeaders();

        subscription = apiService.getAssignedTopics(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<AssignedQuizTopics>>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("getQuizTopics onCompleted ");
                    }

                    @Override
                    public void onNext(List<AssignedQuizTopics> topicsList) {
                        Timber.d("getQuizTopics onNextinserted ");
                        try {
                            dataManager.saveAssignedQuizTopics(topicsList);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        getRolePermissions();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Timber.d("getQuizTopics error " + throwable);

                        getAttachedView().handleRetrofitError(throwable);
                    }
                });
    }

    /**
     * The final step when reminders are enabled: nothing is called after it.
     */
    public void getRemindersData() {
        try {
            Closeables.closeQuietly(subscription);
            final Map<String, String> map = mApiHeaders.getUserHeaders();

            subscription = apiService.getReminders(map)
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
                                // Returns before parsing, so on 204 the stored reminders are left
                                // untouched by this call.
                                if (response.code() == 204) {
                                    getAttachedView().showError(R.string.error_no_content);
                                    return;
                                }

                                JsonObject jsonObject = response.body();

                                JSONObject obj = JsonConverter.toOrgJson(jsonObject);

                                Timber.d("getRemindersData " + obj);

                                // The "data" value is read as text and then parsed into an array.
                                // A missing key throws, and the exception is only logged.
                                JSONArray issuesArray = new JSONArray(obj.getString("data"));
                                dataManager.insertReminders(issuesArray);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {

                            getAttachedView().handleRetrofitError(throwable);
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves roles and workflow permissions, then calls getScheduledMeetings, which runs after
     * every onNext.
     */
    public void getRolePermissions() {
        Timber.d("getRolePermissions");

        Closeables.closeQuietly(subscription);
        Map<String, String> map = mApiHeaders.getUserHeaders();

        subscription = apiService.getRole(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<JsonObject>>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("getRolePermissions onCompleted ");
                    }

                    @Override
                    public void onNext(Response<JsonObject> rolesData) {
                        Timber.d("getRolePermissions onNextinserted ");
                        try {
                            JSONArray entriesArray = null;
                            JSONArray permissionsArray = null;

                            // On 204 the empty array is never saved, so this branch stores
                            // nothing.
                            if (rolesData.code() == 204) {
                                entriesArray = new JSONArray();
                            } else {
                                JsonObject jsonObject = rolesData.body();

                                JSONObject obj = JsonConverter.toOrgJson(jsonObject);
                                entriesArray = new JSONArray(obj.getString("data"));
                                // Both arrays are parsed before either save. A missing or
                                // malformed "wf_permission" therefore stops both saves, not just
                                // the second one.
                                permissionsArray = new JSONArray(obj.getString("wf_permission"));

                                dataManager.saveJsonArrayGeo(entriesArray);
                                dataManager.saveJsonArrayStatus(permissionsArray);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        getScheduledMeetings();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Timber.d("getRolePermissions error " + throwable);

                        getAttachedView().handleRetrofitError(throwable);
                    }
                });
    }

    /**
     * Flattens each meeting entry before inserting the whole array. The meeting's collection id
     * and the collection's col_id are copied to the entry's top level.
     */
    public void getScheduledMeetings() {
        Timber.d("getScheduledMeetings");

        Closeables.closeQuietly(subscription);
        Map<String, String> map = mApiHeaders.getUserHeaders();

        subscription = apiService.getMyMeetings(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<JsonObject>>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("getScheduledMeetings onCompleted ");
                    }

                    @Override
                    public void onNext(Response<JsonObject> response) {
                        Timber.d("getScheduledMeetings onNextinserted ");
                        try {

                            JSONArray issuesArray = null;

                            // On 204 the empty array is not inserted, so nothing is stored.
                            if (response.code() == 204) {
                                issuesArray = new JSONArray();
                            } else {
                                JsonObject jsonObject = response.body();

                                JSONObject obj = JsonConverter.toOrgJson(jsonObject);
                                issuesArray = new JSONArray(obj.getString("data"));

                                for (int i = 0; i < issuesArray.length(); i++) {
                                    JSONObject issueObject = issuesArray.getJSONObject(i);

                                    // getJSONObject throws when an entry lacks either nested
                                    // object. That aborts the loop and skips the insert for every
                                    // entry, not only the bad one.
                                    final JSONObject meetingDataObject = issueObject.getJSONObject("m_meeting_data");
                                    final JSONObject collectionObject = issueObject.getJSONObject("collection");

                                    // optString does not throw on an absent key, unlike
                                    // getJSONObject above, so only the nested objects are
                                    // required.
                                    final String collectionUnqId = meetingDataObject.optString("collection_unq_id");
                                    final String collectionKey = collectionObject.optString("col_id");


                                    // For example, an entry holding m_meeting_data with
                                    // collection_unq_id "A" and collection with col_id "7" gains
                                    // top-level keys collection_unq_id "A" and col_id "7" beside
                                    // those objects.
                                    issueObject.put("collection_unq_id", collectionUnqId);
                                    issueObject.put("col_id", collectionKey);
                                }
                                // The insert happens only after every entry has been flattened.
                                dataManager.insertScheduleMeetings(issuesArray);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Called after every onNext, including on 204 or after a parse failure.
                        getTopicsUserData();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Timber.d("getScheduledMeetings error " + throwable);

                        getAttachedView().handleRetrofitError(throwable);
                    }
                });
    }

    /**
     * When code() is 204, an error is shown, and collection meta follows either way.
     */
    public void getTargets() {
        try {
            // Reached only from getAssignedAnalytics when targets are enabled.
            Timber.d("getTargets");

            Closeables.closeQuietly(subscription);


            Map<String, String> map = mApiHeaders.getUserHeaders();
            subscription = apiService.listAssignedTargets(map)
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
                                if (response.code() == 204) {
                                    getAttachedView().showError(R.string.error_no_content);
                                } else {
                                    JsonObject jsonObject = response.body();
                                    // The targets body goes to importWeatherJson. A failure there
                                    // is only logged before the chain continues.
                                    dataManager.importWeatherJson(jsonObject);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            getAssignedCollectionMeta();
                        }

                        @Override
                        public void onError(Throwable throwable) {

                            getAttachedView().handleRetrofitError(throwable);
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves tax details, then calls getAssignedAnalytics. It is reached from getTopicsUserData
     * either directly or through getConveyance.
     */
    public void getTaxDetails() {
        Timber.d("getTaxDetails");

        Closeables.closeQuietly(subscription);
        Map<String, String> map = mApiHeaders.getUserHeaders();
        subscription = apiService.getTaxDetails(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<TaxDetails>>() {

                    @Override
                    public void onNext(List<TaxDetails> response) {
                        try {
                            dataManager.saveTaxDetails(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        getAssignedAnalytics();
                    }

                    @Override
                    public void onError(Throwable throwable) {

                        getAttachedView().handleRetrofitError(throwable);
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    /**
     * Requests the quiz user data and parses its "data" field when the response is not 204.
     */
    public void getTopicsUserData() {
        Timber.d("getTopicsUserData");
        JSONObject request = new JSONObject();

        Closeables.closeQuietly(subscription);
        Map<String, String> map = mApiHeaders.getUserHeaders();
        subscription = apiService.getQuizUserData(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<JsonObject>>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("getTopicsUserData onCompleted ");
                    }

                    @Override
                    public void onNext(Response<JsonObject> rolesData) {
                        Timber.d("getTopicsUserData onNextinserted ");
                        try {
                            JSONArray jsonArray = null;
                            if (rolesData.code() == 204) {
                                jsonArray = new JSONArray();
                            } else {
                                JsonObject jsonObject = rolesData.body();

                                JSONObject obj = JsonConverter.toOrgJson(jsonObject);
                                jsonArray = new JSONArray(obj.getString("data"));
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Whatever happened while parsing, the next step follows the
                        // claim-management flag. Both branches end up in getTaxDetails.
                        if (isClaimManagementEnabled()) {
                            getConveyance();
                        } else {
                            getTaxDetails();
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        Timber.d("getTopicsUserData error " + error);
                        getAttachedView().handleRetrofitError(error);
                    }
                });
    }

    /**
     * Sends a signed request for the workflows returned by getWorkflowArray, imports the tasks,
     * then hands over to the profile step.
     */
    public void getWorkFlowList() {
        Timber.d("getWorkFlowList");
        // Shown again, because getDummyData's onNext has already hidden loading before this step.
        getAttachedView().showLoading();
        JSONArray workFlowIds = dataManager.getWorkflowArray();

        Timber.d("workFlowIds " + workFlowIds);

        JSONObject request_object = new JSONObject();

        try {
            // If this put fails, the exception is only logged, and an empty object is both sent
            // and signed.
            request_object.put("workflow", workFlowIds);
            Timber.d("request_object " + request_object);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject requestObjectNew = new JSONObject();
        try {
            // "data" carries the payload as JSON text, not as a nested object. Concatenating with
            // "" calls toString.
            requestObjectNew.put("data", request_object + "");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObject requestObject = JsonConverter.toGsonObject(requestObjectNew);

        Closeables.closeQuietly(subscription);

        // Calculate checksum from signature
        String salt = dataManager.getApiSalt();
        // Must stay the same text that was placed in "data". Then the checksum covers exactly what
        // is sent. For example, a payload with workflow [3,5] is hashed as that JSON text followed
        // by the salt.
        String signature = request_object + "";
        String apiMacData = Sha256Utils.sha256Hex(signature + salt);

        // The checksum travels only in these headers. Every other step uses getUserHeaders.
        Map<String, String> map = mApiHeaders.getSignedHeaders(apiMacData);

        subscription = apiService.getAssignedWorkflowList(map, requestObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<JsonObject>>() {

                    @Override
                    public void onNext(Response<JsonObject> response) {
                        try {
                            getAttachedView().hideLoading();
                            // On 204 the no-content error is shown, and the profile step still
                            // runs.
                            if (response.code() == 204) {
                                getAttachedView().showError(R.string.error_no_content);
                            } else {
                                JsonObject jsonObject = response.body();
                                dataManager.importJsonObjectTasks(jsonObject);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            // Hands over to getUserProfileData, which later reaches getFileModules
                            // from its own onNext. Only a synchronous throw while starting it
                            // falls back to calling getFileModules directly.
                            getUserProfileData();
                        } catch (Exception e) {
                            e.printStackTrace();
                            getFileModules();
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        // Loading was shown by this step, so it is hidden before the error is
                        // reported.
                        getAttachedView().hideLoading();
                        getAttachedView().handleRetrofitError(error);
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    /**
     * Applies the same "1" rule to is_claim_management. In getTopicsUserData it decides whether
     * getConveyance runs before getTaxDetails.
     */
    public boolean isClaimManagementEnabled() {
        try {
            boolean isEnabled = false;

            String is_claim_management = dataManager.getCompany().getIs_claim_management();
            Timber.d("is_claim_management  " + is_claim_management);
            if (is_claim_management != null && is_claim_management.equalsIgnoreCase("1")) {
                isEnabled = true;
            }
            return isEnabled;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Delegates to rolesPermissions.isKioskModeEnabled. Any exception from that lookup is logged
     * and gives false.
     */
    public boolean isKiosk() {
        try {
            boolean isEnabled = false;

            isEnabled = rolesPermissions.isKioskModeEnabled();

            Timber.d("is_kiosk  " + isEnabled);

            return isEnabled;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
