/*
 * Shows a paged list of subscriber records and opens a contact sheet with call, WhatsApp, SMS and
 * email actions for a tapped row. onCreateView injects dependencies, attaches itself to the
 * presenter and asks for the first page of 50, and an endless scroll listener asks for later pages
 * using the number of records already held as the offset. The presenter answers through
 * showSubscribers, which appends to the shared records list and then shows either the empty state
 * or the list. Taps arrive from the adapter through onItemAction. onDestroyView closes any open
 * sheet, detaches from the presenter and clears the view cache.
 */
package competent.groove.feetport.ui.teamDirectory.subcriber

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import competent.groove.feetport.R
import competent.groove.feetport.ui.base.BaseFragment
import competent.groove.feetport.ui.beatPlan.adapter.EndlessScrollListener
import competent.groove.feetport.ui.teamDirectory.subcriber.adapter.SubscriberListAdapter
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
 * Serves as the presenter's view for the list and as the adapter's tap listener.
 */
class SubscriberFragment : BaseFragment(), SubscriberView,
    SubscriberListAdapter.OnItemActionListener {

    private object ViewIds {
        val searchContainer = R.id.bottom_sheet
    }
    // State
    lateinit var rootView: View
    /**
     * Holds every page received so far, in order, so its size is the offset for the next page
     * request.
     */
    val records: MutableList<SubscriberListRecords> = ArrayList()
    /**
     * Behavior of the sheet already in the layout, used only to collapse it before a contact
     * dialog opens.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<*>

    // Adapter
    private var adapter: SubscriberListAdapter? = null

    // Presenter
    @Inject
    lateinit var presenter: SubscriberPresenter

    // Theme
    @Inject
    lateinit var modifyThemeColour: ModifyThemeColour

    // Contact sheet
    private var bottomSheetDialog: BottomSheetDialog? = null

    /**
     * Created on the first findViewCached call and emptied in onDestroyView, so views from a
     * destroyed hierarchy are not returned after the view is rebuilt.
     */
    private var viewCache: HashMap<Int, View?>? = null

    fun clearViewCache() {
        viewCache?.clear()
    }

    companion object {

        // -----------------------------------------------------------------------------------------
        // :: HANDLERS
        // -----------------------------------------------------------------------------------------

        private fun setBottomSheetDialog(
            fragment: SubscriberFragment,
            dialog: BottomSheetDialog?
        ) {
            // Used by the dialog's dismiss listener to drop the reference to the closed dialog.
            fragment.bottomSheetDialog = dialog
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // rootView must be set first because every later lookup in this method goes through it.
        rootView = inflater.inflate(R.layout.fragment_user_list, container, false)

        // Injection must come before the presenter and theme fields are touched, or the lateinit
        // fields throw.
        activityComponent().inject(this)

        presenter.attachView(this)

        // Prepare Bottom Sheet
        bottomSheetBehavior = BottomSheetBehavior.from(
            rootView.findViewById(ViewIds.searchContainer) as FrameLayout
        )

        // Prepare Recycler View
        adapter = SubscriberListAdapter(requireContext(), this)
        rootView.findViewById<RecyclerView>(R.id.rcyUserList).adapter = adapter

        // scroll listener
        rootView.findViewById<RecyclerView>(R.id.rcyUserList)
            .addOnScrollListener(object : EndlessScrollListener() {
                // Offset is the count already held; for example, after two pages of 50 this asks
                // for 50 more starting at 100.
                override fun onLoadMore() {

                    Timber.d("onscroll")

                    val lastCount = records.size
                    presenter.loadSubscribers(lastCount, 50)
                }
            })

        // The fragment instance and its records can outlive the view, so the list is emptied
        // before page 0 is requested again; otherwise the first page would be appended to the old
        // rows.
        records.clear()
        presenter.loadSubscribers(0, 50)

        return rootView
    }

    // -----------------------------------------------------------------------------------------
    // :: BUILD METHODS
    // -----------------------------------------------------------------------------------------

    private fun showContactSheet(subscriber: SubscriberListRecords) {
        // Collapses the in-layout sheet so it is not left open underneath the dialog.
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }

        // Inflate
        val bottomSheetView = layoutInflater.inflate(
            R.layout.bottom_sheet_team_directory_user_contact,
            null
        )

        // Create
        bottomSheetDialog = BottomSheetDialog(requireContext())
        bottomSheetDialog!!.setContentView(bottomSheetView)

        // Initialize]
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and up, makes the dialog window's status bar translucent.
            bottomSheetDialog!!.window!!.addFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            )
        }

        // Show
        bottomSheetDialog!!.show()

        // Destroy
        bottomSheetDialog!!.setOnDismissListener {
            // Unbind
            setBottomSheetDialog(this, null)
        }

        // Appending an empty string turns a null number into the text "null", which the check
        // below treats as missing.
        val phoneNumber = subscriber.mobileNumber + ""

        // For example, a null mobileNumber becomes "null" and hides all three phone rows; any real
        // number shows them with the same text.
        if (phoneNumber.isNotEmpty() && !phoneNumber.contains("null", true)) {
            val lnrCall = bottomSheetView.findViewById<LinearLayout>(R.id.lnrCall)
            lnrCall.visibility = View.VISIBLE

            val txtCallNo: TextView = bottomSheetView.findViewById(R.id.txtCallNo)
            txtCallNo.text = phoneNumber
            val txtWhatapp: TextView = bottomSheetView.findViewById(R.id.txtWhatapp)
            txtWhatapp.text = phoneNumber
            val txtSms: TextView = bottomSheetView.findViewById(R.id.txtSms)
            txtSms.text = phoneNumber

            val lnrWhatsapp = bottomSheetView.findViewById<LinearLayout>(R.id.lnrWhatsapp)
            lnrWhatsapp.visibility = View.VISIBLE

            val lnrSms = bottomSheetView.findViewById<LinearLayout>(R.id.lnrSms)
            lnrSms.visibility = View.VISIBLE

        } else {
            // Call, WhatsApp and SMS rows are shown or hidden together because all three use the
            // same number.
            bottomSheetView.findViewById<LinearLayout>(R.id.lnrCall).visibility = View.GONE
            bottomSheetView.findViewById<LinearLayout>(R.id.lnrWhatsapp).visibility = View.GONE
            bottomSheetView.findViewById<LinearLayout>(R.id.lnrSms).visibility = View.GONE
        }

        // A null email becomes "null" in the same way, so the check below hides the row.
        val emailAddress = subscriber.email + ""

        if (emailAddress.isNotEmpty() && !emailAddress.contains("null", true)) {
            bottomSheetView.findViewById<LinearLayout>(R.id.lnrEmail).visibility = View.VISIBLE
            val txtEmail: TextView = bottomSheetView.findViewById(R.id.txtEmail)
            txtEmail.text = emailAddress
        } else {
            bottomSheetView.findViewById<LinearLayout>(R.id.lnrEmail).visibility = View.GONE
        }

        // The listener is attached even when the row is hidden; a hidden row cannot be tapped, so
        // it never fires then.
        bottomSheetView.findViewById<LinearLayout>(R.id.lnrEmail)
            .setOnClickListener {

                // A failed launch is only logged, and the sheet stays open.
                try {
                    // Launch
                    EmailIntents.sendEmail(
                        requireActivity(), emailAddress
                    )
                } catch (ex: Exception) {

                    ex.printStackTrace()
                }
            }

        // Listen to Call
        bottomSheetView.findViewById<LinearLayout>(R.id.lnrCall).setOnClickListener {
            try {
                Timber.d("phone nummber $phoneNumber")

                // Launch
                PhoneIntents.call(
                    requireActivity(), phoneNumber
                )
            } catch (ex: Exception) {
                try {
                    ex.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        bottomSheetView.findViewById<LinearLayout>(R.id.lnrWhatsapp).setOnClickListener {
            try {
                Timber.d("phone nummber $phoneNumber")

                // Launch
                PhoneIntents.openWhatsApp(
                    requireActivity(), phoneNumber
                )
            } catch (ex: Exception) {
                try {
                    ex.printStackTrace()

                } catch (e: Exception) {
                    e.printStackTrace()

                }
            }
        }

        bottomSheetView.findViewById<LinearLayout>(R.id.lnrSms).setOnClickListener {
            try {
                Timber.d("phone nummber $phoneNumber")

                // Launch
                PhoneIntents.sendSms(
                    requireActivity(), phoneNumber
                )
            } catch (ex: Exception) {
                try {
                    ex.printStackTrace()

                } catch (e: Exception) {
                    e.printStackTrace()

                }
            }
        }

        // The navigate row is hidden in every case.
        bottomSheetView.findViewById<LinearLayout>(R.id.lnrNavigate).visibility = View.GONE
    }

    /**
     * Called by the adapter when a row is tapped.
     */
    override fun onItemAction(data: SubscriberListRecords) {
        showContactSheet(data)
    }

    /**
     * Looks the id up in the fragment's current view once and returns the stored view after that.
     * A null lookup is not kept, because getOrPut treats a null value as absent and tries again on
     * the next call. The cast is unchecked, so a wrong type fails where the result is assigned.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findViewCached(id: Int): T {
        val map = viewCache ?: HashMap<Int, View?>().also { viewCache = it }

        return map.getOrPut(id) {
            getView()?.findViewById(id)
        } as T
    }

    /**
     * Shows the no-data block with a fixed image and header; the caption is set INVISIBLE, so it
     * keeps its space. Any lookup failure is only logged.
     */
    private fun showEmptyState() {

        try {
            val no_data_main: LinearLayout =
                rootView.findViewById(R.id.no_data_main)
            no_data_main.visibility = View.VISIBLE
            val no_data_img: ImageView =
                rootView.findViewById(R.id.no_data_img)
            no_data_img.setImageResource(R.drawable.file_emptyscreen_docs)

            val txtNodataMainHeader: RobotoRegularTextview =
                rootView.findViewById(R.id.txtNodataMainHeader)
            txtNodataMainHeader.text = resources.getString(R.string.empty_title_data_pending)

            val txtNodataMainCaption: RobotoRegularTextview =
                rootView.findViewById(R.id.txtNodataMainCaption)
            txtNodataMainCaption.visibility = View.INVISIBLE
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    // -----------------------------------------------------------------------------------------
    // :: VIEWS
    // -----------------------------------------------------------------------------------------
    override fun showSubscribers(list: List<SubscriberListRecords>?) {

        // Appends the page, so the list is empty only when no page has brought any record. An
        // empty later page leaves the earlier rows on screen.
        records.addAll(list!!)

        if (records.isEmpty()) {
            showEmptyState()
            rootView.findViewById<RecyclerView>(R.id.rcyUserList).visibility = View.GONE
        } else {

            val no_data_main =
                findViewCached<LinearLayout>(R.id.no_data_main)
            no_data_main.visibility = View.GONE

            rootView.findViewById<RecyclerView>(R.id.rcyUserList).visibility = View.VISIBLE

            // The adapter gets the same records instance each time, now holding all pages.
            adapter?.items = records
        }
    }

    /**
     * The list screen has no single-record display, so this callback does nothing here.
     */
    override fun showSubscriber(subscriber: SubscriberListRecords?) {

    }

    /**
     * Closes the sheet and detaches the presenter before the view goes away, so late results do
     * not reach a dead rootView. The cache is cleared last.
     */
    override fun onDestroyView() {
        bottomSheetDialog?.dismiss()
        presenter.detachView()
        super.onDestroyView()

        clearViewCache()
    }
}
