/*
 * Gson model for one entry of LocationResponse.data, holding device model and version details, the
 * user, the tracking interval and the last known position, time, date, battery, place name and
 * weather. Only the public fields are readable from Kotlin, and each field is null when its key is
 * missing.
 */
package competent.groove.feetport.ui.dashboard.newLocationAnalysis.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LocationRecord {
    @SerializedName("id")
    @Expose
    private val id: Int? = null

    @SerializedName("model")
    @Expose
    private val model: String? = null

    @SerializedName("version")
    @Expose
    private val version: String? = null

    /**
     * The lowercase key "appversion" maps to the camel-case field through the annotation.
     */
    @SerializedName("appversion")
    @Expose
    private val appVersion: String? = null

    @SerializedName("profile_pic")
    @Expose
    private val profilePic: Any? = null

    @SerializedName("username")
    @Expose
    private val username: String? = null

    @SerializedName("track_interval")
    @Expose
    private val trackInterval: Int? = null

    @SerializedName("latitude")
    @Expose
     val latitude: Double? = null

    @SerializedName("longitude")
    @Expose
     val longitude: Double? = null

    @SerializedName("time")
    @Expose
     val time: String? = null

    @SerializedName("date")
    @Expose
     val date: String? = null

    @SerializedName("battery_status")
    @Expose
     val batteryStatus: Int? = null

    @SerializedName("location_name")
    @Expose
     val locationName: String? = null

    /**
     * Public here, unlike the same key in LocationMarker, where it is private.
     */
    @SerializedName("current_weather")
    @Expose
     val currentWeather: String? = null

    @SerializedName("last_updated")
    @Expose
    private val lastUpdated: String? = null

}
