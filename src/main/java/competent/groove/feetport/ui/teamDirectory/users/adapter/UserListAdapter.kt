/*
 * Shows users in a RecyclerView where tapping a row picks one user, or toggles several when
 * isMultiSelect is set, and reports each change through SelectionListener. Row text and per-unit
 * coloring work as in the read-only list, with seenNames assigning palette colors by first
 * appearance. selectedUsers is the shared state: clicks change it, isSelected and indexOfSelected
 * search it by id, and onBindViewHolder reads it to draw the check icon, label and highlight.
 * Every change to users or to the selection redraws all rows, so a row that lost its selection is
 * repainted too.
 */
package competent.groove.feetport.ui.teamDirectory.users.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.view.IconicsImageView

import competent.groove.feetport.R
import competent.groove.feetport.ui.teamDirectory.users.model.UserListRecords
import competent.groove.feetport.utils.ColorPalette
import competent.groove.feetport.utils.IconType

import java.util.Locale

class UserListAdapter(
    private val context: Context,
    val isMultiSelect: Boolean,
    val listener: SelectionListener
) :
    RecyclerView.Adapter<UserListAdapter.UserViewHolder>() {

    var users: List<UserListRecords> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Records are matched to rows by id, not by object identity. The setter is private, so outside
     * code replaces the list only through updateSelectedUsers.
     */
    var selectedUsers: MutableList<UserListRecords> = ArrayList()
        private set

    fun updateSelectedUsers(selectedList: List<UserListRecords>) {
        // The list is cast, not copied, so later clicks add to and remove from the caller's own
        // list. The same object is handed back in onSelectionChanged.
        selectedUsers = selectedList as MutableList<UserListRecords>
        notifyDataSetChanged()
    }

    // When true, the selection controls are shown in place of the action buttons
    private var showActions = true
    private var seenNames = arrayListOf<String>()
    private val colors = ArrayList<String>()

    /**
     * Returns true at the first record with a matching id. An empty selection returns false at
     * once.
     */
    fun isSelected(id: Int): Boolean {
        if (selectedUsers.isEmpty()) return false
        selectedUsers.forEach {
            if (it.id == id) {
                return true
            }
        }
        return false
    }

    /**
     * Gives the position in selectedUsers, not in users, and -1 means not selected. Example: with
     * selection ids [7, 3], id 3 returns 1.
     */
    fun indexOfSelected(id: Int): Int {
        if (selectedUsers.isEmpty()) return -1
        selectedUsers.forEachIndexed { index, userListRecords ->
            if (userListRecords.id == id) {
                return index
            }
        }
        return -1
    }

    /**
     * Builds an 18 dp icon from the IconType name prefixed with ic_ and tinted with the given
     * color. For example, createIcon("check_circle", c) looks up ic_check_circle.
     */
    fun createIcon(name: String, color: Int): Drawable {
        return IconicsDrawable(context)
            .icon(IconType.IconName.valueOf("ic_$name"))
            .sizeDp(18).apply {
                setColorFilter(color, PorterDuff.Mode.SRC_IN)
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.list_user_item, parent, false)
        return UserViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return users.size
    }

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        var color = 0

        // A null or empty unit is stored back as an empty string so the !! calls below cannot
        // fail. That empty unit then takes its own palette slot.
        if (users[position].businessUnit.isNullOrEmpty()) {
            users[position].businessUnit = ""
            holder.itemView.findViewById<TextView>(R.id.txtDepartment).visibility = View.GONE
        } else {
            holder.itemView.findViewById<TextView>(R.id.txtDepartment).visibility = View.VISIBLE
        }
        if (!seenNames.contains(users[position].businessUnit!!.lowercase(Locale.getDefault()))) {
            seenNames.add(users[position].businessUnit!!.lowercase(Locale.getDefault()))
        }

        // Each department keeps the palette color picked by the order in which it first appeared
        if (seenNames.contains(users[position].businessUnit!!.lowercase(Locale.getDefault()))) {
            val colors = ColorPalette.getColors()
            // The palette index is the unit's first-seen position modulo 25, so position 30 uses
            // entry 5.
            color = Color.parseColor(
                colors[seenNames.indexOf(users[position].businessUnit!!.lowercase(
                    Locale.getDefault())) % 25]
            )

            holder.itemView.findViewById<TextView>(R.id.txtUserFirstLetter).background
                .setColorFilter(color, PorterDuff.Mode.SRC_IN)
            holder.itemView.findViewById<IconicsImageView>(R.id.img1).icon!!
                .setColorFilter(color, PorterDuff.Mode.SRC_IN)
            holder.itemView.findViewById<TextView>(R.id.txtPosition).setTextColor(color)
            holder.itemView.findViewById<TextView>(R.id.txtDepartment).background.setColorFilter(
                color, PorterDuff.Mode.SRC_IN
            )
        }

        if (users[position].firstName == null) {
            holder.itemView.findViewById<TextView>(R.id.txtUserFirstLetter).text = "N"
            holder.itemView.findViewById<TextView>(R.id.txtUsername).text = "Null"
        } else {
            holder.itemView.findViewById<TextView>(R.id.txtUserFirstLetter).text =
                users[position].firstName!!.take(1).uppercase(Locale.getDefault())
            holder.itemView.findViewById<TextView>(R.id.txtUsername).text =
                users[position].firstName
        }
        holder.itemView.findViewById<TextView>(R.id.txtUsername2).text =
            users[position].reportingTo

        holder.itemView.findViewById<TextView>(R.id.txtPosition).text =
            users[position].designation

        holder.itemView.findViewById<TextView>(R.id.txtDepartment).text =
            users[position].businessUnit

        // showActions is private and never reassigned in this class, so every row takes this
        // branch and shows the selection controls.
        if (showActions) {
            holder.itemView.findViewById<LinearLayout>(R.id.lnrActions).visibility =
                View.GONE
            holder.itemView.findViewById<LinearLayout>(R.id.lnrSelection).visibility =
                View.VISIBLE

            // A selected row gets the selection background, a green check icon and the Selected
            // label. The else branch resets all three, because recycled views keep the previous
            // row's look.
            if (isSelected(users[position].id!!)) {
                holder.itemView.findViewById<ConstraintLayout>(R.id.layoutUserItem)
                    .setBackgroundColor(
                        context.resources.getColor(
                            R.color.user_selection_color))
                holder.itemView.findViewById<ImageView>(R.id.imgSelection).setImageDrawable(
                    createIcon("check_circle",
                        context.resources.getColor(R.color.search_green_btn)))
                holder.itemView.findViewById<TextView>(R.id.txtSelected).text =
                    context.getString(R.string.selected_cap)
                holder.itemView.findViewById<TextView>(R.id.txtSelected).setTextColor(
                    context.resources.getColor(
                        R.color.search_green_btn))

            } else {
                holder.itemView.findViewById<ConstraintLayout>(R.id.layoutUserItem)
                    .setBackgroundColor(Color.WHITE)
                holder.itemView.findViewById<ImageView>(R.id.imgSelection).setImageDrawable(
                    createIcon("radio_button_unchecked",
                        context.resources.getColor(R.color.grey)))
                holder.itemView.findViewById<TextView>(R.id.txtSelected).text =
                    context.getString(R.string.select_cap)
                holder.itemView.findViewById<TextView>(R.id.txtSelected).setTextColor(
                    context.resources.getColor(
                        R.color.grey))
            }

        } else {
            holder.itemView.findViewById<LinearLayout>(R.id.lnrActions).visibility =
                View.VISIBLE
            holder.itemView.findViewById<LinearLayout>(R.id.lnrSelection).visibility =
                View.GONE
            // Resets the background so a recycled row that was highlighted does not stay
            // highlighted.
            holder.itemView.findViewById<ConstraintLayout>(R.id.layoutUserItem)
                .setBackgroundColor(Color.WHITE)
        }
    }

    inner class UserViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        init {
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Ignores taps on a row that is being removed or rebound and so has no adapter
                    // position.
                    if (adapterPosition == RecyclerView.NO_POSITION) return
                    if (!isMultiSelect) {
                        // Single-select replaces the selection, and clearing first keeps at most
                        // one record in it.
                        selectedUsers.clear()
                        selectedUsers.add(users[adapterPosition])
                    } else {
                        // Multi-select toggles by id: a selected user is removed at its index in
                        // selectedUsers, and any other user is appended. Example: with selection
                        // [7, 3], tapping user 7 leaves [3].
                        if (isSelected(users[adapterPosition].id!!)) {
                            val index = indexOfSelected(users[adapterPosition].id!!)
                            if (index != -1) {
                                selectedUsers.removeAt(index)
                            }
                        } else {
                            selectedUsers.add(users[adapterPosition])
                        }
                    }

                    listener.onSelectionChanged(selectedUsers)
                    // A full redraw repaints both the tapped row and any row that lost its
                    // selection.
                    notifyDataSetChanged()
                }
            })
        }
    }

    /**
     * Receives the live selectedUsers list after each tap, not a copy.
     */
    interface SelectionListener {
        fun onSelectionChanged(selectedList: List<UserListRecords>)
    }
}
