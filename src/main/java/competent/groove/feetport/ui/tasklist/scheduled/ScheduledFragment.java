/*
 * Shows the scheduled tasks in a sticky-header list and lets the user sort them, create or
 * reschedule a scheduled task, start one now, hold it or delete it. Create, reschedule and
 * start-now run as a chain keyed by an action string: the request goes to
 * mPresenter.checkLocationRequirement, then updateStatus checks GPS, then requestScheduleAction
 * asks for attendance, and openPaymentUrl sends the attendance result to startScheduledWorkflow,
 * reopenTaskForm or startNowTask. The chain carries only the key, so selectedTask and actionStage
 * must be set before it begins, because its last step reads them. The sort column and direction
 * are kept in prefs through setTimeHeader and setStartClock, and onResume reapplies them. Most
 * payment and loading callbacks from the implemented interfaces are left empty.
 */
package competent.groove.feetport.ui.tasklist.scheduled;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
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
import competent.groove.feetport.ui.dynamicform.TaskDynamicForm;
import competent.groove.feetport.ui.dynamicform.finish_fragment.contract.PaymentView;
import competent.groove.feetport.ui.dynamicform.finish_fragment.model.PaymentModel;
import competent.groove.feetport.ui.dynamicform.finish_fragment.presenter.FinishPresenter;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.ui.search.SearchActivity;
import competent.groove.feetport.ui.search.SearchViewActivity;
import competent.groove.feetport.ui.tasklist.FormsTaskList;
import competent.groove.feetport.ui.tasklist.adapter.ItemViewHolder;
import competent.groove.feetport.ui.tasklist.adapter.TaskListStickyAdapter;
import competent.groove.feetport.ui.tasklist.completed.CompletedFragment;
import competent.groove.feetport.ui.tasklist.listener.ActionListener;
import competent.groove.feetport.ui.tasklist.model.ActionDataModel;
import competent.groove.feetport.ui.tasklist.model.TaskListAdapterModel;
import competent.groove.feetport.ui.tasklist.pending.PendingFragment;
import competent.groove.feetport.ui.tasklist.presenter.TaskMvpPresenter;
import competent.groove.feetport.ui.tasklist.view.TaskListMvpView;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.LocationUtils2;
import competent.groove.feetport.utils.PiwikTracker;
import competent.groove.feetport.utils.bottomsheetDialog.DilaogWorkflowStates;
import competent.groove.feetport.utils.bottomsheetDialog.TaskActionDialog;
import competent.groove.feetport.utils.bottomsheetDialog.listeners.IndexListener;
import competent.groove.feetport.utils.bottomsheetDialog.listeners.TaskActionListener;
import competent.groove.feetport.utils.taptargets.CustomTapTarget;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import java.util.ArrayList;

import javax.inject.Inject;

import net.steamcrafted.materialiconlib.MaterialMenuInflater;

import org.json.JSONArray;
import org.zakariya.stickyheaders.StickyHeaderLayoutManager;

import timber.log.Timber;

/**
 * Acts as the view for both the task-list presenter and the payment view contract, but of the
 * payment callbacks only openPaymentUrl does work here: it receives the attendance result that
 * continues a pending action.
 */
public class ScheduledFragment extends BaseFragment implements TaskListMvpView, PaymentView, RecyclerView.OnItemTouchListener, ActionListener {

    /**
     * Attached to this fragment in onCreateView right after injection, so no presenter call may
     * run before onCreateView.
     */
    @Inject
    TaskMvpPresenter mPresenter;

    /**
     * Holds the value of getLastSyncTime. It is passed to the search screen as EXTRA_TYPE, to
     * loadFormMetaData and to isFormEnabled.
     */
    String taskSearchQuery = "";
    /**
     * Comes from the EXTRA_TYPE argument and stays "" when there are no arguments. It decides
     * which host activity is expected and whether the options menu is built.
     */
    String listType = "";
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * These five sort items stay null until onCreateOptionsMenu runs for the LIST_TYPE_TASKS list
     * type, and updateSortingTitles sets their titles.
     */
    MenuItem stateMenuItem;
    MenuItem timeMenuItem;
    MenuItem priorityMenuItem;
    MenuItem scheduleTimeMenuItem;
    MenuItem routeMenuItem;
    /**
     * Read only in setRefreshEnabled, for the manual-task flag.
     */
    @Inject
    FormData form_settings;


    /**
     * Set by showFormDetails. startWorkflowForTask replaces it with the default form when it is
     * not valid, and it stays null until the first showFormDetails call.
     */
    FormsMetaData formsMetaData;
    @Inject
    PiwikTracker piwikTracker;
    @Inject
    DataManager mDataManager;

    /**
     * Created on the first non-empty showTasks call. Later calls only push new sections into the
     * same adapter and keep the layout manager.
     */
    TaskListStickyAdapter adapter;

    /**
     * The empty-state views are filled by showEmptyScheduledState or showEmptySearchState when
     * showTasks gets no tasks.
     */
    @BindView(R.id.lnr_empty_wrapper)
    LinearLayout lnr_empty_wrapper;
    @BindView(R.id.ic_empty_image)
    ImageView ic_empty_image;
    @BindView(R.id.text_empty_title)
    TextView text_empty_title;
    @BindView(R.id.text_empty_subtitle)
    TextView text_empty_subtitle;
    /**
     * Shown only when setRefreshEnabled gets a manual-entry flag and the form settings also enable
     * manual tasks.
     */
    MenuItem scheduleTaskMenuItem;
    /**
     * Only ever set to true, in setRefreshEnabled. It gates the onboarding tap target and is
     * passed to the task action sheet.
     */
    boolean manualTaskAllowed = false;
    /**
     * The host activity, cast in onCreateView only when the list type is not search. In search
     * mode it stays null, so the code that uses it falls into its catch blocks.
     */
    FormsTaskList formsTaskList;
    /**
     * The task that the next delete, reschedule or start-now step acts on. It must be assigned
     * before deleteTask or checkLocationRequirement is called.
     */
    TaskMetaData selectedTask;
    /**
     * Beat plan read from the arguments when the fragment opens with the start-task action. It is
     * handed to the workflow start.
     */
    BeatPlanItem beatPlanInfo;
    /**
     * Holds the EXTRA_VALUE argument. It is compared with ACTION_START_TASK to decide whether a
     * workflow starts as soon as the view is created.
     */
    String taskAction = "";
    @Inject
    CustomTapTarget customTapTarget;

    /**
     * Does nothing beyond the superclass. Injection and presenter attachment happen later, in
     * onCreateView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Opens the search screen and passes the stored taskSearchQuery as its EXTRA_TYPE extra. Any
     * launch failure is only logged.
     */
    public void openSearch() {
        try {
            Intent startSearchView = new Intent(getActivity(), SearchViewActivity.class);
            startSearchView.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startSearchView.putExtra(AppConstants.EXTRA_TYPE, taskSearchQuery);
            startActivity(startSearchView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Supplies the default form, the workflow list, the auto-defer flag and the form-enabled check
     * that the start paths use.
     */
    @Inject
    FormData formSettings;
    @Inject
    PrefsDataManager mPrefsDataManager;
    /**
     * Provides the header colour for the host activity's image strip and the icon colour for the
     * menu icons and the overflow icon.
     */
    @Inject
    ModifyThemeColour modifyThemeColour;


    /**
     * Called after a task state change so the change is also recorded through the finish flow
     * before sync runs.
     */
    @Inject
    FinishPresenter mFinishPresenter;


    /**
     * Writes state 7 before removing the task, and starts the sync service last so it picks up
     * both changes. The state update, the removal and the notification all act on selectedTask.
     */
    private void deleteTask() {
        try {
            // The message is shown before any state change, so it appears even when a later step
            // throws into the outer catch.
            showError(getString(R.string.task_deleted));
            mPresenter.updateTaskState(7 ,selectedTask.getUnq_id());
            mPresenter.removeTask(selectedTask);
            // The notification step has its own try, so a failure there still lets the sync
            // service start below.
            try {
                if(mPrefsDataManager.isTaskAlerts()) {
                    // Only sent when task alerts are on. The unique id is turned into text by
                    // concatenating it with an empty string.
                    Intent deleteIntent = new Intent(formsTaskList, NotificationActions.class);
                    deleteIntent.putExtra(AppConstants.EXTRA_TYPE, "delete");
                    deleteIntent.putExtra(AppConstants.EXTRA_VALUE, "" + selectedTask.getUnq_id());
                    // ContextCompat starts the service as a foreground service on platforms that
                    // require it and as a plain service on older ones.
                    ContextCompat.startForegroundService(formsTaskList, deleteIntent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            SyncQueueManagerService.startSyncService(getActivity() , mPrefsDataManager.isSplashEnabled());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the task's unique id, territory and state through setOrganization, setTimeZone and
     * setRetryCount, the same three writes onTaskSelected makes. It then opens the dynamic form
     * through showLoading4.
     */
    private void reopenTaskForm() {
        try {
            mPrefsDataManager.setOrganization(selectedTask.getUnq_id());
            mPrefsDataManager.setTimeZone(selectedTask.getTerritory());
            mPrefsDataManager.setRetryCount(selectedTask.getState());
            showLoading4();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stage from the last onActionSelected call. startNowTask writes it to the task when another
     * start blocks this one.
     */
    int actionStage;
    /**
     * Starts selectedTask only when the getCityName pref is blank. In that case it records the
     * task in prefs, opens the form, writes state 3, updates the finish status and syncs.
     * Otherwise it stores actionStage on the task, moves to the pending tab and reports that a
     * task is already started.
     */
    private void startNowTask() {
        try {
            Timber.d("actionDefeeeer actionStartNow  "+mPrefsDataManager.getCityName() );
            // A value made only of spaces counts as blank after trim. A null value throws, and the
            // outer catch leaves the task untouched.
            if(mPrefsDataManager.getCityName().toString().trim().length() == 0) {
                showLoading();
                Timber.d("actionDefeeeer actionStartNow vtask_data "+selectedTask.getUnq_id());
                // The onActionSelected auto-defer path clears this value to "", and that is what
                // lets a later start take this branch.
                mPrefsDataManager.setCityName(selectedTask.getUnq_id());
                mPrefsDataManager.setOrganization(selectedTask.getUnq_id());
                mPrefsDataManager.setTimeZone(selectedTask.getTerritory());
                mPrefsDataManager.setCompanyName(selectedTask.getTerritory());
                mPrefsDataManager.setRetryCount(selectedTask.getState());
                // showLoading4 hands the form launch to the system, so the state writes below
                // still run in this call.
                showLoading4();
                //perform action
                mPresenter.updateTaskState(3 ,selectedTask.getUnq_id());
                mFinishPresenter.updateTaskStatus(selectedTask);
                SyncQueueManagerService.startSyncService(getActivity() , mPrefsDataManager.isSplashEnabled());
            }else {
                // actionStage must already hold the stage that onActionSelected set for
                // selectedTask.
                mDataManager.updateTaskStage(actionStage ,  selectedTask.getUnq_id() );
                // Bottom tab 1 is selected to match the pending fragment that was just loaded.
                formsTaskList.loadFragment(false ,new PendingFragment() ,false ,null);
                formsTaskList.bottomNavigationBar.selectTab(1);
                showError(R.string.error_title_task_already_started);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both branches call checkAttendance with the same key. Offline, a network message is shown
     * first. For example, "re_schedule_task" with no network shows the connectivity action and
     * then calls checkAttendance("re_schedule_task"). A key that matches none of the three strings
     * does nothing.
     */
    private void requestScheduleAction(String action_current) {

        try {
            if (LocationUtils2.isNetworkAvailable(getActivity())) {
                if (action_current.equalsIgnoreCase("create_schedule_task") ) {
                    mPresenter.checkAttendance("create_schedule_task");
                } else if (action_current.equalsIgnoreCase("re_schedule_task")) {
                    mPresenter.checkAttendance("re_schedule_task");
                } else if (action_current.equalsIgnoreCase("start_now_task")) {
                    mPresenter.checkAttendance("start_now_task");
                }
            } else {
                showNetworkErrorAction(getResources().getString(R.string.error_network_connectivity));
                if (action_current.equalsIgnoreCase("create_schedule_task") ) {
                    mPresenter.checkAttendance("create_schedule_task");
                } else if (action_current.equalsIgnoreCase("re_schedule_task")) {
                    mPresenter.checkAttendance("re_schedule_task");
                } else if (action_current.equalsIgnoreCase("start_now_task")) {
                    mPresenter.checkAttendance("start_now_task");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the schedule-task menu item only when isManualEntry and the form's manual-task setting
     * are both true, then reloads the scheduled tasks. Exceptions are dropped without logging.
     */
    @Override
    public void setRefreshEnabled(boolean isManualEntry) {
        try {
            Timber.d("isManualEntry isManualTaskAllowed  "+isManualEntry);
            if (isManualEntry) {
                if (form_settings.isManualTaskEnabled()) {
                    scheduleTaskMenuItem.setVisible(true);
                    // manualTaskAllowed changes only in this branch, which is why it is never
                    // reset to false.
                    manualTaskAllowed = true;
                } else {
                    scheduleTaskMenuItem.setVisible(false);
                }
            } else {
                scheduleTaskMenuItem.setVisible(false);
            }
            mPresenter.loadScheduledTasks();
        }catch (Exception e) {

        }
    }

    /**
     * The payment_url argument carries the attendance result. Only "attendance_marked" or
     * "attendance_not_required" (case ignored) lets the pending action go on. Any other value
     * hides loading and asks the user to mark attendance. The taskAction parameter hides the field
     * of the same name, so the dispatch uses the key passed in here.
     */
    @Override
    public void openPaymentUrl(String payment_url, String taskAction) {
        try {
            // A null payment_url throws here, and the catch only logs it, so nothing continues.
            if(payment_url.equalsIgnoreCase("attendance_marked") || payment_url.equalsIgnoreCase("attendance_not_required") ) {
                if (taskAction.equalsIgnoreCase("create_schedule_task") ) {
                   startScheduledWorkflow();
                } else if (taskAction.equalsIgnoreCase("re_schedule_task")) {
                    reopenTaskForm();
                } else if (taskAction.equalsIgnoreCase("start_now_task")) {
                    startNowTask();
                }
            } else {
                hideLoading();
                showMarkAttendanceAction(getResources().getString(R.string.text_task_attendance_mandatory_error));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The three steps sit in separate try blocks. A null formsTaskList in search mode stops only
     * the first step, and tracking and the sort restore still run.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            formsTaskList.bottomNavigationBar.setVisibility(View.VISIBLE);
            formsTaskList.lnr_imagesLayout.setVisibility(View.VISIBLE);
            formsTaskList.toolbar.setVisibility(View.VISIBLE);
        }catch (Exception e) {
            e.printStackTrace();
        }
        try {
            piwikTracker.trackEventWithUser(getActivity(), getResources().getString(R.string.piwik_title_tasklist), getResources().getString(R.string.action_visit_scheduled_list));
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            Timber.d("onResume scheduled");
            restoreSortingOption();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reloads the list in the order saved in prefs. The saved title is compared with the localized
     * strings for schedule time, time and state. Any other saved value loads nothing from here.
     */
    private void restoreSortingOption() {
        try {
            String header_title = mPrefsDataManager.getTimeHeader();
            // A null saved title throws here, and the catch falls back to sortByScheduleTime.
            if(header_title.equalsIgnoreCase(getResources().getString(R.string.schedule_time))) {
                mPresenter.sortByScheduleTime();
            }else if(header_title.equalsIgnoreCase(getResources().getString(R.string.time))){
                mPresenter.loadTasks3();
            }else if(header_title.equalsIgnoreCase(getResources().getString(R.string.state))){
                mPresenter.loadTasksByStatus("scheduled");
            }
        }catch (Exception e) {
            e.printStackTrace();
            mPresenter.sortByScheduleTime();
        }
    }

    /**
     * When gps is true, the action goes on only if getGpsStatus returns 1. Otherwise the
     * enable-GPS action is shown and the chain stops. When gps is false, the GPS check is skipped.
     */
    @Override
    public void updateStatus(boolean gps, String action_current) {

        if(gps) {
            if(LocationUtils2.getGpsStatus(getActivity()) == 1) {
                requestScheduleAction(action_current);
            }else {
                showGpsAction(getResources().getString(R.string.enable_gps));
            }
        }else {
            requestScheduleAction(action_current);
        }
    }

    /**
     * Passes a null beat plan, since a new scheduled task has none.
     */
    private void startScheduledWorkflow() {
        try {
            startWorkflowForTask(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inflates through a cloned inflater wrapped in AppScheduledTheme, so this fragment's views
     * take that theme without changing the activity's theme. Injection must come before onAttach
     * and before any use of mPrefsDataManager.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(getActivity(), R.style.AppScheduledTheme);
        LayoutInflater localInflater = inflater.cloneInContext(contextThemeWrapper);
        View view = localInflater.inflate(R.layout.fragment_scheduled, container, false);
        getActivityComponent().inject(this );
        mPresenter.onAttach(this );
        ButterKnife.bind(this , view);

        try {
            Timber.d("task_start_action oncreateview");
            // Read into the field before the argument block, because loadFormMetaData below uses
            // it.
            taskSearchQuery = mPrefsDataManager.getLastSyncTime();
            mPrefsDataManager.getEmail();
        }catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // When both taskAction and the category pref equal ACTION_START_TASK, form metadata is
            // requested and a workflow is started at once with the argument's beat plan.
            // startWorkflowForTask uses whatever formsMetaData holds at that moment.
            Bundle bundle = getArguments();
            if (bundle != null) {
                listType = bundle.getString(AppConstants.EXTRA_TYPE);
                taskAction = bundle.getString(AppConstants.EXTRA_VALUE);
                Timber.d("task_start_action "+taskAction);
                // A missing EXTRA_VALUE leaves taskAction null. The call here then throws into the
                // catch below, and the beat plan is never read.
                if(taskAction.equalsIgnoreCase(AppConstants.ACTION_START_TASK)
                        && mPrefsDataManager.getCategory().equalsIgnoreCase(AppConstants.ACTION_START_TASK)) {
                    mPresenter.loadFormMetaData(taskSearchQuery);
                    beatPlanInfo = bundle.getParcelable(AppConstants.EXTRA_BEAT_PLAN);
                    startWorkflowForTask(beatPlanInfo);
                }
            }
        } catch (Exception e) {
            try {
                e.printStackTrace();
            }catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        try {
            // A listType left null by a missing EXTRA_TYPE throws here, and the catch below leaves
            // formsTaskList null.
            if(listType.equalsIgnoreCase(AppConstants.LIST_TYPE_SEARCH)) {
                // only checks that the host activity is a SearchActivity
                try {
                    // The cast only checks the host type. The result is not kept, so formsTaskList
                    // stays null in search mode.
                    SearchActivity searchActivity = (SearchActivity) getActivity();
                } catch (ClassCastException ship) {
                    ship.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else {

                // If the host is not a FormsTaskList, the ClassCastException reaches the outer
                // catch and the header colour is not applied.
                formsTaskList = (FormsTaskList) getActivity();
                formsTaskList.lnr_imagesLayout.setBackgroundColor((modifyThemeColour.getHeaderColor()));
            }
        }catch (Exception ee) {
            ee.printStackTrace();
        }
        // Read again outside any try block, so an exception from the prefs manager here leaves
        // onCreateView.
        taskSearchQuery =  mPrefsDataManager.getLastSyncTime();
        return view;
    }

    /**
     * Hides the state sort option when the metadata list has exactly one entry. Any other size
     * leaves the item as it is.
     */
    @Override
    public void showTaskMetaData(ArrayList<TaskMetaData> designations) {
        if(designations.size() == 1) {
            stateMenuItem.setVisible(false);
        }
    }

    /**
     * A non-empty list goes to the adapter. An empty list schedules the onboarding check and shows
     * an empty state that depends on listType.
     */
    @Override
    public void showTasks(ArrayList<TaskMetaData> taskMetaData, ArrayList<TaskListAdapterModel> adapterList) {
        Timber.d("schedulerlist  "+taskMetaData+"  model  "+adapterList);
        if (taskMetaData.size() != 0) {
            if (adapter == null) {
                // The adapter gets this fragment as its ActionListener, so card actions return to
                // onActionSelected.
                adapter = new TaskListStickyAdapter(this);
                recyclerview.setLayoutManager(new StickyHeaderLayoutManager());
                recyclerview.setAdapter(adapter);
            }
            // Every refresh passes all the adapter's dependencies again together with the new task
            // and section lists.
            adapter.updateSections(modifyThemeColour ,customTapTarget,  mPrefsDataManager ,getActivity() , mDataManager , taskMetaData, adapterList);
        } else {
            try {
                // The no-argument Handler uses the calling thread's looper, so the runnable runs
                // 500 ms later on that same thread.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // With manual tasks allowed, the schedule-task tap target is shown only
                        // while the swipe pref is false. The pref is then set to true, so the
                        // target shows once.
                        if(manualTaskAllowed) {
                            if(!mPrefsDataManager.isSwipeEnabled()) {
                                customTapTarget.showScheduleTaskTarget(getActivity() ,false ,null ,null);
                                mPrefsDataManager.setSwipeEnabled(true);
                                // The mute flag is set when any of the seven listed prefs reads
                                // true.
                                if(mPrefsDataManager.isOfflineMode() || mPrefsDataManager.isListCollapsed() || mPrefsDataManager.isSwipeEnabled() ||
                                mPrefsDataManager.isTaskListEnabled() || mPrefsDataManager.isDebugMode() || mPrefsDataManager.isHelpShown() || mPrefsDataManager.isGuideShown())
                                mPrefsDataManager.setMuteEnabled(true);
                            }
                        }else {
                            // Without manual tasks, the tap target is skipped but the same pref
                            // writes are made.
                            mPrefsDataManager.setSwipeEnabled(true);
                            if(mPrefsDataManager.isOfflineMode() || mPrefsDataManager.isListCollapsed() || mPrefsDataManager.isSwipeEnabled() ||
                                    mPrefsDataManager.isTaskListEnabled() || mPrefsDataManager.isDebugMode() || mPrefsDataManager.isHelpShown() || mPrefsDataManager.isGuideShown())
                                mPrefsDataManager.setMuteEnabled(true);
                        }
                    }
                }, 500);
            }catch (Exception ee) {
                try {
                    ee.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The search list type gets the search empty state. Every other list type gets the
            // scheduled empty state.
            if(listType.equalsIgnoreCase(AppConstants.LIST_TYPE_SEARCH)) {
                showEmptySearchState();
            }else if(listType.equalsIgnoreCase(AppConstants.LIST_TYPE_SEARCH)) {
                showEmptySearchState();
            }else {
                showEmptyScheduledState();
            }
        }
    }

    /**
     * Uses INVISIBLE for the subtitle, so it keeps its space in the layout while hidden.
     */
    private void showEmptyScheduledState() {
        try {
            lnr_empty_wrapper.setVisibility(View.VISIBLE);
            ic_empty_image.setImageResource(R.drawable.ic_scheduledtask);
            text_empty_title.setText(getResources().getString(R.string.empty_title_scheduled));
            text_empty_subtitle.setVisibility(View.INVISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Makes the subtitle visible again, since the scheduled empty state may have hidden it.
     */
    private void showEmptySearchState() {
        try {
            lnr_empty_wrapper.setVisibility(View.VISIBLE);
            ic_empty_image.setImageResource(R.drawable.ic_empty_search_in_task);
            text_empty_title.setText(getResources().getString(R.string.empty_title_search_in_task));
            text_empty_subtitle.setText(getResources().getString(R.string.empty_sub_title_search_in_task));
            text_empty_subtitle.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * These loading and progress callbacks do nothing on this screen.
     */
    @Override
    public void setLoadingVisible(boolean loading) {

    }
    @Override
    public void hideLoading4() {

    }
    @Override
    public void setProgress(int m_retryCount) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showNoTasks() {

    }

    /**
     * Opens the task action sheet. "hold" places the task on hold with the current getLastSyncTime
     * value. "delete_task" loads the full task into selectedTask and deletes it. Any other action
     * is ignored.
     */
    @Override
    public void onItemAction(ItemViewHolder holder, ActionDataModel actionData) {
        try {

            // Hold and delete act on the task the sheet was opened for.
            new TaskActionDialog().showTaskActions(actionData, getActivity(), manualTaskAllowed, new TaskActionListener() {
                @Override
                public void onTaskAction(String action) {
                    if (action.equalsIgnoreCase("hold")) {

                        try {
                            // The prefs value is read again here rather than taken from
                            // taskSearchQuery.
                            mPresenter.holdTask(AppConstants.actionHold, mPrefsDataManager.getLastSyncTime(), actionData.getUniqueId());
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                        }
                    }else if(action.equalsIgnoreCase("delete_task")) {
                        try {
                            // deleteTask reads only selectedTask, so the lookup must finish before
                            // it runs.
                            selectedTask = mDataManager.getTaskMetaDataByUid(actionData.getUniqueId());
                            deleteTask();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
            });
        }catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception ee) {
                ee.printStackTrace();
            }
        }
    }


    /**
     * Saves the chosen column and flips the stored direction on every call, even when the column
     * changes. For example, with SORT_ASCENDING stored for time, tapping priority stores priority
     * with SORT_DESCENDING.
     */
    public void toggleSortOrder(String type) {
        try {
            mPrefsDataManager.setTimeHeader(""+type);
            if(mPrefsDataManager.getStartClock().equalsIgnoreCase(AppConstants.SORT_ASCENDING)) {
                mPrefsDataManager.setStartClock(AppConstants.SORT_DESCENDING);
            }else {
                mPrefsDataManager.setStartClock(AppConstants.SORT_ASCENDING);
            }
            updateSortingTitles();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets all five titles to their plain text, then adds the ascending or descending suffix to
     * the one matching the stored column. For example, the state column with SORT_DESCENDING gives
     * the state title followed by sort_by_desc. The empty catch also absorbs null items when the
     * menu was never built.
     */
    private void updateSortingTitles() {
        try {
            String type = mPrefsDataManager.getTimeHeader();
            String option = mPrefsDataManager.getStartClock();
            Timber.d("setSortingOprions "+type+"type  "+option);
            stateMenuItem.setTitle(getResources().getString(R.string.state));
            routeMenuItem.setTitle(getResources().getString(R.string.route));
            timeMenuItem.setTitle(getResources().getString(R.string.time));
            priorityMenuItem.setTitle(getResources().getString(R.string.priority));
            scheduleTimeMenuItem.setTitle(getResources().getString(R.string.schedule_time));
            if(type.equalsIgnoreCase(getResources().getString(R.string.state))) {
                if(option.equalsIgnoreCase(AppConstants.SORT_ASCENDING)) {
                    stateMenuItem.setTitle(getResources().getString(R.string.state).concat(getResources().getString(R.string.sort_by_asc)));
                }else{
                    stateMenuItem.setTitle(getResources().getString(R.string.state).concat(getResources().getString(R.string.sort_by_desc)));
                }
            }else if(type.equalsIgnoreCase(getResources().getString(R.string.route))) {
                if(option.equalsIgnoreCase(AppConstants.SORT_ASCENDING)) {
                    routeMenuItem.setTitle(getResources().getString(R.string.route).concat(getResources().getString(R.string.sort_by_asc)));
                }else{
                    routeMenuItem.setTitle(getResources().getString(R.string.route).concat(getResources().getString(R.string.sort_by_desc)));
                }
            }else if(type.equalsIgnoreCase(getResources().getString(R.string.time))) {
                if(option.equalsIgnoreCase(AppConstants.SORT_ASCENDING)) {
                    timeMenuItem.setTitle(getResources().getString(R.string.time).concat(getResources().getString(R.string.sort_by_asc)));
                }else{
                    timeMenuItem.setTitle(getResources().getString(R.string.time).concat(getResources().getString(R.string.sort_by_desc)));
                }
            }else if(type.equalsIgnoreCase(getResources().getString(R.string.priority))) {
                if(option.equalsIgnoreCase(AppConstants.SORT_ASCENDING)) {
                    priorityMenuItem.setTitle(getResources().getString(R.string.priority).concat(getResources().getString(R.string.sort_by_asc)));
                }else{
                    priorityMenuItem.setTitle(getResources().getString(R.string.priority).concat(getResources().getString(R.string.sort_by_desc)));
                }
            }else if(type.equalsIgnoreCase(getResources().getString(R.string.schedule_time))) {
                if(option.equalsIgnoreCase(AppConstants.SORT_ASCENDING)) {
                    scheduleTimeMenuItem.setTitle(getResources().getString(R.string.schedule_time).concat(getResources().getString(R.string.sort_by_asc)));
                }else{
                    scheduleTimeMenuItem.setTitle(getResources().getString(R.string.schedule_time).concat(getResources().getString(R.string.sort_by_desc)));
                }
            }
        }catch (Exception e){
        }
    }

    /**
     * Keeps the form so that startWorkflowForTask can read it, then asks the presenter whether
     * manual tasks are allowed for it.
     */
    @Override
    public void showFormDetails(FormsMetaData formsMetaData) {
        this.formsMetaData = formsMetaData;
        mPresenter.checkManualTaskAllowed(formsMetaData);
    }

    /**
     * An empty message completes the task with completeTask(5, 1, taskid). A numeric message
     * passes its value as the extra state, so "4" calls completeTaskWithState with state 4. A
     * non-numeric message such as "abc" throws NumberFormatException and falls back to
     * completeTask. The completed tab is opened afterwards.
     */
    @Override
    public void showConfirmation(String message, String taskid) {

        try {
            if (message.length() == 0) {
                mPresenter.completeTask(5, 1, taskid);
            }else {
                try {
                    int state = Integer.parseInt(message);
                    Timber.d("hold sate "+message);
                    mPresenter.completeTaskWithState(5, 1, taskid, state);
                }catch (Exception e) {
                    e.printStackTrace();
                    mPresenter.completeTask(5, 1, taskid);
                }
            }
            // Bottom tab 2 is selected to match the completed fragment that was just loaded.
            formsTaskList.loadFragment(false ,new CompletedFragment() ,false  ,null);
            formsTaskList.bottomNavigationBar.selectTab(2);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showAlert(String title, String message) {

    }


    /**
     * Uses the default form when the cached form is not valid, then keeps only the workflows that
     * isWorkflowAllowed accepts. Exactly one allowed workflow starts at once with loading shown.
     * Any other count, zero included, opens the chooser with validWorkflows. For example, with
     * workflows A, B and C and only B allowed, B starts with no dialog.
     */
    public void startWorkflowForTask(final BeatPlanItem beatPlanInfo) {
        try {
            if(!formsMetaData.isValid()){
                formsMetaData = formSettings.getDefaultForm();
            }
            final ArrayList<WorkFlow> workflowList = formSettings.getWorkflows(""+formsMetaData.getWorkflow());
            ArrayList<WorkFlow> validWorkflows = new ArrayList<>();
            // If one check throws, the loop stops, but the workflows collected so far are still
            // used.
            try {
                for (int i = 0; i < workflowList.size(); i++) {
                    String current_id = workflowList.get(i).getAuto_id();
                    if (mPresenter.isWorkflowAllowed(formsMetaData, current_id)) {
                        validWorkflows.add(workflowList.get(i));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            Timber.d("task_start_action workflowList "+validWorkflows.size());
            if (validWorkflows.size() == 1) {
                showLoading();
                mPresenter.startWorkflow(validWorkflows.get(0).getAuto_id(), beatPlanInfo);
            } else {
                final DilaogWorkflowStates dialog = new DilaogWorkflowStates();
                // The chosen index is applied to validWorkflows, the same list given to the
                // dialog.
                dialog.displayWorkflowStates(validWorkflows, getActivity(), new IndexListener() {
                    @Override
                    public void onIndexChosen(int index) {
                        dialog.dismiss();
                        mPresenter.startWorkflow(validWorkflows.get(index).getAuto_id(), beatPlanInfo);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    @Override
    public void showMessage(String message, String from) {

    }

    /**
     * A card tap stores the task's unique id, territory and state in prefs and opens the form,
     * with no attendance or GPS check and no try block.
     */
    @Override
    public void onTaskSelected(TaskMetaData task) {
        showLoading();
        Timber.d("onCardAction "+task.getUnq_id());

            mPrefsDataManager.setOrganization(task.getUnq_id());
            mPrefsDataManager.setTimeZone(task.getTerritory());
            mPrefsDataManager.setRetryCount(task.getState());
            showLoading4();

    }

    @Override
    public void showLoading3() {

    }

    /**
     * Hides any loading view and opens the dynamic form. The "task_action" extra is copied from
     * the host's intent; an absent extra becomes the text "null" through string concatenation.
     */
    @Override
    public void showLoading4() {
        try {
            hideLoading();
            Intent startForm = new Intent(getActivity(), TaskDynamicForm.class);
            startForm.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startForm.putExtra("task_action","" +  getActivity().getIntent().getStringExtra("task_action"));
            startActivity(startForm);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideLoading2() {

    }

    /**
     * These list, payment, dialog and timer callbacks do nothing on this screen.
     */
    @Override
    public void refreshList() {

    }

    @Override
    public void showReceiptData(JSONArray contentArray) {

    }

    @Override
    public void finishPayment() {

    }

    @Override
    public void showPaymentDetails(PaymentModel paymentModel) {

    }

    @Override
    public void showTitle(String title) {

    }


    @Override
    public void setAmount(double chargeableAmount) {

    }

    @Override
    public void showPaymentMode(String credits) {

    }

    @Override
    public void showPaymentStatus(boolean isStatus, String message) {

    }

    @Override
    public void showRetryCount(int m_retryCount) {

    }

    @Override
    public void startTimer(String message, CountDownTimer timer) {

    }

    @Override
    public void showSuccess(String title, String message) {

    }

    @Override
    public void showDialog(String title, String message) {

    }

    @Override
    public void showWarning(String title, String message) {

    }

    @Override
    public void showEmailError(String text) {

    }

    @Override
    public void showCompanyLogo(Bitmap bitmap) {

    }

    @Override
    public void addTasks(ArrayList<TaskMetaData> tasks) {

    }

    @Override
    public void onTimerTick(int count, CountDownTimer timer) {

    }

    @Override
    public void clearList() {

    }

    /**
     * Returning false lets every touch reach the list's children.
     */
    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean b) {

    }

    /**
     * Each sort item flips the stored order, refreshes the titles and then reloads through the
     * matching presenter call. The schedule-task item starts the create chain. Every item,
     * including unknown ones, is reported as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.search:
                openSearch();
                return true;
            case R.id.schedule_time:
                Timber.d("schedule_time");
                toggleSortOrder(getResources().getString(R.string.schedule_time));
                mPresenter.sortByScheduleTime();
                return true;
            case R.id.time:
                toggleSortOrder(getResources().getString(R.string.time));
                mPresenter.loadTasks3();
                return true;
            case R.id.state:
                toggleSortOrder(getResources().getString(R.string.state));
                mPresenter.loadTasksByStatus("scheduled");
                return true;
            case R.id.priority:
                toggleSortOrder(getResources().getString(R.string.priority));
                mPresenter.sortByPriority("scheduled");
                return true;
            case R.id.shortest_route:
                Timber.d("shortest_route");
                toggleSortOrder(getResources().getString(R.string.route));
                mPresenter.sortByRoute("scheduled");

                return true;
            case R.id.schedule_task:
                try {
                    mPresenter.checkLocationRequirement("create_schedule_task");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            default:
                return true;
        }
    }


    /**
     * Wraps the overflow drawable for tinting on older platforms. mutate keeps the tint from
     * spreading to other users of the shared drawable state. Nothing happens when the toolbar has
     * no overflow icon.
     */
    public static void tintOverflowIcon(
            final Toolbar toolbar, final int color) {

        final Drawable overflowIcon = toolbar.getOverflowIcon();
        if (overflowIcon != null) {
            final Drawable wrappedDrawable = DrawableCompat.wrap(overflowIcon);
            DrawableCompat.setTint(wrappedDrawable.mutate(), color);
            toolbar.setOverflowIcon(wrappedDrawable);
        }
    }

    /**
     * Builds the menu only for the LIST_TYPE_TASKS list type, with icons coloured through
     * MaterialMenuInflater. It keeps the sort and schedule items, requests form metadata, tints
     * the overflow icon and restores the sort titles from prefs.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if(listType.equalsIgnoreCase(AppConstants.LIST_TYPE_TASKS)){
            MaterialMenuInflater iconFactory = MaterialMenuInflater.with(getActivity());
            iconFactory.setDefaultColor(modifyThemeColour.getIconColor());
            iconFactory.inflate(R.menu.menu_scheduled, menu);
            stateMenuItem = menu.findItem(R.id.state);
            scheduleTaskMenuItem = menu.findItem(R.id.schedule_task);
            timeMenuItem = menu.findItem(R.id.time);
            scheduleTimeMenuItem = menu.findItem(R.id.schedule_time);
            routeMenuItem = menu.findItem(R.id.shortest_route);
            priorityMenuItem = menu.findItem(R.id.priority);
            mPresenter.loadFormMetaData(taskSearchQuery);
            try {
                // In search mode formsTaskList is null, so the tint is skipped through this catch.
                tintOverflowIcon(formsTaskList.toolbar, modifyThemeColour.getIconColor());
            }catch (Exception e) {
                e.printStackTrace();
            }
            updateSortingTitles();
        }
    }

    /**
     * Reschedule selects the task and starts the reschedule chain. Any other action starts the
     * start-now chain for the task with its stage. For "START NOW", when a task is already started
     * and auto-defer is on, that earlier task first gets the new stage, its finish status is
     * updated, sync runs, and the getCityName pref is cleared so startNowTask can record the new
     * task.
     */
    @Override
    public void onActionSelected(String action, int stage, TaskMetaData task) {
        try {
            if(action.equalsIgnoreCase(getString(R.string.text_reschedule))) {
                try {
                    selectedTask = task;
                    mPresenter.checkLocationRequirement("re_schedule_task");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else {
                Timber.d("actionDefeeeer  "+action);
                if (action.equalsIgnoreCase("START NOW")) {
                    if (mPresenter.hasStartedTask()) {
                        if(formSettings.isAutoDeferEnabled()) {
                            Timber.d("actionDefeeeer");
                            showError(R.string.error_auto_defer_task);
                            actionStage = 2;
                            try {
                                TaskMetaData task_data = mPresenter.getStartedTask();
                                try {
                                    // Tracking for the earlier task is turned off only when the
                                    // form is not enabled for taskSearchQuery.
                                    if (!formSettings.isFormEnabled(taskSearchQuery)) {
                                        mPresenter.updateTaskTracking(false,task_data.getUnq_id());
                                    }
                                }catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Clearing this value makes startNowTask take its first branch
                                // when the chain for the new task finishes. Without auto-defer, a
                                // stored value sends startNowTask to the pending tab instead.
                                mPrefsDataManager.setCityName("");
                                Timber.d("actionDefeeeer unique id scheduled task previous "+task_data.getUnq_id()+" action_stage  "+stage);
                                // The stage passed in for the new action is written to the earlier
                                // started task.
                                mPresenter.updateTaskState(stage ,task_data.getUnq_id());
                                mFinishPresenter.updateTaskStatus(task_data);
                                SyncQueueManagerService.startSyncService(getActivity() , mPrefsDataManager.isSplashEnabled());
                                try {
                                    // The defer notification carries only its type and no task id.
                                    if(mPrefsDataManager.isTaskAlerts()) {
                                        Intent deleteIntent = new Intent(formsTaskList, NotificationActions.class);
                                        deleteIntent.putExtra(AppConstants.EXTRA_TYPE, "defer");
                                        ContextCompat.startForegroundService(formsTaskList, deleteIntent);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                SyncQueueManagerService.startSyncService(getActivity() , mPrefsDataManager.isSplashEnabled());
                                Timber.d("actionDefeeeer 11112222");

                            }catch (Exception e) {
                                e.printStackTrace();
                            }
                            Timber.d("actionDefeeeer 1111");
                            // Set after the deferral so the chain acts on the new task, not on the
                            // one just deferred.
                            selectedTask = task;
                            actionStage = stage;
                            mPresenter.checkLocationRequirement("start_now_task");
                        }else {
                            selectedTask = task;
                            actionStage =  stage;
                            mPresenter.checkLocationRequirement("start_now_task");
                        }
                    }else {
                        selectedTask = task;
                        actionStage =  stage;
                        mPresenter.checkLocationRequirement("start_now_task");
                    }

                } else {
                    selectedTask = task;
                    actionStage =  stage;
                    mPresenter.checkLocationRequirement("start_now_task");
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * These progress, count, attendance and timer callbacks do nothing on this screen.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void updateCount(int count) {

    }

    @Override
    public void onAttendanceStatus(String type, String manualMarkedStatus) {

    }

    @Override
    public void setCountDownTimer(int taskId, CountDownTimer countDownTimer) {

    }

}
