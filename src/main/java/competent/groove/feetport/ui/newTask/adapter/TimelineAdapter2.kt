/*
 * Shows a task's timeline entries as expandable rows, with at most one row open at a time.
 * setItems replaces the list and closes any open row. A tap on a row's root layout toggles
 * selectedPosition through the holder's listener and rebinds every row. onBindViewHolder then
 * expands only the row whose index equals selectedPosition. Each row is tinted with
 * formData.primaryDarkColor and shows the operation, a reformatted timestamp and the username.
 */
package competent.groove.feetport.ui.newTask.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import competent.groove.feetport.R
import competent.groove.feetport.data.db.model.taskTimeline.TaskTimelineData
import competent.groove.feetport.ui.dynamicform.presenter.FormData
import competent.groove.feetport.utils.DateUtils
import java.util.ArrayList
import java.util.Date

class TimelineAdapter2(private val context: Context,private val formData: FormData) :
    RecyclerView.Adapter<TimelineAdapter2.TimelineViewHolder>() {

    private var items: List<TaskTimelineData> = ArrayList()
    /**
     * -1 means no row is expanded.
     */
    private var selectedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimelineViewHolder {
        val itemView = LayoutInflater.from(context)
            .inflate(R.layout.list_timeline_item, parent, false)
        return TimelineViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: TimelineViewHolder, position: Int) {

        if (position==0) {
            // The first row hides its upper connector, and INVISIBLE keeps its space.
            holder.itemView.findViewById<View>(R.id.view1).visibility = View.INVISIBLE
        } else {
            holder.itemView.findViewById<View>(R.id.view1).visibility = View.VISIBLE
        }

        // With selectedPosition = 2, row 2 turns its arrow by 180 degrees and shows lnrSub, and
        // every other row is collapsed.
        if (selectedPosition == position) {
            holder.itemView.findViewById<ImageView>(R.id.imgArrow).rotation = 180.0f
            holder.itemView.findViewById<LinearLayout>(R.id.lnrSub).visibility =
                View.VISIBLE
        } else {
            holder.itemView.findViewById<ImageView>(R.id.imgArrow).rotation = 0.0f
            holder.itemView.findViewById<LinearLayout>(R.id.lnrSub).visibility = View.GONE
        }

        // API 21 and up tint the backgrounds through backgroundTintList. Older versions apply an
        // SRC_IN colour filter to the background drawable. Color.parseColor throws
        // IllegalArgumentException if primaryDarkColor cannot be parsed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            holder.itemView.findViewById<ImageView>(R.id.img1).backgroundTintList =
                ColorStateList.valueOf(
                    Color.parseColor(formData.primaryDarkColor)
                )
            holder.itemView.findViewById<LinearLayout>(R.id.lnrAssignedUsername).backgroundTintList =
                ColorStateList.valueOf(
                    Color.parseColor(formData.primaryDarkColor)
                )
        } else {
            holder.itemView.findViewById<ImageView>(R.id.img1).background.setColorFilter(
                Color.parseColor(formData.primaryDarkColor), PorterDuff.Mode.SRC_IN
            )
            holder.itemView.findViewById<LinearLayout>(R.id.lnrAssignedUsername).background.setColorFilter(
                Color.parseColor(formData.primaryDarkColor), PorterDuff.Mode.SRC_IN
            )

        }

        holder.itemView.findViewById<TextView>(R.id.txtTimelineMsg).text = items[position].operation

        // The timestamp is parsed into a Date. Its epoch millis are passed as a string to
        // formatMillis, whose pattern gives day, short month name, year and 12-hour time with an
        // AM/PM marker.
        val dt: Date = DateUtils.parseIsoDateTime(items[position].timestamp)

        holder.itemView.findViewById<TextView>(R.id.txtTimelineDate).text =
            DateUtils.formatMillis(dt.time.toString(), "dd MMM yyyy, h:mm a")

        holder.itemView.findViewById<TextView>(R.id.txtUsername).text =
            items[position].username


    }

    override fun getItemCount(): Int = items.size

    /**
     * Read and written by the holder's click listener to toggle expansion.
     */
    fun getSelectedPosition(): Int = selectedPosition

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    fun setItems(taskTimeline: List<TaskTimelineData>) {
        // selectedPosition is cleared here, since its index would refer to a different item in the new list.
        selectedPosition = -1
        items = taskTimeline
        // A full refresh is used because the whole list is replaced.
        notifyDataSetChanged()
    }

    inner class TimelineViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        init {
            val rootLayout = itemView.findViewById<LinearLayout>(R.id.lnrRoot)

            // tapping a row expands it, tapping the expanded row collapses it
            rootLayout.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // If row 3 is open and is tapped, the selection becomes -1. If row 1 is open
                    // and row 3 is tapped, it becomes 3.
                    setSelectedPosition(
                        if (getSelectedPosition() == adapterPosition) -1 else adapterPosition
                    )
                    // Every row is rebound so the row that was open before also collapses.
                    notifyDataSetChanged()
                }
            })
        }

    }
}
