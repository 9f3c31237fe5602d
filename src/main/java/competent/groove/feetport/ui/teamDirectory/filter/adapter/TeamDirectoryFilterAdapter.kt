/*
 * Shows saved user filters as a grouped RecyclerView: each UserFilterSectionData is one group
 * whose header shows its header text, followed by one child row per UserFilterListData titled with
 * its filterName. setSections replaces the whole data set and refreshes all rows, and no group has
 * a footer. Each row's select and delete controls report its group and child positions to the
 * FilterClickListener, which maps them back into the sections it supplied.
 */
package competent.groove.feetport.ui.teamDirectory.filter.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import competent.groove.feetport.R
import competent.groove.feetport.ui.teamDirectory.filter.model.UserFilterSectionData
import competent.groove.feetport.utils.fonts.RobotoBoldTextview
import java.util.ArrayList
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter
import com.donkingliang.groupedadapter.holder.BaseViewHolder

class TeamDirectoryFilterAdapter constructor(private val context: Context, val listener: FilterClickListener) : GroupedRecyclerViewAdapter(context) {
    private var sections: List<UserFilterSectionData> = ArrayList()

    override fun onBindChildViewHolder(holder: BaseViewHolder?, groupPosition: Int, childPosition: Int) {
        val textView = holder!!.itemView.findViewById<TextView>(R.id.txtFilterTitle)
        val list = sections[groupPosition].list!!
        textView.text = list[childPosition].filterName
        val count = holder.itemView.findViewById<TextView>(R.id.txtFilterDescription)
        // The description view in the shared child layout is always hidden here.
        count.visibility = View.GONE
        // Listeners are set again on every bind, replacing those of the row's previous position so
        // a recycled view reports the positions it now shows.
        holder.itemView.findViewById<TextView>(R.id.txtFilterSelect).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                listener.onFilterSelected(groupPosition, childPosition)
            }
        })
        holder.itemView.findViewById<TextView>(R.id.txtFilterDelete).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                listener.onFilterDeleted(groupPosition, childPosition)
            }
        })
    }

    override fun onBindHeaderViewHolder(holder: BaseViewHolder?, groupPosition: Int) {
        holder!!.setText(R.id.txtStickyHeader, sections[groupPosition].header)
        holder.itemView.findViewById<RobotoBoldTextview>(R.id.txtStickyHeaderTitle).setTextColor(context.resources.getColor(R.color.grey_medium_primary))
    }

    override fun onBindFooterViewHolder(holder: BaseViewHolder?, groupPosition: Int) {

    }

    fun setSections(sections: List<UserFilterSectionData>) {
        // The list is stored by reference, so later changes made by the caller appear only after
        // another refresh.
        this.sections = sections
        notifyDataChanged()
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        var size = 0
        // A null list or an out-of-range group index is caught and counts as zero children, so
        // onBindChildViewHolder's non-null assertion is never reached for that group.
        try {
            val list = sections[groupPosition].list!!
            size = list.size
        } catch (e: Exception) {
        }

        return size

    }

    override fun getChildLayout(groupPosition: Int): Int {
        return R.layout.list_new_task_filter_item
    }

    override fun getFooterLayout(groupPosition: Int): Int {
        return 0
    }

    override fun getGroupCount(): Int {
        return sections.size
    }

    override fun getHeaderLayout(groupPosition: Int): Int {
        return R.layout.list_dynamic_sticky_header_item
    }

    override fun hasFooter(groupPosition: Int): Boolean {
        return false
    }

    override fun hasHeader(groupPosition: Int): Boolean {
        return true
    }

    interface FilterClickListener {
        fun onFilterSelected(sectionNo: Int, childItemNo: Int)
        fun onFilterDeleted(sectionNo: Int, childItemNo: Int)
    }

}
