/*
 * Shows a form's stored answers as read-only cards inside formContainer. A delayed call asks
 * ActivityPresenter to load the structure, and showMetaData records the task metadata and starts a
 * Loader. onLoadFinished keeps the resulting ActivityStructure list and passes it to createUi, and
 * the presenter answers through the view callbacks below, each carrying a position into that list.
 * Most callbacks append a title/value row to the current card, while the image and header
 * callbacks build their own cards. The fields structures, currentGroup and needsNewGroup tie the
 * callbacks together, and pausing, hiding or destroying the fragment hands the pending values and
 * the container back to the presenter, depending on the task's validity and stage.
 */
package competent.groove.feetport.ui.newTask.form

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.loader.app.LoaderManager
import androidx.loader.content.Loader
import com.google.android.gms.maps.MapView
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import competent.groove.feetport.R
import competent.groove.feetport.data.db.DataManager
import competent.groove.feetport.data.db.model.FormsMetaData
import competent.groove.feetport.data.db.model.FormsStructureData
import competent.groove.feetport.data.db.model.TaskMetaData
import competent.groove.feetport.data.prefs.PrefsDataManager
import competent.groove.feetport.exifInfo.WriteExifData
import competent.groove.feetport.ui.audio.presenter.AudioPresenter
import competent.groove.feetport.ui.audio.view.AudioView
import competent.groove.feetport.ui.base.BaseFragment
import competent.groove.feetport.ui.dynamicform.FormCallback
import competent.groove.feetport.ui.dynamicform.activity.ActivityLoader
import competent.groove.feetport.ui.dynamicform.activity.model.ActivityStructure
import competent.groove.feetport.ui.dynamicform.activity.model.TemplateConfigModel
import competent.groove.feetport.ui.dynamicform.activity.presenter.ActivityPresenter
import competent.groove.feetport.ui.dynamicform.activity.view.ActivityView
import competent.groove.feetport.ui.dynamicform.presenter.FormData
import competent.groove.feetport.ui.dynamicform.presenter.TaskData
import competent.groove.feetport.ui.homeBuilder.HomeBuilderCallback
import competent.groove.feetport.ui.newbeatplan.ContactFormLoader
import competent.groove.feetport.utils.AppConstants
import competent.groove.feetport.utils.DeviceUtils
import competent.groove.feetport.utils.FileUtils
import competent.groove.feetport.utils.icon.IconDrawables
import competent.groove.feetport.utils.image.AzureSasUtils
import competent.groove.feetport.utils.image.PicassoHelper
import competent.groove.feetport.utils.taptargets.CustomTapTarget
import javax.inject.Inject
import net.steamcrafted.materialiconlib.MaterialDrawableBuilder
import net.steamcrafted.materialiconlib.MaterialIconView
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber
import java.util.ArrayList
import java.util.HashMap

/**
 * Many of the view callbacks below are empty here. The ones that draw either go through addTextRow
 * or build their own card, and they read position as an index into structures. showSliderState and
 * disableViewOnDependency are the exceptions: they use position as a view id.
 */
class ViewFormDataFragment : BaseFragment(),  FormCallback, SlidingUpPanelLayout.PanelSlideListener, AudioView,
    ActivityView, LoaderManager.LoaderCallbacks<List<ActivityStructure>> {
    override fun showFormStructure(formStructure: FormsStructureData?) {
    }

    override fun showCount(i: Int) {
    }

    /**
     * Like every addTextRow caller, position must index the list last stored in structures. An
     * index outside it throws inside addTextRow only after the row view has been added, so that
     * row keeps its layout's default texts.
     */
    override fun showUploadProgress(position: Int) {
        addTextRow(position)
    }

    override fun showTimer(position: Int) {

    }

    override fun showEmptyState() {

    }

    override fun showPlaying() {

    }

    override fun showResumed() {

    }

    override fun showRecordingStarted() {

    }

    override fun showStopped() {

    }

    override fun showPaused() {

    }

    override fun showDuration(position: Int) {
        addTextRow(position)
    }

    override fun showFilePath(filePath: String?) {

    }

    override fun showIconResource(position: Int) {
    }

    override fun showSaveStatus(status: Int) {

    }

    override fun showAudioState(state: Int) {

    }

    override fun showLayoutState(position: Int) {

    }

    override fun showSeekPosition(position: Int) {

    }

    override fun showPlayer(player: MediaPlayer) {

    }

    override fun showAmplitude(ampValue: Int) {

    }

    override fun showFileSize(fileSize: Long) {

    }

    /**
     * Here position is a view id inside formContainer, not an index into structures. The view
     * found under that id is enabled through the presenter.
     */
    override fun showSliderState(position: Int) {
        try {
            Timber.d("performDependency enableViewOnDependency")
            // The elvis throw turns a missing id into an exception, so the catch below ends the
            // call with nothing enabled.
            val view =
                rootView.findViewById<LinearLayout>(R.id.formContainer).findViewById<View>(position) ?: throw NullPointerException("null cannot be cast to non-null type android.view.View")
            activityPresenter.setViewsEnabled(view, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun showDialog(title: String?, message: String?) {

    }

    override fun showMaxValidation(position: Int) {

    }

    override fun showStructure(
        stringId: String,
        fieldStructure: ActivityStructure?
    ) {

    }

    override fun showRecordProgress(position: Int) {
        addTextRow(position)
    }

    override fun showFormData(
        columnValue: String,
        reason: String,
        fieldStructure: ActivityStructure?,
        nestedValues: JSONArray
    ) {

    }

    /**
     * Looks up the field's view by the viewGroupId that the row and card builders assign, so this
     * only finds fields that have already been drawn. A missing view throws and is caught with
     * nothing changed.
     */
    override fun showActivity(
        activityStructure: ActivityStructure,
        isVisible: Boolean,
        isEnabled: Boolean
    ) {
        try {
            val view = rootView.findViewById<LinearLayout>(R.id.formContainer).findViewById<View>(activityStructure.viewGroupId!!)
                ?: throw NullPointerException("null cannot be cast to non-null type android.view.View")
            if (isVisible) {
                activityPresenter.showAndHideViewAndChildren(activityStructure, view, View.VISIBLE)
                // The presenter call handles the field and its children; after it, the field's own
                // view is also set visible.
                view.visibility = View.VISIBLE
                // Only the interface types listed in isDefaultDependencyType change their parent's
                // margins. Showing one gives the parent 10 px top and bottom margins, and hiding
                // one zeroes them.
                if (isDefaultDependencyType(activityStructure.interfaceType)) {
                    Timber.d("performDependency showView on defaultactions")
                    setWideMargins(view as ViewGroup)
                }
            } else {
                activityPresenter.showAndHideViewAndChildren(activityStructure, view, View.GONE)
                if (isDefaultDependencyType(activityStructure.interfaceType)) {
                    Timber.d("performDependency hideView on defaultactions")
                    resetMargins(view as ViewGroup)
                }
            }
            if (isEnabled) activityPresenter.setViewsEnabled(
                view,
                false
            ) else activityPresenter.setViewsEnabled(
                view,
                true
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun showResponse(responseArray: JSONArray, responseFor: String?) {
    }

    override fun showMessage(status: Int, reason: String, position: Int) {

    }

    override fun showProgressPercent(percent: Int) {

    }

    /**
     * Logs which caller raised the error, then passes only the text to the one-argument showError
     * overload.
     */
    override fun showError(from: String?, text: String?) {
        Timber.d("showError from " + from)
        showError(text)
    }

    override fun showPageSaved(position: Int) {
        addTextRow(position)
    }

    override fun showErrorMessage(status: Int) {

    }

    override fun onStop() {
        super.onStop()
        Timber.d("loadInBackground Activityfragment  onStop")
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView?.onLowMemory()
    }

    /**
     * Passed to every loadActivityData call made on pause, success, hide and destroy.
     * initializeView does not reset it.
     */
    private var jsonValues = JSONObject()
    /**
     * nestedJsonArray through nestedImages are replaced with new empty instances each time
     * initializeView runs.
     */
    private var nestedJsonArray = JSONArray()
    private var viewsGroupList: MutableList<ViewGroup> = ArrayList()
    private var actions = HashMap<String, String>()
    private var actionsImages = HashMap<String, String>()
    private var nestedActions = JSONArray()
    /**
     * Passed with the task's unq_id to updateAcCollection when the task is valid and its stage
     * allows saving. Stages 1 and 3 save on pause and destroy, and stages 0, 1 and 3 save on
     * success and on hide.
     */
    private var pendingValues = HashMap<String, String>()
    private var nestedImages = HashMap<String, String>()
    /**
     * Maps a field's columnName to the image value shown for it. The image card tap handlers read
     * it back to choose what to open, and getImageValues exposes this same map. It survives
     * initializeView.
     */
    private var imageValues: HashMap<String, String> = HashMap()
    private var mapView: MapView? = null
    private var countDownTimer: CountDownTimer? = null
    /**
     * Bound to the main looper, so the delayed structure load runs on the UI thread.
     */
    private val loadHandler = Handler(Looper.getMainLooper())
    /**
     * Posted by initializeView with a delay and removed in onDestroy, so a fragment destroyed
     * within the delay never starts the load.
     */
    private val loadStructureRunnable = Runnable { activityPresenter.loadActivityStructure() }
    /**
     * Read by onCreateLoader to choose between the contact loader and the activity loader.
     */
    private var loaderArgs: Bundle? = null
    private var homeCallback: HomeBuilderCallback? = null
    private var valuesMap: HashMap<String, String>? = null
    /**
     * Set by showMetaData before the loader is created. Both loaders and every save path read it
     * to check isValid and stage.
     */
    private var taskMetaData: TaskMetaData? = null

    /**
     * The list from the last drawn load; every position the presenter passes to the row callbacks
     * indexes into it.
     */
    private var structures: List<ActivityStructure>? = null
    /**
     * When true, the next addTextRow opens a new card before adding its row. Several callbacks set
     * it to start a new section.
     */
    private var needsNewGroup = false

    /**
     * Handed to both loaders in onCreateLoader.
     */
    @set:Inject
    lateinit var formData: FormData

    /**
     * Given to ActivityLoader; onDestroy also reads its isMHereEnabled flag before running
     * validations.
     */
    @set:Inject
    lateinit var taskData: TaskData

    /**
     * Builds the UI from the loaded list and answers through this fragment's view callbacks. The
     * delayed runnable also calls it, so injection in onCreateView must come before any load is
     * scheduled.
     */
    @Inject
    lateinit var activityPresenter: ActivityPresenter

    @Inject
    lateinit var audioPresenter: AudioPresenter

    /**
     * Supplies the company value used when resolving remote image URLs.
     */
    @Inject
    lateinit var mDataManager: DataManager

    @Inject
    lateinit var customTapTarget: CustomTapTarget

    /**
     * Written in initializeView and read by showStructures for the preview and offline sync flags.
     */
    @Inject
    lateinit var prefsDataManager: PrefsDataManager

    @Inject
    lateinit var exifData: WriteExifData

    /**
     * setUserVisibleHint sets these three flags. pendingVisible marks a visible hint that arrived
     * before the fragment was added, so onCreateView runs initializeView itself. hintShown stays
     * true after the first visible hint, so later hide events save the data.
     */
    private var isVisibleOnce: Boolean = false
    private var pendingVisible: Boolean = false
    private var hintShown: Boolean = false
    /**
     * Counts loader deliveries to decide whether onLoadFinished draws them; onCreateLoader sets it
     * to 2 and onFailure sets it to 0.
     */
    private var loaderRunCount = 0
    /**
     * Path of the image last tapped in an image card. It is passed to the image activity and
     * exposed through getSelectedPath and setSelectedPath.
     */
    private var selectedPath: String? = null
    /**
     * Assigned in onCreateView. Lookups and save paths that run before then throw, and their try
     * blocks catch it.
     */
    lateinit var rootView: View
    private var cachedMap: HashMap<*, *>? = null
    private var readOnly = false



    /**
     * Injects, attaches both presenters to this view, then builds the form at once if pageBreak is
     * set or a visible hint arrived before the view existed; otherwise it waits for
     * setUserVisibleHint. The root view is returned even if a step fails.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_view_form_data, container, false)
        try {
            // Injection must come before the attach calls and initializeView, which use the
            // injected presenters. If it fails, the outer catch skips all of them and the bare
            // layout is returned.
            activityComponent().inject(this)
            activityPresenter.attachView(this)
            audioPresenter.attachView(this)
            try {
                // If the activity does not implement HomeBuilderCallback, the cast throws, the
                // catch logs it, and homeCallback stays null.
                homeCallback = activity as HomeBuilderCallback?
            } catch (e: Exception) {
                e.printStackTrace()
            }
            Timber.d("Activityfragment onCreate isPageBreak  $pageBreak")
            // pageBreak lives in the companion object, so this choice is shared by every instance
            // of the fragment.
            if (pageBreak) {
                initializeView()
            } else {
                Timber.d("Activityfragment onCreate is_visible  ")
                if (!isVisibleOnce && pendingVisible) {
                    try {
                        initializeView()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return rootView
    }

    /**
     * Inflates one title/value row for structures[position] and appends it to currentGroup, first
     * opening a new card if needsNewGroup is set. The row gets the field's viewGroupId so the
     * dependency callbacks can find it later. If no card has been opened, currentGroup is null and
     * no row is added.
     */
    private fun addTextRow(position: Int) {
        try {
            // Example: showPageIndex sets the flag and calls here, so its row starts a new card.
            // Rows from later calls such as showBadge then join that card until another callback
            // sets the flag.
            if (needsNewGroup) {
                val group = createCardGroup()
                currentGroup = group
                // Opening a card also gives the card group's parent 10 px top and bottom margins.
                setWideMargins(group)
                needsNewGroup = false
            }
            val layoutInflater =
                requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val vi = layoutInflater.inflate(R.layout.layout_form_textview, null)
            currentGroup!!.addView(vi)
            vi.id = structures!![position].viewGroupId!!
            val labelTv = vi.findViewById<View>(R.id.txtTitle) as TextView
            // labelName must be non-null. A null label throws after the id is set, leaving the
            // value text unset.
            labelTv.text = DeviceUtils.capitalize(structures!![position].labelName!!)
            val dataTv = vi.findViewById<View>(R.id.txtValue) as TextView
            dataTv.text = structures!![position].columnValue
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    /**
     * The card's inner LinearLayout that rows are appended to. addTextRow, showFieldError,
     * showVisibility and onLoadFinished replace it; the image cards do not, and they leave
     * needsNewGroup set, so the next text row opens a fresh card.
     */
    private var currentGroup: ViewGroup? = null
    /**
     * Replaces the layout params of group's parent with full width, wrapped height and 10 px top
     * and bottom margins, dropping any weight or side margins the parent had. A group with no
     * parent makes the cast throw, which is caught, so nothing changes.
     */
    private fun setWideMargins(group: ViewGroup) {
        try {
            val linearLayout = group.parent as ViewGroup
            val moreParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // setMargins takes pixels, so the spacing is 10 px on every screen density, not 10 dp.
            moreParams.setMargins(0, 10, 0, 10)
            linearLayout.setLayoutParams(moreParams)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    /**
     * Same as setWideMargins but with every margin zero. It is used when a field or card is
     * hidden, so its parent keeps no vertical spacing.
     */
    private fun resetMargins(group: ViewGroup) {
        try {
            val linearLayout = group.parent as ViewGroup
            val moreParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            moreParams.setMargins(0, 0, 0, 0)
            linearLayout.setLayoutParams(moreParams)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    /**
     * Resets the form and schedules a fresh structure load. Each step has its own try, so a
     * failure in one still lets the later steps run and the load still gets scheduled.
     */
    private fun initializeView() {
        try {
            Timber.d("loadInBackground Activityfragment initialize view")
            try {
                // Clears rows from an earlier load, so repeated calls, such as one on each visible
                // hint, do not stack duplicate cards.
                if (rootView.findViewById<LinearLayout>(R.id.formContainer).childCount > 0) rootView.findViewById<LinearLayout>(R.id.formContainer).removeAllViews()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

            try {
                // Stores taskFormDetailsKey as the sortedBy preference before the load starts.
                prefsDataManager.sortedBy = AppConstants.taskFormDetailsKey
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

            try {
                Timber.d("SDKVERSION  " + Build.VERSION.SDK_INT)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

            // Only these collections start empty; jsonValues and imageValues keep their entries.
            try {
                nestedJsonArray = JSONArray()
                viewsGroupList = ArrayList()
                actions = HashMap()
                actionsImages = HashMap()
                nestedActions = JSONArray()
                pendingValues = HashMap()
                nestedImages = HashMap()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

            try {
                Timber.d("layout_audio_sliding_view visibilitiy  " + rootView.findViewById<LinearLayout>(R.id.layout_audio_sliding_view).visibility)
                Timber.d("layout_audio_sliding_view visibilitiy  11 " + rootView.findViewById<LinearLayout>(R.id.layout_audio_sliding_view).visibility)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Stays shown until showStructures or onLoadFinished hides it again.
            rootView.findViewById<RelativeLayout>(R.id.loading_wrapper).visibility = View.VISIBLE
            showLoading()
            // The structure load starts 2000 ms after the loading wrapper is shown, on the main
            // looper. If anything earlier in this method throws, the catch below starts the load at
            // once with no delay.
            loadHandler.removeCallbacks(loadStructureRunnable)
            loadHandler.postDelayed(loadStructureRunnable, 2000)

        } catch (ex: Exception) {
            ex.printStackTrace()
            activityPresenter.loadActivityStructure()
        }

    }

    /**
     * Builds an address row that always opens its own card and makes it current. It joins the
     * address parts whose flags are set, and every part after address1 is prefixed with a comma
     * and space. With address1 "A", city "C" and country "K" enabled the value reads "A, C, K";
     * with address1 off it reads ", C, K".
     */
    override fun showFieldError(position: Int) {
        // The flag is cleared once the card exists, so later addTextRow calls add to this card. If
        // creating the card throws, the flag stays set and the next addTextRow opens a card
        // instead.
        needsNewGroup = true
        try {
            val group = createCardGroup()
            currentGroup = group
            setWideMargins(group)
            needsNewGroup = false
            val layoutInflater =
                requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val vi = layoutInflater.inflate(R.layout.layout_form_textview, null)
            currentGroup!!.addView(vi)
            vi.id = structures!![position].viewGroupId!!
            val labelTv = vi.findViewById<View>(R.id.txtTitle) as TextView
            labelTv.text = DeviceUtils.capitalize(structures!![position].labelName!!)
            var collatedValue = ""
            if (structures!![position].isAddress1) {
                collatedValue = structures!![position].address1Value
            }
            if (structures!![position].isAddress2) {
                collatedValue += ", " + structures!![position].address2Value
            }
            if (structures!![position].isCity) {
                collatedValue += ", " + structures!![position].cityValue
            }
            if (structures!![position].isState) {
                collatedValue += ", " + structures!![position].stateValue
            }
            if (structures!![position].isPincode) {
                collatedValue += ", " + structures!![position].pincodeValue
            }
            if (structures!![position].isCountry) {
                collatedValue += ", " + structures!![position].countryValue
            }
            val dataTv = vi.findViewById<View>(R.id.txtValue) as TextView
            dataTv.text = collatedValue
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun showNavigation(position: Int) {

    }

    override fun showTaskId(position: Int) {
        addTextRow(position)
    }

    /**
     * Starts a new card for this row. showValidationCount, hideValidation, showTitleResource,
     * showPageNumber and showMenu do the same.
     */
    override fun showPageIndex(position: Int) {
        needsNewGroup = true
        addTextRow(position)
    }

    override fun showBadge(position: Int) {
        addTextRow(position)
    }

    /**
     * Hides the loading wrapper. Preferences change only when preview is off: preview is turned
     * on, and offline sync is also turned on if the calendar, preview, header and compact view
     * flags are all set.
     */
    override fun showStructures(fieldMap: HashMap<String, ActivityStructure>) {
        try {
            rootView.findViewById<RelativeLayout>(R.id.loading_wrapper).visibility = View.GONE
            if (!prefsDataManager.isPreviewEnabled) {
                prefsDataManager.setPreviewEnabled(true)
                if (prefsDataManager.isCalendarEnabled) {
                    if (prefsDataManager.isPreviewEnabled) {
                        if (prefsDataManager.isHeaderVisible) {
                            if (prefsDataManager.isCompactView) {
                                prefsDataManager.setOfflineSyncEnabled(true)
                            }
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    override fun showSubmitState(position: Int) {
        addTextRow(position)
    }

    override fun showValidationCount(position: Int) {
        needsNewGroup = true
        addTextRow(position)
    }

    override fun hideValidation(position: Int) {
        needsNewGroup = true
        addTextRow(position)
    }

    override fun showSubmitResult(position: Int) {
        addTextRow(position)
    }

    override fun showTemplates(
        isCustomTemplate: Boolean,
        currentTitle: String,
        templates: ArrayList<TemplateConfigModel>
    ) {

    }

    override fun showPageCount(position: Int) {
        addTextRow(position)
    }

    override fun showTitleResource(position: Int) {
        needsNewGroup = true
        addTextRow(position)
    }

    override fun showPageError(position: Int) {
        addTextRow(position)
    }

    override fun showLoader() {

    }

    override fun hideLoader() {

    }

    /**
     * The LoaderManager calls this only when no loader with this id exists yet. The loader
     * returned reads formData, taskMetaData and the shared formType as they are at that moment.
     */
    override fun onCreateLoader(
        id: Int,
        args: Bundle?
    ): Loader<List<ActivityStructure>> {
        Timber.d("loadInBackground Activityfragment onLoader  onCreateLoader")
        // Because this is set to 2 and onLoadFinished adds 1 before testing "> 1", a delivery
        // after this instance created the loader is always drawn. If the loader already existed
        // under id 1 in this fragment's LoaderManager, this method is not called, and the count
        // starts from its current value instead.
        loaderRunCount = 2
        // The contact loader is used only when loaderArgs holds "ResultFor" equal to
        // FromAddContact, ignoring case. Null args, a missing key or any other value all give
        // ActivityLoader.
        if (loaderArgs != null) {
            val from = loaderArgs!!.getString("ResultFor")
            if (from != null && from.equals("FromAddContact", ignoreCase = true)) {
                return ContactFormLoader(requireContext(), formData, formType)
            }
            return ActivityLoader(activity, formData, taskData, taskMetaData, formType)
        }
        return ActivityLoader(activity, formData, taskData, taskMetaData, formType)
    }

    /**
     * Hides the loading view on every delivery but draws only when the count is above 1 after
     * incrementing. Example: after onFailure sets it to 0, the next delivery makes it 1 and is
     * skipped; the one after makes it 2 and is drawn.
     */
    override fun onLoadFinished(
        loader: Loader<List<ActivityStructure>>,
        data: List<ActivityStructure>
    ) {
        hideLoading()
        Timber.d("loadInBackground Activityfragment onLoader  onLoadFinished data  " + data.size + " loaderInitiate count " + loaderRunCount)
        loaderRunCount = loaderRunCount + 1
        var debugText = "count sd===>" + loaderRunCount + "<====>" + data.size
        if (loaderRunCount > 1) {
            try {
                rootView.findViewById<RelativeLayout>(R.id.loading_wrapper).visibility = View.GONE
                // Stored before createUi, because the callbacks it triggers read structures by
                // position.
                structures = data
                debugText = "sssssssssss====>$structures"
                try {
                    // Clears the previous drawing, so a later delivery replaces the form instead
                    // of appending to it.
                    if (rootView.findViewById<LinearLayout>(R.id.formContainer).childCount > 0) rootView.findViewById<LinearLayout>(R.id.formContainer).removeAllViews()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // Opens the first card, so rows that arrive without needsNewGroup set have a
                // currentGroup to join.
                val group = createCardGroup()
                currentGroup = group
                setWideMargins(group)
                activityPresenter.createUi(data)
            } catch (ex: Exception) {
                ex.printStackTrace()
                hideLoading()
            }

        }
    }

    override fun onLoaderReset(loader: Loader<List<ActivityStructure>>) {
        Timber.d("Activityfragment onLoader  onLoaderReset")
    }

    override fun onResume() {
        super.onResume()
        try {
            mapView?.onResume()
            Timber.d("default log onResume today")
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Saves on every pause. Pending values go to updateAcCollection only for a valid task at stage
     * 1 or 3, while loadActivityData is called regardless, with structures still null if nothing
     * has been drawn. Each call has its own try, so one failure does not skip the other.
     */
    override fun onPause() {
        super.onPause()
        mapView?.onPause()
        Timber.d("default log onPause today taskMetaData  $taskMetaData")
        try {
            if (null != taskMetaData && taskMetaData!!.isValid && (taskMetaData!!.stage == 3 || taskMetaData!!.stage == 1)) {
                activityPresenter.updateAcCollection(
                    pendingValues,
                    taskMetaData!!.unq_id
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            activityPresenter.loadActivityData(
                structures,
                false,
                jsonValues,
                rootView.findViewById<LinearLayout>(R.id.formContainer), readOnly
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Resets the delivery count. Unless onCreateLoader runs again and sets it to 2, the next
     * delivery is skipped and only the one after it is drawn.
     */
    override fun onFailure() {
        try {
            Timber.d("loadInBackground Activityfragment onResumeFragment  ")
            loaderRunCount = 0
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * The first block only logs; the saving happens in the block after it.
     */
    override fun onSuccess() {
        try {
            Timber.d("colValue loadInBackground Activityfragment onPauseFragment  ")
        } catch (e: Exception) {
            try {
                e.printStackTrace()
            } catch (e3: Exception) {
                e3.printStackTrace()
                return
            }

        }

        // A null taskMetaData throws here and is caught, so nothing is saved. For a valid task at
        // stage 0, 1 or 3 it calls loadActivityData first and then updateAcCollection, the reverse
        // of the order in onPause.
        try {
            if (!taskMetaData!!.isValid) return
            if (taskMetaData!!.stage == 3 || taskMetaData!!.stage == 1 || taskMetaData!!.stage == 0) {
                try {
                    activityPresenter.loadActivityData(
                        structures,
                        false,
                        jsonValues,
                        rootView.findViewById<LinearLayout>(R.id.formContainer), readOnly
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                try {
                    activityPresenter.updateAcCollection(
                        pendingValues,
                        taskMetaData!!.unq_id
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun showPageNumber(position: Int) {
        needsNewGroup = true
        addTextRow(position)
    }

    override fun showMenu(position: Int) {
        needsNewGroup = true
        addTextRow(position)
    }

    /**
     * Shows a field whose dependency is met. The view found by viewGroupId is shown with its
     * children, and listed types get wide parent margins. If the field has dependencies of its
     * own, the presenter evaluates them, so one reveal can cascade to further fields.
     */
    override fun showActivityStructure(fieldStructure: ActivityStructure) {
        try {
            Timber.d("performDependency showViewOnDependency ")
            var view =
                rootView.findViewById<LinearLayout>(R.id.formContainer).findViewById<View>(fieldStructure.viewGroupId!!) ?: throw NullPointerException(
                    "null cannot be cast to non-null type android.view.View"
                )
            Timber.d("performDependency showViewOnDependency  view $view")
            activityPresenter.showAndHideViewAndChildren(fieldStructure, view, View.VISIBLE)
            view.visibility = View.VISIBLE
            if (isDefaultDependencyType(fieldStructure.interfaceType)) {
                setWideMargins(view as ViewGroup)
            }
            // hasDependency returns a nullable value. A null result throws after the view is
            // already shown, and the catch skips the dependency pass.
            if (fieldStructure.hasDependency()!!)
                activityPresenter.performDependency(fieldStructure)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Builds a card for a landscape image field. Unlike addTextRow, the card never becomes
     * currentGroup and needsNewGroup stays set. The field's viewGroupId goes on the card's inner
     * group, so dependency lookups show or hide the whole card.
     */
    override fun showEditState(position: Int) {
        val group: ViewGroup
        val vi: View
        try {
            needsNewGroup = true
            group = createCardGroup()
            val layoutInflater =
                requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            vi = layoutInflater.inflate(R.layout.layout_form_landscape_image, null)
            group.addView(vi)
            group.id = structures!![position].viewGroupId!!
            val labelTv = vi.findViewById<View>(R.id.txtTitle) as TextView
            labelTv.text = DeviceUtils.capitalize(structures!![position].labelName!!)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            return
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }

        try {
            // The info text is shown only when the field has info. A failure here leaves it
            // hidden, but the card is still built.
            if (structures!![position].hasInfo()) {
                var infoTv = vi.findViewById<View>(R.id.txtDescription2) as TextView
                infoTv.visibility = View.VISIBLE
                infoTv = vi.findViewById<View>(R.id.txtDescription2) as TextView
                infoTv.text = "" + structures!![position].info
                infoTv = vi.findViewById<View>(R.id.txtDescription2) as TextView
                infoTv.setTextColor(requireActivity().resources.getColor(R.color.colorLabel))
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        try {
            // A field that starts invisible is built anyway and kept GONE with zero parent
            // margins, so a later showActivityStructure can reveal it.
            if (structures!![position].isVisible) {
                group.visibility = View.VISIBLE
                setWideMargins(group)
            } else {
                group.visibility = View.GONE
                resetMargins(group)
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            return
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }

        try {
            // Prefixing with an empty string turns a null columnValue into the text "null". That
            // is not empty and does not start with http, so it takes the local-file branch.
            val dataValue = "" + structures!![position].columnValue
            // Recorded before loading, so the tap handler can read the same value later.
            imageValues.put(structures!![position].columnName, dataValue)
            val imgView = vi.findViewById<View>(R.id.ic_captured_image) as ImageView
            if (dataValue.isNotEmpty()) {
                if (dataValue.startsWith("http://") || dataValue.startsWith("https://")) {
                    PicassoHelper.loadLandscapeImage(
                        "" + AzureSasUtils.resolveFileUrl(
                            dataValue,
                            mDataManager.company
                        ), imgView, activity
                    )
                    imgView.tag = R.drawable.ic_interface_default_signature
                    imgView.scaleType = ImageView.ScaleType.CENTER_CROP
                } else {
                    try {
                        val files = FileUtils.getInternalFilePath(activity, dataValue)
                        imgView.setImageBitmap(activityPresenter.getBitmapFromFile(files))
                        imgView.tag = R.drawable.ic_interface_default_signature
                        imgView.scaleType = ImageView.ScaleType.CENTER_CROP
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
                // Dependencies are evaluated only when the field has a value; an empty image
                // leaves dependent fields as they were.
                try {
                    if (structures!![position].hasDependency()!!) {
                        activityPresenter.performDependency(structures!![position])
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }

            }

            val signLL: RelativeLayout? = vi.findViewById(R.id.imageContainer)
            // On tap, reads the value from imageValues at that moment, overwriting selectedPath.
            // It then starts the ui.camera ImageView activity with that value under paramKey and
            // the field's label under param1Key.
            signLL!!.setOnClickListener {
                try {
                    if (it is ViewGroup) {
                        val childCount = it.childCount
                        var i = 0
                        while (i < childCount) {
                            if (it.getChildAt(i) is ImageView) {
                                break
                            }
                            i++
                        }
                    }
                    try {
                        selectedPath = imageValues[structures!![position].columnName]
                        Timber.d(
                            "imagesArray  $imageValues col value ${dataValue}path $selectedPath"
                        )
                        val intent = Intent(
                            activity,
                            competent.groove.feetport.ui.camera.ImageView::class.java
                        )
                        intent.putExtra(AppConstants.paramKey, selectedPath)
                        intent.putExtra(
                            AppConstants.param1Key,
                            structures!![position].labelName
                        )
                        startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    /**
     * Only logs; panel slides change no state.
     */
    override fun onPanelSlide(view: View, value: Float) {
        Timber.d("Activityfragment onCreate is_visible COLLAPSED onPanelStateChanged newState slidee ")
    }

    /**
     * Logs the new state and the panel's current state in either branch. Nothing else reacts to
     * panel changes.
     */
    override fun onPanelStateChanged(
        panel: View,
        previousState: SlidingUpPanelLayout.PanelState,
        newState: SlidingUpPanelLayout.PanelState
    ) {
        try {
            Timber.d("Activityfragment onCreate is_visible COLLAPSED onPanelStateChanged newState $newState")

            if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                val slidingUpPanelLayout = rootView.findViewById<SlidingUpPanelLayout>(R.id.sliding_layout)
                Timber.d("Activityfragment onCreate is_visible COLLAPSED onPanelStateChanged " + slidingUpPanelLayout.panelState)
            } else {
                val slidingUpPanelLayout = rootView.findViewById<SlidingUpPanelLayout>(R.id.sliding_layout)
                Timber.d("Activityfragment onCreate is_visible  isOpen Expandeddd onPanelStateChanged " + slidingUpPanelLayout.panelState)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun showPlaybackState(position: Int) {
        addTextRow(position)
    }

    override fun showRecordState(position: Int) {

    }

    override fun showStopState(position: Int) {
        addTextRow(position)
    }

    /**
     * Builds a card for a portrait image field, following showEditState, with these differences:
     * the portrait layout, info text in txtDescription, Picasso's loadImage with no forced crop,
     * and a placeholder when the value is empty. Like showEditState, it leaves needsNewGroup set
     * and does not change currentGroup.
     */
    override fun showPauseState(position: Int) {
        try {
            needsNewGroup = true
            val group = createCardGroup()
            val layoutInflater =
                requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            var vi = layoutInflater.inflate(R.layout.layout_form_portrait_image, null)
            group.addView(vi)
            group.id = structures!![position].viewGroupId!!
            Timber.d("addPortraitImage id " + group.id)
            val labelTv = vi.findViewById<View>(R.id.txtTitle) as TextView
            labelTv.text = DeviceUtils.capitalize(structures!![position].labelName!!)
            var signLL: RelativeLayout? = null

            try {
                if (structures!![position].hasInfo()) {
                    var infoTv = vi.findViewById<View>(R.id.txtDescription) as TextView
                    infoTv.visibility = View.VISIBLE
                    infoTv = vi.findViewById<View>(R.id.txtDescription) as TextView
                    infoTv.text = "" + structures!![position].info
                    infoTv = vi.findViewById<View>(R.id.txtDescription) as TextView
                    infoTv.setTextColor(requireActivity().resources.getColor(R.color.colorLabel))
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

            try {
                if (structures!![position].isVisible) {
                    group.visibility = View.VISIBLE
                    setWideMargins(group)
                } else {
                    group.visibility = View.GONE
                    resetMargins(group)
                }
            } catch (e: IllegalStateException) {
                e.printStackTrace()
                return
            } catch (e: Exception) {
                e.printStackTrace()
                return
            }

            try {
                // As in showEditState, a null columnValue becomes the text "null" and is therefore
                // not treated as empty.
                val dataValue = "" + structures!![position].columnValue

                var imgView = vi.findViewById<View>(R.id.ic_captured_image) as ImageView
                imageValues.put(structures!![position].columnName, dataValue)
                if (dataValue.isNotEmpty()) {
                    if (dataValue.startsWith("http://") || dataValue.startsWith("https://")) {
                        PicassoHelper.loadImage(
                            "" + AzureSasUtils.resolveFileUrl(
                                dataValue,
                                mDataManager.company
                            ), imgView, activity
                        )
                        imgView.tag = R.drawable.ic_interface_default_signature
                    } else {
                        try {
                            val files = FileUtils.getInternalFilePath(activity, dataValue)
                            imgView.setImageBitmap(activityPresenter.getBitmapFromFile(files))
                            imgView.tag = R.drawable.ic_interface_default_signature
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                    try {
                        if (structures!![position].hasDependency()!!) {
                            activityPresenter.performDependency(structures!![position])
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }

                } else {
                    // For an empty value, sign_portrait fields show the signature placeholder and
                    // every other type shows the camera placeholder. In both cases the tag is set
                    // to the camera drawable id.
                    try {
                        if (structures!![position].interfaceType.equals(
                                "sign_portrait",
                                true
                            )
                        ) {
                            imgView =
                                vi.findViewById<ImageView>(R.id.ic_captured_image)
                            imgView.setImageResource(R.drawable.ic_interface_default_signature)
                            imgView = vi.findViewById<ImageView>(R.id.ic_captured_image)
                            imgView.tag = R.drawable.ic_interface_default_camera
                        } else {
                            imgView = vi.findViewById<ImageView>(R.id.ic_captured_image)
                            imgView.setImageResource(R.drawable.ic_interface_default_camera)
                            imgView = vi.findViewById<ImageView>(R.id.ic_captured_image)
                            imgView.tag = R.drawable.ic_interface_default_camera

                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }

                }

                signLL = vi.findViewById(R.id.imageContainer)
                // Same tap handling as the landscape card: the value is read from imageValues when
                // tapped and overwrites selectedPath.
                signLL!!.setOnClickListener {
                    try {
                        if (it is ViewGroup) {
                            val childCount = it.childCount
                            var i = 0
                            while (i < childCount) {
                                if (it.getChildAt(i) is ImageView) {
                                    break
                                }
                                i++
                            }
                        }
                        selectedPath = imageValues[structures!![position].columnName]
                        Timber.d(
                            "imagesArray  $imageValues col value ${dataValue}path $selectedPath"
                        )
                        val intent =
                            Intent(
                                activity,
                                competent.groove.feetport.ui.camera.ImageView::class.java
                            )
                        intent.putExtra(AppConstants.paramKey, selectedPath)
                        intent.putExtra(AppConstants.param1Key, structures!![position].labelName)
                        startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Builds a section header card and makes it currentGroup with needsNewGroup cleared, so
     * following rows with no new-card request land under this header. The info icon shows only
     * when the field has info, and isDisabled disables the card's views through the presenter.
     */
    override fun showVisibility(position: Int) {
        try {
            needsNewGroup = false
            currentGroup = createCardGroup()
            val layoutInflater =
                requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val vi = layoutInflater.inflate(R.layout.interfaces_text_header, null)
            currentGroup!!.addView(vi)
            // The id goes on the card group, so a dependency lookup by viewGroupId shows or hides
            // the header together with every row later added to it.
            currentGroup!!.id = structures!![position].viewGroupId!!
            val labelTv = vi.findViewById<View>(R.id.text_label) as TextView
            labelTv.text = DeviceUtils.capitalize(structures!![position].labelName!!)
            val infoIcon = vi.findViewById<View>(R.id.ic_infoicon) as MaterialIconView
            if (structures!![position].hasInfo()) {
                infoIcon.visibility = View.VISIBLE
            } else {
                infoIcon.visibility = View.GONE
            }
            if (structures!![position].isVisible) {
                currentGroup!!.visibility = View.VISIBLE
                setWideMargins(currentGroup!!)
            } else {
                currentGroup!!.visibility = View.GONE
                resetMargins(currentGroup!!)
            }

            if (structures!![position].isDisabled)
                activityPresenter.setViewsEnabled(
                    currentGroup!!,
                    false
                ) else activityPresenter.setViewsEnabled(
                currentGroup!!,
                true
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    /**
     * Inflates a card, appends it to formContainer and returns the card's inner
     * lnr_layout_card_child, where rows go. It has no try of its own, so requireContext throwing
     * when detached reaches the caller's catch.
     */
    fun createCardGroup(): ViewGroup {
        val layoutInflater =
            requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated without a parent, so the root's layout_ attributes are ignored and addView
        // gives the card the container's default params.
        var vi = layoutInflater.inflate(R.layout.forms_basic_card, null)
        rootView.findViewById<LinearLayout>(R.id.formContainer).addView(vi)
        // vi is reassigned to the inner layout; the outer card stays attached to formContainer.
        vi = vi.findViewById<View>(R.id.lnr_layout_card_child) as LinearLayout
        return vi
    }

    /**
     * Stores the task metadata, fetches its value map when the task is valid, creates four icons
     * tinted with the form's primary colour, then starts the loader. An exception while storing
     * the metadata returns before the loader starts; a failure creating the icons does not.
     */
    override fun showMetaData(formsMetaData: FormsMetaData?, taskMetaData: TaskMetaData?) {

        try {
            // Set before the loader is created, because onCreateLoader hands taskMetaData to the
            // loader.
            this.taskMetaData = taskMetaData
            Timber.d("loadInBackground Activityfragment  getActivityStructure  formsMetaData   $formsMetaData")
            Timber.d("loadInBackground Activityfragment  getActivityStructure  taskMetaData   $taskMetaData")
            // valuesMap keeps its previous value when the task is null or invalid.
            if (taskMetaData != null && taskMetaData.isValid) {
                valuesMap =
                    activityPresenter.getTaskDataMap(taskMetaData)
            }
            Timber.d("loadInBackground Activityfragment  getActivityStructure  valuesList   $valuesMap")
        } catch (ex: NullPointerException) {
            ex.printStackTrace()
            return
        } catch (ex: Exception) {
            ex.printStackTrace()
            return
        }

        if (formsMetaData != null) {
            try {
                IconDrawables.createIcon(
                    activity,
                    MaterialDrawableBuilder.IconValue.REFRESH,
                    "" + formsMetaData.primary_color
                )
                IconDrawables.createIcon(
                    activity,
                    MaterialDrawableBuilder.IconValue.COMMENT_PROCESSING,
                    "" + formsMetaData.primary_color
                )
                IconDrawables.createIcon(
                    activity,
                    MaterialDrawableBuilder.IconValue.IMAGE_FILTER_CENTER_FOCUS,
                    "" + formsMetaData.primary_color
                )
                IconDrawables.createIcon(
                    activity,
                    MaterialDrawableBuilder.IconValue.VOICE,
                    "" + formsMetaData.primary_color
                )
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        try {
            // The loader lives in this fragment's LoaderManager under id 1, so initLoader reuses a
            // loader left by an earlier call and may not call onCreateLoader. forceLoad starts
            // a fresh load in either case.
            LoaderManager.getInstance(this)
                .initLoader(1, null, this).forceLoad()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    override fun showTextAt(
        recyclerViewPosition: Int,
        textValue: String
    ) {

    }

    /**
     * Hides a field whose dependency is not met, together with its children. Only types listed in
     * isDefaultDependencyType have their parent's margins zeroed; other types return early after
     * hiding.
     */
    override fun showFieldStructure(fieldStructure: ActivityStructure) {
        try {
            Timber.d("performDependency hideViewOnDependency")
            var view =
                rootView.findViewById<LinearLayout>(R.id.formContainer).findViewById<View>(fieldStructure.viewGroupId!!) ?: throw NullPointerException(
                    "null cannot be cast to non-null type android.view.View"
                )
            activityPresenter.showAndHideViewAndChildren(fieldStructure, view, View.GONE)
            view.visibility = View.GONE
            if (!isDefaultDependencyType(fieldStructure.interfaceType))
                return
            Timber.d("performDependency hideViewOnDependency radio search")
            resetMargins(view as ViewGroup)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Matches the interface type, ignoring case, against the types whose parent margins follow the
     * field's visibility. A null type matches none and gives false.
     */
    private fun isDefaultDependencyType(interfaceType: String?): Boolean {
        return interfaceType.equals("radio_boxes", true) ||
                interfaceType.equals(
                    "collection_search",
                    true
                ) ||
                interfaceType.equals("address_multi_line", true) ||
                interfaceType.equals(
                    "name_multi_line",
                    true
                ) ||
                interfaceType.equals(
                    "image_portrait",
                    true
                ) ||
                interfaceType.equals(
                    "image_landscape",
                    true
                ) ||
                interfaceType.equals(
                    "sign_portrait",
                    true
                ) ||
                interfaceType.equals(
                    "sign_landscape",
                    true
                ) ||
                interfaceType.equals("checkboxes", true) ||
                interfaceType.equals(
                    "drop_down",
                    true
                ) ||
                interfaceType.equals("nested_drop_down", true) ||
                interfaceType.equals("radio_boxes", true) ||
                interfaceType.equals(
                    "audio",
                    true
                ) ||
                interfaceType.equals("single_slider", true) ||
                interfaceType.equals("multi_slider", true)||
                interfaceType.equals(
                    "address_location",
                    true
                ) ||
                interfaceType.equals("rating", true)||
                interfaceType.equals("bio", true)||
                interfaceType.equals("doc_scan", true)
    }

    /**
     * Clears the cached map's entries, if one is set, when the view is torn down; the map object
     * itself is kept.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearCachedMap()
    }

    fun clearCachedMap() {
        cachedMap?.run {
            this.clear()
        }
    }

    /**
     * Cancels the pending structure load first, so it cannot run after destruction. It then saves
     * as onPause does, runs the destroy validations and cancels the timer. rootView is read for
     * the save, so a fragment whose view was never created throws there and that call is skipped.
     */
    override fun onDestroy() {
        super.onDestroy()
        Timber.d("onDestroy todayFragment")
        loadHandler.removeCallbacks(loadStructureRunnable)
        try {
            mapView?.onDestroy()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        try {
            if (null != taskMetaData && taskMetaData!!.isValid && (taskMetaData!!.stage == 3 || taskMetaData!!.stage == 1)) {
                try {
                    activityPresenter.updateAcCollection(
                        pendingValues,
                        taskMetaData!!.unq_id
                    )
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            activityPresenter.loadActivityData(
                structures,
                false,
                jsonValues,
                rootView.findViewById<LinearLayout>(R.id.formContainer), readOnly
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Validations run only in page-break mode, for a valid task at stage 3, when taskData has
        // isMHereEnabled. A null taskMetaData throws and is caught.
        try {
            if (pageBreak) {
                Timber.d("checkValidations  onDestroy $formType")
                if (taskMetaData!!.isValid) {
                    if (taskMetaData!!.stage == 3 && taskData.isMHereEnabled)
                        activityPresenter.checkValidations(formType, "destroy", readOnly)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            countDownTimer?.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Handles three cases. Visible while added builds the form at once. Visible before being added
     * sets pendingVisible, so onCreateView builds it. Hidden after at least one visible hint
     * clears both flags and saves when the task is valid at stage 0, 1 or 3; a hide before any
     * visible hint does nothing.
     */
    override fun setUserVisibleHint(visible: Boolean) {
        super.setUserVisibleHint(visible)
        try {
            Timber.d("Activityfragment setUserVisibleHint  $visible")
            if (visible && isAdded) {
                isVisibleOnce = true
                pendingVisible = false
                hintShown = true
                // Each visible hint rebuilds the form, because initializeView clears formContainer
                // and schedules a new load.
                initializeView()
                Timber.d("Activityfragment setUserVisibleHint 111 ")
            } else if (visible) {
                isVisibleOnce = false
                pendingVisible = true
                hintShown = true
                Timber.d("Activityfragment setUserVisibleHint 222 ")
            } else {
                if (!hintShown)
                    return
                pendingVisible = false
                isVisibleOnce = false
                Timber.d("col_value Activityfragment setUserVisibleHint 3333 ")
                try {
                    // A null or invalid task, or any stage outside 0, 1 and 3, returns without
                    // saving.
                    if (!taskMetaData!!.isValid) return
                    if (taskMetaData!!.stage != 3 && taskMetaData!!.stage != 1 && taskMetaData!!.stage != 0) {
                        return
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    return
                }

                try {
                    activityPresenter.loadActivityData(
                        structures,
                        false,
                        jsonValues,
                        rootView.findViewById<LinearLayout>(R.id.formContainer), readOnly
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                try {
                    activityPresenter.updateAcCollection(
                        pendingValues,
                        taskMetaData!!.unq_id
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Returns the list from the last drawn load, or null before one has been drawn.
     */
    fun getStructures(): List<ActivityStructure>? {
        return structures
    }

    /**
     * Returns the live map, not a copy; entries changed through it are what the image tap handlers
     * open.
     */
    fun getImageValues(): HashMap<String, String> {
        return imageValues
    }

    fun getSelectedPath(): String? {
        return selectedPath
    }

    /**
     * A value set here is replaced the next time an image card is tapped, because the tap reads
     * the value from imageValues.
     */
    fun setSelectedPath(selectedPath: String?) {
        this.selectedPath = selectedPath
    }

    /**
     * Disables the view whose id equals position inside formContainer. A missing view throws and
     * is caught, leaving every view as it was.
     */
    fun disableViewOnDependency(position: Int) {
        try {
            Timber.d("performDependency disableViewOnDependency")
            var view =
                rootView.findViewById<LinearLayout>(R.id.formContainer).findViewById<View>(position) ?: throw NullPointerException(
                    "null cannot be cast to non-null type android.view.View"
                )
            Timber.d("performDependency disableViewOnDependency  view $view")
            activityPresenter.setViewsEnabled(view, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun showPageLoaded(playPosition: Int) {

    }

    /**
     * Both values live in the companion object, so every instance of this fragment shares them.
     * pageBreak decides whether onCreateView builds at once and whether onDestroy validates;
     * formType is passed to the loaders and to checkValidations.
     */
    companion object {
        var pageBreak = false
        var formType: Int = 0
    }
}
