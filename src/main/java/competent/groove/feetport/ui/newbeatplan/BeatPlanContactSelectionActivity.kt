/*
 * Lets the user pick a contact from a paged list and returns it to the calling screen as JSON
 * under the "data" extra, with RESULT_OK. onCreate injects dependencies, attaches this activity to
 * four presenters, styles the select button and toolbar, and then calls loadContacts. loadContacts
 * builds the adapter and asks ContactsPresenter for page 0. The presenter answers through
 * showDataList, which fills the adapter, and scrolling near the end requests the following pages.
 * The adapter's selection callback switches the select button between a grey look and theme
 * colors, and an embedded MapView is driven from the activity lifecycle callbacks.
 */
package competent.groove.feetport.ui.newbeatplan

import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import com.github.clans.fab.FloatingActionButton
import com.google.android.gms.maps.MapView
import com.google.gson.Gson
import com.google.gson.JsonObject
import competent.groove.feetport.R
import competent.groove.feetport.data.db.DataManager
import competent.groove.feetport.data.db.model.ColllectionMetaData
import competent.groove.feetport.data.db.model.WorkFlow
import competent.groove.feetport.data.db.model.customerDetail360.CustomerDetailData
import competent.groove.feetport.data.prefs.PrefsDataManager
import competent.groove.feetport.ui.base.BaseActivity
import competent.groove.feetport.ui.beatPlan.adapter.EndlessScrollListener
import competent.groove.feetport.ui.beatPlan.presenter.BeatActionPresenter
import competent.groove.feetport.ui.beatPlan.view.BeatActionView
import competent.groove.feetport.ui.homeBuilder.FormDataActivity
import competent.groove.feetport.ui.newTask.SelectActivityTerritoryStateActivity
import competent.groove.feetport.ui.newTask.presenter.CreateTaskFromContactPresenter
import competent.groove.feetport.ui.newTask.stage.MetaDataView
import competent.groove.feetport.ui.newbeatplan.adapter.BeatPlanContactsAdapter
import competent.groove.feetport.ui.newbeatplan.c.BeatPlanView
import competent.groove.feetport.ui.newbeatplan.c.DataListView
import competent.groove.feetport.ui.newbeatplan.model.DataModel
import competent.groove.feetport.ui.newbeatplan.presenter.AddContactPresenter
import competent.groove.feetport.ui.newbeatplan.presenter.ContactsPresenter
import competent.groove.feetport.utils.AppConstants
import competent.groove.feetport.utils.fonts.RobotoRegularTextview
import competent.groove.feetport.utils.taptargets.CustomTapTarget
import competent.groove.feetport.utils.themecolors.ModifyThemeColour
import java.util.ArrayList
import java.util.HashMap
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_beat_plan_contact_selection.*
import org.json.JSONArray
import timber.log.Timber

class BeatPlanContactSelectionActivity : BaseActivity(), DataListView, BeatActionView,
    BeatPlanView, MetaDataView {

    @Inject
    lateinit var dataManager: DataManager

    @Inject
    lateinit var addContactPresenter: AddContactPresenter

    @Inject
    lateinit var beatActionPresenter: BeatActionPresenter

    @Inject
    lateinit var taskFromContactPresenter: CreateTaskFromContactPresenter

    @Inject
    lateinit var prefsDataManager: PrefsDataManager


    @Inject
    lateinit var customTapTarget: CustomTapTarget

    @Inject
    lateinit var mDataManager: DataManager

    @Inject
    lateinit var modifyThemeColour: ModifyThemeColour

    @Inject
    lateinit var contactsPresenter: ContactsPresenter
    /**
     * Stays null until setupRecyclerView runs, and later code dereferences it with !!, so
     * setupRecyclerView must come first.
     */
    var contactsAdapter: BeatPlanContactsAdapter? = null
    /**
     * Zero-based page index for paging: 0 is the first request, onLoadMore raises it, and
     * showDataList uses 0 to decide whether to show the empty state.
     */
    var page: Int = 0
    /**
     * Passed unchanged to every fetchContacts call.
     */
    var listType: String = "list"
    /**
     * Only the page-0 request in loadContacts sends this query; later pages send an empty string
     * instead.
     */
    private var searchQuery: String = ""
    /**
     * Filter key for every fetchContacts call; onCreate resets it to "all" before the first load.
     */
    var filter: String = "all"

    /**
     * Shows the empty-state layout with the docs image and the pending-data title, and hides the
     * second text line. A missing view only prints the exception.
     */
    private fun showEmptyListState() {
        try {
            findViewById<LinearLayout>(R.id.docs_empty_state_layout_qc).visibility =
                View.VISIBLE
            findViewById<ImageView>(R.id.emptyImageView_ov).setImageResource(
                R.drawable.file_emptyscreen_docs
            )
            findViewById<RobotoRegularTextview>(R.id.emtytext1).text =
                resources.getString(R.string.empty_title_data_pending)
            findViewById<RobotoRegularTextview>(R.id.emtytext2).visibility =
                View.INVISIBLE

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * setupRecyclerView has to run before the preselection block, because that block dereferences
     * contactsAdapter with !!. The second catch is silent, so a missing or malformed "data" extra
     * just skips preselection.
     */
    fun loadContacts() {

        try {

            setupRecyclerView()
            // Requests page 0 with the current filter and the sort key "created_date", passing
            // searchQuery and listType.
            contactsPresenter.fetchContacts(filter, "", "created_date", searchQuery, 0, listType,"")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Preselect the contact passed in by the caller, if any
        try {
            // Gson returns null for a null JSON string, so an absent extra reaches the null check
            // below instead of throwing.
            val eventActionKeyValueData = Gson().fromJson(
                intent.getStringExtra("data"),
                DataModel::class.java
            )

            if (eventActionKeyValueData != null) {
                var mSelectedData = ArrayList<DataModel>()
                mSelectedData.add(eventActionKeyValueData)
                contactsAdapter!!.setSelectedList(mSelectedData)
                // Gives the select button the same theme colors and tinted check icon that
                // onSelectionChanged(true) uses, so a preselected contact looks selectable right
                // away.
                findViewById<FloatingActionButton>(R.id.fabSelect).colorNormal =
                    modifyThemeColour.primaryDarkColorInt
                findViewById<FloatingActionButton>(R.id.fabSelect).colorPressed =
                    modifyThemeColour.primaryDarkColorInt
                findViewById<FloatingActionButton>(R.id.fabSelect).setImageDrawable(
                    getDrawable(
                        "check",
                        modifyThemeColour.primaryColor
                    )
                )


            }
        } catch (e: Exception) {

        }

    }

    /**
     * Creates a fresh adapter and adds one more scroll listener on each call; in the code shown it
     * is only called once, from loadContacts.
     */
    fun setupRecyclerView() {

        try {

            findViewById<RecyclerView>(R.id.docs_list_menu_qd).layoutManager =
                LinearLayoutManager(this)
            contactsAdapter = BeatPlanContactsAdapter(
                this,
                object : BeatPlanContactsAdapter.SelectionListener {
                    // The adapter reports whether any row is selected. True gives the button the
                    // dark theme colors and a check tinted with the primary color; false gives a
                    // grey #c4c4c4 background and a #767676 check.
                    override fun onSelectionChanged(isAnyItemSelected: Boolean) {
                        if (isAnyItemSelected) {


                            findViewById<FloatingActionButton>(R.id.fabSelect).colorNormal =
                                modifyThemeColour.primaryDarkColorInt
                            findViewById<FloatingActionButton>(R.id.fabSelect).colorPressed =
                                modifyThemeColour.primaryDarkColorInt
                            findViewById<FloatingActionButton>(R.id.fabSelect).setImageDrawable(
                                getDrawable(
                                    "check",
                                    modifyThemeColour.primaryColor
                                )
                            )
                        } else {
                            findViewById<FloatingActionButton>(R.id.fabSelect).colorNormal =
                                modifyThemeColour.parseColor("#c4c4c4")
                            findViewById<FloatingActionButton>(R.id.fabSelect).colorPressed =
                                modifyThemeColour.parseColor("#c4c4c4")
                            findViewById<FloatingActionButton>(R.id.fabSelect).setImageDrawable(
                                getDrawableWithColor(
                                    "check",
                                    modifyThemeColour.parseColor("#767676")
                                )
                            )
                        }
                    }
                })
            findViewById<RecyclerView>(R.id.docs_list_menu_qd).adapter = contactsAdapter
            findViewById<RecyclerView>(R.id.docs_list_menu_qd).addOnScrollListener(object :
                EndlessScrollListener() {
                // page is raised before the request, so the first load-more asks for page 1, the
                // next one for page 2, and so on.
                override fun onLoadMore() {
                    Timber.d("onscroll")
                    page++

                    // Request the next page of contacts
                    contactsPresenter.fetchContacts(
                        filter,
                        "",
                        "created_date", "", page, listType,""
                    )
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    override fun showProgress(progress: Int) {

    }

    /**
     * Presenter callback: it reads the collection metadata for the current channel, copies three
     * of its fields into preferences and then opens FormDataActivity.
     */
    override fun showEmptyState() {
        val collectionMetaData: ColllectionMetaData
        collectionMetaData = mDataManager.getCollectionMetaData(prefsDataManager.getChannelId())


        prefsDataManager.deviceToken = collectionMetaData.canonical_name
        prefsDataManager.locale = collectionMetaData.collection_shortcode
        prefsDataManager.lastSyncTime = collectionMetaData.collection_id
        startActivity(
            Intent(this, FormDataActivity::class.java)
        )


    }

    override fun showCustomerDetail(customerDetailData: CustomerDetailData?) {

    }

    /**
     * Presenter callback: it builds the territory/state selection intent from the metadata it
     * receives and adds the channel id as a string under param1Key. A null intent throws at the
     * !!.
     */
    override fun showMetaData(
        positionPerimeterDataJsonAry: java.util.ArrayList<JsonObject>?,
        metaDataHashMap: HashMap<String, JSONArray>?,
        formList: HashMap<String, ArrayList<WorkFlow>>?
    ) {

        var intent = SelectActivityTerritoryStateActivity.createIntent(
            this, positionPerimeterDataJsonAry, metaDataHashMap, formList
        )!!
        intent.putExtra(AppConstants.param1Key, "" + prefsDataManager.getChannelId())
        startActivity(intent)


    }

    /**
     * The layout is set before ButterKnife binds and before views are looked up. The presenters
     * are attached before loadContacts, so their responses reach this view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_beat_plan_contact_selection)
        activityComponent().inject(this)
        ButterKnife.bind(this)
        setSupportActionBar(findViewById<Toolbar>(R.id.profile_timeline_toolbar))

        contactsPresenter.attachView(this)


        beatActionPresenter.onViewAttached(this)
        addContactPresenter.attachBeatPlanView(this)
        taskFromContactPresenter.attachView(this)
        filter = "all"
        try {

            // If this lookup or the text assignments throw, the title and collection name stay as
            // the layout defines them and nothing is reported.
            val collectionMetaData: ColllectionMetaData =
                mDataManager.getCollectionMetaData(prefsDataManager.getChannelId())
            val collectionName = collectionMetaData.collection_name



            txtTitle.text = "Select a contact"
            txtCollectionName.text = "" + collectionName

        } catch (e: Exception) {

        }

        imgBack.setOnClickListener { onBackPressed() }
        txtCollectionName.setOnClickListener { onBackPressed() }

        try {

            // Starting look of the select button: grey, because nothing is selected yet.
            findViewById<FloatingActionButton>(R.id.fabSelect).colorNormal =
                modifyThemeColour.parseColor("#c4c4c4")
            findViewById<FloatingActionButton>(R.id.fabSelect).colorPressed =
                modifyThemeColour.parseColor("#c4c4c4")


            findViewById<FloatingActionButton>(R.id.fabSelect)
                .setImageDrawable(
                    getDrawableWithColor(
                        "check",
                        resources.getColor(R.color.grey_dark_secondary)
                    )
                )


        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Builds the list and sends the first fetch only after the presenters are attached and the
        // button is styled.
        loadContacts()


        try {
            // The MapView needs the activity's lifecycle forwarded to it. It is created and
            // resumed here and resumed again in onResume.
            findViewById<MapView>(R.id.contact_detail_map)
                .onCreate(savedInstanceState)

            findViewById<MapView>(R.id.contact_detail_map)
                .onResume()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            Timber.d("catalogus  modifyThemeColour $modifyThemeColour")

            Timber.d("catalogus  toolbar $modifyThemeColour")
            modifyThemeColour.setupToolbarColors(this, findViewById<Toolbar>(R.id.profile_timeline_toolbar))

            // Apply system bar colors
            modifyThemeColour.applySystemBarColors(this)
            try {
                // Tints the toolbar's navigation icon with the primary color; if there is no icon,
                // the !! throws and the inner catch handles it.
                var drawable = findViewById<Toolbar>(R.id.profile_timeline_toolbar).navigationIcon
                drawable!!.setColorFilter(
                    modifyThemeColour.primaryColorInt,
                    PorterDuff.Mode.SRC_ATOP
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Return the first selected contact to the caller
        findViewById<FloatingActionButton>(R.id.fabSelect).setOnClickListener {


            // With no selection, a tap does nothing. Otherwise only the first entry of
            // selectedList is serialized and returned, even if several are selected.
            if (contactsAdapter != null && !contactsAdapter!!.selectedList.isEmpty()) {

                val returnIntent = Intent()
                val gson = Gson()

                returnIntent.putExtra("data", gson.toJson(contactsAdapter!!.selectedList.get(0)))
                setResult(Activity.RESULT_OK, returnIntent)
                finish()
            }

        }

        // This check runs after all the setup above. A null metadata result shows a toast and
        // closes the activity.
        if (mDataManager.getCollectionMetaData(prefsDataManager.getChannelId()) == null) {
            Toast.makeText(this, "Data not available for this user.", Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    override fun showSummary(summaryJsonArray: JSONArray?) {

    }

    override fun onDestroy() {
        super.onDestroy()
        // The map view may be absent from the layout, so each lifecycle forward checks the lookup
        // for null first.
        if (findViewById<MapView>(R.id.contact_detail_map) != null) {
            findViewById<MapView>(R.id.contact_detail_map)
                .onDestroy()
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        if (findViewById<MapView>(R.id.contact_detail_map) != null) {
            findViewById<MapView>(R.id.contact_detail_map)
                .onLowMemory()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home button finishes the activity, and the event is still passed on to the
        // superclass.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        if (findViewById<MapView>(R.id.contact_detail_map) != null) {
            findViewById<MapView>(R.id.contact_detail_map)
                .onPause()
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            Timber.d("map on resume ")
            if (findViewById<MapView>(R.id.contact_detail_map) != null) {
                findViewById<MapView>(R.id.contact_detail_map)
                    .onResume()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Presenter callback for each fetched page. For example, page 0 with 20 rows hides the
     * empty-state layout and passes the rows to updateData together with the tap-target helper,
     * while page 3 with no rows returns without showing the empty state.
     */
    override fun showDataList(dataModelArrayList: ArrayList<DataModel>) {
        try {

            Timber.d("modelArrayList " + dataModelArrayList.size.toString() + "")
            try {
                // An empty first page shows the empty-state layout. Any empty result returns before
                // the adapter is touched. Rows that were already shown remain.
                if (dataModelArrayList.size == 0) {
                    if (page == 0) {
                        showEmptyListState()
                    }

                    return
                } else {
                    findViewById<LinearLayout>(R.id.docs_empty_state_layout_qc).visibility =
                        View.GONE

                }

                contactsAdapter!!.updateData(dataModelArrayList, customTapTarget)


            } catch (e: Exception) {
                e.printStackTrace()
            }


        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    /**
     * Presenter callback that this screen leaves empty.
     */
    override fun showRestricted(isRestricted: Boolean) {

    }
}
