package competent.groove.feetport.ui.tasklist.presenter;

import android.content.Context;
import android.os.CountDownTimer;

import com.google.gson.JsonObject;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.FormsFieldsPriority;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.RealmString;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.data.db.model.TaskMovementDetails;
import competent.groove.feetport.data.db.model.WorkFLowActions;
import competent.groove.feetport.data.db.model.WorkFlow;
import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.ApiService2;
import competent.groove.feetport.network.utils.Closeables;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.tasklist.model.TaskListAdapterModel;
import competent.groove.feetport.ui.tasklist.view.TaskListMvpView;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.FormMediaCounts;
import competent.groove.feetport.utils.JsonConverter;

import io.realm.RealmList;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;

import s.i_2;

/**
 * Presenter for the task list. It builds one adapter model per task from form, workflow and
 * priority metadata, and sends task moves to the server.
 */
public class TaskMvpPresenter extends BasePresenter<TaskListMvpView> {

    CountDownTimer countDownTimer;

    private ApiService2 apiService;

    @Inject
    ApiHeaders mApiHeaders;

    private i_2 apiSubscription;

    private DataManager dataManager;

    ArrayList<TaskMetaData> taskList;
    TaskMetaData taskMetaData;
    JSONArray jsonArray;
    String territory = "";
    ArrayList<TaskListAdapterModel> taskAdapterModels;
    ArrayList<String> priorityIds = new ArrayList<>();
    Context context;

    String sortField;
    boolean showTaskId;

    private void prepareModelData(ArrayList<TaskMetaData> taskList) {
        // These are declared outside the loop. When a lookup below throws, the values from the
        // previous task stay in place for this one.
        RealmList<FormsFieldsPriority> formFieldPriorityList = null;
        FormsMetaData formMaster = null;
        WorkFlow workFlowData = null;
        JSONObject jsonObject;

        // The loop length comes from jsonArray, but index i also reads taskList, so entry i of
        // jsonArray must describe taskList entry i, and jsonArray must not be longer than
        // taskList.
        for (int i = 0; i < jsonArray.length(); i++) {
            jsonObject = jsonArray.optJSONObject(i);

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
                t.a.a.a("getworkflowdata  "+workFlowData);
                if(workFlowData != null) {
                    RealmList<TaskMovementDetails> taskMvmntDetails = workFlowData.getTask_movement_to();

                    // If several movements share an action, the last one wins. Availability is
                    // true only for the string "true", ignoring case.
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

                        // The delete icon needs a "delete-task" action plus both the manual-entry
                        // and delete checks on the form. The first match ends the search.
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
                // Stage 5 uses the mark-complete time when no stages are completed, and the finish
                // time otherwise. Stage 1 uses the scheduled date only when sorting by
                // "schedule_time". A null sortField throws here and falls back to the assign date.
                try {
                    if (taskList.get(i).getStage() == 5 && taskList.get(i).getCompleted_stages() == 0) {
                        date = taskList.get(i).getMark_complete_time();
                    } else if (taskList.get(i).getStage() == 5 && taskList.get(i).getCompleted_stages() != 0) {
                        date = taskList.get(i).getFinish_time();
                    } else if (taskList.get(i).getStage() == 1){
                        String f_scheduled_date = sortField;
                        if(f_scheduled_date.equalsIgnoreCase("schedule_time")) {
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

                try {
                    String current_date = DateUtils.formatDateLabel(date);
                    String today_date = DateUtils.getTodayLabel();
                    String yesterday_date = DateUtils.getYesterdayLabel();
                    String tommorrow_date = DateUtils.getDatePlusDays(1);
                    t.a.a.d("prepareModelData  date "+current_date+"  current_date  "+today_date);
                    // A label matches only if formatDateLabel and the today, yesterday and
                    // plus-one-day helpers produce the same format. The comparison ignores case
                    // and surrounding spaces. Any other date shows its formatted label unchanged.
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
                // Column 1 takes the first priority field and column 2 the second. Column 3 joins
                // all remaining non-empty values with a bullet separator. A null priority list
                // throws here and leaves all three columns unset.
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
                    String space =  FormMediaCounts.enlargeText(" \u2022 ");
                    String priority_col3 = "";
                    for (int j = 2; j < formFieldPriorityList.size(); j++) {
                        priority = jsonObject.optString(formFieldPriorityList.get(j).getCol());
                        if (priority != null && !priority.isEmpty())
                            priority_col3 = priority_col3.concat(priority).concat(space);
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
                t.a.a.d("Priortiy list col1 "+taskListAdapterModel.getPriority1Col());
                t.a.a.d("Priortiy list col2 "+taskListAdapterModel.getPriorityCol2());
                t.a.a.d("Priortiy list col3  "+taskListAdapterModel.getPriorityCol3());
                t.a.a.d("taskiddd id 111 "+taskList.get(i).getId());
                // Falls back to the default label followed by the task id when all three columns
                // are empty, e.g. id 42 gives the label then "42".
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
                t.a.a.d("taskiddd is_show_task_id  "+showTaskId);
                if(!showTaskId) {
                    taskListAdapterModel.setTaskId("");
                } else {
                    String taskid;
                    t.a.a.d("taskiddd id  "+taskList.get(i).getId());
                    // Builds shortcode, underscore, then id: shortcode "X" with id 42 gives
                    // "X_42". An id of 0 shows as "0" without the shortcode.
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
                    // Priority is the 1-based position in priorityIds, e.g. index 0 becomes 1. A
                    // duplicated id takes its first position. Tasks not in the list keep the
                    // default.
                    int taskPriority = priorityIds.indexOf(taskList.get(i).getUnq_id());
                    t.a.a.d("taskPriority index "+taskPriority);
                    taskListAdapterModel.setTaskPriority(taskPriority + 1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            //Task Retrieval
            try {
                //here we check whether the particular state has count or not
                if(isRetrieveAllowed(taskList.get(i).getState())) {
                    Date date = new Date();
                    Date completed_time = taskList.get(i).getMark_complete_time();
                    t.a.a.d("difference  date "+date);
                    t.a.a.d("difference  completed_time "+completed_time);
                    // With no mark-complete time, the retrieval flag is left untouched and keeps
                    // the model's default.
                    if(completed_time != null) {
                        long difference = date.getTime() - completed_time.getTime();
                        t.a.a.d("difference  "+difference);

                        //here we get the retrival time based on state
                        int task_retrieval_count = getTaskRetrieveTimeout(taskList.get(i).getState());
                        //here we convert time to millisec
                        t.a.a.d("difference  task_retrieval_count "+task_retrieval_count);
                        long retrieval_time_ms = TimeUnit.MINUTES.toMillis(task_retrieval_count);
                        t.a.a.d("difference  retrieval_time_ms "+retrieval_time_ms);
                        //here we check whether the difference is less than/equal to the time ms then show the retrieve option
                        //else not
                        if (difference <= retrieval_time_ms) {
                            taskListAdapterModel.setTaskRetrieval(true);
                            t.a.a.d("difference  if visible ");
                        } else {
                            taskListAdapterModel.setTaskRetrieval(false);
                            t.a.a.d("difference  else not visible ");
                        }
                    }

                } else {
                    taskListAdapterModel.setTaskRetrieval(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            RealmList<RealmString> address_fields = formMaster.getAddress_fields();
            RealmList<RealmString> phone_fields = formMaster.getPhone_fields();
            RealmList<RealmString> email_fields = formMaster.getEmail_fields();


            // Setting Address, Phone,EmailID for each task
            try {
                HashMap<String, String> data = toTaskMap(taskList.get(i).getData());
                if(phone_fields.size() >0) {
                    String phone_value = "";
                    String phone_col;
                    for (int j = 0; j < phone_fields.size(); j++) {
                        phone_col = "" + phone_fields.get(j).getValue();
                        t.a.a.d("phone_col  " + phone_col);
                        String value = data.get(phone_col);
                        t.a.a.d("phone_col  value "+value);
                        if (value != null) {
                            // Phone values are joined with no separator. Address and email values
                            // below each get a leading space, so a non-empty address or email
                            // starts with a space.
                            phone_value = phone_value.concat("").concat(value);
                        }
                        t.a.a.d("phone_col  phone_value "+phone_value);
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
                        t.a.a.d("phone_col address_col "+address_col);
                        String value = data.get(address_col);
                        t.a.a.d("phone_col address_col value  "+value);
                        if (value != null) {
                            address_value = address_value.concat(" ").concat(value);
                        }
                        t.a.a.d("phone_col  address_col address_value  "+address_value);
                    }
                    taskListAdapterModel.setAddressCol(address_value);
                } else {
                    taskListAdapterModel.setAddressCol("");
                }
                if(email_fields.size()>0) {
                    String collected_email = "";
                    for (int j = 0; j < email_fields.size(); j++) {
                        String email_column = "" + email_fields.get(j).getValue();
                        t.a.a.d("email_column address_col "+email_fields);
                        String view = data.get(email_column);
                        t.a.a.d("email_column address_col value  "+view);
                        if (view != null) {
                            collected_email = collected_email.concat(" ").concat(view);
                        }
                        t.a.a.d("phone_col  address_col address_value  "+collected_email);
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

        // Both this.taskList and taskAdapterModels are appended to, not replaced. They must start
        // non-null and stay index-aligned across calls.
        this.taskList.addAll(taskList);


        getMvpView().showTasks(this.taskList,taskAdapterModels);

    }

    /**
     * Reloads the list for the current territory and hands it to the view without building adapter
     * models.
     */
    public void loadTasks(){
        taskList =  new ArrayList<>();
        taskList = dataManager.getTaskListStateAlt(territory);
        getMvpView().showTaskMetaData(taskList);
    }

    /**
     * Reads a different query than loadTasks and does not touch the stored list.
     */
    public ArrayList<TaskMetaData> getTaskList() {
        return dataManager.getTaskListKeyFourth(territory);
    }

    public void moveTasksToState(final List<Integer> tasks, String name) {
        try {
            getMvpView().showLoading();
            t.a.a.d("moveToStateTaskData");
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            for (int i=0;i<tasks.size();i++) {
                jsonArray.put(tasks.get(i));
            }
            // The request body has the form {"ids":[3,7]} for tasks 3 and 7.
            jsonObject.put("ids",jsonArray);
            t.a.a.d(""+jsonObject);
            JsonObject gson = JsonConverter.toGsonObject(jsonObject);

            // The earlier subscription is closed before the field is replaced by the new request.
            Closeables.closeQuietly(apiSubscription);
            Map<String, String> headers = mApiHeaders.getTokenHeaders();

            apiSubscription = apiService
                    .updateTaskPriority(headers, gson,name)
                    .v(s.o.a.b())
                    .l(s.j.b.a.b())
                    .q(new s.c<JsonObject>() {
                        // Completion also hides loading, so hideLoading can run twice for one
                        // request.
                        @Override
                        public void a() {
                            getMvpView().hideLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            getMvpView().hideLoading();
                            getMvpView().handleRetrofitError(e);
                        }

                        @Override
                        public void s(JsonObject jsonObject) {
                            org.json.JSONObject orgJson = null;
                            try {
                                orgJson = JsonConverter.toOrgJson(jsonObject);
                                int status = orgJson.optInt("status");

                                // Only a "status" of 200 inside the response body marks each task
                                // locally and clears the list. Any other status just hides the
                                // loading indicator.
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
            // A failure while building the request still hides loading, because no callback will
            // run.
            ex.printStackTrace();
            getMvpView().hideLoading();
        }
    }
}
