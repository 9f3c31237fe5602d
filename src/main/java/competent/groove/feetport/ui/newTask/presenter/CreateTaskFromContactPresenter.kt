/*
 * Loads the activities a form may create tasks for and hands them to the view as three
 * collections. loadActivities looks up the form by uid and walks its assigned activity ids. For
 * each one that resolves to form metadata, it adds a name/code entry and builds a territory list
 * from the form's org entries, both keyed by form name. It then calls loadAllowedStates, which
 * keeps only the workflow states whose form settings allow manual tasks. The injecting constructor
 * must have run and a view must be attached before loadActivities is called.
 */
package competent.groove.feetport.ui.newTask.presenter

import android.content.Context

import com.google.gson.JsonObject

import competent.groove.feetport.data.db.DataManager
import competent.groove.feetport.data.db.model.FormsMetaData
import competent.groove.feetport.data.db.model.WorkFlow
import competent.groove.feetport.data.prefs.PrefsDataManager
import competent.groove.feetport.network.ApiService2
import competent.groove.feetport.ui.base.BasePresenter
import competent.groove.feetport.ui.dynamicform.presenter.FormData
import competent.groove.feetport.ui.dynamicform.presenter.TaskData
import competent.groove.feetport.ui.newTask.stage.MetaDataView

import javax.inject.Inject

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class CreateTaskFromContactPresenter() : BasePresenter<MetaDataView>() {


    @Inject lateinit var dataSettings: TaskData
    @Inject lateinit var formSettings: FormData
    /**
     * Dropdown entries as name/code pairs, replaced on each loadActivities call; index 0 is always
     * the placeholder entry.
     */
    private  var activityItems = ArrayList<JsonObject>()
    /**
     * Allowed workflow states per form name, filled by loadAllowedStates; being a val, it is
     * cleared rather than replaced, so the view receives the same map instance on every call.
     */
    private  val workFlowsByForm = HashMap<String,ArrayList<WorkFlow>>()
    private  var territoriesByForm = HashMap<String,JSONArray>()
    /**
     * Set only by the injecting constructor; after the no-arg constructor alone it stays null and
     * the !! calls below throw.
     */
    private var dataManager: DataManager? = null
    private var restService: ApiService2? = null

    @Inject
    constructor(
        context: Context,
        dataManager: DataManager,
        mRestService: ApiService2,
        prefsDataManager: PrefsDataManager
    ) : this() {
        this.dataManager = dataManager
        restService = mRestService
    }

    fun loadActivities(self_form_uid: String?){
        // Throws if no form matches the uid, so nothing reaches the view.
        val selfForm = dataManager!!.getFormsMetaDataByUid(self_form_uid)!!
        val activitiesList = selfForm.assigned_activities
        activityItems = ArrayList<JsonObject>()

        var jsonObject = JsonObject()

        jsonObject.addProperty("name","Activity Selection")
        // Code -1 marks the placeholder, so real activities start at index 1.
        jsonObject.addProperty("code","-1")
        activityItems.add(jsonObject)

        // Territories and workflows are rebuilt on every call.
        territoriesByForm = HashMap<String,JSONArray>()
        workFlowsByForm.clear()

        for(assigned_id in activitiesList) {
            var formsMetaData = dataManager!!.findFormsMetaDataById(assigned_id.value)
            // Ids without metadata are skipped entirely: no entry, no territories and no
            // workflows.
            if(formsMetaData != null) {

                jsonObject = JsonObject()
                // Concatenating with "" turns a null name or shortcode into the text "null" rather
                // than failing.
                jsonObject.addProperty("name", "" + formsMetaData.form_name)
                jsonObject.addProperty("code", "" + formsMetaData.form_shortcode)

                activityItems.add(jsonObject)

                val orgIds = JSONArray()
                // Each org becomes a code/name object; a null org throws at !!, is caught, and
                // only that org is left out.
                for (j in formsMetaData.org.indices) {
                    try {
                        val jsonObject = JSONObject()
                        jsonObject.put("code", (formsMetaData.org.get(j)!!.code));
                        jsonObject.put("name", (formsMetaData.org.get(j)!!.name));

                        orgIds.put(jsonObject)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                // Two activities with the same form name share this key, so the later one's
                // territories replace the earlier one's.
                territoriesByForm.put("" + formsMetaData.form_name, orgIds)
                Timber.d("canonical_name get orgs " + formsMetaData.org)
                loadAllowedStates(formsMetaData)
            }
        }
        attachedView!!.showMetaData(activityItems, territoriesByForm, workFlowsByForm)
        Timber.d("canonical_name get Territory " + territoriesByForm)

    }

    fun loadAllowedStates(metaData: FormsMetaData) {
        // The workflow id is turned into a string, so a null id is looked up as "null".
        val workFlowData = formSettings.getWorkFlows("" + metaData.workflow)
        val allowedWorkFlows = ArrayList<WorkFlow>()
        try {
            for (position in workFlowData.indices) {
                // Example: with workflow states A, B and C, and settings marking A true and B
                // false with no entry for C, only A is kept.
                if (isStateManualAllowed(metaData, workFlowData[position].auto_id)) {
                    allowedWorkFlows.add(workFlowData[position])
                }
            }
            // A null form_name throws here; the catch then leaves no workflow entry for that form.
            workFlowsByForm.put(metaData.form_name!!, allowedWorkFlows)
            Timber.i("maualstates allowed list  " + allowedWorkFlows)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun isStateManualAllowed(data: FormsMetaData, stateAutoId: String?): Boolean {
        try {
            // Only the first settings entry is read; an empty list throws here and falls through
            // to the final return.
            var settilngList = data.form_settings.get(0)!!.state;
            for (formPosistion in settilngList.indices) {
                // State ids are compared ignoring case, and the first matching entry decides.
                if (settilngList.get(formPosistion)!!.state.equals(stateAutoId, true)) {
                    var isAllowManualEntry = settilngList.get(formPosistion)!!.is_allow_manual_task
                    Timber.d("isManualEntry isStateManualAllowed "+isAllowManualEntry)
                    // Accepts "true" in any case; a null or other value gives false.
                    return isAllowManualEntry.equals("true",true)
                }
            }
            // A readable settings list with no entry for this state means not allowed.
            return false
        } catch (e: Exception) {
            e.printStackTrace()

        }

        // Settings that can't be read leave the state allowed.
        return true
    }
}
