/*
 * Works out which form-and-territory choices a beat plan item offers, sends the user to an
 * existing task form or to the forms task list, moves the item within today's queue, fetches
 * customer detail over the network and reports attendance and assignment state to the attached
 * view. Both collection methods run the same steps: look up form metadata, keep it only if some
 * workflow state allows manual tasks, turn each org entry into one JSON choice, then show a bottom
 * sheet when there is more than one choice or act on the single choice directly. That last step
 * always goes through findTaskMetaData, which decides between the existing-task dialog and
 * openFormsTaskList. The listener and dialog-callback classes in this package call back into the
 * presenter's package-private members for that step. Methods that call getAttachedView rely on a
 * view having been attached through onViewAttached.
 */
package competent.groove.feetport.ui.beatPlan.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.FormStateSettings;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.data.db.model.WorkFlow;
import competent.groove.feetport.data.db.model.customerDetail360.CustomerDetailResponse;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.ApiService2;
import competent.groove.feetport.network.utils.Closeables;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.beatPlan.model.BeatPlanItem;
import competent.groove.feetport.ui.beatPlan.view.BeatActionView;
import competent.groove.feetport.ui.dynamicform.TaskDynamicForm;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.ui.tasklist.FormsTaskList;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.bottomsheetDialog.DilaogWorkflowStates;
import competent.groove.feetport.utils.dialogs.CustomAlerts;
import competent.groove.feetport.utils.dialogs.callback.DialogInputCallback;

import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import timber.log.Timber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import rx.Observer;

public class BeatActionPresenter extends BasePresenter<BeatActionView> {

    DataManager dataManager;
    PrefsDataManager prefsDataManager;
    /**
     * Package-private: the listener classes read it to build their dialogs, and every screen this
     * presenter opens is started from it.
     */
    Activity activity;
    ApiService2 apiService;
    /**
     * Holds the request that assignToMe has in flight, so the next call can close it before
     * starting a new one.
     */
    Subscription subscription;

    @Inject
    ApiHeaders mApiHeaders;

    @Inject
    FormData formSettings;


    @Inject
    public BeatActionPresenter(DataManager dataManager , PrefsDataManager prefsDataManager, Activity activity, ApiService2 apiService) {
        this.dataManager = dataManager;
        this.prefsDataManager = prefsDataManager;
        this.activity = activity;
        this.apiService = apiService;
    }

    /**
     * True when at least one workflow state of the form's workflow allows manual tasks. It returns
     * false for an empty workflow list, and also when anything throws, for example a null
     * activityData from a failed lookup. Both collection methods and hasSchedulerActivities use it
     * as their gate.
     */
    private boolean hasAllowedWorkflowState(FormsMetaData activityData){
        try {
            // The workflow id is turned into a string by concatenation before the lookup, so a
            // null id is passed as the text "null" rather than as null.
            ArrayList<WorkFlow> workflow = dataManager.getWorkFlows(""+ activityData.getWorkflow());
            boolean isAllowed = false;
            for (int i = 0; i<workflow.size(); i++){
                // The loop keeps scanning after a match. The result only records whether any
                // auto_id passed isManualTaskAllowed.
                if (isManualTaskAllowed(activityData,workflow.get(i).getAuto_id())){
                    isAllowed = true;
                }
            }
            return isAllowed;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Finds a task already created for this beat task name and territory code. It returns null
     * both when there is none and when the lookup throws, so callers treat a failed lookup as "no
     * task" and go straight to the forms task list.
     */
    final TaskMetaData findTaskMetaData(String beatId , String territoryId){
        try {
            return dataManager.getBeatPlanTaskCreated(beatId,territoryId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reopens an existing task. It stores the task's unique id, territory and state through the
     * prefs setters setOrganization, setTimeZone and setRetryCount, then starts TaskDynamicForm. A
     * failure while storing skips the screen. A failure while starting is swallowed by the inner
     * catch.
     */
    final void openTaskForm(TaskMetaData taskMetaData , BeatPlanItem item){
        try {
            prefsDataManager.setOrganization(taskMetaData.getUnq_id());
            prefsDataManager.setTimeZone(taskMetaData.getTerritory());
            prefsDataManager.setRetryCount(taskMetaData.getState());
            try {
                Intent intent = new Intent(activity, TaskDynamicForm.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                Timber.d("Geofencing getIntent actionnn task");
                intent.putExtra(AppConstants.param1Key, "collection");
                // param2 joins the item's start and end times with a comma, so a start of "A" and
                // an end of "B" give "A,B". A null start time throws here and no form opens.
                intent.putExtra(AppConstants.param2Key, item.getStartTime().concat(",").concat(item.getEndTime()));
                activity.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts a new task from one JSON choice built by the collection methods. It copies the six
     * choice fields into prefs through the setters as named, sets the category to beatKey, then
     * opens FormsTaskList with the beat key, the item and the mode.
     */
    final void openFormsTaskList(JSONObject json , BeatPlanItem item , String mode){
        try {
            // getString throws JSONException for a missing key. Setters that already ran keep
            // their values, the outer catch swallows the error and no screen opens.
            prefsDataManager.setSessionId(json.getString("territory"));
            prefsDataManager.setDeviceToken(json.getString("canonical_name"));
            prefsDataManager.setLocale(json.getString("form_shortcode"));
            prefsDataManager.setLastSyncTime(json.getString("form_id"));
            prefsDataManager.setUserId(json.getString("activity"));
            prefsDataManager.setEmail(json.getString("territory_code"));
            prefsDataManager.setCategory(AppConstants.beatKey);
            try {
                Intent inside = new Intent(activity, FormsTaskList.class);
                inside.putExtra(AppConstants.paramKey, ""+AppConstants.beatKey);
                inside.putExtra(AppConstants.param1Key , item);
                inside.putExtra(AppConstants.param2Key , ""+mode);
                activity.startActivity(inside);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every queue change is stamped with the current GMT date. isToToday is true only when an item
     * is first added to the queue.
     */
    private void updateQueue(String unq_id , int queue, boolean isToToday){
        dataManager.updateStringIntDateBool(unq_id,queue,DateUtils.getCurrentGmtDate(),isToToday);
    }

    /**
     * Toggles an item in today's queue. A queue of 0 means not queued: the item is added one above
     * the first entry's queue. Any other value takes the item out through reorderQueue.
     */
    public void addToToday(String beatId , String unq_id){
        try {
            // An empty list makes get(0) below throw IndexOutOfBoundsException. The catch swallows
            // it, so nothing changes and no progress message is shown.
            ArrayList<TaskMetaData> activitiesList = dataManager.getSortedQueueResults(beatId);
            // The queue of the list's first element is used as the current count. For example, 3
            // there gives a newly added item the queue value 4.
            int queue_count = activitiesList.get(0).getQueue();
            for (int i = 0; i<activitiesList.size(); i++){
                // The ids are compared ignoring case.
                if (activitiesList.get(i).getUnq_id().equalsIgnoreCase(unq_id)){
                    int queue = activitiesList.get(i).getQueue();
                    Timber.d("addToToday queue  "+queue);
                    if (queue == 0){
                        int queue_value = queue_count+1;
                        Timber.d("queue_value  "+queue_value+ " queue_count  "+queue_count);
                        updateQueue(unq_id,queue_value,true);
                        getAttachedView().showProgress(R.string.action_remove_queue);
                    }else {
                        // reorderQueue always returns true, so this message is shown every time an
                        // item is removed.
                        if (reorderQueue(activitiesList, i)) {
                            getAttachedView().showProgress(R.string.action_add_queue);
                        }
                    }
                    // Only the first element with a matching id is handled.
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void onViewAttached(BeatActionView view) {
        super.attachView(view);
    }

    /**
     * Walks elements 0 through index. The target's queue becomes 0 and every element before it
     * moves down by one. Elements after index are left as they are. For example, queues [3,2,1]
     * with index 1 become [2,0,1]. Each write passes isToToday false.
     */
    public boolean reorderQueue(ArrayList<TaskMetaData> task_list, int index){
        for (int i =0; i<=index;i++){
            int queue = task_list.get(i).getQueue();
            if (i == index){
                queue = 0;
            }else {
                queue= queue-1;
            }
            updateQueue(task_list.get(i).getUnq_id(),queue,false);
        }
        return true;
    }

    /**
     * Builds the choices for the item's own form, identified by getOutletName, and then opens
     * either a selection sheet or the single choice.
     */
    public void getCollectionTerritories(String job_code, BeatPlanItem item, String mode) {
        try {
            Timber.d("getCollectionTerritories getActivity  "+item.getOutletName());
            // The first lookup is by name. If it finds nothing, the same value is tried as an id.
            FormsMetaData activityData = dataManager.findFormsMetaData(item.getOutletName());
            if (activityData == null){
                activityData = dataManager.findFormsMetaDataById(item.getOutletName());
            }
            Timber.d("getCollectionTerritories collection activityData "+activityData);
            JSONArray activities = new JSONArray();
            // Without an allowed workflow state the list stays empty but the selection below still runs
            if (hasAllowedWorkflowState(activityData)){
                try {
                    // The mode is compared ignoring case. In "schedule" mode a choice is added
                    // only when the form is a scheduler. Any other mode adds one choice per org
                    // entry, with no scheduler check.
                    if (mode.equalsIgnoreCase("schedule")){
                        Timber.d("getCollectionTerritories is_scheduler  "+isScheduler(activityData));
                        if (isScheduler(activityData)){
                            for (int j = 0; j<activityData.getOrg().size(); j++) {
                                try {
                                    JSONObject jsonObject = new JSONObject();
                                    jsonObject.put("territory", activityData.getOrg().get(j).getName());
                                    jsonObject.put("activity", activityData.getForm_name());
                                    jsonObject.put("canonical_name", activityData.getCanonical_name());
                                    jsonObject.put("form_shortcode", activityData.getForm_shortcode());
                                    jsonObject.put("form_id", activityData.getForm_id());
                                    jsonObject.put("territory_code", activityData.getOrg().get(j).getCode());
                                    activities.put(jsonObject);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }else {
                        for (int j = 0; j<activityData.getOrg().size(); j++) {
                            try {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("territory", activityData.getOrg().get(j).getName());
                                jsonObject.put("activity", activityData.getForm_name());
                                jsonObject.put("canonical_name", activityData.getCanonical_name());
                                jsonObject.put("form_shortcode", activityData.getForm_shortcode());
                                jsonObject.put("form_id", activityData.getForm_id());
                                jsonObject.put("territory_code", activityData.getOrg().get(j).getCode());
                                activities.put(jsonObject);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            Timber.d("activities  "+activities);
            // With two or more choices, WorkflowStateListener handles the user's pick from the
            // sheet.
            if (activities.length() > 1) {
                final DilaogWorkflowStates states = new DilaogWorkflowStates();
                states.displayTerritories(activities, activity, new WorkflowStateListener(this, states, activities, item, mode));
            }else {
                try {
                    // One or zero choices. With zero choices, getJSONObject(0) throws
                    // JSONException, which is caught below, so nothing is shown. With one choice,
                    // an existing task for that territory code triggers the reopen-or-create
                    // dialog.
                    TaskMetaData task = findTaskMetaData(item.getTaskName() , activities.getJSONObject(0).getString("territory_code"));
                    if (task != null){
                        CustomAlerts.showCreateOrYesDialog(activity,""
                                ,""+activity.getResources().getString(R.string.beat_task_already_created)
                                ,""+activity.getResources().getString(R.string.dialog_button_yes)
                                ,""+activity.getResources().getString(R.string.dialog_text_create_new)
                                , new DialogInputCallback() {
                                    @Override
                                    public void onInput(String selection, String remarks, Dialog dialog) {
                                        try {
                                            // "yes" in any letter case reopens the found task. Any
                                            // other selection starts a new task from the single
                                            // choice.
                                            if (selection.equalsIgnoreCase("yes")){
                                                openTaskForm(task, item);
                                            }else {
                                                try {
                                                    JSONObject jsonObject = activities.getJSONObject(0);
                                                    openFormsTaskList(jsonObject, item, mode);
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                    }else {
                        try {
                            JSONObject jsonObject = activities.getJSONObject(0);
                            openFormsTaskList(jsonObject, item, mode);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like getCollectionTerritories, but gathers choices from every assigned route of the
     * item, so one sheet can mix territories from several forms. The pick from that sheet is
     * handled by CollectionActivityListener.
     */
    public void getCustomerCollectionActivitiesList(String job_code, BeatPlanItem item, String mode) {
        try {
            Timber.d("getCustomerCollectionActivitiesList getActivity  "+item.getOutletName());
            Timber.d("getCustomerCollectionActivitiesList getAssigned_activities  "+item.getRoutes());
            JSONArray activities = new JSONArray();
            // Without routes the method returns before any dialog or screen is opened.
            if (item.getRoutes() == null){
                return;
            }

            for (int i = 0; i<item.getRoutes().size(); i++){
                // Each route is looked up by name first and then by id, as in
                // getCollectionTerritories.
                FormsMetaData activityData = dataManager.findFormsMetaData(item.getRoutes().get(i));
                if (activityData == null){
                    activityData = dataManager.findFormsMetaDataById(item.getRoutes().get(i));
                }
                Timber.d("getCustomerCollectionActivitiesList collection activityData "+activityData);
                // A route whose form has no workflow state allowing manual tasks adds no choices.
                // The remaining routes are still processed.
                if (!hasAllowedWorkflowState(activityData)){
                    continue;
                }
                try {
                    if (mode.equalsIgnoreCase("schedule")){
                        Timber.d("getCustomerCollectionActivitiesList is_scheduler  "+isScheduler(activityData));
                        if (isScheduler(activityData)){
                            for (int j = 0; j<activityData.getOrg().size(); j++) {
                                try {
                                    JSONObject jsonObject = new JSONObject();
                                    jsonObject.put("territory", activityData.getOrg().get(j).getName());
                                    jsonObject.put("activity", activityData.getForm_name());
                                    jsonObject.put("canonical_name", activityData.getCanonical_name());
                                    jsonObject.put("form_shortcode", activityData.getForm_shortcode());
                                    jsonObject.put("form_id", activityData.getForm_id());
                                    jsonObject.put("territory_code", activityData.getOrg().get(j).getCode());
                                    activities.put(jsonObject);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }else {
                        for (int j = 0; j<activityData.getOrg().size(); j++) {
                            try {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("territory", activityData.getOrg().get(j).getName());
                                jsonObject.put("activity", activityData.getForm_name());
                                jsonObject.put("canonical_name", activityData.getCanonical_name());
                                jsonObject.put("form_shortcode", activityData.getForm_shortcode());
                                jsonObject.put("form_id", activityData.getForm_id());
                                jsonObject.put("territory_code", activityData.getOrg().get(j).getCode());
                                activities.put(jsonObject);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            Timber.d("activities  "+activities);
            // This check runs on the combined count of all routes. For example, two routes with
            // one territory each still bring up the sheet.
            if (activities.length() > 1) {
                final DilaogWorkflowStates states = new DilaogWorkflowStates();
                states.displayTerritories(activities, activity, new CollectionActivityListener(this, states, activities, item, mode));
            }else {
                try {
                    // An empty list makes getJSONObject(0) throw, and the catch swallows it. This
                    // happens when there are no routes that pass, or when nothing passes the
                    // scheduler check.
                    TaskMetaData task = findTaskMetaData(item.getTaskName() , activities.getJSONObject(0).getString("territory_code"));
                    if (task != null){
                        CustomAlerts.showCreateOrYesDialog(activity,""
                                ,""+activity.getResources().getString(R.string.beat_task_already_created)
                                ,""+activity.getResources().getString(R.string.dialog_button_yes)
                                ,""+activity.getResources().getString(R.string.dialog_text_create_new)
                                , new DialogInputCallback() {
                                    @Override
                                    public void onInput(String selection, String remarks, Dialog dialog) {
                                        try {
                                            if (selection.equalsIgnoreCase("yes")){
                                                openTaskForm(task, item);
                                            }else {
                                                try {
                                                    JSONObject jsonObject = activities.getJSONObject(0);
                                                    openFormsTaskList(jsonObject, item, mode);
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                    }else {
                        try {
                            JSONObject jsonObject = activities.getJSONObject(0);
                            openFormsTaskList(jsonObject, item, mode);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the customer detail for a job code and type, and shows it on the view.
     */
    public void assignToMe(String job_code , String type) {
        try {
            getAttachedView().showLoading();
            Timber.d("assignToMe");
            // Closes the previous request first, so an earlier, slower response cannot reach the
            // view after a newer one.
            Closeables.closeQuietly(subscription);
            Map<String,String> headers = mApiHeaders.getUserHeaders();
            // The request runs on the io scheduler. Its results arrive on the main thread, where
            // the view can be touched.
            subscription = apiService.getBeatPlanItemData(headers ,job_code , type)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<CustomerDetailResponse>() {
                        @Override
                        public void onNext(CustomerDetailResponse response) {
                            getAttachedView().hideLoading();
                            try {
                                // Only status 200 shows the detail. Any other status just hides
                                // the loading indicator.
                                if (response.getStatusCode() == 200){
                                    getAttachedView().showCustomerDetail(response.getData());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Timber.e(e.getMessage());
                            getAttachedView().handleRetrofitError(e);
                            getAttachedView().hideLoading();
                        }

                        @Override
                        public void onCompleted() {

                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the item as restricted unless it belongs to the logged-in user. A null beat user id is
     * always restricted. The ids are compared ignoring case, so "AB" and "ab" count as the same
     * user.
     */
    public void updateAssignedViewState(String beat_user_id){
        try {
            String user_id = dataManager.getLoginUserId();
            Timber.d("user_id "+user_id+" beat_user_id "+ beat_user_id);
            if (beat_user_id != null){
                if (beat_user_id.equalsIgnoreCase(user_id)){
                    getAttachedView().showRestricted(false);
                }else {
                    getAttachedView().showRestricted(true);
                }
            }else {
                getAttachedView().showRestricted(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True when at least one geo attendance record exists under the key for the start of today in
     * GMT. If the lookup throws, the result stays false.
     */
    public boolean isStrictGeoAttendance(){
        boolean isAttendance = false;
        try {
            String date = DateUtils.getStartOfTodayGmt();

            RealmResults attendanceList = dataManager.getGeoAttendanceByKeyAlt(date);
            Timber.d("is_strict_geo_attendance attendanceList "+attendanceList+" current_date "+date);
            if (attendanceList.size() == 0){
                isAttendance = false;
            }else {
                isAttendance = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isAttendance;
    }

    /**
     * Tells whether the item's form is a scheduler with at least one org entry. It returns false
     * if the form's workflow allows no manual task, or if anything throws.
     */
    public boolean hasSchedulerActivities(BeatPlanItem item){
        try {
            // Unlike the collection methods, this lookup has no fallback by id. A form found only
            // by id fails the workflow check and gives false.
            FormsMetaData activityData = dataManager.findFormsMetaData(item.getOutletName());
            JSONArray activities = new JSONArray();

            if (!hasAllowedWorkflowState(activityData)){
                return false;
            }

            try {
                Timber.d("action is_scheduler  "+isScheduler(activityData));
                if (isScheduler(activityData)){
                    for (int j = 0; j<activityData.getOrg().size(); j++) {
                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("territory", activityData.getOrg().get(j).getName());
                            jsonObject.put("activity", activityData.getForm_name());
                            jsonObject.put("canonical_name", activityData.getCanonical_name());
                            jsonObject.put("form_shortcode", activityData.getForm_shortcode());
                            jsonObject.put("form_id", activityData.getForm_id());
                            jsonObject.put("territory_code", activityData.getOrg().get(j).getCode());
                            activities.put(jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    Timber.d("action is_scheduler activities  "+activities.length());
                    // The JSON choices are built here only to be counted. An empty org list gives
                    // false.
                    if (activities.length() > 0){
                        return true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Looks up whether a workflow state allows manual tasks. Only the first form_settings entry is
     * read. The first state whose name matches, ignoring case, decides the result from its
     * is_allow_manual_task flag.
     */
    public boolean isManualTaskAllowed(FormsMetaData data, String state){
        try {
            RealmList<FormStateSettings> formSettingsState = data.getForm_settings().get(0).getState();
            for (int i = 0; i<formSettingsState.size(); i++){
                if (formSettingsState.get(i).getState().equalsIgnoreCase(state)){
                    // Only the text "true", in any letter case, allows the task. Any other value,
                    // such as "1", does not.
                    if (formSettingsState.get(i).getIs_allow_manual_task().equalsIgnoreCase("true")){
                        return true;
                    }else {
                        return false;
                    }
                }
            }
        } catch (Exception e) {
            // Any exception answers true. This covers a null form, empty form_settings, or a null
            // state name or flag, and through hasAllowedWorkflowState it lets such a form pass the
            // workflow check.
            e.printStackTrace();
            return true;
        }
        // No state matched, or the state list was empty.
        return false;
    }

    /**
     * Returns false when the GPS check throws.
     */
    public boolean isLocationEnabled(){
        try {
            return dataManager.isGpsEnabled();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * True only when the first form_settings entry's general is_scheduler flag is "true", in any
     * letter case. A null flag or any exception gives false.
     */
    public boolean isScheduler(FormsMetaData activityData) {
        try {
            if (activityData.getForm_settings().get(0).getGeneral().getIs_scheduler() == null){
                return false;
            }
            if (activityData.getForm_settings().get(0).getGeneral().getIs_scheduler().equalsIgnoreCase("true")){
                return true;
            }else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns one of three status strings, or an empty string if anything throws. Attendance must
     * be allowed (the company flag is "1") and strict geo attendance must be "true" before today's
     * records matter. For example, allowed "1", strict "true" and no records give
     * "attendance_required".
     */
    public String getAttendanceStatus(){
        try {
            boolean isStrictGeoAttendance = isStrictGeoAttendance();
            // The company flag is compared with "1", while the strict setting below is compared
            // with "true".
            boolean isAttendance = dataManager.getCompany().getAttendance_allowed().equalsIgnoreCase("1");
            if (isAttendance){
                String strict = dataManager.getStrictGeoAttendance();
                Timber.d("is_strict_geo_attendance is_geo_attendance "+strict);
                if (strict.equalsIgnoreCase("true")){
                    if (isStrictGeoAttendance){
                        return "attendance_marked";
                    }else {
                        return "attendance_required";
                    }
                }else {
                    return "attendance_not_required";
                }
            }else {
                return "attendance_not_required";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
