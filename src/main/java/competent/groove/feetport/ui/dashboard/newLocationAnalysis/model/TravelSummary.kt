/*
 * Gson model for a travel or idle summary, where only formattedTime is readable and unit is a
 * plain mutable property.
 */
package competent.groove.feetport.ui.dashboard.newLocationAnalysis.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TravelSummary {
    @SerializedName("distance")
    @Expose
    private val distance: String? = null

    @SerializedName("time")
    @Expose
    private val time: String? = null

    @SerializedName("formatted_time")
    @Expose
     val formattedTime: String? = null

    /**
     * This field has no annotations, so a Gson instance set to exclude fields without Expose skips
     * it. In that case it keeps its initial value and has to be set by code.
     */
    var unit:String = ""
}
