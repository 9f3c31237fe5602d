/*
 * Shows a paged, searchable list of users in a RecyclerView and offers contact actions for each
 * user through bottom sheet dialogs. onCreateView injects dependencies, attaches the fragment to
 * the presenter and asks for the first page of 50. The presenter answers through showUserList,
 * which appends to the shared records list and then either hands that list to the adapter or shows
 * the empty state. Scrolling asks for the next page with a skip equal to records.size, while
 * search text changes and search collapse clear records and restart from skip 0. The adapter
 * callbacks open either a contact sheet (call, WhatsApp, SMS, email, navigate) or an action sheet
 * (schedule meeting).
 */
package competent.groove.feetport.ui.teamDirectory.users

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
import competent.groove.feetport.ui.base.BaseFragment
import competent.groove.feetport.ui.beatPlan.adapter.EndlessScrollListener
import competent.groove.feetport.ui.newMeeting.CreateMeetingActivity
import competent.groove.feetport.ui.newTask.search.SearchTaskActivity
import competent.groove.feetport.ui.teamDirectory.users.adapter.SimpleUserListAdapter
import competent.groove.feetport.ui.teamDirectory.users.view.UserDirectoryView
import competent.groove.feetport.ui.teamDirectory.users.model.UserListRecords
import competent.groove.feetport.ui.teamDirectory.users.model.userDetail.UserDetailRecords
import competent.groove.feetport.ui.teamDirectory.users.presenter.UserListPresenter
import competent.groove.feetport.utils.fonts.RobotoBoldTextview
import competent.groove.feetport.utils.fonts.RobotoRegularTextview
import competent.groove.feetport.utils.ContactIntents.EmailIntents
import competent.groove.feetport.utils.ContactIntents.PhoneIntents
import competent.groove.feetport.utils.themecolors.ModifyThemeColour
import javax.inject.Inject
import net.steamcrafted.materialiconlib.MaterialMenuInflater
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber

/**
 * Acts as the presenter's view, the SearchView's text listener and the adapter's action listener,
 * so all three feed back into the same records list and dialogs.
 */
class UserListFragment : BaseFragment(), UserDirectoryView, SearchView.OnQueryTextListener, SimpleUserListAdapter.UserActionListener {
    /**
     * Search text sent with every loadUsers call, whether the call is a fresh load or a further
     * page; it is reset to empty when the search item collapses.
     */
    private var searchQuery = ""
    /**
     * Holds every page received so far, in arrival order; its size is the skip offset for the next
     * page, and this same list object is given to the adapter.
     */
    val records: MutableList<UserListRecords> = ArrayList()

    private var adapter: SimpleUserListAdapter? = null
    /**
     * Root view inflated in onCreateView; it is lateinit, so any method that reads it before
     * onCreateView throws.
     */
    lateinit var view_: View
    @Inject
    lateinit var dataManager: DataManager
    @Inject
    lateinit var presenter: UserListPresenter
    @Inject
    lateinit var modifyThemeColour: ModifyThemeColour

    /**
     * Taken from the bottomSheet frame in onCreateView; both sheet methods dereference it with !!,
     * so they need the view to exist first.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    /**
     * The contact or action sheet that is currently open, if any; it is set to null on dismiss and
     * dismissed in onDestroyView.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null
    var searchMenuItem: MenuItem? = null
    private var searchView: SearchView? = null
    /**
     * Becomes true once non-empty text is typed; while it is true, every text change reloads,
     * including clearing the box to empty; collapse resets it.
     */
    var searchActive: Boolean = false

    /**
     * Fills the placeholder with an image and the pending-data title; the subtitle uses INVISIBLE,
     * so it keeps its space in the layout. Any exception is printed, not thrown.
     */
    private fun showEmptyState() {
        try {
            val linLayEmptyParent = view_.findViewById<LinearLayout>(R.id.linLayEmptyParent)
            linLayEmptyParent.visibility = View.VISIBLE
            val imgEmptyScreen = view_.findViewById<ImageView>(R.id.imgEmptyScreen)
            imgEmptyScreen.setImageResource(R.drawable.file_emptyscreen_docs)
            val txtEmptyScreenTitle = view_.findViewById<RobotoRegularTextview>(R.id.txtEmptyScreenTitle)
            txtEmptyScreenTitle.text= resources.getString(R.string.empty_title_data_pending)
            val txtEmptyScreenSubTitle = view_.findViewById<RobotoRegularTextview>(R.id.txtEmptyScreenSubTitle)
            txtEmptyScreenSubTitle.visibility = View.INVISIBLE
        }catch (e:Exception){
            e.printStackTrace()
        }

    }

    /**
     * Opens the contact sheet with phone, email and navigation choices for the tapped user.
     */
    override fun onInfoClick(data: UserListRecords) {
        showContactDialog(data)
    }

    /**
     * Opens the action sheet, which offers a meeting for the tapped user.
     */
    override fun onMessageClick(data: UserListRecords) {
        showContactActionDialog(data)
    }

    /**
     * Builds a new filter object on each call and sends it with every load: the "all" filter for
     * the users module with an empty filter_list. is_public is the string "false", not a boolean.
     */
    fun buildFilterJson(): JSONObject{
        val obj = JSONObject()
        obj.put("name","all")
        obj.put("module","users")
        obj.put("cannonical_name","")
        obj.put("is_public","false")
        obj.put("filter_list",JSONArray())
        return obj
    }

    /**
     * Collapses the inline bottom sheet if it is expanded, then builds a new BottomSheetDialog on
     * each call instead of reusing the field.
     */
    private fun showContactActionDialog(records: UserListRecords) {
        if (bottomSheetBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        val view = layoutInflater.inflate(R.layout.layout_contact_action_dialog, null)
        bottomSheetDialog = BottomSheetDialog(requireContext())
        bottomSheetDialog!!.setContentView(view)
        // The translucent status bar flag is applied only on Lollipop and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = bottomSheetDialog!!.window!!
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        bottomSheetDialog!!.show()
        // Clears the field on dismiss, so that onDestroyView does not dismiss a dialog that is
        // already gone.
        bottomSheetDialog!!.setOnDismissListener { bottomSheetDialog = null }

        // The create task and reminder rows are always hidden in this sheet.
        val txtCreateTask = view.findViewById<LinearLayout>(R.id.layout_create_task)
        txtCreateTask.visibility = View.GONE
        val txtSetReminder = view.findViewById<LinearLayout>(R.id.layout_set_reminder)
        txtSetReminder.visibility = View.GONE

        // The meeting row is shown only when the company detail is_meeting_module equals "1"; any
        // other value, such as "0", hides it.
        val exModuleType = dataManager.companyDetails
        if (exModuleType.is_meeting_module.equals("1")) {
            val txtCreateOutMeeting = view.findViewById<LinearLayout>(R.id.layout_schedule_meeting)
            txtCreateOutMeeting.visibility = View.VISIBLE
        } else {
            val txtCreateOutMeeting = view.findViewById<LinearLayout>(R.id.layout_schedule_meeting)
            txtCreateOutMeeting.visibility = View.GONE
        }
        // Dismisses the sheet first, then opens CreateMeetingActivity with the user serialized to
        // JSON by Gson under "tag" and isSelected set to true.
        view.findViewById<LinearLayout>(R.id.layout_schedule_meeting).setOnClickListener {
            bottomSheetDialog!!.dismiss()
            val intent = Intent(requireContext(), CreateMeetingActivity::class.java)
            intent.putExtra("isSelected", true)
            intent.putExtra("tag", Gson().toJson(records))
            startActivity(intent)
        }


        val txtSetReminderct = view.findViewById<LinearLayout>(R.id.layout_set_reminder)
        txtSetReminderct.setOnClickListener {

        }
    }

    /**
     * Builds the contact sheet in the same way as the action sheet, then shows or hides each
     * contact row depending on the data the record holds.
     */
    private fun showContactDialog(records: UserListRecords) {
        if (bottomSheetBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        val view = layoutInflater.inflate(R.layout.bottom_sheet_team_directory_user_contact, null)
        bottomSheetDialog = BottomSheetDialog(requireContext())
        bottomSheetDialog!!.setContentView(view)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = bottomSheetDialog!!.window!!
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        bottomSheetDialog!!.show()
        bottomSheetDialog!!.setOnDismissListener { bottomSheetDialog = null }

        // Prefixing "" turns a null mobileNumber into the text "null", which is why the check also
        // compares against "null" ignoring case; for example, null becomes "null" and all three
        // phone rows are hidden.
        val phoneNumber = "" + records.mobileNumber
        // The call, WhatsApp and SMS rows share the one number and are shown or hidden together.
        if (!phoneNumber.isEmpty() && !phoneNumber.equals("null", ignoreCase = true)) {
            val linLayDialUserPhone = view.findViewById<LinearLayout>(R.id.lnrCall)
            linLayDialUserPhone.visibility = View.VISIBLE
            val txtPhoneNumber = view.findViewById<TextView>(R.id.txtCallNo)
            txtPhoneNumber.text = phoneNumber

            val txtwhatsAppNumber = view.findViewById<TextView>(R.id.txtWhatapp)
            txtwhatsAppNumber.text = phoneNumber

            val txtPhoneNumberSms = view.findViewById<TextView>(R.id.txtSms)
            txtPhoneNumberSms.text = phoneNumber

            val linLayDialuserwhatsapp = view.findViewById<LinearLayout>(R.id.lnrWhatsapp)
            linLayDialuserwhatsapp.visibility = View.VISIBLE

            val linLaySMSPhone = view.findViewById<LinearLayout>(R.id.lnrSms)
            linLaySMSPhone.visibility = View.VISIBLE

        } else {
            val linLayDialUserPhone = view.findViewById<LinearLayout>(R.id.lnrCall)
            linLayDialUserPhone.visibility = View.GONE
            val linLayDialuserwhatsapp = view.findViewById<LinearLayout>(R.id.lnrWhatsapp)
            linLayDialuserwhatsapp.visibility = View.GONE
            val linLaySMSPhone = view.findViewById<LinearLayout>(R.id.lnrSms)
            linLaySMSPhone.visibility = View.GONE
        }
        // Follows the same null-to-"null" rule as the phone number; an empty or missing email
        // hides the email row.
        val emailId = "" + records.email
        if (!emailId.isEmpty() && !emailId.equals("null", ignoreCase = true)) {
            val linLayDialUserEmail = view.findViewById<LinearLayout>(R.id.lnrEmail)
            linLayDialUserEmail.visibility = View.VISIBLE
            val txtEmail = view.findViewById<TextView>(R.id.txtEmail)
            txtEmail.text = emailId
        } else {
            val linLayDialUserEmail = view.findViewById<LinearLayout>(R.id.lnrEmail)
            linLayDialUserEmail.visibility = View.GONE
        }

        // Each row's listener is attached whether or not the row is visible, and each click uses
        // the string captured above.
        val linLayDialUserEmails = view.findViewById<LinearLayout>(R.id.lnrEmail)
        linLayDialUserEmails.setOnClickListener {
            try {
                EmailIntents.sendEmail(context, emailId)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        val callDailPhone = view.findViewById<LinearLayout>(R.id.lnrCall)
        // Any failure from PhoneIntents is printed and not propagated, so the sheet stays open
        // after a failed call.
        callDailPhone.setOnClickListener {
            try {
                Timber.d("phone nummber " + phoneNumber)
                PhoneIntents.call(context, phoneNumber)
            } catch (e: Exception) {
                try {
                    e.printStackTrace()
                } catch (ee: Exception) {
                    ee.printStackTrace()
                }

            }
        }

        val linLayDialUserwhatsapp = view.findViewById<LinearLayout>(R.id.lnrWhatsapp)
        // Opens WhatsApp for the same number, handling errors the same way as the call row.
        linLayDialUserwhatsapp.setOnClickListener {
            try {
                Timber.d("phone nummber " + phoneNumber)
                PhoneIntents.openWhatsApp(context, phoneNumber)
            } catch (e: Exception) {
                try {
                    e.printStackTrace()
                } catch (ee: Exception) {
                    ee.printStackTrace()
                }
            }
        }

        val linLaySMSPhone = view.findViewById<LinearLayout>(R.id.lnrSms)

        // Sends an SMS to the same number, handling errors the same way as the call row.
        linLaySMSPhone.setOnClickListener {
            try {
                Timber.d("phone nummber " + phoneNumber)
                PhoneIntents.sendSms(context, phoneNumber)
            } catch (e: Exception) {
                try {
                    e.printStackTrace()
                } catch (ee: Exception) {
                    ee.printStackTrace()
                }
            }
        }

        val linLayNavigate = view.findViewById<LinearLayout>(R.id.lnrNavigate)
        val latitude = records.latitude.toString()
        val longitude = records.longitude.toString()
        if (latitude.isEmpty() && longitude.isEmpty()) {
            linLayNavigate.visibility = View.GONE
        } else {
            linLayNavigate.visibility = View.VISIBLE
        }
        // Hides the navigate row when either coordinate is null, overriding the visibility chosen
        // above.
        if (records.latitude == null || records.longitude == null) {
            linLayNavigate.visibility = View.GONE
        }
        // Reads the coordinates into locals so the null check smart-casts them to Double for
        // showNavigateDialog.
        linLayNavigate.setOnClickListener {
            val latitude = records.latitude
            val longitude = records.longitude
            if (latitude != null && longitude != null)
                showNavigateDialog(records.locationName, latitude, longitude)
        }
    }

    /**
     * Asks for confirmation before navigating; setCancelable(false) means only the No and Yes
     * buttons close it.
     */
    private fun showNavigateDialog(locationName: String?, latitude: Double, longitude: Double) {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_location_analysis_info)

        val txtDialogTitle= dialog.findViewById<RobotoBoldTextview>(R.id.text_title)
        txtDialogTitle.text = getString(R.string.confirm)

        // Bolds the location name in HTML, or falls back to "lat&lon" when the name is null or
        // empty; for example, 12.9 and 77.6 give "<b>12.9&77.6</b>?".
        val text = if (locationName != null && !locationName.isEmpty()) {
            getString(R.string.do_you_want_to_navigate_this_address) + " <b>" + locationName + "</b>?"
        } else {
            getString(R.string.do_you_want_to_navigate_this_address) + " <b>" + latitude + "&" + longitude + "</b>?"
        }

        // The FROM_HTML_MODE_COMPACT overload exists only from Android N onward; older versions
        // use the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val txtDialogMessage= dialog.findViewById<RobotoRegularTextview>(R.id.text_message)
            txtDialogMessage.text = Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT)
        } else {
            val txtDialogMessage= dialog.findViewById<RobotoRegularTextview>(R.id.text_message)
            txtDialogMessage.text = Html.fromHtml(text)
        }

        val txtNo= dialog.findViewById<RobotoBoldTextview>(R.id.btn_cancel)
        txtNo.text = getString(R.string.dialog_button_no)

        val txtYes= dialog.findViewById<RobotoBoldTextview>(R.id.btn_ok)
        txtYes.text = getString(R.string.dialog_button_yes)

        txtNo.setOnClickListener { dialog.dismiss() }
        txtYes.setOnClickListener {
            dialog.dismiss()
            // Builds a google.navigation URI with q=latitude,longitude; setPackage limits the
            // intent to the Google Maps app.
            val gmmIntentUri = Uri.parse("google.navigation:q=$latitude,$longitude")
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            mapIntent.setPackage("com.google.android.apps.maps")
            startActivity(mapIntent)
        }
        dialog.show()
    }

    /**
     * Tints the menu icons with the theme's primary colour, then wires the search item's
     * SearchView to this fragment as its text listener.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        val materialInflater = MaterialMenuInflater.with(requireContext())
        materialInflater.setDefaultColor(modifyThemeColour.primaryColorInt)
        materialInflater.inflate(R.menu.menu_choose_contact, menu)

        try {
            searchMenuItem = menu.findItem(R.id.search)
            searchMenuItem!!.setVisible(true)
            searchView = MenuItemCompat.getActionView(searchMenuItem) as SearchView
            searchView!!.setOnQueryTextListener(this)

            MenuItemCompat.setOnActionExpandListener(searchMenuItem, object : MenuItemCompat.OnActionExpandListener {

                // On collapse, clears the search state and the list, then reloads the first
                // unfiltered page.
                override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                    Timber.d("search collapse")
                    searchMenuItem!!.setVisible(true)
                    searchActive = false
                    setSearchExpanded(false)
                    searchQuery = ""
                    records.clear()
                    // Passes false as the last argument here and on text changes, but true on the
                    // first load and on scroll; its meaning is defined by the presenter.
                    presenter.loadUsers(searchQuery,0,50,buildFilterJson(),false)
                    return true  // Return true to collapse action view

                }

                override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                    Timber.d("search expand")
                    setSearchExpanded(true)
                    return true // Return true to expand action view
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }

        super.onCreateOptionsMenu(menu, inflater)

    }

    fun setSearchExpanded(isexpanded: Boolean) {

    }

    /**
     * Returns false so the SearchView keeps its default submit handling; loading is driven only by
     * text changes.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        Timber.d("search onQueryTextSubmit")
        return false
    }

    /**
     * newText!! throws if the SearchView ever passes null. Empty text typed before any non-empty
     * text does not reload, because searchActive is still false.
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        Timber.d("search onQueryTextChange  " + newText)
        searchQuery = newText!!
        if (newText.length > 0) {
            searchActive = true
            // Also passes the non-empty text to SearchTaskActivity.setTitle.
            SearchTaskActivity.setTitle(newText)
            Timber.d("search Text3 : " + SearchTaskActivity.getTitle())
        }
        if (searchActive){
            try {
                // Clears records before reloading so results for the new query start at skip 0
                // instead of being appended to the old list.
                records.clear()
                presenter.loadUsers(searchQuery,0,50,buildFilterJson(),false)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return false
    }

    /**
     * Order matters here: view_ must be inflated before its children are looked up, injection must
     * happen before the presenter is used, and attachView must come before loadUsers so that
     * results have a view to reach.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        view_ = inflater.inflate(R.layout.fragment_user_list, container, false)
        activityComponent().inject(this)
        presenter.attachView(this)
        bottomSheetBehavior = BottomSheetBehavior.from(this.view_.findViewById<FrameLayout>(R.id.bottomSheet))

        adapter = SimpleUserListAdapter(requireContext(), this)
        this.view_.findViewById<RecyclerView>(R.id.rcyUserList).adapter = adapter
        this.view_.findViewById<RecyclerView>(R.id.rcyUserList).addOnScrollListener(object : EndlessScrollListener() {
            // Requests the next page, starting after the records already loaded
            override fun onLoadMore() {
                Timber.d("onscroll")
               // Uses the count already loaded as the offset; for example, after two pages of 50
               // the next request uses skip 100.
               val skip = records.size
                presenter.loadUsers(searchQuery,skip,50,buildFilterJson(),true)
            }
        })
        // The fragment instance can outlive its view, so records is cleared here to stop a
        // recreated view from appending to the old rows.
        records.clear()
        presenter.loadUsers(searchQuery,0,50,buildFilterJson(),true)
        return this.view_
    }

    /**
     * Dismisses any open sheet so that it does not stay on screen after the fragment's view is
     * gone.
     */
    override fun onDestroyView() {
        bottomSheetDialog?.dismiss()
        super.onDestroyView()
    }

    /**
     * data!! throws on null. Because pages are appended, the empty state appears only when nothing
     * at all has loaded; an empty later page leaves the current rows in place.
     */
    override fun showUserList(data: List<UserListRecords>?) {
        records.addAll(data!!)
        if (records.isEmpty()) {
            showEmptyState()
            view_.findViewById<RecyclerView>(R.id.rcyUserList).visibility = View.GONE
        } else {
            // view here is the fragment's root, which is the same view_ returned from
            // onCreateView.
            view!!.findViewById<LinearLayout>(R.id.linLayEmptyParent).visibility = View.GONE
            view_.findViewById<RecyclerView>(R.id.rcyUserList).visibility = View.VISIBLE
            // Gives the adapter the same records list each time, so it always sees the full
            // accumulated list.
            adapter?.users = records
        }

    }

    override fun showUserDetail(data: UserDetailRecords?) {

    }
}
