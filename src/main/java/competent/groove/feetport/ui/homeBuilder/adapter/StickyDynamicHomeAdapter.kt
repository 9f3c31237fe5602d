/*
 * Renders the dynamic home screen as collapsible groups, one per menu, on top of
 * GroupedRecyclerViewAdapter. Every group has a coloured header. Only the group at
 * selectedPosition gets a child, which hosts a nested RecyclerView driven by a DynamicHomeAdapter
 * on a 100-span grid. Header taps change selectedPosition and rebind everything, so at most one
 * group is open. Taps inside nested lists return through HomeItemListener and are forwarded to
 * HomeBuilderListener. Until setMenus supplies data, the group count is zero.
 */
package competent.groove.feetport.ui.homeBuilder.adapter

import android.content.Context
import android.graphics.PorterDuff
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import competent.groove.feetport.R
import competent.groove.feetport.data.db.DataManager
import competent.groove.feetport.data.db.model.dynamicHomeScreen.DynamicHomeScreenMenu
import competent.groove.feetport.data.db.model.dynamicHomeScreen.ItemsShortcuts
import competent.groove.feetport.ui.dashboard.ModulesConfigPresenter
import competent.groove.feetport.utils.fonts.RobotoBoldTextview
import competent.groove.feetport.utils.themecolors.ModifyThemeColour
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter
import com.donkingliang.groupedadapter.holder.BaseViewHolder

/**
 * There is one header per menu. getChildrenCount() returns 1 only for the header at selectedPosition, and 0 for
 * every other one.
 */
class StickyDynamicHomeAdapter(
    private val context: Context,
    private val colourModifier: ModifyThemeColour,
    private val dataManager: DataManager,
    private val configPresenter: ModulesConfigPresenter,
    private val listener: HomeBuilderListener
) : GroupedRecyclerViewAdapter(context), DynamicHomeAdapter.HomeItemListener {

    /**
     * Child item types that getChildViewType() returns for a body item's layout string. 0 means an unknown layout
     * or a failed lookup.
     */
    private val TYPE_HEADER = 1
    private val TYPE_SLIDESHOW = 2
    private val TYPE_FEED = 3
    private val TYPE_CARD = 4

    /**
     * Read by getScrollPosition and by the delayed scroll in onBindChildViewHolder. It starts at
     * 0.
     */
    private var scrollPosition = 0
    /**
     * The group whose nested list is scrolled after binding. The default of 0 targets the first
     * group.
     */
    private var scrollRequestPosition = 0

    private var menus: List<DynamicHomeScreenMenu> = ArrayList()
    /**
     * Index of the open group. Assigning it directly triggers no refresh, unlike selectPosition or
     * a header tap.
     */
    var selectedPosition = 0

    /**
     * Passed unchanged as menuOffset to onMenuItemClicked. It is replaced together with the menus.
     */
    private var sectionOffset = 0

    /**
     * One instance is shared by every nested list. It is removed before being added on each bind
     * so that rebinding never registers it twice.
     */
    private val scrollListener = ScrollListener()

    override fun getHeaderLayout(position: Int): Int {
        return R.layout.list_dynamic_sticky_header_item
    }

    override fun getChildLayout(position: Int): Int {
        return R.layout.list_sticky_header_child_item
    }

    override fun getFooterLayout(position: Int): Int {
        return 0
    }

    override fun getGroupCount(): Int {
        return menus.size
    }

    override fun hasFooter(position: Int): Boolean {
        return false
    }

    override fun hasHeader(position: Int): Boolean {
        return true
    }

    /**
     * Colours the label, arrow and background from the menu's colour strings through
     * parseColorOrDefault.
     */
    override fun onBindHeaderViewHolder(holder: BaseViewHolder?, position: Int) {
        holder!!.setText(R.id.txtStickyHeader, menus[position].header_label)
        holder.itemView.findViewById<RobotoBoldTextview>(R.id.txtStickyHeader).setTextColor(colourModifier.parseColorOrDefault(menus[position].color))
        holder.itemView.findViewById<ImageView>(R.id.imgArrow).drawable.setColorFilter(colourModifier.parseColorOrDefault(menus[position].color), PorterDuff.Mode.SRC_IN)
        holder.itemView.findViewById<LinearLayout>(R.id.linearLayout01).setBackgroundColor(colourModifier.parseColorOrDefault(menus[position].bg_color))
        holder.itemView.findViewById<ImageView>(R.id.imgArrow).drawable.setColorFilter(colourModifier.parseColorOrDefault(menus[position].color), PorterDuff.Mode.SRC_IN)

        // An arrow at 0 degrees marks the open group, and 180 degrees marks a closed one.
        if (selectedPosition == position) {
            holder.itemView.findViewById<ImageView>(R.id.imgArrow).rotation = 0f
        } else {
            holder.itemView.findViewById<ImageView>(R.id.imgArrow).rotation = 180f
        }

        // Tapping a closed header opens it. Tapping the open header moves to the next group and
        // wraps at the end. For example, with 3 menus, tapping open header 1 selects 2, and
        // tapping open header 2 selects 0. The position used is the one captured at bind time.
        holder.itemView.setOnClickListener {
            if (selectedPosition != position) {
                selectedPosition = position
                notifyDataChanged()
            } else {
                if (position < menus.size - 1) {
                    selectedPosition = position + 1
                } else {
                    selectedPosition = 0
                }
                notifyDataChanged()
            }
        }
    }

    /**
     * A child-only refresh happens only when notifyChange is true and the position is unchanged.
     * Every other case does a full refresh. For example, selectPosition(2, false) still calls
     * notifyDataChanged.
     */
    fun selectPosition(position: Int, notifyChange: Boolean) {
        val previousPosition = selectedPosition
        selectedPosition = position
        if (notifyChange && previousPosition == position) {
            notifyChildrenChanged(position)
        } else {
            notifyDataChanged()
        }
    }

    fun getScrollPosition(): Int {
        return scrollPosition
    }

    /**
     * Returns 1 for the selected group and 0 for any other, including when selectedPosition is out
     * of range.
     */
    override fun getChildrenCount(position: Int): Int {
        var type = 0
        try {
            if (selectedPosition == position) {
                return 1
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return type
    }

    override fun onLinkItemClick(sectionIndex: Int, itemIndex: Int, text1: String, text2: String, text3: String?, text4: String?) {
        listener.onCardClicked(sectionIndex, itemIndex, text1, text2, text3, text4)
    }

    override fun onGraphItemClick(sectionIndex: Int, itemIndex: Int, text1: String, text2: String, text3: String, text4: String, isListView: Boolean?, reqCount: Int?, text5: String) {
        listener.onBannerClicked(sectionIndex, itemIndex, text1, text2, text3, text4, isListView, reqCount, text5)
    }

    override fun onShortcutClick(sectionIndex: Int, itemIndex: Int, text1: String, itemsShortcuts: ItemsShortcuts?) {
        listener.onShortcutClicked(sectionIndex, itemIndex, text1, itemsShortcuts)
    }

    /**
     * This is the only relay that adds sectionOffset, passing it as menuOffset.
     */
    override fun onDataItemClick(sectionIndex: Int, itemIndex: Int, text1: String) {
        listener.onMenuItemClicked(sectionIndex, itemIndex, sectionOffset, text1)
    }

    /**
     * Replaces the menus and the offset, then refreshes all groups. selectedPosition is not reset,
     * so if the new list is shorter, no group may end up open.
     */
    fun setMenus(menus: List<DynamicHomeScreenMenu>, sectionOffset: Int) {
        this.menus = menus
        this.sectionOffset = sectionOffset
        notifyDataChanged()
    }

    fun getMenus(): List<DynamicHomeScreenMenu> {
        return menus
    }


    /**
     * Each bind creates a new nested adapter and grid manager for the group. Any failure is
     * printed and leaves the child unbound.
     */
    override fun onBindChildViewHolder(holder: BaseViewHolder?, sectionIndex: Int, childPosition: Int) {
        try {
            val adapter =
                DynamicHomeAdapter(context, colourModifier, dataManager, configPresenter, menus, sectionIndex, this)
            val gridLayoutManager = GridLayoutManager(context, 100)
            // Card widths are expressed as spans out of 100 columns
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Maps the card size to a width out of 100. For example, three card_33 items fill
                // 99 spans in a row, and card_66 returns 67 so that it plus a card_33 fills 100.
                // An unknown size, a null body item or a bad index falls back to a full row.
                override fun getSpanSize(position: Int): Int {
                    try {
                        val menu = menus[sectionIndex].body[position]!!
                        when (menu.card_layout.size) {
                            "card_25" -> return 25
                            "card_33" -> return 33
                            "card_50" -> return 50
                            "card_75" -> return 75
                            "card_66" -> return 67
                        }
                    } catch (ignored: Exception) {
                    }
                    return 100
                }
            }

            holder!!.itemView.findViewById<RecyclerView>(R.id.rcyDynamicHome).layoutManager = gridLayoutManager
            holder.itemView.findViewById<RecyclerView>(R.id.rcyDynamicHome).adapter = adapter
            holder.itemView.findViewById<RecyclerView>(R.id.rcyDynamicHome)
                .removeOnScrollListener(scrollListener)
            holder.itemView.findViewById<RecyclerView>(R.id.rcyDynamicHome)
                .addOnScrollListener(scrollListener)

            // Only the requested group scrolls its nested list, after a 2000 ms delay, to the
            // position from getScrollPosition.
            if (scrollRequestPosition == sectionIndex)
                holder.itemView.findViewById<RecyclerView>(R.id.rcyDynamicHome).postDelayed({ holder.itemView.findViewById<RecyclerView>(R.id.rcyDynamicHome).scrollToPosition(getScrollPosition()) }, 2000)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onBindFooterViewHolder(holder: BaseViewHolder?, position: Int) {
    }

    /**
     * Maps the body item's layout string to a view type. An unknown string, a null item or a bad
     * index all end as 0.
     */
    override fun getChildViewType(sectionIndex: Int, itemIndex: Int): Int {
        var type = 0
        try {
            val menu = menus[sectionIndex].body[itemIndex]!!
            when (menu.layout) {
                "header" -> return TYPE_HEADER
                "slideshow" -> return TYPE_SLIDESHOW
                "feed" -> return TYPE_FEED
                "card" -> return TYPE_CARD
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return type
    }

    /**
     * Contact taps are reported to the listener as feed item clicks.
     */
    override fun onContactsClick(sectionIndex: Int, itemIndex: Int, text1: String, text2: String, text3: String) {
        listener.onFeedItemClicked(sectionIndex, itemIndex, text1, text2, text3)
    }

    /**
     * Both callbacks defer to the base class. onScrolled also formats the deltas into a local
     * string.
     */
    class ScrollListener() : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
        }

        override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(rv, dx, dy)
            val positionsString = "dx=$dx, dy=$dy"
        }
    }
}
