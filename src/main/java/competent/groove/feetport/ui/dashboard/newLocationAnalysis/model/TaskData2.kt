/*
 * Gson model for the task data attached to a LocationMarker. Only stage is readable from outside,
 * while the ids, state, creator and modifier details, dates and prior_data list are filled by Gson
 * but kept private.
 */
package competent.groove.feetport.ui.dashboard.newLocationAnalysis.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TaskData2 {
    @SerializedName("id")
    @Expose
    private val id: Int? = null

    @SerializedName("n_state")
    @Expose
    private val nState: Int? = null

    @SerializedName("state")
    @Expose
    private val state: String? = null

    @SerializedName("stage")
    @Expose
     val stage: Int? = null

    @SerializedName("created_by")
    @Expose
    private val createdBy: String? = null

    @SerializedName("created_by_type")
    @Expose
    private val createdByType: String? = null

    @SerializedName("modified_by")
    @Expose
    private val modifiedBy: String? = null

    @SerializedName("modified_date")
    @Expose
    private val modifiedDate: String? = null

    @SerializedName("modified_by_type")
    @Expose
    private val modifiedByType: String? = null

    @SerializedName("last_location")
    @Expose
    private val lastLocation: String? = null

    @SerializedName("field_id")
    @Expose
    private val fieldId: String? = null

    @SerializedName("f_assigned_date")
    @Expose
    private val fAssignedDate: String? = null

    /**
     * Declared as Any?, so any JSON value type is accepted here, unlike the String? date fields
     * beside it.
     */
    @SerializedName("f_scheduled_date")
    @Expose
    private val fScheduledDate: Any? = null

    @SerializedName("f_complete_date")
    @Expose
    private val fCompleteDate: String? = null

    @SerializedName("f_process_date")
    @Expose
    private val fProcessDate: Any? = null

    /**
     * The JSON array of strings is kept as a list, or null when the key is absent.
     */
    @SerializedName("prior_data")
    @Expose
    private val priorData: List<String>? = null

}
