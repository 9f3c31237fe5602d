/*
 * Shows a read-only list of users in a RecyclerView, where each row is colored by its business
 * unit and has info and message buttons. Binding fills the row's initial, name, reporting line,
 * designation and department. It also records each new business unit in seenNames, and the unit's
 * position there picks its palette color. Tapping the row opens the profile screen for that user
 * id, while the two buttons pass the bound record to the caller's UserActionListener.
 */
package competent.groove.feetport.ui.teamDirectory.users.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.mikepenz.iconics.view.IconicsImageView

import competent.groove.feetport.R
import competent.groove.feetport.ui.teamDirectory.users.UserProfileTeamDirectoryActivity
import competent.groove.feetport.ui.teamDirectory.users.model.UserListRecords
import competent.groove.feetport.utils.ColorPalette

import java.util.Locale

class SimpleUserListAdapter(val context: Context,val listener: UserActionListener) :
    RecyclerView.Adapter<SimpleUserListAdapter.SimpleUserViewHolder>() {

    /**
     * Lowercased business units in the order they were first bound. It is never cleared, so a unit
     * keeps its color when users is replaced, and the order follows which rows were bound first,
     * not list order.
     */
    private var seenNames = arrayListOf<String>()
    /**
     * Assigning a new list redraws every row, with no per-item change tracking.
     */
    var users: List<UserListRecords> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleUserViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.list_user_item, parent, false)
        return SimpleUserViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: SimpleUserViewHolder, position: Int) {
        var color = 0

        // This adapter always shows the action buttons and hides the selection controls of the
        // shared list_user_item layout.
        holder.itemView.findViewById<LinearLayout>(R.id.lnrActions).visibility = View.VISIBLE
        holder.itemView.findViewById<LinearLayout>(R.id.lnrSelection).visibility = View.GONE

        if (users[position].businessUnit.isNullOrEmpty()) {
            // Writes an empty string back into the record so the later !! calls cannot fail. The
            // empty unit then also takes a slot in seenNames and gets a palette color.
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
            // Example: units bound as Sales, hr, sales get indexes 0, 1, 0, so Sales and sales
            // share entry 0. A 27th distinct unit (index 26) wraps to entry 1 through the modulo
            // 25.
            val colors = ColorPalette.getColors()
            color = Color.parseColor(
                colors[seenNames.indexOf(users[position].businessUnit!!.lowercase(
                    Locale.getDefault())) % 25]
            )

            // The same color tints the initial badge, the img1 icon, the designation text and the
            // department chip, so all four match for a unit.
            holder.itemView.findViewById<TextView>(R.id.txtUserFirstLetter).background
                .setColorFilter(color, PorterDuff.Mode.SRC_IN)
            holder.itemView.findViewById<IconicsImageView>(R.id.img1).icon!!
                .setColorFilter(color, PorterDuff.Mode.SRC_IN)
            holder.itemView.findViewById<TextView>(R.id.txtPosition).setTextColor(color)
            holder.itemView.findViewById<TextView>(R.id.txtDepartment).background.setColorFilter(
                color, PorterDuff.Mode.SRC_IN
            )
        }

        // A missing first name shows the placeholders N and Null, so a recycled row never keeps
        // the previous user's name.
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
    }

    override fun getItemCount(): Int {
        return users.size
    }

    /**
     * Listeners are attached once per holder and read adapterPosition only at click time, so they
     * act on whichever record the recycled view shows at that moment.
     */
    inner class SimpleUserViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        init {
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val intent = Intent(context,UserProfileTeamDirectoryActivity::class.java)
                    intent.putExtra("userId",users[adapterPosition].id)
                    context.startActivity(intent)
                }
            })

            itemView.findViewById<TextView>(R.id.txtInfo).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    listener.onInfoClick(users[adapterPosition])
                }
            })

            itemView.findViewById<TextView>(R.id.txtMessage).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    listener.onMessageClick(users[adapterPosition])
                }
            })
        }
    }


    /**
     * Implemented by the hosting screen, which receives the tapped record for the info and message
     * buttons.
     */
    interface UserActionListener{
        fun onInfoClick(user:UserListRecords)
        fun onMessageClick(user:UserListRecords)
    }
}
