/*
 * Shows the past meetings of one meeting type and turns taps on their cards into task actions.
 * Lists are requested through upcomingMeetings.loadMeetings with "past". showTasks takes the
 * returned task lists and either fills the sticky-header adapter or shows the empty panel. A card
 * action stores the card in selectedTask and selectedPosition and hands an action key to
 * mPresenter.validateAction. updateStatus and performAction take such keys, check GPS and network,
 * and forward them to checkAttendance. openPaymentUrl then runs the matching private handler, and
 * these handlers share selectedTask, selectedForm and several preference values.
 */
package competent.groove.feetport.ui.meetings;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.CompoundButtonCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.data.db.model.WorkFlow;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.fcm.service.NotificationActions;
import competent.groove.feetport.syncManager.service.SyncQueueManagerService;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.beatPlan.model.BeatPlanItem;
import competent.groove.feetport.ui.calender.adapter.Refreshable;
import competent.groove.feetport.ui.dynamicform.TaskDynamicForm;
import competent.groove.feetport.ui.dynamicform.finish_fragment.contract.PaymentView;
import competent.groove.feetport.ui.dynamicform.finish_fragment.model.PaymentModel;
import competent.groove.feetport.ui.dynamicform.finish_fragment.presenter.FinishPresenter;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.ui.dynamicform.presenter.TaskData;
import competent.groove.feetport.ui.meetings.view.MeetingTasksView;
import competent.groove.feetport.ui.meetings.adapter.UpComingMeetingsAdapter;
import competent.groove.feetport.ui.meetings.controller.UpcomingMeetings;
import competent.groove.feetport.ui.meetings.model.NewMeetingsModel;
import competent.groove.feetport.ui.tasklist.adapter.ItemViewHolder;
import competent.groove.feetport.ui.tasklist.listener.ActionListener;
import competent.groove.feetport.ui.tasklist.model.ActionDataModel;
import competent.groove.feetport.ui.tasklist.model.TaskListAdapterModel;
import competent.groove.feetport.ui.tasklist.presenter.TaskMvpPresenter;
import competent.groove.feetport.ui.tasklist.view.TaskListMvpView;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.AppUtils;
import competent.groove.feetport.utils.FormConstants;
import competent.groove.feetport.utils.LocationUtils2;
import competent.groove.feetport.utils.bottomsheetDialog.DilaogWorkflowStates;
import competent.groove.feetport.utils.bottomsheetDialog.TaskActionDialog;
import competent.groove.feetport.utils.bottomsheetDialog.listeners.IndexListener;
import competent.groove.feetport.utils.bottomsheetDialog.listeners.TaskActionListener;
import competent.groove.feetport.utils.dialogs.CustomAlerts;
import competent.groove.feetport.utils.taptargets.CustomTapTarget;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import java.util.ArrayList;

import javax.inject.Inject;

import net.steamcrafted.materialiconlib.MaterialMenuInflater;

import org.json.JSONArray;
import org.zakariya.stickyheaders.StickyHeaderLayoutManager;
import timber.log.Timber;

/**
 * Implements four view interfaces. Only the callbacks with bodies below do any work; the many
 * empty overrides ignore their calls.
 */
public class PastMeetingsFragment extends BaseFragment implements MeetingTasksView , Refreshable , TaskListMvpView , PaymentView {
    /**
     * Takes validateAction, checkAttendance and the task stage, sync and creation calls. It is
     * attached to this fragment in onCreateView, after injection.
     */
    @Inject
    TaskMvpPresenter mPresenter;
    /**
     * Attached through attachView21 in onCreateView. The delete, defer, begin and start-now
     * handlers use it for updateTaskStageAndLocation, and returnTask uses it to return a task.
     */
    @Inject
    FinishPresenter mFinishPresenter;
    @Inject
    DataManager dataManager;
    @Inject
    ModifyThemeColour modifyThemeColour;
    /**
     * Loads the meeting lists. Every load in this class passes "past" and meetingType; only the
     * last flag differs between calls.
     */
    @Inject
    UpcomingMeetings upcomingMeetings;
    /**
     * Supplies the current task unq id and the priority checks used by startTask and
     * createManualTask. Its getStage is what the online finish branch of performAction tests.
     */
    @Inject
    TaskData taskData;
    /**
     * Supplies form metadata, workflow lists, the scheduler flag read by setRefreshEnabled and the
     * isIAmHereOnce check in deferTask.
     */
    @Inject
    FormData formSettings;
    @Inject
    CustomTapTarget customTapTarget;
    /**
     * Carries values between handlers. In this class, getCityName holds the unq id written by
     * beginTask and startNowTask and is cleared by deferTask and by the no-session branches. An
     * empty value is treated as no started task.
     */
    @Inject
    PrefsDataManager prefsDataManager;
    /**
     * Read from this instance's arguments in onCreate. Every loadMeetings call in this class
     * reads it.
     */
    String meetingType;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;


    /**
     * Built in onCreateView before setupRecyclerView attaches it. showTasks reloads its sections
     * and sets it on the list again.
     */
    UpComingMeetingsAdapter adapter;


    View rootView;
    @BindView(R.id.ic_empty_image)
    ImageView ic_empty_image;
    @BindView(R.id.lnr_empty_wrapper)
    LinearLayout lnr_empty_wrapper;
    @BindView(R.id.text_empty_title)
    TextView text_empty_title;
    @BindView(R.id.text_empty_subtitle)
    TextView text_empty_subtitle;
    /**
     * The card the user last acted on. It stays null until the first action tap, and the private
     * handlers read it without a null check; their try blocks catch the failure.
     */
    TaskMetaData selectedTask;
    /**
     * The adapter position of the last card. beginTask and deferTask pass it as the first argument
     * of updateTaskField, and startNowTask passes it to updateIntStringVoidOther. Reschedule,
     * follow-up and retrieve taps do not set it, so it keeps the previous card's value.
     */
    int selectedPosition;
    /**
     * Set by showFormDetails. It is reloaded through loadFormsMetaData in createManualTask when it
     * is not valid, and in startTaskWorkflow when selectedTask is not valid.
     */
    FormsMetaData selectedForm;


    /**
     * Starts false and is only ever set to true, by setRefreshEnabled. It is passed to
     * TaskActionDialog to decide what the item dialog offers.
     */
    boolean unplannedShown;

    /**
     * Stores the meeting type in the fragment arguments, so each instance keeps its own type,
     * also after recreation.
     */
    public static PastMeetingsFragment newInstance(String name) {
        PastMeetingsFragment fragment = new PastMeetingsFragment();
        Bundle args = new Bundle();
        args.putString("meeting_type", name);
        fragment.setArguments(args);

        return fragment;
    }

    public PastMeetingsFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // newInstance always sets arguments. A fragment built through the empty constructor alone
        // keeps meetingType null, and every load then passes null as the type.
        if (getArguments() != null) {
            meetingType = getArguments().getString("meeting_type");
        }
    }




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_past, container, false);
        // Injection has to run before the attachView calls below, because the injected fields are
        // null until then.
        getActivityComponent().inject(this);
        upcomingMeetings.attachView(this);
        mPresenter.attachView(this);
        mFinishPresenter.attachView21(this);
        // Binding must come before setupRecyclerView, which uses the bound recyclerview. The
        // adapter is created next for the same reason.
        ButterKnife.bind(this, rootView);
        adapter = new UpComingMeetingsAdapter(new ActionListener() {
            @Override
            public void onActionSelected(String actionLabel, int position, TaskMetaData dataModel) {
                try {
                    // Dispatches on the card's stage, comparing the action label
                    // case-insensitively against localized strings. Stages other than 1, 2, 3 and
                    // 5 fall through with no action.
                    if (dataModel.getStage() == 1) {
                        if (actionLabel.equalsIgnoreCase(getString(R.string.text_reschedule))) {
                            try {
                                selectedTask = dataModel;
                                // Only selectedTask is set here. rescheduleTask later reads the
                                // task's unq id, territory and state from it.
                                mPresenter.validateAction("re_schedule_task");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else
                        {
                            // Any stage-1 label other than reschedule is treated as start now.
                            selectedTask=dataModel;
                            selectedPosition=position;
                            mPresenter.validateAction("start_now_task");

                        }

                    } else if (dataModel.getStage() == 2 || dataModel.getStage() == 3) {
                        if (actionLabel.equalsIgnoreCase(getString(R.string.text_start))) {
                            selectedTask=dataModel;
                            selectedPosition=position;
                            // The update check runs after selectedTask has already been replaced.
                            // When an update is required, the dialog is shown and no action key is
                            // sent.
                            if (mPresenter.isAppUpdateRequired())
                            {
                                CustomAlerts.showUpdateDialog(getActivity(),getString(R.string.update_app_about_to_expire_version_message));
                                return;
                            }
                            mPresenter.validateAction("start");

                        }else if (actionLabel.equalsIgnoreCase(getString(R.string.text_finish))) {
                            selectedTask=dataModel;
                            selectedPosition=position;
                            mPresenter.validateAction("finish");

                        }

                        else if (actionLabel.equalsIgnoreCase(getString(R.string.text_defer))) {
                            try {
                                selectedTask=dataModel;
                                selectedPosition=position;

                                mPresenter.validateAction("defer");


                            }catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                        }

                        else if (actionLabel.equalsIgnoreCase(getString(R.string.text_return))) {
                            selectedTask=dataModel;
                            selectedPosition=position;
                            mPresenter.validateAction("return");

                        }
                        else if (actionLabel.equalsIgnoreCase(getString(R.string.text_delete))) {
                            selectedTask=dataModel;
                            selectedPosition=position;
                            mPresenter.validateAction("delete");


                        }
                    }

                    else if (dataModel.getStage()==5)
                    {
                        String taskId=dataModel.getUnq_id();
                        if (actionLabel.equalsIgnoreCase(getString(R.string.retry_sync))) {
                            // Both retries check the network first and return with a message when
                            // offline. Cancel needs no network.
                            boolean isInternetAvailable = LocationUtils2.isNetworkConnected(getActivity());
                            if (!isInternetAvailable) {
                                showNetworkErrorAction(getResources().getString(R.string.error_network_connectivity));

                                return;
                            }
                            mPresenter.retrySync(5, position, taskId,dataModel);
                            // After the retry request, the task's value is written back to 0
                            // through updateStringIntVoidOther. The cancel branch writes
                            // AppConstants.columnCountTwo through the same call and 0 through
                            // updateStringIntVoidAlt.
                            dataManager.updateStringIntVoidOther( taskId, 0);
                        }
                        else if (actionLabel.equalsIgnoreCase(getString(R.string.retry_all))) {

                            boolean isInternetAvailable = LocationUtils2.isNetworkConnected(getActivity());
                            if (!isInternetAvailable) {
                                showNetworkErrorAction(getResources().getString(R.string.error_network_connectivity));

                                return;
                            }
                            // Passes the card's form id, not its unq id, so the retry covers the
                            // form rather than the single card.
                            mPresenter.retryAllSync(dataModel.getForm_id());


                        }
                        else if (actionLabel.equalsIgnoreCase(getString(R.string.cancel_sync))) {
                            mPresenter.cancelSync(5, position, taskId);
                            dataManager.updateStringIntVoidOther( taskId, AppConstants.columnCountTwo);
                            dataManager.updateStringIntVoidAlt( taskId, 0);

                        }
                        else if (actionLabel.equalsIgnoreCase(getString(R.string.text_follow_up))) {
                            try {
                                selectedTask=dataModel;
                                // follow_up goes through validateAction like the other keys, but
                                // performAction and openPaymentUrl have no branch for it.
                                mPresenter.validateAction("follow_up");
                            }catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                        }
                        else if (actionLabel.equalsIgnoreCase(getResources().getString(R.string.text_retrieve))) {
                            try {
                                selectedTask=dataModel;
                                // Retrieve bypasses validateAction and the GPS, network and
                                // attendance checks.
                                mPresenter.retrieveTask(dataModel);
                            }catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                        }

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onItemAction(ItemViewHolder viewHolder, ActionDataModel dataModel) {
                try {
                    // The dialog's options depend on unplannedShown. The listener below only
                    // handles the "hold" and "delete_task" results.
                    new TaskActionDialog().showTaskActions(dataModel, getActivity(), unplannedShown,
                            new TaskActionListener() {
                                @Override
                                public void onTaskAction(String actionType) {
                                    if (actionType.equalsIgnoreCase("hold")) {
                                        try {
                                            // getOrganization returns whatever unq id a card tap
                                            // or handler in this class last stored.
                                            mPresenter.holdTask(AppConstants.actionHold, prefsDataManager.getLastSyncTime(), prefsDataManager.getOrganization());
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else if (actionType.equalsIgnoreCase("delete_task")) {
                                        try {
                                            // deleteTask acts on selectedTask, the last card
                                            // picked through onActionSelected, not on this
                                            // dialog's dataModel.
                                            deleteTask();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            });
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }

            // Opens the dynamic form of the task stored in preferences
            public void openTaskForm() {
                try {
                    hideLoading();
                    // Concatenating with "" turns a missing task_action extra on the host activity
                    // into the text "null" rather than a null extra.
                    Intent myIntent = new Intent(getActivity(), TaskDynamicForm.class);
                    myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    myIntent.putExtra("task_action", "" + getActivity().getIntent().getStringExtra("task_action"));
                    startActivity(myIntent);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTaskSelected(TaskMetaData dataModel) {

                // Each branch stores the card's unq id, territory and state in preferences before
                // openTaskForm launches the form. Stages 2 and 3 and stage 1 also show a loader
                // that openTaskForm hides; other stages open nothing.
                if (dataModel.getStage() == 5) {

                    prefsDataManager.setOrganization(dataModel.getUnq_id());
                    prefsDataManager.setTimeZone(dataModel.getTerritory());
                    prefsDataManager.setRetryCount(dataModel.getState());
                    openTaskForm();


                } else if (dataModel.getStage() == 2 || dataModel.getStage() == 3) {


                    showLoading();
                    Timber.d("onCardAction " + dataModel.getUnq_id());
                    prefsDataManager.setOrganization(dataModel.getUnq_id());
                    prefsDataManager.setTimeZone(dataModel.getTerritory());
                    prefsDataManager.setRetryCount(dataModel.getState());
                    openTaskForm();


                } else if (dataModel.getStage() == 1) {
                    showLoading();
                    Timber.d("onCardAction " + dataModel.getUnq_id());
                    prefsDataManager.setOrganization(dataModel.getUnq_id());
                    prefsDataManager.setTimeZone(dataModel.getTerritory());
                    prefsDataManager.setRetryCount(dataModel.getState());
                    openTaskForm();

                }
            }
        });

        setupRecyclerView();

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showConfirmation(String holdState, String taskId) {
        try {
            // An empty holdState updates without a hold. A numeric one such as "2" is parsed and
            // passed as state 2. A non-numeric one such as "x" throws NumberFormatException, which
            // falls back to the plain update. A null holdState fails at length() and only prints.
            if (holdState.length() == 0) {

                mPresenter.updateTaskStage(5, 1, taskId);
            } else {
                try {
                    int state = Integer.parseInt(holdState);
                    Timber.d("hold sate " + holdState);
                    mPresenter.updateTaskStageWithHold(5, 1, taskId, state);
                } catch (Exception e) {
                    e.printStackTrace();
                    mPresenter.updateTaskStage(5, 1, taskId);
                }

            }

        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Timber.d("onResume onPause past");


    }

    @Override
    public void refresh() {
        // Logs only; reloading happens in reset, onResume and clearList.
        Timber.d("onResume onPauseFragment past");

    }

    @Override
    public void reset() {
        // Reloads in the same way as onResume and clearList. When loading throws, the trace is
        // printed and the list is left as it was.
        try {
            Timber.d("onResume onResumeFragment past");
            // The last argument is the flag the unplanned-task checkbox toggles. It is taken
            // from the saved checkbox state.
            upcomingMeetings.loadMeetings("past", meetingType, getActivity(), prefsDataManager.isVibrateEnabled());

        }catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    @Override
    public void setUserVisibleHint(boolean flag) {
        super.setUserVisibleHint(flag);
    }

    @Override
    public void onResume() {
        super.onResume();
        Timber.d("onResume onResume past");
        try {
            // Runs on every resume, in addition to the loads from setupRecyclerView and
            // onCreateOptionsMenu.
            upcomingMeetings.loadMeetings("past", meetingType, getActivity(), prefsDataManager.isVibrateEnabled());

        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void showNewMeetings(ArrayList<NewMeetingsModel> upcomingMeetings, ArrayList<NewMeetingsModel> todayMeetings, ArrayList<NewMeetingsModel> pastMeetings) {

    }

    /**
     * Picks a workflow for the current form and submits a manual task with dataModel, which
     * createScheduleTask passes as null. Workflows are filtered to those for which
     * isManualEntryAllowed holds.
     */
    public void startTaskWorkflow(BeatPlanItem dataModel) {
        try {
            // Validity is tested on selectedTask but the reload replaces selectedForm. A
            // still-null selectedForm fails at getWorkflow, and the outer catch ends the method.
            if (!selectedTask.isValid())
                selectedForm = formSettings.loadFormsMetaData();

            ArrayList<WorkFlow> workflowList = formSettings.getWorkFlows("" + selectedForm.getWorkflow());
            ArrayList<WorkFlow> sortedData = new ArrayList<>();
            try {
                // The filter has its own try. If one check throws, sortedData keeps the workflows
                // accepted before it, and the method continues with that shorter list.
                for (int i = 0; i < workflowList.size(); i++) {
                    String workflow = workflowList.get(i).getAuto_id();
                    boolean isManual = mPresenter.isManualEntryAllowed(selectedForm, workflow);
                    if (isManual)
                        sortedData.add(workflowList.get(i));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            Timber.d("task_start_action workflowList " + sortedData.size());
            // Exactly one allowed workflow is submitted at once. Any other count, including zero,
            // opens the chooser. For example, three workflows of which two allow manual entry show
            // a two-item dialog.
            if (sortedData.size() == 1) {
                showLoading();
                mPresenter.submitManualTask(sortedData.get(0).getAuto_id(), dataModel);
            } else {
                // Dialog to choose workflow type//
                DilaogWorkflowStates dilaogWorkflowStates = new DilaogWorkflowStates();
                dilaogWorkflowStates.displayWorkflowStates(sortedData, getActivity(), new IndexListener() {
                    @Override
                    public void onIndexChosen(int index) {
                        dilaogWorkflowStates.dismiss();
                        // The chosen index points into sortedData, the filtered list, not into
                        // workflowList.
                        mPresenter.submitManualTask(sortedData.get(index).getAuto_id(), dataModel);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public  void    refreshList()
    {

    }
    @Override
    public void setRefreshEnabled(boolean state) {
        try {
            // unplannedShown changes only when state is true and the form settings report a
            // scheduler. A later false state leaves it as it was.
            if (state) {

                if (formSettings.isScheduler()) {

                    unplannedShown = true;
                }

            }

        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void showTasks(ArrayList<TaskMetaData> taskMetaData, ArrayList<TaskListAdapterModel> updatedList) {
        try {
            Timber.d("updateData  past list  sizeee  " + taskMetaData.size());

            Timber.d("updateData  past list  " + taskMetaData);

            // An empty list does not touch the adapter; only the empty panel is made visible. A
            // non-empty list hides that panel, reloads the sections with the theme, tap-target and
            // data helpers, and sets the adapter again.
            if (taskMetaData.size() != 0) {
                lnr_empty_wrapper.setVisibility(View.GONE);
                adapter.loadSections(modifyThemeColour, customTapTarget, prefsDataManager,getActivity(), dataManager, taskMetaData, updatedList);
                recyclerview.setAdapter(adapter);
            } else {
                showEmptyState();
            }

        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void addTasks(ArrayList<TaskMetaData> taskMetaData) {

    }

    /**
     * Reloads the list rather than emptying the adapter. performAction calls it for finish when
     * taskData's stage is not 3.
     */
    @Override
    public void clearList() {
        try {
            upcomingMeetings.loadMeetings("past", meetingType, getActivity(), prefsDataManager.isVibrateEnabled());
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void showTaskMetaData(ArrayList<TaskMetaData> taskMetaData) {

    }

    /**
     * The subtitle is set INVISIBLE, not GONE, so it still takes up its space in the panel.
     */
    private void showEmptyState() {
        try {
            lnr_empty_wrapper.setVisibility(View.VISIBLE);
            ic_empty_image.setImageResource(R.drawable.ic_calendarview);
            text_empty_title.setText(getResources().getString(R.string.empty_title_calendar));
            text_empty_subtitle.setVisibility(View.INVISIBLE);

        }catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    @Override
    public void showFormDetails(FormsMetaData formsMetaData) {
        selectedForm = formsMetaData;
    }

    private void setupRecyclerView() {
        // The sticky-header layout manager lays out the sections that showTasks loads into the
        // adapter.
        recyclerview.setLayoutManager(new StickyHeaderLayoutManager());
        recyclerview.setAdapter(adapter);
        // This first load is followed by more from onResume and onCreateOptionsMenu, so loadMeetings
        // runs several times on each show.
        upcomingMeetings.loadMeetings("past", meetingType, getActivity(), false);

    }


    /**
     * Clears FormConstants.isEnabledFlag and starts the sync service before creating the task. One
     * workflow is created directly; any other count opens the chooser, and the chosen workflow is
     * created with selectedForm and a null third argument.
     */
    private void selectWorkflowAndStart(final ArrayList<WorkFlow> workflowMetaData, final boolean isBluetoothDevice) {
        try {
            FormConstants.isEnabledFlag = false;
            SyncQueueManagerService.startSyncService(getActivity(), prefsDataManager.isSplashEnabled());
            if (workflowMetaData.size() == 1) {
                showLoading();
                mPresenter.createWorkflowTask(workflowMetaData.get(0).getAuto_id(), selectedForm, null, isBluetoothDevice);
            } else {
                // Dialog to choose workflow type//
                DilaogWorkflowStates dilaogWorkflowStates = new DilaogWorkflowStates();
                dilaogWorkflowStates.displayWorkflowStates(workflowMetaData, getActivity(), new IndexListener() {
                    @Override
                    public void onIndexChosen(int index) {
                        dilaogWorkflowStates.dismiss();

                        mPresenter.createWorkflowTask(workflowMetaData.get(index).getAuto_id(), selectedForm, null, isBluetoothDevice);
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates a manual or planned task after checking whether another task is recorded as started.
     * From openPaymentUrl it is called with a null dataModel and false.
     */
    private void createManualTask(BeatPlanItem dataModel, final boolean isBluetoothDevice) {
        try {
            Timber.d("createMaualTask data valid " + selectedTask.isValid());
            FormConstants.isEnabledFlag = false;
            // Unlike startTaskWorkflow, this tests selectedForm itself, so a null selectedForm
            // fails here and only the final hideLoading runs.
            if (!selectedForm.isValid())
                selectedForm = formSettings.loadFormsMetaData();
            final ArrayList<WorkFlow> workflowMetaData = formSettings.getWorkFlows("" + selectedForm.getWorkflow());

            final ArrayList<WorkFlow> sortedData = new ArrayList<>();

            try {

                for (int i = 0; i < workflowMetaData.size(); i++) {
                    String workflow = workflowMetaData.get(i).getAuto_id();
                    boolean isManual = mPresenter.isManualEntryAllowed(selectedForm, workflow);
                    if (isManual)
                        sortedData.add(workflowMetaData.get(i));
                }
                Timber.i("maualstates allowed list  " + sortedData);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // With no started task recorded, a non-empty current task unq id blocks creation with
            // a priority message chosen by isNotDefaultPriorityType. A null or empty id goes on to
            // selectWorkflowAndStart.
            if (prefsDataManager.getCityName().isEmpty()) {
                if (taskData.getCurrentTaskUnqId() != null) {
                    if (taskData.getCurrentTaskUnqId().length() != 0) {


                        if (taskData.isNotDefaultPriorityType()) {
                            showError(R.string.error_start_priority_task);
                        } else {

                            showError(R.string.error_start_highest_priority_task);

                        }
                    } else {
                        selectWorkflowAndStart(sortedData, isBluetoothDevice);
                    }
                } else {
                    selectWorkflowAndStart(sortedData, isBluetoothDevice);
                }

            } else {
                // A task is recorded as started. With session data the error is shown, but a
                // planned task is still created when dataModel is set, or when it is null and
                // isBluetoothDevice is true.
                hideLoading();
                if (mPresenter.hasSessionData()) {


                    showError(R.string.error_title_task_already_started);


                    try {
                        final BeatPlanItem finalDataModel = dataModel;
                        Timber.i("maualstates allowed dataModel  " + finalDataModel);
                        // With the arguments openPaymentUrl passes, null and false, neither branch
                        // creates anything, so only the error remains.
                        if (finalDataModel != null) {
                            if (sortedData.size() == 1) {
                                showLoading();
                                mPresenter.createPlannedTask(sortedData.get(0).getAuto_id(), selectedForm, finalDataModel, isBluetoothDevice);
                            } else {
                                // Dialog to choose workflow type//
                                DilaogWorkflowStates dilaogWorkflowStates = new DilaogWorkflowStates();
                                dilaogWorkflowStates.displayWorkflowStates(sortedData, getActivity(), new IndexListener() {
                                    @Override
                                    public void onIndexChosen(int index) {
                                        dilaogWorkflowStates.dismiss();
                                        mPresenter.createPlannedTask(sortedData.get(index).getAuto_id(), selectedForm, finalDataModel, isBluetoothDevice);
                                    }
                                });
                            }
                        } else {
                            if (isBluetoothDevice) {
                                if (sortedData.size() == 1) {
                                    showLoading();
                                    mPresenter.createPlannedTask(sortedData.get(0).getAuto_id(), selectedForm, finalDataModel, isBluetoothDevice);
                                } else {
                                    // Dialog to choose workflow type//
                                    DilaogWorkflowStates dilaogWorkflowStates = new DilaogWorkflowStates();
                                    dilaogWorkflowStates.displayWorkflowStates(sortedData, getActivity(), new IndexListener() {
                                        @Override
                                        public void onIndexChosen(int index) {
                                            dilaogWorkflowStates.dismiss();
                                            mPresenter.createPlannedTask(sortedData.get(index).getAuto_id(), selectedForm, finalDataModel, isBluetoothDevice);
                                        }
                                    });
                                }
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                } else {
                    // Without session data, the stale started-task marker is cleared and the same
                    // priority gate as the empty-marker branch applies.
                    prefsDataManager.setCityName("");
                    if (taskData.getCurrentTaskUnqId() != null) {
                        if (taskData.getCurrentTaskUnqId().length() != 0) {
                            if (taskData.isNotDefaultPriorityType()) {
                                showError(R.string.error_start_priority_task);
                            } else {
                                showError(R.string.error_start_highest_priority_task);
                            }
                        } else {
                            selectWorkflowAndStart(sortedData, isBluetoothDevice);
                        }
                    } else {
                        selectWorkflowAndStart(sortedData, isBluetoothDevice);
                    }

                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs on every path, including after the catch. It therefore also follows the showLoading
        // of a single-workflow start made synchronously above.
        hideLoading();
    }

    /**
     * Opens TaskDynamicForm in the same way as openTaskForm. The private handlers call it once
     * they have written the task's preferences.
     */
    @Override
    public void showLoading4() {
        try {
            hideLoading();
            Intent myIntent = new Intent(getActivity(),
                    TaskDynamicForm.class);
            myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            myIntent.putExtra("task_action", "" + getActivity().getIntent().getStringExtra("task_action"));
            startActivity(myIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Takes an action key of the kind passed to validateAction. When isUpdated is true, the action
     * only continues if getGpsProviderState returns 1. Any other value shows the enable_gps prompt
     * and drops the action. A false flag skips the GPS check.
     */
    @Override
    public void updateStatus(boolean isUpdated, String action) {
        if (isUpdated) {
            int gpsState = LocationUtils2.getGpsProviderState(getActivity());
            if (gpsState == 1) {
                performAction(action);
            } else {
                showGpsAction(getResources().getString(R.string.enable_gps));
            }
        } else {
            performAction(action);
        }

    }

    /**
     * Forwards most keys to checkAttendance, whose outcome openPaymentUrl dispatches. defer is
     * handled at once, without an attendance check. Keys not listed here, such as follow_up, do
     * nothing further.
     */
    private void performAction(String action) {
        try {
            boolean isInternetAvailable = LocationUtils2.isNetworkConnected(getActivity());


            if (isInternetAvailable) {

                if (action.equalsIgnoreCase("create_schedule_task")) {

                    mPresenter.checkAttendance("create_schedule_task");
                } else if (action.equalsIgnoreCase("re_schedule_task")) {

                    mPresenter.checkAttendance("re_schedule_task");
                } else if (action.equalsIgnoreCase("start_now_task")) {

                    mPresenter.checkAttendance("start_now_task");
                } else if (action.equalsIgnoreCase("manual_task")) {

                    mPresenter.checkAttendance("manual_task");
                } else if (action.equalsIgnoreCase("start")) {

                    mPresenter.checkAttendance("start");
                } else if (action.equalsIgnoreCase("defer")) {
                    // deferTask reads selectedTask and selectedPosition, set by the tap that
                    // produced this key.
                    deferTask();
                } else if (action.equalsIgnoreCase("finish")) {
                    {
                        // Online, finish asks for attendance only when taskData reports stage 3.
                        // Otherwise the list is reloaded and nothing else happens.
                        if (taskData.getStage()==3)
                        {
                            mPresenter.checkAttendance("finish");
                        }
                        else
                        {
                            clearList();
                        }
                    }
                } else if (action.equalsIgnoreCase("return")) {

                    mPresenter.checkAttendance("return");
                } else if (action.equalsIgnoreCase("delete")) {

                    mPresenter.checkAttendance("delete");
                }


            } else {

                // Offline, the network message is shown but the action still goes ahead. The
                // dispatch matches the online one except for finish.
                showNetworkErrorAction(getResources().getString(R.string.error_network_connectivity));
                if (action.equalsIgnoreCase("create_schedule_task")) {

                    mPresenter.checkAttendance("create_schedule_task");
                } else if (action.equalsIgnoreCase("re_schedule_task")) {

                    mPresenter.checkAttendance("re_schedule_task");
                } else if (action.equalsIgnoreCase("start_now_task")) {

                    mPresenter.checkAttendance("start_now_task");
                } else if (action.equalsIgnoreCase("manual_task")) {

                    mPresenter.checkAttendance("manual_task");
                } else if (action.equalsIgnoreCase("start")) {

                    mPresenter.checkAttendance("start");
                } else if (action.equalsIgnoreCase("defer")) {
                    deferTask();
                } else if (action.equalsIgnoreCase("finish")) {
                    // The offline finish skips the stage-3 check and always asks for attendance.
                    mPresenter.checkAttendance("finish");
                } else if (action.equalsIgnoreCase("return")) {

                    mPresenter.checkAttendance("return");
                } else if (action.equalsIgnoreCase("delete")) {

                    mPresenter.checkAttendance("delete");
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * These empty overrides satisfy TaskListMvpView and PaymentView; calls to them have no effect
     * in this fragment.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideLoading2() {

    }

    @Override
    public void showNoTasks() {

    }

    @Override
    public void hideLoading4() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showTitle(String fromName) {

    }

    @Override
    public void setAmount(double totalAmount) {

    }

    @Override
    public void showEmailError(String message) {

    }

    @Override
    public void showPaymentMode(String paymentMode) {

    }

    @Override
    public void showSuccess(String link, String taskId) {

    }

    @Override
    public void showAlert(String title, String message) {

    }

    @Override
    public void showMessage(String title, String message) {

    }

    @Override
    public void onAttendanceStatus(String taskId, String status) {

    }

    @Override
    public void showWarning(String key, String value) {

    }

    @Override
    public void setCountDownTimer(int seconds, CountDownTimer countDownTimer) {

    }

    @Override
    public void onTimerTick(int secondsUntilFinished, CountDownTimer countDownTimer) {

    }

    @Override
    public void showDialog(String title, String message) {

    }

    @Override
    public void showPaymentStatus(boolean isPaymentSuccess, String paymentId) {

    }

    @Override
    public void showRetryCount(int retryCount) {

    }

    @Override
    public void updateCount(int count) {

    }

    @Override
    public void startTimer(String time2, CountDownTimer timerInstance) {

    }

    @Override
    public void showCompanyLogo(Bitmap bitmap) {

    }

    @Override
    public void finishPayment() {

    }

    @Override
    public void setLoadingVisible(boolean isVisible) {

    }

    @Override
    public void showReceiptData(JSONArray jsonArray) {

    }

    @Override
    public void showPaymentDetails(PaymentModel paymentModel) {

    }


    /**
     * Compares taskId against the action keys that performAction passes to checkAttendance. The
     * handler runs only when paymentCode is attendance_marked or attendance_not_required, both
     * compared case-insensitively; any other code shows the attendance-required message.
     */
    @Override
    public void openPaymentUrl(String paymentCode, String taskId) {
        try {
            if (paymentCode.equalsIgnoreCase("attendance_marked") || paymentCode.equalsIgnoreCase("attendance_not_required")) {
                if (taskId.equalsIgnoreCase("create_schedule_task")) {
                    createScheduleTask();
                } else if (taskId.equalsIgnoreCase("re_schedule_task")) {

                    rescheduleTask();
                } else if (taskId.equalsIgnoreCase("start_now_task")) {
                    startNowTask();
                } else if (taskId.equalsIgnoreCase("start")) {
                    startTask();
                } else if (taskId.equalsIgnoreCase("manual_task")) {
                    // A null dataModel and false mean createManualTask can only create through
                    // selectWorkflowAndStart, never through createPlannedTask.
                    createManualTask(null, false);
                } else if (taskId.equalsIgnoreCase("finish")) {
                    finishTask();
                } else if (taskId.equalsIgnoreCase("return")) {
                    returnTask();
                } else if (taskId.equalsIgnoreCase("delete")) {
                    deleteTask();
                }
            } else {
                // Hides the loader that earlier steps may have shown, since no handler runs on
                // this path.
                hideLoading();
                showMarkAttendanceAction(getResources().getString(R.string.text_task_attendance_mandatory_error));

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the selected task's unq id, territory and state, then opens the form. It changes no
     * stage and starts no sync.
     */
    private void rescheduleTask() {
        try {


            prefsDataManager.setOrganization(selectedTask.getUnq_id());
            prefsDataManager.setTimeZone(selectedTask.getTerritory());
            prefsDataManager.setRetryCount(selectedTask.getState());
            showLoading4();
        } catch (Exception e) {

            e.printStackTrace();
        }
    }
    /**
     * Runs startTaskWorkflow with no beat-plan item, so the chosen workflow is submitted with a
     * null dataModel.
     */
    private void createScheduleTask() {
        try {
            startTaskWorkflow(null);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
    /**
     * The form opens in both cases. Only when is_m_here_enable holds is
     * FormConstants.isEnabledFlag set to true; otherwise the flag keeps its earlier value and an
     * error message is shown first.
     */
    private void finishTask() {
        try {
            if (selectedTask.is_m_here_enable()) {
                FormConstants.isEnabledFlag = true;
                showLoading4();
            } else {
                showError(getString(R.string.check_in_task_to_finish_error));
                showLoading4();
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * The deleted message is shown before any update, so it appears even if a later step throws.
     */
    private void deleteTask() {
        try {


            showError(getString(R.string.task_deleted));

            // Marks the task with field value 7, deletes it through the presenter, then updates
            // its stage and location.
            mPresenter.updateTaskField(7, selectedTask.getUnq_id());
            mPresenter.deleteTask(selectedTask);

            mFinishPresenter.updateTaskStageAndLocation(selectedTask);


            // The notification step has its own try, so a failure there still lets the sync
            // service start.
            try {
                if (prefsDataManager.isTaskAlerts()) {
                    Intent startIntent = new Intent(getActivity(), NotificationActions.class);
                    startIntent.putExtra(AppConstants.paramKey, "delete");
                    startIntent.putExtra(AppConstants.param1Key, "" + selectedTask.getUnq_id());
                    ContextCompat.startForegroundService(getActivity(), startIntent);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            SyncQueueManagerService.startSyncService(getActivity(), prefsDataManager.isSplashEnabled());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the form id, unq id and AppConstants.actionReturn to the finish presenter. The
     * returned message is shown only if that call does not throw.
     */
    private void returnTask() {
        try {


            mFinishPresenter.returnTask(selectedTask.getForm_id(), selectedTask.getUnq_id(), AppConstants.actionReturn);
            showError(getString(R.string.task_returned));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Leaves lock-task mode, optionally resets the flag, clears the started-task marker, updates
     * the task and syncs. The steps after the second try are not wrapped, so a failure there goes
     * to performAction's catch.
     */
    private void deferTask() {
        try {


            // stopLockTask and the lock-mode check are only called from API 21 up.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Timber.d("pinScreen lockmode ****  " + AppUtils.isLockTaskModeActive(getActivity()));
                if (AppUtils.isLockTaskModeActive(getActivity())) {
                    getActivity().stopLockTask();
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The flag is reset to false only when the form does not use isIAmHereOnce.
            if (!formSettings.isIAmHereOnce(selectedTask.getForm_id())) {
                mPresenter.updateFlag(false, selectedTask.getUnq_id());

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Clearing the marker lets startTask and startNowTask start another task afterwards.
        prefsDataManager.setCityName("");
        mPresenter.updateTaskField(selectedPosition, selectedTask.getUnq_id());

        mFinishPresenter.updateTaskStageAndLocation(selectedTask);

        SyncQueueManagerService.startSyncService(getActivity(), prefsDataManager.isSplashEnabled());
        try {
            if (prefsDataManager.isTaskAlerts()) {
                Intent startIntent = new Intent(getActivity(), NotificationActions.class);
                startIntent.putExtra(AppConstants.paramKey, "defer");
                ContextCompat.startForegroundService(getActivity(), startIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The stage-and-location update and the sync start run a second time after the optional
        // notification.
        mFinishPresenter.updateTaskStageAndLocation(selectedTask);

        SyncQueueManagerService.startSyncService(getActivity(), prefsDataManager.isSplashEnabled());
    }


    /**
     * Starts selectedTask only if the priority rules allow it. There is no try here, so exceptions
     * reach openPaymentUrl's catch.
     */
    private void startTask() {
        FormConstants.isEnabledFlag = false;
        if (prefsDataManager.getCityName().isEmpty()) {
            if (taskData.getCurrentTaskUnqId() != null) {
                if (taskData.getCurrentTaskUnqId().length() != 0) {
                    if (taskData.isNotDefaultPriorityType()) {
                        // With priority types on, the task starts only if hasTaskPriority accepts
                        // its unq id.
                        if (taskData.hasTaskPriority(selectedTask.getUnq_id())) {
                            beginTask();
                        } else {
                            showError(R.string.error_start_priority_task);
                        }
                    } else {
                        // With the default type, only the current task itself may start. The match
                        // ignores case, so a current id "T1" lets a card "t1" begin.
                        if (taskData.getCurrentTaskUnqId().equalsIgnoreCase(selectedTask.getUnq_id())) {
                            beginTask();
                        } else {
                            showError(R.string.error_start_highest_priority_task);
                        }
                    }
                } else {
                    beginTask();
                }
            } else {
                beginTask();
            }
        } else {
            // A started task is recorded: with session data the start is refused. Without it, the
            // marker is cleared and the same priority gate as above applies.
            if (mPresenter.hasSessionData()) {

                showError(R.string.error_title_task_already_started);
            } else {
                prefsDataManager.setCityName("");
                if (taskData.getCurrentTaskUnqId() != null) {
                    if (taskData.getCurrentTaskUnqId().length() != 0) {
                        if (taskData.isNotDefaultPriorityType()) {
                            if (taskData.hasTaskPriority(selectedTask.getUnq_id())) {
                                beginTask();
                            } else {
                                showError(R.string.error_start_priority_task);
                            }
                        } else {
                            if (taskData.getCurrentTaskUnqId().equalsIgnoreCase(selectedTask.getUnq_id())) {
                                beginTask();
                            } else {
                                showError(R.string.error_start_highest_priority_task);
                            }
                        }
                    } else {
                        beginTask();
                    }
                } else {
                    beginTask();
                }
            }
        }
    }

    /**
     * Records selectedTask as started, opens its form, then updates its field, stage and location
     * and starts syncing.
     */
    private void beginTask() {
        try {

            showLoading();

            // The marker and the organization both receive the unq id, and the time zone and
            // company name both receive the territory.
            prefsDataManager.setCityName(selectedTask.getUnq_id());
            prefsDataManager.setOrganization(selectedTask.getUnq_id());
            prefsDataManager.setTimeZone(selectedTask.getTerritory());
            prefsDataManager.setCompanyName(selectedTask.getTerritory());
            prefsDataManager.setRetryCount(selectedTask.getState());
            // The form is opened before the stage update and sync calls below. Those calls still
            // run in this method after the activity start has been requested.
            showLoading4();

            mPresenter.updateTaskField(selectedPosition, selectedTask.getUnq_id());
            mFinishPresenter.updateTaskStageAndLocation(selectedTask);
            SyncQueueManagerService.startSyncService(getActivity(), prefsDataManager.isSplashEnabled());
            try {
                if (prefsDataManager.isTaskAlerts()) {
                    Intent startIntent = new Intent(getActivity(), NotificationActions.class);
                    startIntent.putExtra(AppConstants.paramKey, "start");
                    ContextCompat.startForegroundService(getActivity(), startIntent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            mFinishPresenter.updateTaskStageAndLocation(selectedTask);

            SyncQueueManagerService.startSyncService(getActivity(), prefsDataManager.isSplashEnabled());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds a checkbox that picks the last loadMeetings flag and saves it with setVibrateEnabled.
     * The saved value restores the checkbox each time the menu is built.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        MaterialMenuInflater iconInflator = MaterialMenuInflater.with(getActivity());
        iconInflator.setDefaultColor(modifyThemeColour.getThemeColour());  /// Your Default material icon color here
        iconInflator.inflate(R.menu.menu_completed_route, menu);
        try


        {
            CheckBox switchView = (CheckBox) menu.findItem(R.id.action_checkbox)
                    .getActionView();

            switchView.setText(""+ getResources().getString(R.string.text_show_unplanned_task));
            try {
                // setButtonTintList exists on CompoundButton only from API 21. Older versions go
                // through CompoundButtonCompat.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    CompoundButtonCompat.setButtonTintList(switchView, ColorStateList.valueOf(modifyThemeColour.getThemeColour()));
                } else {
                    switchView.setButtonTintList(ColorStateList.valueOf(modifyThemeColour.getThemeColour()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Both branches set the same theme colour; only the load flag and the saved preference
            // differ.
            switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    Timber.d("onOptions checkedd  " + isChecked);
                    if (isChecked) {
                        Timber.d("onOptions checkedd ifff  " + isChecked);
                        buttonView.setTextColor(modifyThemeColour.getThemeColour());
                        upcomingMeetings.loadMeetings("past",meetingType, getActivity(), true);
                        prefsDataManager.setVibrateEnabled(true);
                    } else {
                        Timber.d("onOptions checkedd elseee " + isChecked);
                        buttonView.setTextColor(modifyThemeColour.getThemeColour());
                        upcomingMeetings.loadMeetings("past",meetingType,getActivity(), false);
                        prefsDataManager.setVibrateEnabled(false);
                    }

                }
            });

            // The listener is attached first, so setChecked(true) fires it. That load and
            // preference write run in addition to the explicit load below, giving two loads with
            // true.
            try {
                boolean autoLoadMode = prefsDataManager.isVibrateEnabled();
                if (autoLoadMode) {
                    switchView.setChecked(true);
                    switchView.setTextColor(modifyThemeColour.getThemeColour());
                    upcomingMeetings.loadMeetings("past", meetingType,getActivity(), true);
                } else {
                    switchView.setTextColor(modifyThemeColour.getThemeColour());
                    upcomingMeetings.loadMeetings("past", meetingType,getActivity(), false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts selectedTask at once, with no priority check, unless a started task is already
     * recorded.
     */
    private void startNowTask() {
        try {
            Timber.d("actionStartNow  " + prefsDataManager.getCityName());
            // The stored value is trimmed, so a marker made only of spaces counts as empty.
            if (prefsDataManager.getCityName().toString().trim().length() == 0) {
                showLoading();

                prefsDataManager.setCityName(selectedTask.getUnq_id());
                prefsDataManager.setOrganization(selectedTask.getUnq_id());
                prefsDataManager.setTimeZone(selectedTask.getTerritory());
                prefsDataManager.setCompanyName(selectedTask.getTerritory());

                prefsDataManager.setRetryCount(selectedTask.getState());
                showLoading4();

                // Passes 3 as the field value, while beginTask passes selectedPosition.
                mPresenter.updateTaskField(3, selectedTask.getUnq_id());
                mFinishPresenter.updateTaskStageAndLocation(selectedTask);
                SyncQueueManagerService.startSyncService(getActivity(), prefsDataManager.isSplashEnabled());
            } else {
                // The refusal path writes selectedPosition and the unq id through
                // updateIntStringVoidOther before the already-started error is shown.
                dataManager.updateIntStringVoidOther(selectedPosition,selectedTask.getUnq_id());
                showError(R.string.error_title_task_already_started);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
