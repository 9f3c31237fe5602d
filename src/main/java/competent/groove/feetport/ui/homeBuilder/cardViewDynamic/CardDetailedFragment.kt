/*
 * Shows the detail screen for one home-screen card, drawing it from a record stored in DataManager
 * under the card's uuid. readArguments reads the fragment arguments and maps the page index to one
 * of four content types: cards, analytics, accordion or list. For that type it binds an adapter to
 * either the RecyclerView or the AdaptiveTableLayout, decides whether to show the filter button,
 * and fills the last-updated label. When the presenter delivers data, showCards, showAnalytics and
 * showAccordion rebuild the adapter, and with fromDatabase true they also reload the stored record
 * to redo filters and the label. The host must be CardView2Activity, which gets filter changes and
 * filter-button clicks.
 */
package competent.groove.feetport.ui.homeBuilder.cardViewDynamic

import android.app.Dialog
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cleveroad.adaptivetablelayout.AdaptiveTableLayout
import com.github.clans.fab.FloatingActionButton
import competent.groove.feetport.R
import competent.groove.feetport.data.db.DataManager
import competent.groove.feetport.data.db.model.accodian.Accordian
import competent.groove.feetport.data.db.model.analatics.Analatics
import competent.groove.feetport.data.db.model.card.Cards
import competent.groove.feetport.data.db.model.dynamicHomeScreen.Filter
import competent.groove.feetport.ui.base.BaseFragment
import competent.groove.feetport.ui.homeBuilder.adapter.AccordionAdapter
import competent.groove.feetport.ui.homeBuilder.adapter.AnalyticsAdapter
import competent.groove.feetport.ui.homeBuilder.adapter.HomeBuilderCardViewAdapter
import competent.groove.feetport.ui.homeBuilder.adapter.HomeBuilderListAdapter
import competent.groove.feetport.ui.homeBuilder.adapter.HomeBuilderListStickyHeadetAdapter
import competent.groove.feetport.utils.fonts.RobotoRegularTextview
import competent.groove.feetport.utils.themecolors.ModifyThemeColour
import javax.inject.Inject
import net.steamcrafted.materialiconlib.MaterialMenuInflater
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Acts as the CardViewView for CardViewPresenter and binds one card's stored content into a shared
 * RecyclerView or a table layout.
 */
class CardDetailedFragment : BaseFragment(), CardViewView {
    /**
     * Injected in onCreateView by activityComponent().inject(this), so it must not be read before
     * that call.
     */
    @Inject
    lateinit var mDataManager: DataManager
    /**
     * Attached to this view in onCreateView right after injection; refresh and loadData both go
     * through it.
     */
    @Inject
    lateinit var mPresenter: CardViewPresenter
    /**
     * Supplies the colour ints and the colour string used for the filter button, the adapters and
     * the menu.
     */
    @Inject
    lateinit var modifyThemeColour //reference for theme colours
            : ModifyThemeColour
    /**
     * The adapter fields hold the last adapter bound, so each presenter callback replaces them
     * with a fresh instance.
     */
    private var cardsAdapter: HomeBuilderCardViewAdapter? = null
    private var analyticsAdapter: AnalyticsAdapter? = null
    private var accordionAdapter: AccordionAdapter? = null
    private var listAdapter: HomeBuilderListAdapter? = null
    private var stickyHeaderAdapter: HomeBuilderListStickyHeadetAdapter? = null
    /**
     * Assigned in onCreateView before readArguments runs; every view lookup in this class goes
     * through it.
     */
    lateinit var rootView //reference to root view
            : View
    /**
     * Selects the content type in readArguments: 0 cards, 1 analytics, 2 accordion, 3 list. Any
     * other value leaves contentType empty and binds nothing.
     */
    private var pageIndex = 0
    /**
     * Key for every DataManager lookup. The callbacks read this field through this.uuid rather
     * than their own uuid parameter.
     */
    private var uuid //current rule uuid
            : String
    /**
     * Passed unchanged to the analytics, accordion and list adapters; the cards adapter does not
     * take it.
     */
    private var requestData //request data
            : String
    /**
     * Sent to the presenter on load and on refresh, and matched without regard to case in
     * setupContentView.
     */
    private var contentType = ""
    /**
     * Together with menuPosition and itemClickPosition, indexes
     * dynamicHomeScreens[parentIndex].menu[menuPosition].body[itemClickPosition] to find this
     * card's rule.
     */
    private var parentIndex //parent card's index
            = 0
    private var itemClickPosition //position of the clicked item
            = 0
    private var menuPosition = 0
    /**
     * The "filters_data" array from the stored record's fulldata, or null when that JSON cannot be
     * read.
     */
    private var filtersData //filter data array
            : JSONArray? = null
    /**
     * The configured filters from the rule. applyFilters resets it to an empty list on each call.
     */
    private var filters //filter data
            : List<Filter> = ArrayList()
    private var infoItem //show info for current card
            : MenuItem? = null
    private var categoryItem //category menu item
            : MenuItem? = null
    /**
     * Read in onCreateOptionsMenu and changed only when the rule's is_category is non-null.
     */
    private var isCategory = false //flag to check if card is category
    private var refreshItem: MenuItem? = null //refresh selected card
    /**
     * An empty string hides the info menu item; any other text becomes the help dialog's message.
     */
    private var helpContent: String
    /**
     * The rule JSON that the refresh action parses and sends to the presenter.
     */
    private var dataJson: String
    /**
     * Assigned in onAttach, so it is available before readArguments and applyFilters call it.
     */
    lateinit var listener //listener to show filters
            : FilterListener

    /**
     * Callback to the host: applyFilters reports the filters, and a tap on the filter button calls
     * onFilterButtonClicked.
     */
    interface FilterListener {
        fun onFiltersChanged(selected: List<Filter>, items: JSONArray?, all: List<Filter>)
        fun onFilterButtonClicked()
    }

    /**
     * Rebinds the view from the stored record for the current contentType. A type other than the
     * four handled ones changes nothing.
     */
    fun setupContentView() {
        //load data in views based on the current card type
        if (contentType.equals("accordion", ignoreCase = true)) {
            val accordian: Accordian =
                mDataManager.getAccordian(uuid)
            accordionAdapter = AccordionAdapter(
                requireActivity(), accordian, modifyThemeColour,
                requestData
            )
            rootView.findViewById<RecyclerView>(R.id.rcyHomeBuilderCardView).setAdapter(accordionAdapter)
            rootView.findViewById<RecyclerView>(R.id.rcyHomeBuilderCardView).setVisibility(View.VISIBLE)
            rootView.findViewById<AdaptiveTableLayout>(R.id.tableLayout).visibility = View.GONE
        } else if (contentType.equals("list", ignoreCase = true)) {
            val accordian: Accordian =
                mDataManager.getAccordian(uuid)
            listAdapter = HomeBuilderListAdapter(
                requireActivity(), accordian, modifyThemeColour,
                requestData
            )
            rootView.findViewById<RecyclerView>(R.id.rcyHomeBuilderCardView).setAdapter(listAdapter)
            // In list mode the RecyclerView still receives listAdapter but stays hidden; the table
            // layout is what is shown.
            rootView.findViewById<RecyclerView>(R.id.rcyHomeBuilderCardView).setVisibility(View.GONE)
            rootView.findViewById<AdaptiveTableLayout>(R.id.tableLayout).visibility =
                View.VISIBLE
            // The sticky-header adapter gets the same accordion record and drives the visible
            // table.
            stickyHeaderAdapter = HomeBuilderListStickyHeadetAdapter(
                requireActivity(), accordian,
                modifyThemeColour, requestData
            )
            rootView.findViewById<AdaptiveTableLayout>(R.id.tableLayout)
                .setAdapter(stickyHeaderAdapter)
        } else if (contentType.equals("analytics", ignoreCase = true)) {
            val analatics =
                mDataManager.getAnalatics(uuid)
            analyticsAdapter = AnalyticsAdapter(
                requireActivity(), analatics, modifyThemeColour,
                requestData
            )
            rootView.findViewById<RecyclerView>(R.id.rcyHomeBuilderCardView).setAdapter(analyticsAdapter)
            rootView.findViewById<RecyclerView>(R.id.rcyHomeBuilderCardView).setVisibility(View.VISIBLE)
            rootView.findViewById<AdaptiveTableLayout>(R.id.tableLayout).visibility = View.GONE
        } else if (contentType.equals("cards", ignoreCase = true)) {
            val cards =
                mDataManager.getCards(uuid)
            cardsAdapter = HomeBuilderCardViewAdapter(requireActivity(), cards)
            rootView.findViewById<RecyclerView>(R.id.rcyHomeBuilderCardView).setAdapter(cardsAdapter)
            rootView.findViewById<RecyclerView>(R.id.rcyHomeBuilderCardView).setVisibility(View.VISIBLE)
            rootView.findViewById<AdaptiveTableLayout>(R.id.tableLayout).visibility = View.GONE
        }
    }

    /**
     * Parses fulldata as a JSON object and returns its "filters_data" array. Malformed JSON, a
     * missing key or a non-array value raises JSONException, which is logged and turned into null.
     * applyFilters treats null as "hide the filter button".
     */
    fun getAccordionFilters(accordian: Accordian): JSONArray? {
        //get filters data from accordion json
        try {
            val fullData = JSONObject(accordian.fulldata)
            return fullData.getJSONArray("filters_data")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Same extraction as getAccordionFilters, but reading the analytics record's fulldata.
     */
    private fun getAnalyticsFilters(analatics: Analatics): JSONArray? {
        //get filters data from analytics json
        try {
            val fullData = JSONObject(analatics.fulldata)
            return fullData.getJSONArray("filters_data")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Same extraction as getAccordionFilters, but reading the cards record's fulldata.
     */
    private fun getCardsFilters(cards: Cards): JSONArray? {
        //get filters data from cards json
        try {
            val fullData = JSONObject(cards.fulldata)
            return fullData.getJSONArray("filters_data")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Needs rootView and the injected fields, so it runs only after inflation and injection in
     * onCreateView. Each string argument is read with !!, so a missing key throws a
     * NullPointerException.
     */
    fun readArguments() {
        // read fragment arguments and set up the views
        pageIndex = requireArguments().getInt("index", 0)
        // The argument key is spelled "UUid", and a caller must use exactly that spelling.
        uuid = requireArguments().getString("UUid")!!
        requestData = requireArguments().getString("RequestData")!!
        parentIndex = requireArguments().getInt("parentIndex", 0)
        itemClickPosition = requireArguments().getInt("itemClickPosition", 0)
        menuPosition = requireArguments().getInt("menuPosition", 0)
        helpContent = requireArguments().getString("helpContent")!!
        dataJson = requireArguments().getString("data")!!
        rootView.findViewById<FloatingActionButton>(R.id.fabFilter)
            .setColorNormal(modifyThemeColour.primaryDarkColorInt)

        // The cards, analytics and accordion branches share one shape: load the record, bind its
        // adapter, run filters and category only when data is non-empty, then set the label. The
        // list branch follows the same shape but also sets the screen orientation and binds the
        // table.
        when (pageIndex) {
            0 -> {
                contentType = "cards"
                mDataManager.cardsList
                val cards =
                    mDataManager.getCards(uuid)
                rootView.findViewById<RecyclerView>(R.id.rcyHomeBuilderCardView)
                    .setVisibility(View.VISIBLE)
                rootView.findViewById<AdaptiveTableLayout>(R.id.tableLayout).visibility =
                    View.GONE
                // With no stored record, the filter button and the last-updated label are both
                // hidden, and no adapter is bound.
                if (cards != null) {
                    filtersData = getCardsFilters(cards)
                    cardsAdapter = HomeBuilderCardViewAdapter(
                        requireContext(), cards
                    )
                    rootView.findViewById<RecyclerView>(R.id.rcyHomeBuilderCardView)
                        .setAdapter(cardsAdapter)
                    // applyFilters and updateCategoryState run only for non-empty data; otherwise
                    // only the filter button is hidden.
                    if (!cards.data.isEmpty()) {
                        applyFilters()
                        updateCategoryState()
                    } else {
                        rootView.findViewById<FloatingActionButton>(R.id.fabFilter).visibility =
                            View.GONE
                    }
                    // Any exception while setting the label is logged and the label is hidden
                    // instead of failing the screen.
                    try {
                        updateLastUpdated(cards.last_updated)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        hideLastUpdated()
                    }
                } else {
                    rootView.findViewById<FloatingActionButton>(R.id.fabFilter).visibility =
                        View.GONE
                    hideLastUpdated()
                }
            }
            1 -> {
                contentType = "analytics"
                mDataManager.analaticsList
                val analatics =
                    mDataManager.getAnalatics(uuid)
                rootView.findViewById<RecyclerView>(R.id.rcyHomeBuilderCardView)
                    .setVisibility(View.VISIBLE)
                rootView.findViewById<AdaptiveTableLayout>(R.id.tableLayout).visibility =
                    View.GONE
                // Null handling here matches the cards branch: no record hides both the filter
                // button and the label.
                if (analatics != null) {
                    filtersData = getAnalyticsFilters(analatics)
                    analyticsAdapter =
                        AnalyticsAdapter(requireActivity(), analatics, modifyThemeColour, requestData)
                    rootView.findViewById<RecyclerView>(R.id.rcyHomeBuilderCardView)
                        .setAdapter(analyticsAdapter)
                    if (!analatics.data.isEmpty()) {
                        applyFilters()
                        updateCategoryState()
                    } else {
                        rootView.findViewById<FloatingActionButton>(R.id.fabFilter).visibility =
                            View.GONE
                    }
                    try {
                        updateLastUpdated(analatics.last_updated)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        hideLastUpdated()
                    }
                } else {
                    rootView.findViewById<FloatingActionButton>(R.id.fabFilter).visibility =
                        View.GONE
                    hideLastUpdated()
                }
            }
            2 -> {
                contentType = "accordion"
                mDataManager.accordianList
                val accordian: Accordian? =
                    mDataManager.getAccordian(uuid)
                rootView.findViewById<RecyclerView>(R.id.rcyHomeBuilderCardView)
                    .setVisibility(View.VISIBLE)
                rootView.findViewById<AdaptiveTableLayout>(R.id.tableLayout).visibility =
                    View.GONE
                // Null handling here matches the cards branch, but it binds an AccordionAdapter
                // built with requireContext().
                if (accordian != null) {
                    filtersData = getAccordionFilters(accordian)
                    accordionAdapter =
                        AccordionAdapter(requireContext(), accordian, modifyThemeColour, requestData)
                    rootView.findViewById<RecyclerView>(R.id.rcyHomeBuilderCardView)
                        .setAdapter(accordionAdapter)
                    if (!accordian.data.isEmpty()) {
                        applyFilters()
                        updateCategoryState()
                    } else {
                        rootView.findViewById<FloatingActionButton>(R.id.fabFilter).visibility =
                            View.GONE
                    }
                    try {
                        updateLastUpdated(accordian.last_updated)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        hideLastUpdated()
                    }
                } else {
                    rootView.findViewById<FloatingActionButton>(R.id.fabFilter).visibility =
                        View.GONE
                    hideLastUpdated()
                }
            }
            // Unlike the other branches, list hides the RecyclerView and shows the table layout,
            // and only when the record exists.
            3 -> {
                contentType = "list"
                mDataManager.accordianList
                val accordian: Accordian? =
                    mDataManager.getAccordian(uuid)
                if (accordian != null) {
                    filtersData = getAccordionFilters(accordian)
                    // Chooses orientation from the first row's column count. For example, 3 or
                    // more columns gives landscape, 2 gives portrait, and empty data gives
                    // portrait.
                    if (!accordian.data.isEmpty() && accordian.data.get(0).columns.size >= 3) {
                        requireActivity().requestedOrientation =
                            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    } else {
                        requireActivity().requestedOrientation =
                            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    }
                    rootView.findViewById<RecyclerView>(R.id.rcyHomeBuilderCardView).visibility =
                        View.GONE
                    rootView.findViewById<AdaptiveTableLayout>(R.id.tableLayout).visibility =
                        View.VISIBLE
                    listAdapter =
                        HomeBuilderListAdapter(requireActivity(), accordian, modifyThemeColour, requestData)
                    rootView.findViewById<RecyclerView>(R.id.rcyHomeBuilderCardView).setAdapter(listAdapter)
                    stickyHeaderAdapter =
                        HomeBuilderListStickyHeadetAdapter(
                            requireActivity(),
                            accordian,
                            modifyThemeColour,
                            requestData
                        )
                    rootView.findViewById<AdaptiveTableLayout>(R.id.tableLayout)
                        .setAdapter(stickyHeaderAdapter)
                    // Called after setAdapter, once the table already holds this adapter.
                    stickyHeaderAdapter!!.setRtl(true)
                    if (!accordian.data.isEmpty()) {
                        applyFilters()
                        updateCategoryState()
                    } else {
                        rootView.findViewById<FloatingActionButton>(R.id.fabFilter).visibility =
                            View.GONE
                    }
                    try {
                        updateLastUpdated(accordian.last_updated)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        hideLastUpdated()
                    }
                } else {
                    rootView.findViewById<FloatingActionButton>(R.id.fabFilter).visibility =
                        View.GONE
                    hideLastUpdated()
                }
            }
        }
        // Set after the when block, so every branch, including a hidden button, forwards clicks to
        // the host.
        rootView.findViewById<FloatingActionButton>(R.id.fabFilter)
            .setOnClickListener { listener.onFilterButtonClicked() }
    }

    /**
     * Delegates to the presenter with the current content type and the rule. The third argument is
     * false here, while the refresh action passes true.
     */
    fun loadData(rule: JSONObject?, refresh: Boolean) {
        //load data in card through the presenter
        mPresenter.fetchCardData(contentType + "", rule, false)
    }

    /**
     * Walks three nested lists with no try/catch, so an index out of range in any of them throws
     * to the caller.
     */
    fun updateCategoryState() {
        //check if current item is a category
        val rule = mDataManager.dynamicHomeScreens[parentIndex]
            .menu[menuPosition].body[itemClickPosition]
        // A null is_category keeps the previous value of isCategory, which starts false.
        if (rule.is_category != null) {
            isCategory = rule.is_category
        }
    }

    /**
     * The button shows only when both sources agree. No configured filters hides it, a null
     * filtersData hides it, and an empty array hides it. For example, 2 configured filters and a
     * 5-element filtersData show the button and notify the host; 2 filters and an empty array hide
     * it.
     */
    private fun applyFilters() {
        // read the configured filters and show the filter button only when filters and filter data exist
        filters = ArrayList()
        // Any failure in the rule lookup, such as a bad index or a missing data_provider, is
        // logged and leaves filters empty, which hides the button.
        try {
            val rule = mDataManager.dynamicHomeScreens[parentIndex]
                .menu[menuPosition].body[itemClickPosition]
            val configuration_filters =
                rule.data_provider.configuration.filter
            if (configuration_filters != null) filters = configuration_filters
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (filters.isEmpty()) rootView.findViewById<FloatingActionButton>(R.id.fabFilter).visibility =
            View.GONE else if (filtersData == null) rootView.findViewById<FloatingActionButton>(
            R.id.fabFilter
        ).visibility =
            View.GONE else if (filtersData!!.length() > 0) {
            rootView.findViewById<FloatingActionButton>(R.id.fabFilter).visibility = View.VISIBLE
            // The configured list is passed both as the selection and as the full set, alongside
            // the raw filter data.
            listener.onFiltersChanged(filters, filtersData, filters)
        } else rootView.findViewById<FloatingActionButton>(R.id.fabFilter).visibility =
            View.GONE
    }

    /**
     * The order matters. The view is inflated first because readArguments reads rootView, and
     * injection comes before attachView because mPresenter is injected.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.fragment_card_detailed, container, false)
        activityComponent().inject(this)
        mPresenter.attachView(this)
        readArguments()
        return rootView
    }

    /**
     * The cast throws ClassCastException if the host is any activity other than CardView2Activity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as CardView2Activity
    }

    /**
     * Always rebinds the cards adapter with the delivered data. Only when fromDatabase is true
     * does it reload the stored record by this.uuid to redo filters, category and the label. A
     * null fromDatabase throws at the !!.
     */
    override fun showCards(
        contentType: String?,
        uuid: String?,
        data: Cards?,
        fromDatabase: Boolean?
    ) {
        // when cards received, call ui update for cards

        cardsAdapter = HomeBuilderCardViewAdapter(requireActivity(), data)
        rootView.findViewById<RecyclerView>(R.id.rcyHomeBuilderCardView).setAdapter(cardsAdapter)
        rootView.findViewById<RecyclerView>(R.id.rcyHomeBuilderCardView).setVisibility(View.VISIBLE)
        rootView.findViewById<AdaptiveTableLayout>(R.id.tableLayout).visibility = View.GONE
        // When fromDatabase is false, the existing filter button and label state are left as they
        // were.
        if (fromDatabase!!) {
            val cards =
                mDataManager.getCards(this.uuid)
            if (cards == null) {
                rootView.findViewById<FloatingActionButton>(R.id.fabFilter).visibility =
                    View.GONE
                hideLastUpdated()
            } else {
                filtersData = getCardsFilters(cards)
                applyFilters()
                updateCategoryState()
                // Not wrapped in a try here, unlike the matching step in readArguments.
                updateLastUpdated(cards.last_updated)
            }
        }
    }

    /**
     * Anything other than "accordion" in the uuid slot takes the table (list) path.
     */
    override fun showAccordion(
        contentType: String?,
        uuid: String?,
        accordian: Accordian?,
        fromDatabase: Boolean?
    ) {
        // when accordion received, call ui update for accordians
        // The presenter passes the content type ("accordion" or "list") in the uuid slot.
        if (uuid.equals("accordion", ignoreCase = true)) {
            accordionAdapter =
                AccordionAdapter(requireContext(), accordian, modifyThemeColour, requestData)
            rootView.findViewById<RecyclerView>(R.id.rcyHomeBuilderCardView).setAdapter(accordionAdapter)
            rootView.findViewById<RecyclerView>(R.id.rcyHomeBuilderCardView).setVisibility(View.VISIBLE)
            rootView.findViewById<AdaptiveTableLayout>(R.id.tableLayout).visibility = View.GONE
        } else {
            rootView.findViewById<RecyclerView>(R.id.rcyHomeBuilderCardView).setVisibility(View.GONE)
            rootView.findViewById<AdaptiveTableLayout>(R.id.tableLayout).visibility =
                View.VISIBLE
            listAdapter = HomeBuilderListAdapter(requireActivity(), accordian, modifyThemeColour, requestData)
            // The table's adapter is cleared before the new sticky-header adapter is set.
            rootView.findViewById<AdaptiveTableLayout>(R.id.tableLayout).setAdapter(null)
            rootView.findViewById<RecyclerView>(R.id.rcyHomeBuilderCardView).setAdapter(listAdapter)
            stickyHeaderAdapter = HomeBuilderListStickyHeadetAdapter(
                requireActivity(),
                accordian,
                modifyThemeColour,
                requestData
            )
            rootView.findViewById<AdaptiveTableLayout>(R.id.tableLayout)
                .setAdapter(stickyHeaderAdapter)
            stickyHeaderAdapter!!.setRtl(true)
            // Hands the same accordion record to the sticky-header adapter after binding.
            stickyHeaderAdapter!!.setAccordian(accordian)
        }
        // Same post-step as showCards, but it reloads the accordion record by this.uuid.
        if (fromDatabase!!) {
            val accordianDb =
                mDataManager.getAccordian(this.uuid)
            if (accordianDb == null) {
                rootView.findViewById<FloatingActionButton>(R.id.fabFilter).visibility =
                    View.GONE
                // Hides the label directly, which has the same effect as hideLastUpdated.
                rootView.findViewById<RobotoRegularTextview>(R.id.txtLastUpdate).setVisibility(View.GONE)
            } else {
                filtersData = getAccordionFilters(accordianDb)
                applyFilters()
                updateCategoryState()
                updateLastUpdated(accordianDb.last_updated)
            }
        }
    }

    /**
     * Mirrors showCards for analytics: rebind on every call, and with fromDatabase true, redo
     * filters, category and the label from the stored record.
     */
    override fun showAnalytics(
        contentType: String?,
        uuid: String?,
        data: Analatics?,
        fromDatabase: Boolean?
    ) {
        // when analytics received, call ui updates for analytics cards
        analyticsAdapter =
            AnalyticsAdapter(requireActivity(), data, modifyThemeColour, requestData)
        rootView.findViewById<RecyclerView>(R.id.rcyHomeBuilderCardView).setAdapter(analyticsAdapter)
        rootView.findViewById<RecyclerView>(R.id.rcyHomeBuilderCardView).setVisibility(View.VISIBLE)
        rootView.findViewById<AdaptiveTableLayout>(R.id.tableLayout).visibility = View.GONE
        if (fromDatabase!!) {
            val analaticsList =
                mDataManager.getAnalatics(this.uuid)
            if (analaticsList == null) {
                rootView.findViewById<FloatingActionButton>(R.id.fabFilter).visibility =
                    View.GONE
                hideLastUpdated()
            } else {
                filtersData = getAnalyticsFilters(analaticsList)
                applyFilters()
                updateCategoryState()
                updateLastUpdated(analaticsList.last_updated)
            }
        }
    }


    /**
     * Refresh parses dataJson into a rule. A parse failure is logged and a null rule is sent, with
     * the third argument true. The super result is returned, so this method does not mark the item
     * as handled itself.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // show help for the card, or refresh the selected card with its stored request data
        if (item.itemId == R.id.info) {
            showHelpDialog()
        } else if (item.itemId == R.id.refresh) {
            var ruleObject: JSONObject? = null
            try {
                ruleObject = JSONObject(dataJson)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            mPresenter.fetchCardData(contentType + "", ruleObject, true)
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Builds a title-less dialog showing helpContent under the title "Note". Any failure while
     * building or showing it is logged and swallowed.
     */
    private fun showHelpDialog() {
        // show help dialog for current card
        try {
            val dilog = Dialog(requireContext())
            try {
                // Requesting the feature must happen before setContentView; a failure here is
                // logged and the dialog still opens.
                dilog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            dilog.setContentView(R.layout.dialog_card_info)
            val btnOk =
                dilog.findViewById<View>(R.id.btn_ok) as TextView
            val mTitle =
                dilog.findViewById<TextView>(R.id.text_title)
            mTitle.setText("Note")
            val mText =
                dilog.findViewById<TextView>(R.id.txtMsg)
            mText.text = helpContent
            // The OK button only dismisses the dialog; setCancelable also lets back or an outside
            // tap close it.
            btnOk.setOnClickListener(DismissDialogListener(dilog))
            dilog.setCancelable(true)
            dilog.show()
        } catch (exp: Exception) {
            exp.printStackTrace()
        }
    }

    /**
     * Inflates the menu tinted with the primary colour and hides the info item when helpContent is
     * empty.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        //Inflate menu
        val inflate =
            MaterialMenuInflater.with(requireContext())
        inflate.setDefaultColor(modifyThemeColour.primaryColorInt)
        inflate.inflate(R.menu.menu_card_view, menu)
        this.infoItem = menu.findItem(R.id.info)
        refreshItem = menu.findItem(R.id.refresh)
        infoItem!!.setVisible(helpContent.length > 0)
        categoryItem = menu.findItem(R.id.category)
        categoryItem!!.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        // The title is HTML whose font colour is the theme's primary colour string, so the text is
        // drawn in that colour.
        categoryItem!!.setTitle(
            Html.fromHtml(
                "<font color='" + modifyThemeColour.primaryColor + "'>Category</font>"
            )
        )
        if (isCategory) categoryItem!!.setVisible(false)
        categoryItem!!.setVisible(false)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Nested without inner, so it holds only the dialog and no reference to the fragment.
     */
    private class DismissDialogListener(private val dialog: Dialog) : View.OnClickListener {
        override fun onClick(view: View) {
            // A dismiss failure is logged rather than propagated to the click handler.
            try {
                dialog.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    /**
     * Gives the non-lateinit strings empty values so they are set before readArguments overwrites
     * them.
     */
    init {
        uuid = ""
        requestData = ""
        helpContent = ""
        dataJson = ""
    }

    /**
     * A null or empty value hides the label; otherwise it shows the prefixed text. For example,
     * "yesterday" becomes "Last updated on yesterday".
     */
    private fun updateLastUpdated(lastUpdated: String?) {
        //set last updated value

        if (lastUpdated == null || lastUpdated.isEmpty()) {
            hideLastUpdated()
        } else {
            val lastUpdateText = rootView.findViewById<TextView>(R.id.txtLastUpdate)
            lastUpdateText.setVisibility(View.VISIBLE)
            lastUpdateText.text = "Last updated on $lastUpdated"
        }
    }

    /**
     * Used by every branch that has no record or no usable timestamp.
     */
    private fun hideLastUpdated() {
        rootView.findViewById<RobotoRegularTextview>(R.id.txtLastUpdate).setVisibility(View.GONE)
    }
}
