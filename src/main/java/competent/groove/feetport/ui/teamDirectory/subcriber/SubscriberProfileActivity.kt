/*
 * Shows one subscriber's profile under a collapsing toolbar, with call, SMS, WhatsApp and email
 * rows. onCreate sets the layout, injects dependencies, installs the toolbar with an up arrow,
 * attaches to the presenter and applies theme colours. It then asks the presenter for the record
 * named by the "userId" extra. The presenter answers through showSubscriber, which fills the text
 * fields, shows or hides the contact rows and attaches their launch listeners. Views are looked up
 * through findViewCached, and that cache lasts as long as the activity.
 */
package competent.groove.feetport.ui.teamDirectory.subcriber

import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.Toolbar

import com.google.android.material.appbar.CollapsingToolbarLayout

import competent.groove.feetport.R
import competent.groove.feetport.data.db.DataManager
import competent.groove.feetport.ui.base.BaseActivity
import competent.groove.feetport.ui.teamDirectory.subcriber.view.SubscriberView
import competent.groove.feetport.ui.teamDirectory.subcriber.model.SubscriberListRecords
import competent.groove.feetport.ui.teamDirectory.subcriber.presenter.SubscriberPresenter
import competent.groove.feetport.utils.ContactIntents.EmailIntents
import competent.groove.feetport.utils.ContactIntents.PhoneIntents
import competent.groove.feetport.utils.fonts.RobotoRegularTextview
import competent.groove.feetport.utils.themecolors.ModifyThemeColour

import javax.inject.Inject
import timber.log.Timber

/**
 * Serves as the presenter's view, and uses only the single-record callback.
 */
class SubscriberProfileActivity : BaseActivity(),
    SubscriberView {

    private object ViewIds {
        val toolbar = R.id.toolbar

    }

    @JvmField
    @Inject
    var dataManager: DataManager? = null

    // Presenter
    @Inject
    lateinit var presenter: SubscriberPresenter

    // Theme
    @Inject
    lateinit var modifyThemeColour: ModifyThemeColour

    // View Cache
    private var viewCache: HashMap<Int, View?>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before any findViewCached call; before it, findViewById finds
        // nothing.
        setContentView(R.layout.activity_subscriber_profile)

        // Inject : Dagger
        activityComponent().inject(this)

        // :: TOOLBAR
        // -------------------------------------------------------------------------------------------------------------
        val toolbar: Toolbar =
            findViewCached(ViewIds.toolbar)
        setSupportActionBar(toolbar)
        // The up arrow added here is handled in onOptionsItemSelected, and it also provides the
        // navigation icon tinted below.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // -------------------------------------------------------------------------------------------------------------

        // Bind Presenter
        presenter.attachView(this)

        // Theming is wrapped so that a failure cannot stop the detail request further down.
        try {

            Timber.d("catalogus  modifyThemeColour $modifyThemeColour")
            Timber.d("catalogus  toolbar $modifyThemeColour")

            // Apply
            val collapsingToolbarLayout =
                findViewCached<CollapsingToolbarLayout>(R.id.collapsing_toolbar)
            // The collapsed toolbar takes the theme's dark primary colour.
            collapsingToolbarLayout.setContentScrimColor(modifyThemeColour.primaryDarkColorInt)

            // Apply
            modifyThemeColour.applySystemBarColors(this)

            // Apply : Toolbar Icon
            try {
                // The inner try keeps a missing or failing navigation icon from undoing the system
                // bar colours already applied.
                val drawable: Drawable = (findViewCached<Toolbar>(ViewIds.toolbar)).navigationIcon!!
                drawable.setColorFilter(modifyThemeColour.primaryColorInt, PorterDuff.Mode.SRC_ATOP)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()

        }

        // Handle Arguments
        try {

            // A missing extra gives 0, which is sent as "0". For example, userId 42 becomes "42".
            val regioncode = this@SubscriberProfileActivity.intent.getIntExtra("userId", 0)

            presenter.getSubscriberDetail("" + regioncode)
        } catch (ex: Exception) {
            ex.printStackTrace()

        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow closes this screen; the item is still passed on to super.
        if (item.itemId == android.R.id.home) {
            // close this activity and return to preview activity (if there is any)
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Same lookup-and-store scheme as the list fragment. Nothing clears this cache, which is fine
     * because the activity's layout is set only once.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findViewCached(id: Int): T {
        val map = viewCache ?: HashMap<Int, View?>().also { viewCache = it }

        return map.getOrPut(id) {
            findViewById(id)
        } as T
    }

    // -----------------------------------------------------------------------------------------
    // :: PRESENTER EVENTS
    // -----------------------------------------------------------------------------------------
    override fun showSubscribers(list: List<SubscriberListRecords>?) {
    }

    /**
     * Called by the presenter with the fetched record; a null record leaves the screen unchanged.
     */
    override fun showSubscriber(subscriber: SubscriberListRecords?) {
        try {

            if (subscriber != null) {
                // Expanded and collapsed titles both show the name, and the collapsed title text
                // uses the primary colour.
                findViewCached<CollapsingToolbarLayout>(R.id.collapsing_toolbar).title =
                    subscriber.name
                findViewCached<CollapsingToolbarLayout>(R.id.collapsing_toolbar).setCollapsedTitleTextColor(
                    modifyThemeColour.primaryColorInt
                )

                val txtName: RobotoRegularTextview = findViewCached(R.id.txtName)
                txtName.text = subscriber.name

                val txtEmail: RobotoRegularTextview = findViewCached(R.id.txtEmail)
                txtEmail.text = subscriber.email

                val txtPhoneNumber: RobotoRegularTextview = findViewCached(R.id.txtPhoneNumber)
                txtPhoneNumber.text = subscriber.mobileNumber

                val txtCity: RobotoRegularTextview = findViewCached(R.id.txtCity)
                txtCity.text = subscriber.city

                val txtState: RobotoRegularTextview = findViewCached(R.id.txtState)
                txtState.text = subscriber.state.toString()

                val txtGrade: RobotoRegularTextview = findViewCached(R.id.txtGrade)
                txtGrade.text = subscriber.grade


                // Here only null or empty hides the phone rows; unlike the list sheet, the text
                // "null" is not checked.
                if (subscriber.mobileNumber.isNullOrEmpty()) {

                    val lnrCall = findViewCached<LinearLayout>(R.id.lnrCall)
                    lnrCall.visibility = View.GONE

                    val lnrSms = findViewCached<LinearLayout>(R.id.lnrSms)
                    lnrSms.visibility = View.GONE

                    val lnrWhatsapp =
                        findViewCached<LinearLayout>(R.id.lnrWhatsapp)
                    lnrWhatsapp.visibility = View.GONE

                } else {
                    val lnrCall = findViewCached<LinearLayout>(R.id.lnrCall)
                    lnrCall.visibility = View.VISIBLE

                    val lnrSms = findViewCached<LinearLayout>(R.id.lnrSms)
                    lnrSms.visibility = View.VISIBLE

                    val lnrWhatsapp =
                        findViewCached<LinearLayout>(R.id.lnrWhatsapp)
                    lnrWhatsapp.visibility = View.VISIBLE
                }

                if (subscriber.email.isNullOrEmpty()) {
                    val lnrEmail = findViewCached<LinearLayout>(R.id.lnrEmail)
                    lnrEmail.visibility = View.GONE
                } else {
                    val lnrEmail = findViewCached<LinearLayout>(R.id.lnrEmail)
                    lnrEmail.visibility = View.VISIBLE
                }

                // setOnClickListener replaces any earlier listener, so repeated calls leave one
                // listener per row, bound to the latest record.
                findViewCached<LinearLayout>(R.id.lnrEmail).setOnClickListener {
                    try {
                        // Launch
                        EmailIntents.sendEmail(
                            this@SubscriberProfileActivity, subscriber.email
                        )
                    } catch (ex: Exception) {

                        ex.printStackTrace()
                    }
                }


                findViewCached<LinearLayout>(R.id.lnrCall).setOnClickListener {
                    try {
                        Timber.d("phone nummber " + subscriber.mobileNumber)

                        // Launch
                        PhoneIntents.call(
                            this@SubscriberProfileActivity, subscriber.mobileNumber
                        )
                    } catch (ex: Exception) {
                        try {
                            ex.printStackTrace()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                findViewCached<LinearLayout>(R.id.lnrWhatsapp).setOnClickListener {
                    try {
                        Timber.d("phone nummber " + subscriber.mobileNumber)

                        // Launch
                        PhoneIntents.openWhatsApp(
                            this@SubscriberProfileActivity, subscriber.mobileNumber
                        )
                    } catch (ex: Exception) {
                        try {
                            ex.printStackTrace()

                        } catch (e: Exception) {
                            e.printStackTrace()

                        }
                    }
                }

                findViewCached<LinearLayout>(R.id.lnrSms).setOnClickListener {
                    try {
                        Timber.d("phone nummber " + subscriber.mobileNumber)

                        // Launch
                        PhoneIntents.sendSms(
                            this@SubscriberProfileActivity, subscriber.mobileNumber
                        )
                    } catch (ex: Exception) {
                        try {
                            ex.printStackTrace()

                        } catch (e: Exception) {
                            e.printStackTrace()

                        }
                    }
                }


            }
        } catch (ex: Exception) {
            // Any failure during binding is only logged; fields already set keep their values.
            ex.printStackTrace()

        }
    }

}
