/*
 * Presenter that turns stored meeting tasks and meeting schedules into display models for a
 * MeetingTasksView. loadMeetings picks tasks (all of them, or those linked to a beat-plan
 * collection) and splits them into upcoming and past by end time and stage. It then hands the
 * chosen group to prepareModelData, which builds one TaskListAdapterModel per task from workflow,
 * form settings and task data before calling showTasks. loadScheduledMeetings does a similar split
 * over NewMeetingSchedule records and calls showNewMeetings. The view must be attached through
 * bindView before either load call, and formSettings must be injected before loadMeetings reads
 * it.
 */
package competent.groove.feetport.ui.meetings.controller;

import android.app.Activity;
import android.content.Context;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.CollectionSearchedData;
import competent.groove.feetport.data.db.model.FormStateSettings;
import competent.groove.feetport.data.db.model.FormsFieldsPriority;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.RealmString;
import competent.groove.feetport.data.db.model.TaskData;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.data.db.model.TaskMovementDetails;
import competent.groove.feetport.data.db.model.WorkFLowActions;
import competent.groove.feetport.data.db.model.WorkFlow;
import competent.groove.feetport.data.db.model.scheduleMeeting.NewMeetingSchedule;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.beatPlan.model.BeatPlanItem;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.ui.meetings.model.NewMeetingsModel;
import competent.groove.feetport.ui.meetings.view.MeetingTasksView;
import competent.groove.feetport.ui.tasklist.model.TaskListAdapterModel;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.FormMediaCounts;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import timber.log.Timber;

public class UpcomingMeetings extends BasePresenter<MeetingTasksView> {

    DataManager dataManager;
    PrefsDataManager prefsDataManager;
    Context context;
    /**
     * Decides whether prepareModelData fills in task ids and the mobile flag. Only loadMeetings
     * sets it, and only to true, so once set it stays true for later loads on the same instance.
     */
    boolean showTaskIds;
    /**
     * Set by UpcomingMeetings_MembersInjector after construction, so it is still null inside the
     * constructor. loadMeetings reads the first form setting's general section from it.
     */
    @Inject
    FormData formSettings;

    @Inject
    public UpcomingMeetings(DataManager dataManager, PrefsDataManager prefsDataManager, Context context) {
        this.dataManager = dataManager;
        this.prefsDataManager = prefsDataManager;
        this.context = context;
    }


    /**
     * Builds one TaskListAdapterModel per task, in input order, and passes both lists to the view
     * so their positions line up. Each section below has its own try block: an exception in one
     * leaves only that section's fields unset, and the model is still added.
     */
    private void prepareModelData(ArrayList<TaskMetaData> meetingsList) {
        ArrayList<TaskListAdapterModel> taskList = new ArrayList<>();
        RealmList<FormsFieldsPriority> formPriorityFieldsList = null;
        FormsMetaData formdata = null;
        WorkFlow workflowdata = null;

        for (int i = 0; i < meetingsList.size(); i++) {

            // Reset for each task so that a failed lookup cannot carry the previous task's
            // priority fields, form or workflow into this one.
            formPriorityFieldsList = null;
            formdata = null;
            workflowdata = null;
            try {
                formPriorityFieldsList = dataManager.getFormFieldsPriority(meetingsList.get(i).getForm_id());
                formdata = dataManager.getFormMetaData(meetingsList.get(i).getForm_id());
                // Workflow records are looked up by the task's numeric state converted to a
                // string.
                workflowdata = dataManager.getWorkflow("" + meetingsList.get(i).getState());
            } catch (Exception e) {
                e.printStackTrace();
            }
            TaskListAdapterModel model = new TaskListAdapterModel();

            try {
                Timber.i("getworkflowdata  " + workflowdata);
                if (workflowdata != null) {
                    RealmList<TaskMovementDetails> taskmovement = workflowdata.getTask_movement_to();
                    // Each movement whose action matches finish, hold or return sets that button's
                    // label and availability. Availability is true only for the text true, in any
                    // letter case. If two movements share an action, the later one wins.
                    for (int m = 0; m < taskmovement.size(); m++) {
                        if (taskmovement.get(m).getAction().equalsIgnoreCase(AppConstants.actionFinish)) {
                            model.setFinishLabel(taskmovement.get(m).getLabel());
                            if (taskmovement.get(m).getAvail().equalsIgnoreCase("true")) {
                                model.setFinishAvail(true);
                            } else {
                                model.setFinishAvail(false);
                            }
                        } else if (taskmovement.get(m).getAction().equalsIgnoreCase(AppConstants.actionHold)) {
                            model.setHoldLabel(taskmovement.get(m).getLabel());
                            if (taskmovement.get(m).getAvail().equalsIgnoreCase("true")) {
                                model.setHoldAvail(true);
                            } else {
                                model.setHoldAvail(false);
                            }
                        } else if (taskmovement.get(m).getAction().equalsIgnoreCase(AppConstants.actionReturn)) {
                            model.setReturnLabel(taskmovement.get(m).getLabel());
                            if (taskmovement.get(m).getAvail().equalsIgnoreCase("true")) {

                                model.setReturnAvail(true);
                            } else {
                                model.setReturnAvail(false);
                            }
                        }
                    }

                    model.setStateLabel(workflowdata.getLabel());

                    if (workflowdata.getAction() != null) {
                        RealmList<WorkFLowActions> workflowAction = workflowdata.getAction();
                        for (int z = 0; z < workflowAction.size(); z++) {

                            // Delete is offered only when the workflow has a delete-task action
                            // and the form's state settings for the workflow's auto_id allow both
                            // manual tasks and deletion. The first such action ends the search.
                            if (workflowAction.get(z).getAction().equalsIgnoreCase("delete-task")
                                    && isManualTaskAllowed(formdata, workflowdata.getAuto_id())
                                    && isDeleteAllowed(formdata, workflowdata.getAuto_id())) {
                                model.setDelete(true);
                                break;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // The assign date is kept only if reading the meeting end time throws; otherwise
                // the end time replaces it.
                Date atime = meetingsList.get(i).getAssign_date();

                try {
                    atime = meetingsList.get(i).getMeeting_end_time();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String date = DateUtils.formatDateLabel(atime);

                String current_date = DateUtils.getTodayLabel();
                String yesterday = DateUtils.getYesterdayLabel();
                String tommorow = DateUtils.getDatePlusDays(1);
                Timber.d("prepareModelData  date " + date + "  current_date  " + current_date);

                // A date equal to today's, yesterday's or tomorrow's label (ignoring case and
                // outer spaces) becomes the matching localized sticky-header text. Any other date
                // keeps its formatted label.
                if (date.trim().equalsIgnoreCase(current_date.trim())) {
                    date = "" + context.getResources().getString(R.string.sticky_header_for_today_task);
                    model.setDate("" + date);
                } else if (date.trim().equalsIgnoreCase(yesterday.trim())) {
                    date = "" + context.getResources().getString(R.string.sticky_header_for_yesterday_task);
                    model.setDate("" + date);
                } else if (date.trim().equalsIgnoreCase(tommorow.trim())) {
                    date = "" + context.getResources().getString(R.string.sticky_header_for_tomorrow_task);
                    model.setDate("" + date);
                } else {
                    model.setDate(date);
                }


                String time = DateUtils.formatTime12h(atime);
                model.setTime(time);

            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // The first priority field fills column 1 and the second fills column 2, with a
                // null value shown as an empty string. If formPriorityFieldsList is null this
                // throws, which skips all priority columns and the default label below.
                if (formPriorityFieldsList.size() != 0) {
                    String priorty1_col = dataManager.getTaskColumnValue(formPriorityFieldsList.get(0).getCol(), meetingsList.get(i).getUnq_id());
                    if (priorty1_col == null) {
                        model.setPriority1Col("");
                    } else {
                        model.setPriority1Col(priorty1_col);
                    }
                }
                if (formPriorityFieldsList.size() > 1) {
                    String priorty1_col = dataManager.getTaskColumnValue(formPriorityFieldsList.get(1).getCol(), meetingsList.get(i).getUnq_id());
                    if (priorty1_col == null) {
                        model.setPriorityCol2("");
                    } else {
                        model.setPriorityCol2(priorty1_col);
                    }

                }
                // Fields from the third onward are joined into column 3, each non-empty value
                // followed by the enlarged bullet; null and empty values add nothing. For values
                // A, empty and B, the text before trimming is A, bullet, B, bullet.
                if (formPriorityFieldsList.size() > 2) {
                    String priorty1_value = "";
                    String bulletSign = FormMediaCounts.enlargeText(" \u2022 ");
                    for (int j = 2; j < formPriorityFieldsList.size(); j++) {

                        String each_col = formPriorityFieldsList.get(j).getCol();

                        String each_value = dataManager.getTaskColumnValue(each_col, meetingsList.get(i).getUnq_id());

                        if (each_value != null && !each_value.isEmpty()) {
                            priorty1_value = priorty1_value.concat(each_value)
                                    .concat(bulletSign);
                        }
                    }

                    try {
                        if (priorty1_value != null && !priorty1_value.isEmpty()) {
                            // Cuts the text at the last plain bullet with its surrounding spaces,
                            // dropping the trailing separator.
                            priorty1_value = priorty1_value.substring(0, priorty1_value.lastIndexOf(" \u2022 "));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    model.setPriorityCol3(priorty1_value);
                }
                Timber.d("Priortiy list col1 " + model.getPriority1Col());
                Timber.d("Priortiy list col2 " + model.getPriorityCol2());
                Timber.d("Priortiy list col3  " + model.getPriorityCol3());
                Timber.d("taskiddd id 111 " + meetingsList.get(i).getId());

                // When all three columns are empty, column 1 falls back to the default label
                // followed by the numeric task id, so id 42 appends 42.
                if (model.getPriority1Col().length() == 0 && model.getPriorityCol2().length() == 0 && model.getPriorityCol3().length() == 0) {
                    model.setPriority1Col(context.getResources().getString(R.string.default_label) + meetingsList.get(i).getId());
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (showTaskIds) {
                    Timber.d("taskiddd id  " + meetingsList.get(i).getId());
                    // A non-zero id is shown as the form short code, an underscore and the id, so
                    // short code MT and id 42 give MT_42. Id 0 is shown as 0.
                    if (meetingsList.get(i).getId() != 0) {
                        model.setTaskId(formdata.getForm_shortcode().concat("_")
                                .concat(meetingsList.get(i).getId() + ""));
                    } else {
                        model.setTaskId("" + 0);
                    }

                    try {
                        // The mobile flag is set only when is_manual is the text 1, in any case.
                        if (meetingsList.get(i).getIs_manual().equalsIgnoreCase("1")) {
                            model.setMobile(true);
                        } else {
                            model.setMobile(false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    model.setTaskId("");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Retrieval is offered when the task's state allows it and the task was marked
                // complete no longer ago than that state's timeout in minutes. With a timeout of
                // 15 the limit is 900000 ms, so a task completed 10 minutes (600000 ms) ago
                // qualifies. If the completion time is null, the flag is left untouched.
                if (isRetrievalAllowed(meetingsList.get(i).getState())) {
                    Date date = new Date();
                    Date completed_time = meetingsList.get(i).getMark_complete_time();
                    Timber.d("difference  date " + date);
                    Timber.d("difference  completed_time " + completed_time);

                    if (completed_time != null) {
                        long difference = date.getTime() - completed_time.getTime();
                        Timber.d("difference  " + difference);
                        int task_retrieval_count = getRetrieveTimeout(meetingsList.get(i).getState());
                        Timber.d("difference  task_retrieval_count " + task_retrieval_count);
                        long retrieval_time_ms = TimeUnit.MINUTES.toMillis(task_retrieval_count);
                        Timber.d("difference  retrieval_time_ms " + retrieval_time_ms);

                        if (difference <= retrieval_time_ms) {
                            model.setTaskRetrieval(true);
                            Timber.d("difference  if visible ");
                        } else {
                            model.setTaskRetrieval(false);
                            Timber.d("difference  else not visible ");
                        }
                    }
                } else {
                    model.setTaskRetrieval(false);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }


            try {
                RealmList<RealmString> addressfields = formdata.getAddress_fields();
                RealmList<RealmString> phonefields = formdata.getPhone_fields();

                // Task data is flattened into a key-to-value map so the phone and address columns
                // named by the form can be looked up directly.
                HashMap<String, String> keyValMap = buildTaskDataMap(meetingsList.get(i).getData());
                String phone_value = "";
                // Phone values are joined with no separator, and columns missing from the task are
                // skipped.
                if (phonefields.size() > 0) {
                    for (int x = 0; x < phonefields.size(); x++) {
                        String phone_col = "" + phonefields.get(x).getValue();
                        Timber.d("phone_col  " + phone_col);
                        String value = keyValMap.get(phone_col);
                        Timber.d("phone_col  value " + value);
                        if (value != null)
                            phone_value = phone_value.concat("").concat(value);
                        Timber.d("phone_col  phone_value " + phone_value);
                    }
                    model.setPhoneCol(phone_value);
                }
                // Set again outside the size check, so a form with no phone fields still gets an
                // empty string.
                model.setPhoneCol(phone_value);
                String address_value = "";
                // Each address value is prefixed with one space, so a non-empty result starts with
                // a space.
                if (addressfields.size() > 0) {
                    for (int x = 0; x < addressfields.size(); x++) {
                        String address_col = "" + addressfields.get(x).getValue();
                        Timber.d("phone_col address_col " + address_col);
                        String value = keyValMap.get(address_col);
                        Timber.d("phone_col address_col value  " + value);
                        if (value != null)
                            address_value = address_value.concat(" ").concat(value);
                        Timber.d("phone_col  address_col address_value  " + address_value);

                    }
                    model.setAddressCol(address_value);
                }
                model.setAddressCol(address_value);

            } catch (Exception e) {
                e.printStackTrace();
            }
            taskList.add(model);
        }


        // Runs even when some sections failed. The view receives the source tasks and their models
        // at matching indices.
        getAttachedView().showTasks(meetingsList, taskList);

    }


    /**
     * Attaches the view that getAttachedView returns in both load methods; call this before
     * loading.
     */
    public void bindView(MeetingTasksView meetingTasksView) {
        super.attachView(meetingTasksView);
    }


    /**
     * Selects tasks by customer_orderId, splits them into upcoming and past, and renders one group
     * for the given tab. An unrecognized customer_orderId leaves the list empty, so the view is
     * still called with empty lists. Any exception that reaches the outer catch means the view is
     * not called at all.
     */
    public void loadMeetings(String tab, String customer_orderId, Activity activity, boolean Isnotdone) {
        try {
            ArrayList<TaskMetaData> meetingsList = new ArrayList<>();
            // Both key comparisons ignore letter case.
            if (customer_orderId.equalsIgnoreCase("all_meetings")) {
                meetingsList = dataManager.getMeetingTasks();
            } else if (customer_orderId.equalsIgnoreCase("customer_collection")) {
                try {
                    ArrayList<TaskMetaData> allMeetingsList = dataManager.getMeetingTasks();
                    try {
                        // The beat-plan item in the launching activity's intent names the
                        // collection and the item. Tasks are kept if their unq_id appears among
                        // the task_unq_id values of the matching search records, in the order of
                        // the full meeting list. A failure part-way keeps whatever was added so
                        // far.
                        BeatPlanItem dataModel = activity.getIntent().getParcelableExtra(AppConstants.paramKey);
                        Timber.d("dataModel beat item id " + dataModel.getItemId());
                        Timber.d("dataModel get collection name " + dataModel.getCollectionName());
                        ArrayList<CollectionSearchedData> cmodels = dataManager.getCollectionSearchedData(dataModel.getCollectionName(), dataModel.getItemId());
                        Timber.d("dataModel get collectionSearchedDataArrayList " + cmodels.size());
                        ArrayList<String> uniIds = new ArrayList<>();
                        for (int i = 0; i < cmodels.size(); i++) {
                            uniIds.add(cmodels.get(i).getTask_unq_id());
                        }
                        for (int i = 0; i < allMeetingsList.size(); i++) {
                            if (uniIds.contains(allMeetingsList.get(i).getUnq_id())) {
                                meetingsList.add(allMeetingsList.get(i));
                            }
                        }
                        Timber.d("dataModel meetingsList " + meetingsList.size());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            try {

                // Only the first form setting's general section is read, and only the text true
                // (in any case) turns task ids on. A missing setting leaves showTaskIds as it was.
                if (formSettings.getFormsMetaData().getForm_settings().get(0).getGeneral().getIs_show_task_id() != null) {
                    if (formSettings.getFormsMetaData().getForm_settings().get(0).getGeneral().getIs_show_task_id().equalsIgnoreCase("true")) {
                        showTaskIds = true;
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            if (meetingsList != null) {

                ArrayList<TaskMetaData> upcomingMeetingsList = new ArrayList<>();
                ArrayList<TaskMetaData> pastMeetingsList = new ArrayList<>();

                for (int i = 0; i < meetingsList.size(); i++) {

                    if (meetingsList.get(i) != null && meetingsList.get(i).getMeeting_end_time() != null) {

                        Date now = new Date();
                        Timber.d("meetings date " + now + " end time " + meetingsList.get(i).getMeeting_end_time());
                        // Before the end time, stages 1, 2 and 3 count as upcoming, stage 5 as
                        // past, and other stages are dropped. At or after the end time, every
                        // stage except 6 and 7 is past. A meeting with no end time is skipped.
                        if (now.before(meetingsList.get(i).getMeeting_end_time())) {
                            if (meetingsList.get(i).getStage() == 2 || meetingsList.get(i).getStage() == 1
                                    || meetingsList.get(i).getStage() == 3) {
                                upcomingMeetingsList.add(meetingsList.get(i));

                            } else if (meetingsList.get(i).getStage() == 5) {
                                pastMeetingsList.add(meetingsList.get(i));
                            }
                        } else if (meetingsList.get(i).getStage() != 6
                                && meetingsList.get(i).getStage() != 7) {
                            pastMeetingsList.add(meetingsList.get(i));
                        }
                    }
                }


                // Tab matching ignores case, and any tab other than upcoming shows past meetings.
                if (tab.equalsIgnoreCase("upcoming")) {
                    prepareModelData(upcomingMeetingsList);
                } else {
                    Timber.d("notDone  " + Isnotdone);

                    // The not-done view drops every stage-5 meeting from the past list. For
                    // example, a stage-5 meeting whose end time has not yet passed counts as past
                    // but is not shown here.
                    if (Isnotdone) {
                        ArrayList<TaskMetaData> notdonelist = new ArrayList<>();
                        for (int i = 0; i < pastMeetingsList.size(); i++) {
                            if (pastMeetingsList.get(i).getStage() != 5) {
                                notdonelist.add(pastMeetingsList.get(i));
                            }
                        }
                        Timber.d("notDone  list " + notdonelist.size());
                        prepareModelData(notdonelist);
                    } else {
                        Timber.d("notDone  pastMeetingsList " + pastMeetingsList.size());
                        prepareModelData(pastMeetingsList);

                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Loads meeting schedules for one activity when actvityUnqId is non-empty, and all schedules
     * when it is null or empty. It then sends the view every built model plus the upcoming and
     * past subsets, which hold the same model objects as the full list.
     */
    public void loadScheduledMeetings(String actvityUnqId) {

        ArrayList<NewMeetingSchedule> meetingsList = new ArrayList<>();

        if (actvityUnqId != null) {
            if (actvityUnqId.length() == 0) {
                meetingsList = dataManager.getAllMeetingSchedules();
            } else {
                meetingsList = dataManager.getMeetingSchedulesForActivity(actvityUnqId);
            }

        } else {
            meetingsList = dataManager.getAllMeetingSchedules();

        }

        ArrayList<NewMeetingsModel> taskList = new ArrayList<>();
        ArrayList<NewMeetingsModel> upcomingMeetingsList = new ArrayList<>();
        ArrayList<NewMeetingsModel> pastmeetingsList = new ArrayList<>();


        for (int i = 0; i < meetingsList.size(); i++) {
            try {
                NewMeetingsModel model = new NewMeetingsModel();
                NewMeetingSchedule task = meetingsList.get(i);
                // A null schedule still adds an empty model to the full list below, while a
                // schedule that throws during building adds nothing.
                if (task != null) {

                    Date now = new Date();
                    Timber.d("meetings date " + now + " end time " + DateUtils.parseIsoDateNoGmt(task.getmMeetingData().getTimeTo()));


                    model.setTaskId(meetingsList.get(i).getmMeetingData().getUnqId());
                    model.setTextAddress("" + meetingsList.get(i).getmMeetingData().getAddress());
                    model.setTextName("" + meetingsList.get(i).getmMeetingData().getName());


                    String time_to = DateUtils.convertUtcToTime12h(meetingsList.get(i).getToTime());
                    String time_from = DateUtils.convertUtcToTime12h(meetingsList.get(i).getStartTime());
                    String dateLabel = DateUtils.convertUtcToShortLabel(meetingsList.get(i).getStartTime());
                    // The time text reads date label, bullet, start time, bullet, end time, each
                    // converted from UTC.
                    String time_slott = "" + dateLabel.concat(" \u2022 ").concat(time_from)
                            .concat(" \u2022 ").concat(time_to);
                    model.setTextTime("" + time_slott);


                    // The calendar tile shows the day of month taken from the date label.
                    String datem = DateUtils.getDayOfMonthFromLabel(dateLabel);
                    DateUtils.getMonthAbbreviation(dateLabel);
                    model.setCalDate(datem);

                    model.setActivityName(meetingsList.get(i).getmMeetingData().getActivity());

                    model.setTextTitle(meetingsList.get(i).getmMeetingData().getTitle());

                    // Uses the same stage rules as loadMeetings, but the cut-off is the meeting's
                    // date field parsed as ISO without a GMT offset rather than an end time.
                    // Stages come from the linked task.
                    if (now.before(DateUtils.parseIsoDateNoGmt(task.getmMeetingData().getDate()))) {
                        if (meetingsList.get(i).getTask().getStage() == 2 || meetingsList.get(i).getTask().getStage() == 1
                                || meetingsList.get(i).getTask().getStage() == 3) {
                            upcomingMeetingsList.add(model);

                        } else if (meetingsList.get(i).getTask().getStage() == 5) {
                            pastmeetingsList.add(model);
                        }
                    } else if (meetingsList.get(i).getTask().getStage() != 6
                            && meetingsList.get(i).getTask().getStage() != 7) {
                        pastmeetingsList.add(model);
                    }
                }

                taskList.add(model);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        getAttachedView().showNewMeetings(taskList, upcomingMeetingsList, pastmeetingsList);


    }

    /**
     * Later entries with the same key overwrite earlier ones. A null list or a failing entry is
     * caught and the map built so far is returned, which is empty for null input.
     */
    public HashMap<String, String> buildTaskDataMap(RealmList<TaskData> data) {
        HashMap<String, String> keyValMap = new HashMap<>();
        try {
            for (int i = 0; i < data.size(); i++) {
                keyValMap.put(data.get(i).getKey(), data.get(i).getValue());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return keyValMap;
    }


    /**
     * Looks in the first form setting's state list for the first entry whose state equals stageId,
     * ignoring case; that entry decides, and only the text true gives true. No match gives false,
     * but any exception, such as a null form or a null flag, gives true.
     */
    public boolean isManualTaskAllowed(FormsMetaData formdata, String stageId) {

        try {

            RealmList<FormStateSettings> data = formdata.getForm_settings().get(0).getState();
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getState().equalsIgnoreCase(stageId)) {
                    String isStateManualAllowed = data
                            .get(i).getIs_allow_manual_task();
                    Timber.d("isManualEntry isStateManualAllowed " + isStateManualAllowed);

                    if (isStateManualAllowed.equalsIgnoreCase("true")) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
        return false;
    }

    /**
     * Reads the state settings of the form stored as current in preferences, not the task's own
     * form. States are compared as integers, blank states are skipped, and if several entries
     * match the last one decides. A null or non-true flag gives false, and so does any exception,
     * including a non-numeric state.
     */
    public boolean isRetrievalAllowed(int stageId) {
        boolean isStateManualAllowed = false;

        try {
            String currentForm = prefsDataManager.getCurrentFormId();
            FormsMetaData menu_formdata = dataManager.getFormMetaData(currentForm);

            RealmList<FormStateSettings> data = menu_formdata.getForm_settings().get(0).getState();
            for (int i = 0; i < data.size(); i++) {

                String value = data
                        .get(i).getState();
                if (value != null && !value.isEmpty()) {

                    if (Integer.parseInt(value) == stageId) {
                        isStateManualAllowed = data.get(i).getIs_allow_retrieve_task() != null
                                && data.get(i).getIs_allow_retrieve_task().equalsIgnoreCase("true");
                    }
                }


            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return isStateManualAllowed;
    }

    /**
     * The first state entry equal to stage, ignoring case, decides: the result is true only when
     * its delete flag is the text true. No match gives false, and an exception gives true.
     */
    public boolean isDeleteAllowed(FormsMetaData unitDataModels, String stage) {

        try {
            RealmList<FormStateSettings> data = unitDataModels.getForm_settings().get(0).getState();
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getState().equalsIgnoreCase(stage)) {
                    String isStateManualAllowed = data
                            .get(i).getIs_allow_delete_task();
                    return isStateManualAllowed != null && isStateManualAllowed.equalsIgnoreCase("true");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
        return false;
    }

    /**
     * Returns the retrieve timeout (treated as minutes by prepareModelData) of the last state
     * entry in the current form whose integer state equals stage. No match or any exception
     * returns 0, which allows retrieval only when the completion time is now or later.
     */
    public int getRetrieveTimeout(int stage) {
        try {
            String currentForm = prefsDataManager.getCurrentFormId();
            FormsMetaData menu_formdata = dataManager.getFormMetaData(currentForm);
            Timber.d("closure meta " + menu_formdata);

            RealmList<FormStateSettings> data = menu_formdata.getForm_settings().get(0).getState();
            int task_retrieve_timeout = 0;
            for (int i = 0; i < data.size(); i++) {
                String value = data
                        .get(i).getState();
                if (value != null && !value.isEmpty()) {
                    if (Integer.parseInt(value) == stage) {
                        task_retrieve_timeout = data
                                .get(i).getTask_retrieve_timeout();
                    }
                }
            }
            return task_retrieve_timeout;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;

    }
}
