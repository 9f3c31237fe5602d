/*
 * Shows a filtered team-directory user list and the contact actions for each entry. The filter
 * arrives as a JSON string in the launching intent. onCreate attaches the presenter and asks it
 * for pages of 50 users, and the presenter answers through showUserList, which appends to
 * userRecords and refreshes the adapter. Scrolling requests the next page from the current list
 * size, while search text changes and search collapse clear the list first and reload from offset
 * 0. Adapter callbacks open bottom sheets for calling, messaging, emailing, navigating or
 * scheduling a meeting.
 */
package competent.groove.feetport.ui.teamDirectory

import android.app.Dialog
import android.content.Intent
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.MenuItemCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import competent.groove.feetport.R
import competent.groove.feetport.data.db.DataManager
import competent.groove.feetport.ui.base.BaseActivity
import competent.groove.feetport.ui.beatPlan.adapter.EndlessScrollListener
import competent.groove.feetport.ui.dynamicform.presenter.RolesPermissions
import competent.groove.feetport.ui.newMeeting.CreateMeetingActivity
import competent.groove.feetport.ui.newTask.search.SearchTaskActivity
import competent.groove.feetport.ui.teamDirectory.users.adapter.SimpleUserListAdapter
import competent.groove.feetport.ui.teamDirectory.users.model.UserListRecords
import competent.groove.feetport.ui.teamDirectory.users.model.userDetail.UserDetailRecords
import competent.groove.feetport.ui.teamDirectory.users.presenter.UserListPresenter
import competent.groove.feetport.ui.teamDirectory.users.view.UserDirectoryView
import competent.groove.feetport.utils.ContactIntents.EmailIntents
import competent.groove.feetport.utils.ContactIntents.PhoneIntents
import competent.groove.feetport.utils.fonts.RobotoBoldTextview
import competent.groove.feetport.utils.fonts.RobotoRegularTextview
import competent.groove.feetport.utils.themecolors.ModifyThemeColour
import javax.inject.Inject
import net.steamcrafted.materialiconlib.MaterialMenuInflater
import org.json.JSONObject
import timber.log.Timber

/**
 * Acts as the presenter's view, the adapter's row-action listener and the toolbar search listener.
 * Its dependencies are injected in onCreate, so none of them may be used before that.
 */
class FilterResultTeamDirectoryActivity : BaseActivity(), UserDirectoryView, SimpleUserListAdapter.UserActionListener, SearchView.OnQueryTextListener {
    @Inject
    lateinit var presenter: UserListPresenter

    @Inject
    lateinit var dataManager: DataManager

    @Inject
    lateinit var rolesPermissions: RolesPermissions

    @Inject
    lateinit var modifyThemeColour: ModifyThemeColour

    var searchMenuItem: MenuItem? = null
    /**
     * Created in onCreate; showUserList skips handing it data while it is still null.
     */
    private var userListAdapter: SimpleUserListAdapter? = null
    /**
     * Behaviour of the persistent bottomSheet frame. Both sheet methods collapse it before opening
     * a modal sheet and dereference it with !!, so they rely on onCreate having run.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    /**
     * The modal sheet currently shown, reset to null by its dismiss listener; each new sheet
     * replaces it.
     */
    private var dialog: BottomSheetDialog? = null
    /**
     * Set once the query has been non-empty; from then on every text change reloads the list, even
     * when the text becomes empty again.
     */
    private var searching = false
    /**
     * Accumulates every page the presenter returns. Its size is the offset for the next page, so
     * any reload from offset 0 must clear it first.
     */
    var userRecords: MutableList<UserListRecords> = ArrayList()
    private var searchQuery = ""
    private var searchView: SearchView? = null

    /**
     * Shows the shared empty-state block with the pending-data image and title. The message is
     * INVISIBLE, so it still takes its space in the layout. Any failure, such as a missing view,
     * is only logged.
     */
    private fun showEmptyState() {
        try {
            findViewById<LinearLayout>(R.id.layoutEmptyState).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.imgEmptyState).setImageResource(R.drawable.file_emptyscreen_docs)
            findViewById<RobotoRegularTextview>(R.id.txtEmptyTitle)
                    .text = resources.getString(R.string.empty_title_data_pending)
            findViewById<RobotoRegularTextview>(R.id.txtEmptyMessage)
                    .visibility = View.INVISIBLE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Opens the action sheet for one user. Task and reminder rows are hidden. The meeting row
     * shows only when the company's is_meeting_module flag equals "1", and tapping it closes the
     * sheet and opens CreateMeetingActivity with the user serialized to JSON under "tag".
     */
    private fun showContactActionDialog(userRecord: UserListRecords) {
        if (bottomSheetBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        val view = layoutInflater.inflate(R.layout.layout_contact_action_dialog, null)
        dialog = BottomSheetDialog(this)
        dialog!!.setContentView(view)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog!!.window!!.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
                dialog!!.show()
        // Clearing the field on dismiss keeps it from pointing at a closed sheet.
        dialog!!.setOnDismissListener { dialog = null }
        view.findViewById<LinearLayout>(R.id.layout_create_task).visibility = View.GONE
        view.findViewById<LinearLayout>(R.id.layout_set_reminder).visibility = View.GONE
        // companyDetails is dereferenced with !!, so a missing company record throws here.
        val company = dataManager.companyDetails
        if (company!!.is_meeting_module == "1") {
            view.findViewById<LinearLayout>(R.id.layout_schedule_meeting).visibility = View.VISIBLE
        } else {
            view.findViewById<LinearLayout>(R.id.layout_schedule_meeting).visibility = View.GONE
        }
        view.findViewById<LinearLayout>(R.id.layout_schedule_meeting).setOnClickListener {
            dialog!!.dismiss()
            val intent = Intent(this@FilterResultTeamDirectoryActivity, CreateMeetingActivity::class.java)
            intent.putExtra("isSelected", true)
            intent.putExtra("tag", Gson().toJson(userRecord))
            startActivity(intent)
        }
    view.findViewById<LinearLayout>(R.id.layout_set_reminder).setOnClickListener(NoOpClickListener)
    }

    /**
     * Opens the contact sheet for one user. The call, WhatsApp and SMS rows share the mobile
     * number, email has its own row, and a navigate row leads to a confirmation before launching
     * Google Maps.
     */
    private fun showContactDialog(records: UserListRecords) {
        if (bottomSheetBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        val view = layoutInflater.inflate(R.layout.bottom_sheet_team_directory_user_contact, null)
        dialog = BottomSheetDialog(this)
        dialog!!.setContentView(view)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog!!.window!!.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
                dialog!!.show()
        dialog!!.setOnDismissListener { dialog = null }
        // Prefixing with an empty string turns a null number into the text "null", which is why
        // the check below rejects "null" as well as empty. For example, null gives "null" and
        // hides all three phone rows.
        val mobile = "" + records.mobileNumber
        if (mobile.isNotEmpty() && !mobile.equals("null", ignoreCase = true)) {
            val layoutPhone = view.findViewById<LinearLayout>(R.id.lnrCall)
            layoutPhone.visibility = View.VISIBLE
            val phoneTV = view.findViewById<TextView>(R.id.txtCallNo)
            phoneTV.text = mobile
            view.findViewById<TextView>(R.id.txtWhatapp).text = mobile
            view.findViewById<TextView>(R.id.txtSms).text = mobile
            view.findViewById<LinearLayout>(R.id.lnrWhatsapp).visibility = View.VISIBLE
            view.findViewById<LinearLayout>(R.id.lnrSms).visibility = View.VISIBLE
        } else {
            view.findViewById<LinearLayout>(R.id.lnrCall).visibility = View.GONE
            view.findViewById<LinearLayout>(R.id.lnrWhatsapp).visibility = View.GONE
            view.findViewById<LinearLayout>(R.id.lnrSms).visibility = View.GONE
        }
        // Same null-to-"null" handling as the mobile number; the listener below is set even when
        // the row is hidden.
        val email = "" + records.email
        if (email.isNotEmpty() && !email.equals("null", ignoreCase = true)) {
            val layoutEmail = view.findViewById<LinearLayout>(R.id.lnrEmail)
            layoutEmail.visibility = View.VISIBLE
            val emailTextview = view.findViewById<TextView>(R.id.txtEmail)
            emailTextview.text = email
        } else {
            val layoutEmail = view.findViewById<LinearLayout>(R.id.lnrEmail)
            layoutEmail.visibility = View.GONE
        }
        view.findViewById<LinearLayout>(R.id.lnrEmail).setOnClickListener {
            try {
                EmailIntents.sendEmail(this@FilterResultTeamDirectoryActivity, email)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Each phone action catches any exception from the intent helper and only logs it, so a
        // failure leaves the sheet open and the app running.
        view.findViewById<LinearLayout>(R.id.lnrCall).setOnClickListener {
            try {
                Timber.d("phone nummber $mobile")
                PhoneIntents.makeCall(this@FilterResultTeamDirectoryActivity, mobile)
            } catch (e: Exception) {
                try {
                    e.printStackTrace()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
        view.findViewById<LinearLayout>(R.id.lnrWhatsapp).setOnClickListener {
            try {
                Timber.d("phone nummber $mobile")
                PhoneIntents.openWhatsApp(this@FilterResultTeamDirectoryActivity, mobile)
            } catch (e: Exception) {
                try {
                    e.printStackTrace()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
        view.findViewById<LinearLayout>(R.id.lnrSms).setOnClickListener {
            try {
                Timber.d("phone nummber $mobile")
                PhoneIntents.sendSms(this@FilterResultTeamDirectoryActivity, mobile)
            } catch (e: Exception) {
                try {
                    e.printStackTrace()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }

        if (records.latitude.toString().isEmpty()) {
            run {
                if (records.longitude.toString().isEmpty()) {
                    view.findViewById<LinearLayout>(R.id.lnrNavigate).visibility = View.GONE
                } else {
                    view.findViewById<LinearLayout>(R.id.lnrNavigate).visibility = View.VISIBLE
                }
            }
        } else {
            view.findViewById<LinearLayout>(R.id.lnrNavigate).visibility = View.VISIBLE
        }
        // Whatever the block above chose, a null latitude or longitude hides the navigate row.
        if (records.latitude == null || records.longitude == null) {
            view.findViewById<LinearLayout>(R.id.lnrNavigate).visibility = View.GONE
        }
        view.findViewById<LinearLayout>(R.id.lnrNavigate).setOnClickListener {
            // Coordinates are read again at tap time and must both be non-null before the !!
            // unwrap.
            if (records.latitude != null && records.longitude != null) {
                showNavigateConfirmDialog(records.locationName, records.latitude!!, records.longitude!!)
            }
        }
}

    /**
     * Asks for confirmation in a plain dialog that back-press and outside taps cannot cancel. Yes
     * starts navigation in Google Maps; No only dismisses.
     */
    private fun showNavigateConfirmDialog(locationName: String?, latitude: Double, longitude: Double) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_location_analysis_info)
        dialog.findViewById<RobotoBoldTextview>(R.id.text_title).text = getString(R.string.confirm)
        // Without a location name the raw coordinates are shown instead: latitude 12.5 and
        // longitude 77.6 give the bold text 12.5&77.6 followed by a question mark.
        var message: String? = if (locationName == null || locationName.isEmpty()) {
            (getString(R.string.do_you_want_to_navigate_this_address) + " <b>"
                    + latitude + "&" + longitude + "</b>?")
        } else {
            (getString(R.string.do_you_want_to_navigate_this_address) + " <b>"
                    + locationName + "</b>?")
        }
        // The fromHtml overload that takes a flag exists only from Nougat; older versions use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            dialog.findViewById<RobotoRegularTextview>(R.id.text_message).text = Html
                    .fromHtml(message, Html.FROM_HTML_MODE_COMPACT)
        } else {
            dialog.findViewById<RobotoRegularTextview>(R.id.text_message).text = Html
                    .fromHtml(message)
        }

        dialog.findViewById<RobotoBoldTextview>(R.id.btn_cancel).text = getString(R.string.dialog_button_no)
        dialog.findViewById<RobotoBoldTextview>(R.id.btn_ok).text = getString(R.string.dialog_button_yes)
        dialog.findViewById<RobotoBoldTextview>(R.id.btn_cancel).setOnClickListener(DismissDialogClickListener(dialog))
        dialog.findViewById<RobotoBoldTextview>(R.id.btn_ok).setOnClickListener(View.OnClickListener {
            dialog.dismiss()
            // Builds a navigation URI such as google.navigation:q=12.5,77.6, and setPackage
            // restricts the view intent to the Google Maps app.
            val gmmIntentUri = Uri.parse(
                    "google.navigation:q=$latitude"
                            + "," + longitude)
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            mapIntent.setPackage("com.google.android.apps.maps")
            startActivity(mapIntent)
        })
        dialog.show()
    }

    /**
     * Info taps open the contact sheet; message taps open the action sheet.
     */
    override fun onInfoClick(data: UserListRecords) {
        showContactDialog(data)
    }

    override fun onMessageClick(data: UserListRecords) {
        showContactActionDialog(data)
    }

    // Filter parameters handed over by the caller, parsed anew on every access
    val requestJson: JSONObject
        get() = JSONObject(intent.getStringExtra("data")!!)

    /**
     * Called when the search view collapses, so later empty query text no longer triggers a
     * reload.
     */
    fun setSearching(searching: Boolean) {
        this.searching = searching
    }

    fun setSearchExpanded(searchExpanded: Boolean) {}

    /**
     * Appends the presenter's page rather than replacing the list, so pages from scrolling
     * accumulate; a null list throws on the !!. The adapter gets the same userRecords instance
     * each time, and the empty state shows only when nothing at all has been loaded.
     */
    override fun showUserList(list: List<UserListRecords>?) {
        userRecords.addAll(list!!)
        if (userRecords.isEmpty()) {
            showEmptyState()
            findViewById<RecyclerView>(R.id.rcyUserList).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.layoutEmptyState).visibility = View.GONE
            findViewById<RecyclerView>(R.id.rcyUserList).visibility = View.VISIBLE
            if (userListAdapter != null) {
                userListAdapter!!.users = userRecords
            }
        }
    }

    override fun showUserDetail(records: UserDetailRecords?) {}

    /**
     * Order matters here. The layout must be set before views are looked up, injection must come
     * before the presenter and theme helpers are used, and attachView must run before the first
     * loadUsers call.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_filter_result_team_directory)
        activityComponent().inject(this)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)

        try {
            modifyThemeColour.setupToolbarColors(this, findViewById<Toolbar>(R.id.toolbar))
            modifyThemeColour.applySystemBarColors(this)
            // A null navigation icon throws on the !!; the inner catch only logs it.
            try {
                findViewById<Toolbar>(R.id.toolbar).navigationIcon!!.setColorFilter(modifyThemeColour.getPrimaryColorInt(), PorterDuff.Mode.SRC_ATOP)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        supportActionBar!!.setTitle(intent.getStringExtra("title"))
        presenter.attachView(this)

        bottomSheetBehavior = BottomSheetBehavior.from(findViewById<FrameLayout>(R.id.bottomSheet))
        userListAdapter = SimpleUserListAdapter(this, this)
        val recyclerView = findViewById<RecyclerView>(R.id.rcyUserList)
        recyclerView.adapter = userListAdapter
        // Each time the list nears its end, the next page starts at the current count: after two
        // pages of 50 the request asks for offset 100, size 50.
        findViewById<RecyclerView>(R.id.rcyUserList).addOnScrollListener(object : EndlessScrollListener() {
            override fun onLoadMore() {
                Timber.d("onscroll")
                val count = userRecords.size
                presenter.loadUsers(searchQuery, count, 50, requestJson, true)
            }
        })
        // First page: offset 0, size 50, with the filter from the intent. The initial and scroll
        // loads pass true as the last argument; search reloads pass false.
        presenter.loadUsers(searchQuery, 0, 50, requestJson, true)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Tints the menu icons with the theme's primary colour while inflating, before the search
        // item is wired up.
        with(MaterialMenuInflater.with(this)) {
            setDefaultColor(modifyThemeColour.getPrimaryColorInt())
            inflate(R.menu.menu_choose_contact, menu)
        }

        try {
            searchMenuItem = menu!!.findItem(R.id.search)
            searchMenuItem!!.isVisible = true
            searchView = MenuItemCompat.getActionView(searchMenuItem) as SearchView
            searchView!!.setOnQueryTextListener(this)
            MenuItemCompat.setOnActionExpandListener(searchMenuItem, object : MenuItemCompat.OnActionExpandListener {
                override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                    Timber.d("search expand")
                    setSearchExpanded(true)
                    return true
                }

                // Collapsing the search resets the query and the searching flag, clears the list
                // and reloads the unfiltered first page. Returning true lets the collapse proceed.
                override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                    Timber.d("search collapse")
                    searchMenuItem!!.isVisible = true
                    setSearching(false)
                    setSearchExpanded(false)
                    searchQuery = ""
                    userRecords.clear()
                    presenter.loadUsers(searchQuery, 0, 50, requestJson, false)
                    return true
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The toolbar's home button closes this screen; other items go to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            finish()
            super.onOptionsItemSelected(item)
        }
        else -> {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * newText is unwrapped with !!. Non-empty text marks searching and stores the text as
     * SearchTaskActivity's shared title. While searching, each change clears the list and reloads
     * the first page for the new query, so typing "ab" fires two reloads, for "a" then "ab".
     * Before any text has been typed, empty changes do nothing. Returning false leaves
     * SearchView's own handling in place.
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        Timber.d("search onQueryTextChange  $newText")
        searchQuery = newText!!
        if (newText.isNotEmpty()) {
            searching = true
            SearchTaskActivity.setTitle(newText)
            Timber.d("search Text3 : ${SearchTaskActivity.getTitle()}")
        }
        return if (searching) {
            try {
                userRecords.clear()
                presenter.loadUsers(searchQuery, 0, 50, requestJson, false)
                false
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }

        } else {
            false
        }
    }

    /**
     * Results already follow every text change, so submission only logs and leaves the event to
     * SearchView's default handling.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        Timber.d("search onQueryTextSubmit")
        return false
    }
}
