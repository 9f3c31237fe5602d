/*
 * Contract for a screen that receives form metadata: Gson objects, org.json arrays keyed by
 * string, and WorkFlow lists keyed by string, each of which may be null.
 */
package competent.groove.feetport.ui.newTask.stage

import com.google.gson.JsonObject

import competent.groove.feetport.data.db.model.WorkFlow
import competent.groove.feetport.ui.base.BaseView

import java.util.ArrayList

import org.json.JSONArray

interface MetaDataView : BaseView {
    fun showMetaData(formsMetaData: java.util.ArrayList<JsonObject>?,
                        jsonArray: java.util.HashMap<String, JSONArray>?,
                        workSet: java.util.HashMap<String, ArrayList<WorkFlow>>?)
}
