/*
 * Shows subscriber records as rows of list_user_item, each with an upper-cased initial, name,
 * email, city and state. Assigning a new list to items redraws every row. Tapping a row opens
 * SubscriberProfileActivity with the record's autoId as the "userId" extra. Tapping the row's
 * txtItemAction view passes the whole record to the OnItemActionListener given at construction.
 */
package competent.groove.feetport.ui.teamDirectory.subcriber.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import competent.groove.feetport.R
import competent.groove.feetport.ui.teamDirectory.subcriber.SubscriberProfileActivity
import competent.groove.feetport.ui.teamDirectory.subcriber.model.SubscriberListRecords

class SubscriberListAdapter(val context: Context, val listener: OnItemActionListener) :
    RecyclerView.Adapter<SubscriberListAdapter.ViewHolder>() {

    /**
     * The list is replaced as a whole, never edited in place, and notifyDataSetChanged rebinds
     * every visible row.
     */
    var items: List<SubscriberListRecords> = arrayListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Views are looked up on each bind. The initial is the first character of name, upper-cased,
     * so "alice" gives "A". A null or empty name gives an empty string. The city goes into
     * txtPosition and the state into txtDepartment.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // The row layout has action, selection and label areas. Binding always shows actions and
        // hides the other two, so a recycled row starts from the same state.
        holder.itemView.findViewById<LinearLayout>(R.id.lnrActions).visibility = View.VISIBLE
        holder.itemView.findViewById<LinearLayout>(R.id.lnrSelection).visibility = View.GONE
        holder.itemView.findViewById<TextView>(R.id.txtActions).visibility = View.GONE

        (holder.itemView.findViewById<View>(R.id.txtUserFirstLetter) as TextView).text =
            items[position].name?.firstOrNull()?.toString()?.toUpperCase() ?: ""

        (holder.itemView.findViewById<View>(R.id.txtUsername) as TextView).text =
            items[position].name
        (holder.itemView.findViewById<View>(R.id.txtUsername2) as TextView).text =
            items[position].email

        (holder.itemView.findViewById<View>(R.id.txtPosition) as TextView).text =
            items[position].city

        (holder.itemView.findViewById<View>(R.id.txtDepartment) as TextView).text =
            items[position].state

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context).inflate(R.layout.list_user_item, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Click listeners are set once per holder. They read adapterPosition when the click happens,
     * so they act on the record the row shows at that moment, not the one it was created for.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {

            itemView.setOnClickListener {
                val intent = Intent(context, SubscriberProfileActivity::class.java)
                intent.putExtra("userId", items[adapterPosition].autoId)
                context.startActivity(intent)

            }
            // The adapter does nothing with this click itself; it passes the record to the
            // listener.
            itemView.findViewById<TextView>(R.id.txtItemAction).setOnClickListener {
                listener.onItemAction(items[adapterPosition])
            }
        }
    }

    /**
     * The host implements this to handle the per-row action view.
     */
    interface OnItemActionListener {
        fun onItemAction(record: SubscriberListRecords)
    }

}
