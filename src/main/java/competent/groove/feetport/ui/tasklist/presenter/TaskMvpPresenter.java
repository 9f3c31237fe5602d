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

import s.i_2;

/**
 * Presenter for the task list: turns stored TaskMetaData rows into TaskListAdapterModel rows,
 * combining form metadata, workflow actions and role permissions for each task.
 */
public class TaskMvpPresenter extends BasePresenter<TaskListMvpView> {
    private DataManager dataManager;
    @Inject FormData formSettings;
    @Inject ApiHeaders mApiHeaders;
    @Inject PrefsDataManager mPrefsDataManager;
    @Inject RolesPermissions rolesPermissions;
    @Inject TaskData taskSettings;
    private ApiService2 apiService;
    private i_2 apiSubscription;
    Context context;
    CountDownTimer countDownTimer;
    TaskMetaData selectedTask;
    String filterValue = "";

    @Inject
    public TaskMvpPresenter(Context context, DataManager dataManager, ApiService2 apiService) {
        this.dataManager = dataManager;
        this.apiService = apiService;
        this.context = context;

    }


    ArrayList<TaskMetaData> taskList;
    ArrayList<TaskListAdapterModel> taskAdapterModels;
    String sortField;
    boolean showTaskId;
    /**
     * Appends one adapter model per task in taskList to taskAdapterModels, in the same order. Each
     * section has its own try/catch, so a failure in one section leaves only that part of the row
     * unset and the row is still added.
     */
    private void prepareModelData(){
        // These are declared outside the loop, so if a lookup throws for a task, the values from
        // the previous task stay in place for it.
        RealmList<FormsFieldsPriority> report_cols = null;
        WorkFlow workFlow = null;
        FormsMetaData formdata = null;
        for(int i=0;i<taskList.size();i++){

            try {
                 report_cols = dataManager.getFormsFieldsPriority(taskList.get(i).getForm_id());
                 formdata = dataManager.getFormsMetaDataByName(taskList.get(i).getForm_id());
                 workFlow  = dataManager.getWorkFlow("" + taskList.get(i).getState());
            }catch (Exception e){e.printStackTrace();}
            TaskListAdapterModel taskListAdapterModel = new TaskListAdapterModel();
            try {
                t.a.a.a("getworkflowdata  "+workFlow);
                RealmList<TaskMovementDetails> getTaskMovement;
                if(workFlow!=null){
                    getTaskMovement = workFlow.getTask_movement_to();
                    for(int j=0;j<getTaskMovement.size();j++) {
                        // Only the finish, hold and return actions are read. If an action appears
                        // more than once, the later entry overwrites the earlier label and flag.
                        if (getTaskMovement.get(j).getAction().equalsIgnoreCase(AppConstants.actionFinish)) {
                            taskListAdapterModel.setFinishLabel(getTaskMovement.get(j).getLabel());
                            // Availability is stored as text, and only "true" (in any case)
                            // enables the action. Any other value disables it.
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
                    if (workFlow.getAction() != null) {
                        WorkFLowActions = workFlow.getAction();
                        for (int j = 0; j < WorkFLowActions.size(); j++) {
                            // Delete needs all three: a "delete-task" workflow action, manual
                            // entry allowed and delete allowed for this form and workflow state.
                            // The first match is enough.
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
                    // Any failure while choosing the date, such as a null sortField, falls back to
                    // the assign date.
                    date = taskList.get(i).getAssign_date();
                }
                String date1 = DateUtils.formatDateLabel(date);
                String current_date = DateUtils.getTodayLabel();
                String yester_date = DateUtils.getYesterdayLabel();
                // This holds the date one day ahead and is matched to the tomorrow header.
                // Comparisons are trimmed and case-insensitive, so labels differing only in
                // whitespace or case still match.
                String today_date = DateUtils.getDatePlusDays(1);
                t.a.a.d("prepareModelData  date " + date1 + "  current_date  " + current_date);
                if (date1.trim().equalsIgnoreCase(current_date.trim())) {
                    taskListAdapterModel.setDate("" + context.getResources().getString(R.string.sticky_header_for_today_task));
                } else if (date1.trim().equalsIgnoreCase(yester_date.trim())) {
                    taskListAdapterModel.setDate("" + context.getResources().getString(R.string.sticky_header_for_yesterday_task));
                } else if (date1.trim().equalsIgnoreCase(today_date.trim())) {
                    taskListAdapterModel.setDate("" + context.getResources().getString(R.string.sticky_header_for_tomorrow_task));
                } else {
                    taskListAdapterModel.setDate(date1);
                }
                taskListAdapterModel.setTime(DateUtils.formatTime12h(date));

            }catch (Exception e){e.printStackTrace();}

            try {
                String col_result = "";
                // The first two report columns each fill their own slot. Every column from index 2
                // on is joined into the third slot.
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
                    String col3_list = FormMediaCounts.enlargeText(" \u2022 ");
                    String fieldName="";
                    for(int j=2;j<report_cols.size();j++) {
                        String col = report_cols.get(j).getCol();
                        col_result = dataManager.getStringByPair(col, taskList.get(i).getUnq_id());
                        // Null or empty values are skipped, so they add no separator.
                        if(col_result!=null && !col_result.isEmpty())
                        {
                            fieldName = fieldName.concat(col_result);
                            fieldName = fieldName.concat(col3_list); }

                    }
                    if(fieldName!=null && !fieldName.isEmpty()) {
                        try {
                            // Cuts off the trailing separator. For example, "A • B • " becomes "A
                            // • B". This depends on enlargeText's output still containing " • ".
                            // If it does not, substring throws and the catch keeps the string as
                            // it is.
                            fieldName = fieldName.substring(0, fieldName.lastIndexOf(" \u2022 "));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    taskListAdapterModel.setPriorityCol3(fieldName);
                }
                t.a.a.d("Priortiy list col1 " + taskListAdapterModel.getPriority1Col());
                t.a.a.d("Priortiy list col2 " + taskListAdapterModel.getPriorityCol2());
                t.a.a.d("Priortiy list col3  " + taskListAdapterModel.getPriorityCol3());
                t.a.a.d("taskiddd id 111 " +taskList.get(i).getId());
                // Only when all three slots are empty does the row fall back to the default label
                // followed by the task id.
                if(taskListAdapterModel.getPriority1Col().length()==0 && taskListAdapterModel.getPriorityCol2().length()==0 && taskListAdapterModel.getPriorityCol3().length()==0){
                    taskListAdapterModel.setPriority1Col(context.getResources().getString(R.string.default_label)+taskList.get(i).getId());
                }

            }catch (Exception e){e.printStackTrace();}
            try{
                    t.a.a.d("taskiddd is_show_task_id  "+showTaskId);
                    if (showTaskId) {
                        t.a.a.d("taskiddd id  "+taskList.get(i).getId());
                        // The task id is shown as the form shortcode, an underscore and the id.
                        // For example, shortcode "SR" and id 42 give "SR_42". An id of 0 is shown
                        // as "0".
                        if(taskList.get(i).getId()!=0) {

                            taskListAdapterModel.setTaskId((formdata.getForm_shortcode()).concat("_").concat("" + taskList.get(i).getId()));
                        }
                        else
                            taskListAdapterModel.setTaskId("0");
                        try {
                            // Only an is_manual value of "1" marks the task as created on mobile.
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
                // Priority is the task's 1-based position in priorityIds. Tasks not listed keep
                // the model's default priority.
                if(priorityIds.contains(taskList.get(i).getUnq_id()) ){
                    int index = priorityIds.indexOf(taskList.get(i).getUnq_id());
                    t.a.a.d("taskPriority index "+index);
                    taskListAdapterModel.setTaskPriority(index+1);
                }
            }catch (Exception e){e.printStackTrace();}

            try{
                if(isRetrieveAllowed(taskList.get(i).getState()))
                {
                    long difference;
                    Date currentdate = new Date();
                    Date completedDate = taskList.get(i).getMark_complete_time();
                    t.a.a.d("difference  date "+currentdate);
                    t.a.a.d("difference  completed_time "+completedDate);

                    // Retrieval is offered only while the time since mark-complete is within the
                    // state's timeout. For example, a 30-minute timeout is 1,800,000 ms, and a
                    // task marked 29 minutes ago qualifies. With no mark-complete time, the flag
                    // is not set here.
                    if(completedDate!=null) {
                        difference = currentdate.getTime() - completedDate.getTime();
                        t.a.a.d("difference  " + difference);
                        int task_retrieval_count = getTaskRetrieveTimeout(taskList.get(i).getState());
                        t.a.a.d("difference  task_retrieval_count " + task_retrieval_count);
                        long retrieval_time_ms = TimeUnit.MINUTES.toMillis(task_retrieval_count);
                        t.a.a.d("difference  retrieval_time_ms " + retrieval_time_ms);
                        if (difference <=retrieval_time_ms) {
                            taskListAdapterModel.setTaskRetrieval(true);
                            t.a.a.d("difference  if visible ");
                        } else{

                            taskListAdapterModel.setTaskRetrieval(false);
                            t.a.a.d("difference  else not visible ");
                    }
                }
                }
                else
                    taskListAdapterModel.setTaskRetrieval(false);

            }catch (Exception e){e.printStackTrace();}
            // These reads run outside any try block. An exception here leaves prepareModelData,
            // and no row is added for this or any later task.
            RealmList<RealmString> address_fields_col = formdata.getAddress_fields();
            RealmList<RealmString> phone_fields_col = formdata.getPhone_fields();
            RealmList<RealmString> email_fields_col = formdata.getEmail_fields();

            try {
                String phone_value = "";
                String address_value = "";
                String email_value = "";
                HashMap<String,String> taskMap = null;

                taskMap = toTaskMap(taskList.get(i).getData());
                    if(phone_fields_col.size()>0){
                        for (int j = 0; j <phone_fields_col.size(); j++) {
                            String phone_col = "" + phone_fields_col.get(j).getValue();
                            t.a.a.d("phone_col  " + phone_col);
                            String value = taskMap.get(phone_col);
                            t.a.a.d("phone_col  value " + value);
                            if (value != null) {
                                // Phone values are joined with no separator. Address and email
                                // values each get a leading space, so a non-empty result starts
                                // with a space.
                                phone_value = phone_value.concat("");
                                phone_value = phone_value.concat(value);
                            }
                            t.a.a.d("phone_col  phone_value " + phone_value);
                        }
                        taskListAdapterModel.setPhoneCol(phone_value);
                    }
                    // This runs even when no phone fields are configured, so the column is always
                    // set, to "" in that case. The same applies to address and email below.
                    taskListAdapterModel.setPhoneCol(phone_value);
                    if(address_fields_col.size()>0){
                        for (int j = 0; j <address_fields_col.size(); j++) {
                            String address_col = "" + address_fields_col.get(j).getValue();

                            t.a.a.d("phone_col address_col " + address_col);
                            String value = taskMap.get(address_col);
                            t.a.a.d("phone_col address_col value  " + value);
                            if (value != null) {
                                address_value = address_value.concat(" ");
                                address_value = address_value.concat(value);
                            }
                            t.a.a.d("phone_col  address_col address_value  " + address_value);
                        }
                        taskListAdapterModel.setAddressCol(address_value);
                    }
                    taskListAdapterModel.setAddressCol(address_value);

                    if(email_fields_col.size()>0){
                        for (int j = 0; j <email_fields_col.size(); j++) {
                            String address_col = "" + email_fields_col.get(j).getValue();

                            t.a.a.d("email_column address_col " + email_fields_col);
                            String value = taskMap.get(address_col);
                            t.a.a.d("email_column address_col value  " + value);
                            if (value != null) {
                                email_value = email_value.concat(" ");
                                email_value = email_value.concat(value);
                            }
                            t.a.a.d("phone_col  address_col address_value  " + email_value);
                        }
                        taskListAdapterModel.setEmailCol(email_value);
                    }
                taskListAdapterModel.setEmailCol(email_value);
            }catch (Exception e){e.printStackTrace();}

            taskAdapterModels.add(taskListAdapterModel);
        }
    }
    /**
     * Unique ids in priority order. A task's index here drives setTaskPriority.
     */
    ArrayList<String> priorityIds = new ArrayList<>();
    JSONArray jsonArray;

    /**
     * Returns the display value for one list column. If the task-priority flag is set and
     * priorityCol is a priority column, its index selects the matching entry in taskPriorityInfo.
     * That entry's "from" field is looked up in taskMap, and the result is then mapped through
     * taskPriorityFieldMap. Otherwise, a reporting column is read from taskPriorityFieldMap by
     * col.
     */
    private String resolveColumnValue(boolean taskPriorityFlag, ArrayList<String> uniquePriorityCols,
                                      String priorityCol, String col,RealmList<SwapFollowUpFields> taskPriorityInfo,
                                      HashMap<String,String> taskMap,ArrayList<String> reporting_fields,HashMap<String,String> taskPriorityFieldMap){
        String listPriorityValue = "";
        try {
            if (taskPriorityFlag) {
                if (uniquePriorityCols.contains(priorityCol)) {
                    // This relies on uniquePriorityCols and taskPriorityInfo sharing the same
                    // order and length. An index past the end of taskPriorityInfo throws, and the
                    // method returns "".
                    int taskPriorityFromIndex = uniquePriorityCols.indexOf(priorityCol);
                    String dataFrom = taskPriorityInfo.get(taskPriorityFromIndex).getFrom();
                    String listFieldName = taskMap.get(dataFrom);
                    if (listFieldName != null && listFieldName.trim().length() != 0) {
                        // A missing key in taskPriorityFieldMap makes the concatenation produce
                        // the text "null" rather than "".
                        listPriorityValue = listPriorityValue + taskPriorityFieldMap.get(listFieldName);
                    }
                } else if (reporting_fields.contains(priorityCol)) {
                    listPriorityValue = listPriorityValue + taskPriorityFieldMap.get(col);
                }
            } else if (reporting_fields.contains(priorityCol)) {
                listPriorityValue = listPriorityValue + taskPriorityFieldMap.get(col);
            }
            return listPriorityValue;
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure during the lookup yields an empty value instead of propagating.
            return "";
        }
    }
}
