/*
 * Shows today's pending and completed route-plan tasks in a sticky-header list and carries out the
 * start, finish, defer, return and delete actions tapped on them. A tap in onActionSelected stores
 * the chosen task in selectedTask, taskIndex, formId and sometimes taskUnqId, then asks the
 * presenter for a location check; onGpsCheck, handleAction, onAttendanceStatus and openPaymentUrl
 * pass the same action name along until the matching private method runs. Finishing spans several
 * handlers here: onTaskLocked, onValidationResult, onClosureOtpSettings, the dialogs whose close
 * calls hideProgress to submit the finish action, and onWorkflowMove, which moves the task. These
 * steps run as separate callbacks, so the shared selection fields must stay unchanged between a
 * tap and the end of its chain. Loading, sorting and saving go through the route presenter, and
 * starts, defers and deletes also message a notification service and start a sync.
 */
package competent.groove.feetport.ui.routeplan.today.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.FormTerritories;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.fcm.service.NotificationActions;
import competent.groove.feetport.syncManager.service.SyncQueueManagerService;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.calender.adapter.Refreshable;
import competent.groove.feetport.ui.dynamicform.TaskDynamicForm;
import competent.groove.feetport.ui.dynamicform.finish_fragment.contract.PaymentView;
import competent.groove.feetport.ui.dynamicform.finish_fragment.model.PaymentModel;
import competent.groove.feetport.ui.dynamicform.finish_fragment.presenter.FinishPresenter;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.ui.dynamicform.presenter.TaskData;
import competent.groove.feetport.ui.routeplan.best.model.RoutePlanListAdapterModel;
import competent.groove.feetport.ui.routeplan.today.adapter.TodayRoutePlanAdapter2;
import competent.groove.feetport.ui.routeplan.today.filter.AddressCallback;
import competent.groove.feetport.ui.routeplan.today.presenter.PendingTodayRoutePresenter;
import competent.groove.feetport.ui.routeplan.today.view.PendingTodayView;
import competent.groove.feetport.ui.tasklist.adapter.ItemViewHolder;
import competent.groove.feetport.ui.tasklist.listener.ActionListener;
import competent.groove.feetport.ui.tasklist.model.ActionDataModel;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.AppUtils;
import competent.groove.feetport.utils.FormConstants;
import competent.groove.feetport.utils.LocationUtils2;
import competent.groove.feetport.utils.dialogs.CustomAlerts;
import competent.groove.feetport.utils.dialogs.callback.ActionCallback;
import competent.groove.feetport.utils.taptargets.CustomTapTarget;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import io.realm.RealmList;

import java.util.ArrayList;

import javax.inject.Inject;

import net.steamcrafted.materialiconlib.MaterialMenuInflater;

import org.json.JSONArray;
import org.zakariya.stickyheaders.StickyHeaderLayoutManager;
import timber.log.Timber;

/**
 * Serves as the view for both the route presenter (PendingTodayView) and the finish presenter
 * (PaymentView), as the adapter's ActionListener, and as a Refreshable page; many interface
 * callbacks only forward to another method of this class, so follow the forwarding chain before
 * changing one.
 */
public class AllPendingTask extends BaseFragment implements Refreshable, PendingTodayView, ActionListener,
        PaymentView {

    /**
     * Bound by ButterKnife in onCreateView and null before then; setupRecyclerView depends on it.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Cached from the inflated options menu in onCreateOptionsMenu and null before it;
     * updateSortOptions touches them inside a try, so an earlier call changes no titles and also
     * skips its sort notification.
     */
    MenuItem timeSortItem, prioritySortItem;

    /**
     * The injected fields are filled by activityComponent().inject in onCreateView and must be in
     * place before either presenter is attached or any load runs.
     */
    @Inject
    PendingTodayRoutePresenter mPresenter;
    @Inject
    FinishPresenter mFinishPresenter;
    @Inject
    PrefsDataManager mPrefsDataManager;
    @Inject
    DataManager mDataManager;
    @Inject
    CustomTapTarget customTapTarget;
    @Inject
    ModifyThemeColour modifyThemeColour;

    /**
     * Unique id of the task the current action works on. Return and delete set it straight from
     * the tapped task; start, finish and defer set it later from selectedTask, inside
     * checkAndStartTask, finishTask and deferTask.
     */
    String taskUnqId;

    TodayRoutePlanAdapter2 routeAdapter;

    /**
     * Holds the whole pending list from the last onTasksLoaded, every route type and not only the
     * today rows on screen; onDestroy and onDetach hand it to saveRoutePlan.
     */
    ArrayList<RoutePlanListAdapterModel> routePlanList = new ArrayList<>();

    /**
     * Adapter position of the tapped task, or 2 on the auto-defer path; passed as the first
     * argument of updateTaskState, moveTask and moveTaskToState.
     */
    int taskIndex;

    /**
     * The task and form the pending action applies to. Each tap overwrites them and later
     * callbacks read them, so a new tap before a chain ends changes which task that chain acts on.
     */
    TaskMetaData selectedTask;
    String formId;
    @Inject
    TaskData taskData;
    @Inject
    FormData formSettings;
    /**
     * Posts the delayed loads of refresh and reset; onDestroyView drops anything still pending on
     * it.
     */
    Handler handler = new Handler();

    /**
     * Set only in showSuccess and read right after it is set there.
     */
    boolean messageSent = false;

    /**
     * Label chosen in onItemAction and compared again inside the dialog callback to pick add or
     * remove, so both places must use the same string resource.
     */
    String actionLabel = "";

    /**
     * Counts runs of the drag_not_allowed vibration loop; reset to 0 on each such tap.
     */
    int vibrationCount = 0;

    /**
     * Passed unchanged to the adapter's setData on every load.
     */
    boolean dragEnabled = false;

    /**
     * The framework recreates fragments through this public no-argument constructor, so it has to
     * stay.
     */
    public AllPendingTask() {
    }

    /**
     * Defers a task locally, without the attendance check the other actions go through: it leaves
     * lock-task mode, resolves which task to defer, clears the active-task id, updates the task
     * state, tells the notification service and starts a sync. The guarded steps each have their
     * own try, so a failure in one still lets the later steps run; the unguarded ones stop the
     * method if they throw.
     */
    private void deferTask() {
        try {
            // Lock-task mode calls exist from API 21, hence the version check before stopLockTask.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Timber.d("pinScreen lockmode **** " + " " + AppUtils.isLockTaskModeActive(getActivity()));
                if (AppUtils.isLockTaskModeActive(getActivity())) {
                    getActivity().stopLockTask();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // A null selection is the auto-defer case: the presenter's current task is deferred,
            // and only here is formId also taken from the task; otherwise formId keeps whatever
            // the tap stored.
            if (selectedTask == null) {
                selectedTask = mPresenter.getCurrentTask();
                taskUnqId = selectedTask.getUnq_id();
                formId = selectedTask.getForm_id();
            } else {
                taskUnqId = selectedTask.getUnq_id();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // When the form's isIAmHereOnce setting is false, the task's saved flag is reset to
            // false through saveSettingFlag; a failure here skips only this step.
            if (formSettings.isIAmHereOnce(formId) == false) {
                mPresenter.saveSettingFlag(false, taskUnqId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Emptying the active-task id is what lets checkAndStartTask start another task
        // afterwards.
        mPrefsDataManager.setActiveTaskId("");

        mPresenter.updateTaskState(taskIndex, taskUnqId);

        try {
            if (mPrefsDataManager.isNotificationEnabled()) {
                // The notification service hears of the defer only when notifications are on;
                // ContextCompat uses startForegroundService on API 26 and later and startService
                // before that.
                Intent mNotificationService = new Intent(getActivity(), NotificationActions.class);
                mNotificationService.putExtra(AppConstants.paramKey, "defer");
                ContextCompat.startForegroundService(getActivity(), mNotificationService);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A sync is started after the local change, with the stored sync configuration.
        SyncQueueManagerService.startSync(getActivity(), mPrefsDataManager.getSyncConfig());
    }

    /**
     * Runs once attendance allows a delete: it shows the deleted message first, records state 7
     * for the task, deletes it through the presenter, notifies with the task id and starts a sync.
     * taskUnqId and selectedTask come from the delete tap in onActionSelected; a throw in any step
     * other than the notification skips every later step.
     */
    private void deleteTask() {
        try {
            showError(getString(R.string.task_deleted));

            mPresenter.updateTaskState(7, taskUnqId);

            mPresenter.deleteTask(selectedTask);

            try {
                if (mPrefsDataManager.isNotificationEnabled()) {
                    Intent mNotificationService = new Intent(getActivity(), NotificationActions.class);
                    mNotificationService.putExtra(AppConstants.paramKey, "delete");
                    // The id is joined to an empty string, so a null id is sent as the text null.
                    mNotificationService.putExtra(AppConstants.param1Key, "" + taskUnqId);
                    ContextCompat.startForegroundService(getActivity(), mNotificationService);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            SyncQueueManagerService.startSync(getActivity(), mPrefsDataManager.getSyncConfig());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Finishing goes on only when the task's is_m_here_enable flag is true, through the finish
     * presenter's lock check; otherwise the user sees the check-in error and the task form opens.
     * With no selected task the call throws into the catch and nothing happens.
     */
    private void finishTask() {
        try {
            if (selectedTask.is_m_here_enable()) {
                taskUnqId = selectedTask.getUnq_id();
                mFinishPresenter.checkTaskLocked(taskUnqId);
            } else {
                showError(getString(R.string.check_in_task_to_finish_error));
                openTaskForm();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Submits the return action for the stored form and task, then shows the returned message; if
     * submitting throws, no message appears.
     */
    private void returnTask() {
        try {
            mFinishPresenter.submitAction(formId, taskUnqId, AppConstants.actionReturn);
            showError(getString(R.string.task_returned));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the tapped task only when no task is active and the priority rules allow it. With no
     * priority task id, null or empty, any task starts. With one and a priority group, the task
     * must belong to the group; without a group it must be the priority task itself, compared
     * ignoring case. Example: active id empty, priority id AB, no group, tapped id ab: the ids
     * match ignoring case and startTask runs; tapped id CD shows the highest-priority error
     * instead.
     */
    private void checkAndStartTask() {
        taskUnqId = selectedTask.getUnq_id();

        if (mPrefsDataManager.getActiveTaskId().isEmpty()) {
            if (taskData.getPriorityTaskId() != null) {
                if (taskData.getPriorityTaskId().length() != 0) {
                    if (taskData.hasPriorityGroup()) {
                        if (taskData.isInPriorityGroup(taskUnqId)) {
                            startTask();
                        } else {
                            showError(R.string.error_start_priority_task);
                        }
                    } else {
                        if (taskData.getPriorityTaskId().equalsIgnoreCase(taskUnqId)) {
                            startTask();
                        } else {
                            showError(R.string.error_start_highest_priority_task);
                        }
                    }
                } else {
                    startTask();
                }
            } else {
                startTask();
            }
        } else {
            showError(R.string.error_title_task_already_started);
        }
    }

    /**
     * Factory used instead of the constructor; it sets no arguments, so every instance starts with
     * the same empty state.
     */
    public static AllPendingTask newInstance() {
        AllPendingTask fragment = new AllPendingTask();
        return fragment;
    }

    /**
     * Dispatches an action name after the location check. Each known action except defer goes on
     * to the presenter's attendance check under the same name; defer runs deferTask at once.
     * Unknown names do nothing.
     */
    private void handleAction(String status) {
        try {
            if (LocationUtils2.isNetworkAvailable(getActivity())) {
                if (status.equalsIgnoreCase("manual_task")) {
                    mPresenter.checkAttendance("manual_task");
                } else if (status.equalsIgnoreCase("start")) {
                    mPresenter.checkAttendance("start");
                } else if (status.equalsIgnoreCase("defer")) {
                    deferTask();
                } else if (status.equalsIgnoreCase("finish")) {
                    mPresenter.checkAttendance("finish");
                } else if (status.equalsIgnoreCase("return")) {
                    mPresenter.checkAttendance("return");
                } else if (status.equalsIgnoreCase("delete")) {
                    mPresenter.checkAttendance("delete");
                }
            } else {
                // Without a network the user sees the connectivity error, yet the same dispatch
                // still follows, so actions go ahead offline.
                showNetworkErrorAction(getResources().getString(R.string.error_network_connectivity));
                if (status.equalsIgnoreCase("manual_task")) {
                    mPresenter.checkAttendance("manual_task");
                } else if (status.equalsIgnoreCase("start")) {
                    mPresenter.checkAttendance("start");
                } else if (status.equalsIgnoreCase("defer")) {
                    deferTask();
                } else if (status.equalsIgnoreCase("finish")) {
                    mPresenter.checkAttendance("finish");
                } else if (status.equalsIgnoreCase("return")) {
                    mPresenter.checkAttendance("return");
                } else if (status.equalsIgnoreCase("delete")) {
                    mPresenter.checkAttendance("delete");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds both sort menu titles from the presenter's stored sort field and direction. Both
     * titles are reset first, then only the active field gets the ascending suffix when the
     * direction equals emptyKey and the descending suffix otherwise. Example: sort by priorityKey
     * with a non-empty type gives the priority title plus the descending suffix and a plain time
     * title.
     */
    private void updateSortOptions() {
        try {
            String sortType, sortOrder;
            sortOrder = mPresenter.getSortBy();
            sortType = mPresenter.getSortType();
            Timber.d("setSortingOprions " + sortOrder + "type " + " " + sortType);

            try {
                timeSortItem.setVisible(true);
                prioritySortItem.setVisible(true);
                timeSortItem.setTitle(getResources().getString(R.string.sort_by_time));
                prioritySortItem.setTitle(getResources().getString(R.string.sort_by_priority));

                if (sortOrder.equalsIgnoreCase(AppConstants.timeKey)) {
                    if (sortType.equalsIgnoreCase(AppConstants.emptyKey)) {
                        timeSortItem.setTitle(
                                getResources().getString(R.string.sort_by_time) + getResources().getString(R.string.sort_by_asc)
                        );
                    } else {
                        timeSortItem.setTitle(
                                getResources().getString(R.string.sort_by_time) + getResources().getString(R.string.sort_by_desc)
                        );
                    }
                } else if (sortOrder.equalsIgnoreCase(AppConstants.priorityKey)) {
                    if (sortType.equalsIgnoreCase(AppConstants.emptyKey)) {
                        prioritySortItem.setTitle(
                                getResources().getString(R.string.sort_by_priority) + getResources().getString(R.string.sort_by_asc)
                        );
                    } else {
                        prioritySortItem.setTitle(
                                getResources().getString(R.string.sort_by_priority) + getResources().getString(R.string.sort_by_desc)
                        );
                    }
                }

                // After the titles, a sort_today message goes to the notification service, but
                // only when notifications are on and the presenter reports tasks for today.
                try {
                    if (mPrefsDataManager.isNotificationEnabled() && mPresenter.hasTodayTasks()) {
                        Intent notificationIntent = new Intent(getActivity(), NotificationActions.class);
                        notificationIntent.putExtra(AppConstants.paramKey, "sort_today");
                        ContextCompat.startForegroundService(getActivity(), notificationIntent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
            }
        } catch (Exception e) {
        }
    }

    /**
     * Marks the task as active and opens its form. isEnabledFlag is cleared first, the opposite of
     * the finish paths that set it before reopening the form. The preference writes happen before
     * openTaskForm launches the form activity; the state update, start notification and sync
     * follow. A throw skips everything after it, the state update included.
     */
    private void startTask() {
        try {
            FormConstants.isEnabledFlag = false;
            showLoading();
            mPrefsDataManager.setActiveTaskId(taskUnqId);
            mPrefsDataManager.setTaskUnqId(taskUnqId);
            mPrefsDataManager.setTaskTerritory(selectedTask.getTerritory());
            mPrefsDataManager.setActiveTaskTerritory(selectedTask.getTerritory());
            mPrefsDataManager.setTaskState(selectedTask.getState());
            openTaskForm();

            mPresenter.updateTaskState(taskIndex, taskUnqId);
            try {
                if (mPrefsDataManager.isNotificationEnabled()) {
                    Intent mNotificationService = new Intent(getActivity(), NotificationActions.class);
                    mNotificationService.putExtra(AppConstants.paramKey, "start");
                    ContextCompat.startForegroundService(getActivity(), mNotificationService);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            SyncQueueManagerService.startSync(getActivity(), mPrefsDataManager.getSyncConfig());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets sorting to time, refreshes the menu titles and loads the list 100 ms later through
     * the field handler, so onDestroyView can still cancel that load. Its body matches reset.
     */
    @Override
    public void refresh() {
        Timber.d("pendingtodayroute allPendingTask on onPauseFragment");
        try {
            mPresenter.setSortBy(AppConstants.timeKey);

            updateSortOptions();

            try {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.loadData();
                    }
                }, 100);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves the task once the workflow answer is known, then clears the active-task id, stops the
     * notification service and reloads. The pending action picks the pair: finish uses 5 with
     * actionFinish, anything else 6 with actionReturn. A null, empty or non-numeric moveState goes
     * to moveTask; a numeric one also passes the parsed state to moveTaskToState. Example:
     * moveState 3 with finish calls moveTaskToState(5, ..., 3, actionFinish); moveState x fails
     * parsing and falls back to moveTask(5, ...).
     */
    @Override
    public void showDialog(String moveState, String pendingAction) {
        try {
            showLoading();
            Timber.i("return workflow moveState move_state " + moveState);
            if (moveState != null) {
                if (moveState.length() == 0) {
                    if (pendingAction.equalsIgnoreCase(AppConstants.actionFinish)) {
                        mPresenter.moveTask(5, taskIndex, taskUnqId, selectedTask, AppConstants.actionFinish);
                    } else {
                        mPresenter.moveTask(6, taskIndex, taskUnqId, selectedTask, AppConstants.actionReturn);
                    }
                } else {
                    try {
                        int state = Integer.parseInt(moveState);
                        if (pendingAction.equalsIgnoreCase(AppConstants.actionFinish)) {

                            mPresenter.moveTaskToState(5, taskIndex, taskUnqId, selectedTask, state, AppConstants.actionFinish);
                        } else {

                            mPresenter.moveTaskToState(6, taskIndex, taskUnqId, selectedTask, state, AppConstants.actionReturn);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        if (pendingAction.equalsIgnoreCase(AppConstants.actionFinish)) {

                            mPresenter.moveTask(5, taskIndex, taskUnqId, selectedTask, AppConstants.actionFinish);
                        } else {

                            mPresenter.moveTask(6, taskIndex, taskUnqId, selectedTask, AppConstants.actionReturn);
                        }
                    }
                }
            } else {
                if (pendingAction.equalsIgnoreCase(AppConstants.actionFinish)) {
                    mPresenter.moveTask(5, taskIndex, taskUnqId, selectedTask, AppConstants.actionFinish);

                } else {
                    mPresenter.moveTask(6, taskIndex, taskUnqId, selectedTask, AppConstants.actionReturn);
                }
            }

            // Cleared after the move so another task can be started.
            mPrefsDataManager.setActiveTaskId("");

            try {
                if (mPrefsDataManager.isNotificationEnabled()) {
                    Intent notificationIntent = new Intent(getActivity(), NotificationActions.class);
                    notificationIntent.putExtra(AppConstants.paramKey, "today");
                    // stopService matches the service by its class, so the extra does not change
                    // which service stops.
                    getActivity().stopService(notificationIntent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                mPresenter.loadData();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same steps as refresh: time sort, menu titles, then a load after 100 ms.
     */
    @Override
    public void reset() {
        Timber.d("pendingtodayroute allPendingTask on onResumeFragment");
        try {
            mPresenter.setSortBy(AppConstants.timeKey);

            updateSortOptions();

            try {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.loadData();
                    }
                }, 100);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the task list; onCreateView calls it once the presenters are attached.
     */
    public void onUserVisible() {
        try {
            mPresenter.loadData();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Timber.d("PendingTodayRoute userVisible load data");
        } catch (Exception e) {
           e.printStackTrace();
        }
    }

    /**
     * Shows the body in a web-view dialog. Closing it calls hideProgress, which here submits the
     * finish action rather than hiding anything, so this dialog is a step of the finish chain.
     */
    @Override
    public void showMessage(String pTitle, String pBody) {
        try {
            CustomAlerts.showWebViewDialog(getActivity(), pTitle,
                    pBody, new ActionCallback() {
                        @Override
                        public void onAction() {
                            try {
                                hideProgress();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a fresh sticky-header layout manager and a fresh adapter each time; onTasksLoaded
     * calls it on every non-empty load, so the earlier adapter and its data are replaced.
     */
    public void setupRecyclerView() {
        try {
            StickyHeaderLayoutManager layoutManager = new StickyHeaderLayoutManager();
            recyclerView.setLayoutManager(layoutManager);

            routeAdapter = new TodayRoutePlanAdapter2(this);

            recyclerView.setAdapter(routeAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * From both lists, keeps only rows whose route type is today, ignoring case, and gives them to
     * a new adapter. When both lists are empty nothing is touched, so the previous rows stay on
     * screen. Example: three pending rows typed today, Today and best give two active rows.
     */
    @Override
    public void onTasksLoaded(ArrayList<RoutePlanListAdapterModel> pendingList,
                           ArrayList<RoutePlanListAdapterModel> completedList, boolean isEnabledDrag) {
        try {

            if (pendingList.size() > 0 || completedList.size() > 0) {
                setupRecyclerView();

                ArrayList<RoutePlanListAdapterModel> activeList = new ArrayList<>();
                if (!pendingList.isEmpty()) {
                    for (int i = 0; i < pendingList.size(); i++) {
                        if (pendingList.get(i).getRouteType().equalsIgnoreCase("today")) {
                            activeList.add(pendingList.get(i));
                        }
                    }
                }

                ArrayList<RoutePlanListAdapterModel> todayCompletedList = new ArrayList<>();
                if (!completedList.isEmpty()) {
                    for (int i = 0; i < completedList.size(); i++) {
                        if (completedList.get(i).getRouteType().equalsIgnoreCase("today")) {
                            todayCompletedList.add(completedList.get(i));
                        }
                    }
                }

                // If the form settings throw, follow-up is treated as not required and the load
                // goes on.
                boolean isMobileFollowupRequired = false;
                try {
                    isMobileFollowupRequired = formSettings.isMobileFollowupRequired();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                routeAdapter.setData(modifyThemeColour, getActivity(), dragEnabled, customTapTarget, mPrefsDataManager, mDataManager, activeList,
                        todayCompletedList, isMobileFollowupRequired);

                // The unfiltered pending list is kept here, not activeList.
                this.routePlanList = pendingList;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Despite its name, this submits the finish action for formId and taskUnqId; both dialog close
     * callbacks and hideMessage reach it.
     */
    @Override
    public void hideProgress() {
        try {
            mFinishPresenter.submitAction(formId, taskUnqId, AppConstants.actionFinish);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty validation result moves on to the payment screen. Any entries set isEnabledFlag to
     * true, show the validate-before-sync error and reopen the task form.
     */
    @Override
    public void showReceiptData(JSONArray jsonArray) {
        try {
            if (jsonArray.length() == 0) {
                mFinishPresenter.showPaymentScreen(formId, taskUnqId);
            } else {
                FormConstants.isEnabledFlag = true;
                showError(getString(R.string.error_validate_before_sync));
                openTaskForm();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showSuccess(String channel, String message) {
        // messageSent is cleared first; only "sms" or "email" set it, so "none", empty or any
        // other channel continue the finish.
        messageSent = false;
        if (!channel.equalsIgnoreCase("none") && !channel.equalsIgnoreCase("")) {
            if (channel.equalsIgnoreCase("sms")) {
                messageSent = true;
            } else if (channel.equalsIgnoreCase("email")) {
                messageSent = true;
            }
        }

        // When a message went out by SMS or email, the form is reopened with isEnabledFlag true;
        // otherwise the finish presenter shows the closure message.
        if (messageSent) {
            FormConstants.isEnabledFlag = true;
            openTaskForm();
        } else {
            mFinishPresenter.showClosureMessage();
        }
    }

    /**
     * Reloads the list when the presenter asks for a refresh.
     */
    @Override
    public void refreshTasks() {
        try {
            mPresenter.loadData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reached from onAttendanceStatus, where message is the attendance type and action the action
     * name. Only attendance_marked or attendance_not_required let the action run: start goes
     * through the priority rules in checkAndStartTask, finish, return and delete go to their
     * methods, and manual_task stops here. Any other type hides the loader and asks the user to
     * mark attendance. Defer never comes here, as handleAction runs it directly.
     */
    @Override
    public void openPaymentUrl(String message, String action) {
        try {
            if (message.equalsIgnoreCase("attendance_marked") || message.equalsIgnoreCase("attendance_not_required")) {
                if (action.equalsIgnoreCase("start")) {
                    checkAndStartTask();
                } else if (action.equalsIgnoreCase("manual_task")) {
                    // manual tasks need no further action here
                } else if (action.equalsIgnoreCase("finish")) {
                    finishTask();
                } else if (action.equalsIgnoreCase("return")) {
                    returnTask();
                } else if (action.equalsIgnoreCase("delete")) {
                    deleteTask();
                }
            } else {
                hideLoading();
                showMarkAttendanceAction(getResources().getString(R.string.text_task_attendance_mandatory_error));
                //Mark Attendance
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the selected task's form id and territory, looks up the territory's display name
     * among the form's org entries and stores the form's names, then launches the task form
     * activity. The two parts have separate try blocks, so missing metadata still lets the form
     * open.
     */
    @Override
    public void openTaskForm() {
        try {
            mPrefsDataManager.setFormId(selectedTask.getForm_id());
            mPrefsDataManager.setFormTerritory(selectedTask.getTerritory());
            FormsMetaData formsMetaData = formSettings.getFormsMetaData();
            try {
                RealmList<FormTerritories> formTerritoriesArrayList = formsMetaData.getOrg();
                // The first org entry whose code matches the task territory, ignoring case,
                // supplies the stored name; with no match the name stored earlier is left in
                // place.
                for (int index = 0; index < formTerritoriesArrayList.size(); index++) {
                    if (formTerritoriesArrayList.get(index).getCode().equalsIgnoreCase(selectedTask.getTerritory())) {
                        mPrefsDataManager.setFormTerritoryName(formTerritoriesArrayList.get(index).getName());
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            mPrefsDataManager.setFormCanonicalName(formsMetaData.getCanonical_name());
            mPrefsDataManager.setFormShortcode(formsMetaData.getForm_shortcode());
            mPrefsDataManager.setFormName(formsMetaData.getForm_name());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Intent mTaskFormIntent = new Intent(getActivity(), TaskDynamicForm.class);
            mTaskFormIntent.putExtra(AppConstants.paramKey, "route_plan");
            // CLEAR_TOP removes any activities above an existing task form in the task; loading is
            // hidden only after startActivity returns.
            mTaskFormIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(mTaskFormIntent);
            hideLoading();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Handles a tap on a task row by comparing its text with the localized action labels and a few
     * fixed keys from the adapter. Each action first stores the tapped task, position and usually
     * the form id, then asks the presenter for a location check with the action name; the
     * remaining work runs when that check calls back. Starting while another task is active either
     * auto-defers the active one first or just replaces the selection.
     */
    @Override
    public void onActionSelected(String buttonText, int position, TaskMetaData meta) {
        try {
            if (buttonText.equalsIgnoreCase(getString(R.string.text_start))) {
                if (mPresenter.hasStartedTask()) {
                    if (formSettings.isAutoDeferEnabled()) {
                        Timber.d("actionDefeeeer");
                        showError(R.string.error_auto_defer_task);
                        // Auto-defer path. taskIndex is forced to 2 and selectedTask cleared before
                        // deferTask runs, so the defer acts on the presenter's current task, and
                        // only then does the tapped task become the one to start.
                        selectedTask = null;
                        taskIndex = 2;
                        deferTask();
                        Timber.d("actionDefeeeer 1111");
                        // After the defer the tapped task becomes the selection, while formId
                        // still holds the deferred task's form id, since this branch does not set
                        // it from meta.
                        selectedTask = meta;
                        taskIndex = position;
                        // An expiring app version blocks the start with an update dialog in place
                        // of the location check.
                        if (mPresenter.isAppVersionExpiring()) {
                            CustomAlerts.showUpdateDialog(getActivity(), getString(R.string.update_app_about_to_expire_version_message));
                        } else {
                            mPresenter.checkLocation("start");
                        }
                    } else {
                        selectedTask = meta;
                        taskIndex = position;
                        if (mPresenter.isAppVersionExpiring()) {
                            CustomAlerts.showUpdateDialog(getActivity(), getString(R.string.update_app_about_to_expire_version_message));
                        } else {
                            mPresenter.checkLocation("start");
                        }
                    }
                } else {
                    selectedTask = meta;
                    taskIndex = position;
                    formId = meta.getForm_id();
                    if (mPresenter.isAppVersionExpiring()) {
                        CustomAlerts.showUpdateDialog(getActivity(), getString(R.string.update_app_about_to_expire_version_message));
                    } else {
                        mPresenter.checkLocation("start");
                    }
                }
            } else if (buttonText.equalsIgnoreCase(getString(R.string.text_finish))) {
                taskIndex = position;
                selectedTask = meta;
                formId = meta.getForm_id();
                mPresenter.checkLocation("finish");
            } else if (buttonText.equalsIgnoreCase(getString(R.string.text_defer))) {
                try {
                    selectedTask = meta;
                    formId = meta.getForm_id();
                    taskIndex = position;
                    mPresenter.checkLocation("defer");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (buttonText.equalsIgnoreCase(getString(R.string.text_return))) {
                // Return and delete set taskUnqId here because returnTask and deleteTask read the
                // field as it stands.
                taskUnqId = meta.getUnq_id();
                taskIndex = position;
                selectedTask = meta;
                formId = meta.getForm_id();
                mPresenter.checkLocation("return");
            } else if (buttonText.equalsIgnoreCase(getString(R.string.text_delete))) {
                taskUnqId = meta.getUnq_id();
                taskIndex = position;
                selectedTask = meta;
                formId = meta.getForm_id();
                mPresenter.checkLocation("delete");
            } else if (buttonText.equalsIgnoreCase("disableDrag")) {
                showError(getString(R.string.disable_drag));
            } else if (buttonText.equalsIgnoreCase("queue_action")) {
                showError(getResources().getString(R.string.task_sorted_by) + mPrefsDataManager.getTaskSortLabel());
            } else if (buttonText.equalsIgnoreCase("dragItem")) {
                showError("" + getResources().getString(R.string.drag_up_down));
            } else if (buttonText.equalsIgnoreCase("drag_not_allowed")) {
                // Vibration loop for a refused drag. Each run posts UI work, reposts itself after
                // 300 ms, then increments vibrationCount; when the count reaches 6 the just-posted
                // repeat is removed, so there are six runs, with counts 0 to 5 before each
                // increment. The UI work starts a repeating vibration while the count it sees is
                // below 3 and cancels the vibration when it sees 2.
                try {
                    // This local handler hides the field of the same name, so onDestroyView does
                    // not clear it; it binds to the looper of the thread making this call.
                    final Handler handler = new Handler();
                    vibrationCount = 0;
                    vibrationToggle = false;
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            try {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            Timber.d("runnableCount 111 " + vibrationCount);
                                            // Get instance of Vibrator from current Context
                                            Vibrator v = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);

                                            // Off and on durations in milliseconds; repeat index 0
                                            // makes the pattern loop from its start until cancel
                                            // is called.
                                            long p[] = {0, 100, 0};
                                            if (vibrationCount < 3) {
                                                v.vibrate(p, 0);
                                            }

                                            if (vibrationCount == 2) {
                                                Timber.d("runnableCount vibration cancel");
                                                v.cancel();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        try {
                                            // vibrationToggle flips on every UI step.
                                            if (!vibrationToggle) {
                                                vibrationToggle = true;
                                            } else {
                                                vibrationToggle = false;
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                                handler.postDelayed(this, 300);
                                Timber.d("runnableCount " + vibrationCount);
                                ++vibrationCount;
                                if (vibrationCount == 6) {
                                    handler.removeCallbacks(this);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    };
                    // Only the first run is on this new thread; later runs come through the
                    // handler built on the calling thread.
                    new Thread(runnable).start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ends a locked task: leaves lock-task mode where supported, hides the loader, clears the
     * finish presenter's task cache and empties the active-task id so another task can start.
     */
    @Override
    public void onLockEnded() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Timber.d("pinScreen lockmode **** " + " " + AppUtils.isLockTaskModeActive(getActivity()));
                if (AppUtils.isLockTaskModeActive(getActivity())) {
                    getActivity().stopLockTask();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        hideLoading();
        mFinishPresenter.clearTaskCache();
        mPrefsDataManager.setActiveTaskId("");
    }

    /**
     * Inflates the menu with icons in the theme's icon color, caches the two sort items, then
     * fills their titles; updateSortOptions has to run after the lookup or the titles stay as
     * inflated.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        MaterialMenuInflater iconsFont = MaterialMenuInflater.with(getActivity());
        iconsFont.setDefaultColor(modifyThemeColour.getIconColor());

        iconsFont.inflate(R.menu.menu_all_pending_task, menu);

        try {
            timeSortItem = menu.findItem(R.id.time);
            prioritySortItem = menu.findItem(R.id.priority);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            updateSortOptions();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When location is required, the action runs only if the GPS status equals 1, else the user is
     * asked to enable GPS; when not required the action runs at once.
     */
    @Override
    public void onGpsCheck(boolean locationCheck, String action) {
        if (locationCheck) {
            if (LocationUtils2.getGpsStatus(getActivity()) == 1) {
                handleAction(action);
            } else {
                showGpsAction(getResources().getString(R.string.enable_gps));
            }
        } else {
            handleAction(action);
        }
    }

    @Override
    public void showAlert(String pTitle, String pBody) {

    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void updateCount(int count) {

    }

    /**
     * The attendance type becomes openPaymentUrl's message and manualMarkedStatus its action name,
     * so the order of the two arguments matters.
     */
    @Override
    public void onAttendanceStatus(String type, String manualMarkedStatus) {
        openPaymentUrl(type, manualMarkedStatus);
    }

    /**
     * Warnings use the plain alert, so closing one also submits the finish action.
     */
    @Override
    public void showWarning(String title, String message) {
        showTextMessage(title, message);
    }

    /**
     * A locked task is finished from its form, as when payment is required.
     */
    @Override
    public void onTaskLocked(int lockStatus) {
        // Status 1 takes the payment-required path, which reopens the form; any other value, 0
        // included, starts validation.
        showPaymentStatus(lockStatus == 1, "");
    }

    /**
     * Validation results go straight to the receipt check.
     */
    @Override
    public void onValidationResult(JSONArray result) {
        showReceiptData(result);
    }

    /**
     * The type is the closure channel that showSuccess checks for sms or email.
     */
    @Override
    public void onClosureOtpSettings(String type, String value) {
        showSuccess(type, value);
    }

    /**
     * URL messages open in the web-view dialog.
     */
    @Override
    public void showUrlMessage(String title, String url) {
        showMessage(title, url);
    }

    /**
     * Forwards to hideProgress, which submits the finish action.
     */
    @Override
    public void hideMessage() {
        hideProgress();
    }

    /**
     * The stage is the move state and the message is the pending action that showDialog compares
     * with actionFinish.
     */
    @Override
    public void onWorkflowMove(String stage, String message) {
        showDialog(stage, message);
    }

    /**
     * Inflates the layout, binds views and injects before attaching both presenters; attaching or
     * loading before injection would meet null fields. The first load then runs through
     * onUserVisible, which still runs if binding or injection throws, since that failure is
     * caught.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_completed, container, false);
        try {
            ButterKnife.bind(this, rootView);
            activityComponent().inject(this);

            mPresenter.onAttach(this);
            mFinishPresenter.onAttach(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            onUserVisible();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return rootView;
    }

    @Override
    public void setProgress(int n) {

    }

    /**
     * Offers to add the row to today or remove it. getTodayRoute is compared with the text null:
     * that text, in any case, offers adding, any other value offers removing. Example: a row whose
     * route is today gets the remove label, and confirming calls removeFromToday with its unique
     * id.
     */
    @Override
    public void onItemAction(ItemViewHolder holder, final ActionDataModel model) {
        Timber.d("btnClicked " + model.getTodayRoute());
        if (!model.getTodayRoute().equalsIgnoreCase("null")) {
            actionLabel = "" + getResources().getString(R.string.action_remove_from_today);
            Timber.d("btnClicked ifff" + actionLabel);
        } else {
            actionLabel = "" + getResources().getString(R.string.action_add_to_today);
        }

        Timber.d("btnClicked after " + actionLabel);
        final DialogInfo dialog = new DialogInfo();
        dialog.showInfo("" + actionLabel, "", getActivity(), new AddressCallback() {
            @Override
            public void onAddressResult(String date) {
                try {
                    if (actionLabel.equalsIgnoreCase("" + getResources().getString(R.string.action_add_to_today))) {
                        mPresenter.addToToday(model.getUniqueId());
                    } else {
                        Timber.d("btnClicked afterelseeee "+actionLabel);
                        mPresenter.removeFromToday(model.getUniqueId());
                    }
                    // The dialog is dismissed only after the presenter call returns; if that call
                    // throws, it stays open.
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Flipped by the drag vibration loop on each UI step.
     */
    boolean vibrationToggle;

    /**
     * Clear asks for confirmation before clearToday. Time and priority store the sort field,
     * refresh the titles and reload at once, unlike refresh, which waits 100 ms. The result of
     * super is returned for every item, handled or not.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.clear_today) {
            try {
                CustomAlerts.showConfirmDialog(getActivity(), "", "" + getString(R.string.clear_previous_today), new ActionCallback() {
                    @Override
                    public void onAction() {
                        try {
                            mPresenter.clearToday();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (item.getItemId() == R.id.time) {
            try {
                mPresenter.setSortBy(AppConstants.timeKey);

                updateSortOptions();

                mPresenter.loadData();
                showDragMessage(getString(R.string.pending_drag_message), true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (item.getItemId() == R.id.priority) {
            try {
                mPresenter.setSortBy(AppConstants.priorityKey);

                updateSortOptions();

                mPresenter.loadData();
                showDragMessage(getString(R.string.pending_drag_message), true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reloads each time the fragment resumes; on first display this follows the load already
     * started in onCreateView.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            Timber.d("pendingtodayroute on onResume");

            mPresenter.loadData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the last pending list; onDetach saves the same list again.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            mPresenter.saveRoutePlan(routePlanList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops the delayed loads that refresh or reset posted on the field handler; the vibration
     * loop uses its own handler and is not affected.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            handler.removeCallbacksAndMessages(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only logs the value.
     */
    @Override
    public void onMapAllowed(final boolean isAllowed) {
        Timber.d("map_allowed isallowed  1 " + isAllowed);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        try {
            Timber.d("pendingtodayroute on detach");
            mPresenter.saveRoutePlan(routePlanList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With payment required, isEnabledFlag is set, the validate error shown and the form reopened;
     * otherwise the finish presenter's validation step is started.
     */
    @Override
    public void showPaymentStatus(boolean pIsPaymentRequired, String action) {
        try {
            Timber.d("isValidationRequired validate " + pIsPaymentRequired);
            if (pIsPaymentRequired) {

                FormConstants.isEnabledFlag = true;
                showError(getString(R.string.error_validate_before_sync));
                openTaskForm();
            } else {
                try {
                    mFinishPresenter.startValidationTask();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Plain alert version of showMessage; closing it likewise calls hideProgress and so submits
     * the finish action.
     */
    @Override
    public void showTextMessage(String pTitle, String pBody) {
        try {
            CustomAlerts.showAlertDialog(getActivity(), pTitle,
                    pBody, new ActionCallback() {
                        @Override
                        public void onAction() {
                            try {
                                hideProgress();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This screen shows no payment form of its own, so the payment-display callbacks from here
     * through hideLoading2 have no body.
     */
    @Override
    public void showPaymentMode(String payment_mode) {

    }

    @Override
    public void onTimerTick(int duration, CountDownTimer cd) {

    }

    @Override
    public void showEmailError(String errorMessage) {

    }

    @Override
    public void showPaymentDetails(PaymentModel paymentModel) {

    }

    @Override
    public void onTaskListReceived(ArrayList<TaskMetaData> tasks) {

    }

    @Override
    public void startTimer(String payTitleText, CountDownTimer cd) {

    }

    @Override
    public void showTitle(String pPayTitleText) {

    }

    @Override
    public void setAmount(double pTotalAmount) {

    }

    @Override
    public void showCompanyLogo(Bitmap bitmap) {

    }

    @Override
    public void showRetryCount(int pPayRetryCount) {

    }

    @Override
    public void finishPayment() {

    }

    @Override
    public void showLoading3() {

    }

    @Override
    public void hideLoading2() {

    }

    /**
     * Opens the tapped task's form without starting it: it stores the task's id, territory and
     * state but, unlike startTask, leaves the active-task id and isEnabledFlag untouched and calls
     * neither updateTaskState nor a sync.
     */
    @Override
    public void onTaskSelected(TaskMetaData taskMeta) {
        try {
            showLoading();

            selectedTask = taskMeta;
            Timber.d("onCardAction " + taskMeta.getUnq_id());
            mPrefsDataManager.setTaskUnqId(taskMeta.getUnq_id());
            mPrefsDataManager.setTaskTerritory(taskMeta.getTerritory());
            mPrefsDataManager.setTaskState(taskMeta.getState());
            openTaskForm();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called after each sort change with the drag message; with no body, nothing is shown.
     */
    public void showDragMessage(String message, boolean status) {
    }
}
