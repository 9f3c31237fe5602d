package competent.groove.feetport.ui.tasklist.presenter;

import android.content.Context;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.FormsFieldsPriority;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.RealmString;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.data.db.model.TaskMovementDetails;
import competent.groove.feetport.data.db.model.WorkFLowActions;
import competent.groove.feetport.data.db.model.WorkFlow;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.tasklist.model.TaskListAdapterModel;
import competent.groove.feetport.ui.tasklist.view.TaskListMvpView;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.StringUtils;

import io.realm.RealmList;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class TaskMvpPresenter extends BasePresenter<TaskListMvpView> {

    Context context;
    ArrayList<TaskMetaData> taskList;
    ArrayList<TaskListAdapterModel> taskAdapterModels;
    @Inject
    PrefsDataManager mPrefsDataManager;
    String territory = "";
    private DataManager dataManager;

    /**
     * The order of these ids defines the priority number shown on each row.
     */
    ArrayList<String> priorityIds = new ArrayList<>();
    String sortField;
    /**
     * Controls whether rows show a task id and the mobile flag.
     */
    boolean showTaskId;


    /**
     * Loads tasks for the user's email, which is also stored in territory. When the fallback text
     * equals AppConstants.emptyKey the first query is used, otherwise completed tasks are loaded.
     * If an exception occurs, the list returned holds whatever was assigned before it, and is
     * empty if nothing was.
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
     * Builds one adapter model per task, in taskList order, then passes both lists to the attached
     * view. Each step has its own try, so a failure there leaves only that step's fields unset and
     * the model is still added. Expects taskList, context and sortField to be set beforehand.
     */
    private void prepareModelData2() {
        taskAdapterModels = new ArrayList<>();
        FormsMetaData formsMetaData = null;
        WorkFlow getworkflowdata = null;
        RealmList<FormsFieldsPriority> formsFieldsPriorities = null;
        for (int i = 0; i < taskList.size(); i++) {
            try {
                formsFieldsPriorities = dataManager.getFormsFieldsPriority(taskList.get(i).getForm_id());
                formsMetaData = dataManager.getFormsMetaDataByName(taskList.get(i).getForm_id());
                getworkflowdata = dataManager.getWorkFlow("" + taskList.get(i).getState());
            } catch (Exception e) {
                e.printStackTrace();
            }
            TaskListAdapterModel taskListAdapterModel = new TaskListAdapterModel();
            try {
                t.a.a.a("getworkflowdata  " + getworkflowdata);
                // With no workflow for the state, labels, availability, state label and delete
                // stay at the model's defaults.
                if (getworkflowdata != null) {
                    RealmList<TaskMovementDetails> task_movements_array = getworkflowdata.getTask_movement_to();
                    //currently supporting only 3 task movements finish, hold, return
                    for (int j = 0; j < task_movements_array.size(); j++) {
                        // Only the finish, hold and return actions are read, and any other action
                        // is ignored. If an action appears more than once, the last entry wins.
                        // Only an avail of "true", in any case, enables the action. A null action
                        // or avail throws, and the rest of this workflow step is skipped.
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
                            // Delete is enabled only when a "delete-task" action exists and both
                            // the manual-entry and delete checks pass. The loop stops at the first
                            // match.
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
                Date assignDate = taskList.get(i).getAssign_date();
                try {
                    // Picks the date the row is grouped by. Stage 5 with no completed stages uses
                    // the mark-complete time, and stage 5 with completed stages uses the finish
                    // time. Stage 1 uses the scheduled date only when sorting by schedule_time.
                    // Everything else, including any exception such as a null sortField, uses the
                    // assign date.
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
                taskDate = DateUtils.formatDateLabel(assignDate);
                String currentDate = DateUtils.getTodayLabel();
                String yesterdayDate = DateUtils.getYesterdayLabel();
                String tomorrowDate = DateUtils.getDatePlusDays(1);
                t.a.a.d("prepareModelData  date " + taskDate + "  current_date  " + currentDate);
                // The formatted date is compared, trimmed and case-insensitive, with the today,
                // yesterday and tomorrow labels. A match shows the matching sticky header string,
                // and any other date shows as formatted.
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

            try {
                // The first priority column fills col1 and the second fills col2. A null value
                // becomes an empty string.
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

                // From the third priority column on, non-empty values are joined with " • ", and
                // the trailing separator is cut off afterwards. For example, "A", "" and "B" give
                // "A • B • ", which becomes "A • B". Null or empty values add nothing.
                if (formsFieldsPriorities.size() > 2) {
                    String concatator = StringUtils.format(" • ");
                    String priority_total_column_value = "";
                    for (int j = 2; j < formsFieldsPriorities.size(); j++) {
                        String priority_column_name = formsFieldsPriorities.get(j).getCol();
                        String priority_column_value = dataManager.getStringByPair(priority_column_name, taskList.get(i).getUnq_id());
                        if (priority_column_value != null)
                            if (!priority_column_value.isEmpty()) {
                                priority_total_column_value = priority_total_column_value.concat(priority_column_value).concat(concatator);
                            }
                    }
                    try {
                        if (priority_total_column_value != null)
                            if (!priority_total_column_value.isEmpty())
                                priority_total_column_value = priority_total_column_value.substring(0, priority_total_column_value.lastIndexOf(" • "));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    taskListAdapterModel.setPriorityCol3(priority_total_column_value);

                }
                t.a.a.d("Priortiy list col1 " + taskListAdapterModel.getPriority1Col());
                t.a.a.d("Priortiy list col2 " + taskListAdapterModel.getPriorityCol2());
                t.a.a.d("Priortiy list col3  " + taskListAdapterModel.getPriorityCol3());
                t.a.a.d("taskiddd id 111 " + taskList.get(i).getId());
                // no priority column has a value: show the default label with the task id
                if (taskListAdapterModel.getPriority1Col().length() == 0 && taskListAdapterModel.getPriorityCol2().length() == 0 && taskListAdapterModel.getPriorityCol3().length() == 0) {
                    taskListAdapterModel.setPriority1Col(context.getResources().getString(R.string.default_label) + taskList.get(i).getId());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                t.a.a.d("taskiddd is_show_task_id  " + showTaskId);
                if (showTaskId) {
                    t.a.a.d("taskiddd id  " + taskList.get(i).getId());
                    // Task id is the form shortcode, "_" and the numeric id, so shortcode "FRM"
                    // with id 42 gives "FRM_42". Id 0 shows as "0". When showTaskId is false the
                    // id is empty and the mobile flag is left at its default.
                    if (taskList.get(i).getId()!=0)
                    taskListAdapterModel.setTaskId(formsMetaData.getForm_shortcode().concat("_").concat(taskList.get(i).getId() + ""));
                    else
                        taskListAdapterModel.setTaskId("0");
                    // Only an is_manual value of "1" marks the row as a mobile entry.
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
                // Task priority is the 1-based position of the task's unique id in priorityIds, so
                // the first id gets 1. Tasks not in the list keep the model's default.
                if (priorityIds.contains(taskList.get(i).getUnq_id())) {
                    int indexOfUniqueId = priorityIds.indexOf(taskList.get(i).getUnq_id());
                    t.a.a.d("taskPriority index " + indexOfUniqueId);
                    taskListAdapterModel.setTaskPriority(indexOfUniqueId + 1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // The retrieve flag is set only within the state's timeout in minutes, counted
                // from the mark-complete time, with the limit inclusive. With a timeout of 15 the
                // limit is 900000 ms, so a task completed 10 minutes ago (diff 600000) shows it. A
                // null completed time leaves the flag at its default.
                if (isRetrieveAllowed(taskList.get(i).getState())) {
                    Date date = new Date();
                    Date completed_time = taskList.get(i).getMark_complete_time();
                    t.a.a.d("difference  date " + date);
                    t.a.a.d("difference  completed_time " + completed_time);
                    if (completed_time != null) {
                        long diff = date.getTime() - completed_time.getTime();
                        t.a.a.d("difference  " + diff);
                        int task_retrieval_count = getTaskRetrieveTimeout(taskList.get(i).getState());
                        t.a.a.d("difference  task_retrieval_count " + task_retrieval_count);
                        long retrieval_time_ms = TimeUnit.MINUTES.toMillis(task_retrieval_count);
                        t.a.a.d("difference  retrieval_time_ms " + retrieval_time_ms);
                        if (diff <= retrieval_time_ms) {
                            taskListAdapterModel.setTaskRetrieval(true);
                            t.a.a.d("difference  if visible ");
                        } else {
                            taskListAdapterModel.setTaskRetrieval(false);
                            t.a.a.d("difference  else not visible ");
                        }
                    }
                } else
                    taskListAdapterModel.setTaskRetrieval(false);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Unlike the steps above, these three reads sit outside any try. formsMetaData must be
            // non-null here, or the exception leaves the loop and showTasks is never reached.
            RealmList<RealmString> address_fields_array = formsMetaData.getAddress_fields();
            RealmList<RealmString> phone_fields_array = formsMetaData.getPhone_fields();
            RealmList<RealmString> email_fields_array = formsMetaData.getEmail_fields();

            try {
                // Phone values are joined with no separator, so "98" and "76" give "9876". Address
                // and email values each get a leading space, so "12 Main" and "Pune" give " 12
                // Main Pune".
                HashMap<String, String> taskFields = toTaskMap(taskList.get(i).getData());
                if (phone_fields_array.size() > 0) {
                    String phone_col_value = "";
                    for (int p = 0; p < phone_fields_array.size(); p++) {
                        String phone_col = phone_fields_array.get(p).getValue() + "";
                        t.a.a.d("phone_col  " + phone_col);
                        String value = taskFields.get(phone_col);
                        t.a.a.d("phone_col  value " + value);
                        if (value != null)
                            phone_col_value = phone_col_value.concat("").concat(value);
                        t.a.a.d("phone_col  phone_value " + phone_col_value);
                    }
                    taskListAdapterModel.setPhoneCol(phone_col_value);
                } else taskListAdapterModel.setPhoneCol("");

                if (address_fields_array.size() > 0) {
                    String address_col_value = "";
                    for (int k = 0; k < address_fields_array.size(); k++) {
                        String address_col = address_fields_array.get(k).getValue() + "";
                        t.a.a.d("phone_col address_col " + address_col);
                        String value = taskFields.get(address_col);
                        t.a.a.d("phone_col address_col value  " + value);
                        if (value != null)
                            address_col_value = address_col_value.concat(" ").concat(value);
                        t.a.a.d("phone_col  address_col address_value  " + address_col_value);
                    }
                    taskListAdapterModel.setAddressCol(address_col_value);
                } else taskListAdapterModel.setAddressCol("");

                if (email_fields_array.size() > 0) {
                    String email_col_value = "";
                    for (int l = 0; l < email_fields_array.size(); l++) {
                        String email_col = email_fields_array.get(l).getValue() + "";
                        t.a.a.d("email_column address_col " + email_fields_array);
                        String value = taskFields.get(email_col);
                        t.a.a.d("email_column address_col value  " + value);
                        if (value != null)
                            email_col_value = email_col_value.concat(" ").concat(value);
                        t.a.a.d("phone_col  address_col address_value  " + email_col_value);
                    }
                    taskListAdapterModel.setEmailCol(email_col_value);
                } else taskListAdapterModel.setEmailCol("");
            } catch (Exception e) {
                e.printStackTrace();
            }


            // The model is added even if earlier steps failed, so index i here matches index i in
            // taskList.
            taskAdapterModels.add(taskListAdapterModel);
        }
        // Needs an attached view at this point.
        getAttachedView().showTasks(taskList, taskAdapterModels);
    }


}
