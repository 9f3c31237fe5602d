/*
 * Prepares dashboard data for a FormsView and sends pending task data to the server. refreshForms
 * reads territories, forms metadata and task lists from the DataManager and moves the default
 * territory to the front. It then builds one count record per territory plus a sync summary, and
 * passes them all to showForms. submitTask loads a pending task's JSON and hands it to
 * sendTaskData, which signs the request, sends it on an IO thread and reports the result to the
 * view on the main thread. startTimer reports unsynced counts once a second for two minutes, and
 * checkSyncPrompt asks the view for a sync prompt when two stored flags both hold. A view must be
 * attached first, because each of these ends by calling the attached view.
 */
package competent.groove.feetport.ui.dashboard.formslist;

import android.os.CountDownTimer;

import com.google.gson.JsonObject;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.FormTerritories;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.ApiService2;
import competent.groove.feetport.network.utils.Closeables;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.dashboard.model.SyncDataModel;
import competent.groove.feetport.ui.dashboard.model.TaskConutsModel;
import competent.groove.feetport.ui.dynamicform.presenter.TaskData;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.FormMediaCounts;
import competent.groove.feetport.utils.JsonConverter;
import competent.groove.feetport.utils.Sha256Utils;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

import rx.Observer;
import rx.Subscription;
import timber.log.Timber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class FormsPresenter extends BasePresenter<FormsView> {
    /**
     * Passed in through the constructor, unlike mApiHeaders and dataSettings, which members
     * injection sets after construction.
     */
    private DataManager dataManager;

    private CountDownTimer timer;
    private ApiService2 apiService;
    /**
     * The current request. It is closed before each new send so that an earlier request's
     * callbacks no longer reach the view.
     */
    private Subscription subscription;
    @Inject
    ApiHeaders mApiHeaders;
    @Inject
    TaskData dataSettings;

    @Inject
    public FormsPresenter(DataManager dataManager,ApiService2 apiService) {
        this.dataManager = dataManager;
        this.apiService=apiService;
    }






    public void attachFormsView(FormsView mvpView) {
        super.attachView(mvpView);
    }


    /**
     * Most steps have their own try block, so one failing query leaves the rest of the data in
     * place. A failure outside them, such as reading the territory or metadata lists, stops
     * showForms from being called.
     */
    public void refreshForms() {
        try {
            Timber.d("default log to trigger function");
            ArrayList<FormTerritories> readableTrList = dataManager.getFormTerritories();
            ArrayList<TaskConutsModel> listcounts = new ArrayList<>();
            ArrayList<FormsMetaData> metaList = dataManager.getFormsMetaDataResults();
            ArrayList<FormTerritories> readableTrList2 = new ArrayList<>();
            // The copy is the one that gets reordered, so the list returned by the data layer
            // keeps its order.
            readableTrList2.addAll(readableTrList);
            // Keyed by form id; if two records share an id, the later one is kept.
            HashMap<String, FormsMetaData> formsMetaDataHashMap = new HashMap<>();
            for (int i = 0; i < metaList.size(); i++) {
                formsMetaDataHashMap.put(metaList.get(i).getForm_id(), metaList.get(i));
            }
            String defaultTr = dataManager.getDatabaseString();
            // Moves only the first territory whose code matches the default, ignoring case. For
            // example, with codes [A, B, C] and default "b", the match is at index 1. Before
            // removal the copy has the same order, so removing index 1 and inserting at 0 gives
            // [B, A, C]. With no match the order is unchanged.
            for (int i = 0; i < readableTrList.size(); i++) {
                if (readableTrList.get(i).getCode().equalsIgnoreCase(defaultTr)) {
                    FormTerritories tr=readableTrList.get(i);
                    readableTrList2.remove(i);
                    readableTrList2.add(0,tr);// move the default territory to the front
                    break;
                }
            }
            try {
                ArrayList<TaskMetaData> todayTasks= new ArrayList<>();
                todayTasks = dataManager.getPendingRoutePlanData((AppConstants.emptyKey));

                // Counts today's pending route-plan tasks plus one for an initiated task. The
                // total only decides which branch below runs and is not passed to the view.
                int  todayCounts = 0;
                Timber.d("todayCounts  " + todayCounts);

                if (todayTasks.size() != 0) {
                    todayCounts = todayCounts + todayTasks.size();
                }
                Timber.d("todayCounts 1111 " + todayCounts);
                TaskMetaData taskMetaDataCounts = dataManager.getRoutePlanInitiateTask();
                if (taskMetaDataCounts != null)
                    todayCounts = todayCounts + 1;
                Timber.d("todayCounts 2222 " + todayCounts);
                try {
                    // When route-plan data exists, a zero count calls isSettingTrue, and a
                    // non-zero count passes a bullet string to FormMediaCounts.enlargeText.
                    if (dataManager.getRoutePlanData()!=null) {
                        if (todayCounts == 0)
                        {
                            try {
                                dataManager.isSettingTrue();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            FormMediaCounts.enlargeText(" \u2022 ");
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Timber.d("fromslistadp size  " + readableTrList2.size() + " ffffffffffff  " + readableTrList2.toString());
                Timber.d("fromslistadp size afteeeee " + readableTrList2.size() + " ffffffffffff  " + readableTrList2.toString());
            } catch (Exception e) {
                e.printStackTrace();

            }

            // task counts for each territory
            for (int i = 0; i < readableTrList2.size(); i++) {
                try {
                    TaskConutsModel taskConutsModel = new TaskConutsModel();
                    // The placeholder territory with this name gets zero for all three counts, and
                    // no queries are run for it.
                    if (readableTrList2.get(i).getName().equalsIgnoreCase(("##default_today_route_plan##"))) {
                        taskConutsModel.setCompletedCounts("0");
                        taskConutsModel.setPendingCounts("0");
                        taskConutsModel.setScheduledCounts("0");
                    } else {
                        ArrayList pendingTasks = dataManager.getTaskDataResultsAlt((readableTrList2.get(i).getCode()));
                        TaskMetaData mDefaultInitiedTaskFlg = dataManager.getTaskMetaDataByUidAlt((readableTrList2.get(i).getCode()));
                        // An initiated task for the territory adds one to the pending figure. For
                        // example, 3 pending tasks plus an initiated task gives "4"; without one
                        // it gives "3".
                        if (mDefaultInitiedTaskFlg != null)
                            taskConutsModel.setPendingCounts(pendingTasks.size() + 1 + "");
                        else
                            taskConutsModel.setPendingCounts(pendingTasks.size() + "");

                        ArrayList pendingSTasks = dataManager.getTaskListByKeySeventh(readableTrList2.get(i).getCode());

                        int pendingStasks = pendingSTasks.size();
                        taskConutsModel.setScheduledCounts(pendingStasks + "");
                        ArrayList completedTasks = dataManager.getCompletedTasks((readableTrList2.get(i).getCode()));
                        ArrayList errorTasks = dataManager.loadTaskListByGroup((readableTrList2.get(i).getCode()));
                        ArrayList cancelledTasks = dataManager.getTerritoryTasksAtStage((readableTrList2.get(i).getCode()));
                        ArrayList unpublishedTasks = dataManager.getTaskListByFilterKey((readableTrList2.get(i).getCode()));
                        ArrayList confilctTasks = dataManager.getTaskListKeySixth((readableTrList2.get(i).getCode()));
                        // The completed figure is the sum of five task groups for the territory;
                        // group sizes of 2, 1, 0, 1 and 0 give "5". All counts are stored as
                        // strings.
                        int completeCounts = completedTasks.size() + errorTasks.size() + cancelledTasks.size() + unpublishedTasks.size() + confilctTasks.size();
                        taskConutsModel.setCompletedCounts(completeCounts + "");
                    }
                    listcounts.add(taskConutsModel);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            // The three helper counts already return 0 when they fail. Only the claim-trip query
            // can throw here, which leaves that one count unset.
            SyncDataModel syncDataModel = new SyncDataModel();
            try {
                syncDataModel.setTaskSyncCounts(getUnsyncedCount());
                syncDataModel.setImagesCounts(getPendingFormCount());
                syncDataModel.setSignatureCounts(getSyncedFormCount());
                syncDataModel.setClaimDataCounts(dataManager.getStageTwoClaimTripsCount());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Sends the reordered territories, the metadata map, the per-territory counts, the
            // default territory code and the sync summary to the view in one call.
            getAttachedView().showForms(readableTrList2, formsMetaDataHashMap, listcounts,defaultTr,syncDataModel);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns 0 when the media count query throws, so the dashboard shows zero instead of failing.
     */
    public int getPendingFormCount() {
        try {
            int offFormsCounts = dataManager.countInterfaceTypeMedia();
            return offFormsCounts;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Uses the same fallback to 0 as getPendingFormCount, applied to a different media count.
     */
    public int getSyncedFormCount() {
        try {
            int syncedFormsCounts = dataManager.countInterfaceMedia();
            return syncedFormsCounts;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * The request body is a JSON object with one field, "data", holding the task JSON as a string,
     * converted to a Gson object for the service. If adding that field fails, an empty object is
     * sent.
     */
    public void sendTaskData(String syncIds, JSONObject object) {
        Timber.d("getTaskData");
        JSONObject attrs = new JSONObject();
        try {
            attrs.put("data",object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Timber.d(""+attrs);
        JsonObject jsonObject = JsonConverter.toGsonObject(attrs);

        // Only one request stays subscribed at a time.
        Closeables.closeQuietly(subscription);

        String apiSalt = dataManager.getApiSalt();

        // The signature is the SHA-256 hex of syncIds with the stored salt appended, and it goes
        // into the signed headers. When called from submitTask, syncIds is the same task JSON text
        // that goes in the body.
        String apiSign = Sha256Utils.sha256Hex(syncIds+apiSalt);

        Map<String, String> headers = mApiHeaders.getSignedHeaders(apiSign);
        subscription = apiService.getTasks(headers,jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<JsonObject>>() {
                    // On a network or conversion failure, the loading indicator is hidden and the
                    // error is passed to the view.
                    @Override
                    public void onError(Throwable e) {

                        getAttachedView().hideLoading();
                        getAttachedView().handleRetrofitError(e);
                    }



                    @Override
                    public void onNext(Response<JsonObject> response) {
                        // 204 is tested before isSuccessful because a 204 response also counts as
                        // successful; a 404, for example, takes the second branch.
                        try {
                            getAttachedView().hideLoading();

                            // HTTP 204 has no body to import. Any other successful response is
                            // imported as task JSON.
                            if (response.code() == HttpURLConnection.HTTP_NO_CONTENT) {
                                getAttachedView().showError(R.string.error_no_content);
                            } else if (!response.isSuccessful()) {
                                getAttachedView().handleRetrofitError(new HttpException(response));
                            } else {
                                JsonObject resstr = response.body();
                                // A failure while importing is printed, and onSyncComplete is then
                                // not called.
                                dataManager.importTaskJson(resstr);
                                getAttachedView().onSyncComplete();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Runs whether or not the branch above threw, so loading is hidden after
                        // every response.
                        getAttachedView().hideLoading();
                    }

                    @Override
                    public void onCompleted() {

                        getAttachedView().hideLoading();
                    }
                });
    }

    /**
     * Returns 0 when the stored count cannot be read; startTimer depends on this value to choose
     * its fallback.
     */
    public int getUnsyncedCount() {
        try {
            int offFormsCounts = dataManager.getIntValue();
            return offFormsCounts;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
    /**
     * Builds the pending task JSON for the given ids and sends it. A null result from
     * getPendingTaskData throws on toString and is caught, so nothing is sent.
     */
    public void submitTask(String metaTaskid,String taskid)
    {
        try
        {
            JSONObject mSubmitResult=dataSettings.getPendingTaskData(metaTaskid,taskid);
            sendTaskData(mSubmitResult.toString(),mSubmitResult);
        }
        catch (NullPointerException e)
        {
            e.printStackTrace();
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    public void startTimer() {
        try {
            // 2 * 60 * 1000 = 120000 ms with a tick every 1000 ms, so the view gets an update
            // about once a second for two minutes.
            timer = new CountDownTimer(2 * 60 * 1000, 1000) {
                @Override
                public void onTick(final long millisUntilFinished) {
                        int unsyncedCounts = getUnsyncedCount();
                        // When the unsynced count is zero, the claim-trip count is reported
                        // instead; 0 unsynced and 2 claim trips reports 2.
                        if (unsyncedCounts == 0) {
                            unsyncedCounts = dataManager.getStageTwoClaimTripsCount();
                        }
                        Timber.d("startTimer counts " + unsyncedCounts);
                        getAttachedView().updateTimer(unsyncedCounts, timer);

                }
                public void onFinish() {
                    // The final report is 0, and the timer is passed along with it as on every
                    // tick.
                    getAttachedView().updateTimer(0, timer);
                }
            };
            timer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The prompt is shown only when the database is ready and the setting flag is set; otherwise
     * the view is not called.
     */
    public void checkSyncPrompt() {
        if (dataManager.isDatabaseReady() && dataManager.hasSettingFlag()) {
            getAttachedView().showSyncPrompt();
        }
    }
}
