/*
 * Shows the pending tasks of one form, either as the task-list tab or as search results, and turns
 * user actions on those tasks into presenter calls. Adapter actions first store the chosen task
 * and stage in the fields `taskMetaData`, `actionStage` and `taskUnqId`, then ask the presenter to
 * validate. Control comes back through `updateStatus`, then `performAction`, the attendance check,
 * and finally `onAttendanceStatus`, which starts, finishes, returns or deletes the task. Each
 * outcome updates preferences, the local stage, the sync queue and the notification service, or
 * opens the task form. `onCreateView` must inject and attach both presenters before any callback
 * arrives, and the menu item fields exist only after the options menu is inflated.
 */
package competent.groove.feetport.ui.tasklist.pending;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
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
import competent.groove.feetport.callback.LocationCallback;
import competent.groove.feetport.location.fetch.GeoLocationTracker;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.SyncQueueManager;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.data.db.model.TaskStateUpdate;
import competent.groove.feetport.data.db.model.WorkFlow;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.fcm.service.NotificationActions;
import competent.groove.feetport.smartlocation.model.LocationTrackingRequest;
import competent.groove.feetport.syncManager.service.SyncQueueManagerService;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.beatPlan.model.BeatPlanItem;
import competent.groove.feetport.ui.dynamicform.TaskDynamicForm;
import competent.groove.feetport.ui.dynamicform.finish_fragment.contract.PaymentView;
import competent.groove.feetport.ui.dynamicform.finish_fragment.model.PaymentModel;
import competent.groove.feetport.ui.dynamicform.finish_fragment.presenter.FinishPresenter;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.ui.dynamicform.presenter.TaskData;
import competent.groove.feetport.ui.search.SearchActivity;
import competent.groove.feetport.ui.search.SearchViewActivity;
import competent.groove.feetport.ui.search.model.FilteredDataModel;
import competent.groove.feetport.ui.tasklist.CustomerCollectionActivity;
import competent.groove.feetport.ui.tasklist.FormsTaskList;
import competent.groove.feetport.ui.tasklist.adapter.ItemViewHolder;
import competent.groove.feetport.ui.tasklist.adapter.TaskListAdapter2;
import competent.groove.feetport.ui.tasklist.completed.CompletedFragment;
import competent.groove.feetport.ui.tasklist.listener.ActionListener;
import competent.groove.feetport.ui.tasklist.model.ActionDataModel;
import competent.groove.feetport.ui.tasklist.model.TaskListAdapterModel;
import competent.groove.feetport.ui.tasklist.presenter.TaskMvpPresenter;
import competent.groove.feetport.ui.tasklist.view.TaskListMvpView;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.AppUtils;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.GlobalFlags;
import competent.groove.feetport.utils.LocationUtils2;
import competent.groove.feetport.utils.PiwikTracker;
import competent.groove.feetport.utils.bottomsheetDialog.DilaogWorkflowStates;
import competent.groove.feetport.utils.bottomsheetDialog.TaskActionDialog;
import competent.groove.feetport.utils.bottomsheetDialog.listeners.IndexListener;
import competent.groove.feetport.utils.bottomsheetDialog.listeners.TaskActionListener;
import competent.groove.feetport.utils.dialogs.CustomAlerts;
import competent.groove.feetport.utils.dialogs.callback.ActionCallback;
import competent.groove.feetport.utils.shake.ShakeDetector;
import competent.groove.feetport.utils.taptargets.CustomTapTarget;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import java.util.ArrayList;
import java.util.Date;

import javax.inject.Inject;

import net.steamcrafted.materialiconlib.MaterialMenuInflater;

import org.json.JSONArray;
import org.zakariya.stickyheaders.StickyHeaderLayoutManager;
import timber.log.Timber;

/**
 * Serves as the view for the task-list presenter and the finish presenter, and as the adapter's
 * action listener. Callbacks from all three read and write the same task fields, so whichever
 * action was picked last decides which task a later callback acts on.
 */
public class PendingFragment extends BaseFragment
        implements TaskListMvpView, PaymentView, ActionListener {
  @Inject CustomTapTarget customTapTarget;
  @Inject ModifyThemeColour modifyThemeColour;
  @Inject PiwikTracker piwikTracker;
  /**
   * Host activity in task-list mode, cast in onCreateView. It stays null in search mode, so code
   * that reaches it there throws and is caught.
   */
  FormsTaskList formsTaskList;
  /**
   * Host activity in search mode only; its toolbar and bottom bar are used instead of the task
   * list's.
   */
  SearchActivity searchActivity;
  /**
   * Created on the first non-empty result in showTasks and reused afterwards, so the layout
   * manager and adapter are attached once.
   */
  TaskListAdapter2 taskListAdapter;
  /**
   * The menu item fields are assigned only in onCreateOptionsMenu and only in task-list mode;
   * before that, or in search mode, they are null.
   */
  MenuItem createTaskMenuItem;
  MenuItem stateMenuItem;
  /**
   * Read only in setRefreshEnabled to test whether manual task actions are enabled; every other
   * settings lookup goes through formSettings.
   */
  @Inject FormData form_settings;
  @Inject DataManager mDataManager;
  @Inject TaskData taskData;
  @Inject TaskMvpPresenter mPresenter;
  MenuItem routeMenuItem;
  MenuItem timeMenuItem;
  MenuItem priorityMenuItem;
  MenuItem queueMenuItem;
  /**
   * Set by showFormDetails; createManualTask reloads it from formSettings when it is not valid.
   */
  FormsMetaData formsMetaData;
  @Inject FormData formSettings;
  /**
   * Stage value passed to updateTaskStage and the move calls. It is taken from the adapter's
   * action position, and set to 2 just before an auto-defer.
   */
  int actionStage;
  /**
   * Task that the pending action applies to. It is set before each validateAction call, and
   * deferTask falls back to the presenter's current task when it is null.
   */
  TaskMetaData taskMetaData;
  FilteredDataModel searchModel;
  /**
   * Beat plan parcel taken from the arguments. When it is non-null, startWorkflow skips the
   * collection-form lookup and openTaskForm adds the collection and coordinate extras.
   */
  BeatPlanItem beatPlanData;
  Bundle arguments;
  /**
   * Only ever set to true here, never reset. It is passed to the action dialog to show the
   * manual-task actions.
   */
  boolean manualTaskAllowed;
  @Inject FinishPresenter mFinishPresenter;
  /**
   * Form key handed to presenters for metadata, workflows and hold lookups, and passed to the
   * search screen.
   */
  String canonicalName = "";
  /**
   * Once an sms or email mode is seen this stays true for the fragment's life, so later
   * onNotificationMode calls open the form directly.
   */
  boolean notificationSent = false;
  /**
   * Mode key read from the arguments. The empty default behaves as task-list mode, because only
   * the search key is tested for.
   */
  String activityView = "";
  @BindView(R.id.layout_recycler)
  LinearLayout layout_recycler;

  @BindView(R.id.ic_empty_image)
  ImageView ic_empty_image;

  @BindView(R.id.text_empty_title)
  TextView text_empty_title;

  @BindView(R.id.lnr_empty_wrapper)
  LinearLayout lnr_empty_wrapper;

  @BindView(R.id.text_empty_subtitle)
  TextView text_empty_subtitle;

  /**
   * Action string from the arguments that decides whether a beat-plan or product-order manual task
   * is created as soon as the view is built.
   */
  String taskAction = "";
  /**
   * Unique id of the task being acted on, used by defer, return, delete, start and the move and
   * finish calls.
   */
  String taskUnqId;
  @BindView(R.id.recyclerview)
  RecyclerView recyclerview;

  @BindView(R.id.layout_sticky_recycler)
  LinearLayout layout_sticky_recycler;

  @Inject PrefsDataManager mPrefsDataManager;

  /**
   * Dispatches a validated action name. Online and offline paths run the same dispatch, except
   * that an online finish goes through the attendance check only when the finish type is 3 and
   * otherwise just reloads the list. Offline, a finish always goes through the attendance check.
   * Defer never needs attendance and runs directly. Any exception is printed and the action is
   * dropped.
   */
  private void performAction(String eventType) {
    try {
      if (LocationUtils2.isNetworkAvailable(getActivity())) {
        if (eventType.equalsIgnoreCase("manual_task")) {
          mPresenter.checkAttendance("manual_task");
        } else if (eventType.equalsIgnoreCase("start")) {
          mPresenter.checkAttendance("start");
        } else if (eventType.equalsIgnoreCase("defer")) {
          deferTask();
        } else if (eventType.equalsIgnoreCase("finish")) {
          // For example, online with finish type 1, the list is re-sorted by time and the finish
          // flow does not start here.
          if (taskData.getFinishType() == 3) {
            mPresenter.checkAttendance("finish");
          } else {
            refreshTasks();
          }
        } else if (eventType.equalsIgnoreCase("return")) {
          mPresenter.checkAttendance("return");
        } else if (eventType.equalsIgnoreCase("delete")) {
          mPresenter.checkAttendance("delete");
        }
      } else {
        // The connectivity message is only a notice: the offline branch below still carries the
        // action forward so it can be queued and synced later.
        showNetworkErrorAction(
                getResources().getString(R.string.error_network_connectivity));
        if (eventType.equalsIgnoreCase("manual_task")) {
          mPresenter.checkAttendance("manual_task");
        } else if (eventType.equalsIgnoreCase("start")) {
          mPresenter.checkAttendance("start");
        } else if (eventType.equalsIgnoreCase("defer")) {
          deferTask();
        } else if (eventType.equalsIgnoreCase("finish")) {
          mPresenter.checkAttendance("finish");
        } else if (eventType.equalsIgnoreCase("return")) {
          mPresenter.checkAttendance("return");
        } else if (eventType.equalsIgnoreCase("delete")) {
          mPresenter.checkAttendance("delete");
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Opens the customer collection screen with the stored form id and the chosen workflow's auto
   * id, instead of creating the task here.
   */
  private void openCustomerCollection(String workFlowId) {
    try {
      Intent editTask =
              new Intent(
                      getActivity(),
                      CustomerCollectionActivity.class);
      // Concatenating with an empty string turns the form id into text whatever its stored type.
      editTask.putExtra(AppConstants.paramKey, "" + mPrefsDataManager.getFormId());
      editTask.putExtra(AppConstants.param1Key, workFlowId);
      startActivity(editTask);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Defers the task held in taskMetaData. It leaves lock task mode, resolves the task id, and
   * stops tracking unless the form keeps it. It then clears the active task, writes the stage from
   * actionStage, saves the action, starts a sync, and tells the notification service. Each risky
   * step has its own try so one failure does not skip the rest.
   */
  private void deferTask() {
    try {
      // Lock task mode and stopLockTask exist only from Lollipop onwards, so older devices skip
      // this step.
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
      // A null task happens when the auto-defer is triggered from the create menu before any task
      // was picked; the presenter's current task is used then.
      if (taskMetaData == null) {
        taskMetaData = mPresenter.loadCurrentTask();
        Timber.d("data_object  " + taskMetaData);
        taskUnqId = taskMetaData.getUnq_id();
      } else taskUnqId = taskMetaData.getUnq_id();
    } catch (Exception e) {
      e.printStackTrace();
    }

    try {
      // Tracking is switched off for this task only when the form, looked up by canonicalName,
      // does not ask to keep it after a defer.
      if (!formSettings.isTrackingRetained(canonicalName)) {
        mPresenter.updateTrackingState(false, taskUnqId);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Clearing the active id is what lets the next start or manual creation pass the active-task
    // checks.
    mPrefsDataManager.setActiveTaskId("");

    Timber.d("actionDefeeeer unique id " + taskUnqId + " action_stage  " + actionStage);
    // The stage comes from actionStage, which the auto-defer paths set to 2 just before calling
    // this method.
    mPresenter.updateTaskStage(actionStage, taskUnqId);
    mFinishPresenter.saveTaskAction(taskMetaData);

    SyncQueueManagerService.startSync(getActivity(), mPrefsDataManager.isSplashEnabled());

    try {
      if (mPrefsDataManager.isNotificationServiceEnabled()) {
        // The service intent uses the task-list host as context, so in search mode this throws and
        // the catch skips the notice.
        Intent notificationIntent = new Intent(formsTaskList, NotificationActions.class);
        notificationIntent.putExtra(AppConstants.paramKey, "defer");
        ContextCompat.startForegroundService(formsTaskList, notificationIntent);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    SyncQueueManagerService.startSync(getActivity(), mPrefsDataManager.isSplashEnabled());
    Timber.d("actionDefeeeer 11112222");
  }



  /**
   * The subtitle is made INVISIBLE rather than GONE, so it keeps its space and the title stays
   * where it sits in the search variant.
   */
  private void showEmptyPending() {
    try {
      lnr_empty_wrapper.setVisibility(View.VISIBLE);
      ic_empty_image.setImageResource(R.drawable.ic_pendingtask);
      text_empty_title.setText(getResources().getString(R.string.empty_title_pending));
      text_empty_subtitle.setVisibility(View.INVISIBLE);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Empty state for a search with no hits; unlike the pending variant it fills in and shows the
   * subtitle.
   */
  private void showEmptySearch() {
    try {
      lnr_empty_wrapper.setVisibility(View.VISIBLE);
      ic_empty_image.setImageResource(R.drawable.ic_empty_search_in_task);
      text_empty_title.setText(getResources().getString(R.string.empty_title_search_in_task));
      text_empty_subtitle.setText(
              getResources().getString(R.string.empty_sub_title_search_in_task));
      text_empty_subtitle.setVisibility(View.VISIBLE);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Wrapping and mutating the overflow icon gives it its own drawable state, so the tint does not
   * spread to other users of the same drawable. A toolbar without an overflow icon is left alone.
   */
  public static void tintOverflowIcon(Toolbar toolbar, int color) {
    Drawable overflowIcon = toolbar.getOverflowIcon();
    if (overflowIcon != null) {
      Drawable wrapped = DrawableCompat.wrap(overflowIcon);
      DrawableCompat.setTint(wrapped.mutate(), color);
      toolbar.setOverflowIcon(wrapped);
    }
  }

  @Override
  public void onAttendanceStatus(String type, String manualMarkedStatus) {
    try {
      if (type.equalsIgnoreCase("attendance_marked")
              || type.equalsIgnoreCase("attendance_not_required")) {
        if (manualMarkedStatus.equalsIgnoreCase("start")) {
          startTaskWithPriorityCheck();
        } else if (manualMarkedStatus.equalsIgnoreCase("manual_task")) {
          createManualTask(null, false);
        } else if (manualMarkedStatus.equalsIgnoreCase("finish")) {
          finishTask();
        } else if (manualMarkedStatus.equalsIgnoreCase("return")) {
          returnTask();
        } else if (manualMarkedStatus.equalsIgnoreCase("delete")) {
          deleteTask();
        }
      } else {
        hideLoading();
        showMarkAttendanceAction(
                getResources().getString(R.string.text_task_attendance_mandatory_error));
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Both branches open the task form. Only when check-in is enabled for the task are the id and
   * the finish-flow flag set. Otherwise the user sees the check-in error and the form opens with
   * whatever finish flag is already set.
   */
  private void finishTask() {
    try {
      if (taskMetaData.is_m_here_enable()) {
        taskUnqId = taskMetaData.getUnq_id();
        GlobalFlags.isFinishFlow = true;
        openTaskForm();
      } else {
        showError(getString(R.string.check_in_task_to_finish_error));
        openTaskForm();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Asks the finish presenter for the next workflow under the return action. The returned message
   * is shown straight away, not after the move is done.
   */
  private void returnTask() {
    try {
      mFinishPresenter.loadNextWorkflow(canonicalName, taskUnqId, AppConstants.actionReturn);
      showError(getString(R.string.task_returned));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Marks the task with stage 7 before deleting it, so the stage change is recorded while the task
   * still exists. It then tells the notification service the task id and starts a sync.
   */
  private void deleteTask() {
    try {
      showError(getString(R.string.task_deleted));
      mPresenter.updateTaskStage(7, taskUnqId);
      mPresenter.deleteTask(taskMetaData);
      try {
        if (mPrefsDataManager.isNotificationServiceEnabled()) {
          Intent notificationIntent = new Intent(formsTaskList, NotificationActions.class);
          notificationIntent.putExtra(AppConstants.paramKey, "delete");
          notificationIntent.putExtra(AppConstants.param1Key, "" + taskUnqId);
          ContextCompat.startForegroundService(formsTaskList, notificationIntent);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
      SyncQueueManagerService.startSync(getActivity(), mPrefsDataManager.isSplashEnabled());
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Enforces the single-active-task and priority rules before a start. With no priority id, or an
   * empty one, any task may start. In group mode the task must belong to the priority group.
   * Otherwise it must be the priority task itself; for example, priority id "T1" with group mode
   * off blocks starting "T2" with the highest-priority error. taskMetaData must already be set by
   * onActionSelected.
   */
  private void startTaskWithPriorityCheck() {
    GlobalFlags.isFinishFlow = false;
    taskUnqId = taskMetaData.getUnq_id();
    if (mPrefsDataManager.getActiveTaskId().isEmpty()) {
      if (taskData.getPriorityTaskId() != null) {
        if (taskData.getPriorityTaskId().length() != 0) {
          if (taskData.isPriorityGroupEnabled()) {
            if (taskData.isPriorityGroupTask(taskUnqId)) {
              startTask();
            } else {
              showError(R.string.error_start_priority_task);
            }
          } else if (taskData.getPriorityTaskId().equalsIgnoreCase(taskUnqId)) {
            startTask();
          } else {
            showError(R.string.error_start_highest_priority_task);
          }
        } else {
          startTask();
        }
      } else {
        startTask();
      }
    } else if (mPresenter.isTaskInProgress()) {
      showError(R.string.error_title_task_already_started);
      Timber.d("actionDefeeeer  111");
    } else {
      mPrefsDataManager.setActiveTaskId("");
      if (taskData.getPriorityTaskId() != null) {
        if (taskData.getPriorityTaskId().length() != 0) {
          if (taskData.isPriorityGroupEnabled()) {
            if (taskData.isPriorityGroupTask(taskUnqId)) {
              startTask();
            } else {
              showError(R.string.error_start_priority_task);
            }
          } else if (taskData.getPriorityTaskId().equalsIgnoreCase(taskUnqId)) {
            startTask();
          } else {
            showError(R.string.error_start_highest_priority_task);
          }
        } else {
          startTask();
        }
      } else {
        startTask();
      }
    }
  }

  /**
   * Makes the chosen task the active and current one in preferences, including its territory and
   * state. It opens the form, records the stage, saves the action, and either notifies the service
   * or logs the stage locally. openTaskForm finishes the host activity, but the rest of this
   * method still runs, so the stage update and sync still happen.
   */
  private void startTask() {
    try {
      showLoading();
      mPrefsDataManager.setActiveTaskId(taskUnqId);
      mPrefsDataManager.setCurrentTaskId(taskUnqId);
      mPrefsDataManager.setCurrentTerritory(taskMetaData.getTerritory());
      mPrefsDataManager.setActiveTerritory(taskMetaData.getTerritory());
      mPrefsDataManager.setCurrentState(taskMetaData.getState());
      openTaskForm();
      mPresenter.updateTaskStage(actionStage, taskUnqId);
      mFinishPresenter.saveTaskAction(taskMetaData);
      try {
        if (mPrefsDataManager.isNotificationServiceEnabled()) {
          Intent notificationIntent = new Intent(formsTaskList, NotificationActions.class);
          notificationIntent.putExtra(AppConstants.paramKey, "start");
          ContextCompat.startForegroundService(formsTaskList, notificationIntent);
        } else {
          // Without the notification service, the stage is logged here, with location when
          // tracking allows, and queued for sync.
          saveTaskStage();
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
      SyncQueueManagerService.startSync(getActivity(), mPrefsDataManager.isSplashEnabled());
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Creates a manual task from the form's workflows that the presenter allows. Any non-empty
   * priority id refuses manual creation outright. A stale active id is cleared first. An
   * in-progress task is either auto-deferred with stage 2, or it blocks creation. When it blocks,
   * beat-plan and product-order requests queue the task instead of creating it. The loader is
   * hidden at the end whatever path was taken.
   */
  private void createManualTask(final BeatPlanItem beatPlan, final boolean isProductOrder) {
    try {
      Timber.d("createMaualTask data valid " + formsMetaData.isValid());
      GlobalFlags.isFinishFlow = false;
      // A null formsMetaData throws here, which the outer catch absorbs; the loader is still
      // hidden afterwards.
      if (!formsMetaData.isValid()) {
        formsMetaData = formSettings.getFormMetaData();
      }
      ArrayList<WorkFlow> workflows = formSettings.getWorkflows("" + formsMetaData.getWorkflow());
      final ArrayList<WorkFlow> allowedWorkflows = new ArrayList<>();
      try {
        // Only workflows the presenter allows for this form are kept; if the filter throws
        // part-way, the workflows kept so far are used.
        for (int i = 0; i < workflows.size(); i++) {
          String autoId = workflows.get(i).getAuto_id();
          if (mPresenter.isWorkflowAllowed(formsMetaData, autoId)) {
            allowedWorkflows.add(workflows.get(i));
          }
        }
        Timber.i("maualstates allowed list  " + allowedWorkflows);
      } catch (Exception e) {
        e.printStackTrace();
      }
      if (mPrefsDataManager.getActiveTaskId().isEmpty()) {
        if (taskData.getPriorityTaskId() != null) {
          if (taskData.getPriorityTaskId().length() != 0) {
            if (taskData.isPriorityGroupEnabled()) {
              showError(R.string.error_start_priority_task);
            } else {
              showError(R.string.error_start_highest_priority_task);
            }
          } else {
            startWorkflow(allowedWorkflows, isProductOrder);
          }
        } else {
          startWorkflow(allowedWorkflows, isProductOrder);
        }
      } else {
        // From here on an active id exists, so the loader shown by the caller is dropped before
        // any dialog or error.
        hideLoading();
        if (!mPresenter.isTaskInProgress()) {
          mPrefsDataManager.setActiveTaskId("");
          if (taskData.getPriorityTaskId() != null) {
            if (taskData.getPriorityTaskId().length() != 0) {
              if (taskData.isPriorityGroupEnabled()) {
                showError(R.string.error_start_priority_task);
              } else {
                showError(R.string.error_start_highest_priority_task);
              }
            } else {
              startWorkflow(allowedWorkflows, isProductOrder);
            }
          } else {
            startWorkflow(allowedWorkflows, isProductOrder);
          }
        } else if (formSettings.isAutoDeferEnabled()) {
          Timber.d("actionDefeeeer");
          showError(R.string.error_auto_defer_task);
          actionStage = 2;
          deferTask();
          Timber.d("actionDefeeeer 1111");
          mPrefsDataManager.setActiveTaskId("");
          if (taskData.getPriorityTaskId() != null) {
            if (taskData.getPriorityTaskId().length() != 0) {
              if (taskData.isPriorityGroupEnabled()) {
                showError(R.string.error_start_priority_task);
              } else {
                showError(R.string.error_start_highest_priority_task);
              }
            } else {
              startWorkflow(allowedWorkflows, isProductOrder);
            }
          } else {
            startWorkflow(allowedWorkflows, isProductOrder);
          }
        } else {
          // Auto-defer is off and a task is running: for beat-plan and product-order requests the
          // new task is queued, with no dialog when exactly one workflow is allowed. Plain manual
          // requests only get the error.
          showError(R.string.error_title_task_already_started);
          try {
            Timber.i("maualstates allowed dataModel  " + beatPlan);
            if (beatPlan != null) {
              // A single allowed workflow is queued at once; two or more show the state chooser
              // and queue the one picked.
              if (allowedWorkflows.size() == 1) {
                showLoading();
                try {
                  mPresenter.queueManualTask(
                          allowedWorkflows.get(0).getAuto_id(), formsMetaData, beatPlan, isProductOrder);
                } catch (Exception e) {
                  e.printStackTrace();
                }
              } else {
                final DilaogWorkflowStates dialog = new DilaogWorkflowStates();
                dialog.displayWorkflowStates(
                        allowedWorkflows,
                        getActivity(),
                        new IndexListener() {
                          @Override
                          public void onIndexChosen(int index) {
                            dialog.dismiss();
                            try {
                              mPresenter.queueManualTask(
                                      allowedWorkflows.get(index).getAuto_id(),
                                      formsMetaData,
                                      beatPlan,
                                      isProductOrder);
                            } catch (Exception e) {
                              e.printStackTrace();
                            }
                          }
                        });
              }
            } else if (isProductOrder) {
              if (allowedWorkflows.size() == 1) {
                showLoading();
                mPresenter.queueManualTask(
                        allowedWorkflows.get(0).getAuto_id(), formsMetaData, beatPlan, isProductOrder);
              } else {
                final DilaogWorkflowStates dialog = new DilaogWorkflowStates();
                dialog.displayWorkflowStates(
                        allowedWorkflows,
                        getActivity(),
                        new IndexListener() {
                          @Override
                          public void onIndexChosen(int index) {
                            dialog.dismiss();
                            mPresenter.queueManualTask(
                                    allowedWorkflows.get(index).getAuto_id(),
                                    formsMetaData,
                                    beatPlan,
                                    isProductOrder);
                          }
                        });
              }
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    hideLoading();
  }

  /**
   * Maps a timeline label to the lower date bound for the search. For example, the "today" label
   * gives DateUtils.getTodayDate(). The "all" label, a label that matches none of the options, or
   * an exception all give null.
   */
  private Date getTimelineDate(String timeKey) {
    Date timelineDateGT = null;
    try {
      if (!timeKey.equalsIgnoreCase(getString(R.string.search_timeline_all))) {
        if (timeKey.equalsIgnoreCase(getString(R.string.search_timeline_30days))) {
          timelineDateGT = DateUtils.getLast30DaysDate();
        } else if (timeKey.equalsIgnoreCase(getString(R.string.search_timeline_15days))) {
          timelineDateGT = DateUtils.getLast15DaysDate();
        } else if (timeKey.equalsIgnoreCase(getString(R.string.search_timeline_yesterday))) {
          timelineDateGT = DateUtils.getYesterdayDate();
        } else if (timeKey.equalsIgnoreCase(getString(R.string.search_timeline_today))) {
          timelineDateGT = DateUtils.getTodayDate();
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return timelineDateGT;
  }

  /**
   * Loads the list for the current mode. Search mode runs the search only when the model's pending
   * flag is the text "true", shows the empty search view for any other value, and does nothing
   * when the flag is null. Task-list mode applies the stored sort type; a sort type matching none
   * of the five labels starts no load.
   */
  private void loadTasks() {
    if (activityView.equalsIgnoreCase(AppConstants.searchListKey)) {
      // from search activity

      try {
        Timber.d("oncreate search_model.getPending_state() " + searchModel.getPending_state());
        if (searchModel.getPending_state() != null) {
          if (searchModel.getPending_state().equalsIgnoreCase("true")) {
            showLoading();

            mPresenter.searchTasks(
                    searchModel.getFormId(),
                    searchModel.getSearchedValue(),
                    2,
                    getTimelineDate(searchModel.getTimelineDays()));
          } else {
            showEmptySearch();
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
      }

    } else {
      // task list
      showLoading();

      try {
        String sortString = mPrefsDataManager.getSortType();
        // Sort labels are compared with the localized strings, the same values toggleSortOrder
        // stores, so changing a label's text changes which stored values match.
        if (sortString.equalsIgnoreCase(getResources().getString(R.string.state))) {
          mPresenter.sortByState();
        } else if (sortString.equalsIgnoreCase(
                getResources().getString(R.string.route))) {
          mPresenter.sortByRoute("pending");
        } else if (sortString.equalsIgnoreCase(getResources().getString(R.string.queue))) {
          mPresenter.sortByQueue();
        } else {
          // with no sort chosen yet, the list sorts by time
          if (sortString.isEmpty() || sortString.equalsIgnoreCase(getResources().getString(R.string.time))) {
            mPresenter.sortByTime();
          } else if (sortString.equalsIgnoreCase(
                  getResources().getString(R.string.priority))) {
            mPresenter.sortByPriority("pending");
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
        // Any failure while choosing a sort falls back to the time sort, so the list still loads.
        mPresenter.sortByTime();
      }
    }
  }

  /**
   * Loads the form settings and then logs the stage of taskMetaData. A failure while loading the
   * settings is printed and the stage is still logged.
   */
  private void saveTaskStage() {
    try {
      Timber.d("mPrefmanager  " + mPrefsDataManager);
      try {
        formSettings.loadFormSettings();
        Timber.d("mPrefmanager getFormCanonicalName " + mPrefsDataManager.getFormCanonicalName());
      } catch (Exception e) {
        e.printStackTrace();
      }
      logTaskStage(taskMetaData);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Resets all five sort titles, then adds an ascending or descending suffix to the active one
   * only. An order equal to emptyKey means ascending. For example, sort type time with order
   * emptyKey shows the time title plus the ascending suffix. Before the menu exists the null items
   * throw, and the empty catch leaves the titles as they are.
   */
  private void updateSortTitles() {
    try {
      String sortString = mPrefsDataManager.getSortType();
      String sortOrder = mPrefsDataManager.getSortOrder();
      Timber.d("setSortingOprions " + sortString + "type  " + sortOrder);
      stateMenuItem.setTitle(getResources().getString(R.string.state));
      routeMenuItem.setTitle(getResources().getString(R.string.route));
      timeMenuItem.setTitle(getResources().getString(R.string.time));
      priorityMenuItem.setTitle(getResources().getString(R.string.priority));
      queueMenuItem.setTitle(getResources().getString(R.string.queue));

      if (sortString.equalsIgnoreCase(getResources().getString(R.string.state))) {
        if (sortOrder.equalsIgnoreCase(AppConstants.emptyKey)) {
          stateMenuItem.setTitle(
                  getResources()
                          .getString(R.string.state)
                          .concat(getResources().getString(R.string.sort_by_asc)));
        } else {
          stateMenuItem.setTitle(
                  getResources()
                          .getString(R.string.state)
                          .concat(getResources().getString(R.string.sort_by_desc)));
        }
      } else if (sortString.equalsIgnoreCase(
              getResources().getString(R.string.route))){
        if (sortOrder.equalsIgnoreCase(AppConstants.emptyKey)) {
          routeMenuItem.setTitle(
                  getResources()
                          .getString(R.string.route)
                          .concat(getResources().getString(R.string.sort_by_asc)));
        } else {
          routeMenuItem.setTitle(
                  getResources()
                          .getString(R.string.route)
                          .concat(getResources().getString(R.string.sort_by_desc)));
        }

      } else if (sortString.equalsIgnoreCase(getResources().getString(R.string.time))) {
        if (sortOrder.equalsIgnoreCase(AppConstants.emptyKey)) {
          timeMenuItem.setTitle(
                  getResources()
                          .getString(R.string.time)
                          .concat(getResources().getString(R.string.sort_by_asc)));
        } else {
          timeMenuItem.setTitle(
                  getResources()
                          .getString(R.string.time)
                          .concat(getResources().getString(R.string.sort_by_desc)));
        }
      } else if (sortString.equalsIgnoreCase(
              getResources().getString(R.string.priority))) {
        if (sortOrder.equalsIgnoreCase(AppConstants.emptyKey)) {
          priorityMenuItem.setTitle(
                  getResources()
                          .getString(R.string.priority)
                          .concat(getResources().getString(R.string.sort_by_asc)));
        } else {
          priorityMenuItem.setTitle(
                  getResources()
                          .getString(R.string.priority)
                          .concat(getResources().getString(R.string.sort_by_desc)));
        }
      } else if (sortString.equalsIgnoreCase(getResources().getString(R.string.queue))) {
        if (sortOrder.equalsIgnoreCase(AppConstants.emptyKey)) {
          queueMenuItem.setTitle(
                  getResources()
                          .getString(R.string.queue)
                          .concat(getResources().getString(R.string.sort_by_asc)));
        } else {
          queueMenuItem.setTitle(
                  getResources()
                          .getString(R.string.queue)
                          .concat(getResources().getString(R.string.sort_by_desc)));
        }
      }
    } catch (Exception e) {
    }
  }

  @Override
  public void onStateWorkflowLoaded(String workFlow, String manualMarkedStatus) {
  }

  /**
   * Moves the task after the next workflow is chosen. A finish uses 5 and a return uses 6,
   * together with actionStage, taskUnqId and taskMetaData. Any status other than the finish action
   * is treated as a return. Afterwards the active id is cleared and the notification service
   * stopped. A finish switches to the completed tab (index 2), and a return reloads the list by
   * time.
   */
  @Override
  public void onWorkflowMove(String selectedWorkFlowInt, String manualMarkedStatus) {
    try {
      showLoading();
      try {
        if (manualMarkedStatus.equalsIgnoreCase(AppConstants.actionReturn)) {
          piwikTracker.trackEvent(
                  getActivity(),
                  getResources().getString(R.string.piwik_title_task),
                  getResources().getString(R.string.action_return_task));
        } else {
          piwikTracker.trackEvent(
                  getActivity(),
                  getResources().getString(R.string.piwik_title_task),
                  getResources().getString(R.string.action_finish_task));
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
      Timber.i("return workflow moveState move_state " + selectedWorkFlowInt);
      // A null, empty or non-numeric workflow id uses the plain move. A numeric one such as "12"
      // is parsed to 12 and moves the task into that workflow. A value like "abc" fails to parse
      // and falls back to the plain move.
      if (selectedWorkFlowInt != null) {
        if (selectedWorkFlowInt.length() == 0) {
          if (manualMarkedStatus.equalsIgnoreCase(AppConstants.actionFinish)) {
            mPresenter.moveTaskState(
                    5,
                    actionStage,
                    taskUnqId,
                    taskMetaData,
                    AppConstants.actionFinish);
          } else {
            mPresenter.moveTaskState(
                    6,
                    actionStage,
                    taskUnqId,
                    taskMetaData,
                    AppConstants.actionReturn);
          }
        } else {
          try {
            int workFlowInt = Integer.parseInt(selectedWorkFlowInt);
            if (manualMarkedStatus.equalsIgnoreCase(AppConstants.actionFinish)) {
              mPresenter.moveTaskStateToWorkflow(
                      5,
                      actionStage,
                      taskUnqId,
                      taskMetaData,
                      workFlowInt,
                      AppConstants.actionFinish);
            } else {
              mPresenter.moveTaskStateToWorkflow(
                      6,
                      actionStage,
                      taskUnqId,
                      taskMetaData,
                      workFlowInt,
                      AppConstants.actionReturn);
            }
          } catch (Exception e) {
            e.printStackTrace();
            if (manualMarkedStatus.equalsIgnoreCase(AppConstants.actionFinish)) {
              mPresenter.moveTaskState(
                      5,
                      actionStage,
                      taskUnqId,
                      taskMetaData,
                      AppConstants.actionFinish);
            } else {
              mPresenter.moveTaskState(
                      6,
                      actionStage,
                      taskUnqId,
                      taskMetaData,
                      AppConstants.actionReturn);
            }
          }
        }
      } else {
        if (manualMarkedStatus.equalsIgnoreCase(AppConstants.actionFinish)) {
          mPresenter.moveTaskState(
                  5,
                  actionStage,
                  taskUnqId,
                  taskMetaData,
                  AppConstants.actionFinish);
        } else {
          mPresenter.moveTaskState(
                  6,
                  actionStage,
                  taskUnqId,
                  taskMetaData,
                  AppConstants.actionReturn);
        }
      }

      mPrefsDataManager.setActiveTaskId("");

      try {
        if (mPrefsDataManager.isNotificationServiceEnabled()) {
          // The service is stopped, not started, so any notification it shows for the task ends
          // with the move.
          Intent notificationIntent = new Intent(getActivity(), NotificationActions.class);
          notificationIntent.putExtra(AppConstants.paramKey, "today");
          getActivity().stopService(notificationIntent);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }

      if (manualMarkedStatus.equalsIgnoreCase(AppConstants.actionFinish)) {
        formsTaskList.replaceFragment(false, new CompletedFragment(), false, null);
        formsTaskList.bottomNavigationBar.selectTab(2);
      } else {
        try {
          mPresenter.sortByTime();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Once the success dialog is acknowledged, the finish flow goes on to pick the next workflow.
   */
  @Override
  public void showSuccess(String title, String message) {
    try {
      CustomAlerts.showSuccessDialog(
              getActivity(),
              title,
              message,
              new ActionCallback() {
                @Override
                public void onAction() {
                  try {
                    PendingFragment.this.loadFinishWorkflow();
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
   * The clear flags start the search screen in a fresh task stack, so going back does not return
   * through this list. The form key goes with it.
   */
  public void openSearch() {
    try {
      Intent searchIntent = new Intent(getActivity(), SearchViewActivity.class);
      searchIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      searchIntent.putExtra(AppConstants.paramKey, canonicalName);
      startActivity(searchIntent);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Continues the finish flow by asking the finish presenter for the workflow that follows the
   * finish action for this task.
   */
  @Override
  public void loadFinishWorkflow() {
    try {
      mFinishPresenter.loadNextWorkflow(canonicalName, taskUnqId, AppConstants.actionFinish);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void finishPayment() {}

  /**
   * An empty checklist result lets the finish go on to the notification-mode check. Any entries
   * send the user back to the form in finish mode to complete them first.
   */
  @Override
  public void onValidationResult(JSONArray checkListObjects) {
    try {
      if (checkListObjects.length() == 0) {
        mFinishPresenter.checkNotificationMode(taskUnqId, "finish");
      } else {
        GlobalFlags.isFinishFlow = true;
        showError(getString(R.string.error_validate_before_sync));
        openTaskForm();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Only the "sms" and "email" modes set notificationSent; "none", an empty value or any other
   * text leaves it unchanged. With the flag set, the form reopens in finish mode; otherwise the
   * validation check runs next. For example, status "none" on a fresh fragment leads to
   * checkValidation.
   */
  @Override
  public void onNotificationMode(String status, String email) {
    if (!status.equalsIgnoreCase("none") && !status.equalsIgnoreCase("")) {
      if (status.equalsIgnoreCase("sms")) {
        notificationSent = true;
      } else if (status.equalsIgnoreCase("email")) {
        notificationSent = true;
      }
    }
    if (notificationSent) {
      GlobalFlags.isFinishFlow = true;
      openTaskForm();
    } else {
      mFinishPresenter.checkValidation();
    }
  }

  /**
   * Syncs first, then creates the task from the single workflow or from the one picked in the
   * chooser. Any count other than one, including zero, goes through the chooser. Callers here pass
   * the product-order flag, which is forwarded to createTask as isStartTask.
   */
  private void startWorkflow(final ArrayList<WorkFlow> workflows, final boolean isStartTask) {
    try {
      GlobalFlags.isFinishFlow = false;
      SyncQueueManagerService.startSync(getActivity(), mPrefsDataManager.isSplashEnabled());

      // More than one workflow: let the user pick one
      if (workflows.size() != 1) {
        final DilaogWorkflowStates dialog = new DilaogWorkflowStates();
        dialog.displayWorkflowStates(
                workflows,
                getActivity(),
                new IndexListener() {
                  @Override
                  public void onIndexChosen(int index) {
                    Timber.d("" + workflows.get(index).getAuto_id());
                    dialog.dismiss();
                    try {
                      // For a collection workflow without a beat plan, a mapped collection form
                      // with a non-empty canonical name opens the customer collection screen. A
                      // mapped form with an empty name does nothing. No mapped form creates the
                      // task directly.
                      if (formSettings.isCollectionWorkflow(workflows.get(index).getAuto_id())) {
                        if (beatPlanData == null) {
                          if (mPresenter.getCollectionForm("" + mPrefsDataManager.getFormId())
                                  != null) {
                            if (!(mPresenter
                                    .getCollectionForm(
                                            ""
                                                    + mPrefsDataManager.getFormId()))
                                    .getCanonical_name()
                                    .isEmpty()) {
                              Timber.d("collectionMapped open customer view");
                              openCustomerCollection(workflows.get(index).getAuto_id());
                            }
                          } else {
                            mPresenter.createTask(
                                    workflows.get(index).getAuto_id(),
                                    formsMetaData,
                                    beatPlanData,
                                    isStartTask);
                          }
                        } else {
                          mPresenter.createTask(
                                  workflows.get(index).getAuto_id(),
                                  formsMetaData,
                                  beatPlanData,
                                  isStartTask);
                        }
                      } else {
                        mPresenter.createTask(
                                workflows.get(index).getAuto_id(),
                                formsMetaData,
                                beatPlanData,
                                isStartTask);
                      }
                    } catch (Exception e) {
                      e.printStackTrace();
                    }
                  }
                });
        return;
      }
      // The loader is shown only on the single-workflow path; the chooser path returns before this
      // without showing it.
      showLoading();
    } catch (Exception e) {
      e.printStackTrace();
      return;
    }
    try {
      if (formSettings.isCollectionWorkflow(workflows.get(0).getAuto_id())) {
        if (beatPlanData == null) {
          if (mPresenter.getCollectionForm(
                  "" + mPrefsDataManager.getFormId())
                  != null) {
            if (!(mPresenter.getCollectionForm(
                    ""
                            + mPrefsDataManager.getFormId()))
                    .getCanonical_name()
                    .isEmpty()) {
              Timber.d("collectionMapped open customer view");
              openCustomerCollection(workflows.get(0).getAuto_id());
            }
          } else {
            mPresenter.createTask(
                    workflows.get(0).getAuto_id(),
                    formsMetaData,
                    beatPlanData,
                    isStartTask);
          }
        } else {
          mPresenter.createTask(
                  workflows.get(0).getAuto_id(),
                  formsMetaData,
                  beatPlanData,
                  isStartTask);
        }
      } else {
        mPresenter.createTask(
                workflows.get(0).getAuto_id(),
                formsMetaData,
                beatPlanData,
                isStartTask);
      }
    } catch (Exception err) {
      err.printStackTrace();
    }
  }

  @Override
  public void setRefreshEnabled(boolean isEnabled) {
    Timber.d("isManualEntry isManualTaskAllowed  " + isEnabled);
    if (isEnabled) {
      try {
        if (form_settings.isManualTaskActionsEnabled()) {
          manualTaskAllowed = true;
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
      // The item is null until the menu is inflated, and always null in search mode, hence the
      // guard.
      if (createTaskMenuItem != null) createTaskMenuItem.setVisible(true);
      mPrefsDataManager.setManualTaskAllowed(true);
    } else {
      if (createTaskMenuItem != null) createTaskMenuItem.setVisible(false);
    }

    mPresenter.checkRouteOption(formsMetaData);
  }

  @Override
  public void onPageCountLoaded(int page) {}

  /**
   * Only logs; injection and presenter attachment happen in onCreateView.
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    Timber.d("task_start_action ttach");
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Timber.d("task_start_action oncreate");
  }

  @Override
  public void setAmount(double amount) {}

  /**
   * Finishing ends lock task mode on Lollipop and later, hides the loader, clears the finish
   * session, and clears the active id so another task can start.
   */
  @Override
  public void onTaskFinished() {
    try {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {


        Timber.d("pinScreen lockmode ****  " + AppUtils.isLockTaskModeActive(getActivity()));

        if (AppUtils.isLockTaskModeActive(getActivity())) {
          getActivity().stopLockTask();

        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    hideLoading();
    mFinishPresenter.clearSession();
    mPrefsDataManager.setActiveTaskId("");
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    if (activityView.equalsIgnoreCase(AppConstants.taskListKey)) {
      MaterialMenuInflater materialInflater = MaterialMenuInflater.with(getActivity());
      materialInflater.setDefaultColor(modifyThemeColour.getIconColor());
      materialInflater.inflate(R.menu.menu_forms_tasklist, menu);

      createTaskMenuItem = menu.findItem(R.id.create_task);
      stateMenuItem = menu.findItem(R.id.state);
      routeMenuItem = menu.findItem(R.id.shortest_route);
      timeMenuItem = menu.findItem(R.id.time);
      priorityMenuItem = menu.findItem(R.id.priority);
      queueMenuItem = menu.findItem(R.id.queue);
      queueMenuItem.setVisible(false);
      mPresenter.loadFormMetaData(canonicalName);

      try {
        // The overflow icon is not covered by the menu inflater's color, so it is tinted on the
        // host toolbar separately.
        tintOverflowIcon(formsTaskList.toolbar, modifyThemeColour.getIconColor());
      } catch (Exception e) {
        e.printStackTrace();
      }

      updateSortTitles();
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.create_task:
        if (mPresenter.isAppExpiring()) {
          CustomAlerts.showUpdateDialog(
                  getActivity(),
                  getString(R.string.update_app_about_to_expire_version_message));
        } else {
          showLoading();
          if (mPresenter.isTaskInProgress()) {
            if (formSettings.isAutoDeferEnabled()) {
              Timber.d("actionDefeeeer");
              showError(R.string.error_auto_defer_task);
              actionStage = 2;
              deferTask();

              Timber.d("actionDefeeeer 1111");

              mPresenter.validateAction("manual_task");
            } else {
              mPresenter.validateAction("manual_task");
            }

          } else {
            mPresenter.validateAction("manual_task");
          }
        }
        return true;

      case R.id.state:
        showLoading();
        toggleSortOrder(getResources().getString(R.string.state));
        mPresenter.sortByState();
        return true;
      case R.id.shortest_route:
        Timber.d("shortest_route");
        showLoading();
        toggleSortOrder(getResources().getString(R.string.route));
        mPresenter.sortByRoute("pending");
        return true;

      case R.id.time:
        showLoading();
        toggleSortOrder(getResources().getString(R.string.time));
        mPresenter.sortByTime();
        return true;

      case R.id.priority:
        showLoading();
        toggleSortOrder(getResources().getString(R.string.priority));
        mPresenter.sortByPriority("pending");
        return true;
      case R.id.queue:
        showLoading();
        toggleSortOrder(getResources().getString(R.string.queue));
        mPresenter.sortByQueue();
        return true;

      case R.id.search:
        openSearch();
        return true;
    }
    return true;
  }

  @Override
  public void updateStatus(boolean validaton, String action) {
    if (validaton) {
      int gpsSetting = LocationUtils2.getGpsStatus(getActivity());
      if (gpsSetting == 1) {
        performAction(action);
      } else {
        showGpsAction(getResources().getString(R.string.enable_gps));
      }
    } else performAction(action);
  }

  /**
   * Stores the sort type and flips the stored order between emptyKey and dashSeparator, then
   * refreshes the titles. The flip happens even when the type changes; for example, time ascending
   * followed by a route tap gives route descending.
   */
  public void toggleSortOrder(String sortValue) {
    try {
      mPrefsDataManager.setSortType("" + sortValue);
      if (mPrefsDataManager.getSortOrder().equalsIgnoreCase(AppConstants.emptyKey)) {
        mPrefsDataManager.setSortOrder(AppConstants.dashSeparator);
      } else {
        mPrefsDataManager.setSortOrder(AppConstants.emptyKey);
      }
      updateSortTitles();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Records the task's current stage and state as a TaskStateUpdate keyed by the current time. A
   * sync queue entry is added only when the insert succeeds, and both share the same action id.
   * With tracking enabled and permission granted, the insert waits for the location callback, and
   * a null location skips both inserts. Otherwise the coordinates are left empty and the rows are
   * written at once.
   */
  public void logTaskStage(final TaskMetaData taskMetaData) {
    Timber.d("defaultupdateTaskStage log to check updateTaskStage action notification ");

    final long mcurrentTime = DateUtils.getCurrentTimeMillis();
    // This local value shadows the field and comes from the stored form canonical name.
    final String canonicalName = mPrefsDataManager.getFormCanonicalName();
    final TaskStateUpdate stateUpdate = new TaskStateUpdate();
    stateUpdate.setId(taskMetaData.getId());
    stateUpdate.setStage_action_id(mcurrentTime);
    stateUpdate.setForm_id(taskMetaData.getForm_id());
    stateUpdate.setUnq_id(taskMetaData.getUnq_id());
    stateUpdate.setStage(taskMetaData.getStage());
    stateUpdate.setState(taskMetaData.getState());
    stateUpdate.setTimestamp(DateUtils.getCurrentTimeMillis());
    stateUpdate.setCanonical_name("" + canonicalName);
    stateUpdate.setTerritory(taskMetaData.getTerritory());
    stateUpdate.setAction_unq_id("" + mcurrentTime);

    if (mPrefsDataManager.isLocationTrackingEnabled()) {
      if (LocationUtils2.hasPermissions(LocationUtils2.libraryTag, getContext())) {
        GeoLocationTracker locationTracker =
                new GeoLocationTracker(
                        getContext(),
                        new LocationCallback() {
                          @Override
                          public void onLocationResult(
                                  LocationTrackingRequest locationRequest) {

                            if (locationRequest != null) {
                              Timber.d(
                                      "default log getLocation lat  "
                                              + locationRequest.getLatitude()
                                              + " longitude  "
                                              + locationRequest.getLongitude()
                                              + " speed  "
                                              + locationRequest.getSpeed()
                                              + " addresss  "
                                              + locationRequest.getAddress());

                              stateUpdate.setLatitude(locationRequest.getLatitude());
                              stateUpdate.setLongitude(locationRequest.getLongitude());

                              boolean result =
                                      mDataManager.insertTaskStateUpdate(stateUpdate);

                              if (result) {
                                SyncQueueManager syncQueueModel = new SyncQueueManager();
                                syncQueueModel.setAction_name(
                                        AppConstants.actionUpdateStage);
                                syncQueueModel.setAction_unq_id("" + mcurrentTime);

                                syncQueueModel.setTimestamp(DateUtils.getCurrentTimeMillis());
                                syncQueueModel.setTask_unq_id(taskMetaData.getUnq_id());

                                mDataManager.insertSyncQueue(syncQueueModel);
                              }
                            }
                          }
                        });
        // Starts the tracker; the state update is written only later, from the callback.
        locationTracker.onResume();
      } else {
        stateUpdate.setLatitude("");
        stateUpdate.setLongitude("");

        boolean result = mDataManager.insertTaskStateUpdate(stateUpdate);

        if (result) {
          SyncQueueManager syncQueueModel = new SyncQueueManager();
          syncQueueModel.setAction_name(AppConstants.actionUpdateStage);
          syncQueueModel.setAction_unq_id("" + mcurrentTime);
          syncQueueModel.setTask_unq_id(taskMetaData.getUnq_id());

          syncQueueModel.setTimestamp(DateUtils.getCurrentTimeMillis());

          mDataManager.insertSyncQueue(syncQueueModel);
        }
      }
    } else {
      stateUpdate.setLatitude("");
      stateUpdate.setLongitude("");

      boolean result =
              mDataManager.insertTaskStateUpdate(stateUpdate);

      if (result) {
        SyncQueueManager syncQueueModel = new SyncQueueManager();
        syncQueueModel.setAction_name(AppConstants.actionUpdateStage);
        syncQueueModel.setAction_unq_id("" + mcurrentTime);

        syncQueueModel.setTask_unq_id(taskMetaData.getUnq_id());

        syncQueueModel.setTimestamp(DateUtils.getCurrentTimeMillis());

        mDataManager.insertSyncQueue(syncQueueModel);
      }
    }
  }

  @Override
  public void onActionSelected(String eventType, int actionStagePosition, TaskMetaData taskModel) {
    if (getString(R.string.text_start).equals(eventType)) {
      if (mPresenter.isTaskInProgress()) {
        if (formSettings.isAutoDeferEnabled()) {
          Timber.d("actionDefeeeer");
          showError(R.string.error_auto_defer_task);
          actionStage = 2;
          // deferTask runs while taskMetaData still holds the previously chosen task, or null,
          // which loads the current one. The new task is assigned only afterwards, so this order
          // must be kept.
          deferTask();

          Timber.d("actionDefeeeer 1111");
          taskMetaData = taskModel;
          actionStage = actionStagePosition;
          if (mPresenter.isAppExpiring()) {
            CustomAlerts.showUpdateDialog(
                    getActivity(),
                    getString(R.string.update_app_about_to_expire_version_message));
          } else {
            mPresenter.validateAction("start");
          }
        } else {
          taskMetaData = taskModel;
          actionStage = actionStagePosition;
          if (mPresenter.isAppExpiring()) {
            CustomAlerts.showUpdateDialog(
                    getActivity(),
                    getString(R.string.update_app_about_to_expire_version_message));
          } else {
            mPresenter.validateAction("start");
          }
        }
      } else {
        taskMetaData = taskModel;
        actionStage = actionStagePosition;
        if (mPresenter.isAppExpiring()) {
          CustomAlerts.showUpdateDialog(
                  getActivity(),
                  getString(R.string.update_app_about_to_expire_version_message));
        } else {
          mPresenter.validateAction("start");
        }
      }
    } else if (getString(R.string.text_finish).equals(eventType)) {
      actionStage = actionStagePosition;
      taskMetaData = taskModel;

      mPresenter.validateAction("finish");
    } else if (getString(R.string.text_defer).equals(eventType)) {
      try {

        taskMetaData = taskModel;
        actionStage = actionStagePosition;
        mPresenter.validateAction("defer");
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else if (getString(R.string.text_return).equals(eventType)) {
      taskUnqId = taskModel.getUnq_id();
      actionStage = actionStagePosition;
      taskMetaData = taskModel;
      mPresenter.validateAction("return");
    } else if (getString(R.string.text_delete).equals(eventType)) {
      taskUnqId = taskModel.getUnq_id();
      actionStage = actionStagePosition;
      taskMetaData = taskModel;
      mPresenter.validateAction("delete");
    }
  }

  @Override
  public View onCreateView(
          LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_pending, container, false);
    activityComponent().inject(this);
    mPresenter.attachView(this);
    mFinishPresenter.attachView(this);
    ButterKnife.bind(this, view);
    try {
      Timber.d("task_start_action oncreateview");

      // canonicalName is taken from this preference and later serves as the form key in presenter
      // calls.
      canonicalName = mPrefsDataManager.getLastSyncTime();
      mPrefsDataManager.getFormName();

    } catch (Exception e) {
      e.printStackTrace();
    }

    try {

      arguments = getArguments();
      Timber.d("task_start_action oncreate bundle " + arguments);

      if (arguments != null) {
        activityView = arguments.getString(AppConstants.paramKey);

        Timber.d("oncreate activity_view " + activityView);

        try {

          taskAction = arguments.getString(AppConstants.param1Key);

          Timber.d("task_start_action " + taskAction);

          // A beat-plan action creates a manual task only when the stored category is also the
          // beat key. The beat plan parcel is kept for openTaskForm and startWorkflow.
          if (taskAction.equalsIgnoreCase(AppConstants.beatKey)) {
            if (mPrefsDataManager.getCategory()
                    .equalsIgnoreCase(AppConstants.beatKey)) {
              mPresenter.loadFormMetaData(canonicalName);
              beatPlanData = arguments.getParcelable(AppConstants.param2Key);
              createManualTask(beatPlanData, false);
            }
          } else if (taskAction.equalsIgnoreCase(AppConstants.productOrderKey)) {
            try {
              try {
                mPresenter.loadFormMetaData(canonicalName);
              } catch (NullPointerException err) {
              }
              createManualTask(null, true);
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        } catch (Exception e) {
          e.printStackTrace();
        }

        if (activityView.equalsIgnoreCase(AppConstants.searchListKey)) {
          searchModel = arguments.getParcelable(AppConstants.param1Key);

          Timber.d("oncreate search_model " + searchModel);
        }
      }

    } catch (Exception e) {
      e.printStackTrace();
    }

    try {
      // The host is cast to the activity type that fits the mode; any other host throws here and
      // the catch leaves both host fields null.
      if (activityView.equalsIgnoreCase(AppConstants.searchListKey)) {
        searchActivity = (SearchActivity) getActivity();
      } else {
        formsTaskList = (FormsTaskList) getActivity();
        formsTaskList.lnr_imagesLayout.setBackgroundColor(modifyThemeColour.getHeaderColor());
      }

    } catch (Exception e) {
      e.printStackTrace();
    }



    try {

      // The sticky-header list is always the visible one; the plain recycler layout stays hidden.
      layout_sticky_recycler.setVisibility(View.VISIBLE);
      layout_recycler.setVisibility(View.GONE);

    } catch (Exception e) {
      e.printStackTrace();
    }


    return view;
  }

  @Override
  public void showTasks(
          ArrayList<TaskMetaData> task_data,
          ArrayList<TaskListAdapterModel> taskListAdapterModels) {
    hideLoading();

    Timber.d("updatedate " + task_data.size());

    if (task_data.size() != 0) {


      if (taskListAdapter == null) {
        taskListAdapter  = new TaskListAdapter2(PendingFragment.this);

        RecyclerView.LayoutManager layoutManager = new StickyHeaderLayoutManager();
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(taskListAdapter);

      }


      if (activityView.equalsIgnoreCase(AppConstants.searchListKey)) {
        taskListAdapter.setData(
                modifyThemeColour,
                customTapTarget,
                mPrefsDataManager,
                mDataManager,
                getActivity(),
                searchActivity.toolbar,
                activityView,
                task_data, taskListAdapterModels);
      } else {
        taskListAdapter.setData(
                modifyThemeColour,
                customTapTarget,
                mPrefsDataManager,
                mDataManager,
                getActivity(),
                formsTaskList.toolbar,
                activityView,
                task_data, taskListAdapterModels);
      }
    } else {
      if (activityView.equalsIgnoreCase(AppConstants.searchListKey)) showEmptySearch();
      else showEmptyPending();
      try {
        if (!activityView.equalsIgnoreCase(AppConstants.searchListKey)
                && !mPrefsDataManager.isPendingTourShown()) {
          customTapTarget.showTaskListTour(
                  formsTaskList,
                  formsTaskList.toolbar,
                  false,
                  false,
                  false,
                  null,
                  null,
                  null,
                  mPrefsDataManager.getTourSettings());
          mPrefsDataManager.setPendingTourShown(true);
          if (mPrefsDataManager.isFormTourShown()
                  && mPrefsDataManager.isSortTourShown()
                  && mPrefsDataManager.isSearchTourShown()
                  && mPrefsDataManager.isSyncTourShown()
                  && mPrefsDataManager.isCompletedTourShown()
                  && mPrefsDataManager.isMenuTourShown()
                  && mPrefsDataManager.isPendingTourShown()) {
            mPrefsDataManager.setAppTourShown(true);
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  public void onSignatureLoaded(Bitmap bitmap) {}

  @Override
  public void showTaskMetaData(ArrayList<TaskMetaData> task_data) {
    if (task_data.size() == 1) {
      stateMenuItem.setVisible(false);
    }

    try {
      if (formSettings.isPrioritySortEnabled()) {
        priorityMenuItem.setVisible(true);
      } else {
        priorityMenuItem.setVisible(false);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onEmailLoaded(String email) {}

  @Override
  public void onPageSelected(int page) {}

  @Override
  public void refreshTasks() {
    mPresenter.sortByTime();
  }

  @Override
  public void onSignatureCleared() {
  }

  @Override
  public void onValidationChecked(boolean isValidationRequired, String validationType) {
    try {
      Timber.d("isValidationRequired validate " + isValidationRequired);
      if (isValidationRequired) {
        GlobalFlags.isFinishFlow = true;
        showError(getString(R.string.error_validate_before_sync));
        openTaskForm();
      } else {
        try {
          mFinishPresenter.loadChecklist();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onItemAction(ItemViewHolder holder, ActionDataModel actionDataModel) {
    try {
      mPrefsDataManager.setSelectedActionId("");

    } catch (Exception e) {
      e.printStackTrace();
    }
    Timber.d("btnClicked");

    try {
      TaskActionDialog taskActionDialog = new TaskActionDialog();
      taskActionDialog.showTaskActions(
              actionDataModel,
              getActivity(),
              manualTaskAllowed,
              new TaskActionListener() {
                @Override
                public void onTaskAction(String eventType) {
                  if (eventType.equalsIgnoreCase("hold")) {
                    try {
                      mPresenter.fetchHoldWorkflow(
                              AppConstants.actionHold,
                              canonicalName,
                              actionDataModel.getUniqueId());
                    } catch (Exception e) {
                      e.printStackTrace();
                    }
                  } else if (eventType.equalsIgnoreCase("schedule")) {
                    try {
                      hideLoading();

                      Intent newPreference = new Intent(
                              getActivity(), TaskDynamicForm.class);
                      newPreference.addFlags(
                              Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                      newPreference.putExtra(
                              "task_action",
                              ""
                                      + getActivity()
                                      .getIntent()
                                      .getStringExtra("task_action"));

                      startActivity(newPreference);
                    } catch (Exception e) {
                      e.printStackTrace();
                    }
                  }
                }
              });
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void addTasks(ArrayList<TaskMetaData> task_data) {}

  @Override
  public void setCountDownTimer(int userPages, CountDownTimer timer) {}

  @Override
  public void showFormDetails(FormsMetaData formsMetaData) {
    this.formsMetaData = formsMetaData;
    mPresenter.checkManualTaskAllowed(formsMetaData);
  }

  @Override
  public void showConfirmation(String selectedWorkFlowInt, String manualMarkedStatus) {
    try {
      if (selectedWorkFlowInt.length() == 0) {
        mPresenter.holdTask(5, 1, manualMarkedStatus);
      } else {
        try {
          int workFlowInt = Integer.parseInt(selectedWorkFlowInt);
          Timber.d("hold sate " + selectedWorkFlowInt);
          mPresenter.holdTaskToWorkflow(5, 1, manualMarkedStatus, workFlowInt);
        } catch (Exception e) {
          e.printStackTrace();
          mPresenter.holdTask(5, 1, manualMarkedStatus);
        }
      }

      formsTaskList.replaceFragment(false, new CompletedFragment(), false, null);
      formsTaskList.bottomNavigationBar.selectTab(2);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void startTimer(String state, CountDownTimer timer) {}

  @Override
  public void onBucketLoaded(String bucketId) {}

  @Override
  public void onResume() {
    super.onResume();
    Timber.d("defaultlog for on resume");
    try {
      if (activityView.equalsIgnoreCase(AppConstants.searchListKey)) {
        searchActivity.bottomNavigationBar.setVisibility(View.VISIBLE);
      } else {
        formsTaskList.bottomNavigationBar.setVisibility(View.VISIBLE);
        formsTaskList.lnr_imagesLayout.setVisibility(View.VISIBLE);
        formsTaskList.toolbar.setVisibility(View.VISIBLE);
      }

    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      loadTasks();
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      piwikTracker.trackEvent(
              getActivity(),
              getResources().getString(R.string.piwik_title_tasklist),
              getResources().getString(R.string.action_visit_pending_list));
    } catch (Exception e) {
      e.printStackTrace();
    }

    try {
      ShakeDetector.start();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onFormSubmitted() {}

  @Override
  public void setLoadingVisible(boolean isRouteEnabled) {
    try {
      if (isRouteEnabled) {
        routeMenuItem.setVisible(true);
      } else {
        routeMenuItem.setVisible(false);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    mPresenter.checkPriorityOption();
  }

  /**
   * Acknowledging the error dialog still continues the finish flow, just as the success dialog
   * does.
   */
  @Override
  public void showAlert(String title, String message) {
    try {
      CustomAlerts.showErrorDialog(
              getActivity(),
              title,
              message,
              new ActionCallback() {
                @Override
                public void onAction() {
                  try {
                    PendingFragment.this.loadFinishWorkflow();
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
   * onStart runs before onResume, so the detector is stopped here and started again in onResume
   * each time the screen comes back.
   */
  @Override
  public void onStart() {
    super.onStart();
    try {
      ShakeDetector.stop();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onTaskSelected(TaskMetaData taskMetaData) {
    showLoading();
    Timber.d("onCardAction " + taskMetaData.getUnq_id());

    mPrefsDataManager.setCurrentTaskId(taskMetaData.getUnq_id());
    mPrefsDataManager.setCurrentTerritory(taskMetaData.getTerritory());
    mPrefsDataManager.setCurrentState(taskMetaData.getState());
    openTaskForm();
  }

  @Override
  public void openTaskForm() {
    try {
      Intent taskFormIntent = new Intent(getActivity(), TaskDynamicForm.class);
      taskFormIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      if (beatPlanData != null) {
        Timber.d("Geofencing getIntent actionnn task");
        taskFormIntent.putExtra(AppConstants.param1Key, "collection");
        try {
          taskFormIntent.putExtra(
                  AppConstants.param2Key,
                  beatPlanData.getLatitude().concat(",").concat(beatPlanData.getLongitude()));
        } catch (Exception e) {
          e.printStackTrace();
        }
        try {
          if (arguments.getString("action_tab") != null) {
            taskFormIntent.putExtra(AppConstants.param3Key, arguments.getString("action_tab"));
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      startActivity(taskFormIntent);
      hideLoading();
      getActivity().finish();
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      piwikTracker.trackEvent(
              getActivity(),
              getResources().getString(R.string.piwik_title_tasklist),
              getResources().getString(R.string.action_open_existing_task));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onTaskSynced() {}

  @Override
  public void showPaymentDetails(PaymentModel model) {
  }

  @Override
  public void onPaymentError(String message) {}

  @Override
  public void onPaymentCancelled() {}

  @Override
  public void openPaymentUrl(String url, String devPaykey) {
    // The presenter's attendance check reports its result here.
    onAttendanceStatus(url, devPaykey);
  }

  /**
   * The presenter uses this callback to open the task form, so it does the same as showNoTasks.
   */
  @Override
  public void showLoading4() {
    openTaskForm();
  }

  @Override
  public void showNoTasks() {
    // A manual task has been saved as the current task: its form opens.
    openTaskForm();
  }

  @Override
  public void hideLoading4() {
    hideLoading();
  }

  @Override
  public void hideLoading2() {
    hideLoading();
  }

  /**
   * Clearing the list here means reloading it by time, like refreshList.
   */
  @Override
  public void clearList() {
    refreshTasks();
  }

  @Override
  public void refreshList() {
    refreshTasks();
  }

  /**
   * These view callbacks are left empty, so calls to them have no effect on this screen.
   */
  @Override
  public void showProgress() {}

  @Override
  public void hideProgress() {}

  @Override
  public void showDialog(String title, String message) {}

  @Override
  public void showWarning(String title, String message) {}

  @Override
  public void showMessage(String title, String message) {}

  @Override
  public void showCompanyLogo(Bitmap logo) {}

  @Override
  public void showPaymentMode(String paymentMode) {}

  @Override
  public void showRetryCount(int count) {}

  @Override
  public void updateCount(int count) {}

  @Override
  public void showTitle(String title) {}

  @Override
  public void showEmailError(String email) {}

  @Override
  public void showPaymentStatus(boolean status, String message) {}

  @Override
  public void showReceiptData(JSONArray printerData) {}

  @Override
  public void onTimerTick(int secondsUntilFinished, CountDownTimer countDownTimer) {}
}
