/*
 * Hosts a task's dynamic form as a tabbed ViewPager and drives the navigation around it. onCreate
 * reads the intent extras (event type, title, kiosk form id) and colours the toolbar, system bars
 * and floating buttons from either the form settings or the theme. setupTabs then builds the pager
 * adapter, choosing its fragments from the event type, task stage, parent task, page breaks and
 * order action, and selectInitialPage picks the starting tab. Toolbar home and system back share
 * one decision path: exit kiosk, ask for device credentials while a pinned screen is active, or
 * return to the task stage list. Fragments reach the shared state through the public getters at
 * the end.
 */
package competent.groove.feetport.ui.newTask.summary

import android.annotation.SuppressLint
import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.github.clans.fab.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import competent.groove.feetport.R
import competent.groove.feetport.data.db.DataManager
import competent.groove.feetport.data.db.model.SyncQueueManager
import competent.groove.feetport.data.db.model.TaskMetaData
import competent.groove.feetport.data.prefs.PrefsDataManager
import competent.groove.feetport.fcm.service.NotificationActions
import competent.groove.feetport.syncManager.service.SyncQueueManagerService
import competent.groove.feetport.ui.base.BaseActivity
import competent.groove.feetport.ui.comments.CommentsActivity
import competent.groove.feetport.ui.dynamicform.FragmentLifecycle
import competent.groove.feetport.ui.dynamicform.adapter.DynamicFormPagerAdapter
import competent.groove.feetport.ui.dynamicform.finish_fragment.FinishFragment
import competent.groove.feetport.ui.dynamicform.followup.FragmentPreviousFollowUp
import competent.groove.feetport.ui.dynamicform.order.DispatchFragment
import competent.groove.feetport.ui.dynamicform.order.OrderFragment
import competent.groove.feetport.ui.dynamicform.pagebreak.PageBreakFragment
import competent.groove.feetport.ui.dynamicform.presenter.FormData
import competent.groove.feetport.ui.dynamicform.presenter.RolesPermissions
import competent.groove.feetport.ui.dynamicform.presenter.TaskData
import competent.groove.feetport.ui.kiosk.KioskActivity
import competent.groove.feetport.ui.newTask.TaskStageListActivity
import competent.groove.feetport.ui.newTask.form.ActivityNewFragment
import competent.groove.feetport.ui.scheduler.fragments.SchedulerFragment
import competent.groove.feetport.utils.AppConstants
import competent.groove.feetport.utils.AppUtils
import competent.groove.feetport.utils.DateUtils
import competent.groove.feetport.utils.FormConstants
import competent.groove.feetport.utils.PiwikTracker
import competent.groove.feetport.utils.dialogs.CustomAlerts
import competent.groove.feetport.utils.dialogs.callback.ActionCallback
import competent.groove.feetport.utils.themecolors.ModifyThemeColour
import javax.inject.Inject
import net.steamcrafted.materialiconlib.MaterialMenuInflater
import org.json.JSONObject
import timber.log.Timber

/*
 * Description: dynamic form tab activity, handles on create creates the tabs and by what activity main activity called
 * Operations are handled by fragments
*/

class NewCreateTaskActivity : BaseActivity() {

    /**
     * Filled by activityComponent().inject in onCreate; every lateinit field below throws if it is
     * read before that call.
     */
    @Inject
    internal lateinit var mDataManager: DataManager

    /**
     * Preferences used for screenshot policy, notification and check-in actions, and reading the
     * started task id in exitKiosk.
     */
    @Inject
    internal lateinit var mPrefsManager: PrefsDataManager

    @Inject
    internal lateinit var piwikTracker: PiwikTracker

    /**
     * Task state for the open form; its taskStage value selects tabs, the initial page, lock-task
     * handling and cleanup in onDestroy.
     */
    @Inject
    internal lateinit var taskSettings: TaskData

    /**
     * Form configuration whose colour strings go through Color.parseColor, which throws
     * IllegalArgumentException on a malformed value; every such call sits inside a try block.
     */
    @Inject
    internal lateinit var formSettings: FormData

    /**
     * A second injected preferences reference; form id, form name, organization, task alerts,
     * clearing the started task id and the splash flag are read or written through this one.
     */
    @Inject
    internal lateinit var prefsDataManager: PrefsDataManager

    /**
     * Decides whether the comment button is shown, both at creation and on every page change;
     * fragments read it through getRolesPermissions.
     */
    @Inject
    internal lateinit var rolesPermissions: RolesPermissions

    /**
     * Theme helper that supplies colours for collection tasks and for the previous button, and
     * parses form colours with a fallback for the comment and next buttons.
     */
    @Inject
    internal lateinit var modifyThemeColour: ModifyThemeColour


    /**
     * Assigned once the options menu is inflated; stays null until then.
     */
    private var commentMenuItem: MenuItem? = null

    /**
     * Stays null until setupViewPager runs from onCreate; the button listeners and getPagerAdapter
     * depend on it.
     */
    private var pagerAdapter: DynamicFormPagerAdapter? = null
    /**
     * True when the paramKey extra equals "kiosk" in any case; it changes back navigation, drops
     * the summary tab and forces the first page.
     */
    private  var isKiosk=false
    /**
     * Set only when the form has a non-empty page-break list, in place of activityNewFragment.
     */
    private  var pageBreakFragment:PageBreakFragment?=null
    /**
     * The form entry fragment that the next and previous buttons delegate to; set for collection
     * tasks and for forms without page breaks.
     */
    private  var activityNewFragment:ActivityNewFragment?=null
    /**
     * Created only for non-kiosk form tasks, where it is the first tab; onPageSelected checks it
     * for unsaved schedule changes.
     */
    private  var summaryFragment:CreateSummaryFragment?=null

    /**
     * Obtained in checkDeviceSecurity, which has to run before requestDeviceCredentials
     * dereferences it.
     */
    private var keyguardManager: KeyguardManager? = null

    /**
     * Taken from the kiosk intent extra or from preferences; order-action and check-in lookups use
     * it. The collection_task path leaves it empty.
     */
    private var formId=""
    /**
     * Request code that onActivityResult matches to recognise the credential confirmation result.
     */
    private val deviceCredentialRequestCode = 1

    /**
     * Copy of the paramKey extra; "route_plan" makes back navigation simply finish this screen.
     */
    private var intentAction=""
    /**
     * "collection_task" in any case selects theme colours and the two-tab collection layout; any
     * other value takes the form path.
     */
    private var taskEvent=""
    /**
     * Toolbar title used only on the collection_task path.
     */
    private var intentTitle=""
    /**
     * method called when activity appears on screen
     */
    @SuppressLint("RestrictedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        // The layout has to be set before the toolbar lookup, and injection before any field use
        // below.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_create_task)
        activityComponent().inject(this)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        try {
            // If reading the extra throws, the catch leaves taskEvent at its previous value, which
            // is empty on first creation.
            taskEvent = intent.getStringExtra(AppConstants.paramKey)
            if (taskEvent == null) {
                taskEvent = "task"
            }
            // Read in the same try, so an exception on the line above also skips this one.
            intentTitle = intent.getStringExtra(AppConstants.param1Key)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The isOnline extra, defaulting to false, is passed to the task settings before any
        // fragment is created.
        taskSettings.setMetaDataOverridden(intent.getBooleanExtra("isOnline", false))

        // Safe to dereference because setSupportActionBar ran above; it shows the up arrow that
        // onOptionsItemSelected handles as home.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)

        try{
            val btnAddComment = findViewById<com.github.clans.fab.FloatingActionButton>(R.id.fabComment)
            // The comment and next buttons take the form's dark colour through
            // parseColorOrDefault; the previous button uses the theme primary colour.
            btnAddComment.colorNormal = modifyThemeColour.parseColorOrDefault(formSettings.primaryDarkColor)
            btnAddComment.colorPressed = modifyThemeColour.parseColorOrDefault(formSettings.primaryDarkColor)
            btnAddComment.setImageDrawable(getDrawable("comment",formSettings.primaryColor))

            val btnNext = findViewById<com.github.clans.fab.FloatingActionButton>(R.id.fabNext)
            btnNext.colorNormal = modifyThemeColour.parseColorOrDefault(formSettings.primaryDarkColor)
            btnNext.colorPressed = modifyThemeColour.parseColorOrDefault(formSettings.primaryDarkColor)
            btnNext.setImageDrawable(getDrawable("arrow_forward",formSettings.primaryColor))

            val btnPrevious = findViewById<com.github.clans.fab.FloatingActionButton>(R.id.fabPrevious)
            btnPrevious.colorNormal = modifyThemeColour.getPrimaryColorInt()
            btnPrevious.colorPressed = modifyThemeColour.getPrimaryColorInt()
            btnPrevious.setImageDrawable(getDrawable("arrow_back",formSettings.primaryColor))

            // The comment button shows only when the role allows task comments; onPageSelected
            // repeats this check on page 0.
            btnAddComment!!.visibility = if (rolesPermissions.canCommentTask()) View.VISIBLE else View.GONE

            btnAddComment?.setOnClickListener {
                try {
                    openComments()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // When the visible page is the form entry fragment and its static checkValidations
            // flag is set, the stage is completed through that fragment instead of paging.
            // Otherwise the pager moves forward one page, and ViewPager clamps the index, so on
            // the last of 4 pages index 3 + 1 stays 3.
            btnNext!!.setOnClickListener {

                val currentFragment = pagerAdapter!!.getFragmentAt(findViewById<ViewPager>(R.id.viewpager).currentItem)
                if (currentFragment is ActivityNewFragment
                    && ActivityNewFragment.checkValidations) {

                    activityNewFragment!!.completeStage()
                } else {
                    findViewById<ViewPager>(R.id.viewpager).currentItem = findViewById<ViewPager>(R.id.viewpager).currentItem + 1
                }
            }

            // Mirrors the next button: the form fragment steps back through its own structure when
            // validations apply; otherwise the pager moves back one page, clamped at 0.
            btnPrevious!!.setOnClickListener {

                val currentFragment = pagerAdapter!!.getFragmentAt(findViewById<ViewPager>(R.id.viewpager).currentItem)
                if (currentFragment is ActivityNewFragment
                    && ActivityNewFragment.checkValidations) {

                    activityNewFragment!!.navigateToPreviousStructure()
                } else {
                    findViewById<ViewPager>(R.id.viewpager).currentItem = findViewById<ViewPager>(R.id.viewpager).currentItem - 1
                }
            }
        }catch(e:Exception){
            e.printStackTrace()
        }
        Timber.d("getFormsMetaData  form_id 1111  "+formId)
        Timber.d("getFormsMetaData  form_id task_event  "+taskEvent)
        try{
            // Collection tasks take all their colours from the theme helper and their title from
            // intentTitle.
            if (taskEvent.equals("collection_task", true)){
                findViewById<Toolbar>(R.id.toolbar).setTitleTextColor(modifyThemeColour.getPrimaryColorInt())
                findViewById<ViewGroup>(R.id.toolbar).setBackgroundColor(modifyThemeColour.getPrimaryDarkColorInt())
                try {
                    modifyThemeColour.applySystemBarColors(this)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                try {
                    // Prefixing with an empty string turns a null title into the text "null".
                    supportActionBar!!.setTitle(""+intentTitle)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                try {
                    val toolbarLayout = findViewById<Toolbar>(R.id.toolbar)
                    // The navigation icon exists only because the home button was enabled above;
                    // the colour filter tints it to match the title.
                    val upArrow = toolbarLayout!!.navigationIcon
                    upArrow!!.setColorFilter(modifyThemeColour.getPrimaryColorInt(), PorterDuff.Mode.SRC_ATOP)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }else{
                // If a form colour string is rejected here, control jumps to the outer catch and
                // skips the status bar, title, kiosk and formId setup below.
                findViewById<Toolbar>(R.id.toolbar).setTitleTextColor(Color.parseColor(formSettings.primaryColor))
                findViewById<ViewGroup>(R.id.toolbar).setBackgroundColor(Color.parseColor(formSettings.primaryDarkColor))

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                    try{
                        val window = this.window
                        // The system-bar background flag has to be set, and translucent status
                        // cleared, before statusBarColor takes effect.
                        window!!.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                        window!!.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                        window!!.statusBarColor = ModifyThemeColour.darkenColor(Color.parseColor(formSettings.primaryDarkColor), 0.8)
                    }catch(e:Exception){
                        e.printStackTrace()
                    }

                }
                try{
                    val navigationBarColor = ModifyThemeColour.darkenColor(Color.parseColor(formSettings.primaryDarkColor), 0.8)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        val window = this.window
                        window!!.navigationBarColor = navigationBarColor
                    }

                }catch(e:Exception){
                    e.printStackTrace()
                }

                try {
                    // The kiosk flag is computed first because it decides where formId and the
                    // title come from.
                    isKiosk = intent.getStringExtra(AppConstants.paramKey).equals("kiosk", true)
                    if (isKiosk){
                        try {
                            // A missing form id extra throws on the non-null assertion, so the
                            // catch below falls back to the id and name stored in preferences.
                            formId=intent.getStringExtra(AppConstants.param1Key)!!
                            var title_name=""+intent.getStringExtra(AppConstants.param2Key)
                            Timber.d("getTerritory_name  task form form_id  "+formId)
                            Timber.d("getTerritory_name  task form title_name  "+title_name)
                            supportActionBar!!.setTitle(""+title_name)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            formId=prefsDataManager.formId
                            // Form metadata is refreshed for the preference-based form id before
                            // the title is read.
                            formSettings.refreshFormsMetaData()
                            val title_name = prefsDataManager.formName
                            Timber.d("getTerritory_name  task form form_id  "+formId)
                            Timber.d("getTerritory_name  task form title_name  "+title_name)
                            supportActionBar!!.setTitle(""+title_name)
                        }
                    }
                    else{
                        formId=prefsDataManager.formId
                        formSettings.refreshFormsMetaData()
                        val title_name = prefsDataManager.formName
                        Timber.d("getTerritory_name  task form form_id  "+formId)
                        Timber.d("getTerritory_name  task form title_name  "+title_name)
                        supportActionBar!!.setTitle(""+title_name)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                try {
                    val toolbarLayout = findViewById<Toolbar>(R.id.toolbar)
                    val upArrow = toolbarLayout!!.navigationIcon
                    upArrow!!.setColorFilter(Color.parseColor(formSettings.primaryColor), PorterDuff.Mode.SRC_ATOP)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            try {
                // Runs for both branches, including collection tasks, so a "kiosk" extra still
                // sets the flag when the colour branch did not.
                if (intent.getStringExtra(AppConstants.paramKey) != null &&
                    intent.getStringExtra(AppConstants.paramKey).equals("kiosk", true)) {
                    isKiosk = true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }catch(e:Exception){
            e.printStackTrace()
        }

        Timber.d("default log to check dynamic form on create ")
        // The loading indicator is shown before the tabs are built; setupViewPager hides it on its
        // normal path and in both catch paths.
        showLoading()
        setupTabs()

        try {
            if (!taskEvent.equals("collection_task", true)){
                // Only non-collection tasks in stage 3 with screen pinning enabled in the form
                // config start lock task mode, and only if it is not already active.
                if (taskSettings.taskStage == 3) {
                    try {
                        if (isScreenPinEnabled()) {
                            if (android.os.Build.VERSION.SDK_INT >= 21) {
                                Timber.d("pinScreen lockmode ****  " + AppUtils.isLockTaskModeActive(this));
                                if (!AppUtils.isLockTaskModeActive(this)) {
                                    startLockTask();
                                }
                            }

                        }
                    } catch (e: Exception) {
                        e.printStackTrace();
                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }


        try {
            // Read again separately so that a failure while reading other extras does not leave
            // this value unset.
            intentAction = intent.getStringExtra(AppConstants.paramKey)
            Timber.d("saveClose back intent111   "+intentAction)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            // When preferences disallow screenshots and the company's isDeleteScreenShot equals
            // "1", FLAG_SECURE blocks screenshots and screen capture of this window.
            if (!mPrefsManager.isScreenshotAllowed()) {
                var company = mDataManager.companyDetails
                if (company.isDeleteScreenShot!=null){
                    if (mDataManager.companyDetails.isDeleteScreenShot.equals("1", true)) {
                        try{
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                                window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
                            }
                        }catch(e:Exception){
                            e.printStackTrace()
                        }

                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }
    /**
     * inflates the form menu and hides the items not used on this screen
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        try{
            // The material inflater tints the menu icons with a default colour: the theme primary
            // for collection tasks, the form primary otherwise.
            val drawable = MaterialMenuInflater.with(this)
            if (taskEvent.equals("collection_task", true)){
                drawable!!.setDefaultColor(modifyThemeColour.getPrimaryColorInt())
                drawable!!.inflate(R.menu.menu_dynamic_form, menu)
            }else{
                drawable!!.setDefaultColor(Color.parseColor("" + formSettings.primaryColor))
                drawable!!.inflate(R.menu.menu_dynamic_form, menu)
            }
        }catch(e:Exception){
            e.printStackTrace()
        }
        try{
            if (taskEvent.equals("collection_task", true)){
                menu.findItem(R.id.comment).isVisible = false
            }
            else{
                if (formSettings.isAllowComments()) {
                    menu.findItem(R.id.comment).isVisible = false
                } else {
                    menu.findItem(R.id.comment).isVisible = false
                }
            }
        }catch(e:Exception){
            e.printStackTrace()
        }
        try{
            // Reset, OCR configuration and voice input are hidden on this screen.
            menu.findItem(R.id.reset).isVisible = false
            menu.findItem(R.id.configure_ocr).isVisible = false
            menu.findItem(R.id.voice_input).isVisible = false
            commentMenuItem = menu.findItem(R.id.comment)
        }catch(e:Exception){
            e.printStackTrace()
        }
        // Returning true tells the framework to display the menu.
        return true
    }

    /**
     * handles the clicks from menu items
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Toolbar home follows the same decision path as onBackPressed. Kiosk tasks exit kiosk; a
        // stage 3 task under active lock task mode asks for credentials when the form pins the
        // task; everything else goes back.
        if (item.getItemId() == android.R.id.home) {
            try {
                Timber.d("is_kiosk onOptionsItemSelected " + isKiosk)
                if (isKiosk) {
                    exitKiosk()
                } else{
                    if (taskSettings.taskStage == 3) {
                        if (AppUtils.isLockTaskModeActive(this)) {
                            // An empty form_settings list throws here, and the catch then performs
                            // no navigation at all.
                            val formConfig = formSettings.loadFormsMetaData().form_settings.get(0)!!
                            if (formConfig.general.is_lock_task_on_screen_pin.equals("true", ignoreCase = true)) {
                                requestUnlock();
                            } else {
                                goBack()
                            }
                        } else {
                            goBack()
                        }
                    }else{
                        goBack()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                // The back event is tracked whichever navigation branch ran, even after a failure
                // above.
                piwikTracker.trackEventWithUser(this@NewCreateTaskActivity, resources.getString(R.string.piwik_title_tasklist)
                    , resources.getString(R.string.action_back_to_activity))
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        // Handles the comment menu item by opening the comments screen.
        if (item.getItemId() == R.id.comment) {
            try {
              openComments()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return super.onOptionsItemSelected(item)
    }


    /**
     * handles next to go to fragment
     */
    fun setCurrentPage(pos:Int) {
        // Lets fragments jump to a tab by index; ViewPager clamps an index outside the adapter
        // range.
        findViewById<ViewPager>(R.id.viewpager).currentItem = pos
    }

    override fun onResume() {
        try {
            super.onResume()
            Timber.d("default log to check dynamic form resume ")
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * method called on activity destroyed
     */
    override fun onDestroy() {
        try {
            super.onDestroy()
            // Clears the shared pending counter on every destroy of this screen.
            Timber.d("on activity destroyed " + AppConstants.pendingCount);
            AppConstants.pendingCount = 0;
            Timber.d("onDestroy FinishFragment ")

            try {
              // Runs after super.onDestroy; for stage 1 tasks without a scheduled date it deletes
              // the task.
              clearTaskOnDestroy()
            }catch (e : Exception){
                e.printStackTrace()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * method called for on back press of phone
     */
    override fun onBackPressed() {
        // super.onBackPressed is not called, so the screen closes only through exitKiosk, goBack
        // or a confirmed device credential.
        try {
            if (isKiosk) {
                exitKiosk()
            } else {
                if (taskSettings.taskStage == 3) {
                    if (AppUtils.isLockTaskModeActive(this)) {
                        // The same lock-task check as toolbar home: with screen pinning active and
                        // is_lock_task_on_screen_pin "true", leaving needs device credentials
                        // first.
                        val formConfig = formSettings.loadFormsMetaData().form_settings.get(0)!!
                        if (formConfig.general.is_lock_task_on_screen_pin.equals("true", ignoreCase = true)) {
                            requestUnlock();
                        } else {
                            goBack()
                        }
                    } else {
                        goBack()
                    }
                }else{
                    goBack()
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
    /**
     * method called for goback operation
     */
    fun goBack() {

        try {

            Timber.d("onback  "+taskSettings.taskStage)
            // All non-kiosk exits end here, including the credential callback and the
            // insecure-device dialog.
            navigateToTaskStageList()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Closes the screen when opened from the route plan, otherwise returns to the task stage list
     */

    private fun navigateToTaskStageList() {
        try {
            // An empty intentAction and any value other than "route_plan" both reopen the task
            // stage list with CLEAR_TOP and CLEAR_TASK, then finish this screen.
            if (intentAction.isNotEmpty()) {
                if (intentAction.equals("route_plan",true)){
                    finish()
                }
                else {
                    try {
                        val stageListIntent = Intent(this, TaskStageListActivity::class.java)
                        stageListIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        startActivity(stageListIntent)
                        finish()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }


            }
            else{
                try {
                    val stageListIntent = Intent(this, TaskStageListActivity::class.java)
                    stageListIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(stageListIntent)
                    finish()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * This method is used for checking and matching the entered password or pin according to the device settings
     */

    @SuppressLint("NewApi")
    private fun checkDeviceSecurity() {
        try {
            // Stores the keyguard service in the field that requestDeviceCredentials reads.
            keyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            //Check whether device has higher than lollipop device as the screen pinning works on this version or higher device
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                //check whether device does contain any hardware security like password or pin
                if (keyguardManager!!.isKeyguardSecure) {
                    // Starts the confirm-credential screen; the result arrives in onActivityResult
                    // under deviceCredentialRequestCode.
                    requestDeviceCredentials(deviceCredentialRequestCode)
                } else {
                    Timber.d("device is not secured with any password or pin")
                    // With no lock set, an OK dialog asks the user to enable security, and its
                    // action leaves the screen through goBack.
                    CustomAlerts.showOkDialog(this
                        ,""
                        ,resources.getString(R.string.text_enable_seurity)
                        ,object :ActionCallback{
                            override fun onAction() {
                                goBack()
                            }
                        })
                }
            } else {
                // Because the check above is strictly greater than LOLLIPOP, an API 21 device
                // reaches this branch and leaves without any credential prompt.
                Timber.d("not supported on lollipop and pre lolipop devices");
                goBack()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
    /**
     * For requesting device credentials- pattern , password or pin according to the type of security set on phone
     */

    private fun requestDeviceCredentials(requestCode:Int) {
        try {
            // The intent is created with no title or description; the let skips the launch if the
            // keyguard returns null.
            val keyguardManager = keyguardManager!!.createConfirmDeviceCredentialIntent(null, null)
            keyguardManager?.let {
                startActivityForResult(keyguardManager, requestCode)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Has no body; setupTabs calls it last.
     */
    private fun onEmptyHook() {

    }

    /**
     * sets up the follow up dynamic tab bar
     */

    private fun setupTabs() {

        val tabs = findViewById<TabLayout>(R.id.tabs)
        // The tabs are linked to the pager before the adapter is set; TabLayout listens for
        // adapter changes and fills its tabs once setupViewPager assigns one.
        tabs!!.setupWithViewPager(findViewById<ViewPager>(R.id.viewpager)!!)
        setupViewPager(findViewById<ViewPager>(R.id.viewpager)!!)
        onEmptyHook()

    }

    /**
     * Handles page selection to here adapter action , current fragment loads from here
     */
    private fun setupViewPager(pager: ViewPager) {
        try {
            // Fragments are added with the support fragment manager; pos remembers the previously
            // selected page for the pause and resume calls.
            pagerAdapter = DynamicFormPagerAdapter(getSupportFragmentManager())
            var pos=0
            pager.addOnPageChangeListener(object:ViewPager.OnPageChangeListener{
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    Timber.d("onPageScrolled "+position+" offset   "+positionOffset+"  pixels "+positionOffsetPixels)
                }
                override fun onPageScrollStateChanged(state: Int) {
                    Timber.d("onPageScrollStateChanged  "+state)
                }
                override fun onPageSelected(position: Int) {
                    // Each selection pauses the previous fragment and resumes the new one through
                    // FragmentLifecycle, so moving from page 0 to 2 pauses 0, resumes 2 and sets
                    // pos to 2. A fragment that does not implement the interface throws here, and
                    // the rest of this handler is skipped.
                    try {
                        (pagerAdapter!!.getFragmentAt(pos) as FragmentLifecycle).onPauseFragment()

                        (pagerAdapter!!.getFragmentAt(position) as FragmentLifecycle).onResumeFragment()
                        pos=position

                        Timber.d("onPageSelected  "+position)
                        // Leaving page 0, which is the summary on non-kiosk form tasks, saves the
                        // schedule if its data changed; kiosk and collection tasks have no summary
                        // fragment, so this is skipped.
                        if (position!=0 && summaryFragment!=null){
                            if (summaryFragment!!.getScheduleData().isChanged()){
                                summaryFragment!!.scheduleTask()
                            }
                        }
                        // Page 0 can show the comment button depending on the role; on any other
                        // page all three buttons are hidden.
                        if (position==0){
                            findViewById<FloatingActionButton>(R.id.fabPrevious).visibility=View.GONE
                            if (getRolesPermissions().canCommentTask()) {
                                findViewById<FloatingActionButton>(R.id.fabComment).visibility=View.VISIBLE
                            } else {
                                findViewById<FloatingActionButton>(R.id.fabComment).visibility=View.GONE
                            }
                            findViewById<FloatingActionButton>(R.id.fabNext).visibility=View.GONE
                        } else{
                            findViewById<FloatingActionButton>(R.id.fabPrevious).visibility=View.GONE
                            findViewById<FloatingActionButton>(R.id.fabComment).visibility=View.GONE
                            findViewById<FloatingActionButton>(R.id.fabNext).visibility=View.GONE
                        }

                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                }
            })

            if (taskEvent.equals("collection_task", true)){
                Timber.d("onPageSelected  "+"createCollectionTabs")
                // Collection tasks get theme tab colours; form tasks take theirs from the form
                // settings below.
                createCollectionTabs()
                modifyThemeColour.applyTabColors(findViewById<TabLayout>(R.id.tabs))
            }else{
                createFormTabs()
                val tabs = findViewById<TabLayout>(R.id.tabs)
                tabs!!.setBackgroundColor(Color.parseColor(formSettings.primaryDarkColor))
                val tabColorwithTransparency = formSettings.primaryColor
                // Inserting "80" after the hash makes an ARGB string at about half opacity:
                // "#FF5722" becomes "#80FF5722" for unselected tab text, and the full colour marks
                // the selected tab.
                val tabColorwithTransparencyString = tabColorwithTransparency.replace("#", "#80")
                tabs!!.setTabTextColors(Color.parseColor(tabColorwithTransparencyString), Color.parseColor(formSettings.primaryColor))
                tabs!!.setSelectedTabIndicatorColor(Color.parseColor(formSettings.primaryColor))

            }

            try {
              // If hiding fails once, it is tried again in the catch.
              hideLoading()
            }catch(e:Exception){
                e.printStackTrace()
                hideLoading()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            hideLoading()
        }

    }

    private fun createCollectionTabs() {
        try {
            // Both collection fragments receive the same bundle with an empty paramKey.
            var bundle = Bundle()
            bundle.putString(AppConstants.paramKey, "")
            activityNewFragment=ActivityNewFragment.newInstance(false,0,0)
            // Collection tasks get exactly two tabs: the entry form at index 0 and the finish page
            // at index 1.
            pagerAdapter!!.addFragment(activityNewFragment!!, ""+resources.getString(R.string.tab_name_collection_entry), "", "",bundle);


            pagerAdapter!!.addFragment(FinishFragment(), ""+resources.getString(R.string.tab_name_finish), "", "",bundle);

            // Index 0 is set before the adapter is attached, and attaching the adapter starts the
            // pager at the first page.
            findViewById<ViewPager>(R.id.viewpager)!!.currentItem=0
            findViewById<ViewPager>(R.id.viewpager)!!.adapter = pagerAdapter
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * creates tabs bar in the follp_up dynamic form
     */

    private fun createFormTabs() {
        try {
            // One bundle object, carrying the model data and isCreated=true, is passed to every
            // fragment added below.
            var bundle = Bundle()
            try {
                bundle.putString("modelData", getIntent().getStringExtra("modelData"))
                bundle.putBoolean("isCreated", true)

            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                Timber.d("Geofencing getIntent " + intent.getStringExtra(AppConstants.param1Key))
                // A "collection" param1Key marks the bundle as collection and forwards the
                // param2Key value as its param1Key.
                if (getIntent().getStringExtra(AppConstants.param1Key) != null &&
                    getIntent().getStringExtra(AppConstants.param1Key).equals("collection", ignoreCase = true)
                ) {
                    bundle.putString(AppConstants.paramKey, "collection")
                    bundle.putString(AppConstants.param1Key, "" + getIntent().getStringExtra(AppConstants.param2Key))

                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // The summary tab comes first only outside kiosk mode, which shifts the index of every
            // later tab by one.
            if (!isKiosk){
                summaryFragment=CreateSummaryFragment()
                pagerAdapter!!.addFragment(summaryFragment!!, getString(R.string.summary), "", "",bundle)
            }

            // A task with a parent gets a tab for the previous follow-up ahead of the form.
            if (taskSettings.hasParentTask()){
                try {
                    pagerAdapter!!.addFragment(FragmentPreviousFollowUp(), "" + resources.getString(R.string.tab_name_previous), "", "", bundle)

                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }

            }



            // A non-empty page-break list replaces the single form fragment with the page-break
            // fragment, and the breaks are saved to the task settings. A null or empty list falls
            // back to ActivityNewFragment.
            if (formSettings.pageBreakInfo!=null){
                if (formSettings.pageBreakInfo.size!=0){
                    pageBreakFragment=PageBreakFragment()
                    pagerAdapter!!.addFragment(pageBreakFragment!!, ""+resources.getString(R.string.tab_name_form), "", "",bundle)
                    taskSettings.saveTaskPageBreaks(formSettings.pageBreakInfo)
                }
                else{
                    activityNewFragment=ActivityNewFragment.newInstance(false,0,0)
                    pagerAdapter!!.addFragment(activityNewFragment!!, ""+resources.getString(R.string.tab_name_form), "", "",bundle);
                }
            }
            else{
                activityNewFragment=ActivityNewFragment.newInstance(false,0,0)
                pagerAdapter!!.addFragment(activityNewFragment!!, ""+resources.getString(R.string.tab_name_form), "", "",bundle);
            }


            // An order action of "false" adds nothing, and neither does stage 1. "order" adds the
            // order tab and "dispatch" the dispatch tab; "true" adds the order tab only in stage
            // 5; other values add nothing. For example, a non-kiosk stage 3 form with no parent,
            // no page breaks and "order" gets Summary 0, Form 1, Order 2 and Finish 3.
            val orderAction = formSettings.getOrderAction(formId)
            Timber.d("order_action  " + orderAction)
            if (!orderAction.equals("false", ignoreCase = true)) {
                if (taskSettings.taskStage != 1) {

                    if (orderAction.equals("order", ignoreCase = true)){
                        pagerAdapter!!.addFragment(OrderFragment(), ""+resources.getString(R.string.tab_name_order), "", "",bundle);
                    }
                    else if (orderAction.equals("dispatch", ignoreCase = true)){
                        pagerAdapter!!.addFragment(DispatchFragment(), ""+resources.getString(R.string.tab_name_dispatch), "", "",bundle);
                    }
                    else if (orderAction.equals("true", ignoreCase = true)){
                        if (taskSettings.taskStage == 5) {
                            pagerAdapter!!.addFragment(OrderFragment(), ""+resources.getString(R.string.tab_name_order), "", "",bundle);
                        }
                    }

                }
            }

            // Stage 1 tasks end with the schedule tab instead of the finish tab, so they get
            // Summary, Form and Schedule.
            if (taskSettings.taskStage != 1){
                pagerAdapter!!.addFragment(FinishFragment(), ""+resources.getString(R.string.tab_name_finish), "", "",bundle);
            }

            if (taskSettings.taskStage == 1){
                pagerAdapter!!.addFragment(SchedulerFragment(), "" + resources.getString(R.string.tab_name_schedule), "", "", bundle);
            }
            // The adapter must be attached before selectInitialPage, which reads adapter.count to
            // find the last tab.
            findViewById<ViewPager>(R.id.viewpager)!!.adapter = pagerAdapter;
            selectInitialPage()
            try {
                // The shared retry counters are reset to zero each time the form tabs are built.
                FormConstants.minRetryCount = 0
                FormConstants.maxRetryCount = 0
            }catch(e:Exception){
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * selects the pre-selected page when a task is running on in progress state and state is relogin , pushing to refresh of app
     */

    private fun selectInitialPage() {
        var selectedTaskStage = 0
        try {
            selectedTaskStage = taskSettings.taskStage
            Timber.d("selected_task_stage  " + selectedTaskStage)


            // In stages 5 and 2, kiosk mode opens page 0 and forms with the I-am-here feature open
            // page 1; other forms open page 0. The stage-not-1 check holds here because the stage
            // is 5 or 2.
            if (selectedTaskStage == 5 || selectedTaskStage == 2) {
                if (isKiosk) {
                    findViewById<ViewPager>(R.id.viewpager)!!.currentItem = 0

                } else {
                    if (formSettings.isIAmHere(formId)) {
                        if (taskSettings.taskStage != 1) {
                            findViewById<ViewPager>(R.id.viewpager)!!.currentItem = 1
                        }
                    } else {
                        findViewById<ViewPager>(R.id.viewpager)!!.currentItem = 0
                    }
                }

            }

        } catch (e: Exception) {
            // A failure while reading the stage returns early and skips both the stage 3 and
            // intent-based selection below.
            e.printStackTrace()
            return
        }


        // the finish / check-in page selection applies only to tasks in stage 3
        if (selectedTaskStage == 3) {
            try {

                Timber.d("selected_task_stage taskdynamic finish *****  " + FormConstants.isEnabledFlag)

                if (FormConstants.isEnabledFlag==true){
                    findViewById<ViewPager>(R.id.viewpager)!!.currentItem=findViewById<ViewPager>(R.id.viewpager)!!.adapter!!.count-1
                    Timber.d("taskdynamic finish *****  " + findViewById<ViewPager>(R.id.viewpager)!!.currentItem + "  counts  " + findViewById<ViewPager>(R.id.viewpager)!!.adapter!!.count)

                }
                else if (taskSettings.isTaskLocked()==true){
                    findViewById<ViewPager>(R.id.viewpager)!!.currentItem=findViewById<ViewPager>(R.id.viewpager)!!.adapter!!.count-1

                }
                else if (isKiosk) {
                    taskSettings.resetCheckIn()
                    findViewById<ViewPager>(R.id.viewpager)!!.currentItem = 0

                } else if (formSettings.isIAmHere(formId)) {
                    if (taskSettings.taskStage != 1) {
                        if (taskSettings.isCheckedIn()) {
                            findViewById<ViewPager>(R.id.viewpager)!!.currentItem = 1
                        } else {
                            findViewById<ViewPager>(R.id.viewpager)!!.currentItem = 0
                        }
                    }

                } else {
                    taskSettings.resetCheckIn()
                    findViewById<ViewPager>(R.id.viewpager)!!.currentItem = 0
                }

            } catch (e: Exception) {
                // Falls back to the first page; if even that fails, the method returns before the
                // intent overrides.
                try {
                    e.printStackTrace()
                    findViewById<ViewPager>(R.id.viewpager)!!.currentItem = 0
                }catch(e:Exception){
                    e.printStackTrace()
                    return
                }

            }
        }

        // Intent extras are checked last, so they override the stage-based choice above.
        try {
            if (intent != null && intent.getStringExtra(AppConstants.paramKey) != null) {
                Timber.d("taskdynamic intent  " + intent.getStringExtra(AppConstants.paramKey));
                // "finish" and "finish_notify" open the last tab; the notify variant also records
                // a notification action in preferences first.
                if ((intent.getStringExtra(AppConstants.paramKey).equals("finish", true) ||
                            intent.getStringExtra(AppConstants.paramKey).equals("finish_notify", true))) {
                    if (intent.getStringExtra(AppConstants.paramKey).equals("finish_notify", true)) {
                        mPrefsManager.setNotificationAction("notification");
                    }
                    findViewById<ViewPager>(R.id.viewpager)!!.currentItem = findViewById<ViewPager>(R.id.viewpager)!!.adapter!!.count - 1
                } else if (intent.getStringExtra(AppConstants.paramKey).equals("check_in_notify", true)) {
                    try {
                        mPrefsManager.setCheckInAction("check_in_notify");
                        findViewById<ViewPager>(R.id.viewpager)!!.currentItem = 0;
                    } catch (e: Exception) {
                        e.printStackTrace();
                    }
                }
            }

            // param3Key picks a tab by position, shifted by one when the form uses I-am-here:
            // "task_tab" opens 1 or 0, and "order_tab" opens 2 or 1.
            if (intent.getStringExtra(AppConstants.param3Key) != null) {
                if (intent.getStringExtra(AppConstants.param3Key).equals("task_tab", true)){
                    try {
                        if (formSettings.isIAmHere(formId)){
                            findViewById<ViewPager>(R.id.viewpager).currentItem = 1
                        }
                        else
                        {
                            findViewById<ViewPager>(R.id.viewpager).currentItem = 0
                        }

                    }catch(e:Exception){
                        e.printStackTrace()
                    }
                }
                else if (intent.getStringExtra(AppConstants.param3Key).equals("order_tab", true)) {
                    if (formSettings.isIAmHere(formId)){
                        findViewById<ViewPager>(R.id.viewpager).currentItem = 2
                    }
                    else{
                        findViewById<ViewPager>(R.id.viewpager).currentItem = 1
                    }

                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace();
        }
    }

    /**
     * clears the activity data on back/ os back event of activity
     */
    private fun clearTaskOnDestroy() {
        try {
            // Only stage 1 tasks are cleaned up, and only when no scheduled date was set; a task
            // with a scheduled date is left as it is.
            if (taskSettings.taskStage == 1) {
                val taskMetaData = taskSettings.taskMetaData
                Timber.d("onDestroy taskData  " + taskMetaData);
                Timber.d("onDestroy taskData schedule date " + taskMetaData.f_scheduled_date);

                if (taskMetaData.f_scheduled_date != null) {
                    if (taskMetaData.action != null && !(taskMetaData.action!!.equals(AppConstants.actionSchedule, true))) {
                        if (taskMetaData.action!!.equals(AppConstants.actionFollowup, true)) {
                        }
                    }

                } else {
                    Timber.d("onDestroy taskData task id " + prefsDataManager.organization);
                    // The task is deleted by the organization value from preferences, and finish
                    // is called although the activity is already being destroyed.
                    mDataManager.deleteTask(prefsDataManager.organization)
                    finish()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * exits kiosk activity and stops data service
     */

        private fun exitKiosk() {
        try {
            // Stage 7 is written for the started task id before that id is cleared below.
            if (isKiosk) {
                mDataManager.updateTaskStage(
                    7,
                    mPrefsManager.startedTaskUniqueId
                )
                val taskMetaData = taskSettings.taskMetaData
                // If deleting the form rows throws, the exception propagates here and the
                // remaining kiosk exit steps are skipped.
                deleteTaskData(taskMetaData)
                try {
                    if (prefsDataManager.isTaskAlerts()) {
                        val intent = Intent(this, NotificationActions::class.java)
                        intent.putExtra(AppConstants.paramKey, "delete")
                        // The notification service receives the started task id, so this has to
                        // run before the id is reset to empty.
                        intent.putExtra(AppConstants.param1Key, "" + mPrefsManager.startedTaskUniqueId)
                        ContextCompat.startForegroundService(this, intent)
                    }

                } catch (e: java.lang.Exception) {
                    e.printStackTrace();
                }
                prefsDataManager.setStartedTaskUniqueId("")
                // The sync service is started so that queued actions, including any delete
                // enqueued above, are processed.
                SyncQueueManagerService.startSyncService(this, prefsDataManager.isSplashEnabled)
                val intent = Intent(this, KioskActivity::class.java)
                // The kiosk dashboard is reopened as the only activity in a cleared task.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                intent.putExtra(AppConstants.paramKey, "dashboard_kiosk")
                startActivity(intent)
                finish()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun deleteTaskData(taskMetaData: TaskMetaData) {
        // Form rows are deleted before the task lookup and outside the try, so a failure here
        // reaches the caller.
        mDataManager.deleteTaskForms(taskMetaData.unq_id)
        try {
            val formRequest = mDataManager.getTaskByUnqId(taskMetaData.unq_id)
            // A task row whose id is not 0 gets a delete action queued for sync and stays stored
            // locally; a row with id 0 is deleted locally right away.
            if (formRequest.id!= 0L) {
                try {
                    enqueueSyncAction(taskMetaData.unq_id)
                } catch (e: Exception) {
                    e.printStackTrace()

                }

            } else {
                mDataManager.deleteTask(taskMetaData.unq_id)

            }

        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    /**
     * enqueues the sync action for google task delete
     */

    private fun enqueueSyncAction(id: String) {
        try {
            // The same unique id fills both the action and task id fields, stamped with the
            // current time in milliseconds.
            val syncQueueManager = SyncQueueManager()
            syncQueueManager.action_name = AppConstants.actionDeleteTask
            syncQueueManager.action_unq_id = "" + id
            syncQueueManager.task_unq_id = "" + id
            syncQueueManager.timestamp = DateUtils.getCurrentMillis()
            mDataManager.insertSyncQueue(syncQueueManager)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * This method is used for unblocking pinning screen - for both pattern and password lock
     */

    private fun requestUnlock() {
        try {
            // Only the credential check is started here; leaving the screen happens in
            // onActivityResult or the security dialog.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                checkDeviceSecurity();
            }
        } catch (e: Exception) {
            e.printStackTrace();
        }
    }

    /**
     * After successfully unlocked the device using password/pin/pattern this method will be called and if user is not in kiosk mode then stops the screen pinning
     */
    protected override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            Timber.d("onActivityResult  " + requestCode + " result " + resultCode);
            // This request code only produces a log line.
            if (requestCode == 9371) {
                Timber.d("onActivityResult REQUEST_CODE_UNLOCK");
            }


            if (requestCode == deviceCredentialRequestCode) {
                // After a confirmed credential, lock task mode is stopped unless in kiosk, then
                // the screen goes back. A cancelled prompt leaves the user on the form.
                if (resultCode == Activity.RESULT_OK) {
                    Timber.d("onActivityResult REQUEST_CODE_CONFIRM_DEVICE_CREDENTIALS RESULT_OK");
                    try {
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                            Timber.d("onActivityResult pinScreen lockmode ****  " + AppUtils.isLockTaskModeActive(this));
                            if (AppUtils.isLockTaskModeActive(this)) {
                                if (!isKiosk) {
                                    stopLockTask();
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace();
                    }
                    goBack()

                } else {
                    Timber.d("onActivityResult REQUEST_CODE_CONFIRM_DEVICE_CREDENTIALS");
                }
            }
        } catch (e: Exception) {
            e.printStackTrace();
        }

    }

    /**
     * redirect to comment from dynamic form
     */
    private fun openComments() {
        try {
            var taskMetaData=taskSettings.taskMetaData;
            // The comments screen receives a JSON string with the activity code, the task id and
            // type "task" under paramKey, plus the task unique id as a separate extra.
            val dataWebView = JSONObject()
            dataWebView.put("activity_code", "" + mPrefsManager.activityCode)
            dataWebView.put("task_id", "" + taskMetaData.id)
            dataWebView.put("type", "task")
            val intent = Intent(this, CommentsActivity::class.java)
            intent.putExtra("" + AppConstants.paramKey, "" + dataWebView)
            intent.putExtra("unq_id", taskMetaData.unq_id)
            startActivity(intent)
        }
        catch (e: Exception) {
            e.printStackTrace();
        }
    }

    /**
     * To check the screen pinning enabled/disabled from settings json through form config screen
     */
    fun isScreenPinEnabled(): Boolean {
        // Defaults to false; it is true only when the first form setting's is_screen_pin equals
        // "true" in any case. An empty settings list or any other exception also yields false.
        var value = false;
        try {
            val formConfig = formSettings.loadFormsMetaData().form_settings.get(0)!!
            if (formConfig.general.is_screen_pin != null) {
                value = formConfig.general.is_screen_pin!!.equals("true", true)
            }
        } catch (e: Exception) {
            e.printStackTrace();
        }

        return value;
    }

    /**
     * Accessors that fragments use to reach this activity's shared state.
     */
    fun getRolesPermissions(): RolesPermissions {
        return rolesPermissions
    }
    fun getIntentAction():String{
        return intentAction
    }
    /**
     * Returns null until setupViewPager has created the adapter.
     */
    fun getPagerAdapter(): DynamicFormPagerAdapter? {
        return pagerAdapter
    }
    /**
     * Null in kiosk mode and for collection tasks, where no summary tab is created.
     */
    fun getSummaryFragment(): CreateSummaryFragment? {
        return summaryFragment
    }
    /**
     * Null when the form uses page breaks, since the page-break fragment takes its place.
     */
    fun getActivityNewFragment(): ActivityNewFragment? {
        return activityNewFragment
    }
}
