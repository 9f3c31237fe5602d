/*
 * Renders a list of tasks as cards from the list_new_task_item layout and forwards taps on them to
 * an OnTaskActionListener. setData supplies two parallel lists (task records and display models)
 * plus a follow-up flag, then asks RecyclerView to rebind every row. Each TaskViewHolder keeps a
 * copy of the card's inflated background and wires its click listeners once. onBindViewHolder then
 * reads both lists at the same position to fill tags, comment counts, dates, user names, the
 * section for the current view mode, stage buttons and three priority columns. setData must run
 * before rows can show anything, because the item count comes from the task list.
 */
package competent.groove.feetport.ui.newTask.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import co.lujun.androidtagview.TagContainerLayout

import competent.groove.feetport.R
import competent.groove.feetport.data.db.DataManager
import competent.groove.feetport.data.db.model.FormsMetaData
import competent.groove.feetport.data.db.model.TaskMetaData
import competent.groove.feetport.ui.dynamicform.presenter.RolesPermissions
import competent.groove.feetport.ui.tasklist.model.TaskListAdapterModel
import competent.groove.feetport.utils.DateUtils
import competent.groove.feetport.utils.IconType
import competent.groove.feetport.utils.FormMediaCounts.enlargeText
import competent.groove.feetport.utils.themecolors.ModifyThemeColour

import org.json.JSONArray
import com.mikepenz.iconics.IconicsDrawable
import timber.log.Timber

/**
 * viewMode picks which one of three row sections is shown (1, 2 or 3). formsMetaData is read only
 * for its turnaround-time setting. rolesPermissions decides whether the move label appears.
 * listener receives every row event.
 */
class NewTaskAdapter(
    val context: Context,
    private val modifyThemeColour: ModifyThemeColour,
    private val viewMode: Int,
    private val rolesPermissions: RolesPermissions,
    private val formsMetaData: FormsMetaData?,
    dataManager: DataManager?,
    val listener: OnTaskActionListener
) : RecyclerView.Adapter<NewTaskAdapter.TaskViewHolder>() {

    /**
     * Set only by setData. When true, rows that reach a follow-up branch show the follow-up label
     * and a grey card background; when false that label is hidden.
     */
    private var showFollowUp = false

    /**
     * Replaced only through setData. It gives the item count, and the holder's click listeners
     * read it with the clicked row's position.
     */
    var tasks: List<TaskMetaData> = ArrayList()
        private set
    private var suggessions:ArrayList<String> = ArrayList()
    /**
     * Parallel to tasks and indexed with the same position in onBindViewHolder. It must hold at
     * least as many entries as tasks, or binding the extra rows throws IndexOutOfBoundsException.
     */
    private var models: List<TaskListAdapterModel> = ArrayList()
    private var filterKeys: JSONArray = JSONArray()

    /**
     * Reads is_tat_allow from the general block of the first form setting. A null value gives
     * false. So does any exception, such as a null formsMetaData or an empty settings list,
     * because the catch leaves the initial false. It is evaluated again on every bind.
     */
    private fun isTatAllowed() : Boolean{
        var isTatAllowed = false
        try {
            isTatAllowed = if(formsMetaData!!.form_settings.get(0).general.is_tat_allow == null) false else formsMetaData.form_settings.get(0).general.is_tat_allow!!
        }catch (e: Exception){

        }

        return isTatAllowed
    }

    /**
     * Looks up the IconType.IconName constant named "ic_" plus name, so "edit" selects ic_edit. It
     * draws the icon at 18dp, tinted with SRC_IN so every opaque pixel takes the given color. An
     * unknown name makes valueOf throw IllegalArgumentException.
     */
    fun createIcon(name: String, color: Int): Drawable {

        return IconicsDrawable(context).apply {
            icon(IconType.IconName.valueOf("ic_$name"))
            sizeDp(18)
            setColorFilter(color, PorterDuff.Mode.SRC_IN)
        }
    }

    /**
     * Same lookup and tint as createIcon, but the size in dp is chosen by the caller. The binder
     * uses 14 for the "edit" icon.
     */
    fun createIconWithSize(name: String,color: Int, size: Int): Drawable {

        return IconicsDrawable(context).apply {
            icon(IconType.IconName.valueOf("ic_$name"))
            sizeDp(size)
            setColorFilter(color, PorterDuff.Mode.SRC_IN)
        }
    }

    /**
     * Only tasks is counted, which is why models must be at least as long.
     */
    override fun getItemCount(): Int {
        return tasks.size
    }

    /**
     * Holders are reused between rows, so a property that one branch sets must be reset in the
     * others. Where a branch leaves a view property untouched, the row keeps whatever the previous
     * binding of that holder set. Several sections are wrapped in try/catch blocks that print the
     * exception and carry on with the rest of the row.
     */
    override fun onBindViewHolder(holderTask: TaskViewHolder, position: Int) {
        val model = models[position]

        val task = tasks[position]

        // Tags react to clicks but cannot be selected. Both flags are set again inside the loop
        // below.
        holderTask.itemView.findViewById<TagContainerLayout>(R.id.tagContainer).setIsTagViewClickable(true)
        holderTask.itemView.findViewById<TagContainerLayout>(R.id.tagContainer).setIsTagViewSelectable(false)
        try {
            // tags is one comma-separated string. Null or empty hides the container.
            if (task.tags.isNullOrEmpty()) {
                holderTask.itemView.findViewById<TagContainerLayout>(R.id.tagContainer).visibility = View.GONE
            } else {
                // Entries are not trimmed. "a, b" yields "a" and " b", and "a,,b" adds an empty
                // middle tag.
                val list = task.tags.split(",")
                if (list.isEmpty()) {
                    holderTask.itemView.findViewById<TagContainerLayout>(R.id.tagContainer).visibility = View.GONE
                } else {
                    holderTask.itemView.findViewById<TagContainerLayout>(R.id.tagContainer).visibility = View.VISIBLE
                    // Clears tags left from the previous row bound to this holder, so tags do not
                    // pile up across rebinds.
                    holderTask.itemView.findViewById<TagContainerLayout>(R.id.tagContainer).removeAllTags()
                    // All styling is reapplied to the container before each addTag. Colors come
                    // from parseColorOrDefault with fixed hex strings, and the text size and
                    // paddings are raw numbers passed to the tag library.
                    for (index in 0 until list.size) {
                        holderTask.itemView.findViewById<TagContainerLayout>(R.id.tagContainer).setTagBorderColor(modifyThemeColour.parseColorOrDefault("#ced3e1"))
                        holderTask.itemView.findViewById<TagContainerLayout>(R.id.tagContainer).setTagBackgroundColor(modifyThemeColour.parseColorOrDefault("#ced3e1"))
                        holderTask.itemView.findViewById<TagContainerLayout>(R.id.tagContainer).setTagTextColor(modifyThemeColour.parseColorOrDefault("#ffffff"))
                        holderTask.itemView.findViewById<TagContainerLayout>(R.id.tagContainer).setBackgroundColor(Color.TRANSPARENT)
                        holderTask.itemView.findViewById<TagContainerLayout>(R.id.tagContainer).setBorderColor(Color.TRANSPARENT)
                        holderTask.itemView.findViewById<TagContainerLayout>(R.id.tagContainer).setIsTagViewSelectable(false)
                        holderTask.itemView.findViewById<TagContainerLayout>(R.id.tagContainer).setTheme(-1)
                        holderTask.itemView.findViewById<TagContainerLayout>(R.id.tagContainer).setIsTagViewClickable(true)
                        holderTask.itemView.findViewById<TagContainerLayout>(R.id.tagContainer).setTagVerticalPadding(14)
                        holderTask.itemView.findViewById<TagContainerLayout>(R.id.tagContainer).setTagTextSize(35f)
                        holderTask.itemView.findViewById<TagContainerLayout>(R.id.tagContainer).setTagHorizontalPadding(35)
                        holderTask.itemView.findViewById<TagContainerLayout>(R.id.tagContainer).addTag(list[index])
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure while building tags hides the whole container instead of showing a
            // partial set.
            holderTask.itemView.findViewById<TagContainerLayout>(R.id.tagContainer).visibility = View.GONE
        }




        // A null or zero count hides both comment labels. Otherwise both show the same count as
        // plain text, for example 3 becomes "3".
        if (task.comments_count == 0 || task.comments_count == null) {
            holderTask.itemView.findViewById<TextView>(R.id.txtComment1).visibility = View.GONE
            holderTask.itemView.findViewById<TextView>(R.id.txtComment2).visibility = View.GONE
        } else {
            holderTask.itemView.findViewById<TextView>(R.id.txtComment1).visibility = View.VISIBLE
            holderTask.itemView.findViewById<TextView>(R.id.txtComment2).visibility = View.VISIBLE
            holderTask.itemView.findViewById<TextView>(R.id.txtComment1).text = "" + task.comments_count
            holderTask.itemView.findViewById<TextView>(R.id.txtComment2).text = "" + task.comments_count
        }

        // With turnaround time allowed, txtDate1 gets fixed red text on the time_bg background,
        // and txtDate2 shows the relative assign date in the primary color. Visibility is not set
        // in this branch, so it stays as last bound.
        if(isTatAllowed()){
            holderTask.itemView.findViewById<TextView>(R.id.txtDate1).text = "2 hrs Left"
            holderTask.itemView.findViewById<TextView>(R.id.txtDate1).setTextColor(context.resources.getColor(R.color.colorRed))

            holderTask.itemView.findViewById<TextView>(R.id.txtDate1).setBackgroundResource(R.drawable.time_bg)
            holderTask.itemView.findViewById<TextView>(R.id.txtDate2).background.setColorFilter(context.resources.getColor(R.color.blue_opicity), PorterDuff.Mode.SRC_IN)
            holderTask.itemView.findViewById<TextView>(R.id.txtDate2).setTextColor(modifyThemeColour.getPrimaryColorInt())
            holderTask.itemView.findViewById<TextView>(R.id.txtDate2).text = DateUtils.formatRelativeDate(task.assign_date)
        }else{
            // Without an assign date, both date labels are hidden regardless of the completion
            // date.
            if(task.assign_date == null){
                holderTask.itemView.findViewById<TextView>(R.id.txtDate1).visibility = View.GONE
                holderTask.itemView.findViewById<TextView>(R.id.txtDate2).visibility = View.GONE
            }else{
                holderTask.itemView.findViewById<TextView>(R.id.txtDate1).visibility = View.VISIBLE
                holderTask.itemView.findViewById<TextView>(R.id.txtDate2).visibility = View.VISIBLE
                // For a completed task, txtDate1 shows the assign date in the primary color and
                // txtDate2 shows the completion date tinted green. Otherwise both labels show the
                // assign date in the primary color.
                if(task.f_completed_date != null){
                    holderTask.itemView.findViewById<TextView>(R.id.txtDate1).background.setColorFilter(context.resources.getColor(R.color.blue_opicity), PorterDuff.Mode.SRC_IN)
                    holderTask.itemView.findViewById<TextView>(R.id.txtDate1).setTextColor(modifyThemeColour.primaryColorInt)
                    holderTask.itemView.findViewById<TextView>(R.id.txtDate1).text = DateUtils.formatRelativeDate(task.assign_date)
                    holderTask.itemView.findViewById<TextView>(R.id.txtDate2).background.setColorFilter(context.resources.getColor(R.color.light_green_opcity), PorterDuff.Mode.SRC_IN)
                    holderTask.itemView.findViewById<TextView>(R.id.txtDate2).setTextColor(context.resources.getColor(R.color.light_green))
                    holderTask.itemView.findViewById<TextView>(R.id.txtDate2).text = DateUtils.formatRelativeDate(task.f_completed_date)
                }else {
                    holderTask.itemView.findViewById<TextView>(R.id.txtDate1).background.setColorFilter(context.resources.getColor(R.color.blue_opicity), PorterDuff.Mode.SRC_IN)
                    holderTask.itemView.findViewById<TextView>(R.id.txtDate1).setTextColor(modifyThemeColour.primaryColorInt)
                    holderTask.itemView.findViewById<TextView>(R.id.txtDate1).text = DateUtils.formatRelativeDate(task.assign_date)
                    holderTask.itemView.findViewById<TextView>(R.id.txtDate2).background.setColorFilter(context.resources.getColor(R.color.blue_opicity), PorterDuff.Mode.SRC_IN)
                    holderTask.itemView.findViewById<TextView>(R.id.txtDate2).setTextColor(modifyThemeColour.primaryColorInt)
                    holderTask.itemView.findViewById<TextView>(R.id.txtDate2).text = DateUtils.formatRelativeDate(task.assign_date)

                }
            }
        }

        // Four cases. With no creator and no assignee, both name labels are hidden. With an
        // assignee only, both labels show the assignee with a 14dp edit icon. With a creator only,
        // both show the creator with an 18dp how_to_reg icon. With both set, txtUsername shows the
        // creator with how_to_reg and txtUsername2 shows the assignee with the edit icon.
        if(task.created_by_full_name.isNullOrEmpty()){
            if(task.assigned_user_full_name.isNullOrEmpty()){
                holderTask.itemView.findViewById<TextView>(R.id.txtUsername).visibility = View.GONE
                holderTask.itemView.findViewById<TextView>(R.id.txtUsername2).visibility = View.GONE
            }else{
                holderTask.itemView.findViewById<TextView>(R.id.txtUsername).visibility = View.VISIBLE
                holderTask.itemView.findViewById<TextView>(R.id.txtUsername2).visibility = View.VISIBLE

                holderTask.itemView.findViewById<TextView>(R.id.txtUsername).setCompoundDrawables(
                    createIconWithSize(
                        "edit",
                        modifyThemeColour.getPrimaryColorInt(),
                        14
                    ), null, null, null
                )

                holderTask.itemView.findViewById<TextView>(R.id.txtUsername2).setCompoundDrawables(
                    createIconWithSize(
                        "edit",
                        modifyThemeColour.getPrimaryColorInt(),
                        14
                    ), null, null, null
                )

                holderTask.itemView.findViewById<TextView>(R.id.txtUsername).text = task.assigned_user_full_name
                holderTask.itemView.findViewById<TextView>(R.id.txtUsername2).text = task.assigned_user_full_name
            }
        }else{
            holderTask.itemView.findViewById<TextView>(R.id.txtUsername).visibility = View.VISIBLE
            holderTask.itemView.findViewById<TextView>(R.id.txtUsername2).visibility = View.VISIBLE
            if(task.assigned_user_full_name.isNullOrEmpty()){
                holderTask.itemView.findViewById<TextView>(R.id.txtUsername).setCompoundDrawables(
                    createIcon(
                        "how_to_reg",
                        modifyThemeColour.getPrimaryColorInt()
                    ), null, null, null
                )
                holderTask.itemView.findViewById<TextView>(R.id.txtUsername2).setCompoundDrawables(
                    createIcon(
                        "how_to_reg",
                        modifyThemeColour.getPrimaryColorInt()
                    ), null, null, null
                )

                holderTask.itemView.findViewById<TextView>(R.id.txtUsername).text = task.created_by_full_name
                holderTask.itemView.findViewById<TextView>(R.id.txtUsername2).text = task.created_by_full_name
            }else{

                holderTask.itemView.findViewById<TextView>(R.id.txtUsername).setCompoundDrawables(
                    createIcon(
                        "how_to_reg",
                        modifyThemeColour.getPrimaryColorInt()
                    ), null, null, null
                )
                holderTask.itemView.findViewById<TextView>(R.id.txtUsername2).setCompoundDrawables(
                    createIconWithSize(
                        "edit",
                        modifyThemeColour.getPrimaryColorInt(),
                        14
                    ), null, null, null
                )

                holderTask.itemView.findViewById<TextView>(R.id.txtUsername).text = task.created_by_full_name
                holderTask.itemView.findViewById<TextView>(R.id.txtUsername2).text = task.assigned_user_full_name

            }
        }

        // Exactly one of lnrMe, rlTeam and rlAll is made visible for modes 1 to 3. Any other value
        // leaves all three as inflated or as last bound.
        if(viewMode == 1){
            holderTask.itemView.findViewById<RelativeLayout>(R.id.lnrMe).visibility = View.VISIBLE
            holderTask.itemView.findViewById<RelativeLayout>(R.id.rlTeam).visibility = View.GONE
            holderTask.itemView.findViewById<RelativeLayout>(R.id.rlAll).visibility = View.GONE
        }else if(viewMode == 2){
            holderTask.itemView.findViewById<RelativeLayout>(R.id.lnrMe).visibility = View.GONE
            holderTask.itemView.findViewById<RelativeLayout>(R.id.rlTeam).visibility = View.VISIBLE
            holderTask.itemView.findViewById<RelativeLayout>(R.id.rlAll).visibility = View.GONE
        }else if(viewMode == 3){
            holderTask.itemView.findViewById<RelativeLayout>(R.id.lnrMe).visibility = View.GONE
            holderTask.itemView.findViewById<RelativeLayout>(R.id.rlTeam).visibility = View.GONE
            holderTask.itemView.findViewById<RelativeLayout>(R.id.rlAll).visibility = View.VISIBLE
        }


        // The move label is shown only when the permission check passes.
        if(rolesPermissions.canMoveTask()){
            holderTask.itemView.findViewById<TextView>(R.id.txtMoveTask).visibility = View.VISIBLE
        }else{
            holderTask.itemView.findViewById<TextView>(R.id.txtMoveTask).visibility = View.GONE
        }

        // Gives the card a fresh copy of the background captured at inflation. The branches below
        // may call setBackgroundColor, and without this reset a recycled card would keep a grey or
        // primary color. newDrawable yields a separate instance, so later changes do not reach the
        // saved one. If no default was captured, the background becomes null.
        holderTask.itemView.findViewById<ConstraintLayout>(R.id.taskCardLayout).background = holderTask.cardDefaultBackground?.constantState?.newDrawable()
        // Stage 5 shows the action bar. With completed_stages 0 it follows the same follow-up and
        // retrieve logic as other stages. Any other completed_stages value colors the card with
        // the primary color and shows sync labels instead.
        if(task.stage == 5){
            holderTask.itemView.findViewById<RelativeLayout>(R.id.rlActionBar).visibility = View.VISIBLE
            holderTask.itemView.findViewById<TextView>(R.id.btnActions).visibility = View.GONE
            if(task.completed_stages == 0){
                try{
                    // Follow-up replaces the restored default background with the grey one.
                    if(showFollowUp){
                        holderTask.itemView.findViewById<TextView>(R.id.txtStart).visibility = View.VISIBLE
                        holderTask.itemView.findViewById<TextView>(R.id.txtStart).text = context.resources.getString(R.string.text_follow_up).toUpperCase()
                        holderTask.itemView.findViewById<TextView>(R.id.txtStart).setTextColor(context.resources.getColor(R.color.colorGreen))
                        holderTask.itemView.findViewById<ConstraintLayout>(R.id.taskCardLayout).setBackgroundColor(context.resources.getColor(R.color.colorGreyBg))
                    }else{
                        holderTask.itemView.findViewById<TextView>(R.id.txtStart).visibility = View.GONE
                    }

                }catch (e: Exception){
                    e.printStackTrace()
                }

                try{

                    Timber.d("is_task_retrieval adaprterrr  "+model.isTaskRetrieval)
                    // The retrieve label depends on the display model, not on the task record. It
                    // is hidden when the flag is false.
                    if(model.isTaskRetrieval){
                        holderTask.itemView.findViewById<TextView>(R.id.txtReschedule).visibility = View.VISIBLE
                        holderTask.itemView.findViewById<TextView>(R.id.txtReschedule).text = context.resources.getString(R.string.text_retrieve).toUpperCase()
                        holderTask.itemView.findViewById<TextView>(R.id.txtReschedule).setTextColor(context.resources.getColor(R.color.colorGreen))
                    }else{
                        holderTask.itemView.findViewById<TextView>(R.id.txtReschedule).visibility = View.GONE
                    }

                }catch (e: Exception){
                    e.printStackTrace()
                }
            }else{
                holderTask.itemView.findViewById<ConstraintLayout>(R.id.taskCardLayout).setBackgroundColor(modifyThemeColour.primaryColorInt)
                // Values 1 and 3 show a red cancel-sync label and hide the reschedule label. Any
                // other nonzero value shows retry sync in red and retry all in green.
                if(task.completed_stages == 1 || task.completed_stages == 3){
                    holderTask.itemView.findViewById<TextView>(R.id.txtStart).visibility = View.VISIBLE
                    holderTask.itemView.findViewById<TextView>(R.id.txtStart).text = context.resources.getString(R.string.cancel_sync).toUpperCase()
                    holderTask.itemView.findViewById<TextView>(R.id.txtStart).setTextColor(context.resources.getColor(R.color.colorRed))

                    holderTask.itemView.findViewById<TextView>(R.id.txtReschedule).visibility = View.GONE
                }else{
                    holderTask.itemView.findViewById<TextView>(R.id.txtStart).visibility = View.VISIBLE
                    holderTask.itemView.findViewById<TextView>(R.id.txtStart).text = context.resources.getString(R.string.retry_sync).toUpperCase()
                    holderTask.itemView.findViewById<TextView>(R.id.txtStart).setTextColor(context.resources.getColor(R.color.colorRed))


                    holderTask.itemView.findViewById<TextView>(R.id.txtReschedule).visibility = View.VISIBLE
                    holderTask.itemView.findViewById<TextView>(R.id.txtReschedule).text = context.resources.getString(R.string.retry_all).toUpperCase()
                    holderTask.itemView.findViewById<TextView>(R.id.txtReschedule).setTextColor(context.resources.getColor(R.color.colorGreen))
                }
            }
        }else{
            // Outside stage 5 the actions button is hidden, but rlActionBar visibility is not set
            // here, so it keeps its inflated or last bound state.
            holderTask.itemView.findViewById<TextView>(R.id.btnActions).visibility = View.GONE

            try{

                if(showFollowUp){
                    holderTask.itemView.findViewById<TextView>(R.id.txtStart).visibility = View.VISIBLE
                    holderTask.itemView.findViewById<TextView>(R.id.txtStart).text = context.resources.getString(R.string.text_follow_up).toUpperCase()
                    holderTask.itemView.findViewById<TextView>(R.id.txtStart).setTextColor(context.resources.getColor(R.color.colorGreen))
                    holderTask.itemView.findViewById<ConstraintLayout>(R.id.taskCardLayout).setBackgroundColor(context.resources.getColor(R.color.colorGreyBg))
                }else{
                    holderTask.itemView.findViewById<TextView>(R.id.txtStart).visibility = View.GONE
                }

            }catch (e: Exception){
                e.printStackTrace()
            }

            try{
                Timber.d("is_task_retrieval adaprterrr  "+model.isTaskRetrieval)

                if(model.isTaskRetrieval){
                    holderTask.itemView.findViewById<TextView>(R.id.txtReschedule).visibility = View.VISIBLE
                    holderTask.itemView.findViewById<TextView>(R.id.txtReschedule).text = context.resources.getString(R.string.text_retrieve).toUpperCase()
                    holderTask.itemView.findViewById<TextView>(R.id.txtReschedule).setTextColor(context.resources.getColor(R.color.colorGreen))
                }else{
                    holderTask.itemView.findViewById<TextView>(R.id.txtReschedule).visibility = View.GONE
                }

            }catch (e: Exception){
                e.printStackTrace()
            }

        }

        try {
            // Null, empty or the literal text "null" (any case) blanks the label. Otherwise the
            // value is trimmed of leading and trailing characters up to and including space, so "
            // High\n" becomes "High".
            if (!model.priority1Col.isNullOrEmpty() && !model.priority1Col.equals("null",true)) {

                holderTask.itemView.findViewById<TextView>(R.id.txtPriority1).text = model.priority1Col.toString().trim { it <= ' ' }
            }else{
                holderTask.itemView.findViewById<TextView>(R.id.txtPriority1).text = ""
            }
        }catch (e: Exception){
            e.printStackTrace()
        }


        try {
            // Concatenating with "" turns a null value into the text "null", which the next check
            // rejects, so a null column blanks the label.
            val priorityCol2 = "" + model.priorityCol2
            if (priorityCol2.isNotEmpty() && !priorityCol2.equals("null",true)) {
                enlargeText(" \u2022 ")
                try {
                    if (holderTask.itemView.findViewById<TextView>(R.id.txtPriority1).text.toString().isEmpty()) {
                        holderTask.itemView.findViewById<TextView>(R.id.txtPriority2).text = priorityCol2.trim { it <= ' ' }
                    }else {
                        holderTask.itemView.findViewById<TextView>(R.id.txtPriority2).text = priorityCol2.trim { it <= ' ' }
                    }
                }catch (e: Exception){
                    e.printStackTrace()
                }
            }else{
                holderTask.itemView.findViewById<TextView>(R.id.txtPriority2).text = ""
            }
        }catch (e: Exception){
            e.printStackTrace()
        }


        try {
            // Same rules as the first priority column: null, empty or "null" blanks the label, and
            // other values are trimmed.
            if (!model.priorityCol3.isNullOrEmpty() && !model.priorityCol3.equals("null",true)) {
                holderTask.itemView.findViewById<TextView>(R.id.txtPriority3).text = model.priorityCol3.toString().trim { it <= ' ' }
            }else{
                holderTask.itemView.findViewById<TextView>(R.id.txtPriority3).text = ""
            }
        }catch (e: Exception){
            e.printStackTrace()
        }

        // Both task priority labels are hidden on every bind.
        holderTask.itemView.findViewById<TextView>(R.id.txtPriorityTask1).visibility = View.GONE
        holderTask.itemView.findViewById<TextView>(R.id.txtPriorityTask2).visibility = View.GONE

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself. parent is still
        // passed so the layout params of the root are resolved.
        val v = LayoutInflater.from(context).inflate(R.layout.list_new_task_item, parent, false)
        return TaskViewHolder(v)
    }

    /**
     * Stores the given list references and the flag, then rebinds all rows. Both lists must line
     * up by position, and models must not be shorter than taskMetaData.
     */
    fun setData(taskMetaData: List<TaskMetaData>, models: List<TaskListAdapterModel>, showFollowUP: Boolean) {
        tasks = taskMetaData
        this.models = models
        this.showFollowUp = showFollowUP
        notifyDataSetChanged()
    }

    /**
     * Declared inner so its listeners can reach context, listener and the adapter's current tasks
     * list.
     */
    inner class TaskViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Captured once at creation, before any bind recolors the card. onBindViewHolder copies it
         * back at the start of every bind.
         */
        val cardDefaultBackground: Drawable? = itemView.findViewById<ConstraintLayout>(R.id.taskCardLayout).background?.constantState?.newDrawable()

        init {
            // Each callback passes adapterPosition read at click time. RecyclerView reports
            // NO_POSITION (-1) for a holder whose item is no longer in the adapter, and that value
            // reaches the listener unchanged.
            itemView.findViewById<TextView>(R.id.btnActions).setOnClickListener { listener.onActionsClick(adapterPosition) }
            itemView.setOnLongClickListener {
                listener.onItemLongClick(adapterPosition)
                true
            }

            itemView.setOnClickListener { listener.onItemClick(adapterPosition) }
            itemView.findViewById<TextView>(R.id.txtLeftName).setOnClickListener { listener.onMoreCommentsClick(adapterPosition) }

            // The bound label is uppercased, so the comparison ignores case. Only the follow-up
            // text triggers onStageAction with 1 and the clicked task. Any other label produces no
            // call. An out-of-range position throws inside the try and is only printed.
            itemView.findViewById<TextView>(R.id.txtStart).setOnClickListener { view ->
                try {
                    if ((view as TextView).text.toString().equals(context.getString(R.string.text_follow_up),true)){
                        listener.onStageAction(context.resources.getString(R.string.text_follow_up),1, tasks[adapterPosition])
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Works like the start label. Only the retrieve text triggers onStageAction, with 0
            // and the clicked task.
            itemView.findViewById<TextView>(R.id.txtReschedule).setOnClickListener { view ->
                try {
                    if ((view as TextView).text.toString().equals(context.getString(R.string.text_retrieve),true)){
                        listener.onStageAction(context.resources.getString(R.string.text_retrieve),0, tasks[adapterPosition])
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        }
    }

    /**
     * What a task row reports: taps, long press, the actions button, the comments line and the
     * stage buttons (follow up with 1, retrieve with 0).
     */
    interface OnTaskActionListener {
        /**
         * Has an empty default body, as does onMoreCommentsClick, so implementers may skip both.
         * The other three members must be implemented.
         */
        fun onItemClick(position: Int) {}

        fun onItemLongClick(position: Int)

        fun onActionsClick(position: Int)

        fun onMoreCommentsClick(position: Int) {}

        /**
         * The parameter named position receives the stage code from the holder, not a row index.
         * The row is identified by data.
         */
        fun onStageAction(action: String, position: Int, data: TaskMetaData)
    }
}
