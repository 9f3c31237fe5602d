/*
 * Loads a filtered, sorted and paged task list from the server and turns it into row models for
 * the list view, and sends bulk actions on selected task ids. fetchTaskList posts the request, and
 * onNext parses each record into a TaskMetaData. It then calls prepareModelData, which builds one
 * TaskListAdapterModel per row and passes records, metadata and models to the view. records and
 * taskMetaDataList are indexed in parallel, so they must be replaced together and stay the same
 * length. The move, assign, priority and delete requests share one subscription field, while list
 * fetches use their own. The permission helpers combine DataManager workflow checks,
 * RolesPermissions and the form's per-state settings.
 */
package competent.groove.feetport.ui.newTask.presenter

import android.content.Context
import android.text.TextUtils

import com.google.gson.JsonObject

import competent.groove.feetport.R
import competent.groove.feetport.data.db.DataManager
import competent.groove.feetport.data.db.model.Company
import competent.groove.feetport.data.db.model.FormsFieldsPriority
import competent.groove.feetport.data.db.model.FormsMetaData
import competent.groove.feetport.data.db.model.TaskData
import competent.groove.feetport.data.db.model.TaskMetaData
import competent.groove.feetport.data.db.model.WorkFlow
import competent.groove.feetport.data.db.model.WorkflowCanMoveTo
import competent.groove.feetport.data.prefs.PrefsDataManager
import competent.groove.feetport.network.ApiHeaders
import competent.groove.feetport.network.ApiService2
import competent.groove.feetport.network.utils.Closeables
import competent.groove.feetport.ui.base.BasePresenter
import competent.groove.feetport.ui.dynamicform.presenter.RolesPermissions
import competent.groove.feetport.ui.newTask.stage.TaskListView
import competent.groove.feetport.ui.tasklist.model.TaskListAdapterModel
import competent.groove.feetport.utils.AppConstants
import competent.groove.feetport.utils.DateUtils
import competent.groove.feetport.utils.FormMediaCounts
import competent.groove.feetport.utils.JsonConverter

import io.realm.RealmList

import java.util.Date

import javax.inject.Inject

import org.json.JSONArray
import org.json.JSONObject

import rx.Observer
import rx.Subscription
import timber.log.Timber
import rx.schedulers.Schedulers
import rx.android.schedulers.AndroidSchedulers

class TaskFilterResultMvpPresenter() : BasePresenter<TaskListView>() {
    /**
     * Assigned only in the secondary constructor. If the class is built through the no-argument
     * constructor, reading these throws UninitializedPropertyAccessException.
     */
    lateinit var mDataManager: DataManager
    lateinit var mRestService: ApiService2
    lateinit var context: Context
    @Inject
    lateinit var mApiHeaders: ApiHeaders
    @Inject
    lateinit var mPrefsDataManager: PrefsDataManager
    @Inject
    lateinit var rolesPermissions: RolesPermissions
    /**
     * Raw rows from the most recent successful fetch. Row i describes the same task as
     * taskMetaDataList[i].
     */
    var records: JSONArray? = null
    /**
     * Rebuilt from scratch on each prepareModelData call. Models from the previous fetch are
     * discarded.
     */
    private var taskModels: ArrayList<TaskListAdapterModel>? = null
    /**
     * Parsed metadata with one entry per record, in record order. It is filled in fetchTaskList
     * before prepareModelData reads it by index.
     */
    var taskMetaDataList: MutableList<TaskMetaData>? = null
    private var subscription: Subscription? = null
    /**
     * A separate handle for list fetches, so starting a fetch does not unsubscribe a pending bulk
     * action, and the reverse.
     */
    private var listSubscription: Subscription? = null


    /**
     * When false, every row gets an empty task id, and the shortcode and created-by checks in
     * prepareModelData are skipped.
     */
    private var showTaskId: Boolean = false

    @Inject
    constructor(context: Context, mDataManager: DataManager, mRestService: ApiService2) : this() {
        this.mDataManager = mDataManager
        this.mRestService = mRestService
        this.context = context
    }


    /**
     * Requires records and taskMetaDataList to be non-null and of equal length, and is called only
     * from fetchTaskList's onNext once both are set. Each section of a row runs in its own try. A
     * failure leaves that part of the model at its defaults, and the row is still added.
     */
    private fun prepareModelData() {
        taskModels = ArrayList()
        val totalTasks = records!!.length()

        var firstFields: RealmList<FormsFieldsPriority>? = null
        var getFormsMetaDataByName: FormsMetaData? = null
        var getWorkFlow: WorkFlow? = null
        // Pairs each index with its row. optJSONObject yields null for an entry that is not an
        // object, and the later row.optString calls then throw inside their own try blocks.
        for ((i, row) in (0 until totalTasks).map { Pair(it, records!!.optJSONObject(it)) }) {

            try {

                // The priority field list and form metadata are keyed only by the stored form id,
                // so every row gets the same values. The workflow lookup is keyed by each row's
                // own state id.
                firstFields = mDataManager.getFormsFieldsPriority(mPrefsDataManager.lastSyncTime)
                getFormsMetaDataByName = mDataManager.getFormsMetaDataByName(mPrefsDataManager.lastSyncTime)
                getWorkFlow = mDataManager.getWorkFlow("" + taskMetaDataList!![i].state)
            } catch (e: Exception) {
                e.printStackTrace()

            }

            val model = TaskListAdapterModel()

            try {
                Timber.i("getworkflowdata  " + getWorkFlow)
                if (getWorkFlow != null) {
                    // Case-insensitive match on each movement's action. avail counts as true only
                    // for the string "true" in any case. When several movements share an action,
                    // the last one wins. Example: [finish "Done" avail "TRUE", hold "Pause" avail
                    // "no"] gives finish label Done and available, hold label Pause and not
                    // available.
                    for (i in 0 until getWorkFlow!!.task_movement_to.size) {
                        if (getWorkFlow!!.task_movement_to[i].action.equals(AppConstants.actionFinish, ignoreCase = true)) {
                            model.setFinishLabel(getWorkFlow!!.task_movement_to[i].label)
                            model.setFinishAvail(getWorkFlow!!.task_movement_to[i].avail.equals("true", ignoreCase = true))
                        } else if (getWorkFlow!!.task_movement_to[i].action.equals(AppConstants.actionHold, ignoreCase = true)) {
                            model.setHoldLabel(getWorkFlow!!.task_movement_to[i].label)
                            model.setHoldAvail(getWorkFlow!!.task_movement_to[i].avail.equals("true", ignoreCase = true))
                        } else if (getWorkFlow!!.task_movement_to[i].action.equals(AppConstants.actionReturn, ignoreCase = true)) {
                            model.setReturnLabel(getWorkFlow!!.task_movement_to[i].label)
                            model.setReturnAvail(getWorkFlow!!.task_movement_to[i].avail.equals("true", ignoreCase = true))
                        }
                    }

                    model.setWorkflowLabel(getWorkFlow!!.label)

                    // Marks the row deletable only if the workflow lists a "delete-task" action
                    // and the form settings allow both manual tasks and deletion for this
                    // workflow's auto_id. break stops at the first match.
                    if (getWorkFlow!!.action != null) {
                        for (i in 0 until getWorkFlow!!.action.size) {

                            if (getWorkFlow!!.action[i].action.equals("delete-task", ignoreCase = true)) {
                                if (isManualEntryAllowed(getFormsMetaDataByName!!, getWorkFlow!!.auto_id)) {
                                    if (isDeleteTaskAllowed(getFormsMetaDataByName!!, getWorkFlow!!.auto_id)) {
                                        model.isDelete = true
                                        break
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()

            }

            // The chosen date drives both the sticky header label and the time text. If the date
            // part throws, neither is set for this row.
            try {
                var date: Date = taskMetaDataList!![i].assign_date

                // Completed tasks are grouped by completion date, scheduled ones by scheduled date
                try {
                    // An exception reading the stage-specific date falls back to assign_date.
                    // assign_date itself already falls back to created_date in fetchTaskList.
                    when (taskMetaDataList!![i].stage) {
                        1 -> {
                            date = taskMetaDataList!![i].f_scheduled_date
                        }

                        5 -> {
                            date = taskMetaDataList!![i].f_completed_date
                        }

                        else -> {
                            date = taskMetaDataList!![i].assign_date
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    date = taskMetaDataList!![i].assign_date
                }



                val date_label = DateUtils.formatDateLabel(date)
                val current_date = DateUtils.getTodayLabel()
                val yester_date = DateUtils.getYesterdayLabel()
                val tomorrow_date = DateUtils.getDatePlusDays(1)

                Timber.d("prepareModelData  date $date_label  current_date  $current_date")


                // Labels are trimmed and compared case-insensitively against today, yesterday and
                // tomorrow. A match shows the localized header string, and any other day shows the
                // formatted label itself.
                if (date_label.trim { it <= ' ' }.equals(current_date.trim { it <= ' ' }, ignoreCase = true)) {
                    model.setDate("" + context.resources.getString(R.string.sticky_header_for_today_task))
                } else if (date_label.trim { it <= ' ' }.equals(yester_date.trim { it <= ' ' }, ignoreCase = true)) {
                    model.setDate("" + context.resources.getString(R.string.sticky_header_for_yesterday_task))
                } else if (date_label.trim { it <= ' ' }.equals(tomorrow_date.trim { it <= ' ' }, ignoreCase = true)) {
                    model.setDate("" + context.resources.getString(R.string.sticky_header_for_tomorrow_task))
                } else
                    model.setDate(date_label)

                // The time shown under the header comes from the same chosen date, not always from
                // the assign date.
                model.time = DateUtils.formatTime12h(date)
            } catch (e: Exception) {
                e.printStackTrace()

            }

            try {
                // If the priority field lookup failed, firstFields!! throws here. The whole
                // priority section is then skipped, including the default label fallback below.
                val totalSize = firstFields!!.size
                if (totalSize != 0) {
                    // The first priority field gives column 1 and the second gives column 2. For a
                    // key absent from the row, org.json's optString yields an empty string.
                    val col1 = row.optString(firstFields[0].col)
                    if (col1 != null) {
                        model.priority1Col = col1
                    } else {
                        model.priority1Col = ""
                    }
                }

                if (firstFields!!.size > 1) {
                    val col2 = row.optString(firstFields[1].col)
                    if (col2 != null) {
                        model.priorityCol2 = col2
                    } else {
                        model.priorityCol2 = ""
                    }
                }
                // Every field from the third on is merged into column 3. Empty values are skipped,
                // and each kept value is followed by the enlarged bullet separator.
                if (firstFields!!.size > 2) {
                    var col3 = ""
                    val separator = FormMediaCounts.enlargeText(" \u2022 ")
                    for (x in 2 until firstFields!!.size) {
                        val fieldValue = row.optString(firstFields[x].col)
                        if (fieldValue != null && fieldValue.length != 0)
                            col3 += fieldValue + separator
                    }

                    try {
                        if (col3 != null && col3.length != 0) {
                            // With values "A" and "B" the loop builds "A" + sep + "B" + sep. The
                            // trailing separator is removed, leaving "A" + sep + "B".
                            col3 = col3.removeSuffix(separator.toString())
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    model.priorityCol3 = col3
                }


                Timber.d("Priortiy list col1 " + model.priority1Col)
                Timber.d("Priortiy list col2 " + model.priorityCol2)
                Timber.d("Priortiy list col3  " + model.priorityCol3)
                Timber.d("taskiddd id 111 " + taskMetaDataList!![i].id)

                // If all three columns are empty, column 1 becomes the default_label string
                // followed by the task id. For example, id 42 gives that label plus "42".
                if (model.priority1Col.length == 0 && model.priorityCol2.length == 0 && model.priorityCol3.length == 0) {
                    model.priority1Col = "" + context.resources.getString(R.string.default_label) + taskMetaDataList!![i].id
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            try {
                Timber.d("taskiddd is_show_task_id  $showTaskId")
                // With ids shown, the id is the form shortcode plus "_" plus the task id, so
                // shortcode INS and id 17 give "INS_17". An id of 0 shows "0".
                if (!showTaskId) {
                    model.setTaskId("")
                } else {
                    Timber.d("taskiddd id  " + taskMetaDataList!![i].id)
                    if (taskMetaDataList!![i].id != 0L) {
                        model.setTaskId(getFormsMetaDataByName!!.form_shortcode +
                                "_" + taskMetaDataList!![i].id)
                    } else {
                        model.setTaskId("0")
                    }

                    try {

                        // isMobile is true only when the task was created by the logged-in user
                        // and created_by_type is "M", both compared case-insensitively.
                        val createdBy = taskMetaDataList!![i].created_by.equals(mDataManager.loginUserId, true)

                        val isMobileLabel = if (createdBy) taskMetaDataList!![i].created_by_type.equals("M", true) else false

                        model.isMobile = isMobileLabel

                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()

            }

            // If no form metadata was found, the lookup below throws inside the try and this
            // row's phone, address and email columns stay empty.
            try {
                val metaData = getFormsMetaDataByName!!

                val address_fields = metaData.address_fields
                val phone_fields = metaData.phone_fields
                val email_fields = metaData.email_fields

                var phone_col = ""
                var address_col = ""
                var email_col = ""
                // Phone values from each configured column are joined with no separator. The
                // setter after the block also runs when no phone fields exist, leaving an empty
                // string.
                if (phone_fields.size > 0) {
                    for (x in 0 until phone_fields.size) {

                        val phone_filed = "" + phone_fields[x].value
                        var phone_value = ""
                        Timber.d("phone_col  $phone_filed")
                        val value = row.optString(phone_filed)
                        Timber.d("phone_col  value $value")
                        if (value != null) {
                            phone_col += value
                        }
                        phone_value = phone_col
                        Timber.d("phone_col  phone_value $phone_value")
                    }
                    model.setPhoneCol(phone_col)
                }
                model.setPhoneCol(phone_col)

                // Each address value is prefixed with a space. Values "12 Main" and "Springfield"
                // give " 12 Main Springfield", with a leading space.
                if (address_fields.size > 0) {
                    for (x in 0 until address_fields.size) {
                        val address_filed = "" + address_fields[x].value
                        var address_value = ""
                        Timber.d("phone_col address_col $address_filed")
                        val value = row.optString(address_filed)
                        Timber.d("phone_col address_col value  $value")
                        if (value != null) {
                            address_col += " $value"
                        }
                        address_value = address_col
                        Timber.d("phone_col  address_col address_value  $address_value")
                    }
                    model.setAddressCol(address_col)
                }
                model.setAddressCol(address_col)

                // Email values follow the same pattern as addresses: each is prefixed with a space
                // and appended, and the model is set even when the list is empty.
                if (email_fields.size > 0) {
                    for (x in 0 until email_fields.size) {
                        val address_filed = "" + email_fields[x].value
                        var address_value = ""
                        Timber.d("email_column address_col $email_fields")
                        val value = row.optString(address_filed)
                        Timber.d("email_column address_col value  $value")
                        if (value != null) {
                            email_col += " $value"
                        }
                        address_value = email_col
                        Timber.d("phone_col  address_col address_value  $address_value")
                    }
                    model.setEmailCol(email_col)
                }
                model.setEmailCol(email_col)

            } catch (e: Exception) {
                e.printStackTrace()

            }

            // Added even when some sections failed, so position i in taskModels still matches
            // records and taskMetaDataList.
            taskModels!!.add(model)
        }

        // The view receives the three parallel lists together and can index them by the same
        // position.
        mvpView.showTaskList(records!!, taskMetaDataList!!, taskModels!!)

    }

    /**
     * Sends the selected ids as {"ids":[...]} to the priority endpoint at url. On a body status of
     * 200 the view shows its empty state.
     */
    fun submitTaskIds(ids: List<Int>, url: String?) {
        try {
            mvpView.showLoading()
            Timber.d("moveToStateTaskData")
            // Example: ids [3, 7] give the body {"ids":[3,7]} before conversion to a Gson object
            // for the request.
            val result = JSONObject()
            val orgJsonArray = JSONArray()
            for (x in ids.indices) {
                orgJsonArray.put(ids[x])
            }
            result.put("ids", orgJsonArray)
            Timber.d("" + result)

            val jsonElement = JsonConverter.toGsonObject(result)

            // The move, assign, priority and delete requests share the one subscription field, so
            // starting any of them closes the previous one before it is replaced.
            Closeables.closeQuietly(subscription)

            // Token headers are read when each request is made, not cached by the presenter.
            val headers = mApiHeaders.tokenHeaders

            subscription = mRestService.updateTaskPriority(headers, jsonElement, url)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<JsonObject> {

                        override fun onCompleted() {


                            mvpView.hideLoading()

                        }

                        override fun onError(e: Throwable) {
                            mvpView.hideLoading()
                            mvpView.handleRetrofitError(e)

                        }

                        // Loading is hidden here and again in onCompleted or onError, so the view
                        // may receive hideLoading more than once.
                        override fun onNext(response: JsonObject) {
                            try {

                                val `object` = JsonConverter.toOrgJson(response)

                                // The status is read from the response body, not from the HTTP
                                // code. optInt returns 0 when the key is absent, and then nothing
                                // besides hideLoading happens.
                                if (`object`.optInt("status") == 200) {
                                    mvpView.showEmptyState()
                                }
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }

                            mvpView.hideLoading()
                        }
                    })

        } catch (ex: Exception) {
            ex.printStackTrace()
            mvpView.hideLoading()
        }

    }


    /**
     * Assigns the selected tasks to a user through the workflow-specific assign call, with the
     * body {"user":user,"ids":[...]}.
     */
    fun retrieveTaskData(tasksIds: List<Int>, user: Int?, url: String?, workflow: String?) {
        try {

            mvpView.showLoading()
            Timber.d("retrieveTaskData")
            val result = JSONObject()
            // When user is null, org.json's put removes the key, so the body carries only "ids".
            result.put("user", user)
            val orgJsonArray = JSONArray()
            for (x in tasksIds.indices) {
                orgJsonArray.put(tasksIds[x])
            }
            result.put("ids", orgJsonArray)
            Timber.d("" + result)

            val jsonArray = JsonConverter.toGsonObject(result)

            Closeables.closeQuietly(subscription)

            val headers = mApiHeaders.tokenHeaders

            subscription = mRestService.assignTaskUsers(headers, jsonArray, workflow)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<JsonObject> {

                        override fun onCompleted() {

                            mvpView.hideLoading()
                        }

                        override fun onError(e: Throwable) {

                            mvpView.hideLoading()
                            mvpView.handleRetrofitError(e)
                        }

                        override fun onNext(response: JsonObject) {
                            try {
                                val responseObject = JsonConverter.toOrgJson(response)
                                // On 200 each id is removed locally through deleteInteger before
                                // the empty state shows. On 204 the tasks are reported as already
                                // assigned, and local data is left alone.
                                if (responseObject.optInt("status") == 200) {
                                    for (x in tasksIds.indices)
                                        mDataManager.deleteInteger(tasksIds[x])

                                    mvpView.showEmptyState()
                                } else if (responseObject.optInt("status") == 204) {
                                    mvpView.showError("Task already assign to another user")
                                }
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }

                            mvpView.hideLoading()
                        }
                    })

        } catch (ex: Exception) {
            ex.printStackTrace()
            mvpView.hideLoading()
        }

    }

    /**
     * Deletes tasks by passing the ids as one comma-joined string. For example, [3, 7] becomes
     * "3,7".
     */
    fun updateTaskIdsRequest(ids: List<Int>, url: String?) {
        try {
            mvpView.showLoading()
            Timber.d("moveToStateTaskData")

            val stringArray = TextUtils.join(",", ids)
            Timber.d("" + stringArray)


            Closeables.closeQuietly(subscription)

            val headers = mApiHeaders.tokenHeaders

            subscription = mRestService.deleteTasks(headers, url, stringArray)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<JsonObject> {

                        override fun onCompleted() {

                            mvpView.hideLoading()
                        }

                        override fun onError(e: Throwable) {

                            mvpView.hideLoading()
                            mvpView.handleRetrofitError(e)
                        }

                        override fun onNext(response: JsonObject) {
                            try {

                                val `object` = JsonConverter.toOrgJson(response)

                                // On success only the progress indicator is hidden. Unlike the
                                // assign and move calls, no local record is changed.
                                if (`object`.optInt("status") == 200) {
                                    mvpView.hideProgress()
                                }
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }

                            mvpView.hideLoading()
                        }
                    })

        } catch (ex: Exception) {
            ex.printStackTrace()
            mvpView.hideLoading()
        }


    }

    /**
     * data must be a JSON object string for the filter. JSONObject(data) throws on anything else,
     * the outer catch absorbs it, and no request is sent.
     */
    fun fetchTaskList(data: String, state: String, sortName: String, order: String, search: String, page: Int, limit: Int,  showProgress: Boolean) {
        try {

            if (showProgress)
                mvpView.showLoading()

            val filter = JSONObject(data)

            // Sort example: sortName "created_date" and order "desc" give
            // {"active":"created_date","direction":"desc"}.
            val sort = JSONObject()
            sort.put("active", sortName)
            sort.put("direction", order)


            val jsonBody = JSONObject()
            jsonBody.put("canonical_name", mPrefsDataManager.deviceToken)
            jsonBody.put("limit", limit)
            jsonBody.put("page", page)
            jsonBody.put("w_state", state)
            jsonBody.put("search_text", search)
            jsonBody.put("sort", sort)
            jsonBody.put("territory", mPrefsDataManager.email)
            jsonBody.put("filter", filter)

            val jsonElement = JsonConverter.toGsonObject(jsonBody)

            // Unsubscribing the previous fetch drops its pending response, so only the latest page
            // request reaches onNext.
            Closeables.closeQuietly(listSubscription)

            val headers = mApiHeaders.tokenHeaders

            listSubscription = mRestService.createTask(headers, jsonElement)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<JsonObject> {

                        // The loading indicator is toggled only when showProgress is set, so
                        // silent refreshes never touch it.
                        override fun onCompleted() {
                            if (showProgress)
                                mvpView.hideLoading()
                        }

                        override fun onError(e: Throwable) {
                            if (showProgress)
                                mvpView.hideLoading()
                            mvpView.handleRetrofitError(e)
                        }

                        override fun onNext(response: JsonObject) {
                            try {

                                val `object` = JsonConverter.toOrgJson(response)

                                // A response without a data object throws at data!!. The previous
                                // list then stays in place because prepareModelData is not
                                // reached.
                                val data = `object`.optJSONObject("data")
                                records = data!!.optJSONArray("records")
                                taskMetaDataList = ArrayList()
                                for (i in 0 until records!!.length()) {
                                    val row = records!!.optJSONObject(i)
                                    val metaData = TaskMetaData()
                                    metaData.id = row.optLong("id")
                                    // Uses created_date when f_assigned_date is null or empty.
                                    // prepareModelData relies on this for the date of stages other
                                    // than 1 and 5.
                                    if (row.isNull("f_assigned_date") || row.optString("f_assigned_date").isEmpty()) {
                                        metaData.assign_date = DateUtils.parseGmtDate(row.optString("created_date"))
                                    } else {
                                        metaData.assign_date = DateUtils.parseGmtDate(row.optString("f_assigned_date"))
                                    }
                                    metaData.created_by = row.optString("created_by")

                                    metaData.created_by_type = row.optString("created_by_type")

                                    metaData.territory = row.optString("territory")

                                    metaData.state = row.optInt("state")
                                    metaData.stage = row.optInt("stage")

                                    metaData.f_scheduled_date = DateUtils.parseGmtDate(row.optString("f_scheduled_date"))
                                    // The f_complete_date value feeds the completed date, the
                                    // mark-complete time and the finish time alike.
                                    metaData.f_completed_date = DateUtils.parseGmtDate(row.optString("f_complete_date"))

                                    metaData.start_time = row.optString("f_initiate_date")
                                    metaData.process_time = row.optString("f_process_date")
                                    metaData.mark_complete_time = DateUtils.parseGmtDate(row.optString("f_complete_date"))
                                    metaData.finish_time = DateUtils.parseGmtDate(row.optString("f_complete_date"))
                                    metaData.task_priority = DateUtils.parseGmtDate(row.optString("priority"))

                                    metaData.location = row.optString("last_location")
                                    metaData.scheduler_data = row.optString("scheduler_data")
                                    metaData.is_completed = row.optString("is_complete")
                                    metaData.tags = row.optString("tags")
                                    metaData.comments_count = row.optInt("comments_count")
                                    metaData.field_id = row.optString("field_id")

                                    // Copies each form field's column from the row as key, value
                                    // and new_value. If the form lookup fails, the task gets an
                                    // empty data list and the row is still kept.
                                    try {
                                        val metaData_form = mDataManager.getFormsMetaDataByName(mPrefsDataManager.lastSyncTime)
                                        var task_data = RealmList<TaskData>()
                                        val taskDataList = metaData_form.fields
                                        for (k in taskDataList.indices) {
                                            val data_1 = TaskData()
                                            data_1.key = taskDataList[k].column_name
                                            data_1.value = row.optString(taskDataList[k].column_name)
                                            data_1.new_value = row.optString(taskDataList[k].column_name)
                                            task_data.add(data_1)
                                        }
                                        metaData.data = task_data
                                    } catch (ex: Exception) {
                                        metaData.data = RealmList()
                                    }

                                    // form_id is the same stored value used to look up form
                                    // metadata, so later lookups from this task hit the same form.
                                    metaData.form_id = mPrefsDataManager.lastSyncTime
                                    metaData.created_by_full_name = row.optString("created_by_full_name")
                                    metaData.modified_by_full_name = row.optString("modified_by_full_name")
                                    metaData.assigned_user_full_name = row.optString("assigned_user_full_name")

                                    taskMetaDataList!!.add(metaData)
                                }
                                data.optJSONObject("pagination")

                                // Runs only after every record is parsed, so both parallel lists
                                // are complete and of equal length.
                                prepareModelData()
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }

                            if (showProgress)
                                mvpView.hideLoading()
                        }
                    })

        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    /**
     * Passes the stored metadata for form_id straight to the view to open the form.
     */
    fun loadFormsMetaData(form_id: String?) {

        val formsMetaData = mDataManager.getFormsMetaDataByName(form_id)
        mvpView.openForm(formsMetaData)

    }

    /**
     * Hands the stored GPS flag and form id to the view. A failure reading the flag only logs and
     * leaves the view unchanged.
     */
    fun notifyAttendanceStatus(form_id: String?) {
        try {
            val isGpsEnabled: Boolean = mDataManager.isGpsEnabled
            mvpView.setProgressVisible(isGpsEnabled, form_id)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Picks a message key for the view. Attendance must be allowed ("1") and strict geo attendance
     * must be "true" before today's attendance matters. For example, allowed "1", strict "true"
     * and no record today give "attendance_required". Any other combination gives
     * "attendance_not_required".
     */
    fun checkAttendanceRequirement(form_id: String?) {
        try {
            val isAttendanceAvail = hasAttendanceToday()
            val company: Company = mDataManager.companyDetails
            var isAttenEnabled = company.attendance_allowed.equals("1", true)
            if (isAttenEnabled) {
                val is_geo_attendance = mDataManager.strictGeoAttendance
                Timber.d("is_strict_geo_attendance is_geo_attendance " + is_geo_attendance)
                if (is_geo_attendance.equals("true", true)) {
                    if (isAttendanceAvail) {
                        mvpView.showMessage("attendance_marked", form_id)
                    } else {
                        mvpView.showMessage("attendance_required", form_id)
                    }
                } else {
                    mvpView.showMessage("attendance_not_required", form_id)
                }
            } else {
                mvpView.showMessage("attendance_not_required", form_id)
            }

        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Looks up attendance records keyed by the start of today in GMT. Any record means true. An
     * empty list or any exception means false.
     */
    fun hasAttendanceToday(): Boolean {
        try {
            val current_date = DateUtils.getStartOfTodayGmt()
            val attendanceList = mDataManager.getGeoAttendanceByKeyAlt(current_date)
            Timber.d("is_strict_geo_attendance attendanceList $attendanceList current_date $current_date")
            return attendanceList.size != 0
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        return false
    }

    /**
     * Both the workflow/action check for "assign-case" and the role permission must pass. Any
     * exception returns false.
     */
    fun canAssignCase(data: FormsMetaData, action: String?): Boolean {
        try {
            val flag = mDataManager.checkStringTripleAlt(data.workflow.toString(), action, "assign-case")
            val can_assign_mobile_user = rolesPermissions.canAssignMobileUser()
            return flag && can_assign_mobile_user
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        return false
    }

    /**
     * Same pattern as canAssignCase, using "move-case" and the move-task role permission.
     */
    fun canMoveCase(data: FormsMetaData, action: String?): Boolean {
        try {
            val flag = mDataManager.checkStringTripleAlt(data.workflow.toString(), action, "move-case")
            val can_move_task = rolesPermissions.canMoveTask()
            return flag && can_move_task
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        return false
    }

    /**
     * Requires three checks to pass: the "delete-task" workflow check, the form's per-state delete
     * setting and the role permission. Any exception returns false.
     */
    fun canDeleteTask(data: FormsMetaData, action: String?): Boolean {
        try {
            val flag = mDataManager.checkStringTripleAlt(data.workflow.toString(), action, "delete-task")
            val manualEntryAllowed = isDeleteTaskAllowed(data, action)
            val can_set_task_priority = rolesPermissions.canSetTaskPriority()

            return flag && manualEntryAllowed && can_set_task_priority
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        return false
    }

    /**
     * Reads only the first form setting's state list. The first state equal to action, ignoring
     * case, decides the result. No matching state returns false. An exception, such as an empty
     * settings list, returns true.
     */
    fun isManualEntryAllowed(data: FormsMetaData, action: String?): Boolean {

        try {

            val formSetting = data.form_settings[0]

            val formStates = formSetting.state

            for (i in formStates.indices) {

                if (formStates[i].state.equals(action, ignoreCase = true)) {
                    val isStateManualAllowed = formStates[i].is_allow_manual_task
                    Timber.d("isManualEntry isStateManualAllowed $isStateManualAllowed")
                    return isStateManualAllowed.equals("true", ignoreCase = true)
                }

            }

            return false
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        return true
    }

    /**
     * Same lookup as isManualEntryAllowed, but a null is_allow_delete_task, no matching state or
     * any exception all give false.
     */
    fun isDeleteTaskAllowed(data: FormsMetaData, action: String?): Boolean {

        try {

            val formSetting = data.form_settings[0]

            val formStates = formSetting.state

            for (i in formStates.indices) {

                if (formStates[i].state.equals(action, ignoreCase = true)) {
                    var isStateManualAllowed = false

                    if (formStates[i].is_allow_delete_task != null) {
                        val isDeleteAllow = formStates[i].is_allow_delete_task
                        isStateManualAllowed = isDeleteAllow.equals("true", ignoreCase = true)
                    }

                    return isStateManualAllowed
                }

            }

            return false
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        return false
    }

    /**
     * Same pattern as canAssignCase, using "task-priority" and the set-priority role permission.
     */
    fun canChangePriority(data: FormsMetaData, action: String?): Boolean {
        try {
            val flag = mDataManager.checkStringTripleAlt(data.workflow.toString(), action, "task-priority")
            val can_set_task_priority = rolesPermissions.canSetTaskPriority()
            return flag && can_set_task_priority
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        return false
    }

    /**
     * Keeps only the move targets whose autoId appears in the workflow permission's allowedStates,
     * in the original order. Any failure returns an empty list.
     */
    fun getWorkflowMoveTargets(data: FormsMetaData, action: String?): List<WorkflowCanMoveTo> {
        val movements = ArrayList<WorkflowCanMoveTo>()

        try {
            val targets = mDataManager.getWorkflowMoveTargets(data.workflow.toString(), action)
            val wfPermission = mDataManager.getWfPermission("" + data.getWorkflow())

            for (index in targets.indices) {
                if (wfPermission.allowedStates.contains(targets[index].autoId)) {
                    movements.add(targets[index])
                }
            }

        } catch (ex: Exception) {
            ex.printStackTrace()
            return ArrayList()
        }

        return movements
    }

    /**
     * Moves the selected tasks to toStateId with the body {"state":toStateId,"ids":[...]}. For
     * example, state 4 and ids [3, 7] give {"state":4,"ids":[3,7]}.
     */
    fun updateTaskState(toStateId: Int?, ids: List<Int>, url: String?) {
        try {
            mvpView.showLoading()
            Timber.d("moveToStateTaskData")
            val result = JSONObject()
            result.put("state", toStateId)
            val orgJsonArray = JSONArray()
            for (x in ids.indices) {
                orgJsonArray.put(ids[x])
            }
            result.put("ids", orgJsonArray)
            Timber.d("" + result)

            val jsonArray = JsonConverter.toGsonObject(result)

            Closeables.closeQuietly(subscription)

            val headers = mApiHeaders.tokenHeaders

            subscription = mRestService.moveTask(headers, jsonArray, url)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<JsonObject> {

                        override fun onCompleted() {

                            mvpView.hideLoading()
                        }

                        override fun onError(e: Throwable) {

                            mvpView.hideLoading()
                            mvpView.handleRetrofitError(e)
                        }

                        override fun onNext(response: JsonObject) {
                            try {

                                val `object` = JsonConverter.toOrgJson(response)

                                // On 200 each id is updated locally to the new state before
                                // progress is hidden. A null toStateId throws at !!, and the
                                // remaining updates and hideProgress are skipped.
                                if (`object`.optInt("status") == 200) {

                                    for (x in ids.indices)
                                        mDataManager.checkIntegerInt(ids[x], toStateId!!)

                                    mvpView.hideProgress()
                                }
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }

                            mvpView.hideLoading()
                        }
                    })

        } catch (ex: Exception) {
            ex.printStackTrace()
            mvpView.hideLoading()
        }
    }
}
