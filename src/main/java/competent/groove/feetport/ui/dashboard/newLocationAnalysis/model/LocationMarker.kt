/*
 * Gson model for one tracking point that can also hold nested points in markers. Its public fields
 * carry position, time, date, battery, place name, temperature and task data, which
 * LocationCardAdapter reads. The private fields describe device and network state and are filled
 * by Gson through reflection, but Kotlin code outside the class cannot read them.
 */
package competent.groove.feetport.ui.dashboard.newLocationAnalysis.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LocationMarker {
    @SerializedName("internet_avail")
    @Expose
    private val internetAvail: Int? = null

    @SerializedName("location_mode")
    @Expose
    private val locationMode: Int? = null

    @SerializedName("mobile_data_status")
    @Expose
    private val mobileDataStatus: Int? = null

    @SerializedName("developer_mode")
    @Expose
    private val developerMode: Int? = null

    @SerializedName("signal_quality")
    @Expose
    private val signalQuality: Int? = null

    @SerializedName("type")
    @Expose
    private val type: String? = null

    @SerializedName("markers_count")
    @Expose
    private val markersCount: Int? = null

    @SerializedName("from_time")
    @Expose
    private val fromTime: String? = null

    @SerializedName("primary_location_name")
    @Expose
    private val primaryLocationName: String? = null

    @SerializedName("secondary_location_name")
    @Expose
    private val secondaryLocationName: String? = null

    @SerializedName("travel_time")
    @Expose
    private val travelTime: Int? = null

    /**
     * This list nests entries of the same type, so each element can carry its own markers in turn.
     */
    @SerializedName("markers")
    @Expose
     val markers: List<LocationMarker>? = null

    /**
     * A non-null value here makes LocationCardAdapter show the card's rlAll section, whatever the
     * task content is.
     */
    @SerializedName("task_data")
    @Expose
     val taskData: TaskData2? = null

    @SerializedName("distance")
    @Expose
    private val distance: String? = null

    @SerializedName("formatted_tt")
    @Expose
    private val formattedTt: String? = null

    @SerializedName("id")
    @Expose
    private val id: Int? = null

    @SerializedName("username")
    @Expose
    private val username: String? = null

    @SerializedName("user_id")
    @Expose
    private val userId: Int? = null

    @SerializedName("latitude")
    @Expose
     val latitude: Double? = null

    @SerializedName("longitude")
    @Expose
     val longitude: Double? = null

    /**
     * LocationCardAdapter reads this as a 24-hour "HH:mm:ss" string.
     */
    @SerializedName("time")
    @Expose
     val time: String? = null

    /**
     * LocationCardAdapter reads this with the pattern "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'".
     */
    @SerializedName("date")
    @Expose
     val date: String? = null

    /**
     * Shown as-is through toString on the card.
     */
    @SerializedName("battery_status")
    @Expose
     val batteryStatus: Int? = null

    @SerializedName("location_name")
    @Expose
     val locationName: String? = null

    @SerializedName("current_weather")
    @Expose
    private val currentWeather: String? = null

    /**
     * Gson fills Any? with whatever JSON type arrives: numbers become Double, strings become
     * String, and objects become a LinkedTreeMap.
     */
    @SerializedName("task_id")
    @Expose
     val taskId: Any? = null

    @SerializedName("tablename")
    @Expose
    private val tablename: Any? = null

    @SerializedName("status")
    @Expose
    private val status: Any? = null

    /**
     * SerializedName matching is case-sensitive, so only the key "Signal_Strength" with these
     * capitals fills this field.
     */
    @SerializedName("Signal_Strength")
    @Expose
    private val signalStrength: String? = null

    @SerializedName("cellId")
    @Expose
    private val cellId: String? = null

    @SerializedName("lac")
    @Expose
    private val lac: String? = null

    @SerializedName("mcc")
    @Expose
    private val mcc: String? = null

    @SerializedName("mnc")
    @Expose
    private val mnc: String? = null

    @SerializedName("speed")
    @Expose
    private val speed: Any? = null

    /**
     * Kelvin as text, which LocationCardAdapter converts to Celsius for display.
     */
    @SerializedName("temperature")
    @Expose
     val temperature: String? = null

    @SerializedName("create_datetime")
    @Expose
    private val createDatetime: String? = null

    @SerializedName("location_service")
    @Expose
    private val locationService: Any? = null

    @SerializedName("mock_location")
    @Expose
    private val mockLocation: Int? = null

    @SerializedName("battery_optimisation")
    @Expose
    private val batteryOptimisation: Any? = null

    @SerializedName("flight_mode")
    @Expose
    private val flightMode: Int? = null

    /**
     * The JSON key is spelled "hostspot_status", and the annotation, not the field name, decides
     * the match.
     */
    @SerializedName("hostspot_status")
    @Expose
    private val hotspotStatus: Int? = null

}
