/*
 * Gson model for a circular area given by a centre latitude and longitude plus a radius; each
 * field stays null when its key is absent from the JSON.
 */
package competent.groove.feetport.ui.dashboard.newLocationAnalysis.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GeoFence {
    @SerializedName("latitude")
    @Expose
     val latitude: Double? = null

    @SerializedName("longitude")
    @Expose
     val longitude: Double? = null

    @SerializedName("radius")
    @Expose
     val radius: Int? = null
}
