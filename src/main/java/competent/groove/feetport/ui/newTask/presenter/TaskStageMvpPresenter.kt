/*
 * Presenter behind the form-state screen that works out which workflow states a form may move to.
 * Each state query reads the current form id or territory code from mPrefsDataManager and loads
 * the form's metadata and workflow permission through mDataManager. It keeps only those entries of
 * the first form setting whose numeric state code appears in the permission's allowedStates.
 * loadAllowedStates pushes that filtered list to the attached view, while getAllowedStates,
 * getSelectedStateIndex and getStateLabel return their results to the caller. Every lookup catches
 * exceptions and falls back to an empty list, index 0 or an empty string.
 */
package competent.groove.feetport.ui.newTask.presenter

import android.content.Context
import competent.groove.feetport.data.db.DataManager
import competent.groove.feetport.data.db.model.FormStateSettings
import competent.groove.feetport.data.db.model.FormsMetaData
import competent.groove.feetport.data.db.model.TaskMetaData
import competent.groove.feetport.data.db.model.WfPermission
import competent.groove.feetport.data.prefs.PrefsDataManager
import competent.groove.feetport.network.ApiHeaders
import competent.groove.feetport.network.ApiService2
import competent.groove.feetport.ui.base.BasePresenter
import competent.groove.feetport.ui.dynamicform.presenter.FormData
import competent.groove.feetport.ui.dynamicform.presenter.TaskData
import competent.groove.feetport.ui.newTask.stage.FormStateView
import javax.inject.Inject

class TaskStageMvpPresenter() : BasePresenter<FormStateView>() {

    /**
     * Assigned only by the injecting constructor, and every lookup in this presenter goes through
     * it.
     */
    lateinit var mDataManager: DataManager


    @Inject
    lateinit var mApiHeaders: ApiHeaders

    @Inject
    lateinit var mPrefsDataManager: PrefsDataManager

    lateinit var mRestService: ApiService2


    @Inject
    lateinit var formSettings: FormData

    @Inject
    lateinit var taskSettings: TaskData



    /**
     * Last territory code read by getTaskMetaData; nothing else here writes it.
     */
    private var territoryCode = ""

    @Inject
    constructor(context: Context, mDataManager: DataManager, mRestService: ApiService2) : this() {
        this.mDataManager = mDataManager
        this.mRestService = mRestService
    }


    override fun attachView(view: FormStateView?) {
        super.attachView(view)
    }

    fun getTaskMetaData(): TaskMetaData? {
        // Refreshes the cached territory code from preferences on every call, so the lookup
        // follows whatever the preferences hold at that moment.
        territoryCode = mPrefsDataManager.formTerritoryCode
        val sTaskMetaData: TaskMetaData? = mDataManager.getTaskMetaDataByUidAlt(territoryCode)
        return sTaskMetaData
    }

    /**
     * Returns the value of the first entry whose key equals col_name exactly, matching case. With
     * no match, or when data is empty, it returns "".
     */
    fun getTaskDataValue(data: TaskMetaData, col_name: String): String {
        var value = ""
        for (i in data.data.indices) {
            val value_col: String = data.data[i].key
            value = ""
            if (value_col != null) {
                if (value_col == col_name) {
                    value = data.data[i].value
                    break
                }
            }
        }
        return value
    }

    // Position of the stored state code among the states the workflow allows
    fun getSelectedStateIndex(): Int {

        // Example: allowed states with codes "1", "3", "5" and a stored code "3" give index 1. A
        // stored code absent from the list, or an empty list, leaves the index at 0.
        var state_code_selected = mDataManager.getTerritoryTaskState(mPrefsDataManager.formTerritoryCode)
        var stateList: List<FormStateSettings> = ArrayList()
        var selected_index = 0
        try {
            mDataManager.getFormsMetaDataByName(mPrefsDataManager.formId)
            if (getAllowedStates(mPrefsDataManager.formId).isNotEmpty())
                stateList = getAllowedStates(mPrefsDataManager.formId)



            if (stateList.isNotEmpty()) {
                for (i in stateList.indices) {
                    val state_code_list = stateList[i].state

                    // The loop does not break, so if the same code appears twice the later
                    // position wins.
                    if (state_code_list == state_code_selected) {
                        selected_index = i
                    }
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return selected_index
    }


    /**
     * When filtering fails the view is shown an empty list, so the screen always receives a list
     * once this returns.
     */
    fun loadAllowedStates(formId: String) {
        var stateList = ArrayList<FormStateSettings>()
        try {
            val sFormsMetaData: FormsMetaData = mDataManager.getFormsMetaDataByName(formId)
            if (sFormsMetaData.form_settings != null) {
                if (sFormsMetaData.form_settings.isNotEmpty()) {

                    // Only the first form setting's states are considered, and later settings are
                    // ignored.
                    val stateList_TMP = sFormsMetaData.form_settings[0].state
                    val wfPermission: WfPermission = mDataManager.getWfPermission(
                        java.lang.String.valueOf(sFormsMetaData.workflow)
                    )
                    if (stateList_TMP != null) {
                        if (stateList_TMP.isNotEmpty()) {
                            for (i in stateList_TMP.indices) {
                                // The state string is parsed to Int for the permission check, so a
                                // non-numeric code throws NumberFormatException, which drops the
                                // whole list and shows an empty one. Example: states "1", "2", "4"
                                // with allowedStates [1, 4] show "1" and "4" in their stored
                                // order.
                                if (wfPermission.allowedStates.contains(
                                        stateList_TMP[i]
                                            .state.toInt()
                                    )
                                ) {
                                    stateList.add(stateList_TMP[i])
                                }
                            }
                        }
                    }
                }
            }

            attachedView.showFormStates(stateList)
        } catch (ex: Exception) {
            ex.printStackTrace()
            val stateList_data = ArrayList<FormStateSettings>()
            attachedView.showFormStates(stateList_data)
        }
    }

    /**
     * Applies the same filtering as loadAllowedStates but returns the list instead of showing it.
     */
    fun getAllowedStates(formId: String): List<FormStateSettings> {
        var stateList = ArrayList<FormStateSettings>()
        try {
            val sFormsMetaData: FormsMetaData = mDataManager.getFormsMetaDataByName(formId)
            if (sFormsMetaData.form_settings != null) {
                if (sFormsMetaData.form_settings.isNotEmpty()) {
                    val stateList_TMP = sFormsMetaData.form_settings[0].state
                    val wfPermission: WfPermission = mDataManager.getWfPermission(
                        java.lang.String.valueOf(sFormsMetaData.workflow)
                    )
                    if (stateList_TMP != null) {
                        if (stateList_TMP.isNotEmpty()) {
                            for (i in stateList_TMP.indices) {
                                if (wfPermission.allowedStates.contains(
                                        stateList_TMP[i]
                                            .state.toInt()
                                    )
                                ) {
                                    stateList.add(stateList_TMP[i])
                                }
                            }
                        }
                    }
                }
            }


        } catch (ex: Exception) {
            ex.printStackTrace()
            // Resets the list so a failure part-way through never returns a partly filled result.
            stateList = ArrayList<FormStateSettings>()
        }
        return stateList
    }

    /**
     * Returns the label of the allowed state whose code string equals stateCode written in
     * decimal, or "" when none matches or any step throws.
     */
    fun getStateLabel(formId: String?, stateCode: Int): String {
        var stateList: ArrayList<FormStateSettings> = ArrayList()
        try {
            val sFormsMetaData: FormsMetaData = mDataManager.getFormsMetaDataByName(formId)
            if (sFormsMetaData.form_settings != null) {
                // Unlike the other lookups, this one does not check for an empty form_settings: an
                // empty list throws here, and the catch turns that into "".
                val stateList_TMP = sFormsMetaData.form_settings[0].state
                val wfPermission: WfPermission = mDataManager.getWfPermission(
                    "" + sFormsMetaData.workflow
                )
                if (stateList_TMP.isNotEmpty()) {
                    for (i in stateList_TMP.indices) {
                        if (wfPermission.allowedStates.contains(
                                stateList_TMP[i].state
                                    .toInt()
                            )
                        ) {
                            // Compares text, not numbers. stateCode 2 becomes "2", so a stored
                            // code "02" passes the Int permission check but never matches here.
                            if (stateList_TMP[i]
                                    .state.equals("$stateCode")
                            ) {
                                return stateList_TMP[i].state_label
                            }
                        }
                    }
                }
            }


        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return ""
    }
}
