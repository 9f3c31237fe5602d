/*
 * Shows one page of the user's tasks, limited to a single form state that is filtered out of the
 * full list the task presenter delivers. Creating the view injects the dependencies, attaches this
 * fragment as the presenter's view, wires a TaskListAdapter that reports taps back here, and asks
 * the presenter to load tasks. The presenter answers through showTasks or showNoTasks. Tapping an
 * action on a row stores the task in selectedTask and runs the attendance check. Its answer comes
 * back through openPaymentUrl and, on success, opens the task form through onTaskSelected. Several
 * view callbacks are empty or only route to the loading and error display.
 */
package competent.groove.feetport.ui.newTask.me;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.calender.adapter.Refreshable;
import competent.groove.feetport.ui.dynamicform.TaskDynamicForm;
import competent.groove.feetport.ui.dynamicform.finish_fragment.presenter.FinishPresenter;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.ui.dynamicform.presenter.RolesPermissions;
import competent.groove.feetport.ui.dynamicform.presenter.TaskData;
import competent.groove.feetport.ui.tasklist.adapter.ItemViewHolder;
import competent.groove.feetport.ui.tasklist.adapter.TaskListAdapter;
import competent.groove.feetport.ui.tasklist.listener.ActionListener;
import competent.groove.feetport.ui.tasklist.model.ActionDataModel;
import competent.groove.feetport.ui.tasklist.model.TaskListAdapterModel;
import competent.groove.feetport.ui.tasklist.presenter.TaskMvpPresenter;
import competent.groove.feetport.ui.tasklist.view.TaskListMvpView;
import competent.groove.feetport.utils.PiwikTracker;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import java.util.ArrayList;

import javax.inject.Inject;

import org.zakariya.stickyheaders.StickyHeaderLayoutManager;

import timber.log.Timber;

/**
 * One page of the "me" task tabs: the user's tasks in one form state, in the sticky-header list
 * of the completed tasks. The host is told when multi-selection starts or ends.
 */
public class MeDataFragment extends BaseFragment implements Refreshable, TaskListMvpView, ActionListener {

    /**
     * Implemented by the hosts of the task pages (me, team, all, search).
     */
    public interface MultiSelectionListener {
        /**
         * Called with false from reset, so the host leaves selection mode.
         */
        void setSelectionMode(boolean showSelectionMode);

        void reloadTasks();
    }

    @Inject
    ModifyThemeColour modifyThemeColour;

    @Inject
    RolesPermissions rolesPermissions;

    @Inject
    TaskMvpPresenter mPresenter;

    @Inject
    PrefsDataManager prefsDataManager;

    @Inject
    PiwikTracker piwikTracker;

    @Inject
    FormData formSettings;

    @Inject
    FinishPresenter mFinishPresenter;

    @Inject
    TaskData taskData;

    @Inject
    DataManager dataManager;

    /**
     * The form state this page shows, compared as text with each task's getState() in showTasks.
     * Only the two-argument constructor sets it; the no-argument constructor leaves it 0 and the
     * listener null.
     */
    int stateId;
    MultiSelectionListener multiSelectionListener;
    RecyclerView recyclerView;
    TextView text_empty;
    TaskListAdapter taskAdapter;
    /**
     * The task whose action was tapped last. It is held between onActionSelected and the
     * asynchronous attendance answer in openPaymentUrl.
     */
    TaskMetaData selectedTask;

    public MeDataFragment() {
    }

    public MeDataFragment(int stateId, MultiSelectionListener multiSelectionListener) {
        this.stateId = stateId;
        this.multiSelectionListener = multiSelectionListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_me_data, container, false);
        // Injection has to come before the presenter and the other injected fields are used below.
        activityComponent().inject(this);
        mPresenter.onAttach(this);
        recyclerView = rootView.findViewById(R.id.recyclerview);
        text_empty = rootView.findViewById(R.id.text_empty);
        // The adapter reports row taps and actions back to this fragment through ActionListener,
        // which is why it receives this.
        taskAdapter = new TaskListAdapter(this);
        recyclerView.setAdapter(taskAdapter);
        recyclerView.setLayoutManager(new StickyHeaderLayoutManager());
        // The first load happens here; later loads come through refresh, which clearList,
        // refreshList and the Refreshable host call.
        refresh();
        return rootView;
    }

    @Override
    public void refresh() {
        try {
            // The presenter answers by calling showTasks or showNoTasks on this view.
            mPresenter.loadTasksByIndex(stateId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void reset() {
        try {
            // Any exception is printed and swallowed, including a NullPointerException when the
            // no-argument constructor left the listener unset.
            multiSelectionListener.setSelectionMode(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the rows of this page's state.
     */
    @Override
    public void showTasks(ArrayList<TaskMetaData> tasks, ArrayList<TaskListAdapterModel> models) {
        ArrayList<TaskMetaData> stateTasks = new ArrayList<>();
        ArrayList<TaskListAdapterModel> stateModels = new ArrayList<>();
        // Walks both lists in step and stops at the shorter one, so each task stays paired with
        // its model by index. Example: 5 tasks and 4 models means only indexes 0 to 3 are
        // considered.
        for (int i = 0; i < tasks.size() && i < models.size(); i++) {
            // Both sides are turned into strings before comparing, so a state of 2 matches stateId
            // 2 whatever its boxed type. A null state becomes "null" and never matches.
            if (("" + tasks.get(i).getState()).equals("" + stateId)) {
                stateTasks.add(tasks.get(i));
                stateModels.add(models.get(i));
            }
        }
        Timber.d("MeDataFragment state " + stateId + " tasks " + stateTasks.size());
        // The empty label shows when no task matches this page's state, even if the presenter sent
        // tasks in other states.
        text_empty.setVisibility(stateTasks.isEmpty() ? View.VISIBLE : View.GONE);
        // Always passes "me" as the source and false, false, 0 for the remaining options, with
        // only the filtered lists.
        taskAdapter.setTasks(modifyThemeColour, null, dataManager, prefsDataManager, getActivity(), "me",
                stateTasks, stateModels, false, false, 0);
    }

    @Override
    public void showNoTasks() {
        text_empty.setVisibility(View.VISIBLE);
    }

    @Override
    public void setRefreshEnabled(boolean value) {
    }

    /**
     * The presenter's attendance check for a Start: with attendance marked or not required the
     * chosen task opens, as the All tab opens its task.
     */
    @Override
    public void openPaymentUrl(String url, String devPaykey) {
        // Only these two answers open the task; any other value shows the mandatory-attendance
        // error. The devPaykey argument is not read.
        if (url.equalsIgnoreCase("attendance_marked") || url.equalsIgnoreCase("attendance_not_required")) {
            // Uses the task stored by onActionSelected; it is null if no action was tapped first.
            onTaskSelected(selectedTask);
        } else {
            hideLoading();
            showError(getString(R.string.text_task_attendance_mandatory_error));
        }
    }

    @Override
    public void showLoading4() {
        showLoading();
    }

    @Override
    public void hideLoading4() {
        hideLoading();
    }

    @Override
    public void updateStatus(boolean show, String message) {
        if (show) {
            showError(message);
        }
    }

    @Override
    public void showTaskMetaData(ArrayList<TaskMetaData> task) {
    }

    @Override
    public void clearList() {
        // A request to clear the list is answered by reloading it rather than emptying the
        // adapter.
        refresh();
    }

    @Override
    public void addTasks(ArrayList<TaskMetaData> customers) {
    }

    @Override
    public void setCountDownTimer(int taskId, CountDownTimer countDownTimer) {
    }

    @Override
    public void showFormDetails(FormsMetaData formsMetaData) {
    }

    @Override
    public void showConfirmation(String msg, String source) {
        showError(msg);
    }

    @Override
    public void setLoadingVisible(boolean loading) {
        if (loading) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    @Override
    public void refreshList() {
        refresh();
    }

    /**
     * Stores the tapped task as the current one and opens its form, as the All tab does.
     */
    @Override
    public void onTaskSelected(TaskMetaData taskMetaData) {
        // Stores the task's unique id under the organization key, its territory as the time zone
        // and its state as the retry count. SummaryFragment reads getOrganization back as the
        // current task's unique id.
        prefsDataManager.setOrganization(taskMetaData.getUnq_id());
        prefsDataManager.setTimeZone(taskMetaData.getTerritory());
        prefsDataManager.setRetryCount(taskMetaData.getState());
        showLoading4();
        try {
            Intent intent = new Intent(getActivity(), TaskDynamicForm.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            // Loading is hidden as soon as startActivity returns, not when the form appears.
            hideLoading();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemAction(ItemViewHolder holder, ActionDataModel model) {
    }

    /**
     * A row's Start goes through the attendance check, which answers in openPaymentUrl.
     */
    @Override
    public void onActionSelected(String onActionSelected, int adapterPosition, TaskMetaData taskMetaData) {
        // Kept for openPaymentUrl, which receives only the check's answer and not the task.
        selectedTask = taskMetaData;
        showLoading();
        // The action string goes to the presenter unchanged; adapterPosition is not used.
        mPresenter.checkAttendance(onActionSelected);
    }
}
