/*
 * Shows one workflow stage's tasks as a paged, searchable list, and lets the user act on one task
 * or on several selected tasks through bottom sheets and confirmation dialogs. Search text, the
 * filter result and list scrolling each reload or extend taskList and taskModelList through the
 * presenter, and showTaskList appends what comes back. A tap opens a task's form, a long press
 * enters selection mode, and a tap on a row's own action control opens the single-task sheet.
 * Actions read selectedIds, formsMetaData and stateId and then call the presenter. The list views
 * are set up only once the tab is visible and the view exists, which the attached and
 * pendingVisible flags coordinate.
 */
package competent.groove.feetport.ui.newTask.search

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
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
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.core.view.MenuItemCompat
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
import competent.groove.feetport.ui.newTask.adapter.TaskListAdapter
import competent.groove.feetport.ui.newTask.assignUser.SelectAssignUserActivity
import competent.groove.feetport.ui.newTask.filter.CreateFilterTaskActivity
import competent.groove.feetport.ui.newTask.me.MeDataFragment
import competent.groove.feetport.ui.newTask.presenter.TaskFilterResultMvpPresenter
import competent.groove.feetport.ui.newTask.stage.TaskListView
import competent.groove.feetport.ui.tasklist.model.TaskListAdapterModel
import competent.groove.feetport.utils.AppConstants
import competent.groove.feetport.utils.LocationUtils2
import competent.groove.feetport.utils.PiwikTracker
import competent.groove.feetport.utils.bottomsheetDialog.CustomFilterTitle
import competent.groove.feetport.utils.bottomsheetDialog.listeners.DetailsListener
import competent.groove.feetport.utils.fonts.RobotoBoldTextview
import competent.groove.feetport.utils.fonts.RobotoRegularTextview
import competent.groove.feetport.utils.themecolors.ModifyThemeColour
import javax.inject.Inject
import net.steamcrafted.materialiconlib.MaterialMenuInflater
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber

/**
 * stateId is the stage whose tasks are listed and whose permissions are checked, and it is sent as
 * a string in each fetch and check. multiSelectionListener is told when selection mode or the
 * search box starts and ends, so the hosting screen can react. The host activity is either
 * TaskStageListActivity or SearchTaskActivity, and onCreateView works out which one it is.
 */
class SearchAllDataFragment(private val stateId: Int, private val multiSelectionListener: MeDataFragment.MultiSelectionListener) : BaseFragment(), Refreshable, TaskListAdapter.AdapterSelectionListener, TaskListView, SearchView.OnQueryTextListener {

    /**
     * Stays null until initActionViews builds it. While it is null, showTaskList drops every
     * result.
     */
    var adapter: TaskListAdapter? = null
    /**
     * Root view inflated in onCreateView. Every later findViewById goes through it, so nothing may
     * touch it before onCreateView has run.
     */
    lateinit var view_: View
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    /**
     * Holds the multi-selection sheet or the single-task sheet, whichever was opened last. Its
     * dismiss listener sets it back to null.
     */
    private var multiSelectionDialog: BottomSheetDialog? = null
    private var assignUserDialog: BottomSheetDialog? = null
    private var selectedTaskModel: TaskListAdapterModel? = null
    /**
     * Database ids of the tasks the next action works on. onRowClick and the single-task delete
     * and prioritise rows put one id here. The selection FAB fills it from the adapter's checked
     * rows. onTaskDeleted and the assign-user result read it later, so it must still hold the same
     * ids when those run.
     */
    var selectedIds: MutableList<Int> = ArrayList()
    /**
     * Set by openForm. Every permission check and every action that passes form_shortcode unwraps
     * it with !!, so those paths throw if it is read before openForm has run.
     */
    var formsMetaData: FormsMetaData? = null
    private var formId: String = ""
    val assignUserRequestCode = 101
    var actionCode: Int = 0
    var selectedTask: TaskMetaData? = null
    /**
     * True from a long press until clearSelectionMode. While it is true, a tap toggles a row
     * instead of opening its form.
     */
    private var selectionMode = false
    /**
     * Adapter positions, not task ids, checked in selection mode. refreshAdapter hands this same
     * list to the adapter.
     */
    private var selectedPositions = ArrayList<Int>()
    /**
     * Only one of these two lateinit fields is ever set, depending on the host. Code that reads
     * them tries taskStageListActivity first and falls back to searchTaskActivity when the
     * uninitialized access throws.
     */
    lateinit var taskStageListActivity: TaskStageListActivity
    lateinit var searchTaskActivity: SearchTaskActivity
    private var selectedModel: TaskListAdapterModel? = null
    var searchText: String = ""
    /**
     * Offset of the next fetch. It is recomputed from taskList.size before each load-more, so it
     * follows the number of tasks already held.
     */
    var pageOffset: Int = 0
    var assignUserAdapter: CanMoveToAdapter? = null
    var taskList: MutableList<TaskMetaData> = ArrayList()
    private var taskModelList: MutableList<TaskListAdapterModel> = ArrayList()
    var searchMenuItem: MenuItem? = null
    private var searchView: SearchView? = null
    /**
     * Turns true on the first non-empty search text. After that, each text change, even one that
     * clears the box, refetches from offset 0, until the search item collapses.
     */
    var searchQueryChanged: Boolean = false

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
     * attached, pendingVisible and visibilityChanged record whether the tab was shown before or
     * after the fragment resumed. This lets initActionViews run exactly when both the view and the
     * visibility are in place.
     */
    private var attached = false
    private var pendingVisible = false
    private var visibilityChanged = false
    /**
     * Kept so that a second call to initActionViews can remove the old listener before adding a
     * new one, and load-more does not fire twice per scroll.
     */
    private var scrollListener: EndlessScrollListener? = null

    /**
     * Only the delete action does anything here. selectedTask is unwrapped with !!, so a row must
     * have been opened or deleted through this fragment beforehand. The delete then goes through
     * the presenter's attendance check, the same as the confirmation dialog.
     */
    override fun onStatusAction(action: String?, position: Int, model: TaskMetaData) {
        if (action == getString(R.string.text_delete)) {
            selectedTask!!.unq_id?.let { setSelectedUnqId(it) }
            actionCode = actionCode
            selectedTask = selectedTask
            mPresenter.notifyAttendanceStatus("delete")
        }
    }

    /**
     * Narrows the working set to this one row: its id alone goes into selectedIds and its display
     * model into selectedTaskModel. showSingleSelectionActions and the assign-user result both
     * depend on this.
     */
    override fun onRowClick(position: Int) {
        selectedIds.clear()
        selectedIds.add(taskList.get(position).id.toInt())
        selectedTaskModel = taskModelList.get(position)
        showSingleSelectionActions(taskList.get(position))
    }

    /**
     * In selection mode a tap only toggles the row. Otherwise the row's unq_id, territory and
     * state are written to prefs through the named setters, the row is remembered, and its form
     * opens. showLoading is undone by openTaskForm once the form activity starts.
     */
    override fun onItemSelected(position: Int) {
        if (selectionMode) {
            toggleSelection(position)
        } else {
            showLoading()
            Timber.d("onCardAction " + taskList.get(position).unq_id)
            prefsDataManager.setOrganization(taskList.get(position).unq_id)
            prefsDataManager.setTimeZone(taskList.get(position).territory)
            prefsDataManager.setRetryCount(taskList.get(position).state)
            selectedModel = taskModelList.get(position)
            selectedTask = taskList.get(position)
            openTaskForm()
        }
    }

    /**
     * Starts selection mode only once. Later long presses while it is active are ignored, and taps
     * toggle rows instead. The search item is hidden and collapsed so the search field and the
     * selection title are not both shown. If search was expanded, collapsing it runs the collapse
     * listener set in onCreateOptionsMenu.
     */
    override fun onRowLongClick(position: Int) {
        if (!selectionMode) {
            selectedPositions = ArrayList()
            selectionMode = true
            multiSelectionListener.setSelectionMode(true)
            val floatingButton = view_.findViewById<View>(R.id.fabSelection) as FloatingActionButton
            floatingButton.visibility = View.VISIBLE
            searchMenuItem!!.isVisible = false
            searchMenuItem!!.collapseActionView()
            toggleSelection(position)
        }
    }

    fun setSelectedUnqId(value: String?) {
    }

    /**
     * Reached from showMessage when a delete is accepted. It shows the deleted message and sends
     * the ids in selectedIds with the form's short code, so selectedIds must still hold the
     * deleted task's id.
     */
    private fun onTaskDeleted() {
        showError(getString(R.string.task_deleted))
        mPresenter.updateTaskIdsRequest(selectedIds, formsMetaData!!.form_shortcode)
    }

    /**
     * Packs the locale as activity_code, the task id and the type "task" into one JSON string
     * under AppConstants.paramKey, and sends unq_id as its own extra. Any failure while building
     * it or starting the activity is only printed.
     */
    private fun openComments(model: TaskMetaData) {
        var jsonObject: JSONObject? = null
        try {
            jsonObject = JSONObject()
            jsonObject.put("activity_code", "" + prefsDataManager.getLocale())
            jsonObject.put("task_id", "" + model.id)
            jsonObject.put("type", "task")
            val intent = Intent(requireContext(), CommentsActivity::class.java)
            intent.putExtra("" + AppConstants.paramKey, "" + jsonObject)
            intent.putExtra("unq_id", model.unq_id)
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * The dialog cannot be cancelled from outside, so the user has to choose. Yes starts the
     * delete through the presenter's attendance check rather than deleting straight away, and
     * which task is removed depends on selectedIds at the time showMessage calls onTaskDeleted.
     */
    private fun showDeleteConfirmDialog() {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_location_analysis_info)

        var title = dialog.findViewById<View>(R.id.text_title) as RobotoBoldTextview
        title.text = getString(R.string.confirm)

        // From API 24 (N), fromHtml takes a flags argument. The older single-argument form is used
        // below that level. Both render the same plain text here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            var text = dialog.findViewById<View>(R.id.text_message) as RobotoRegularTextview
            text.text = Html.fromHtml("Are you sure you want to delete this task?", Html.FROM_HTML_MODE_COMPACT or Html.FROM_HTML_MODE_LEGACY)
        } else {
            var text = dialog.findViewById<View>(R.id.text_message) as RobotoRegularTextview
            text.text = Html.fromHtml("Are you sure you want to delete this task?")
        }

        val btnNegative = dialog.findViewById<View>(R.id.btn_cancel) as RobotoBoldTextview
        btnNegative.text = getString(R.string.dialog_button_no)


        val btnPositive = dialog.findViewById<View>(R.id.btn_ok) as RobotoBoldTextview
        btnPositive.text = getString(R.string.dialog_button_yes)

        btnNegative.setOnClickListener { dialog.dismiss() }
        btnPositive.setOnClickListener {
            dialog.dismiss()
            mPresenter.notifyAttendanceStatus("delete")
        }
        dialog.show()
    }

    /**
     * Asks before moving tasks. Yes closes both this dialog and the stage sheet it came from, then
     * sends the stage the adapter has selected, taskUnqIds and the locale to updateTaskState. The
     * item argument is not read.
     */
    private fun showStageChangeDialog(stageChangeDialog: BottomSheetDialog, item: WorkflowCanMoveTo, taskUnqIds: List<Int>) {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_location_analysis_info)

        var title = dialog.findViewById<View>(R.id.text_title) as RobotoBoldTextview
        title.text = getString(R.string.confirm)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            var text = dialog.findViewById<View>(R.id.text_message) as RobotoRegularTextview
            text.text = Html.fromHtml("Are you sure you want to change the stage?", Html.FROM_HTML_MODE_COMPACT or Html.FROM_HTML_MODE_LEGACY)
        } else {
            var text = dialog.findViewById<View>(R.id.text_message) as RobotoRegularTextview
            text.text = Html.fromHtml("Are you sure you want to change the stage?")
        }

        val btnNegative = dialog.findViewById<View>(R.id.btn_cancel) as RobotoBoldTextview
        btnNegative.text = getString(R.string.dialog_button_no)


        val btnPositive = dialog.findViewById<View>(R.id.btn_ok) as RobotoBoldTextview
        btnPositive.text = getString(R.string.dialog_button_yes)

        btnNegative.setOnClickListener { dialog.dismiss() }
        btnPositive.setOnClickListener {
            dialog.dismiss()
            stageChangeDialog.dismiss()
            mPresenter.updateTaskState(assignUserAdapter!!.selectedId, taskUnqIds, prefsDataManager.getLocale())
        }
        dialog.show()
    }

    /**
     * Injection and attachView run before any presenter call, and the form metadata request starts
     * here. openForm later fills formsMetaData, which initActionViews needs. A failed load is only
     * printed, so formsMetaData can stay null.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        view_ = inflater.inflate(R.layout.fragment_all_new_task_data, container, false)
        activityComponent()!!.inject(this)
        mPresenter.attachView(this)
        // requireActivity() is cast to TaskStageListActivity first. If that cast throws, the host
        // is taken to be SearchTaskActivity. Any other host fails on the second cast.
        try {
            taskStageListActivity = requireActivity() as TaskStageListActivity
        } catch (ex: Exception) {
            searchTaskActivity = requireActivity() as SearchTaskActivity
        }
        getArguments()
        bottomSheetBehavior = BottomSheetBehavior.from(view_.findViewById<View>(R.id.bottom_sheet) as FrameLayout)
        try {
            Timber.d("task_start_action oncreateview")
            formId = prefsDataManager.formId
            val formTerritoryCode = prefsDataManager.formTerritoryCode
            mPresenter.loadFormsMetaData(formId)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        // the tab became visible before the view existed, so the views are set up now
        try {
            if (!attached && pendingVisible) {
                try {
                    initActionViews()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        } catch (ex: Exception) {

        }
        return view_
    }

    /**
     * Lists the stages these tasks may move to, which the presenter works out from formsMetaData
     * and stateId. The adapter is built with selectable false, so picking a row opens
     * showStageChangeDialog. The button path only calls updateTaskState when the adapter's
     * selectedId is not 0, and it sends form_shortcode where the dialog path sends the locale.
     */
    private fun showAssignUserDialog(unqIds: List<Int>) {

        // Collapses the screen's own bottom sheet first, so it is not left expanded under the new
        // dialog. The other two sheet methods do the same.
        if (bottomSheetBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
        }

        val dialogView = layoutInflater.inflate(R.layout.bottom_sheet_new_task_assign_user, null, false)


        val canMoveTo = mPresenter.getWorkflowMoveTargets(formsMetaData!!, stateId.toString())!!
        var sizeOfMoves = "Size = " + canMoveTo.size

        val title = dialogView.findViewById<View>(R.id.txtAssignTitle) as TextView
        title.text = getString(R.string.move_to_stage)


        val dialogIcon = dialogView.findViewById<View>(R.id.imgAssignUser) as IconicsImageView
        dialogIcon.setIcon(getIconicsDrawable("swap_vert", 25))

        val assignUser = dialogView.findViewById<View>(R.id.btnAssign) as Button
        assignUser.text = getString(R.string.move_to_stage)

        // The dialog is dismissed before the adapter is checked, so the sheet closes even when no
        // stage was chosen.
        assignUser.setOnClickListener(View.OnClickListener {
            assignUserDialog!!.dismiss()
            if (assignUserAdapter != null) {
                if (assignUserAdapter!!.selectable) {
                    if (assignUserAdapter!!.selectedPositions.isNotEmpty()) {
                        var uuid = ArrayList<Int>()
                        for (j in 0 until canMoveTo.size) {
                            if (assignUserAdapter!!.selectedPositions.contains(canMoveTo.get(j).autoId)) {
                                uuid.add(canMoveTo.get(j).autoId)
                            }
                        }
                    }
                } else {
                    if (assignUserAdapter!!.selectedId != 0) {
                        clearSelectionMode()
                        mPresenter.updateTaskState(assignUserAdapter!!.selectedId, unqIds, formsMetaData!!.form_shortcode)
                    }
                }
            }
        })
        val moveToAdapterListener = object : CanMoveToAdapter.CanMoveToListener {
            override fun onItemSelected(position: Int) {
                showStageChangeDialog(assignUserDialog!!, canMoveTo.get(position), unqIds)
            }

            // Enables the move button only while a stage is selected, and swaps between the
            // green/white and grey colours to match.
            override fun onSelectionChanged(isSelected: Boolean) {
                val assignUser = dialogView.findViewById<View>(R.id.btnAssign) as Button
                assignUser.isEnabled = isSelected
                if (isSelected) {
                    assignUser.setBackgroundColor(requireContext().resources.getColor(R.color.search_green_btn))
                    assignUser.setTextColor(requireContext().resources.getColor(R.color.white))
                } else {
                    assignUser.setBackgroundColor(requireContext().resources.getColor(R.color.colorMediumGrey))
                    assignUser.setTextColor(requireContext().resources.getColor(R.color.grey_dark_secondary))
                }
            }
        }
        assignUserAdapter = CanMoveToAdapter(requireContext(), canMoveTo, false, modifyThemeColour, moveToAdapterListener)
        val select_group_recycler_view = dialogView.findViewById<View>(R.id.rcyAssignUser) as RecyclerView

        select_group_recycler_view.adapter = assignUserAdapter
        assignUserDialog = BottomSheetDialog(requireContext())
        assignUserDialog!!.setContentView(dialogView)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            assignUserDialog!!.window!!.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        assignUserDialog!!.show()
        // Sets the field to null on dismiss, so a new call always builds a fresh dialog and
        // adapter contents rather than reusing old ones.
        assignUserDialog!!.setOnDismissListener(object : DialogInterface.OnDismissListener {
            override fun onDismiss(dialog: DialogInterface) {

                assignUserDialog = null
            }
        })
    }

    /**
     * The sheet appears when the selection FAB has at least one checked row. Each of the four
     * action rows is shown only if the presenter allows that action for this form and stateId.
     * Every action closes the sheet and leaves selection mode before doing its work, and the
     * checked positions are dropped while the ids stay in selectedIds.
     */
    private fun showMultiSelectionSheet(selectedIds: List<Int>) {

        if (bottomSheetBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
        }

        val multiSelectionView = layoutInflater.inflate(R.layout.bottom_sheet_multi_selection_actions, null)

        val startIcon = multiSelectionView.findViewById<View>(R.id.imgAssignUser2) as IconicsImageView
        startIcon.setIcon(getIconicsDrawable("social_distance", 25))
        startIcon.setColorFilter(requireContext().resources.getColor(R.color.grey_medium_primary))

        multiSelectionDialog = BottomSheetDialog(requireContext())
        multiSelectionDialog!!.setContentView(multiSelectionView)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            multiSelectionDialog!!.window!!.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        multiSelectionDialog!!.show()
        multiSelectionDialog!!.setOnDismissListener(object : DialogInterface.OnDismissListener {
            override fun onDismiss(dialog: DialogInterface) {

                multiSelectionDialog = null
            }
        })

        if (mPresenter.canAssignCase(formsMetaData!!, "" + stateId)) {
            multiSelectionView.findViewById<LinearLayout>(R.id.lnrAssignUser).visibility = View.VISIBLE
        } else {
            multiSelectionView.findViewById<LinearLayout>(R.id.lnrAssignUser).visibility = View.GONE
        }

        if (mPresenter.canChangePriority(formsMetaData!!, stateId.toString())) {
            multiSelectionView.findViewById<LinearLayout>(R.id.lnrPrioritiseThis).visibility = View.VISIBLE
        } else {
            multiSelectionView.findViewById<LinearLayout>(R.id.lnrPrioritiseThis).visibility = View.GONE
        }

        if (mPresenter.canMoveCase(formsMetaData!!, "" + stateId)) {
            multiSelectionView.findViewById<LinearLayout>(R.id.lnrMoveToStage).visibility = View.VISIBLE
        } else {
            multiSelectionView.findViewById<LinearLayout>(R.id.lnrMoveToStage).visibility = View.GONE
        }

        if (mPresenter.canDeleteTask(formsMetaData!!, stateId.toString())) {
            multiSelectionView.findViewById<LinearLayout>(R.id.lnrDeleteTask).visibility = View.VISIBLE
        } else {
            multiSelectionView.findViewById<LinearLayout>(R.id.lnrDeleteTask).visibility = View.GONE
        }

        // The chosen user comes back in onActivityResult under assignUserRequestCode, where it is
        // applied to selectedIds, the same ids shown in this sheet.
        multiSelectionView.findViewById<LinearLayout>(R.id.lnrAssignUser).setOnClickListener {
            multiSelectionDialog!!.dismiss()
            clearSelectionMode()

            val intent = Intent(requireContext(), SelectAssignUserActivity::class.java)
            intent.putExtra("stateId", stateId.toString())
            startActivityForResult(intent, assignUserRequestCode)
        }
        multiSelectionView.findViewById<LinearLayout>(R.id.lnrMoveToStage).setOnClickListener {
            multiSelectionDialog!!.dismiss()
            clearSelectionMode()
            showAssignUserDialog(selectedIds)
        }
        multiSelectionView.findViewById<LinearLayout>(R.id.lnrDeleteTask).setOnClickListener {
            multiSelectionDialog!!.dismiss()
            clearSelectionMode()
            showDeleteConfirmDialog()
        }
        multiSelectionView.findViewById<LinearLayout>(R.id.lnrPrioritiseThis).setOnClickListener {
            multiSelectionDialog!!.dismiss()
            clearSelectionMode()
            // Uses the field this.selectedIds, not the parameter. Both refer to the same list when
            // the sheet is opened from the selection FAB.
            mPresenter.submitTaskIds(this.selectedIds, formsMetaData!!.form_shortcode)
        }
    }

    /**
     * Reuses the multiSelectionDialog field. selectedTaskModel must already be set, which
     * onRowClick does before calling here.
     */
    private fun showSingleSelectionActions(task: TaskMetaData?) {
        if (bottomSheetBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
        }

        val singleSelectionView = layoutInflater.inflate(R.layout.bottom_sheet_single_selection_actions, null)
        val startIcon = singleSelectionView.findViewById<View>(R.id.imgAssignUser3) as IconicsImageView
        startIcon.setIcon(getIconicsDrawable("social_distance", 25))
        startIcon.setColorFilter(requireContext().resources.getColor(R.color.grey_medium_primary))
        multiSelectionDialog = BottomSheetDialog(requireContext())
        multiSelectionDialog!!.setContentView(singleSelectionView)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            multiSelectionDialog!!.window!!.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        multiSelectionDialog!!.show()
        multiSelectionDialog!!.setOnDismissListener(object : DialogInterface.OnDismissListener {
            override fun onDismiss(dialog: DialogInterface) {

                multiSelectionDialog = null
            }
        })

        // Prefixing "" turns a null phoneCol into the text "null", so the equals("null", true)
        // check is what hides the call and WhatsApp rows when there is no number. Example:
        // phoneCol null gives "null", and both rows are hidden.
        val phone = "" + selectedTaskModel!!.phoneCol
        if (phone == null || phone.isEmpty() || phone.equals("null", true)) {
            singleSelectionView.findViewById<LinearLayout>(R.id.lnrCall).visibility = View.GONE
            singleSelectionView.findViewById<LinearLayout>(R.id.lnrWhatsapp).visibility = View.GONE
        } else {
            singleSelectionView.findViewById<LinearLayout>(R.id.lnrCall).visibility = View.VISIBLE
            val contactText = singleSelectionView.findViewById<View>(R.id.txtCallNo) as TextView
            contactText.text = phone
            val assignText = singleSelectionView.findViewById<View>(R.id.txtWhatapp) as TextView
            assignText.text = phone
            singleSelectionView.findViewById<LinearLayout>(R.id.lnrWhatsapp).visibility = View.VISIBLE
        }

        // Same rule as the phone: a null emailCol becomes "null" and the email row is hidden.
        val email = "" + selectedTaskModel!!.emailCol
        if (email == null || email.isEmpty() || email.equals("null", true)) {
            singleSelectionView.findViewById<LinearLayout>(R.id.lnrEmail).visibility = View.GONE
        } else {
            singleSelectionView.findViewById<LinearLayout>(R.id.lnrEmail).visibility = View.VISIBLE
            val emailText = singleSelectionView.findViewById<View>(R.id.txtEmail) as TextView
            emailText.text = email
        }

        // is_location_enable holds a JSON object text. The navigate row is shown only when that
        // text is present and has a non-empty latitude. Malformed JSON makes the JSONObject
        // constructor throw.
        val selectedTask1 = task!!
        if (selectedTask1.is_location_enable == null || selectedTask1.is_location_enable!!.isEmpty()) {
            singleSelectionView.findViewById<LinearLayout>(R.id.lnrNavigate).visibility = View.GONE
        } else {
            val jsonLocation = JSONObject(selectedTask1.is_location_enable)
            val latitudeText = jsonLocation.optString("latitude")
            if (latitudeText == null || latitudeText.isEmpty()) {
                singleSelectionView.findViewById<LinearLayout>(R.id.lnrNavigate).visibility = View.GONE
            } else {
                singleSelectionView.findViewById<LinearLayout>(R.id.lnrNavigate).visibility = View.VISIBLE
            }
        }
        // The listener is attached even when the row is hidden. When tapped, it parses the same
        // JSON again and passes address, latitude and longitude. optDouble gives NaN for a missing
        // number.
        singleSelectionView.findViewById<LinearLayout>(R.id.lnrNavigate).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val jsonLocation = JSONObject(selectedTask1.is_location_enable)
                var address = jsonLocation.optString("address")
                val latitude = jsonLocation.optDouble("latitude")
                val longitude = jsonLocation.optDouble("longitude")
                showNavigateDialog(address, latitude, longitude)
            }
        })

        // Commenting is gated by the user's role, while the other rows depend on presenter checks
        // for this form and stage.
        if (rolesPermissions.canCommentTask()) {
            singleSelectionView.findViewById<LinearLayout>(R.id.lnrMakeComment).visibility = View.VISIBLE
        } else {
            singleSelectionView.findViewById<LinearLayout>(R.id.lnrMakeComment).visibility = View.GONE
        }

        if (mPresenter.canAssignCase(formsMetaData!!, "" + stateId)) {
            singleSelectionView.findViewById<LinearLayout>(R.id.lnrAssignUserSingle).visibility = View.VISIBLE
        } else {
            singleSelectionView.findViewById<LinearLayout>(R.id.lnrAssignUserSingle).visibility = View.GONE
        }

        if (mPresenter.canChangePriority(formsMetaData!!, stateId.toString())) {
            singleSelectionView.findViewById<LinearLayout>(R.id.lnrPrioritiseThisSingle).visibility = View.VISIBLE
        } else {
            singleSelectionView.findViewById<LinearLayout>(R.id.lnrPrioritiseThisSingle).visibility = View.GONE
        }

        if (mPresenter.canMoveCase(formsMetaData!!, "" + stateId)) {
            singleSelectionView.findViewById<LinearLayout>(R.id.lnrMoveToStageSingle).visibility = View.VISIBLE
        } else {
            singleSelectionView.findViewById<LinearLayout>(R.id.lnrMoveToStageSingle).visibility = View.GONE
        }

        if (mPresenter.canDeleteTask(formsMetaData!!, stateId.toString())) {
            singleSelectionView.findViewById<LinearLayout>(R.id.lnrDeleteTaskSingle).visibility = View.VISIBLE
        } else {
            singleSelectionView.findViewById<LinearLayout>(R.id.lnrDeleteTaskSingle).visibility = View.GONE
        }

        // No ids are set here. The assign-user result relies on onRowClick having already put
        // this task's id alone into selectedIds.
        singleSelectionView.findViewById<LinearLayout>(R.id.lnrAssignUserSingle).setOnClickListener(View.OnClickListener {
            multiSelectionDialog!!.dismiss()
            val intent = Intent(requireContext(), SelectAssignUserActivity::class.java)
            intent.putExtra("stateId", stateId.toString())
            startActivityForResult(intent, assignUserRequestCode)
        })

        // Moves only this task, sending its id, even though selectedIds already holds the same
        // single id from onRowClick.
        singleSelectionView.findViewById<LinearLayout>(R.id.lnrMoveToStageSingle).setOnClickListener(View.OnClickListener {
            multiSelectionDialog!!.dismiss()
            val unqIds = arrayListOf<Int>()
            unqIds.add(selectedTask1.id.toInt())
            showAssignUserDialog(unqIds)

        })
        // Sets selectedTask and resets selectedIds to this one task before confirming, because
        // onTaskDeleted later reads selectedIds when the delete is accepted.
        singleSelectionView.findViewById<LinearLayout>(R.id.lnrDeleteTaskSingle).setOnClickListener(View.OnClickListener {
            multiSelectionDialog!!.dismiss()
            setSelectedUnqId(selectedTask1.unq_id)
            actionCode = 7
            selectedTask = selectedTask1
            selectedIds.clear()
            selectedIds.add(selectedTask1.id.toInt())
            showDeleteConfirmDialog()
        })

        // Prioritises at once with no confirmation, using the same presenter call as the
        // multi-select prioritise row, but with this one id.
        singleSelectionView.findViewById<LinearLayout>(R.id.lnrPrioritiseThisSingle).setOnClickListener(View.OnClickListener {
            multiSelectionDialog!!.dismiss()
            selectedIds.clear()
            selectedIds.add(selectedTask1.id.toInt())
            mPresenter.submitTaskIds(selectedIds, formsMetaData!!.form_shortcode)
        })


        singleSelectionView.findViewById<LinearLayout>(R.id.lnrMakeComment).setOnClickListener(View.OnClickListener {
            multiSelectionDialog!!.dismiss()
            openComments(selectedTask1)
        })
    }

    /**
     * Shows the address in bold when one is given. Otherwise it shows the pair of coordinates.
     * Example: no address with 12.5 and 77.1 gives "<b>12.5&77.1</b>". The navigation URI always
     * uses the coordinates, even when the message shows an address.
     */
    private fun showNavigateDialog(address: String?, latitude: Double, longitude: Double) {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_location_analysis_info)

        val title = dialog.findViewById<View>(R.id.text_title) as RobotoBoldTextview
        title.text = getString(R.string.confirm)
        val addressVal: String
        if (address == null || address.isEmpty())
            addressVal = getString(R.string.do_you_want_to_navigate_this_address) + " <b>" + latitude + "&" + longitude + "</b>?"
        else
            addressVal = getString(R.string.do_you_want_to_navigate_this_address) + " <b>" + address + "</b>?"

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val text = dialog.findViewById<View>(R.id.text_message) as RobotoRegularTextview
            text.text = Html.fromHtml(addressVal, Html.FROM_HTML_MODE_COMPACT or Html.FROM_HTML_MODE_LEGACY)
        } else {
            val text = dialog.findViewById<View>(R.id.text_message) as RobotoRegularTextview
            text.text = Html.fromHtml(addressVal)
        }

        val btnNegative = dialog.findViewById<View>(R.id.btn_cancel) as RobotoBoldTextview
        btnNegative.text = getString(R.string.dialog_button_no)


        val btnPositive = dialog.findViewById<View>(R.id.btn_ok) as RobotoBoldTextview
        btnPositive.text = getString(R.string.dialog_button_yes)

        btnNegative.setOnClickListener { dialog.dismiss() }
        btnPositive.setOnClickListener {
            dialog.dismiss()
            val gmmIntentUri = Uri.parse("google.navigation:q=" + latitude + "," + longitude)

            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            // Make the Intent explicit by setting the Google Maps package
            mapIntent.setPackage("com.google.android.apps.maps")

            startActivity(mapIntent)
        }
        dialog.show()
    }

    /**
     * Does nothing outside selection mode, so it can be called from every action path. It resets
     * the title, the checked positions, the listener, the FAB and the search item, then redraws
     * the list without checkmarks.
     */
    private fun clearSelectionMode() {
        if (selectionMode) {
            try {
                taskStageListActivity.getSupportActionBar()!!.setTitle("FeetPort")
            } catch (ex: Exception) {
                searchTaskActivity.getSupportActionBar()!!.setTitle("FeetPort")
            }
            selectionMode = false
            selectedPositions = ArrayList()
            multiSelectionListener.setSelectionMode(false)

            val floatingButton = view_.findViewById<View>(R.id.fabSelection) as FloatingActionButton
            floatingButton.visibility = View.GONE
            searchMenuItem!!.collapseActionView()
            searchMenuItem!!.isVisible = true
            refreshAdapter()
        }
    }

    /**
     * Builds the list adapter, the FABs and the load-more listener. formsMetaData must already be
     * set, because the adapter construction unwraps it with !!. If it is still null that throws,
     * the caller's catch prints it, and adapter stays null. It can run more than once, so the old
     * scroll listener is removed before a new one is added.
     */
    private fun initActionViews() {
        try {
            val multiSelectionButton = view_.findViewById<View>(R.id.fabSelection) as FloatingActionButton
            multiSelectionButton.setColorNormal(resources.getColor(R.color.search_green_btn))
            multiSelectionButton.setColorPressed(resources.getColor(R.color.search_green_btn))
            multiSelectionButton.setImageDrawable(getTintedIconicsDrawable("touch_app", modifyThemeColour.primaryColor))
            // Turns the adapter's checked positions into task ids. Example: checked positions [0,
            // 3] give taskList[0].id and taskList[3].id. Nothing opens when no row is checked.
            multiSelectionButton.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    selectedIds.clear()
                    val multiSelectedIds: List<Int> = adapter!!.selectedPositions
                    if (!multiSelectedIds.isEmpty()) {
                        for (i: Int in multiSelectedIds.indices) {
                            selectedIds.add(taskList.get(multiSelectedIds.get(i)).id.toInt())
                        }
                        showMultiSelectionSheet(selectedIds)
                    }
                }
            })
        } catch (ex: Exception) {

        }
        // On API 21 (LOLLIPOP) and above, the filter FAB is tinted with the theme colours. It is
        // hidden afterwards on every API level, so its click listener below only takes effect if
        // something shows the button again.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val floatingButton = view_.findViewById<View>(R.id.fab_filter) as FloatingActionButton
                floatingButton.setBackgroundTintList(ColorStateList.valueOf(modifyThemeColour.primaryDarkColorInt))
                val filterButton = view_.findViewById<FloatingActionButton>(R.id.fab_filter)
                filterButton.setImageDrawable(getTintedIconicsDrawable("filter_alt", modifyThemeColour.primaryColor))
            }
            val drawable = view_.findViewById<FloatingActionButton>(R.id.fab_filter)
            drawable.visibility = View.GONE
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        val filterSaveButton = view_.findViewById<View>(R.id.btnSaveFilter) as Button
        filterSaveButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                try {
                    CustomFilterTitle().showFilterDialog(requireActivity(), object : DetailsListener {
                        override fun onDetailsSubmitted(formTitle: String?, userRole: String?, userList: String?) {
                            Toast.makeText(requireContext(), "Filter Saved", Toast.LENGTH_SHORT).show()
                        }
                    })
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        })
        val filterButton = view_.findViewById<View>(R.id.fab_filter) as FloatingActionButton
        filterButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(requireContext(), CreateFilterTaskActivity::class.java)
                startActivityForResult(intent, 102)
            }
        })
        adapter = TaskListAdapter(requireContext(), modifyThemeColour, 3, rolesPermissions, formsMetaData!!, dataManager, this)
        val dataRecyclerView = view_.findViewById<View>(R.id.recyclerview) as RecyclerView

        dataRecyclerView.adapter = adapter
        scrollListener?.let { dataRecyclerView.removeOnScrollListener(it) }
        // Each load-more starts at the number of tasks already held and asks for 10 more with the
        // current search text and SearchTaskActivity's filter data. Example: 20 tasks loaded gives
        // offset 20 and 10 more.
        scrollListener = object : EndlessScrollListener() {
            override fun onLoadMore() {
                Timber.d("onscroll")
                pageOffset = taskList.size
                mPresenter.fetchTaskList(SearchTaskActivity.getData(), stateId.toString(), "created_date", "asc", searchText, pageOffset, 10, false)
            }
        }
        dataRecyclerView.addOnScrollListener(scrollListener!!)
        // searchView exists only after onCreateOptionsMenu. When it does exist, the stored search
        // title is replayed now that an adapter can take the results.
        if (searchView != null) {
            Timber.d("search text5 :" + SearchTaskActivity.getTitle())
            searchView!!.setQuery(SearchTaskActivity.getTitle(), true)
        }
    }

    /**
     * Online, the actions manual_task, start, return and delete go to the attendance check, and
     * finish does nothing. Offline, a network error is shown first, and then finish is also
     * checked. defer never is. An action name not listed here is ignored in both cases.
     */
    private fun handleTaskAction(action: String) {
        try {
            if (LocationUtils2.isNetworkConnected(activity)) {
                if (action.equals("manual_task", true)) {
                    mPresenter.checkAttendanceRequirement("manual_task")
                } else if (action.equals("start", true)) {
                    mPresenter.checkAttendanceRequirement("start")
                } else if (!action.equals("finish", true)) {
                    if (action.equals("return", true)) {
                        mPresenter.checkAttendanceRequirement("return")
                    } else if (action.equals("delete", true)) {
                        mPresenter.checkAttendanceRequirement("delete")
                    }
                }
            } else {
                showNetworkErrorAction(resources.getString(R.string.error_network_connectivity))
                if (action.equals("manual_task", true)) {
                    mPresenter.checkAttendanceRequirement("manual_task")
                } else if (action.equals("start", true)) {
                    mPresenter.checkAttendanceRequirement("start")
                } else if (action.equals("defer", true)) {
                    // deferred tasks need no attendance check
                } else if (action.equals("finish", true)) {
                    mPresenter.checkAttendanceRequirement("finish")
                } else if (action.equals("return", true)) {
                    mPresenter.checkAttendanceRequirement("return")
                } else if (action.equals("delete", true)) {
                    mPresenter.checkAttendanceRequirement("delete")
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Hands the fragment's own position list and mode to the adapter and redraws every row. Both
     * clearSelectionMode and toggleSelection depend on this to update the checkmarks.
     */
    private fun refreshAdapter() {
        adapter!!.selectedPositions = selectedPositions
        adapter!!.selectionMode = selectionMode
        adapter!!.notifyDataSetChanged()
    }

    /**
     * Fills the shared empty-screen layout with the search image and title. The subtitle is set
     * INVISIBLE, not GONE, so it still takes up its space.
     */
    override fun showEmptyState() {

        try {
            var emtpyLayout = view_.findViewById<View>(R.id.lnr_wrapper_empty_screens) as LinearLayout
            emtpyLayout.visibility = View.VISIBLE

            var emptyImageView = view_.findViewById<View>(R.id.img_empty_screen) as ImageView
            emptyImageView.setImageResource(R.drawable.ic_empty_search_in_task);

            var emtpyTitle = view_.findViewById<View>(R.id.text_empty_title) as RobotoRegularTextview
            emtpyTitle.text = resources.getString(R.string.empty_title_calendar);
            var emtpyCaption = view_.findViewById<View>(R.id.text_empty_sub_title) as RobotoRegularTextview
            emtpyCaption.visibility = View.INVISIBLE
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Only the close item has its own handling, which leaves selection mode. Every item is still
     * passed on to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_close -> clearSelectionMode()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onButtonClick(position: Int) {

    }

    /**
     * Appends and never replaces, so any caller that starts a new list must clear taskList and
     * taskModelList first, as the search, filter and refresh paths do. The empty state is decided
     * from the whole accumulated taskList, not just this page. response must not be null.
     */
    override fun showTaskList(response: JSONArray?, taskListMetaData: List<TaskMetaData>, taskAdapterList: ArrayList<TaskListAdapterModel>) {
        if (adapter != null) {
            taskList.addAll(taskListMetaData)
            if (taskList.isEmpty()) {
                showEmptyState()
                view_.findViewById<RecyclerView>(R.id.recyclerview).visibility = View.GONE
            } else {
                view_.findViewById<RecyclerView>(R.id.recyclerview).visibility = View.VISIBLE
                view_.findViewById<LinearLayout>(R.id.lnr_wrapper_empty_screens).visibility = View.GONE
            }
            if (taskAdapterList.isEmpty())
                taskModelList.addAll(ArrayList<TaskListAdapterModel>())
            else
                taskModelList.addAll(taskAdapterList)
            adapter!!.setData(response!!, taskList, taskModelList)
        }
    }

    /**
     * An assign-user result applies userId to the ids in selectedIds. A missing extra reads as 0,
     * and nothing is sent when selectedIds is empty. A filter result requires the "filter" extra.
     * It merges the filter as filter_list into SearchTaskActivity's shared data, restarts from
     * offset 0 with cleared lists, and shows the save-filter button.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == assignUserRequestCode && resultCode == Activity.RESULT_OK && data != null) {
            var userId = data.getIntExtra("userId", 0)
            val userIdText = "id = " + userId
            if (selectedIds.isNotEmpty()) {
                mPresenter.retrieveTaskData(selectedIds, userId, stateId.toString(), formsMetaData!!.form_shortcode)

            }
        } else if (requestCode == 102 && resultCode == Activity.RESULT_OK && data != null) {
            var filterData = data.getStringExtra("filter")!!
            taskList.clear()
            taskModelList.clear()
            val jsonObject = JSONObject(SearchTaskActivity.getData())
            jsonObject.put("filter_list", JSONArray(filterData))
            SearchTaskActivity.setData(jsonObject.toString())
            Timber.d("Filter Array : " + SearchTaskActivity.getData())
            pageOffset = 0
            mPresenter.fetchTaskList(SearchTaskActivity.getData(), stateId.toString(), "created_date", "asc", searchText, pageOffset, 10, false)
            val filterSaveButton = view_.findViewById<View>(R.id.btnSaveFilter) as Button
            filterSaveButton.visibility = View.VISIBLE
        }
    }

    /**
     * The only place formsMetaData is set. The permission checks, the actions and initActionViews
     * all need it.
     */
    override fun openForm(data: FormsMetaData) {
        formsMetaData = data
    }

    /**
     * action must not be null on either path. When the progress is visible, the action goes ahead
     * only if the GPS provider state reads 1. Otherwise the user is asked to turn GPS on and the
     * action is dropped.
     */
    override fun setProgressVisible(visible: Boolean, action: String?) {
        if (visible) {
            if (LocationUtils2.getGpsProviderState(activity) == 1) {
                handleTaskAction(action!!)
            } else {
                showGpsAction(resources.getString(R.string.enable_gps))
            }
        } else {
            handleTaskAction(action!!)
        }
    }


    /**
     * Any status other than attendance_marked or attendance_not_required shows the
     * attendance-required message. An accepted status paired with the delete action is the only
     * route to onTaskDeleted.
     */
    override fun showMessage(status: String?, action: String?) {
        try {
            if (!status.equals("attendance_marked", true) && !status.equals("attendance_not_required", true)) {
                hideLoading()
                showMarkAttendanceAction(resources.getString(R.string.text_task_attendance_mandatory_error))
            } else if (action.equals("delete", true)) {
                onTaskDeleted()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Sends selectedTask and selectedModel as Gson JSON, so both must be set first, which
     * onItemSelected does. Opening the form and tracking the event are in separate try blocks, so
     * a failure in one does not stop the other. When the start fails, hideLoading is skipped.
     */
    fun openTaskForm() {
        try {
            val intent = Intent(activity, TaskDynamicForm::class.java)
            intent.putExtra("isOnline", true)
            intent.putExtra("taskData", Gson().toJson(selectedTask))
            intent.putExtra("modelData", Gson().toJson(selectedModel))
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            hideLoading()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        try {
            piwikTracker.trackEventWithUser(activity, resources.getString(R.string.piwik_title_tasklist), resources.getString(R.string.action_open_existing_task))
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * When SearchTaskActivity says search is enabled, the search item is reopened expanded, and
     * its stored title is put back with setQuery. A non-empty title reaches onQueryTextChange,
     * which refetches the list. Both expand and collapse return true so the action view does open
     * and close.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        val materialInflater = MaterialMenuInflater.with(requireContext())
        materialInflater.setDefaultColor(modifyThemeColour.primaryColorInt)
        materialInflater.inflate(R.menu.menu_choose_contact, menu)

        try {
            searchMenuItem = menu.findItem(R.id.search)
            searchMenuItem!!.isVisible = true
            searchView = MenuItemCompat.getActionView(searchMenuItem) as SearchView
            searchView!!.setOnQueryTextListener(this)
            if (SearchTaskActivity.isEnabled) {
                searchMenuItem!!.expandActionView()
            } else {
                searchMenuItem!!.collapseActionView()
            }
            searchView!!.clearFocus();
            searchView!!.setIconifiedByDefault(true);
            Timber.d("search text2 :" + SearchTaskActivity.getTitle())
            searchView!!.setQuery(SearchTaskActivity.getTitle(), true);
            MenuItemCompat.setOnActionExpandListener(searchMenuItem, object : MenuItemCompat.OnActionExpandListener {
                // Collapsing ends the search session. searchQueryChanged is reset, and the stored
                // title is cleared so that later menu rebuilds do not restore it.
                override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                    Timber.d("search collapse")
                    searchMenuItem!!.isVisible = true
                    searchQueryChanged = false
                    setSearchExpanded(false)
                    multiSelectionListener.setSelectionMode(false)
                    SearchTaskActivity.setTitle("")
                    return true
                }

                override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                    Timber.d("search expand")
                    setSearchExpanded(true)
                    multiSelectionListener.setSelectionMode(true)
                    Timber.d("search text :" + SearchTaskActivity.getTitle())
                    return true
                }
            })
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun reset() {

    }

    fun onRefresh() {

    }

    // reloads everything loaded so far, starting again from the first item
    override fun refresh() {
        pageOffset = taskList.size
        taskList.clear()
        taskModelList.clear()
        mPresenter.fetchTaskList(SearchTaskActivity.getData(), stateId.toString(), "created_date", "asc", searchText, 0, pageOffset, false)
    }

    /**
     * Returns false so the SearchView's default submit handling still runs. Fetching is driven by
     * text changes alone.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        Timber.d("search onQueryTextSubmit")
        return false
    }

    /**
     * newText must not be null. The first non-empty text turns on refetching and is stored as the
     * shared title. After that, each change clears both lists and fetches 10 tasks from offset 0.
     * Example: typing "ab" and then clearing the box fetches with "ab" and then with "".
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        Timber.d("search onQueryTextChange  " + newText)
        searchText = newText!!

        if (newText.length > 0) {
            searchQueryChanged = true
            SearchTaskActivity.setTitle(newText)
            Timber.d("search Text3 : " + SearchTaskActivity.getTitle())
        }
        if (searchQueryChanged) {
            try {
                taskList.clear()
                taskModelList.clear()
                pageOffset = 0
                mPresenter.fetchTaskList(SearchTaskActivity.getData(), stateId.toString(), "created_date", "asc", searchText, pageOffset, 10, false)
                return false
            } catch (ex: Exception) {
                ex.printStackTrace()
                return false
            }
        }
        return false
    }

    /**
     * If the tab becomes visible while the fragment is resumed, the views are set up now. If it
     * becomes visible before that, pendingVisible is set so onCreateView does the setup. Hiding
     * the tab clears both flags only after some change in visibility has been seen.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        try {
            if (isVisibleToUser && isResumed) {
                attached = true
                pendingVisible = false
                visibilityChanged = true

                try {
                    initActionViews()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }

                Timber.d("FormsFragment setUserVisibleHint 111 ")
            } else if (isVisibleToUser) {
                attached = false
                pendingVisible = true
                visibilityChanged = true

                Timber.d("FormsFragment setUserVisibleHint 222 ")
            } else if (!isVisibleToUser && visibilityChanged) {
                pendingVisible = false
                attached = false

                Timber.d("FormsFragment setUserVisibleHint 333 ")
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    fun setSearchExpanded(expanded: Boolean) {
    }

    /**
     * Passes Integer.valueOf so that the element equal to position is removed, not the entry at
     * that index. Example: [2, 5] toggled at 5 gives [2], and the title becomes "Selected 1".
     */
    fun toggleSelection(position: Int) {
        if (selectedPositions.contains(position)) {
            selectedPositions.remove(Integer.valueOf(position))
        } else {
            selectedPositions.add(position)
        }
        try {
            taskStageListActivity.getSupportActionBar()!!.setTitle("Selected " + selectedPositions.size)
        } catch (ex: Exception) {
            searchTaskActivity.getSupportActionBar()!!.setTitle("Selected " + selectedPositions.size)
        }
        refreshAdapter()
    }

    override fun hideProgress() {
        TODO("Not yet implemented")
    }
}
