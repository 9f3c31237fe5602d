/*
 * Shows a list of completed tasks, either as the normal completed tab inside a FormsTaskList host
 * or as a search result list inside a SearchActivity host, depending on the type string in the
 * fragment arguments. onCreateView injects dependencies, attaches the fragment as the view of both
 * TaskMvpPresenter and FinishPresenter, reads the arguments and then calls loadTasks, which picks
 * a presenter load call from the stored sort label or from the search filter. The presenters
 * answer through the view callbacks; showTasks either fills a sticky-header TaskListAdapter or
 * shows an empty state. Per-item actions such as retry, cancel sync, follow-up, retrieve and hold
 * are forwarded to the presenter and DataManager, and follow-up is split across onActionSelected,
 * openPaymentUrl and proceedFollowUp, which share selectedTask.
 */
package competent.groove.feetport.ui.tasklist.completed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.dynamicform.TaskDynamicForm;
import competent.groove.feetport.ui.dynamicform.finish_fragment.contract.PaymentView;
import competent.groove.feetport.ui.dynamicform.finish_fragment.model.PaymentModel;
import competent.groove.feetport.ui.dynamicform.finish_fragment.presenter.FinishPresenter;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.ui.search.SearchActivity;
import competent.groove.feetport.ui.search.SearchViewActivity;
import competent.groove.feetport.ui.search.model.FilteredDataModel;
import competent.groove.feetport.ui.tasklist.FormsTaskList;
import competent.groove.feetport.ui.tasklist.adapter.ItemViewHolder;
import competent.groove.feetport.ui.tasklist.adapter.TaskListAdapter;
import competent.groove.feetport.ui.tasklist.listener.ActionListener;
import competent.groove.feetport.ui.tasklist.model.ActionDataModel;
import competent.groove.feetport.ui.tasklist.model.TaskListAdapterModel;
import competent.groove.feetport.ui.tasklist.presenter.TaskMvpPresenter;
import competent.groove.feetport.ui.tasklist.view.TaskListMvpView;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.LocationUtils2;
import competent.groove.feetport.utils.PiwikTracker;
import competent.groove.feetport.utils.bottomsheetDialog.TaskActionDialog;
import competent.groove.feetport.utils.bottomsheetDialog.listeners.TaskActionListener;
import competent.groove.feetport.utils.dialogs.CustomAlerts;
import competent.groove.feetport.utils.dialogs.callback.ActionCallback;
import competent.groove.feetport.utils.shake.ShakeDetector;
import competent.groove.feetport.utils.taptargets.CustomTapTarget;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import java.util.ArrayList;
import java.util.Date;

import javax.inject.Inject;

import org.json.JSONArray;
import org.zakariya.stickyheaders.StickyHeaderLayoutManager;
import timber.log.Timber;
import androidx.core.graphics.drawable.DrawableCompat;
import net.steamcrafted.materialiconlib.MaterialMenuInflater;

/**
 * Acts as the task list view, the finish/payment view, a pass-through RecyclerView touch listener
 * and the per-item ActionListener given to TaskListAdapter, so many overrides below have empty
 * bodies.
 */
public class CompletedFragment extends BaseFragment implements
        TaskListMvpView, PaymentView, RecyclerView.OnItemTouchListener, ActionListener {
    @Inject
    DataManager mDataManager;
    @Inject
    TaskMvpPresenter mPresenter;
    @Inject
    PrefsDataManager mPrefsDataManager;
    @Inject
    FinishPresenter mFinishPresenter;
    /**
     * Item count handed over with the countdown timer; showTasks cancels that timer once a loaded
     * list has exactly this many tasks.
     */
    int pendingCount = 0;
    @BindView(competent.groove.feetport.R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Created lazily on the first non-empty showTasks and reused afterwards, so the layout manager
     * is set only once.
     */
    TaskListAdapter taskAdapter;
    @BindView(competent.groove.feetport.R.id.ic_empty_image)
    ImageView ic_empty_image;
    @BindView(competent.groove.feetport.R.id.text_empty_title)
    TextView text_empty_title;
    @BindView(competent.groove.feetport.R.id.text_empty_subtitle)
    TextView text_empty_subtitle;
    @BindView(competent.groove.feetport.R.id.lnr_empty_wrapper)
    LinearLayout lnr_empty_wrapper;
    /**
     * These four items are assigned only in onCreateOptionsMenu, and only for the task list type;
     * until then updateSortTitles hits null items and its catch swallows the exception.
     */
    MenuItem stateMenuItem;
    MenuItem timeReceivedMenuItem;
    MenuItem timeCompletedMenuItem;
    MenuItem timeSyncMenuItem;
    @Inject
    ModifyThemeColour modifyThemeColour;
    /**
     * Empty unless the arguments supply a type; any value other than the search key takes the
     * normal-list branches, but the options menu is built only for the task list key.
     */
    String listType = "";
    /**
     * Set only when listType is the search key, from the parcelable under param1Key.
     */
    FilteredDataModel searchFilter;
    /**
     * Host activity in non-search mode, used for its toolbar, bottom navigation bar and image
     * layout; stays null in search mode.
     */
    FormsTaskList taskList;
    /**
     * Supplied by setCountDownTimer and cancelled on detach, when offline, or when the loaded list
     * size matches pendingCount.
     */
    CountDownTimer countDownTimer;
    @Inject
    FormData formSettings;
    /**
     * Task remembered by the follow-up and retrieve actions so that proceedFollowUp can duplicate
     * it after the attendance status comes back.
     */
    TaskMetaData selectedTask;
    @Inject
    CustomTapTarget customTapTarget;
    @Inject
    PiwikTracker piwikTracker;

    /**
     * Ends the follow-up flow: if the form settings restrict follow-ups, the restricted alert is
     * shown with an empty title; otherwise the presenter duplicates selectedTask. It relies on
     * selectedTask having been set in onActionSelected, and any exception is only printed.
     */
    private void proceedFollowUp() {
        try {
            Timber.d("isFollowUpRestricted formSettings.isFollowUpRestricted() " + formSettings.isFollowUpRestricted());
            if (formSettings.isFollowUpRestricted()) {
                CustomAlerts.showFinishDialog(
                        getActivity(),
                        "",
                        "" + getString(competent.groove.feetport.R.string.follow_up_restricted_alert),
                        false
                );
            } else {
                mPresenter.duplicateTask(selectedTask);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps a search timeline label to a start date by comparing it case-insensitively with
     * localized strings. For example, the 15-days label returns DateUtils.getDateFifteenDaysAgo().
     * The "all" label, any unmatched label, or an exception such as a null timeline all give null.
     */
    private Date timelineToDate(String timeline) {
        Date date = null;
        try {
            if (!timeline.equalsIgnoreCase(this.getString(competent.groove.feetport.R.string.search_timeline_all))) {

                if (timeline.equalsIgnoreCase(this.getString(competent.groove.feetport.R.string.search_timeline_30days))) {
                    date = DateUtils.getDateThirtyDaysAgo();
                } else if (timeline.equalsIgnoreCase(this.getString(competent.groove.feetport.R.string.search_timeline_15days))) {
                    date = DateUtils.getDateFifteenDaysAgo();

                } else if (timeline.equalsIgnoreCase(this.getString(competent.groove.feetport.R.string.search_timeline_yesterday))) {
                    date = DateUtils.getYesterday();

                } else if (timeline.equalsIgnoreCase(this.getString(competent.groove.feetport.R.string.search_timeline_today))) {
                    date = DateUtils.now();

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return date;
    }

    /**
     * Uses INVISIBLE rather than GONE for the subtitle, so it keeps its space in the empty-state
     * layout.
     */
    private void showCompletedEmptyState() {
        try {
            lnr_empty_wrapper.setVisibility(View.VISIBLE);
            ic_empty_image.setImageResource(competent.groove.feetport.R.drawable.ic_completetask);
            text_empty_title.setText(getResources().getString(competent.groove.feetport.R.string.empty_title_completed));
            text_empty_subtitle.setVisibility(View.INVISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the subtitle text and makes it visible again, because showCompletedEmptyState may have
     * hidden it earlier on the same views.
     */
    private void showSearchEmptyState() {
        try {
            lnr_empty_wrapper.setVisibility(View.VISIBLE);
            ic_empty_image.setImageResource(competent.groove.feetport.R.drawable.ic_empty_search_in_task);
            text_empty_title.setText(getResources().getString(competent.groove.feetport.R.string.empty_title_search_in_task));
            text_empty_subtitle.setText(getResources().getString(competent.groove.feetport.R.string.empty_sub_title_search_in_task));
            text_empty_subtitle.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps and mutates the overflow drawable before tinting, so the tint stays on this copy and
     * does not reach other users of the same drawable state. The second argument goes straight to
     * setTint as a colour int; callers pass getPrimaryColorInt. If the toolbar has no overflow
     * icon, nothing happens.
     */
    public static void tintOverflowIcon(Toolbar toolbar, int colorRes) {
        Drawable drawable = toolbar.getOverflowIcon();
        if (drawable != null) {
            drawable = DrawableCompat.wrap(drawable);
            DrawableCompat.setTint(drawable.mutate(), colorRes);
            toolbar.setOverflowIcon(drawable);
        }
    }

    /**
     * Chooses how the list is fetched. In search mode a query runs only when the filter's
     * completed state is the string "true"; any other value goes straight to the search empty
     * state. In list mode the stored completed-menu label selects the presenter call, and if the
     * label matches none of the four strings, no load is requested.
     */
    private void loadTasks() {
        if (listType.equalsIgnoreCase(AppConstants.searchListKey)) {
            try {
                if (searchFilter.getCompletedState().equalsIgnoreCase("true")) {
                    showLoading();
                    // Passes the filter's form id and searched value, the constant 5, and the
                    // timeline start date, which is null for "all".
                    mPresenter.searchTasks(searchFilter.getFormId(), searchFilter.getSearchedValue(), 5, timelineToDate(searchFilter.getTimelineDays()));
                } else {
                    showSearchEmptyState();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        } else {
            showLoading();
            try {
                // Uses the same label-to-call mapping as onOptionsItemSelected: time completed
                // goes to loadFilteredTasks, time goes to loadTaskList, sync time goes to
                // loadTasksForUser, and state goes to loadTasks4.
                String label = mPrefsDataManager.getCompletedMenuLabel();
                if (label.equalsIgnoreCase(getResources().getString(competent.groove.feetport.R.string.menu_time_completed))) {
                    mPresenter.loadFilteredTasks();
                } else if (label.equalsIgnoreCase(getResources().getString(competent.groove.feetport.R.string.time))) {
                    mPresenter.loadTaskList();
                } else if (label.equalsIgnoreCase(getResources().getString(competent.groove.feetport.R.string.menu_sync_time))) {
                    mPresenter.loadTasksForUser();
                } else if (label.equalsIgnoreCase(getResources().getString(competent.groove.feetport.R.string.state))) {
                    mPresenter.loadTasks4();
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure, such as a null stored label or missing resources, falls back to
                // loadTaskList.
                mPresenter.loadTaskList();
            }
        }
    }

    /**
     * Resets all four sort titles, then appends the ascending or descending suffix to the item
     * that matches the stored label. For example, if the label equals the state string and
     * getFallbackText equals emptyKey, the state item reads the state text followed by the
     * ascending suffix. Every exception, including null menu items before the menu exists, is
     * silently swallowed.
     */
    private void updateSortTitles() {
        try {
            String label = mPrefsDataManager.getCompletedMenuLabel();
            String type = mPrefsDataManager.getFallbackText();
            Timber.d("setSortingOprions " + label + "type  " + type);

            // Resetting first ensures the previously selected item loses its suffix when the
            // selection moves.
            stateMenuItem.setTitle(getResources().getString(competent.groove.feetport.R.string.state));
            timeCompletedMenuItem.setTitle(getResources().getString(competent.groove.feetport.R.string.menu_time_completed));
            timeReceivedMenuItem.setTitle(getResources().getString(competent.groove.feetport.R.string.time));
            timeSyncMenuItem.setTitle(getResources().getString(competent.groove.feetport.R.string.menu_sync_time));

            if (label.equalsIgnoreCase(getResources().getString(competent.groove.feetport.R.string.state))) {
                if (type.equalsIgnoreCase(AppConstants.emptyKey)) {
                    stateMenuItem.setTitle(getResources().getString(competent.groove.feetport.R.string.state) +
                            getResources().getString(competent.groove.feetport.R.string.sort_by_asc));
                } else {
                    stateMenuItem.setTitle(getResources().getString(competent.groove.feetport.R.string.state) +
                            getResources().getString(competent.groove.feetport.R.string.sort_by_desc));
                }


            } else if (label.equalsIgnoreCase(getResources().getString(competent.groove.feetport.R.string.menu_time_completed))) {
                if (type.equalsIgnoreCase(AppConstants.emptyKey)) {
                    timeCompletedMenuItem.setTitle(getResources().getString(competent.groove.feetport.R.string.menu_time_completed) +
                            getResources().getString(competent.groove.feetport.R.string.sort_by_asc));
                } else {
                    timeCompletedMenuItem.setTitle(getResources().getString(competent.groove.feetport.R.string.menu_time_completed) +
                            getResources().getString(competent.groove.feetport.R.string.sort_by_desc));
                }


            } else if (label.equalsIgnoreCase(getResources().getString(competent.groove.feetport.R.string.time))) {
                if (type.equalsIgnoreCase(AppConstants.emptyKey)) {
                    timeReceivedMenuItem.setTitle(getResources().getString(competent.groove.feetport.R.string.time) +
                            getResources().getString(competent.groove.feetport.R.string.sort_by_asc));
                } else {
                    timeReceivedMenuItem.setTitle(getResources().getString(competent.groove.feetport.R.string.time) +
                            getResources().getString(competent.groove.feetport.R.string.sort_by_desc));
                }


            } else if (label.equalsIgnoreCase(getResources().getString(competent.groove.feetport.R.string.menu_sync_time))) {
                if (type.equalsIgnoreCase(AppConstants.emptyKey)) {
                    timeSyncMenuItem.setTitle(getResources().getString(competent.groove.feetport.R.string.menu_sync_time) +
                            getResources().getString(competent.groove.feetport.R.string.sort_by_asc));
                } else {
                    timeSyncMenuItem.setTitle(getResources().getString(competent.groove.feetport.R.string.menu_sync_time) +
                            getResources().getString(competent.groove.feetport.R.string.sort_by_desc));
                }
            }
        } catch (Exception ae) {

        }
    }


    /**
     * Opens SearchViewActivity in a cleared task and passes the last sync time, converted to a
     * string, under paramKey.
     */
    public void openSearch() {
        try {
            Intent intent = new Intent(getActivity(), SearchViewActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra(AppConstants.paramKey, "" + mPrefsDataManager.getLastSyncTime());
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Stores the chosen label through setDefaultDateFormat. It then writes dashSeparator through
     * setDefaultDateTime when getFallbackText currently equals emptyKey, and emptyKey otherwise,
     * before refreshing the menu titles.
     */
    public void toggleSort(String label) {
        try {

            mPrefsDataManager.setDefaultDateFormat("" + label);
            if (mPrefsDataManager.getFallbackText().equalsIgnoreCase(AppConstants.emptyKey)) {
                mPrefsDataManager.setDefaultDateTime(AppConstants.dashSeparator);
            } else {
                mPrefsDataManager.setDefaultDateTime(AppConstants.emptyKey);

            }
            updateSortTitles();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles an attendance status code. "attendance_marked" and "attendance_not_required"
     * continue to proceedFollowUp; any other code, compared case-insensitively, hides loading and
     * shows the attendance-mandatory action. A null statusCode throws and is only printed.
     */
    @Override
    public void openPaymentUrl(String statusCode, String statusDesc) {
        try {
            if (statusCode.equalsIgnoreCase("attendance_marked")
                    || statusCode.equalsIgnoreCase("attendance_not_required")) {
                proceedFollowUp();

            } else {
                hideLoading();
                showMarkAttendanceAction(getResources().getString(competent.groove.feetport.R.string.text_task_attendance_mandatory_error));
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Opens TaskDynamicForm with clear-top and clear-task flags; onTaskSelected calls it after
     * writing the chosen task's fields to preferences.
     */
    @Override
    public void showLoading4() {
        try {
            Intent intent = new Intent(getActivity(), TaskDynamicForm.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideLoading4() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Shows the bottom-sheet action list for an item. Only the "hold" action is handled: it moves
     * the task to the hold state, using the last sync time and the organization value from
     * preferences, which onTaskSelected fills with a task's unq_id.
     */
    @Override
    public void onItemAction(ItemViewHolder viewHolder, ActionDataModel dataModel) {
        try {
            TaskActionDialog taskActionDialog = new TaskActionDialog();
            taskActionDialog.showTaskActions(dataModel, getActivity(), false, new TaskActionListener() {
                @Override
                public void onTaskAction(String action) {
                    if (action.equalsIgnoreCase("hold")) {
                        try {
                            mPresenter.moveTaskToState(AppConstants.actionHold, mPrefsDataManager.getLastSyncTime(), mPrefsDataManager.getOrganization());

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            });
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception ae) {
                ae.printStackTrace();
            }
        }
    }

    /**
     * Dispatches an item action by comparing the type with localized strings. taskMetaData must be
     * non-null, because its id is read outside any try block. The network-dependent branches show
     * the connectivity error instead of calling the presenter when offline.
     */
    @Override
    public void onActionSelected(String type, int status, TaskMetaData taskMetaData) {
        String unqid = taskMetaData.getUnq_id();
        if (type.equalsIgnoreCase(getString(competent.groove.feetport.R.string.retry_sync))) {
            if (LocationUtils2.isNetworkConnected(getActivity())) {
                // Queues completion with the constant 5 and the given status, then resets this
                // id's updateStringIntVoidOther value to 0.
                mPresenter.completeTask(5, status, unqid, taskMetaData);
                mDataManager.updateStringIntVoidOther(unqid, 0);

            } else {
                showNetworkErrorAction(getResources().getString(competent.groove.feetport.R.string.error_network_connectivity));
            }

        } else if (type.equalsIgnoreCase(getString(competent.groove.feetport.R.string.retry_all))) {
            if (LocationUtils2.isNetworkConnected(getActivity())) {
                mPresenter.refreshTasks(taskMetaData.getForm_id());


            } else {
                showNetworkErrorAction(getResources().getString(competent.groove.feetport.R.string.error_network_connectivity));
            }

        } else if (type.equalsIgnoreCase(getString(competent.groove.feetport.R.string.cancel_sync))) {
            // Cancel sync needs no network: it updates the status locally, sets the other value to
            // emptyActionCode and resets the alt value to 0 for this id.
            mPresenter.updateTaskStatus(5, status, unqid);
            mDataManager.updateStringIntVoidOther(unqid, AppConstants.emptyActionCode);
            mDataManager.updateStringIntVoidAlt(unqid, 0);

        } else if (type.equalsIgnoreCase(getString(competent.groove.feetport.R.string.text_follow_up))) {
            try {
                // Stores the task before the attendance refresh, because the follow-up continues
                // later in proceedFollowUp, reached from openPaymentUrl, and uses this field.
                selectedTask = taskMetaData;
                mPresenter.refreshAttendance("follow_up");

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (type.equalsIgnoreCase(getResources().getString(competent.groove.feetport.R.string.text_retrieve))) {
            try {
                selectedTask = taskMetaData;
                try {
                    mPresenter.retrieveTask(taskMetaData);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Required override with an empty body; presenter calls to it have no effect in this fragment,
     * as with the other empty overrides below.
     */
    @Override
    public void showTaskMetaData(ArrayList<TaskMetaData> data) {

    }

    @Override
    public void showFormDetails(FormsMetaData formsMetaData) {

    }

    @Override
    public void showReceiptData(JSONArray arrayData) {

    }

    @Override
    public void setAmount(double amount) {

    }

    @Override
    public void setRefreshEnabled(boolean shouldEnable) {
    }

    /**
     * Reloads the default list and starts the sync service through FinishPresenter, the same pair
     * of calls as addTasks.
     */
    @Override
    public void showNoTasks() {
        mPresenter.loadTaskList();
        mFinishPresenter.startSyncService();
    }

    @Override
    public void showTitle(String amount) {

    }

    @Override
    public void showPaymentMode(String mode) {

    }

    @Override
    public void showCompanyLogo(Bitmap bitmap) {

    }

    @Override
    public void showPaymentDetails(PaymentModel model) {

    }

    @Override
    public void showEmailError(String message) {

    }

    @Override
    public void finishPayment() {

    }

    @Override
    public void showLoading3() {

    }

    @Override
    public void setLoadingVisible(boolean shouldShow) {

    }

    @Override
    public void showSuccess(String title, String message) {

    }

    @Override
    public void showPaymentStatus(boolean status, String message) {

    }

    @Override
    public void showAlert(String errorTitle, String errorMessage) {

    }

    @Override
    public void showWarning(String warningTitle, String warningMessage) {

    }

    @Override
    public void showDialog(String dialogTitle, String dialogMessage) {

    }

    @Override
    public void showMessage(String title, String message) {
    }

    @Override
    public void showRetryCount(int retryCount) {

    }

    @Override
    public void setProgress(int amount) {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * Builds the menu only for the task list type, using MaterialMenuInflater so the icons take
     * the primary colour. The items must be looked up before updateSortTitles runs, or the titles
     * cannot be set.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (listType.equalsIgnoreCase(AppConstants.taskListKey)) {
            MaterialMenuInflater menuInflater =
                    MaterialMenuInflater.with(getActivity());
            menuInflater.setDefaultColor(modifyThemeColour.getPrimaryColorInt());
            menuInflater.inflate(competent.groove.feetport.R.menu.menu_completed, menu);

            stateMenuItem = menu.findItem(competent.groove.feetport.R.id.state);
            timeReceivedMenuItem = menu.findItem(competent.groove.feetport.R.id.time_received);
            timeCompletedMenuItem = menu.findItem(competent.groove.feetport.R.id.time_completed);
            timeSyncMenuItem = menu.findItem(competent.groove.feetport.R.id.time_sync);
            mPresenter.showTasks();

            try {
                // taskList may be null, for example when the host cast failed, so the tint failure
                // is caught here and does not stop the title update.
                tintOverflowIcon(taskList.toolbar, modifyThemeColour.getPrimaryColorInt());
            } catch (Exception e) {
                e.printStackTrace();
            }
            updateSortTitles();
        }

    }

    /**
     * When state is true, the attendance check runs only if the GPS provider state is 1; otherwise
     * the enable-GPS action is shown. When state is false, the check runs without a GPS test.
     */
    @Override
    public void updateStatus(boolean state, String uniqid) {

        if (state) {
            if (LocationUtils2.getGpsProviderState(getActivity()) == 1) {
                mPresenter.checkAttendance("" + uniqid);
            } else {
                showGpsAction(getResources().getString(competent.groove.feetport.R.string.enable_gps));
            }

        } else {
            mPresenter.checkAttendance("" + uniqid);

        }
    }

    /**
     * The cloned inflater applies AppCompletedTheme to this layout only, without changing the
     * activity's theme.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        /**
         * Inflate the layout for this fragment
         */

        Context context = new ContextThemeWrapper(getActivity(), competent.groove.feetport.R.style.AppCompletedTheme);

        // inflate the layout using the cloned inflater, not default inflater
        View view = inflater.cloneInContext(context).inflate(competent.groove.feetport.R.layout.fragment_completed, container, false);

        // Injection must happen before attachView, and ButterKnife.bind before loadTasks, because
        // loadTasks may reach the bound empty-state views.
        getActivityComponent().inject(this);
        // set up any presenter using the view
        mPresenter.attachView(this);

        mFinishPresenter.attachView21(this);
        ButterKnife.bind(this, view);
        try {
            Bundle bundle = getArguments();
            if (bundle != null) {
                // A missing type string leaves listType null, and the later equalsIgnoreCase calls
                // on it then throw inside these try blocks.
                String passedDataType = bundle.getString(AppConstants.paramKey);
                listType = passedDataType;
                if (passedDataType.equalsIgnoreCase(AppConstants.searchListKey)) {
                    searchFilter = bundle.getParcelable(AppConstants.param1Key);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (listType.equalsIgnoreCase((AppConstants.searchListKey))) {
                try {
                    SearchActivity todoList = (SearchActivity) getActivity();
                } catch (ClassCastException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    // Non-search mode expects a FormsTaskList host; if the cast fails, taskList
                    // stays null, the next line throws, and the outer catch absorbs it.
                    taskList = (FormsTaskList) getActivity();
                } catch (ClassCastException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                taskList.lnr_imagesLayout.setBackgroundColor(modifyThemeColour.getPrimaryDarkColorInt());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Runs on every view creation, so returning to this fragment fetches the list again.
            loadTasks();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    /**
     * Presenter result handler. It hides loading, cancels the timer if the list size equals
     * pendingCount, then shows either the mode-specific empty state or the adapter contents. For
     * example, with pendingCount 0, no timer and an empty list, cancel throws on the null timer,
     * the exception is printed, and the empty state still appears.
     */
    @Override
    public void showTasks(ArrayList<TaskMetaData> tasks, ArrayList<TaskListAdapterModel> sections) {
        try {
            Timber.d("updateData  list  " + tasks.size());
            hideLoading();
            try {
                if (pendingCount == tasks.size()) {
                    countDownTimer.cancel();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (tasks.size() == 0) {

                if (listType.equalsIgnoreCase(AppConstants.searchListKey)) {
                    showSearchEmptyState();
                } else {
                    showCompletedEmptyState();
                }
            } else {
                lnr_empty_wrapper.setVisibility(View.GONE);
                if (taskAdapter == null) {
                    taskAdapter = new TaskListAdapter(this);
                    recyclerview.setAdapter(taskAdapter);
                    recyclerview.setLayoutManager(new StickyHeaderLayoutManager());
                }

                // Follow-up and retrieval settings are read on every update and default to false
                // and a timeout of 0 if FormData throws.
                boolean isFollowUpEnabled = false;
                try {
                    isFollowUpEnabled = formSettings.isMobileFollowup();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                boolean is_task_retrieval = false;
                int task_retrieve_timeout = 0;
                try {
                    is_task_retrieval = formSettings.isTaskRetrieveAllowed();
                    task_retrieve_timeout = formSettings.getTaskRetrieveTimeout();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Timber.d("is_task_retrieval  " + is_task_retrieval);
                // The adapter receives the managers, the activity and listType so its rows can act
                // on their own; this fragment gets item events back through ActionListener.
                taskAdapter.setTasks(modifyThemeColour, customTapTarget, mDataManager, mPrefsDataManager, getActivity(), listType, tasks, sections, isFollowUpEnabled,
                        is_task_retrieval, task_retrieve_timeout);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Despite the name, this only reloads the default list through loadTaskList.
     */
    @Override
    public void clearList() {
        try {
            Timber.d("refreshAdapter");

            mPresenter.loadTaskList();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Cancelling here stops the presenter's countdown from ticking after the fragment has left its
     * activity.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        try {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }

        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reloads the default list whenever the presenter signals this callback.
     */
    @Override
    public void hideLoading2() {
        mPresenter.loadTaskList();
    }

    @Override
    public void addTasks(ArrayList<TaskMetaData> dataList) {
        mPresenter.loadTaskList();
        mFinishPresenter.startSyncService();
    }

    /**
     * Keeps the timer and expected count for showTasks; when offline, it cancels the timer at
     * once. Every exception here is ignored without logging.
     */
    @Override
    public void setCountDownTimer(int count, CountDownTimer countDownTimer) {
        try {
            this.countDownTimer = countDownTimer;
            this.pendingCount = count;
            if (!LocationUtils2.isNetworkConnected(getActivity())) {
                countDownTimer.cancel();
            }
            showLoading();
            mPresenter.loadTaskList();

        } catch (Exception ignored) {

        }
    }

    /**
     * Queues the confirmed action with the constants 5 and 1. An empty holdState queues it without
     * a state; a numeric one, such as "3", passes 3 as the state; a non-numeric one falls back to
     * the stateless call. A null holdState throws before the fragment swap.
     */
    @Override
    public void showConfirmation(String holdState, String uniqid) {
        try {
            if (holdState.length() == 0) {
                mPresenter.queueTaskAction(5, 1, uniqid);

            } else {
                try {
                    int state = Integer.parseInt(holdState);
                    Timber.d("hold sate " + holdState);
                    mPresenter.queueTaskActionWithState(5, 1, uniqid, state);

                } catch (Exception e) {
                    e.printStackTrace();
                    mPresenter.queueTaskAction(5, 1, uniqid);

                }
            }
            // The replacement fragment has no arguments, so its listType stays empty and it does
            // not build the sort menu.
            taskList.showFragment(false, new CompletedFragment(), false, null);
            taskList.bottomNavigationBar.selectTab(2);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each sort item shows loading, records the choice and reloads through the matching presenter
     * call. The default branch also returns true, so unknown items are consumed here too.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case competent.groove.feetport.R.id.search:
                openSearch();
                return true;
            case competent.groove.feetport.R.id.state:
                showLoading();
                toggleSort(getResources().getString(competent.groove.feetport.R.string.state));
                mPresenter.loadTasks4();

                return true;
            case competent.groove.feetport.R.id.time_completed:
                showLoading();
                toggleSort(getResources().getString(competent.groove.feetport.R.string.menu_time_completed));
                mPresenter.loadFilteredTasks();
                return true;
            case competent.groove.feetport.R.id.time_received:
                showLoading();
                toggleSort(getResources().getString(competent.groove.feetport.R.string.time));
                mPresenter.loadTaskList();
                return true;
            case competent.groove.feetport.R.id.time_sync:
                showLoading();
                toggleSort(getResources().getString(competent.groove.feetport.R.string.menu_sync_time));
                mPresenter.loadTasksForUser();
                return true;
            default:
                return true;
        }

    }

    /**
     * In list mode it restores the host's navigation bar, image layout and toolbar, then starts
     * the presenter countdown and records a visit event. Each step has its own try block, so one
     * failure does not skip the others.
     */
    @Override
    public void onResume() {
        super.onResume();
        Timber.d("default log for on resume");
        try {
            if (listType.equalsIgnoreCase((AppConstants.searchListKey))) {
                try {
                    SearchActivity todoList = (SearchActivity) getActivity();
                } catch (ClassCastException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                taskList.bottomNavigationBar.setVisibility(View.VISIBLE);
                taskList.lnr_imagesLayout.setVisibility(View.VISIBLE);
                taskList.toolbar.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            mPresenter.startCountdown();
        } catch (Exception ae) {
            ae.printStackTrace();
        }

        try {
            piwikTracker.trackEventWithUser(getActivity(), getResources().getString(competent.groove.feetport.R.string.piwik_title_tasklist), getResources().getString(competent.groove.feetport.R.string.action_visit_completed_list));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // Stops shake detection while this fragment is started.
            ShakeDetector.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returning false never intercepts touches, so they reach the list rows.
     */
    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean b) {
    }

    /**
     * Writes the task's unq_id, territory and state through setOrganization, setTimeZone and
     * setRetryCount, then opens the form through showLoading4.
     */
    @Override
    public void onTaskSelected(TaskMetaData dataModel) {
        mPrefsDataManager.setOrganization(dataModel.getUnq_id());
        mPrefsDataManager.setTimeZone(dataModel.getTerritory());
        mPrefsDataManager.setRetryCount(dataModel.getState());
        showLoading4();
    }

    /**
     * Shows the retrieve dialog; its action switches the host to bottom-navigation tab 1. In
     * search mode taskList is null, and the exception is printed instead.
     */
    @Override
    public void refreshList() {
        try {
            Timber.d("moveToPending");

            CustomAlerts.showMessageDialog(getActivity(),
                    "" + getString(competent.groove.feetport.R.string.title_dialog_retrieve),
                    "" + getString(competent.groove.feetport.R.string.message_dialog_retrieve),
                    "" + getString(competent.groove.feetport.R.string.action_dialog_retrieve),
                    new ActionCallback() {
                        @Override
                        public void onAction() {
                            try {
                                taskList.bottomNavigationBar.selectTab(1);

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
     * Empty override; timer text and ticks are not shown in this fragment, which only keeps the
     * timer through setCountDownTimer.
     */
    @Override
    public void startTimer(String text, CountDownTimer countDownTimer) {

    }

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
    public void onTimerTick(int secondsUntilFinished, CountDownTimer countDownTimer) {

    }

}
