/*
 * Shows the completed tasks as a paged, sortable list, and routes the actions a user takes on a
 * row. setupRecyclerView builds the NewTaskAdapter and an endless-scroll listener, reads the
 * stored sort preferences, and asks TaskMvpPresenter.fetchTaskPage for the first page. The
 * presenter answers through showTasks, which appends to or replaces the index-aligned tasks and
 * taskModels lists and pushes them to the adapter. The refresh paths (clearList, addTasks,
 * setCountDownTimer, reloadTasks) set replaceOnNextPage and refetch from offset 0, sized to what
 * is already loaded. Follow-up runs refreshAttendance, then onAttendanceStatus, handleFollowUp and
 * moveToWorkflowState, and each step needs selectedTask set first.
 */
package competent.groove.feetport.ui.newTask.myCompleted

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import com.google.gson.Gson
import competent.groove.feetport.R
import competent.groove.feetport.data.db.DataManager
import competent.groove.feetport.data.db.model.FormsMetaData
import competent.groove.feetport.data.db.model.TaskMetaData
import competent.groove.feetport.data.db.model.WorkFlow
import competent.groove.feetport.data.prefs.PrefsDataManager
import competent.groove.feetport.ui.base.BaseFragment
import competent.groove.feetport.ui.calender.adapter.Refreshable
import competent.groove.feetport.ui.beatPlan.adapter.EndlessScrollListener
import competent.groove.feetport.ui.dynamicform.TaskDynamicForm
import competent.groove.feetport.ui.dynamicform.finish_fragment.contract.PaymentView
import competent.groove.feetport.ui.dynamicform.finish_fragment.model.PaymentModel
import competent.groove.feetport.ui.dynamicform.finish_fragment.presenter.FinishPresenter
import competent.groove.feetport.ui.dynamicform.presenter.FormData
import competent.groove.feetport.ui.dynamicform.presenter.RolesPermissions
import competent.groove.feetport.ui.newTask.adapter.NewTaskAdapter
import competent.groove.feetport.ui.newTask.adapter.TaskListAdapter
import competent.groove.feetport.ui.newTask.search.SearchTaskActivity
import competent.groove.feetport.ui.tasklist.adapter.ItemViewHolder
import competent.groove.feetport.ui.tasklist.listener.ActionListener
import competent.groove.feetport.ui.tasklist.model.ActionDataModel
import competent.groove.feetport.ui.tasklist.model.TaskListAdapterModel
import competent.groove.feetport.ui.tasklist.presenter.TaskMvpPresenter
import competent.groove.feetport.ui.tasklist.view.TaskListMvpView
import competent.groove.feetport.utils.AppConstants
import competent.groove.feetport.utils.LocationUtils2
import competent.groove.feetport.utils.PiwikTracker
import competent.groove.feetport.utils.bottomsheetDialog.DilaogWorkflowStates
import competent.groove.feetport.utils.bottomsheetDialog.TaskActionDialog
import competent.groove.feetport.utils.bottomsheetDialog.listeners.IndexListener
import competent.groove.feetport.utils.bottomsheetDialog.listeners.TaskActionListener
import competent.groove.feetport.utils.dialogs.CustomAlerts
import competent.groove.feetport.utils.dialogs.callback.ActionCallback
import competent.groove.feetport.utils.fonts.RobotoRegularTextview
import competent.groove.feetport.utils.shake.ShakeDetector
import competent.groove.feetport.utils.taptargets.CustomTapTarget
import competent.groove.feetport.utils.themecolors.ModifyThemeColour
import net.steamcrafted.materialiconlib.MaterialMenuInflater
import org.json.JSONArray
import org.json.JSONObject
import javax.inject.Inject
import timber.log.Timber

/**
 * Serves as the view for both TaskMvpPresenter and FinishPresenter. Many of the view callbacks
 * below are empty, so only the list, sort and action paths do work.
 */
class MyCompletedFragment() : BaseFragment(), TaskListMvpView,PaymentView,
    ActionListener, Refreshable, NewTaskAdapter.OnTaskActionListener{


    /**
     * Source of task pages, task actions and attendance checks. It is attached to this fragment in
     * onCreateView, after injection has filled it.
     */
    @Inject
    lateinit var mPresenter: TaskMvpPresenter
    /**
     * Null until setupRecyclerView runs. showTasks dereferences it with !!, and its surrounding
     * catch absorbs the failure if no adapter exists yet.
     */
    private var adapter: NewTaskAdapter? = null
    lateinit var rootView: View
    /**
     * Start index of the next page request. It is 0 for a new sort or a refresh, and tasks.size
     * when scrolling for more.
     */
    private var offset: Int = 0
    /**
     * Task that follow-up and retrieve act on, and the one openSelectedTask sends on.
     * handleFollowUp reads it with !!, so it must be set before the attendance check returns.
     */
    private var selectedTask : TaskMetaData? =null
    /**
     * Either "asc" or "desc", derived from the stored sort type in setupRecyclerView and
     * applySortMode. It is passed to every fetchTaskPage call.
     */
    private var sortOrder = "";
    /**
     * Column name sent to the presenter: f_complete_date, created_date or state.
     */
    private var sortField = "";
    /**
     * Assigned in onCreateOptionsMenu. If updateSortMenuTitles reads them before that, the
     * lateinit access throws, and its empty catch swallows the error.
     */
    lateinit var stateItem: MenuItem
    lateinit var timeReceivedItem: MenuItem
    lateinit var timeCompletedItem: MenuItem
    lateinit var timeSyncItem: MenuItem
    lateinit var searchItem: MenuItem


    @Inject
    lateinit var mFinishPresenter: FinishPresenter
    /**
     * Timer handed over by setCountDownTimer. showTasks cancels it once the loaded row count
     * equals expectedCount, and onDestroy cancels it too.
     */
    private var syncTimer: CountDownTimer? = null
    private var expectedCount: Int = 0
    /**
     * onCreateView starts the initial load only while both of these flags are false.
     */
    private var isDataLoaded = false;
    private var isFetching = false;
    /**
     * One-shot flag. When set, the next showTasks replaces both lists instead of appending to
     * them, and then clears the flag.
     */
    private var replaceOnNextPage = false

    @Inject
    lateinit var mPrefsDataManager: PrefsDataManager;

    /**
     * Set by showFormDetails. setupRecyclerView passes it with !!, so a null value makes
     * setupRecyclerView throw before any fetch runs.
     */
    private var formsMetaData: FormsMetaData?=null

    @Inject
    lateinit var rolesPermissions: RolesPermissions
    /**
     * tasks and taskModels are kept in step: element i of one describes the same row as element i
     * of the other. onItemClick and onTaskSelected depend on that pairing.
     */
    private var tasks = ArrayList<TaskMetaData>()
    private var taskModels = ArrayList<TaskListAdapterModel>()
    private var selectedModel: TaskListAdapterModel? = null
    /**
     * Used here for sync-status writes. The second DataManager field, dataManager, is the one
     * handed to the adapter.
     */
    @Inject
    lateinit var mDataManager: DataManager
    @Inject
    lateinit var formSettings: FormData
    @Inject
    lateinit var modifyThemeColour: ModifyThemeColour

    @Inject
    lateinit var dataManager: DataManager
    @Inject
    lateinit var piwikTracker: PiwikTracker
    @Inject
    lateinit var customTapTarget: CustomTapTarget

    /**
     * These getters are read by the scroll listener, so a load-more uses whatever sort is current
     * at scroll time.
     */
    fun getSortField(): String {
        return sortField;
    }

    fun getSortOrder(): String {
        return sortOrder;
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // This local shadows the property. It is copied into the property on the next line so
        // other methods can look up views through it.
        val rootView = inflater.inflate(R.layout.fragment_completed, container, false)

        this.rootView = rootView;
        // Injection has to come before the presenters are used; every lateinit field is unset
        // until this call.
        activityComponent().inject(this)
        mPresenter.attachView(this)

        mFinishPresenter.attachView(this)

        // Requests the form metadata for the stored last sync time. The result comes back through
        // showFormDetails, which setupRecyclerView needs.
        mPresenter.showForm(mPrefsDataManager.getLastSyncTime())
        ButterKnife.bind(this, rootView)
        try {
            // Shake detection starts here and stops in onPause. A failure to start is only logged.
            ShakeDetector.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            // The outer empty catch and the inner logging catch both keep view creation going even
            // if the first load fails.
            if (!isDataLoaded && !isFetching) {
                try {
                    refreshCompletedList()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {

        }


        return rootView;
    }


    override fun showLoading4() {
    }


    /**
     * Second half of follow-up, reached from onAttendanceStatus. If follow-up is restricted, it
     * shows an alert; otherwise it moves selectedTask into a workflow state.
     */
    private fun handleFollowUp(){
        try {
            Timber.d("isFollowUpRestricted formSettings.isFollowUpRestricted() " + formSettings.isFollowUpRestricted())
            if (formSettings.isFollowUpRestricted()) {
                CustomAlerts.showFinishDialog(activity, "",""+getString(R.string.follow_up_restricted_alert),false)
            } else {
                moveToWorkflowState(selectedTask!!);
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Keeps only the workflow states in which the presenter allows manual entry. With exactly one
     * such state, the task is created there at once behind the loading view. With zero or several,
     * a picker dialog opens. Example: of three states, two allow entry; picking row 1 in the
     * dialog creates the task in the second allowed state's auto_id.
     */
    private fun moveToWorkflowState(task: TaskMetaData) {
        val workflowData =
            formSettings.getWorkFlows("" + formSettings.loadFormsMetaData().workflow)
        val manualEntryAllowedStates = ArrayList<WorkFlow>();
        try {
            for (i in workflowData.indices) {
                val aLong = workflowData[i].auto_id;
                if (mPresenter.isManualEntryAllowed(formSettings.loadFormsMetaData(), aLong)) {
                    manualEntryAllowedStates.add(workflowData.get(i))
                }
            }

            Timber.i("maualstates allowed list  " + manualEntryAllowedStates)


            if (manualEntryAllowedStates.size == 1) {
                showLoading()
                val selectedId = manualEntryAllowedStates[0].auto_id
                // showLoading is called only on this direct path; the dialog path starts creation
                // without it.
                mPresenter.createTaskInState(task, selectedId.toInt());

            } else {
                val statesDialog = DilaogWorkflowStates()
                statesDialog.displayWorkflowStates(
                    manualEntryAllowedStates,
                    activity,
                    object : IndexListener {
                        override fun onIndexChosen(position: Int) {
                            statesDialog.dismiss()
                            val selectedId = manualEntryAllowedStates[position].auto_id
                            mPresenter.createTaskInState(task, selectedId.toInt());
                        }
                    })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Matches action_name case-insensitively against localized strings, so labels compare in the
     * device language. Retry sync and retry all need a network connection and show a network error
     * otherwise. Cancel sync writes AppConstants.STATUS_SYNCED_CANCELLED without checking the
     * network. An action name that matches no branch does nothing.
     */
    override fun onActionSelected(action_name: String, position: Int, data_object: TaskMetaData) {

        var unq_id = data_object.unq_id;

        if(action_name.equals(getString(R.string.retry_sync), ignoreCase = true)){
            if (!LocationUtils2.isNetworkConnected(activity)) {
                showNetworkErrorAction(resources.getString(R.string.error_network_connectivity))
            } else {
                // Resends this one task. The record is then updated with 0 through
                // updateStringIntVoidOther.
                mPresenter.completeTask(5,position,unq_id,data_object)
                mDataManager.updateStringIntVoidOther(unq_id,0);
            }
        }else if(action_name.equals(getString(R.string.retry_all), ignoreCase = true)){
            if (!LocationUtils2.isNetworkConnected(activity)) {
                showNetworkErrorAction(resources.getString(R.string.error_network_connectivity))
            } else {
                // Retries every task of this task's form, not just the chosen row.
                mPresenter.refreshTasks(data_object.form_id);
            }
        }else if(action_name.equals(getString(R.string.cancel_sync), ignoreCase = true)){
            mPresenter.updateTaskStatus(5,position,unq_id)
            mDataManager.updateStringIntVoidOther(unq_id,AppConstants.STATUS_SYNCED_CANCELLED);
            mDataManager.updateStringIntVoidAlt(unq_id,0);
        }else if (action_name.equals(getString(R.string.text_follow_up), ignoreCase = true)){
            try {
                // Stored before the attendance request because handleFollowUp reads selectedTask
                // once onAttendanceStatus answers.
                selectedTask=data_object;

                mPresenter.refreshAttendance("follow_up");

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }else if (action_name.equals(resources.getString(R.string.text_retrieve), ignoreCase = true)){
            try {
                selectedTask=data_object
                try {
                    mPresenter.retrieveTask(data_object)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Refetches from offset 0 as many rows as are loaded now, with at least 10, and replaces the
     * lists with the result. Example: with 23 rows loaded it requests (0, 23), so the list keeps
     * its depth after the refresh.
     */
    override fun clearList(){
        try {
            Timber.d("refreshAdapter")
            offset = 0
            replaceOnNextPage = true
            if (!tasks.isEmpty()) {
                mPresenter.fetchTaskPage(
                    requireArguments().getString("data"),
                    sortField,
                    sortOrder,
                    offset,
                    tasks.size
                )
            } else {
                mPresenter.fetchTaskPage(
                    requireArguments().getString("data"),
                    sortField,
                    sortOrder,
                    offset,
                    10
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Opens TaskDynamicForm with no task extras. The clear-top and clear-task flags restart the
     * task stack. It then records an open-task event whose failure is only logged.
     */
    public override fun showNoTasks() {

        try {
            val taskTabs = Intent(activity, TaskDynamicForm::class.java)
            taskTabs.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(taskTabs)
            hideLoading()
        } catch (e: Exception) {
            e.printStackTrace()
        }


        try {
            piwikTracker.trackEventWithUser(
                activity, resources.getString
                    (R.string.piwik_title_tasklist), resources.getString(R.string.action_open_existing_task)
            )
        } catch (e: Exception) {
            e.printStackTrace();
        }

    }

    /**
     * Each step has its own catch, so the visit event is still tracked even if the list setup
     * throws.
     */
    fun refreshCompletedList(){

        try {
            setupRecyclerView();
        } catch (e: Exception) {
            e.printStackTrace()
        }


        try {
            piwikTracker.trackEventWithUser(
                activity, resources.getString
                    (R.string.piwik_title_tasklist), resources.getString(R.string.action_visit_completed_list)
            )
        } catch (e: Exception) {
            e.printStackTrace();
        }

    }

    override fun hideLoading4() {
    }

    /**
     * Builds a new adapter and attaches it to the RecyclerView. It then resets the lists, picks
     * the sort field from the stored mode and fetches the first 10 rows. Precondition:
     * formsMetaData is already set.
     */
    private fun setupRecyclerView() {
        adapter = NewTaskAdapter(
            requireContext(),
            modifyThemeColour,
            1,
            rolesPermissions,
            formsMetaData!!,
            dataManager,
            this@MyCompletedFragment
        );
        rootView.findViewById<RecyclerView>(R.id.recyclerview).layoutManager =
            LinearLayoutManager(requireContext())
        rootView.findViewById<RecyclerView>(R.id.recyclerview).adapter = adapter
        rootView.findViewById<RecyclerView>(R.id.recyclerview).addOnScrollListener(object :
            EndlessScrollListener() {

            // Next page starts at the current row count and appends 10 more. Example: with 20 rows
            // loaded it requests offset 20, count 10, and showTasks appends the result.
            override fun onLoadMore() {
                Timber.d("onscroll");
                offset = tasks.size;
                replaceOnNextPage = false
                mPresenter.fetchTaskPage(requireArguments().getString("data"), getSortField(), getSortOrder(), offset,10);
            }
        })

        // The stored type equal to AppConstants.dashSeparator means descending; any other value,
        // including none, means ascending. applySortMode writes the same pairing.
        sortOrder = if (mPrefsDataManager.completedSortOrderType == AppConstants.dashSeparator) "desc" else "asc"
        // Lists are emptied before the first fetch because replaceOnNextPage is not set here, and
        // showTasks will append.
        tasks.clear();
        taskModels.clear();
        try {
            var sortStrnig = mPrefsDataManager.completedSortOrder;
            // Both "time completed" and "sync time" sort on f_complete_date, "time" sorts on
            // created_date and the state mode on state. No stored mode, as before the first sort,
            // or an exception falls back to f_complete_date.
            if (sortStrnig.equals(resources.getString(R.string.menu_time_completed), ignoreCase = true)) {
                offset = 0;
                sortField = "f_complete_date";
                mPresenter.fetchTaskPage(requireArguments().getString("data"),sortField,sortOrder,offset,10)
            } else if (sortStrnig.equals(resources.getString(R.string.time), ignoreCase = true)) {
                offset = 0;
                sortField = "created_date";
                mPresenter.fetchTaskPage(requireArguments().getString("data"),sortField,sortOrder,offset,10)
            } else if (sortStrnig.equals(resources.getString(R.string.menu_sync_time), ignoreCase = true)) {
                offset = 0;
                sortField = "f_complete_date";
                mPresenter.fetchTaskPage(requireArguments().getString("data"),sortField,sortOrder,offset,10)
            } else if (sortStrnig.equals(resources.getString(R.string.state), ignoreCase = true)) {
                offset = 0;
                sortField = "state";
                mPresenter.fetchTaskPage(requireArguments().getString("data"),sortField,sortOrder,offset,10)
            } else {
                offset = 0;
                sortField = "f_complete_date";
                mPresenter.fetchTaskPage(requireArguments().getString("data"),sortField,sortOrder,offset,10)
            }

        } catch (e: Exception) {
            e.printStackTrace()
            offset = 0;
            sortField = "f_complete_date";
            mPresenter.fetchTaskPage(requireArguments().getString("data"),sortField,sortOrder,offset,10)
        }


    }


    /**
     * Shows the empty-state panel with the completed-task image and title. The subtitle is set
     * INVISIBLE rather than GONE, so it still takes up its space.
     */
    private fun showEmptyView() {
        try {
            val empty_view: LinearLayout = rootView.findViewById<LinearLayout>(R.id.lnr_wrapper_empty_screens);

            empty_view.setVisibility(View.VISIBLE);


                rootView.findViewById<ImageView>(R.id.empty_image)
                    .setImageResource(R.drawable.ic_completetask);

            val text_title: RobotoRegularTextview =
                rootView.findViewById<RobotoRegularTextview>(R.id.text_empty_title);
            text_title.setText(resources.getString(R.string.empty_title_completed));

            val sub_title: RobotoRegularTextview =
                rootView.findViewById<RobotoRegularTextview>(R.id.text_empty_sub_title);

            sub_title.setVisibility(View.INVISIBLE)
        } catch (e: Exception) {
            e.printStackTrace()

        }
    }


    /**
     * Receives one page from the presenter and merges it into the lists. It then stops the sync
     * timer once the expected count is reached, and hands the whole accumulated lists to the
     * adapter. With no rows at all, it shows the empty view and returns before setData.
     */
    public override fun showTasks(
        list: ArrayList<TaskMetaData>,
        model: ArrayList<TaskListAdapterModel>
    ) {
        try {
            // showTasks appends to both lists, except after a refetch of the loaded range, when it
            // replaces them. Any caller that starts again from offset 0 with a new sort clears
            // tasks and taskModels first, as the sort menu items and setupRecyclerView do.
            if (replaceOnNextPage) {
                replaceOnNextPage = false
                tasks.clear()
                taskModels.clear()
            }
            tasks.addAll(list);
            taskModels.addAll(model)
            Timber.d("updateData  list  " + tasks.size + "//" + taskModels.size)
            hideLoading()
            try {
                // Example: setCountDownTimer gave 15; once tasks.size reaches 15 the timer is
                // cancelled. If syncTimer was never set, the !! throws and the inner catch only
                // logs it.
                if (expectedCount == tasks.size) {
                    syncTimer!!.cancel();
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }


            if (tasks.size==0){
                showEmptyView();
                return
            }

            try {
                formSettings.isMobileFollowup()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            var isRetrieve = false;
            try {
                try {
                    isRetrieve = formSettings.isTaskRetrieveAllowed()

                    formSettings.getTaskRetrieveTimeout()

                } catch (e: Exception) {
                    e.printStackTrace()
                }
                Timber.d("is_task_retrieval  " + isRetrieve)

                // Passes the full lists, not just this page, along with the mobile follow-up
                // setting the adapter uses for its rows.
                adapter!!.setData(tasks, taskModels, formSettings.isMobileFollowup());

            } catch (e: Exception) {
                e.printStackTrace()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * The list argument is not read. Like reloadTasks, it refetches from 0, sized to the loaded
     * count (10 if empty) with replacement, and then starts the sync service.
     */
    override fun addTasks(list: ArrayList<TaskMetaData>?) {
        replaceOnNextPage = true
        if (!tasks.isEmpty()) {
            mPresenter.fetchTaskPage(
                requireArguments().getString("data"),
                sortField,
                sortOrder,
                0,
                tasks.size
            )
        } else {
            mPresenter.fetchTaskPage(
                requireArguments().getString("data"),
                sortField,
                sortOrder,
                0,
                10
            )
        }
        mFinishPresenter.startSyncService();
    }


    /**
     * Stores the chosen mode label and flips the direction on every call, whether or not the mode
     * changed. Example: with the type stored as emptyKey, it becomes dashSeparator and sortOrder
     * becomes "desc"; the next call returns it to emptyKey and "asc". Callers fetch after this
     * call, so the new sortOrder is the one used.
     */
    fun applySortMode(mode: String) {
        try {
            mPrefsDataManager.setCompletedSortOrder("" + mode)
            if (mPrefsDataManager.completedSortOrderType.equals(AppConstants.emptyKey, ignoreCase = true)) {
                mPrefsDataManager.setCompletedSortOrderType(AppConstants.dashSeparator)
                sortOrder = "desc"
            } else {
                mPrefsDataManager.setCompletedSortOrderType(AppConstants.emptyKey)
                sortOrder = "asc"
            }
            updateSortMenuTitles()
        } catch (e: Exception) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the timer and the row count that should end it. The timer is cancelled at once when
     * offline. It shows loading, which showTasks later hides, and refetches the loaded range with
     * replacement. Any exception here is dropped silently.
     */
    override fun setCountDownTimer(time: Int, mySyncTimer: CountDownTimer) {
        try {
            syncTimer = mySyncTimer;
            expectedCount = time;
            if (!LocationUtils2.isNetworkConnected(activity)) {
                mySyncTimer.cancel();
            }
            showLoading()
            replaceOnNextPage = true


            if (!tasks.isEmpty()) {
                mPresenter.fetchTaskPage(
                    requireArguments().getString("data"),
                    sortField,
                    sortOrder,
                    0,
                    tasks.size
                )
            } else {
                mPresenter.fetchTaskPage(
                    requireArguments().getString("data"),
                    sortField,
                    sortOrder,
                    0,
                    10
                )
            }

        } catch (e: Exception) {
        }
    }

    /**
     * Only stores the metadata; setupRecyclerView reads it when building the adapter.
     */
    public override fun showFormDetails(formsMetaData: FormsMetaData?) {
        this.formsMetaData = formsMetaData;
    }

    /**
     * An empty move_state queues the action without a target state. Otherwise the text is parsed
     * as an int. Example: "7" queues with state 7, while text that fails to parse, such as "abc",
     * falls back to the call without a state.
     */
    override fun showConfirmation(move_state: String, taskUnqId: String?) {

        if (move_state.length==0){
            try {
                mPresenter.queueTaskAction(5, 1, taskUnqId)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }else{
            try {
                val moveState = move_state.toInt()
                Timber.d("hold sate " + move_state)
                mPresenter.queueTaskAction(5, 1, taskUnqId, moveState)
            } catch (e: Exception) {
                e.printStackTrace()
                try {
                    mPresenter.queueTaskAction(5, 1, taskUnqId)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        }

    }

    /**
     * For each sort item, applySortMode runs first because it sets sortOrder. Then offset, field
     * and both lists are reset and the first 10 rows are fetched. The method returns true for
     * every item, including unknown ids, so no other handler sees them.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.search -> {
                openSearch()
            }

            R.id.state -> {
                showLoading()

                applySortMode(resources.getString(R.string.state))
                offset = 0;
                sortField = "state";
                tasks.clear()
                taskModels.clear()
                mPresenter.fetchTaskPage(
                    requireArguments().getString("data"),
                    sortField,
                    sortOrder,
                    0,
                    10
                )

            }
            R.id.time_completed -> {

                showLoading()
                applySortMode(resources.getString(R.string.menu_time_completed));
                offset = 0;
                sortField = "f_complete_date";
                tasks.clear()
                taskModels.clear()
                mPresenter.fetchTaskPage(
                    requireArguments().getString("data"),
                    sortField,
                    sortOrder,
                    0,
                    10
                )

            }
            R.id.time_received -> {
                showLoading()
                applySortMode(resources.getString(R.string.time));
                offset = 0;
                sortField = "created_date";
                tasks.clear()
                taskModels.clear()
                mPresenter.fetchTaskPage(
                    requireArguments().getString("data"),
                    sortField,
                    sortOrder,
                    0,
                    10
                )

            }
            R.id.time_sync -> {
                showLoading()
                applySortMode(resources.getString(R.string.menu_sync_time));
                offset = 0;
                sortField = "f_complete_date";
                tasks.clear()
                taskModels.clear()
                mPresenter.fetchTaskPage(
                    requireArguments().getString("data"),
                    sortField,
                    sortOrder,
                    0,
                    10
                )

            }
            else -> {
            }
        }
        return true;
    }

    /**
     * Uses MaterialMenuInflater tinted with the theme's primary colour instead of the supplied
     * inflater. It keeps references to the sort items, hides the sync-time and search items, and
     * then labels the items with the current direction.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        val menuInflater = MaterialMenuInflater.with(requireContext());
        menuInflater.setDefaultColor(modifyThemeColour.getPrimaryColorInt())
        menuInflater.inflate(R.menu.menu_completed, menu)

        stateItem = menu.findItem(R.id.state)
        timeReceivedItem = menu.findItem(R.id.time_received)
        timeCompletedItem = menu.findItem(R.id.time_completed)
        timeSyncItem = menu.findItem(R.id.time_sync)
        timeSyncItem.setVisible(false);

        searchItem = menu.findItem(R.id.search)
        searchItem.setVisible(false)

        updateSortMenuTitles()

    }




    /**
     * Starts SearchTaskActivity with the user id under "title" and the search request, as a JSON
     * string, under "data".
     */
    fun openSearch() {
        try {
            val intent = Intent(requireContext(), SearchTaskActivity::class.java)
            intent.putExtra("title",mPrefsDataManager.getUserId())
            intent.putExtra("data", buildSearchParams().toString())
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the search request: an empty name, the "tasks" module, the device token under the key
     * "cannonical_name", and an empty filter list.
     */
    fun buildSearchParams(): JSONObject {
        val recordPost = JSONObject()
        recordPost.put("name", "")
        recordPost.put("module", "tasks")
        recordPost.put("cannonical_name", mPrefsDataManager.getDeviceToken())
        recordPost.put("filter_list", JSONArray())
        return recordPost;
    }

    /**
     * Resets all four sort items to their plain labels, then appends the ascending or descending
     * suffix to the item matching the stored mode. A stored type of emptyKey means ascending. A
     * stored mode that matches no item leaves every label plain.
     */
    private fun updateSortMenuTitles() {
        try {

            var sortStrnig = mPrefsDataManager.completedSortOrder;
            var sortMode = mPrefsDataManager.completedSortOrderType;
            Timber.d("setSortingOprions " + sortStrnig + "type  " + sortMode);
            stateItem.setTitle(resources.getString(R.string.state))
            timeCompletedItem.setTitle(resources.getString(R.string.menu_time_completed))
            timeReceivedItem.setTitle(resources.getString(R.string.time))
            timeSyncItem.setTitle(resources.getString(R.string.menu_sync_time))

            if (sortStrnig.equals(resources.getString(R.string.state), ignoreCase = true)) {
                if (sortMode.equals(AppConstants.emptyKey, ignoreCase = true)) {
                    stateItem.setTitle(resources.getString(R.string.state)+""+resources.getString(R.string.sort_by_asc))
                } else {
                    stateItem.setTitle(resources.getString(R.string.state)+""+resources.getString(R.string.sort_by_desc))
                }

            } else if (sortStrnig.equals(
                    resources.getString(R.string.menu_time_completed), ignoreCase = true
                )
            ) {
                if (sortMode.equals(AppConstants.emptyKey, ignoreCase = true)) {
                    timeCompletedItem.setTitle(resources.getString(R.string.menu_time_completed)+""+resources.getString(R.string.sort_by_asc))
                } else {
                    timeCompletedItem.setTitle(resources.getString(R.string.menu_time_completed)+""+resources.getString(R.string.sort_by_desc))
                }
            } else if (sortStrnig.equals(resources.getString(R.string.time), ignoreCase = true)) {

                if (sortMode.equals(AppConstants.emptyKey, ignoreCase = true)) {
                    timeReceivedItem.setTitle(resources.getString(R.string.time)+""+resources.getString(R.string.sort_by_asc))
                } else {
                    timeReceivedItem.setTitle(resources.getString(R.string.time)+""+resources.getString(R.string.sort_by_desc))
                }
            } else if (sortStrnig.equals(
                    resources.getString(R.string.menu_sync_time), ignoreCase = true
                )
            ) {

                if (sortMode.equals(AppConstants.emptyKey, ignoreCase = true)) {
                    timeSyncItem.setTitle(resources.getString(R.string.menu_sync_time)+""+resources.getString(R.string.sort_by_asc))
                } else {
                    timeSyncItem.setTitle(resources.getString(R.string.menu_sync_time)+""+resources.getString(R.string.sort_by_desc))
                }
            }
        } catch (e: Exception) {
        }
    }


    /**
     * Stops the shake detection started in onCreateView.
     */
    override fun onPause() {
        super.onPause()
        try {
            ShakeDetector.stop()
        }catch (e:Exception){
            e.printStackTrace()
        }

    }

    override fun showAlert(title: String?, value: String?) {
    }

    /**
     * Launches TaskDynamicForm in online mode for the task and model chosen last. It clears the
     * task stack, hides loading and then tracks the open event.
     */
    fun openSelectedTask(){
        try {
            val taskTabs = Intent(activity, TaskDynamicForm::class.java)
            taskTabs.putExtra("isOnline", true);
            // Both objects are sent as JSON, serializing the values stored last in selectedTask
            // and selectedModel.
            taskTabs.putExtra("taskData", Gson().toJson(selectedTask));
            taskTabs.putExtra("modelData", Gson().toJson(selectedModel));
            taskTabs.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(taskTabs)
            hideLoading()
        } catch (e: Exception) {
            e.printStackTrace()
        }


        try {
            piwikTracker.trackEventWithUser(
                activity, resources.getString
                    (R.string.piwik_title_tasklist), resources.getString(R.string.action_open_existing_task)
            )
        } catch (e: Exception) {
            e.printStackTrace();
        }
    }


    /**
     * "attendance_marked" and "attendance_not_required" (case-insensitive) let follow-up continue.
     * Any other value hides loading and shows that attendance is mandatory.
     */
    override fun onAttendanceStatus(value: String, s: String?) {
        try {
            if (value.equals("attendance_marked",true) || value.equals("attendance_not_required",true)){
                handleFollowUp();
            }else {
                hideLoading()
                showMarkAttendanceAction(resources.getString(R.string.text_task_attendance_mandatory_error));
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * PaymentView callbacks are left empty; FinishPresenter is used here only to start the sync
     * service.
     */
    override fun showPaymentDetails(paymentModel: PaymentModel?) {
    }

    override fun showPaymentMode(paymentMode: String?) {

    }

    override fun showPaymentStatus(status: Boolean, message: String?) {
    }

    override fun showEmailError(error: String?) {
    }

    override fun startTimer(status: String?, timer: CountDownTimer?) {
    }

    override fun setLoadingVisible(loadingVisible: Boolean) {
    }

    override fun finishPayment() {
    }

    override fun updateCount(count: Int) {
    }

    /**
     * When updateStatus is true, the attendance check runs only if getGpsProviderState returns 1;
     * otherwise the user is asked to enable GPS. When it is false, the check runs without looking
     * at GPS.
     */
    override fun updateStatus(updateStatus: Boolean, action_name: String) {
        if (updateStatus) {
            if (LocationUtils2.getGpsProviderState(activity) == 1) {
                mPresenter.checkAttendance("" + action_name);
            } else {
                showGpsAction(resources.getString(R.string.enable_gps))
            }
        } else {
            mPresenter.checkAttendance("" + action_name);
        }
    }


    /**
     * Saves the row's unq_id, territory and state through setOrganization, setTimeZone and
     * setRetryCount before opening the task. The organization value saved here is what the hold
     * action in onItemAction reads. An index outside the lists throws, and nothing here catches
     * it.
     */
    override fun onItemClick(index: Int) {
        mPrefsDataManager.setOrganization(tasks.get(index).unq_id)
        mPrefsDataManager.setTimeZone(tasks.get(index).territory);
        mPrefsDataManager.setRetryCount(tasks.get(index).state);
        selectedModel = taskModels.get(index)
        selectedTask = tasks.get(index)
        openSelectedTask();
    }

    /**
     * Does the same as onItemClick, but finds the model with indexOf, which uses equals. A task
     * not in the list leaves selectedModel null, and that null is what gets serialized to the
     * form.
     */
    public override fun onTaskSelected(meta: TaskMetaData) {
        mPrefsDataManager.setOrganization(meta.unq_id)
        mPrefsDataManager.setTimeZone(meta.territory);
        mPrefsDataManager.setRetryCount(meta.state);
        val index = tasks.indexOf(meta)
        selectedModel = if (index >= 0) taskModels.getOrNull(index) else null
        selectedTask = meta
        openSelectedTask();
    }

    /**
     * Public form of the refresh: it refetches from 0 with replacement, sized to the loaded rows
     * (10 when empty), then starts the sync service.
     */
    fun reloadTasks() {
        offset = 0
        replaceOnNextPage = true
        if (!tasks.isEmpty()) {
            mPresenter.fetchTaskPage(
                requireArguments().getString("data"),
                sortField,
                sortOrder,
                0,
                tasks.size
            )
        } else {
            mPresenter.fetchTaskPage(
                requireArguments().getString("data"),
                sortField,
                sortOrder,
                0,
                10
            )
        }
        mFinishPresenter.startSyncService();
    }

    override fun showRetryCount(count: Int) {
    }

    /**
     * Cancels a pending sync timer so it cannot fire after the fragment is gone.
     */
    override fun onDestroy() {
        super.onDestroy();
        try {
            syncTimer?.cancel();
        }catch (e: NullPointerException){
            e.printStackTrace()
        }
        catch (e:Exception){
            e.printStackTrace()
        }

    }

    /**
     * Shows the action sheet for a row. Only the "hold" choice does anything: it moves the task to
     * AppConstants.actionHold, using the stored last sync time and the organization value from the
     * last onItemClick or onTaskSelected.
     */
    override fun onItemAction(viewHolder: ItemViewHolder?, actionModel: ActionDataModel?) {
        try {
            TaskActionDialog().showTaskActions(actionModel, activity, false, object : TaskActionListener{
                override fun onTaskAction(action: String?) {
                    if (action.equals("hold", ignoreCase = true)){
                        try {
                            mPresenter.moveTaskToState(
                                AppConstants.actionHold,
                                mPrefsDataManager.lastSyncTime,
                                mPrefsDataManager.organization
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            })
        } catch (e3: Exception) {
            try {
                e3.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun showProgress() {
    }

    override fun hideLoading2() {
    }

    override fun onTimerTick(secondsUntilFinished: Int, countDownTimer: CountDownTimer?) {
    }

    override fun openPaymentUrl(paymentUrl: String?, successUrl: String?) {
    }

    override fun onItemLongClick(position: Int) {
    }

    override fun onActionsClick(position: Int) {
    }

    // Follow up and retrieve from the row's stage buttons are the same actions as the sheet's.
    override fun onStageAction(action: String, position: Int, data: TaskMetaData) {
        onActionSelected(action, position, data)
    }

    fun onProgressChanged(percentage: Int) {
    }

    override fun setProgress(progressValue: Int) {
    }

    override fun setAmount(amountPaid: Double) {
    }

    fun onCountChanged(counter: Int) {
    }

    override fun showTitle(paymentStatus: String?) {
    }

    override fun hideProgress() {
    }

    override fun reset() {
    }

    override fun setRefreshEnabled(enabled: Boolean) {
    }

    override fun showMessage(title: String?, value: String?) {
    }

    override fun showCompanyLogo(bitmap: Bitmap?) {
    }

    override fun showWarning(warning: String?, value: String?) {
    }

    override fun showReceiptData(jsonObject: JSONArray?) {
    }

    override fun showDialog(title: String?, value: String?) {
    }

    override fun showSuccess(success: String?, value: String?) {
    }

    override fun showTaskMetaData(taskMetaData: java.util.ArrayList<TaskMetaData>?) {
    }

    /**
     * Refreshable hook left empty; the list refreshes through the reload methods instead.
     */
    override fun refresh(){}

    /**
     * Shows the retrieve dialog with its title, message and action label. The dialog's action
     * callback has no body.
     */
    override fun refreshList() {
        try {
            Timber.d("moveToPending")
            CustomAlerts.showMessageDialog(activity,
                ""+getString(R.string.title_dialog_retrieve),""+getString(R.string.message_dialog_retrieve),
                ""+getString(R.string.action_dialog_retrieve),object : ActionCallback{
                    override fun onAction() {

                    }
                })

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
