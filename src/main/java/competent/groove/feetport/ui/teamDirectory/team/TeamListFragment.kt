/*
 * Shows a paged list of the current user's team and lets each row open bottom sheets for
 * contacting the person or scheduling a meeting. On view creation the fragment injects its
 * dependencies, attaches itself to UserListPresenter and asks for the first 50 records. Scrolling
 * asks for more pages, offset by how many records are already held. The presenter answers through
 * showUserList, which appends to the shared records list, so each fresh query clears that list
 * before loading. The toolbar search view replaces searchQuery and reloads from offset 0, and
 * collapsing it goes back to an empty query. The contact sheet hands off to email, call, messaging
 * and SMS helpers, or to a yes/no dialog that starts map navigation.
 */
package competent.groove.feetport.ui.teamDirectory.team

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.view.MenuItemCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import competent.groove.feetport.R
import competent.groove.feetport.data.db.DataManager
import competent.groove.feetport.data.db.model.Company
import competent.groove.feetport.ui.base.BaseFragment
import competent.groove.feetport.ui.beatPlan.adapter.EndlessScrollListener
import competent.groove.feetport.ui.newMeeting.CreateMeetingActivity
import competent.groove.feetport.ui.newTask.search.SearchTaskActivity
import competent.groove.feetport.ui.teamDirectory.users.adapter.SimpleUserListAdapter
import competent.groove.feetport.ui.teamDirectory.users.view.UserDirectoryView
import competent.groove.feetport.ui.teamDirectory.users.model.UserListRecords
import competent.groove.feetport.ui.teamDirectory.users.model.userDetail.UserDetailRecords
import competent.groove.feetport.ui.teamDirectory.users.presenter.UserListPresenter
import competent.groove.feetport.utils.ContactIntents.EmailIntents
import competent.groove.feetport.utils.ContactIntents.PhoneIntents
import competent.groove.feetport.utils.fonts.RobotoBoldTextview
import competent.groove.feetport.utils.fonts.RobotoRegularTextview
import competent.groove.feetport.utils.themecolors.ModifyThemeColour
import javax.inject.Inject
import net.steamcrafted.materialiconlib.MaterialMenuInflater
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber

/**
 * Serves as the presenter's view, as the search box's query listener and as the adapter's
 * row-action listener.
 */
class TeamListFragment : BaseFragment(), UserDirectoryView, SearchView.OnQueryTextListener, SimpleUserListAdapter.UserActionListener {

    @Inject
    lateinit var presenter: UserListPresenter
    @Inject
    lateinit var modifyThemeColour: ModifyThemeColour
    @Inject
    lateinit var dataManager: DataManager
    /**
     * Set in onCreateView; reading it before that throws, because it is lateinit.
     */
    lateinit var rootView: View
    /**
     * Holds whichever sheet was opened last; its dismiss listener sets it back to null, and
     * onDestroyView dismisses it if it is still set.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null

    private var adapter: SimpleUserListAdapter? = null
    /**
     * Sent with every loadUsers call; collapsing the search view resets it to empty.
     */
    private var searchQuery = ""
    /**
     * Turns true on the first non-empty query text and stays true until the search view collapses,
     * so clearing the text while it is still expanded still reloads.
     */
    private var searchActive = false
    private var searchView: SearchView? = null
    /**
     * Builds up every page received; its size is the offset for the next page request.
     */
    val records = mutableListOf<UserListRecords>()
    /**
     * Taken from the layout's bottom_sheet frame; each dialog method collapses it first if it is
     * expanded.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    var searchMenuItem: MenuItem? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        rootView = inflater.inflate(R.layout.fragment_user_list, container, false)
        // Injection has to come first, because the lateinit presenter is used on the next line.
        activityComponent().inject(this)
        presenter.attachView(this)
        bottomSheetBehavior = BottomSheetBehavior.from(rootView.findViewById<FrameLayout>(R.id.bottom_sheet))
        adapter = SimpleUserListAdapter(requireContext(), this)
        rootView.findViewById<RecyclerView>(R.id.rcyUserList).adapter = adapter
        // When the list nears its end, another 50 are requested starting at records.size. For
        // example, after one full page of 50, the request starts at 50.
        rootView.findViewById<RecyclerView>(R.id.rcyUserList)
            .addOnScrollListener(object : EndlessScrollListener() {
                override fun onLoadMore() {
                    Timber.d("onscroll")
                    val startLimit = records.size
                    presenter.loadUsers(searchQuery, startLimit, 50, buildUserListRequest(), true)
                }
            })
        // records is a fragment field and outlives a recreated view, so it is emptied here;
        // otherwise the first page would be appended to the old data.
        records.clear()
        presenter.loadUsers(searchQuery, 0, 50, buildUserListRequest(), true)

        return rootView
    }

    /**
     * Appends the page, so a null list fails at `!!`. The empty test applies to the whole list: an
     * empty later page keeps the earlier rows on screen. The else branch uses requireView(), which
     * needs the fragment's view to be set already.
     */
    override fun showUserList(userList: List<UserListRecords>?) {
        records.addAll(userList!!)
        if (records.isEmpty()) {
            showEmptyState()
            rootView.findViewById<RecyclerView>(R.id.rcyUserList).visibility = View.GONE
        } else {
            requireView().findViewById<LinearLayout>(R.id.layout_empty_view).visibility = View.GONE
            rootView.findViewById<RecyclerView>(R.id.rcyUserList).visibility = View.VISIBLE
            // Gives the adapter the whole accumulated list, not only the new page.
            adapter?.users = records
        }
    }

    override fun showUserDetail(userDetailRecords: UserDetailRecords?) {
    }

    /**
     * Fills the empty-state layout with an image and the pending-data title and hides the message
     * text; any exception raised while doing so is printed, not thrown.
     */
    private fun showEmptyState() {
        try {
            val layout = rootView.findViewById<LinearLayout>(R.id.layout_empty_view)
            layout.visibility = View.VISIBLE
            val image = rootView.findViewById<ImageView>(R.id.img_empty)
            image.setImageResource(R.drawable.file_emptyscreen_docs)
            val txtEmptyTitle = rootView.findViewById<RobotoRegularTextview>(R.id.txt_empty_title)
            txtEmptyTitle.text = resources.getString(R.string.empty_title_data_pending)
            val txtEmptyMessage = rootView.findViewById<RobotoRegularTextview>(R.id.txt_empty_message)
            txtEmptyMessage.visibility = View.INVISIBLE

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Opens a sheet whose task and reminder rows are hidden, so only meeting scheduling can be
     * offered, and only when the company has the meeting module on.
     */
    private fun showContactActionDialog(user: UserListRecords) {
        if (bottomSheetBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        val view = layoutInflater.inflate(R.layout.layout_contact_action_dialog, null)
        bottomSheetDialog = BottomSheetDialog(requireContext())
        bottomSheetDialog?.setContentView(view)
        // On Lollipop and later the sheet's window gets a translucent status bar; the window is
        // asserted non-null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = bottomSheetDialog?.window
            window!!.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        }
        bottomSheetDialog?.show()
        // Setting the field back to null stops onDestroyView from dismissing a sheet that is
        // already closed.
        bottomSheetDialog?.setOnDismissListener {
            bottomSheetDialog = null
        }
        val viewSalesOrder = view.findViewById<LinearLayout>(R.id.layout_create_task)
        viewSalesOrder.visibility = View.GONE
        val addView = view.findViewById<LinearLayout>(R.id.layout_set_reminder)
        addView.visibility = View.GONE

        val company: Company = dataManager.companyDetails

        // The flag must equal the text "1"; any other value, null included, hides the meeting row.
        if (company.getIs_meeting_module() == "1") {
            val createMeeting = view.findViewById<LinearLayout>(R.id.layout_schedule_meeting)
            createMeeting.visibility = View.VISIBLE
        } else {
            val createMeeting = view.findViewById<LinearLayout>(R.id.layout_schedule_meeting)
            createMeeting.visibility = View.GONE
        }
        // This is the same meeting row as above. A tap closes the sheet and opens
        // CreateMeetingActivity, passing isSelected=true and the user as JSON under "tag".
        val sellInEntry = view.findViewById<LinearLayout>(R.id.layout_schedule_meeting)
        sellInEntry.setOnClickListener {
            bottomSheetDialog!!.dismiss()
            val intent = Intent(requireContext(), CreateMeetingActivity::class.java)
            intent.putExtra("isSelected", true)
            intent.putExtra("tag", Gson().toJson(user))
            startActivity(intent)
        }
        // The reminder row is hidden above but still gets the shared no-op listener.
        view.findViewById<LinearLayout>(R.id.layout_set_reminder).setOnClickListener(NoOpClickListener.INSTANCE)
    }

    /**
     * Builds a new object on each call with fixed values and no part of the search query; the
     * query is passed to the presenter separately.
     */
    fun buildUserListRequest(): JSONObject {
        val jsonObject = JSONObject()
        jsonObject.put("name", "all")
        jsonObject.put("module", "users")
        jsonObject.put("only_my_team", true)
        jsonObject.put("cannonical_name", "")
        jsonObject.put("is_public", false)
        jsonObject.put("filter_list", JSONArray())
        return jsonObject
    }

    /**
     * Opens a sheet with call, messaging, SMS, email and navigate rows, each shown only when the
     * user has the data it needs.
     */
    private fun showContactDialog(user: UserListRecords) {
        if (bottomSheetBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        val view = layoutInflater.inflate(R.layout.bottom_sheet_team_directory_user_contact, null)
        bottomSheetDialog = BottomSheetDialog(requireContext())
        bottomSheetDialog?.setContentView(view)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = bottomSheetDialog?.window
            window!!.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        }
        bottomSheetDialog?.show()
        bottomSheetDialog?.setOnDismissListener {
            bottomSheetDialog = null
        }
        // Concatenating with "" turns a null number into the text "null", which the ignore-case
        // check catches. For example, mobileNumber null gives "null", and the call, messaging and
        // SMS rows are hidden.
        val phoneNumber = "" + user.mobileNumber
        if (phoneNumber == null || phoneNumber.isEmpty() || phoneNumber.equals(
                "null",
                ignoreCase = true
            )
        ) {
            val linearLayoutPhone = view.findViewById<LinearLayout>(R.id.lnrCall)
            linearLayoutPhone.visibility = View.GONE
            val linearLayoutCall = view.findViewById<LinearLayout>(R.id.lnrWhatsapp)
            linearLayoutCall.visibility = View.GONE
            val linearLayoutPhoneMobile = view.findViewById<LinearLayout>(R.id.lnrSms)
            linearLayoutPhoneMobile.visibility = View.GONE
        } else {
            // A usable number is written into all three rows and all three are shown.
            val linearLayoutPhone = view.findViewById<LinearLayout>(R.id.lnrCall)
            linearLayoutPhone.visibility = View.VISIBLE
            val textViewPhone = view.findViewById<TextView>(R.id.txtCallNo)
            textViewPhone.text = phoneNumber
            val textViewCall = view.findViewById<TextView>(R.id.txtWhatapp)
            textViewCall.text = phoneNumber
            val textViewMobilePhone = view.findViewById<TextView>(R.id.txtSms)
            textViewMobilePhone.text = phoneNumber
            val linearLayoutCall = view.findViewById<LinearLayout>(R.id.lnrWhatsapp)
            linearLayoutCall.visibility = View.VISIBLE
            val linearLayoutPhoneMobile = view.findViewById<LinearLayout>(R.id.lnrSms)
            linearLayoutPhoneMobile.visibility = View.VISIBLE
        }
        // Email follows the same rule: a null address becomes "null" and hides the email row.
        val email = "" + user.email
        if (email == null || email.isEmpty() || email.equals(
                "null",
                ignoreCase = true
            )
        ) {
            val linearLayout = view.findViewById<LinearLayout>(R.id.lnrEmail)
            linearLayout.visibility = View.GONE
        } else {
            val linearLayout = view.findViewById<LinearLayout>(R.id.lnrEmail)
            linearLayout.visibility = View.VISIBLE
            val textViewEmail = view.findViewById<TextView>(R.id.txtEmail)
            textViewEmail.text = email
        }

        // Listeners are set even on hidden rows, but a hidden row cannot be tapped. Any exception
        // from the helper is printed, so the sheet stays open.
        view.findViewById<LinearLayout>(R.id.lnrEmail).setOnClickListener {
            try {
                EmailIntents.sendEmail(activity, email)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }

        }

        // Starts a call to the same string that is shown in the row.
        view.findViewById<LinearLayout>(R.id.lnrCall).setOnClickListener {
            try {
                Timber.d("phone nummber $phoneNumber")
                PhoneIntents.call(activity, phoneNumber)
            } catch (e: Exception) {
                try {
                    e.printStackTrace()
                } catch (e2: Exception) {
                    e2.printStackTrace()
                }
            }

        }

        view.findViewById<LinearLayout>(R.id.lnrWhatsapp).setOnClickListener {
            try {
                Timber.d("phone nummber $phoneNumber")
                PhoneIntents.openWhatsApp(activity, phoneNumber)
            } catch (e: Exception) {
                try {
                    e.printStackTrace()
                } catch (e2: Exception) {
                    e2.printStackTrace()
                }
            }

        }

        view.findViewById<LinearLayout>(R.id.lnrSms).setOnClickListener {
            try {
                Timber.d("phone nummber $phoneNumber")
                PhoneIntents.sendSms(activity, phoneNumber)
            } catch (e: Exception) {
                try {
                    e.printStackTrace()
                } catch (e2: Exception) {
                    e2.printStackTrace()
                }
            }

        }

        // The string form of a null coordinate is "null", which is not empty, so this block shows
        // the row for nulls too. The null check after it runs last and decides the result. For
        // example, latitude 12.9 and longitude null: this block shows the row, then the check
        // below hides it.
        if ("${user.latitude}".isEmpty()) {
            if ("${user.longitude}".isEmpty()) {
                val viewLocation = view.findViewById<LinearLayout>(R.id.lnrNavigate)
                viewLocation.visibility = View.GONE
            } else {
                val viewLocation = view.findViewById<LinearLayout>(R.id.lnrNavigate)
                viewLocation.visibility = View.VISIBLE
            }
        } else {
            val viewLocation = view.findViewById<LinearLayout>(R.id.lnrNavigate)
            viewLocation.visibility = View.VISIBLE
        }
        // In the end the row is visible only when both coordinates are non-null.
        if (user.latitude == null || user.longitude == null) {
            val viewLocation = view.findViewById<LinearLayout>(R.id.lnrNavigate)
            viewLocation.visibility = View.GONE
        }
        // The `!!` assertions depend on the rule above, since the row can be tapped only when both
        // coordinates exist. locationName is passed only as the label to show.
        view.findViewById<LinearLayout>(R.id.lnrNavigate).setOnClickListener {
            val location = user.locationName
            showNavigationDialog(
                location,
                user.latitude!!,
                user.longitude!!
            )
        }

    }

    /**
     * Shows a confirm dialog that cannot be cancelled, so only its Yes or No button closes it. Yes
     * starts navigation to the coordinates.
     */
    private fun showNavigationDialog(
        userLatLong: String?,
        leadHomeLatitude: Double,
        leadHomeLongitude: Double
    ) {
        val dialog = Dialog(requireContext())
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.setCancelable(false)
        dialog!!.setContentView(R.layout.dialog_location_analysis_info)
        val titleTextView = dialog!!.findViewById<RobotoBoldTextview>(R.id.text_title)
        titleTextView.text = getString(R.string.confirm)
        val navigation: String
        // With no location name the coordinates are shown instead. For example, null, 12.5, 77.1
        // gives the prompt text followed by a bold "12.5&77.1?".
        if (userLatLong == null || userLatLong.isEmpty()) {
            navigation = getString(R.string.do_you_want_to_navigate_this_address) + " <b>" +
                    leadHomeLatitude + "&" + leadHomeLongitude + "</b>?"
        } else {
            navigation = getString(R.string.do_you_want_to_navigate_this_address) + " <b>" +
                    userLatLong + "</b>?"
        }
        val textViewMessage: RobotoRegularTextview
        // From Android N onward the flagged fromHtml overload is used; older versions use the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textViewMessage = dialog!!.findViewById<RobotoRegularTextview>(R.id.text_message)
            textViewMessage.text = Html.fromHtml(navigation, Html.FROM_HTML_MODE_COMPACT)
        } else {
            textViewMessage = dialog!!.findViewById<RobotoRegularTextview>(R.id.text_message)
            textViewMessage.text = Html.fromHtml(navigation)
        }

        val btnNo = dialog!!.findViewById<RobotoBoldTextview>(R.id.btn_cancel)
        btnNo.text = getString(R.string.dialog_button_no)
        val btnYes = dialog!!.findViewById<RobotoBoldTextview>(R.id.btn_ok)
        btnYes.text = getString(R.string.dialog_button_yes)
        // No only closes the dialog, through the shared DismissClickListener.
        dialog!!.findViewById<RobotoBoldTextview>(R.id.btn_cancel).setOnClickListener(DismissClickListener(dialog))
        dialog!!.findViewById<RobotoBoldTextview>(R.id.btn_ok).setOnClickListener {
            dialog!!.dismiss()
            // The URI always uses the coordinates, even when a name was shown. For example, 12.5
            // and 77.1 give "google.navigation:q=12.5,77.1". setPackage limits the intent to the
            // Google Maps app.
            val uri = "google.navigation:q=" +
                    leadHomeLatitude + "," + leadHomeLongitude
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            intent.setPackage("com.google.android.apps.maps")
            startActivity(intent)

        }

        dialog!!.show()
    }

    /**
     * Closes any open sheet so it does not outlive the view it was opened from.
     */
    override fun onDestroyView() {
        bottomSheetDialog?.dismiss()
        super.onDestroyView()
    }

    fun setSearchExpanded(b: Boolean) {

    }

    /**
     * Inflates the menu tinted with the theme's primary colour and connects the search item. An
     * exception here, such as an action view that is not a SearchView, is printed, and search is
     * then left unconnected.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        val menuItem = MaterialMenuInflater.with(requireContext())
        menuItem.setDefaultColor(modifyThemeColour.getPrimaryColorInt())
        menuItem.inflate(R.menu.menu_choose_contact, menu)
        try {
            searchMenuItem = menu.findItem(R.id.search)
            searchMenuItem!!.isVisible = true

            searchView = MenuItemCompat.getActionView(searchMenuItem) as SearchView
            searchView!!.setOnQueryTextListener(this)
            MenuItemCompat.setOnActionExpandListener(
                searchMenuItem,
                object : MenuItemCompat.OnActionExpandListener {
                    // Resets the search to an empty query, clears the records and reloads the
                    // first page. Returning true lets the view collapse.
                    override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                        Timber.d("search collapse")
                        searchMenuItem!!.isVisible = true
                        setSearchActive(false)
                        setSearchExpanded(false)
                        searchQuery = ""
                        records.clear()
                        presenter.loadUsers(
                            searchQuery,
                            0,
                            50,
                            buildUserListRequest(),
                            false
                        )
                        return true // Return true to collapse action view
                    }

                    // Returning true lets the search view expand.
                    override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                        Timber.d("search expand")
                        setSearchExpanded(true)
                        return true
                    }
                })

        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Runs on every change to the text. Non-empty text turns search on and is copied to
     * SearchTaskActivity's title; while search is on, each change clears the records and reloads
     * from 0. Typing "a" reloads with "a", and deleting it reloads with "". A null argument fails
     * at `!!`.
     */
    override fun onQueryTextChange(p0: String?): Boolean {
        Timber.d("search onQueryTextChange  " + p0)
        searchQuery = p0!!
        if (p0.isNotEmpty()) {
            setSearchActive(true)
            SearchTaskActivity.setTitle(p0)
            Timber.d("search Text3 : " + SearchTaskActivity.getTitle())
        }
        if (searchActive) {
            try {
                records.clear()
                presenter.loadUsers(searchQuery, 0, 50, buildUserListRequest(), false)


            } catch (_e: java.lang.Exception) {
                _e.printStackTrace()
            }
        }
        return false
    }

    /**
     * Submitting only logs; returning false lets SearchView carry out its default action.
     */
    override fun onQueryTextSubmit(p0: String?): Boolean {
        Timber.d("search onQueryTextSubmit")
        return false
    }

    fun setSearchActive(active: Boolean) {
        searchActive = active
    }

    /**
     * The adapter's info tap opens the contact sheet, and its message tap opens the meeting action
     * sheet below.
     */
    override fun onInfoClick(data: UserListRecords) {
        showContactDialog(data)
    }

    override fun onMessageClick(data: UserListRecords) {
        showContactActionDialog(data)
    }
}
