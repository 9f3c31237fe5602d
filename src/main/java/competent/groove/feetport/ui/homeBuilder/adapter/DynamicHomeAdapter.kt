/*
 * Renders the body entries of one menu, menus[menuPosition], as RecyclerView rows of several
 * kinds: headers, image sliders, feeds and cards of different widths. getItemViewType turns each
 * entry's layout string, and for cards its card_layout.size, into a view-type code.
 * onCreateViewHolder inflates a layout for that code, and onBindViewHolder looks the entry up
 * again by position to paint colours, icons and labels, plus rows of stored contact data on
 * contacts cards. Card and tag clicks go to handleCardClick or handleTagClick, which pick a
 * HomeItemListener callback from module_type. Most steps sit in try/catch blocks that print the
 * stack trace and either carry on or give up the rest of the step.
 */
package competent.groove.feetport.ui.homeBuilder.adapter

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import co.lujun.androidtagview.TagContainerLayout
import co.lujun.androidtagview.TagView
import com.google.gson.Gson
import com.viewpagerindicator.CirclePageIndicator
import competent.groove.feetport.R
import competent.groove.feetport.data.db.DataManager
import competent.groove.feetport.data.db.model.dynamicHomeScreen.DynamicHomeScreenBody
import competent.groove.feetport.data.db.model.dynamicHomeScreen.DynamicHomeScreenMenu
import competent.groove.feetport.data.db.model.dynamicHomeScreen.ItemsShortcuts
import competent.groove.feetport.ui.dashboard.ModulesConfigPresenter
import competent.groove.feetport.utils.BrandConfig
import competent.groove.feetport.utils.IconType
import competent.groove.feetport.utils.fonts.RobotoBoldTextview
import competent.groove.feetport.utils.fonts.RobotoMediumTextview
import competent.groove.feetport.utils.image.PicassoHelper
import competent.groove.feetport.utils.themecolors.ModifyThemeColour
import io.realm.Realm
import com.mikepenz.iconics.IconicsDrawable
import org.json.JSONObject

/**
 * Only menus[menuPosition] is read: every count, type lookup, bind and click indexes its body list
 * with the adapter position. When a card's icon_type is "image" the context is cast to Activity,
 * so with any other context that cast throws and the icon-font path is used instead. The listener
 * receives every click, and also the onDataItemClick call made while binding contacts cards.
 */
class DynamicHomeAdapter(
    private val context: Context,
    private val themeColour: ModifyThemeColour,
    private val dataManager: DataManager,
    private val configPresenter: ModulesConfigPresenter,
    val menus: List<DynamicHomeScreenMenu>,
    val menuPosition: Int,
    val listener: HomeItemListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder, numbered 1 to
     * 9. A body entry whose layout matches none of the known strings keeps the code 0, which
     * onCreateViewHolder handles in its else branch.
     */
    private val typeHeader: Int = 1
    private val typeSlider: Int = 2
    private val typeFeed: Int = 3
    /**
     * Has no case of its own in onCreateViewHolder, so it reaches the else branch and gets a
     * CardViewHolder, the only holder that has the show-all button, the contact list and the tag
     * container.
     */
    private val typeCard100: Int = 4
    /**
     * card_75, card_66 and card_50 all inflate the same list_card_50_item layout, and card_33 and
     * card_25 share list_card_25_item, so these codes only differ in which case of
     * onCreateViewHolder they hit.
     */
    private val typeCard75: Int = 5
    private val typeCard66: Int = 6
    private val typeCard50: Int = 7
    private val typeCard33: Int = 8
    private val typeCard25: Int = 9

    /**
     * Builds an icon-font drawable of the given size in dp by prefixing the name with "ic_" and
     * looking it up in IconType.IconName, so "phone" asks for the constant ic_phone. valueOf
     * throws for any name with no matching constant, and the ic_home icon is returned instead. The
     * fallback lookup has no guard of its own, so an exception there reaches the caller.
     */
    fun loadIcon(name: String, iconSize: Int): Drawable {
        lateinit var icon: Drawable
        try {
            icon = IconicsDrawable(context).icon(IconType.IconName.valueOf("ic_${name}"))
                .sizeDp(iconSize)
        } catch (e: Exception) {
            e.printStackTrace()
            icon = IconicsDrawable(context).icon(IconType.IconName.valueOf("ic_home"))
                .sizeDp(iconSize)
        }
        return icon
    }

    /**
     * The count is the size of the selected menu's body list. An out-of-range menuPosition or a
     * missing body list throws inside the try, and the list then shows no rows instead of
     * crashing.
     */
    override fun getItemCount(): Int {
        try {
            return menus[menuPosition].body.size
        } catch (e: Exception) {
            e.printStackTrace()
            return 0
        }

    }

    /**
     * Layouts are matched on the exact, case-sensitive string. Example: layout "card" with
     * card_layout.size "card_33" gives typeCard33 (8), which onCreateViewHolder turns into a
     * Card25ViewHolder; layout "banner" matches nothing and returns 0, so that row is built as a
     * CardViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        // 0 is returned for unknown layouts and whenever reading the entry throws; the outer catch
        // prints the trace and still returns it.
        var type: Int = 0
        try {
            when (menus[menuPosition].body[position].layout) {
                "header" -> type = typeHeader
                "slideshow" -> type = typeSlider
                "card" -> {
                    try {
                        // Any size string other than the six listed is shown as a full card_100.
                        when (menus[menuPosition].body[position].card_layout.size) {
                            "card_100" -> type = typeCard100
                            "card_75" -> type = typeCard75
                            "card_66" -> type = typeCard66
                            "card_50" -> type = typeCard50
                            "card_33" -> type = typeCard33
                            "card_25" -> type = typeCard25
                            else -> {
                                type = typeCard100
                            }

                        }
                    } catch (e: Exception) {
                        // Reached when reading card_layout or its size throws, for instance when
                        // the entry has no card_layout; the card is then treated as card_100.
                        type = typeCard100
                    }

                }
                "feed" -> type = typeFeed
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return type
    }

    /**
     * Re-reads the body entry for this position and branches on the holder's class, not on the
     * view type, so the branch taken follows what onCreateViewHolder built for that type. Each
     * card branch ends by setting a click listener, but sits in a try whose catch only prints the
     * trace: an exception earlier in the branch skips the remaining styling and the listener,
     * leaving a recycled row with whatever state and listener it had from its previous bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Read outside any try, so a position past the end of the body list throws here; positions
        // stay in range as long as the body list is not changed between counting and binding.
        val menuItem = menus[menuPosition].body[position]

        // Header rows take only a background colour, a text colour and header_label; like every
        // colour in this adapter, both go through parseColorOrDefault.
        if (holder is HeaderViewHolder2) {
            holder.itemView.findViewById<RelativeLayout>(R.id.lyt_header_item)
                .setBackgroundColor(themeColour.parseColorOrDefault(menuItem.bg_color))
            holder.itemView.findViewById<RobotoBoldTextview>(R.id.txtHeader)
                .setTextColor(themeColour.parseColorOrDefault(menuItem.color))
            holder.itemView.findViewById<RobotoBoldTextview>(R.id.txtHeader).text = menuItem.header_label
        } else if (holder is SliderViewHolder) {
            // A new HomeSliderAdapter2 is made on every bind and attached to the pager before the
            // indicator is pointed at that pager, since CirclePageIndicator expects the pager to
            // have an adapter when setViewPager is called.
            val adapter = HomeSliderAdapter2(context, themeColour, dataManager, configPresenter)
            holder.itemView.findViewById<ViewPager>(R.id.sliderHome).adapter = adapter
            holder.itemView.findViewById<CirclePageIndicator>(R.id.indicator)
                .setViewPager(holder.itemView.findViewById<ViewPager>(R.id.sliderHome))
            // The indicator's filled dot uses the dark primary colour and the other page dots the
            // primary colour.
            holder.itemView.findViewById<CirclePageIndicator>(R.id.indicator)
                .setFillColor(themeColour.getPrimaryDarkColorInt())
            holder.itemView.findViewById<CirclePageIndicator>(R.id.indicator)
                .setPageColor(themeColour.getPrimaryColorInt())

            // Items are passed on only when the list exists and has at least one entry; with no
            // items, or no slider_layout, the new adapter keeps its own defaults.
            if (menuItem.data_provider != null && menuItem.data_provider.items != null && !menuItem.data_provider.items.isEmpty()) {

                adapter.setItems(menuItem.data_provider.items)
            }

            if (menuItem.slider_layout != null) {
                adapter.setSliderLayout(menuItem.slider_layout)
            }

        } else if (holder is FeedViewHolder) {
            // The holder type already implies layout "feed"; the check repeats it, and the feed
            // list gets a fresh IcLeadBuilderAdapter built from the whole body entry on each bind.
            if (menuItem.layout != null && menuItem.layout == "feed") {
                val adapter = IcLeadBuilderAdapter(context, menuItem, dataManager)
                holder.itemView.findViewById<RecyclerView>(R.id.rcyFeedList).adapter = adapter
            }
        } else if (holder is CardViewHolder) {
            // Full-width card path, used for card_100, unknown sizes and unknown layouts. Steps
            // run in this order: background gradient, icon, title, show-all button, help text,
            // contact rows, tag settings, then the configuration.type switch. Later steps
            // overwrite visibilities set by earlier ones, so a contacts card whose configuration
            // type is analytics, list, accordion or card ends with its contact list hidden.
            try {
                if (menuItem.card_layout != null) {
                    val gradient: GradientDrawable
                    val colors = intArrayOf(
                        themeColour.parseColorOrDefault(menuItem.card_layout.bg_color_grad_1),
                        themeColour.parseColorOrDefault(menuItem.card_layout.bg_color_grad_2)
                    )
                    // The gradient runs from bottom-left (bg_color_grad_1) to top-right
                    // (bg_color_grad_2); a new drawable replaces the background on every bind.
                    gradient = GradientDrawable(GradientDrawable.Orientation.BL_TR, colors)
                    holder.itemView.findViewById<LinearLayout>(R.id.lnrBg).background = gradient

                    try {
                        // An exact match on "image" loads icon_url with Picasso into the icon
                        // view; any other value, including a null icon_type, takes the icon-font
                        // path.
                        if (menuItem.icon_type == "image") {
                            PicassoHelper.loadImage(
                                menuItem.icon_url,
                                holder.itemView.findViewById<ImageView>(R.id.icon),
                                context as Activity
                            )
                        } else {
                            IconicsDrawable(context, menuItem.icon.toUpperCase())
                                .sizeDp(48)
                                .color(themeColour.parseColorOrDefault(menuItem.card_layout.header_text_color))
                            // The drawable shown comes from loadIcon at 64 dp and is tinted with
                            // card_layout.text_color; SRC_IN keeps the icon's shape and replaces
                            // all its colours with that one colour.
                            holder.itemView.findViewById<ImageView>(R.id.icon)
                                .setImageDrawable(loadIcon(menuItem.icon, 64))
                            holder.itemView.findViewById<ImageView>(R.id.icon).drawable.setColorFilter(
                                themeColour.parseColorOrDefault(menuItem.card_layout.text_color),
                                PorterDuff.Mode.SRC_IN
                            )

                        }

                    } catch (e: Exception) {
                        // Runs when the Picasso path or the icon-font path above throws, such as
                        // when the context is not an Activity. It goes through the icon-font path
                        // again, and an exception here falls to the outer catch, which ends the
                        // bind.
                        IconicsDrawable(context, menuItem.icon.toUpperCase())
                            .sizeDp(48)
                            .color(themeColour.parseColorOrDefault(menuItem.card_layout.header_text_color))
                        holder.itemView.findViewById<ImageView>(R.id.icon)
                            .setImageDrawable(loadIcon(menuItem.icon, 64))
                        holder.itemView.findViewById<ImageView>(R.id.icon).drawable.setColorFilter(
                            themeColour.parseColorOrDefault(menuItem.card_layout.text_color),
                            PorterDuff.Mode.SRC_IN
                        )
                    }

                    // The title is card_layout.label in header_text_color; handleCardClick passes
                    // the same label to the listener.
                    holder.itemView.findViewById<RobotoBoldTextview>(R.id.txtTitle).text =
                        menuItem.card_layout.label
                    holder.itemView.findViewById<RobotoBoldTextview>(R.id.txtTitle).setTextColor(
                        themeColour.parseColorOrDefault(
                            menuItem.card_layout.header_text_color
                        )
                    )
                    holder.itemView.findViewById<Button>(R.id.btnShowAll).text =
                        menuItem.card_layout.more_button_label

                    // The button's current background is wrapped with DrawableCompat so setTint
                    // can be applied, tinted with button_bg_color and set back on the button.
                    val button = holder.itemView.findViewById<Button>(R.id.btnShowAll).background
                    val buttonWrapper = DrawableCompat.wrap(button)
                    DrawableCompat.setTint(
                        buttonWrapper,
                        themeColour.parseColorOrDefault(menuItem.card_layout.button_bg_color)
                    )
                    holder.itemView.findViewById<Button>(R.id.btnShowAll).background = buttonWrapper
                    holder.itemView.findViewById<Button>(R.id.btnShowAll)
                        .setTextColor(themeColour.parseColorOrDefault(menuItem.card_layout.button_text_color))
                    // When help_content is set it is shown in text_color passed through
                    // parseColorWithSuffix; otherwise the view goes INVISIBLE, which keeps its
                    // space in the layout, unlike GONE.
                    if (menuItem.data_provider.configuration.help_content != null) {
                        holder.itemView.findViewById<RobotoMediumTextview>(R.id.uDetailText).text =
                            menuItem.data_provider.configuration.help_content
                        holder.itemView.findViewById<RobotoMediumTextview>(R.id.uDetailText).visibility =
                            View.VISIBLE
                        holder.itemView.findViewById<RobotoMediumTextview>(R.id.uDetailText).setTextColor(
                            themeColour.parseColorWithSuffix(
                                menuItem.card_layout.text_color, "#BF"
                            )
                        )
                    } else {
                        holder.itemView.findViewById<RobotoMediumTextview>(R.id.uDetailText).visibility =
                            View.INVISIBLE
                    }
                    // Contacts cards hide the help text entirely (GONE, so it takes no space) and
                    // show the show-all button unless BrandConfig.isShowAllHidden() returns true.
                    // Their rows come from dataManager.getDynamicContactData keyed by the entry's
                    // uuid.
                    if (menuItem.module_type == "contacts") {
                        holder.itemView.findViewById<RobotoMediumTextview>(R.id.uDetailText).visibility =
                            View.GONE
                        if (BrandConfig.isShowAllHidden())
                            holder.itemView.findViewById<Button>(R.id.btnShowAll).visibility = View.GONE
                        else
                            holder.itemView.findViewById<Button>(R.id.btnShowAll).visibility = View.VISIBLE
                        // With no stored data for this uuid the contact area is hidden and, if the
                        // entry has a configuration, onDataItemClick is called with that
                        // configuration as JSON. This happens on every bind while no data is
                        // stored, so scrolling the card back into view calls it again.
                        if (dataManager.getDynamicContactData(menuItem.uuid) == null) {
                            holder.itemView.findViewById<LinearLayout>(R.id.uBottomLayout).visibility = View.GONE
                            holder.itemView.findViewById<LinearLayout>(R.id.lnrContact).visibility = View.GONE
                            if (menuItem.data_provider != null && menuItem.data_provider.configuration != null) {
                                // copyFromRealm gives a detached copy of the configuration that
                                // Gson can still read after use closes the default Realm instance;
                                // the JSON is then parsed again so the entry's uuid can be added
                                // to it.
                                val json = Gson().toJson(
                                    Realm.getDefaultInstance().use {
                                        it.copyFromRealm(menuItem.data_provider.configuration)
                                    }
                                )
                                var dataObject: JSONObject? = null
                                try {
                                    dataObject = JSONObject(json)
                                    dataObject.put("uuid", menuItem.uuid)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                // If the JSON cannot be parsed, dataObject stays null and no
                                // onDataItemClick call is made for this bind.
                                if (dataObject != null)
                                    // The bind position is passed as clickPosition, and the string
                                    // is the configuration JSON with "uuid" set to the body
                                    // entry's uuid.
                                    listener.onDataItemClick(
                                        menuPosition,
                                        position,
                                        dataObject.toString()
                                    )
                            }

                        } else {
                            // Looked up again instead of reusing the earlier result, so the rows
                            // reflect whatever the data manager returns at this moment.
                            val customerList = dataManager.getDynamicContactData(menuItem.uuid)
                            // An empty data list hides the contact area just like missing data,
                            // but without calling onDataItemClick.
                            if (customerList.data.isEmpty()) {
                                holder.itemView.findViewById<LinearLayout>(R.id.uBottomLayout).visibility =
                                    View.GONE
                                holder.itemView.findViewById<LinearLayout>(R.id.lnrContact).visibility = View.GONE
                            } else {
                                holder.itemView.findViewById<LinearLayout>(R.id.uBottomLayout).visibility =
                                    View.VISIBLE
                                holder.itemView.findViewById<LinearLayout>(R.id.lnrContact).visibility =
                                    View.VISIBLE
                                // Clears rows left from an earlier bind of this recycled holder;
                                // without it each rebind would append another copy of every
                                // contact.
                                holder.itemView.findViewById<LinearLayout>(R.id.lnrContact).removeAllViews()
                                for (customer in customerList.data) {
                                    // Each row is inflated with no parent and added to lnrContact
                                    // at the end of the loop, one row per customer in data order.
                                    val customerView = LayoutInflater.from(context)
                                        .inflate(R.layout.list_dynamic_contact_item, null)
                                    val txtCustomerName =
                                        customerView.findViewById(R.id.txtCustomerName) as TextView
                                    val txtField1 = customerView.findViewById(R.id.txtField1) as TextView
                                    val txtField2 = customerView.findViewById(R.id.txtField2) as TextView
                                    val txtField3 = customerView.findViewById(R.id.txtField3) as TextView

                                    // The name is set only when primaryField is non-null;
                                    // otherwise the row keeps the layout's own text. A
                                    // primary_section._case of "uppercase", in any letter case,
                                    // upper-cases the name, and any other value shows it as
                                    // stored.
                                    customer.primaryField?.let {
                                        if (menuItem.para_meter.primary_section._case.equals(
                                                "uppercase",
                                                true
                                            )
                                        ) {
                                            txtCustomerName.text = customer.primaryField.toUpperCase()
                                        } else {
                                            txtCustomerName.text = customer.primaryField
                                        }
                                        txtCustomerName.setTextColor(
                                            themeColour.parseColorOrDefault(menuItem.card_layout.header_text_color)
                                        )
                                    }   // set customer name

                                    // Up to three secondary fields are shown: field n uses
                                    // secondary_section[n-1] for its icon and secondayFieldn for
                                    // its text. Each field has its own try, so with a two-entry
                                    // section secondaryItems[2] throws and only field 3 is hidden.
                                    // If the section is null or empty, none of the three is
                                    // touched and they keep the inflated layout's defaults.
                                    val secondaryItems = menuItem.para_meter.secondary_section

                                    if (secondaryItems != null && secondaryItems.isNotEmpty()) { // set secondary items
                                        try {
                                            //set image
                                            txtField1.setCompoundDrawables(
                                                loadIcon(
                                                    secondaryItems[0].icon,
                                                    18
                                                ), null, null, null
                                            )

                                            //set data
                                            txtField1.text = customer.secondayField1
                                            txtField1.setTextColor(
                                                themeColour.parseColorOrDefault(
                                                    menuItem.card_layout.header_text_color
                                                )
                                            )

                                            //set image color
                                            for (drawable in txtField1.compoundDrawables) {
                                                // compoundDrawables always has four slots (start,
                                                // top, end, bottom); only the first is set here, so
                                                // the ?. call skips the three null ones.
                                                drawable?.colorFilter = PorterDuffColorFilter(
                                                    themeColour.parseColorOrDefault(
                                                        menuItem.card_layout.header_text_color
                                                    ), PorterDuff.Mode.SRC_IN
                                                )
                                            }

                                            //set visibility
                                            txtField1.visibility = View.VISIBLE

                                        } catch (e: Exception) {    // hide textView for field1
                                            // Any failure in this field, such as a missing section
                                            // entry or a failing icon lookup, hides only field 1.
                                            txtField1.visibility = View.GONE

                                        }

                                        // field2
                                        try {
                                            //set image
                                            txtField2.setCompoundDrawables(
                                                loadIcon(
                                                    secondaryItems[1].icon,
                                                    18
                                                ), null, null, null
                                            )

                                            //set data
                                            txtField2.text = customer.secondayField2
                                            txtField2.visibility = View.VISIBLE
                                            txtField2.setTextColor(
                                                themeColour.parseColorOrDefault(
                                                    menuItem.card_layout.header_text_color
                                                )
                                            )

                                            //set image color
                                            for (drawable in txtField2.compoundDrawables) {
                                                drawable?.colorFilter = PorterDuffColorFilter(
                                                    themeColour.parseColorOrDefault(
                                                        menuItem.card_layout.header_text_color
                                                    ), PorterDuff.Mode.SRC_IN
                                                )
                                            }

                                        } catch (e: Exception) {    // hide textView for field2
                                            txtField2.visibility = View.GONE
                                        }


                                        //field3
                                        try {
                                            //set image
                                            txtField3.setCompoundDrawables(
                                                loadIcon(
                                                    secondaryItems[2].icon,
                                                    18
                                                ), null, null, null
                                            )

                                            //set data
                                            txtField3.text = customer.secondayField3
                                            txtField3.visibility = View.VISIBLE
                                            txtField3.setTextColor(
                                                themeColour.parseColorOrDefault(
                                                    menuItem.card_layout.header_text_color
                                                )
                                            )

                                            //set image color
                                            for (drawable in txtField3.compoundDrawables) {
                                                drawable?.colorFilter = PorterDuffColorFilter(
                                                    themeColour.parseColorOrDefault(
                                                        menuItem.card_layout.header_text_color
                                                    ), PorterDuff.Mode.SRC_IN
                                                )
                                            }

                                        } catch (e: Exception) {    // hide textView for field3
                                            txtField3.visibility = View.GONE
                                        }
                                    }

                                    holder.itemView.findViewById<LinearLayout>(R.id.lnrContact)
                                        .addView(customerView)
                                }
                            }
                        }
                        // Runs after both branches above: whenever stored data for the uuid has at
                        // least one entry the contact area is made visible, while null data or an
                        // empty list leaves it as set above.
                        if (dataManager.getDynamicContactData(menuItem.uuid)?.data?.isNotEmpty() == true) {
                            holder.itemView.findViewById<LinearLayout>(R.id.uBottomLayout).visibility = View.VISIBLE
                            holder.itemView.findViewById<LinearLayout>(R.id.lnrContact).visibility = View.VISIBLE
                        }
                        // Contacts cards hide the tag container at this point; the
                        // configuration.type switch below can still change the contact area.
                        holder.itemView.findViewById<TagContainerLayout>(R.id.tagContainer).visibility =
                            View.GONE
                    } else {
                        // Non-contacts cards start with the contact area and the tag container
                        // hidden.
                        holder.itemView.findViewById<LinearLayout>(R.id.uBottomLayout).visibility = View.GONE
                        holder.itemView.findViewById<LinearLayout>(R.id.lnrContact).visibility = View.GONE
                        holder.itemView.findViewById<TagContainerLayout>(R.id.tagContainer).visibility =
                            View.GONE
                    }

                    // Tags react to clicks but cannot be selected; bindTag sets the same two flags
                    // again for each tag it adds.
                    holder.itemView.findViewById<TagContainerLayout>(R.id.tagContainer).setIsTagViewClickable(true)
                    holder.itemView.findViewById<TagContainerLayout>(R.id.tagContainer)
                        .setIsTagViewSelectable(false)
                    // Type names match case-insensitively, and a null type matches nothing,
                    // leaving visibilities as set above. For analytics, list and accordion the
                    // tags are rebuilt from the matching dashboard data, one per item label, and
                    // the container ends GONE whether it was filled or not. All four types hide
                    // the contact area.
                    if (menuItem.data_provider.configuration.type != null && menuItem.data_provider.configuration.type.equals(
                            "analytics",
                            true
                        )
                    ) {
                        // Tags are cleared only when there is new data; with an empty list, tags
                        // from an earlier bind of this holder stay in the container.
                        if (menuItem.data_provider.configuration.dashboard_analytics.data.size > 0) {
                            holder.itemView.findViewById<TagContainerLayout>(R.id.tagContainer).removeAllTags()
                            for (item in menuItem.data_provider.configuration.dashboard_analytics.data) {
                                bindTag(holder, menuItem, item.label)
                            }
                            holder.itemView.findViewById<TagContainerLayout>(R.id.tagContainer).visibility =
                                View.GONE
                        } else {
                            holder.itemView.findViewById<TagContainerLayout>(R.id.tagContainer).visibility =
                                View.GONE
                        }
                        holder.itemView.findViewById<LinearLayout>(R.id.uBottomLayout).visibility = View.GONE
                        holder.itemView.findViewById<LinearLayout>(R.id.lnrContact).visibility = View.GONE
                    } else if (menuItem.data_provider.configuration.type != null && menuItem.data_provider.configuration.type.equals(
                            "list",
                            true
                        )
                    ) {
                        // Same rebuild as for analytics, using dashboard_list data.
                        if (menuItem.data_provider.configuration.dashboard_list.data.size > 0) {
                            holder.itemView.findViewById<TagContainerLayout>(R.id.tagContainer).removeAllTags()
                            for (item in menuItem.data_provider.configuration.dashboard_list.data) {
                                bindTag(holder, menuItem, item.label)
                            }
                            holder.itemView.findViewById<TagContainerLayout>(R.id.tagContainer).visibility =
                                View.GONE
                        } else {
                            holder.itemView.findViewById<TagContainerLayout>(R.id.tagContainer).visibility =
                                View.GONE
                        }
                        holder.itemView.findViewById<LinearLayout>(R.id.uBottomLayout).visibility = View.GONE
                        holder.itemView.findViewById<LinearLayout>(R.id.lnrContact).visibility = View.GONE
                    } else if (menuItem.data_provider.configuration.type != null && menuItem.data_provider.configuration.type.equals(
                            "accordion",
                            true
                        )
                    ) {
                        // Same rebuild again, using dashboard_accordion data.
                        if (menuItem.data_provider.configuration.dashboard_accordion.data.size > 0) {
                            holder.itemView.findViewById<TagContainerLayout>(R.id.tagContainer).removeAllTags()
                            for (item in menuItem.data_provider.configuration.dashboard_accordion.data) {
                                bindTag(holder, menuItem, item.label)
                            }
                            holder.itemView.findViewById<TagContainerLayout>(R.id.tagContainer).visibility =
                                View.GONE
                        } else {
                            holder.itemView.findViewById<TagContainerLayout>(R.id.tagContainer).visibility =
                                View.GONE
                        }
                        holder.itemView.findViewById<LinearLayout>(R.id.uBottomLayout).visibility = View.GONE
                        holder.itemView.findViewById<LinearLayout>(R.id.lnrContact).visibility = View.GONE
                    } else if (menuItem.data_provider.configuration.type != null && menuItem.data_provider.configuration.type.equals(
                            "card",
                            true
                        )
                    ) {
                        holder.itemView.findViewById<TagContainerLayout>(R.id.tagContainer).visibility =
                            View.GONE
                        holder.itemView.findViewById<LinearLayout>(R.id.uBottomLayout).visibility = View.GONE
                        holder.itemView.findViewById<LinearLayout>(R.id.lnrContact).visibility = View.GONE
                        // The card type clears any tags left from an earlier bind of this holder.
                        holder.itemView.findViewById<TagContainerLayout>(R.id.tagContainer).removeAllTags()
                    }
                }
                // The lambda captures the position given to this bind, so a click reports that
                // position even if the list shifts later without a rebind.
                holder.itemView.setOnClickListener {
                    handleCardClick(position)
                }
                // Any tag click goes to handleTagClick with the card's position; the tag index and
                // text are ignored. Long-click, drag and cross-click do nothing.
                holder.itemView.findViewById<TagContainerLayout>(R.id.tagContainer)
                    .setOnTagClickListener(object : TagView.OnTagClickListener {
                        override fun onTagLongClick(tagPosition: Int, text: String) {
                        }

                        override fun onTagClick(tagPosition: Int, text: String) {
                            handleTagClick(position)
                        }

                        override fun onSelectedTagDrag(tagPosition: Int, text: String) {
                        }

                        override fun onTagCrossClick(tagPosition: Int) {
                            // no-op
                        }
                    })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (holder is Card50ViewHolder) {
            try {
                if (menuItem.card_layout != null) {
                    val gradient: GradientDrawable
                    val colors = intArrayOf(
                        themeColour.parseColorOrDefault(menuItem.card_layout.bg_color_grad_1),
                        themeColour.parseColorOrDefault(menuItem.card_layout.bg_color_grad_2)
                    )
                    gradient = GradientDrawable(GradientDrawable.Orientation.BL_TR, colors)
                    holder.itemView.findViewById<LinearLayout>(R.id.lnrBg).background = gradient

                    try {
                        if (menuItem.icon_type == "image") {
                            PicassoHelper.loadImage(
                                menuItem.icon_url,
                                holder.itemView.findViewById<ImageView>(R.id.icon),
                                context as Activity
                            )
                        } else {
                            IconicsDrawable(context, menuItem.icon.toUpperCase())
                                .sizeDp(48)
                                .color(themeColour.parseColorOrDefault(menuItem.card_layout.header_text_color))
                            holder.itemView.findViewById<ImageView>(R.id.icon)
                                .setImageDrawable(loadIcon(menuItem.icon, 64))
                            holder.itemView.findViewById<ImageView>(R.id.icon).drawable.setColorFilter(
                                themeColour.parseColorOrDefault(menuItem.card_layout.text_color),
                                PorterDuff.Mode.SRC_IN
                            )

                        }

                    } catch (e: Exception) {
                        IconicsDrawable(context, menuItem.icon.toUpperCase())
                            .sizeDp(48)
                            .color(themeColour.parseColorOrDefault(menuItem.card_layout.header_text_color))
                        holder.itemView.findViewById<ImageView>(R.id.icon)
                            .setImageDrawable(loadIcon(menuItem.icon, 64))
                        holder.itemView.findViewById<ImageView>(R.id.icon).drawable.setColorFilter(
                            themeColour.parseColorOrDefault(menuItem.card_layout.text_color),
                            PorterDuff.Mode.SRC_IN
                        )
                    }

                    holder.itemView.findViewById<RobotoBoldTextview>(R.id.txtTitle).text =
                        menuItem.card_layout.label
                    holder.itemView.findViewById<RobotoBoldTextview>(R.id.txtTitle).setTextColor(
                        themeColour.parseColorOrDefault(
                            menuItem.card_layout.header_text_color
                        )
                    )

                    // Same rule as on the full card: help_content shown in text_color adjusted by
                    // parseColorWithSuffix, otherwise INVISIBLE so the space is kept.
                    if (menuItem.data_provider.configuration.help_content != null) {
                        holder.itemView.findViewById<RobotoMediumTextview>(R.id.uDetailText).text =
                            menuItem.data_provider.configuration.help_content
                        holder.itemView.findViewById<RobotoMediumTextview>(R.id.uDetailText).visibility =
                            View.VISIBLE
                        holder.itemView.findViewById<RobotoMediumTextview>(R.id.uDetailText).setTextColor(
                            themeColour.parseColorWithSuffix(
                                menuItem.card_layout.text_color, "#BF"
                            )
                        )
                    } else {
                        holder.itemView.findViewById<RobotoMediumTextview>(R.id.uDetailText).visibility =
                            View.INVISIBLE
                    }
                }

                // Set only if every step above succeeded; an exception jumps to the catch and
                // skips this.
                holder.itemView.setOnClickListener {
                    handleCardClick(position)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (holder is EmptyViewHolder) {
            try {
                if (menuItem.card_layout != null) {
                    val gradient: GradientDrawable
                    val colors = intArrayOf(
                        themeColour.parseColorOrDefault(menuItem.card_layout.bg_color_grad_1),
                        themeColour.parseColorOrDefault(menuItem.card_layout.bg_color_grad_2)
                    )
                    gradient = GradientDrawable(GradientDrawable.Orientation.BL_TR, colors)
                    holder.itemView.findViewById<LinearLayout>(R.id.lnrBg).background = gradient

                    try {
                        if (menuItem.icon_type == "image") {
                            PicassoHelper.loadImage(
                                menuItem.icon_url,
                                holder.itemView.findViewById<ImageView>(R.id.icon),
                                context as Activity
                            )
                        } else {
                            IconicsDrawable(context, menuItem.icon.toUpperCase())
                                .sizeDp(48)
                                .color(themeColour.parseColorOrDefault(menuItem.card_layout.header_text_color))
                            holder.itemView.findViewById<ImageView>(R.id.icon)
                                .setImageDrawable(loadIcon(menuItem.icon, 64))
                            holder.itemView.findViewById<ImageView>(R.id.icon).drawable.setColorFilter(
                                themeColour.parseColorOrDefault(menuItem.card_layout.text_color),
                                PorterDuff.Mode.SRC_IN
                            )

                        }

                    } catch (e: Exception) {
                        IconicsDrawable(context, menuItem.icon.toUpperCase())
                            .sizeDp(48)
                            .color(themeColour.parseColorOrDefault(menuItem.card_layout.header_text_color))
                        holder.itemView.findViewById<ImageView>(R.id.icon)
                            .setImageDrawable(loadIcon(menuItem.icon, 64))
                        holder.itemView.findViewById<ImageView>(R.id.icon).drawable.setColorFilter(
                            themeColour.parseColorOrDefault(menuItem.card_layout.text_color),
                            PorterDuff.Mode.SRC_IN
                        )
                    }

                    holder.itemView.findViewById<RobotoBoldTextview>(R.id.txtTitle).text =
                        menuItem.card_layout.label
                    holder.itemView.findViewById<RobotoBoldTextview>(R.id.txtTitle).setTextColor(
                        themeColour.parseColorOrDefault(
                            menuItem.card_layout.header_text_color
                        )
                    )
                }

                holder.itemView.setOnClickListener {
                    handleCardClick(position)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (holder is Card25ViewHolder) {
            try {
                if (menuItem.card_layout != null) {
                    val gradient: GradientDrawable
                    val colors = intArrayOf(
                        themeColour.parseColorOrDefault(menuItem.card_layout.bg_color_grad_1),
                        themeColour.parseColorOrDefault(menuItem.card_layout.bg_color_grad_2)
                    )
                    gradient = GradientDrawable(GradientDrawable.Orientation.BL_TR, colors)
                    holder.itemView.findViewById<LinearLayout>(R.id.lnrBg).background = gradient

                    try {
                        if (menuItem.icon_type == "image") {
                            PicassoHelper.loadImage(
                                menuItem.icon_url,
                                holder.itemView.findViewById<ImageView>(R.id.icon),
                                context as Activity
                            )
                        } else {
                            IconicsDrawable(context, menuItem.icon.toUpperCase())
                                .sizeDp(48)
                                .color(themeColour.parseColorOrDefault(menuItem.card_layout.header_text_color))
                            holder.itemView.findViewById<ImageView>(R.id.icon)
                                .setImageDrawable(loadIcon(menuItem.icon, 64))
                            holder.itemView.findViewById<ImageView>(R.id.icon).drawable.setColorFilter(
                                themeColour.parseColorOrDefault(menuItem.card_layout.text_color),
                                PorterDuff.Mode.SRC_IN
                            )

                        }

                    } catch (e: Exception) {
                        IconicsDrawable(context, menuItem.icon.toUpperCase())
                            .sizeDp(48)
                            .color(themeColour.parseColorOrDefault(menuItem.card_layout.header_text_color))
                        holder.itemView.findViewById<ImageView>(R.id.icon)
                            .setImageDrawable(loadIcon(menuItem.icon, 64))
                        holder.itemView.findViewById<ImageView>(R.id.icon).drawable.setColorFilter(
                            themeColour.parseColorOrDefault(menuItem.card_layout.text_color),
                            PorterDuff.Mode.SRC_IN
                        )
                    }

                    holder.itemView.findViewById<RobotoBoldTextview>(R.id.txtTitle).text =
                        menuItem.card_layout.label
                    holder.itemView.findViewById<RobotoBoldTextview>(R.id.txtTitle).setTextColor(
                        themeColour.parseColorOrDefault(
                            menuItem.card_layout.header_text_color
                        )
                    )
                }

                holder.itemView.setOnClickListener {
                    handleCardClick(position)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Sets the container's tag styling again on every call and then appends one tag, so tags
     * appear in the order of the data list. Tag border and text use header_text_color, while the
     * tag background, container background and container border are transparent.
     */
    private fun bindTag(
        holder: RecyclerView.ViewHolder,
        menuItem: DynamicHomeScreenBody,
        label: String?
    ) {
        holder.itemView.findViewById<TagContainerLayout>(R.id.tagContainer).tagBorderColor =
            themeColour.parseColorOrDefault(menuItem.card_layout.header_text_color)
        holder.itemView.findViewById<TagContainerLayout>(R.id.tagContainer).tagBackgroundColor = Color.TRANSPARENT
        holder.itemView.findViewById<TagContainerLayout>(R.id.tagContainer).setTagTextColor(
            themeColour.parseColorOrDefault(menuItem.card_layout.header_text_color)
        )
        holder.itemView.findViewById<TagContainerLayout>(R.id.tagContainer).setBackgroundColor(Color.TRANSPARENT)
        holder.itemView.findViewById<TagContainerLayout>(R.id.tagContainer).setBorderColor(Color.TRANSPARENT)
        holder.itemView.findViewById<TagContainerLayout>(R.id.tagContainer).setIsTagViewSelectable(false)
        holder.itemView.findViewById<TagContainerLayout>(R.id.tagContainer).setTheme(-1)
        holder.itemView.findViewById<TagContainerLayout>(R.id.tagContainer).setIsTagViewClickable(true)
        holder.itemView.findViewById<TagContainerLayout>(R.id.tagContainer).tagVerticalPadding = 8
        holder.itemView.findViewById<TagContainerLayout>(R.id.tagContainer).tagTextSize = 30f
        holder.itemView.findViewById<TagContainerLayout>(R.id.tagContainer).addTag(label)
    }

    /**
     * Picks the listener callback for a card click from the entry's module_type, compared
     * case-insensitively. Non-null types other than dashboards and offers go to link, shortcut or
     * contacts handling, and any other such type does nothing. A null type, dashboards or offers
     * go to onGraphItemClick with the configuration as JSON. Example: module_type "LINK" calls
     * onLinkItemClick with the configuration's link and open_in.
     */
    private fun handleCardClick(clickPosition: Int) {
        val menuItem = menus[menuPosition].body[clickPosition]
        if (menuItem.module_type != null && !menus[menuPosition].body[clickPosition].module_type.equals(
                "dashboards",
                true
            ) &&
            !menus[menuPosition].body[clickPosition].module_type.equals("offers", true)
        ) {

            if (menus[menuPosition].body[clickPosition].module_type.equals("link", true))
                listener.onLinkItemClick(
                    menuPosition,
                    clickPosition,
                    menuItem.card_layout.label,
                    menuItem.module_type,
                    menuItem.data_provider.configuration.link,
                    menuItem.data_provider.configuration.open_in
                )
            else if (menus[menuPosition].body[clickPosition].module_type.equals(
                    "shortcut",
                    true
                )
            )
                // module_type is passed in the parameter named label, followed by the entry's
                // shortcut object.
                listener.onShortcutClick(
                    menuPosition, clickPosition,
                    menuItem.module_type, menuItem.shortcut
                )
            else if (menus[menuPosition].body[clickPosition].module_type.equals(
                    "contacts",
                    true
                )
            ) {

                // Both values default to the empty string and are read from a detached Realm copy
                // of the configuration. Each read has its own try, so a missing mapping leaves
                // mappingId empty while collection is still filled.
                var collection = ""
                var mappingId = ""
                if (menuItem.data_provider != null && menuItem.data_provider.configuration != null) {
                    val configuration = menuItem.data_provider.configuration
                    val gson = Gson()
                    val form = Realm.getDefaultInstance().use { it.copyFromRealm(configuration) }
                    gson.toJson(form)
                    try {
                        collection = form.collection

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    try {
                        mappingId = form.mapping.filter_id

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
                // Called even when the entry has no configuration, in which case collection and
                // mappingId are both empty.
                listener.onContactsClick(
                    menuPosition,
                    clickPosition,
                    menuItem.card_layout.label,
                    collection,
                    mappingId
                )
            }

        } else {
            // Stays null if the configuration is missing or the JSON can't be built. In that case
            // configurationJson.toString() passes the four-character string "null" instead of
            // throwing.
            var configurationJson: JSONObject? = null
            if (menuItem.data_provider != null && menuItem.data_provider.configuration != null) {
                val configuration = menuItem.data_provider.configuration
                val json = Gson().toJson(Realm.getDefaultInstance().use { it.copyFromRealm(configuration) })
                try {
                    configurationJson = JSONObject(json)
                    configurationJson.put("uuid", menuItem.uuid)

                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
            // Offers entries always report the type "offers"; for dashboards and a null
            // module_type the configuration's own type is passed. Kotlin's equals on a nullable
            // String returns false for a null module_type, so that case takes the else branch.
            val type = if (menuItem.module_type.equals("offers", true))
                "offers"
            else
                menuItem.data_provider.configuration.type

            // is_graphical_data, graph_id and graph_description fill the parameters named
            // isRegistered, id and graphUrl.
            listener.onGraphItemClick(
                menuPosition,
                clickPosition,
                menuItem.card_layout.label,
                type,
                configurationJson.toString(),
                menuItem.data_provider.configuration.help_content,
                menuItem.is_graphical_data,
                menuItem.graph_id,
                menuItem.graph_description
            )
        }

    }

    /**
     * Same routing as handleCardClick, used for tag clicks on the full card; which tag was pressed
     * does not change the outcome, only the card's position does. Every field is read through
     * menus[menuPosition].body[clickPosition].
     */
    private fun handleTagClick(clickPosition: Int) {

        if (menus[menuPosition].body[clickPosition].module_type != null && !menus[menuPosition].body[clickPosition].module_type.equals(
                "dashboards",
                true
            ) &&
            !menus[menuPosition].body[clickPosition].module_type.equals("offers", true)
        ) {

            if (menus[menuPosition].body[clickPosition].module_type.equals("link", true))
                listener.onLinkItemClick(
                    menuPosition,
                    clickPosition,
                    menus[menuPosition].body[clickPosition].card_layout.label,
                    menus[menuPosition].body[clickPosition].module_type,
                    menus[menuPosition].body[clickPosition].data_provider.configuration.link,
                    menus[menuPosition].body[clickPosition].data_provider.configuration.open_in
                )
            else if (menus[menuPosition].body[clickPosition].module_type.equals(
                    "shortcut",
                    true
                )
            )
                listener.onShortcutClick(
                    menuPosition, clickPosition,
                    menus[menuPosition].body[clickPosition].module_type,
                    menus[menuPosition].body[clickPosition].shortcut
                )
            else if (menus[menuPosition].body[clickPosition].module_type.equals(
                    "contacts",
                    true
                )
            ) {

                var collection = ""
                var mappingId = ""
                if (menus[menuPosition].body[clickPosition].data_provider != null && menus[menuPosition].body[clickPosition].data_provider.configuration != null) {
                    val configuration =
                        menus[menuPosition].body[clickPosition].data_provider.configuration
                    val gson = Gson()
                    val form = Realm.getDefaultInstance().use { it.copyFromRealm(configuration) }
                    gson.toJson(form)
                    // A failure reading collection is ignored without printing a trace, leaving
                    // collection empty.
                    try {
                        collection = form.collection

                    } catch (e: Exception) {
                    }

                    try {
                        mappingId = form.mapping.filter_id

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
                listener.onContactsClick(
                    menuPosition,
                    clickPosition,
                    menus[menuPosition].body[clickPosition].card_layout.label,
                    collection,
                    mappingId
                )
            }

        } else {
            var configurationJson: JSONObject? = null
            if (menus[menuPosition].body[clickPosition].data_provider != null && menus[menuPosition].body[clickPosition].data_provider.configuration != null) {
                val configuration =
                    menus[menuPosition].body[clickPosition].data_provider.configuration
                val json = Gson().toJson(Realm.getDefaultInstance().use { it.copyFromRealm(configuration) })
                try {
                    configurationJson = JSONObject(json)
                    configurationJson.put("uuid", menus[menuPosition].uuid)

                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
            val type = if (menus[menuPosition].body[clickPosition].module_type.equals("offers", true))
                "offers"
            else
                menus[menuPosition].body[clickPosition].data_provider.configuration.type

            listener.onGraphItemClick(
                menuPosition,
                clickPosition,
                menus[menuPosition].body[clickPosition].card_layout.label,
                type,
                configurationJson.toString(),
                menus[menuPosition].body[clickPosition].data_provider.configuration.help_content,
                menus[menuPosition].body[clickPosition].is_graphical_data,
                menus[menuPosition].body[clickPosition].graph_id,
                menus[menuPosition].body[clickPosition].graph_description
            )
        }
    }

    /**
     * The second parameter, named position, receives the view type from getItemViewType. Codes 0
     * and typeCard100 both fall to the else branch, three sizes share the card-50 layout and two
     * share the card-25 layout. Example: card_66 gives 6 and inflates list_card_50_item into a
     * Card50ViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {
        when (position) {
            typeHeader -> {
                // Each layout is inflated against parent without attaching it, because
                // RecyclerView adds the view itself.
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.layout_dynamic_header_item, parent, false)
                return HeaderViewHolder2(view)
            }

            typeSlider -> {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.slider_layout, parent, false)
                return SliderViewHolder(view)
            }

            typeFeed -> {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.list_feed_list_layout_item, parent, false)
                return FeedViewHolder(view)
            }
            typeCard75 -> {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.list_card_50_item, parent, false)
                return Card50ViewHolder(view)
            }
            typeCard66 -> {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.list_card_50_item, parent, false)
                return Card50ViewHolder(view)
            }
            typeCard50 -> {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.list_card_50_item, parent, false)
                return Card50ViewHolder(view)
            }
            typeCard33 -> {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.list_card_25_item, parent, false)
                return Card25ViewHolder(view)
            }
            typeCard25 -> {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.list_card_25_item, parent, false)
                return Card25ViewHolder(view)
            }
            else -> {
                // Reached for typeCard100 and for the fallback code 0, so unknown layouts get the
                // full card with button, contacts and tag areas.
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.list_dynamic_home_card_layout_new, parent, false)
                return CardViewHolder(view)
            }
        }
    }

    /**
     * The holders keep no view references, so every bind looks its views up by id again;
     * onBindViewHolder tells the row kinds apart by these classes.
     */
    inner class HeaderViewHolder2(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class SliderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class FeedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class CardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class Card50ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class Card25ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class EmptyViewHolder protected constructor() : RecyclerView.ViewHolder(null as View)

    /**
     * Callbacks fired by the adapter; each one receives menuPosition and the body position of the
     * entry involved.
     */
    interface HomeItemListener {
        /**
         * Called for module_type link with the card label, the module type, and the
         * configuration's link and open_in.
         */
        fun onLinkItemClick(
            menuPosition: Int,
            clickPosition: Int,
            label: String,
            type: String,
            link: String?,
            openIn: String?
        )

        /**
         * Receives module_type, not the card label, in label, plus the entry's shortcut.
         */
        fun onShortcutClick(
            menuPosition: Int,
            clickPosition: Int,
            label: String,
            shortcutItems: ItemsShortcuts?
        )

        /**
         * formTitle is the card label; collection and mappingId are empty strings when they could
         * not be read.
         */
        fun onContactsClick(
            menuPosition: Int,
            clickPosition: Int,
            formTitle: String,
            collection: String,
            mappingId: String
        )

        /**
         * Used for dashboards, offers and entries with no module_type; config is the configuration
         * JSON text built by the click handlers.
         */
        fun onGraphItemClick(
            menuPosition: Int,
            clickPosition: Int,
            title: String,
            type: String,
            config: String,
            helpText: String,
            isRegistered: Boolean?,
            id: Int?,
            graphUrl: String
        )

        /**
         * Called from binding, not from a click, when a contacts card has no stored contact data;
         * s is the configuration JSON with the entry's uuid added, and clickPosition is the bind
         * position.
         */
        fun onDataItemClick(menuPosition: Int, clickPosition: Int, s: String)

    }
}
