/*
 * Binds meetings into rows that show a title, a time range, an optional date badge, and either a
 * physical location or an online meeting type. The list is replaced whole through setMeetings,
 * which rebinds every row. Row taps hand only the adapter position to the listener, which must
 * resolve it against the same list it passed in.
 */
package competent.groove.feetport.ui.newMeeting.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.iconics.view.IconicsImageView
import competent.groove.feetport.R
import competent.groove.feetport.ui.newMeeting.model.MeetingListData
import competent.groove.feetport.utils.DateUtils
import competent.groove.feetport.utils.IconType
import competent.groove.feetport.utils.fonts.RobotoRegularTextview
import competent.groove.feetport.utils.themecolors.ModifyThemeColour
import com.mikepenz.iconics.IconicsDrawable

class MeetingListAdapter(private val context: Context, private val themeColour: ModifyThemeColour, val listener: MeetingClickListener):
    RecyclerView.Adapter<MeetingListAdapter.MeetingViewHolder>() {

    /**
     * Empty until setMeetings is called; it then holds the caller's list reference, not a copy.
     */
    private var meetings: ArrayList<MeetingListData> = ArrayList()

    inner class MeetingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.setOnClickListener {
                // The adapter position is NO_POSITION when a tap arrives while the row is being
                // removed or laid out again, so such taps are dropped.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    listener.onMeetingClicked(adapterPosition)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MeetingViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.list_meeting_item, parent, false)
        return MeetingViewHolder(view)
    }

    override fun onBindViewHolder(holder: MeetingViewHolder, position: Int) {

        holder.itemView.findViewById<IconicsImageView>(R.id.imgMeetingTime)
            .setIcon(buildIcon("schedule", context.resources.getColor(R.color.grey_dark_secondary)))
        // INVISIBLE hides an empty badge but keeps its layout space, so the titles of rows with
        // and without a date stay aligned.
        if (meetings[position].dateShow.isEmpty()) {
            holder.itemView.findViewById<RobotoRegularTextview>(R.id.cal_date).visibility = View.INVISIBLE
        } else {
            holder.itemView.findViewById<RobotoRegularTextview>(R.id.cal_date).visibility = View.VISIBLE
            holder.itemView.findViewById<RobotoRegularTextview>(R.id.cal_date).text = meetings[position].dateShow
            // SRC_IN keeps the badge background's shape and alpha but replaces its colour with the
            // theme primary.
            holder.itemView.findViewById<RobotoRegularTextview>(R.id.cal_date).background.setColorFilter(themeColour.getPrimaryColorInt(),
                PorterDuff.Mode.SRC_IN)
        }
        holder.itemView.findViewById<TextView>(R.id.txtMeetingTitle).text = meetings[position].title
        try {
            // Both ends are parsed as GMT, written as ISO strings, and reformatted to "h:mm a",
            // giving text such as "9:00 AM - 10:30 AM".
            val timeFrom = DateUtils.parseGmtDate(meetings[position].meetingTimeFrom)
            val timeTo = DateUtils.parseGmtDate(meetings[position].meetingTimeTo)
            holder.itemView.findViewById<TextView>(R.id.txtMeetingTime).text = "${DateUtils.reformatDateLocale(DateUtils.formatIsoDateTime(timeFrom), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "h:mm a")} - ${DateUtils.reformatDateLocale(DateUtils.formatIsoDateTime(timeTo), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "h:mm a")}"
        } catch (e: Exception){
            e.printStackTrace()
            holder.itemView.findViewById<TextView>(R.id.txtMeetingTime).text = "00:00 - 00:00"
        }
        // A null or empty onlineMeetType means an in-person meeting, and locationDetail is then
        // dereferenced with !!, so it must be non-null or binding throws.
        if (meetings[position].onlineMeetType.isNullOrEmpty()) {
            holder.itemView.findViewById<IconicsImageView>(R.id.imgMeetingTypeIcon)
                .setIcon(buildIcon("location_on", context.resources.getColor(R.color.grey_dark_secondary)))
            holder.itemView.findViewById<TextView>(R.id.txtMeetingLocation).text = meetings[position].locationDetail!!.fullText
            holder.itemView.findViewById<ImageView>(R.id.imgMeetingIndicator).setImageDrawable(buildIcon("location_on", Color.RED))
        } else {
            holder.itemView.findViewById<IconicsImageView>(R.id.imgMeetingTypeIcon)
                .setIcon(buildIcon("videocam", context.resources.getColor(R.color.grey_dark_secondary)))
            holder.itemView.findViewById<TextView>(R.id.txtMeetingLocation).text = meetings[position].onlineMeetType
            holder.itemView.findViewById<ImageView>(R.id.imgMeetingIndicator).setImageResource(R.drawable.graph_1)
        }
    }

    override fun getItemCount(): Int = meetings.size

    interface MeetingClickListener{
        fun onMeetingClicked(position: Int)
    }

    /**
     * Same "ic_" plus name enum lookup as elsewhere, sized at 18dp and tinted through a SRC_IN
     * colour filter.
     */
    fun buildIcon(name: String, color: Int): IconicsDrawable {
        val icon = IconicsDrawable(context)
        icon.icon(IconType.IconName.valueOf("ic_$name"))
        icon.sizeDp(18)
        icon.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        return icon
    }

    /**
     * The whole list is swapped and rebound, so there are no per-item change animations.
     */
    fun setMeetings(meetings: ArrayList<MeetingListData>){
        this.meetings = meetings
        notifyDataSetChanged()
    }

}
