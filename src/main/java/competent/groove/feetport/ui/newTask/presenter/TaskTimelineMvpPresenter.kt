/*
 * Presenter for the task timeline screen: it moves tasks to another state on the server, fetches
 * or reads a task's log, and answers whether export or deletion is permitted. moveTasksToState and
 * fetchTaskTimeline share the single subscription field. Each closes the previous one before
 * replacing it, and detachView closes whatever remains. Requests run on the io scheduler, and
 * their callbacks run on the Android main thread, where the attached view is updated. The
 * permission checks combine a workflow permission lookup in mDataManager with the injected
 * rolesPermissions.
 */
package competent.groove.feetport.ui.newTask.presenter

import android.content.Context
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import competent.groove.feetport.data.db.DataManager
import competent.groove.feetport.data.db.model.FormsMetaData
import competent.groove.feetport.data.db.model.TaskMetaData
import competent.groove.feetport.data.db.model.taskTimeline.TaskTimeline
import competent.groove.feetport.data.prefs.PrefsDataManager
import competent.groove.feetport.network.ApiHeaders
import competent.groove.feetport.network.ApiService2
import competent.groove.feetport.ui.base.BasePresenter
import competent.groove.feetport.ui.dynamicform.presenter.RolesPermissions
import competent.groove.feetport.ui.newTask.stage.TaskTimelineView
import competent.groove.feetport.network.utils.Closeables
import competent.groove.feetport.utils.JsonConverter
import javax.inject.Inject
import rx.Subscription
import timber.log.Timber
import rx.schedulers.Schedulers
import rx.android.schedulers.AndroidSchedulers
import rx.Observer

class TaskTimelineMvpPresenter() : BasePresenter<TaskTimelineView>() {

    lateinit var mDataManager: DataManager
    /**
     * Holds the one request most recently started, or null; detachView closes and clears it.
     */
    private var subscription: Subscription? = null

    @Inject
    lateinit var mApiHeaders: ApiHeaders

    @Inject
    lateinit var rolesPermissions: RolesPermissions

    @Inject
    lateinit var mPrefsDataManager: PrefsDataManager

    lateinit var mRestService: ApiService2

    @Inject
    constructor(context: Context, mDataManager: DataManager, mRestService: ApiService2) : this() {
        this.mDataManager = mDataManager
        this.mRestService = mRestService
    }


    override fun attachView(mvpView: TaskTimelineView?) {
        super.attachView(mvpView)
    }

    override fun detachView() {
        // Releases the pending request before the view is detached, and the field is cleared so
        // the next request starts from null.
        Closeables.closeQuietly(subscription)
        subscription = null
        super.detachView()
    }

    fun moveTasksToState(ids: List<Int>, status: String?) {
        try {
            attachedView.showLoading()
            Timber.d("moveToStateTaskData")
            // Example: ids [4, 7, 9] are sent as "4,7,9".
            val join = TextUtils.join(",", ids)
            Timber.d("" + join)
            Closeables.closeQuietly(subscription)
            val tokenHeaders: Map<String, String?>? = mApiHeaders.tokenHeaders
            // The target state and the joined ids go in one request, and local rows change only
            // after the server answers.
            subscription = mRestService.deleteTasks(tokenHeaders, status, join)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<JsonObject?> {
                        override fun onNext(jsonObject: JsonObject?) {
                            try {
                                val orgJson = JsonConverter.toOrgJson(jsonObject)
                                // Success is judged by the status field in the response body, not
                                // by the HTTP code. Any other value leaves the local tasks in
                                // place and only hides loading.
                                if (orgJson.optInt("status") == 200) {
                                    for (i in ids.indices) {
                                        // Removes each moved task from local storage by id, with
                                        // one call per id.
                                        getDataManager().deleteInteger(ids[i])
                                    }
                                    attachedView.showProgress()
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            // Runs whether parsing succeeded or not, so the loading indicator is
                            // hidden after every response.
                            attachedView.hideLoading()
                        }

                        override fun onError(throwable: Throwable) {
                            attachedView.hideLoading()
                            attachedView.handleRetrofitError(throwable)
                        }

                        override fun onCompleted() {
                            attachedView.hideLoading()
                        }
                    })
        } catch (e: Exception) {
            e.printStackTrace()
            attachedView.hideLoading()
        }
    }

    fun getDataManager(): DataManager {
        return mDataManager
    }

    /**
     * Like the stage presenter's version but matches keys ignoring case. With no match, or when
     * data is empty, it returns "".
     */
    fun getTaskDataValue(data: TaskMetaData, col_name: String): String {
        var value = ""
        for (i in data.data.indices) {
            val value_col: String = data.data[i].key
            value = ""
            if (value_col != null) {
                if (value_col.equals(col_name, ignoreCase = true)) {
                    value = data.data[i].value
                    break
                }
            }
        }
        return value
    }

    fun loadTimeline(task_unq_id: String) {
        // Reads only stored timeline entries; no request is made.
        val timelineView = attachedView
        timelineView.showTimeline(mDataManager.getTaskTimeline(task_unq_id))
    }

    fun fetchTaskTimeline(taskId: String, isDownload: Boolean) {
        try {
            attachedView.hideProgress()
            Closeables.closeQuietly(subscription)
            val tokenHeaders: Map<String, String?>? = mApiHeaders.tokenHeaders
            subscription = mRestService.getTaskLog(tokenHeaders, mPrefsDataManager.locale, taskId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<JsonObject?> {
                        override fun onNext(jsonObject: JsonObject?) {
                            // Called before the body is examined, so the view is put in its empty
                            // state even when the response is not a success.
                            attachedView.showEmptyState()
                            try {
                                val orgJson = JsonConverter.toOrgJson(jsonObject)
                                if (orgJson.optInt("status") == 200) {
                                    // With isDownload set, the data object is parsed into
                                    // TaskTimeline and its records are shown without being stored.
                                    // Otherwise the data object is saved through
                                    // insertTaskTimeline and the view's showError is called.
                                    if (isDownload) {
                                        val timeline = Gson().fromJson<TaskTimeline>(orgJson.optString("data"), TaskTimeline::class.java)
                                        attachedView.showTimeline(timeline.records)
                                    } else {
                                        getDataManager().insertTaskTimeline(orgJson.optJSONObject("data"))
                                        attachedView.showError()
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        override fun onError(throwable: Throwable) {
                            attachedView.showEmptyState()
                            attachedView.handleRetrofitError(throwable)
                        }

                        // Nothing is hidden here because this method never calls showLoading.
                        override fun onCompleted() {}
                    })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * True only when the workflow allows "export-pdf" in this state and the user's role may
     * download PDFs; any exception gives false.
     */
    fun canExportPdf(data: FormsMetaData, state_id: String?): Boolean {
        var canShowExport = false
        try {
            val downloadPdfAllowed = mDataManager.checkStringTripleAlt("" + data.workflow, state_id, "export-pdf")
            val can = rolesPermissions!!.canDownloadPdf()

            if (downloadPdfAllowed && can) {
                canShowExport = true
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return canShowExport
    }

    // Stays false when one of the checks throws
    fun canDeleteTask(data: FormsMetaData, state_id: String?): Boolean {
        var canShowExport = false
        try {
            val deleteTaskAllowed = mDataManager.checkStringTripleAlt("" + data.workflow, state_id, "delete-task")
            // All three checks must hold: the workflow grants "delete-task" for the state, the
            // state's own is_allow_delete_task flag is set, and the role permits deletion.
            val deleteAllowed = isDeleteAllowedForState(data, state_id)
            val can = rolesPermissions!!.canDeleteTask()
            if (deleteTaskAllowed && deleteAllowed && can) {
                canShowExport = true
            } else {
                canShowExport = false
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return canShowExport
    }

    /**
     * Finds the first state of the first form setting whose code matches state_id ignoring case,
     * and returns true only if its is_allow_delete_task text is "true" in any case. Example: state
     * "3" with flag "True" gives true. A null flag, a missing state or an empty settings list
     * gives false.
     */
    fun isDeleteAllowedForState(data: FormsMetaData, state_id: String?): Boolean {
        try {
            val stateList = data.form_settings[0].state
            for (i in stateList.indices) {
                if (stateList[i].state.equals(state_id, ignoreCase = true)) {
                    return if (stateList[i].is_allow_delete_task != null) stateList[i].is_allow_delete_task.equals("true", ignoreCase = true) else false
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return false
    }
}
