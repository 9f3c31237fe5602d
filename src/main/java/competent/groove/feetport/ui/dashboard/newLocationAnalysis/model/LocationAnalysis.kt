/*
 * Gson root of a location analysis response, holding a status, the tracked markers, area and
 * home-location fences, and summaries for total travel and idle data. Every field defaults to
 * null, so callers must handle missing keys. message is private and has no getter.
 */
package competent.groove.feetport.ui.dashboard.newLocationAnalysis.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LocationAnalysis {
    @SerializedName("status")
    @Expose
     val status: Int? = null

    @SerializedName("message")
    @Expose
    private val message: String? = null

    @SerializedName("tracking")
    @Expose
     val tracking: List<LocationMarker>? = null

    @SerializedName("area")
    @Expose
     val area: List<GeoFence>? = null

    @SerializedName("home_location")
    @Expose
     val homeLocation: List<GeoFence>? = null

    @SerializedName("total_travel")
    @Expose
     val totalTravel: TravelSummary? = null

    @SerializedName("idle_data")
    @Expose
     val idleData: TravelSummary? = null
}
