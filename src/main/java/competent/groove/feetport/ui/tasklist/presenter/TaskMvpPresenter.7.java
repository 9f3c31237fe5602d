package competent.groove.feetport.ui.tasklist.presenter;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.CollectionSearchedData;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.SyncQueueManager;
import competent.groove.feetport.data.db.model.TaskData;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.data.db.model.WorkFlow;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.callback.LocationCallback;
import competent.groove.feetport.location.fetch.GeoLocationTracker;
import competent.groove.feetport.network.ApiService2;
import competent.groove.feetport.smartlocation.model.LocationTrackingRequest;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.beatPlan.model.BeatPlanItem;
import competent.groove.feetport.ui.dynamicform.presenter.RolesPermissions;
import competent.groove.feetport.ui.tasklist.view.TaskListMvpView;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.LocationUtils2;

import io.realm.RealmList;
import io.realm.RealmResults;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import javax.inject.Inject;

import timber.log.Timber;

public class TaskMvpPresenter extends BasePresenter<TaskListMvpView> {
    @Inject
    PrefsDataManager mPrefsDataManager;

    /**
     * Stays "" until loadTasks3 sets it to the user's email, so getFilteredTasks and getSavedTasks
     * query with "" if called earlier.
     */
    String territory = "";

    ArrayList<TaskMetaData> taskList;

    private DataManager dataManager;
    private ApiService2 apiService;

    TaskMetaData currentTask;
    String sortField;
    Context context;
    @Inject
    RolesPermissions rolesPermissions;

    /**
     * Records a hold action for the task and queues an update-state sync entry. Before onboarding,
     * or when location is not enabled, it stores "0" as coordinates; otherwise it waits for a
     * location fix and stores "lat,lng". The sync entry is queued only if saveRecordWithDate
     * returns true.
     */
    public void queueTaskAction(int request_id, int stage_id, String description) {
        // Taken once before branching, so every path stores the time of the request rather than
        // the time a location fix arrives.
        Date requestAccessTime = DateUtils.getCurrentGmtDate();
        if (!mPrefsDataManager.isOnboardingDone()) {
            try {
                if (dataManager.saveRecordWithDate(request_id, "0", stage_id, description, requestAccessTime, AppConstants.actionHold)) {
                    try {
                        SyncQueueManager recordTime = new SyncQueueManager();
                        // The description serves as both the action id and the task id of the
                        // queued entry.
                        recordTime.setAction_unq_id(description);
                        recordTime.setAction_name(AppConstants.actionUpdateState);
                        recordTime.setTimestamp(DateUtils.getCurrentMillis());
                        recordTime.setTask_unq_id(description);
                        dataManager.saveSyncQueue(recordTime);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                getAttachedView().hideLoading4();
            } catch (NullPointerException n) {
                n.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {

            if (!LocationUtils2.isGpsEnabledForTag(LocationUtils2.LOCATION_PERMISSION, context)) {

                try {
                    if (dataManager.saveRecordWithDate(request_id, "0", stage_id, description, requestAccessTime, AppConstants.actionHold)) {
                        try {
                            SyncQueueManager recordTime = new SyncQueueManager();
                            recordTime.setAction_unq_id(description);
                            recordTime.setAction_name(AppConstants.actionUpdateState);
                            recordTime.setTimestamp(DateUtils.getCurrentMillis());
                            recordTime.setTask_unq_id(description);
                            dataManager.saveSyncQueue(recordTime);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    getAttachedView().hideLoading4();
                } catch (NullPointerException n) {
                    n.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {


                // The tracker is started here and the save runs later in the callback, so this
                // method returns before anything is recorded on this path.
                new GeoLocationTracker(context, new LocationCallback() {
                    @Override
                    public void onLocationResult(LocationTrackingRequest lastLocation) {

                        if (lastLocation != null) {

                            Timber.d("default log getLocation lat  " + lastLocation.getLatitude() + " longitude  " + lastLocation.getLongitude() + " speed  " + lastLocation.getSpeed() + " addresss  " + lastLocation.getAddress());

                            try {
                                // For example, latitude 12.5 and longitude 77.6 give "12.5,77.6".
                                String mCoordinates = lastLocation.getLatitude() + "," + lastLocation.getLongitude();

                                if (dataManager.saveRecordWithDate(request_id, mCoordinates, stage_id, description, requestAccessTime, AppConstants.actionHold)) {
                                    try {
                                        SyncQueueManager recordTime = new SyncQueueManager();
                                        recordTime.setAction_unq_id(description);
                                        recordTime.setAction_name(AppConstants.actionUpdateState);
                                        recordTime.setTimestamp(DateUtils.getCurrentMillis());
                                        recordTime.setTask_unq_id(description);
                                        dataManager.saveSyncQueue(recordTime);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                getAttachedView().hideLoading4();
                            } catch (NullPointerException n) {
                                n.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }
                }).onResume();

            }

        }
    }

    public ArrayList<TaskMetaData> getFilteredTasks() {
        return dataManager.getTaskListByFilterKey(territory);
    }

    /**
     * Works like queueTaskAction, but saves the given action_type, and the sync entry's action
     * name depends on it.
     */
    public void queueTaskActionForData(int request_id, int stage_id, String description, TaskMetaData key, String action_type) {
        Date requestAccessTime = DateUtils.getCurrentGmtDate();

        if (!mPrefsDataManager.isOnboardingDone()) {
            try {
                if (dataManager.saveRecordWithDate(request_id, "0", stage_id, description, requestAccessTime, action_type)) {

                    try {

                        SyncQueueManager recordTime = new SyncQueueManager();
                        recordTime.setAction_unq_id(description);

                        // The match is case-insensitive. actionReturn queues a return-state entry;
                        // any other type queues an update-state entry.
                        if (action_type.equalsIgnoreCase(AppConstants.actionReturn)) {
                            recordTime.setAction_name(AppConstants.actionReturnState);
                        } else {
                            recordTime.setAction_name(AppConstants.actionUpdateState);
                        }

                        recordTime.setTimestamp(DateUtils.getCurrentMillis());
                        recordTime.setTask_unq_id(description);
                        dataManager.saveSyncQueue(recordTime);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                getAttachedView().hideLoading4();
            } catch (NullPointerException n) {
                n.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {


            if (!LocationUtils2.isGpsEnabledForTag(LocationUtils2.LOCATION_PERMISSION, context)) {


                try {
                    if (dataManager.saveRecordWithDate(request_id, "0", stage_id, description, requestAccessTime, action_type)) {

                        try {

                            SyncQueueManager recordTime = new SyncQueueManager();
                            recordTime.setAction_unq_id(description);

                            if (action_type.equalsIgnoreCase(AppConstants.actionReturn)) {
                                recordTime.setAction_name(AppConstants.actionReturnState);
                            } else {
                                recordTime.setAction_name(AppConstants.actionUpdateState);
                            }

                            recordTime.setTimestamp(DateUtils.getCurrentMillis());
                            recordTime.setTask_unq_id(description);
                            dataManager.saveSyncQueue(recordTime);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                    getAttachedView().hideLoading4();
                } catch (NullPointerException n) {
                    n.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }


            } else {

                new GeoLocationTracker(context, new LocationCallback() {
                    @Override
                    public void onLocationResult(LocationTrackingRequest lastLocation) {

                        if (lastLocation != null) {

                            Timber.d("default log getLocation lat  " + lastLocation.getLatitude() + " longitude  " + lastLocation.getLongitude() + " speed  " + lastLocation.getSpeed() + " addresss  " + lastLocation.getAddress());

                            try {

                                String mCoordinates = lastLocation.getLatitude() + "," + lastLocation.getLongitude();

                                if (dataManager.saveRecordWithDate(request_id, mCoordinates, stage_id, description, requestAccessTime, action_type)) {

                                    try {

                                        SyncQueueManager recordTime = new SyncQueueManager();
                                        recordTime.setAction_unq_id(description);

                                        if (action_type.equalsIgnoreCase(AppConstants.actionReturn)) {
                                            recordTime.setAction_name(AppConstants.actionReturnState);
                                        } else {
                                            recordTime.setAction_name(AppConstants.actionUpdateState);
                                        }

                                        recordTime.setTimestamp(DateUtils.getCurrentMillis());
                                        recordTime.setTask_unq_id(description);
                                        dataManager.saveSyncQueue(recordTime);

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                                getAttachedView().hideLoading4();
                            } catch (NullPointerException n) {
                                n.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }
                }).onResume();


            }


        }
    }

    /**
     * Sets territory first because both task queries and the later territory-based lookups depend
     * on it. The start-clock value picks which query fills taskList, and sortField must be set
     * before prepareModelData2 runs.
     */
    public void loadTasks3() {


        territory = mPrefsDataManager.getEmail();


        if (mPrefsDataManager.getStartClock().equalsIgnoreCase(AppConstants.emptyKey)) {
            taskList = dataManager.getTaskListByKeySeventh(territory);

        } else {
            taskList = dataManager.getTaskListByKeyTenth(territory);
        }

        sortField = "assigned_time";

        prepareModelData2();
    }

    /**
     * Clears the view's list after the update so the next load shows fresh data.
     */
    public void updateTaskStatus(int event_id, int request_id, String description) {


        dataManager.checkIntStringCondition(event_id, request_id, description);
        getAttachedView().clearList();
    }

    /**
     * Rebuilds taskList from the search and date filter. A null or empty query runs the range-only
     * lookup. If any step throws, taskList is left as the new empty list and prepareModelData2 is
     * not run.
     */
    public void searchTasks(String searchQuery, String searchKey, int tempSelectedKey, Date filter) {
        try {

            taskList = new ArrayList<TaskMetaData>();
            Date filterStartDate = null;
            Date filterEndDate = null;

            // With no filter date, both bounds stay null and are passed on as null.
            if (filter != null) {

                // Today or yesterday selects that single day. Any other date selects from the
                // start of that day to the end of today.
                if ((filter.equals(DateUtils.now())) || (filter.equals(DateUtils.getYesterday()))) {
                    filterStartDate = DateUtils.startOfDay(filter);
                    filterEndDate = DateUtils.endOfDay(filter);
                } else {
                    filterStartDate = DateUtils.startOfDay(filter);
                    filterEndDate = DateUtils.endOfDay(DateUtils.now());
                }

            }


            if (searchQuery != null) {
                if (searchQuery.length() != 0) {
                    taskList = dataManager.getTaskListByRangeAlt(searchQuery, searchKey, tempSelectedKey, filterStartDate, filterEndDate);
                } else {
                    taskList = dataManager.getTaskListByRange(searchKey, tempSelectedKey, filterStartDate, filterEndDate);
                }
            } else {
                taskList = dataManager.getTaskListByRange(searchKey, tempSelectedKey, filterStartDate, filterEndDate);
            }


            prepareModelData2();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateFlag(boolean tempField3, String tempField2) {

        dataManager.updateBooleanStringVoid(tempField3, tempField2);
    }

    public ArrayList<TaskMetaData> getSavedTasks() {
        return dataManager.getTaskListByGroup(territory);
    }

    /**
     * Clears the view's list after the update, as updateTaskStatus does.
     */
    public void updateTaskField(int tempField2, String tempField) {

        dataManager.updateIntStringVoidOther(tempField2, tempField);
        getAttachedView().clearList();
    }

    /**
     * Adds the tasks for the given key to the view without clearing what is already shown.
     */
    public void showTasksFor(String tempField) {

        ArrayList<TaskMetaData> tempTaskList = dataManager.getTaskListByKeySixth(tempField);

        dataManager.hasSettingFlag();

        getAttachedView().addTasks(tempTaskList);
    }

    /**
     * Flattens key/value pairs into a map. With duplicate keys, the later entry wins. If an entry
     * throws partway through, the pairs added so far are still returned.
     */
    public HashMap<String, String> toTaskMap(RealmList<TaskData> taskData) {

        HashMap<String, String> tasks = new HashMap<>();
        try {
            for (int i = 0; i < taskData.size(); i++) {
                tasks.put(taskData.get(i).getKey(), taskData.get(i).getValue());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tasks;

    }

    public void refreshTasks(String tempField) {

        dataManager.getTaskListByKeyEighth(tempField);

        showTasksFor(tempField);
    }

    /**
     * The loading indicator is hidden only when both data-manager checks return true; otherwise
     * the view is left as it is.
     */
    public void completeTask(int value, int curStage, String description, TaskMetaData data) {

        if (dataManager.checkIntIntStringCondition(value, curStage, description)) {

            if (dataManager.checkStringVersionAlt(description)) {
                getAttachedView().hideLoading4();
            }
        }
    }

    public void saveCollectionData(BeatPlanItem item, String description) {

        try {

            CollectionSearchedData tempObject = new CollectionSearchedData();


            // The collection id is the task id followed by the customer id, e.g. "T1" + "C9" gives
            // "T1C9". If either is null, concat throws, and nothing is saved.
            String collectionId = description.concat(item.getCustomerId());

            tempObject.setTask_unq_id(description);
            tempObject.setColl_unq_id(collectionId);
            tempObject.setCanonical_name(item.getCustomerId());
            tempObject.setId(item.getStatusText());

            dataManager.saveCollectionSearchedData(tempObject);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * True only when a task metadata record is found; a lookup failure also counts as false.
     */
    public boolean hasSessionData() {
        try {
            Object tempData = dataManager.getTaskMetaDataSimple();

            if (tempData != null) {
                return true;
            } else {
                return false;
            }

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Shows loading only when there are at least two address fields and the first one is non-null.
     * Exactly one field hides it. If the field list is null, the exception is caught and the
     * visibility is left unchanged.
     */
    public void checkAddressFields(FormsMetaData data) {
        try {
            Timber.d("address fields " + data.getAddress_fields());
            if (data.getAddress_fields().size() > 1) {
                Timber.d("address fields 0 " + data.getAddress_fields().get(0));

                if (data.getAddress_fields().get(0) != null) {
                    getAttachedView().setLoadingVisible(true);
                } else {
                    getAttachedView().setLoadingVisible(false);
                }
            } else {
                getAttachedView().setLoadingVisible(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requires both the workflow allowing "assign-case" for this auto_id and the user's role
     * allowing assignment to a mobile user.
     */
    public boolean canAssignCase(FormsMetaData formsMetaData, String auto_id) {
        try {
            // The workflow id is turned into a string by concatenation, so a null workflow becomes
            // "null".
            String tempField = "" + formsMetaData.realmGet$workflow();

            Boolean enabledWorkflow = dataManager.checkStringTripleAlt(tempField, auto_id, "assign-case");

            Boolean canAssignMobileUser = rolesPermissions.canAssignMobileUser();


            if (enabledWorkflow && canAssignMobileUser) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    /**
     * Returns the first form whose first assigned activity matches activity_code, ignoring case.
     * Only index 0 of each form's activities is compared. A null or empty form list gives null.
     */
    public FormsMetaData findFormByActivity(String activity_code) {
        try {
            FormsMetaData formsMetaData = null;

            Timber.d("collectionMapped open customer viewactivity_code  " + activity_code);

            ArrayList<FormsMetaData> responseList = dataManager.getFormsMetaDataAll();

            ArrayList<FormsMetaData> traceResult = new ArrayList<>();

            if (responseList == null || responseList.size() == 0) {
                return formsMetaData;
            } else {


                for (int i = 0; i < responseList.size(); i++) {
                    if (responseList.get(i).getAssigned_activities() != null && responseList.get(i).getAssigned_activities().size() != 0) {

                        if (responseList.get(i).getAssigned_activities().get(0).getValue().equalsIgnoreCase(activity_code + "")) {
                            return responseList.get(i);
                        }
                    }
                }
            }
            return formsMetaData;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * True when at least one geo-attendance record exists for the start of today in GMT.
     */
    public boolean isStrictGeoAttendance() {
        try {

            // The key is the start of today in GMT, so attendance is matched on the GMT day, not
            // the local day.
            String current_date = DateUtils.getStartOfTodayGmt();
            RealmResults<?> attendanceList = dataManager.getGeoAttendanceByKeyAlt(current_date);
            Timber.d("is_strict_geo_attendance attendanceList " + attendanceList + " current_date " + current_date);
            if (attendanceList.size() == 0) {
                return false;
            } else {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * All three must hold: the workflow allows "insert-task" for this auto_id, manual entry is
     * allowed for the form, and the role allows creating manual tasks.
     */
    public boolean canInsertTask(FormsMetaData formsMetaData, String auto_id) {
        try {

            String tempField = "" + formsMetaData.realmGet$workflow();

            Boolean enabledWorkflow = dataManager.checkStringTripleAlt(tempField, auto_id, "insert-task");


            Boolean isEligible = isManualEntryAllowed(formsMetaData, auto_id);


            Boolean canInsertOnField = rolesPermissions.canCreateManualTask();

            if (enabledWorkflow && isEligible && canInsertOnField) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    /**
     * True when a workflow exists for the given id.
     */
    public Boolean isRecordPresent(String workflow_id) {


        WorkFlow workFlow = dataManager.getWorkFlow(workflow_id + "");
        if (workFlow == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Enables refresh if manual entry is allowed for any workflow entry's auto_id. If there are no
     * workflow entries, it stays disabled.
     */
    public void updateManualEntry(FormsMetaData formsMetaData) {
        try {



            ArrayList<WorkFlow> responseList = dataManager.getWorkFlows(formsMetaData.getWorkflow() + "");

            Timber.d("isManualEntry is_allow_manual_task workFlowData size " + responseList.size());
            Timber.d("isManualEntry is_allow_manual_task workFlowData  " + responseList);
            Timber.d("isManualEntry is_allow_manual_task data  " + formsMetaData.getWorkflow());

            // Starts false and is only ever set to true, so one allowing entry is enough.
            Boolean is_allow_manual_task = false;

            for (int a = 0; a < responseList.size(); a++) {

                String auto_id = responseList.get(a).getAuto_id();

                Timber.d("isManualEntry is_allow_manual_task auto_id  " + auto_id);

                Boolean isManualEntryAllowed22 = isManualEntryAllowed(formsMetaData, auto_id);


                if (isManualEntryAllowed22) {
                    is_allow_manual_task = true;

                }
            }


            Timber.d("isManualEntry is_allow_manual_task presenter  " + is_allow_manual_task);

            getAttachedView().setRefreshEnabled(is_allow_manual_task);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requires both the workflow allowing "move-case" for this auto_id and the role allowing task
     * moves.
     */
    public boolean canMoveCase(FormsMetaData formsMetaData, String auto_id) {
        try {
            String tempField = "" + formsMetaData.realmGet$workflow();
            Boolean enabledWorkflow = dataManager.checkStringTripleAlt(tempField, auto_id, "move-case");
            Boolean canMoveTaskOnField = rolesPermissions.canMoveTask();
            if (enabledWorkflow && canMoveTaskOnField) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }
}
