/*
 * Shows today's route tasks as a fragment and acts as the view for two presenters: the
 * pending-today route presenter loads, sorts and changes task state, and the finish presenter runs
 * the lock, validation, payment and closure steps of finishing a task. A task action goes from
 * onActionSelected to the presenter's GPS check, then through onGpsCheck and handleAction to an
 * attendance check, and from onAttendanceStatus through openPaymentUrl to startTask, finishTask,
 * returnTask or deleteTask. The fields selectedTask, taskStage, taskUnqId and formId carry the
 * tapped task across these callbacks, so each one must be set before the presenter is asked to
 * check. Starting a task stores its id as the started task in preferences, opens the dynamic form,
 * records the stage and starts the sync service. When a task list is loaded, the list view is
 * hidden and a Coming Soon empty state is shown instead.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.FormTerritories;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.SyncQueueManager;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.data.db.model.TaskStateUpdate;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.fcm.service.NotificationActions;
import competent.groove.feetport.callback.LocationCallback;
import competent.groove.feetport.location.fetch.GeoLocationTracker;
import competent.groove.feetport.smartlocation.model.LocationTrackingRequest;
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
import competent.groove.feetport.ui.routeplan.today.filter.AddressCallback;
import competent.groove.feetport.ui.routeplan.today.presenter.PendingTodayRoutePresenter;
import competent.groove.feetport.ui.routeplan.today.view.PendingTodayView;
import competent.groove.feetport.ui.tasklist.adapter.ItemViewHolder;
import competent.groove.feetport.ui.tasklist.listener.ActionListener;
import competent.groove.feetport.ui.tasklist.model.ActionDataModel;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.AppUtils;
import competent.groove.feetport.utils.DateUtils;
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
import timber.log.Timber;

public class AllTaskFragment extends BaseFragment implements Refreshable, PendingTodayView, ActionListener, PaymentView {

    /**
     * Passed to saveRoutePlan from both onDestroy and onDetach.
     */
    ArrayList<RoutePlanListAdapterModel> routePlanList = new ArrayList<>();
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Injected in onCreateView after ButterKnife binding, and attached with this fragment as its
     * view before loadData runs.
     */
    @Inject
    PendingTodayRoutePresenter mPresenter;
    @BindView(R.id.lnr_empty_wrapper)
    LinearLayout lnr_empty_wrapper;
    @BindView(R.id.ic_empty_image)
    ImageView ic_empty_image;
    @BindView(R.id.text_empty_title)
    TextView text_empty_title;
    @BindView(R.id.text_empty_subtitle)
    TextView text_empty_subtitle;
    @Inject
    DataManager mDataManager;
    @Inject
    ModifyThemeColour modifyThemeColour;
    @Inject
    PrefsDataManager mPrefsDataManager;
    /**
     * Supplies the form metadata copied into preferences by openTaskForm, the auto-defer switch
     * read when starting over an already started task, and the once-only check used by deferTask.
     */
    @Inject
    FormData formSettings;
    /**
     * Holds the priority task id and the priority-sort rules that startTask checks before a task
     * may start.
     */
    @Inject
    TaskData taskData;
    /**
     * Runs the finish, return and closure workflow; its results come back through the PaymentView
     * methods of this class, such as onTaskLocked, onValidationResult and onClosureOtpSettings.
     */
    @Inject
    FinishPresenter mFinishPresenter;
    @Inject
    CustomTapTarget customTapTarget;
    /**
     * The task behind the action being handled; onActionSelected sets it and later asynchronous
     * callbacks read it, so a second tap replaces the context of the first.
     */
    TaskMetaData selectedTask;
    /**
     * Stage value passed unchanged to updateTaskState and the workflow move calls; the auto-defer
     * path sets it to 2 for the deferred task only.
     */
    int taskStage;
    /**
     * Set straight away by the return and delete branches, and by finishTask, startTask and
     * deferTask on the other paths; hideProgress and showDialog read whatever value it last held.
     */
    String taskUnqId;
    /**
     * Set only by showSuccess for an sms or email result and cleared again in that same call, so
     * it starts out false on every call.
     */
    boolean communicationSent = false;
    /**
     * Read by hideProgress, showReceiptData, returnTask and deferTask; the start branch sets it
     * only when no task has been started yet.
     */
    String formId;
    /**
     * refresh and reset each make a new Handler and overwrite this field and refreshRunnable, so
     * only the most recently posted runnable can be removed in onDestroyView.
     */
    Handler handler;
    Runnable refreshRunnable;
    /**
     * Chosen in onItemAction and compared again inside the dialog callback to choose between
     * adding to today and removing from today.
     */
    String addRemoveLabel = "";
    /**
     * Counts the runs of the drag-not-allowed vibration runnable; reset to 0 for each such action.
     */
    int vibrationCount = 0;
    boolean vibrationToggle = false;
    /**
     * Found in onCreateOptionsMenu; until then both stay null and updateSortingOptions fails
     * silently in its outer catch.
     */
    MenuItem sortPriorityItem;
    MenuItem sortTimeItem;

    /**
     * Puts sorting back to time, redraws the sort menu titles, then reloads pending tasks 100 ms
     * later on a Handler bound to the calling thread's Looper.
     */
    @Override
    public void refresh() {
        Timber.d("pendingtodayroute allPendingTask on onPauseFragment");
        try {
            mPresenter.setSortOption(AppConstants.SORT_BY_TIME);
            updateSortingOptions();
            try {
                handler = new Handler();
                // The runnable is kept in refreshRunnable so that onDestroyView can cancel the
                // reload if the view is destroyed within the delay.
                handler.postDelayed(refreshRunnable = new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.refreshPendingTasks();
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
     * Reached through onWorkflowMove, where the message argument becomes action. A null or empty
     * move_state moves the task to its next state; a numeric one moves it to exactly that state.
     * Finish passes 5, and any other action passes 6 with ACTION_RETURN. For example, "3" with
     * "finish" calls moveTaskState(5, taskStage, taskUnqId, selectedTask, 3, ACTION_FINISH).
     */
    @Override
    public void showDialog(String move_state, String action) {
        try{
            showLoading();
            Timber.i("return workflow moveState move_state " + move_state);
            if(move_state!=null){
                if (move_state.length() == 0) {
                    // The comparison ignores case, and any action other than finish takes the
                    // return branch; a null action throws here, and the outer catch then skips
                    // everything below.
                    if(action.equalsIgnoreCase(AppConstants.ACTION_FINISH)){
                        mPresenter.moveTaskToNextState(5, taskStage, taskUnqId, selectedTask, AppConstants.ACTION_FINISH);
                    }else{
                        mPresenter.moveTaskToNextState(6, taskStage, taskUnqId, selectedTask, AppConstants.ACTION_RETURN);
                    }
                }else {
                    try {
                        // A non-numeric stage such as "abc" throws NumberFormatException, and the
                        // catch below falls back to moving the task to its next state.
                        int state = Integer.parseInt(move_state);
                        if (action.equalsIgnoreCase(AppConstants.ACTION_FINISH)) {
                            mPresenter.moveTaskState(5, taskStage, taskUnqId, selectedTask, state, AppConstants.ACTION_FINISH);
                        } else {
                            mPresenter.moveTaskState(6, taskStage, taskUnqId, selectedTask, state, AppConstants.ACTION_RETURN);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if(action.equalsIgnoreCase(AppConstants.ACTION_FINISH)){
                            mPresenter.moveTaskToNextState(5,taskStage, taskUnqId, selectedTask, AppConstants.ACTION_FINISH);
                        }else{
                            mPresenter.moveTaskToNextState(6,taskStage, taskUnqId, selectedTask, AppConstants.ACTION_RETURN);
                        }
                    }
                }
            }else{
                if(action.equalsIgnoreCase(AppConstants.ACTION_FINISH)){
                    mPresenter.moveTaskToNextState(5,taskStage, taskUnqId, selectedTask, AppConstants.ACTION_FINISH);
                }else{
                    mPresenter.moveTaskToNextState(6,taskStage, taskUnqId, selectedTask, AppConstants.ACTION_RETURN);
                }
            }

            // Clearing the started id after the move lets startTask accept a new task, since it
            // refuses to start while this id is non-empty.
            mPrefsDataManager.setStartedTaskId("");

            try{
                // The notification service is stopped only when notification tracking is on; the
                // intent carries the today type so the service can be matched.
                if(mPrefsDataManager.isNotificationTrackingEnabled()){
                    Intent in = new Intent(getActivity(), NotificationActions.class);
                    in.putExtra(AppConstants.EXTRA_TYPE, "today");
                    getActivity().stopService(in);
                }
            }catch(Exception e){
                e.printStackTrace();
            }

            try{
                // Reloads the tasks so the moved task shows its new state; a failure here is
                // logged and does not undo the move.
                mPresenter.loadData();

            }catch(Exception e){
                e.printStackTrace();
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same body as refresh: sort by time, redraw the menu titles and reload after 100 ms on a new
     * Handler.
     */
    @Override
    public void reset() {
        Timber.d("pendingtodayroute allPendingTask on onResumeFragment");
        try {
            mPresenter.setSortOption(AppConstants.SORT_BY_TIME);
            updateSortingOptions();
            try {
                handler = new Handler();
                handler.postDelayed(refreshRunnable = new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.refreshPendingTasks();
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
     * Called from onCreateView once both presenters are attached, so results from loadTasks can
     * reach this view.
     */
    public void loadData(){
        try{
            mPresenter.loadTasks();
        }catch(Exception e){
            e.printStackTrace();
        }

        try{
            Timber.d("PendingTodayRoute userVisible load data");
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Shows the body in a web view dialog; confirming it calls hideProgress, which in this class
     * advances the finish workflow instead of only hiding a spinner.
     */
    @Override
    public void showMessage(String title, String body) {
        try{
            CustomAlerts.showWebViewDialog(getActivity(), title, body, new ActionCallback() {
                @Override
                public void onAction() {
                    try{
                        hideProgress();
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }
            });
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    public void showDragMessage(String messgae, boolean state){}

    @Override
    public void showAlert(String title, String msg) {}

    @Override
    public void updateCount(int count) {}

    /**
     * The first argument is tested against the attendance outcomes and the second is read as the
     * action name, for example ("attendance_marked", "start") leads to startTask.
     */
    @Override
    public void onAttendanceStatus(String type, String manualMarkedStatus) {
        openPaymentUrl(type, manualMarkedStatus);
    }

    /**
     * A locked task is finished from its form, as when validation is required.
     */
    @Override
    public void onTaskLocked(int lockStatus) {
        // Any status other than 1 is passed as false, which starts the validation task rather than
        // reopening the form; no message is passed.
        showPaymentStatus(lockStatus == 1, "");
    }

    @Override
    public void onValidationResult(JSONArray result) {
        // An empty result opens the payment screen, and a non-empty one sends the user back to the
        // form.
        showReceiptData(result);
    }

    @Override
    public void onClosureOtpSettings(String type, String value) {
        // The closure type decides between reopening the form and showing the closure message.
        showSuccess(type, value);
    }

    @Override
    public void showUrlMessage(String title, String url) {
        // The url is shown as the body of the web view dialog.
        showMessage(title, url);
    }

    @Override
    public void showTextMessage(String title, String message) {
        // Shows an OK dialog whose confirm action also advances the finish workflow through
        // hideProgress.
        showWarning(title, message);
    }

    @Override
    public void hideMessage() {
        // Continues the finish workflow rather than only closing a message.
        hideProgress();
    }

    @Override
    public void onWorkflowMove(String stage, String message) {
        // The message is used as the action string, compared in showDialog with ACTION_FINISH.
        showDialog(stage, message);
    }

    @Override
    public void onTaskListReceived(ArrayList<TaskMetaData> taskList) {}

    /**
     * Whatever lists arrive, the recycler view is hidden and the empty-state panel shows the
     * Coming Soon text.
     */
    @Override
    public void onTasksLoaded(ArrayList<RoutePlanListAdapterModel> mainTaskList, ArrayList<RoutePlanListAdapterModel> completedList, boolean isDataInList) {
        ArrayList<RoutePlanListAdapterModel> pendingList = new ArrayList<>();
        recyclerView.setVisibility(View.GONE);
        showComingSoon();
    }

    /**
     * Asks the finish presenter to move the workflow on with ACTION_FINISH, using the formId and
     * taskUnqId set by the last task action; the dialogs and hideMessage all end here.
     */
    @Override
    public void hideProgress() {
        try {
            mFinishPresenter.navigateWorkflow(formId, taskUnqId, AppConstants.ACTION_FINISH);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void finishPayment(){}

    /**
     * An empty array opens the payment screen for formId and taskUnqId. Any element marks the form
     * as editable, shows the validate-before-sync error and reopens the form. A null response
     * throws inside the try and nothing happens.
     */
    @Override
    public void showReceiptData(JSONArray response) {
        try {
            if (response.length() == 0) {
                mFinishPresenter.showPaymentScreen(formId, taskUnqId);
            } else {
                // isEnabledFlag is a shared static; it is set true here before the form opens and
                // set false again by startTaskNow.
                FormConstants.isEnabledFlag = true;
                showError(getString(R.string.error_validate_before_sync));
                openTaskForm();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only "sms" or "email", compared without case, set communicationSent, and then the form is
     * reopened; "none", an empty string or any other value shows the closure message. A null
     * resultObj throws, since this method has no try block.
     */
    @Override
    public void showSuccess(String resultObj, String fieldLabel) {
        if (!resultObj.equalsIgnoreCase("none") && !resultObj.equalsIgnoreCase("")) {
            if (resultObj.equalsIgnoreCase("sms")) {
                communicationSent = true;
            } else if (resultObj.equalsIgnoreCase("email")) {
                communicationSent = true;
            }
        }

        if (communicationSent) {
            // Reset before use so the next call starts from false again.
            communicationSent = false;
            FormConstants.isEnabledFlag = true;
            openTaskForm();
        } else {
            mFinishPresenter.showClosureMessage();
        }

    }

    @Override
    public void showEmailError(String message) {

    }

    @Override
    public void showTitle(String title) {

    }

    @Override
    public void showPaymentDetails(PaymentModel model){}

    /**
     * true marks the form as editable, shows the validation error and reopens the form; false asks
     * the finish presenter to start its validation task.
     */
    @Override
    public void showPaymentStatus(boolean validate, String message){
        try {
            Timber.d("isValidationRequired validate " + validate);
            if (validate) {
                FormConstants.isEnabledFlag = true;
                showError(getString(R.string.error_validate_before_sync));
                openTaskForm();
            } else {
                try{
                    mFinishPresenter.startValidationTask();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setAmount(double amount){}

    @Override
    public void showPaymentMode(String paymetnMode){}

    @Override
    public void showCompanyLogo(Bitmap logo) {
    }

    @Override
    public void setProgress(int progress) {

    }

    @Override
    public void showRetryCount(int retryCount) {

    }

    @Override
    public void hideLoading2() {
    }

    @Override
    public void showProgress() {

    }

    /**
     * Builds a stage record from the task's id, form, unique id, stage, state and territory and
     * saves it, then queues a sync entry when the save succeeds. The same currentMillis value is
     * used as the stage action id, the action unique id and the sync entry's action id, which ties
     * the two records together. The record's timestamp is in epoch seconds, while the sync entry
     * uses milliseconds.
     */
    public void updateTaskStage(TaskMetaData taskPendingAdapter) {
        Timber.d("defaultupdateTaskStage log to check updateTaskStage action notification ");
        long currentMillis = DateUtils.getCurrentMillis();
        String canonicalName = mPrefsDataManager.getCanonicalName();
        //save task stage
        TaskStateUpdate taskStateUpdate = new TaskStateUpdate();
        taskStateUpdate.setId(taskPendingAdapter.getId());
        taskStateUpdate.setStage_action_id(currentMillis);
        taskStateUpdate.setForm_id(taskPendingAdapter.getForm_id());
        taskStateUpdate.setUnq_id(taskPendingAdapter.getUnq_id());
        taskStateUpdate.setStage(taskPendingAdapter.getStage());
        taskStateUpdate.setState(taskPendingAdapter.getState());
        taskStateUpdate.setTimestamp(DateUtils.getEpochSeconds());
        // Prefixing with "" turns a null canonical name into the text "null" rather than storing
        // null.
        taskStateUpdate.setCanonical_name("" + canonicalName);
        taskStateUpdate.setTerritory(taskPendingAdapter.getTerritory());
        taskStateUpdate.setAction_unq_id("" + currentMillis);
        // When location is enabled for the permission tag, saving waits for a location result;
        // otherwise the record is saved straight away with no coordinates.
        if (competent.groove.feetport.utils.LocationUtils2.isGpsEnabledForTag(competent.groove.feetport.utils.LocationUtils2.LOCATION_PERMISSION, getContext())) {
            GeoLocationTracker geoLocationTracker = new GeoLocationTracker(getContext(), new LocationCallback() {
                @Override
                public void onLocationResult(LocationTrackingRequest locationTrackingRequest) {
                    // A null location result saves no record and queues no sync entry for this
                    // stage change.
                    if (locationTrackingRequest != null) {
                        Timber.d("default log getLocation lat  " + locationTrackingRequest.getLatitude() + " longitude  " + locationTrackingRequest.getLongitude() +
                                " speed  " + locationTrackingRequest.getSpeed() + " addresss  " + locationTrackingRequest.getAddress());
                        taskStateUpdate.setLatitude(locationTrackingRequest.getLatitude());
                        taskStateUpdate.setLongitude(locationTrackingRequest.getLongitude());
                        // The sync entry is queued only when the stage record was stored, so there
                        // is no sync entry without a record.
                        if (mDataManager.saveTaskStateUpdate(taskStateUpdate)) {
                            SyncQueueManager syncQueueManager = new SyncQueueManager();
                            syncQueueManager.setAction_name(AppConstants.ACTION_TASK_STAGE);
                            syncQueueManager.setAction_unq_id("" + currentMillis);
                            syncQueueManager.setTimestamp(DateUtils.getCurrentMillis());
                            syncQueueManager.setTask_unq_id(taskPendingAdapter.getUnq_id());
                            mDataManager.saveSyncQueue(syncQueueManager);
                        }
                    }
                }
            });
            // The tracker is driven by its onResume call; saving happens only in the callback
            // above, so this method may return before the record is written.
            geoLocationTracker.onResume();
        } else {
            // Empty strings are stored as coordinates rather than leaving them null.
            taskStateUpdate.setLatitude("");
            taskStateUpdate.setLongitude("");
            if (mDataManager.saveTaskStateUpdate(taskStateUpdate)) {
                SyncQueueManager syncQueueManager = new SyncQueueManager();
                syncQueueManager.setAction_name(AppConstants.ACTION_TASK_STAGE);
                syncQueueManager.setAction_unq_id("" + currentMillis);
                syncQueueManager.setTask_unq_id(taskPendingAdapter.getUnq_id());
                syncQueueManager.setTimestamp(DateUtils.getCurrentMillis());
                mDataManager.saveSyncQueue(syncQueueManager);
            }
        }

    }

    @Override
    public void startTimer(String msg, CountDownTimer timer) {

    }

    @Override
    public void onTimerTick(int seconds, CountDownTimer timer) {


    }

    /**
     * Reloads pending tasks when the presenter asks; exceptions are only logged.
     */
    @Override
    public void refreshTasks() {
        try {
            mPresenter.refreshPendingTasks();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Proceeds only for attendance_marked or attendance_not_required. The action then picks start,
     * finish, return or delete; manual_task and unknown actions do nothing. Any other outcome
     * hides the loader and prompts the user to mark attendance. For example,
     * ("attendance_not_required", "delete") leads to deleteTask, while ("pending", "start") shows
     * the attendance prompt. A null outcome throws inside the try and is only logged.
     */
    @Override
    public void openPaymentUrl(String paymentLink, String action)
    {
        try{
            String paymentLinkTag = paymentLink;
            if (paymentLinkTag.equalsIgnoreCase("attendance_marked") || paymentLinkTag.equalsIgnoreCase("attendance_not_required")) {
                if (action.equalsIgnoreCase("start")) {
                    startTask();
                } else if (action.equalsIgnoreCase("manual_task")) {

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
        }catch(Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Copies the selected task's form id and territory, and the form's canonical name, short code
     * and name, into preferences, then opens the dynamic form in route_plan mode. The form
     * metadata is fetched only after the form id and territory are stored. The two steps have
     * their own try blocks, so the form still opens if copying the metadata fails.
     */
    @Override
    public void openTaskForm() {
        try {
            mPrefsDataManager.setFormId(selectedTask.getForm_id());
            mPrefsDataManager.setFormTerritory(selectedTask.getTerritory());
            FormsMetaData formPPMData = formSettings.getFormMetaData();
            try {
                RealmList<FormTerritories> org = formPPMData.getOrg();
                // Takes the first org entry whose code matches the task territory, ignoring case;
                // if none matches, the stored territory name keeps its previous value.
                for (int z = 0; z < org.size(); z++) {
                    if (org.get(z).getCode().equalsIgnoreCase(selectedTask.getTerritory())) {
                        mPrefsDataManager.setTerritoryName(org.get(z).getName());
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            mPrefsDataManager.setCanonicalName(formPPMData.getCanonical_name());
            mPrefsDataManager.setFormShortcode(formPPMData.getForm_shortcode());
            mPrefsDataManager.setFormName(formPPMData.getForm_name());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Intent intent = new Intent(getActivity(), TaskDynamicForm.class);
            intent.putExtra(AppConstants.EXTRA_TYPE, "route_plan");
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            // The loader is hidden only after the form activity has been asked to start.
            hideLoading();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Dispatches by action text. The task actions are matched against the localized strings for
     * start, finish, defer, return and delete; the drag actions are literal keys. Each task action
     * stores the task context and asks the presenter to check GPS with a lowercase key, and the
     * answer returns through onGpsCheck. Starting while another task is started, with auto-defer
     * on, defers the started task first.
     */
    @Override
    public void onActionSelected(String action, int stage, TaskMetaData selectedTaskData) {
        try {
            if (getString(R.string.text_start).equals(action)) {
                // The auto-defer branch needs both a started task and the form setting; without
                // the setting the start goes on, and startTask later refuses it while a
                // started-task id is still stored.
                if (mPresenter.hasStartedTask()) {
                    if (formSettings.isAutoDeferEnabled()) {
                        Timber.d("actionDefeeeer");
                        showError(R.string.error_auto_defer_task);
                        // Stage 2 is set before deferTask runs, because deferTask hands taskStage
                        // to changeTaskStage. selectedTask is cleared first, so deferTask falls
                        // back to the presenter's started task and its form id.
                        selectedTask = null;
                        taskStage = 2;
                        deferTask();
                        Timber.d("actionDefeeeer 1111");
                        // The tapped task is restored after the deferral; formId is not reassigned
                        // here, so it keeps the value deferTask set.
                        selectedTask = selectedTaskData;
                        taskStage = stage;
                        // When the app version is close to expiry, only the update dialog is shown
                        // and the start goes no further.
                        if (mPresenter.isAppVersionExpiring()) {
                            CustomAlerts.showUpdateDialog(getActivity(), getString(R.string.update_app_about_to_expire_version_message));
                        } else {
                            mPresenter.checkGpsRequirement("start");
                        }
                    } else {
                        selectedTask = selectedTaskData;
                        taskStage = stage;
                        if (mPresenter.isAppVersionExpiring()) {
                            CustomAlerts.showUpdateDialog(getActivity(), getString(R.string.update_app_about_to_expire_version_message));
                        } else {
                            mPresenter.checkGpsRequirement("start");
                        }
                    }
                } else {
                    selectedTask = selectedTaskData;
                    taskStage = stage;
                    formId = selectedTaskData.getForm_id();
                    if (mPresenter.isAppVersionExpiring()) {
                        CustomAlerts.showUpdateDialog(getActivity(), getString(R.string.update_app_about_to_expire_version_message));
                    } else {
                        mPresenter.checkGpsRequirement("start");
                    }
                }
            } else if (getString(R.string.text_finish).equals(action)) {
                // taskUnqId is left alone here because finishTask reads it from selectedTask
                // itself.
                taskStage = stage;
                selectedTask = selectedTaskData;
                formId = selectedTaskData.getForm_id();
                mPresenter.checkGpsRequirement("finish");
            } else if (getString(R.string.text_defer).equals(action)) {
                try {
                    selectedTask = selectedTaskData;
                    formId = selectedTaskData.getForm_id();
                    taskStage = stage;
                    mPresenter.checkGpsRequirement("defer");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (getString(R.string.text_return).equals(action)) {
                // returnTask and deleteTask read taskUnqId and formId without setting them, so
                // both are stored here before the GPS check.
                taskUnqId = selectedTaskData.getUnq_id();
                taskStage = stage;
                selectedTask = selectedTaskData;
                formId = selectedTaskData.getForm_id();
                mPresenter.checkGpsRequirement("return");
            } else if (getString(R.string.text_delete).equals(action)) {
                taskUnqId = selectedTaskData.getUnq_id();
                taskStage = stage;
                selectedTask = selectedTaskData;
                formId = selectedTaskData.getForm_id();
                mPresenter.checkGpsRequirement("delete");
            } else if (action.equalsIgnoreCase("disableDrag")) {
                showError(getString(R.string.disable_drag));
            } else if (action.equalsIgnoreCase("queue_action")) {
                // The message ends with the current sort key read from preferences.
                showError(getResources().getString(R.string.task_sorted_by) + mPrefsDataManager.getTaskSortedBy());
            } else if (action.equalsIgnoreCase("dragItem")) {
                showError("" + getResources().getString(R.string.drag_up_down));
            } else if (action.equalsIgnoreCase("drag_not_allowed")) {
                try {
                    // handler1 is created on the calling thread. After the first run on the new
                    // thread, each run reposts itself to that thread's looper every 300 ms. Once
                    // the count reaches 6, the repost just made is removed, so the runnable runs
                    // six times in all.
                    final Handler handler1 = new Handler();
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
                                            Vibrator v = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
                                            // With repeat index 0 the pattern (no wait, 100 ms on,
                                            // no pause) repeats until cancel is called, which
                                            // happens on the run that sees a count of 2.
                                            long[] pattern = {0, 100, 0};
                                            if (vibrationCount < 3) {
                                                v.vibrate(pattern, 0);
                                            }
                                            if (vibrationCount == 2) {
                                                Timber.d("runnableCount vibration cancel");
                                                v.cancel();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        try {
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

                                handler1.postDelayed(this, 300);
                                Timber.d("runnableCount " + vibrationCount);
                                vibrationCount += 1;
                                if (vibrationCount == 6) {
                                    handler1.removeCallbacks(this);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    };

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
     * Leaves screen pinning when it is active on Lollipop and later. The loader is then hidden,
     * the finish presenter's task cache is cleared and the started-task id is emptied, even if
     * leaving pinning failed.
     */
    @Override
    public void onLockEnded() {
        try {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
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
     * A task with the I-am-here check enabled goes to the lock check, whose answer comes back
     * through onTaskLocked; otherwise the user sees the check-in error and the form is reopened.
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
     * Uses the formId and taskUnqId stored by the return branch of onActionSelected; the returned
     * message is shown after the presenter call.
     */
    private void returnTask() {
        try {
            mFinishPresenter.returnTask(formId, taskUnqId, AppConstants.ACTION_RETURN);
            showError(getString(R.string.task_returned));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the task's state to 7, removes it from the presenter's list, tells the notification
     * service which task id was deleted when tracking is on, and then starts sync.
     */
    private void deleteTask() {
        try {
            showError(getString(R.string.task_deleted));
            mPresenter.updateTaskState(7, taskUnqId);
            mPresenter.removeTask(selectedTask);
            try {
                if (mPrefsDataManager.isNotificationTrackingEnabled()) {
                    Intent in = new Intent(getActivity(), NotificationActions.class);
                    in.putExtra(AppConstants.EXTRA_TYPE, "delete");
                    in.putExtra(AppConstants.EXTRA_TASK_UNQ_ID, "" + taskUnqId);
                    ContextCompat.startForegroundService(getActivity(), in);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            SyncQueueManagerService.startSyncService(getActivity(), mPrefsDataManager.getSyncPreference());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Leaves screen pinning if it is active, then settles which task to defer: the presenter's
     * started task when selectedTask is null, otherwise selectedTask. If the form is not
     * once-only, the task's setting flag is saved as false. The started id is then cleared, the
     * state is set to taskStage, the notification service is told when tracking is on, and sync is
     * started.
     */
    private void deferTask() {
        try {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                Timber.d("pinScreen lockmode ****  " + AppUtils.isLockTaskModeActive(getActivity()));
                if (AppUtils.isLockTaskModeActive(getActivity())) {
                    getActivity().stopLockTask();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (selectedTask == null) {
                // If no started task is returned, the null dereference is caught and the method
                // goes on with the earlier taskUnqId and formId.
                selectedTask = mPresenter.getStartedTask();
                taskUnqId = selectedTask.getUnq_id();
                formId = selectedTask.getForm_id();
            } else {
                // formId is not touched in this branch; it keeps the value set by the caller's
                // branch of onActionSelected.
                taskUnqId = selectedTask.getUnq_id();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            boolean isTaskAutoDeferable = formSettings.isIAmHereOnce(formId);
            if (!isTaskAutoDeferable) {
                mPresenter.saveSettingFlag(false, taskUnqId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Cleared before the state update so that a start which follows an auto-deferral finds no
        // started task.
        mPrefsDataManager.setStartedTaskId("");
        mPresenter.updateTaskState(taskStage, taskUnqId);
        try {
            if (mPrefsDataManager.isNotificationTrackingEnabled()) {
                Intent in = new Intent(getActivity(), NotificationActions.class);
                in.putExtra(AppConstants.EXTRA_TYPE, "defer");
                ContextCompat.startForegroundService(getActivity(), in);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        SyncQueueManagerService.startSyncService(getActivity(), mPrefsDataManager.getSyncPreference());
    }

    /**
     * When the check says GPS is required, the action goes on only if the provider state is 1, and
     * otherwise the enable-GPS prompt is shown; when GPS is not required, the action goes on
     * straight away.
     */
    @Override
    public void onGpsCheck(boolean status, String action) {
        if (status) {
            if (LocationUtils2.getGpsProviderState(getActivity()) == 1) {
                handleAction(action);
            } else {
                showGpsAction(getResources().getString(R.string.enable_gps));
            }
        } else {
            handleAction(action);
        }

    }

    /**
     * Defer runs directly. The other actions go to the presenter's attendance check, and
     * onAttendanceStatus is the view method that routes an attendance outcome back to
     * openPaymentUrl. Unknown actions do nothing.
     */
    private void handleAction(String action) {
        try {
            if (LocationUtils2.isNetworkConnected(getActivity())) {
                if (action.equalsIgnoreCase("manual_task")) {
                    mPresenter.checkAttendance("manual_task");
                } else if (action.equalsIgnoreCase("start")) {
                    mPresenter.checkAttendance("start");
                } else if (action.equalsIgnoreCase("defer")) {
                    deferTask();
                } else if (action.equalsIgnoreCase("finish")) {
                    mPresenter.checkAttendance("finish");
                } else if (action.equalsIgnoreCase("return")) {
                    mPresenter.checkAttendance("return");
                } else if (action.equalsIgnoreCase("delete")) {
                    mPresenter.checkAttendance("delete");
                }
            } else {
                // Without a network the error is shown first, and then the same dispatch runs as
                // in the connected branch.
                showNetworkErrorAction(getResources().getString(R.string.error_network_connectivity));
                if (action.equalsIgnoreCase("manual_task")) {
                    mPresenter.checkAttendance("manual_task");
                } else if (action.equalsIgnoreCase("start")) {
                    mPresenter.checkAttendance("start");
                } else if (action.equalsIgnoreCase("defer")) {
                    deferTask();
                } else if (action.equalsIgnoreCase("finish")) {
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
     * Refuses while any started-task id is stored. With no priority id, or an empty one, the task
     * starts. With priority sort on, isAllowedByPriority decides. Otherwise the task must be the
     * priority task itself, ignoring case. For example, priority id "T1", sorting off and
     * taskUnqId "T2" shows the highest-priority error. A null selectedTask throws here and is
     * caught in openPaymentUrl.
     */
    private void startTask() {

        taskUnqId = selectedTask.getUnq_id();
        if (mPrefsDataManager.getStartedTaskId().isEmpty()) {
            if (taskData.getPriorityTaskId() != null) {
                if (taskData.getPriorityTaskId().length() == 0) {
                    startTaskNow();
                } else {
                    if (taskData.isPrioritySortEnabled()) {
                        boolean isTaskSortedByPriority = taskData.isAllowedByPriority(taskUnqId);
                        if (isTaskSortedByPriority)
                            startTaskNow();
                        else
                            showError(R.string.error_start_priority_task);
                    } else {
                        if (taskData.getPriorityTaskId().equalsIgnoreCase(taskUnqId)) {
                            startTaskNow();
                        } else {
                            showError(R.string.error_start_highest_priority_task);
                        }

                    }

                }
            } else {
                startTaskNow();
            }

        } else {
            showError(R.string.error_title_task_already_started);
        }
    }

    /**
     * Marks the form as not yet editable and stores the task as both started and selected before
     * opening the form. The state update follows the form launch. When notification tracking is
     * on, the start intent goes to the notification service; otherwise the stage is recorded here.
     * Sync is started in both cases.
     */
    private void startTaskNow() {
        try {
            FormConstants.isEnabledFlag = false;
            showLoading();
            mPrefsDataManager.setStartedTaskId(taskUnqId);
            mPrefsDataManager.setSelectedTaskId(taskUnqId);
            mPrefsDataManager.setSelectedTaskTerritory(selectedTask.getTerritory());
            mPrefsDataManager.setStartedTaskTerritory(selectedTask.getTerritory());
            mPrefsDataManager.setSelectedTaskState(selectedTask.getState());
            openTaskForm();
            mPresenter.updateTaskState(taskStage, taskUnqId);
            try {
                if (mPrefsDataManager.isNotificationTrackingEnabled()) {
                    Intent in = new Intent(getActivity(), NotificationActions.class);
                    in.putExtra(AppConstants.EXTRA_TYPE, "start");
                    ContextCompat.startForegroundService(getActivity(), in);
                }else{
                    // The stage record with location is written here only when notification
                    // tracking is off.
                    logAndUpdateStage();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            SyncQueueManagerService.startSyncService(getActivity(), mPrefsDataManager.getSyncPreference());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the form preferences before updateTaskStage reads the canonical name from preferences;
     * a failure while saving is logged and the stage is still recorded.
     */
    private void logAndUpdateStage(){
        try{
            Timber.d("mPrefmanager  " + mPrefsDataManager);
            try{
                formSettings.saveFormPreferences();
                Timber.d("mPrefmanager getFormCanonicalName " + mPrefsDataManager.getCanonicalName());
            }catch(Exception e){
                e.printStackTrace();
            }
            updateTaskStage(selectedTask);
        }catch(Exception e){
            e.printStackTrace();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // The fragment_completed layout is used, and the views bound below come from it.
        View v = inflater.inflate(R.layout.fragment_completed, parent, false);
        try {
            // Binding and injection come before attaching so presenter callbacks find both views
            // and dependencies; if injection throws, the null presenter in loadData is caught
            // there.
            ButterKnife.bind(this, v);
            activityComponent().inject(this);
            mPresenter.attachView(this);
            mFinishPresenter.attachView(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            loadData();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return v;
    }

    /**
     * A today date other than the literal text "null" offers removal from today, otherwise adding
     * to today. The chosen label is compared again when the dialog answers, then the presenter is
     * called with the task id and the dialog is dismissed. A null today date throws, since this
     * method has no try block.
     */
    @Override
    public void onItemAction(ItemViewHolder holder, final ActionDataModel actionData) {

        Timber.d("btnClicked " + actionData.getTodayDate());
        if (!actionData.getTodayDate().equalsIgnoreCase("null")) {
            addRemoveLabel = "" + getResources().getString(R.string.action_remove_from_today);
            Timber.d("btnClicked ifff" + addRemoveLabel);
        } else {
            addRemoveLabel = "" + getResources().getString(R.string.action_add_to_today);
        }
        Timber.d("btnClicked after " + addRemoveLabel);

        final DialogInfo dialogInfo = new DialogInfo();
        dialogInfo.showInfo("" + addRemoveLabel, "", getActivity(), new AddressCallback() {
            @Override
            public void onAddressResult(String address) {

                try {
                    if (addRemoveLabel.equalsIgnoreCase("" + getResources().getString(R.string.action_add_to_today))) {
                        mPresenter.addToToday(actionData.getTaskId());
                    } else {
                        Timber.d("btnClicked afterelseeee " + addRemoveLabel);
                        mPresenter.removeFromToday(actionData.getTaskId());
                    }
                    dialogInfo.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        // MaterialMenuInflater tints the menu icons with the theme color before the menu is
        // inflated.
        MaterialMenuInflater iconicsMenuInflater = MaterialMenuInflater.with(getActivity());
        //set menu icon color
        iconicsMenuInflater.setDefaultColor(modifyThemeColour.getThemeColor());
        //load menu
        iconicsMenuInflater.inflate(R.menu.menu_all_pending_task, menu);

        try {
            // Cached so that refresh, reset and the sort items can retitle them later.
            sortTimeItem = menu.findItem(R.id.time);
            sortPriorityItem = menu.findItem(R.id.priority);

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            updateSortingOptions();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows both sort items with their plain titles, then adds the ascending or descending suffix
     * to whichever one matches the current sort key. For example, time with SORT_ASC gives the
     * time title plus the ascending suffix. A key that matches neither leaves both plain. When
     * notification tracking is on and there are today tasks, the service is sent a sort_today
     * intent.
     */
    private void updateSortingOptions() {

        try {
            String valueStr = mPresenter.getSortOption();
            String sortDirection = mPresenter.getSortType();
            Timber.d("setSortingOprions " + valueStr + "type  " + sortDirection);


            // Before the menu exists these items are null; the outer catch then skips everything
            // below, including the notification step.
            sortTimeItem.setVisible(true);
            sortPriorityItem.setVisible(true);

            sortTimeItem.setTitle(getResources().getString(R.string.sort_by_time));
            sortPriorityItem.setTitle(getResources().getString(R.string.sort_by_priority));

            if (valueStr.equalsIgnoreCase(AppConstants.SORT_BY_TIME)) {
                if (sortDirection.equalsIgnoreCase(AppConstants.SORT_ASC)) {
                    sortTimeItem.setTitle(getResources().getString(R.string.sort_by_time).concat(getResources().getString(R.string.sort_by_asc)));
                } else {
                    sortTimeItem.setTitle(getResources().getString(R.string.sort_by_time).concat(getResources().getString(R.string.sort_by_desc)));
                }

            } else if (valueStr.equalsIgnoreCase(AppConstants.SORT_BY_PRIORITY)) {
                if (sortDirection.equalsIgnoreCase(AppConstants.SORT_ASC)) {
                    sortPriorityItem.setTitle(getResources().getString(R.string.sort_by_priority).concat(getResources().getString(R.string.sort_by_asc)));
                } else {
                    sortPriorityItem.setTitle(getResources().getString(R.string.sort_by_priority).concat(getResources().getString(R.string.sort_by_desc)));
                }

            }

            try {
                if (mPrefsDataManager.isNotificationTrackingEnabled()) {
                    if (mPresenter.hasTodayTasks()) {
                        Intent in = new Intent(getActivity(), NotificationActions.class);
                        in.putExtra(AppConstants.EXTRA_TYPE, "sort_today");
                        ContextCompat.startForegroundService(getActivity(), in);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {

        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Clearing today asks for confirmation first and calls refreshIfRequired only on yes.
        if (item.getItemId() == R.id.clear_today) {
            try {
                CustomAlerts.showYesNoDialog(getActivity(), "", "" + getString(R.string.clear_previous_today), new ActionCallback() {
                    @Override
                    public void onAction() {
                        try {
                            mPresenter.refreshIfRequired();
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
                // The sort key is stored before the titles are redrawn and the tasks reloaded, so
                // both use the new key.
                mPresenter.setSortOption(AppConstants.SORT_BY_TIME);
                updateSortingOptions();
                mPresenter.refreshPendingTasks();
                showDragMessage(getString(R.string.pending_drag_message), true);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (item.getItemId() == R.id.priority) {
            try {
                mPresenter.setSortOption(AppConstants.SORT_BY_PRIORITY);
                updateSortingOptions();
                mPresenter.refreshPendingTasks();
                showDragMessage(getString(R.string.pending_drag_message), true);
            } catch (Exception e) {
                e.printStackTrace();

            }

        }
        // The superclass result is returned for every item, including the ones handled here.
        return super.onOptionsItemSelected(item);
    }

    private void showComingSoon() {
        try {

            // INVISIBLE hides the subtitle while keeping its space in the layout, unlike GONE.
            lnr_empty_wrapper.setVisibility(View.VISIBLE);
            ic_empty_image.setImageResource(R.drawable.ic_empty_beat_plan);
            text_empty_title.setText("Coming Soon!!");
            text_empty_subtitle.setVisibility(View.INVISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Reloads pending tasks on every resume, for example when coming back from the form activity.
     */
    @Override
    public void onResume() {
        super.onResume();

        try {
            Timber.d("pendingtodayroute on onResume");
            mPresenter.refreshPendingTasks();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // onDetach, which runs after onDestroy, saves the same list again.
            mPresenter.saveRoutePlan(routePlanList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        try {
            // This method removes the pending runnable from the field handler; refresh and reset
            // post their delayed reloads on it.
            handler.removeCallbacks(refreshRunnable);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMapAllowed(boolean isallowed) {
        // Only logs the flag.
        Timber.d("map_allowed isallowed  1 " + isallowed);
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
     * Confirming the OK dialog calls hideProgress, which moves the finish workflow on.
     */
    @Override
    public void showWarning(String title, String title2){
        try{
            CustomAlerts.showOkDialog(getActivity(), title, title2, new ActionCallback() {
                @Override
                public void onAction() {
                    try{
                        hideProgress();
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }
            });
        }catch(Exception e){
            e.printStackTrace();
        }


    }

    /**
     * Opening a task card stores it as the selected task only, not as the started one, and opens
     * its form; taskStage and formId are left as they were.
     */
    @Override
    public void onTaskSelected(TaskMetaData task) {
        try {
            showLoading();
            this.selectedTask = task;
            Timber.d("onCardAction " + task.getUnq_id());
            mPrefsDataManager.setSelectedTaskId(task.getUnq_id());
            mPrefsDataManager.setSelectedTaskTerritory(task.getTerritory());
            mPrefsDataManager.setSelectedTaskState(task.getState());
            openTaskForm();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
