/*
 * Lets the user pick an activity form, a territory and a workflow state, then starts a manual task
 * on that form. createIntent puts the three source collections into companion fields. onCreate
 * builds cascading spinners from them, or skips the spinners when only one choice exists. Saving
 * writes the form and territory into PrefsDataManager and calls mPresenter.showForm. The later
 * steps run as TaskListMvpView callbacks: showFormDetails leads to submitSelection and an
 * attendance refresh, openPaymentUrl leads to proceedWithManualStates, and that leads to
 * startWorkflowStates, which may defer a running task first. selectedWorkflowId,
 * selectedActivityCode and formsMetaData carry the user's choice from one callback to the next.
 */
package competent.groove.feetport.ui.newTask

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.google.gson.JsonObject
import competent.groove.feetport.R
import competent.groove.feetport.data.db.DataManager
import competent.groove.feetport.data.db.model.FormsMetaData
import competent.groove.feetport.data.db.model.TaskMetaData
import competent.groove.feetport.data.db.model.WorkFlow
import competent.groove.feetport.data.prefs.PrefsDataManager
import competent.groove.feetport.fcm.service.NotificationActions
import competent.groove.feetport.syncManager.service.SyncQueueManagerService
import competent.groove.feetport.ui.base.BaseActivity
import competent.groove.feetport.ui.beatPlan.model.BeatPlanItem
import competent.groove.feetport.ui.dynamicform.finish_fragment.presenter.FinishPresenter
import competent.groove.feetport.ui.dynamicform.presenter.FormData
import competent.groove.feetport.ui.dynamicform.presenter.TaskData
import competent.groove.feetport.ui.newTask.summary.NewCreateTaskActivity
import competent.groove.feetport.ui.tasklist.model.TaskListAdapterModel
import competent.groove.feetport.ui.tasklist.presenter.TaskMvpPresenter
import competent.groove.feetport.ui.tasklist.view.TaskListMvpView
import competent.groove.feetport.utils.AppConstants
import competent.groove.feetport.utils.AppUtils
import competent.groove.feetport.utils.FormConstants
import competent.groove.feetport.utils.LocationUtils2
import competent.groove.feetport.utils.PiwikTracker
import competent.groove.feetport.utils.bottomsheetDialog.DilaogWorkflowStates
import competent.groove.feetport.utils.dialogs.CustomAlerts
import competent.groove.feetport.utils.themecolors.ModifyThemeColour
import net.steamcrafted.materialiconlib.MaterialMenuInflater
import org.json.JSONArray
import timber.log.Timber
import java.util.ArrayList
import java.util.HashMap
import javax.inject.Inject

/**
 * Serves as the TaskListMvpView attached to TaskMvpPresenter in onCreate. Many of that interface's
 * callbacks are left empty here because nothing on this screen uses them.
 */
class SelectActivityTerritoryStateActivity : BaseActivity(), TaskListMvpView {

    /**
     * Used only by deferTask, to push the deferred task's stage and location.
     */
    @Inject
    lateinit var mFinishPresenter: FinishPresenter

    @Inject
    lateinit var mPresenter: TaskMvpPresenter
    /**
     * Used only in showNoTasks, to record the task-list event.
     */
    @Inject
    lateinit var piwikTracker: PiwikTracker


    /**
     * Resolves an activity code from the spinner into its FormsMetaData, both on save and on the
     * single-choice path in onCreate.
     */
    @Inject lateinit var dataManager: DataManager
    @Inject lateinit var modifyThemeColour: ModifyThemeColour


    /**
     * Parcelable from the launching Intent. It stays null when the extra is absent, and that null
     * changes the branching in proceedWithManualStates and startWorkflowStates.
     */
    private var dataModel: BeatPlanItem? = null
    /**
     * Set to 2 just before deferTask runs, which passes it to updateTaskField.
     */
    private var actionStage: Int = 0
    /**
     * Filled by deferTask from the cached or freshly loaded TaskMetaData, then used to address
     * that task in updateFlag and updateTaskField.
     */
    private var uniqueTaskId: String? = null

    /**
     * Cache of the current task. deferTask loads it from the presenter only when it is still null.
     */
    private var taskMetaData: TaskMetaData? = null
    @Inject
    lateinit var prefsDataManager: PrefsDataManager
    @Inject
    lateinit var formSettings: FormData

    /**
     * Holds the current spinner choice under activityName, activityCode, terName, terCode,
     * stateName and stateCode. Each new activity selection replaces the whole Bundle, so a
     * territory or state picked for an earlier activity never survives.
     */
    private var selectionBundle = Bundle()

    /**
     * The save button comes from menu_reminders, with its icon tinted in the theme's primary
     * colour.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val menuIconWithText = MaterialMenuInflater.with(this)
        menuIconWithText.setDefaultColor(modifyThemeColour.getPrimaryColorInt())
        menuIconWithText.inflate(R.menu.menu_reminders, menu)
        return true
    }

    /**
     * The home arrow closes the screen. The save item checks the selection and, when it is
     * complete, starts loading the form.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        } else if (item.itemId == R.id.save_reminder) {

            // Activity, territory and state are checked in that order, and each gap shows the same
            // message. So a user missing only the state sees the same error as one who picked
            // nothing.
            val activityCode = selectionBundle.getString("activityCode")
            if (activityCode.isNullOrEmpty()) {
                showError("Please select all fields")
            } else {
                val terrtory = selectionBundle.getString("terCode")
                if (terrtory.isNullOrEmpty()) {
                    showError("Please select all fields")

                } else {
                    val state = selectionBundle.getString("stateCode")
                    if (state.isNullOrEmpty()) {
                        showError("Please select all fields")

                    } else {

                        // The code has already been checked as non-empty. The result is
                        // dereferenced without a null check, so an unknown code throws here.
                        val activity = dataManager.findFormsMetaDataById(
                            selectionBundle.getString("activityCode")
                        )

                        // Copies the form's name, canonical name, shortcode and id, plus the
                        // territory code and name, into preference slots. startWorkflowStates
                        // later reads getLocale back as the key for findFormByActivity, and in
                        // this class setLocale only ever receives form_shortcode.
                        prefsDataManager.setSessionId(activity.form_name)
                        prefsDataManager.setDeviceToken(activity.canonical_name)
                        prefsDataManager.setLocale(activity.form_shortcode)
                        prefsDataManager.setLastSyncTime(activity.form_id)
                        prefsDataManager.setUserId(activity.form_name)
                        prefsDataManager.setEmail(selectionBundle.getString("terCode"))
                        prefsDataManager.setPhone(selectionBundle.getString("terName"))

                        // The !! cannot fail here because both values were checked above.
                        // stateCode is the WorkFlow auto_id that the state spinner mapped from the
                        // chosen label.
                        selectedWorkflowId = selectionBundle.getString("stateCode")!!
                        selectedActivityCode = selectionBundle.getString("activityCode")!!

                        // The flow continues only when the presenter answers through
                        // showFormDetails.
                        mPresenter.showForm(activity.form_id)
                    }

                }
            }

        }
        // The superclass result is returned for every item, including the two handled above.
        return super.onOptionsItemSelected(item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_territory_state)
        val component = activityComponent()
        component.inject(this)
        // Attaching before any presenter call lets the callbacks below reach this activity.
        mPresenter.attachView(this)

        setSupportActionBar(findViewById(R.id.toolbar))


        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)


        try {
            val dataModel1 = intent.getStringExtra(AppConstants.param1Key)!!
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        try {
            // A missing or malformed extra leaves dataModel null, and the failure is swallowed
            // silently.
            dataModel = intent.getParcelableExtra(AppConstants.paramKey)

        } catch (e: java.lang.Exception) {

        }

        try {
            val mToolbar = findViewById<Toolbar>(R.id.toolbar)
            mToolbar.title = "Activity Selection"

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        try {
            setSupportActionBar(findViewById(R.id.toolbar))
            supportActionBar!!.setDisplayShowHomeEnabled(true)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }



        try {
            modifyThemeColour.setupToolbarColors(
                this,
                findViewById(R.id.toolbar)
            )

            modifyThemeColour.applySystemBarColors(this)

            // Tints the toolbar's up arrow with the primary colour. A toolbar without a navigation
            // icon throws on the !!, and the catch ignores it.
            try {
                val myImageView = findViewById<Toolbar>(R.id.toolbar)
                val drawable = myImageView.navigationIcon
                drawable!!.setColorFilter(
                    modifyThemeColour.getPrimaryColorInt(),
                    PorterDuff.Mode.SRC_ATOP
                )

            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        // setup views
        if (activityList == null || workFlowMap == null || territoryMap == null) {
            // The companion fields are not restored after process recreation, so the screen closes
            // instead of crashing in setupSpinners.
            finish()
            return
        }
        // Spinners are built before the shortcut below, so they exist even if the form is then
        // opened directly.
        setupSpinners()


        // with a single selectable activity, territory and state the form is opened directly
        if(activityList!!.size == 2){
          // Only index 1 of activityList is considered, and territories and workflows are looked
          // up by that entry's name, not its code. For example, if activityList holds two entries
          // and the second is named "Visit", the code uses territoryMap["Visit"] and
          // workFlowMap["Visit"].
          val tempList =  territoryMap!![activityList!![1].get("name").asString]
            // A territory list missing for that name gives a null length, which is not 1, so the
            // shortcut is skipped.
            if(tempList?.length() ==1){
                val workFlows = workFlowMap!![activityList!![1].get("name").asString]
                if(workFlows?.size == 1){

                    // This mirrors the save path in onOptionsItemSelected, but takes the territory
                    // from the array's first object and the state from the only WorkFlow instead
                    // of from selectionBundle.
                    val activity = dataManager.findFormsMetaDataById(
                        activityList!![1].get("code").asString
                    )


                    prefsDataManager.setSessionId(activity.form_name)
                    prefsDataManager.setDeviceToken(activity.canonical_name)
                    prefsDataManager.setLocale(activity.form_shortcode)
                    prefsDataManager.setLastSyncTime(activity.form_id)
                    prefsDataManager.setUserId(activity.form_name)
                    prefsDataManager.setEmail(  territoryMap!![activityList!![1].get("name").asString]!!.getJSONObject(0).getString("code"))
                    prefsDataManager.setPhone(territoryMap!![activityList!![1].get("name").asString]!!.getJSONObject(0).getString("name"))

                    // This path stores the WorkFlow's w_id as the selected workflow.
                    selectedWorkflowId = workFlowMap!![activityList!![1].get("name").asString]!![0].w_id
                    selectedActivityCode = activityList!![1].get("code").asString

                    mPresenter.showForm(activity.form_id)

                }

            }

        }


    }

    companion object {
        /**
         * These lists travel through static fields instead of the Intent, so createIntent must run
         * before this activity starts. Android clears static fields when the process is recreated;
         * onCreate then finishes the screen, since it and setupSpinners dereference them with !!.
         */
        var activityList: ArrayList<JsonObject>? = null
        /**
         * Keyed by activity name, as are territoryMap's keys. Each territory JSONArray element
         * must carry "name" and "code" strings for the spinner and the shortcut to use it.
         */
        var workFlowMap: HashMap<String, ArrayList<WorkFlow>>? = null
        var territoryMap: HashMap<String, JSONArray>? = null
        /**
         * Every call overwrites all three fields, so the latest caller's data is what the next
         * started instance sees. Passing any null makes onCreate finish straight away.
         */
        fun createIntent(
            context: Context?,
            activity: ArrayList<JsonObject>?,
            terrtoryMap: HashMap<String, JSONArray>?,
            stateMap: HashMap<String, ArrayList<WorkFlow>>?
        ): Intent {
            activityList = activity
            territoryMap = terrtoryMap
            workFlowMap = stateMap
            return Intent(context, SelectActivityTerritoryStateActivity::class.java)
        }
    }

    @Inject
    lateinit var taskData: TaskData

    /**
     * Fills the activity spinner and chains the other two to it. Each activity selection rebuilds
     * the state spinner and the territory spinner, together with their listeners, from the maps
     * entry for that activity name.
     */
    fun setupSpinners() {

        val activities = ArrayList<String>()
        val territory = ArrayList<String>()
        for (activityJson in activityList!!) {
            activities.add(activityJson.get("name").asString)
        }
        val adapter = ArrayAdapter(
            this, android.R.layout.simple_spinner_dropdown_item,
            activities
        )
        val sp1 = findViewById(R.id.activitySelector) as Spinner
        sp1.adapter = adapter

        // The territory spinner shows only this placeholder until an activity with a non-empty
        // territory list is selected. The placeholder has no listener, so it never sets terCode.
        territory.add("Territory Selection")
        val adapter2 = ArrayAdapter(
            this, android.R.layout.simple_spinner_dropdown_item,
            territory
        )
        val sp2 = findViewById(R.id.territorySelector) as Spinner
        sp2.adapter = adapter2

        sp1.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                val valueChoosen: String = activities[position]

                // A fresh Bundle clears terCode and stateCode. The save check then fails until the
                // dependent spinners report a selection again.
                selectionBundle = Bundle()
                selectionBundle.putString("activityName", valueChoosen)
                selectionBundle.putString(
                    "activityCode", activityList!![position].get("code")
                        .asString
                )


                // activities and activityList share indices, so position picks both the name shown
                // and the code stored above.
                val list = workFlowMap!![activities[position]]

                // Maps a state label to its auto_id. If two WorkFlows share a label, the later
                // one's auto_id wins, so both entries in the spinner resolve to the same code.
                val stateMap = HashMap<String, String>()
                val states = ArrayList<String>()
                    try {
                        if (list != null) {
                            for (i in 0 until list.size) {
                                states.add(list.get(i).label)
                                val stateLabel = list.get(i).label
                                val stateAutoId = list.get(i).auto_id
                                stateMap[stateLabel] = stateAutoId
                            }
                        }


                        val adapter = ArrayAdapter(
                            this@SelectActivityTerritoryStateActivity, android.R.layout.simple_spinner_dropdown_item,
                            states
                        )
                        val sp = findViewById(R.id.stateSelector) as Spinner
                        sp.adapter = adapter

                        val sp1 = findViewById(R.id.stateSelector) as Spinner
                        // This listener closes over this activity selection's states and stateMap.
                        // A later activity selection replaces it with one bound to the new lists.
                        sp1.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                            override fun onNothingSelected(parent: AdapterView<*>?) {
                                val selectedStateCode = "" + stateMap[states.getOrNull(position)]
                            }

                            override fun onItemSelected(
                                parent: AdapterView<*>?,
                                view: View?,
                                positionn: Int,
                                id: Long
                            ) {
                                // With no WorkFlows for the activity, the spinner is empty and
                                // stateCode stays unset, so saving keeps reporting missing fields.
                                if(states.size != 0) {
                                    selectionBundle.putString(
                                        "stateName",
                                        states.get(positionn)
                                    )
                                    selectionBundle.putString(
                                        "stateCode", stateMap[states.get(positionn)]
                                    )
                                }


                            }
                        }


                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    try {
                        val remoteTerrtoryList = ArrayList<String>()
                        val remoteStateCodeMap = ArrayList<String>()
                        // A name absent from territoryMap throws on the !!. The catch then leaves
                        // the territory spinner's adapter and listener as the previous activity
                        // left them.
                        val jsonArray = territoryMap!![activities[position]]!!
                        // Names and codes go into parallel lists, so a spinner position indexes
                        // both. An element whose lookup throws is skipped.
                        for (i in 0 until jsonArray.length()) {
                            try {
                                remoteTerrtoryList.add(  jsonArray.getJSONObject(i).getString("name"))
                                remoteStateCodeMap.add(  jsonArray.getJSONObject(i).getString("code"))

                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        // An empty list keeps the previous adapter, placeholder or older
                        // territories, in place. The new listener below then stores nothing for
                        // any position.
                        if(remoteTerrtoryList.size != 0) {
                            val adapter = ArrayAdapter(
                                this@SelectActivityTerritoryStateActivity,
                                android.R.layout.simple_spinner_dropdown_item,
                                remoteTerrtoryList
                            )
                            val sp = findViewById(R.id.territorySelector) as Spinner
                            sp.adapter = adapter
                        }
                        val sp1 = findViewById(R.id.territorySelector) as Spinner
                        sp1.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                            override fun onNothingSelected(parent: AdapterView<*>?) {
                            }

                            override fun onItemSelected(
                                parent: AdapterView<*>?,
                                view: View?,
                                positionn: Int,
                                id: Long
                            ) {
                                if(remoteTerrtoryList.size != 0 ) {
                                    selectionBundle.putString(
                                        "terName",
                                        remoteTerrtoryList.get(positionn)
                                    )
                                    selectionBundle.putString(
                                        "terCode",
                                        remoteStateCodeMap.get(positionn)
                                    )
                                }

                            }
                        }


                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

        }

    }


    /**
     * Set by showFormDetails. If it is still null, proceedWithManualStates loads it from
     * formSettings.
     */
    private var formsMetaData: FormsMetaData? = null

    /**
     * Left empty because this screen renders no task list.
     */
    override fun clearList() {

    }

    override fun showLoading4() {

    }

    override fun hideLoading4() {

    }

    /**
     * Read by proceedWithManualStates and startWorkflowStates when more than one workflow state is
     * allowed. It remains "" until a save or the onCreate shortcut sets it.
     */
    private var selectedWorkflowId: String = ""
    /**
     * Only deferTask reads it, to decide whether to call updateFlag.
     */
    private var selectedActivityCode: String = ""


    /**
     * When a location provider is required, GPS state 1 lets the task start. Any other value shows
     * the enable-GPS snackbar and starts nothing.
     */
    override fun updateStatus(
        hasProvider: Boolean,
        actionType: String?
    ) {
        if (hasProvider) {
            val status = LocationUtils2.getGpsProviderState(this)
            if (status == 1) {
                // gps is enable
                startManualTask(actionType)
            } else {
                showSnackBarGpsAction(resources.getString(R.string.enable_gps))
            }

        } else {
            startManualTask(actionType)
        }
    }

    /**
     * Attendance is checked whether or not the network is connected. Offline, the connectivity
     * message is shown first. Any manualType other than "manual_task" does nothing.
     */
    private fun startManualTask(manualType: String?) {
        try {

            val networkState = LocationUtils2.isNetworkConnected(this)
            if (networkState) {
                if (manualType == "manual_task") {
                    mPresenter.checkAttendance("manual_task")

                }

            } else {

                showNetworkErrorAction(resources.getString(R.string.error_network_connectivity))
                if (manualType == "manual_task") {
                    mPresenter.checkAttendance("manual_task")

                }


            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stores the form this screen asked for via showForm, then moves on to the update and
     * attendance checks.
     */
    override fun showFormDetails(formMetaData: FormsMetaData?) {
        this.formsMetaData = formMetaData
        submitSelection()


    }

    override fun setRefreshEnabled(isRefreshEnabled: Boolean) {

    }

    override fun refreshList() {

    }

    override fun showTaskMetaData(taskMetaData: ArrayList<TaskMetaData>?) {
    }

    override fun showTasks(
        taskMetaData: ArrayList<TaskMetaData>?,
        executionStatusList: ArrayList<TaskListAdapterModel>?
    ) {

    }

    /**
     * Replaces the whole task stack with NewCreateTaskActivity and closes this screen. The
     * tracking event is sent even if starting the activity failed.
     */
    override fun showNoTasks() {
        try {
            val taskIntent = Intent(this, NewCreateTaskActivity::class.java)
            taskIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)

            startActivity(taskIntent)
            hideLoading()
            finish()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            piwikTracker.trackEventWithUser(
                this,
                resources.getString(R.string.piwik_title_tasklist),
                resources.getString(R.string.action_open_existing_task)
            )


        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    /**
     * Only the two attendance strings, together with type "manual_task", continue the task flow.
     * Any other payUrl value stops here with the attendance-mandatory message.
     */
    override fun openPaymentUrl(payUrl: String?, type: String?) {
        try {
            if (payUrl == "attendance_marked" || payUrl == "attendance_not_required") {
                if (type == "manual_task") {
                    proceedWithManualStates(dataModel, false)

                }


            } else {
                hideLoading()
                showMarkAttendanceAction(resources.getString(R.string.text_task_attendance_mandatory_error))


            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    /**
     * Filters the form's workflow states down to those allowing manual entry. Then, depending on
     * whether a task is already started (startedTaskUniqueId non-empty), it starts a new one,
     * defers the running one first, or creates the task against the current selection.
     */
    private fun proceedWithManualStates(dataModel: BeatPlanItem?, isLoadAsFlow: Boolean) {
        try {
            FormConstants.isEnabledFlag = false
            if (formsMetaData == null) {
                formsMetaData = formSettings.loadFormsMetaData()
            }
            // A null formsMetaData after the fallback load throws here, and the outer catch ends
            // in hideLoading.
            var workflowStatesList = formSettings.getWorkFlows(formsMetaData!!.workflow.toString())

            // allowedList keeps the order of workflowStatesList. If the filtering loop throws
            // partway, the states accepted so far are used.
            val allowedList =  ArrayList<WorkFlow>()
            try {
                for(i in 0 until workflowStatesList.size){
                    val id = workflowStatesList.get(i).auto_id

                    if(mPresenter.isManualEntryAllowed(formsMetaData,id)) {
                        allowedList.add(  workflowStatesList.get(i))

                    }


                }
                Timber.d("maualstates allowed list  $allowedList")
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }

            // Despite the variable name, this is the started task's unique id. An empty value
            // means no task is running.
            val cityName: String = prefsDataManager.startedTaskUniqueId
            if (cityName.isEmpty()) {

                // a pending higher priority task blocks starting a new one
                var mCurrentTask = taskData.highestPriorityTask


                // Each of the three start paths runs this same check, and a non-empty
                // highestPriorityTask stops the start with one of two messages.
                if (!mCurrentTask.isNullOrEmpty()) {
                    if (taskData.isNotDefaultPriorityType()) {
                        showError(R.string.error_start_priority_task)
                    } else {
                        showError(R.string.error_start_highest_priority_task)

                    }
                    hideLoading()

                    return
                }


                startWorkflowStates(allowedList, isLoadAsFlow)

                hideLoading()
                return
            } else {

                hideLoading()

                // A started task id with no session data is treated as stale: the city name is
                // cleared and a new task starts as if none were running.
                if (!mPresenter.hasSessionData()) {
                    prefsDataManager.setCityName("")
                    var mCurrentTask = taskData.highestPriorityTask


                    if (!mCurrentTask.isNullOrEmpty()) {
                        if (taskData.isNotDefaultPriorityType()) {
                            showError(R.string.error_start_priority_task)
                        } else {
                            showError(R.string.error_start_highest_priority_task)

                        }
                        hideLoading()
                        return
                    }

                    startWorkflowStates(allowedList, isLoadAsFlow)

                    hideLoading()
                    return
                }
                // With manual defer allowed, the running task is deferred through deferTask with
                // stage 2, and then a new task starts.
                if (formSettings.isManualDeferAllowed()) {
                    Timber.d("actionDefeeeer")
                    showError(R.string.error_auto_defer_task)
                    actionStage = 2
                    deferTask()
                    Timber.d("actionDefeeeer 1111")
                    prefsDataManager.setCityName("")
                    var mCurrentTask = taskData.highestPriorityTask

                    if (!mCurrentTask.isNullOrEmpty()) {
                        if (taskData.isNotDefaultPriorityType()) {
                            showError(R.string.error_start_priority_task)
                        } else {
                            showError(R.string.error_start_highest_priority_task)

                        }
                        hideLoading()
                        return
                    }

                    startWorkflowStates(allowedList, isLoadAsFlow)

                    hideLoading()
                    return
                } else {
                    // Otherwise the already-started error is shown. With a dataModel and exactly
                    // one allowed state, nothing more happens. With more than one, a task is
                    // created for selectedWorkflowId.
                    showError(R.string.error_title_task_already_started)

                    try {
                        Timber.d("maualstates allowed dataModel  $dataModel")

                        if (dataModel != null) {

                            if (  allowedList.size == 1) {
                                showLoading()
                                hideLoading()
                                return
                            } else {
                                mPresenter.createManualTask(
                                    selectedWorkflowId,
                                    formsMetaData,
                                    dataModel,
                                    isLoadAsFlow
                                )
                                hideLoading()
                                return
                            }

                        } else {
                            // Without a dataModel, the method only goes on to the createManualTask
                            // calls below when isLoadAsFlow is true.
                            if (!isLoadAsFlow) {
                                hideLoading()
                                return
                            }
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        hideLoading()
                        return
                    }

                    if (  allowedList.size == 1) {
                        showLoading()
                        mPresenter.createManualTask(
                            allowedList.get(0).auto_id,
                            formsMetaData,
                            dataModel,
                            isLoadAsFlow
                        )
                    } else {
                        mPresenter.createManualTask(
                            selectedWorkflowId,
                            formsMetaData,
                            dataModel,
                            isLoadAsFlow
                        )
                    }

                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Runs after every path that reaches the end, including after the outer catch, so the
        // loader is hidden even when a step throws.
        hideLoading()

    }

    /**
     * Picks the workflow id to create the task with and calls createManualTaskJson. Exactly one
     * allowed state overrides the user's selection; otherwise selectedWorkflowId is used, and that
     * also holds for an empty list.
     */
    private fun startWorkflowStates(
        workflowStatesList: ArrayList<WorkFlow>,
        isLoadAsFlow: Boolean
    ) {

        try {
            FormConstants.isEnabledFlag = false
            // Sync starts before the task is created, whichever branch follows.
            SyncQueueManagerService.startSyncService(this, prefsDataManager.isSplashEnabled())
            if (  workflowStatesList.size == 1) {
                showLoading()

                // the only state is used instead of the selected one
                try {
                    // In every branch below the task is created, except one: dataModel is null and
                    // the form mapped from getLocale has an empty canonical_name. In that case
                    // nothing is created and loading stays shown.
                    if (formSettings.isChooseCustomerOnCreate(workflowStatesList.get(0).auto_id)) {
                        if (dataModel == null) {
                            val mappedForm = mPresenter.findFormByActivity("" + prefsDataManager.getLocale())
                            if (mappedForm != null) {
                                val collectionName: String =
                                    mPresenter.findFormByActivity("" + prefsDataManager.getLocale()).canonical_name
                                if (collectionName.isNotEmpty()) {
                                    Timber.d("collectionMapped open customer view")
                                    mPresenter.createManualTaskJson(
                                        workflowStatesList.get(0).auto_id,
                                        formsMetaData,
                                        dataModel,
                                        isLoadAsFlow
                                    )
                                }
                            } else {
                                mPresenter.createManualTaskJson(
                                    workflowStatesList.get(0).auto_id,
                                    formsMetaData,
                                    dataModel,
                                    isLoadAsFlow
                                )
                            }
                        } else {
                            mPresenter.createManualTaskJson(
                                workflowStatesList.get(0).auto_id,
                                formsMetaData,
                                dataModel,
                                isLoadAsFlow
                            )
                        }
                    } else {
                        mPresenter.createManualTaskJson(
                            workflowStatesList.get(0).auto_id,
                            formsMetaData,
                            dataModel,
                            isLoadAsFlow
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return
            }



            val bottomSheet = DilaogWorkflowStates()

            try {
                // Same decision as the single-state branch, but keyed on selectedWorkflowId. The
                // returns do not change the outcome, since nothing follows this try.
                if(formSettings.isChooseCustomerOnCreate(selectedWorkflowId)){

                    var collectionName = ""
                    if (dataModel == null) {
                        var mappedForm = mPresenter.findFormByActivity("" + prefsDataManager.getLocale())
                        if (mappedForm != null) {
                            collectionName =
                                mPresenter.findFormByActivity("" + prefsDataManager.getLocale()).canonical_name
                            if (!collectionName.isNullOrEmpty()) {
                                Timber.d("collectionMapped open customer view")

                                mPresenter.createManualTaskJson(
                                    selectedWorkflowId,
                                    formsMetaData,
                                    dataModel,
                                    isLoadAsFlow
                                )

                                return
                            }
                        } else {
                            mPresenter.createManualTaskJson(
                                selectedWorkflowId,
                                formsMetaData,
                                dataModel,
                                isLoadAsFlow
                            )
                            return
                        }

                    }else{
                        mPresenter.createManualTaskJson(
                            selectedWorkflowId,
                            formsMetaData,
                            dataModel,
                            isLoadAsFlow
                        )
                    }

                }else{
                    mPresenter.createManualTaskJson(
                        selectedWorkflowId,
                        formsMetaData,
                        dataModel,
                        isLoadAsFlow
                    )
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }



        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }


    }

    override fun showConfirmation(title: String?, message: String?) {

    }

    /**
     * Pauses the current task: it leaves lock-task mode if active, records actionStage against the
     * task, pushes stage and location, and starts sync. When task alerts are enabled, it also
     * starts the notification service with "defer".
     */
    private fun deferTask() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Timber.d("pinScreen lockmode ****  ${AppUtils.isLockTaskModeActive(this)}")
                if (AppUtils.isLockTaskModeActive(this)) {
                    stopLockTask()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            if (taskMetaData != null) {
                // A cached taskMetaData is reused. Otherwise the current task is loaded, and if
                // that returns null the !! throws and uniqueTaskId keeps its old value.
                uniqueTaskId = taskMetaData!!.unq_id
            } else {
                taskMetaData = mPresenter.loadCurrentTask()
                Timber.d("data_object  ${taskMetaData}")
                uniqueTaskId = taskMetaData!!.unq_id
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        try {
            // selectedActivityCode is set before this runs only on the save path or the onCreate
            // shortcut. Otherwise it is "".
            if(!formSettings.isIAmHereOnce(selectedActivityCode)) {

                mPresenter.updateFlag(false, uniqueTaskId)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        prefsDataManager.setCityName("")
        Timber.d("actionDefeeeer unique id $uniqueTaskId action_stage  $actionStage")
        // This runs even when uniqueTaskId could not be resolved above. The null, or an earlier
        // id, is then passed on.
        mPresenter.updateTaskField(actionStage, uniqueTaskId)

        // Receives the same taskMetaData, which may be null if loading failed.
        mFinishPresenter.updateTaskStageAndLocation(taskMetaData)
        SyncQueueManagerService.startSyncService(this, prefsDataManager.isSplashEnabled())


        try {
            if (prefsDataManager.isTaskAlerts()) {
                // The "defer" extra under paramKey tells NotificationActions which action is
                // running. ContextCompat picks a foreground start on platform versions that
                // require it.
                val intent = Intent(this, NotificationActions::class.java)
                intent.putExtra(AppConstants.paramKey, "defer")
                ContextCompat.startForegroundService(this, intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        SyncQueueManagerService.startSyncService(this, prefsDataManager.isSplashEnabled())

        Timber.d("actionDefeeeer 11112222")
    }

    /**
     * Called from showFormDetails. An update-required result shows only the dialog and goes no
     * further. Otherwise loading is shown, an open session is deferred when manual defer is
     * allowed, and in every case attendance is refreshed for "manual_task".
     */
    fun submitSelection() {
        val updateDetails = mPresenter.isAppUpdateRequired()
        if (updateDetails) {

            CustomAlerts.showUpdateDialog(
                this,
                getString(R.string.update_app_about_to_expire_version_message)
            )
        } else {
            showLoading()

            // The deferral here runs before attendance is refreshed. So by the time openPaymentUrl
            // leads into proceedWithManualStates, the running task has already been updated.
            if (mPresenter.hasSessionData()) {

                if (formSettings.isManualDeferAllowed()) {
                    Timber.d("actionDefeeeer")
                    showError(R.string.error_auto_defer_task)
                    actionStage = 2
                    deferTask()
                    Timber.d("actionDefeeeer 1111")
                    mPresenter.refreshAttendance("manual_task")

                    return
                } else {
                    mPresenter.refreshAttendance("manual_task")
                }
            } else {
                mPresenter.refreshAttendance("manual_task")
            }


        }
    }

    /**
     * Left empty: no countdown is shown on this screen.
     */
    override fun setCountDownTimer(
        arrayListSize: Int,
        countDownTimer: CountDownTimer?
    ) {

    }

    override fun addTasks(taskMetaData: ArrayList<TaskMetaData>?) {
    }

    override fun setLoadingVisible(isVisible: Boolean) {

    }
}
