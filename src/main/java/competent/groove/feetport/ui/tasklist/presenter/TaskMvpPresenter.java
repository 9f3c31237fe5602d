/*
 * Builds the task-list screen from tasks stored on the device and from server pages, and carries
 * out the task actions offered on that screen. Loaders fill taskList from DataManager queries,
 * many of them chosen by stored preference flags. prepareModelData2, or the two prepareModelData
 * overloads for server pages, then turns each task into a TaskListAdapterModel row (movement
 * labels, date header, priority columns, task id, retrieval flag, contact columns) and hands both
 * parallel lists to the view. Creation methods save new manual or follow-up tasks as JSON through
 * DataManager; createManualTask and createManualTaskJson also queue SyncQueueManager records,
 * waiting for a location reading when tracking is on. Shared fields link the steps: territory and
 * sortField steer later queries and date choice, priorityIds sets row priorities, and jsonArray
 * must hold the fetched page before its records become rows.
 */
package competent.groove.feetport.ui.tasklist.presenter;

import android.content.Context;
import android.os.CountDownTimer;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.FormsFieldsPriority;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.RealmString;
import competent.groove.feetport.data.db.model.SwapFollowUpFields;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.data.db.model.TaskMovementDetails;
import competent.groove.feetport.data.db.model.WorkFLowActions;
import competent.groove.feetport.data.db.model.WorkFlow;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.ApiService2;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.ui.dynamicform.presenter.RolesPermissions;
import competent.groove.feetport.ui.dynamicform.presenter.TaskData;
import competent.groove.feetport.ui.tasklist.model.TaskListAdapterModel;
import competent.groove.feetport.ui.tasklist.view.TaskListMvpView;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.FormMediaCounts;

import io.realm.RealmList;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.json.JSONArray;

import rx.Subscription;
import competent.groove.feetport.data.db.model.FormsStructureData;
import competent.groove.feetport.ui.beatPlan.model.BeatPlanItem;
import competent.groove.feetport.utils.FormConstants;
import org.json.JSONObject;
import timber.log.Timber;
import android.content.Intent;
import androidx.core.content.ContextCompat;
import competent.groove.feetport.data.db.model.FormStateSettings;
import competent.groove.feetport.data.db.model.SelectedProductCollectionData;
import competent.groove.feetport.data.db.model.SelectedProductCollectionValuesData;
import competent.groove.feetport.data.db.model.SyncQueueManager;
import competent.groove.feetport.fcm.service.NotificationActions;
import org.json.JSONException;
import competent.groove.feetport.utils.StringUtils;
import com.google.gson.JsonObject;
import competent.groove.feetport.network.utils.Closeables;
import competent.groove.feetport.utils.JsonConverter;
import java.util.List;
import java.util.Map;
import competent.groove.feetport.data.db.model.WfPermission;
import competent.groove.feetport.data.db.model.WorkflowCanMoveTo;
import competent.groove.feetport.geo.GeoDistance;
import competent.groove.feetport.callback.LocationCallback;
import competent.groove.feetport.location.fetch.GeoLocationTracker;
import competent.groove.feetport.smartlocation.model.LocationTrackingRequest;
import competent.groove.feetport.utils.Sha256Utils;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import retrofit2.Response;
import competent.groove.feetport.data.db.model.CollectionSearchedData;
import competent.groove.feetport.utils.LocationUtils2;
import io.realm.RealmResults;
import competent.groove.feetport.data.db.model.CheckVersionData;
import competent.groove.feetport.data.db.model.FormSettings;
import competent.groove.feetport.utils.DeviceUtils;
import javax.net.ssl.HttpsURLConnection;
import android.text.TextUtils;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import rx.Observer;

/**
 * Presenter bound to a TaskListMvpView through BasePresenter. onAttach hands the view over, and
 * the methods that report through getAttachedView or getMvpView expect a view to be attached. The
 * Rx calls below observe on the Android main thread, so their callbacks reach the view and the
 * local store on that thread.
 */
public class TaskMvpPresenter extends BasePresenter<TaskListMvpView> {
    /**
     * Local store behind every query, save and sync-queue write in this presenter; the constructor
     * sets it once.
     */
    private DataManager dataManager;
    /**
     * Used here only to load the form metadata whose general settings decide showTaskId in the
     * loaders.
     */
    @Inject FormData formSettings;
    /**
     * Supplies the token headers for most calls, and in retrieveTask the headers built from a
     * request hash.
     */
    @Inject ApiHeaders mApiHeaders;
    /**
     * Preferences read throughout: the email and territory values that feed territory, the flags
     * that choose between paired DataManager queries, and the keys that some methods read as form
     * names.
     */
    @Inject PrefsDataManager mPrefsDataManager;
    /**
     * Role checks that gate the can... methods, combined there with the workflow checks in
     * DataManager.
     */
    @Inject RolesPermissions rolesPermissions;
    @Inject TaskData taskSettings;
    /**
     * API client for the paged fetch and for the move, retrieve, assign and delete calls.
     */
    private ApiService2 apiService;
    /**
     * Handle of the newest network call. Each call method passes the previous handle to
     * Closeables.closeQuietly before assigning a new one, so this field names only the latest
     * request.
     */
    private Subscription apiSubscription;
    /**
     * Used for string resources, the location trackers, the notification service and the version
     * lookup.
     */
    Context context;
    /**
     * Set by startCountdown and handed to the view on every tick and again on finish.
     */
    CountDownTimer countDownTimer;
    TaskMetaData selectedTask;
    String filterValue = "";

    @Inject
    public TaskMvpPresenter(Context context, DataManager dataManager, ApiService2 apiService) {
        this.dataManager = dataManager;
        this.apiService = apiService;
        this.context = context;

    }


    /**
     * Rows currently shown. Most loaders replace it with the list a DataManager query returns.
     * showMergedTasks and showTaskList clear and refill the existing list instead, so it must
     * exist before showMergedTasks runs; the loaders that call showMergedTasks assign a new list
     * first.
     */
    ArrayList<TaskMetaData> taskList;
    /**
     * One model per row, in the same order as taskList, so index i of both lists describes the
     * same task when the view receives them.
     */
    ArrayList<TaskListAdapterModel> taskAdapterModels;
    /**
     * Chooses the date shown for stage-1 tasks. "schedule_time", set by loadScheduledTasks, uses
     * the scheduled date; any other value uses the assign date. Until a loader sets it, it is
     * null. The comparison then throws inside the date step, and that step's catch falls back to
     * the assign date.
     */
    String sortField;
    /**
     * Controls whether rows show a task id and the mobile flag.
     * Only ever set to true here and never reset. Once a form enables it, it stays on for the life
     * of this presenter.
     */
    boolean showTaskId;
    /**
     * Builds one model for each task in taskList and appends it to taskAdapterModels, without
     * creating that list or showing anything. showTaskList, its only caller, allocates the list
     * first and then adds the page rows through prepareModelData(list), which does the showing.
     * Each step sits in its own try, so a failure in one step leaves only that part of the row
     * unset and the row is still added.
     */
    private void prepareModelData(){
        // These are declared outside the loop and reset for each task, so if a lookup throws for
        // a task, they stay null for it.
        RealmList<FormsFieldsPriority> report_cols = null;
        WorkFlow workFlow = null;
        FormsMetaData formdata = null;
        for(int i=0;i<taskList.size();i++){
            report_cols = null;
            workFlow = null;
            formdata = null;

            // One try covers all three lookups. If the first throws, the later ones are skipped
            // and stay null, and each step below then falls back as its own guard allows. The
            // state is turned into text because workflows are looked up by that string key.
            try {
                 report_cols = dataManager.getFormsFieldsPriority(taskList.get(i).getForm_id());
                 formdata = dataManager.getFormsMetaDataByName(taskList.get(i).getForm_id());
                 workFlow  = dataManager.getWorkFlow("" + taskList.get(i).getState());
            }catch (Exception e){e.printStackTrace();}
            TaskListAdapterModel taskListAdapterModel = new TaskListAdapterModel();
            try {
                Timber.i("getworkflowdata  "+workFlow);
                RealmList<TaskMovementDetails> getTaskMovement;
                // Without a workflow the row keeps the model's default labels and flags. With one,
                // each movement whose action is finish, hold or return sets that button's label
                // and availability, and any other action is skipped. If an action repeats, the
                // later entry wins. Availability is true only for the text "true" in any letter
                // case. A null action or avail throws and ends this whole step, so the state label
                // and delete flag below are not set for that row.
                if(workFlow!=null){
                    getTaskMovement = workFlow.getTask_movement_to();
                    for(int j=0;j<getTaskMovement.size();j++) {
                        if (getTaskMovement.get(j).getAction().equalsIgnoreCase(AppConstants.actionFinish)) {
                            taskListAdapterModel.setFinishLabel(getTaskMovement.get(j).getLabel());
                            if (getTaskMovement.get(j).getAvail().equalsIgnoreCase("true")) {
                                taskListAdapterModel.setFinishAvail(true);
                            } else {
                                taskListAdapterModel.setFinishAvail(false);
                            }
                        } else if (getTaskMovement.get(j).getAction().equalsIgnoreCase(AppConstants.actionHold)) {
                            taskListAdapterModel.setHoldLabel(getTaskMovement.get(j).getLabel());
                            if (getTaskMovement.get(j).getAvail().equalsIgnoreCase("true")) {
                                taskListAdapterModel.setHoldAvail(true);
                            } else {
                                taskListAdapterModel.setHoldAvail(false);
                            }
                        } else if (getTaskMovement.get(j).getAction().equalsIgnoreCase(AppConstants.actionReturn)) {
                            taskListAdapterModel.setReturnLabel(getTaskMovement.get(j).getLabel());
                            if (getTaskMovement.get(j).getAvail().equalsIgnoreCase("true")) {
                                taskListAdapterModel.setReturnAvail(true);
                            } else {
                                taskListAdapterModel.setReturnAvail(false);
                            }
                        }

                    }
                    taskListAdapterModel.setStateLabel(workFlow.getLabel());

                    //Delete button permission
                    RealmList<WorkFLowActions> WorkFLowActions;
                    // The delete icon needs three things: the workflow lists a "delete-task"
                    // action, and the form's state settings for this workflow's auto_id allow both
                    // manual tasks and deletion. With formdata null, both checks catch their
                    // exception and return false, so no icon is shown. The loop stops at the first
                    // action that passes.
                    if (workFlow.getAction() != null) {
                        WorkFLowActions = workFlow.getAction();
                        for (int j = 0; j < WorkFLowActions.size(); j++) {
                            if (WorkFLowActions.get(j).getAction().equalsIgnoreCase("delete-task") && isManualEntryAllowed(formdata, workFlow.getAuto_id()) && isDeleteAllowed(formdata, workFlow.getAuto_id())) {
                                taskListAdapterModel.setDelete(true);
                                break;
                            }
                        }
                    }
                }
            }catch (Exception e){e.printStackTrace();}
            try {
                taskList.get(i).getAssign_date();
                Date date;
                // Picks the date that drives the header and time. Stage 5 with completed_stages 0
                // uses the mark-complete time, and stage 5 with any other count uses the finish
                // time. Stage 1 uses the scheduled date when sortField is "schedule_time". Every
                // other case uses the assign date. Any exception here, such as a null sortField,
                // drops to the assign date.
                try {

                    // mark_completed
                    if(taskList.get(i).getStage()==5 && taskList.get(i).getCompleted_stages()==0) {
                        date = taskList.get(i).getMark_complete_time();
                    } else if(taskList.get(i).getStage()==5 && taskList.get(i).getCompleted_stages()!=0){
                        date = taskList.get(i).getFinish_time();
                    }
                    else if (taskList.get(i).getStage() == 1) {
                        if (sortField.equalsIgnoreCase("schedule_time")) {
                            date = taskList.get(i).getF_scheduled_date();
                        } else
                            date = taskList.get(i).getAssign_date();
                    } else {
                        date = taskList.get(i).getAssign_date();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    date = taskList.get(i).getAssign_date();
                }
                // Labels are compared trimmed and ignoring case. A date equal to today's label
                // gets the today header, yesterday's label gets the yesterday header, and the
                // label from getDatePlusDays(1) gets the tomorrow header. Any other date keeps its
                // own formatted label.
                String date1 = DateUtils.formatDateLabel(date);
                String current_date = DateUtils.getTodayLabel();
                String yester_date = DateUtils.getYesterdayLabel();
                String today_date = DateUtils.getDatePlusDays(1);
                Timber.d("prepareModelData  date " + date1 + "  current_date  " + current_date);
                if (date1.trim().equalsIgnoreCase(current_date.trim())) {
                    taskListAdapterModel.setDate("" + context.getResources().getString(R.string.sticky_header_for_today_task));
                } else if (date1.trim().equalsIgnoreCase(yester_date.trim())) {
                    taskListAdapterModel.setDate("" + context.getResources().getString(R.string.sticky_header_for_yesterday_task));
                } else if (date1.trim().equalsIgnoreCase(today_date.trim())) {
                    taskListAdapterModel.setDate("" + context.getResources().getString(R.string.sticky_header_for_tomorrow_task));
                } else {
                    taskListAdapterModel.setDate(date1);
                }
                // The time uses the same chosen date as the header, so a stage-5 task shows its
                // mark-complete or finish time rather than its assign time.
                taskListAdapterModel.setTime(DateUtils.formatTime12h(date));

            }catch (Exception e){e.printStackTrace();}

            try {
                String col_result = "";
                // report_cols lists the form's priority columns in order. Each value is read by
                // getStringByPair with the column and the task's unq_id, and a null result becomes
                // "". If report_cols is null after a failed lookup, the size check throws and this
                // whole step is skipped, including the default label below.
                if(report_cols.size()!=0){

                    col_result = dataManager.getStringByPair(report_cols.get(0).getCol(), taskList.get(i).getUnq_id());

                    if (col_result==null)
                        taskListAdapterModel.setPriority1Col("");
                    else
                        taskListAdapterModel.setPriority1Col(col_result);
                }
                if(report_cols.size()>1) {
                    col_result =  dataManager.getStringByPair(report_cols.get(1).getCol(),taskList.get(i).getUnq_id());
                    if (col_result==null)
                        taskListAdapterModel.setPriorityCol2("");
                    else
                        taskListAdapterModel.setPriorityCol2(col_result);
                }
                if(report_cols.size()>2) {
                    // Columns from the third one on are joined into one line. Each non-empty value
                    // is followed by the separator, and the text from the last plain " • " onward
                    // is then cut off. For example, with a plain " • " separator, values A and B
                    // give "A • B • " and then "A • B". If no plain " • " is found, lastIndexOf
                    // gives -1, substring throws, and the catch keeps the text as it was.
                    String separator = FormMediaCounts.enlargeText(" \u2022 ");
                    String fieldName="";
                    for(int j=2;j<report_cols.size();j++) {
                        String col = report_cols.get(j).getCol();
                        col_result = dataManager.getStringByPair(col, taskList.get(i).getUnq_id());
                        if(col_result!=null && !col_result.isEmpty())
                        {
                            fieldName = fieldName.concat(col_result);
                            fieldName = fieldName.concat(separator); }

                    }
                    if(fieldName!=null && !fieldName.isEmpty()) {
                        try {
                            fieldName = fieldName.substring(0, fieldName.lastIndexOf(" \u2022 "));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    taskListAdapterModel.setPriorityCol3(fieldName);
                }
                Timber.d("Priortiy list col1 " + taskListAdapterModel.getPriority1Col());
                Timber.d("Priortiy list col2 " + taskListAdapterModel.getPriorityCol2());
                Timber.d("Priortiy list col3  " + taskListAdapterModel.getPriorityCol3());
                Timber.d("taskiddd id 111 " +taskList.get(i).getId());
                // When all three columns are empty, the first column gets the default label
                // followed by the task id, for example the label and then 42 for task 42.
                if(taskListAdapterModel.getPriority1Col().length()==0 && taskListAdapterModel.getPriorityCol2().length()==0 && taskListAdapterModel.getPriorityCol3().length()==0){
                    taskListAdapterModel.setPriority1Col(context.getResources().getString(R.string.default_label)+taskList.get(i).getId());
                }

            }catch (Exception e){e.printStackTrace();}
            try{
                    Timber.d("taskiddd is_show_task_id  "+showTaskId);
                    // A task with a non-zero id shows the form short code, an underscore and the
                    // id; short code ABC and id 42 give "ABC_42". Tasks saved here with id 0 show
                    // "0". For a non-zero id, a null formdata throws before the id is set and
                    // skips the rest of this step, including the mobile flag.
                    if (showTaskId) {
                        Timber.d("taskiddd id  "+taskList.get(i).getId());
                        if(taskList.get(i).getId()!=0) {

                            taskListAdapterModel.setTaskId((formdata.getForm_shortcode()).concat("_").concat("" + taskList.get(i).getId()));
                        }
                        else
                            taskListAdapterModel.setTaskId("0");
                        try {
                            // An is_manual of "1", the value saveManualTask and duplicateTask
                            // write, marks the row as entered on the mobile. A null is_manual is
                            // caught here and leaves the flag unset.
                            if(taskList.get(i).getIs_manual().equalsIgnoreCase("1")){
                                taskListAdapterModel.setMobile(true);
                            }else
                                taskListAdapterModel.setMobile(false);

                        }catch (Exception e){e.printStackTrace();}
                    } else {
                        taskListAdapterModel.setTaskId("");
                    }

            }catch (Exception e){e.printStackTrace();}
            try {
                // priorityIds holds unq_ids in priority order, so a task's position plus one is
                // its priority number: the id at index 0 shows 1, the id at index 2 shows 3. A
                // task missing from the list keeps the model's default priority. If an id appears
                // twice, indexOf uses its first position.
                if(priorityIds.contains(taskList.get(i).getUnq_id()) ){
                    int index = priorityIds.indexOf(taskList.get(i).getUnq_id());
                    Timber.d("taskPriority index "+index);
                    taskListAdapterModel.setTaskPriority(index+1);
                }
            }catch (Exception e){e.printStackTrace();}

            try{
                // The retrieve option shows when the task's state allows retrieval and the task
                // was marked complete no longer ago than that state's timeout in minutes. A
                // 15-minute timeout is 900000 ms: a task completed 10 minutes ago (600000 ms)
                // shows the option, and one completed 20 minutes ago (1200000 ms) does not. A null
                // mark-complete time leaves the flag at the model default. A timeout of 0 passes
                // only when the difference is zero or negative.
                if(isRetrieveAllowed(taskList.get(i).getState()))
                {
                    long difference;
                    Date currentdate = new Date();
                    Date completedDate = taskList.get(i).getMark_complete_time();
                    Timber.d("difference  date "+currentdate);
                    Timber.d("difference  completed_time "+completedDate);

                    if(completedDate!=null) {
                        difference = currentdate.getTime() - completedDate.getTime();
                        Timber.d("difference  " + difference);
                        int task_retrieval_count = getTaskRetrieveTimeout(taskList.get(i).getState());
                        Timber.d("difference  task_retrieval_count " + task_retrieval_count);
                        long retrieval_time_ms = TimeUnit.MINUTES.toMillis(task_retrieval_count);
                        Timber.d("difference  retrieval_time_ms " + retrieval_time_ms);
                        if (difference <=retrieval_time_ms) {
                            taskListAdapterModel.setTaskRetrieval(true);
                            Timber.d("difference  if visible ");
                        } else{

                            taskListAdapterModel.setTaskRetrieval(false);
                            Timber.d("difference  else not visible ");
                    }
                }
                }
                else
                    taskListAdapterModel.setTaskRetrieval(false);

            }catch (Exception e){e.printStackTrace();}

            try {
                // Missing form metadata throws here and leaves the phone, address and email
                // columns unset; the row is still added.
                RealmList<RealmString> address_fields_col = formdata.getAddress_fields();
                RealmList<RealmString> phone_fields_col = formdata.getPhone_fields();
                RealmList<RealmString> email_fields_col = formdata.getEmail_fields();
                String phone_value = "";
                String address_value = "";
                String email_value = "";
                HashMap<String,String> taskMap = null;

                // toTaskMap turns the task's key/value data into a map keyed by column. Phone
                // values are joined with nothing between them, while each address or email value
                // gets a leading space. So two address columns holding "Road 5" and "North" give "
                // Road 5 North". Columns missing from the task's data are skipped.
                taskMap = toTaskMap(taskList.get(i).getData());
                    if(phone_fields_col.size()>0){
                        for (int j = 0; j <phone_fields_col.size(); j++) {
                            String phone_col = "" + phone_fields_col.get(j).getValue();
                            Timber.d("phone_col  " + phone_col);
                            String value = taskMap.get(phone_col);
                            Timber.d("phone_col  value " + value);
                            if (value != null) {
                                phone_value = phone_value.concat("");
                                phone_value = phone_value.concat(value);
                            }
                            Timber.d("phone_col  phone_value " + phone_value);
                        }
                        taskListAdapterModel.setPhoneCol(phone_value);
                    }
                    // This sets the value even when the form has no phone columns, so the row then
                    // gets "" and not a leftover value. The address and email setters below follow
                    // the same pattern.
                    taskListAdapterModel.setPhoneCol(phone_value);
                    if(address_fields_col.size()>0){
                        for (int j = 0; j <address_fields_col.size(); j++) {
                            String address_col = "" + address_fields_col.get(j).getValue();

                            Timber.d("phone_col address_col " + address_col);
                            String value = taskMap.get(address_col);
                            Timber.d("phone_col address_col value  " + value);
                            if (value != null) {
                                address_value = address_value.concat(" ");
                                address_value = address_value.concat(value);
                            }
                            Timber.d("phone_col  address_col address_value  " + address_value);
                        }
                        taskListAdapterModel.setAddressCol(address_value);
                    }
                    taskListAdapterModel.setAddressCol(address_value);

                    if(email_fields_col.size()>0){
                        for (int j = 0; j <email_fields_col.size(); j++) {
                            String address_col = "" + email_fields_col.get(j).getValue();

                            Timber.d("email_column address_col " + email_fields_col);
                            String value = taskMap.get(address_col);
                            Timber.d("email_column address_col value  " + value);
                            if (value != null) {
                                email_value = email_value.concat(" ");
                                email_value = email_value.concat(value);
                            }
                            Timber.d("phone_col  address_col address_value  " + email_value);
                        }
                        taskListAdapterModel.setEmailCol(email_value);
                    }
                taskListAdapterModel.setEmailCol(email_value);
            }catch (Exception e){e.printStackTrace();}

            // The row is added whether or not the steps above succeeded, which keeps
            // taskAdapterModels aligned with taskList by index.
            taskAdapterModels.add(taskListAdapterModel);
        }
    }
    /**
     * Unique ids in priority order. A task's index here drives setTaskPriority.
     * The order of these ids defines the priority number shown on each row.
     */
    ArrayList<String> priorityIds = new ArrayList<>();
    /**
     * Records array from the last page fetched by fetchTaskPage. prepareModelData(list) walks this
     * array by index beside the list it is given, so that list must have been built from these
     * same records, in the same order, before the call. buildFormJson and moveTasksToState declare
     * locals of the same name that hide this field.
     */
    JSONArray jsonArray;

    /**
     * Gives the value a follow-up copy puts in one column. With swapping on and the field's label
     * among the swap targets, the label's position in uniquePriorityCols picks the swap entry at
     * the same index. taskMap maps that entry's source label to a column, and taskPriorityFieldMap
     * gives that column's value. Otherwise a label listed in reporting_fields copies the column's
     * own value, and any other field gets "". Example: target "Contact" swapped from "Old
     * Contact", which maps to column c7 holding "x", yields "x".
     */
    private String resolveColumnValue(boolean taskPriorityFlag, ArrayList<String> uniquePriorityCols,
                                      String priorityCol, String col,RealmList<SwapFollowUpFields> taskPriorityInfo,
                                      HashMap<String,String> taskMap,ArrayList<String> reporting_fields,HashMap<String,String> taskPriorityFieldMap){
        String listPriorityValue = "";
        try {
            if (taskPriorityFlag) {
                // Swap targets take precedence, so a label that is both a swap target and a kept
                // field gets the swapped value.
                if (uniquePriorityCols.contains(priorityCol)) {
                    int taskPriorityFromIndex = uniquePriorityCols.indexOf(priorityCol);
                    String dataFrom = taskPriorityInfo.get(taskPriorityFromIndex).getFrom();
                    String listFieldName = taskMap.get(dataFrom);
                    // A source label with no column, stored as "" by buildFormJson, fails this
                    // check and the result stays "".
                    if (listFieldName != null && listFieldName.trim().length() != 0) {
                        // A missing key in taskPriorityFieldMap adds "" rather than the text
                        // "null".
                        listPriorityValue = listPriorityValue + valueOrEmpty(taskPriorityFieldMap.get(listFieldName));
                    }
                } else if (reporting_fields.contains(priorityCol)) {
                    listPriorityValue = listPriorityValue + valueOrEmpty(taskPriorityFieldMap.get(col));
                }
            } else if (reporting_fields.contains(priorityCol)) {
                listPriorityValue = listPriorityValue + valueOrEmpty(taskPriorityFieldMap.get(col));
            }
            return listPriorityValue;
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, such as an index past the end of taskPriorityInfo, gives "" for this
            // column only.
            return "";
        }
    }

    private String valueOrEmpty(String value) {
        return value == null ? "" : value;
    }


    /**
     * Builds one key/value entry per form column, filled from the follow-up task data
     * or from the beat plan item.
     */
    private JSONArray buildFormJson(FormsMetaData form, BeatPlanItem beatPlanItem, boolean isFollowUp, TaskMetaData taskData) {

        // Each entry is an object with "key", the column name, and "value", always a string.
        // Fields are read in form order, so the array follows the form's field order, with
        // sub-columns in the order they are checked below.
        JSONArray jsonArray = new JSONArray();

        // keepFields holds the labels a follow-up keeps, columnMap maps the source task's columns
        // to their values, swapFlag lists swap target labels in swap-field order, and columnLable
        // maps each label to its column. All four stay empty when isFollowUp is false;
        // resolveColumnValue is then not reached.
        ArrayList<String> keepFields = new ArrayList<>();
        final HashMap<String, String> columnMap = new HashMap<>();
        final ArrayList<String> swapFlag = new ArrayList<>();
        final HashMap<String, String> columnLable = new HashMap<>();

        RealmList<FormsStructureData> fields = form.getFields();

        Timber.d("Field list size " + fields.size());
        boolean swap;


        RealmList<SwapFollowUpFields> swapFields = null;

        // Follow-up copies read the follow-up block of the first form settings entry and need
        // taskData, whose data seeds columnMap; duplicateTask and createTaskInState pass the
        // source task here. This setup runs before the try below, so a missing block throws out to
        // the calling method's own try.
        if (isFollowUp) {
            final RealmList<RealmString> followupKeepFields = form.getForm_settings().get(0).getGeneral().getFollowup().getKeep_fields();
            for (int i = 0; i < followupKeepFields.size(); i++)
                keepFields.add(followupKeepFields.get(i).getValue());
            Timber.d("keeepfields keepFields " + keepFields);


            for (int i = 0; i < taskData.getData().size(); i++) {
                columnMap.put(taskData.getData().get(i).getKey(), taskData.getData().get(i).getValue());
            }

            // Swapping is on only when is_swap_values is the text "true" in any case; a null value
            // counts as off.
            swap = form.getForm_settings().get(0).getGeneral().getFollowup().getIs_swap_values() != null && form.getForm_settings().get(0).getGeneral().getFollowup().getIs_swap_values().equalsIgnoreCase("true");

            if (swap) {
                swapFields = form.getForm_settings().get(0).getGeneral().getFollowup().getSwap_fields();
                // A label whose column is null maps to "". If two fields share a label, the later
                // field's column is kept.
                for (int i = 0; i < fields.size(); i++) {
                    if (fields.get(i).getColumn_name() == null) {
                        columnLable.put(fields.get(i).getLabel_name(), "");
                    } else {
                        columnLable.put(fields.get(i).getLabel_name(), fields.get(i).getColumn_name());
                    }
                }
                // Built in the same order as swapFields, so an index into swapFlag also indexes
                // swapFields in resolveColumnValue.
                for (int i = 0; i < swapFields.size(); i++) {
                    swapFlag.add(swapFields.get(i).getTo());
                }
            }
        } else
            swap = false;

        // One outer try guards the whole loop. An exception outside a field's own try, such as a
        // null interface id at the comparison below, stops the loop and returns the entries built
        // so far.
        try {
            for (int i = 0; i < fields.size(); i++) {
                String columnName = null;
                String interfaceId = fields.get(i).getInterface_id();
                Timber.d("keeepfields label " + fields.get(i).getLabel_name());
                Timber.d("keeepfields label flag " + (keepFields.contains(fields.get(i).getLabel_name())));

                // Interface 11 fields add entries only when sub_type is set; a null sub_type adds
                // nothing. The "phone" sub_type adds the main column and, when the area-code flag
                // is "true", a second entry. Any other sub_type adds one entry for the field's
                // column.
                if (interfaceId.equalsIgnoreCase(FormConstants.interfaceId11)) {
                    try {
                        if (fields.get(i).getSub_type() != null) {
                            if (fields.get(i).getSub_type().equalsIgnoreCase("phone")) {
                                columnName = fields.get(i).getColumn_name();
                                JSONObject keyValuePair = new JSONObject();
                                keyValuePair.put("key", columnName);
                                if (isFollowUp)
                                    keyValuePair.put("value", "" + resolveColumnValue(swap, swapFlag, fields.get(i).getLabel_name(), columnName, swapFields, columnLable, keepFields, columnMap));
                                else {
                                    // From a beat plan item the value comes from
                                    // getCollectionValue. With neither a follow-up nor a beat plan
                                    // item the value is "".
                                    if (beatPlanItem != null) {
                                        keyValuePair.put("value", "" + getCollectionValue(fields.get(i), beatPlanItem));
                                    } else {
                                        keyValuePair.put("value", "");
                                    }
                                }
                                jsonArray.put(keyValuePair);

                                if (fields.get(i).getSub_fields() != null && fields.get(i).getSub_fields().getArea_code() != null && fields.get(i).getSub_fields().getArea_code().equalsIgnoreCase("true")) {
                                    // The area-code entry gets its own key. In follow-ups its
                                    // value is looked up with the field's label and the area-code
                                    // column; from a beat plan item it gets the same value as the
                                    // phone entry above.
                                    columnName = fields.get(i).getSub_fields().getArea_code_column();
                                    JSONObject areaCodePair = new JSONObject();
                                    areaCodePair.put("key", columnName);
                                    if (isFollowUp)
                                        areaCodePair.put("value", "" + resolveColumnValue(swap, swapFlag, fields.get(i).getLabel_name(), columnName, swapFields, columnLable, keepFields, columnMap));
                                    else {
                                        if (beatPlanItem != null) {
                                            areaCodePair.put("value", "" + getCollectionValue(fields.get(i), beatPlanItem));
                                        } else {
                                            areaCodePair.put("value", "");
                                        }
                                    }
                                    jsonArray.put(areaCodePair);
                                }
                            } else {
                                columnName = fields.get(i).getColumn_name();
                                JSONObject keyValuePair = new JSONObject();
                                keyValuePair.put("key", columnName);
                                if (isFollowUp)
                                    keyValuePair.put("value", "" + resolveColumnValue(swap, swapFlag, fields.get(i).getLabel_name(), columnName, swapFields, columnLable, keepFields, columnMap));

                                else {
                                    if (beatPlanItem != null) {
                                        keyValuePair.put("value", "" + getCollectionValue(fields.get(i), beatPlanItem));
                                    } else {
                                        keyValuePair.put("value", "");
                                    }
                                }
                                jsonArray.put(keyValuePair);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (interfaceId.equalsIgnoreCase(FormConstants.interfaceId43)) {
                    // Interface 43 fields with sub_type "multiple" add up to three entries, for
                    // the first, middle and last columns whose flags are "true". Outside a
                    // follow-up these entries are "" even when a beat plan item is given. Any
                    // other sub_type adds one entry for the field's column. A null sub_fields
                    // under "multiple" throws and skips this field.
                    try {
                        if (fields.get(i).getSub_type() != null) {
                            if (fields.get(i).getSub_type().equalsIgnoreCase("multiple")) {
                                if (fields.get(i).getSub_fields().getFirst() != null && fields.get(i).getSub_fields().getFirst().equalsIgnoreCase("true")) {
                                    columnName = fields.get(i).getSub_fields().getFirst_column();
                                    JSONObject keyValuePair = new JSONObject();
                                    keyValuePair.put("key", columnName);
                                    if (isFollowUp)
                                        keyValuePair.put("value", "" + resolveColumnValue(swap, swapFlag, fields.get(i).getLabel_name(), columnName, swapFields, columnLable, keepFields, columnMap));

                                    else
                                        keyValuePair.put("value", "");
                                    jsonArray.put(keyValuePair);
                                }
                                if (fields.get(i).getSub_fields().getMiddle() != null && fields.get(i).getSub_fields().getMiddle().equalsIgnoreCase("true")) {
                                    columnName = fields.get(i).getSub_fields().getMidle_column();
                                    JSONObject keyValuePair = new JSONObject();
                                    keyValuePair.put("key", columnName);
                                    if (isFollowUp)
                                        keyValuePair.put("value", "" + resolveColumnValue(swap, swapFlag, fields.get(i).getLabel_name(), columnName, swapFields, columnLable, keepFields, columnMap));

                                    else
                                        keyValuePair.put("value", "");
                                    jsonArray.put(keyValuePair);
                                }
                                if (fields.get(i).getSub_fields().getLast() != null && fields.get(i).getSub_fields().getLast().equalsIgnoreCase("true")) {
                                    columnName = fields.get(i).getSub_fields().getLast_column();
                                    JSONObject keyValuePair = new JSONObject();
                                    keyValuePair.put("key", columnName);
                                    if (isFollowUp)
                                        keyValuePair.put("value", "" + resolveColumnValue(swap, swapFlag, fields.get(i).getLabel_name(), columnName, swapFields, columnLable, keepFields, columnMap));

                                    else
                                        keyValuePair.put("value", "");
                                    jsonArray.put(keyValuePair);
                                }
                            } else {
                                columnName = fields.get(i).getColumn_name();
                                JSONObject keyValuePair = new JSONObject();
                                keyValuePair.put("key", columnName);
                                if (isFollowUp) {
                                    keyValuePair.put("value", "" + resolveColumnValue(swap, swapFlag, fields.get(i).getLabel_name(), columnName, swapFields, columnLable, keepFields, columnMap));

                                } else {
                                    if (beatPlanItem != null) {
                                        keyValuePair.put("value", "" + getCollectionValue(fields.get(i), beatPlanItem));

                                    } else {
                                        keyValuePair.put("value", "");
                                    }
                                }
                                jsonArray.put(keyValuePair);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (interfaceId.equalsIgnoreCase(FormConstants.interfaceId42)) {
                    // Interface 42 fields with sub_type "multiple" add one entry per enabled part,
                    // in the order address 1, address 2, city, state, pincode, country, each
                    // needing its flag to be "true". As with the interface 43 parts, these values
                    // are "" outside a follow-up. Any other sub_type adds one entry for the
                    // column.
                    try {
                        if (fields.get(i).getSub_type() != null) {
                            if (fields.get(i).getSub_type().equalsIgnoreCase("multiple")) {
                                if (fields.get(i).getSub_fields().getAddress1() != null && fields.get(i).getSub_fields().getAddress1().equalsIgnoreCase("true")) {
                                    columnName = fields.get(i).getSub_fields().getAddress1_column();
                                    JSONObject keyValuePair = new JSONObject();
                                    keyValuePair.put("key", columnName);
                                    if (isFollowUp) {
                                        keyValuePair.put("value", "" + resolveColumnValue(swap, swapFlag, fields.get(i).getLabel_name(), columnName, swapFields, columnLable, keepFields, columnMap));

                                    } else {
                                        keyValuePair.put("value", "");
                                    }
                                    jsonArray.put(keyValuePair);
                                }
                                if (fields.get(i).getSub_fields().getAddress2() != null && fields.get(i).getSub_fields().getAddress2().equalsIgnoreCase("true")) {
                                    columnName = fields.get(i).getSub_fields().getAddress2_column();
                                    JSONObject keyValuePair = new JSONObject();
                                    keyValuePair.put("key", columnName);
                                    if (isFollowUp) {
                                        keyValuePair.put("value", "" + resolveColumnValue(swap, swapFlag, fields.get(i).getLabel_name(), columnName, swapFields, columnLable, keepFields, columnMap));

                                    } else {
                                        keyValuePair.put("value", "");
                                    }
                                    jsonArray.put(keyValuePair);
                                }
                                if (fields.get(i).getSub_fields().getCity() != null && fields.get(i).getSub_fields().getCity().equalsIgnoreCase("true")) {
                                    columnName = fields.get(i).getSub_fields().getCity_column();
                                    JSONObject keyValuePair = new JSONObject();
                                    keyValuePair.put("key", columnName);
                                    if (isFollowUp) {
                                        keyValuePair.put("value", "" + resolveColumnValue(swap, swapFlag, fields.get(i).getLabel_name(), columnName, swapFields, columnLable, keepFields, columnMap));

                                    } else {
                                        keyValuePair.put("value", "");
                                    }
                                    jsonArray.put(keyValuePair);
                                }
                                if (fields.get(i).getSub_fields().getState() != null && fields.get(i).getSub_fields().getState().equalsIgnoreCase("true")) {
                                    columnName = fields.get(i).getSub_fields().getState_column();
                                    JSONObject keyValuePair = new JSONObject();
                                    keyValuePair.put("key", columnName);
                                    if (isFollowUp) {
                                        keyValuePair.put("value", "" + resolveColumnValue(swap, swapFlag, fields.get(i).getLabel_name(), columnName, swapFields, columnLable, keepFields, columnMap));

                                    } else {
                                        keyValuePair.put("value", "");
                                    }
                                    jsonArray.put(keyValuePair);
                                }
                                if (fields.get(i).getSub_fields().getPincode() != null && fields.get(i).getSub_fields().getPincode().equalsIgnoreCase("true")) {
                                    columnName = fields.get(i).getSub_fields().getPincode_column();
                                    JSONObject keyValuePair = new JSONObject();
                                    keyValuePair.put("key", columnName);
                                    if (isFollowUp) {
                                        keyValuePair.put("value", "" + resolveColumnValue(swap, swapFlag, fields.get(i).getLabel_name(), columnName, swapFields, columnLable, keepFields, columnMap));

                                    } else {
                                        keyValuePair.put("value", "");
                                    }
                                    jsonArray.put(keyValuePair);
                                }
                                if (fields.get(i).getSub_fields().getCountry() != null && fields.get(i).getSub_fields().getCountry().equalsIgnoreCase("true")) {
                                    columnName = fields.get(i).getSub_fields().getCountry_column();
                                    JSONObject keyValuePair = new JSONObject();
                                    keyValuePair.put("key", columnName);
                                    if (isFollowUp)
                                        keyValuePair.put("value", "" + resolveColumnValue(swap, swapFlag, fields.get(i).getLabel_name(), columnName, swapFields, columnLable, keepFields, columnMap));

                                    else
                                        keyValuePair.put("value", "");
                                    jsonArray.put(keyValuePair);
                                }
                            } else {
                                columnName = fields.get(i).getColumn_name();
                                JSONObject keyValuePair = new JSONObject();
                                keyValuePair.put("key", columnName);
                                if (isFollowUp) {
                                    keyValuePair.put("value", "" + resolveColumnValue(swap, swapFlag, fields.get(i).getLabel_name(), columnName, swapFields, columnLable, keepFields, columnMap));

                                } else {

                                    if (beatPlanItem != null) {
                                        keyValuePair.put("value", "" + getCollectionValue(fields.get(i), beatPlanItem));
                                    } else {
                                        keyValuePair.put("value", "");

                                    }

                                }
                                jsonArray.put(keyValuePair);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    // Every other interface adds one entry when the field has a column name;
                    // fields without one are left out of the array.
                    try {
                        if (fields.get(i).getColumn_name() != null) {
                            columnName = fields.get(i).getColumn_name();
                            // A failed lookup still produces an entry, with an empty value
                            String value;
                            try {
                                if (isFollowUp)
                                    value = "" + resolveColumnValue(swap, swapFlag, fields.get(i).getLabel_name(), columnName, swapFields, columnLable, keepFields, columnMap);
                                else if (beatPlanItem != null)
                                    value = getCollectionValue(fields.get(i), beatPlanItem);
                                else
                                    value = "";
                            } catch (Exception e) {
                                e.printStackTrace();
                                value = "";
                            }
                            JSONObject keyValuePair = new JSONObject();
                            keyValuePair.put("key", columnName);
                            keyValuePair.put("value", "" + value);
                            jsonArray.put(keyValuePair);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // May be empty, for a form without fields or when the first field fails before any entry
        // is added.
        return jsonArray;
    }
    /**
     * Starts empty and is replaced with the stored email each time saveManualTask runs.
     * Stays "" until loadTasks3 sets it to the user's email, so getFilteredTasks and getSavedTasks
     * query with "" if called earlier.
     * Starts empty and is set from getEmail only by loadScheduledTasks, loadPriorityTasks,
     * loadTasksByIndex and createManualTaskJson. Loaders that read it without setting it use
     * whatever value an earlier call left.
     */
    String territory = "";

    /**
     * Saves a manual task, built from the form and an optional beat plan item, as a one-item array
     * through saveAssignedArray. It then tells the view there are no tasks and, when task alerts
     * are on, starts the NotificationActions service. runningTask is the state number as text, so
     * "4" saves state 4. Text that is not a number fails the parse, nothing is saved, and loading
     * is hidden.
     */
    private void saveManualTask(long stage, String _id, String runningTask, FormsMetaData _formsMetaData, BeatPlanItem beatPlanItem) {
        try {
            int retry_count = Integer.parseInt(runningTask);
            String assigned_by = dataManager.getLoginUserId();
            String assign_date = DateUtils.createAssignedDateString();
            // Built with isFollowUp false, so values come from the beat plan item where a field's
            // collection matches and are "" otherwise.
            JSONArray data = buildFormJson(_formsMetaData, beatPlanItem, false, null);

            mPrefsDataManager.setCityName(_id);
            mPrefsDataManager.setCompanyName(territory);
            mPrefsDataManager.setOrganization(_id);
            mPrefsDataManager.setRetryCount(retry_count);


            territory = mPrefsDataManager.getEmail();

            // Fixed values mark the record: id 0, which deleteTask removes locally instead of
            // queueing, stage 3, parent 0 and is_manual "1". All three full-name fields take the
            // current user's name.
            JSONArray array = new JSONArray();

            JSONObject mObject = new JSONObject();
            mObject.put("form_id", _formsMetaData.getForm_id());
            mObject.put("territory", territory);
            mObject.put("id", 0);
            mObject.put("unq_id", _id);
            mObject.put("state", retry_count);
            mObject.put("stage", 3);
            mObject.put("parent_id", 0);
            mObject.put("created_by", assigned_by);
            mObject.put("priority", "");
            mObject.put("assign_date", assign_date);
            mObject.put("is_manual", "1");
            mObject.put("data", data);
            mObject.put("created_by_full_name", dataManager.getUsername());
            mObject.put("modified_by_full_name", dataManager.getUsername());
            mObject.put("assigned_user_full_name", dataManager.getUsername());
            try {
                // The beat item key is the item's getTaskName value. A failure here is caught, so
                // the task is still saved without it.
                if (beatPlanItem != null) {
                    mObject.put("beat_item_unq_id", beatPlanItem.getTaskName());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            array.put(mObject);

            Timber.d("manual task data " + array);
            dataManager.saveAssignedArray(array);

            getAttachedView().showNoTasks();


            try {
                // ContextCompat.startForegroundService uses the foreground start on platform
                // releases that require it and a plain service start otherwise. A failure here is
                // logged and does not undo the save.
                if (mPrefsDataManager.isTaskAlerts()) {
                    Intent serviceIntent = new Intent(context, NotificationActions.class);
                    serviceIntent.putExtra(AppConstants.paramKey, "start");
                    ContextCompat.startForegroundService(context, serviceIntent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (JSONException e) {
            // Errors hide loading here. The success path calls showNoTasks instead and does not
            // hide loading itself.
            e.printStackTrace();
            getAttachedView().hideLoading();
        } catch (Exception ex) {
            ex.printStackTrace();
            getAttachedView().hideLoading();
        }
    }


    /**
     * True only when is_override_task_movement is "true" in any case; a null settings object is
     * caught and gives false.
     */
    private boolean isOverrideTaskMovement(FormStateSettings formStateSettings) {
        boolean isOverrideTaskMovement = false;
        try {
            if (formStateSettings.getIs_override_task_movement() != null && formStateSettings.getIs_override_task_movement().equalsIgnoreCase("true")) {
                isOverrideTaskMovement = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isOverrideTaskMovement;
    }

    private String getCollectionValue(FormsStructureData formStructure, BeatPlanItem beatPlanItem) {
        String collectionKey = "";
        try {
            // The extras are read as a raw map, and the item's value is cast to String.
            HashMap collectionValues = beatPlanItem.getExtras();
            Timber.d("bindCollection collectionValues  " + collectionValues);
            Timber.d("Field Data : " + formStructure.toString());
            // Returns "" unless the field's collection equals the beat's customer id and the field
            // is used to populate. If the extras lack the item key, the result is "". A null
            // beatPlanItem, or a non-String value, is caught and gives "".
            if (formStructure.getColection() != null) {
                Timber.d("field collection = " + formStructure.getColection() + " / / Beat collection = " + beatPlanItem.getCustomerId());
                if (formStructure.getColection().equalsIgnoreCase(beatPlanItem.getCustomerId()) && formStructure.getCollection_used_for() != null && formStructure.getCollection_used_for().equalsIgnoreCase(FormConstants.populateKey)) {
                    Timber.d("bindCollection  " + collectionKey);
                    collectionKey = valueOrEmpty((String) collectionValues.get(formStructure.getColection_item()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return collectionKey;
    }


    /**
     * Queues a delete-task action for later sync, using the task's unq_id as both the action id
     * and the task id. deleteTask calls it for tasks whose id is not 0. A save failure is caught,
     * so the task then has no queued delete.
     */
    private void enqueueSyncAction(String task_id) {
        try {
            SyncQueueManager syncQueueManager = new SyncQueueManager();
            syncQueueManager.setAction_name(AppConstants.actionDeleteTask);
            syncQueueManager.setAction_unq_id("" + task_id);
            syncQueueManager.setTask_unq_id("" + task_id);
            syncQueueManager.setTimestamp(DateUtils.getCurrentMillis());
            dataManager.saveSyncQueue(syncQueueManager);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Turns the products currently selected in the local store into order lines and stores them
     * under the task's unq_id through saveOrder. The search column is the colection_item of the
     * first order setting whose type is "search". It stays "" when there is none or the order list
     * fails to load.
     */
    private void saveOrderData(String task_id, FormsMetaData formsMetaData) {
        try {
            String search_column = "";
            Timber.d("saveOrderData meta_data data_array  data " + formsMetaData);
            try {
                for (int n = 0; n < formsMetaData.getOrder().size(); n++) {
                    if (formsMetaData.getOrder().get(n).getOrder_field_type().equalsIgnoreCase("search")) {
                        try {
                            search_column = formsMetaData.getOrder().get(n).getColection_item();
                            Timber.d("saveOrderData meta_data data_array  search_column " + search_column);
                            break;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The selected items are read with the stored sort-order value. Each item becomes one
            // line; an item that throws is left out and the rest are kept.
            ArrayList<SelectedProductCollectionData> selectedProductData = dataManager.getSelectedProductCollections(mPrefsDataManager.getSortOrder());
            Timber.d("saveOrderData meta_data data_array  selectedProductData " + selectedProductData.size());
            JSONArray orderDataArray = new JSONArray();
            String searh_value_per_item = "";
            try {
                for (int i = 0; i < selectedProductData.size(); i++) {
                    JSONObject orderData = new JSONObject();
                    SelectedProductCollectionData _tempData = selectedProductData.get(i);
                    searh_value_per_item = "";
                    // Quantity 3 and price 25.0 give 75.0, stored as the text "75.0". The per-item
                    // search value is the value of the key equal to the search column; the last
                    // such key wins, and the value resets to "" for each item.
                    double price_per_item = _tempData.getQuantity() * _tempData.getPrice();
                    try {
                        RealmList<SelectedProductCollectionValuesData> mList = _tempData.getData();
                        JSONArray data_item_array = new JSONArray();
                        for (int n = 0; n < mList.size(); n++) {
                            try {
                                if (mList.get(n).getKey().equalsIgnoreCase("" + search_column)) {
                                    searh_value_per_item = mList.get(n).getValue();
                                    Timber.d("saveOrderData meta_data data_array  searh_value_per_item " + searh_value_per_item);
                                }
                                JSONObject item = new JSONObject();
                                item.put("key", mList.get(n).getKey());
                                item.put("value", mList.get(n).getValue());
                                data_item_array.put(item);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                        // Order ids are the task id, an underscore and the item index, so two
                        // items on task T1 get T1_0 and T1_1.
                        orderData.put("order_id", task_id + "_" + i);
                        orderData.put("task_unq_id", "" + task_id);
                        orderData.put("total_price_per_item", "" + price_per_item);
                        orderData.put("quantity_per_item", "" + _tempData.getQuantity());
                        orderData.put("searh_value_per_item", "" + searh_value_per_item);
                        orderData.put("price_per_item", "" + _tempData.getPrice());
                        orderData.put("total_order_all_items", "" + _tempData.getTotal_price());
                        orderData.put("order_package_name", "");
                        orderData.put("collection_id", "" + _tempData.getId());
                        orderData.put("collection_name", "" + _tempData.getCollection_canonical_name());
                        orderData.put("price_unit", "" + AppConstants.rupeePrefix);
                        orderData.put("discount", "" + _tempData.getDiscount());
                        orderData.put("discount_type", "" + _tempData.getDiscount_type());
                        orderData.put("discount_allowed", "");
                        orderData.put("discount_amount", "");
                        // The stored line repeats the same fields. It adds item_response, holding
                        // the first object as JSON text, a tax block with empty rate, total and
                        // detail, and the item's key/value data.
                        JSONObject map = new JSONObject();
                        map.put("order_id", task_id + "_" + i);
                        map.put("task_unq_id", task_id + "");
                        map.put("item_response", orderData + "");
                        map.put("total_price_per_item", "" + price_per_item);
                        map.put("quantity_per_item", "" + _tempData.getQuantity());
                        map.put("searh_value_per_item", "" + searh_value_per_item);
                        map.put("price_per_item", "" + _tempData.getPrice());
                        map.put("total_order_all_items", "" + _tempData.getTotal_price());
                        map.put("order_package_name", "");
                        map.put("collection_id", "" + _tempData.getId());
                        map.put("collection_name", "" + _tempData.getCollection_canonical_name());
                        map.put("price_unit", "" + AppConstants.rupeePrefix);
                        map.put("discount", "" + _tempData.getDiscount() + "");
                        map.put("discount_type", "" + _tempData.getDiscount_type() + "");
                        map.put("discount_allowed", "");
                        map.put("discount_amount", "");
                        JSONObject tax_data = new JSONObject();
                        tax_data.put("rate", "");
                        tax_data.put("total", "");
                        tax_data.put("is_tax", "" + _tempData.getIs_tax());
                        JSONArray detail = new JSONArray();
                        tax_data.put("detail", detail);
                        map.put("tax_data", tax_data);
                        map.put("data", data_item_array);
                        orderDataArray.put(map);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            Timber.d("saveOrderData meta_data data_array  orderDataArray " + orderDataArray.length());
            // An empty array is still saved when no products are selected.
            saveOrder(orderDataArray, task_id);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Clears taskList and refills it from four local queries and tempData, in this order: saved,
     * filtered, stage list, loadTasks2 list, then tempData. Nothing removes duplicates, so a task
     * returned by two queries appears twice. A non-empty result is built and shown by
     * prepareModelData2; an empty one is shown directly with loading hidden. taskList and tempData
     * must not be null, and the loaders calling this assign a new taskList first.
     */
    private void showMergedTasks(ArrayList<TaskMetaData> tempData) {
        taskList.clear();
        ArrayList<TaskMetaData> savedTasks = getSavedTasks();
        ArrayList<TaskMetaData> listedTasks = getTaskList();
        ArrayList<TaskMetaData> filteredTasks = getFilteredTasks();
        ArrayList<TaskMetaData> loadedTasks = loadTasks2();
        if (savedTasks.size() != 0) {
            taskList.addAll(savedTasks);
        }
        if (filteredTasks.size() != 0) {
            taskList.addAll(filteredTasks);
        }
        if (listedTasks.size() != 0) {
            taskList.addAll(listedTasks);
        }

        if (loadedTasks.size() != 0) {
            taskList.addAll(loadedTasks);
        }
        if (tempData.size() != 0) {
            taskList.addAll(tempData);
        }

        if (taskList.size() != 0) {
            try {
                prepareModelData2();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            try {
                getAttachedView().hideLoading();
                getAttachedView().showTasks(taskList, taskAdapterModels);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Handles the first server page. The local lists are gathered first; prepareModelData then
     * builds their rows, and prepareTaskModelData appends the page's rows and shows everything, so
     * local tasks come before the page's tasks. An empty page skips both builds and shows taskList
     * with taskAdapterModels as they stand.
     */
    private void showTaskList(ArrayList<TaskMetaData> tempData) {
        if (taskList == null) {
            taskList = new ArrayList<>();
        }
        taskList.clear();
        // The returned list is not used, but the call sets territory from the stored email before
        // the queries below read it.
        fetchTasks();
        ArrayList<TaskMetaData> savedTasks = getSavedTasks();
        ArrayList<TaskMetaData> listedTasks = getTaskList();
        ArrayList<TaskMetaData> filteredTasks = getFilteredTasks();
        ArrayList<TaskMetaData> loadedTasks = loadTasks2();
        if (savedTasks.size() != 0)
            taskList.addAll(savedTasks);
        if (filteredTasks.size() != 0)
            taskList.addAll(filteredTasks);
        if (listedTasks.size() != 0)
            taskList.addAll(listedTasks);
        if (loadedTasks.size() != 0)
            taskList.addAll(loadedTasks);
        if (tempData.size() != 0) {
            taskAdapterModels = new ArrayList<>();
            prepareModelData();
            try {
                prepareTaskModelData(tempData);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            try {
                getAttachedView().hideLoading();

                getAttachedView().showTasks(taskList, taskAdapterModels);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }


    /**
     * Loads the list counted by startCountdown and merged by loadTaskList. territory is reset to
     * the stored email. The fallback text flag chooses getTaskListKeyTenth when it equals emptyKey
     * and getCompletedTasks otherwise. Any failure returns an empty list rather than null.
     */
    private ArrayList<TaskMetaData> fetchTasks() {
        ArrayList<TaskMetaData> taskMetaData = new ArrayList<>();
        try {
            territory = mPrefsDataManager.getEmail();
            String fallBack = mPrefsDataManager.getFallbackText();
            if (fallBack.equalsIgnoreCase(AppConstants.emptyKey)) {
                taskMetaData=dataManager.getTaskListKeyTenth(territory);
            } else {
                taskMetaData=dataManager.getCompletedTasks(territory);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return taskMetaData;

    }

    /**
     * Main row builder for the loaders: it creates a fresh taskAdapterModels, builds one model per
     * taskList entry and shows both lists. Its steps match prepareModelData(), except that it
     * joins later priority columns with StringUtils.format(" • "), sets empty phone, address and
     * email when a form has none of those columns, and does the showing itself.
     */
    private void prepareModelData2() {
        taskAdapterModels = new ArrayList<>();
        FormsMetaData formsMetaData = null;
        WorkFlow getworkflowdata = null;
        RealmList<FormsFieldsPriority> formsFieldsPriorities = null;
        for (int i = 0; i < taskList.size(); i++) {
            formsMetaData = null;
            getworkflowdata = null;
            formsFieldsPriorities = null;
            // As in prepareModelData(), one try covers all three lookups, so the first failure
            // leaves the later values null for this task.
            try {
                formsFieldsPriorities = dataManager.getFormsFieldsPriority(taskList.get(i).getForm_id());
                formsMetaData = dataManager.getFormsMetaDataByName(taskList.get(i).getForm_id());
                getworkflowdata = dataManager.getWorkFlow("" + taskList.get(i).getState());
            } catch (Exception e) {
                e.printStackTrace();
            }
            TaskListAdapterModel taskListAdapterModel = new TaskListAdapterModel();
            // A null workflow leaves the movement labels, state label and delete flag at the model
            // defaults.
            try {
                Timber.i("getworkflowdata  " + getworkflowdata);
                if (getworkflowdata != null) {
                    RealmList<TaskMovementDetails> task_movements_array = getworkflowdata.getTask_movement_to();
                    //currently supporting only 3 task movements finish, hold, return
                    for (int j = 0; j < task_movements_array.size(); j++) {
                        if (task_movements_array.get(j).getAction().equalsIgnoreCase(AppConstants.actionFinish)) {
                            taskListAdapterModel.setFinishLabel(task_movements_array.get(j).getLabel());
                            if (task_movements_array.get(j).getAvail().equalsIgnoreCase("true")) {
                                taskListAdapterModel.setFinishAvail(true);
                            } else
                                taskListAdapterModel.setFinishAvail(false);
                        } else if (task_movements_array.get(j).getAction().equalsIgnoreCase(AppConstants.actionHold)) {
                            taskListAdapterModel.setHoldLabel(task_movements_array.get(j).getLabel());
                            if (task_movements_array.get(j).getAvail().equalsIgnoreCase("true")) {
                                taskListAdapterModel.setHoldAvail(true);
                            } else
                                taskListAdapterModel.setHoldAvail(false);
                        } else if (task_movements_array.get(j).getAction().equalsIgnoreCase(AppConstants.actionReturn)) {
                            taskListAdapterModel.setReturnLabel(task_movements_array.get(j).getLabel());
                            if (task_movements_array.get(j).getAvail().equalsIgnoreCase("true")) {
                                taskListAdapterModel.setReturnAvail(true);
                            } else
                                taskListAdapterModel.setReturnAvail(false);
                        }
                    }
                    taskListAdapterModel.setStateLabel(getworkflowdata.getLabel());
                    //Workflow Action check
                    if (getworkflowdata.getAction() != null) {
                        RealmList<WorkFLowActions> getWorkflowActionList = getworkflowdata.getAction();
                        for (int k = 0; k < getWorkflowActionList.size(); k++) {
                            if (getWorkflowActionList.get(k).getAction().equalsIgnoreCase("delete-task")) {
                                if (isManualEntryAllowed(formsMetaData, getworkflowdata.getAuto_id()) && isDeleteAllowed(formsMetaData, getworkflowdata.getAuto_id())) {
                                    taskListAdapterModel.setDelete(true);
                                    break;
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                String taskDate = "";
                // Starts at the assign date. That is also the result for stages other than 1 and
                // 5, and the fallback when the choice below throws.
                Date assignDate = taskList.get(i).getAssign_date();
                try {
                    if (taskList.get(i).getStage() == 5 && taskList.get(i).getCompleted_stages() == 0) {
                        assignDate = taskList.get(i).getMark_complete_time();
                    } else if (taskList.get(i).getStage() == 5 && taskList.get(i).getCompleted_stages() != 0) {
                        assignDate = taskList.get(i).getFinish_time();
                    } else if (taskList.get(i).getStage() == 1) {
                        if (sortField.equalsIgnoreCase("schedule_time")) {
                            assignDate = taskList.get(i).getF_scheduled_date();
                        } else
                            assignDate = taskList.get(i).getAssign_date();
                    } else {
                        assignDate = taskList.get(i).getAssign_date();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    assignDate = taskList.get(i).getAssign_date();
                }
                // A task whose chosen date is yesterday gets the yesterday header text; one from a
                // week ago keeps the text from DateUtils.formatDateLabel.
                taskDate = DateUtils.formatDateLabel(assignDate);
                String currentDate = DateUtils.getTodayLabel();
                String yesterdayDate = DateUtils.getYesterdayLabel();
                String tomorrowDate = DateUtils.getDatePlusDays(1);
                Timber.d("prepareModelData  date " + taskDate + "  current_date  " + currentDate);
                if (taskDate.trim().equalsIgnoreCase(currentDate.trim()))
                    taskListAdapterModel.setDate("" + context.getResources().getString(R.string.sticky_header_for_today_task));
                else if (taskDate.trim().equalsIgnoreCase(yesterdayDate.trim()))
                    taskListAdapterModel.setDate("" + context.getResources().getString(R.string.sticky_header_for_yesterday_task));
                else if (taskDate.trim().equalsIgnoreCase(tomorrowDate.trim()))
                    taskListAdapterModel.setDate("" + context.getResources().getString(R.string.sticky_header_for_tomorrow_task));
                else
                    taskListAdapterModel.setDate(taskDate);
                taskListAdapterModel.setTime(DateUtils.formatTime12h(assignDate));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A null formsFieldsPriorities after a failed lookup throws at the size check and
            // skips this step, including the default-label fallback.
            try {
                if (formsFieldsPriorities.size() != 0) {
                    String priority1_column_name = formsFieldsPriorities.get(0).getCol();
                    String priority1_column_value = dataManager.getStringByPair(priority1_column_name, taskList.get(i).getUnq_id());
                    if (priority1_column_value == null)
                        taskListAdapterModel.setPriority1Col("");
                    else
                        taskListAdapterModel.setPriority1Col(priority1_column_value);
                }

                if (formsFieldsPriorities.size() > 1) {
                    String priority2_column_name = formsFieldsPriorities.get(1).getCol();
                    String priority2_column_value = dataManager.getStringByPair(priority2_column_name, taskList.get(i).getUnq_id());
                    if (priority2_column_value == null)
                        taskListAdapterModel.setPriorityCol2("");
                    else
                        taskListAdapterModel.setPriorityCol2(priority2_column_value);
                }

                if (formsFieldsPriorities.size() > 2) {
                    String separator = StringUtils.format(" • ");
                    String priority_total_column_value = "";
                    for (int j = 2; j < formsFieldsPriorities.size(); j++) {
                        String priority_column_name = formsFieldsPriorities.get(j).getCol();
                        String priority_column_value = dataManager.getStringByPair(priority_column_name, taskList.get(i).getUnq_id());
                        if (priority_column_value != null)
                            if (!priority_column_value.isEmpty()) {
                                priority_total_column_value = priority_total_column_value.concat(priority_column_value).concat(separator);
                            }
                    }
                    // Cuts off the trailing separator. When the joined text holds no " • ",
                    // substring gets -1 and the catch keeps the untrimmed text.
                    try {
                        if (priority_total_column_value != null)
                            if (!priority_total_column_value.isEmpty())
                                priority_total_column_value = priority_total_column_value.substring(0, priority_total_column_value.lastIndexOf(" • "));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    taskListAdapterModel.setPriorityCol3(priority_total_column_value);

                }
                Timber.d("Priortiy list col1 " + taskListAdapterModel.getPriority1Col());
                Timber.d("Priortiy list col2 " + taskListAdapterModel.getPriorityCol2());
                Timber.d("Priortiy list col3  " + taskListAdapterModel.getPriorityCol3());
                Timber.d("taskiddd id 111 " + taskList.get(i).getId());
                // no priority column has a value: show the default label with the task id
                if (taskListAdapterModel.getPriority1Col().length() == 0 && taskListAdapterModel.getPriorityCol2().length() == 0 && taskListAdapterModel.getPriorityCol3().length() == 0) {
                    taskListAdapterModel.setPriority1Col(context.getResources().getString(R.string.default_label) + taskList.get(i).getId());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                Timber.d("taskiddd is_show_task_id  " + showTaskId);
                if (showTaskId) {
                    Timber.d("taskiddd id  " + taskList.get(i).getId());
                    // Here a null is_manual throws after the task id is set, so the id is kept and
                    // only the mobile flag stays unset.
                    if (taskList.get(i).getId()!=0)
                    taskListAdapterModel.setTaskId(formsMetaData.getForm_shortcode().concat("_").concat(taskList.get(i).getId() + ""));
                    else
                        taskListAdapterModel.setTaskId("0");
                    if (taskList.get(i).getIs_manual().equalsIgnoreCase("1"))//Is manual entry is 1
                        taskListAdapterModel.setMobile(true);
                    else
                        taskListAdapterModel.setMobile(false);
                } else
                    taskListAdapterModel.setTaskId("");
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (priorityIds.contains(taskList.get(i).getUnq_id())) {
                    int indexOfUniqueId = priorityIds.indexOf(taskList.get(i).getUnq_id());
                    Timber.d("taskPriority index " + indexOfUniqueId);
                    taskListAdapterModel.setTaskPriority(indexOfUniqueId + 1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (isRetrieveAllowed(taskList.get(i).getState())) {
                    Date date = new Date();
                    Date completed_time = taskList.get(i).getMark_complete_time();
                    Timber.d("difference  date " + date);
                    Timber.d("difference  completed_time " + completed_time);
                    // A null mark-complete time leaves the retrieval flag untouched, so it keeps
                    // the model default even for a state that allows retrieval.
                    if (completed_time != null) {
                        long diff = date.getTime() - completed_time.getTime();
                        Timber.d("difference  " + diff);
                        int task_retrieval_count = getTaskRetrieveTimeout(taskList.get(i).getState());
                        Timber.d("difference  task_retrieval_count " + task_retrieval_count);
                        // A timeout of 30 minutes converts to 1800000 ms.
                        long retrieval_time_ms = TimeUnit.MINUTES.toMillis(task_retrieval_count);
                        Timber.d("difference  retrieval_time_ms " + retrieval_time_ms);
                        if (diff <= retrieval_time_ms) {
                            taskListAdapterModel.setTaskRetrieval(true);
                            Timber.d("difference  if visible ");
                        } else {
                            taskListAdapterModel.setTaskRetrieval(false);
                            Timber.d("difference  else not visible ");
                        }
                    }
                } else
                    taskListAdapterModel.setTaskRetrieval(false);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // Like the steps above, these three reads sit inside a try. Missing form metadata
                // leaves the phone, address and email columns unset and the row is still added.
                RealmList<RealmString> address_fields_array = formsMetaData.getAddress_fields();
                RealmList<RealmString> phone_fields_array = formsMetaData.getPhone_fields();
                RealmList<RealmString> email_fields_array = formsMetaData.getEmail_fields();

                // Here an empty phone, address or email column list sets "" explicitly, unlike the
                // page builder's first overload.
                HashMap<String, String> taskFields = toTaskMap(taskList.get(i).getData());
                if (phone_fields_array.size() > 0) {
                    String phone_col_value = "";
                    for (int p = 0; p < phone_fields_array.size(); p++) {
                        String phone_col = phone_fields_array.get(p).getValue() + "";
                        Timber.d("phone_col  " + phone_col);
                        String value = taskFields.get(phone_col);
                        Timber.d("phone_col  value " + value);
                        if (value != null)
                            phone_col_value = phone_col_value.concat("").concat(value);
                        Timber.d("phone_col  phone_value " + phone_col_value);
                    }
                    taskListAdapterModel.setPhoneCol(phone_col_value);
                } else taskListAdapterModel.setPhoneCol("");

                if (address_fields_array.size() > 0) {
                    String address_col_value = "";
                    for (int k = 0; k < address_fields_array.size(); k++) {
                        String address_col = address_fields_array.get(k).getValue() + "";
                        Timber.d("phone_col address_col " + address_col);
                        String value = taskFields.get(address_col);
                        Timber.d("phone_col address_col value  " + value);
                        if (value != null)
                            address_col_value = address_col_value.concat(" ").concat(value);
                        Timber.d("phone_col  address_col address_value  " + address_col_value);
                    }
                    taskListAdapterModel.setAddressCol(address_col_value);
                } else taskListAdapterModel.setAddressCol("");

                if (email_fields_array.size() > 0) {
                    String email_col_value = "";
                    for (int l = 0; l < email_fields_array.size(); l++) {
                        String email_col = email_fields_array.get(l).getValue() + "";
                        Timber.d("email_column address_col " + email_fields_array);
                        String value = taskFields.get(email_col);
                        Timber.d("email_column address_col value  " + value);
                        if (value != null)
                            email_col_value = email_col_value.concat(" ").concat(value);
                        Timber.d("phone_col  address_col address_value  " + email_col_value);
                    }
                    taskListAdapterModel.setEmailCol(email_col_value);
                } else taskListAdapterModel.setEmailCol("");
            } catch (Exception e) {
                e.printStackTrace();
            }


            // The row is added even when steps failed, so the model list stays index-aligned with
            // taskList when the view gets them.
            taskAdapterModels.add(taskListAdapterModel);
        }
        getAttachedView().showTasks(taskList, taskAdapterModels);
    }

    TaskMetaData taskMetaData;

    /**
     * Builds rows for one server page and shows them. It walks jsonArray by index and pairs record
     * i with entry i of the parameter, which hides the field of the same name, so the list must
     * come from jsonArray in the same order, as fetchTaskPage builds it. Priority columns are read
     * straight from the record with optString, so a missing column reads as "". After the loop the
     * page's tasks are appended to this.taskList behind any rows already there, and both lists go
     * to the view.
     */
    private void prepareModelData(ArrayList<TaskMetaData> taskList) {
        // These are declared outside the loop and reset for each task. When a lookup below
        // throws, they stay null for this one.
        RealmList<FormsFieldsPriority> formFieldPriorityList = null;
        FormsMetaData formMaster = null;
        WorkFlow workFlowData = null;
        JSONObject jsonObject;

        for (int i = 0; i < jsonArray.length(); i++) {
            // optJSONObject returns null for an entry that is not an object. The priority reads
            // below then throw, and that step is skipped for the row.
            jsonObject = jsonArray.optJSONObject(i);
            formFieldPriorityList = null;
            formMaster = null;
            workFlowData = null;

            try {
                formFieldPriorityList = dataManager.getFormsFieldsPriority(taskList.get(i).getForm_id());
                formMaster = dataManager.getFormsMetaDataByName(taskList.get(i).getForm_id());
                workFlowData = dataManager.getWorkFlow(""+taskList.get(i).getState());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Adapter Model Data creation
            TaskListAdapterModel taskListAdapterModel = new TaskListAdapterModel();

            try {
                Timber.i("getworkflowdata  "+workFlowData);
                if(workFlowData != null) {
                    RealmList<TaskMovementDetails> taskMvmntDetails = workFlowData.getTask_movement_to();

                    for (int m = 0; m < taskMvmntDetails.size(); m++) {
                        if(taskMvmntDetails.get(m).getAction().equalsIgnoreCase(AppConstants.actionFinish)) {
                            taskListAdapterModel.setFinishLabel(taskMvmntDetails.get(m).getLabel());
                            if(taskMvmntDetails.get(m).getAvail().equalsIgnoreCase("true")) {
                                taskListAdapterModel.setFinishAvail(true);
                            } else {
                                taskListAdapterModel.setFinishAvail(false);
                            }
                        } else if (taskMvmntDetails.get(m).getAction().equalsIgnoreCase(AppConstants.actionHold)) {
                            taskListAdapterModel.setHoldLabel(taskMvmntDetails.get(m).getLabel());
                            if(taskMvmntDetails.get(m).getAvail().equalsIgnoreCase("true")) {
                                taskListAdapterModel.setHoldAvail(true);
                            } else {
                                taskListAdapterModel.setHoldAvail(false);
                            }
                        } else if (taskMvmntDetails.get(m).getAction().equalsIgnoreCase(AppConstants.actionReturn)) {
                            taskListAdapterModel.setReturnLabel(taskMvmntDetails.get(m).getLabel());
                            if(taskMvmntDetails.get(m).getAvail().equalsIgnoreCase("true")) {
                                taskListAdapterModel.setReturnAvail(true);
                            } else {
                                taskListAdapterModel.setReturnAvail(false);
                            }
                        }

                    }

                    taskListAdapterModel.setStateLabel(workFlowData.getLabel());

                        //Here we check whether to show delete icon or not
                    if (workFlowData.getAction()!=null ) {
                        RealmList<WorkFLowActions> workFLowActions = workFlowData.getAction();

                        for (int j = 0; j < workFLowActions.size(); j++) {
                            String action = workFLowActions.get(j).getAction();
                            if (action.equalsIgnoreCase("delete-task")) {
                                if (isManualEntryAllowed(formMaster, workFlowData.getAuto_id())) {
                                    if (isDeleteAllowed(formMaster, workFlowData.getAuto_id())) {
                                        taskListAdapterModel.setDelete(true);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Date header and time
            try {
                taskList.get(i).getAssign_date();
                Date date;
                String str_date_time;
                // Same date choice as the other builders: mark-complete, finish or scheduled date
                // by stage, otherwise the assign date, which is also the fallback on any
                // exception.
                try {
                    if (taskList.get(i).getStage() == 5 && taskList.get(i).getCompleted_stages() == 0) {
                        date = taskList.get(i).getMark_complete_time();
                    } else if (taskList.get(i).getStage() == 5 && taskList.get(i).getCompleted_stages() != 0) {
                        date = taskList.get(i).getFinish_time();
                    } else if (taskList.get(i).getStage() == 1){
                        if(sortField.equalsIgnoreCase("schedule_time")) {
                            date = taskList.get(i).getF_scheduled_date();
                        } else {
                            date = taskList.get(i).getAssign_date();
                        }
                    } else {
                        date = taskList.get(i).getAssign_date();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    date = taskList.get(i).getAssign_date();
                }

                // This inner try lets a header failure leave date and time unset without ending
                // the outer step.
                try {
                    String current_date = DateUtils.formatDateLabel(date);
                    String today_date = DateUtils.getTodayLabel();
                    String yesterday_date = DateUtils.getYesterdayLabel();
                    String tommorrow_date = DateUtils.getDatePlusDays(1);
                    Timber.d("prepareModelData  date "+current_date+"  current_date  "+today_date);
                    if (current_date.trim().equalsIgnoreCase(today_date.trim())) {
                        str_date_time = "" + context.getResources().getString(R.string.sticky_header_for_today_task);
                        taskListAdapterModel.setDate(str_date_time);
                    } else if (current_date.trim().equalsIgnoreCase(yesterday_date.trim())) {
                        str_date_time = "" + context.getResources().getString(R.string.sticky_header_for_yesterday_task);
                        taskListAdapterModel.setDate(str_date_time);
                    } else if (current_date.trim().equalsIgnoreCase(tommorrow_date.trim())) {
                        str_date_time = "" + context.getResources().getString(R.string.sticky_header_for_tomorrow_task);
                        taskListAdapterModel.setDate(str_date_time);
                    } else {
                        str_date_time = current_date;
                        taskListAdapterModel.setDate(str_date_time);
                    }
                    taskListAdapterModel.setTime(DateUtils.formatTime12h(date));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Priority List
            try {
                String priority;
                // Priority columns [c1, c2, c3, c4] put c1 and c2 into the first two fields and
                // join the non-empty values of c3 and c4 into the third.
                if (formFieldPriorityList.size() != 0) {
                    priority = jsonObject.optString(formFieldPriorityList.get(0).getCol());
                    if (priority == null)
                        priority = "";
                    taskListAdapterModel.setPriority1Col(priority);
                }
                if (formFieldPriorityList.size() > 1) {
                    priority = jsonObject.optString(formFieldPriorityList.get(1).getCol());
                    if (priority == null)
                        priority = "";
                    taskListAdapterModel.setPriorityCol2(priority);
                }

                if (formFieldPriorityList.size() > 2) {
                    String separator =  FormMediaCounts.enlargeText(" \u2022 ");
                    String priority_col3 = "";
                    for (int j = 2; j < formFieldPriorityList.size(); j++) {
                        priority = jsonObject.optString(formFieldPriorityList.get(j).getCol());
                        if (priority != null && !priority.isEmpty())
                            priority_col3 = priority_col3.concat(priority).concat(separator);
                    }
                    if(priority_col3!= null && !priority_col3.isEmpty()) {
                        try {
                            priority_col3 = priority_col3.substring(0, priority_col3.lastIndexOf(" \u2022 "));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    priority = priority_col3;
                    taskListAdapterModel.setPriorityCol3(priority);
                }
                Timber.d("Priortiy list col1 "+taskListAdapterModel.getPriority1Col());
                Timber.d("Priortiy list col2 "+taskListAdapterModel.getPriorityCol2());
                Timber.d("Priortiy list col3  "+taskListAdapterModel.getPriorityCol3());
                Timber.d("taskiddd id 111 "+taskList.get(i).getId());
                if(taskListAdapterModel.getPriority1Col().length() == 0 &&
                        taskListAdapterModel.getPriorityCol2().length() == 0 &&
                        taskListAdapterModel.getPriorityCol3().length() == 0) {
                    priority = context.getResources().getString(R.string.default_label)+taskList.get(i).getId();
                    taskListAdapterModel.setPriority1Col(priority);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            // Set Task ID
            try {
                Timber.d("taskiddd is_show_task_id  "+showTaskId);
                // When task ids are off, the row shows an empty id. Otherwise an id of 0 shows
                // "0", and any other id shows the form short code, "_" and the id.
                if(!showTaskId) {
                    taskListAdapterModel.setTaskId("");
                } else {
                    String taskid;
                    Timber.d("taskiddd id  "+taskList.get(i).getId());
                    if(taskList.get(i).getId() !=0) {
                        taskid = formMaster.getForm_shortcode().concat("_").concat(""+taskList.get(i).getId());
                    } else {
                        taskid = "0";
                    }
                    taskListAdapterModel.setTaskId(taskid);

                    // Is Mobile
                    try {
                        if (taskList.get(i).getIs_manual()
                                .equalsIgnoreCase("1")) {
                            taskListAdapterModel.setMobile(true);
                        } else {
                            taskListAdapterModel.setMobile(false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // TaskPriority
            try {
                if (priorityIds.contains(taskList.get(i).getUnq_id())) {
                    int taskPriority = priorityIds.indexOf(taskList.get(i).getUnq_id());
                    Timber.d("taskPriority index "+taskPriority);
                    taskListAdapterModel.setTaskPriority(taskPriority + 1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            //Task Retrieval
            try {
                //here we check whether the particular state has count or not
                if(isRetrieveAllowed(taskList.get(i).getState())) {
                    // Retrieval shows when the time since the mark-complete time is within the
                    // state's timeout; 5 minutes (300000 ms) against a 10-minute timeout (600000
                    // ms) passes.
                    Date date = new Date();
                    Date completed_time = taskList.get(i).getMark_complete_time();
                    Timber.d("difference  date "+date);
                    Timber.d("difference  completed_time "+completed_time);
                    if(completed_time != null) {
                        long difference = date.getTime() - completed_time.getTime();
                        Timber.d("difference  "+difference);

                        //here we get the retrival time based on state
                        int task_retrieval_count = getTaskRetrieveTimeout(taskList.get(i).getState());
                        //here we convert time to millisec
                        Timber.d("difference  task_retrieval_count "+task_retrieval_count);
                        long retrieval_time_ms = TimeUnit.MINUTES.toMillis(task_retrieval_count);
                        Timber.d("difference  retrieval_time_ms "+retrieval_time_ms);
                        //here we check whether the difference is less than/equal to the time ms then show the retrieve option
                        //else not
                        if (difference <= retrieval_time_ms) {
                            taskListAdapterModel.setTaskRetrieval(true);
                            Timber.d("difference  if visible ");
                        } else {
                            taskListAdapterModel.setTaskRetrieval(false);
                            Timber.d("difference  else not visible ");
                        }
                    }

                } else {
                    taskListAdapterModel.setTaskRetrieval(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Setting Address, Phone,EmailID for each task
            try {
                // A null form throws here, leaving the three contact columns unset while the row
                // is still added below.
                RealmList<RealmString> address_fields = formMaster.getAddress_fields();
                RealmList<RealmString> phone_fields = formMaster.getPhone_fields();
                RealmList<RealmString> email_fields = formMaster.getEmail_fields();
                HashMap<String, String> data = toTaskMap(taskList.get(i).getData());
                if(phone_fields.size() >0) {
                    String phone_value = "";
                    String phone_col;
                    for (int j = 0; j < phone_fields.size(); j++) {
                        phone_col = "" + phone_fields.get(j).getValue();
                        Timber.d("phone_col  " + phone_col);
                        String value = data.get(phone_col);
                        Timber.d("phone_col  value "+value);
                        if (value != null) {
                            phone_value = phone_value.concat("").concat(value);
                        }
                        Timber.d("phone_col  phone_value "+phone_value);
                    }
                    taskListAdapterModel.setPhoneCol(phone_value);
                } else {
                    taskListAdapterModel.setPhoneCol("");
                }
                if(address_fields.size() >0) {
                    String address_value = "";
                    String address_col;
                    for (int j = 0; j < address_fields.size(); j++) {
                        address_col = "" + address_fields.get(j).getValue();
                        Timber.d("phone_col address_col "+address_col);
                        String value = data.get(address_col);
                        Timber.d("phone_col address_col value  "+value);
                        if (value != null) {
                            address_value = address_value.concat(" ").concat(value);
                        }
                        Timber.d("phone_col  address_col address_value  "+address_value);
                    }
                    taskListAdapterModel.setAddressCol(address_value);
                } else {
                    taskListAdapterModel.setAddressCol("");
                }
                if(email_fields.size()>0) {
                    String collected_email = "";
                    for (int j = 0; j < email_fields.size(); j++) {
                        String email_column = "" + email_fields.get(j).getValue();
                        Timber.d("email_column address_col "+email_fields);
                        String view = data.get(email_column);
                        Timber.d("email_column address_col value  "+view);
                        if (view != null) {
                            collected_email = collected_email.concat(" ").concat(view);
                        }
                        Timber.d("phone_col  address_col address_value  "+collected_email);
                    }
                    taskListAdapterModel.setEmailCol(collected_email);
                } else {
                    taskListAdapterModel.setEmailCol("");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            taskAdapterModels.add(taskListAdapterModel);
        }

        // Rows already in this.taskList stay in front. The page's tasks go after them, in the same
        // order as the models added above.
        this.taskList.addAll(taskList);


        getMvpView().showTasks(this.taskList,taskAdapterModels);

    }

    /**
     * Reads one list for the current territory and gives the raw tasks to showTaskMetaData; no row
     * models are built.
     */
    public void loadTasks(){
        taskList =  new ArrayList<>();
        taskList = dataManager.getTaskListStateAlt(territory);
        getMvpView().showTaskMetaData(taskList);
    }

    /**
     * One of the sources merged by showMergedTasks and showTaskList, read for the current
     * territory.
     */
    public ArrayList<TaskMetaData> getTaskList() {
        return dataManager.getTerritoryTasksAtStage(territory);
    }

    /**
     * Sends the task ids as {"ids":[...]} to updateTaskPriority, with name as the extra argument.
     * Success is judged by the "status" number in the response body. A status of 200 marks each id
     * locally through saveIntegerFlag and clears the view's list; any other status, or a missing
     * one read as 0, changes nothing locally. Loading is hidden in onNext, onError and
     * onCompleted.
     */
    public void moveTasksToState(final List<Integer> tasks, String name) {
        try {
            getMvpView().showLoading();
            Timber.d("moveToStateTaskData");
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            for (int i=0;i<tasks.size();i++) {
                jsonArray.put(tasks.get(i));
            }
            jsonObject.put("ids",jsonArray);
            Timber.d(""+jsonObject);
            JsonObject gson = JsonConverter.toGsonObject(jsonObject);

            // Hands the previous call's subscription to Closeables.closeQuietly before this one is
            // assigned, so apiSubscription names the latest call.
            Closeables.closeQuietly(apiSubscription);
            Map<String, String> headers = mApiHeaders.getTokenHeaders();

            apiSubscription = apiService
                    .updateTaskPriority(headers, gson,name)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<JsonObject>() {
                        @Override
                        public void onCompleted() {
                            getMvpView().hideLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            getMvpView().hideLoading();
                            getMvpView().handleRetrofitError(e);
                        }

                        @Override
                        public void onNext(JsonObject jsonObject) {
                            // The response is converted to org.json before reading. A conversion
                            // failure is caught, and then only loading is hidden.
                            org.json.JSONObject orgJson = null;
                            try {
                                orgJson = JsonConverter.toOrgJson(jsonObject);
                                int status = orgJson.optInt("status");

                                if(status == 200){
                                    for (int j=0;j<tasks.size();j++) {
                                        dataManager.saveIntegerFlag(tasks.get(j));
                                    }
                                    getMvpView().clearList();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            getMvpView().hideLoading();
                        }
                    });
        } catch (Exception ex){
            ex.printStackTrace();
            getMvpView().hideLoading();
        }
    }
    /**
     * Last result of loadCurrentTask; null when the store has no current task.
     */
    TaskMetaData currentTask;

    /**
     * Requests one page of tasks from the server. The body carries canonical_name from the device
     * token preference, limit, page, sort {"active", "direction"}, territory from preferences, and
     * the filter, which must be JSON object text. Page 0 goes through showTaskList, which puts
     * local tasks in front. Any later page clears the shown lists and shows that page's rows only.
     */
    public void fetchTaskPage(String filter, String activeSort, String sortDesc, int pageNumber, int limit){
        try {
            getAttachedView().showLoading();
            JSONObject object = new JSONObject(filter);
            JSONObject sort = new JSONObject();
            sort.put("active",activeSort);
            sort.put("direction",sortDesc);
            JSONObject requestJson = new JSONObject();
            requestJson.put("canonical_name",mPrefsDataManager.getDeviceToken());
            requestJson.put("limit",limit);
            requestJson.put("page",pageNumber);
            requestJson.put("sort",sort);
            requestJson.put("territory",mPrefsDataManager.getTerritory());
            requestJson.put("filter",object);
            JsonObject jsonObject = JsonConverter.toGsonObject(requestJson);
            Closeables.closeQuietly(apiSubscription);

            Map<String, String> tokenHeaders=mApiHeaders.getTokenHeaders();
            apiSubscription = apiService.createTask(tokenHeaders,jsonObject)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<JsonObject>() {
                        @Override
                        public void onCompleted() {
                            getAttachedView().hideLoading();
                        }

                        @Override
                        public void onNext(JsonObject response) {
                            try {
                                // The records array is stored in the jsonArray field that
                                // prepareModelData(list) reads next, so the field and the list
                                // built here come from the same response.
                                JSONObject jsonObject1 = JsonConverter.toOrgJson(response);
                                JSONObject dataObj = jsonObject1.optJSONObject("data");
                                jsonArray = dataObj.optJSONArray("records");
                                ArrayList<TaskMetaData> taskList = new ArrayList<>();
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject object1 = jsonArray.optJSONObject(i);
                                    TaskMetaData metaDataList = new TaskMetaData();
                                    metaDataList.setId(object1.optLong("id"));
                                    // The assign date is f_assigned_date when present and
                                    // non-empty, else created_date; a record with f_assigned_date
                                    // "" uses created_date.
                                    if (object1.isNull("f_assigned_date") || object1.optString("f_assigned_date").isEmpty()) {
                                        metaDataList.setAssign_date(DateUtils.parseGmtDate(object1.optString("created_date")));
                                    } else {
                                        metaDataList.setAssign_date(DateUtils.parseGmtDate(object1.optString("f_assigned_date")));
                                    }
                                    metaDataList.setCreated_by(object1.optString("created_by"));
                                    metaDataList.setCreated_by_type(object1.optString("created_by_type"));
                                    metaDataList.setTerritory(object1.optString("territory"));
                                    metaDataList.setState(object1.optInt("state"));
                                    metaDataList.setStage(object1.optInt("stage"));
                                    // A scheduled date is parsed only when the field is non-empty.
                                    // f_complete_date fills three fields (completed date,
                                    // mark-complete time and finish time), so the retrieval window
                                    // and the stage-5 dates use the same value.
                                    if (!object1.optString("f_scheduled_date").equals("")) {
                                        metaDataList.setF_scheduled_date(DateUtils.parseGmtDate(object1.optString("f_scheduled_date")));
                                    }
                                    metaDataList.setF_completed_date(DateUtils.parseGmtDate(object1.optString("f_complete_date")));
                                    metaDataList.setStart_time(object1.optString("f_initiate_date"));
                                    metaDataList.setProcess_time(object1.optString("f_process_date"));
                                    metaDataList.setMark_complete_time(DateUtils.parseGmtDate(object1.optString("f_complete_date")));
                                    metaDataList.setFinish_time(DateUtils.parseGmtDate(object1.optString("f_complete_date")));

                                    if (!object1.optString("priority").equals("")) {
                                        metaDataList.setTask_priority(DateUtils.parseGmtDate(object1.optString("priority")));
                                    }
                                    metaDataList.setLocation(object1.optString("last_location"));
                                    metaDataList.setScheduler_data(object1.optString("scheduler_data"));
                                    metaDataList.setIs_completed(object1.optString("is_complete"));
                                    metaDataList.setTags(object1.optString("tags"));
                                    metaDataList.setComments_count(object1.optInt("comments_count"));
                                    metaDataList.setField_id(object1.optString("field_id"));

                                    // Task data comes from the fields of the form named by
                                    // getSelectedFormId: one entry per field column, with value
                                    // and new_value both taken from the record, "" when absent. If
                                    // the form cannot be loaded, the task gets empty data.
                                    try {
                                        FormsMetaData metadata = dataManager.getFormsMetaDataByName(mPrefsDataManager.getSelectedFormId());
                                        RealmList<competent.groove.feetport.data.db.model.TaskData> taskData = new RealmList<>();
                                        for (int j = 0; j < metadata.getFields().size(); j++) {
                                            competent.groove.feetport.data.db.model.TaskData taskData1 = new competent.groove.feetport.data.db.model.TaskData();
                                            taskData1.setKey(metadata.getFields().get(j).getColumn_name());
                                            taskData1.setValue(object1.optString(metadata.getFields().get(j).getColumn_name()));
                                            taskData1.setNew_value(object1.optString(metadata.getFields().get(j).getColumn_name()));
                                            taskData.add(taskData1);
                                        }
                                        metaDataList.setData(taskData);
                                    } catch (Exception e) {
                                        metaDataList.setData(new RealmList<competent.groove.feetport.data.db.model.TaskData>());
                                    }
                                    // Every record is tagged with the selected form id, not with a
                                    // form id taken from the record.
                                    metaDataList.setForm_id(mPrefsDataManager.getSelectedFormId());
                                    metaDataList.setCreated_by_full_name(object1.optString("created_by_full_name"));
                                    metaDataList.setModified_by_full_name(object1.optString("modified_by_full_name"));
                                    metaDataList.setAssigned_user_full_name(object1.optString("assigned_user_full_name"));
                                    taskList.add(metaDataList);
                                }
                                dataObj.optJSONObject("pagination");

                                if (pageNumber == 0) {
                                    showTaskList(taskList);
                                } else {
                                    // Later pages reset both lists, creating them if needed, so
                                    // only the current page's rows are shown.
                                    if (TaskMvpPresenter.this.taskList == null) {
                                        TaskMvpPresenter.this.taskList = new ArrayList<>();
                                    }
                                    TaskMvpPresenter.this.taskList.clear();

                                    if (TaskMvpPresenter.this.taskAdapterModels == null) {
                                        TaskMvpPresenter.this.taskAdapterModels = new ArrayList<>();
                                    }
                                    TaskMvpPresenter.this.taskAdapterModels.clear();

                                    // An empty page shows the cleared lists and hides loading.
                                    if (taskList.size()!=0){
                                        try {
                                            prepareModelData(taskList);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }   else {
                                        try {
                                            getAttachedView().hideLoading();
                                            getAttachedView().showTasks(TaskMvpPresenter.this.taskList, taskAdapterModels);
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }

                                    }




                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            getAttachedView().hideLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            getAttachedView().hideLoading();
                            getAttachedView().handleRetrofitError(e);
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Retrieves a task from the server. The request is {"data": text}, where the text is the JSON
     * {"form_id", "task_id":[id], "state"}. The signed headers carry sha256Hex of that same text
     * followed by the API salt. On success the task is saved locally again at stage 2 and the view
     * refreshes.
     */
    public void retrieveTask( TaskMetaData data){
        try {

            getAttachedView().showLoading();
            Timber.d("retrieveTaskData");

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("form_id", data.getForm_id());
            JSONArray taskArray = new JSONArray();
            taskArray.put(data.getId());



            jsonObject.put("task_id",taskArray);
            jsonObject.put("state", data.getState());

            JSONObject parent = new JSONObject();
            try {
                parent.put("data",jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            Timber.d("" + parent);
            JsonObject taskObj = JsonConverter.toGsonObject(parent);
            Closeables.closeQuietly(apiSubscription);
            String secretKey = dataManager.getApiSalt();
            // Both this hash and the text under "data" come from jsonObject.toString() on the same
            // unchanged object, so they describe the same text.
            String computedHash = Sha256Utils.sha256Hex(jsonObject.toString()+secretKey);
            Map<String, String> headers=mApiHeaders.getSignedHeaders(computedHash);

            // Signed headers are used here in place of the plain token headers of the other calls.
            apiSubscription = apiService.retrieveTask(headers, taskObj)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<JsonObject>>() {
                        @Override
                        public void onCompleted() {
                            getAttachedView().hideLoading();
                        }

                        @Override
                        public void onNext(Response<JsonObject> response) {
                            try {
                                // 204: the task cannot be retrieved
                                if (response.code() == 204) {
                                    getAttachedView().hideLoading();
                                    getAttachedView().showError(R.string.task_retrieval_not_available);
                                } else {

                                    try {
                                        // Any status other than 204 is read as a body whose "data"
                                        // is JSON text for an array. Its first element supplies
                                        // the server id, the assign date and, as more JSON text
                                        // under its own "data", the task's key/value array.
                                        JSONObject jsonObject1 = JsonConverter.toOrgJson(response.body());
                                        JSONArray data_array = new JSONArray(jsonObject1.getString("data"));
                                        JSONArray data_array1 = new JSONArray(data_array.getJSONObject(0).getString("data"));
                                        // Other fields come from the task passed in, and stage is
                                        // set to 2. The record is saved under the task's unq_id;
                                        // only a true result hides loading and refreshes the list
                                        // here, and loading is hidden again at the end of onNext
                                        // in every case.
                                        JSONObject data_object = new JSONObject();
                                        data_object.put("form_id", data.getForm_id());
                                        data_object.put("territory", data.getTerritory());
                                        data_object.put("id", data_array.getJSONObject(0).getString("id"));
                                        data_object.put("unq_id", data.getUnq_id());
                                        data_object.put("state", data.getState());
                                        data_object.put("stage", 2);
                                        data_object.put("parent_id", data.getParent_id());
                                        data_object.put("created_by", data.getCreated_by());
                                        data_object.put("priority", "");
                                        data_object.put("assign_date", "" + data_array.getJSONObject(0).getString("assign_date"));
                                        data_object.put("is_manual", "" + data.getIs_manual());
                                        data_object.put("data", data_array1);
                                        Timber.d("insertRetrieveTask data_object  " + data_object);
                                        if (dataManager.saveJsonObjectWithKey(data.getUnq_id(), data_object)) {
                                            getAttachedView().hideLoading();
                                            getAttachedView().refreshList();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        getAttachedView().hideLoading();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            getAttachedView().hideLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            getAttachedView().hideLoading();
                            getAttachedView().handleRetrofitError(e);
                        }
                    });

        } catch (Exception e){
            e.printStackTrace();
            getAttachedView().hideLoading();
        }
    }

    /**
     * Stores the order lines under name, which saveOrderData passes as the task's unq_id; failures
     * are only logged.
     */
    public void saveOrder(JSONArray jsonArray,String name){
        try {
            Timber.d("saveOrderData meta_data data_array  saveOrderData " + jsonArray);
            dataManager.saveJsonArrayString(jsonArray, name);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Looks up the form by name and passes the result to the view.
     */
    public void showForm(String formId){
        FormsMetaData metaData = dataManager.getFormsMetaDataByName(formId);
        getAttachedView().showFormDetails(metaData);
    }

    /**
     * Saves each task's distance from a position and then rebuilds the list in a combined order.
     * Tasks whose lat_long has the form "lat&lng" get a distance in km, rounded to two decimals
     * and saved under their unq_id; others are skipped. The reload uses the date-format flag for
     * "pending" and the start-clock flag for any other key, and the current task, if any, goes
     * first.
     */
    public void sortByDistance(String key) {
        try {
            double current_lati = 0.000;
            double current_longi = 0.000;
            taskList = new ArrayList<>();
            taskList = dataManager.getTaskListByKeyNinth(territory);
            Timber.d("sortBydistance " + taskList);
            // With onboarding done, the work runs in the tracker's callback once it reports a
            // location, using that position. Otherwise it runs at once with current_lati and
            // current_longi as set above.
            if (mPrefsDataManager.isOnboardingDone()) {
                GeoLocationTracker geoLocationTracker = new GeoLocationTracker(context, new LocationCallback() {
                    @Override
                    public void onLocationResult(LocationTrackingRequest location) {
                        if (location != null) {
                            for (int i = 0; i < taskList.size(); i++) {
                                String lat_long = taskList.get(i).getLat_long();
                                Timber.d("sortBydistance location " + lat_long);
                                if (lat_long != null && lat_long.contains("&")) {
                                    String lati_longi[] = lat_long.split("&");
                                    double lati = Double.parseDouble(lati_longi[0]);
                                    double longi = Double.parseDouble(lati_longi[1]);
                                    double current_lati = Double.parseDouble(location.getLatitude());
                                    double current_longi = Double.parseDouble(location.getLongitude());
                                    Timber.d("sortBydistance location " + current_lati + " current_longi " + current_longi);
                                    double distance_km = GeoDistance.distanceKm(current_lati, current_longi, lati, longi);
                                    // Formatting with US symbols keeps a dot as the decimal
                                    // separator, so Double.valueOf can read the text back in any
                                    // locale: 3.14159 km becomes "3.14" and then 3.14. "#.##"
                                    // drops trailing zeros, so 2.5 stays "2.5".
                                    double distance = Double.valueOf(new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US)).format(distance_km));
                                    dataManager.saveStringDouble(taskList.get(i).getUnq_id(), distance);
                                }
                            }
                            taskList = new ArrayList<>();
                            if (key.equalsIgnoreCase("pending")) {
                                if (mPrefsDataManager.getDateFormat().equalsIgnoreCase(AppConstants.emptyKey)) {
                                    taskList = dataManager.getCombinedTaskList(territory);
                                } else {
                                    taskList = dataManager.getCombinedTaskListAlt(territory);
                                }
                            } else {
                                if (mPrefsDataManager.getStartClock().equalsIgnoreCase(AppConstants.emptyKey)) {
                                    taskList = dataManager.getCombinedTaskList(territory);
                                } else {
                                    taskList = dataManager.getCombinedTaskListAlt(territory);
                                }
                            }
                            Timber.d("sortBydistance " + taskList);
                            // loadCurrentTask also resets territory to the stored territory value;
                            // the combined list above was already read with the earlier value.
                            TaskMetaData metaData = loadCurrentTask();
                            if (metaData != null) {
                                taskList.add(0, metaData);
                            }
                            Timber.d("order by time " + taskList.size() + "  list  " + taskList);
                            prepareModelData2();
                        }
                    }
                });
                geoLocationTracker.onResume();
            } else {
                for (int i = 0; i < taskList.size(); i++) {
                    String lat_long = taskList.get(i).getLat_long();
                    Timber.d("sortBydistance location " + lat_long);
                    if (lat_long != null && lat_long.contains("&")) {
                        String lati_longi[] = lat_long.split("&");
                        double lati = Double.parseDouble(lati_longi[0]);
                        double longi = Double.parseDouble(lati_longi[1]);
                        Timber.d("sortBydistance location " + current_lati + " current_longi " + current_longi);
                        double distance_km = GeoDistance.distanceKm(current_lati, current_longi, lati, longi);
                        double distance = Double.valueOf(new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US)).format(distance_km));
                        dataManager.saveStringDouble(taskList.get(i).getUnq_id(), distance);
                    }
                }
                taskList = new ArrayList<>();
                if (key.equalsIgnoreCase("pending")) {
                    if (mPrefsDataManager.getDateFormat().equalsIgnoreCase(AppConstants.emptyKey)) {
                        taskList = dataManager.getCombinedTaskList(territory);
                    } else {
                        taskList = dataManager.getCombinedTaskListAlt(territory);
                    }
                } else {
                    if (mPrefsDataManager.getStartClock().equalsIgnoreCase(AppConstants.emptyKey)) {
                        taskList = dataManager.getCombinedTaskList(territory);
                    } else {
                        taskList = dataManager.getCombinedTaskListAlt(territory);
                    }
                }
                Timber.d("sortBydistance " + taskList);
                TaskMetaData metaData = loadCurrentTask();
                if (metaData != null) {
                    taskList.add(0, metaData);
                }
                Timber.d("order by time " + taskList.size() + "  list  " + taskList);
                prepareModelData2();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Reads the task the store tracks as current for the stored territory and keeps it in
     * currentTask. It overwrites territory with mPrefsDataManager.getTerritory(), not the email,
     * so queries run after this call use that value until a loader sets territory again.
     */
    public TaskMetaData loadCurrentTask(){
        territory = mPrefsDataManager.getTerritory();
        currentTask = dataManager.getTaskMetaDataByUidAlt(territory);
        return  currentTask;
    }

    public void startCountdown(){
        try {
              // Runs for 2*60*1000 = 120000 ms with a tick every 1000 ms, about 120 ticks. Each
              // tick runs fetchTasks, which queries the store and resets territory, and passes the
              // task count to the view; the finish call passes 0.
              countDownTimer=  new CountDownTimer(2*60*1000,1000) {


                  @Override
                  public void onTick(long l) {
                      int count =  fetchTasks().size();
                      Timber.d("countscomplted " + count);
                      getAttachedView().setCountDownTimer(count,countDownTimer);
                  }

                  @Override
                  public void onFinish() {
                      getAttachedView().setCountDownTimer(0,countDownTimer);
                  }
              }.start();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Another merged source, read for the current territory.
     */
    public ArrayList<TaskMetaData> loadTasks2() {
        ArrayList<TaskMetaData> list = dataManager.getTaskListKeySixth(territory);
        return list;
    }

    /**
     * Returns the task-retrieve timeout for a state, in the minutes the row builders convert, from
     * the form named by getSelectedFormId. States are stored as text: null or empty ones are
     * skipped, and when two match, the later wins. A setting with state "3" and timeout 15 returns
     * 15 for state 3. A missing form, or a state that is not a number, returns 0.
     */
    public int getTaskRetrieveTimeout(int state){
        int retrieve = 0;
        try {
            FormsMetaData metaData = dataManager.getFormsMetaDataByName(mPrefsDataManager.getSelectedFormId());
            Timber.d("closure meta " + metaData);
            RealmList<FormStateSettings> state_ = metaData.getForm_settings().get(0).getState();
            for (int i = 0; i < state_.size(); i++) {
                String str_state = state_.get(i).getState();
                if (str_state != null && !str_state.isEmpty()){
                    int ste = Integer.parseInt(str_state) ;
                    if (ste == state){
                        retrieve = state_.get(i).getTask_retrieve_timeout();
                    }
                }

            }
        }catch (Exception e){
            e.printStackTrace();
            return 0;
        }

        return retrieve;
    }

    /**
     * Lists the workflow targets reachable from state that the workflow permission allows, keeping
     * the store's order; a target is kept when its autoId is among the permission's allowed
     * states. Any failure, such as a missing permission, gives an empty list, which
     * isWorkflowAllowed reads as no move allowed.
     */
    public List<WorkflowCanMoveTo> getAllowedMoves(FormsMetaData metaData, String state){
        List<WorkflowCanMoveTo> nextList = new ArrayList<>();
        try {
            List<WorkflowCanMoveTo> workflowStates = dataManager.getWorkflowMoveTargets(metaData.realmGet$workflow() + "", state);
            WfPermission permission  = dataManager.getWfPermission(metaData.getWorkflow() + "");
            for (int i=0; i<workflowStates.size(); i++){
                if (permission.getAllowedStates().contains(workflowStates.get(i).getAutoId())){
                    nextList.add(workflowStates.get(i));
                }
            }
            return nextList;
        }catch (Exception e){
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    /**
     * Saves a hold record for the task with the time of this call and queues an update-state sync
     * entry keyed by description. Coordinates are "0" when onboarding is not done or location is
     * off for LOCATION_PERMISSION; otherwise the save waits for the tracker and stores "lat,lng".
     * The queue entry is added only when the save returns true. hideLoading4 runs after the
     * attempt either way, but the location path does not call it when the tracker reports null.
     */
    public void queueTaskAction(int request_id, int stage_id, String description) {
        // Captured before any wait for a location, so a record saved from the callback still
        // carries the time of the request.
        Date requestAccessTime = DateUtils.getCurrentGmtDate();
        if (!mPrefsDataManager.isOnboardingDone()) {
            try {
                // saveRecordWithDate reports whether the record was stored; only a true result
                // adds the sync entry, which uses description as both action and task id.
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


                // The record is saved from the callback, and onResume starts the tracker. If the
                // tracker reports null, nothing is saved and loading stays shown.
                new GeoLocationTracker(context, new LocationCallback() {
                    @Override
                    public void onLocationResult(LocationTrackingRequest lastLocation) {

                        if (lastLocation != null) {

                            Timber.d("default log getLocation lat  " + lastLocation.getLatitude() + " longitude  " + lastLocation.getLongitude() + " speed  " + lastLocation.getSpeed() + " addresss  " + lastLocation.getAddress());

                            try {
                                // Latitude 12.5 and longitude 77.1 are stored as "12.5,77.1".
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
     * Same three paths as queueTaskAction(int, int, String), but the record takes action_type, and
     * a return action is queued as a return-state sync entry while any other goes in as
     * update-state.
     */
    public void queueTaskActionForData(int request_id, int stage_id, String description, TaskMetaData key, String action_type) {
        Date requestAccessTime = DateUtils.getCurrentGmtDate();

        if (!mPrefsDataManager.isOnboardingDone()) {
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
     * Loads the list for the stored email. The start-clock flag chooses getTaskListByKeySeventh
     * when it equals emptyKey and getTaskListByKeyTenth otherwise. sortField becomes
     * "assigned_time", so stage-1 rows show assign dates.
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
     * Passes the values to the store and asks the view to clear its list; the store's result is
     * not checked here.
     */
    public void updateTaskStatus(int event_id, int request_id, String description) {


        dataManager.checkIntStringCondition(event_id, request_id, description);
        getAttachedView().clearList();
    }

    /**
     * Searches stored tasks and shows them. With a filter date equal to now or to yesterday
     * (Date.equals needs the same millisecond value), the range covers that one day. Any other
     * date covers the start of that day through the end of today, and no filter date passes null
     * bounds. A non-empty query uses getTaskListByRangeAlt with the text; a null or empty one uses
     * getTaskListByRange.
     */
    public void searchTasks(String searchQuery, String searchKey, int tempSelectedKey, Date filter) {
        try {

            taskList = new ArrayList<TaskMetaData>();
            Date filterStartDate = null;
            Date filterEndDate = null;

            if (filter != null) {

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

    /**
     * Forwards both values to the store; nothing is shown.
     */
    public void updateFlag(boolean tempField3, String tempField2) {

        dataManager.updateBooleanStringVoid(tempField3, tempField2);
    }

    public ArrayList<TaskMetaData> getSavedTasks() {
        return dataManager.getTaskListByGroup(territory);
    }

    public void updateTaskField(int tempField2, String tempField) {

        dataManager.updateIntStringVoidOther(tempField2, tempField);
        getAttachedView().clearList();
    }

    /**
     * Reads a list for the given key and hands it to the view's addTasks; taskList here is not
     * changed.
     */
    public void showTasksFor(String tempField) {

        ArrayList<TaskMetaData> tempTaskList = dataManager.getTaskListByKeySixth(tempField);

        dataManager.hasSettingFlag();

        getAttachedView().addTasks(tempTaskList);
    }

    /**
     * Builds a column-to-value map from task data entries. A repeated key keeps the later value,
     * and a null list is caught and yields an empty map.
     */
    public HashMap<String, String> toTaskMap(RealmList<competent.groove.feetport.data.db.model.TaskData> taskData) {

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

    /**
     * Runs getTaskListByKeyEighth for the key and then shows that key's tasks through
     * showTasksFor.
     */
    public void refreshTasks(String tempField) {

        dataManager.getTaskListByKeyEighth(tempField);

        showTasksFor(tempField);
    }

    /**
     * Loading is hidden only when both store checks return true; otherwise the view is left as it
     * is.
     */
    public void completeTask(int value, int curStage, String description, TaskMetaData data) {

        if (dataManager.checkIntIntStringCondition(value, curStage, description)) {

            if (dataManager.checkStringVersionAlt(description)) {
                getAttachedView().hideLoading4();
            }
        }
    }

    /**
     * Links a new task to the beat plan customer. The link id is the task id followed by the
     * customer id, so "T1" and "C9" give "T1C9", and its id field takes the item's status text.
     * Failures are logged and the task is kept.
     */
    public void saveCollectionData(BeatPlanItem item, String description) {

        try {

            CollectionSearchedData tempObject = new CollectionSearchedData();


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
     * True when the store returns any task object; an exception counts as no data.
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
     * Shows the loading indicator only when the form has more than one address field and the first
     * is not null; exactly one field, or none, hides it. A null form is caught and leaves the view
     * unchanged.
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
     * Needs the workflow to allow "assign-case" in state auto_id and the role to allow assigning
     * mobile users. If any step throws, the method returns true.
     */
    public boolean canAssignCase(FormsMetaData formsMetaData, String auto_id) {
        try {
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
     * Returns the first form whose first assigned activity equals activity_code, ignoring case;
     * later assigned activities are not compared. No forms, no match or an exception give null.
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
     * True when the store has any geo attendance entry for the start of today in GMT as given by
     * DateUtils; an exception gives false.
     */
    public boolean isStrictGeoAttendance() {
        try {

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
     * All three must hold: the workflow allows "insert-task" in state auto_id, the form's state
     * settings allow manual tasks, and the role may create manual tasks. Any exception returns
     * true.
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
     * True when a workflow record exists for the id.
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
     * Enables the view's refresh control when at least one workflow state of the form allows
     * manual tasks; a form with no workflow records disables it. Exceptions leave the view
     * unchanged.
     */
    public void updateManualEntry(FormsMetaData formsMetaData) {
        try {



            ArrayList<WorkFlow> responseList = dataManager.getWorkFlows(formsMetaData.getWorkflow() + "");

            Timber.d("isManualEntry is_allow_manual_task workFlowData size " + responseList.size());
            Timber.d("isManualEntry is_allow_manual_task workFlowData  " + responseList);
            Timber.d("isManualEntry is_allow_manual_task data  " + formsMetaData.getWorkflow());

            Boolean is_allow_manual_task = false;

            for (int a = 0; a < responseList.size(); a++) {

                String auto_id = responseList.get(a).getAuto_id();

                Timber.d("isManualEntry is_allow_manual_task auto_id  " + auto_id);

                Boolean manualEntryAllowed = isManualEntryAllowed(formsMetaData, auto_id);


                if (manualEntryAllowed) {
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
     * Needs "move-case" allowed by the workflow in state auto_id and the move-task role; any
     * exception returns true.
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



    /**
     * Reads the first form settings entry. The first state setting whose state equals state,
     * ignoring case, decides, and it allows manual tasks only for "true" in any case. No match, a
     * null form, or a null state or flag met before a decision gives false, through the catch or
     * the final return.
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
                    Timber.d("isManualEntry "+"isStateManualAllowed "+isStateManualAllowed);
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
     * Needs "delete-task" allowed by the workflow in this state, the form's delete setting and the
     * delete role. Unlike canAssignCase, canInsertTask and canMoveCase, an exception here returns
     * false.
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
     * Needs the workflow's "task-priority" action in this state and the priority role; exceptions
     * give false.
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
     * Reads the form named by the getLastSyncTime preference and checks the state setting whose
     * number equals status. When two settings match, the later decides, and a null flag counts as
     * false. A setting for state "4" with is_allow_retrieve_task "TRUE" allows status 4. A missing
     * form or a non-numeric state gives false.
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
     * True when the installed build is at least the exp build and below the newer build. With exp
     * 100 and new 120, 110 gives true, while 95 and 120 give false. No stored version data, or any
     * value that is not a whole number, gives false.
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
     * Passes dataManager.isGpsEnabled() to the view as the attendance-marked value, together with
     * the id.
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
     * Tells the view one of three outcomes. When the company allows attendance ("1") and strict
     * geo attendance is "true", it sends "attendance_marked" if today's record exists and
     * "attendance_required" if not; in every other case it sends "attendance_not_required". A
     * missing company throws and nothing is sent.
     */
    public void checkAttendance(String unique_id){
        try {
            Boolean attendanceMarked=isStrictGeoAttendance();
            if(dataManager.getCompany().getAttendance_allowed().equalsIgnoreCase("1")) {
                String get_is_geo_attendance = dataManager.getStrictGeoAttendance();
                Timber.d("is_strict_geo_attendance " + "is_geo_attendance " + get_is_geo_attendance);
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
     * As in isManualEntryAllowed, the first state setting matching state decides; a null delete
     * flag gives false, and "true" in any case gives true.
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
        // Captured before the location wait, so the record keeps the time of the request.
        Date date = DateUtils.getCurrentGmtDate();
        if(mPrefsDataManager.isOnboardingDone()) {
            // This overload checks location with libraryTag, while queueTaskAction(int, int,
            // String) uses LOCATION_PERMISSION.
            if (LocationUtils2.isGpsEnabledForTag(LocationUtils2.libraryTag, context)) {


                GeoLocationTracker geoLocationTracker = new GeoLocationTracker(context, new LocationCallback() {
                    @Override
                    public void onLocationResult(LocationTrackingRequest location) {

                        if (location != null) {
                            Timber.d("default log" + " getLocation " + "lat  " + location.getLatitude() + " longitude  " + location.getLongitude() + " speed  " + location.getSpeed() + " addresss  " + location.getAddress());
                            try {
                                String coords = location.getLatitude() + "," + location.getLongitude();

                                // saveAttendanceRecord stores the state change with coordinates
                                // and position. The queue entry follows only on a true result, and
                                // on this path hideLoading4 is called only once a non-null
                                // location arrives.
                                boolean isAttendanceSaved=dataManager.saveAttendanceRecord(userId,coords, currentState, id, date, position, AppConstants.actionHold);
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
        // Same paths and order as queueTaskAction(int, int, String, int); lastUpdatedBy is stored
        // as the action and also picks the queue name.
        Date date = DateUtils.getCurrentGmtDate();
        if(mPrefsDataManager.isOnboardingDone()) {
            if (LocationUtils2.isGpsEnabledForTag(LocationUtils2.libraryTag, context)) {


                GeoLocationTracker geoLocationTracker = new GeoLocationTracker(context, new LocationCallback() {
                    @Override
                    public void onLocationResult(LocationTrackingRequest location) {

                        if (location != null) {
                            Timber.d("default log" + " getLocation " + "lat  " + location.getLatitude() + " longitude  " + location.getLongitude() + " speed  " + location.getSpeed() + " addresss  " + location.getAddress());
                            try{

                                String coords = location.getLatitude() + "," + location.getLongitude();

                                boolean isAttendanceSaved =  dataManager.saveAttendanceRecord(userId, coords, currentState, id, date, position, lastUpdatedBy);
                                if(isAttendanceSaved){
                                    try {
                                        SyncQueueManager queue=new SyncQueueManager();
                                        queue.setAction_unq_id(id);
                                        // A lastUpdatedBy equal to actionReturn queues
                                        // actionReturnState; any other value queues
                                        // actionUpdateState.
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
     * Posts {"user", "ids"} to assignTaskUsers for the workflow. A body status of 200 removes each
     * id through deleteInteger and clears the view's list. Loading is hidden in every callback.
     */
    public void retrieveTasks(List<Integer> ids, Integer lastupdatedby,String lastupdatedbyRole, String workflow) {
        try {
            getAttachedView().showLoading();
            Timber.d("retrieveTaskData");
            JSONObject params= new JSONObject();
            params.put("user",lastupdatedby);
            JSONArray taskIds=new JSONArray();

            for(int j=0;j<ids.size();j++){
                taskIds.put(ids.get(j));
            }
            params.put("ids",taskIds);
            Timber.d(""+params);
            JsonObject jsonObject = JsonConverter.toGsonObject(params);
            Closeables.closeQuietly(apiSubscription);
            Map<String, String> headers = mApiHeaders.getTokenHeaders();
            apiSubscription = apiService.assignTaskUsers(headers, jsonObject, workflow)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<JsonObject>() {

                        @Override
                        public void onCompleted() {
                            getAttachedView().hideLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            getAttachedView().hideLoading();
                            getAttachedView().handleRetrofitError(e);
                        }

                        @Override
                        public void onNext(JsonObject response) {
                            try {
                                JSONObject responseJsonObject = JsonConverter.toOrgJson(response);

                                int status = responseJsonObject.optInt("status");
                                // HttpsURLConnection.HTTP_OK is 200, the value the other calls
                                // write as a literal.
                                if (status == HttpsURLConnection.HTTP_OK) {
                                    for (int j = 0; j < ids.size(); j++) {
                                        dataManager.deleteInteger(ids.get(j));
                                    }
                                    getAttachedView().clearList();
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            getAttachedView().hideLoading();
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
            getAttachedView().hideLoading();
        }

    }





    /**
     * Works out the state a task would move to for task_action and asks the view to confirm it.
     * The starting state is the number stored by setRetryCount. That state's workflow gives a
     * default target from the movement whose action matches, the later match winning. A state
     * setting with that number and override on can then replace it: when the task's value in
     * move_state_on_field equals one of move_state_if_value, ignoring case, finish uses
     * move_state_on_finish and hold uses move_state_on_hold.
     */
    public void moveTaskToState(String task_action,String form_id,String task_unq_id){
        try{
            Timber.d("moveTaskToState task_action  "+task_action);
            Timber.d("moveTaskToState form_id  "+form_id);
            Timber.d("moveTaskTo Statetask_unq_id  "+task_unq_id);
            String move_to_state = "";
            int retry_count = mPrefsDataManager.getRetryCount();
            FormsMetaData formsMetaData = dataManager.getFormsMetaDataByName(form_id);
            // A task missing from the store throws here, and nothing is shown.
            RealmList<competent.groove.feetport.data.db.model.TaskData> taskDataList = dataManager.getTaskMetaDataByUid(task_unq_id).getData();
            HashMap<String, String> map = new HashMap<String, String>();
            for (int i=0; i<taskDataList.size(); i++){
                map.put(taskDataList.get(i).getKey(), taskDataList.get(i).getValue());
            }
            RealmList<FormStateSettings> settingsArrayList = formsMetaData.getForm_settings().get(0).getState();
            try{
                // A missing workflow, or a failing lookup, leaves the default target empty.
                WorkFlow workFlow = dataManager.getWorkFlow(retry_count+"");
            if (workFlow!=null){
                RealmList<TaskMovementDetails> taskMovementDetailsList = workFlow.getTask_movement_to();
                for (int i=0; i<taskMovementDetailsList.size(); i++){
                    if (task_action.equalsIgnoreCase(taskMovementDetailsList.get(i).getAction())){
                        move_to_state = taskMovementDetailsList.get(i).getState();
                    }
                }
            }}catch (Exception e){e.printStackTrace();}
        // Override settings are matched by number. Null or empty states are skipped, and a
        // non-numeric one throws and ends the method without asking the view.
        for (int i=0; i<settingsArrayList.size(); i++){
            String state = settingsArrayList.get(i).getState();
            if (state!=null && !state.isEmpty() && Integer.parseInt(state)==retry_count){
                if (isOverrideTaskMovement(settingsArrayList.get(i))){
                    // With move_state_on_field "status", a task value "done" and allowed values
                    // ["DONE"], a finish goes to move_state_on_finish. A null field value skips
                    // the values. The break leaves only this value loop.
                    String col_value = map.get(settingsArrayList.get(i).getMove_state_on_field());
                    Timber.d("col_value "+col_value);
                    RealmList<RealmString> moveStateToValuesList = settingsArrayList.get(i).getMove_state_if_value();
                    for (int k=0; k<moveStateToValuesList.size(); k++){
                        if (col_value!=null){
                            Timber.d("col_value stateValuesAllowed"+moveStateToValuesList.get(k).getValue());
                            if (col_value.equalsIgnoreCase(moveStateToValuesList.get(k).getValue())){
                                if (task_action.equalsIgnoreCase(AppConstants.actionFinish)){
                                    move_to_state = settingsArrayList.get(i).getMove_state_on_finish();
                                    Timber.d("col_value move_state"+move_to_state);
                                    break;
                                }else  if (task_action.equalsIgnoreCase(AppConstants.actionHold)){
                                    move_to_state =settingsArrayList.get(i).getMove_state_on_hold();
                                    Timber.d("col_value move_state"+move_to_state);
                                    break;
                                }
                            }
                        }}
                }}}
        // Called with "" when neither the workflow nor an override gave a target.
        getAttachedView().showConfirmation(move_to_state,task_unq_id);
        }catch (Exception e){e.printStackTrace();}}


    public void onAttach(TaskListMvpView view) {
        super.attachView(view);
    }


    /**
     * Posts {"state", "ids"} to moveTask with task_action. On a body status of 200, each id is
     * updated locally through checkIntegerInt with the new state, and the view's list is cleared.
     */
    public void moveTasksToState(Integer state, List<Integer> taskIds,String task_action) {
        try{getAttachedView().showLoading();
            Timber.d("moveToStateTaskData");
            JSONObject object = new JSONObject();
            object.put("state",state);
            JSONArray taskIDs = new JSONArray();
            for (int i=0; i<taskIds.size(); i++){
                taskIDs.put(taskIds.get(i));
            }
            object.put("ids",taskIDs);
            Timber.d(""+object);
            JsonObject gsonObject = JsonConverter.toGsonObject(object);
            Closeables.closeQuietly(apiSubscription);
            Map<String, String> headerPost = mApiHeaders.getTokenHeaders();
            apiSubscription = apiService.moveTask(headerPost,gsonObject,task_action)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<JsonObject>() {
                        @Override
                        public void onCompleted() {
                            getAttachedView().hideLoading();
                        }

                        @Override
                        public void onNext(JsonObject o) {
                            try{JSONObject jsonObject = JsonConverter.toOrgJson(o);
                                int status = jsonObject.optInt("status");
                                if (status==200){
                                    for (int i=0; i<taskIds.size(); i++){
                                        dataManager.checkIntegerInt(taskIds.get(i),state);
                                    }
                                    getAttachedView().clearList();
                                }}catch (Exception e){e.printStackTrace();}
                            getAttachedView().hideLoading();
                        }
                        @Override
                        public void onError(Throwable t) {
                            getAttachedView().hideLoading();
                            getAttachedView().handleRetrofitError(t);}});
        }catch (Exception e){e.printStackTrace();getAttachedView().hideLoading();}}


    /**
     * Saves a follow-up copy of a task locally and shows the empty-list state. The form comes from
     * the getLastSyncTime preference, and values come from buildFormJson in follow-up mode, so
     * only kept and swapped fields are copied. The new unq_id is the locale, "_", the current
     * millis, "-" and the source state, such as L_123-3. It is written back to that same
     * preference with the state, so later reads of getLastSyncTime return this id.
     */
    public void duplicateTask(TaskMetaData taskMetaData){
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
            jo_inside.put("state",taskMetaData.getState());
            jo_inside.put("stage", 1);
            // The parent is the source task's id when it has no parent, otherwise its parent, so
            // copies point at the first task of the chain. Copying task 42 (parent 0) gives parent
            // 42, and copying that copy also gives 42.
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
            Timber.d("manual task data "+ orderJsonArray);
            dataManager.saveAssignedArray(orderJsonArray);
            getAttachedView().showNoTasks();
        }catch (Exception e){e.printStackTrace();}}




    /**
     * Merges the local lists with a state-ordered list, chosen by the fallback text flag, and
     * shows them.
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
     * Same as duplicateTask except that the saved state is the one given. The unq_id suffix still
     * uses the source task's state: source state 3 and target 5 give an id ending "-3" with
     * "state" 5.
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
            Timber.d("manual task data "+ orderJsonArray);
            dataManager.saveAssignedArray(orderJsonArray);
            getAttachedView().showNoTasks();
        }catch (Exception e){e.printStackTrace();}}




    /**
     * Same merge as loadTasks4, with loadTasksForKey or getTaskListKeyEleventh as the extra list.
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

    /**
     * Creates a manual task as two records. The first, holding form codes from preferences, the
     * user, territory, state and coordinates, is saved by saveJsonObjectBool and queued as a
     * manual-task sync entry. The second, built by buildFormJson and marked stage 2, goes through
     * saveAssignedArray. In between, a beat plan item is linked and, when is_create_order is set,
     * the selected products are saved as order lines. The priority list is reloaded at the end,
     * even after a failure.
     */
    public void createManualTask(String state0, FormsMetaData formsMetaData, BeatPlanItem beatPlanItem,boolean is_create_order) {
        try {
            Timber.d("create_order createManualTask "+is_create_order);
            //create Manual task
            JSONObject jo_inside;
            jo_inside = new JSONObject();
            try{
                // state0 must be a whole number. Otherwise the parse throws, nothing is saved, and
                // the reload below still runs.
                int state_id =Integer.parseInt(state0);

                String deviceToken = mPrefsDataManager.getDeviceToken();
                String lastSyncTime =mPrefsDataManager.getLocale();
                String loginUserId =dataManager.getLoginUserId();
                territory = mPrefsDataManager.getEmail();
                jo_inside.put("form_canonical_name", ""+deviceToken);
                jo_inside.put("form_code", ""+lastSyncTime);
                jo_inside.put("field_id", ""+loginUserId);
                jo_inside.put("territory",territory);
                jo_inside.put("state",state_id+"");
                jo_inside.put("f_initiate_date",DateUtils.getEpochSeconds()+"");
                long currentStateID = DateUtils.getCurrentMillis();
                // Locale preference L, millis 123 and state 4 give "L_123" as this record's unq_id
                // and "L_123-4" as the queue entry's task id. The suffixed id is also used for the
                // collection link, the order lines and the second record.
                jo_inside.put("unq_id" ,lastSyncTime+"_"+currentStateID+"");
                jo_inside.put("action_unq_id" ,currentStateID);
                String unq_id = lastSyncTime+"_"+currentStateID+"-"+state_id;

                boolean isFinishdone2 = mPrefsDataManager.isOnboardingDone();
                if (isFinishdone2){
                    // With onboarding done and location on, the first record is saved from the
                    // tracker callback once a non-null location arrives, after the rest of this
                    // method has run. A null location saves neither the record nor its queue
                    // entry.
                    if (LocationUtils2.isGpsEnabledForTag(LocationUtils2.LOCATION_PERMISSION, context)) {
                        LocationCallback locationCallback = new LocationCallback() {
                            @Override
                            public void onLocationResult(LocationTrackingRequest request) {
                                if (request!=null){
                                    Timber.d("default log getLocation lat  "+ request.getLatitude()+" longitude  "+ request.getLongitude()
                                            +" speed  "+ request.getSpeed()+" addresss  "+ request.getAddress());
                                    try {
                                        jo_inside.put("latitude",request.getLatitude());
                                        jo_inside.put("longitude",request.getLongitude());
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    boolean is_created = dataManager.saveJsonObjectBool(jo_inside);
                                    if (is_created){
                                        SyncQueueManager syncQueueManager = new SyncQueueManager();
                                        syncQueueManager.setAction_name(AppConstants.actionManualTask);
                                        syncQueueManager.setAction_unq_id(""+currentStateID);
                                        syncQueueManager.setTask_unq_id(""+unq_id);
                                        syncQueueManager.setTimestamp(DateUtils.getCurrentMillis());
                                        dataManager.saveSyncQueue(syncQueueManager);
                                    }
                                }
                            }
                        };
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
                            syncQueueManager.setAction_name(AppConstants.actionManualTask);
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
                        syncQueueManager.setAction_name(AppConstants.actionManualTask);
                        syncQueueManager.setAction_unq_id(""+currentStateID);
                        syncQueueManager.setTask_unq_id(""+unq_id);
                        syncQueueManager.setTimestamp(DateUtils.getCurrentMillis());
                        dataManager.saveSyncQueue(syncQueueManager);
                    }
                }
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
                String createdBy = dataManager.getLoginUserId();
                String assign_date = DateUtils.createAssignedDateString();
                JSONArray formDataJson = buildFormJson(formsMetaData,beatPlanItem,false,null);
                // Built from the same locale and millis as unq_id, so it equals unq_id unless the
                // locale preference changes in between.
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
                jo_inside2.put("stage", 2);
                jo_inside2.put("parent_id", 0);
                jo_inside2.put("created_by", createdBy);
                jo_inside2.put("priority", "");
                jo_inside2.put("assign_date", assign_date);
                jo_inside2.put("is_manual", "1");
                jo_inside2.put("data", formDataJson);
                // Here the beat item key is getBeatItemUnqId, while saveManualTask and
                // submitManualTask use getTaskName.
                if (beatPlanItem!=null){
                    try {
                        jo_inside2.put("beat_item_unq_id", beatPlanItem.getBeatItemUnqId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                orderJsonArray.put(jo_inside2);
                Timber.d("manual task data "+ orderJsonArray);
                dataManager.saveAssignedArray(orderJsonArray);
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs whatever happened in the inner try; it resets territory to the email and shows
            // the refreshed rows.
            loadPriorityTasks();
        }catch (NullPointerException e){
            e.printStackTrace();
            getAttachedView().hideLoading();}catch (Exception e){e.printStackTrace();
            getAttachedView().hideLoading();}
    }


    /**
     * Loads the queue-sorted list chosen by the date-format flag, puts the current task first when
     * there is one, and builds the rows.
     */
    public void loadTasksByTerritory() {
        taskList = new ArrayList<>();
        if (mPrefsDataManager.getDateFormat().equalsIgnoreCase(AppConstants.emptyKey)) {
            taskList = dataManager.getSortedQueueTasks(territory);
        } else {
            taskList = dataManager.getSortedQueueTasksAlt(territory);
        }
        TaskMetaData data = loadCurrentTask();
        if (data != null) {
            taskList.add(0, data);
        }
        prepareModelData2();
    }

    /**
     * Same two-part creation as createManualTask, but the second record is saved through
     * saveManualTask at stage 3, and the first record's JSON is returned. On the location path the
     * returned object is the one the callback later fills with coordinates and saves, so it can be
     * returned before either happens. isBeatPlan decides whether order lines are saved.
     */
    public JSONObject createManualTaskJson(String state, FormsMetaData formsMetaData,
                                           BeatPlanItem beatPlanItem, boolean isBeatPlan) {
        JSONObject data = new JSONObject();
        final long actionUnqId;
        try {
            Timber.d("create_order createManualTaskMetaData " + isBeatPlan);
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
            // One millisecond value builds both ids: the action id, and the task ids "L_123" and
            // "L_123-4" for locale L and state 4.
            actionUnqId = DateUtils.getCurrentMillis();
            data.put("unq_id", taskName + "_" + actionUnqId);
            data.put("action_unq_id", actionUnqId);
            String unq_id = taskName + "_" + actionUnqId + "-" + state;
            if (mPrefsDataManager.isOnboardingDone()) {
                if (LocationUtils2.isGpsEnabledForTag(LocationUtils2.LOCATION_PERMISSION, context)) {
                    LocationCallback mLocationCallback = new LocationCallback() {
                        @Override
                        public void onLocationResult(LocationTrackingRequest response) {
                            if (response != null) {
                                Timber.d("default log getLocation lat  " + response.getLatitude() + " longitude  "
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
            // state goes in as the text that saveManualTask parses into the state number.
            saveManualTask(actionUnqId, unq_id, state, formsMetaData, beatPlanItem);
            // Both this return and the one after the catches give data, so callers get the object
            // even when a step failed.
            return data;
        } catch (JSONException exJson) {
            exJson.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return data;
    }

    /**
     * Loads the list chosen by the start-clock flag for the stored email and sets sortField to
     * "schedule_time", so stage-1 rows show their scheduled dates.
     */
    public void loadScheduledTasks() {
        territory = mPrefsDataManager.getEmail();
        if (mPrefsDataManager.getStartClock().equalsIgnoreCase(AppConstants.emptyKey)) {
            taskList = dataManager.getTaskDataResults(territory);
        } else {
            taskList = dataManager.getTaskDataResultsOther(territory);
        }
        sortField = "schedule_time";

        // Task ids are turned on when the form's is_show_task_id is "true"; a missing form or
        // settings entry is caught and leaves showTaskId unchanged.
        try {
            FormsMetaData data = formSettings.loadFormsMetaData();
            FormSettings settings = data.getForm_settings().get(0);
            if (settings.getGeneral().getIs_show_task_id() != null && settings.getGeneral().getIs_show_task_id().equalsIgnoreCase("true")) {
                showTaskId = true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        prepareModelData2();
    }

    /**
     * The start-clock flag chooses between getTaskListStateOther and getTaskListStateThird; no
     * current task is put in front here.
     */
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
     * Saves a scheduled manual task (stage 1, action schedule) for the form named by the
     * getLastSyncTime preference, then shows loading. Its unq_id is the locale, "_", the current
     * millis, "-" and the state, and it is stored with setOrganization. state must parse as a
     * number; otherwise nothing is saved and loading is hidden.
     */
    public void submitManualTask(String state, BeatPlanItem beatPlanItem) {
        try {
            FormsMetaData formsMetaData = dataManager.getFormsMetaDataByName(mPrefsDataManager.getLastSyncTime());
            String user_key = dataManager.getLoginUserId();
            String currentDateTime = DateUtils.createAssignedDateString();
            JSONArray dataArray = buildFormJson(formsMetaData, beatPlanItem, false, null);
            long orderId = DateUtils.getCurrentMillis();
            String unq_id = mPrefsDataManager.getLocale() + "_" + orderId + "-" + state;
            mPrefsDataManager.setOrganization(unq_id);
            mPrefsDataManager.setRetryCount(Integer.parseInt(state));
            JSONArray jArrayManual = new JSONArray();
            JSONObject jObjData = new JSONObject();
            jObjData.put("form_id", formsMetaData.getForm_id());
            jObjData.put("territory", mPrefsDataManager.getEmail());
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
            Timber.d("manual task data " + jArrayManual);
            dataManager.saveAssignedArray(jArrayManual);
            // The success path shows loading; only the failure paths hide it.
            getAttachedView().showLoading4();
        } catch (JSONException exJson) {
            exJson.printStackTrace();
            getAttachedView().hideLoading();
        } catch (Exception ex) {
            ex.printStackTrace();
            getAttachedView().hideLoading();
        }
    }

    /**
     * The date-format flag chooses between getTaskListStateFourth and getTaskListStateFifth, and
     * the current task, if any, goes first.
     */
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
     * Acts on the given task, looked up again by its unq_id. A missing row ends in the catch
     * block.
     */
    public void deleteTask(TaskMetaData taskMetaData) {
        dataManager.checkStringStatus(taskMetaData.getUnq_id());
        try {
            TaskMetaData data = dataManager.getTaskMetaDataByUid(taskMetaData.getUnq_id());
            // Tasks with id 0, as the create methods here save them, are removed from the store at
            // once. Any other id gets a delete queued for sync through enqueueSyncAction.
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
     * Same merge as loadTasks4, with getTaskListByFilter or getTaskListByStatus as the extra list.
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
     * Sends the ids as one comma-joined string, so [4, 7] becomes "4,7", to deleteTasks with
     * state. A body status of 200 removes each id locally and clears the view's list.
     */
    public void moveTasksToState2(List<Integer> taskData, String state) {
        try {
            getAttachedView().showLoading();
            Timber.d("moveToStateTaskData");
            String taskIds = TextUtils.join(",", taskData);
            Timber.d(taskIds + "");
            Closeables.closeQuietly(apiSubscription);
            Map<String, String> options = mApiHeaders.getTokenHeaders();
            apiSubscription = apiService.deleteTasks(options, state, taskIds)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<JsonObject>() {
                        @Override
                        public void onNext(JsonObject response) {
                            try {
                                int responseCode = JsonConverter.toOrgJson(response).optInt("status");
                                if (responseCode == 200) {
                                    for (int i = 0; i < taskData.size(); i++) {
                                        dataManager.deleteInteger(taskData.get(i));
                                    }
                                    getAttachedView().clearList();
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            getAttachedView().hideLoading();
                        }

                        @Override
                        public void onError(Throwable error) {
                            getAttachedView().hideLoading();
                            getAttachedView().handleRetrofitError(error);
                        }

                        @Override
                        public void onCompleted() {
                            getAttachedView().hideLoading();
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
            getAttachedView().hideLoading();
        }
    }

    /**
     * Loads the assigned list for the stored email, chosen by the date-format flag. It rebuilds
     * priorityIds from getTaskListSimple in that list's order, so the first id there shows
     * priority 1. The current task, if any, goes first in the rows.
     */
    public void loadPriorityTasks() {
        mPrefsDataManager.getLastSyncTime();
        territory = mPrefsDataManager.getEmail();
        taskList = new ArrayList<>();
        if (mPrefsDataManager.getDateFormat().equalsIgnoreCase(AppConstants.emptyKey)) {
            taskList = dataManager.getAssignedTasksByTerritory(territory);
        } else {
            taskList = dataManager.getTaskDataResultsAlt(territory);
        }
        // A fresh list each time, so ids from an earlier load are dropped. An empty or null source
        // leaves no priorities.
        priorityIds = new ArrayList<>();
        ArrayList<TaskMetaData> priorityTaskList = dataManager.getTaskListSimple();
        if (priorityTaskList != null && priorityTaskList.size() != 0) {
            try {
                for (int i = 0; i < priorityTaskList.size(); i++) {
                    priorityIds.add(priorityTaskList.get(i).getUnq_id());
                }
                Timber.d("taskPriority priorityTaskListIds" + " " + priorityIds);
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
        // loadCurrentTask resets territory here, after the query above used the email.
        TaskMetaData data = loadCurrentTask();
        if (data != null) {
            taskList.add(0, data);
        }
        Timber.d("order by time" + " " + taskList.size() + "  list  " + taskList);
        prepareModelData2();
    }

    /**
     * Like loadPriorityTasks, but filtered by priority through getTaskListByKeyIntAlt or
     * getTaskListByKeyAndInt, and without the current task in front.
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
                Timber.d("taskPriority priorityTaskListIds" + " " + priorityIds);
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
        Timber.d("order by time" + " " + taskList.size() + "  list  " + taskList);
        prepareModelData2();
    }

    /**
     * "pending" uses the date-format flag and other values use the start-clock flag to choose
     * between the two priority-sorted queries; the current task goes first.
     */
    public void loadTasksByFilter(int priority, String flag) {
        taskList = new ArrayList<>();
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

    /**
     * Same flag rules as loadTasksByFilter, choosing between two state-ordered queries.
     */
    public void loadTasksByStatus(String flag) {
        taskList = new ArrayList<>();
        if (flag.equalsIgnoreCase("pending")) {
            if (mPrefsDataManager.getDateFormat().equalsIgnoreCase(AppConstants.emptyKey)) {
                taskList = dataManager.getSortedTasksByKey(territory);
            } else {
                taskList = dataManager.getTasksByTerritoryOrderedByStateDesc(territory);
            }
        } else {
            if (mPrefsDataManager.getStartClock().equalsIgnoreCase(AppConstants.emptyKey)) {
                taskList = dataManager.getSortedTasksByKey(territory);
            } else {
                taskList = dataManager.getTasksByTerritoryOrderedByStateDesc(territory);
            }
        }
        TaskMetaData data = loadCurrentTask();
        if (data != null) {
            taskList.add(0, data);
        }
        prepareModelData2();
    }


    /**
     * Merges the local lists with fetchTasks as the extra list; fetchTasks also sets territory to
     * the email before showMergedTasks runs its queries.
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
     * Gives the raw state-ordered list to showTaskMetaData without building rows.
     */
    public void showTasks() {
        taskList = new ArrayList<>();
        taskList = dataManager.getTaskListByState(territory);
        getAttachedView().showTaskMetaData(taskList);

    }

    /** The app-version gate: the same test as isAppUpdateRequired. */
    public boolean isAppExpiring() { return isAppUpdateRequired(); }

    // The screens call these by other names; each is one of the methods above.
    public void updateTaskStage(int event_id, int request_id, String description) { updateTaskStatus(event_id, request_id, description); }
    public void updateTaskStageWithHold(int userId, int currentState, String id, int position) { queueTaskAction(userId, currentState, id, position); }
    public void queueTaskActionWithState(int userId, int currentState, String id, int position) { queueTaskAction(userId, currentState, id, position); }
    public void holdTaskToWorkflow(int userId, int currentState, String id, int position) { queueTaskAction(userId, currentState, id, position); }
    public void holdTask(int request_id, int stage_id, String description) { queueTaskAction(request_id, stage_id, description); }
    public void holdTask(String task_action, String form_id, String task_unq_id) { moveTaskToState(task_action, form_id, task_unq_id); }
    public void createWorkflowTask(String state0, FormsMetaData formsMetaData, BeatPlanItem beatPlanItem, boolean is_create_order) { createManualTask(state0, formsMetaData, beatPlanItem, is_create_order); }
    public void createPlannedTask(String state0, FormsMetaData formsMetaData, BeatPlanItem beatPlanItem, boolean is_create_order) { createManualTask(state0, formsMetaData, beatPlanItem, is_create_order); }
    public void queueManualTask(String state0, FormsMetaData formsMetaData, BeatPlanItem beatPlanItem, boolean is_create_order) { createManualTask(state0, formsMetaData, beatPlanItem, is_create_order); }
    public void createTask(String state0, FormsMetaData formsMetaData, BeatPlanItem beatPlanItem, boolean is_create_order) { createManualTask(state0, formsMetaData, beatPlanItem, is_create_order); }
    public void updateTrackingState(boolean tempField3, String tempField2) { updateFlag(tempField3, tempField2); }
    public void updateTaskStage(int tempField2, String tempField) { updateTaskField(tempField2, tempField); }
    public void updateTaskState(int tempField2, String tempField) { updateTaskField(tempField2, tempField); }
    /**
     * True when getAllowedMoves finds at least one permitted target; its failure result, an empty
     * list, gives false.
     */
    public boolean isWorkflowAllowed(FormsMetaData metaData, String state) { List<WorkflowCanMoveTo> moves = getAllowedMoves(metaData, state); return moves != null && !moves.isEmpty(); }
    public void moveTaskState(int request_id, int stage_id, String description, TaskMetaData key, String action_type) { queueTaskActionForData(request_id, stage_id, description, key, action_type); }
    public void moveTaskStateToWorkflow(int userId, int currentState, String id, TaskMetaData taskMetaData, int position, String lastUpdatedBy) { queueTaskUpdate(userId, currentState, id, taskMetaData, position, lastUpdatedBy); }
    public void removeTask(TaskMetaData taskMetaData) { deleteTask(taskMetaData); }
    public void prepareTaskModelData(ArrayList<TaskMetaData> taskMetaDataList) { prepareModelData(taskMetaDataList); }
    /**
     * Also resets territory to the stored territory value, as loadCurrentTask does.
     */
    public boolean isTaskInProgress() { return loadCurrentTask() != null; }
    public FormsMetaData getCollectionForm(String activity_code) { return findFormByActivity(activity_code); }
    public void loadFormMetaData(String formName) { showForm(formName); }
    public void sortByRoute(String key) { sortByDistance(key); }
    public void sortByPriority(String key) { loadTasksByPriority(); }
    public void sortByState() { loadTasksByStatus("pending"); }
    public void sortByTime() { loadPriorityTasks(); }
    public void sortByQueue() { loadTasksByTerritory(); }
    public void sortByScheduleTime() { loadScheduledTasks(); }
    public void validateAction(String action) { refreshAttendance(action); }
    public void checkLocationRequirement(String action) { refreshAttendance(action); }
    public void checkManualTaskAllowed(FormsMetaData formsMetaData) { updateManualEntry(formsMetaData); }
    public void fetchHoldWorkflow(String task_action, String form_id, String task_unq_id) { moveTaskToState(task_action, form_id, task_unq_id); }
    public void checkPriorityOption() { showTasks(); }
    public void checkRouteOption(FormsMetaData data) { checkAddressFields(data); }
    public boolean hasStartedTask() { return isTaskInProgress(); }
    public TaskMetaData getStartedTask() { return loadCurrentTask(); }
    public void updateTaskTracking(boolean tempField3, String tempField2) { updateFlag(tempField3, tempField2); }
    public void completeTask(int request_id, int stage_id, String description) { queueTaskAction(request_id, stage_id, description); }
    public void completeTaskWithState(int userId, int currentState, String id, int position) { queueTaskAction(userId, currentState, id, position); }
    public void startWorkflow(String state, BeatPlanItem beatPlanItem) { submitManualTask(state, beatPlanItem); }

    /**
     * Starts the sync queue again for one task whose sync failed; the caller clears the task's
     * error flag. The view then reloads its list.
     */
    public void retrySync(int stage, int position, String taskUnqId, TaskMetaData data) {
        try {
            Timber.d("retrySync stage " + stage + " position " + position + " task " + taskUnqId);
            // Starts the sync service with the splash preference flag; the view then reloads.
            competent.groove.feetport.syncManager.service.SyncQueueManagerService.startSyncService(context, mPrefsDataManager.isSplashEnabled());
            getAttachedView().clearList();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the error flag of every failed-sync task of the form and starts the sync queue again.
     */
    public void retryAllSync(String formId) {
        try {
            // Reads stage-5 tasks and compares form ids exactly, case included. Each match is set
            // back to 0 through updateStringIntVoidOther before the service starts.
            for (TaskMetaData task : dataManager.getTasksByStage("5")) {
                if (task.getForm_id() != null && task.getForm_id().equals(formId)) {
                    dataManager.updateStringIntVoidOther(task.getUnq_id(), 0);
                }
            }
            competent.groove.feetport.syncManager.service.SyncQueueManagerService.startSyncService(context, mPrefsDataManager.isSplashEnabled());
            getAttachedView().clearList();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only reloads the view: the caller itself marks the task's queued actions as cancelled.
     */
    public void cancelSync(int stage, int position, String taskUnqId) {
        Timber.d("cancelSync stage " + stage + " position " + position + " task " + taskUnqId);
        getAttachedView().clearList();
    }
}
