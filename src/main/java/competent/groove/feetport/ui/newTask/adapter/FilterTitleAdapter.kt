/*
 * Shows a list of Record titles, each with edit and remove actions, and passes every tap to a
 * TitleListener with the row's adapter position. updateItems swaps in a whole new list and rebinds
 * it, and each row's description view is hidden.
 */
package competent.groove.feetport.ui.newTask.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import competent.groove.feetport.R
import competent.groove.feetport.data.db.model.detail.Record
import kotlinx.android.synthetic.main.list_new_task_filter_item.view.*

class FilterTitleAdapter(
    var context: Context,
    var listener: TitleListener
) : RecyclerView.Adapter<FilterTitleAdapter.TitleViewHolder>() {

    // Only replaced whole by updateItems, never changed in place.
    private var items: List<Record> = ArrayList()



    // The click listeners are set once per holder and read adapterPosition when tapped, so they
    // follow the holder as it is rebound to other rows.
    inner class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.txtRemoveFilter.setOnClickListener {
                listener.onRemoveClick(adapterPosition)
            }

            itemView.txtEditFilter.setOnClickListener {
                listener.onEditClick(adapterPosition)
            }
        }
    }

    override fun onBindViewHolder(holder: TitleViewHolder, position: Int) {
        holder.itemView.txtFilterTitle.text = items[position].title

        holder.itemView.txtFilterDescription.visibility = View.GONE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TitleViewHolder {

        return TitleViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.list_new_task_filter_item,
                parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    // No diff is made against the old list, so notifyDataSetChanged rebinds every row.
    fun updateItems(items: List<Record>) {
        this.items = items
        notifyDataSetChanged()
    }

    interface TitleListener {
        fun onEditClick(position: Int)
        fun onRemoveClick(position: Int)
    }
}
