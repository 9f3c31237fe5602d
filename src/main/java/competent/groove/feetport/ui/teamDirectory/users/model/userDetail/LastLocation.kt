/*
 * One entry of the last_location array in a user detail record, with date and time kept as
 * unparsed strings.
 */
package competent.groove.feetport.ui.teamDirectory.users.model.userDetail

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LastLocation {
    @SerializedName("date")
    @Expose
    private var date: String? = null
    @SerializedName("time")
    @Expose
    private var time: String? = null
    @SerializedName("latitude")
    @Expose
    private var latitude: Double? = null
    @SerializedName("longitude")
    @Expose
    private var longitude: Double? = null
    @SerializedName("location_name")
    @Expose
    private var locationName: String? = null
    /**
     * Typed Any, so Gson picks the type from the JSON: 85 becomes the Double 85.0, a string stays
     * a String, and an object becomes a map.
     */
    @SerializedName("battery_status")
    @Expose
    private var batteryStatus: Any? = null


}
