/*
 * Shows task records as rows of a RecyclerView and passes row, button and status taps to an
 * AdapterSelectionListener. setData supplies two parallel lists: TaskMetaData with the raw task
 * fields, and TaskListAdapterModel with display values. onBindViewHolder reads both lists at the
 * same position. A bind fills in the tags, comment counts, dates, user names, view-mode sections,
 * reschedule link, selection styling, priority columns and the start/finish button. The public
 * selectionMode flag and selectedPositions list are read on every bind, so callers must notify the
 * adapter after changing them.
 */
package competent.groove.feetport.ui.newTask.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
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
import competent.groove.feetport.utils.FormMediaCounts
import competent.groove.feetport.utils.IconType
import competent.groove.feetport.utils.themecolors.ModifyThemeColour

import com.mikepenz.iconics.IconicsDrawable

import java.util.ArrayList
import java.util.Locale

import org.json.JSONArray
import timber.log.Timber

/**
 * viewMode picks which of the lnrMe, rlTeam and rlAll sections is shown. The values 1, 2 and 3 are
 * handled; any other value leaves those sections as the layout or a previous bind left them.
 */
class TaskListAdapter(
    val context: Context,
    private val modifyThemeColour: ModifyThemeColour,
    private val viewMode: Int,
    private val rolesPermissions: RolesPermissions,
    private val formsMetaData: FormsMetaData,
    private val dataManager: DataManager,
    val listener: AdapterSelectionListener
) :
    RecyclerView.Adapter<TaskListAdapter.TaskViewHolder>() {

    /**
     * Display models kept parallel to tasks. They must be at least as long as tasks, because
     * getItemCount counts tasks while the bind also indexes this list.
     */
    private var models: List<TaskListAdapterModel> = ArrayList()
    /**
     * Replaced only through setData. The txtStart click handler reads it by adapter position to
     * pass the tapped task to the listener.
     */
    var tasks: List<TaskMetaData> = ArrayList()
        private set

    /**
     * When true, the bind hides the action bar and shows the selection strip for every row.
     * Changing it has no visible effect until the adapter is notified.
     */
    var selectionMode = false
    /**
     * Holds adapter positions, not task ids, so a row is drawn as selected when its current
     * position is in this list. A duplicate entry changes nothing, since only contains is checked.
     */
    var selectedPositions = ArrayList<Int>()

    private val data = JSONArray()

    /**
     * Computed again on every read and every bind. It is true only when the first form setting has
     * a general section whose is_tat_allow is true. A null is_tat_allow, an empty form_settings
     * list or any null along the path gives false, the last two through the caught exception.
     */
    private val isTatAllowed: Boolean
        get() {
            try {
                return if (formsMetaData!!.form_settings.get(0)!!.general!!.is_tat_allow == null) {
                    false
                } else
                    formsMetaData.form_settings.get(0)!!.general!!.is_tat_allow!!
            } catch (e: Exception) {
                return false
            }

        }

    /**
     * Looks up the icon by prefixing "ic_" to the name, so "edit" resolves to the constant
     * ic_edit. Enum valueOf throws IllegalArgumentException when no such constant exists, and that
     * is not caught here. The color is applied with SRC_IN, which tints the icon's shape with the
     * color.
     */
    fun createIcon(name: String, color: Int): Drawable {
        val iconDrawable = IconicsDrawable(context)
        iconDrawable.icon(IconType.IconName.valueOf("ic_$name"))
        iconDrawable.sizeDp(18)
        iconDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        return iconDrawable
    }

    /**
     * Same lookup and tint as createIcon, but the size is given in dp; for example 14 gives the
     * smaller edit icon used next to assigned user names.
     */
    fun createIconWithSize(name: String, color: Int, size: Int): Drawable {
        val iconDrawable = IconicsDrawable(context)
        iconDrawable.icon(IconType.IconName.valueOf("ic_$name"))
        iconDrawable.sizeDp(size)
        iconDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        return iconDrawable
    }

    /**
     * Row count follows tasks alone, so models must cover at least as many positions.
     */
    override fun getItemCount(): Int {
        return tasks!!.size
    }

    override fun onBindViewHolder(
        holder: TaskViewHolder,
        position: Int
    ) {
        // Both lists are indexed by the same position. A models list shorter than tasks throws
        // here, and this access is not inside a try.
        var model = models!!.get(position)
        var list = tasks!![position]
        // Clickable and not selectable are set before the tag logic so that every bind resets
        // these flags on a reused holder.
        holder.itemView.findViewById<TagContainerLayout>(R.id.tagContainer)
            .setIsTagViewClickable(true)
        holder.itemView.findViewById<TagContainerLayout>(R.id.tagContainer)
            .setIsTagViewSelectable(false)
        try {
            var tagsList = list.tags
            // A null or empty tags string hides the tag container and adds no tags.
            if (tagsList.isNullOrEmpty()) {
                holder.itemView.findViewById<TagContainerLayout>(R.id.tagContainer)
                    .setVisibility(View.GONE)
            } else {
                val tagList = tagsList
                // Tags are separated by commas without trimming. For example "red,urgent" gives
                // the tags "red" and "urgent", while "red, urgent" gives "red" and " urgent" with
                // a leading space.
                val parts = tagList.split(",")
                if (parts == null || parts.size == 0) {
                    holder.itemView.findViewById<TagContainerLayout>(R.id.tagContainer)
                        .setVisibility(View.GONE)
                } else {

                    holder.itemView.findViewById<TagContainerLayout>(R.id.tagContainer)
                        .setVisibility(View.VISIBLE)
                    // Clears tags left from the row this holder showed before, otherwise tags from
                    // several tasks would pile up.
                    holder.itemView.findViewById<TagContainerLayout>(R.id.tagContainer)
                        .removeAllTags()
                    for (kk in parts.indices) {

                        // These style calls apply to the whole container and set the same values
                        // on each pass, so only the values matter and not how many tags there are.
                        holder.itemView.findViewById<TagContainerLayout>(R.id.tagContainer)
                            .setTagBorderColor(
                                modifyThemeColour.parseColorOrDefault(
                                    "#ced3e1"
                                )
                            )
                        holder.itemView.findViewById<TagContainerLayout>(R.id.tagContainer)
                            .setTagBackgroundColor(
                                modifyThemeColour.parseColorOrDefault(
                                    "#ced3e1"
                                )
                            )
                        holder.itemView.findViewById<TagContainerLayout>(R.id.tagContainer)
                            .setTagTextColor(modifyThemeColour.parseColorOrDefault("#ffffff"))
                        holder.itemView.findViewById<TagContainerLayout>(R.id.tagContainer)
                            .setBackgroundColor(0)
                        holder.itemView.findViewById<TagContainerLayout>(R.id.tagContainer)
                            .setBorderColor(0)
                        holder.itemView.findViewById<TagContainerLayout>(R.id.tagContainer)
                            .setIsTagViewSelectable(false)
                        holder.itemView.findViewById<TagContainerLayout>(R.id.tagContainer)
                            .setTheme(-1)
                        holder.itemView.findViewById<TagContainerLayout>(R.id.tagContainer)
                            .setIsTagViewClickable(true)

                        holder.itemView.findViewById<TagContainerLayout>(R.id.tagContainer)
                            .setTagVerticalPadding(14)
                        holder.itemView.findViewById<TagContainerLayout>(R.id.tagContainer)
                            .setTagTextSize(35f)
                        holder.itemView.findViewById<TagContainerLayout>(R.id.tagContainer)
                            .setTagHorizontalPadding(35)

                        holder.itemView.findViewById<TagContainerLayout>(R.id.tagContainer)
                            .addTag(parts.get(kk))
                    }


                }
            }
        } catch (e: Exception) {
            // Any failure while building tags hides the whole container rather than showing a
            // partial set.
            holder.itemView.findViewById<TagContainerLayout>(R.id.tagContainer)
                .setVisibility(View.GONE)
        }

        var commentCount = list.comments_count
        // The second check makes a null count fail, and the first then passes only for nonzero
        // counts. So the counts show only for a non-null, nonzero value: 3 shows "3" in both
        // views, while 0 or null hides both.
        if ((commentCount == null || commentCount != 0) && tasks.get(position).comments_count != null) {
            holder.itemView.findViewById<TextView>(R.id.txtComment1).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.txtComment2).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.txtComment1)
                .setText("" + tasks.get(position).comments_count)
            holder.itemView.findViewById<TextView>(R.id.txtComment2)
                .setText("" + tasks.get(position).comments_count)
        } else {
            holder.itemView.findViewById<TextView>(R.id.txtComment1).visibility = View.GONE
            holder.itemView.findViewById<TextView>(R.id.txtComment2).visibility = View.GONE

        }

        // With turnaround time allowed, txtDate1 becomes a fixed red "2 hrs Left" label on the
        // time_bg background, and txtDate2 shows the relative assign date. This branch does not
        // set the visibility of either view.
        if (isTatAllowed) {
            holder.itemView.findViewById<TextView>(R.id.txtDate1).text = "2 hrs Left"
            holder.itemView.findViewById<TextView>(R.id.txtDate1)
                .setTextColor(context.getResources().getColor(R.color.colorRed))

            holder.itemView.findViewById<TextView>(R.id.txtDate1)
                .setBackgroundResource(R.drawable.time_bg)

            // getBackground returns the drawable the view already has, so the tint applies only if
            // the layout gives txtDate2 a background.
            holder.itemView.findViewById<TextView>(R.id.txtDate2).getBackground()
                .setColorFilter(
                    context.getResources()
                        .getColor(R.color.blue_opicity), PorterDuff.Mode.SRC_IN
                )
            holder.itemView.findViewById<TextView>(R.id.txtDate2)
                .setTextColor(modifyThemeColour.primaryDarkColorInt)
            holder.itemView.findViewById<TextView>(R.id.txtDate2)
                .setText(DateUtils.formatRelativeDate(list.assign_date))
        } else {
            // Without turnaround time, a missing assign date hides both date views.
            if (list.assign_date == null) {
                holder.itemView.findViewById<TextView>(R.id.txtDate1).visibility = View.GONE
                holder.itemView.findViewById<TextView>(R.id.txtDate2).visibility = View.GONE
            } else {
                holder.itemView.findViewById<TextView>(R.id.txtDate1).getBackground()
                    .setColorFilter(
                        context.getResources()
                            .getColor(R.color.blue_opicity), PorterDuff.Mode.SRC_IN
                    )
                holder.itemView.findViewById<TextView>(R.id.txtDate1)
                    .setTextColor(modifyThemeColour.primaryDarkColorInt)
                holder.itemView.findViewById<TextView>(R.id.txtDate1)
                    .setText(DateUtils.formatRelativeDate(list.assign_date))
                holder.itemView.findViewById<TextView>(R.id.txtDate2).getBackground()
                    .setColorFilter(
                        context.getResources()
                            .getColor(R.color.blue_opicity), PorterDuff.Mode.SRC_IN
                    )
                holder.itemView.findViewById<TextView>(R.id.txtDate2)
                    .setTextColor(modifyThemeColour.primaryDarkColorInt)
                holder.itemView.findViewById<TextView>(R.id.txtDate2)
                    .setText(DateUtils.formatRelativeDate(list.assign_date))
                // Formatted a third time only to decide visibility. A null or empty result hides
                // both date views even though their text was just set.
                val relativeAssignDate = DateUtils.formatRelativeDate(list.assign_date)
                if (relativeAssignDate == null || relativeAssignDate!!.length == 0) {
                    holder.itemView.findViewById<TextView>(R.id.txtDate1).setVisibility(View.GONE)
                    holder.itemView.findViewById<TextView>(R.id.txtDate2).setVisibility(View.GONE)
                } else {
                    holder.itemView.findViewById<TextView>(R.id.txtDate1).setVisibility(View.VISIBLE)
                    holder.itemView.findViewById<TextView>(R.id.txtDate2).setVisibility(View.VISIBLE)
                }
            }
        }
        // Four cases by name. With neither name, both name views are hidden. With only the
        // assignee, both show the assignee with a 14dp edit icon. With only the creator, both show
        // the creator with an 18dp how_to_reg icon. With both names, txtUsername shows the creator
        // and txtUsername2 shows the assignee, each with its own icon.
        if (list!!.created_by_full_name.isNullOrEmpty()) {
            if (list!!.assigned_user_full_name.isNullOrEmpty()) {
                holder.itemView.findViewById<TextView>(R.id.txtUsername)
                    .setVisibility(View.GONE)
                holder.itemView.findViewById<TextView>(R.id.txtUsername2).setVisibility(View.GONE)
            } else {
                holder.itemView.findViewById<TextView>(R.id.txtUsername)
                    .setVisibility(View.VISIBLE)
                holder.itemView.findViewById<TextView>(R.id.txtUsername2).setVisibility(View.VISIBLE)
                holder.itemView.findViewById<TextView>(R.id.txtUsername).setCompoundDrawables(
                    createIconWithSize(
                        "edit",
                        modifyThemeColour.primaryDarkColorInt,
                        14
                    ), null, null, null
                )
                holder.itemView.findViewById<TextView>(R.id.txtUsername2).setCompoundDrawables(
                    createIconWithSize(
                        "edit",
                        modifyThemeColour.primaryDarkColorInt,
                        14
                    ), null, null, null
                )
                holder.itemView.findViewById<TextView>(R.id.txtUsername).text =
                    list!!.assigned_user_full_name
                holder.itemView.findViewById<TextView>(R.id.txtUsername2).text =
                    list!!.assigned_user_full_name
            }
        } else {
            holder.itemView.findViewById<TextView>(R.id.txtUsername).setVisibility(View.VISIBLE)
            holder.itemView.findViewById<TextView>(R.id.txtUsername2).setVisibility(View.VISIBLE)
            if (list!!.assigned_user_full_name.isNullOrEmpty()) {
                holder.itemView.findViewById<TextView>(R.id.txtUsername)
                    .setCompoundDrawables(
                        createIcon(
                            "how_to_reg",
                            modifyThemeColour.primaryDarkColorInt
                        ), null, null, null
                    )
                holder.itemView.findViewById<TextView>(R.id.txtUsername2)
                    .setCompoundDrawables(
                        createIcon(
                            "how_to_reg",
                            modifyThemeColour.primaryDarkColorInt
                        ), null, null, null
                    )
                holder.itemView.findViewById<TextView>(R.id.txtUsername).text =
                    list!!.created_by_full_name
                holder.itemView.findViewById<TextView>(R.id.txtUsername2).text =
                    list!!.created_by_full_name
            } else {
                holder.itemView.findViewById<TextView>(R.id.txtUsername)
                    .setCompoundDrawables(
                        createIcon(
                            "how_to_reg",
                            modifyThemeColour.primaryDarkColorInt
                        ), null, null, null
                    )
                holder.itemView.findViewById<TextView>(R.id.txtUsername2).setCompoundDrawables(
                    createIconWithSize(
                        "edit",
                        modifyThemeColour.primaryDarkColorInt,
                        14
                    ), null, null, null
                )
                holder.itemView.findViewById<TextView>(R.id.txtUsername).text =
                    list!!.created_by_full_name
                holder.itemView.findViewById<TextView>(R.id.txtUsername2).text =
                    list!!.assigned_user_full_name
            }
        }
        // Shows one of three sections by view mode: 1 shows lnrMe, 2 shows rlTeam and 3 shows
        // rlAll.
        if (viewMode == 1) {
            holder.itemView.findViewById<RelativeLayout>(R.id.lnrMe).setVisibility(View.VISIBLE)
            holder.itemView.findViewById<RelativeLayout>(R.id.rlTeam).setVisibility(View.GONE)
            holder.itemView.findViewById<RelativeLayout>(R.id.rlAll).setVisibility(View.GONE)
        } else if (viewMode == 2) {
            holder.itemView.findViewById<RelativeLayout>(R.id.lnrMe).setVisibility(View.GONE)
            holder.itemView.findViewById<RelativeLayout>(R.id.rlTeam).setVisibility(View.VISIBLE)
            holder.itemView.findViewById<RelativeLayout>(R.id.rlAll).setVisibility(View.GONE)
        } else if (viewMode == 3) {
            holder.itemView.findViewById<RelativeLayout>(R.id.lnrMe).setVisibility(View.GONE)
            holder.itemView.findViewById<RelativeLayout>(R.id.rlTeam).setVisibility(View.GONE)
            holder.itemView.findViewById<RelativeLayout>(R.id.rlAll).setVisibility(View.VISIBLE)
        }
        // Runs after the view-mode block, so this comparison decides the final visibility of
        // rlTeam and rlAll; only lnrMe keeps what viewMode set. A task whose field_id matches the
        // logged-in user shows rlAll; any other task shows rlTeam.
        if (list!!.field_id == dataManager!!.loginUserId) {
            holder.itemView.findViewById<RelativeLayout>(R.id.rlTeam).setVisibility(View.GONE)
            holder.itemView.findViewById<RelativeLayout>(R.id.rlAll).setVisibility(View.VISIBLE)
        } else {
            holder.itemView.findViewById<RelativeLayout>(R.id.rlTeam).setVisibility(View.VISIBLE)
            holder.itemView.findViewById<RelativeLayout>(R.id.rlAll).setVisibility(View.GONE)
        }

        // Every stage sets txtReschedule here, because holders are reused. Stage 1 shows it only
        // when the role can schedule tasks.
        if (list!!.stage == 1) {
            if (rolesPermissions!!.canScheduleTask()) {
                holder.itemView.findViewById<TextView>(R.id.txtReschedule).setVisibility(View.VISIBLE)
            } else {
                holder.itemView.findViewById<TextView>(R.id.txtReschedule).setVisibility(View.GONE)
            }
        } else if (list!!.stage == 5) {
            holder.itemView.findViewById<TextView>(R.id.txtReschedule).setVisibility(View.GONE)
        } else {
            holder.itemView.findViewById<TextView>(R.id.txtReschedule).setVisibility(View.GONE)
        }

        // In selection mode the action bar gives way to a selection strip. Rows whose position is
        // in selectedPositions get the selection color, a green check icon and the selected label.
        // Other rows get white, a grey empty circle and the unselected label.
        if (selectionMode) {

            holder.itemView.findViewById<RelativeLayout>(R.id.rlActionBar)
                .setVisibility(View.GONE)
            holder.itemView.findViewById<LinearLayout>(R.id.lnrSelection).setVisibility(View.VISIBLE)

            if (selectedPositions.contains(position)) {
                holder.itemView.findViewById<LinearLayout>(R.id.lnrItemContainer)
                    .setBackgroundColor(
                        context.getResources().getColor(R.color.selection_color)
                    )
                holder.itemView.findViewById<ImageView>(R.id.imgSelection).setImageDrawable(
                    createIcon(
                        "check_circle",
                        context.getResources().getColor(R.color.search_green_btn)
                    )
                )
                holder.itemView.findViewById<TextView>(R.id.txtSelected).text =
                    context.getString(R.string.selected_cap)
            } else {
                holder.itemView.findViewById<LinearLayout>(R.id.lnrItemContainer)
                    .setBackgroundColor(Color.WHITE)
                holder.itemView.findViewById<ImageView>(R.id.imgSelection).setImageDrawable(
                    createIcon(
                        "radio_button_unchecked",
                        context.getResources().getColor(R.color.grey)
                    )
                )
                holder.itemView.findViewById<TextView>(R.id.txtSelected).text =
                    context.getString(R.string.unselected_cap)
            }
        } else {
            // Outside selection mode the white background is restored explicitly, because a reused
            // holder may still carry the selection color.
            holder.itemView.findViewById<RelativeLayout>(R.id.rlActionBar)
                .setVisibility(View.VISIBLE)
            holder.itemView.findViewById<LinearLayout>(R.id.lnrSelection).setVisibility(View.GONE)
            holder.itemView.findViewById<LinearLayout>(R.id.lnrItemContainer).setBackgroundColor(
                Color.WHITE
            )
        }


        try {
            // Null, empty or the literal text "null" in any letter case all give an empty label.
            // Otherwise the value is shown trimmed of leading and trailing spaces and control
            // characters.
            if (model.priority1Col == null || model.priority1Col!!.length == 0 || model.priority1Col!!.equals(
                    "null",
                    ignoreCase = true
                )
            ) {
                holder.itemView.findViewById<TextView>(R.id.txtPriority1).text = ""
            } else {
                holder.itemView.findViewById<TextView>(R.id.txtPriority1)
                    .setText("" + model.priority1Col!!.trim { it <= ' ' })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            // Concatenating with "" turns a null priorityCol2 into the text "null", which the
            // following check then treats as empty. For example a null value shows "", and "  High
            // " shows "High".
            var prioValue = "" + model.priorityCol2
            if (prioValue == null || prioValue.isEmpty() || prioValue.equals(
                    "null",
                    ignoreCase = true
                )
            ) {
                holder.itemView.findViewById<TextView>(R.id.txtPriority2).text = ""
            } else {
                FormMediaCounts.enlargeText(" \u2022 ")
                try {
                    if (holder.itemView.findViewById<TextView>(R.id.txtPriority1)
                            .getText().toString().isEmpty()
                    ) {
                        holder.itemView.findViewById<TextView>(R.id.txtPriority2).text =
                            prioValue.trim { it <= ' ' }
                    } else {
                        holder.itemView.findViewById<TextView>(R.id.txtPriority2).text =
                            prioValue.trim { it <= ' ' }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            // Same rule as the first priority column: null, empty or "null" in any letter case
            // clears the label, and anything else is shown trimmed.
            if (model.priorityCol3 == null || model.priorityCol3!!.length == 0 || model.priorityCol3!!.equals(
                    "null",
                    ignoreCase = true
                )
            ) {
                holder.itemView.findViewById<TextView>(R.id.txtPriority3).text = ""
            } else {
                holder.itemView.findViewById<TextView>(R.id.txtPriority3)
                    .setText("" + model.priorityCol3!!.trim { it <= ' ' })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }



        // Stage 3 paints the status bar in the theme's primary dark color. It shows txtStart with
        // the model's finish label in upper case only when the model says a finish is available,
        // and hides it otherwise.
        if (list!!.stage == 3) {
            try {
                holder.itemView.findViewById<ConstraintLayout>(R.id.clStatusBar)
                    .setBackgroundColor(modifyThemeColour.primaryDarkColorInt)
                if (model.isFinishAvail()) {
                    holder.itemView.findViewById<TextView>(R.id.txtStart)
                        .visibility = View.VISIBLE
                    // The label comes from the model, but the click handler compares it only with
                    // the start string. Any label other than "start" is therefore handled as a
                    // finish and reported with the text_finish string.
                    holder.itemView.findViewById<TextView>(R.id.txtStart)
                        .setText(model.getFinishLabel()!!.uppercase(Locale.getDefault()))
                } else {
                    holder.itemView.findViewById<TextView>(R.id.txtStart)
                        .setVisibility(View.GONE)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // Every other stage shows the start label in upper case on a grey status bar. The
            // click handler matches that label ignoring case.
            try {
                holder.itemView.findViewById<TextView>(R.id.txtStart)
                    .visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.txtStart).text =
                    context.getResources().getString(R.string.text_start).uppercase(
                        Locale.getDefault()
                    )
                Timber.d("manualCreation  " + model.isMobile)
                var isAvailMobileAction = false
                if (model.isMobile) {
                    isAvailMobileAction = model.isReturnAvail
                } else {
                    isAvailMobileAction = model.isDelete
                }
                holder.itemView.findViewById<ConstraintLayout>(R.id.clStatusBar)
                    .setBackgroundColor(context.getResources().getColor(R.color.colorGreyBg))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        try {
            Timber.d("list   $list pos $position")
            // The two task priority views are only shown or hidden here; their text is not set in
            // this method.
            if (list.task_priority != null) {
                holder.itemView.findViewById<TextView>(R.id.txtPriorityTask1)
                    .setVisibility(View.VISIBLE)
                holder.itemView.findViewById<TextView>(R.id.txtPriorityTask2)
                    .setVisibility(View.VISIBLE)
            } else {
                holder.itemView.findViewById<TextView>(R.id.txtPriorityTask1)
                    .setVisibility(View.GONE)
                holder.itemView.findViewById<TextView>(R.id.txtPriorityTask2)
                    .setVisibility(View.GONE)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override
    fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TaskViewHolder {
        // Inflates without attaching, because RecyclerView attaches the view itself. The parent is
        // passed so the row's layout params are resolved against it.
        val view =
            LayoutInflater.from(context).inflate(R.layout.list_new_task_item, parent, false)
        return TaskViewHolder(view)
    }

    /**
     * Replaces both lists together so their positions stay aligned, then redraws every row. The
     * two lists must line up by position and models must be at least as long as list. The
     * jsonArray argument is not stored.
     */
    fun setData(
        jsonArray: JSONArray,
        list: List<TaskMetaData>,
        modelList: List<TaskListAdapterModel>
    ) {
        this.tasks = list
        this.models = modelList
        notifyDataSetChanged()
    }

    /**
     * Listeners are attached once per holder, not on every bind. Each callback reads
     * adapterPosition at click time, so it reports the row's current position. That value can be
     * RecyclerView.NO_POSITION while an update is pending.
     */
    inner class TaskViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        init {
            itemView.findViewById<TextView>(R.id.txtRowAction)
                .setOnClickListener(OnClickListener { listener!!.onRowClick(adapterPosition) })
            // Returning true marks the long press as handled, so the plain click listener does not
            // also fire for it.
            itemView.setOnLongClickListener {
                listener.onRowLongClick(adapterPosition)
                true
            }
            itemView.setOnClickListener(OnClickListener { listener!!.onItemSelected(adapterPosition) })
            itemView.findViewById<TextView>(R.id.txtButtonAction)
                .setOnClickListener(OnClickListener {
                    listener!!.onButtonClick(adapterPosition)
                })
            itemView.findViewById<TextView>(R.id.txtStart)
                .setOnClickListener(OnClickListener { view ->
                    try {
                        // Compares ignoring case because the bind shows the label in upper case.
                        // For example "START" still matches a resource string "Start".
                        if ((view as TextView).getText().toString()
                                .equals(context.getString(R.string.text_start), ignoreCase = true)
                        ) {
                            // A start tap reports status 3 along with the task at the current
                            // position. If the position is NO_POSITION, indexing tasks throws, and
                            // the catch below only prints the stack trace.
                            listener!!.onStatusAction(
                                context.getResources()
                                    .getString(R.string.text_start),
                                3,
                                tasks[adapterPosition]
                            )
                        } else {
                            // Any other label reports a finish with status 1, then redraws all
                            // rows so the list reflects the change.
                            listener!!.onStatusAction(
                                context.getResources()
                                    .getString(R.string.text_finish),
                                1,
                                tasks[adapterPosition]
                            )
                            this@TaskListAdapter.notifyDataSetChanged()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                })
        }


    }

    /**
     * Implemented by the screen that owns the list. Position callbacks get the adapter position at
     * tap time, and onStatusAction gets the task itself.
     */
    interface AdapterSelectionListener {
        fun onRowLongClick(position: Int)

        fun onRowClick(position: Int)

        fun onButtonClick(position: Int)

        /**
         * This adapter sends 3 with the start string and 1 with the finish string.
         */
        fun onStatusAction(
            action: String?,
            actionStatus: Int,
            taskMetaData: TaskMetaData
        )

        /**
         * Called for a plain tap anywhere on the row. Whether that selects the row or opens it is
         * up to the implementer, which also keeps selectedPositions up to date.
         */
        fun onItemSelected(position: Int)
    }
}
