/*
 * Shows meetings in a RecyclerView that pages by date through the injected presenter, which hands
 * each page back through showMeetings. Pages load around a date cursor: the first load starts at
 * the current GMT date, scrolling down asks for 10 meetings after the last loaded date, and
 * scrolling up asks for 10 before the first one and prepends them. Tapping a meeting opens its
 * detail screen (request 101) and keeps its index, so a returned delete or edit can change that
 * slot. Creating a meeting (request 102) reloads from today and opens the new meeting at once,
 * using pendingMeetingId and pendingMeetingDeleted to handle a delete that returns before its page
 * does.
 */
package competent.groove.feetport.ui.newMeeting.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import com.google.gson.Gson

import competent.groove.feetport.R
import competent.groove.feetport.ui.base.BaseFragment
import competent.groove.feetport.ui.newMeeting.CreateMeetingActivity
import competent.groove.feetport.ui.newMeeting.NewMeetingDetail2Activity
import competent.groove.feetport.ui.newMeeting.adapter.MeetingListAdapter
import competent.groove.feetport.ui.newMeeting.adapter.PagingScrollListener
import competent.groove.feetport.ui.newMeeting.contract.MeetingListView
import competent.groove.feetport.ui.newMeeting.model.MeetingListData
import competent.groove.feetport.ui.newMeeting.presenter.MeetingListPresenter
import competent.groove.feetport.ui.reminders.RemindersListActivity
import competent.groove.feetport.utils.DateUtils
import competent.groove.feetport.utils.fonts.RobotoRegularTextview
import competent.groove.feetport.utils.themecolors.ModifyThemeColour

import javax.inject.Inject
import timber.log.Timber

class NewMeetingListFragment : BaseFragment(), MeetingListView, MeetingListAdapter.MeetingClickListener {

    /**
     * Created in setupRecyclerView; later uses dereference it with !!, so setup must have run
     * first.
     */
    private var adapter: MeetingListAdapter? = null
    /**
     * Loaded meetings in display order; "up" pages go to the front, others to the back, and the
     * first and last entries supply the paging date cursors.
     */
    val meetings =  ArrayList<MeetingListData>()
    /**
     * -1 means no target; set by a tap or by locating a newly created meeting, and used by
     * onActivityResult to remove or replace that entry.
     */
    private var selectedIndex:Int = -1
    /**
     * Root view inflated in onCreateView; every findViewById lookup goes through it, so it must be
     * set before any list update.
     */
    lateinit var view_: View

    @Inject
    lateinit var modifyThemeColour:ModifyThemeColour

    /**
     * Id of the meeting returned by the create screen, or empty when none is waiting; cleared once
     * it is found in a loaded page.
     */
    private var pendingMeetingId:String = ""

    /** True when the pending meeting was deleted before its page loaded; it is dropped on arrival. */
    private var pendingMeetingDeleted:Boolean = false

    /**
     * Injected in onCreateView; each loadMeetingList call answers through showMeetings.
     */
    @Inject
    lateinit var mPresenter:MeetingListPresenter

    override fun onMeetingDeleted(updateStatus: Boolean) {
    }

    /**
     * Fills the empty-screen wrapper with an icon and the calendar empty title; INVISIBLE keeps
     * the subtitle's space in the layout, and any lookup failure is only printed.
     */
    private fun showEmptyState()
    {
        try {

            var mQuickNote:LinearLayout = view_.findViewById(R.id.lnr_wrapper_empty_screens)
            mQuickNote.visibility = View.VISIBLE

            val mEmptyIcon = view_.findViewById<ImageView>(R.id.img_empty_screen)
            mEmptyIcon.setImageResource(R.drawable.ic_empty_reminder2)

            val mTVTitle = view_.findViewById<RobotoRegularTextview>(R.id.text_empty_title)
            mTVTitle.text = resources.getString(R.string.empty_title_calendar)

            val mEmptyDesc = view_.findViewById<RobotoRegularTextview>(R.id.text_empty_sub_title)
            mEmptyDesc.visibility = View.INVISIBLE


        } catch (e:Exception)
        {
            e.printStackTrace()
        }
    }

    /**
     * Sends the meeting as JSON in the "data" extra, and request 101 routes the result to the
     * delete or edit branch of onActivityResult.
     */
    override fun onMeetingClicked(position: Int) {
        selectedIndex = position
        val mIntent = Intent(context, NewMeetingDetail2Activity::class.java)
        mIntent.putExtra("data", Gson().toJson(meetings[position]))
        mIntent.putExtra("isTaskCreate", true)
        startActivityForResult(mIntent, 101)
    }

    /**
     * Only "up" prepends; "first", "down" and any other direction append.
     */
    override fun showMeetings(list: ArrayList<MeetingListData>, direction: String) {
        if(direction == "up") {
            this.meetings.addAll(0,list)
        } else{
            this.meetings.addAll(list)
        }
        Timber.d("List Meeting2 : ${this.meetings.size}")
        if(this.meetings.isNotEmpty()) {
            var mQuickNote:LinearLayout = view_.findViewById(R.id.lnr_wrapper_empty_screens)
            mQuickNote.visibility = View.GONE

            var recyclerView: androidx.recyclerview.widget.RecyclerView = view_.findViewById(R.id.recyclerview)
            recyclerView.visibility = View.VISIBLE
            adapter!!.setMeetings(this.meetings)


            if(direction == "up") {
                view_.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerview).postDelayed({ }, 1000)
                if(list.isNotEmpty()) {
                    // After prepending 10 items, position 10 is the item that was at the top
                    // before, so the view moves back toward where the user was.
                    view_.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerview).smoothScrollToPosition(list.size)
                }
            }

            // Remember the position of a meeting that was just created
            if(pendingMeetingId.isNotEmpty()) {
                // i indexes meetings, so the stored position matches the shared list.
                for (i in 0 until this.meetings.size) {
                    if (this.meetings[i].meetingId == pendingMeetingId) {
                        // A delete that came back before this page loaded is applied now and the
                        // flag is cleared; otherwise the index is kept so the open detail screen's
                        // later result targets this entry.
                        if (pendingMeetingDeleted) {
                            this.meetings.removeAt(i)
                            adapter!!.setMeetings(this.meetings)
                            pendingMeetingDeleted = false
                        } else {
                            selectedIndex = i
                        }
                        // Clearing the id stops later pages from rescanning, and break means only
                        // the first matching entry is handled.
                        pendingMeetingId = ""
                        break
                    }
                }
            }

        } else {
            // Reached only when both the stored list and the new page are empty.
            var mQuickNote:LinearLayout = view_.findViewById(R.id.lnr_wrapper_empty_screens)
            mQuickNote.visibility = View.VISIBLE

            var recyclerView: androidx.recyclerview.widget.RecyclerView = view_.findViewById(R.id.recyclerview)
            recyclerView.visibility = View.GONE
            showEmptyState()
        }
    }

    /**
     * Installs the adapter and the paging listener, then clears the list and asks for the first 10
     * meetings from the current GMT date.
     */
    fun setupRecyclerView()
    {
        adapter = MeetingListAdapter(requireContext(), modifyThemeColour, this)
        view_.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerview).adapter = adapter

        view_.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerview).addOnScrollListener(object:PagingScrollListener()
        {
            override fun loadNextPage() {
                Timber.d("onscrollDown")
                // Needs at least one loaded meeting with a non-null date, because the last entry's
                // date is the cursor.
                mPresenter.loadMeetingList(meetings[meetings.size-1].meetingDate!!, "down", 10, false)
            }

            override fun loadPreviousPage() {
                Timber.d("onscrollUp")
                // With nothing loaded, falls back to today's date, like the first load.
                if(meetings.isEmpty()) {
                    mPresenter.loadMeetingList(DateUtils.currentDateInGMTFormat(), "up", 10, false)
                } else {
                    mPresenter.loadMeetingList(meetings[0].meetingDate!!, "up", 10, false)
                }
            }
        })

        // Clearing first means a repeated setup starts clean instead of appending to old entries.
        meetings.clear()
        mPresenter.loadMeetingList(DateUtils.currentDateInGMTFormat(), "first", 10, true)

    }

    /**
     * Request 102 sends the created meeting back to onActivityResult.
     */
    fun openCreateMeeting()
    {
        val mIntent = Intent(requireContext(), CreateMeetingActivity::class.java)
        mIntent.putExtra("isSelected", false)
        startActivityForResult(mIntent, 102)
    }


    /**
     * Results without RESULT_OK or without data are ignored for both request codes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 101 && resultCode == Activity.RESULT_OK && data != null) {
            // A delete removes the tapped entry; if no index is known but a created meeting is
            // still pending, the delete is deferred until showMeetings finds it. Either way the
            // reminders screen then opens with the result's extras and action "contacts".
            if(data.getBooleanExtra("isDelete", false))
            {
                Timber.d("Delete Meeting : $selectedIndex")
                if(selectedIndex != -1)
                {
                    Timber.d("List Meeting : ${meetings.size}")
                    meetings.removeAt(selectedIndex)
                    Timber.d("List Meeting after : ${meetings.size}")
                    adapter!!.setMeetings(meetings)
                } else if (pendingMeetingId.isNotEmpty()) {
                    pendingMeetingDeleted = true
                }
                try {
                    val mIntent = Intent(requireContext(), RemindersListActivity::class.java)
                    try {
                        // A null extras bundle throws here, but the inner catch lets the reminders
                        // screen still start with only the action extra.
                        mIntent.putExtras(data.extras!!)
                    } catch (e:Exception)
                    {
                        e.printStackTrace()
                    }
                    mIntent.putExtra("action", "contacts")
                    startActivity(mIntent)
                } catch (e:Exception)
                {
                    e.printStackTrace()
                }
            } else if(data.getBooleanExtra("isEdit", false))
            {
                // An edit replaces the tapped entry with the returned JSON meeting; with no index
                // nothing is replaced, but the adapter is still refreshed.
                val mMeeting = Gson().fromJson(data.getStringExtra("data"), MeetingListData::class.java)
                if (selectedIndex != -1) meetings[selectedIndex] = mMeeting
                adapter!!.notifyDataSetChanged()
            }
        } else if(requestCode == 102 && resultCode == Activity.RESULT_OK && data != null){
            // The created meeting's id must be non-null. Selection resets to -1 and the list
            // reloads from today, so a delete from the detail screen opened below is deferred
            // until its page arrives.
            val mMeeting = Gson().fromJson(data.getStringExtra("data"), MeetingListData::class.java)
            pendingMeetingId = mMeeting.meetingId!!
            pendingMeetingDeleted = false
            selectedIndex = -1
            meetings.clear()
            mPresenter.loadMeetingList(DateUtils.currentDateInGMTFormat(),"first",10, true)
            val mIntent = Intent(requireContext(), NewMeetingDetail2Activity::class.java)
            mIntent.putExtras(data)
            mIntent.putExtra("isTaskCreate", false)
            // Request 101 makes this screen's delete or edit result go through the same branch as
            // a tapped meeting.
            startActivityForResult(mIntent, 101)
        }
    }



    /**
     * Order matters: view_ must exist and injection must finish before setupRecyclerView uses
     * view_, modifyThemeColour and mPresenter.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        view_ = inflater.inflate(R.layout.fragment_new_meeting_list, container, false)
        activityComponent().inject(this)
        mPresenter.attachView(this)
        try {
            setupRecyclerView()
        } catch (e:Exception)
        {
            e.printStackTrace()
        }
        return view_
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
