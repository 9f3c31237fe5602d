/*
 * Lists the tasks of one workflow stage and lets the user sort, search, open and act on single or
 * multiple tasks through bottom sheets and confirmation dialogs. onCreateView injects dependencies
 * and requests form metadata, openForm stores it, and setupTaskList builds the adapter and fetches
 * the first ten tasks; setupTaskList runs from setUserVisibleHint or onCreateView. Pages arrive in
 * showTaskList, which appends to the parallel lists taskList and taskModelList that row callbacks
 * index by position. Actions put task ids in the shared selectedIds before calling the presenter,
 * and a delete waits for showMessage to report the attendance check.
 */
package competent.groove.feetport.ui.newTask.all

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.github.clans.fab.FloatingActionButton
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.mikepenz.iconics.view.IconicsImageView

import competent.groove.feetport.R
import competent.groove.feetport.data.db.DataManager
import competent.groove.feetport.data.db.model.FormsMetaData
import competent.groove.feetport.data.db.model.TaskMetaData
import competent.groove.feetport.data.db.model.WorkflowCanMoveTo
import competent.groove.feetport.data.prefs.PrefsDataManager
import competent.groove.feetport.ui.base.BaseFragment
import competent.groove.feetport.ui.beatPlan.adapter.EndlessScrollListener
import competent.groove.feetport.ui.calender.adapter.Refreshable
import competent.groove.feetport.ui.comments.CommentsActivity
import competent.groove.feetport.ui.dynamicform.TaskDynamicForm
import competent.groove.feetport.ui.dynamicform.presenter.FormData
import competent.groove.feetport.ui.dynamicform.presenter.RolesPermissions
import competent.groove.feetport.ui.newTask.TaskStageListActivity
import competent.groove.feetport.ui.newTask.adapter.CanMoveToAdapter
import competent.groove.feetport.ui.newTask.adapter.NewTaskAdapter
import competent.groove.feetport.ui.newTask.adapter.TaskListAdapter
import competent.groove.feetport.ui.newTask.assignUser.SelectAssignUserActivity
import competent.groove.feetport.ui.newTask.me.MeDataFragment
import competent.groove.feetport.ui.newTask.myCompleted.MyCompletedActivity
import competent.groove.feetport.ui.newTask.presenter.TaskFilterResultMvpPresenter
import competent.groove.feetport.ui.newTask.search.SearchTaskActivity
import competent.groove.feetport.ui.newTask.stage.TaskListView
import competent.groove.feetport.ui.tasklist.model.TaskListAdapterModel
import competent.groove.feetport.utils.AppConstants
import competent.groove.feetport.utils.LocationUtils2
import competent.groove.feetport.utils.PiwikTracker
import competent.groove.feetport.utils.fonts.RobotoBoldTextview
import competent.groove.feetport.utils.fonts.RobotoRegularTextview
import competent.groove.feetport.utils.themecolors.ModifyThemeColour
import net.steamcrafted.materialiconlib.MaterialMenuInflater

import java.util.ArrayList

import javax.inject.Inject

import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber

/**
 * Needs a host that is a TaskStageListActivity or a SearchTaskActivity, because onCreateView casts
 * the activity to one and then the other. stateId goes to the presenter as a string in every fetch
 * and permission check. multiSelectionListener is told whenever selection mode starts or ends.
 */
class AllNewTaskDataFragment(
    private val stateId: Int,
    private val multiSelectionListener: MeDataFragment.MultiSelectionListener
) :
    BaseFragment(), Refreshable, TaskListAdapter.AdapterSelectionListener, TaskListView {
    /**
     * Set in onCreateView, and every view lookup goes through it, so any call that reaches it
     * before onCreateView throws.
     */
    lateinit var rootView: View
    /**
     * Built in setupTaskList and null until then; while it is null, showTaskList drops the page it
     * is given.
     */
    var taskAdapter: TaskListAdapter? = null
    /**
     * Behaviour of the layout's own bottomSheet frame; each action sheet collapses it first if it
     * is expanded.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    /**
     * Non-null only while an action sheet is showing, because its dismiss listener resets it to
     * null.
     */
    private var actionSheet: BottomSheetDialog? = null
    private var moveToStageSheet: BottomSheetDialog? = null
    private var selectedModel: TaskListAdapterModel? = null
    /**
     * Task ids that the next presenter call acts on. onRowClick, onButtonClick and the single-task
     * actions reset it to one id, and the selection FAB fills it with every selected task.
     * exitSelectionMode leaves it as it is, so multi-task actions still see the ids after
     * selection mode ends.
     */
    var selectedIds = arrayListOf<Int>()
    /**
     * Set only in openForm; the action sheets, stage moves, deletes, onButtonClick and
     * onActivityResult all force-unwrap it.
     */
    var formMetaData: FormsMetaData? = null
    var formId: String = ""

    /**
     * Request code for SelectAssignUserActivity; onActivityResult compares against it.
     */
    val requestCode = 101
    var pendingAction: Int = 0
    var selectedTask: TaskMetaData? = null
    private var selectionMode = false
    /**
     * Adapter positions picked in selection mode, in tap order. updateSelectionUi hands this same
     * list object to the adapter, so starting or ending selection mode makes a fresh list, which
     * is then passed on again.
     */
    private var selectedPositions = ArrayList<Int>()
    /**
     * Only one of these two is initialised, by the cast in onCreateView. Code that sets the action
     * bar title tries taskStageActivity first and falls back to searchTaskActivity when that
     * access throws.
     */
    lateinit var taskStageActivity: TaskStageListActivity
    lateinit var searchTaskActivity: SearchTaskActivity
    private var selectedModelDetail: TaskListAdapterModel? = null
    /**
     * Sort field and direction sent with every fetch. setupTaskList resets them to f_assigned_date
     * ascending, and the sort menu items change them.
     */
    var sortField = ""
    var sortOrder = ""
    /**
     * Holds the number of tasks already loaded at the moment a fetch is made; onLoadMore and the
     * sort reloads show how it is passed.
     */
    var pageOffset: Int = 0
    var moveToStageAdapter: CanMoveToAdapter? = null

    @Inject
    lateinit var dataManager: DataManager
    @Inject
    lateinit var formSettings: FormData


    @Inject
    lateinit var mPresenter: TaskFilterResultMvpPresenter
    @Inject
    lateinit var modifyThemeColour: ModifyThemeColour
    @Inject
    lateinit var piwikTracker: PiwikTracker
    @Inject
    lateinit var prefsDataManager: PrefsDataManager
    @Inject
    lateinit var rolesPermissions: RolesPermissions
    /**
     * taskList and taskModelList are filled together page by page and read at the same position,
     * so entry i of one describes the same row as entry i of the other.
     */
    var taskList: MutableList<TaskMetaData> = arrayListOf()
    private var taskModelList: ArrayList<TaskListAdapterModel> = arrayListOf()
    /**
     * Assigned in onCreateOptionsMenu. The selection-mode code touches these items, so entering or
     * leaving selection mode before the menu exists throws.
     */
    lateinit var closeItem: MenuItem
    lateinit var timeReceivedItem: MenuItem
    lateinit var highPriorityItem: MenuItem
    lateinit var createdDateItem: MenuItem
    lateinit var lastUpdatedItem: MenuItem
    lateinit var tatItem: MenuItem
    lateinit var searchItem: MenuItem
    lateinit var myCompletedItem: MenuItem
    /**
     * Visibility bookkeeping shared by setUserVisibleHint and onCreateView, which use these flags
     * to decide whether to build the list now or later.
     */
    private var pendingInit = false
    private var visibilityHandled = false
    private var initialized = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    fun onDeleteTaskSelected(unqId: String?) {
    }

    fun onTaskActionDone() {

    }

    fun onTaskActionCancelled() {

    }

    /**
     * Hands the action name to checkAttendanceRequirement for manual_task, start, finish, return
     * and delete, matched without regard to case. With no network it first shows the connectivity
     * error and then makes the same call. Any other name, defer included, makes no presenter call.
     */
    private fun handleQuickAction(action: String) {
        try {
            val isOnline: Boolean = LocationUtils2.isNetworkConnected(getActivity())

            if (isOnline) {
                when {
                    action.equals("manual_task", ignoreCase = true) -> mPresenter.checkAttendanceRequirement("manual_task")
                    action.equals("start", ignoreCase = true) -> mPresenter.checkAttendanceRequirement("start")
                    action.equals("defer", ignoreCase = true) -> {
                    }
                    action.equals("finish", ignoreCase = true) -> mPresenter.checkAttendanceRequirement("finish")
                    action.equals("return", ignoreCase = true) -> mPresenter.checkAttendanceRequirement("return")
                    action.equals("delete", ignoreCase = true) -> mPresenter.checkAttendanceRequirement("delete")
                }
            } else {
                showNetworkErrorAction(getString(R.string.error_network_connectivity))
                when {
                    action.equals("manual_task", ignoreCase = true) -> mPresenter.checkAttendanceRequirement("manual_task")
                    action.equals("start", ignoreCase = true) -> mPresenter.checkAttendanceRequirement("start")
                    action.equals("defer", ignoreCase = true) -> {
                    }
                    action.equals("finish", ignoreCase = true) -> mPresenter.checkAttendanceRequirement("finish")
                    action.equals("return", ignoreCase = true) -> mPresenter.checkAttendanceRequirement("return")
                    action.equals("delete", ignoreCase = true) -> mPresenter.checkAttendanceRequirement("delete")
                }

            }


        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    /**
     * Restores the plain titles of all five sort items, then appends a direction suffix to the one
     * whose title matches the saved sort label. A saved type equal to AppConstants.emptyKey gives
     * the ascending suffix and any other type gives the descending one. A label that matches no
     * item leaves every title plain, and exceptions, such as menu items not yet assigned, are
     * swallowed.
     */
    private fun updateSortMenuTitles() {
        try {
            val label = prefsDataManager.pendingSortOrder
            val `val` = prefsDataManager.pendingSortOrderType
            Timber.d("setSortingOprions " + label + "type  " + `val`)
            timeReceivedItem.title = getString(R.string.time_received)
            highPriorityItem.title = getString(R.string.high_priority)
            tatItem.title = getString(R.string.tat)
            createdDateItem.title = getString(R.string.created_date)
            lastUpdatedItem.title = getString(R.string.last_updated)




            when {
                label.equals(getString(R.string.time_received), ignoreCase = true) -> {
                    if (`val`.equals(AppConstants.emptyKey, ignoreCase = true)) {
                        timeReceivedItem.title =
                            getString(R.string.time_received) + getString(R.string.sort_by_asc)

                    } else {
                        timeReceivedItem.title =
                            getString(R.string.time_received) + getString(R.string.sort_by_desc)

                    }
                }
                label.equals(getString(R.string.high_priority), ignoreCase = true) -> {
                    if (`val`.equals(AppConstants.emptyKey, ignoreCase = true)) {
                        highPriorityItem.title =
                            getString(R.string.high_priority) + getString(R.string.sort_by_asc)
                    } else {
                        highPriorityItem.title =
                            getString(R.string.high_priority) + getString(R.string.sort_by_desc)

                    }
                }

                label.equals(getString(R.string.tat), ignoreCase = true) -> {
                    if (`val`.equals(AppConstants.emptyKey, ignoreCase = true)) {
                        tatItem.title =
                            getString(R.string.tat) + getString(R.string.sort_by_asc)
                    } else {
                        tatItem.title =
                            getString(R.string.tat) + getString(R.string.sort_by_desc)

                    }
                }
                label.equals(getString(R.string.created_date), ignoreCase = true) -> {
                    if (`val`.equals(AppConstants.emptyKey, ignoreCase = true)) {
                        createdDateItem.title =
                            getString(R.string.created_date) + getString(R.string.sort_by_asc)
                    } else {
                        createdDateItem.title =
                            getString(R.string.created_date) + getString(R.string.sort_by_desc)

                    }
                }
                label.equals(getString(R.string.last_updated), ignoreCase = true) -> {
                    if (`val`.equals(AppConstants.emptyKey, ignoreCase = true)) {
                        lastUpdatedItem.title =
                            getString(R.string.last_updated) + getString(R.string.sort_by_asc)
                    } else {
                        lastUpdatedItem.title =
                            getString(R.string.last_updated) + getString(R.string.sort_by_desc)

                    }
                }

            }
        } catch (e: Exception) {
        }

    }

    /**
     * Inflates the sort menu tinted with the theme's primary colour and keeps its items for later
     * toggling. The close item starts hidden and search follows canSearchTask. The saved label and
     * type mark one item with a direction by the same rule as updateSortMenuTitles, applied here
     * to freshly inflated titles, so no reset is needed first.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        val label = prefsDataManager.pendingSortOrder
        val `val` = prefsDataManager.pendingSortOrderType
        val materialMenuInflater = MaterialMenuInflater.with(getActivity())
        materialMenuInflater.setDefaultColor(modifyThemeColour.primaryColorInt)
        materialMenuInflater.inflate(R.menu.menu_cancel_selection, menu)
        closeItem = menu.findItem(R.id.action_close)
        myCompletedItem = menu.findItem(R.id.myCompleted)
        timeReceivedItem = menu.findItem(R.id.time_received)
        highPriorityItem = menu.findItem(R.id.high_priority)
        tatItem = menu.findItem(R.id.tat)
        searchItem = menu.findItem(R.id.search)
        createdDateItem = menu.findItem(R.id.createdDate)
        lastUpdatedItem = menu.findItem(R.id.lastUpdate)
        closeItem.isVisible = false
        searchItem.isVisible = rolesPermissions.canSearchTask()
        createdDateItem.isVisible = true
        lastUpdatedItem.isVisible = true



        when {
            label.equals(getString(R.string.time_received), ignoreCase = true) -> {
                if (`val`.equals(AppConstants.emptyKey, ignoreCase = true)) {
                    timeReceivedItem.title =
                        getString(R.string.time_received) + getString(R.string.sort_by_asc)

                } else {
                    timeReceivedItem.title =
                        getString(R.string.time_received) + getString(R.string.sort_by_desc)

                }
            }
            label.equals(getString(R.string.high_priority), ignoreCase = true) -> {
                if (`val`.equals(AppConstants.emptyKey, ignoreCase = true)) {
                    highPriorityItem.title =
                        getString(R.string.high_priority) + getString(R.string.sort_by_asc)
                } else {
                    highPriorityItem.title =
                        getString(R.string.high_priority) + getString(R.string.sort_by_desc)

                }
            }

            label.equals(getString(R.string.tat), ignoreCase = true) -> {
                if (`val`.equals(AppConstants.emptyKey, ignoreCase = true)) {
                    tatItem.title =
                        getString(R.string.tat) + getString(R.string.sort_by_asc)
                } else {
                    tatItem.title =
                        getString(R.string.tat) + getString(R.string.sort_by_desc)

                }
            }
            label.equals(getString(R.string.created_date), ignoreCase = true) -> {
                if (`val`.equals(AppConstants.emptyKey, ignoreCase = true)) {
                    createdDateItem.title =
                        getString(R.string.created_date) + getString(R.string.sort_by_asc)
                } else {
                    createdDateItem.title =
                        getString(R.string.created_date) + getString(R.string.sort_by_desc)

                }
            }
            label.equals(getString(R.string.last_updated), ignoreCase = true) -> {
                if (`val`.equals(AppConstants.emptyKey, ignoreCase = true)) {
                    lastUpdatedItem.title =
                        getString(R.string.last_updated) + getString(R.string.sort_by_asc)
                } else {
                    lastUpdatedItem.title =
                        getString(R.string.last_updated) + getString(R.string.sort_by_desc)

                }
            }
            else -> {
            }
        }

    }

    /**
     * Each sort item flips the direction through setSortMode, sets its field and reloads from the
     * start. Search opens SearchTaskActivity with the user id under title and buildFilterParams
     * under data. Every item still returns the superclass result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_close -> {
                exitSelectionMode()
            }
            R.id.time_received -> {
                showLoading()
                val sortBy = getString(R.string.time_received)
                setSortMode(sortBy)
                // Reload arguments, traced with 30 tasks loaded: taskList.size gives 30, both
                // lists are emptied, and fetchTaskList receives 0 and 30. The first load passes 0
                // and 10, and onLoadMore passes the loaded count and 10. With nothing loaded, the
                // second number is 0.
                pageOffset = taskList.size
                taskList.clear()
                taskModelList.clear()
                // Field name sent to the presenter; the other sort items use priority,
                // created_date and modified_date.
                sortField = "f_assigned_date"
                // The fragment's data argument is forwarded unchanged as the first fetch argument,
                // and requireArguments throws if the fragment has no arguments.
                val savedAddress: String = requireArguments().getString("data", "")
                mPresenter.fetchTaskList(
                    savedAddress, stateId.toString(), sortField, sortOrder, "",
                    0, pageOffset, true
                )
            }
            R.id.high_priority -> {
                showLoading()
                val sortBy = getString(R.string.high_priority)
                setSortMode(sortBy)
                pageOffset = taskList.size
                taskList.clear()
                taskModelList.clear()
                sortField = "priority"
                val oldsavedAddress: String = requireArguments().getString("data", "")
                mPresenter.fetchTaskList(
                    oldsavedAddress, stateId.toString(), sortField, sortOrder, "",
                    0, pageOffset, true
                )
            }
            R.id.search -> {
                val intent = Intent(requireContext(), SearchTaskActivity::class.java)
                intent.putExtra("title", prefsDataManager.userId)
                intent.putExtra("data", buildFilterParams().toString())
                startActivity(intent)

            }

            R.id.createdDate -> {
                showLoading()
                val sortBy = getString(R.string.created_date)
                setSortMode(sortBy)
                pageOffset = taskList.size
                taskList.clear()
                taskModelList.clear()
                sortField = "created_date"
                val oldSavedAddress: String = requireArguments().getString("data", "")
                mPresenter.fetchTaskList(
                    oldSavedAddress, stateId.toString(), sortField, sortOrder, "",
                    0, pageOffset, true
                )
            }

            R.id.lastUpdate -> {
                showLoading()
                val sortBy = getString(R.string.last_updated)
                setSortMode(sortBy)
                pageOffset = taskList.size
                taskList.clear()
                taskModelList.clear()
                sortField = "modified_date"
                val oldSavedAddress: String = requireArguments().getString("data", "")
                mPresenter.fetchTaskList(
                    oldSavedAddress, stateId.toString(), sortField, sortOrder, "",
                    0, pageOffset, true
                )
            }

            R.id.myCompleted -> {
                val intent = Intent(requireContext(), MyCompletedActivity::class.java)
                startActivity(intent)
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Saves mode as the sort label and flips the saved type on every call, even when a different
     * field is picked. Example: a type of emptyKey becomes dashSeparator with desc, and a second
     * tap gives emptyKey with asc. updateSortMenuTitles then shows the matching suffix, since it
     * reads emptyKey as ascending.
     */
    fun setSortMode(mode: String) {
        try {
            prefsDataManager.pendingSortOrder = "" + mode
            if (prefsDataManager.pendingSortOrderType.equals(AppConstants.emptyKey, ignoreCase = true)) {
                prefsDataManager.pendingSortOrderType = AppConstants.dashSeparator
                sortOrder = "desc"
            } else {
                prefsDataManager.pendingSortOrderType = AppConstants.emptyKey
                sortOrder = "asc"
            }
            updateSortMenuTitles()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Performs the same reload as refresh: the current task count becomes the second number, both
     * lists are cleared, and the list is fetched again from 0 with the current sort.
     */
    override fun hideProgress() {
        pageOffset = taskList.size
        taskList.clear()
        taskModelList.clear()
        val oldsavedAddress = requireArguments().getString("data", "")
        mPresenter.fetchTaskList(
            oldsavedAddress, stateId.toString(), sortField,
            sortOrder, "", 0,
            pageOffset, true
        )

    }

    override fun reset() {
    }

    /**
     * Reached through Refreshable; it reloads from the start with the current sort field and
     * direction, as traced at the sort items.
     */
    override fun refresh() {
        pageOffset = taskList.size
        taskList.clear()
        taskModelList.clear()
        val oldsavedAddress = requireArguments().getString("data", "")
        mPresenter.fetchTaskList(
            oldsavedAddress, stateId.toString(), sortField,
            sortOrder, "", 0,
            pageOffset, true
        )

    }

    /**
     * In selection mode a tap only toggles the row. Otherwise the task's unq_id, territory and
     * state are written to preferences, and the row's task and model are kept for openTaskForm.
     * The loading indicator stays up until openTaskForm has started the form.
     */
    override fun onItemSelected(position: Int) {
        if (selectionMode) {
            toggleSelection(position)
        } else {
            showLoading()
            Timber.d("onCardAction " + taskList[position].unq_id)
            prefsDataManager.setTaskUnqId(taskList[position].unq_id)
            prefsDataManager.setTaskTerritory(taskList[position].territory)
            prefsDataManager.setTaskState(taskList[position].state)
            selectedModelDetail = taskModelList[position]
            selectedTask = taskList[position]
            openTaskForm()
        }
    }

    /**
     * Stores the metadata without touching any view; nothing here rebuilds the list when the
     * metadata arrives.
     */
    override fun openForm(data: FormsMetaData) {
        formMetaData = data
    }

    /**
     * Needs formMetaData loaded and selectedModel set by onRowClick, since both are
     * force-unwrapped below.
     */
    private fun showSingleTaskActions(taskData: TaskMetaData) {

        // An expanded embedded sheet is collapsed before the dialog sheet opens; a collapsed or
        // hidden one is left as it is.
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }

        val contentView = layoutInflater.inflate(R.layout.bottom_sheet_single_selection_actions, null)
        val assignUser = contentView.findViewById<IconicsImageView>(R.id.imgAssignUser3)
        assignUser.setIcon(getIconicsDrawable("social_distance", 25))
        contentView.findViewById<ImageView>(R.id.imgAssignUser3)
            .setColorFilter(requireContext().resources.getColor(R.color.grey_medium_primary))
        actionSheet = BottomSheetDialog(requireContext())
        actionSheet!!.setContentView(contentView)
        if (Build.VERSION.SDK_INT >= 21) actionSheet!!.window!!.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        actionSheet!!.show()
        // Because of this listener, actionSheet is non-null only while the sheet is up; the click
        // handlers below dismiss it through actionSheet!! while it is still set.
        actionSheet!!.setOnDismissListener { actionSheet = null }
        // Concatenating with an empty prefix turns a null phoneCol into the text null, so the
        // check below rejects both an empty value and the word null, ignoring case. Example:
        // phoneCol null gives "null", which hides both the call row and the WhatsApp row.
        val phone = "" + selectedModel!!.phoneCol


        if (phone.isNotEmpty() && !phone.equals("null", true)) {
            contentView.findViewById<LinearLayout>(R.id.lnrCall).visibility =
                View.VISIBLE
            contentView.findViewById<TextView>(R.id.txtCallNo).text = phone
            contentView.findViewById<TextView>(R.id.txtWhatapp).text = phone
            contentView.findViewById<LinearLayout>(R.id.lnrWhatsapp).visibility =
                View.VISIBLE
        } else {
            contentView.findViewById<LinearLayout>(R.id.lnrCall).visibility =
                View.GONE
            contentView.findViewById<LinearLayout>(R.id.lnrWhatsapp).visibility =
                View.GONE
        }

        val email = "" + selectedModel!!.emailCol
        if (email.isNotEmpty() && !email.equals("null", ignoreCase = true)) {
            contentView.findViewById<LinearLayout>(R.id.lnrEmail).visibility =
                View.VISIBLE
            contentView.findViewById<TextView>(R.id.txtEmail).text = email
        } else {
            contentView.findViewById<LinearLayout>(R.id.lnrEmail).visibility =
                View.GONE
        }

        // is_location_enable holds a JSON object as text. The navigate row shows only when that
        // text is non-empty and its latitude field is non-empty, and a non-empty value that is not
        // JSON makes the JSONObject constructor throw here.
        val loc = taskData.is_location_enable
        val locObj = loc.isNullOrEmpty()

        if (locObj) {
            contentView.findViewById<LinearLayout>(R.id.lnrNavigate).visibility = View.GONE

        } else {

            val latlong =
                JSONObject(taskData.is_location_enable)
            val latitude = latlong.optString("latitude")
            if (latitude.isNullOrEmpty()) {
                contentView.findViewById<LinearLayout>(R.id.lnrNavigate).visibility =
                    View.GONE
            } else {
                contentView.findViewById<LinearLayout>(R.id.lnrNavigate).visibility =
                    View.VISIBLE
            }

        }
        // Parses the same text again on tap. optDouble yields NaN for a missing coordinate, and a
        // missing address yields an empty string, which showNavigateDialog replaces with the
        // coordinates.
        contentView.findViewById<LinearLayout>(R.id.lnrNavigate).setOnClickListener {

            val latlong =
                JSONObject(taskData.is_location_enable)
            val address = latlong.optString("address")
            val lati = latlong.optDouble("latitude")
            val longti = latlong.optDouble("longitude")
            showNavigateDialog(address, lati, longti)
        }
        if (rolesPermissions.canCommentTask()) {
            contentView.findViewById<LinearLayout>(R.id.lnrMakeComment).visibility =
                View.VISIBLE
        } else {
            contentView.findViewById<LinearLayout>(R.id.lnrMakeComment).visibility = View.GONE
        }

        // Each action row is visible only when the presenter allows that action for this form and
        // stage; the stage goes in as a string built from stateId.
        if (mPresenter.canAssignCase(formMetaData!!, "" + stateId)) {
            contentView.findViewById<LinearLayout>(R.id.lnrAssignUserSingle).visibility =
                View.VISIBLE
        } else {
            contentView.findViewById<LinearLayout>(R.id.lnrAssignUserSingle).visibility =
                View.GONE
        }

        if (mPresenter.canChangePriority(formMetaData!!, stateId.toString())) {
            contentView.findViewById<LinearLayout>(R.id.lnrPrioritiseThisSingle).visibility =
                View.VISIBLE
        } else {
            contentView.findViewById<LinearLayout>(R.id.lnrPrioritiseThisSingle).visibility =
                View.GONE
        }

        if (mPresenter.canMoveCase(formMetaData!!, "" + stateId)) {
            contentView.findViewById<LinearLayout>(R.id.lnrMoveToStageSingle).visibility =
                View.VISIBLE
        } else {
            contentView.findViewById<LinearLayout>(R.id.lnrMoveToStageSingle).visibility =
                View.GONE
        }
        if (mPresenter.canDeleteTask(formMetaData!!, stateId.toString())) {
            contentView.findViewById<LinearLayout>(R.id.lnrDeleteTaskSingle).visibility =
                View.VISIBLE
        } else {
            contentView.findViewById<LinearLayout>(R.id.lnrDeleteTaskSingle).visibility =
                View.GONE
        }

        // The chosen user comes back in onActivityResult, which sends selectedIds, already reset
        // to this task's id by onRowClick.
        contentView.findViewById<LinearLayout>(R.id.lnrAssignUserSingle)
            .setOnClickListener {
                actionSheet!!.dismiss()

                val intent =
                    Intent(requireContext(), SelectAssignUserActivity::class.java)

                intent.putExtra("stateId", stateId.toString())
                startActivityForResult(intent, requestCode)
            }

        // Moving a stage builds its own one-element list instead of using selectedIds.
        contentView.findViewById<LinearLayout>(R.id.lnrMoveToStageSingle).setOnClickListener {
            actionSheet!!.dismiss()

            val ids = ArrayList<Int>()
            ids.add(taskData.id!!.toInt())
            showMoveToStageSheetFor(ids)
        }

        // A delete passes through several steps: confirm dialog, then checkAttendance("delete"),
        // then showMessage, then onTaskDeleted. onTaskDeleted deletes whatever is in
        // selectedIds, so the list is reset here to hold just this task.
        contentView.findViewById<LinearLayout>(R.id.lnrDeleteTaskSingle)
            .setOnClickListener {
                actionSheet!!.dismiss()
                onDeleteTaskSelected(taskData.unq_id)
                pendingAction = 7
                selectedTask = taskData
                selectedIds.clear()
                selectedIds.add(taskData.id!!.toInt())
                showDeleteConfirmDialog()
            }

        // Prioritise resets selectedIds to this task and submits it with the form's shortcode at
        // once, with no confirmation step.
        contentView.findViewById<LinearLayout>(R.id.lnrPrioritiseThisSingle)
            .setOnClickListener {
                actionSheet!!.dismiss()
                selectedIds.clear()
                selectedIds.add(taskData.id!!.toInt())
                mPresenter.submitTaskIds(selectedIds, formMetaData!!.form_shortcode)
            }

        contentView.findViewById<LinearLayout>(R.id.lnrMakeComment).setOnClickListener {
            actionSheet!!.dismiss()
            openComments(taskData)
        }

    }

    /**
     * Shows the same permission-gated actions as the single-task sheet for several tasks, without
     * the contact and navigation rows. ids is the selectedIds list that the selection FAB filled,
     * so assign, delete and prioritise read the same ids as move.
     */
    private fun showMultiSelectionActions(ids: MutableList<Int>) {

        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }

        val contentView = layoutInflater.inflate(R.layout.bottom_sheet_multi_selection_actions, null)
        contentView.findViewById<IconicsImageView>(R.id.imgAssignUser2)
            .setIcon(getIconicsDrawable("social_distance", 25))
        contentView.findViewById<ImageView>(R.id.imgAssignUser2)
            .setColorFilter(requireContext().resources.getColor(R.color.grey_medium_primary))
        actionSheet = BottomSheetDialog(requireContext())
        actionSheet!!.setContentView(contentView)
        if (Build.VERSION.SDK_INT >= 21) actionSheet!!.window!!.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        actionSheet!!.show()
        actionSheet!!.setOnDismissListener { actionSheet = null }

        if (mPresenter.canAssignCase(formMetaData!!, "" + stateId)) {
            contentView.findViewById<LinearLayout>(R.id.lnrAssignUser).visibility =
                View.VISIBLE
        } else {
            contentView.findViewById<LinearLayout>(R.id.lnrAssignUser).visibility =
                View.GONE
        }

        if (mPresenter.canChangePriority(formMetaData!!, stateId.toString())) {
            contentView.findViewById<LinearLayout>(R.id.lnrPrioritiseThis).visibility =
                View.VISIBLE
        } else {
            contentView.findViewById<LinearLayout>(R.id.lnrPrioritiseThis).visibility =
                View.GONE
        }

        if (mPresenter.canMoveCase(formMetaData!!, "" + stateId)) {
            contentView.findViewById<LinearLayout>(R.id.lnrMoveToStage).visibility =
                View.VISIBLE
        } else {
            contentView.findViewById<LinearLayout>(R.id.lnrMoveToStage).visibility =
                View.GONE
        }
        if (mPresenter.canDeleteTask(formMetaData!!, stateId.toString())) {
            contentView.findViewById<LinearLayout>(R.id.lnrDeleteTask).visibility =
                View.VISIBLE
        } else {
            contentView.findViewById<LinearLayout>(R.id.lnrDeleteTask).visibility =
                View.GONE
        }

        contentView.findViewById<LinearLayout>(R.id.lnrAssignUser).setOnClickListener {
            actionSheet!!.dismiss()

            // Each multi-task action leaves selection mode first. exitSelectionMode clears the
            // highlighted positions but not selectedIds, so the ids the action then uses are still
            // there.
            exitSelectionMode()
            val intent =
                Intent(requireContext(), SelectAssignUserActivity::class.java)
            intent.putExtra("stateId", stateId.toString())
            startActivityForResult(intent, requestCode)

        }

        contentView.findViewById<LinearLayout>(R.id.lnrMoveToStage).setOnClickListener {
            actionSheet!!.dismiss()
            exitSelectionMode()
            showMoveToStageSheetFor(ids)
        }


        contentView.findViewById<LinearLayout>(R.id.lnrDeleteTask)
            .setOnClickListener {
                actionSheet!!.dismiss()
                // After confirmation, the delete runs on selectedIds through onTaskDeleted once
                // showMessage reports the attendance result.
                exitSelectionMode()
                showDeleteConfirmDialog()
            }

        contentView.findViewById<LinearLayout>(R.id.lnrPrioritiseThis)
            .setOnClickListener {
                actionSheet!!.dismiss()
                exitSelectionMode()
                mPresenter.submitTaskIds(selectedIds, formMetaData!!.form_shortcode)
            }

    }

    /**
     * Makes this row the whole selection and keeps its model, which showSingleTaskActions reads
     * for phone and email.
     */
    override fun onRowClick(position: Int) {
        selectedIds.clear()
        selectedIds.add(taskList[position].id!!.toInt())
        selectedModel = taskModelList[position]
        showSingleTaskActions(taskList[position])
    }


    /**
     * A long press starts selection mode with this row selected. While the mode lasts, the close
     * item and selection FAB show, and the time, priority, TAT and search items hide; created date
     * and last updated stay visible. Long presses during selection mode are ignored, and taps
     * toggle rows through onItemSelected.
     */
    override fun onRowLongClick(position: Int) {
        if (!selectionMode) {
            selectedPositions = ArrayList()
            selectionMode = true
            multiSelectionListener.setSelectionMode(true)
            closeItem.isVisible = true
            timeReceivedItem.isVisible = false
            highPriorityItem.isVisible = false
            tatItem.isVisible = false
            rootView.findViewById<FloatingActionButton>(R.id.fabSelection).visibility = View.VISIBLE
            searchItem.isVisible = false

            toggleSelection(position)
        }
    }

    /**
     * Undoes onRowLongClick, but only while selection mode is on. The priority item returns only
     * if formSettings.isTaskPriority, search again follows canSearchTask, and the title goes back
     * to FieldDesk on whichever host activity was set.
     */
    private fun exitSelectionMode() {
        if (selectionMode) {
            closeItem.isVisible = false
            timeReceivedItem.isVisible = true
            highPriorityItem.isVisible = formSettings.isTaskPriority
            tatItem.isVisible = true
            // When the host is a SearchTaskActivity, reading the uninitialised taskStageActivity
            // throws, and the catch sets the title on the search activity instead.
            try {
                taskStageActivity.supportActionBar!!.setTitle("FieldDesk")
            } catch (e: java.lang.Exception) {
                searchTaskActivity.supportActionBar!!.setTitle("FieldDesk")
            }
            selectionMode = false
            selectedPositions = ArrayList()
            multiSelectionListener.setSelectionMode(false)
            rootView.findViewById<FloatingActionButton>(R.id.fabSelection).visibility = View.GONE
            searchItem.isVisible = rolesPermissions.canSearchTask()
            updateSelectionUi()
        }

    }

    /**
     * With visible true, the action runs only when LocationUtils2 reports a GPS provider state of
     * 1; otherwise a prompt to enable GPS is shown. With false, the action runs without the GPS
     * check. A null action throws at the !!.
     */
    override fun setProgressVisible(visible: Boolean, action: String?) {
        if (visible) {
            if (LocationUtils2.getGpsProviderState(getActivity()) == 1) {
                handleQuickAction(
                    action!!
                )
            } else {
                showGpsAction(getString(R.string.enable_gps))
            }
        } else {
            handleQuickAction(
                action!!
            )
        }

    }

    /**
     * Adds position if it is absent and removes it if it is present; on ArrayList<Int>, remove
     * here takes the value, not an index. Example: positions [4, 1], toggling 4 gives [1] and the
     * title Selected 1. The adapter is then redrawn with the list.
     */
    fun toggleSelection(position: Int) {
        if (selectedPositions.contains(position)) {
            selectedPositions.remove(position)
        } else {
            selectedPositions.add(position)
        }


        try {
            taskStageActivity.supportActionBar!!.setTitle("Selected ${selectedPositions.size}")
        } catch (e: Exception) {
            searchTaskActivity.supportActionBar!!.setTitle("Selected ${selectedPositions.size}")
        }
        updateSelectionUi()
    }

    /**
     * Appends one page to both lists and hands the full lists to the adapter, doing nothing while
     * the adapter is not yet built. The empty state appears only when no task has been loaded at
     * all, and a null list throws at setData.
     */
    override fun showTaskList(
        list: JSONArray?, taskArray: List<TaskMetaData>,
        taskModelArray: ArrayList<TaskListAdapterModel>
    ) {
        taskAdapter?.let { adapter ->
            taskList.addAll(taskArray)
            if (taskList.isEmpty()) {
                showEmptyState()
                rootView.findViewById<RecyclerView>(R.id.recyclerview).visibility = View.GONE
            } else {
                rootView.findViewById<RecyclerView>(R.id.recyclerview).visibility = View.VISIBLE
                rootView.findViewById<LinearLayout>(R.id.lnr_wrapper_empty_screens).visibility =
                    View.GONE
            }

            if (taskModelArray.isEmpty()) {
                taskModelList.addAll(arrayListOf())
            } else {
                taskModelList.addAll(taskModelArray)
            }
            adapter.setData(list!!, taskList, taskModelList)
        }
    }


    /**
     * Shares the fragment's position list with the adapter by reference and redraws every row;
     * taskAdapter must already exist.
     */
    private fun updateSelectionUi() {
        taskAdapter!!.selectedPositions = selectedPositions
        taskAdapter!!.selectionMode = selectionMode
        taskAdapter!!.notifyDataSetChanged()
    }


    /**
     * Shows the empty-screen block with a fixed image and title and hides the subtitle while
     * keeping its space; showTaskList hides the RecyclerView itself.
     */
    override fun showEmptyState() {
        try {
            rootView.findViewById<LinearLayout>(R.id.lnr_wrapper_empty_screens).visibility =
                View.VISIBLE
            rootView.findViewById<ImageView>(R.id.emptyImage)
                .setImageResource(R.drawable.ic_empty_reminder2)
            rootView.findViewById<RobotoRegularTextview>(R.id.text_empty_title).text =
                getString(R.string.empty_title_calendar)
            rootView.findViewById<RobotoRegularTextview>(R.id.text_empty_sub_title).visibility =
                View.INVISIBLE
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * The dialog cannot be cancelled by the back key or an outside tap, and No only closes it. Yes
     * sends delete to notifyAttendanceStatus. The tasks are deleted only when showMessage later
     * receives actionType delete together with attendance marked or not required.
     */
    private fun showDeleteConfirmDialog() {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_location_analysis_info)


        dialog.findViewById<RobotoBoldTextview>(R.id.text_title).text =
            getString(R.string.confirm)
        // The fromHtml overload that takes flags exists from API 24 (N), so older devices use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            dialog.findViewById<RobotoRegularTextview>(R.id.text_message).text =
                Html.fromHtml(
                    "Are you sure you want to delete this task?",
                    Html.FROM_HTML_MODE_COMPACT
                )
        } else {
            dialog.findViewById<RobotoRegularTextview>(R.id.text_message).text =
                Html.fromHtml("Are you sure you want to delete this task?")
        }

        dialog.findViewById<RobotoBoldTextview>(R.id.btn_cancel).text =
            getString(R.string.dialog_button_no)
        dialog.findViewById<RobotoBoldTextview>(R.id.btn_ok).text =
            getString(R.string.dialog_button_yes)
        dialog.findViewById<RobotoBoldTextview>(R.id.btn_cancel)
            .setOnClickListener { dialog.dismiss() }
        dialog.findViewById<RobotoBoldTextview>(R.id.btn_ok).setOnClickListener {
            dialog.dismiss()
            mPresenter.notifyAttendanceStatus("delete")

        }
        dialog.show()
    }

    /**
     * Uses the same dialog layout as the delete confirmation. Yes closes this dialog and the stage
     * sheet sh, then moves the tasks in data to the adapter's selectedId through updateTaskState.
     */
    private fun showMoveStageConfirmDialog(
        sh: BottomSheetDialog,
        metaData: WorkflowCanMoveTo,
        data: MutableList<Int>
    ) {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_location_analysis_info)


        dialog.findViewById<RobotoBoldTextview>(R.id.text_title).text =
            getString(R.string.confirm)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            dialog.findViewById<RobotoRegularTextview>(R.id.text_message).text =
                Html.fromHtml(
                    "Are you sure you want to change the stage?",
                    Html.FROM_HTML_MODE_COMPACT
                )
        } else {
            dialog.findViewById<RobotoRegularTextview>(R.id.text_message).text =
                Html.fromHtml("Are you sure you want to change the stage?")
        }

        dialog.findViewById<RobotoBoldTextview>(R.id.btn_cancel).text =
            getString(R.string.dialog_button_no)
        dialog.findViewById<RobotoBoldTextview>(R.id.btn_ok).text =
            getString(R.string.dialog_button_yes)
        dialog.findViewById<RobotoBoldTextview>(R.id.btn_cancel)
            .setOnClickListener { dialog.dismiss() }
        dialog.findViewById<RobotoBoldTextview>(R.id.btn_ok).setOnClickListener {
            dialog.dismiss()
            sh.dismiss()

            mPresenter.updateTaskState(moveToStageAdapter!!.selectedId, data, formMetaData!!.form_shortcode)
        }
        dialog.show()
    }

    /**
     * Yes opens Google Maps navigation to the coordinates through a google.navigation URI; the
     * address appears only in the question text. Example: with no address, latitude 12.5 and
     * longitude 77.6 give the bold text 12.5&77.6.
     */
    private fun showNavigateDialog(address: String, latitude: Double, longitude: Double) {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_location_analysis_info)


        dialog.findViewById<RobotoBoldTextview>(R.id.text_title).text =
            getString(R.string.confirm)
        // without an address the coordinates are shown instead
        val message = if (address.isNullOrEmpty()) {
            getString(R.string.do_you_want_to_navigate_this_address) + " <b>" + latitude + "&" + longitude + "</b>?"
        } else {
            getString(R.string.do_you_want_to_navigate_this_address) + " <b>" + address + "</b>?"
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            dialog.findViewById<RobotoRegularTextview>(R.id.text_message).text =
                Html.fromHtml(message, Html.FROM_HTML_MODE_COMPACT)
        } else {
            dialog.findViewById<RobotoRegularTextview>(R.id.text_message).text =
                Html.fromHtml(message)
        }

        dialog.findViewById<RobotoBoldTextview>(R.id.btn_cancel).text =
            getString(R.string.dialog_button_no)
        dialog.findViewById<RobotoBoldTextview>(R.id.btn_ok).text =
            getString(R.string.dialog_button_yes)
        dialog.findViewById<RobotoBoldTextview>(R.id.btn_cancel)
            .setOnClickListener { dialog.dismiss() }
        dialog.findViewById<RobotoBoldTextview>(R.id.btn_ok).setOnClickListener {
            dialog.dismiss()
            val uri = Uri.parse("google.navigation:q=$latitude,$longitude")
            val intent = Intent("android.intent.action.VIEW", uri)
            intent.setPackage("com.google.android.apps.maps")
            startActivity(intent)
        }
        dialog.show()
    }

    /**
     * Packs the locale under activity_code, the task id, and type task into a JSON object. The
     * object is passed as a string under AppConstants.paramKey, with unq_id as a separate extra. A
     * JSONException from put is caught and only printed.
     */
    private fun openComments(data: TaskMetaData) {
        try {
            val jsonObject = JSONObject()
            jsonObject.put("activity_code", "" + prefsDataManager.locale)
            jsonObject.put("task_id", "" + data.id)
            jsonObject.put("type", "task")
            val intent = Intent(requireContext(), CommentsActivity::class.java)
            intent.putExtra("" + AppConstants.paramKey, "" + jsonObject)
            intent.putExtra("unq_id", data.unq_id)
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Lists the stages this form and stage can move to and applies a chosen stage to ids. A tapped
     * row goes through showMoveStageConfirmDialog. The button applies the adapter's selectedId
     * directly when the adapter is not selectable and that id is not 0. A null result from
     * getWorkflowMoveTargets throws here.
     */
    private fun showMoveToStageSheetFor(ids: MutableList<Int>) {

        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }

        val sheetView = layoutInflater.inflate(R.layout.bottom_sheet_new_task_assign_user, null, false)
        val stageList = mPresenter.getWorkflowMoveTargets(formMetaData!!, stateId.toString())!!
        sheetView.findViewById<TextView>(R.id.txtAssignTitle).text = getString(R.string.move_to_stage)
        sheetView.findViewById<IconicsImageView>(R.id.imgAssignUser).setIcon(getIconicsDrawable("swap_vert", 25))
        sheetView.findViewById<Button>(R.id.btnAssign).text = getString(R.string.move_to_stage)
        sheetView.findViewById<Button>(R.id.btnAssign).setOnClickListener {
            // The sheet is dismissed first, so a press with nothing to apply simply closes it.
            moveToStageSheet!!.dismiss()

            if (moveToStageAdapter != null) {
                if (moveToStageAdapter!!.selectable) {
                    if (!moveToStageAdapter!!.selectedPositions.isEmpty()) {
                        // collects the autoIds of the selected stages; the list is not used further
                        val modifiedIds = arrayListOf<Int>()
                        (stageList.indices).forEach {
                            if (moveToStageAdapter!!.selectedPositions.contains(stageList[it].autoId)) {
                                modifiedIds.add(stageList[it].autoId!!)
                            }
                        }


                    }
                } else {
                    // When selectedId is 0, no update is sent and selection mode is left as it
                    // was.
                    if (moveToStageAdapter!!.selectedId != 0) {
                        exitSelectionMode()
                        mPresenter.updateTaskState(
                            moveToStageAdapter!!.selectedId,
                            ids,
                            formMetaData!!.form_shortcode
                        )

                    }
                }
            }
        }

        // The listener enables the button and colours it green when the adapter reports a
        // selection, and disables and greys it otherwise.
        moveToStageAdapter =
            CanMoveToAdapter(requireContext(), stageList, false, modifyThemeColour, object :
                CanMoveToAdapter.CanMoveToListener {
                override fun onSelectionChanged(enable: Boolean) {
                    sheetView.findViewById<Button>(R.id.btnAssign).isEnabled = enable
                    if (enable) {
                        sheetView.findViewById<Button>(R.id.btnAssign).setBackgroundColor(
                            requireContext().resources.getColor(
                                R.color.search_green_btn
                            )
                        )
                        sheetView.findViewById<Button>(R.id.btnAssign).setTextColor(
                            requireContext().resources.getColor(
                                R.color.white
                            )
                        )
                    } else {
                        sheetView.findViewById<Button>(R.id.btnAssign).setBackgroundColor(
                            requireContext().resources.getColor(
                                R.color.colorMediumGrey
                            )
                        )
                        sheetView.findViewById<Button>(R.id.btnAssign).setTextColor(
                            requireContext().resources.getColor(
                                R.color.grey_dark_secondary
                            )
                        )
                    }

                }

                override fun onItemSelected(position: Int) {
                    // moveToStageSheet is assigned below, before the sheet is shown, so it is
                    // already set by the time a row can be tapped.
                    showMoveStageConfirmDialog(moveToStageSheet!!, stageList[position], ids)

                }

            })
        sheetView.findViewById<RecyclerView>(R.id.rcyAssignUser).adapter =
            moveToStageAdapter
        moveToStageSheet = BottomSheetDialog(requireContext())
        moveToStageSheet!!.setContentView(sheetView)
        if (Build.VERSION.SDK_INT >= 21) moveToStageSheet!!.window!!.addFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        )
        moveToStageSheet!!.show()
        moveToStageSheet!!.setOnDismissListener { moveToStageSheet = null }


    }

    /**
     * Passes the chosen task and its row model to TaskDynamicForm as Gson JSON, with isOnline
     * true, then hides the loading indicator. Tracking runs in its own try, so a failed launch
     * skips hideLoading but still records the event, and a tracker failure cannot affect the
     * launch.
     */
    fun openTaskForm() {
        try {
            val intent = Intent(getActivity(), TaskDynamicForm::class.java)
            intent.putExtra("isOnline", true)
            intent.putExtra("taskData", Gson().toJson(selectedTask))
            intent.putExtra("modelData", Gson().toJson(selectedModelDetail))

            intent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP
                        or Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
            startActivity(intent)

            hideLoading()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        try {
            piwikTracker.trackEventWithUser(
                getActivity(), resources.getString(R.string.piwik_title_tasklist),
                resources.getString(R.string.action_open_existing_task)
            )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends this row's task id to retrieveTaskData, together with the user id parsed from
     * dataManager.userId; a non-numeric userId throws NumberFormatException.
     */
    override fun onButtonClick(position: Int) {
        selectedIds.clear()
        selectedIds.add(taskList[position].id!!.toInt())
        if (!selectedIds.isNullOrEmpty()) {
            mPresenter.retrieveTaskData(
                selectedIds,
                Integer.parseInt(dataManager.userId),
                stateId.toString(),
                formMetaData!!.form_shortcode
            )

        }
    }

    /**
     * Receives the result of the attendance check. Attendance marked or not required lets only a
     * delete go on, through onTaskDeleted. Any other mode, null included, hides the loading
     * indicator and shows the attendance-mandatory error.
     */
    override fun showMessage(mode: String?, actionType: String?) {
        try {
            if (mode.equals("attendance_marked", ignoreCase = true)
                || mode.equals("attendance_not_required", ignoreCase = true)
            ) {
                if (actionType.equals("delete", ignoreCase = true)) {
                    onTaskDeleted()
                }


            } else {
                hideLoading()
                showMarkAttendanceAction(
                    resources.getString(R.string.text_task_attendance_mandatory_error)
                )

            }

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the deleted message through showError, then sends selectedIds with the form shortcode
     * to updateTaskIdsRequest, so the ids present at that moment are the ones sent.
     */
    private fun onTaskDeleted() {
        showError(getString(R.string.task_deleted))
        mPresenter.updateTaskIdsRequest(selectedIds, formMetaData!!.form_shortcode)
    }

    /**
     * For the delete label, the bare read of selectedTask!!.unq_id throws when no task has been
     * selected, before notifyAttendanceStatus is asked about delete.
     */
    override fun onStatusAction(
        mode: String?, position: Int, taskObject: TaskMetaData
    ) {
        if (mode === getString(R.string.text_delete)) {

            selectedTask!!.unq_id
            mPresenter.notifyAttendanceStatus("delete")
        }

    }

    /**
     * Builds the adapter and the scroll paging, then loads the first page. The FAB setup sits in a
     * try whose failures are swallowed, so the list is still built if that part fails.
     */
    private fun setupTaskList() {

        try {
            val moveToStageFAB = rootView.findViewById<FloatingActionButton>(R.id.fabSelection)
            moveToStageFAB.setColorNormal(resources.getColor(R.color.search_green_btn))
            moveToStageFAB.setColorPressed(resources.getColor(R.color.search_green_btn))
            moveToStageFAB.setImageDrawable(
                getTintedIconicsDrawable(
                    "touch_app", modifyThemeColour.primaryColor
                )
            )

            // Turns the selected positions into task ids in tap order; for example, positions [3,
            // 0] give the ids of rows 3 and 0. With nothing selected the sheet is not shown and
            // selectedIds stays cleared.
            rootView.findViewById<FloatingActionButton>(R.id.fabSelection).setOnClickListener {
                selectedIds.clear()
                if (!taskAdapter!!.selectedPositions.isEmpty()) {
                    for (i in taskAdapter!!.selectedPositions.indices) {
                        selectedIds.add(taskList[taskAdapter!!.selectedPositions[i]].id!!.toInt())
                    }
                    showMultiSelectionActions(selectedIds)

                }
            }
        } catch (e: java.lang.Exception) {

        }

        val context = requireContext()
        val themeColour = modifyThemeColour
        val role = rolesPermissions
        // formMetaData must already be set by openForm, or this throws and the list is
        // never built.
        val meta = formMetaData!!
        val manager = dataManager
        taskAdapter = TaskListAdapter(context, themeColour, 2, role, meta, manager, this)
        rootView.findViewById<RecyclerView>(R.id.recyclerview).adapter = taskAdapter
        // Clearing first keeps a repeated setup from adding a second load-more listener to the
        // same RecyclerView.
        rootView.findViewById<RecyclerView>(R.id.recyclerview).clearOnScrollListeners()

        rootView.findViewById<RecyclerView>(R.id.recyclerview).addOnScrollListener(
            object : EndlessScrollListener() {
                // Each load-more asks for the next ten, starting from the number already held; for
                // example, 20 tasks loaded gives the numbers 20 and 10.
                override fun onLoadMore() {
                    Timber.d("onscroll")
                    pageOffset = taskList.size
                    val savedAddress = requireArguments().getString("data", "")
                    mPresenter.fetchTaskList(
                        savedAddress,
                        stateId.toString(), sortField, sortOrder, "", pageOffset, 10, true
                    )
                }
            }
        )

        // Every setup starts over with f_assigned_date ascending and empty lists, whatever sort
        // was chosen before.
        sortField = "f_assigned_date"
        sortOrder = "asc"
        taskList.clear()
        taskModelList.clear()
        pageOffset = 0
        val savedAddress: String = requireArguments().getString("data", "")
        mPresenter.fetchTaskList(
            savedAddress, stateId.toString(), sortField, sortOrder, "", pageOffset,
            10, true
        )

    }

    /**
     * Injects dependencies and attaches the presenter before anything uses mPresenter. It then
     * works out the host, asks for form metadata for the saved formId, and builds the list here
     * when a visible hint arrived before the fragment was resumed.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(
            R.layout.fragment_all_new_task_data, container, false
        )
        activityComponent().inject(this)
        mPresenter.attachView(this)

        try {
            // A ClassCastException means the host is not a TaskStageListActivity; the second cast
            // then throws if the host is not a SearchTaskActivity either.
            taskStageActivity = requireActivity() as TaskStageListActivity
        } catch (e: java.lang.Exception) {
            searchTaskActivity = requireActivity() as SearchTaskActivity
        }

        getArguments()

        bottomSheetBehavior =
            BottomSheetBehavior.from(rootView.findViewById<FrameLayout>(R.id.bottomSheet))
        try {

            Timber.d("task_start_action oncreateview")

            // formId comes from preferences and picks the metadata requested from the presenter.
            formId = prefsDataManager.formId

            prefsDataManager.formTerritoryCode

            mPresenter.loadFormsMetaData(formId)


        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        try {
            // This path runs the deferred setup but leaves pendingInit and initialized unchanged.
            if (!initialized && pendingInit) {

                try {
                    setupTaskList()

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: java.lang.Exception) {
        }

        return rootView
    }

    /**
     * Setup runs at most once per visible spell. If the fragment is ready (isResumed()), the list is
     * built now; if not, pendingInit defers it to onCreateView. Hiding the fragment after a
     * handled show clears both flags, so the next show builds the list again.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        try {
            // isResumed() is true only after onResume, so a hint delivered earlier falls through
            // to the deferring branch.
            if (isVisibleToUser && isResumed()) {
                initialized = true
                pendingInit = false
                visibilityHandled = true

                try {
                    setupTaskList()

                } catch (e: Exception) {
                    e.printStackTrace()
                }
                Timber.d("FormsFragment setUserVisibleHint 111 ")
            } else if (isVisibleToUser) {
                initialized = false
                pendingInit = true
                visibilityHandled = true
                Timber.d("FormsFragment setUserVisibleHint 222 ")
            } else if (!isVisibleToUser && visibilityHandled) {
                pendingInit = false
                initialized = false
                Timber.d("FormsFragment setUserVisibleHint 333 ")
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Handles the user picked in SelectAssignUserActivity. With RESULT_OK and data present, the
     * userId extra goes to retrieveTaskData with selectedIds, defaulting to 0 when the extra is
     * absent. An empty selectedIds sends nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK && data != null) {

            val id = data.getIntExtra("userId", 0)
            if (!selectedIds.isNullOrEmpty()) {
                mPresenter.retrieveTaskData(
                    selectedIds,
                    id,
                    stateId.toString(),
                    formMetaData!!.form_shortcode
                )
            }


        }
    }

    /**
     * Builds the filter JSON handed to SearchTaskActivity: module tasks, the device token under
     * cannonical_name, an empty name, and an empty filter_list array.
     */
    fun buildFilterParams(): JSONObject {
        val json = JSONObject()
        json.put("name", "")
        json.put("module", "tasks")
        json.put("cannonical_name", prefsDataManager.deviceToken)
        val jsonArray = JSONArray()
        json.put("filter_list", jsonArray)

        return json
    }

}
