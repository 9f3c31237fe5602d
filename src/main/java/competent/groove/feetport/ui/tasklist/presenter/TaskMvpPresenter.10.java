package competent.groove.feetport.ui.tasklist.presenter;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import competent.groove.feetport.callback.LocationCallback;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.FormSettings;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.SyncQueueManager;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.location.fetch.GeoLocationTracker;
import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.ApiService2;
import competent.groove.feetport.network.utils.Closeables;
import competent.groove.feetport.smartlocation.model.LocationTrackingRequest;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.beatPlan.model.BeatPlanItem;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.ui.tasklist.view.TaskListMvpView;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.JsonConverter;
import competent.groove.feetport.utils.LocationUtils2;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import s.i_2;

/**
 * Presenter for the task list screen. Each load method picks one DataManager query based on a
 * preference flag, may put the current task first, and then hands taskList on for display.
 */
public class TaskMvpPresenter extends BasePresenter<TaskListMvpView> {
  /**
   * Starts empty and is set from getEmail only by loadScheduledTasks, loadPriorityTasks,
   * loadTasksByIndex and createManualTaskJson. Loaders that read it without setting it use
   * whatever value an earlier call left.
   */
  String territory = "";
  CountDownTimer countDownTimer;
  /**
   * Only ever set to true here and never reset. Once a form enables it, it stays on for the life
   * of this presenter.
   */
  boolean showTaskId;
  ArrayList<String> priorityIds = new ArrayList<>();
  ArrayList<TaskMetaData> taskList;
  TaskMetaData currentTask;
  String sortField;
  @Inject
  PrefsDataManager mPrefsDataManager;
 @Inject
 FormData formSettings;
 Context context;
  private ApiService2 apiService;
  private i_2 apiSubscription;
  private DataManager dataManager;

    @Inject
    ApiHeaders mApiHeaders;

    public void loadTasksByTerritory() {
        taskList = new ArrayList<>();
        // The flag is compared to AppConstants.emptyKey ignoring case, and the result picks one of
        // two queries.
        if (mPrefsDataManager.getDateFormat().equalsIgnoreCase(AppConstants.emptyKey)) {
            taskList = dataManager.getSortedQueueTasks(territory);
        } else {
            taskList = dataManager.getSortedQueueTasksAlt(territory);
        }
        // The current task, when there is one, goes to index 0 so it is listed before the query
        // results.
        TaskMetaData data = loadCurrentTask();
        if (data != null) {
            taskList.add(0, data);
        }
        prepareModelData2();
    }

    /**
     * Builds the manual task record, saves it and queues a sync entry, then saves any collection,
     * order and manual task data. The same object is returned even after an exception, possibly
     * only partly filled.
     */
    public JSONObject createManualTaskJson(String state, FormsMetaData formsMetaData,
                                           BeatPlanItem beatPlanItem, boolean isBeatPlan) {
        JSONObject data = new JSONObject();
        final long actionUnqId;
        try {
            t.a.a.d("create_order createManualTaskMetaData " + isBeatPlan);
            final String taskName;
            String form_canonical_name = mPrefsDataManager.getDeviceToken();
            taskName = mPrefsDataManager.getLocale();
            String user_key = dataManager.getLoginUserId();
            territory = mPrefsDataManager.getEmail();
            data.put("form_canonical_name", "" + form_canonical_name);
            data.put("form_code", "" + taskName);
            data.put("field_id", "" + user_key);
            data.put("territory", territory);
            data.put("state", "" + state);
            data.put("f_initiate_date", "" + DateUtils.getEpochSeconds());
            // Both ids use one timestamp. With locale "T1", time 1234567890123 and state "2", the
            // record's unq_id is "T1_1234567890123" and the local unq_id is "T1_1234567890123-2".
            actionUnqId = DateUtils.getCurrentMillis();
            data.put("unq_id", taskName + "_" + actionUnqId);
            data.put("action_unq_id", actionUnqId);
            // This suffixed id, not the unq_id field in the record, is the key for the sync queue
            // and for the collection and order data.
            String unq_id = taskName + "_" + actionUnqId + "-" + state;
            if (mPrefsDataManager.isOnboardingDone()) {
                if (LocationUtils2.isGpsEnabledForTag(LocationUtils2.LOCATION_PERMISSION, context)) {
                    // The callback writes into the same data object that this method returns. On
                    // this path the record is saved and queued only when a non-null location
                    // arrives, not before return.
                    LocationCallback mLocationCallback = new LocationCallback() {
                        @Override
                        public void onLocationResult(LocationTrackingRequest response) {
                            if (response != null) {
                                t.a.a.d("default log getLocation lat  " + response.getLatitude() + " longitude  "
                                        + response.getLongitude() + " speed  " + response.getSpeed() + " addresss  "
                                        + response.getAddress());
                                try {
                                    data.put("latitude", response.getLatitude());
                                    data.put("longitude", response.getLongitude());
                                } catch (JSONException exJson) {
                                    exJson.printStackTrace();
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                                // A queue entry is added only when the save reports success, so a
                                // failed save leaves nothing to sync.
                                if (dataManager.saveJsonObjectBool(data)) {
                                    SyncQueueManager model = new SyncQueueManager();
                                    model.setAction_name(AppConstants.actionManualTask);
                                    model.setAction_unq_id("" + actionUnqId);
                                    model.setTask_unq_id("" + unq_id);
                                    model.setTimestamp(DateUtils.getCurrentMillis());
                                    dataManager.saveSyncQueue(model);
                                }

                            }
                        }
                    };
                    GeoLocationTracker client = new GeoLocationTracker(context, mLocationCallback);
                    client.onResume();
                } else {
                    try {
                        // Without a usable location, the coordinates are stored as the string "0"
                        // rather than as numbers.
                        data.put("latitude", "0");
                        data.put("longitude", "0");
                    } catch (JSONException exJson) {
                        exJson.printStackTrace();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    if (dataManager.saveJsonObjectBool(data)) {
                        SyncQueueManager model = new SyncQueueManager();
                        model.setAction_name(AppConstants.actionManualTask);
                        model.setAction_unq_id("" + actionUnqId);
                        model.setTask_unq_id("" + unq_id);
                        model.setTimestamp(DateUtils.getCurrentMillis());
                        dataManager.saveSyncQueue(model);
                    }
                }
            } else {
                try {
                    data.put("latitude", "0");
                    data.put("longitude", "0");
                } catch (JSONException exJson) {
                    exJson.printStackTrace();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                if (dataManager.saveJsonObjectBool(data)) {
                    SyncQueueManager model = new SyncQueueManager();
                    model.setAction_name(AppConstants.actionManualTask);
                    model.setAction_unq_id("" + actionUnqId);
                    model.setTask_unq_id("" + unq_id);
                    model.setTimestamp(DateUtils.getCurrentMillis());
                    dataManager.saveSyncQueue(model);
                }
            }
            // Each extra save has its own try block, so a failure here does not skip
            // saveManualTask.
            if (beatPlanItem != null) {
                try {
                    saveCollectionData(beatPlanItem, unq_id);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            if (isBeatPlan) {
                try {
                    saveOrderData(unq_id + "", formsMetaData);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            // Runs on every path, including when the located record has not been saved yet.
            saveManualTask(actionUnqId, unq_id, state, formsMetaData, beatPlanItem);
            return data;
        } catch (JSONException exJson) {
            exJson.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return data;
    }

    public void loadScheduledTasks() {
        territory = mPrefsDataManager.getEmail();
        if (mPrefsDataManager.getStartClock().equalsIgnoreCase(AppConstants.emptyKey)) {
            taskList = dataManager.getTaskDataResults(territory);
        } else {
            taskList = dataManager.getTaskDataResultsOther(territory);
        }
        // This field is set here, but these loaders do not read it back.
        sortField = "schedule_time";

        try {
            FormsMetaData data = formSettings.loadFormsMetaData();
            // Only the first form settings entry is read. An empty list or a missing general
            // section throws, is caught, and leaves showTaskId unchanged.
            FormSettings settings = data.getForm_settings().get(0);
            if (settings.getGeneral().getIs_show_task_id() != null && settings.getGeneral().getIs_show_task_id().equalsIgnoreCase("true")) {
                showTaskId = true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        prepareModelData2();
    }

    public void loadSortedTasks() {
        taskList = new ArrayList<>();
        if (mPrefsDataManager.getStartClock().equalsIgnoreCase(AppConstants.emptyKey)) {
            taskList = dataManager.getTaskListStateOther(territory);
        } else {
            taskList = dataManager.getTaskListStateThird(territory);
        }
        prepareModelData2();
    }

    /**
     * Builds one assigned-task entry from the current form metadata and saves it as a single-item
     * array.
     */
    public void submitManualTask(String state, BeatPlanItem beatPlanItem) {
        try {
            FormsMetaData formsMetaData = dataManager.getFormsMetaDataByName(mPrefsDataManager.getLastSyncTime());
            String user_key = dataManager.getLoginUserId();
            String currentDateTime = DateUtils.createAssignedDateString();
            JSONArray dataArray = buildFormJson(formsMetaData, beatPlanItem, false, null);
            long orderId = DateUtils.getCurrentMillis();
            String unq_id = mPrefsDataManager.getLocale() + "_" + orderId + "-" + state;
            // Stored before the state is parsed. A non-numeric state then throws
            // NumberFormatException, but this id stays stored and deleteTask will act on it.
            mPrefsDataManager.setOrganization(unq_id);
            mPrefsDataManager.setRetryCount(Integer.parseInt(state));
            JSONArray jArrayManual = new JSONArray();
            JSONObject jObjData = new JSONObject();
            jObjData.put("form_id", formsMetaData.getForm_id());
            jObjData.put("territory", mPrefsDataManager.getEmail());
            // deleteTask branches on a zero id, deleting the row locally instead of queueing a
            // sync action.
            jObjData.put("id", 0);
            jObjData.put("action", AppConstants.actionSchedule);
            jObjData.put("unq_id", unq_id);
            jObjData.put("state", state);
            jObjData.put("stage", 1);
            jObjData.put("parent_id", 0);
            jObjData.put("created_by", user_key);
            jObjData.put("priority", "");
            jObjData.put("assign_date", currentDateTime);
            jObjData.put("is_manual", "1");
            jObjData.put("data", dataArray);
            jObjData.put("f_scheduled_date", "");
            jObjData.put("scheduler_data", "");
            if (beatPlanItem != null) {
                try {
                    jObjData.put("beat_item_unq_id", beatPlanItem.getTaskName());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            if (beatPlanItem != null) {
                try {
                    saveCollectionData(beatPlanItem, unq_id);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
          jArrayManual.put(jObjData);
            t.a.a.d("manual task data " + jArrayManual);
            dataManager.saveAssignedArray(jArrayManual);
            ((TaskListMvpView) getAttachedView()).showLoading4();
        } catch (JSONException exJson) {
            exJson.printStackTrace();
            ((TaskListMvpView) getAttachedView()).hideLoading();
        } catch (Exception ex) {
            ex.printStackTrace();
            ((TaskListMvpView) getAttachedView()).hideLoading();
        }
    }

    public void loadTasksByPriority() {
        taskList = new ArrayList<>();
        if (mPrefsDataManager.getDateFormat().equalsIgnoreCase(AppConstants.emptyKey)) {
            taskList = dataManager.getTaskListStateFourth(territory);
        } else {
            taskList = dataManager.getTaskListStateFifth(territory);
        }
        TaskMetaData data = loadCurrentTask();
        if (data != null) {
            taskList.add(0, data);
        }
        prepareModelData2();
    }

    /**
     * Acts on the task whose unq_id was last stored through setOrganization, looked up again by
     * that id. A missing row ends in the catch block.
     */
    public void deleteTask(TaskMetaData taskMetaData) {
        dataManager.checkStringStatus(mPrefsDataManager.getOrganization());
        try {
            TaskMetaData data = dataManager.getTaskMetaDataByUid(mPrefsDataManager.getOrganization());
            // A non-zero id goes through the sync queue. A zero id is removed only from local
            // storage.
            if (data.getId() != 0) {
                try {
                    enqueueSyncAction(data.getUnq_id());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else {
                dataManager.deleteStringVoidThird(data.getUnq_id());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The query result goes straight to showMergedTasks. taskList itself stays empty.
     */
    public void loadTasksForUser() {
        taskList = new ArrayList<>();
        if (mPrefsDataManager.getFallbackText().equalsIgnoreCase(AppConstants.emptyKey)) {
            showMergedTasks(dataManager.getTaskListByFilter(territory));
        } else {
            showMergedTasks(dataManager.getTaskListByStatus(territory));
        }
    }

    /**
     * Sends the ids to the server and deletes the local rows only after a success status.
     */
    public void moveTasksToState2(List<Integer> taskData, String state) {
        try {
            ((TaskListMvpView) getAttachedView()).showLoading();
            t.a.a.d("moveToStateTaskData");
            // For ids [3, 7, 9] this gives "3,7,9". An empty list gives "".
            String taskIds = TextUtils.join(",", taskData);
            t.a.a.d(taskIds + "");
            // Closes the previous subscription before replacing it, so an earlier request's
            // callbacks do not also act on the view.
            Closeables.closeQuietly(apiSubscription);
            Map<String, String> options = mApiHeaders.getTokenHeaders();
            apiSubscription = apiService.deleteTasks(options, state, taskIds)
                    .v(s.o.a.b())
                    .l(s.j.b.a.b())
                    .q(new s.c<JsonObject>() {
                        @Override
                        public void s(JsonObject response) {
                            try {
                                // The status comes from the response body, not the HTTP code.
                                // optInt returns 0 when the field is missing, so local rows are
                                // kept.
                                int responseCode = JsonConverter.toOrgJson(response).optInt("status");
                                if (responseCode == 200) {
                                    for (int i = 0; i < taskData.size(); i++) {
                                        dataManager.deleteInteger(taskData.get(i));
                                    }
                                    ((TaskListMvpView) getAttachedView()).clearList();
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            ((TaskListMvpView) getAttachedView()).hideLoading();
                        }

                        @Override
                        public void onError(Throwable error) {
                            ((TaskListMvpView) getAttachedView()).hideLoading();
                            ((TaskListMvpView) getAttachedView()).handleRetrofitError(error);
                        }

                        @Override
                        public void a() {
                            ((TaskListMvpView) getAttachedView()).hideLoading();
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
            ((TaskListMvpView) getAttachedView()).hideLoading();
        }
    }

    /**
     * Reloads the task list, rebuilds priorityIds from scratch and puts the current task first.
     */
    public void loadPriorityTasks() {
        mPrefsDataManager.getLastSyncTime();
        territory = mPrefsDataManager.getEmail();
        taskList = new ArrayList<>();
        if (mPrefsDataManager.getDateFormat().equalsIgnoreCase(AppConstants.emptyKey)) {
            taskList = dataManager.getTaskListByKeyOther(territory);
        } else {
            taskList = dataManager.getTaskDataResultsAlt(territory);
        }
        // Rebuilt on every call. It stays empty when the simple list is null or empty.
        priorityIds = new ArrayList<>();
        ArrayList<TaskMetaData> priorityTaskList = dataManager.getTaskListSimple();
        if (priorityTaskList != null && priorityTaskList.size() != 0) {
            try {
                for (int i = 0; i < priorityTaskList.size(); i++) {
                    priorityIds.add(priorityTaskList.get(i).getUnq_id());
                }
                t.a.a.d("taskPriority priorityTaskListIds" + " " + priorityIds);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            FormsMetaData data = formSettings.loadFormsMetaData();
            FormSettings settings = data.getForm_settings().get(0);
            if (settings.getGeneral().getIs_show_task_id() != null && settings.getGeneral().getIs_show_task_id().equalsIgnoreCase("true")) {
                showTaskId = true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        TaskMetaData data = loadCurrentTask();
        if (data != null) {
            taskList.add(0, data);
        }
        t.a.a.d("order by time" + " " + taskList.size() + "  list  " + taskList);
        prepareModelData2();
    }

    /**
     * Same as loadPriorityTasks but filtered by the given priority, and without adding the current
     * task.
     */
    public void loadTasksByIndex(int priority) {
        String query = "//" + priority;
        mPrefsDataManager.getLastSyncTime();
        territory = mPrefsDataManager.getEmail();
        taskList = new ArrayList<>();
        if (mPrefsDataManager.getDateFormat().equalsIgnoreCase(AppConstants.emptyKey)) {
            taskList = dataManager.getTaskListByKeyIntAlt(territory, priority);
        } else {
            taskList = dataManager.getTaskListByKeyAndInt(territory, priority);
        }
        priorityIds = new ArrayList<>();
        ArrayList<TaskMetaData> priorityTaskList = dataManager.getTaskListSimple();
        if (priorityTaskList != null && priorityTaskList.size() != 0) {
            try {
                for (int i = 0; i < priorityTaskList.size(); i++) {
                    priorityIds.add(priorityTaskList.get(i).getUnq_id());
                }
                t.a.a.d("taskPriority priorityTaskListIds" + " " + priorityIds);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            FormsMetaData data = formSettings.loadFormsMetaData();
            FormSettings settings = data.getForm_settings().get(0);
            if (settings.getGeneral().getIs_show_task_id() != null && settings.getGeneral().getIs_show_task_id().equalsIgnoreCase("true")) {
                showTaskId = true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        t.a.a.d("order by time" + " " + taskList.size() + "  list  " + taskList);
        prepareModelData2();
    }

    public void loadTasksByFilter(int priority, String flag) {
        taskList = new ArrayList<>();
        // "pending" (any case) checks the getDateFormat flag. Every other flag checks
        // getStartClock. Both sides choose between the same two queries.
        if (flag.equalsIgnoreCase("pending")) {
            if (mPrefsDataManager.getDateFormat().equalsIgnoreCase(AppConstants.emptyKey)) {
                taskList = dataManager.getSortedPriorityTasksByIdx(priority, territory);
            } else {
                taskList = dataManager.getSortedPriorityTasks(priority, territory);
            }
        } else {
            if (mPrefsDataManager.getStartClock().equalsIgnoreCase(AppConstants.emptyKey)) {
                taskList = dataManager.getSortedPriorityTasksByIdx(priority, territory);
            } else {
                taskList = dataManager.getSortedPriorityTasks(priority, territory);
            }
        }
        TaskMetaData data = loadCurrentTask();
        if (data != null) {
            taskList.add(0, data);
        }
        prepareModelData2();
    }

    public void loadTasksByStatus(String flag) {
        taskList = new ArrayList<>();
        // The flag rule is the same as in loadTasksByFilter, with queries that take no priority.
        if (flag.equalsIgnoreCase("pending")) {
            if (mPrefsDataManager.getDateFormat().equalsIgnoreCase(AppConstants.emptyKey)) {
                taskList = dataManager.getSortedTasksByKey(territory);
            } else {
                taskList = dataManager.getSortedPriorityTasksAlt(territory);
            }
        } else {
            if (mPrefsDataManager.getStartClock().equalsIgnoreCase(AppConstants.emptyKey)) {
                taskList = dataManager.getSortedTasksByKey(territory);
            } else {
                taskList = dataManager.getSortedPriorityTasksAlt(territory);
            }
        }
        TaskMetaData data = loadCurrentTask();
        if (data != null) {
            taskList.add(0, data);
        }
        prepareModelData2();
    }


    /**
     * The list comes from fetchTasks through showMergedTasks. taskList is only reset here.
     */
    public void loadTaskList() {
        mPrefsDataManager.getLastSyncTime();
        taskList = new ArrayList<>();
        try {
            FormsMetaData data = formSettings.loadFormsMetaData();
            FormSettings settings = data.getForm_settings().get(0);
            if (settings.getGeneral().getIs_show_task_id() != null && settings.getGeneral().getIs_show_task_id().equalsIgnoreCase("true")) {
                showTaskId = true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        ArrayList<TaskMetaData> priorityTaskList = fetchTasks();
        showMergedTasks(priorityTaskList);

    }


    /**
     * Sends the query result straight to the view, without prepareModelData2 and without the
     * current task.
     */
    public void showTasks() {
        taskList = new ArrayList<>();
        taskList = dataManager.getTaskListByState(territory);
        ((TaskListMvpView) getAttachedView()).showTaskMetaData(taskList);

    }
}
