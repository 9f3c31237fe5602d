/*
 * Wraps one injected DatabaseHelper behind the methods that screens, sync code and response
 * parsers call, and forwards nearly every request to it. Most members pass a single call through
 * unchanged, and many are second names for the same helper call. The members that do real work go
 * in one of two directions. Some turn server JSON into stored rows: tasks with an is_manual flag,
 * claim trips summed from their claims, quiz attempts with a next due date, and the login user
 * with its token mirrored. Others turn stored rows back into JSON payloads: stage updates, claim
 * trips, tracking points and task field values. Many wrappers catch every exception, print it and
 * return an empty list, null, false, 0 or an empty string, while the bare delegates let the
 * helper's exceptions through.
 */
package competent.groove.feetport.data.db;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import competent.groove.feetport.data.db.model.AssignedQuiz;
import competent.groove.feetport.data.db.model.AssignedQuizDocs;
import competent.groove.feetport.data.db.model.AssignedQuizDocsValidation;
import competent.groove.feetport.data.db.model.AssignedQuizTopics;
import competent.groove.feetport.data.db.model.AssignedTopicsLevelsStatus;
import competent.groove.feetport.data.db.model.AuditLogs;
import competent.groove.feetport.data.db.model.BeatPlanData;
import competent.groove.feetport.data.db.model.BeatPlanMeta;
import competent.groove.feetport.data.db.model.CadreInfo;
import competent.groove.feetport.data.db.model.CheckVersionData;
import competent.groove.feetport.data.db.model.ClaimTripItemData;
import competent.groove.feetport.data.db.model.ClaimTrips;
import competent.groove.feetport.data.db.model.CollectionSearchedData;
import competent.groove.feetport.data.db.model.ColllectionMetaData;
import competent.groove.feetport.data.db.model.Company;
import competent.groove.feetport.data.db.model.Conveyance;
import competent.groove.feetport.data.db.model.DashBoardLineGraphsMetaData;
import competent.groove.feetport.data.db.model.DashboardGraphs;
import competent.groove.feetport.data.db.model.DashboardGraphsMetaData;
import competent.groove.feetport.data.db.model.FileModules;
import competent.groove.feetport.data.db.model.FollowUpMetaData;
import competent.groove.feetport.data.db.model.FormTerritories;
import competent.groove.feetport.data.db.model.FormsFieldsPriority;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.GeoAttendanceMarked;
import competent.groove.feetport.data.db.model.GraphsAnalytics;
import competent.groove.feetport.data.db.model.HolidayCalendar;
import competent.groove.feetport.data.db.model.KioskActivitiesSettings;
import competent.groove.feetport.data.db.model.LastLocationTrackingData;
import competent.groove.feetport.data.db.model.LeavePurpose;
import competent.groove.feetport.data.db.model.LinkingCollectionSettings;
import competent.groove.feetport.data.db.model.LocationErrorLogs;
import competent.groove.feetport.data.db.model.LocationTrackingData;
import competent.groove.feetport.data.db.model.LoginUser;
import competent.groove.feetport.data.db.model.ManualFilesDownload;
import competent.groove.feetport.data.db.model.ManualTaskMetaData;
import competent.groove.feetport.data.db.model.MyGeoFencingArea;
import competent.groove.feetport.data.db.model.NotificationData;
import competent.groove.feetport.data.db.model.OrderDispatchData;
import competent.groove.feetport.data.db.model.OrderValuesMetaData;
import competent.groove.feetport.data.db.model.PageBreakInfo;
import competent.groove.feetport.data.db.model.PaymentMetaData;
import competent.groove.feetport.data.db.model.QuizAnalytics;
import competent.groove.feetport.data.db.model.QuizMetaAnalytics;
import competent.groove.feetport.data.db.model.Reminders;
import competent.groove.feetport.data.db.model.RoutePlanData;
import competent.groove.feetport.data.db.model.SelectedProductCollectionData;
import competent.groove.feetport.data.db.model.SyncQueueManager;
import competent.groove.feetport.data.db.model.TapTargets;
import competent.groove.feetport.data.db.model.TaskData;
import competent.groove.feetport.data.db.model.TaskMedia;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.data.db.model.TaskPageInfo;
import competent.groove.feetport.data.db.model.TaskStateUpdate;
import competent.groove.feetport.data.db.model.TaxDetails;
import competent.groove.feetport.data.db.model.UserRoles;
import competent.groove.feetport.data.db.model.WeatherData;
import competent.groove.feetport.data.db.model.WfPermission;
import competent.groove.feetport.data.db.model.WorkFlow;
import competent.groove.feetport.data.db.model.WorkflowCanMoveTo;
import competent.groove.feetport.data.db.model.accodian.Accordian;
import competent.groove.feetport.data.db.model.analatics.Analatics;
import competent.groove.feetport.data.db.model.card.Cards;
import competent.groove.feetport.data.db.model.dynamicContact.DynamicContactDataResponse;
import competent.groove.feetport.data.db.model.dynamicHomeScreen.DynamicHomeScreen;
import competent.groove.feetport.data.db.model.offers.OffersBean;
import competent.groove.feetport.data.db.model.scheduleMeeting.NewMeetingSchedule;
import competent.groove.feetport.data.db.model.taskTimeline.TaskTimelineData;
import competent.groove.feetport.smartlocation.model.TrackingData;
import competent.groove.feetport.ui.dynamicform.activity.model.TaskValuesData;
import competent.groove.feetport.ui.homeBuilder.cardViewDynamic.CardGraphData;
import competent.groove.feetport.ui.routeplan.best.model.RoutePlanListAdapterModel;
import competent.groove.feetport.ui.tasklist.model.TaskUpdateStages;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.DeviceUtils;
import competent.groove.feetport.utils.JsonConverter;

import io.realm.RealmList;
import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * One instance per injector graph, so every caller shares the same helper and therefore reads and
 * writes the same stored data.
 */
@Singleton
public class DataManager {

    /**
     * Set once by the constructor and never replaced; every read and write in this class goes
     * through this reference, and it is the only state the class keeps.
     */
    private final DatabaseHelper databaseHelper;

    /**
     * Called by the dependency injector, which supplies the helper; nothing else is prepared here,
     * so any member can be called straight after construction.
     */
    @Inject
    public DataManager(DatabaseHelper databaseHelper) {
        this.databaseHelper = databaseHelper;
    }

    /**
     * Same helper lookup as getFormsMetaDataById, getFormsMetaDataByName and getFormMetaData. The
     * key is passed unchanged, so these four differ only in name.
     */
    public FormsMetaData getFormsMetaData(String key) {
        return databaseHelper.getFormsMetaData(key);
    }

    /**
     * Returns an empty list, never the helper's exception, so callers can iterate the result
     * without a try. The assign-date ordering comes from the helper; getTasksOrderByCreatedDate
     * runs the same query but lets exceptions reach the caller.
     */
    public ArrayList<TaskMetaData> getTasksByTerritory(String key) {
        ArrayList<TaskMetaData> resultList = new ArrayList<>();
        try {
            resultList = databaseHelper.getTasksByTerritoryOrderedByAssignDate(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultList;
    }

    /**
     * Returns one meeting by key. getMeetingSchedules and getMeetingSchedulesForActivity return
     * the list for a collection instead, and getAllMeetingSchedules returns every meeting.
     */
    public NewMeetingSchedule getMeetingSchedule(String key) {
        return databaseHelper.getScheduledMeeting(key);
    }

    /**
     * The helper decides which queued item is next; getSyncQueueManager is the same call under
     * another name, and getSyncQueueItem looks up a specific item by key.
     */
    public SyncQueueManager getNextSyncQueueItem() {
        return databaseHelper.getNextSyncQueueItem();
    }

    /**
     * A failed insert is only printed, so the caller gets no sign of it.
     * saveCollectionSearchedData performs the same insert but lets the exception through.
     */
    public void insertCollectionSearchedData(CollectionSearchedData data) {
        try {
            databaseHelper.insertCollectionSearched(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The stored user is used without a null check, so this throws a NullPointerException when no
     * one is logged in. getStrictGeoAttendance, getIsGeoAttendance and isAttendanceLocked all read
     * this value through here.
     */
    public String getIsStrictGeoAttendance() {
        return databaseHelper.getLoginUser().getIs_strict_geo_attendance();
    }

    /**
     * Two-argument form of the helper's updateTaskValue; updateSettingValue makes the same call.
     * updateStringTripleOther uses the three-argument helper overload, which also takes a column
     * name.
     */
    public void updateTaskValue(String key, String value) {
        databaseHelper.updateTaskValue(key, value);
    }

    /**
     * Updates by key and value. The int overload updateTaskStatus(int, String) further down
     * changes the stage through updateStage instead.
     */
    public void updateTaskStatus(String key, String value) {
        databaseHelper.updateTaskStatus(key, value);
    }

    /**
     * Identical to getFormsMetaData: same helper method, same unchanged key.
     */
    public FormsMetaData getFormsMetaDataById(String key) {
        return databaseHelper.getFormsMetaData(key);
    }

    /**
     * Returns an empty list when the helper throws; getTaskListByState forwards here.
     */
    public ArrayList<TaskMetaData> getTasksByState(String key) {
        ArrayList<TaskMetaData> resultList = new ArrayList<>();
        try {
            resultList = databaseHelper.getDistinctStateTasks(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultList;
    }

    /**
     * Routes to getScheduledMeetingsForCollection; getMeetingSchedulesForActivity makes the same
     * call, so the key is a collection or task unique id as the caller supplies it.
     */
    public ArrayList<NewMeetingSchedule> getMeetingSchedules(String key) {
        return databaseHelper.getScheduledMeetingsForCollection(key);
    }

    /**
     * Returns an empty list when the helper throws, so a missing stage key and a failed query look
     * the same to callers.
     */
    public ArrayList<TaskMetaData> getTasksByStage(String key) {
        ArrayList<TaskMetaData> resultList = new ArrayList<>();
        try {
            resultList = databaseHelper.getTasksByStage(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultList;
    }

    /**
     * Exceptions are swallowed. insertForms performs the same insert and then clears the forms
     * cache and refreshes priorities, and saveFormsMetaDataList returns the helper's result
     * instead of hiding it.
     */
    public void insertFormsMetaData(List<FormsMetaData> forms) {
        try {
            databaseHelper.insertFormsMetaData(forms);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Priority update keyed by string. updateTaskPriorityById takes the priority first, and
     * saveIntegerFlag calls a one-argument helper overload that takes only a task id.
     */
    public void updateTaskPriority(String key, int value) {
        databaseHelper.updateTaskPriority(key, value);
    }

    /**
     * Returns the helper's result. deleteTaskByUnqId, deleteTaskRecord and the other
     * deleteTaskMeta callers report nothing back.
     */
    public boolean deleteTask(String key) {
        return databaseHelper.deleteTask(key);
    }

    /**
     * Updates one stage value of the task identified by unqId; the key and value are handed on
     * without any check.
     */
    public void updateTaskStageValue(String unqId, String key, String value) {
        databaseHelper.updateTaskStageValue(unqId, key, value);
    }

    /**
     * Returns live Realm results, not a detached copy. getAllGeoAttendances,
     * getGeoAttendanceResults and getGeoAttendanceLatest read the same list.
     */
    public RealmResults<GeoAttendanceMarked> getGeoAttendances() {
        return databaseHelper.getGeoAttendanceMarkedList();
    }

    /**
     * Returns an empty list when the helper throws; getTasksSortedByQueue runs the same query
     * without this catch.
     */
    public ArrayList<TaskMetaData> getTasksByQueue(String key) {
        ArrayList<TaskMetaData> resultList = new ArrayList<>();
        try {
            resultList = databaseHelper.getTasksOrderedByQueue(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultList;
    }

    /**
     * Returns null when the helper throws, so callers must handle null whether the offer is
     * missing or the read failed.
     */
    public OffersBean getOffer(String key) {
        try {
            return databaseHelper.getOfferByUuid(key);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same helper call as getTaskMediaByKey; the object id is passed as the task key.
     */
    public TaskMedia getTaskMedia(String objectId) {
        return databaseHelper.getPendingTaskMedia2(objectId);
    }

    /**
     * Failures are printed and dropped; saveCollectionMetaDataList forwards here and so also hides
     * errors.
     */
    public void insertCollectionMetaDataList(List<ColllectionMetaData> collections) {
        try {
            databaseHelper.insertCollectionMetaData(collections);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes all seven values to moveTaskToCompleted in the order received. saveAttendanceRecord
     * and updateTaskAction make the same call, so the int and String roles follow the helper's
     * parameter order.
     */
    public boolean updateGeoAttendance(int id, String key, int status, String value, Date date, int type, String value1) {
        return databaseHelper.moveTaskToCompleted(id, key, status, value, date, type, value1);
    }

    /**
     * Removes the notification with this key; deleteAllNotifications clears every one.
     */
    public void deleteNotification(String key) {
        databaseHelper.deleteNotification(key);
    }

    /**
     * Five-argument form. The overload below adds a boolean and routes to
     * updateTaskValuesWithVersion, and saveTaskValues forwards here.
     */
    public void updateTaskValues(HashMap<String, TaskValuesData> values, String key, int pageNo, int isFilled, String formId) {
        databaseHelper.updateTaskValues(values, key, pageNo, isFilled, formId);
    }

    /**
     * Returns null, not an empty list, when the helper throws. getAllCollectionMetaData near the
     * end of the class calls the same helper without the catch.
     */
    public ArrayList<ColllectionMetaData> getCollectionMetaDataList() {
        try {
            return databaseHelper.getAllCollectionMetaData();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Copies the helper's live results into a new ArrayList; any failure, including a null result,
     * returns the empty list. getTaskResults and getTaskMetaDataResults return the live results
     * instead.
     */
    public ArrayList<TaskMetaData> getAllTasks() {
        ArrayList<TaskMetaData> resultList = new ArrayList<>();
        try {
            resultList = new ArrayList<>(databaseHelper.getAllTasks());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultList;
    }

    /**
     * Returns null when the helper throws; getOffersList forwards here.
     */
    public List<OffersBean> getOffers() {
        try {
            return databaseHelper.getAllOffers();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Live Realm results of every stored tap target; insertTapTarget and insertTapTargets add to
     * them.
     */
    public RealmResults<TapTargets> getTapTargets() {
        return databaseHelper.getAllTapTargets();
    }

    /**
     * Routes to updateCommentsCount and returns false on any exception. updateWithInteger makes
     * the same call without the catch and drops the result.
     */
    public boolean updateCollectionCount(String key, Integer count) {
        try {
            return databaseHelper.updateCommentsCount(key, count);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Sets the sync status on the record selected by id and key; the boolean result is the
     * helper's.
     */
    public boolean updateGeoAttendanceSync(int id, int status, String key) {
        return databaseHelper.updateGeoAttendanceSync(id, status, key);
    }

    /**
     * Routes the array to the helper's updateNotifications. This is a different helper method from
     * insertNotifications, which takes an array too.
     */
    public void updateNotifications(JSONArray array) {
        databaseHelper.updateNotifications(array);
    }

    /**
     * Versioned update: the boolean is handed on as the last argument of
     * updateTaskValuesWithVersion. saveTaskValuesWithFlag forwards here.
     */
    public void updateTaskValues(HashMap<String, TaskValuesData> values, String key, int pageNo, int isFilled, String formId, boolean flag) {
        databaseHelper.updateTaskValuesWithVersion(values, key, pageNo, isFilled, formId, flag);
    }

    /**
     * Live results of the helper's pending-attendance query; getGeoAttendanceRecords reads the
     * same results.
     */
    public RealmResults<GeoAttendanceMarked> getPendingGeoAttendances() {
        return databaseHelper.getPendingAttendance();
    }

    /**
     * Returns an empty list when the helper throws.
     */
    public ArrayList<TaskMetaData> getPendingTasks() {
        ArrayList<TaskMetaData> resultList = new ArrayList<>();
        try {
            resultList = databaseHelper.getPendingTasks();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultList;
    }

    /**
     * Dispatch rows for a task key; getOrderDispatchList is the same call.
     */
    public ArrayList<OrderDispatchData> getOrderDispatchData(String key) {
        return databaseHelper.getOrderDispatchByTaskId(key);
    }

    /**
     * Same lookup as getTaskByUnqId, getTaskData, getTaskById, getTaskMetaDataByKey and
     * getTaskMetaDataByUid. All return whatever the helper gives for an unknown id.
     */
    public TaskMetaData getTaskMetaData(String task_key) {
        return databaseHelper.getTaskByUnqId(task_key);
    }

    /**
     * Converts the Gson object to org.json, then parses its "data" member as a JSONArray. A
     * response without "data", or with a value that is not an array, throws inside the try, so
     * nothing is inserted and the error is only printed.
     */
    public void insertMasterData(JsonObject object) {
        try {
            JSONObject jsonObject = JsonConverter.toOrgJson(object);
            Timber.d("data " + object);
            JSONArray data_array = new JSONArray(jsonObject.getString("data"));
            databaseHelper.insertMasterData(data_array);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the status on the attendance row selected by id and key.
     */
    public boolean updateGeoAttendanceStatus(int id, int status, String key) {
        return databaseHelper.updateGeoAttendanceStatus(id, status, key);
    }

    /**
     * Stores the local hour text and counter against the unique id through updateFollowUpExist.
     */
    public void updateFollowUpExist(String unq_id, String localHour, long counter) {
        databaseHelper.updateFollowUpExist(unq_id, localHour, counter);
    }

    /**
     * Routes to updateStageToSyncAllTask with no arguments, so it applies to every stored task the
     * helper selects.
     */
    public void resetSyncState() {
        databaseHelper.updateStageToSyncAllTask();
    }

    /**
     * Live results of the helper's synced-attendance query.
     */
    public RealmResults<GeoAttendanceMarked> getSyncedGeoAttendances() {
        return databaseHelper.getSyncedGeoAttendances();
    }

    /**
     * Returns null, not an empty list, when the helper throws.
     */
    public ArrayList<Conveyance> getConveyances() {
        try {
            return databaseHelper.getAllConveyances();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Uses getOrderValuesForTask; getOrderValuesList is the same call, while getFinalOrderValues
     * uses getOrderValuesByTaskId.
     */
    public ArrayList<OrderValuesMetaData> getOrderValues(String key) {
        return databaseHelper.getOrderValuesForTask(key);
    }

    /**
     * Workflow id and target are handed on unchanged; getWorkflowMoveTargets forwards here.
     */
    public List<WorkflowCanMoveTo> getWorkflowCanMoveTo(String key, String value) {
        return databaseHelper.getWorkflowCanMoveTo(key, value);
    }

    /**
     * Stores the tasks of every customer in the response together with their
     * follow ups and order data.
     */
    public void insertCustomersTasks(JsonObject object) {
        // The whole conversion runs in one try. An error in the "tasks" part of any entry stops
        // the loop, so entries after it are not stored, while entries already stored stay stored.
        try {
            JSONObject jsonObject = JsonConverter.toOrgJson(object);
            Timber.d("data1111111 " + object);
            // Expects "data" to be an array of customer entries, each holding a "tasks" object
            // whose own "data" array lists the tasks.
            JSONArray data_array = new JSONArray(jsonObject.getString("data"));
            for (int i = 0; i < data_array.length(); i++) {
                Timber.d("data1111111 data_array length " + data_array.length());
                Timber.d("data1111111 data_array  " + data_array);
                Timber.d("data1111111 data_array obj " + data_array.getJSONObject(i));
                JSONObject tasks = data_array.getJSONObject(i).getJSONObject("tasks");
                // A fresh array is built for each entry, so each insertPendingTasks call carries
                // only that entry's tasks.
                JSONArray taskArray = new JSONArray();
                for (int j = 0; j < tasks.getJSONArray("data").length(); j++) {
                    JSONObject task = tasks.getJSONArray("data").getJSONObject(j);
                    // getLoginUserId reads the stored user for every task and returns an empty
                    // string when no user is stored. Example: created_by "42", created_by_type "m"
                    // and a login id of 42 give is_manual "1", because both comparisons ignore
                    // case; created_by_type "A" gives "0".
                    if (task.getString("created_by").equalsIgnoreCase(getLoginUserId())
                            && task.getString("created_by_type").equalsIgnoreCase("M")) {
                        task.put("is_manual", "1");
                    } else {
                        task.put("is_manual", "0");
                    }
                    // Every task from this response starts with completed_stages 0, replacing any
                    // value the server sent. insertTaskData does not do this.
                    task.put("completed_stages", 0);
                    taskArray.put(j, task);
                }
                Timber.d("insertCustomersTaskData array **** " + taskArray);
                // Tasks are stored before the order values below, which are saved against their
                // task_unq_id.
                databaseHelper.insertPendingTasks(taskArray);
                // Each of the three optional parts has its own try. A bad follow-up list does not
                // stop the order data or the final order values of the same entry.
                try {
                    if (tasks.has("followup_tasks")) {
                        JSONArray followUps = new JSONArray(tasks.getString("followup_tasks"));
                        databaseHelper.insertFollowUpData(followUps);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (tasks.has("order_data")) {
                        JSONArray orderData = new JSONArray(tasks.getString("order_data"));
                        databaseHelper.insertOrderDispatchData(orderData);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // Each final-order entry carries its own "order_data" array and the
                    // task_unq_id it belongs to, and saveOrderValues runs once per entry. A bad
                    // entry ends this loop and skips the entries after it.
                    if (tasks.has("final_order_data")) {
                        JSONArray finalOrders = new JSONArray(tasks.getString("final_order_data"));
                        for (int j = 0; j < finalOrders.length(); j++) {
                            JSONObject finalOrder = finalOrders.getJSONObject(j);
                            JSONArray orderData = new JSONArray(finalOrder.getString("order_data"));
                            databaseHelper.saveOrderValues(orderData, finalOrder.getString("task_unq_id"));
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

    /**
     * deleteSyncQueueByUnqId, deleteStringVoidThird and checkStringStatus call the same helper
     * method. deleteTaskAndQueue calls it after deleting the task.
     */
    public void deleteSyncQueueItem(String key) {
        databaseHelper.deleteSyncQueueByTaskId(key);
    }

    /**
     * Stores the time against the key and value through updateFollowUpTime; the time is in
     * whatever unit the caller uses.
     */
    public void updateFollowUpTime(long time, String key, String value) {
        databaseHelper.updateFollowUpTime(time, key, value);
    }

    /**
     * Returns false on exception, which callers cannot tell apart from an update the helper
     * reports as failed.
     */
    public boolean updateTaskTimestamp(long time, String key, int status) {
        try {
            return databaseHelper.updateTaskTimestamp(time, key, status);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Live results of today's attendance as the helper defines today.
     */
    public RealmResults<GeoAttendanceMarked> getTodayGeoAttendances() {
        return databaseHelper.getTodayGeoAttendances();
    }

    /**
     * Routes to getGeoAttendanceByDate, as getGeoAttendanceByStatus and getGeoAttendanceByDate do.
     * getAttendanceByDate and getGeoAttendanceByKey use the helper's getAttendanceByDate instead.
     */
    public RealmResults<GeoAttendanceMarked> getGeoAttendancesByDate(String key) {
        return databaseHelper.getGeoAttendanceByDate(key);
    }

    /**
     * Uses getOrderValuesByTaskId, as getOrderValuesByKey does. getOrderValues and
     * getOrderValuesList use getOrderValuesForTask instead.
     */
    public ArrayList<OrderValuesMetaData> getFinalOrderValues(String key) {
        return databaseHelper.getOrderValuesByTaskId(key);
    }

    /**
     * Page info for a task and form through getTaskPageInfoByLabel.
     */
    public TaskPageInfo getTaskPageInfo(String taskId, String formId) {
        return databaseHelper.getTaskPageInfoByLabel(taskId, formId);
    }

    /**
     * Unwraps the "data" array the same way insertMasterData does; importDataFromJsonSafe forwards
     * here.
     */
    public void insertDashboardGraphs(JsonObject object) {
        try {
            JSONObject jsonObject = JsonConverter.toOrgJson(object);
            Timber.d("data " + object);
            JSONArray data_array = new JSONArray(jsonObject.getString("data"));
            databaseHelper.insertDashboardGraphs(data_array);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * No catch: helper exceptions reach the caller, unlike the try-wrapped task queries such as
     * getTasksByTerritory. getTasksOrderedByState forwards here.
     */
    public ArrayList<TaskMetaData> getTasksOrderByState(String key) {
        ArrayList<TaskMetaData> resultList = databaseHelper.getTerritoryTasksByStateAsc(key);
        Timber.d("get data order by state " + resultList);
        return resultList;
    }

    /**
     * Returns false on exception; checkStringLocked forwards here.
     */
    public boolean deleteReminder(String key) {
        try {
            return databaseHelper.deleteReminder(key);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Sets the queue value of a task by key.
     */
    public void updateTaskQueue(String key, String value) {
        databaseHelper.updateTaskQueue(key, value);
    }

    /**
     * Live results of the helper's unsynced-attendance query.
     */
    public RealmResults<GeoAttendanceMarked> getUnsyncedGeoAttendances() {
        return databaseHelper.getUnsyncedGeoAttendances();
    }

    /**
     * Live results filtered by type key.
     */
    public RealmResults<GeoAttendanceMarked> getGeoAttendancesByType(String key) {
        return databaseHelper.getGeoAttendancesByType(key);
    }

    /**
     * Returns an empty list when the helper throws.
     */
    public ArrayList<TaskMetaData> getTasksByParent(String key) {
        ArrayList<TaskMetaData> resultList = new ArrayList<>();
        try {
            resultList = databaseHelper.getTasksByParent(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultList;
    }

    /**
     * Builds the state update of a task for syncing. Returns null when the task is not found.
     */
    public JSONArray createStateUpdateTask(String key, String unq_id, boolean img_taken) {
        // The array holds at most one object. There are three outcomes: null when no task has
        // unq_id, an empty array when the task exists but its id is 0, and a one-element array
        // otherwise.
        JSONArray stateUpdateObject = new JSONArray();
        // Looked up by key, separately from the task. When no state update is stored, only the
        // image flag and the task id are sent.
        TaskStateUpdate taskStateUpdate = databaseHelper.getTaskStateUpdate(key);
        TaskMetaData tm = databaseHelper.getTaskByUnqId(unq_id);
        // An id of 0 skips building the object, yet the empty array is still returned below
        // because the task itself exists.
        if (tm != null && tm.getId() != 0L) {
            TaskUpdateStages taskUpdateStages = new TaskUpdateStages();
            if (taskStateUpdate != null) {
                taskUpdateStages.setCanonicalName(taskStateUpdate.getCanonical_name());
                taskUpdateStages.setTimestamp(taskStateUpdate.getTimestamp());
                taskUpdateStages.setLongitude(taskStateUpdate.getLongitude());
                taskUpdateStages.setLatitude(taskStateUpdate.getLatitude());
                taskUpdateStages.setUnqId(taskStateUpdate.getUnq_id());
                taskUpdateStages.setFormId(taskStateUpdate.getForm_id());
                try {
                    taskUpdateStages.setImgTaken(img_taken);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The task's own id is preferred; the state update's id is used only if setting
                // the task's id throws.
                try {
                    taskUpdateStages.setTaskId(tm.getId());
                } catch (Exception e) {
                    e.printStackTrace();
                    taskUpdateStages.setTaskId(taskStateUpdate.getId());
                }
                taskUpdateStages.setStage(taskStateUpdate.getStage());
                taskUpdateStages.setStageActionId(taskStateUpdate.getStage_action_id());
                taskUpdateStages.setState(taskStateUpdate.getState());
                try {
                    // Gson serialises the stage object and the text is parsed again into an
                    // org.json object, so the payload's field names are the ones Gson gives
                    // TaskUpdateStages.
                    String stateUpdate = new Gson().toJson(taskUpdateStages);
                    stateUpdateObject.put(new JSONObject(stateUpdate));
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                }
            } else {
                // Without a stored state update, the payload carries only the image flag and the
                // task id; the stage fields keep the defaults of a new TaskUpdateStages.
                taskUpdateStages.setImgTaken(img_taken);
                taskUpdateStages.setTaskId(tm.getId());
                try {
                    String stateUpdate = new Gson().toJson(taskUpdateStages);
                    stateUpdateObject.put(new JSONObject(stateUpdate));
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                }
            }
        }
        // A missing task gives null, which callers of buildTaskStageUpdates must tell apart from
        // an empty array.
        if (tm != null) {
            return stateUpdateObject;
        }
        return null;
    }

    /**
     * Unlike the other importers, "data" is parsed as an object here, not as an array;
     * importSingleObjectJson forwards here.
     */
    public void insertDashboardMeta(JsonObject object) {
        try {
            JSONObject jsonObject = JsonConverter.toOrgJson(object);
            Timber.d("data " + object);
            JSONObject data = new JSONObject(jsonObject.getString("data"));
            Timber.d("data data_array " + data);
            databaseHelper.insertDashboardGraphsMetaData(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Descending counterpart of getTasksOrderByState, also without a catch;
     * getTasksOrderedByStateAlt forwards here.
     */
    public ArrayList<TaskMetaData> getTasksOrderByStateDesc(String key) {
        ArrayList<TaskMetaData> resultList = databaseHelper.getTerritoryTasksByStateDesc(key);
        Timber.d("get data order by state " + resultList);
        return resultList;
    }

    /**
     * Routes to updateTaskCompletion, as saveRecordWithDate and the six-argument updateTaskState
     * do.
     */
    public boolean insertGeoAttendance(int id, String key, int status, String value, Date date, String value1) {
        return databaseHelper.updateTaskCompletion(id, key, status, value, date, value1);
    }

    /**
     * Sets the sync status of a task by key and returns the helper's result.
     */
    public boolean updateTaskSyncStatus(String key, int status) {
        return databaseHelper.updateTaskSyncStatus(key, status);
    }

    /**
     * Uses the helper's no-argument getScheduledMeetings; getTaskTimeline uses the one-argument
     * overload.
     */
    public ArrayList<NewMeetingSchedule> getAllMeetingSchedules() {
        return databaseHelper.getScheduledMeetings();
    }

    /**
     * Same lookup as getGeoAttendanceById, getGeoAttendanceByUnqId and getGeoAttendanceByName.
     */
    public GeoAttendanceMarked getGeoAttendance(String key) {
        return databaseHelper.getGeoAttendanceById(key);
    }

    /**
     * Uses the helper's getLatestTask. getLastTask uses a different helper method, so the two can
     * return different tasks.
     */
    public TaskMetaData getLatestTask() {
        return databaseHelper.getLatestTask();
    }

    /**
     * One of several identical task lookups; see getTaskMetaData.
     */
    public TaskMetaData getTaskByUnqId(String unq_id) {
        return databaseHelper.getTaskByUnqId(unq_id);
    }

    /**
     * Failures are swallowed; saveLineGraphsMetaData forwards here.
     */
    public void insertLineGraphsMetaData(List<DashBoardLineGraphsMetaData> graphs) {
        try {
            databaseHelper.insertDashboardLineGraphs(graphs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The int goes first, as the helper expects. getTaskListByKeyIntAlt and
     * getSortedPriorityTasksByIdx forward here.
     */
    public ArrayList<TaskMetaData> getTasksSortedByPriority(int priority, String key) {
        ArrayList<TaskMetaData> resultList = databaseHelper.getTasksByTerritoryAndStateAsc(priority, key);
        Timber.d("getSortedPriority resultList " + resultList);
        return resultList;
    }

    /**
     * Sets a flag on the attendance row selected by id and key.
     */
    public boolean updateAttendanceFlag(int id, int status, String key) {
        return databaseHelper.updateAttendanceFlag(id, status, key);
    }

    /**
     * Overwrites the completed-stages count of the task by key.
     */
    public boolean updateTaskCompletedStages(String key, int stages) {
        return databaseHelper.updateTaskCompletedStages(key, stages);
    }

    /**
     * Only the two sort constants, compared without case, choose a query. Any other value returns
     * the empty list, and a null order throws inside the try and also yields the empty list.
     */
    public ArrayList<TaskMetaData> getPendingRoutePlanData(String sortingOrder) {
        ArrayList<TaskMetaData> resultList = new ArrayList<>();
        try {
            Timber.d("getPendingRoutePlanData sorting_order  " + sortingOrder);
            if (sortingOrder.equalsIgnoreCase(AppConstants.SORT_ORDER_ASC)) {
                resultList = databaseHelper.getRouteTasksByDistanceAsc();
            } else if (sortingOrder.equalsIgnoreCase(AppConstants.SORT_ORDER_DESC)) {
                resultList = databaseHelper.getRouteTasksByDistanceDesc();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultList;
    }

    public GeoAttendanceMarked getGeoAttendanceById(String key) {
        return databaseHelper.getGeoAttendanceById(key);
    }

    /**
     * Returns null when the helper throws; getPaymentMeta forwards here.
     */
    public PaymentMetaData getPaymentMetaData(String key) {
        try {
            return databaseHelper.getPaymentByTaskId(key);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The same helper read that createStateUpdateTask uses to build its payload.
     */
    public TaskStateUpdate getTaskStateUpdate(String key) {
        return databaseHelper.getTaskStateUpdate(key);
    }

    /**
     * Failures are swallowed; saveDynamicContactData forwards here.
     */
    public void insertDynamicContactData(DynamicContactDataResponse response) {
        try {
            databaseHelper.saveDynamicContact(response);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same query as getTasksByPriority, which adds a catch, and getTaskListStateOther, which
     * forwards here.
     */
    public ArrayList<TaskMetaData> getTasksSortedByPriority(String key) {
        ArrayList<TaskMetaData> resultList = databaseHelper.getTasksByTerritoryPriorityAsc(key);
        Timber.d("getSortedPriority resultList " + resultList);
        return resultList;
    }

    /**
     * Routes to updateTaskValue2, shared with updateThreeFields and updateThreeStrings.
     */
    public void updateTaskFields(String taskUniqueId, String columnName, String value) {
        databaseHelper.updateTaskValue2(taskUniqueId, columnName, value);
    }

    /**
     * Stores the company and user info of the login response.
     */
    public void insertLoginUser(JsonObject object) {
        // Declared outside the try so the company and user steps can use it. A failure to read
        // "data" returns before either is stored.
        JSONObject data;
        try {
            JSONObject jsonObject = JsonConverter.toOrgJson(object);
            data = new JSONObject(jsonObject.getString("data"));
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            // Company info is optional. A failure storing it is printed, and the user info is
            // still stored.
            if (data.has("company_info")) {
                JSONObject companyInfo = new JSONObject(data.getString("company_info"));
                databaseHelper.insertCompany(companyInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // user_info is required; without it the user is not stored, though a company stored
            // just above stays.
            JSONObject userInfo = new JSONObject(data.getString("user_info"));
            // Keep the token under both key spellings when only one of them is sent
            if (!userInfo.has("TOKEN")) {
                if (userInfo.has("token")) {
                    userInfo.put("TOKEN", userInfo.optString("token"));
                }
            } else if (!userInfo.has("token")) {
                userInfo.put("token", userInfo.optString("TOKEN"));
            }
            // Example: user_info with only "token" gains "TOKEN" with the same value before the
            // insert; with both keys present, neither is changed.
            databaseHelper.insertLoginUserDetails(userInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Live results of the helper's failed-attendance query.
     */
    public RealmResults<GeoAttendanceMarked> getFailedGeoAttendances() {
        return databaseHelper.getFailedGeoAttendances();
    }

    /**
     * Reminders for a collection id; getRemindersByKey is the same call.
     */
    public ArrayList<Reminders> getRemindersByTask(String key) {
        return databaseHelper.getRemindersByCollectionId(key);
    }

    /**
     * Same sort handling as getPendingRoutePlanData: an unmatched or null order gives an empty
     * list.
     */
    public ArrayList<TaskMetaData> getCompletedRoutePlanData(String sortingOrder) {
        ArrayList<TaskMetaData> resultList = new ArrayList<>();
        try {
            Timber.d("getPendingRoutePlanData sorting_order  " + sortingOrder);
            if (sortingOrder.equalsIgnoreCase(AppConstants.SORT_ORDER_ASC)) {
                resultList = databaseHelper.getCompletedRoutePlanTasksAsc();
            } else if (sortingOrder.equalsIgnoreCase(AppConstants.SORT_ORDER_DESC)) {
                resultList = databaseHelper.getCompletedRoutePlanTasksDesc();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultList;
    }

    /**
     * Routes to the one-argument getScheduledMeetings overload and returns an empty list when it
     * throws.
     */
    public List<TaskTimelineData> getTaskTimeline(String key) {
        try {
            return databaseHelper.getScheduledMeetings(key);
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    /**
     * The Gson array is round-tripped through its JSON text into org.json before the insert;
     * saveJsonArrayStatus passes an org.json array straight through.
     */
    public void insertWfPermissions(JsonArray array) {
        try {
            databaseHelper.insertWfPermissions(new JSONArray(array.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Descending form of getTasksSortedByPriority(int, String). getTaskListByKeyAndInt and
     * getSortedPriorityTasks forward here.
     */
    public ArrayList<TaskMetaData> getTasksSortedByPriorityDesc(int priority, String key) {
        ArrayList<TaskMetaData> resultList = databaseHelper.getTasksByTerritoryAndStateDesc(priority, key);
        Timber.d("getSortedPriority resultList " + resultList);
        return resultList;
    }

    /**
     * Writes a map of column values to one task through updateTaskData.
     */
    public void updateTaskData(HashMap<String, String> values, String key) {
        databaseHelper.updateTaskData(values, key);
    }

    /**
     * Returns false on exception.
     */
    public boolean updateTaskFlag(boolean flag, String key, int status) {
        try {
            return databaseHelper.updateTaskFlag(flag, key, status);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Every reminder; getRemindersAll is the same call.
     */
    public ArrayList<Reminders> getReminders() {
        return databaseHelper.getReminders();
    }

    public DashboardGraphsMetaData getDashboardGraphsMetaData(String key) {
        return databaseHelper.getDashboardGraphsMetaData(key);
    }

    /**
     * Same sort handling as getPendingRoutePlanData, reading skipped route tasks.
     */
    public ArrayList<TaskMetaData> getSkippedRoutePlanData(String sortingOrder) {
        ArrayList<TaskMetaData> resultList = new ArrayList<>();
        try {
            Timber.d("getPendingRoutePlanData sorting_order  " + sortingOrder);
            if (sortingOrder.equalsIgnoreCase(AppConstants.SORT_ORDER_ASC)) {
                resultList = databaseHelper.getSkippedRoutePlanTasksAsc();
            } else if (sortingOrder.equalsIgnoreCase(AppConstants.SORT_ORDER_DESC)) {
                resultList = databaseHelper.getSkippedRoutePlanTasksDesc();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultList;
    }

    /**
     * Uses the helper's getLastTask; getTaskMetaDataSimple forwards here.
     */
    public TaskMetaData getLastTask() {
        return databaseHelper.getLastTask();
    }

    /**
     * Returns false on exception. saveClaimsArray forwards here, while insertClaimTripsJson and
     * saveJsonArrayFlagAlt reach the same helper without the catch.
     */
    public boolean insertClaimTripItems(JSONArray array) {
        try {
            return databaseHelper.insertClaimTripItems(array);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Same helper query as getTasksOrderByPriority.
     */
    public ArrayList<TaskMetaData> getTasksSortedByPriorityDesc(String key) {
        ArrayList<TaskMetaData> resultList = databaseHelper.getTasksByTerritoryPriorityDesc(key);
        Timber.d("getSortedPriority resultList " + resultList);
        return resultList;
    }

    /**
     * Clears the sync queue and returns the helper's result.
     */
    public boolean clearSyncQueue() {
        return databaseHelper.clearSyncQueue();
    }

    public ArrayList<TaskMedia> getTaskMediaList(String key) {
        return databaseHelper.getTaskMediaByTaskId(key);
    }

    /**
     * Returns an empty list when the helper throws.
     */
    public ArrayList<TaskMetaData> getOverdueTasks() {
        ArrayList<TaskMetaData> resultList = new ArrayList<>();
        try {
            resultList = databaseHelper.getOverdueTasks();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultList;
    }

    /**
     * Live results of every stored dashboard graph.
     */
    public RealmResults<DashboardGraphs> getDashboardGraphs() {
        return databaseHelper.getAllDashboardGraphs();
    }

    /**
     * Same sort handling as getPendingRoutePlanData, reading initiated route tasks.
     */
    public ArrayList<TaskMetaData> getInitiatedRoutePlanData(String sortingOrder) {
        ArrayList<TaskMetaData> resultList = new ArrayList<>();
        try {
            Timber.d("getPendingRoutePlanData sorting_order  " + sortingOrder);
            if (sortingOrder.equalsIgnoreCase(AppConstants.SORT_ORDER_ASC)) {
                resultList = databaseHelper.getInitiatedRoutePlanTasksAsc();
            } else if (sortingOrder.equalsIgnoreCase(AppConstants.SORT_ORDER_DESC)) {
                resultList = databaseHelper.getInitiatedRoutePlanTasksDesc();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultList;
    }

    /**
     * Returns null when the helper throws.
     */
    public ArrayList<TaxDetails> getTaxDetails(String key) {
        try {
            return databaseHelper.getTaxDetails(key);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Failures are swallowed; saveFollowUpArray forwards here.
     */
    public void insertFollowUpData(JSONArray data_array) {
        try {
            databaseHelper.insertFollowUpData(data_array);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same query as getTasksByQueue but without its catch; getSortedQueueTasks forwards here.
     */
    public ArrayList<TaskMetaData> getTasksSortedByQueue(String key) {
        ArrayList<TaskMetaData> resultList = databaseHelper.getTasksOrderedByQueue(key);
        Timber.d("getSortedQueue  resultList " + resultList);
        return resultList;
    }

    /**
     * The try-wrapped form. updateIntStringVoidOther and updateTaskStatus(int, String) make the
     * same updateStage call without a catch.
     */
    public void updateTaskStage(int stage, String key) {
        try {
            databaseHelper.updateStage(stage, key);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * File modules for a key; getAllFileModules uses a distinct-modules query instead.
     */
    public ArrayList<FileModules> getFileModules(String key) {
        return databaseHelper.getFileModules(key);
    }

    public DashBoardLineGraphsMetaData getLineGraphsMetaData(String key) {
        return databaseHelper.getLineGraphsMetaData(key);
    }

    /**
     * The sorting order is only logged. Every call returns today's shortest-route list from the
     * helper, or an empty list on failure.
     */
    public ArrayList<TaskMetaData> getAllRoutePlanData(String sortingOrder) {
        ArrayList<TaskMetaData> resultList = new ArrayList<>();
        try {
            Timber.d("getPendingRoutePlanData sorting_order  " + sortingOrder);
            resultList = databaseHelper.getTodayRouteTasksByShortestRoute();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultList;
    }

    /**
     * Every stored territory.
     */
    public ArrayList<FormTerritories> getFormTerritories() {
        return databaseHelper.getAllTerritories();
    }

    /**
     * Stores one territory object and returns the helper's result.
     */
    public boolean insertFormTerritory(JSONObject object) {
        return databaseHelper.insertFormTerritory(object);
    }

    /**
     * Uses getTasksOrderedByQueue2 rather than getTasksOrderedByQueue; getSortedQueueTasksAlt
     * forwards here.
     */
    public ArrayList<TaskMetaData> getTasksSortedByQueueDesc(String key) {
        ArrayList<TaskMetaData> resultList = databaseHelper.getTasksOrderedByQueue2(key);
        Timber.d("getSortedQueue  resultList " + resultList);
        return resultList;
    }

    /**
     * Sets the sync status of a media row by key.
     */
    public boolean updateMediaSyncStatus(String key, int status) {
        return databaseHelper.updateMediaSyncStatus(key, status);
    }

    /**
     * Live queue results; getSyncQueueResults makes the same call.
     */
    public RealmResults<SyncQueueManager> getSyncQueue() {
        return databaseHelper.getSyncQueue();
    }

    /**
     * Same helper query as getTasksByTerritory, but without its catch; getTaskListByFilter
     * forwards here.
     */
    public ArrayList<TaskMetaData> getTasksOrderByCreatedDate(String key) {
        ArrayList<TaskMetaData> resultList = databaseHelper.getTasksByTerritoryOrderedByAssignDate(key);
        Timber.d("get data order by state " + resultList);
        return resultList;
    }

    /**
     * Media rows the helper reports as pending for a task key.
     */
    public ArrayList<TaskMedia> getPendingTaskMedia(String key) {
        return databaseHelper.getPendingTaskMedia(key);
    }

    /**
     * Territory looked up by activity name; getFormTerritoryByKey makes the same call.
     */
    public FormTerritories getFormTerritory(String key) {
        return databaseHelper.getTerritoryByActivity(key);
    }

    /**
     * Saves the settings and returns the helper's result; saveKioskSettings forwards here.
     */
    public boolean insertKioskSettings(KioskActivitiesSettings settings) {
        return databaseHelper.saveKioskActivitiesSettings(settings);
    }

    /**
     * Returns an empty list only when the helper itself throws; otherwise the helper's list is
     * returned as given.
     */
    public ArrayList<TaskMetaData> getTasksByWorkflow(String key) {
        ArrayList<TaskMetaData> resultList = new ArrayList<>();
        try {
            resultList = databaseHelper.getTasksByWorkflow(key);
            Timber.d("getTaskData results " + resultList);
            Timber.d("getTaskData size " + resultList.size());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultList;
    }

    /**
     * String state update. checkIntegerInt calls the helper overload that takes the task id and
     * state as Integers.
     */
    public boolean updateTaskState(String key, String state) {
        return databaseHelper.updateTaskState(key, state);
    }

    /**
     * Live results, not a copy; getTaskMetaDataResults is the same call.
     */
    public RealmResults<TaskMetaData> getTaskResults() {
        return databaseHelper.getAllTasks();
    }

    /**
     * Distinct file modules; getFileModulesAll forwards here.
     */
    public ArrayList<FileModules> getAllFileModules() {
        return databaseHelper.getDistinctFileModules();
    }

    /**
     * Try-wrapped form of the priority-ascending territory query.
     */
    public ArrayList<TaskMetaData> getTasksByPriority(String key) {
        ArrayList<TaskMetaData> resultList = new ArrayList<>();
        try {
            resultList = databaseHelper.getTasksByTerritoryPriorityAsc(key);
            Timber.d("getTaskData results " + resultList);
            Timber.d("getTaskData size " + resultList.size());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultList;
    }

    /**
     * Used by getStringById, which turns a missing territory into an empty name.
     */
    public FormTerritories getFormTerritoryById(String key) {
        return databaseHelper.getFormTerritoryById(key);
    }

    /**
     * Returns false on exception.
     */
    public boolean updateCollectionField(String key, String value) {
        try {
            return databaseHelper.updateCollectionField(key, value);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns an empty list only when the helper throws.
     */
    public ArrayList<TaskMetaData> getTasksByStatus(String key) {
        ArrayList<TaskMetaData> resultList = new ArrayList<>();
        try {
            resultList = databaseHelper.getTasksByStatus(key);
            Timber.d("getTaskData results " + resultList);
            Timber.d("getTaskData size " + resultList.size());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultList;
    }

    /**
     * Sets a count on the task by key.
     */
    public void updateTaskCount(String key, int count) {
        databaseHelper.updateTaskCount(key, count);
    }

    /**
     * Returns null when the helper throws; getAnalatics makes the same call without the catch.
     */
    public Analatics getAnalytics(String key) {
        try {
            return databaseHelper.getAnalytics(key);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * getTaskDataResults forwards here, and getTaskListByKeySeventh makes the same helper call.
     */
    public ArrayList<TaskMetaData> getTasksOrderByDueDate(String key) {
        ArrayList<TaskMetaData> resultList = databaseHelper.getTerritoryTasksByScheduledDateAsc(key);
        Timber.d("get data order by state " + resultList);
        return resultList;
    }

    /**
     * Page number handed to the helper as given.
     */
    public ArrayList<TaskMetaData> getTasksByPage(String key, int page) {
        ArrayList<TaskMetaData> resultList = new ArrayList<>();
        try {
            resultList = databaseHelper.getTasksByPage(key, page);
            Timber.d("getTaskData results " + resultList);
            Timber.d("getTaskData size " + resultList.size());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultList;
    }

    /**
     * One topic by key.
     */
    public AssignedQuizTopics getAssignedQuizTopic(String key) {
        return databaseHelper.getAssignedQuizTopic(key);
    }

    /**
     * saveLocationErrorLog makes the same call.
     */
    public void insertLocationErrorLog(LocationErrorLogs logs) {
        databaseHelper.saveLocationErrorLog(logs);
    }

    /**
     * getTaskDataResultsOther and getTaskListByKeyTenth forward here.
     */
    public ArrayList<TaskMetaData> getTasksOrderByModifiedDate(String key) {
        ArrayList<TaskMetaData> resultList = databaseHelper.getTerritoryTasksByScheduledDateDesc(key);
        Timber.d("get data order by state " + resultList);
        return resultList;
    }

    /**
     * Routes to updateIsRequired; updateStringPairBooleanAlt makes the same call.
     */
    public void updateTaskBooleanField(String key, String value, boolean flag) {
        databaseHelper.updateIsRequired(key, value, flag);
    }

    /**
     * Returns null when the helper throws; getAnalaticsList forwards here.
     */
    public List<Analatics> getAllAnalytics() {
        try {
            return databaseHelper.getAllAnalytics();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Collects the workflow value of each form in the helper's order. The array is declared
     * outside the try, so a failure midway returns the entries gathered so far; getWorkflowArray
     * forwards here.
     */
    public JSONArray getWorkflowsJson() {
        JSONArray jsonArray = new JSONArray();
        try {
            ArrayList<FormsMetaData> forms = databaseHelper.getFormWorkflows();
            for (int i = 0; i < forms.size(); i++) {
                jsonArray.put(forms.get(i).getWorkflow());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonArray;
    }

    /**
     * Returns an empty list only when the helper throws.
     */
    public ArrayList<TaskMetaData> getTasksByType(String key) {
        ArrayList<TaskMetaData> resultList = new ArrayList<>();
        try {
            resultList = databaseHelper.getTasksByType(key);
            Timber.d("getTaskData results " + resultList);
            Timber.d("getTaskData size " + resultList.size());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultList;
    }

    /**
     * getClaimTrips(String) forwards here, and checkStringFlagThird and checkStringLogin read the
     * trip's stage from it.
     */
    public ClaimTrips getClaimTrip(String id) {
        return databaseHelper.getClaimTrip(id);
    }

    /**
     * saveManualFileDownload makes the same call.
     */
    public boolean insertManualFileDownload(ManualFilesDownload download) {
        return databaseHelper.saveManualFile(download);
    }

    /**
     * No catch; getTaskListByStatus forwards here.
     */
    public ArrayList<TaskMetaData> getTasksOrderByTitle(String key) {
        ArrayList<TaskMetaData> resultList = databaseHelper.getTasksOrderByTitle(key);
        Timber.d("get data order by state " + resultList);
        return resultList;
    }

    /**
     * Routes to updateDependentMandatory; updateStringPairBoolean makes the same call.
     */
    public void updateTaskVisibility(String key, String value, boolean flag) {
        databaseHelper.updateDependentMandatory(key, value, flag);
    }

    /**
     * Live graph analytics results.
     */
    public RealmResults<GraphsAnalytics> getGraphsAnalytics() {
        return databaseHelper.getGraphsAnalytics();
    }

    /**
     * Returns null when the helper throws.
     */
    public DynamicContactDataResponse getDynamicContactData(String key) {
        try {
            return databaseHelper.getDynamicContact(key);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Type key and page handed on as given; an empty list only when the helper throws.
     */
    public ArrayList<TaskMetaData> getTasksByTypePage(String key, int page) {
        ArrayList<TaskMetaData> resultList = new ArrayList<>();
        try {
            resultList = databaseHelper.getTasksByTypePage(key, page);
            Timber.d("getTaskData results " + resultList);
            Timber.d("getTaskData size " + resultList.size());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultList;
    }

    /**
     * Items of one trip; buildClaimTripJson reads them through here.
     */
    public ArrayList<ClaimTripItemData> getClaimTripItems(String tripId) {
        return databaseHelper.getClaimTripItems(tripId);
    }

    /**
     * Returns the helper's result, or false on exception. updateTasks and saveAssignedArray call
     * insertPendingTasks directly without the catch, and insertTasks also drops the result.
     */
    public boolean insertCustomersTaskData(JSONArray tasks) {
        try {
            return databaseHelper.insertPendingTasks(tasks);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Routes to getTasksByTerritoryPriorityDesc, like getTasksSortedByPriorityDesc(String);
     * getTaskListStateFifth forwards here.
     */
    public ArrayList<TaskMetaData> getTasksOrderByPriority(String key) {
        ArrayList<TaskMetaData> resultList = databaseHelper.getTasksByTerritoryPriorityDesc(key);
        Timber.d("get data order by state " + resultList);
        return resultList;
    }

    /**
     * Deletes the stored pages of a task by key.
     */
    public void deleteTaskPages(String key) {
        databaseHelper.deleteTaskPages(key);
    }

    /**
     * Quizzes for a level key.
     */
    public ArrayList<AssignedQuiz> getAssignedQuizzes(String key) {
        return databaseHelper.getQuizzesForLevel(key);
    }

    /**
     * Returns null when the helper throws.
     */
    public List<DynamicHomeScreen> getDynamicHomeScreens() {
        try {
            return databaseHelper.getDynamicHomeScreens();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Tasks the helper reports as scheduled.
     */
    public ArrayList<TaskMetaData> getScheduledTasks() {
        return databaseHelper.getScheduledTasks();
    }

    public GeoAttendanceMarked getGeoAttendanceByUnqId(String key) {
        return databaseHelper.getGeoAttendanceById(key);
    }

    /**
     * Returns false on exception.
     */
    public boolean insertMeetingSchedule(JSONObject object) {
        try {
            return databaseHelper.insertMeetingSchedule(object);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Distance-ascending territory query without a catch; getTaskListByKeyNinth forwards here.
     */
    public ArrayList<TaskMetaData> getTasksOrderByDistance(String key) {
        ArrayList<TaskMetaData> resultList = databaseHelper.getTerritoryTasksByDistanceAsc(key);
        Timber.d("get data order by state " + resultList);
        return resultList;
    }

    /**
     * Sets the territory of a task by key.
     */
    public void updateTaskTerritory(String key, String value) {
        databaseHelper.updateTaskTerritory(key, value);
    }

    /**
     * getAssignedQuizList makes the same call.
     */
    public ArrayList<AssignedQuiz> getAllAssignedQuizzes() {
        return databaseHelper.getAssignedQuizzes();
    }

    /**
     * Every claim trip; getClaimTripsList forwards here.
     */
    public ArrayList<ClaimTrips> getClaimTrips() {
        return databaseHelper.getClaimTrips();
    }

    /**
     * An empty string replaces any exception, so a failed read looks the same as an empty field.
     */
    public String getTaskFieldValue(String key, String field) {
        String value;
        try {
            value = databaseHelper.getTaskFieldValue(key, field);
        } catch (Exception e) {
            e.printStackTrace();
            value = "";
        }
        return value;
    }

    /**
     * Live areas from getGeoFencingAreasAfter; getActiveGeoFencingAreas copies the same query into
     * an ArrayList.
     */
    public RealmResults<MyGeoFencingArea> getGeoFencingAreas(Date date) {
        return databaseHelper.getGeoFencingAreasAfter(date);
    }

    /**
     * Adds notifications from an array; insertNotification stores a single object.
     */
    public void insertNotifications(JSONArray array) {
        databaseHelper.insertNotifications(array);
    }

    /**
     * Same helper call as deleteSyncQueueItem.
     */
    public void deleteSyncQueueByUnqId(String key) {
        databaseHelper.deleteSyncQueueByTaskId(key);
    }

    /**
     * Sets the read flag of a notification by key.
     */
    public void updateNotificationRead(boolean read, String key) {
        databaseHelper.updateNotificationRead(read, key);
    }

    /**
     * Documents of a quiz by key.
     */
    public ArrayList<AssignedQuizDocs> getAssignedQuizDocs(String key) {
        return databaseHelper.getAssignedQuizDocs(key);
    }

    /**
     * Returns an empty list when the helper throws.
     */
    public ArrayList<TaskMetaData> getFollowUpTasks(String key) {
        ArrayList<TaskMetaData> resultList = new ArrayList<>();
        try {
            resultList = databaseHelper.getFollowUpTasks(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultList;
    }

    /**
     * Lookup by unique id through a separate helper method from getFormsMetaData.
     */
    public FormsMetaData getFormsMetaDataByUnqId(String key) {
        return databaseHelper.getFormsMetaDataByUnqId(key);
    }

    /**
     * getGeoAttendanceAll forwards here.
     */
    public RealmResults<GeoAttendanceMarked> getAllGeoAttendances() {
        return databaseHelper.getGeoAttendanceMarkedList();
    }

    /**
     * saveNotification forwards here.
     */
    public void insertNotification(NotificationData data) {
        databaseHelper.insertNotification(data);
    }

    /**
     * Routes to deleteMediaRow; deleteFormData makes the same call.
     */
    public void deleteTaskMediaByTask(String key) {
        databaseHelper.deleteMediaRow(key);
    }

    /**
     * Failures are swallowed; saveRouteOrder forwards here.
     */
    public void updateRoutePlan(ArrayList<RoutePlanListAdapterModel> routes, String key) {
        try {
            databaseHelper.updateManualQueue(routes, key);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A new empty array on each call; getEmptyJsonArray forwards here.
     */
    public JSONArray createJsonArray() {
        return new JSONArray();
    }

    /**
     * getFormsFieldsPriority and getFormFieldsPriority make the same call.
     */
    public RealmList<FormsFieldsPriority> getFieldsPriority(String key) {
        return databaseHelper.getPriorityFields(key);
    }

    /**
     * Returns null on failure, unlike getFormsMetaDataAll, which returns an empty list.
     */
    public ArrayList<FormsMetaData> getAllFormsMetaData() {
        try {
            return databaseHelper.getAllFormsMetaData();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * getNotificationsByStr makes the same call.
     */
    public RealmResults<NotificationData> getNotifications(String key) {
        return databaseHelper.getNotificationsByPurpose(key);
    }

    /**
     * Failures are swallowed.
     */
    public void insertBeatPlan(JSONObject object) {
        try {
            databaseHelper.insertBeatPlan(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets a key on the task's media row.
     */
    public void updateTaskMediaKey(String key, String value) {
        databaseHelper.updateTaskMediaKey(key, value);
    }

    /**
     * Routes to markTaskCompleted with the int first; checkIntsStringDate makes the same call.
     */
    public boolean updateGeoAttendanceDate(int id, int status, String key, Date date) {
        return databaseHelper.markTaskCompleted(id, status, key, date);
    }

    /**
     * Throws when no company is stored. getMaxAttendanceAllowed behaves the same, while
     * getCompanyLogoUrl and getWeatherApiKey return an empty string instead.
     */
    public String getAttendanceAllowed() {
        return databaseHelper.getCompany().getAttendance_allowed();
    }

    public AssignedQuizDocsValidation getQuizDocsValidation() {
        return databaseHelper.getPendingDocsValidation();
    }

    /**
     * Returns an empty string when no company is stored or the read fails; getLogoUrl forwards
     * here.
     */
    public String getCompanyLogoUrl() {
        try {
            String logo_url = databaseHelper.getCompany().getLogo_url();
            Timber.d("company profile logo url " + logo_url);
            return logo_url;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Returns 0 on failure; hasSettingFlag reports true only when this is above 0.
     */
    public int getPendingSyncCount() {
        try {
            return databaseHelper.getPendingSyncCount();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Returns false on exception. saveSyncQueue and insertSyncQueue make the same helper call
     * without the catch.
     */
    public boolean insertSyncQueueItem(SyncQueueManager manager) {
        try {
            return databaseHelper.saveSyncQueueItem(manager);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns the helper's result directly.
     */
    public boolean deleteFollowUp(String key) {
        return databaseHelper.deleteFollowUp(key);
    }

    /**
     * updateTaskMediaStatus backs this and several other members: updateTaskMediaFields,
     * updateTaskMediaPath, updateTaskMediaStatus and checkThreeStrings.
     */
    public boolean updateMediaUrl(String colName, String colValue, String unqId) {
        return databaseHelper.updateTaskMediaStatus(colName, colValue, unqId);
    }

    /**
     * getBeatPlans(String, String) forwards here.
     */
    public RealmResults<BeatPlanData> getBeatPlanData(String key, String value) {
        return databaseHelper.getBeatPlanDataByCollection(key, value);
    }

    /**
     * getFollowUpMeta forwards here.
     */
    public FollowUpMetaData getFollowUpMetaData(String key) {
        return databaseHelper.getFollowUpData(key);
    }

    /**
     * Returns 0 on failure.
     */
    public int getTaskCount(String key) {
        try {
            return databaseHelper.getTaskCount(key);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Prefers the lowercase token and falls back to TOKEN only when it is null, so an empty
     * lowercase token is returned as it is. Any failure, such as no stored user, gives an empty
     * string.
     */
    public String getUserToken() {
        try {
            LoginUser loginUser = databaseHelper.getLoginUser();
            String token;
            if (loginUser.getToken() == null) {
                token = loginUser.getTOKEN();
            } else {
                token = loginUser.getToken();
            }
            return token;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public void insertQuizAnalytics(QuizAnalytics analytics) {
        databaseHelper.saveQuizAnalytics(analytics);
    }

    /**
     * Reads "data" as an array directly; both catches print the error and return false.
     */
    public boolean insertUserRoles(JsonObject object) {
        try {
            JSONArray jsonArray = JsonConverter.toOrgJson(object).getJSONArray("data");
            return databaseHelper.insertUserRoles(jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Passes the order array to updateTaskOrder unchanged.
     */
    public void updateTaskOrder(JSONArray array) {
        databaseHelper.updateTaskOrder(array);
    }

    public BeatPlanMeta getBeatPlanMeta(String key) {
        return databaseHelper.getBeatPlanMetaById(key);
    }

    /**
     * The from and to bounds are longs handed on as given; getFollowUpMetaResults forwards here.
     */
    public RealmResults<FollowUpMetaData> getFollowUps(String key, String value, long from, long to) {
        return databaseHelper.getFollowUpsByForm(key, value, from, to);
    }

    /**
     * Counts via countTasksWithStages and returns 0 on failure; getIntValue makes the same call
     * without the catch.
     */
    public int getPendingTaskCount() {
        try {
            return databaseHelper.countTasksWithStages();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * The id is turned into text by concatenation. A missing user gives an empty string rather
     * than "null", because getId throws before the concatenation runs.
     */
    public String getLoginUserId() {
        try {
            String id = "" + databaseHelper.getLoginUser().getId();
            Timber.d("login  user_id " + id);
            return id;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Stores the quiz attempts of the user: one meta analytics record per quiz
     * and all given answers.
     */
    public void insertQuizAttempts(JSONArray array) {
        // Each input entry needs an "attempt" object. topic_id, level_id, type and frequency sit
        // on the entry; the attempt holds the quiz times, quiz_id, status and a "data" array of
        // answers.
        try {
            JSONArray metaArray = new JSONArray();
            QuizMetaAnalytics analytics = new QuizMetaAnalytics();
            JSONArray answersArray = new JSONArray();
            for (int i = 0; i < array.length(); i++) {
                // A new analytics record for each entry, so no field carries over from the
                // previous quiz.
                analytics = new QuizMetaAnalytics();
                JSONObject metaObject = new JSONObject();
                JSONObject quiz = array.getJSONObject(i);
                // A missing "attempt" throws outside the per-field tries and ends the whole
                // import. Answers gathered for earlier entries are then not inserted either,
                // because the insert runs after the loop.
                JSONObject attempt = quiz.getJSONObject("attempt");
                Timber.d("QuizMetaAnalytics d1  " + attempt);
                try {
                    analytics.setTopic_id(array.getJSONObject(i).getString("topic_id"));
                    analytics.setLevel_id(array.getJSONObject(i).getString("level_id"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // ISO time strings become Unix seconds by integer division of milliseconds by
                    // 1000; for example, 12345 ms gives 12 s.
                    long startTime = DateUtils.toMillis(DateUtils.parseIsoDate(attempt.getString("quiz_start_time"))) / 1000L;
                    metaObject.put("quiz_start_time", startTime);
                    analytics.setQuiz_start_time(startTime);
                } catch (Exception ignored) {
                }
                try {
                    Date endDate = DateUtils.parseIsoDate(attempt.getString("quiz_end_time"));
                    long endTime = DateUtils.toMillis(endDate) / 1000L;
                    Timber.d("end_time " + endTime);
                    Timber.d("end_time ed  " + endDate);
                    Timber.d("end_time quiz_end_time  " + attempt.getString("quiz_end_time"));
                    metaObject.put("quiz_end_time", endTime);
                    analytics.setQuiz_end_time(endTime);
                } catch (Exception ignored) {
                }
                try {
                    metaObject.put("quiz_id", "" + attempt.getString("quiz_id"));
                    analytics.setQuiz_id(attempt.getString("quiz_id"));
                } catch (Exception ignored) {
                }
                try {
                    metaObject.put("status", "" + attempt.getString("status"));
                    analytics.setStatus(attempt.getString("status"));
                } catch (Exception ignored) {
                }
                try {
                    // q_index is the number of answers in the attempt; three answers give 3.
                    metaObject.put("q_index", attempt.getJSONArray("data").length());
                    analytics.setQ_index(attempt.getJSONArray("data").length());
                } catch (Exception ignored) {
                }
                try {
                    // Only entries of type "ongoing" with at least one answer get a next date. If
                    // "type" is missing, getString throws and the record is not saved at all,
                    // because the save is in the same try.
                    if (array.getJSONObject(i).getString("type").equalsIgnoreCase("ongoing")) {
                        JSONArray answers = attempt.getJSONArray("data");
                        if (answers.length() != 0) {
                            // The last answer in the array is taken as the latest, so the array
                            // order decides it, not the timestamps.
                            String lastAnswerTime = answers.getJSONObject(answers.length() - 1)
                                    .getString("answer_attempt_timestamp");
                            Timber.d("next_date  answer_attempt_timestamp " + lastAnswerTime);
                            Date lastAnswerDate = DateUtils.parseIsoDate(lastAnswerTime);
                            Timber.d("next_date  dt " + lastAnswerDate);
                            try {
                                Calendar instance = Calendar.getInstance();
                                instance.setTime(lastAnswerDate);
                                // Weekly quizzes are due again a week after the last answer, others the next day
                                instance.add(Calendar.DAY_OF_YEAR,
                                        array.getJSONObject(i).getString("frequency")
                                                .equalsIgnoreCase("weekly") ? 7 : 1);
                                // Formatting with this pattern in GMT and parsing the text back
                                // drops the time of day. Example: a daily quiz last answered at
                                // 18:40 GMT on day D gets 00:00 GMT on day D+1, and a weekly one
                                // gets 00:00 GMT on day D+7.
                                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'00:00:00.000'Z'",
                                        Locale.ENGLISH);
                                format.setTimeZone(TimeZone.getTimeZone("GMT"));
                                Date nextDate = format.parse(format.format(new Date(instance.getTimeInMillis())));
                                Timber.d("next_date  " + nextDate);
                                metaObject.put("next_date", "" + nextDate);
                                analytics.setNext_date(nextDate);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // The meta record is saved whether or not a next date was set; a failure in
                    // the frequency block is caught above and does not stop the save.
                    databaseHelper.saveQuizMetaAnalytics(analytics);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                metaArray.put(metaObject);
                // Answers from all entries collect into one array, which is inserted once after
                // the loop.
                for (int j = 0; j < attempt.getJSONArray("data").length(); j++) {
                    try {
                        JSONObject answerObject = new JSONObject();
                        JSONObject answer = array.getJSONObject(i).getJSONObject("attempt").getJSONArray("data")
                                .getJSONObject(j);
                        try {
                            // Timestamps use the same seconds conversion as the quiz times. A
                            // field that is missing or fails to parse is left out of the answer
                            // object.
                            answerObject.put("question_open_timestamp",
                                    DateUtils.toMillis(DateUtils.parseIsoDate(answer.getString("question_open_timestamp"))) / 1000L);
                        } catch (Exception ignored) {
                        }
                        try {
                            answerObject.put("topic_id", answer.getString("topic_id"));
                        } catch (Exception ignored) {
                        }
                        try {
                            answerObject.put("level_id", answer.getString("level_id"));
                        } catch (Exception ignored) {
                        }
                        try {
                            answerObject.put("answer_attempt_timestamp",
                                    DateUtils.toMillis(DateUtils.parseIsoDate(answer.getString("answer_attempt_timestamp"))) / 1000L);
                        } catch (Exception ignored) {
                        }
                        try {
                            answerObject.put("qus_id", answer.getString("qus_id"));
                        } catch (Exception ignored) {
                        }
                        try {
                            // answer_id is the one field whose failure is printed; like the
                            // others, it is then absent.
                            answerObject.put("answer_id", answer.getString("answer_id"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            answerObject.put("options_selection_counts", answer.getInt("options_selection_counts"));
                        } catch (Exception ignored) {
                        }
                        try {
                            answerObject.put("answer_attempt_counts", answer.getInt("answer_attempt_counts"));
                        } catch (Exception ignored) {
                        }
                        try {
                            answerObject.put("quiz_id", answer.getString("quiz_id"));
                        } catch (Exception ignored) {
                        }
                        try {
                            answerObject.put("location", answer.getString("location"));
                        } catch (Exception ignored) {
                        }
                        try {
                            // The composite key joins topic, level, quiz and question ids with
                            // underscores. For example, t1, l2, q3 and 7 give t1_l2_q3_7; if any
                            // part is missing, the key is left out.
                            answerObject.put("quiz_qus_id",
                                    "" + answer.getString("topic_id") + "_" + answer.getString("level_id") + "_"
                                            + answer.getString("quiz_id") + "_" + answer.getString("qus_id"));
                        } catch (Exception ignored) {
                        }
                        try {
                            // Every answer loaded by this import is stored with synced_status 1.
                            answerObject.put("synced_status", 1);
                        } catch (Exception ignored) {
                        }
                        try {
                            answerObject.put("answer_value", answer.getString("answer_value"));
                        } catch (Exception ignored) {
                        }
                        answersArray.put(answerObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // A single insert for every answer of the import, reached only if no entry failed
            // outside its inner tries.
            databaseHelper.insertQuizAnalyticsJson(answersArray);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * checkStringVersionAlt forwards here.
     */
    public boolean deleteClaimTrip(String key) {
        return databaseHelper.deleteClaimTrip(key);
    }

    public void updateBeatPlanDate(Date date, String key) {
        databaseHelper.updateBeatPlanDate(date, key);
    }

    /**
     * Failures are swallowed; saveAccordian forwards here.
     */
    public void insertAccordian(Accordian accordian) {
        try {
            databaseHelper.saveAccordian(accordian);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses getDueBeatPlanMetas; getBeatPlanMetaList uses getBeatPlanMetas instead.
     */
    public ArrayList<BeatPlanMeta> getBeatPlans() {
        return databaseHelper.getDueBeatPlanMetas();
    }

    public FormsMetaData getFormsMetaDataByName(String key) {
        return databaseHelper.getFormsMetaData(key);
    }

    /**
     * getClaimTripsOther forwards here.
     */
    public ArrayList<ClaimTrips> getPendingClaimTrips() {
        return databaseHelper.getPendingClaimTrips();
    }

    /**
     * getLoginUserLogged forwards here; there is no logging, unlike getLoginUserDetails.
     */
    public LoginUser getLoginUserDirectly() {
        return databaseHelper.getLoginUser();
    }

    /**
     * saveQuizMetaAnalytics forwards here.
     */
    public void insertQuizMetaAnalytics(QuizMetaAnalytics analytics) {
        databaseHelper.saveQuizMetaAnalytics(analytics);
    }

    /**
     * Deletes one claim item by key.
     */
    public boolean deleteClaimTripItem(String key) {
        return databaseHelper.deleteClaimTripItem(key);
    }

    /**
     * Sets the status text of a trip.
     */
    public void updateClaimTripStatus(String key, String value) {
        databaseHelper.updateClaimTripStatus(key, value);
    }

    /**
     * Failures are swallowed; saveAnalatics forwards here.
     */
    public void insertAnalytics(Analatics analatics) {
        try {
            databaseHelper.saveAnalatics(analatics);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The first task whose field matches, as chosen by the helper.
     */
    public TaskMetaData getTaskByField(String key, String value) {
        return databaseHelper.getTaskByField(key, value);
    }

    /**
     * Returns an empty list only when the helper throws.
     */
    public ArrayList<FormsMetaData> getFormsData() {
        ArrayList<FormsMetaData> resultList = new ArrayList<>();
        try {
            resultList = databaseHelper.getFormsData();
            Timber.d("getFormsDatar results " + resultList);
            Timber.d(" size " + resultList.size());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultList;
    }

    /**
     * One assigned quiz by key.
     */
    public AssignedQuiz getAssignedQuiz(String key) {
        return databaseHelper.getAssignedQuiz(key);
    }

    /**
     * Notifications filtered by two keys.
     */
    public RealmResults<NotificationData> getNotificationsByType(String key, String value) {
        return databaseHelper.getNotificationsByType(key, value);
    }

    /**
     * Failures are swallowed; saveAssignedQuizTopics makes the same call without the catch.
     */
    public void insertAssignedQuizTopics(List<AssignedQuizTopics> topics) {
        try {
            databaseHelper.saveQuizTopics(topics);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * No catch, so helper exceptions reach the caller.
     */
    public void insertRoutePlan(JSONObject object) {
        databaseHelper.insertRoutePlan(object);
    }

    /**
     * Failures are swallowed.
     */
    public void updateReminder(String key, String value) {
        try {
            databaseHelper.updateReminder(key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes to insertAccordionCards; saveCards forwards here.
     */
    public void insertCard(Cards cards) {
        try {
            databaseHelper.insertAccordionCards(cards);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cadre looked up by name.
     */
    public CadreInfo getCadreInfo(String key) {
        return databaseHelper.findCadreByName(key);
    }

    /**
     * Joins the first and last names with a space and capitalises each word. A null name part is
     * joined as the text null, whereas getUserFullName returns an empty string in that case.
     */
    public String getFormattedUserName() {
        try {
            LoginUser loginUser = databaseHelper.getLoginUser();
            String userName = loginUser.getFirst_name() + " " + loginUser.getLast_name();
            Timber.d("company profile user_name " + userName);
            return DeviceUtils.capitalizeWords(userName);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Analytics row by its composite quiz question id.
     */
    public QuizAnalytics getQuizAnalytics(String key) {
        return databaseHelper.getQuizAnalyticsByQusId(key);
    }

    /**
     * A null user gives an empty string without throwing; a stored user's username is returned as
     * it is, even when null.
     */
    public String getUsername() {
        try {
            LoginUser loginUser = databaseHelper.getLoginUser();
            if (loginUser != null) {
                String username = loginUser.getUsername();
                Timber.d("company profile user_name " + username);
                return username;
            }
            return "";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Returns the helper's result directly; saveJsonArrayCheck makes the same call.
     */
    public boolean insertAssignedQuizzes(JSONArray array) {
        return databaseHelper.insertAssignedQuiz(array);
    }

    /**
     * Builds one claim trip per entry from its claims: counts per claim type,
     * total and approved amounts, and the earliest start and latest end.
     */
    public void insertClaimTrips(JSONArray array) {
        try {
            for (int i = 0; i < array.length(); i++) {
                // Each entry needs a "claims" array and a "meta" object with id and status. A
                // missing one throws to the outer catch and stops every entry after it.
                JSONArray claims = array.getJSONObject(i).getJSONArray("claims");
                String id = array.getJSONObject(i).getJSONObject("meta").getString("id");
                String status = array.getJSONObject(i).getJSONObject("meta").getString("status");
                String toPlace = "";
                String fromPlace = "";
                // All totals and bounds are reset for each trip.
                double approvedValue = 0.0;
                Date createdDate = null;
                Date fromDate = null;
                Date toDate = null;
                int travelCounts = 0;
                int foodCounts = 0;
                int stayCounts = 0;
                int otherCounts = 0;
                double amount = 0.0;
                int fuelCounts = 0;
                for (int j = 0; j < claims.length(); j++) {
                    JSONObject claim = claims.getJSONObject(j);
                    // Overwritten for every claim, so the trip's created date is that of the last
                    // claim in the array.
                    createdDate = DateUtils.parseDate(claim.getString("created_date"));
                    // Type matching ignores case. A type outside the five known ones adds to no
                    // count, but its value still adds to the amount.
                    if (claim.getString("type").equalsIgnoreCase("travel")) {
                        travelCounts++;
                    } else if (claim.getString("type").equalsIgnoreCase("stay")) {
                        stayCounts++;
                    } else if (claim.getString("type").equalsIgnoreCase("food")) {
                        foodCounts++;
                    } else if (claim.getString("type").equalsIgnoreCase("other")) {
                        otherCounts++;
                    } else if (claim.getString("type").equalsIgnoreCase("fuel")) {
                        fuelCounts++;
                    }
                    // Every claim's value counts towards the amount, whatever its status. For
                    // example, claims of 100 (Approved, approved_value 80) and 50 (Pending) give
                    // an amount of 150 and an approved value of 80.
                    amount += claim.getDouble("value");
                    try {
                        Timber.d("approvedStatuss " + claim.getString("status"));
                        // A missing status or approved_value is caught here and only skips the
                        // approved sum for that claim.
                        if (claim.getString("status").equalsIgnoreCase("Approved")) {
                            approvedValue += claim.getDouble("approved_value");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Keeps the earliest from_date together with its place. On a tie the first
                    // claim's place stays, because before() is false for equal dates.
                    if (fromDate != null) {
                        if (DateUtils.parseDate(claim.getString("from_date")).before(fromDate)) {
                            fromDate = DateUtils.parseDate(claim.getString("from_date"));
                            fromPlace = claim.getString("from_place");
                        }
                    } else {
                        fromDate = DateUtils.parseDate(claim.getString("from_date"));
                        fromPlace = claim.getString("from_place");
                    }
                    // Keeps the latest to_date. On a tie the later claim's to_place replaces the
                    // earlier one, unlike the from side.
                    if (toDate != null) {
                        if (DateUtils.parseDate(claim.getString("to_date")).after(toDate)) {
                            toDate = DateUtils.parseDate(claim.getString("to_date"));
                            toPlace = claim.getString("to_place");
                        } else if (DateUtils.parseDate(claim.getString("to_date")).equals(toDate)) {
                            toPlace = claim.getString("to_place");
                        }
                    } else {
                        toDate = DateUtils.parseDate(claim.getString("to_date"));
                        toPlace = claim.getString("to_place");
                    }
                }
                // A trip with no claims is still stored, with null dates, empty places and zero
                // totals.
                try {
                    ClaimTrips trips = new ClaimTrips();
                    trips.setId(id);
                    trips.setStage(5);
                    trips.setCreated_date(createdDate);
                    // The modified date is set to the created date, which is the last claim's
                    // created_date.
                    trips.setModified_date(createdDate);
                    trips.setAmount(amount);
                    trips.setApproved_value(approvedValue);
                    trips.setFrom_destination(fromPlace);
                    trips.setTo_destination(toPlace);
                    trips.setFrom_date(fromDate);
                    trips.setTo_date(toDate);
                    trips.setTravel_counts(travelCounts);
                    trips.setFood_counts(foodCounts);
                    trips.setStay_counts(stayCounts);
                    trips.setOther_counts(otherCounts);
                    trips.setFuel_counts(fuelCounts);
                    trips.setStatus(status);
                    // The boolean from insertClaimTrip is not checked, so a refused insert still
                    // moves on to the next entry.
                    insertClaimTrip(trips);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks the queue row by key through updateSyncQueueStatus.
     */
    public void updateSyncQueueStatus(String key) {
        databaseHelper.updateSyncQueueStatus(key);
    }

    /**
     * Failures are swallowed; saveOffer forwards here.
     */
    public void insertOffer(OffersBean bean) {
        try {
            databaseHelper.saveOffer(bean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ArrayList<CadreInfo> getCadreInfoList() {
        return databaseHelper.getCadreInfoList();
    }

    /**
     * Live results of the helper's checked-in query.
     */
    public RealmResults<GeoAttendanceMarked> getCheckInAttendances() {
        return databaseHelper.getCheckedInAttendance();
    }

    /**
     * Analytics rows of one quiz.
     */
    public ArrayList<QuizAnalytics> getQuizAnalyticsList(String key) {
        return databaseHelper.getQuizAnalyticsByQuizId(key);
    }

    /**
     * Logs the whole user record; getLoginUser forwards here.
     */
    public LoginUser getLoginUserDetails() {
        LoginUser loginUser = databaseHelper.getLoginUser();
        Timber.d("company profile results " + loginUser);
        return loginUser;
    }

    /**
     * saveReminder makes the same call.
     */
    public boolean insertReminder(Reminders reminders) {
        return databaseHelper.saveReminder(reminders);
    }

    /**
     * Failures are swallowed; saveJsonArrayString forwards here.
     */
    public void insertFinalOrderData(JSONArray array, String taskUnqId) {
        try {
            databaseHelper.saveOrderValues(array, taskUnqId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Priority first, then key; updateTaskPriority takes them in the other order.
     */
    public void updateTaskPriorityById(int priority, String key) {
        databaseHelper.updateTaskPriorityById(priority, key);
    }

    /**
     * checkStringSafe and hasRecord forward here.
     */
    public boolean isTaskExists(String key) {
        return databaseHelper.isTaskExists(key);
    }

    /**
     * Graph data by key.
     */
    public CardGraphData getCardGraphData(String key) {
        return databaseHelper.getCardGraphData(key);
    }

    public GeoAttendanceMarked getLatestGeoAttendance(String key) {
        return databaseHelper.getLatestGeoAttendance(key);
    }

    public ArrayList<QuizAnalytics> getAllQuizAnalytics() {
        return databaseHelper.getAllQuizAnalytics();
    }

    /**
     * String.concat throws on a null last name, so a missing name part gives an empty string, as
     * does a missing user.
     */
    public String getUserFullName() {
        try {
            LoginUser loginUser = databaseHelper.getLoginUser();
            String first_name = loginUser.getFirst_name();
            String last_name = loginUser.getLast_name();
            String fullName = first_name.concat(" ").concat(last_name);
            Timber.d("company profile user_name " + fullName);
            return fullName;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Routes to replaceTaskFromJson; insertRetrievedTask and saveJsonObjectWithKey forward here.
     */
    public boolean insertTaskJson(String key, JSONObject object) {
        return databaseHelper.replaceTaskFromJson(key, object);
    }

    /**
     * Failures are swallowed.
     */
    public void updateFollowUpStatus(boolean status, String key) {
        try {
            databaseHelper.updateFollowUpStatus(status, key);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the page number of a task.
     */
    public void updateTaskPageNumber(String key, int pageNo) {
        databaseHelper.updateTaskPageNumber(key, pageNo);
    }

    /**
     * hasPendingSyncData forwards here.
     */
    public boolean hasPendingData() {
        return databaseHelper.hasPendingData();
    }

    /**
     * Returns null when the helper throws; getCards(String) forwards here.
     */
    public Cards getCard(String key) {
        try {
            return databaseHelper.getCardByUuid(key);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The task the helper reports as active.
     */
    public TaskMetaData getActiveTask() {
        return databaseHelper.getActiveTask();
    }

    public QuizMetaAnalytics getQuizMetaAnalytics(String key) {
        return databaseHelper.getQuizMetaAnalytics(key);
    }

    /**
     * The stored version-check record.
     */
    public CheckVersionData getCheckVersionData() {
        return databaseHelper.getCheckVersionData();
    }

    /**
     * saveRoutePlanData forwards here.
     */
    public void insertRoutePlanData(RoutePlanData data) {
        databaseHelper.insertRoutePlanData(data);
    }

    /**
     * Report rows as maps of column name to text for a key and a date range.
     */
    public ArrayList<HashMap<String, String>> getReportData(String key, Date from, Date to) {
        return databaseHelper.searchTasks(key, from, to);
    }

    public void updateReminderStatus(String key, int status) {
        databaseHelper.updateReminderStatus(key, status);
    }

    /**
     * Deletes every table through deleteAllData and hides failures. clearCache makes the same call
     * without the catch, and clearAllData keeps the login data.
     */
    public void clearDatabase() {
        try {
            databaseHelper.deleteAllData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<Cards> getCards() {
        try {
            return databaseHelper.getAllCards();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads the holiday list from the stored user and throws when no user is stored.
     */
    public RealmList<HolidayCalendar> getHolidayCalendar() {
        return databaseHelper.getLoginUser().getHoliday_cal();
    }

    public ArrayList<AssignedQuizTopics> getAssignedQuizTopics() {
        return databaseHelper.getAllQuizTopics();
    }

    /**
     * Returns an empty string when no company is stored or the read fails.
     */
    public String getWeatherApiKey() {
        try {
            return databaseHelper.getCompany().getWeather_api_key();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Always returns true, whatever the helper did.
     */
    public boolean insertBeatPlans(JSONArray array) {
        databaseHelper.insertBeatPlans(array);
        return true;
    }

    public ArrayList<HashMap<String, String>> getReportData(String key, int type, int status, Date from, Date to) {
        return databaseHelper.searchTasksByStage(key, type, status, from, to);
    }

    public void updateBeatPlanStatus(String key, String value) {
        databaseHelper.updateBeatPlanStatus(key, value);
    }

    /**
     * Deletes attendance rows before the given date.
     */
    public void deleteGeoAttendancesBefore(Date date) {
        databaseHelper.deleteGeoAttendancesBefore(date);
    }

    public ClaimTripItemData getClaimTripItem(String id) {
        return databaseHelper.getClaimTripItemData(id);
    }

    /**
     * Returns 0 on failure.
     */
    public int getGeoAttendanceCount() {
        try {
            return databaseHelper.getGeoAttendanceCount();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public ArrayList<AssignedQuizTopics> getPendingQuizTopics() {
        return databaseHelper.getPendingQuizTopics();
    }

    /**
     * Returns an empty string when no company is stored or the read fails.
     */
    public String getWeatherApiType() {
        try {
            String weather_api_type = databaseHelper.getCompany().getWeather_api_type();
            Timber.d("getWeatherApiType  " + weather_api_type);
            return weather_api_type;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Unwraps the "data" array, as insertMasterData does.
     */
    public void insertLeavePurposes(JsonObject object) {
        try {
            JSONObject jsonObject = JsonConverter.toOrgJson(object);
            Timber.d("data " + object);
            JSONArray data_array = new JSONArray(jsonObject.getString("data"));
            databaseHelper.insertLeavePurposes(data_array);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Report search by form, value, type, status and dates; getMapListByParams makes the same
     * call.
     */
    public ArrayList<HashMap<String, String>> getReportData(String key, String value, int type, int status, Date from, Date to) {
        return databaseHelper.searchTasksByFormAndStage(key, value, type, status, from, to);
    }

    public void updateFollowUpTimestamp(String key, long time, String value) {
        databaseHelper.updateFollowUpTimestamp(key, time, value);
    }

    /**
     * Returns the helper's result directly.
     */
    public boolean deleteForm(String key) {
        return databaseHelper.deleteForm(key);
    }

    /**
     * Builds the sync payload of a claim trip with all its claim items.
     */
    public JSONObject buildClaimTripJson(String tripId, ArrayList<String> attachments) {
        JSONObject tripObject = new JSONObject();
        try {
            // Items are read through getClaimTripItems and matched to attachments by position:
            // item i gets attachments.get(i).
            ArrayList<ClaimTripItemData> items = getClaimTripItems(tripId);
            JSONArray claims = new JSONArray();
            for (int i = 0; i < items.size(); i++) {
                JSONObject claim = new JSONObject();
                // Values are joined with an empty string, so a null field is sent as the text
                // "null" rather than left out.
                String type = "" + items.get(i).getType();
                try {
                    // Both dates are formatted before either is put, so a failure on either leaves
                    // both from_date and to_date out.
                    String fromDate = DateUtils.formatDate(items.get(i).getFrom_date());
                    String toDate = DateUtils.formatDate(items.get(i).getTo_date());
                    claim.put("from_date", "" + fromDate);
                    claim.put("to_date", "" + toDate);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                claim.put("type", "" + type);
                // sub_type is always sent empty.
                claim.put("sub_type", "");
                claim.put("id", "" + items.get(i).getId());
                claim.put("from_place", "" + items.get(i).getFrom_place());
                claim.put("to_place", "" + items.get(i).getTo_place());
                claim.put("value", "" + items.get(i).getValue());
                claim.put("mode", "" + items.get(i).getMode());
                claim.put("tags", "" + items.get(i).getTags());
                claim.put("merchant", "" + items.get(i).getMerchant());
                claim.put("attachment_type", "" + items.get(i).getAttachment_type());
                claim.put("address1", "" + items.get(i).getAddress1());
                claim.put("address2", "" + items.get(i).getAddress2());
                claim.put("city", "" + items.get(i).getCity());
                claim.put("state", "" + items.get(i).getState());
                claim.put("postal_code", "" + items.get(i).getPostal_code());
                claim.put("country", "" + items.get(i).getCountry());
                claim.put("remarks", "" + items.get(i).getRemarks());
                claim.put("gst_itc", "" + items.get(i).getIs_gst());
                claim.put("merchant_gst", "" + items.get(i).getGst_value());
                claim.put("mileage_type", "" + items.get(i).getMileage_type());
                claim.put("start_reading", "" + items.get(i).getStart_reading());
                claim.put("end_reading", "" + items.get(i).getEnd_reading());
                claim.put("distance", "" + items.get(i).getDistance());
                // With fewer attachments than items, or no list at all, the get throws and that
                // item is sent without an attachment key.
                try {
                    claim.put("attachment", "" + attachments.get(i));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                claims.put(claim);
            }
            tripObject.put("claims", claims);
            JSONObject meta = new JSONObject();
            meta.put("id", tripId);
            // A flagged_status of 1 marks the payload as an update. A missing trip throws inside
            // this try and leaves meta with only the id.
            try {
                ClaimTrips trips = getClaimTrip(tripId);
                Timber.d("Synctrip status" + trips.getFlagged_status());
                if (trips.getFlagged_status() == 1) {
                    meta.put("type", "update");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            tripObject.put("meta", meta);
            return tripObject;
        } catch (Exception e) {
            e.printStackTrace();
            return tripObject;
        }
    }

    public TaskMetaData getTaskData(String key) {
        TaskMetaData taskMetaData = databaseHelper.getTaskByUnqId(key);
        Timber.d("getTaskData results " + taskMetaData);
        return taskMetaData;
    }

    /**
     * Returns an empty list only when the helper throws.
     */
    public ArrayList<TaskMetaData> getTasksByRoute(String key) {
        ArrayList<TaskMetaData> resultList = new ArrayList<>();
        try {
            resultList = databaseHelper.getTasksByRoute(key);
            Timber.d("getTaskData results " + resultList);
            Timber.d("getTaskData size " + resultList.size());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultList;
    }

    /**
     * Logs the list before returning it; getWeatherDataList makes the same call without the log.
     */
    public ArrayList<WeatherData> getWeatherData() {
        ArrayList<WeatherData> resultList = databaseHelper.getWeatherData();
        Timber.d("company profile results " + resultList);
        return resultList;
    }

    /**
     * Unwraps the "data" array, as insertMasterData does.
     */
    public void insertQuizLevels(JsonObject object) {
        try {
            JSONObject jsonObject = JsonConverter.toOrgJson(object);
            Timber.d("data " + object);
            JSONArray data_array = new JSONArray(jsonObject.getString("data"));
            databaseHelper.insertQuizLevels(data_array);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Report search by form, value and dates through searchYesterdayTasks; getMapListByDatesAlt
     * makes the same call.
     */
    public ArrayList<HashMap<String, String>> getReportData(String key, String value, Date from, Date to) {
        return databaseHelper.searchYesterdayTasks(key, value, from, to);
    }

    public void updateNotificationStatus(String key, String value) {
        databaseHelper.updateNotificationStatus(key, value);
    }

    /**
     * Failures are swallowed.
     */
    public void deleteCollectionData(String key) {
        try {
            databaseHelper.deleteCollectionSearchedData(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * getUnsyncedClaimTrips makes the same call, and getClaimTripsAll forwards here.
     */
    public ArrayList<ClaimTrips> getAllClaimTrips() {
        return databaseHelper.getStageTwoClaimTrips();
    }

    /**
     * Only "1", ignoring case, counts as mandatory. A null field becomes the text "null" and gives
     * false, as does any failure such as no stored user.
     */
    public boolean isGpsMandatory() {
        boolean result = false;
        try {
            String gpsMandatory = "" + databaseHelper.getLoginUser().getIs_gps_mandatory();
            Timber.d("login  user_id " + gpsMandatory);
            if (gpsMandatory != null && gpsMandatory.equalsIgnoreCase("1")) {
                result = true;
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public Reminders getReminder(String key) {
        return databaseHelper.getReminder(key);
    }

    public WfPermission getWfPermission(String key) {
        return databaseHelper.getWfPermission(key);
    }

    /**
     * Unlike insertCustomersTasks, the tasks sit directly in "data" with the optional parts at the
     * top level, and completed_stages is not reset; importTaskJson forwards here.
     */
    public void insertTaskData(JsonObject object) {
        try {
            JSONObject jsonObject = JsonConverter.toOrgJson(object);
            String message = "data " + object;
            int i = 0;
            Timber.d(message);
            JSONArray data_array = new JSONArray(jsonObject.getString("data"));
            for (int j = 0; j < data_array.length(); j++) {
                JSONObject task = data_array.getJSONObject(j);
                // Same manual rule as insertCustomersTasks: the login id and created_by_type "M",
                // both compared without case.
                if (task.getString("created_by").equalsIgnoreCase(getLoginUserId())
                        && task.getString("created_by_type").equalsIgnoreCase("M")) {
                    task.put("is_manual", "1");
                } else {
                    task.put("is_manual", "0");
                }
                data_array.put(j, task);
            }
            Timber.d("insertTaskData data_array **** " + data_array);
            databaseHelper.insertPendingTasks(data_array);
            // Each optional part has its own try, so one bad part does not stop the next; the
            // tasks are already stored by this point.
            try {
                if (jsonObject.has("followup_tasks")) {
                    JSONArray followUps = new JSONArray(jsonObject.getString("followup_tasks"));
                    databaseHelper.insertFollowUpData(followUps);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (jsonObject.has("order_data")) {
                    JSONArray orderData = new JSONArray(jsonObject.getString("order_data"));
                    databaseHelper.insertOrderDispatchData(orderData);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (jsonObject.has("final_order_data")) {
                    JSONArray finalOrders = new JSONArray(jsonObject.getString("final_order_data"));
                    for (; i < finalOrders.length(); i++) {
                        JSONObject finalOrder = finalOrders.getJSONObject(i);
                        JSONArray orderData = new JSONArray(finalOrder.getString("order_data"));
                        databaseHelper.saveOrderValues(orderData, finalOrder.getString("task_unq_id"));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unwraps "data" and stores it through insertGeoAttendance; importAttendanceJson forwards
     * here.
     */
    public void insertAttendanceData(JsonObject object) {
        try {
            JSONObject jsonObject = JsonConverter.toOrgJson(object);
            Timber.d("attendanceData " + jsonObject);
            JSONArray data_array = new JSONArray(jsonObject.getString("data"));
            Timber.d("data_array" + data_array);
            databaseHelper.insertGeoAttendance(data_array);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Reminders getReminderById(String key) {
        return databaseHelper.getReminder2(key);
    }

    public void deleteLocationsBefore(long time) {
        databaseHelper.deleteErrorLog(time);
    }

    /**
     * Each entry becomes an object with connaical_name and id, both as text, so a null field is
     * sent as the text null.
     */
    public JSONArray getCollectionSearchedJson(String key) {
        ArrayList<CollectionSearchedData> searchedList = databaseHelper.getCollectionSearchedData(key);
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < searchedList.size(); i++) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("connaical_name", "" + searchedList.get(i).getCanonical_name());
                jsonObject.put("id", "" + searchedList.get(i).getId());
                jsonArray.put(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return jsonArray;
    }

    /**
     * Settings looked up by key.
     */
    public KioskActivitiesSettings getKioskSettings(String key) {
        return databaseHelper.getKioskActivitiesSettings(key);
    }

    /**
     * Looks up roles by name, passing the id text as the name.
     */
    public UserRoles getUserRoles(String sync_action_id) {
        return databaseHelper.getUserRolesByName(sync_action_id);
    }

    public ArrayList<WorkFlow> getWorkflows(String key) {
        return databaseHelper.getWorkFlows(key);
    }

    /**
     * saveTaskMedia forwards here.
     */
    public void insertTaskMedia(TaskMedia media) {
        databaseHelper.insertTaskMedia(media);
    }

    /**
     * The timestamp comes from DateUtils.getCurrentTimestamp as text. saveAuditLog builds the same
     * record but stamps it with DateUtils.currentTimeMillis.
     */
    public void insertAuditLogIntoDatabase(String tag, String message) {
        Timber.d("insertAuditLogs   tag  " + tag + " message  " + message);
        AuditLogs auditLogs = new AuditLogs();
        auditLogs.setTag(tag);
        auditLogs.setMessage(message);
        auditLogs.setTimestamp("" + DateUtils.getCurrentTimestamp());
        databaseHelper.insertAuditLog(auditLogs);
    }

    public boolean updateReminderDone(String key) {
        return databaseHelper.updateReminderDone(key);
    }

    /**
     * Removes every stored notification.
     */
    public void deleteAllNotifications() {
        databaseHelper.deleteAllNotifications();
    }

    /**
     * Same helper call as getAllFormsMetaData, but without its catch.
     */
    public ArrayList<FormsMetaData> getFormsMetaDataList() {
        return databaseHelper.getAllFormsMetaData();
    }

    public LastLocationTrackingData getLastLocation() {
        return databaseHelper.getLastLocationTrackingData();
    }

    public String getRoleName(String key) {
        return databaseHelper.getRoleName(key);
    }

    /**
     * Same lookup as getWorkFlow and getWorkFlowByState; getTaskLabel reads the label from it.
     */
    public WorkFlow getWorkflow(String key) {
        return databaseHelper.getWorkFlowByAutoId(key);
    }

    /**
     * Failures are swallowed; saveJsonObjectVoid forwards here.
     */
    public void insertTaskObject(JSONObject object) {
        try {
            databaseHelper.insertTaskObject(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The order matters: write the forms, clear the cache, then recompute priorities. If the
     * insert throws, the later two steps are skipped.
     */
    public void insertForms(List<FormsMetaData> forms) {
        try {
            databaseHelper.insertFormsMetaData(forms);
            databaseHelper.clearFormsCache();
            databaseHelper.updateFormsPriority();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes to updateTaskIdAndRemoveSync; checkJsonStringStrings forwards here.
     */
    public boolean updateTaskFromJson(JSONObject object, String key, String value) {
        return databaseHelper.updateTaskIdAndRemoveSync(object, key, value);
    }

    /**
     * Always returns true; importJsonArrayVoid forwards here.
     */
    public boolean insertCadreInfo(JSONArray array) {
        databaseHelper.insertCadreDetails(array);
        return true;
    }

    /**
     * Form looked up by its shortcode, which findFormsMetaDataById also tries as a fallback.
     */
    public FormsMetaData getFormsMetaDataByCode(String key) {
        return databaseHelper.getFormByShortcode(key);
    }

    public RealmResults<GeoAttendanceMarked> getGeoAttendancesByStatus(String key) {
        return databaseHelper.getGeoAttendancesByStatus(key);
    }

    /**
     * The stored route plan record.
     */
    public RoutePlanData getRoutePlanData() {
        return databaseHelper.getRoutePlan();
    }

    public ArrayList<AssignedTopicsLevelsStatus> getTopicLevelStatuses(String key) {
        return databaseHelper.getAssignedTopicsByLevel(key);
    }

    public void insertTaxDetails(List<TaxDetails> taxDetails) {
        try {
            databaseHelper.insertTaxDetails(taxDetails);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void insertLastLocation(LastLocationTrackingData data) {
        try {
            databaseHelper.insertLastTrackingData(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateTaskMediaFields(String colName, String colValue, String unqId) {
        databaseHelper.updateTaskMediaStatus(colName, colValue, unqId);
    }

    /**
     * deleteTaskByKey, deleteTaskRecord, saveStringVoidJ and checkStringExists make the same call.
     */
    public void deleteTaskByUnqId(String key) {
        databaseHelper.deleteTaskMeta(key);
    }

    /**
     * Two-key search; getCollectionSearchedData(String, String) makes the same call.
     */
    public ArrayList<CollectionSearchedData> searchCollectionData(String key, String search) {
        return databaseHelper.getCollectionSearchedData(key, search);
    }

    public RealmResults<GeoAttendanceMarked> getAttendanceHistory() {
        return databaseHelper.getAttendanceSortedByDateAsc();
    }

    /**
     * Same helper call as getRoutePlanInitiateTask and getManualTask.
     */
    public TaskMetaData getRoutePendingInitiateTask() {
        TaskMetaData taskMetaData = databaseHelper.getTodaysRouteTask();
        Timber.d("getRoutePendingInitiateTask results " + taskMetaData);
        return taskMetaData;
    }

    public boolean isDocsValidated() {
        return databaseHelper.isDocsValidated();
    }

    /**
     * Returns the helper's result directly.
     */
    public boolean insertPaymentData(JSONArray array) {
        return databaseHelper.insertPaymentData(array);
    }

    /**
     * Failures are swallowed; saveLocationTracking forwards here.
     */
    public void insertLocationTracking(LocationTrackingData data) {
        try {
            databaseHelper.saveLocationTracking(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the JSON to the collection selected by key and value.
     */
    public boolean updateCollectionFromJson(JSONObject object, String key, String value) {
        return databaseHelper.updateCollectionFromJson(object, key, value);
    }

    /**
     * Returns false on exception.
     */
    public boolean deleteCard(String key) {
        try {
            return databaseHelper.deleteCard(key);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public ColllectionMetaData getCollectionMetaData(String key) {
        return databaseHelper.getColllectionMetaData(key);
    }

    /**
     * Live results of every stored leave purpose.
     */
    public RealmResults<LeavePurpose> getLeavePurposes() {
        return databaseHelper.getLeavePurposes();
    }

    public TaskMetaData getRoutePlanInitiateTask() {
        TaskMetaData taskMetaData = databaseHelper.getTodaysRouteTask();
        Timber.d("getRoutePlanInitiateTask results " + taskMetaData);
        return taskMetaData;
    }

    /**
     * saveAssignedQuizDocsValidation makes the same call.
     */
    public boolean insertQuizDocsValidation(AssignedQuizDocsValidation validation) {
        return databaseHelper.saveQuizDocsValidation(validation);
    }

    /**
     * Always returns true.
     */
    public boolean insertOrderDispatchData(JSONArray array) {
        databaseHelper.insertOrderDispatchData(array);
        return true;
    }

    /**
     * Unlike insertLoginUser, this stores the user through saveLoginUser and leaves the token keys
     * as sent. The conversion runs outside any try, so its failure reaches the caller.
     */
    public void updateLoginUser(JsonObject object) {
        JSONObject jsonObject = JsonConverter.toOrgJson(object);
        // The presence check is made on the Gson object, and the read on its org.json copy.
        if (object.has("company_info")) {
            try {
                JSONObject companyInfo = new JSONObject(jsonObject.getString("company_info"));
                databaseHelper.insertCompany(companyInfo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        try {
            JSONObject userInfo = new JSONObject(jsonObject.getString("user_info"));
            databaseHelper.saveLoginUser(userInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Count first, then key.
     */
    public void updateTaskCompletedCount(int count, String key) {
        databaseHelper.updateTaskCompletedCount(count, key);
    }

    public boolean isFormExists(String key) {
        return databaseHelper.isFormExists(key);
    }

    /**
     * getCollectionMetaDataAlt forwards here.
     */
    public ColllectionMetaData getCollectionMetaDataById(String key) {
        return databaseHelper.findCollectionMetaData(key);
    }

    /**
     * getLinkingCollectionSettings makes the same call.
     */
    public ArrayList<LinkingCollectionSettings> getAllLinkingCollections(String key) {
        return databaseHelper.getLinkedCollectionSettings(key);
    }

    /**
     * Returns an empty string when no company is stored or the read fails. getApiSalt and
     * getSessionId both return this value.
     */
    public String getSaltHMAC() {
        try {
            return databaseHelper.getCompany().getApi_salt();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Returns false on exception.
     */
    public boolean insertTopicLevelStatuses(JSONArray array) {
        try {
            return databaseHelper.insertTopicLevelStatuses(array);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Unwraps "data" into insertWorkFlowData; importJsonObjectTasks forwards here.
     */
    public void insertWorkflows(JsonObject object) {
        try {
            JSONObject jsonObject = JsonConverter.toOrgJson(object);
            Timber.d("data " + object);
            JSONArray data_array = new JSONArray(jsonObject.getString("data"));
            databaseHelper.insertWorkFlowData(data_array);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false on exception.
     */
    public boolean deleteTaskMediaById(Integer id) {
        try {
            return databaseHelper.deleteTaskMediaById(id);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public ArrayList<TaskMetaData> getTasksByLinkedCollection(String key) {
        return databaseHelper.getTasksByLinkedCollection(key);
    }

    public void deleteAllGeoAttendances() {
        try {
            databaseHelper.deleteAllGeoAttendances();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns an empty string when no company is stored or the read fails; getApiKey forwards
     * here.
     */
    public String getAPIKey() {
        try {
            return databaseHelper.getCompany().getApi_key();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public LocationErrorLogs getLocationErrorLog() {
        return databaseHelper.getLocationErrorLog();
    }

    /**
     * Returns an empty list only when the helper throws.
     */
    public ArrayList<TaskMetaData> getRouteTasks(String key) {
        ArrayList<TaskMetaData> resultList = new ArrayList<>();
        try {
            resultList = databaseHelper.getRouteTasks(key);
            Timber.d("getTaskData results " + resultList);
            Timber.d("getTaskData size " + resultList.size());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultList;
    }

    public boolean insertTopicLevelStatus(AssignedTopicsLevelsStatus status) {
        return databaseHelper.insertAssignedTopicsLevelsStatus(status);
    }

    /**
     * Routes to replaceGeoFencingAreas; saveJsonArrayDate forwards here, while saveGeoFencingAreas
     * calls a different helper method without a date.
     */
    public void insertGeoFencingAreas(JSONArray array, Date date) {
        databaseHelper.replaceGeoFencingAreas(array, date);
    }

    /**
     * Failures are swallowed; saveWeatherData forwards here.
     */
    public void insertWeatherData(WeatherData data) {
        try {
            databaseHelper.insertWeatherData(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ArrayList<TaskMetaData> getTasksByLinkedContact(String key) {
        return databaseHelper.getTasksByLinkedContact(key);
    }

    /**
     * Failures are swallowed.
     */
    public void deleteFollowUps(String key) {
        try {
            databaseHelper.deleteFollowUps(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * getCompanyDetails, getSettings and the other Company getters further down make the same
     * call.
     */
    public Company getCompany() {
        return databaseHelper.getCompany();
    }

    /**
     * Returns an empty list when the helper throws.
     */
    public ArrayList<TaskMetaData> getTasksByCollection(String key) {
        ArrayList<TaskMetaData> resultList = new ArrayList<>();
        try {
            resultList = databaseHelper.getTasksByCollection(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultList;
    }

    /**
     * Returns an empty list only when the helper throws.
     */
    public ArrayList<TaskMetaData> getRouteTasksDesc(String key) {
        ArrayList<TaskMetaData> resultList = new ArrayList<>();
        try {
            resultList = databaseHelper.getRouteTasksDesc(key);
            Timber.d("getTaskData results " + resultList);
            Timber.d("getTaskData size " + resultList.size());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultList;
    }

    /**
     * Sends the response's "data" array to replaceBeatPlanData with the two keys;
     * importCollectionMetaData forwards here.
     */
    public void insertCollectionMetaData(JsonObject object, String key, String value) {
        try {
            JSONObject jsonObject = JsonConverter.toOrgJson(object);
            Timber.d("insertCollectionMetaData " + object);
            JSONArray data_array = new JSONArray(jsonObject.getString("data"));
            databaseHelper.replaceBeatPlanData(data_array, key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false on exception.
     */
    public boolean insertTapTarget(String key) {
        try {
            return databaseHelper.insertTapTarget(key);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * saveTaskStateUpdate makes the same call.
     */
    public boolean insertTaskStateUpdate(TaskStateUpdate update) {
        return databaseHelper.insertTaskStateUpdate(update);
    }

    public boolean hasUnsyncedMedia() {
        return databaseHelper.hasUnsyncedMedia();
    }

    public void deleteFormsByWorkflow(String key) {
        databaseHelper.deleteFormsByWorkflow(key);
    }

    public Company getCompanyDetails() {
        return databaseHelper.getCompany();
    }

    /**
     * getLocationTrackingList makes the same call; buildTrackingJson turns these rows into a
     * payload.
     */
    public ArrayList<LocationTrackingData> getLocationTrackingArray() {
        return databaseHelper.getRecentLocationTracking();
    }

    /**
     * Task search by key, status and dates; getTaskListByRange makes the same call.
     */
    public ArrayList<TaskMetaData> getTasksInRange(String key, int status, Date from, Date to) {
        return databaseHelper.searchTasks(key, status, from, to);
    }

    /**
     * Unwraps "data" into insertCollections.
     */
    public void insertCollections(JsonObject object) {
        try {
            JSONObject jsonObject = JsonConverter.toOrgJson(object);
            Timber.d("insertCollectionMetaData " + object);
            JSONArray data_array = new JSONArray(jsonObject.getString("data"));
            databaseHelper.insertCollections(data_array);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isTaskFieldExists(String key, String value) {
        return databaseHelper.isTaskFieldExists(key, value);
    }

    /**
     * Converts stored location points into the tracking payload.
     */
    public JSONArray buildTrackingJson(ArrayList<LocationTrackingData> locations) {
        // Each point goes through Gson via TrackingData, so the payload uses TrackingData's
        // serialised names. An empty list gives an empty array; buildLocationJsonArray forwards
        // here.
        JSONArray jsonArray = new JSONArray();
        if (locations.size() != 0) {
            for (int i = 0; i < locations.size(); i++) {
                LocationTrackingData location = locations.get(i);
                TrackingData trackingData = new TrackingData();
                trackingData.setSignalStrength(location.getSignalStrength());
                trackingData.setLatitude(location.getLatitude());
                trackingData.setLongitude(location.getLongitude());
                trackingData.setTimestamp(location.getTimestamp());
                trackingData.setLocationName(location.getLocationName());
                trackingData.setBatteryStatus(location.getBatteryStatus());
                trackingData.setWeather(location.getWeather());
                trackingData.setSpeed(location.getSpeed());
                trackingData.setTemperature(location.getTemperature());
                trackingData.setCellId(location.getCellId());
                trackingData.setLac(location.getLac());
                trackingData.setMcc(location.getMcc());
                trackingData.setMnc(location.getMnc());
                trackingData.setMockLocation(location.getMockLocation());
                trackingData.setFlightMode(location.getFlightMode());
                trackingData.setHotspotStatus(location.getHostspotStatus());
                trackingData.setInternetAvail(location.getInternetAvail());
                trackingData.setLocationMode(location.getLocationMode());
                trackingData.setMobileDataStatus(location.getMobileDataStatus());
                trackingData.setDeveloperMode(location.getDeveloperMode());
                trackingData.setUserId(location.getUser_id());
                trackingData.setBatteryOptimisation(location.getBattery_optimisation());
                trackingData.setLocationService(location.getLocationService());
                try {
                    String json = new Gson().toJson(trackingData);
                    jsonArray.put(new JSONObject(json));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return jsonArray;
    }

    /**
     * Skips entries whose key is null or blank after trimming, such as a key of three spaces. A
     * missing task throws at once and the empty array is returned.
     */
    public JSONArray getTaskDataJson(String unq_id) {
        JSONArray jsonArray = new JSONArray();
        try {
            RealmList<TaskData> taskData = databaseHelper.getTaskByUnqId(unq_id).getData();
            for (int i = 0; i < taskData.size(); i++) {
                JSONObject jsonObject = new JSONObject();
                if (taskData.get(i).getKey() != null && taskData.get(i).getKey().trim().length() != 0) {
                    jsonObject.put("key", taskData.get(i).getKey());
                    jsonObject.put("value", taskData.get(i).getValue());
                    jsonArray.put(jsonObject);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonArray;
    }

    public void deleteLocationTracking(Integer id) {
        databaseHelper.deleteLocationTracking(id);
    }

    /**
     * Returns an empty string when no company is stored.
     */
    public String getCompanyName() {
        try {
            Company company = databaseHelper.getCompany();
            if (company != null) {
                String company_name = company.getCompany_name();
                Timber.d("company_name details " + company_name);
                return company_name;
            }
            return "";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public ArrayList<ManualFilesDownload> getManualFilesDownloads() {
        return databaseHelper.getManualFilesDownload();
    }

    /**
     * Task search that adds a value to the key, status and dates; getTaskListByRangeAlt forwards
     * here.
     */
    public ArrayList<TaskMetaData> getTasksInRange(String key, String value, int status, Date from, Date to) {
        return databaseHelper.searchTasks(key, value, status, from, to);
    }

    public void insertCollectionSettings(JSONArray array) {
        try {
            databaseHelper.insertCollectionSettings(array);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public SyncQueueManager getSyncQueueItem(String key) {
        return databaseHelper.getManualSyncQueueItem(key);
    }

    public void deleteTaskStateUpdate(String key) {
        databaseHelper.deleteTaskStateUpdate(key);
    }

    public boolean updateTasks(JSONArray array) {
        return databaseHelper.insertPendingTasks(array);
    }

    public boolean deleteOffer(String key) {
        return databaseHelper.deleteOffer(key);
    }

    public ArrayList<QuizMetaAnalytics> getQuizMetaAnalyticsList() {
        return databaseHelper.getPendingQuizAnalytics();
    }

    /**
     * Returns {"meta": {...}} when the helper finds metadata for the action, and null otherwise or
     * on any failure. territory is the only field put as its own value rather than as text.
     */
    public JSONObject buildManualTaskMeta(Context context, String actionUnqId) {
        try {
            JSONObject jsonObject = new JSONObject();
            Timber.d("action_unq_id " + actionUnqId);
            ManualTaskMetaData metaData = databaseHelper.getManualTaskMetaData(actionUnqId);
            Timber.d("action_unq_id metaData " + metaData);
            if (metaData != null) {
                JSONObject meta_data_object = new JSONObject();
                meta_data_object.put("form_canonical_name", "" + metaData.getForm_canonical_name());
                meta_data_object.put("form_code", "" + metaData.getForm_code());
                meta_data_object.put("field_id", "" + metaData.getField_id());
                meta_data_object.put("territory", metaData.getTerritory());
                meta_data_object.put("state", "" + metaData.getState());
                meta_data_object.put("f_initiate_date", "" + metaData.getF_initiate_date());
                meta_data_object.put("latitude", "" + metaData.getLatitude());
                meta_data_object.put("longitude", "" + metaData.getLongitude());
                jsonObject.put("meta", meta_data_object);
                return jsonObject;
            }
            return null;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns null when the helper throws; getSelectedProductCollections makes the same call
     * without the catch.
     */
    public ArrayList<SelectedProductCollectionData> getSelectedProducts(String key) {
        try {
            return databaseHelper.getSelectedProductsByCollection(key);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Routes to updateTaskDistance with the amount as the double argument, and returns false on
     * exception.
     */
    public boolean updateCollectionAmount(String key, double amount) {
        try {
            return databaseHelper.updateTaskDistance(key, amount);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean isTaskSynced(String key) {
        return databaseHelper.isTaskSynced(key);
    }

    /**
     * Sets the time on the attendance row selected by id and key.
     */
    public void updateGeoAttendanceTime(int id, String key, Date date) {
        databaseHelper.updateGeoAttendanceTime(id, key, date);
    }

    public boolean updateTaskRead(String key) {
        return databaseHelper.updateTaskRead(key);
    }

    /**
     * Returns null when the helper throws.
     */
    public Accordian getAccordian(String key) {
        try {
            return databaseHelper.getAccordianByUuid(key);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns an empty list when the helper throws.
     */
    public ArrayList<TaskMetaData> getCompletedTasks() {
        ArrayList<TaskMetaData> resultList = new ArrayList<>();
        try {
            resultList = databaseHelper.loadCompletedTasks();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultList;
    }

    /**
     * Returns an empty list when the helper throws.
     */
    public ArrayList<TaskMetaData> getTasksByContact(String key) {
        ArrayList<TaskMetaData> resultList = new ArrayList<>();
        try {
            resultList = databaseHelper.getTasksByContact(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultList;
    }

    /**
     * Returns 0 on failure.
     */
    public int getRoutePlanCount() {
        try {
            return databaseHelper.getRoutePlanCount();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Failures are swallowed; saveCardGraphData makes the same call without the catch.
     */
    public void insertCardGraphData(CardGraphData data) {
        try {
            databaseHelper.insertCardGraphsData(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean updateFormField(String key, String value) {
        return databaseHelper.updateFormField(key, value);
    }

    public void updateTaskMediaPath(String colName, String colValue, String unqId) {
        databaseHelper.updateTaskMediaStatus(colName, colValue, unqId);
    }

    public void updateTaskFieldByForm(String formId, String key, String value) {
        databaseHelper.updateTaskFieldByForm(formId, key, value);
    }

    /**
     * Returns null when the helper throws; getAccordianList forwards here.
     */
    public List<Accordian> getAccordians() {
        try {
            return databaseHelper.getAllAccordians();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns an empty list when the helper throws.
     */
    public ArrayList<TaskMetaData> getCompletedTasksToday() {
        ArrayList<TaskMetaData> resultList = new ArrayList<>();
        try {
            resultList = databaseHelper.getCompletedTodayUnsynced();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultList;
    }

    /**
     * Throws when no company is stored.
     */
    public String getMaxAttendanceAllowed() {
        return databaseHelper.getCompany().getMax_attendance_allowed();
    }

    /**
     * No catch, unlike the try-wrapped route queries.
     */
    public ArrayList<TaskMetaData> getTasksSortedByRoute(String key) {
        ArrayList<TaskMetaData> resultList = databaseHelper.getTasksSortedByRoute(key);
        Timber.d("getSortedQueue  resultList " + resultList);
        return resultList;
    }

    public void insertCheckVersionData(CheckVersionData data) {
        databaseHelper.insertCheckVersionDetails(data);
    }

    public boolean updateStageAction(String actionUnqId, String taskUnqId, String actionName) {
        return databaseHelper.updateStageAction(actionUnqId, taskUnqId, actionName);
    }

    public void updateFollowUpDetails(String key, int status, Date date, boolean flag) {
        databaseHelper.updateFollowUpDetails(key, status, date, flag);
    }

    public TaskMetaData getDraftTask() {
        return databaseHelper.getDraftTask();
    }

    /**
     * Returns an empty list only when the helper throws; getCompletedTasks(String) makes the same
     * call without the catch.
     */
    public ArrayList<TaskMetaData> getCompletedTaskData(String key) {
        ArrayList<TaskMetaData> resultList = new ArrayList<>();
        try {
            resultList = databaseHelper.getCompletedTasksByTerritory(key);
            Timber.d("getTaskData getCompletedTaskData results " + resultList);
            Timber.d("getTaskData getCompletedTaskData size " + resultList.size());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultList;
    }

    public ArrayList<TaskMetaData> getManualTasks() {
        return databaseHelper.getManualTasks();
    }

    /**
     * Planned tasks come first, then additional ones. Both are fetched before either is added, so
     * a failure in either query gives an empty list.
     */
    public ArrayList<TaskMetaData> getPlannedTasks(String key) {
        ArrayList<TaskMetaData> resultList = new ArrayList<>();
        try {
            ArrayList<TaskMetaData> plannedTasks = databaseHelper.getPlannedTasks(key);
            ArrayList<TaskMetaData> additionalTasks = databaseHelper.getAdditionalTasks(key);
            resultList.addAll(plannedTasks);
            resultList.addAll(additionalTasks);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultList;
    }

    public boolean insertClaimTrip(ClaimTrips trips) {
        return databaseHelper.insertClaimTrip(trips);
    }

    public boolean updateSyncQueueField(String actionUnqId, String field, String value) {
        return databaseHelper.updateSyncQueueField(actionUnqId, field, value);
    }

    public void updateMeetingSchedule(Date date, String key, String value, String value1, String value2, Date date1) {
        try {
            databaseHelper.updateScheduledDate(date, key, value, value1, value2, date1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void savePageBreaks(RealmList<PageBreakInfo> taskPages, String key) {
        databaseHelper.updateTaskPageInfo(taskPages, key);
    }

    /**
     * Returns an empty string when the helper throws.
     */
    public String getLastSyncTime() {
        try {
            return databaseHelper.getLastSyncTime();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Returns an empty list when the helper throws.
     */
    public ArrayList<TaskMetaData> getTasksByAssignee(String key) {
        ArrayList<TaskMetaData> resultList = new ArrayList<>();
        try {
            resultList = databaseHelper.getTasksByAssignee(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultList;
    }

    public RealmResults<NotificationData> getUnreadNotifications(String key) {
        return databaseHelper.getUnreadNotifications(key);
    }

    /**
     * Same layout as getPlannedTasks, with the planned part from the descending query and the same
     * additional tasks after it.
     */
    public ArrayList<TaskMetaData> getPlannedTasksDesc(String key) {
        ArrayList<TaskMetaData> resultList = new ArrayList<>();
        try {
            ArrayList<TaskMetaData> plannedTasks = databaseHelper.getPlannedTasksDesc(key);
            ArrayList<TaskMetaData> additionalTasks = databaseHelper.getAdditionalTasks(key);
            resultList.addAll(plannedTasks);
            resultList.addAll(additionalTasks);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultList;
    }

    public boolean saveClaimTripItem(ClaimTripItemData claimTripItemData) {
        return databaseHelper.insertClaimTripItem(claimTripItemData);
    }

    public String getSignoutAllowed() {
        return databaseHelper.getLoginUser().getIs_allowed_signout();
    }

    public boolean updateTaskMediaStatus(String colName, String colValue, String unqId) {
        return databaseHelper.updateTaskMediaStatus(colName, colValue, unqId);
    }

    /**
     * Hands on the task, page label, form id, page number and filled flag, in that order.
     */
    public void updateStringTripleInts(String taskUnqId, String pageLabel,
                                       String repeatableFormId,
                                       int pageNo, int isFilled) {
        databaseHelper.updateTaskPageValidation(taskUnqId, pageLabel, repeatableFormId, pageNo, isFilled);
    }

    /**
     * Returns an empty string when the helper throws.
     */
    public String getFormCanonicalName(String key) {
        try {
            return databaseHelper.getFormCanonicalName(key);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Returns an empty list when the helper throws.
     */
    public ArrayList<TaskMetaData> getTasksByCreator(String key) {
        ArrayList<TaskMetaData> resultList = new ArrayList<>();
        try {
            resultList = databaseHelper.getTasksByCreator(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultList;
    }

    /**
     * Copies the live results of getGeoFencingAreasAfter into a new ArrayList.
     */
    public ArrayList<MyGeoFencingArea> getActiveGeoFencingAreas(Date currentTime) {
        return new ArrayList<>(databaseHelper.getGeoFencingAreasAfter(currentTime));
    }

    public ArrayList<ClaimTrips> getUnsyncedClaimTrips() {
        return databaseHelper.getStageTwoClaimTrips();
    }

    public boolean insertClaimTripsJson(JSONArray array) {
        return databaseHelper.insertClaimTripItems(array);
    }

    /**
     * Any nonzero value counts as enabled; a failure reading the user gives false.
     */
    public boolean isGpsEnabled() {
        int isGps;
        try {
            isGps = databaseHelper.getLoginUser().getIs_gps();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return isGps != 0;
    }

    public void updateAttendanceImage(String key, String value) {
        databaseHelper.updateAttendanceImage(key, value);
    }

    /**
     * Returns false on exception.
     */
    public boolean updateTaskMediaRetry(Integer id, int retry) {
        try {
            return databaseHelper.updateTaskMediaRetry(id, retry);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public void placeholderUpdate(String taskUnqId, String formId, int pageId, int isFilled) {
    }

    public void updateStringIntVoidAlt(String actionUnqId, int count) {
        // Sets the attempt count of the queued action.
        databaseHelper.updateQueueCount(actionUnqId, count);
    }

    public void updateStringIntVoidOther(String taskUnqId, int errorFlag) {
        // Sets the error flag on every queued action of the task.
        databaseHelper.updateQueueErrorFlag(taskUnqId, errorFlag);
    }

    public void updateStringIntVoidOther(String actionUnqId, String actionName) {
        // Passes the queued action on to the named step.
        databaseHelper.updateSyncActionName(actionUnqId, actionName);
    }

    /**
     * Same call as updateStringIntVoidOther(String, String) and updateStringPairSafe, which adds a
     * catch.
     */
    public void updateStringPairVoidAlt(String actionUnqId, String actionName) {
        databaseHelper.updateSyncActionName(actionUnqId, actionName);
    }

    /**
     * Removes the queue row selected by action id and action name.
     */
    public void removeSyncQueueRow(String actionUnqId, String actionName) {
        databaseHelper.removeSyncQueueRow(actionUnqId, actionName);
    }

    public void updateStringPairSafe(String actionUnqId, String actionName) {
        try {
            databaseHelper.updateSyncActionName(actionUnqId, actionName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the API salt through getSaltHMAC, so it is empty when no company is stored.
     */
    public String getApiSalt() {
        return getSaltHMAC();
    }

    public String getApiKey() {
        return getAPIKey();
    }

    /**
     * Returns getLoginUserDirectly, without logging.
     */
    public LoginUser getLoginUserLogged() {
        return getLoginUserDirectly();
    }

    /**
     * Returns getLoginUserDetails, which logs the user record.
     */
    public LoginUser getLoginUser() {
        return getLoginUserDetails();
    }

    public void importCompanyAndUser(JsonObject profile) {
        // The login profile: company and user are stored from its "data" object.
        insertLoginUser(profile);
    }

    public void importLoginUser(JsonObject profile) {
        // The profile refresh: company_info and user_info sit at the top level.
        updateLoginUser(profile);
    }

    /**
     * No catch, unlike insertSyncQueueItem.
     */
    public boolean saveSyncQueue(SyncQueueManager syncQueueManager) {
        return databaseHelper.saveSyncQueueItem(syncQueueManager);
    }

    public boolean insertSyncQueue(SyncQueueManager syncQueueManager) {
        return databaseHelper.saveSyncQueueItem(syncQueueManager);
    }

    public TaskMetaData getTaskMetaDataByUid(String taskUnqId) {
        return databaseHelper.getTaskByUnqId(taskUnqId);
    }

    /**
     * Routes to updateCompletedStage, as updateTaskStage(int, int, String) and
     * checkIntStringCondition do.
     */
    public boolean checkTwoIntsString(int stage, int completedStages, String taskUnqId) {
        return databaseHelper.updateCompletedStage(stage, completedStages, taskUnqId);
    }

    public boolean checkIntsStringDate(int stage, int completedStages, String taskUnqId, Date markCompletedDate) {
        return databaseHelper.markTaskCompleted(stage, completedStages, taskUnqId, markCompletedDate);
    }

    /**
     * Routes to saveManualTaskFromJson.
     */
    public boolean saveJsonObjectBool(JSONObject manualTask) {
        return databaseHelper.saveManualTaskFromJson(manualTask);
    }

    public boolean saveAssignedArray(JSONArray tasks) {
        return databaseHelper.insertPendingTasks(tasks);
    }

    public boolean saveRecordWithDate(int stage, String location, int completedStages, String taskUnqId, Date date, String actionName) {
        return databaseHelper.updateTaskCompletion(stage, location, completedStages, taskUnqId, date, actionName);
    }

    public boolean saveAttendanceRecord(int stage, String location, int completedStages, String taskUnqId, Date date, int stageId, String actionName) {
        return databaseHelper.moveTaskToCompleted(stage, location, completedStages, taskUnqId, date, stageId, actionName);
    }

    /**
     * Returns an empty list, not null, on failure, unlike getAllFormsMetaData;
     * getFormsMetaDataResults forwards here.
     */
    public ArrayList<FormsMetaData> getFormsMetaDataAll() {
        ArrayList<FormsMetaData> resultList = new ArrayList<>();
        try {
            resultList = databaseHelper.getAllFormsMetaData();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultList;
    }

    public ArrayList<FormsMetaData> getFormsMetaDataResults() {
        return getFormsMetaDataAll();
    }

    /**
     * Same lookup as getWorkflow and getWorkFlowByState.
     */
    public WorkFlow getWorkFlow(String state) {
        return databaseHelper.getWorkFlowByAutoId(state);
    }

    public ArrayList<WorkFlow> getWorkFlows(String workflowId) {
        return databaseHelper.getWorkFlows(workflowId);
    }

    /**
     * Same updateStage call as updateTaskStage(int, String), but without the catch.
     */
    public void updateIntStringVoidOther(int stage, String taskUnqId) {
        databaseHelper.updateStage(stage, taskUnqId);
    }

    public RealmList<FormsFieldsPriority> getFormsFieldsPriority(String formId) {
        return databaseHelper.getPriorityFields(formId);
    }

    /**
     * Returns the stored Company record, as every Company getter in this class does.
     */
    public Company getUserSettings() {
        return databaseHelper.getCompany();
    }

    public Company getServerSettings() {
        return databaseHelper.getCompany();
    }

    public Company getAppConfiguration() {
        return databaseHelper.getCompany();
    }

    public Company getAppSettings() {
        return databaseHelper.getCompany();
    }

    public Company getCompanyAlt() {
        return databaseHelper.getCompany();
    }

    /**
     * Returns the stored login user record.
     */
    public LoginUser getCustomerLocation() {
        return databaseHelper.getLoginUser();
    }

    public String getStrictGeoAttendance() {
        return getIsStrictGeoAttendance();
    }

    /**
     * Same helper call as getGeoAttendanceByKey and getAttendanceByDate.
     */
    public RealmResults<GeoAttendanceMarked> getGeoAttendanceByKeyAlt(String date) {
        return databaseHelper.getAttendanceByDate(date);
    }

    public RealmResults<GeoAttendanceMarked> getGeoAttendanceByKey(String date) {
        return databaseHelper.getAttendanceByDate(date); // the day's rows in every status its callers branch on (A, H, P)
    }

    /**
     * The lookup order is by id first, and by shortcode only when the first lookup returns null.
     */
    public FormsMetaData findFormsMetaDataById(String formId) {
        FormsMetaData form = databaseHelper.getFormsMetaData(formId);
        return form != null ? form : databaseHelper.getFormByShortcode(formId); // the picker, FormData and the meetings hand the shortcode
    }

    /**
     * getFormsMetaDataByUid and getFormByCanonical make the same call.
     */
    public FormsMetaData findFormsMetaData(String canonicalName) {
        return databaseHelper.getFormByCanonicalName(canonicalName);
    }

    public FormsMetaData getFormsMetaDataByUid(String canonicalName) {
        return databaseHelper.getFormByCanonicalName(canonicalName);
    }

    /**
     * Uses getFormsMetaData2, a separate helper method from getFormsMetaData.
     */
    public FormsMetaData getFormsMetaDataByKey(String canonicalName) {
        return databaseHelper.getFormsMetaData2(canonicalName);
    }

    public boolean saveTaskStateUpdate(TaskStateUpdate taskStateUpdate) {
        return databaseHelper.insertTaskStateUpdate(taskStateUpdate);
    }

    public void updateStringTripleOther(String taskUnqId, String colName, String colValue) {
        databaseHelper.updateTaskValue(taskUnqId, colName, colValue);
    }

    public boolean hasTaskMedia(String taskUnqId) {
        // True while the task still has media rows to upload.
        return databaseHelper.hasTaskMedia(taskUnqId);
    }

    public void deleteStringVoidThird(String taskUnqId) {
        databaseHelper.deleteSyncQueueByTaskId(taskUnqId);
    }

    /**
     * Checks the workflow, state and action triple through hasWorkFlowAction.
     */
    public boolean checkStringTripleAlt(String workflow, String state, String action) {
        return databaseHelper.hasWorkFlowAction(workflow, state, action);
    }

    /**
     * getTaskDataValue, getTaskColumnValue and getColumnValue make the same call.
     */
    public String getStringByPair(String colName, String taskUnqId) {
        return databaseHelper.getPriorityValue(colName, taskUnqId);
    }

    /**
     * Writes the column through updateTaskMediaStatus and returns the helper's result.
     */
    public boolean checkThreeStrings(String colName, String colValue, String taskUnqId) {
        return databaseHelper.updateTaskMediaStatus(colName, colValue, taskUnqId);
    }

    /**
     * Routes to deleteArchivedTasks with the given date.
     */
    public void saveDateVoid(Date archiveDate) {
        databaseHelper.deleteArchivedTasks(archiveDate);
    }

    public void saveCheckVersionData(CheckVersionData data) {
        insertCheckVersionData(data);
    }

    public void saveWeatherData(WeatherData data) {
        insertWeatherData(data);
    }

    public void updateAttendStatus(JSONArray leaveApprovals) {
        // Leave approvals update the attendance rows by their leave_request_id.
        databaseHelper.updateAttendStatus(leaveApprovals);
    }

    /**
     * Stores the array through insertGeoAttendance, the same helper method that
     * insertAttendanceData feeds.
     */
    public void saveJsonArrayAlt(JSONArray missingOutCorrections) {
        databaseHelper.insertGeoAttendance(missingOutCorrections);
    }

    public JSONArray getEmptyJsonArray() {
        return createJsonArray();
    }

    /**
     * Same helper call as insertAssignedQuizzes.
     */
    public boolean saveJsonArrayCheck(JSONArray assignedQuizzes) {
        return databaseHelper.insertAssignedQuiz(assignedQuizzes);
    }

    public void saveAssignedQuizTopics(List<AssignedQuizTopics> topics) {
        databaseHelper.saveQuizTopics(topics);
    }

    public boolean saveAssignedTopicsLevelsStatus(AssignedTopicsLevelsStatus status) {
        return databaseHelper.insertAssignedTopicsLevelsStatus(status);
    }

    public boolean saveFormsMetaDataList(List<FormsMetaData> forms) {
        // Upserts by primary key; forms not in the list stay stored.
        return databaseHelper.insertFormsMetaData(forms);
    }

    public boolean saveFormsMetaDataAndClear(List<FormsMetaData> forms) {
        // The list replaces every stored form.
        return databaseHelper.insertFormsMetaData2(forms);
    }

    public void importDataFromJsonSafe(JsonObject dashboards) {
        insertDashboardGraphs(dashboards);
    }

    /**
     * Hands the Gson array to the helper without converting it.
     */
    public void insertJsonArrayData(JsonArray homeScreens) {
        databaseHelper.insertDynamicHomeScreens(homeScreens);
    }

    /**
     * Calls the helper's saveGeoFencingAreas, which takes no date, unlike insertGeoFencingAreas.
     */
    public void saveGeoFencingAreas(JSONArray fencingAreas) {
        databaseHelper.saveGeoFencingAreas(fencingAreas);
    }

    public boolean insertReminders(JSONArray reminders) {
        return databaseHelper.insertReminders(reminders);
    }

    /**
     * Routes to insertUserRoles with an org.json array.
     */
    public boolean saveJsonArrayGeo(JSONArray roles) {
        return databaseHelper.insertUserRoles(roles);
    }

    public boolean saveJsonArrayStatus(JSONArray wfPermissions) {
        return databaseHelper.insertWfPermissions(wfPermissions);
    }

    public boolean saveJsonArrayFlagAlt(JSONArray claims) {
        return databaseHelper.insertClaimTripItems(claims);
    }

    public void importClaimTrips(JSONArray trips) {
        insertClaimTrips(trips);
    }

    public void importTaskJson(JsonObject tasks) {
        insertTaskData(tasks);
    }

    public JSONArray getWorkflowArray() {
        return getWorkflowsJson();
    }

    public void importJsonObjectTasks(JsonObject workflows) {
        insertWorkflows(workflows);
    }

    public void importAttendanceJson(JsonObject attendance) {
        insertAttendanceData(attendance);
    }

    public void deleteStringVoidFourth(String taskUnqId) {
        // A task removed on the server: its stored row goes first, then its queued actions.
        databaseHelper.deleteTaskMeta(taskUnqId);
    }

    /**
     * Returns the helper's result, unlike the deleteSyncQueueByTaskId callers, which return
     * nothing.
     */
    public boolean deleteSyncQueueByTask(String taskUnqId) {
        return databaseHelper.deleteSyncQueueByTask(taskUnqId);
    }

    public Company getSettings() {
        return databaseHelper.getCompany();
    }

    public Company getModuleSettings() {
        return databaseHelper.getCompany();
    }

    public Company getStorageToken() {
        // The company holds the file-store settings that signed file URLs are built from.
        return databaseHelper.getCompany();
    }

    public Company getSasToken() {
        return databaseHelper.getCompany();
    }

    public Company getFileAccessToken() {
        return databaseHelper.getCompany();
    }

    public Company getSession() {
        return databaseHelper.getCompany();
    }

    /**
     * Returns an empty string when no company is stored or the read fails.
     */
    public String getSecretKey() {
        try {
            return databaseHelper.getCompany().getApi_secret_key();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Returns the API salt through getSaltHMAC.
     */
    public String getSessionId() {
        return getSaltHMAC();
    }

    public String getLoggedInUserId() {
        return getLoginUserId();
    }

    /**
     * Returns getLoginUserId's text, which is empty when no user is stored.
     */
    public String getUserId() {
        return getLoginUserId();
    }

    public String getCompanyProfileUserName() {
        // The stored path or URL of the user's profile picture.
        return databaseHelper.getLoginUser().getProfile_pic();
    }

    public String getIsGeoAttendance() {
        return getIsStrictGeoAttendance();
    }

    public String getLogoUrl() {
        return getCompanyLogoUrl();
    }

    public String getTaskDataValue(String colName, String taskUnqId) {
        return databaseHelper.getPriorityValue(colName, taskUnqId);
    }

    public String getTaskColumnValue(String colName, String taskUnqId) {
        return databaseHelper.getPriorityValue(colName, taskUnqId);
    }

    public String getColumnValue(String colName, String taskUnqId) {
        return databaseHelper.getPriorityValue(colName, taskUnqId);
    }

    /**
     * Passes the validity flag, key and attempt count to updateAssignedQuizDocValidity.
     */
    public boolean updateBooleanStringInt(boolean valid, String key, int attempts) {
        return databaseHelper.updateAssignedQuizDocValidity(valid, key, attempts);
    }

    /**
     * Areas for a date as a plain list.
     */
    public ArrayList<MyGeoFencingArea> getGeoFencingAreasByDate(Date date) {
        return databaseHelper.getGeoFencingAreasByDate(date);
    }

    public void deleteStringKey(String profilePicPath) {
        // Stores the profile picture path on the login user.
        databaseHelper.updateProfilePic(profilePicPath);
    }

    public void updateThreeFields(String taskUnqId, String colName, String value) {
        databaseHelper.updateTaskValue2(taskUnqId, colName, value);
    }

    /**
     * A single attendance row for a date through getAttendanceByDateSingle.
     */
    public GeoAttendanceMarked getGeoAttendanceByIdent(String date) {
        return databaseHelper.getAttendanceByDateSingle(date);
    }

    public Reminders getReminderAlt(String reminderId) {
        return databaseHelper.getReminder(reminderId);
    }

    public ArrayList<OrderValuesMetaData> getOrderValuesByKey(String taskUnqId) {
        return databaseHelper.getOrderValuesByTaskId(taskUnqId);
    }

    public void saveCollectionSearchedData(CollectionSearchedData data) {
        databaseHelper.insertCollectionSearched(data);
    }

    /**
     * Checks the role, key and permission triple through the helper.
     */
    public boolean hasPermission(String role, String key, String permission) {
        return databaseHelper.hasPermission(role, key, permission);
    }

    public Analatics getAnalatics(String uuid) {
        return databaseHelper.getAnalytics(uuid);
    }

    public boolean saveManualFileDownload(ManualFilesDownload download) {
        return databaseHelper.saveManualFile(download);
    }

    /**
     * Stage 1 territory tasks in ascending order; getCombinedTaskListAlt gives the descending
     * order.
     */
    public ArrayList<TaskMetaData> getCombinedTaskList(String territory) {
        return databaseHelper.getStage1TasksByTerritoryAscending(territory);
    }

    public ArrayList<TaskMetaData> getCombinedTaskListAlt(String territory) {
        return databaseHelper.getStage1TasksByTerritoryDescending(territory);
    }

    public ArrayList<TaskMetaData> getTaskListByKeySeventh(String territory) {
        // Scheduled tasks of the territory, earliest schedule first.
        return databaseHelper.getTerritoryTasksByScheduledDateAsc(territory);
    }

    /**
     * Any order other than the descending constant, compared without case, gives ascending. A null
     * order throws here, since there is no catch.
     */
    public ArrayList<TaskMetaData> getPendingTodayTasksByTime(String sortOrder) {
        if (sortOrder.equalsIgnoreCase(AppConstants.SORT_ORDER_DESC)) {
            return databaseHelper.getRouteTasksByAssignDateDesc();
        }
        return databaseHelper.getRouteTasksByAssignDateAsc();
    }

    /**
     * Same order rule as getPendingTodayTasksByTime, applied to the distance queries.
     */
    public ArrayList<TaskMetaData> getPendingTodayTasksByDistance(String sortOrder) {
        if (sortOrder.equalsIgnoreCase(AppConstants.SORT_ORDER_DESC)) {
            return databaseHelper.getRouteTasksByDistanceDesc();
        }
        return databaseHelper.getRouteTasksByDistanceAsc();
    }

    /**
     * Same order rule, applied to today's queue order.
     */
    public ArrayList<TaskMetaData> getPendingTodayTasksManual(String sortOrder) {
        if (sortOrder.equalsIgnoreCase(AppConstants.SORT_ORDER_DESC)) {
            return databaseHelper.getTodayRouteTasksByQueueDesc();
        }
        return databaseHelper.getTodayRouteTasksByQueueAsc();
    }

    public ArrayList<LocationTrackingData> getLocationTrackingList() {
        return databaseHelper.getRecentLocationTracking();
    }

    public RealmResults<TaskMetaData> getTaskMetaDataResults() {
        return databaseHelper.getAllTasks();
    }

    /**
     * Same updateClaimTripStage call as updateStringIntFlag, with the result dropped.
     */
    public void updateClaimStatus(String tripId, int stage) {
        databaseHelper.updateClaimTripStage(tripId, stage);
    }

    public boolean updateAssignedTopicsLevelsStatus(String topicId, String quizId, String status) {
        return databaseHelper.updateAssignedTopicsLevelsStatus(topicId, quizId, status);
    }

    public ArrayList<AssignedQuizTopics> getAssignedQuizTopicsList() {
        return databaseHelper.getAllQuizTopics();
    }

    public void saveTaskMedia(TaskMedia taskMedia) {
        insertTaskMedia(taskMedia);
    }

    /**
     * Stores a single attendance object through the JSONObject overload of insertGeoAttendance.
     */
    public boolean saveOrderJson(JSONObject attendance) {
        return databaseHelper.insertGeoAttendance(attendance);
    }

    public boolean insertScheduleMeetings(JSONArray meetings) {
        return databaseHelper.insertScheduleMeetings(meetings);
    }

    public void saveTaxDetails(List<TaxDetails> taxDetails) {
        insertTaxDetails(taxDetails);
    }

    public void saveCollectionMetaDataList(List<ColllectionMetaData> collections) {
        insertCollectionMetaDataList(collections);
    }

    public boolean insertFileModules(JSONArray fileModules) {
        return databaseHelper.insertFileModules(fileModules);
    }

    public void importWeatherJson(JsonObject object) {
        // The assigned targets list: its "data" array is stored.
        try {
            JSONObject jsonObject = JsonConverter.toOrgJson(object);
            databaseHelper.insertTargets(new JSONArray(jsonObject.getString("data")));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void importCompanyInfo(JsonObject object) {
        // The assigned beat plans: their "data" array is stored.
        try {
            JSONObject jsonObject = JsonConverter.toOrgJson(object);
            insertBeatPlans(new JSONArray(jsonObject.getString("data")));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void importDataFromJson(JsonObject object) {
        // The conveyance list: its "data" array is stored.
        try {
            JSONObject jsonObject = JsonConverter.toOrgJson(object);
            databaseHelper.insertConveyances(new JSONArray(jsonObject.getString("data")));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateTaskSaved(String taskUnqId) {
        databaseHelper.updateTaskSaved(taskUnqId);
    }

    /**
     * true stores 1 and false stores 0; saveBooleanString does the same.
     */
    public void updateBooleanStringVoid(boolean locked, String taskUnqId) {
        databaseHelper.setTaskLocked(taskUnqId, locked ? 1 : 0);
    }

    /**
     * The lat-long text is handed on after the task id, matching the helper's parameter order.
     */
    public void updateStringPairVoid(String latLong, String taskUnqId) {
        databaseHelper.updateLatLong(taskUnqId, latLong);
    }

    public FormsMetaData getFormMetaData(String formId) {
        return databaseHelper.getFormsMetaData(formId);
    }

    public ArrayList<SelectedProductCollectionData> getSelectedProductCollections(String collection) {
        return databaseHelper.getSelectedProductsByCollection(collection);
    }

    public void updateQuizCompletedStatus(String quizId, String status) {
        databaseHelper.updateQuizCompletedStatus(quizId, status);
    }

    /**
     * Forwards to getCard, so it returns null on failure.
     */
    public Cards getCards(String uuid) {
        return getCard(uuid);
    }

    public ClaimTrips getClaimTrips(String tripId) {
        return getClaimTrip(tripId);
    }

    public RealmResults<BeatPlanData> getBeatPlans(String collectionCanonicalName, String beatPlanId) {
        return getBeatPlanData(collectionCanonicalName, beatPlanId);
    }

    public ArrayList<TaskMetaData> getCompletedTasks(String territory) {
        return databaseHelper.getCompletedTasksByTerritory(territory);
    }

    /**
     * Same updateStage call as updateIntStringVoidOther.
     */
    public void updateTaskStatus(int stage, String taskUnqId) {
        databaseHelper.updateStage(stage, taskUnqId);
    }

    /**
     * Same updateTaskCompletion call as insertGeoAttendance and saveRecordWithDate.
     */
    public boolean updateTaskState(int stage, String location, int completedStages, String taskUnqId, Date date, String actionName) {
        return databaseHelper.updateTaskCompletion(stage, location, completedStages, taskUnqId, date, actionName);
    }

    public boolean updateTaskStage(int stage, int completedStages, String taskUnqId) {
        return databaseHelper.updateCompletedStage(stage, completedStages, taskUnqId);
    }

    public TaskMetaData getTaskMetaDataByKey(String taskUnqId) {
        return databaseHelper.getTaskByUnqId(taskUnqId);
    }

    public ArrayList<OrderValuesMetaData> getOrderValuesList(String taskUnqId) {
        return databaseHelper.getOrderValuesForTask(taskUnqId);
    }

    public ArrayList<OrderDispatchData> getOrderDispatchList(String taskUnqId) {
        return databaseHelper.getOrderDispatchByTaskId(taskUnqId);
    }

    public boolean saveAssignedQuizDocsValidation(AssignedQuizDocsValidation validation) {
        return databaseHelper.saveQuizDocsValidation(validation);
    }

    /**
     * Time spent, key and order are handed on as given.
     */
    public boolean updateAssignedQuizTimeSpent(long timeSpent, String key, int order) {
        return databaseHelper.updateAssignedQuizTimeSpent(timeSpent, key, order);
    }

    /**
     * Routes to submitClaimTrip, as updateStringIntAlt does.
     */
    public boolean updateStringInt(String tripId, int stage) {
        return databaseHelper.submitClaimTrip(tripId, stage);
    }

    public ArrayList<ClaimTrips> getClaimTripsByModifiedDate() {
        return databaseHelper.getClaimTripsByModifiedDate();
    }

    public ArrayList<LinkingCollectionSettings> getLinkingCollectionSettings(String collection) {
        return databaseHelper.getLinkedCollectionSettings(collection);
    }

    /**
     * Inserts the array straight through insertQuizAnalyticsJson, the same helper method the end
     * of insertQuizAttempts calls.
     */
    public void importQuizAnalyticsArray(JSONArray quizAnalytics) {
        databaseHelper.insertQuizAnalyticsJson(quizAnalytics);
    }

    public WorkFlow getWorkFlowByState(String state) {
        return databaseHelper.getWorkFlowByAutoId(state);
    }

    public void saveAccordian(Accordian accordian) {
        insertAccordian(accordian);
    }

    public void saveAnalatics(Analatics analatics) {
        insertAnalytics(analatics);
    }

    public void saveCards(Cards cards) {
        insertCard(cards);
    }

    public void saveOffer(OffersBean offer) {
        insertOffer(offer);
    }

    public void saveCardGraphData(CardGraphData data) {
        databaseHelper.insertCardGraphsData(data);
    }

    public ArrayList<Reminders> getRemindersAll() {
        return databaseHelper.getReminders();
    }

    /**
     * Progress, id and status are handed on as given.
     */
    public void updateCatalogueDownloadProgress(int progress, String id, String status) {
        databaseHelper.updateCatalogueDownloadProgress(progress, id, status);
    }

    public ArrayList<TaskMetaData> getMeetingTasks() {
        return databaseHelper.getMeetingTasks();
    }

    /**
     * Same updateQueueErrorFlag call as setTaskRetryCount and updateStringIntVoidOther(String,
     * int).
     */
    public void setTaskSyncStatus(String taskUnqId, int errorFlag) {
        databaseHelper.updateQueueErrorFlag(taskUnqId, errorFlag);
    }

    /**
     * Same moveTaskToCompleted call as updateGeoAttendance and saveAttendanceRecord.
     */
    public boolean updateTaskAction(int stage, String location, int completedStages, String taskUnqId, Date date, int stageId, String actionName) {
        return databaseHelper.moveTaskToCompleted(stage, location, completedStages, taskUnqId, date, stageId, actionName);
    }

    public ArrayList<TaskMetaData> getPriorityTasks() {
        return databaseHelper.getPrioritizedTasks();
    }

    /** The task started on today's route, which the route lists first (as BestRoutePresenter does). */
    public TaskMetaData getManualTask() {
        return databaseHelper.getTodaysRouteTask();
    }

    /**
     * Same updateTaskDistance call as updateTaskDistance(String, double).
     */
    public boolean saveStringDouble(String taskUnqId, double distance) {
        return databaseHelper.updateTaskDistance(taskUnqId, distance);
    }

    public ArrayList<TaskMetaData> getTaskListByRange(String search, int stage, Date from, Date to) {
        return databaseHelper.searchTasks(search, stage, from, to);
    }

    public RealmResults<GeoAttendanceMarked> getGeoAttendanceResults() {
        return databaseHelper.getGeoAttendanceMarkedList();
    }

    public RealmResults<GeoAttendanceMarked> getGeoAttendanceAllAlt() {
        return databaseHelper.getAttendanceSortedByDateAsc();
    }

    public RealmResults<GeoAttendanceMarked> getGeoAttendanceDates() {
        // One record per date_for, whatever its status, newest date first.
        return databaseHelper.getGeoAttendanceDates();
    }

    /**
     * Routes to getGeoAttendanceByDate, passing the date key.
     */
    public RealmResults<GeoAttendanceMarked> getGeoAttendanceByStatus(String date) {
        return databaseHelper.getGeoAttendanceByDate(date);
    }

    public RealmResults<SyncQueueManager> getSyncQueueResults() {
        return databaseHelper.getSyncQueue();
    }

    public void saveQuizAnalytics(QuizAnalytics analytics) {
        insertQuizAnalytics(analytics);
    }

    public void saveQuizMetaAnalytics(QuizMetaAnalytics analytics) {
        insertQuizMetaAnalytics(analytics);
    }

    public void saveLineGraphsMetaData(List<DashBoardLineGraphsMetaData> graphs) {
        insertLineGraphsMetaData(graphs);
    }

    /**
     * Forwards to the five-argument updateTaskValues.
     */
    public void saveTaskValues(HashMap<String, TaskValuesData> values, String taskUnqId, int pageNo, int isFilled, String formId) {
        updateTaskValues(values, taskUnqId, pageNo, isFilled, formId);
    }

    public void saveTaskValuesWithFlag(HashMap<String, TaskValuesData> values, String taskUnqId, int pageNo, int isFilled, String formId, boolean flag) {
        updateTaskValues(values, taskUnqId, pageNo, isFilled, formId, flag);
    }

    public PaymentMetaData getPaymentMeta(String taskUnqId) {
        return getPaymentMetaData(taskUnqId);
    }

    public FollowUpMetaData getFollowUpMeta(String key) {
        return getFollowUpMetaData(key);
    }

    public RealmResults<FollowUpMetaData> getFollowUpMetaResults(String key, String value, long from, long to) {
        return getFollowUps(key, value, from, to);
    }

    /**
     * Hands the map of quantities to the helper for one task.
     */
    public void updateDispatchQuantities(HashMap<String, String> values, String taskUnqId) {
        databaseHelper.updateDispatchQuantities(values, taskUnqId);
    }

    public void updateAcCollectionData(String key, String value) {
        databaseHelper.updateAcCollectionData(key, value);
    }

    public void saveFollowUpArray(JSONArray followUps) {
        insertFollowUpData(followUps);
    }

    public ArrayList<FileModules> getFileModulesAll() {
        return getAllFileModules();
    }

    public boolean saveClaimTrips(ClaimTrips trip) {
        return databaseHelper.insertClaimTrip(trip);
    }

    /**
     * Forwards to buildClaimTripJson, so the same positional attachment rule applies.
     */
    public JSONObject buildClaimJson(String tripId, ArrayList<String> attachments) {
        return buildClaimTripJson(tripId, attachments);
    }

    public ArrayList<ClaimTrips> getClaimTripsAll() {
        return getAllClaimTrips();
    }

    public ArrayList<ClaimTrips> getClaimTripsList() {
        return getClaimTrips();
    }

    public ArrayList<ClaimTrips> getClaimTripsOther() {
        return getPendingClaimTrips();
    }

    public RealmResults<GeoAttendanceMarked> getGeoAttendanceAll() {
        return getAllGeoAttendances();
    }

    public ArrayList<AssignedQuizTopics> getAssignedQuizTopicsAlt() {
        return getAssignedQuizTopics();
    }

    public ArrayList<QuizAnalytics> getQuizAnalyticsAll() {
        return getAllQuizAnalytics();
    }

    public ColllectionMetaData getCollectionMetaDataAlt(String key) {
        return getCollectionMetaDataById(key);
    }

    public SyncQueueManager getSyncQueueManager() {
        return getNextSyncQueueItem();
    }

    public TaskMetaData getTaskById(String taskUnqId) {
        return databaseHelper.getTaskByUnqId(taskUnqId);
    }

    /**
     * Stores the check-in JSON text against the task.
     */
    public void updateLocationEnabled(String checkInJson, String taskUnqId) {
        databaseHelper.updateLocationEnabled(checkInJson, taskUnqId);
    }

    /*
     * Members under the names their callers use. Most hand on to a method above or to
     * DatabaseHelper; the comment on each says what it stands for.
     */

    // Sync queue and task upload.

    public JSONArray buildTaskDataJsonArray(String taskUnqId) {
        // Forwards to getTaskDataJson, so blank keys are skipped and a missing task gives an empty
        // array.
        return getTaskDataJson(taskUnqId);
    }

    public void deleteStringVoid(String actionUnqId) {
        // The form update was sent: its queue row goes.
        databaseHelper.removeSyncQueueRow(actionUnqId, AppConstants.actionUpdateTaskForm);
    }

    public boolean removeSyncQueueAction(String claimTripId) {
        // The claim was accepted: its queued submit action goes.
        return databaseHelper.removeSyncQueueAction(claimTripId);
    }

    public boolean updateStringIntAlt(String claimTripId, int stage) {
        return databaseHelper.submitClaimTrip(claimTripId, stage);
    }

    /**
     * Same lookup as getSyncQueueItem.
     */
    public SyncQueueManager getSyncQueueByKey(String taskUnqId) {
        return databaseHelper.getManualSyncQueueItem(taskUnqId);
    }

    public void deleteTaskByKey(String taskUnqId) {
        databaseHelper.deleteTaskMeta(taskUnqId);
    }

    public void deleteReturnQueueRow(String actionUnqId) {
        // The return was sent: its queued return row goes.
        databaseHelper.deleteReturnQueueRow(actionUnqId);
    }

    public void deleteSyncActions(String actionUnqId) {
        // The stage update was refused or has nothing to send: its queued actions go.
        databaseHelper.deleteSyncActions(actionUnqId);
    }

    /**
     * Forwards to createStateUpdateTask, so null means the task was not found and an empty array
     * means its id is 0.
     */
    public JSONArray buildTaskStageUpdates(String actionUnqId, String taskUnqId, boolean isNotification) {
        return createStateUpdateTask(actionUnqId, taskUnqId, isNotification);
    }

    public boolean deleteStageActions(JsonObject object) {
        // The answer to a stage update lists the stage actions the server took; they leave the queue.
        try {
            // Returns false when "data" is missing or not an array.
            JSONArray jsonArray = JsonConverter.toOrgJson(object).getJSONArray("data");
            return databaseHelper.deleteStageActions(jsonArray);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Forwards to buildManualTaskMeta, so a null result means no metadata was found or the build
     * failed.
     */
    public JSONObject buildManualTaskJson(Context context, String actionUnqId) {
        return buildManualTaskMeta(context, actionUnqId);
    }

    public boolean checkJsonStringStrings(JSONObject meta, String actionUnqId, String taskUnqId) {
        return updateTaskFromJson(meta, actionUnqId, taskUnqId);
    }

    /**
     * Routes the data to updateScheduledTaskStatus with the action and task ids.
     */
    public boolean updateScheduledTaskStatus(JSONObject data, String actionUnqId, String taskUnqId) {
        return databaseHelper.updateScheduledTaskStatus(data, actionUnqId, taskUnqId);
    }

    public GeoAttendanceMarked getGeoAttendanceByName(String id) {
        return databaseHelper.getGeoAttendanceById(id);
    }

    /**
     * The next task the helper picks for syncing.
     */
    public TaskMetaData getTaskMetaDataPending() {
        return databaseHelper.getTaskToSync();
    }

    /**
     * The helper's partial task for syncing.
     */
    public TaskMetaData getLatestTaskMetaData() {
        return databaseHelper.getPartialTaskToSync();
    }

    public TaskMedia getTaskMediaByKey(String taskUnqId) {
        return databaseHelper.getPendingTaskMedia2(taskUnqId);
    }

    public void setTaskRetryCount(String taskUnqId, int errorFlag) {
        databaseHelper.updateQueueErrorFlag(taskUnqId, errorFlag);
    }

    public boolean hasPendingSyncData() {
        return hasPendingData();
    }

    // Location tracking.

    public boolean deleteTrackingData(JSONArray trackingArray) {
        // The rows the server accepted are removed.
        return databaseHelper.deleteTrackingData(trackingArray);
    }

    /**
     * Forwards to buildTrackingJson.
     */
    public JSONArray buildLocationJsonArray(ArrayList<LocationTrackingData> locations) {
        return buildTrackingJson(locations);
    }

    /**
     * Same deleteErrorLog call as deleteLocationsBefore.
     */
    public void deleteById(long timestamp) {
        databaseHelper.deleteErrorLog(timestamp);
    }

    public LocationErrorLogs getLocationErrorLogs() {
        return getLocationErrorLog();
    }

    /**
     * Surrounding spaces are trimmed before parsing, so " 42 " gives 42. Text that is not a whole
     * number throws NumberFormatException to the caller.
     */
    public void isSettingEnabled(String timestamp) {
        // The error log sent under this id is removed.
        databaseHelper.deleteErrorLog(Long.parseLong(timestamp.trim()));
    }

    public void saveLocationTracking(LocationTrackingData data) {
        insertLocationTracking(data);
    }

    public void saveLastLocation(LastLocationTrackingData data) {
        insertLastLocation(data);
    }

    public void saveLocationErrorLog(LocationErrorLogs log) {
        databaseHelper.saveLocationErrorLog(log);
    }

    public ArrayList<WeatherData> getWeatherDataList() {
        return databaseHelper.getWeatherData();
    }

    /**
     * Uses getBeatPlanMetas, while getBeatPlans uses getDueBeatPlanMetas.
     */
    public ArrayList<BeatPlanMeta> getBeatPlanMetaList() {
        return databaseHelper.getBeatPlanMetas();
    }

    // Attendance and calendar.

    public GeoAttendanceMarked getGeoAttendanceMarked(String date) {
        // getGeoAttendanceByUid makes the same call.
        return databaseHelper.getAttendanceForDate(date);
    }

    public GeoAttendanceMarked getGeoAttendanceByUid(String date) {
        return databaseHelper.getAttendanceForDate(date);
    }

    public RealmResults<GeoAttendanceMarked> getAttendanceByDate(String date) {
        return databaseHelper.getAttendanceByDate(date);
    }

    public RealmResults<GeoAttendanceMarked> getGeoAttendanceByDate(String date) {
        return databaseHelper.getGeoAttendanceByDate(date);
    }

    public RealmResults<GeoAttendanceMarked> getGeoAttendanceCurrent() {
        // Present days (status active).
        return databaseHelper.getAttendanceSortedByDateAscFourth();
    }

    public RealmResults<GeoAttendanceMarked> getGeoAttendanceList() {
        // Leaves applied for (status waiting).
        return databaseHelper.getAttendanceSortedByDateAsc();
    }

    public RealmResults<GeoAttendanceMarked> getGeoAttendanceRecords() {
        // Leaves approved (status done).
        return databaseHelper.getPendingAttendance();
    }

    public RealmResults<GeoAttendanceMarked> getGeoAttendanceRecent() {
        // Leaves refused (status rejected).
        return databaseHelper.getAttendanceSortedByDateAscThird();
    }

    public RealmResults<GeoAttendanceMarked> getGeoAttendanceForToday() {
        // the upcoming page's days: all records, whose date_for it compares with today's
        return databaseHelper.getGeoAttendanceByDateAsc();
    }

    public RealmResults<GeoAttendanceMarked> getGeoAttendanceLatest() {
        return databaseHelper.getGeoAttendanceMarkedList();
    }

    /**
     * The date, status and leave request id are handed on in that order.
     */
    public void updateLeaveStatus(String date, String status, String leaveRequestId) {
        databaseHelper.updateLeaveStatus(date, status, leaveRequestId);
    }

    /**
     * Returns the helper's result for the row and policy.
     */
    public boolean markGeoAttendanceMissed(String id, String policyId) {
        return databaseHelper.markGeoAttendanceMissed(id, policyId);
    }

    public void saveJsonArrayDate(JSONArray areas, Date date) {
        insertGeoFencingAreas(areas, date);
    }

    /**
     * True only for the text "true" in any case, so "1" gives false. Throws when no user is
     * stored.
     */
    public boolean isAttendanceLocked() {
        return "true".equalsIgnoreCase(getIsStrictGeoAttendance());
    }

    // Quizzes.

    public int getQuestionAttemptedCount(String quizId) {
        // Count of attempted questions for a quiz.
        return databaseHelper.getQuestionAttemptedCount(quizId);
    }

    /**
     * Marks the listed quiz question ids as synced and returns the helper's result.
     */
    public boolean markQuizAnalyticsSynced(JSONArray quizQusIds) {
        return databaseHelper.markQuizAnalyticsSynced(quizQusIds);
    }

    public void updateQuizReadingStatus(String readingStatus, String quizQusId) {
        databaseHelper.updateQuizReadingStatus(readingStatus, quizQusId);
    }

    /**
     * Index, quiz id and next date are handed on as given.
     */
    public void updateQuizMetaAnalytics(int index, String quizId, Date nextDate) {
        databaseHelper.updateQuizMetaAnalytics(index, quizId, nextDate);
    }

    public void updateQuizQIndex(int index, String quizId) {
        databaseHelper.updateQuizQIndex(index, quizId);
    }

    public void updateQuestionOpenTime(String quizQusId, long openedAt, String quizId) {
        databaseHelper.updateQuestionOpenTime(quizQusId, openedAt, quizId);
    }

    public void updateTopicPublicValue(String isPublic, String topicId) {
        databaseHelper.updateTopicPublicValue(isPublic, topicId);
    }

    public ArrayList<AssignedQuiz> getAssignedQuizList() {
        return databaseHelper.getAssignedQuizzes();
    }

    // Dashboard, intro and settings.

    public void insertTapTargets(JsonObject object) {
        // The tap targets answer: "data" holds the array.
        try {
            databaseHelper.insertTapTargets(JsonConverter.toOrgJson(object).getJSONArray("data"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards to insertClaimTripItems, so it returns false on exception.
     */
    public boolean saveClaimsArray(JSONArray claims) {
        return insertClaimTripItems(claims);
    }

    public void importSingleObjectJson(JsonObject object) {
        insertDashboardMeta(object);
    }

    public void deleteByKey(String autoId) {
        // The graph is fetched again only after its refresh interval; until then its stored values show.
        databaseHelper.updateApiTime(autoId);
    }

    /**
     * Graph id and position are handed on as given.
     */
    public void updateGraphInterval(String graphId, int position) {
        databaseHelper.updateGraphInterval(graphId, position);
    }

    public void importJsonArrayVoid(JSONArray cadres) {
        insertCadreInfo(cadres);
    }

    public void clearAllData() {
        // Accepting the terms starts the setup afresh; the login's company and user stay for it.
        databaseHelper.deleteAllDataButLogin();
    }

    /**
     * Deletes everything through deleteAllData, like clearDatabase but without its catch.
     */
    public void clearCache() {
        databaseHelper.deleteAllData();
    }

    public List<Cards> getCardsList() {
        return databaseHelper.getAllCards();
    }

    public void saveDynamicContactData(DynamicContactDataResponse response) {
        insertDynamicContactData(response);
    }

    public boolean saveKioskSettings(KioskActivitiesSettings settings) {
        return insertKioskSettings(settings);
    }

    /**
     * Returns the employee code and throws when no user is stored.
     */
    public String getFieldId() {
        return databaseHelper.getLoginUser().getEmp_code();
    }

    /**
     * Throws when no user is stored, unlike getUsername, which returns an empty string.
     */
    public String getUserName() {
        return databaseHelper.getLoginUser().getUsername();
    }

    /**
     * Timestamped with DateUtils.currentTimeMillis as text; insertAuditLogIntoDatabase uses
     * getCurrentTimestamp instead.
     */
    public void saveAuditLog(String tag, String message) {
        AuditLogs auditLogs = new AuditLogs();
        auditLogs.setTag(tag);
        auditLogs.setMessage(message);
        auditLogs.setTimestamp("" + DateUtils.currentTimeMillis());
        databaseHelper.insertAuditLog(auditLogs);
    }

    // Notifications.

    public void saveNotification(NotificationData data) {
        insertNotification(data);
    }

    public void checkStringExists(String taskUnqId) {
        // A task deleted on the server is removed here.
        databaseHelper.deleteTaskMeta(taskUnqId);
    }

    public void deleteTaskAndQueue(String taskUnqId) {
        // The task's local data is removed: the task and its queued actions.
        databaseHelper.deleteTaskMeta(taskUnqId);
        databaseHelper.deleteSyncQueueByTaskId(taskUnqId);
    }

    /**
     * Messages filtered by purpose and title.
     */
    public RealmResults<NotificationData> getUserMessages(String purpose, String title) {
        return databaseHelper.getUserMessages(purpose, title);
    }

    public RealmResults<NotificationData> getNotificationsByStr(String purpose) {
        return databaseHelper.getNotificationsByPurpose(purpose);
    }

    /**
     * Queue value, then task id.
     */
    public void clearTodayRouteAndShiftQueue(int queue, String taskUnqId) {
        databaseHelper.clearTodayRouteAndShiftQueue(queue, taskUnqId);
    }

    /**
     * Forwards to getAllRoutePlanData, which ignores the order and returns the shortest-route
     * list.
     */
    public ArrayList<TaskMetaData> getPendingTodayTasksByShortestRoute(String sortingOrder) {
        return getAllRoutePlanData(sortingOrder);
    }

    // Claims.

    public boolean checkStringVersionAlt(String id) {
        return deleteClaimTrip(id);
    }

    public boolean checkStringFlagThird(String id) {
        // A claim trip can be changed until it is submitted (stage 2 on).
        ClaimTrips trip = getClaimTrip(id);
        return trip != null && trip.getStage() < 2;
    }

    /**
     * Same check as checkStringFlagThird: true for a stored trip below stage 2, and false for a
     * missing trip.
     */
    public boolean checkStringLogin(String id) {
        ClaimTrips trip = getClaimTrip(id);
        return trip != null && trip.getStage() < 2;
    }

    /**
     * Uses updateClaimTripStage and returns its result; updateStringInt and updateStringIntAlt go
     * through submitClaimTrip instead.
     */
    public boolean updateStringIntFlag(String id, int stage) {
        return databaseHelper.updateClaimTripStage(id, stage);
    }

    // Reminders, comments, products and meetings.

    public boolean checkStringLocked(String reminderId) {
        // Forwards to deleteReminder, so it returns false on exception.
        return deleteReminder(reminderId);
    }

    public ArrayList<Reminders> getRemindersByKey(String collectionId) {
        return databaseHelper.getRemindersByCollectionId(collectionId);
    }

    public boolean saveReminder(Reminders reminder) {
        return databaseHelper.saveReminder(reminder);
    }

    public void updateWithInteger(String taskUnqId, Integer count) {
        databaseHelper.updateCommentsCount(taskUnqId, count);
    }

    /**
     * Increments the comment count of a task by its unique id.
     */
    public void incrementCommentCount(String taskUnqId) {
        databaseHelper.incrementCommentCount(taskUnqId);
    }

    public void clearTemporary() {
        // The products picked for the order in progress are dropped.
        databaseHelper.deleteSelectedProductCollections();
    }

    /**
     * Same helper call as clearTemporary; deleteCollection removes one entry by its unique id.
     */
    public void clearCollectionData() {
        databaseHelper.deleteSelectedProductCollections();
    }

    public void deleteCollection(String unqId) {
        databaseHelper.deleteSelectedProductCollection(unqId);
    }

    public void importTasksFromJson(JsonObject object) {
        insertCustomersTasks(object);
    }

    public RealmList<FormsFieldsPriority> getFormFieldsPriority(String formId) {
        return databaseHelper.getPriorityFields(formId);
    }

    public ArrayList<NewMeetingSchedule> getMeetingSchedulesForActivity(String taskUnqId) {
        return databaseHelper.getScheduledMeetingsForCollection(taskUnqId);
    }

    public ArrayList<CollectionSearchedData> getCollectionSearchedData(String canonicalName, String id) {
        return databaseHelper.getCollectionSearchedData(canonicalName, id);
    }

    public FormsMetaData getFormByCanonical(String canonicalName) {
        return databaseHelper.getFormByCanonicalName(canonicalName);
    }

    /**
     * Forwards to updateMeetingSchedule, which swallows failures.
     */
    public void saveDateStringsDate(Date date, String key, String value, String value1, String value2, Date date1) {
        updateMeetingSchedule(date, key, value, value1, value2, date1);
    }

    public void updateOcrLibraryHits(String ocrLibraryHits, String taskUnqId) {
        databaseHelper.updateOcrLibraryHits(ocrLibraryHits, taskUnqId);
    }

    public void updateTaskFileSize(String taskUnqId, String colName, long fileSize) {
        databaseHelper.updateTaskFileSize(taskUnqId, colName, fileSize);
    }

    /**
     * Report search by value and dates; getReportData(String, Date, Date) makes the same call.
     */
    public ArrayList<HashMap<String, String>> getMapListByDates(String value, Date from, Date to) {
        return databaseHelper.searchTasks(value, from, to);
    }

    /**
     * Same searchTasksByStage call as getReportData(String, int, int, Date, Date).
     */
    public ArrayList<HashMap<String, String>> getMapListByDateRange(String value, int stage, int subStage, Date from, Date to) {
        return databaseHelper.searchTasksByStage(value, stage, subStage, from, to);
    }

    public ArrayList<HashMap<String, String>> getMapListByDatesAlt(String formId, String value, Date from, Date to) {
        return databaseHelper.searchYesterdayTasks(formId, value, from, to);
    }

    public ArrayList<HashMap<String, String>> getMapListByParams(String formId, String value, int stage, int subStage, Date from, Date to) {
        return databaseHelper.searchTasksByFormAndStage(formId, value, stage, subStage, from, to);
    }

    // Beat plan and route plan.

    public ArrayList<TaskMetaData> getPendingRoutePlanTasks(String sortingOrder) {
        return getPendingRoutePlanData(sortingOrder);
    }

    /**
     * Forwards to getPendingRoutePlanData, so an unmatched order gives an empty list.
     */
    public ArrayList<TaskMetaData> getTasksForDate(String sortingOrder) {
        return getPendingRoutePlanData(sortingOrder);
    }

    public ArrayList<TaskMetaData> getNotStartedTasks() {
        // Today's route tasks that were returned without being done.
        return databaseHelper.getSkippedRoutePlanTasksAsc();
    }

    /**
     * Ascending completed route tasks; getTaskListKeyFifth makes the same call.
     */
    public ArrayList<TaskMetaData> getTodayCompletedTasks() {
        return databaseHelper.getCompletedRoutePlanTasksAsc();
    }

    public ArrayList<TaskMetaData> getTodayVirtualTasks() {
        // Today's finished tasks still being sent.
        return databaseHelper.getCompletedTodaySyncing();
    }

    /**
     * Forwards to getPendingTodayTasksByTime, so a null order throws.
     */
    public ArrayList<TaskMetaData> getPendingRoutePlanDataAlt(String sortingOrder) {
        return getPendingTodayTasksByTime(sortingOrder);
    }

    public ArrayList<TaskMetaData> getPendingRoutePlanDataOther(String sortingOrder) {
        return getPendingTodayTasksByDistance(sortingOrder);
    }

    public ArrayList<TaskMetaData> getPendingRoutePlanDataSorted(String sortingOrder) {
        return getPendingTodayTasksManual(sortingOrder);
    }

    public ArrayList<TaskMetaData> getTaskListTodayByKey(String sortingOrder) {
        return getAllRoutePlanData(sortingOrder);
    }

    /**
     * Only the ascending initiated query.
     */
    public ArrayList<TaskMetaData> getTaskListPendingAll() {
        return databaseHelper.getInitiatedRoutePlanTasksAsc();
    }

    public ArrayList<TaskMetaData> getTaskListKeyFifth() {
        return databaseHelper.getCompletedRoutePlanTasksAsc();
    }

    public void saveRoutePlanData(RoutePlanData data) {
        insertRoutePlanData(data);
    }

    /**
     * Stored directions text for a route hash.
     */
    public String getDirectionsResponse(String routeMd5) {
        return databaseHelper.getDirectionsResponse(routeMd5);
    }

    public void updateRoutePlanDistance(String routeMd5, String duration, String distance) {
        databaseHelper.updateRoutePlanDistance(routeMd5, duration, distance);
    }

    public String getStringById(String code) {
        // The name of the territory with this code.
        FormTerritories territory = databaseHelper.getFormTerritoryById(code);
        return territory == null ? "" : territory.getName();
    }

    /**
     * Returns an empty string when no workflow has the id.
     */
    public String getTaskLabel(String stateId) {
        WorkFlow workFlow = databaseHelper.getWorkFlowByAutoId(stateId);
        return workFlow == null ? "" : workFlow.getLabel();
    }

    /**
     * getTaskMetaDataByUidAlt makes the same call.
     */
    public TaskMetaData getActiveTaskForTerritory(String territory) {
        return databaseHelper.findTaskByTerritory(territory);
    }

    public boolean updateTaskDistance(String taskUnqId, double distance) {
        return databaseHelper.updateTaskDistance(taskUnqId, distance);
    }

    public void updateTaskLatLong(String taskUnqId, String latLong) {
        databaseHelper.updateLatLong(taskUnqId, latLong);
    }

    public boolean insertRetrievedTask(String taskUnqId, JSONObject task) {
        return insertTaskJson(taskUnqId, task);
    }

    /**
     * The flag and task id are handed on in that order.
     */
    public void saveSettingFlag(boolean markHere, String taskUnqId) {
        databaseHelper.updateMarkHereEnabled(markHere, taskUnqId);
    }

    public void saveRouteOrder(ArrayList<RoutePlanListAdapterModel> routes, String sortOrderBy) {
        updateRoutePlan(routes, sortOrderBy);
    }

    public ArrayList<TaskMetaData> getTasksByDate(String date) {
        return databaseHelper.getTasksRoutedOn(date);
    }

    public void resetTaskSelection() {
        databaseHelper.clearFormsCache();
    }

    /**
     * Runs refreshTodayRoute and drops its result; isRefreshRequired returns the same result.
     */
    public void updateTasksForDate(String date) {
        databaseHelper.refreshTodayRoute();
    }

    public boolean completeTaskStep(int stage, int completedStages, String taskUnqId) {
        return updateTaskStage(stage, completedStages, taskUnqId);
    }

    /**
     * Always moves the task with stage 5 and completed stages 1; checkIntIntStringCondition lets
     * the caller choose both.
     */
    public boolean queueTaskCompletion(String taskUnqId) {
        return databaseHelper.moveTaskToQueue(5, 1, taskUnqId);
    }

    public boolean isRefreshRequired() {
        return databaseHelper.refreshTodayRoute();
    }

    /**
     * Drops the insert result, unlike updateTasks.
     */
    public void insertTasks(JSONArray tasks) {
        databaseHelper.insertPendingTasks(tasks);
    }

    /**
     * Routes to unAssignTask.
     */
    public void markTaskDeleted(String taskUnqId) {
        databaseHelper.unAssignTask(taskUnqId);
    }

    public void addTaskToPlan(String taskUnqId, int queue, String assignDate, boolean sendValue) {
        // A null date adds the task without an assign date; any other value stands for now.
        databaseHelper.updateTodayRoute(taskUnqId, queue, assignDate == null ? null : DateUtils.now(), sendValue);
    }

    public TaskMetaData getBeatPlanTaskCreated(String beatId, String territory) {
        return databaseHelper.getBeatPlanTaskCreated(beatId, territory);
    }

    /**
     * Passes the assign date as given, unlike addTaskToPlan, which replaces any non-null date with
     * now.
     */
    public void updateStringIntDateBool(String taskUnqId, int queue, Date assignDate, boolean sendValue) {
        databaseHelper.updateTodayRoute(taskUnqId, queue, assignDate, sendValue);
    }

    public ArrayList<TaskMetaData> getSortedQueueResults(String beatId) {
        // Today's route, highest queue first.
        return databaseHelper.getTodayRouteTasksByQueueDesc();
    }

    public void importCollectionMetaData(JsonObject object, String key, String value) {
        insertCollectionMetaData(object, key, value);
    }

    // Task lists and forms.

    public ArrayList<TaskMetaData> getTaskDataResultsAlt(String territory) {
        // getTaskListStateAlt makes the same call.
        return databaseHelper.getStage2TasksByTerritory(territory);
    }

    public TaskMetaData getTaskMetaDataByUidAlt(String territory) {
        return databaseHelper.findTaskByTerritory(territory);
    }

    public ArrayList<TaskMetaData> loadTaskListByGroup(String territory) {
        // Finished tasks whose upload failed.
        return databaseHelper.getTerritoryCompletedTasks(territory);
    }

    public ArrayList<TaskMetaData> getTerritoryTasksAtStage(String territory) {
        // Returned tasks.
        return databaseHelper.getTerritoryTasksAtStage(territory, 6);
    }

    public ArrayList<TaskMetaData> getTaskListByFilterKey(String territory) {
        // Finished tasks sent in part.
        return databaseHelper.getPartialTasksByTerritory(territory);
    }

    public ArrayList<TaskMetaData> getTaskListKeySixth(String territory) {
        // Finished tasks held back by the server.
        return databaseHelper.getTerritoryFinishedTasks(territory, 4);
    }

    /**
     * The helper's active territory text.
     */
    public String getDatabaseString() {
        return databaseHelper.getActiveTerritory();
    }

    /**
     * Clears today's route through clearTodayRoute.
     */
    public void isSettingTrue() {
        databaseHelper.clearTodayRoute();
    }

    /**
     * Count of the trips returned by getStageTwoClaimTrips, as given by the helper.
     */
    public int getStageTwoClaimTripsCount() {
        return databaseHelper.getStageTwoClaimTripsCount();
    }

    public int countInterfaceTypeMedia() {
        return databaseHelper.countInterfaceTypeMedia();
    }

    public int countInterfaceMedia() {
        return databaseHelper.countInterfaceMedia();
    }

    /**
     * Same count as getPendingTaskCount, but without its catch.
     */
    public int getIntValue() {
        return databaseHelper.countTasksWithStages();
    }

    /**
     * True once a login user is stored; no other table is checked.
     */
    public boolean isDatabaseReady() {
        return databaseHelper.getLoginUser() != null;
    }

    /**
     * True when getPendingSyncCount is above 0; a failed count gives 0 and so false.
     */
    public boolean hasSettingFlag() {
        return getPendingSyncCount() > 0;
    }

    /**
     * The helper's stage-three task.
     */
    public TaskMetaData getTaskMetaDataLatest() {
        return databaseHelper.getStageThreeTask();
    }

    public ArrayList<TaskMetaData> getTaskListByKeyFifth(String territory) {
        return databaseHelper.getPendingTaskData(territory);
    }

    /**
     * Revokes priorities for tasks of a form.
     */
    public void revokeTaskPriorities(String formId) {
        databaseHelper.revokeTaskPriorities(formId);
    }

    /**
     * getTaskListKeyTenth, getTaskListByKeySixth and getTaskListByKeyEighth all forward to
     * getTasksByTerritory, so all return an empty list on failure.
     */
    public ArrayList<TaskMetaData> getTaskListKeyTenth(String territory) {
        return getTasksByTerritory(territory);
    }

    public ArrayList<TaskMetaData> getTaskListStateAlt(String territory) {
        return databaseHelper.getStage2TasksByTerritory(territory);
    }

    public ArrayList<TaskMetaData> getTaskListByKeyNinth(String territory) {
        return getTasksOrderByDistance(territory);
    }

    public ArrayList<TaskMetaData> getTaskListByKeyTenth(String territory) {
        // The descending counterpart of getTaskListByKeySeventh: latest schedule first.
        return getTasksOrderByModifiedDate(territory);
    }

    /**
     * Saved tasks of a territory.
     */
    public ArrayList<TaskMetaData> getTaskListByGroup(String territory) {
        return databaseHelper.getSavedTasks(territory);
    }

    public ArrayList<TaskMetaData> getTaskListByKeySixth(String territory) {
        return getTasksByTerritory(territory);
    }

    public ArrayList<TaskMetaData> getTaskListByKeyEighth(String territory) {
        return getTasksByTerritory(territory);
    }

    public TaskMetaData getTaskMetaDataSimple() {
        return getLastTask();
    }

    public ArrayList<TaskMetaData> getTasksOrderedByState(String territory) {
        return getTasksOrderByState(territory);
    }

    public ArrayList<TaskMetaData> getTasksOrderedByStateAlt(String territory) {
        return getTasksOrderByStateDesc(territory);
    }

    /**
     * Uses getTerritoryTasksByStateAsc2, a separate helper query from getTasksOrderByState.
     */
    public ArrayList<TaskMetaData> loadTasksForKey(String territory) {
        return databaseHelper.getTerritoryTasksByStateAsc2(territory);
    }

    public ArrayList<TaskMetaData> getTaskListKeyEleventh(String territory) {
        return databaseHelper.getTerritoryTasksByStateDesc2(territory);
    }

    public ArrayList<TaskMetaData> getSortedQueueTasks(String territory) {
        return getTasksSortedByQueue(territory);
    }

    public ArrayList<TaskMetaData> getSortedQueueTasksAlt(String territory) {
        return getTasksSortedByQueueDesc(territory);
    }

    public ArrayList<TaskMetaData> getTaskDataResults(String territory) {
        return getTasksOrderByDueDate(territory);
    }

    public ArrayList<TaskMetaData> getTaskDataResultsOther(String territory) {
        return getTasksOrderByModifiedDate(territory);
    }

    public ArrayList<TaskMetaData> getTaskListStateOther(String territory) {
        return getTasksSortedByPriority(territory);
    }

    public ArrayList<TaskMetaData> getTaskListStateThird(String territory) {
        return getTasksSortedByPriorityDesc(territory);
    }

    public ArrayList<TaskMetaData> getTaskListStateFourth(String territory) {
        return getTasksByPriority(territory);
    }

    public ArrayList<TaskMetaData> getTaskListStateFifth(String territory) {
        return getTasksOrderByPriority(territory);
    }

    public ArrayList<TaskMetaData> getTaskListByFilter(String territory) {
        return getTasksOrderByCreatedDate(territory);
    }

    public ArrayList<TaskMetaData> getTaskListByStatus(String territory) {
        return getTasksOrderByTitle(territory);
    }

    /**
     * Assigned tasks of a territory.
     */
    public ArrayList<TaskMetaData> getAssignedTasksByTerritory(String territory) {
        return databaseHelper.getAssignedTasksByTerritory(territory);
    }

    /**
     * Same getPrioritizedTasks call as getPriorityTasks.
     */
    public ArrayList<TaskMetaData> getTaskListSimple() {
        return databaseHelper.getPrioritizedTasks();
    }

    public ArrayList<TaskMetaData> getTaskListByKeyIntAlt(String territory, int state) {
        return getTasksSortedByPriority(state, territory);
    }

    public ArrayList<TaskMetaData> getTaskListByKeyAndInt(String territory, int state) {
        return getTasksSortedByPriorityDesc(state, territory);
    }

    public ArrayList<TaskMetaData> getSortedPriorityTasksByIdx(int state, String territory) {
        return getTasksSortedByPriority(state, territory);
    }

    public ArrayList<TaskMetaData> getSortedPriorityTasks(int state, String territory) {
        return getTasksSortedByPriorityDesc(state, territory);
    }

    /**
     * State-ordered territory query; getTasksByTerritoryOrderedByStateDesc gives the descending
     * order.
     */
    public ArrayList<TaskMetaData> getSortedTasksByKey(String territory) {
        return databaseHelper.getTasksByTerritoryOrderedByState(territory);
    }

    public ArrayList<TaskMetaData> getTasksByTerritoryOrderedByStateDesc(String territory) {
        return databaseHelper.getTasksByTerritoryOrderedByStateDesc(territory);
    }

    public ArrayList<TaskMetaData> getTaskListByState(String territory) {
        return getTasksByState(territory);
    }

    public ArrayList<TaskMetaData> getTaskListByRangeAlt(String formId, String search, int stage, Date from, Date to) {
        return getTasksInRange(formId, search, stage, from, to);
    }

    public List<WorkflowCanMoveTo> getWorkflowMoveTargets(String workflowId, String canMoveTo) {
        return getWorkflowCanMoveTo(workflowId, canMoveTo);
    }

    /**
     * Same updateCompletedStage call as checkTwoIntsString.
     */
    public boolean checkIntStringCondition(int stage, int completedStages, String taskUnqId) {
        return databaseHelper.updateCompletedStage(stage, completedStages, taskUnqId);
    }

    /**
     * Lets the caller choose the stage and completed count, unlike queueTaskCompletion.
     */
    public boolean checkIntIntStringCondition(int stage, int completedStages, String taskUnqId) {
        return databaseHelper.moveTaskToQueue(stage, completedStages, taskUnqId);
    }

    public void saveIntegerFlag(Integer taskId) {
        databaseHelper.updateTaskPriority(taskId);
    }

    /**
     * Deletes by integer task id, unlike the unique-id deletes.
     */
    public void deleteInteger(Integer taskId) {
        databaseHelper.deleteTaskById(taskId);
    }

    /**
     * Passes both values as Integers to the helper's updateTaskState overload.
     */
    public void checkIntegerInt(Integer taskId, Integer state) {
        databaseHelper.updateTaskState(taskId, state);
    }

    public void saveJsonArrayString(JSONArray array, String taskUnqId) {
        insertFinalOrderData(array, taskUnqId);
    }

    public boolean saveJsonObjectWithKey(String taskUnqId, JSONObject task) {
        return insertTaskJson(taskUnqId, task);
    }

    public void checkStringStatus(String taskUnqId) {
        databaseHelper.deleteSyncQueueByTaskId(taskUnqId);
    }

    // Dynamic forms.

    public void updateSetting(String label, String formId) {
        // The label, then the form id.
        databaseHelper.setPageBreakActive(label, formId);
    }

    public boolean checkStringSafe(String taskUnqId) {
        return isTaskExists(taskUnqId);
    }

    public void updateSettingPair(String acCollectionData, String taskUnqId) {
        databaseHelper.updateAcCollectionData(acCollectionData, taskUnqId);
    }

    public void saveStringVoidJ(String taskUnqId) {
        databaseHelper.deleteTaskMeta(taskUnqId);
    }

    /**
     * Stores one timeline object.
     */
    public void insertTaskTimeline(JSONObject timeline) {
        databaseHelper.insertTaskTimeline(timeline);
    }

    public void saveJsonObjectVoid(JSONObject task) {
        insertTaskObject(task);
    }

    /**
     * Any int reaches setTaskLocked as given, while saveBooleanString maps true to 1 and false to
     * 0.
     */
    public void updateTaskIntValue(String taskUnqId, int state) {
        databaseHelper.setTaskLocked(taskUnqId, state);
    }

    public void saveBooleanString(boolean locked, String taskUnqId) {
        databaseHelper.setTaskLocked(taskUnqId, locked ? 1 : 0);
    }

    /**
     * The flag, then the task id.
     */
    public void setTaskSendQuotation(boolean sendQuotation, String taskUnqId) {
        databaseHelper.setTaskSendQuotation(sendQuotation, taskUnqId);
    }

    public void deleteTaskRecord(String taskUnqId) {
        databaseHelper.deleteTaskMeta(taskUnqId);
    }

    /**
     * Two-argument updateTaskValue, as updateTaskValue(String, String) uses.
     */
    public void updateSettingValue(String taskUnqId, String value) {
        databaseHelper.updateTaskValue(taskUnqId, value);
    }

    public boolean hasRecord(String taskUnqId) {
        return isTaskExists(taskUnqId);
    }

    public void updateThreeStrings(String taskUnqId, String columnName, String value) {
        databaseHelper.updateTaskValue2(taskUnqId, columnName, value);
    }

    public void updateStringPairBoolean(String taskUnqId, String columnName, boolean value) {
        databaseHelper.updateDependentMandatory(taskUnqId, columnName, value);
    }

    public void updateStringPairBooleanAlt(String taskUnqId, String columnName, boolean value) {
        databaseHelper.updateIsRequired(taskUnqId, columnName, value);
    }

    public void deleteFormData(String rowUnqId) {
        databaseHelper.deleteMediaRow(rowUnqId);
    }

    /**
     * Asks the helper by label and task id.
     */
    public boolean isTaskPageValidationEnabled(String labelName, String taskUnqId) {
        return databaseHelper.isTaskPageValidationEnabled(labelName, taskUnqId);
    }

    public boolean isLabelValidated(String labelName, String taskUnqId) {
        return databaseHelper.isLabelValidated(labelName, taskUnqId);
    }

    /**
     * Routes to isCollectionSearched.
     */
    public boolean hasCollectionData(String collectionId) {
        return databaseHelper.isCollectionSearched(collectionId);
    }

    public void updatePageBreakProgress(String labelName, String taskUnqId, int filledFields, int totalFields) {
        databaseHelper.updateTaskPageValidation(labelName, taskUnqId, "", filledFields, totalFields);
    }

    // Members the Kotlin screens read.

    public List<Accordian> getAccordianList() {
        return getAccordians();
    }

    public List<Analatics> getAnalaticsList() {
        return getAllAnalytics();
    }

    /**
     * No catch, unlike getCollectionMetaDataList, which returns null on failure.
     */
    public ArrayList<ColllectionMetaData> getAllCollectionMetaData() {
        return databaseHelper.getAllCollectionMetaData();
    }

    public List<OffersBean> getOffersList() {
        return getOffers();
    }

    /**
     * getUserProfileDetails makes the same call.
     */
    public LoginUser getUserInfo() {
        return databaseHelper.getLoginUser();
    }

    public LoginUser getUserProfileDetails() {
        return databaseHelper.getLoginUser();
    }

    public void deleteTaskForms(String taskUnqId) {
        // The task's captured media rows go; the task row itself is handled by the caller.
        databaseHelper.deleteTaskMediaOfTask(taskUnqId);
    }

    public FormTerritories getFormTerritoryByKey(String activityName) {
        return databaseHelper.getTerritoryByActivity(activityName);
    }

    /**
     * The task state text the helper stores for a territory.
     */
    public String getTerritoryTaskState(String territory) {
        return databaseHelper.getTerritoryTaskState(territory);
    }
}
