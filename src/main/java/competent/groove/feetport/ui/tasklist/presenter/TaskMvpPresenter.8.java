package competent.groove.feetport.ui.tasklist.presenter;

import android.content.Context;
import android.os.CountDownTimer;

import com.google.gson.JsonObject;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.CheckVersionData;
import competent.groove.feetport.data.db.model.FormSettings;
import competent.groove.feetport.data.db.model.FormStateSettings;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.SyncQueueManager;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.callback.LocationCallback;
import competent.groove.feetport.location.fetch.GeoLocationTracker;
import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.ApiService2;
import competent.groove.feetport.network.utils.Closeables;
import competent.groove.feetport.smartlocation.model.LocationTrackingRequest;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.dynamicform.presenter.RolesPermissions;
import competent.groove.feetport.ui.tasklist.view.TaskListMvpView;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.DeviceUtils;
import competent.groove.feetport.utils.JsonConverter;
import competent.groove.feetport.utils.LocationUtils2;

import io.realm.RealmList;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONObject;

import s.i_2;

/**
 * Presenter for the task list. It answers permission questions from the form's first settings
 * entry, the workflow and the user's role, saves task state changes and queues them for sync, and
 * sends task retrieval requests.
 */
public class TaskMvpPresenter extends BasePresenter<TaskListMvpView> {

    @Inject
    PrefsDataManager mPrefsDataManager;

    @Inject
    ApiHeaders mApiHeaders;

    @Inject
    RolesPermissions rolesPermissions;

    private i_2 apiSubscription;
    private DataManager dataManager;

    Context context;
    String sortField;
    CountDownTimer countDownTimer;

    TaskMetaData currentTask;
    ArrayList<String> priorityIds = new ArrayList<>();

    private ApiService2 apiService;


    /**
     * Only the first FormSettings entry is read. The first state whose name matches
     * case-insensitively decides, and only the text "true" in any case allows it. An empty
     * settings list, a null state name or a null flag throws and gives false.
     */
    public boolean isManualEntryAllowed(FormsMetaData formsMetaData, String state) {
        try {
            RealmList<FormSettings> formSettings = formsMetaData.getForm_settings();
            FormSettings getCurrentFormStatus = formSettings.get(0);

            RealmList<FormStateSettings> stateSettingsList=getCurrentFormStatus.getState();

            for (int i = 0; i <stateSettingsList.size(); i++) {
                String getState=stateSettingsList.get(i).getState();
                if(getState.equalsIgnoreCase(state)){
                    String isStateManualAllowed=stateSettingsList.get(i).getIs_allow_manual_task();
                    t.a.a.d("isManualEntry "+"isStateManualAllowed "+isStateManualAllowed);
                    if(isStateManualAllowed.equalsIgnoreCase("true")){
                        return true;
                    }else {
                        return false ;
                    }
                }
            }

            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * All three checks must pass: the workflow permission for this state, the per-state form flag
     * and the role permission. The workflow is turned into text with + "", so a null workflow is
     * checked as "null". Any exception, including unboxing a null Boolean, gives false.
     */
    public boolean canDeleteTask(FormsMetaData formsMetaData,String state) {
        try {

            Boolean canDelete = dataManager.checkStringTripleAlt(formsMetaData.getWorkflow() + "", state,"delete-task");
            Boolean isDeleteAllowed = isDeleteAllowed(formsMetaData,state);
            Boolean isRolesAllowed = rolesPermissions.canDeleteTask();
            if (canDelete&&isDeleteAllowed&&isRolesAllowed) {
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
     * Both the workflow permission for this status and the role permission must pass. Any
     * exception gives false.
     */
    public boolean canChangePriority(FormsMetaData formsMetaData,String status){
        try {
            Boolean isPriorityAllowed = dataManager.checkStringTripleAlt(formsMetaData.getWorkflow() + "", status,"task-priority");
            Boolean isRolesAllowed = rolesPermissions.canSetTaskPriority();
            if (isPriorityAllowed&&isRolesAllowed) {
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
     * The form metadata is looked up by the value of getLastSyncTime. Blank state names are
     * skipped and the others are parsed as integers. A non-numeric name throws, and the method
     * then returns false even if a later state would match. The loop does not stop at a match, so
     * the last matching state decides.
     */
    public boolean isRetrieveAllowed(int status){

        try {
            FormsMetaData formsMetaData=dataManager.getFormsMetaDataByName(mPrefsDataManager.getLastSyncTime());
            RealmList<FormSettings> formSettings = formsMetaData.getForm_settings();
            FormSettings getCurrentFormStatus = formSettings.get(0);

            RealmList<FormStateSettings> stateSettingsList=getCurrentFormStatus.getState();
            Boolean showAssingTask=false;
            for (int i = 0; i <stateSettingsList.size(); i++) {
                String getState=stateSettingsList.get(i).getState();
                if(getState!=null&& !getState.isEmpty()) {

                    if (Integer.parseInt(getState) == status) {
                        if (stateSettingsList.get(i).getIs_allow_retrieve_task() != null) {
                            String showAssingTaskString = stateSettingsList.get(i).getIs_allow_retrieve_task();
                            showAssingTask = showAssingTaskString.equalsIgnoreCase("true");
                        } else {
                            showAssingTask = false;
                        }
                    }
                }
            }
        return showAssingTask;
        } catch (Exception e) {
            e.printStackTrace();
           return  false;
        }
    }

    /**
     * This returns true only when expBuild <= current < newBuild. For example, with exp 40 and new
     * 45, current 42 gives true, while 45 or 39 give false. No stored version data, or any
     * non-numeric build value, gives false.
     */
    public boolean isAppUpdateRequired(){
        try {
            CheckVersionData checkVersion=dataManager.getCheckVersionData();

            if(checkVersion!=null) {
                int currentBuildCode = Integer.parseInt(DeviceUtils.getVersionCode(context));
                int expBuild = Integer.parseInt(checkVersion.getExp_app_build());
                int newBuild = Integer.parseInt(checkVersion.getAbte_app_build());
                if(currentBuildCode< newBuild&&currentBuildCode>=expBuild) {
                    return true;
                } else {
                    return false;
                }
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The view receives the stored isGpsEnabled value as the status for this id.
     */
    public void refreshAttendance(String unique_id){
        try {
            Boolean attendanceMarked=dataManager.isGpsEnabled();
            getAttachedView().updateStatus(attendanceMarked,unique_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * isStrictGeoAttendance is called before the company setting is read. There are three
     * outcomes. If attendance is not "1" or strict geo attendance is not "true", the result is
     * attendance_not_required. Otherwise the result is attendance_marked or attendance_required.
     * On an exception the view is not told anything.
     */
    public void checkAttendance(String unique_id){
        try {
            Boolean attendanceMarked=isStrictGeoAttendance();
            if(dataManager.getCompany().getAttendance_allowed().equalsIgnoreCase("1")) {
                String get_is_geo_attendance = dataManager.getStrictGeoAttendance();
                t.a.a.d("is_strict_geo_attendance " + "is_geo_attendance " + get_is_geo_attendance);
                if(get_is_geo_attendance.equalsIgnoreCase("true")){
                    if (attendanceMarked) {
                        getAttachedView().openPaymentUrl("attendance_marked",unique_id);
                    } else {
                        getAttachedView().openPaymentUrl("attendance_required",unique_id);
                    }
                }else {
                    getAttachedView().openPaymentUrl("attendance_not_required",unique_id);
                }
            }else {
                getAttachedView().openPaymentUrl("attendance_not_required",unique_id);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The matching rules are the same as in isManualEntryAllowed, but a missing delete flag gives
     * false instead of throwing.
     */
    public boolean isDeleteAllowed(FormsMetaData formsMetaData, String state) {
        try {
            RealmList<FormSettings> formSettings = formsMetaData.getForm_settings();
            FormSettings getCurrentFormStatus = formSettings.get(0);

            RealmList<FormStateSettings> stateSettingsList=getCurrentFormStatus.getState();

            for (int i = 0; i <stateSettingsList.size(); i++) {
                String getState=stateSettingsList.get(i).getState();
                if(getState.equalsIgnoreCase(state)){

                    if(stateSettingsList.get(i).getIs_allow_delete_task()!=null) {
                        String showDeleteTask = stateSettingsList.get(i).getIs_allow_delete_task();
                        return showDeleteTask.equalsIgnoreCase("true");
                    }else {
                        return false;
                    }
                }
            }

            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    // Saves the state change (with the current location when tracking is on) and queues it for sync.
    public void queueTaskAction(int userId, int currentState, String id, int position){
        // The time is taken before any location request, so the record keeps the moment of the
        // action and not the moment a fix arrives.
        Date date = DateUtils.getCurrentGmtDate();
        if(mPrefsDataManager.isOnboardingDone()) {
            // With GPS on, the record is written only from the location callback. A null location
            // saves nothing, and hideLoading4 is not called for it.
            if (LocationUtils2.isGpsEnabledForTag(LocationUtils2.libraryTag, context)) {


                GeoLocationTracker geoLocationTracker = new GeoLocationTracker(context, new LocationCallback() {
                    @Override
                    public void onLocationResult(LocationTrackingRequest location) {

                        if (location != null) {
                            t.a.a.d("default log" + " getLocation " + "lat  " + location.getLatitude() + " longitude  " + location.getLongitude() + " speed  " + location.getSpeed() + " addresss  " + location.getAddress());
                            try {
                                String coords = location.getLatitude() + "," + location.getLongitude();

                                // Coordinates are stored as "lat,lng", for example "12.97,77.59".
                                // The non-GPS paths store "0" instead.
                                boolean isAttendanceSaved=dataManager.saveAttendanceRecord(userId,coords, currentState, id, date, position, AppConstants.actionHold);
                                // A sync entry is added only after the record is saved. The action
                                // id and the task id are both the task's id.
                                if(isAttendanceSaved) {


                                    try {
                                        SyncQueueManager queue = new SyncQueueManager();
                                        queue.setAction_unq_id(id);
                                        queue.setAction_name(AppConstants.actionUpdateState);
                                        queue.setTimestamp(DateUtils.getCurrentMillis());
                                        queue.setTask_unq_id(id);

                                        dataManager.saveSyncQueue(queue);
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                }

                                getAttachedView().hideLoading4();
                            }catch (NullPointerException e){
                                e.printStackTrace();
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                      }
                });
                // This starts the tracker. Without this call the callback above does not run and
                // nothing is saved.
                geoLocationTracker.onResume();
            }else {
                try {
                    boolean isAttendanceSaved =  dataManager.saveAttendanceRecord(userId, "0", currentState, id, date, position, AppConstants.actionHold);
                    if(isAttendanceSaved){
                        try {
                            SyncQueueManager queue=new SyncQueueManager();
                            queue.setAction_unq_id(id);
                            queue.setAction_name(AppConstants.actionUpdateState);
                            queue.setTimestamp(DateUtils.getCurrentMillis());
                            queue.setTask_unq_id(id);

                            dataManager.saveSyncQueue(queue);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    getAttachedView().hideLoading4();
                }catch (NullPointerException e){
                    e.printStackTrace();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
       }else {

            try {
                boolean isAttendanceSaved =   dataManager.saveAttendanceRecord(userId, "0", currentState,id, date, position, AppConstants.actionHold);
                if(isAttendanceSaved){
                    try {
                        SyncQueueManager queue=new SyncQueueManager();
                        queue.setAction_unq_id(id);
                        queue.setAction_name(AppConstants.actionUpdateState);
                        queue.setTimestamp(DateUtils.getCurrentMillis());
                        queue.setTask_unq_id(id);

                        dataManager.saveSyncQueue(queue);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                getAttachedView().hideLoading4();
            }catch (NullPointerException e){
                e.printStackTrace();
            }catch (Exception e){
                e.printStackTrace();
           }

        }
    }

    // Like queueTaskAction, but the action is given by the caller; a return action is queued as such.
    public void queueTaskUpdate(int userId, int currentState, String id,TaskMetaData taskMetaData, int position, String lastUpdatedBy) {
        Date date = DateUtils.getCurrentGmtDate();
        if(mPrefsDataManager.isOnboardingDone()) {
            if (LocationUtils2.isGpsEnabledForTag(LocationUtils2.libraryTag, context)) {


                GeoLocationTracker geoLocationTracker = new GeoLocationTracker(context, new LocationCallback() {
                    @Override
                    public void onLocationResult(LocationTrackingRequest location) {

                        if (location != null) {
                            t.a.a.d("default log" + " getLocation " + "lat  " + location.getLatitude() + " longitude  " + location.getLongitude() + " speed  " + location.getSpeed() + " addresss  " + location.getAddress());
                            try{

                                String coords = location.getLatitude() + "," + location.getLongitude();

                                // Unlike queueTaskAction, the record stores the caller's
                                // lastUpdatedBy where that method stores actionHold.
                                boolean isAttendanceSaved =  dataManager.saveAttendanceRecord(userId, coords, currentState, id, date, position, lastUpdatedBy);
                                if(isAttendanceSaved){
                                    try {
                                        SyncQueueManager queue=new SyncQueueManager();
                                        queue.setAction_unq_id(id);
                                        // lastUpdatedBy also picks the queued action, and only
                                        // actionReturn maps to actionReturnState. A null value
                                        // throws here, after the record is saved, so no sync entry
                                        // is queued.
                                        if(lastUpdatedBy.equalsIgnoreCase(AppConstants.actionReturn)){
                                            queue.setAction_name(AppConstants.actionReturnState);
                                        }else {
                                            queue.setAction_name(AppConstants.actionUpdateState);
                                        }
                                        queue.setTimestamp(DateUtils.getCurrentMillis());
                                        queue.setTask_unq_id(id);

                                        dataManager.saveSyncQueue(queue);
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                }
                                getAttachedView().hideLoading4();
                            }catch (NullPointerException e){
                                e.printStackTrace();
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }

                    }
                });
                geoLocationTracker.onResume();
            }else {
                try {
                 boolean isAttendanceSaved=   dataManager.saveAttendanceRecord(userId, "0", currentState, id, date, position, lastUpdatedBy);
                    if(isAttendanceSaved){
                        try {
                            SyncQueueManager queue=new SyncQueueManager();
                            queue.setAction_unq_id(id);
                            if(lastUpdatedBy.equalsIgnoreCase(AppConstants.actionReturn)){
                                queue.setAction_name(AppConstants.actionReturnState);
                            }else {
                                queue.setAction_name(AppConstants.actionUpdateState);
                            }
                            queue.setTimestamp(DateUtils.getCurrentMillis());
                            queue.setTask_unq_id(id);

                            dataManager.saveSyncQueue(queue);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    getAttachedView().hideLoading4();
                }catch (NullPointerException e){
                    e.printStackTrace();
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        }else {

            try {
                boolean isAttendanceSaved =  dataManager.saveAttendanceRecord(userId, "0", currentState,id, date, position, lastUpdatedBy);
                if(isAttendanceSaved){
                    try {
                        SyncQueueManager queue=new SyncQueueManager();
                        queue.setAction_unq_id(id);
                        if(lastUpdatedBy.equalsIgnoreCase(AppConstants.actionReturn)){
                            queue.setAction_name(AppConstants.actionReturnState);
                        }else {
                            queue.setAction_name(AppConstants.actionUpdateState);
                        }
                        queue.setTimestamp(DateUtils.getCurrentMillis());
                        queue.setTask_unq_id(id);

                        dataManager.saveSyncQueue(queue);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                getAttachedView().hideLoading4();
            }catch (NullPointerException e){
                e.printStackTrace();
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }

    /**
     * The request body looks like {"user":12,"ids":[3,7]}. The workflow goes to the service as a
     * separate argument.
     */
    public void retrieveTasks(List<Integer> ids, Integer lastupdatedby,String lastupdatedbyRole, String workflow) {
        try {
            getAttachedView().showLoading();
            t.a.a.d("retrieveTaskData");
            JSONObject params= new JSONObject();
            params.put("user",lastupdatedby);
            JSONArray taskIds=new JSONArray();

            for(int j=0;j<ids.size();j++){
                taskIds.put(ids.get(j));
            }
            params.put("ids",taskIds);
            t.a.a.d(""+params);
            JsonObject jsonObject = JsonConverter.toGsonObject(params);
            // The earlier subscription is closed before the field is replaced, so callbacks from
            // an older request do not stay attached.
            Closeables.closeQuietly(apiSubscription);
            Map<String, String> headers = mApiHeaders.getTokenHeaders();
            apiSubscription = apiService.assignTaskUsers(headers, jsonObject, workflow)
                    .v(s.o.a.b())
                    .l(s.j.b.a.b())
                    .q(new s.c<JsonObject>() {

                        @Override
                        public void a() {
                            getAttachedView().hideLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            getAttachedView().hideLoading();
                            getAttachedView().handleRetrofitError(e);
                        }

                        @Override
                        public void s(JsonObject response) {
                            try {
                                JSONObject responseJsonObject = JsonConverter.toOrgJson(response);

                                // Success is read from the "status" field in the body, not from
                                // the HTTP code. A missing field reads as 0 and counts as failure.
                                int status = responseJsonObject.optInt("status");
                                if (status == HttpsURLConnection.HTTP_OK) {
                                    // Local entries are deleted only on success, using the same
                                    // ids list that was sent. The caller should not change that
                                    // list while the request is running.
                                    for (int j = 0; j < ids.size(); j++) {
                                        dataManager.deleteInteger(ids.get(j));
                                    }
                                    getAttachedView().clearList();
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Loading is hidden even when parsing the response fails.
                            getAttachedView().hideLoading();
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
            // A failure while building the request still hides the loading indicator that was
            // shown above.
            getAttachedView().hideLoading();
        }

    }



}
