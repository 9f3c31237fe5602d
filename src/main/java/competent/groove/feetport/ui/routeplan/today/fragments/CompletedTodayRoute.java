/*
 * Shows the completed part of today's route plan as a sticky-header list and handles the actions
 * offered on its rows. The route presenter loads both pending and completed lists, and
 * onTasksLoaded hands only the completed one to the adapter. Reloads come from timer ticks, reset,
 * refreshTasks, hideLoading2, lock end and task-list receipt. The list is attached only once the
 * page becomes visible, either through setUserVisibleHint or, if that hint came before the view
 * existed, through onCreateView. Follow-up runs as a chain: onActionSelected asks the presenter
 * for an attendance check, onAttendanceStatus forwards the answer to openPaymentUrl, and that
 * method either validates follow-up or asks the user to mark attendance.
 */
package competent.groove.feetport.ui.routeplan.today.fragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.FormTerritories;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.calender.adapter.Refreshable;
import competent.groove.feetport.ui.dynamicform.TaskDynamicForm;
import competent.groove.feetport.ui.dynamicform.finish_fragment.contract.PaymentView;
import competent.groove.feetport.ui.dynamicform.finish_fragment.model.PaymentModel;
import competent.groove.feetport.ui.dynamicform.finish_fragment.presenter.FinishPresenter;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.ui.routeplan.best.model.RoutePlanListAdapterModel;
import competent.groove.feetport.ui.routeplan.today.TodayRouteActivity;
import competent.groove.feetport.ui.routeplan.today.adapter.TodayRoutePlanAdapter;
import competent.groove.feetport.ui.routeplan.today.presenter.PendingTodayRoutePresenter;
import competent.groove.feetport.ui.routeplan.today.view.PendingTodayView;
import competent.groove.feetport.ui.tasklist.adapter.ItemViewHolder;
import competent.groove.feetport.ui.tasklist.listener.ActionListener;
import competent.groove.feetport.ui.tasklist.model.ActionDataModel;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.LocationUtils2;
import competent.groove.feetport.utils.dialogs.CustomAlerts;
import competent.groove.feetport.utils.dialogs.callback.ActionCallback;
import competent.groove.feetport.utils.taptargets.CustomTapTarget;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import io.realm.RealmList;

import java.util.ArrayList;

import javax.inject.Inject;

import org.json.JSONArray;
import org.zakariya.stickyheaders.StickyHeaderLayoutManager;
import timber.log.Timber;

/**
 * Several of the interface callbacks below have empty bodies, so those presenter events have no
 * effect on this page.
 */
public class CompletedTodayRoute extends BaseFragment implements Refreshable, PendingTodayView, PaymentView, ActionListener {

    @Inject
    ModifyThemeColour modifyThemeColour;
    @Inject
    CustomTapTarget customTapTarget;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.lnr_wrapper_empty_screens)
    LinearLayout lnr_empty_wrapper;
    @BindView(R.id.ic_empty_image)
    ImageView ic_empty_image;
    @BindView(R.id.text_empty_title)
    TextView text_empty_title;
    @BindView(R.id.text_empty_sub_title)
    TextView text_empty_subtitle;
    @Inject
    FinishPresenter mFinishPresenter;
    @Inject
    PendingTodayRoutePresenter mPresenter;
    /**
     * Created once per fragment. setupRecyclerView attaches this instance and onTasksLoaded fills
     * it, so both act on the same object.
     */
    TodayRoutePlanAdapter completedAdapter = new TodayRoutePlanAdapter(this);
    @Inject
    DataManager mDataManager;
    @Inject
    FormData formSettings;
    /**
     * This is the task the next form opening or follow-up acts on. onTaskSelected and the
     * follow-up and retrieve actions set it, and openTaskForm and validateFollowUp read it.
     */
    TaskMetaData selectedTask;
    /**
     * Holds the last timer handed in by onTimerTick. It stays null until the first tick, and
     * onDetach cancels it.
     */
    CountDownTimer countDownTimer;
    /**
     * showUserVisibleData caches this from a cast of getActivity(). It is null until the page is
     * first shown.
     */
    TodayRouteActivity todayRouteActivity;
    @Inject
    PrefsDataManager mPrefsDataManager;
    /**
     * visibleOnly marks a visible signal that may arrive before the view exists, and onCreateView reads it
     * to load data once the view is inflated. visibilityChanged is never reset after the first
     * visible signal. So the not-visible branch in setUserVisibleHint runs only after the fragment has been
     * visible at least once.
     */
    private boolean visibleAndResumed = false;
    private boolean visibleOnly = false;
    private boolean visibilityChanged = false;

    public CompletedTodayRoute() {
        new ArrayList<>();
    }

    /**
     * Takes no arguments. Dependencies arrive later, when onCreateView injects them.
     */
    public static CompletedTodayRoute newInstance() {
        CompletedTodayRoute completedToday = new CompletedTodayRoute();
        return completedToday;
    }

    /**
     * Keeps the timer so onDetach can cancel it. With no network the timer is cancelled, but this tick
     * still shows loading and calls loadTodayRoute(false). Any exception from the tick is
     * swallowed.
     */
    @Override
    public void onTimerTick(int secondsUntilFinished, CountDownTimer countDownTimer) {
        try {

            this.countDownTimer = countDownTimer;
            if (!LocationUtils2.isNetworkAvailable(getActivity()) && countDownTimer != null) {
                try {
                    countDownTimer.cancel();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
            // The loading indicator shown here is cleared by hideLoading in onTasksLoaded once the
            // route arrives.
            showLoading();
            mPresenter.loadTodayRoute(false);
        } catch (Exception e) {

        }
    }

    @Override
    public void refresh() {
        // Only logs. Reloading this page goes through refreshTasks or reset.
        Timber.d("pendingtodayroute completed on onPauseFragment");

    }

    /**
     * Unlike refreshTasks and the timer tick, this passes true to loadTodayRoute.
     */
    @Override
    public void reset() {
        Timber.d("pendingtodayroute completed on onPauseFragment");
        try {
            mPresenter.loadTodayRoute(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When visible and isResumed() is true, the data is shown at once. When visible and isResumed() is false, it
     * is shown only if getView() is non-null; otherwise onCreateView picks it up later through visibleOnly.
     */
    @Override
    public void setUserVisibleHint(boolean isFragmentVisible) {
        super.setUserVisibleHint(isFragmentVisible);
        if (isFragmentVisible && isResumed()) {     // only at fragment screen is resumed
            visibleAndResumed = true;
            visibleOnly = false;
            visibilityChanged = true;
            Timber.d("PendingTodayRoute userVisible visible and resumed");
            showUserVisibleData();

        } else if (isFragmentVisible) {        // only at fragment onCreate
            visibleAndResumed = false;
            visibleOnly = true;
            visibilityChanged = true;
            Timber.d("PendingTodayRoute userVisible visible only");
            if (getView() != null) {
                Timber.d("PendingTodayRoute userVisible visible only iff ");
                showUserVisibleData();
            }
        } else if (!isFragmentVisible && visibilityChanged) { // only when you go out of fragment screen
            visibleOnly = false;
            visibleAndResumed = false;
            Timber.d("PendingTodayRoute userVisible not visible");

        }


    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The cast of getActivity() to TodayRouteActivity has its own try block. If the cast or the fab access
     * fails, the list is still set up.
     */
    public void showUserVisibleData() {
        try {
            todayRouteActivity = (TodayRouteActivity) getActivity();
            // The completed page hides the activity's floating button each time it becomes
            // visible.
            todayRouteActivity.fab.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Timber.d("PendingTodayRoute userVisible load data");
            setupRecyclerView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setupRecyclerView() {
        try {
            // Runs on every visible signal, so the same adapter is set again together with a new
            // StickyHeaderLayoutManager each time the page is shown.
            recyclerView.setAdapter(completedAdapter);
            recyclerView.setLayoutManager(new StickyHeaderLayoutManager());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Only modelCompletedList reaches the adapter. modelPendingList and mapAllowed are not used on
     * this page.
     */
    @Override
    public void onTasksLoaded(ArrayList<RoutePlanListAdapterModel> modelPendingList,
                           ArrayList<RoutePlanListAdapterModel> modelCompletedList, boolean mapAllowed) {
        try {
            Timber.d("updateData  modelCompletedList list  " + modelCompletedList.size());

            hideLoading();
            // followUp stays false if reading the form settings throws. The list still updates,
            // with follow-up treated as not allowed.
            boolean followUp = false;
            try {
                followUp = formSettings.isFollowUpAllowed();
            } catch (Exception e) {
                e.printStackTrace();
            }
            completedAdapter.setData(modifyThemeColour, customTapTarget,
                    mDataManager, mPrefsDataManager, getActivity(), modelCompletedList, followUp);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reloads with false, the same argument the timer tick passes.
     */
    @Override
    public void refreshTasks() {
        try {
            mPresenter.loadTodayRoute(false);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflater is cloned with an AppCompletedTheme wrapper, so this layout's views take
        // that theme instead of the activity's.
        View view = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.AppCompletedTheme)).inflate(R.layout.fragment_completed, container, false);

        try {
            // Views are bound and dependencies injected before the presenters attach, since the
            // presenters come from injection. All four steps share one try block, so a failure
            // skips the steps after it.
            ButterKnife.bind(this, view);
            activityComponent().inject(this);
            mPresenter.onAttach(this);
            mFinishPresenter.onAttach(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Handles a visible signal that reached setUserVisibleHint before this view existed. In that case setUserVisibleHint
            // set visibleOnly without loading anything.
            if (!visibleAndResumed && visibleOnly) {
                Timber.d("PendingTodayRoute userVisible visible only on create ");
                showUserVisibleData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // Only the timer stored by onTimerTick is cancelled. Without this, it would keep
            // ticking and reloading after the fragment leaves its activity.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void showLoading3() {

    }

    @Override
    public void hideLoading2() {
        // Reaching this callback reloads the route instead of hiding anything.
        mPresenter.loadTodayRoute(false);

    }

    @Override
    public void setProgress(int progressValue) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showMessage(String title, String message) {

    }

    @Override
    public void showAlert(String title, String message) {

    }

    @Override
    public void showProgress() {
        // Maps the presenter's progress request onto the base fragment's loading indicator.
        showLoading();
    }

    @Override
    public void updateCount(int count) {

    }

    @Override
    public void onAttendanceStatus(String type, String manualMarkedStatus) {
        // The type argument becomes openPaymentUrl's paymentUrl, so that method compares an
        // attendance status such as "attendance_marked", not a URL.
        openPaymentUrl(type, manualMarkedStatus);
    }

    @Override
    public void startTimer(String value, CountDownTimer timer) {

    }

    @Override
    public void showTitle(String title) {

    }

    @Override
    public void showDialog(String title, String message) {

    }

    @Override
    public void showReceiptData(JSONArray arrReceipt) {

    }

    @Override
    public void showSuccess(String title, String message) {

    }

    @Override
    public void showPaymentDetails(PaymentModel paymentModel) {

    }

    @Override
    public void showPaymentStatus(boolean status, String paymnetMethod) {

    }

    @Override
    public void setAmount(double amount) {

    }

    @Override
    public void showPaymentMode(String paymentMode) {

    }

    @Override
    public void finishPayment() {

    }

    /**
     * Reloads the route, then ends the finish presenter's session; onLockEnded does the same.
     */
    @Override
    public void onTaskListReceived(ArrayList<TaskMetaData> taskMetaData) {
        mPresenter.loadTodayRoute(false);
        mFinishPresenter.clearTaskCache();
    }

    @Override
    public void onLockEnded() {
        mPresenter.loadTodayRoute(false);
        mFinishPresenter.clearTaskCache();
    }

    @Override
    public void showCompanyLogo(Bitmap LogoBitmap) {

    }

    @Override
    public void onTaskSelected(TaskMetaData task) {
        // The task and its ids are stored before openTaskForm runs, because openTaskForm reads
        // selectedTask.
        selectedTask = task;
        mPrefsDataManager.setSelectedTaskId(task.getUnq_id());
        mPrefsDataManager.setSelectedTaskTerritory(task.getTerritory());
        mPrefsDataManager.setSelectedTaskState(task.getState());
        openTaskForm();

    }

    @Override
    public void onItemAction(ItemViewHolder itemViewHolder, ActionDataModel actionData) {

    }

    @Override
    public void showRetryCount(int value) {

    }

    @Override
    public void onGpsCheck(boolean proceedAttendance, String tasksData) {
        // When attendance must proceed, tasks are processed only if getGpsStatus returns 1, and
        // any other value shows the enable-GPS prompt. Otherwise tasks are processed regardless of
        // GPS. The "" + prefix turns a null tasksData into the string "null".
        if (proceedAttendance) {
            int type = LocationUtils2.getGpsStatus(getActivity());
            if (type == 1) {
                mPresenter.processTasks("" + tasksData);
            } else {
                showGpsAction(getResources().getString(R.string.enable_gps));
            }
        } else {
            mPresenter.processTasks("" + tasksData);
        }
    }

    @Override
    public void onMapAllowed(boolean mapAllowed) {

    }

    /**
     * action is compared to string resources, ignoring case. A value that matches none of the five
     * labels falls through and does nothing.
     */
    @Override
    public void onActionSelected(String action, int retryCount, TaskMetaData task) {
        String taskId = task.getUnq_id();
        if (action.equalsIgnoreCase(getString(R.string.retry_sync))) {
            if (!LocationUtils2.isNetworkAvailable(getActivity())) {
                showNetworkErrorAction(getResources().getString(R.string.error_network_connectivity));
            } else {
                // Retry passes 5 and the current retry count to the presenter, then sets the
                // task's stored sync status to 0.
                mPresenter.retrySync(5, retryCount, taskId, task);
                mDataManager.setTaskSyncStatus(taskId, 0);
            }

        } else if (action.equalsIgnoreCase(getString(R.string.retry_all))) {

            if (!LocationUtils2.isNetworkAvailable(getActivity())) {
                showNetworkErrorAction(getResources().getString(R.string.error_network_connectivity));
            } else {
                // Retry-all is keyed by the task's form id, not its task id.
                mPresenter.retryAll(task.getForm_id());
            }
        } else if (action.equalsIgnoreCase(getString(R.string.cancel_sync))) {
            // Cancel needs no network. It sets the sync status to AppConstants.columnCountTwo and
            // resets the retry count to 0.
            mPresenter.cancelSync(5, retryCount, taskId);
            mDataManager.setTaskSyncStatus(taskId, AppConstants.columnCountTwo);
            mDataManager.setTaskRetryCount(taskId, 0);
        } else if (action.equalsIgnoreCase(getString(R.string.text_follow_up))) {
            try {
                // selectedTask must be set before the attendance check, because the reply path
                // through openPaymentUrl and validateFollowUp creates the manual task from it.
                selectedTask = task;
                mPresenter.checkAttendance("follow_up");
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (action.equalsIgnoreCase(getResources().getString(R.string.text_retrieve))) {
            try {
                // Retrieval runs only when the user confirms the dialog, and the callback uses the
                // task parameter rather than selectedTask.
                selectedTask = task;
                CustomAlerts.showConfirmDialog(getActivity(), "" + getString(R.string.title_dialog_retrieve), "" + getString(R.string.message_dialog_retrieve), "" + getString(R.string.action_dialog_retrieve), new ActionCallback() {
                    @Override
                    public void onAction() {
                        try {
                            mPresenter.retrieveTask(task);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * If the form restricts follow-ups, an info alert is shown. Otherwise a manual task is created
     * from selectedTask.
     */
    private void validateFollowUp() {
        try {
            Timber.d("isFollowUpRestricted formSettings.isFollowUpRestricted() "+formSettings.isFollowUpRestricted());
            if (formSettings.isFollowUpRestricted()) {
                CustomAlerts.showInfoAlert(getActivity(), "", "" + getString(R.string.follow_up_restricted_alert), false);
            } else {
                mPresenter.createManualTask(selectedTask);

            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Override
    public void openPaymentUrl(String paymentUrl, String paymentUrlType) {
        try {
            // Only "attendance_marked" and "attendance_not_required" (case ignored) continue to
            // follow-up. Any other value hides loading and asks for attendance to be marked first.
            // A null value throws and is caught, so nothing happens.
            if (paymentUrl.equalsIgnoreCase("attendance_marked") || paymentUrl.equalsIgnoreCase("attendance_not_required")) {
                validateFollowUp();
            } else {
                hideLoading();
                showMarkAttendanceAction(getResources().getString(R.string.text_task_attendance_mandatory_error));

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void openTaskForm() {
        try {
            // If selectedTask or the form settings are null, this whole block is skipped, but the
            // form screen below still opens.
            mPrefsDataManager.setFormId(selectedTask.getForm_id());
            mPrefsDataManager.setTerritory(selectedTask.getTerritory());
            FormsMetaData formSetting = formSettings.getFormMetaData();
            try {
                // Finds the display name of the task's territory among the form's org entries. The
                // first code match wins, and with no match the stored territory name is left as it
                // was.
                RealmList<FormTerritories> territories = formSetting.getOrg();

                for (int i = 0; i < territories.size(); i++) {
                    if (territories.get(i).getCode().equalsIgnoreCase(selectedTask.getTerritory())) {
                        mPrefsDataManager.setTerritoryName(territories.get(i).getName());
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // These still run when the territory lookup fails, because that lookup has its own try
            // block.
            mPrefsDataManager.setCanonicalName(formSetting.getCanonical_name());
            mPrefsDataManager.setFormShortcode(formSetting.getForm_shortcode());
            mPrefsDataManager.setFormName(formSetting.getForm_name());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Intent mIntent = new Intent(getActivity(), TaskDynamicForm.class);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            mIntent.putExtra(AppConstants.paramKey, "route_plan");
            startActivity(mIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void showEmailError(String emailError) {

    }

    @Override
    public void showWarning(String title, String message) {

    }
}
