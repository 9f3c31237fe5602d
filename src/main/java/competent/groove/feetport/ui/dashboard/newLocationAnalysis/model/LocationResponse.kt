/*
 * Gson wrapper that pairs a status code with the LocationRecord list under "data"; message is
 * private, and data is null when the key is absent.
 */
package competent.groove.feetport.ui.dashboard.newLocationAnalysis.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LocationResponse {
    @SerializedName("status")
    @Expose
     val status: Int? = null

    @SerializedName("message")
    @Expose
    private val message: String? = null

    @SerializedName("data")
    @Expose
     val data: List<LocationRecord>? = null
}
