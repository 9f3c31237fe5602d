/*
 * Shows the cards of one offer, found by the UUID in the launching intent, in a RecyclerView under
 * a themed toolbar and menu. onCreate must run first: it binds views, injects dependencies,
 * attaches the activity to the presenter and reads the intent extras that the menu code parses
 * later. The options menu parses the "data" extra as JSON to decide whether the info item offers
 * help text. Refresh sends that same JSON to the presenter, which answers through showOffers, and
 * the activity then swaps in a new adapter built from the returned bean.
 */
package competent.groove.feetport.ui.homeBuilder.offers

import android.app.Dialog
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import competent.groove.feetport.R
import competent.groove.feetport.data.db.DataManager
import competent.groove.feetport.data.db.model.offers.OffersBean
import competent.groove.feetport.ui.base.BaseActivity
import competent.groove.feetport.ui.homeBuilder.adapter.HomeBuilderOffersAdapter
import competent.groove.feetport.utils.themecolors.ModifyThemeColour

import javax.inject.Inject

import net.steamcrafted.materialiconlib.MaterialMenuInflater

import org.json.JSONException
import org.json.JSONObject

class OffersActivity : BaseActivity(), OffersView {
    @BindView(R.id.rcyCardView)
    lateinit var rcyCardView: RecyclerView
    @BindView(R.id.toolbar)
    lateinit var toolbar: androidx.appcompat.widget.Toolbar
    @Inject
    lateinit var mDataManager: DataManager
    @Inject
    lateinit var mPresenter: OfferPresenter

    @Inject
    lateinit var modifyThemeColour: ModifyThemeColour

    private var adapter: HomeBuilderOffersAdapter? = null

    private var infoItem: MenuItem? = null
    private var refreshItem: MenuItem? = null
    private var categoryItem: MenuItem? = null
    /**
     * Filled by onCreateOptionsMenu and read by showNoteDialog; it stays empty when the data JSON
     * has no usable help_content.
     */
    private var helpContent: String = ""
    private var title: String? = null
    private var uuid = ""
    private var offerData: String? = null
    private var offersBean: OffersBean? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_offers_view)
        // Views are bound and dependencies injected before attachView, because mPresenter is a
        // lateinit field that only injection fills.
        ButterKnife.bind(this)
        activityComponent().inject(this)
        mPresenter.attachView(this)
        intent.getIntExtra("index", 0)
        // The "UUid" extra is required: if it is absent, !! throws and the activity fails before
        // any UI is shown.
        uuid = intent.getStringExtra("UUid")!!
        title = intent.getStringExtra("title")
        offerData = intent.getStringExtra("data")

        try {
            setSupportActionBar(toolbar)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
            try {
                // The navigation icon exists only once home-as-up is enabled above. A null icon
                // throws from !!, is caught here, and the back arrow simply stays untinted.
                val back: Drawable = toolbar.getNavigationIcon()!!
                back.setColorFilter(modifyThemeColour.getIconColor(), PorterDuff.Mode.SRC_ATOP)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        modifyThemeColour.applyToolbarColour(this, toolbar)
        modifyThemeColour.applyActivityColour(this)
        // This call sits outside the try above, so it throws if setSupportActionBar did not
        // install the toolbar.
        supportActionBar!!.setTitle(title)
        mDataManager.offersList
        val bean: OffersBean? = mDataManager.getOffer(uuid)
        offersBean = bean
        // With no stored offer for the uuid, no adapter is attached and the list stays empty until
        // a refresh delivers a bean.
        if (bean != null) {
            adapter = HomeBuilderOffersAdapter(this, bean, modifyThemeColour)
            rcyCardView.setAdapter(adapter)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater: MaterialMenuInflater = MaterialMenuInflater.with(this)
        inflater.setDefaultColor(modifyThemeColour.getIconColor())
        inflater.inflate(R.menu.menu_card_view, menu)

        infoItem = menu.findItem(R.id.info)
        refreshItem = menu.findItem(R.id.refresh)
        categoryItem = menu.findItem(R.id.category)
        val jsonObject: JSONObject
        try {
            jsonObject = JSONObject(offerData)
            // getString throws JSONException when help_content is missing, and the catch hides the
            // item. An empty value hides it as well, so the info item shows only for non-empty
            // help text.
            if (jsonObject.getString("help_content") != null) {
                if (jsonObject.getString("help_content") != "") {
                    helpContent = jsonObject.getString("help_content")
                    infoItem!!.isVisible = true
                } else {
                    infoItem!!.isVisible = false
                }
            } else {
                infoItem!!.isVisible = false
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            infoItem!!.isVisible = false
        }
        // The category action is always hidden on this screen.
        categoryItem!!.isVisible = false
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        if (item.itemId == android.R.id.home) {
            try {
                finish()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (item.itemId == R.id.refresh) {
            // If the data extra does not parse, jsonObject stays null and loadOffers is still
            // called with null.
            var jsonObject: JSONObject? = null
            try {
                jsonObject = JSONObject(offerData)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            mPresenter.loadOffers("offers", jsonObject, true)
        } else if (item.itemId == R.id.info) {
            showNoteDialog()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun showNoteDialog() {
        try {
            val dialog = Dialog(this)
            try {
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            dialog.setContentView(R.layout.dialog_card_info)
            val btnOk = dialog.findViewById<View>(R.id.btn_ok) as TextView
            val tvTitle = dialog.findViewById<TextView>(R.id.text_title)
            tvTitle.text = "Note"
            val tvMsg = dialog.findViewById<TextView>(R.id.txtMsg)
            tvMsg.text = helpContent
            btnOk.setOnClickListener(DismissListener(dialog))
            dialog.setCancelable(true)
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Holds only the dialog, so the click listener keeps no reference to the activity.
     */
    private class DismissListener(private val dialog: Dialog) : View.OnClickListener {
        override fun onClick(v: View) {
            try {
                dialog.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Each result builds a fresh adapter from the given bean and replaces the whole list, rather
     * than updating the existing adapter.
     */
    fun updateOffers(message: String, type: String, offersBean: OffersBean, isFinal: Boolean) {
        adapter = HomeBuilderOffersAdapter(this, offersBean, modifyThemeColour)
        rcyCardView.setAdapter(adapter)
    }

    /**
     * Presenter callback for loadOffers results; it hands the bean on to updateOffers.
     */
    override fun showOffers(response: String, offerData: String, offersBean: OffersBean, isFinal: Boolean) {
        updateOffers(response, offerData, offersBean, isFinal)
    }
}
