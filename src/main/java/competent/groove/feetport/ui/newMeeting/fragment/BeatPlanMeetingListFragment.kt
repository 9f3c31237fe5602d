/*
 * Shows one customer's meetings in a beat plan screen, grouped under a date header for each day.
 * The fragment's arguments carry the contact as JSON under "contactData" and the customer detail
 * as JSON under "data". onCreateView injects dependencies, attaches to the presenter, parses the
 * contact and calls setupViews. setupViews themes the add button, creates the adapter and fills
 * the list from the "data" argument. showCustomerDetail later refills the list from the
 * presenter's results. The add button opens the create-meeting screen with request 102, and a
 * successful result asks the presenter to assign the selected collection to this contact.
 */
package competent.groove.feetport.ui.newMeeting.fragment

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.github.clans.fab.FloatingActionButton
import com.google.gson.Gson

import competent.groove.feetport.R
import competent.groove.feetport.data.db.model.customerDetail360.CustomerDetailData
import competent.groove.feetport.data.prefs.PrefsDataManager
import competent.groove.feetport.ui.base.BaseFragment
import competent.groove.feetport.ui.beatPlan.view.BeatActionView
import competent.groove.feetport.ui.beatPlan.presenter.BeatActionPresenter
import competent.groove.feetport.ui.collection.CustomerDetailActivity
import competent.groove.feetport.ui.newMeeting.CreateMeetingActivity
import competent.groove.feetport.ui.newMeeting.NewMeetingDetail2Activity
import competent.groove.feetport.ui.newMeeting.adapter.MeetingListAdapter
import competent.groove.feetport.ui.newMeeting.model.MeetingListData
import competent.groove.feetport.ui.newbeatplan.model.DataModel
import competent.groove.feetport.utils.DateUtils
import competent.groove.feetport.utils.fonts.RobotoRegularTextview
import competent.groove.feetport.utils.themecolors.ModifyThemeColour

import javax.inject.Inject
import timber.log.Timber

class BeatPlanMeetingListFragment:BaseFragment(),MeetingListAdapter.MeetingClickListener,
    BeatActionView {
    /**
     * Assigned in onCreateView. Every view lookup in this class goes through it, so none of them
     * may run before that.
     */
    lateinit var rootView:View
    /**
     * Unwrapped with !! in openCreateMeeting and onActivityResult, so it must be parsed before
     * either of them runs.
     */
    private var contactModel: DataModel? = null
    private var cachedValues:  HashMap<*, *>? =null
    /**
     * Handed to the adapter as its list. Its positions match the adapter rows, and
     * onMeetingClicked indexes into it.
     */
    private val meetings = ArrayList<MeetingListData>()
    /**
     * populateMeetings compares it with each meetingId and empties it once it finds a match.
     */
    private var searchQuery:String =""
    @Inject
    lateinit var beatActionPresenter:BeatActionPresenter
    @Inject
    lateinit var modifyThemeColour:ModifyThemeColour
    @Inject
    lateinit var prefsDataManager: PrefsDataManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.fragment_customer_meeting, container, false)
        // Injection has to come before onViewAttached and setupViews, because both use injected
        // fields.
        activityComponent().inject(this)
        beatActionPresenter.onViewAttached(this)
        // requireArguments throws if the fragment was created without arguments.
        contactModel = Gson().fromJson(requireArguments().getString("contactData"), DataModel::class.java)
        setupViews()
        return rootView
    }
    private fun openCreateMeeting(){
        try {
            Timber.d("Contact Data : " + contactModel!!.col1.toString())
            val intent = Intent(context, CreateMeetingActivity::class.java)
            intent.putExtra("from", "contacts")
            intent.putExtra("collection",prefsDataManager.selectedBeatPlanCollection)
            intent.putExtra("data", Gson().toJson(contactModel))
            // Request code 102 is the one onActivityResult acts on.
            startActivityForResult(intent, 102)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
    override fun showProgress(showProgressBar: Int) {
    }

    override fun showRestricted(isRestricted: Boolean) {
    }

    /**
     * Presenter callback. A null result is ignored and the current list stays on screen. Otherwise
     * the data is also stored in CustomerDetailActivity's shared field before the list is rebuilt.
     */
    override fun showCustomerDetail(data: CustomerDetailData?) {
        if (data != null) {
            CustomerDetailActivity.customerDetailData = data
            populateMeetings(data)
        }
    }

    fun clearCache() {
        cachedValues?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    private fun showEmptyState(){
        try {
            rootView.findViewById<LinearLayout>(R.id.lnr_wrapper_empty_screens).visibility = View.VISIBLE
            rootView.findViewById<ImageView>(R.id.img_empty_screen).setImageResource(R.drawable.ic_empty_reminder2)
            rootView.findViewById<RobotoRegularTextview>(R.id.text_empty_title).text = resources.getString(R.string.empty_title_calendar)
            rootView.findViewById<RobotoRegularTextview>(R.id.text_empty_sub_title).visibility = View.INVISIBLE
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * The value is used as a position in meetings, so it must be a row index that is currently
     * valid. A stale or larger value throws IndexOutOfBoundsException.
     */
    override fun onMeetingClicked(meetingId: Int) {
        val intent = Intent(getContext(), NewMeetingDetail2Activity::class.java)
        intent.putExtra("data", Gson().toJson(meetings[meetingId]))
        intent.putExtra("isTaskCreate", true)
        startActivityForResult(intent, 101)
    }

    private fun setupViews(){
        // Below Lollipop the add button keeps its default look and gets no click listener, so
        // meetings can't be created from here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            try {
                rootView.findViewById<FloatingActionButton>(R.id.fabNewMeeting).setBackgroundTintList(ColorStateList.valueOf(modifyThemeColour.getPrimaryDarkColorInt()))
                val icon = resources.getDrawable(R.drawable.ic_plus_white)
                // The drawable is copied and mutated so that the colour filter stays off other
                // places that use ic_plus_white.
                val wrappedDrawable = icon.constantState!!.newDrawable()
                wrappedDrawable.mutate().setColorFilter(modifyThemeColour.getPrimaryColorInt(), PorterDuff.Mode.MULTIPLY)
                rootView.findViewById<FloatingActionButton>(R.id.fabNewMeeting).setImageDrawable(wrappedDrawable)

                rootView.findViewById<FloatingActionButton>(R.id.fabNewMeeting).setOnClickListener(object: View.OnClickListener{
                    override fun onClick(v: View?) {
                        try {
                            openCreateMeeting()
                        }catch (e:Exception){
                            e.printStackTrace()
                        }
                    }
                })
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
        // The adapter must exist before populateMeetings runs, because that method unwraps it with
        // !!.
        adapter = MeetingListAdapter(requireContext(),modifyThemeColour,this)
        rootView.findViewById<RecyclerView>(R.id.recyclerview).adapter = adapter

        try {
            // If the argument is missing, Gson returns null and populateMeetings shows the empty
            // state. A JSON parse error reaches the same empty state through the catch block.
            val customerData = Gson().fromJson(requireArguments().getString("data"), CustomerDetailData::class.java)
            populateMeetings(customerData)
        }catch (e:Exception){
            rootView.findViewById<LinearLayout>(R.id.lnr_wrapper_empty_screens).visibility = View.VISIBLE
            rootView.findViewById<RecyclerView>(R.id.recyclerview).visibility = View.GONE
            showEmptyState()
        }
    }
    private var adapter: MeetingListAdapter? = null
    fun populateMeetings(customerData: CustomerDetailData?){
        // The list is cleared and then refilled from customerData.meetings, so index i refers to
        // the same meeting in both lists during the date loop.
        meetings.clear()
        if (customerData != null && customerData.meetings != null) {
            Timber.d("NewMeetingSize2: "+customerData.meetings!!.size)
            meetings.addAll(customerData.meetings!!)
            var previousTask = ""
            if (customerData.meetings != null && customerData.meetings!!.isNotEmpty()) {
                // The date is only shown on the first meeting of each day
                for (i in customerData.meetings!!.indices) {
                    var currentDate = previousTask
                    try {
                        // The GMT meeting date is converted to ISO form and then shortened to day
                        // and month. If any step throws, currentDate keeps the previous value, the
                        // row gets no header and the grouping carries on unchanged.
                        currentDate = DateUtils.reformatDateLocale(DateUtils.formatIsoDateTime(DateUtils.parseGmtDate(customerData.meetings!![i].meetingDate)), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd MMM")
                        if (currentDate == previousTask) {
                            meetings[i].dateShow = ""
                        } else {
                            meetings[i].dateShow = currentDate
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                        meetings[i].dateShow = ""
                    }

                    if (currentDate != previousTask) {
                        previousTask = currentDate
                    }
                }
            }

        }
        if(!meetings.isEmpty()){
            // A search value that matches any meeting's id is consumed here, so it is applied only
            // once.
            if (searchQuery.isNotEmpty()) {
                for (i in meetings.indices) {
                    if (meetings[i].meetingId == searchQuery) {
                        searchQuery = ""
                        break
                    }
                }
            }
            rootView.findViewById<LinearLayout>(R.id.lnr_wrapper_empty_screens).visibility = View.GONE
            rootView.findViewById<RecyclerView>(R.id.recyclerview).visibility = View.VISIBLE
            // The adapter gets the same list object, and later refills change it in place.
            adapter!!.setMeetings(meetings)
        }else{
            // An empty or null meetings list hides the RecyclerView and shows the empty-calendar
            // placeholder.
            rootView.findViewById<LinearLayout>(R.id.lnr_wrapper_empty_screens).visibility = View.VISIBLE
            rootView.findViewById<RecyclerView>(R.id.recyclerview).visibility = View.GONE
            showEmptyState()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request 102 that comes back with data is handled. Every
        // other result is ignored.
        if(requestCode == 102 && resultCode == RESULT_OK && data != null){
            // The "df_" prefix is removed from the stored collection name before it is passed,
            // with the contact's id, to assignToMe.
            val collection = prefsDataManager.selectedBeatPlanCollection.replace("df_","")
            beatActionPresenter.assignToMe(collection,contactModel!!.id)
        }
    }
}
