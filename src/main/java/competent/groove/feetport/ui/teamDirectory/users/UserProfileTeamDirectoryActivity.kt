/*
 * Shows one team member's profile, loaded through a presenter. onCreate inflates the layout,
 * injects dependencies, themes the toolbar and the create-meeting button, registers itself as the
 * presenter's view, and asks for the user named by the "userId" intent extra. The presenter
 * answers through showUserDetail. That method stores the record, fills the header, picture and
 * text fields, shows or hides the contact actions, and wires their click handlers. The
 * create-meeting button forwards the stored record to CreateMeetingActivity, so it does nothing
 * until a non-null record has arrived.
 */
package competent.groove.feetport.ui.teamDirectory.users

import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.Toolbar

import com.github.clans.fab.FloatingActionButton
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.gson.Gson

import competent.groove.feetport.R
import competent.groove.feetport.data.db.DataManager
import competent.groove.feetport.ui.base.BaseActivity
import competent.groove.feetport.ui.newMeeting.CreateMeetingActivity
import competent.groove.feetport.ui.teamDirectory.users.view.UserDirectoryView
import competent.groove.feetport.ui.teamDirectory.users.model.UserListRecords
import competent.groove.feetport.ui.teamDirectory.users.model.userDetail.UserDetailRecords
import competent.groove.feetport.ui.teamDirectory.users.presenter.UserListPresenter
import competent.groove.feetport.utils.ContactIntents.EmailIntents
import competent.groove.feetport.utils.ContactIntents.PhoneIntents
import competent.groove.feetport.utils.DateUtils
import competent.groove.feetport.utils.fonts.RobotoRegularTextview
import competent.groove.feetport.utils.image.AzureSasUtils
import competent.groove.feetport.utils.image.PicassoHelper
import competent.groove.feetport.utils.themecolors.ModifyThemeColour
import timber.log.Timber

import javax.inject.Inject

class UserProfileTeamDirectoryActivity : BaseActivity(), UserDirectoryView {

    @Inject
    lateinit var dataManager: DataManager

    @Inject
    lateinit var modifyThemeColour: ModifyThemeColour
    @Inject
    lateinit var presenter: UserListPresenter
    /**
     * Holds the last record passed to showUserDetail, and is null until then or after a null
     * delivery. Other classes can read it, but only this class sets it. The create-meeting click
     * reads it rather than the views.
     */
    var userDetail: UserDetailRecords? = null
        private set
    /**
     * Part of UserDirectoryView, but this screen shows a single user, so list results are ignored.
     */
    override fun showUserList(records: List<UserListRecords>?) {}

    override fun showUserDetail(records: UserDetailRecords?) {
        userDetail = records
        try {
            // A null record only hides the create-meeting button, and every other view keeps
            // whatever it showed before.
            if (records == null) {

                findViewById<FloatingActionButton>(R.id.fabCreateMeeting).visibility = View.GONE
            }
            else{
                findViewById<FloatingActionButton>(R.id.fabCreateMeeting).visibility = View.VISIBLE
                // The title joins first and last name with one space. With Kotlin string
                // concatenation, a null part appears as the text "null".
                findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar).title = records.firstName+" "+ records.lastName
                findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar).setCollapsedTitleTextColor(modifyThemeColour.getPrimaryColorInt())
                // The stored profile picture reference is resolved against the company held by
                // dataManager into a loadable URL, which PicassoHelper then puts into the header
                // image.
                PicassoHelper.loadImage(AzureSasUtils.resolveFileUrl(records.profilePic,dataManager.company), findViewById<ImageView>(R.id.profile_picture),this)
                findViewById<RobotoRegularTextview>(R.id.txtName).text = records.username
                try {
                    // By the two patterns, a value such as "1990-05-14T00:00:00.000Z" is shown as
                    // "May 14, 1990".
                    findViewById<RobotoRegularTextview>(R.id.txtDob).text = DateUtils.reformatDate(records.dateOfBirth,"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'","MMM dd, yyyy")
                }
                catch (e:Exception){
                    // Any exception from the reformat leaves the birth date blank instead of
                    // reaching the outer catch, which would skip every field below.
                    findViewById<RobotoRegularTextview>(R.id.txtDob).text = ""
                }
                findViewById<RobotoRegularTextview>(R.id.txtEmail).text = records.email
                findViewById<RobotoRegularTextview>(R.id.txtPhoneNumber).text = records.mobileNumber

                findViewById<RobotoRegularTextview>(R.id.txtDesignation).text = records.designation

                findViewById<RobotoRegularTextview>(R.id.txtReportingTo).text = records.reportingTo.toString()

                findViewById<RobotoRegularTextview>(R.id.txtAddress).text = records.homeAddress
                findViewById<RobotoRegularTextview>(R.id.txtShiftStart).text = records.shiftStart
                findViewById<RobotoRegularTextview>(R.id.txtShiftEnd).text = records.shiftEnd

                // Call, SMS and WhatsApp all use mobileNumber, so one null-or-empty check hides
                // all three. The else branch makes them visible again in case an earlier record
                // had hidden them.
                if ((records.mobileNumber == null || records.mobileNumber!!.isEmpty())) {
                    findViewById<LinearLayout>(R.id.lnrCall).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.lnrSms).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.lnrWhatsapp).visibility = View.GONE
                }
                else{
                    findViewById<LinearLayout>(R.id.lnrCall).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.lnrSms).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.lnrWhatsapp).visibility = View.VISIBLE
                }

                // The email action follows the same rule as the phone actions, but keyed on the
                // email field.
                if ((records.email == null || records.email!!.isEmpty())) {
                    findViewById<LinearLayout>(R.id.lnrEmailIcon).visibility = View.GONE
                }
                else{
                    findViewById<LinearLayout>(R.id.lnrEmailIcon).visibility = View.VISIBLE
                }

                // Listeners are set again on every non-null delivery, replacing earlier ones, and
                // each captures the current records. A hidden action cannot be tapped, so its
                // empty value is never sent.
                findViewById<LinearLayout>(R.id.lnrEmailIcon).setOnClickListener {
                    try {
                        EmailIntents.sendEmail(this@UserProfileTeamDirectoryActivity,records.email)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
                findViewById<LinearLayout>(R.id.lnrCall).setOnClickListener {
                    try {

                        // The number is logged before each contact intent is started.
                        Timber.d("phone nummber "+records.mobileNumber)
                        PhoneIntents.makeCall(this@UserProfileTeamDirectoryActivity,records.mobileNumber)
                    } catch (ex: Exception) {
                        // A failed intent is only printed, so the tap does nothing visible.
                        try {
                            ex.printStackTrace()
                        }
                        catch (e:Exception){ e.printStackTrace() }
                    }
                }
                findViewById<LinearLayout>(R.id.lnrWhatsapp).setOnClickListener {
                    try {
                        Timber.d("phone nummber "+records.mobileNumber)
                        PhoneIntents.openWhatsApp(this@UserProfileTeamDirectoryActivity,records.mobileNumber)
                    } catch (ex: Exception) {
                        try {
                            ex.printStackTrace()
                        }
                        catch (e:Exception){ e.printStackTrace() }
                    }
                }
                findViewById<LinearLayout>(R.id.lnrSms).setOnClickListener {
                    try {
                        Timber.d("phone nummber "+records.mobileNumber)
                        PhoneIntents.sendSms(this@UserProfileTeamDirectoryActivity,records.mobileNumber)
                    } catch (ex: Exception) {
                        try {
                            ex.printStackTrace()
                        }
                        catch (e:Exception){ e.printStackTrace() }
                    }
                }

            }

        }
        catch (e:Exception){
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_profile2)
        // Injection must run before attachView, the theme calls and loadUserDetail, because
        // reading an uninitialised lateinit property throws.
        activityComponent().inject(this)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        // This line is outside any try, so a missing action bar would make the !! throw and end
        // onCreate with an exception.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // The view is attached before loading starts, so the presenter has a target when it calls
        // showUserDetail.
        presenter.attachView(this)
        try {
            Timber.d("catalogus  modifyThemeColour "+modifyThemeColour)
            Timber.d("catalogus  toolbar "+modifyThemeColour)
            // The dark primary colour is used for the collapsed-toolbar scrim, while the primary
            // colour tints the collapsed title and the back arrow.
            findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar).setContentScrimColor(modifyThemeColour.getPrimaryDarkColorInt())
            modifyThemeColour.applySystemBarColors(this)
            try {
            // navigationIcon can be null. The inner catch keeps that case from reaching the outer
            // catch.
            findViewById<Toolbar>(R.id.toolbar).navigationIcon!!.setColorFilter(modifyThemeColour.getPrimaryColorInt(), PorterDuff.Mode.SRC_ATOP)
            }
            catch (e:Exception){ e.printStackTrace() }

        }
        catch (e:Exception){
            e.printStackTrace()
        }
        try {
            // If the extra is missing, the id is 0, so the presenter is asked for "0".
            val id = intent.getIntExtra("userId",0)
            presenter.loadUserDetail(id.toString())
        }
        catch (e:Exception){
            e.printStackTrace()
        }
        try {
            findViewById<FloatingActionButton>(R.id.fabCreateMeeting).setColorNormal(modifyThemeColour.getPrimaryColorInt())
            findViewById<FloatingActionButton>(R.id.fabCreateMeeting).setColorPressed(modifyThemeColour.getPrimaryDarkColorInt())
            // The group icon is tinted with the dark primary colour, the same colour as the
            // pressed state.
            findViewById<FloatingActionButton>(R.id.fabCreateMeeting).setImageDrawable( getDrawableWithColor("group", modifyThemeColour.getPrimaryDarkColorInt()))

            findViewById<FloatingActionButton>(R.id.fabCreateMeeting).setOnClickListener {
                // Taps before a record arrives, or after a null one, are ignored. Otherwise the
                // record is sent as Gson JSON under "tag", with "isSelected" set to true.
                if (userDetail!=null){
                    val intent = Intent(this, CreateMeetingActivity::class.java)
                    intent.putExtra("isSelected", true)
                    intent.putExtra("tag", Gson().toJson(userDetail))
                    startActivity(intent)
                }
            }
        }
        catch (e:Exception){
            // If any FAB setup call fails, the rest of the FAB setup is skipped, which can leave
            // the button without a click handler.
            return
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow closes the screen, and the item is still passed on to super.
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
