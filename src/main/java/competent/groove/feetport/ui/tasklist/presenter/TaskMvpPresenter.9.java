package competent.groove.feetport.ui.tasklist.presenter;

import android.content.Context;
import android.os.CountDownTimer;

import com.google.gson.JsonObject;
import competent.groove.feetport.callback.LocationCallback;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.FormSettings;
import competent.groove.feetport.data.db.model.FormStateSettings;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.RealmString;
import competent.groove.feetport.data.db.model.SyncQueueManager;
import competent.groove.feetport.data.db.model.TaskData;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.data.db.model.TaskMovementDetails;
import competent.groove.feetport.data.db.model.WorkFlow;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.location.fetch.GeoLocationTracker;
import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.ApiService2;
import competent.groove.feetport.network.utils.Closeables;
import competent.groove.feetport.smartlocation.model.LocationTrackingRequest;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.beatPlan.model.BeatPlanItem;
import competent.groove.feetport.ui.tasklist.view.TaskListMvpView;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.JsonConverter;
import competent.groove.feetport.utils.LocationUtils2;

import io.realm.RealmList;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter for the task list. It resolves and applies state moves, copies tasks as follow-ups,
 * creates manual tasks and loads task lists into the attached view.
 */
public class TaskMvpPresenter extends BasePresenter<TaskListMvpView> {


    ArrayList<TaskMetaData> taskList;

    @Inject
    PrefsDataManager mPrefsDataManager;

    JSONArray jsonArray ;
    TaskMetaData currentTask;
    CountDownTimer countDownTimer;
    private s.i_2 apiSubscription;

    String territory = "";




    private DataManager dataManager;
    private ApiService2 apiService;

    Context context;

    @Inject
    ApiHeaders mApiHeaders;




    /**
     * Works out the target state for an action and asks the view to confirm it. The workflow for
     * the stored retry count gives a default. A form state setting whose state equals that retry
     * count can override it when the task's field value is one of its allowed values. If nothing
     * matches, the view is still asked, with "". Any exception ends the method without a
     * confirmation.
     */
    public void moveTaskToState(String task_action,String form_id,String task_unq_id){
        try{
            t.a.a.d("moveTaskToState task_action  "+task_action);
            t.a.a.d("moveTaskToState form_id  "+form_id);
            t.a.a.d("moveTaskTo Statetask_unq_id  "+task_unq_id);
            String move_to_state = "";
            int retry_count = mPrefsDataManager.getRetryCount();
            FormsMetaData formsMetaData = dataManager.getFormsMetaDataByName(form_id);
            // Flattens the task's key/value rows into a map. With duplicate keys, the last value
            // wins.
            RealmList<TaskData> taskDataList = dataManager.getTaskMetaDataByUid(task_unq_id).getData();
            HashMap<String, String> map = new HashMap<String, String>();
            for (int i=0; i<taskDataList.size(); i++){
                map.put(taskDataList.get(i).getKey(), taskDataList.get(i).getValue());
            }
            // Only the first form settings entry is read. An empty list throws here and aborts the
            // whole method.
            RealmList<FormStateSettings> settingsArrayList = ((FormSettings) formsMetaData.getForm_settings().get(0)).getState();
            try{
                // Has its own try, so a workflow lookup failure still lets the override step below
                // run.
                WorkFlow workFlow = dataManager.getWorkFlow(retry_count+"");
            if (workFlow!=null){
                RealmList<TaskMovementDetails> taskMovementDetailsList = workFlow.getTask_movement_to();
                // There is no break, so the last movement whose action matches decides the state.
                for (int i=0; i<taskMovementDetailsList.size(); i++){
                    if (task_action.equalsIgnoreCase(taskMovementDetailsList.get(i).getAction())){
                        move_to_state = taskMovementDetailsList.get(i).getState();
                    }
                }
            }}catch (Exception e){e.printStackTrace();}
        for (int i=0; i<settingsArrayList.size(); i++){
            String state = settingsArrayList.get(i).getState();
            // Null and empty states are skipped. A non-numeric state throws and ends the method
            // through the outer catch.
            if (state!=null && !state.isEmpty() && Integer.parseInt(state)==retry_count){
                if (isOverrideTaskMovement(settingsArrayList.get(i))){
                    String col_value = map.get(settingsArrayList.get(i).getMove_state_on_field());
                    t.a.a.d("col_value "+col_value);
                    RealmList<RealmString> moveStateToValuesList = settingsArrayList.get(i).getMove_state_if_value();
                    // The break ends only this value loop. A later setting with the same state can
                    // still overwrite move_to_state.
                    for (int k=0; k<moveStateToValuesList.size(); k++){
                        if (col_value!=null){
                            t.a.a.d("col_value stateValuesAllowed"+moveStateToValuesList.get(k).getValue());
                            if (col_value.equalsIgnoreCase(moveStateToValuesList.get(k).getValue())){
                                // Actions other than finish and hold keep the workflow result.
                                if (task_action.equalsIgnoreCase(AppConstants.actionFinish)){
                                    move_to_state = settingsArrayList.get(i).getMove_state_on_finish();
                                    t.a.a.d("col_value move_state"+move_to_state);
                                    break;
                                }else  if (task_action.equalsIgnoreCase(AppConstants.actionHold)){
                                    move_to_state =settingsArrayList.get(i).getMove_state_on_hold();
                                    t.a.a.d("col_value move_state"+move_to_state);
                                    break;
                                }
                            }
                        }}
                }}}
        getAttachedView().showConfirmation(move_to_state,task_unq_id);
        }catch (Exception e){e.printStackTrace();}}


    public void onAttach(TaskListMvpView view) {
        super.attachView(view);
    }


    /**
     * Sends the new state for all ids in one call. For example, state 3 with ids 12 and 15 gives
     * {"state":3,"ids":[12,15]}.
     */
    public void moveTasksToState(Integer state, List<Integer> taskIds,String task_action) {
        try{getAttachedView().showLoading();
            t.a.a.d("moveToStateTaskData");
            JSONObject object = new JSONObject();
            object.put("state",state);
            JSONArray taskIDs = new JSONArray();
            for (int i=0; i<taskIds.size(); i++){
                taskIDs.put(taskIds.get(i));
            }
            object.put("ids",taskIDs);
            t.a.a.d(""+object);
            JsonObject gsonObject = JsonConverter.toGsonObject(object);
            // Closes the previous move request first, so only the latest one can update the list.
            Closeables.closeQuietly(apiSubscription);
            Map<String, String> headerPost = mApiHeaders.getTokenHeaders();
            apiSubscription = apiService.moveTask(headerPost,gsonObject,task_action)
                    .v(s.o.a.b())
                    .l(s.j.b.a.b())
                    .q(new s.c<JsonObject>() {
                        @Override
                        public void a() {
                            getAttachedView().hideLoading();
                        }

                        @Override
                        public void s(JsonObject o) {
                            try{JSONObject jsonObject = JsonConverter.toOrgJson(o);
                                int status = jsonObject.optInt("status");
                                // Local rows change only when the body's status is 200. A
                                // successful response with another status leaves them as they are.
                                if (status==200){
                                    for (int i=0; i<taskIds.size(); i++){
                                        dataManager.checkIntegerInt(taskIds.get(i),state);
                                    }
                                    getAttachedView().clearList();
                                }}catch (Exception e){e.printStackTrace();}
                            // Runs on every path, including a non-200 status and a parse failure.
                            getAttachedView().hideLoading();
                        }
                        @Override
                        public void onError(Throwable t) {
                            getAttachedView().hideLoading();
                            getAttachedView().handleRetrofitError(t);}});
        }catch (Exception e){e.printStackTrace();getAttachedView().hideLoading();}}


    /**
     * Saves a follow-up copy of the task in its current state as a new assigned manual task.
     */
    public void duplicateTask(TaskMetaData taskMetaData){
        try{
            // Must be read before setLastSyncTime below, which replaces this value.
            String form_id = mPrefsDataManager.getLastSyncTime();
            FormsMetaData formsMetaData = dataManager.getFormsMetaDataByName(form_id);
            String created_by = dataManager.getLoginUserId();
            String assign_date = DateUtils.createAssignedDateString();
            JSONArray formDataJson = buildFormJson(formsMetaData,null,true,taskMetaData);
            long currentState = DateUtils.getCurrentMillis();
            // Unique id shape is locale_millis-state. For example, locale "en", millis 1000 and
            // state 4 give "en_1000-4".
            String lastSyncTime = mPrefsDataManager.getLocale()+"_"+currentState+"-"+taskMetaData.getState();
            mPrefsDataManager.setLastSyncTime(lastSyncTime);
            mPrefsDataManager.setRetryCount(taskMetaData.getState());
            JSONArray orderJsonArray = new JSONArray();
            JSONObject jo_inside;
            jo_inside = new JSONObject();
            jo_inside.put("form_id", formsMetaData.getForm_id());
            jo_inside.put("territory",mPrefsDataManager.getEmail());
            jo_inside.put("id", 0);
            jo_inside.put("action", AppConstants.actionFollowup);
            jo_inside.put("unq_id", lastSyncTime);
            jo_inside.put("state",taskMetaData.getState());
            jo_inside.put("stage", 1);
            // A parent_id of 0 means the task is a root, so its own id becomes the parent. Copies
            // of copies therefore all point at the same root.
            if (taskMetaData.getParent_id()==0){
                jo_inside.put("parent_id",taskMetaData.getId());}else {
                jo_inside.put("parent_id",taskMetaData.getParent_id());}
            jo_inside.put("created_by", created_by);
            jo_inside.put("priority", "");
            jo_inside.put("assign_date", assign_date);
            jo_inside.put("is_manual", "1");
            jo_inside.put("data", formDataJson);
            jo_inside.put("f_scheduled_date", "");
            jo_inside.put("scheduler_data", "");
            orderJsonArray.put(jo_inside);
            t.a.a.d("manual task data "+ orderJsonArray);
            dataManager.saveAssignedArray(orderJsonArray);
            getAttachedView().showNoTasks();
        }catch (Exception e){e.printStackTrace();}}




    /**
     * The fallback text preference picks which ordered query supplies the list. territory is the
     * value last set by createManualTask, or its initial value.
     */
    public void loadTasks4() {
        taskList = new ArrayList<>();
        String fallback_text = mPrefsDataManager.getFallbackText();
        if (fallback_text.equalsIgnoreCase(AppConstants.emptyKey)) {
            showMergedTasks(dataManager.getTasksOrderedByState(territory));
        }else {
            showMergedTasks(dataManager.getTasksOrderedByStateAlt(territory));
        }
    }

    /**
     * Same as duplicateTask, except the record's "state" is the given state. The unique id suffix
     * and the stored retry count still use the task's own state. For example, task state 2 with
     * state 5 gives an id ending "-2" and "state":5.
     */
    public void createTaskInState(TaskMetaData taskMetaData, int state) {
        try{
            String form_id = mPrefsDataManager.getLastSyncTime();
            FormsMetaData formsMetaData = dataManager.getFormsMetaDataByName(form_id);
            String created_by = dataManager.getLoginUserId();
            String assign_date = DateUtils.createAssignedDateString();
            JSONArray formDataJson = buildFormJson(formsMetaData,null,true,taskMetaData);
            long currentState = DateUtils.getCurrentMillis();
            String lastSyncTime = mPrefsDataManager.getLocale()+"_"+currentState+"-"+taskMetaData.getState();
            mPrefsDataManager.setLastSyncTime(lastSyncTime);
            mPrefsDataManager.setRetryCount(taskMetaData.getState());
            JSONArray orderJsonArray = new JSONArray();
            JSONObject jo_inside;
            jo_inside = new JSONObject();
            jo_inside.put("form_id", formsMetaData.getForm_id());
            jo_inside.put("territory",mPrefsDataManager.getEmail());
            jo_inside.put("id", 0);
            jo_inside.put("action", AppConstants.actionFollowup);
            jo_inside.put("unq_id", lastSyncTime);
            jo_inside.put("state",state);
            jo_inside.put("stage", 1);
            if (taskMetaData.getParent_id()==0){
                jo_inside.put("parent_id",taskMetaData.getId());}else {
                jo_inside.put("parent_id",taskMetaData.getParent_id());}
            jo_inside.put("created_by", created_by);
            jo_inside.put("priority", "");
            jo_inside.put("assign_date", assign_date);
            jo_inside.put("is_manual", "1");
            jo_inside.put("data", formDataJson);
            jo_inside.put("f_scheduled_date", "");
            jo_inside.put("scheduler_data", "");
            orderJsonArray.put(jo_inside);
            t.a.a.d("manual task data "+ orderJsonArray);
            dataManager.saveAssignedArray(orderJsonArray);
            getAttachedView().showNoTasks();
        }catch (Exception e){e.printStackTrace();}}




    /**
     * Same preference switch as loadTasks4, but over the keyed queries.
     */
    public void loadFilteredTasks() {
        taskList = new ArrayList<>();
        String fallback_text = mPrefsDataManager.getFallbackText();
        if (fallback_text.equalsIgnoreCase(AppConstants.emptyKey)) {
            showMergedTasks(dataManager.loadTasksForKey (territory));
        }else {
            showMergedTasks(dataManager.getTaskListKeyEleventh(territory));
        }
    }




    ArrayList<String> priorityIds = new ArrayList<>();

    /**
     * Saves a manual task in two forms. One is a record passed to saveJsonObjectBool, plus a sync
     * queue entry. The other is an assigned task array. Failures inside still end with
     * loadPriorityTasks.
     */
    public void createManualTask(String state0, FormsMetaData formsMetaData, BeatPlanItem beatPlanItem,boolean is_create_order) {
        try {
            t.a.a.d("create_order createManualTask "+is_create_order);
            //create Manual task
            JSONObject jo_inside;
            jo_inside = new JSONObject();
            try{
                // A non-numeric state0 throws here. Nothing is saved, but loadPriorityTasks still
                // runs.
                int state_id =Integer.parseInt(state0);

                String deviceToken = mPrefsDataManager.getDeviceToken();
                String lastSyncTime =mPrefsDataManager.getLocale();
                String loginUserId =dataManager.getLoginUserId();
                // Also updates the field that later list loads filter on.
                territory = mPrefsDataManager.getEmail();
                jo_inside.put("form_canonical_name", ""+deviceToken);
                jo_inside.put("form_code", ""+lastSyncTime);
                jo_inside.put("field_id", ""+loginUserId);
                jo_inside.put("territory",territory);
                jo_inside.put("state",state_id+"");
                jo_inside.put("f_initiate_date",DateUtils.getEpochSeconds()+"");
                long currentStateID = DateUtils.getCurrentMillis();
                // The record's unq_id has no state suffix, while the queue's task id does. For
                // example, locale "en", millis 1000 and state 3 give "en_1000" and "en_1000-3".
                jo_inside.put("unq_id" ,lastSyncTime+"_"+currentStateID+"");
                // The same millis value is the action id of both the record and its queue entry,
                // which links them.
                jo_inside.put("action_unq_id" ,currentStateID);
                String unq_id = lastSyncTime+"_"+currentStateID+"-"+state_id;

                boolean isFinishdone2 = mPrefsDataManager.isOnboardingDone();
                // With onboarding done and the location check passing, the save waits for the
                // location callback. It can run after the assigned task below is saved. If the
                // request is null, nothing is saved at all. On every other path, the save happens
                // at once with "0" coordinates.
                if (isFinishdone2){
                    if (LocationUtils2.isGpsEnabledForTag(LocationUtils2.LOCATION_PERMISSION, context)) {
                        LocationCallback locationCallback = new LocationCallback() {
                            @Override
                            public void onLocationResult(LocationTrackingRequest request) {
                                if (request!=null){
                                    t.a.a.d("default log getLocation lat  "+ request.getLatitude()+" longitude  "+ request.getLongitude()
                                            +" speed  "+ request.getSpeed()+" addresss  "+ request.getAddress());
                                    try {
                                        // Real coordinates are stored as numbers, while the
                                        // fallback paths store the strings "0".
                                        jo_inside.put("latitude",request.getLatitude());
                                        jo_inside.put("longitude",request.getLongitude());
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    boolean is_created = dataManager.saveJsonObjectBool(jo_inside);
                                    // A queue entry is added only when the record save reports
                                    // success.
                                    if (is_created){
                                        SyncQueueManager syncQueueManager = new SyncQueueManager();
                                        syncQueueManager.setAction_name(AppConstants.manualKey);
                                        syncQueueManager.setAction_unq_id(""+currentStateID);
                                        syncQueueManager.setTask_unq_id(""+unq_id);
                                        syncQueueManager.setTimestamp(DateUtils.getCurrentMillis());
                                        dataManager.saveSyncQueue(syncQueueManager);
                                    }
                                }
                            }
                        };
                        // Starting the tracker is what later triggers onLocationResult.
                        GeoLocationTracker	fusedlocationTracker	= new GeoLocationTracker(context,	locationCallback	);
                        fusedlocationTracker.onResume();
                    }else {
                        try {
                            jo_inside.put("latitude","0");
                            jo_inside.put("longitude","0");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        boolean is_created = dataManager.saveJsonObjectBool(jo_inside);
                        if (is_created){
                            SyncQueueManager syncQueueManager = new SyncQueueManager();
                            syncQueueManager.setAction_name(AppConstants.manualKey);
                            syncQueueManager.setAction_unq_id(""+currentStateID);
                            syncQueueManager.setTask_unq_id(""+unq_id);
                            syncQueueManager.setTimestamp(DateUtils.getCurrentMillis());
                            dataManager.saveSyncQueue(syncQueueManager);
                        }
                    }}else {
                    try {
                        jo_inside.put("latitude","0");
                        jo_inside.put("longitude","0");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    boolean is_created = dataManager.saveJsonObjectBool(jo_inside);
                    if (is_created){
                        SyncQueueManager syncQueueManager = new SyncQueueManager();
                        syncQueueManager.setAction_name(AppConstants.manualKey);
                        syncQueueManager.setAction_unq_id(""+currentStateID);
                        syncQueueManager.setTask_unq_id(""+unq_id);
                        syncQueueManager.setTimestamp(DateUtils.getCurrentMillis());
                        dataManager.saveSyncQueue(syncQueueManager);
                    }
                }
                // Collection and order data failures are caught one by one, so the assigned task
                // is still saved.
                if (beatPlanItem!=null){
                    try {
                        saveCollectionData(beatPlanItem,""+unq_id);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }}
                if (is_create_order){
                    try {
                        saveOrderData(""+unq_id,formsMetaData);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }}
                String territory2 = dataManager.getLoginUserId();
                String assign_date = DateUtils.createAssignedDateString();
                JSONArray formDataJson = buildFormJson(formsMetaData,beatPlanItem,false,null);
                // Built like unq_id, so the assigned task carries the id the sync queue entry
                // refers to.
                String unq_id2 = mPrefsDataManager.getLocale()+"_"+currentStateID+"-"+state_id;
                territory = mPrefsDataManager.getEmail();
                JSONArray orderJsonArray = new JSONArray();
                JSONObject jo_inside2;
                jo_inside2 = new JSONObject();
                jo_inside2.put("form_id", formsMetaData.getForm_id());
                jo_inside2.put("territory", territory);
                jo_inside2.put("id", 0);
                jo_inside2.put("unq_id", unq_id2);
                jo_inside2.put("state",state_id);
                // Manual tasks use stage 2. The copies made by duplicateTask and createTaskInState
                // use stage 1.
                jo_inside2.put("stage", 2);
                jo_inside2.put("parent_id", 0);
                jo_inside2.put("created_by", territory2);
                jo_inside2.put("priority", "");
                jo_inside2.put("assign_date", assign_date);
                jo_inside2.put("is_manual", "1");
                jo_inside2.put("data", formDataJson);
                if (beatPlanItem!=null){
                    try {
                        jo_inside2.put("beat_item_unq_id", beatPlanItem.getBeatItemUnqId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                orderJsonArray.put(jo_inside2);
                t.a.a.d("manual task data "+ orderJsonArray);
                dataManager.saveAssignedArray(orderJsonArray);
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs after inner failures too. Only exceptions from here or above it reach the outer
            // catch and hide loading.
            loadPriorityTasks();
        }catch (NullPointerException e){
            e.printStackTrace();
            getAttachedView().hideLoading();}catch (Exception e){e.printStackTrace();
            getAttachedView().hideLoading();}
    }

}
