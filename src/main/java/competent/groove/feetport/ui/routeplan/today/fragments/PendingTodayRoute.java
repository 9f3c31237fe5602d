/*
 * Shows today's pending route-plan tasks, either in a sticky-header list sorted by distance,
 * shortest route, time or priority, or in a drag-to-reorder list when the sort key is manual.
 * setupAdapter builds the list for the current sort key, and the presenter's loadData answers
 * through onTasksLoaded, which fills that adapter, stores the pending and completed lists and
 * restarts a two-second redraw. A card action stores the task in the shared fields currentTask,
 * currentFormId, taskUnqId and taskPosition, then asks the presenter for a location check;
 * onGpsCheck and handleAction follow, and the attendance result in openPaymentUrl runs the start,
 * finish, return or delete step. Finishing goes on through the FinishPresenter callbacks (lock,
 * validation, payment, closure), and showDialog records the final task state. The pending order is
 * saved through savePendingOrder before a sort change, shortly after refresh, and again on destroy
 * and detach.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import competent.groove.feetport.ui.routeplan.best.BestRouteActivity;
import competent.groove.feetport.ui.routeplan.best.model.RoutePlanListAdapterModel;
import competent.groove.feetport.ui.routeplan.today.adapter.TodayRouteAdapter;
import competent.groove.feetport.ui.routeplan.today.adapter.TodayRoutePlanAdapter2;
import competent.groove.feetport.ui.routeplan.today.presenter.PendingTodayRoutePresenter;
import competent.groove.feetport.ui.routeplan.today.touch.DragStarter;
import competent.groove.feetport.ui.routeplan.today.touch.DragTouchCallback;
import competent.groove.feetport.ui.routeplan.today.view.PendingTodayView;
import competent.groove.feetport.ui.tasklist.adapter.ItemViewHolder;
import competent.groove.feetport.ui.tasklist.listener.ActionListener;
import competent.groove.feetport.ui.tasklist.model.ActionDataModel;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.AppUtils;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.FormConstants;
import competent.groove.feetport.utils.LocationUtils2;
import competent.groove.feetport.utils.Sha256Utils;
import competent.groove.feetport.utils.dialogs.CustomAlerts;
import competent.groove.feetport.utils.dialogs.callback.ActionCallback;
import competent.groove.feetport.utils.taptargets.CustomTapTarget;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Date;

import javax.inject.Inject;

import org.json.JSONArray;
import org.zakariya.stickyheaders.StickyHeaderLayoutManager;
import timber.log.Timber;
import androidx.core.content.ContextCompat;
import net.steamcrafted.materialiconlib.MaterialMenuInflater;

/**
 * Serves as the view for two presenters and as the action and drag listener for the adapters;
 * callbacks with empty bodies have no effect on this screen.
 */
public class PendingTodayRoute extends BaseFragment implements Refreshable,PendingTodayView, DragStarter,
        ActionListener, PaymentView {

    /**
     * Replaced by the presenter's list on each onTasksLoaded. Both the two-second redraw and every
     * savePendingOrder call read it, so before the first load they see an empty list.
     */
    ArrayList<RoutePlanListAdapterModel> pendingList=new ArrayList<>();
    /**
     * Read only by openBestRoute, which places these entries ahead of the pending ones.
     */
    ArrayList<RoutePlanListAdapterModel> completedList=new ArrayList<>();

     /**
      * Sticky-header list that is used for the four sorted modes.
      */
     @BindView(R.id.recyclerView)
     RecyclerView recyclerView;

    /**
     * Drag list that is used only when the sort key is manual.
     */
    @BindView(R.id.recyclerview_drag)
    RecyclerView recyclerview_drag;

    /**
     * Holds the drag list; setupAdapter shows it or the sticky layout, never both at once.
     */
    @BindView(R.id.layout_recycler)
    LinearLayout layout_recycler;

    /**
     * Holds the sticky list; hidden in manual mode.
     */
    @BindView(R.id.layout_sticky_recycler)
    LinearLayout layout_sticky_recycler;


    /**
     * Hint bar for sorted modes. Tapping it switches the screen to manual sorting.
     */
    @BindView(R.id.snack_bar_message)
    TextView snack_bar_message;

    /**
     * Explains the active sort; updateSortOptions hides it in manual mode.
     */
    @BindView(R.id.text_header_message)
    TextView text_header_message;


    /**
     * Hint bar for manual mode, which shows the drag message.
     */
    @BindView(R.id.snack_manual_bar_message)
    TextView snack_manual_bar_message;

    /**
     * Built by setupAdapter only when the sort key is not manual; onTasksLoaded and the redraw
     * write into it in that case.
     */
    TodayRoutePlanAdapter2 stickyAdapter;

    /**
     * Built by setupAdapter only in manual mode; it is also the adapter the drag callback works
     * on.
     */
    TodayRouteAdapter dragAdapter;

    @Inject
    DataManager mDataManager;

    @Inject
    ModifyThemeColour modifyThemeColour;

    @Inject
    CustomTapTarget customTapTarget;



    @Inject
    TaskData taskData;

    @Inject
    PendingTodayRoutePresenter mPresenter;

    @Inject
    PrefsDataManager mPrefsDataManager;


    @Inject
    FormData formSettings;

    /**
     * All six menu fields stay null until onCreateOptionsMenu finds them; until then, code that
     * uses them stops inside its own catch.
     */
    MenuItem distanceItem;
    MenuItem shortestRouteItem;
    MenuItem timeItem;
    MenuItem priorityItem;
    MenuItem manualItem;
    /**
     * Enabled by onTasksLoaded only while the pending list is non-empty.
     */
    MenuItem clearTodayItem;


    /**
     * Set by onClosureOtpSettings when an OTP was sent by sms or email, and read right after in
     * the same call.
     */
    boolean notificationSent=false;

    /**
     * Set by several paths (startTask, deferTask, finishTask, the return and delete actions).
     * returnTask, deleteTask, hideMessage and showDialog use whatever value was set last.
     */
    String taskUnqId;
    /**
     * Card position handed to the presenter's state updates; the auto-defer path sets it to 2 for
     * the deferred task.
     */
    int taskPosition;


    /**
     * Task the pending action applies to. openTaskForm, finishTask and startTaskNow read it, so it
     * must be set before they run.
     */
    TaskMetaData currentTask;
    /**
     * Form id for return, finish validation and workflow steps; the start action does not set it.
     */
    String currentFormId;

    @Inject
    FinishPresenter mFinishPresenter;

    /**
     * Counts runs of the drag-not-allowed blink, from 0 up to 6.
     */
    int dragTickCount = 0;
    /**
     * Whether the blink currently shows the hint text or a blank.
     */
    boolean dragHintShown = false;

    /**
     * Alternates on each two-second redraw and is passed to the adapters as their duration
     * argument.
     */
    boolean duration_flag=false;
    /**
     * Created on each startDurationUpdates; onTasksLoaded and onDestroyView remove its queued
     * runnable.
     */
    Handler refreshHandler;
    Runnable refreshRunnable;

    /**
     * Tab shown while already resumed; data was loaded at once.
     */
    private boolean visibleResumed = false;
    /**
     * Tab shown before the fragment resumed; onCreateView loads data if the view did not exist
     * yet.
     */
    private boolean visibleOnly = false;
    /**
     * Set once any visible hint arrives, so a hidden hint resets the other two flags only after
     * that.
     */
    private boolean visibilityChanged = false;
    /**
     * Exists only after setupAdapter has run in manual mode.
     */
    private ItemTouchHelper dragTouchHelper;

    /**
     * Callbacks of the shared view interfaces with no use on this screen, so their bodies are
     * empty.
     */
    @Override
    public void onItemAction(ItemViewHolder item, ActionDataModel actionDataModel) {

    }

    @Override
    public void onTaskListReceived(ArrayList<TaskMetaData> list) {

    }

    @Override
    public void setProgress(int progress) {

    }

    @Override
    public void onTimerTick(int counter, CountDownTimer mCountDownTimer) {

    }

    @Override
    public void startTimer(String text, CountDownTimer mCountDownTimer) {

    }



    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showAlert(String title, String message) {

    }

    @Override
    public void showRetryCount(int retry) {

    }

    /**
     * Lets the presenter close the loading indicator through the base fragment's hideLoading.
     */
    @Override
    public void hideLoading2() {
        hideLoading();
    }

    @Override
    public void updateCount(int count) {

    }

    @Override
    public void showSuccess(String title, String message) {

    }

    /**
     * The first argument is the attendance status and the second the action it was checked for;
     * openPaymentUrl takes them in that order.
     */
    @Override
    public void onAttendanceStatus(String type, String manualMarkedStatus) {
        openPaymentUrl(type, manualMarkedStatus);
    }

    /**
     * The finish presenter reports its validation array here and through onValidationResult.
     */
    @Override
    public void showReceiptData(JSONArray printerData) {
        onValidationResult(printerData);
    }

    /**
     * A locked task is finished from its form, as when validation is required.
     */
    @Override
    public void onTaskLocked(int lockStatus) {
        // lockStatus 1 sends the user to the form to validate; any other value starts the
        // validation task.
        showPaymentStatus(lockStatus == 1, "");
    }

    @Override
    public void onWorkflowMove(String stage, String message) {
        // The workflow stage becomes move_state and the message is compared against the finish key
        // as the action, so any text other than that key is recorded as a return.
        showDialog(stage, message);
    }

    @Override
    public void showUrlMessage(String title, String url) {
        // Shows the URL in a web-view dialog; closing it goes on with the finish workflow.
        showMessage(title, url);
    }

    @Override
    public void showTextMessage(String title, String message) {
        // Shows an OK dialog; pressing OK goes on with the finish workflow.
        showWarning(title, message);
    }

    /**
     * A card tap opens the task's form with its id, territory and state stored, as a start does.
     */
    @Override
    public void onTaskSelected(TaskMetaData taskMetaData) {
        try {
            showLoading();
            // Set before openTaskForm, which reads the form id and territory from currentTask.
            currentTask = taskMetaData;
            mPrefsDataManager.setCurrentTaskId(taskMetaData.getUnq_id());
            mPrefsDataManager.setCurrentTerritory(taskMetaData.getTerritory());
            mPrefsDataManager.setCurrentState(taskMetaData.getState());
            openTaskForm();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each sort item saves the pending order, changes the sort key, refreshes the menu titles,
     * rebuilds the adapter and reloads; clear_today only asks for confirmation.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // This check is a separate if, not part of the chain below, and it always falls through to
        // super.onOptionsItemSelected. The list is cleared only if the user confirms the dialog.
        if (item.getItemId() == R.id.clear_today) {
            try {
                CustomAlerts.showYesNoDialog(getActivity(), "", "" + getString(R.string.clear_previous_today), new ActionCallback() {
                    @Override
                    public void onAction() {
                        try{
                            mPresenter.clearToday();

                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                });

            } catch (Exception e) {
            e.printStackTrace();
            }

        }
        if (item.getItemId() == R.id.distance) {

            try {
                // Stores the list in the order shown before the sort key changes and the reload
                // replaces pendingList.
                mPresenter.savePendingOrder(pendingList);

                mPresenter.setSortBy(AppConstants.distanceKey);
                updateSortOptions();
                // The adapter is rebuilt before loadData, so onTasksLoaded fills the list that
                // matches the new sort key.
                setupAdapter();
                mPresenter.loadData();

                // The true flag puts the drag suggestion in the sort hint bar, where a tap
                // switches to manual mode.
                showSnackMessage(getString(R.string.pending_drag_message),true);

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (item.getItemId() == R.id.shortest_route) {

            try {
                mPresenter.savePendingOrder(pendingList);
                mPresenter.setSortBy(AppConstants.shortestRouteKey);
                updateSortOptions();
                setupAdapter();
                mPresenter.loadData();
                showSnackMessage(getString(R.string.pending_drag_message),true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (item.getItemId() == R.id.time) {

            try {

                mPresenter.savePendingOrder(pendingList);

                mPresenter.setSortBy(AppConstants.timeKey);
                updateSortOptions();
                setupAdapter();
                mPresenter.loadData();

                showSnackMessage(getString(R.string.pending_drag_message),true);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (item.getItemId() == R.id.priority) {

            try {
                mPresenter.savePendingOrder(pendingList);

                mPresenter.setSortBy(AppConstants.priorityKey);
                updateSortOptions();
                setupAdapter();
                mPresenter.loadData();

                showSnackMessage(getString(R.string.pending_drag_message),true);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (item.getItemId() == R.id.manual) {

            try {
                mPresenter.savePendingOrder(pendingList);

                mPresenter.setSortBy(AppConstants.manualKey);
                updateSortOptions();
                setupAdapter();
                mPresenter.loadData();

                // The false flag shows the drag instructions in the manual hint bar instead.
                showSnackMessage(getString(R.string.drag_message),false);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

     // Reached for every item, handled or not.
     return super.onOptionsItemSelected(item);

    }



    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // Called by the drag adapter's handle; dragTouchHelper is set only after setupAdapter has
        // run in manual mode.
        dragTouchHelper.startDrag(viewHolder);

    }



    @Override
    public void showTitle(String filename) {

    }

    @Override
    public void showPaymentDetails(PaymentModel paymentModel) {

    }

    @Override
    public void setAmount(double amount) {

    }

    @Override
    public void finishPayment() {

    }

    @Override
    public void showCompanyLogo(Bitmap bitmap) {

    }


    @Override
    public void showPaymentMode(String payment_mode) {

    }

    @Override
    public void showEmailError(String message) {

    }


    /**
     * When attendance is locked, the action goes ahead only if getLocationMode returns 1;
     * otherwise the user is asked to enable GPS. Without the lock it goes ahead directly.
     */
    @Override
    public void onGpsCheck(boolean isAttendanceLocked, String actionName) {
        if (isAttendanceLocked) {
            int locationmode = LocationUtils2.getLocationMode(getActivity());
            if (locationmode == 1) {
                handleAction(actionName);
            } else {
                showGpsAction(getResources().getString(R.string.enable_gps));
            }
        } else {
            handleAction(actionName);
        }
    }

    @Override
    public void onMapAllowed(boolean isAllowed) {
        Timber.d("map_allowed isallowed  1 " + isAllowed);
    }


    /**
     * Defer runs at once; the other five names go to the presenter's attendance check, and the
     * result comes back in openPaymentUrl. Names are matched ignoring case, and an unknown name
     * does nothing.
     */
    private void handleAction(String actionName) {
        try {

            if(LocationUtils2.isNetworkAvailable(getActivity())) {

                if (actionName.equalsIgnoreCase("manual_task")) {
                    mPresenter.checkAttendance("manual_task");
                } else if (actionName.equalsIgnoreCase("start")) {
                    mPresenter.checkAttendance("start");
                } else if (actionName.equalsIgnoreCase("defer")) {
                    deferTask();
                } else if (actionName.equalsIgnoreCase("finish")) {
                    mPresenter.checkAttendance("finish");
                } else if (actionName.equalsIgnoreCase("return")) {
                    mPresenter.checkAttendance("return");
                } else if (actionName.equalsIgnoreCase("delete")) {
                    mPresenter.checkAttendance("delete");
                }

            }else {
                // The offline branch shows the network error but then dispatches the same way as
                // the online branch.
                showNetworkErrorAction(getResources().getString(R.string.error_network_connectivity));




                if (actionName.equalsIgnoreCase("manual_task")) {
                    mPresenter.checkAttendance("manual_task");
                } else if (actionName.equalsIgnoreCase("start")) {
                    mPresenter.checkAttendance("start");
                } else if (actionName.equalsIgnoreCase("defer")) {
                    deferTask();
                } else if (actionName.equalsIgnoreCase("finish")) {
                    mPresenter.checkAttendance("finish");
                } else if (actionName.equalsIgnoreCase("return")) {
                    mPresenter.checkAttendance("return");
                } else if (actionName.equalsIgnoreCase("delete")) {
                    mPresenter.checkAttendance("delete");
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Stops lock-task mode if active, settles which task is deferred, records its state, and then
     * notifies and syncs. Each stage has its own catch, so a failure in one stage does not stop
     * the later ones.
     */
    private void deferTask() {

        try {
            // Lock-task mode and stopLockTask exist only from API 21, hence the version check.
            if (Build.VERSION.SDK_INT >= 21) {
                Timber.d("pinScreen lockmode ****  " + AppUtils.isLockTaskModeActive(getActivity()));

                if (AppUtils.isLockTaskModeActive(getActivity()))
                    getActivity().stopLockTask();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // A null currentTask (as set by auto-defer) means the presenter's current task is
            // deferred, and its form id is taken too; otherwise currentFormId stays as the defer
            // action set it.
            if (currentTask == null) {
                currentTask = mPresenter.getCurrentTask();
                taskUnqId = currentTask.getUnq_id();
                currentFormId = currentTask.getForm_id();
            } else
                taskUnqId = currentTask.getUnq_id();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The setting flag is cleared for the task only when the form does not mark the
            // check-in as once-only.
            if (!formSettings.isIAmHereOnce(currentFormId)) {
                mPresenter.saveSettingFlag(false, taskUnqId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Clearing the started id lets startTask accept another task, because it requires this
        // value to be empty.
        mPrefsDataManager.setStartedTaskId("");

        // The two-argument overload, with the position and id fixed above; showDialog uses the
        // five-argument form for finish and return.
        mPresenter.updateTaskState(taskPosition, taskUnqId);



        try {
            if (mPrefsDataManager.isNotificationEnabled()) {

                Intent intent = new Intent(getActivity(), NotificationActions.class);
                intent.putExtra(AppConstants.paramKey, "defer");
                // startForegroundService is used so the defer notice reaches the notification
                // service on newer Android versions too.
                ContextCompat.startForegroundService(getActivity(), intent);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Starts syncing so the deferral leaves the device, with the sync data from preferences.
        SyncQueueManagerService.startSyncService(getActivity(), mPrefsDataManager.getSyncData());


    }

    /**
     * Marks the task with state 7, takes it off the list and tells the notification service and
     * sync, using the taskUnqId set by the delete action.
     */
    private void deleteTask() {

        try {
            showError(getString(R.string.task_deleted));

            // The state is recorded before removeTask drops currentTask from the list.
            mPresenter.updateTaskState(7, taskUnqId);

            mPresenter.removeTask(currentTask);

            try {
                if (mPrefsDataManager.isNotificationEnabled()) {

                    Intent intent = new Intent(getActivity(), NotificationActions.class);
                    intent.putExtra(AppConstants.paramKey, "delete");

                    // The delete notice carries the task id as its second parameter, prefixed with
                    // "" to make it a string.
                    intent.putExtra(AppConstants.param1Key, "" + taskUnqId);

                    ContextCompat.startForegroundService(getActivity(), intent);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            SyncQueueManagerService.startSyncService(getActivity(), mPrefsDataManager.getSyncData());
        } catch (Exception ex) {
            ex.printStackTrace();
        }


    }

    private void finishTask() {

        try {

            if (currentTask.is_m_here_enable()) {
                taskUnqId = currentTask.getUnq_id();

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
     * Uses the form id and task id the return action stored; the returned message is shown after
     * the call is made.
     */
    private void returnTask() {


        try {

            mFinishPresenter.returnTask(currentFormId, taskUnqId, AppConstants.returnKey);
            showError(getString(R.string.task_returned));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Refuses if a started task id is stored. Otherwise a non-empty priority id limits which tasks
     * may start: with priority tasks present, the task must be one of them; without, it must equal
     * that id. Example: priority id "A", no priority task list, task "B" shows the
     * highest-priority error, while task "a" starts, since the match ignores case.
     */
    private void startTask() {

        taskUnqId = currentTask.getUnq_id();
        // Empty after defer, showDialog or onLockEnded, as each of those clears it.
        if (mPrefsDataManager.getStartedTaskId().isEmpty()) {

            // A null or empty priority id means no priority rule applies, and the task starts
            // straight away.
            if (taskData.getPriorityTaskId() != null) {
                if (taskData.getPriorityTaskId().length() != 0) {

                    if (taskData.hasPriorityTasks()) {
                        if (taskData.isPriorityTask(taskUnqId))
                            startTaskNow();
                        else
                            showError(R.string.error_start_priority_task);
                    } else {
                        if (taskData.getPriorityTaskId().equalsIgnoreCase(taskUnqId))
                            startTaskNow();
                        else
                            showError(R.string.error_start_highest_priority_task);
                    }

                } else {
                    startTaskNow();
                }
            } else {
                startTaskNow();
            }
        } else {
            showError(R.string.error_title_task_already_started);

        }


    }


    /**
     * With archiving off it only reloads. With it on, tasks are imported at once if auto-import is
     * set, or after a yes on the dialog, and the list reloads only when the import returns true.
     * The dates are only logged.
     */
    private void importFromToday() {

        try {
            if (mPrefsDataManager.isArchiveEnabled()) {

                Date date = DateUtils.getCurrentDate();
                Timber.d("importFromToday Date  " + date);
                String archive_previous_date = mPrefsDataManager.getArchivePreviousDate();

                Timber.d("importFromToday archive_previous_date  " + archive_previous_date);


                Timber.d("importFromToday previous_date  " + DateUtils.parseDate(archive_previous_date));

                if (mPrefsDataManager.isAutoImportEnabled()) {
                    if (mPresenter.importTodayTasks()) {
                        mPresenter.loadData();
                    }
                } else {

                    CustomAlerts.showYesNoDialog(getActivity(), "", "" + getString(R.string.today_import_message), new ActionCallback() {
                        @Override
                        public void onAction() {
                            try {
                                if (mPresenter.importTodayTasks()) {
                                    mPresenter.loadData();

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });


                }

                // Stored in both archive branches straight away, even while the dialog still waits
                // for an answer.
                mPrefsDataManager.setArchivePreviousDate("" + date);


            } else {
                mPresenter.loadData();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Uses the no-argument constructor, so no arguments are set on the fragment.
     */
    public static PendingTodayRoute newInstance() {

        return new PendingTodayRoute();
    }


    /**
     * The Refreshable hook saves the pending order 100 ms later on the caller's looper; the list
     * saved is the one held when the delayed run fires.
     */
    @Override
    public void refresh() {

        Timber.d("pendingtodayroute on onPauseFragment");
        try {

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPresenter.savePendingOrder(pendingList);
                }
            }, 100);
        } catch (Exception ex) {
            try {
                ex.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Logs only.
     */
    @Override
    public void reset() {
        Timber.d("pendingtodayroute on onResumeFragment");
    }

    /**
     * Merges completed then pending entries, hashes their joined route keys and starts the
     * best-route screen with the directions URL, the entries, the hash and any stored directions
     * response.
     */
    public void openBestRoute() {

        try {

            ArrayList<RoutePlanListAdapterModel> modelArrayList = new ArrayList<>();

            Timber.d("modelArrayList completedArrayList " + completedList.size());

            if (completedList.size() != 0)
                modelArrayList.addAll(completedList);

            Timber.d("modelArrayList pendingArrayList " + pendingList.size());

            if (pendingList.size() != 0)
                modelArrayList.addAll(pendingList);

            Timber.d("modelArrayList  " + modelArrayList.size());

            String sha_sign_in_key = "";
            String directions_response = "";
            try {
                String concatString = "";
                // Example: keys "r1" and "r2" join to "r1r2", so the same entries in the same
                // order give the same hash, while a change of order gives a new one.
                for (int n = 0; n < modelArrayList.size(); n++) {
                    concatString = concatString.concat(modelArrayList.get(n).getRouteKey());
                }

                sha_sign_in_key = Sha256Utils.sha256Hex("" + concatString);

                Timber.d("sha_sign_in_key " + sha_sign_in_key);

                // The hash is the key for stored directions. If hashing or lookup throws, both
                // values stay empty and the screen still opens.
                directions_response = mPresenter.getDirectionsResponse(sha_sign_in_key);

                Timber.d("directions_response " + directions_response);

            } catch (Exception e) {
                e.printStackTrace();
            }


            // Built from the merged list outside the inner try, so a failure here skips starting
            // the activity.
            String bestUrl = mPresenter.buildDirectionsUrl(modelArrayList);

            Intent onSpot = new Intent(getActivity(), BestRouteActivity.class);
            onSpot.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            onSpot.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            onSpot.putExtra(AppConstants.paramKey, bestUrl);
            onSpot.putExtra(AppConstants.param1Key, modelArrayList);
            onSpot.putExtra(AppConstants.param2Key, sha_sign_in_key);
            onSpot.putExtra(AppConstants.param3Key, directions_response);

            startActivity(onSpot);


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Resets all five sort titles, adds the ascending or descending suffix to the active sort, and
     * sets the header message. emptyKey as sort type means ascending, any other value descending.
     */
    private void updateSortOptions() {
        try {
            String sort_by = mPresenter.getSortBy();
            String sort_type = mPresenter.getSortType();

            // The menu items are set in onCreateOptionsMenu. Until then the null items end this method in the outer
            // catch, and nothing changes.
            Timber.d("setSortingOprions " + sort_by + "type  " + sort_type);


            distanceItem.setVisible(true);
            timeItem.setVisible(true);
            priorityItem.setVisible(true);
            shortestRouteItem.setVisible(true);
            manualItem.setVisible(true);

            distanceItem.setTitle(getResources().getString(R.string.sort_by_distance));
            shortestRouteItem.setTitle(getResources().getString(R.string.sort_by_shortest_route));
            timeItem.setTitle(getResources().getString(R.string.sort_by_time));
            priorityItem.setTitle(getResources().getString(R.string.sort_by_priority));
            manualItem.setTitle(getResources().getString(R.string.sort_by_manual));

            if (sort_by.equalsIgnoreCase(AppConstants.distanceKey)) {


                // Example: sort by distance with type emptyKey gives the distance title plus the
                // ascending suffix.
                if (sort_type.equalsIgnoreCase(AppConstants.emptyKey))
                    distanceItem.setTitle(getResources().getString(R.string.sort_by_distance).concat(getResources().getString(R.string.sort_by_asc)));
                else
                    distanceItem.setTitle(getResources().getString(R.string.sort_by_distance).concat(getResources().getString(R.string.sort_by_desc)));
                text_header_message.setVisibility(View.VISIBLE);
                text_header_message.setText(getString(R.string.sort_dis_message));
            } else if (sort_by.equalsIgnoreCase(AppConstants.shortestRouteKey)) {

                if (sort_type.equalsIgnoreCase(AppConstants.emptyKey))
                    shortestRouteItem.setTitle(getResources().getString(R.string.sort_by_shortest_route).concat(getResources().getString(R.string.sort_by_asc)));
                else
                    shortestRouteItem.setTitle(getResources().getString(R.string.sort_by_shortest_route).concat(getResources().getString(R.string.sort_by_desc)));
                text_header_message.setVisibility(View.VISIBLE);
                text_header_message.setText(getString(R.string.sort_shortest_route_message));
            } else if (sort_by.equalsIgnoreCase(AppConstants.timeKey)) {

                if (sort_type.equalsIgnoreCase(AppConstants.emptyKey))
                    timeItem.setTitle(getResources().getString(R.string.sort_by_time).concat(getResources().getString(R.string.sort_by_asc)));
                else
                    timeItem.setTitle(getResources().getString(R.string.sort_by_time).concat(getResources().getString(R.string.sort_by_desc)));
                text_header_message.setVisibility(View.VISIBLE);
                text_header_message.setText(getString(R.string.sort_time_message));
            } else if (sort_by.equalsIgnoreCase(AppConstants.priorityKey)) {

                if (sort_type.equalsIgnoreCase(AppConstants.emptyKey))
                    priorityItem.setTitle(getResources().getString(R.string.sort_by_priority).concat(getResources().getString(R.string.sort_by_asc)));
                else
                    priorityItem.setTitle(getResources().getString(R.string.sort_by_priority).concat(getResources().getString(R.string.sort_by_desc)));
                text_header_message.setVisibility(View.VISIBLE);
                text_header_message.setText(getString(R.string.sort_priority_message));
            } else if (sort_by.equalsIgnoreCase(AppConstants.manualKey)) {

                if (sort_type.equalsIgnoreCase(AppConstants.emptyKey))
                    manualItem.setTitle(getResources().getString(R.string.sort_by_manual).concat(getResources().getString(R.string.sort_by_asc)));
                else
                    manualItem.setTitle(getResources().getString(R.string.sort_by_manual).concat(getResources().getString(R.string.sort_by_desc)));

                // Manual mode has no header text, since the order is the user's own.
                text_header_message.setVisibility(View.GONE);

            }

            // Tells the notification service about the new order when there are today tasks;
            // because this comes after the menu updates, it is also skipped while the menu items
            // are still null.
            try {
                if (mPresenter.hasTodayTasks()) {
                    if (mPrefsDataManager.isNotificationEnabled()) {
                        Intent intent = new Intent(getActivity(), NotificationActions.class);
                        intent.putExtra(AppConstants.paramKey, "sort_today");
                        ContextCompat.startForegroundService(getActivity(), intent);

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {

        }
    }


    /**
     * Marks the task as started in preferences, opens its form, records the state change, then
     * notifies and syncs.
     */
    private void startTaskNow() {
        try {
            // Cleared here and set to true by the validation and OTP paths before they open the
            // form, so the form opens without that flag on a plain start.
            FormConstants.isEnabledFlag = false;


            showLoading();

            // Both the started and current ids and territories are written before openTaskForm
            // launches the form.
            mPrefsDataManager.setStartedTaskId(taskUnqId);
            mPrefsDataManager.setCurrentTaskId(taskUnqId);
            mPrefsDataManager.setCurrentTerritory(currentTask.getTerritory());
            mPrefsDataManager.setStartedTerritory(currentTask.getTerritory());

            mPrefsDataManager.setCurrentState(currentTask.getState());

            openTaskForm();

            // Runs after startActivity, so the state update happens while the form screen is
            // opening.
            mPresenter.updateTaskState(taskPosition, taskUnqId);


            try {
                if (mPrefsDataManager.isNotificationEnabled()) {

                    Intent intent = new Intent(getActivity(), NotificationActions.class);
                    intent.putExtra(AppConstants.paramKey, "start");
                    ContextCompat.startForegroundService(getActivity(), intent);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            SyncQueueManagerService.startSyncService(getActivity(), mPrefsDataManager.getSyncData());

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Records the outcome of a workflow move: state 5 for the finish action, 6 for any other
     * action, which is treated as a return. A numeric move_state goes to updateTaskMoveState. Then
     * the started id is cleared, the notification service is stopped and the list reloads.
     */
    @Override
    public void showDialog(String move_state, String action) {

        try {

            showLoading();

            Timber.i("return workflow moveState move_state " + move_state);

            // The final else belongs to this unbraced null check, so a null move_state also takes
            // the plain state update.
            if(move_state!=null)
                if (move_state.length() == 0) {
                    if (action.equalsIgnoreCase(AppConstants.finishKey))
                        mPresenter.updateTaskState(5, taskPosition, taskUnqId, currentTask, AppConstants.finishKey);
                    else
                        mPresenter.updateTaskState(6, taskPosition, taskUnqId, currentTask, AppConstants.returnKey);
                } else {

                    try {
                        // Example: "3" with finish calls updateTaskMoveState(5, ..., 3,
                        // finishKey); "x" fails to parse and falls back to updateTaskState with 5.
                        int movestate = Integer.parseInt(move_state);
                        if (action.equalsIgnoreCase(AppConstants.finishKey))
                            mPresenter.updateTaskMoveState(5, taskPosition, taskUnqId, currentTask, movestate, AppConstants.finishKey);
                        else
                            mPresenter.updateTaskMoveState(6, taskPosition, taskUnqId, currentTask, movestate, AppConstants.returnKey);
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (action.equalsIgnoreCase(AppConstants.finishKey))
                            mPresenter.updateTaskState(5, taskPosition, taskUnqId, currentTask, AppConstants.finishKey);
                        else
                            mPresenter.updateTaskState(6, taskPosition, taskUnqId, currentTask, AppConstants.returnKey);
                    }
                }

            else {
                if (action.equalsIgnoreCase(AppConstants.finishKey))
                    mPresenter.updateTaskState(5, taskPosition, taskUnqId, currentTask, AppConstants.finishKey);
                else
                    mPresenter.updateTaskState(6, taskPosition, taskUnqId, currentTask, AppConstants.returnKey);

            }

            mPrefsDataManager.setStartedTaskId("");

            try {
                if (mPrefsDataManager.isNotificationEnabled()) {

                    Intent intent = new Intent(getActivity(), NotificationActions.class);
                    intent.putExtra(AppConstants.paramKey, "today");
                    // stopService matches the service by its class, so the extra does not change
                    // which service stops.
                    getActivity().stopService(intent);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {

                mPresenter.loadData();

            } catch (Exception e) {
                e.printStackTrace();
            }


        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }


    /**
     * Presenter-triggered reload; the result arrives in onTasksLoaded.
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
     * is_sort selects which of the two hint bars is visible and gets the text. The tap listener
     * always goes on the sort bar, and a tap switches to manual mode.
     */
    public void showSnackMessage(String message, boolean is_sort) {

        try {

            if (is_sort) {
                snack_bar_message.setVisibility(View.VISIBLE);
                snack_manual_bar_message.setVisibility(View.GONE);
                snack_bar_message.setText(message);
            } else {
                snack_bar_message.setVisibility(View.GONE);
                snack_manual_bar_message.setVisibility(View.VISIBLE);
                snack_manual_bar_message.setText(message);
            }
            //Set the action to perform on click
            snack_bar_message.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        // The same switch sequence as the manual menu item, except the pending
                        // order is not saved first.
                        mPresenter.setSortBy(AppConstants.manualKey);

                        updateSortOptions();
                        setupAdapter();
                        mPresenter.loadData();

                        showSnackMessage(getString(R.string.drag_message), false);

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a fresh adapter each call for the stored sort key. Manual mode gets the drag list
     * with an ItemTouchHelper tied to the adapter, and the other modes get the sticky-header list.
     */
    public void setupAdapter() {
        try {
            if (mPrefsDataManager.getSortBy().equalsIgnoreCase(AppConstants.manualKey)) {
                // This fragment is passed twice as the adapter's listener arguments; its
                // onActionSelected and onStartDrag serve as the callbacks.
                dragAdapter = new TodayRouteAdapter(getActivity(),taskData,
                        PendingTodayRoute.this, PendingTodayRoute.this);
                recyclerview_drag.setHasFixedSize(true);
                recyclerview_drag.setAdapter(dragAdapter);
                recyclerview_drag.setLayoutManager(new LinearLayoutManager(getActivity()));

                DragTouchCallback dragCallback = new DragTouchCallback(dragAdapter);
                // The helper is stored so that onStartDrag can start a drag from a handle.
                dragTouchHelper = new ItemTouchHelper(dragCallback);

                dragTouchHelper.attachToRecyclerView(recyclerview_drag);

                layout_recycler.setVisibility(View.VISIBLE);
                layout_sticky_recycler.setVisibility(View.GONE);
                snack_bar_message.setVisibility(View.GONE);
                snack_manual_bar_message.setVisibility(View.VISIBLE);

                showSnackMessage(getString(R.string.drag_message),false);


            } else {

                // The sticky adapter receives its data later, through setData in onTasksLoaded.
                stickyAdapter = new TodayRoutePlanAdapter2(this);
                recyclerView.setAdapter(stickyAdapter);
                recyclerView.setLayoutManager(new StickyHeaderLayoutManager());

                layout_sticky_recycler.setVisibility(View.VISIBLE);
                layout_recycler.setVisibility(View.GONE);

                snack_bar_message.setVisibility(View.VISIBLE);
                snack_manual_bar_message.setVisibility(View.GONE);

                //Set the action to perform on click
                snack_bar_message.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        try {

                            mPresenter.setSortBy(AppConstants.manualKey);

                            updateSortOptions();
                            setupAdapter();
                            mPresenter.loadData();

                            showSnackMessage(getString(R.string.drag_message), false);


                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });

            }
        } catch (Exception e) {
e.printStackTrace();
        }

    }

    @Override
    public void onTasksLoaded(ArrayList<RoutePlanListAdapterModel> pendingArrayList,
                           ArrayList<RoutePlanListAdapterModel> completedArrayList,
                           boolean checkCompleted) {
        try {


            // Defaults to false if the form settings cannot answer.
            boolean allow_mobile_followup_settings = false;
            try {
                allow_mobile_followup_settings = formSettings.isMobileFollowupAllowed();
            }catch (Exception ex){
                ex.printStackTrace();
            }

            if (mPrefsDataManager.getSortBy().equalsIgnoreCase(AppConstants.manualKey)) {

                dragAdapter.setData(modifyThemeColour,pendingArrayList,duration_flag);
            } else {


                // The sticky list is given an empty second list, so only pending tasks appear on
                // this screen.
                stickyAdapter.setData(modifyThemeColour,getActivity(),duration_flag, customTapTarget,
                        mPrefsDataManager,mDataManager,pendingArrayList,
                        new ArrayList<>(), allow_mobile_followup_settings);


            }

            try{
                Timber.d("updateData pending list "+pendingArrayList.size());
                // Nothing to clear when the list is empty; a null menu item only logs.
                if(pendingArrayList.size()==0){
                    clearTodayItem.setEnabled(false);
                }else {
                    clearTodayItem.setEnabled(true);
                }

            }catch (Exception ex){
                ex.printStackTrace();
            }

            // Kept after the adapter update, because the redraw, the saves and openBestRoute read
            // these fields.
            pendingList=pendingArrayList;
            completedList=completedArrayList;




            try{
                Timber.d("mpRrdToday "+ mPrefsDataManager.isTodayRead());
                if(!mPrefsDataManager.isTodayRead())
                    mPrefsDataManager.setTodayRead(true);

            }catch (Exception ex){
                ex.printStackTrace();
            }


            try {
                // Drops the earlier timer's queued run before a new one starts, so reloads do not
                // add more timers.
                if (refreshHandler != null && refreshRunnable != null)
                    refreshHandler.removeCallbacks(refreshRunnable);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            startDurationUpdates();


        } catch (Exception ex) {
            ex.printStackTrace();
        }



    }

    // Redraws the pending list every two seconds, toggling the duration flag each time.
    private void startDurationUpdates(){

        // Each run hops to the UI thread to redraw with the current flag and flip it, then posts
        // itself again after 2000 ms. Example: redraws at 0 s, 2 s, 4 s pass false, true, false.
        try {


            // Created on the calling thread's looper; later runs come from this handler, while the
            // first runs on the new thread started below.
            refreshHandler = new Handler();

            // Reset so that each restart begins with a false redraw.
            duration_flag=false;
            refreshRunnable = new Runnable() {
                @Override
                public void run() {
                    try {

                        // If getActivity() returns null, the exception skips the repost at the end
                        // of this run and the cycle stops.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                boolean allow_mobile_followup_settings = false;
                                try {
                                    allow_mobile_followup_settings = formSettings.isMobileFollowupAllowed();
                                }catch (Exception ex){
                                    ex.printStackTrace();
                                }

                                try {

                                    Timber.d("runnableCount updateDuration duration_flag "+duration_flag);

                                    // Both branches redraw with the current value and then flip
                                    // it; only the value each leaves behind differs.
                                    if(!duration_flag) {

                                        if (mPrefsDataManager.getSortBy().equalsIgnoreCase(AppConstants.manualKey)) {

                                            dragAdapter.setData(modifyThemeColour,pendingList, duration_flag);
                                        } else {


                                            stickyAdapter.setData(modifyThemeColour,getActivity(),
                                                    duration_flag, customTapTarget,
                                                    mPrefsDataManager,mDataManager,
                                                    pendingList,
                                                    new ArrayList<>(),
                                                    allow_mobile_followup_settings);

                                        }
                                        duration_flag=true;
                                    }else {


                                        if (mPrefsDataManager.getSortBy().equalsIgnoreCase(AppConstants.manualKey)) {

                                            dragAdapter.setData(modifyThemeColour,pendingList, duration_flag);
                                        } else {


                                            stickyAdapter.setData(modifyThemeColour,getActivity(),duration_flag, customTapTarget,
                                                    mPrefsDataManager,mDataManager,pendingList,
                                                    new ArrayList<>(),
                                                    allow_mobile_followup_settings);

                                        }
                                        duration_flag=false;
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        });
                        // Keeps the loop going until removeCallbacks in onTasksLoaded or
                        // onDestroyView drops the queued run.
                        refreshHandler.postDelayed(this, 2000);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }
            };
            (new Thread(refreshRunnable)).start();

        }catch (Exception ex){
            ex.printStackTrace();
        }
    }


    /**
     * Only the default setup; injection happens later in onCreateView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Actions are matched against the localized button labels. Task actions store the task fields
     * and request a location check with their key, whose result arrives in onGpsCheck; the other
     * keys show hints from the adapters.
     */
    @Override
    public void onActionSelected(String action, int position, TaskMetaData taskMetaData) {
        try {
            if (action.equalsIgnoreCase(getString(R.string.text_start))) {


                if(mPresenter.hasStartedTask()){
                    // When auto defer is on, the running task is deferred first: currentTask is
                    // cleared, so deferTask takes the presenter's current task with position 2.
                    // currentTask and taskPosition are replaced only afterwards, so the new task
                    // is not the one deferred.
                    if(formSettings.isAutoDeferEnabled()){
                        Timber.d("actionDefeeeer");
                        showError(R.string.error_auto_defer_task);
                        currentTask=null;
                        taskPosition=2;
                        deferTask();
                        Timber.d("actionDefeeeer 1111");
                        currentTask=taskMetaData;
                        taskPosition=position;
                        // An app version near expiry shows the update dialog in place of starting
                        // the task.
                        if (mPresenter.isAppVersionExpiring()) {
                            CustomAlerts.showUpdateDialog(getActivity(), getString(R.string.update_app_about_to_expire_version_message));
                        } else {
                            mPresenter.checkLocation("start");
                        }
                    }else {
                        currentTask=taskMetaData;
                        taskPosition=position;
                        if (mPresenter.isAppVersionExpiring()) {
                            CustomAlerts.showUpdateDialog(getActivity(), getString(R.string.update_app_about_to_expire_version_message));
                        } else {
                            mPresenter.checkLocation("start");
                        }
                    }

                }else {
                    currentTask=taskMetaData;
                    taskPosition=position;
                    if (mPresenter.isAppVersionExpiring()) {
                        CustomAlerts.showUpdateDialog(getActivity(), getString(R.string.update_app_about_to_expire_version_message));
                    } else {
                        mPresenter.checkLocation("start");
                    }
                }


            }else if(action.equalsIgnoreCase(getString(R.string.text_finish))){
                // taskUnqId is not set here; finishTask sets it from currentTask.
                taskPosition=position;
                currentTask=taskMetaData;
                currentFormId=taskMetaData.getForm_id();
                mPresenter.checkLocation("finish");
            }else if(action.equalsIgnoreCase(getString(R.string.text_defer))){
                try{
                    currentTask=taskMetaData;
                    currentFormId=taskMetaData.getForm_id();
                    taskPosition=position;
                    mPresenter.checkLocation("defer");
                }catch (Exception e){
                    e.printStackTrace();
                }

            }else if(action.equalsIgnoreCase(getString(R.string.text_return))){
                // returnTask reads taskUnqId and currentFormId directly, so both are set before
                // the location check.
                taskUnqId=taskMetaData.getUnq_id();
                taskPosition=position;

                currentTask=taskMetaData;
                currentFormId=taskMetaData.getForm_id();

                mPresenter.checkLocation("return");
            }else if(action.equalsIgnoreCase(getString(R.string.text_delete))){
                taskUnqId=taskMetaData.getUnq_id();
                taskPosition=position;

                currentTask=taskMetaData;
                currentFormId=taskMetaData.getForm_id();

                mPresenter.checkLocation("delete");

            }else if(action.equalsIgnoreCase("disableDrag")){
                showError(getString(R.string.disable_drag));
            }else if(action.equalsIgnoreCase("queue_action")){
                // Shows the raw sort key after the label.
                showError(getResources().getString(R.string.task_sorted_by)+mPrefsDataManager.getSortBy());
            }else if(action.equalsIgnoreCase("dragItem")){
                showError(""+getResources().getString(R.string.drag_up_down));
            }else if(action.equalsIgnoreCase("drag_not_allowed")){

                // Vibrates on the first three runs and makes the hint blink every 300 ms; after
                // six runs the repost is removed and the hint text is set again.
                try {
                    // Created on the calling thread's looper; the first run is on a new thread and
                    // later runs come from this handler.
                    final Handler dragHandler = new Handler();
                    dragTickCount = 0;
                    dragHintShown = false;
                    // Vibrates and blinks the drag hint a few times, then leaves the hint shown.
                    Runnable dragRunnable= new Runnable() {
                        @Override
                        public void run() {
                            try {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        try {

                                            Timber.d("runnableCount 111 " + dragTickCount);
                                            Vibrator v = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);

                                            // With repeat index 0 the pattern loops until cancel,
                                            // which comes on the third run.
                                            long[] pattern = {0, 100, 0};
                                            // Runs 0, 1 and 2 each start the pattern, and run 2
                                            // also cancels it.
                                            if (dragTickCount < 3) {
                                                v.vibrate(pattern, 0);
                                            }
                                            if(dragTickCount == 2){

                                                Timber.d("runnableCount vibration cancel");
                                                v.cancel();
                                            }

                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }

                                        try {

                                            if (!dragHintShown) {
                                                snack_bar_message.setText(getString(R.string.pending_drag_message));
                                                dragHintShown = true;
                                            } else {
                                                snack_bar_message.setText("");
                                                dragHintShown = false;
                                            }


                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }


                                    }
                                });

                                // The next run is posted before the count check, so when the count
                                // reaches 6 removeCallbacks drops this just-posted run.
                                dragHandler.postDelayed(this, 300);
                                Timber.d("runnableCount "+dragTickCount);
                                dragTickCount++;
                                if(dragTickCount==6){

                                    dragHandler.removeCallbacks(this);


                                    try {

                                        snack_bar_message.setText(getString(R.string.pending_drag_message));

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }


                                }
                            }catch (Exception ex){
                                ex.printStackTrace();
                            }
                        }
                    };

                    (new Thread(dragRunnable)).start();

                } catch (Exception ex) {
                    ex.printStackTrace();
                }


            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }




    /**
     * Binds the views, injects dependencies and attaches both presenters before any loading, then
     * loads now if the tab became visible before the view existed.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_pending, container, false);


        try {
            ButterKnife.bind(this, view);
            getActivityComponent().inject(this);
            // attachView needs the injected presenters, so it follows inject.
            mPresenter.attachView(this);

            mFinishPresenter.attachView(this);
        }catch (Exception ex){
            ex.printStackTrace();
        }

        try{

            // Covers the case where setUserVisibleHint saw a visible but not resumed tab and
            // getView() was still null.
            if(!visibleResumed && visibleOnly){
                Timber.d("PendingTodayRoute userVisible visible only on create ");
                loadUserVisibleData();
            }

        }catch (Exception ex){
            ex.printStackTrace();
        }


        return view;
    }

    /**
     * Inflates the menu with icons in the theme colour and keeps the items, then applies the
     * current sort to their titles now that they exist.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        MaterialMenuInflater iconInflater = MaterialMenuInflater.with(getActivity());
        iconInflater.setDefaultColor(modifyThemeColour.getThemeColor());
        iconInflater.inflate(R.menu.menu_today_route, menu);
        try {

            distanceItem = menu.findItem(R.id.distance);
            shortestRouteItem = menu.findItem(R.id.shortest_route);
            timeItem = menu.findItem(R.id.time);
            priorityItem = menu.findItem(R.id.priority);
            manualItem = menu.findItem(R.id.manual);
            clearTodayItem = menu.findItem(R.id.clear_today);


        } catch (Exception e) {
e.printStackTrace();
        }

        try {

            updateSortOptions();

        } catch (Exception e) {
e.printStackTrace();
        }


    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        // When visible and resumed, data loads at once. When only visible, it loads now if the
        // view exists, or else in onCreateView. The flags are reset on hiding only after a visibility change
        // has been seen.
        if (visible && isResumed()) {
            visibleResumed = true;
            visibleOnly = false;
            visibilityChanged = true;

            Timber.d("PendingTodayRoute userVisible visible and resumed");

            loadUserVisibleData();
        } else if (visible) {
            visibleResumed = false;
            visibleOnly = true;
            visibilityChanged = true;
            Timber.d("PendingTodayRoute userVisible visible only");

            if (getView() != null) {
                Timber.d("PendingTodayRoute userVisible visible only iff ");

                loadUserVisibleData();
            }
        } else if(!visible && visibilityChanged) {

            visibleOnly = false;
            visibleResumed = false;
            Timber.d("PendingTodayRoute userVisible not visible");
        }
    }

    /**
     * Asks the presenter to update the map setting, builds the adapter for the sort key, then
     * imports or reloads, so the adapter exists before loadData answers.
     */
    public void loadUserVisibleData(){

        try {
            mPresenter.updateMapAllowed();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try{

            setupAdapter();



            Timber.d("PendingTodayRoute userVisible load data");

            importFromToday();
        }catch (Exception ex){
            ex.printStackTrace();
        }


    }

    /**
     * Reloads on every resume; the answer comes through onTasksLoaded.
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
     * Saves the last list held by the fragment as the pending order.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();


        try{
            mPresenter.savePendingOrder(pendingList);

        }catch (Exception e){
            e.printStackTrace();
        }

    }


    /**
     * Stops the redraw loop; refreshHandler is null if no list was ever loaded, which only logs.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        try {
            refreshHandler.removeCallbacks(refreshRunnable);
        } catch (Exception ex) {
            ex.printStackTrace();
        }


    }


    /**
     * A second save of the pending order, in case detach comes without destroy.
     */
    @Override
    public void onDetach() {
        super.onDetach();

        try{
            Timber.d("pendingtodayroute on detach");
            mPresenter.savePendingOrder(pendingList);

        }catch (Exception e){
            e.printStackTrace();
        }
    }



    /**
     * On OK the finish workflow continues through hideMessage.
     */
    @Override
    public void showWarning(String title, String message) {
        try {
            CustomAlerts.showOkDialog(this.getActivity(), title, message,
                    new ActionCallback() {
                        @Override
                        public void onAction() {

                            try {
                                hideMessage();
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
     * True means validation must be done in the form, so the form opens with isEnabledFlag set;
     * false starts the finish presenter's validation task.
     */
    @Override
    public void showPaymentStatus(boolean showValidation, String msg) {
        try {
            Timber.d("isValidationRequired validate " + showValidation);
            if (showValidation) {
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
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * An empty array means nothing is left to validate and the payment screen opens; any entries
     * send the user back to the form with isEnabledFlag set.
     */
    @Override
    public void onValidationResult(JSONArray array) {
        try {
            if (array.length() == 0) {
                mFinishPresenter.showPaymentScreen(currentFormId, taskUnqId);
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
    public void onClosureOtpSettings(String type, String value) {
        // notificationSent is cleared first; only sms or email set it, so other types continue
        // the finish.
        notificationSent = false;
        // Example: "sms" opens the form; "none", "" or "push" goes on to the closure message.
        if (!type.equalsIgnoreCase("none") && !type.equalsIgnoreCase("")) {
            if (type.equalsIgnoreCase("sms")) {
                notificationSent = true;
            } else if (type.equalsIgnoreCase("email")) {
                notificationSent = true;
            }
        }
        if (notificationSent) {
            FormConstants.isEnabledFlag = true;
            openTaskForm();
        } else {
            mFinishPresenter.showClosureMessage();
        }
    }

    /**
     * Leaves lock-task mode if active, hides loading, clears the finish cache and the started id,
     * so startTask can accept a new task.
     */
    @Override
    public void onLockEnded() {
        try {
            if (Build.VERSION.SDK_INT >= 21) {
                Timber.d("pinScreen lockmode ****  " + AppUtils.isLockTaskModeActive(getActivity()));
                if (AppUtils.isLockTaskModeActive(getActivity())) {
                    getActivity().stopLockTask();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        hideLoading();
        mFinishPresenter.clearTaskCache();
        mPrefsDataManager.setStartedTaskId("");
    }




    /**
     * "attendance_marked" or "attendance_not_required" runs the step for the action; any other
     * status asks the user to mark attendance. A manual_task action does nothing here.
     */
    @Override
    public void openPaymentUrl(String status, String action) {

        try {


            if (status.equalsIgnoreCase("attendance_marked") ||
                    status.equalsIgnoreCase("attendance_not_required")) {

                if (action.equalsIgnoreCase("start"))
                    startTask();
                else if (action.equalsIgnoreCase("manual_task")) {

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
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * Continues the workflow with the finish key for the current form and task; the result arrives
     * in onWorkflowMove or the message callbacks.
     */
    @Override
    public void hideMessage() {

        try {
            mFinishPresenter.navigateWorkflow(currentFormId, taskUnqId, AppConstants.finishKey);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The dialog's action goes on with the finish workflow, as showWarning does.
     */
    @Override
    public void showMessage(String title, String url) {

        try {

            CustomAlerts.showWebViewDialog(this.getActivity(), title, url, new ActionCallback() {
                @Override
                public void onAction() {

                    try {
                        hideMessage();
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
     * Stores the task's form id, territory, territory name and form names in preferences, then
     * starts the dynamic form. A failure while storing metadata does not stop the form from
     * opening.
     */
    @Override
    public void openTaskForm() {

        try {

            mPrefsDataManager.setFormId(currentTask.getForm_id());

            mPrefsDataManager.setTerritory(currentTask.getTerritory());

            FormsMetaData formsMetaData = formSettings.getFormsMetaData();


            try {
                RealmList<FormTerritories> listRegion = formsMetaData.getOrg();


                // Takes the name of the first region whose code matches the task territory,
                // ignoring case; no match leaves the stored name unchanged.
                for (int n = 0; n < listRegion.size(); n++) {

                    if (listRegion.get(n).getCode().equalsIgnoreCase(currentTask.getTerritory())) {
                        mPrefsDataManager.setTerritoryName(listRegion.get(n).getName());
                        break;
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }


            mPrefsDataManager.setCanonicalName(formsMetaData.getCanonical_name());

            mPrefsDataManager.setFormShortcode(formsMetaData.getForm_shortcode());


            mPrefsDataManager.setFormName(formsMetaData.getForm_name());

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            Intent intent = new Intent(getActivity(), TaskDynamicForm.class);
            // The "route_plan" value tells the form screen that it was opened from the route plan.
            intent.putExtra(AppConstants.paramKey, "route_plan");
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            startActivity(intent);

            // Hidden only after startActivity returns, so the loading shown by the caller stays up
            // until then.
            hideLoading();

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

}
