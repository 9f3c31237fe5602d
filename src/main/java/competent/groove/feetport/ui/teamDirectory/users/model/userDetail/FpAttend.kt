/*
 * Gson target for the fp_attend block: an integer geo fence value plus nested attend_in and
 * attend_out objects, each left null when its key is absent.
 */
package competent.groove.feetport.ui.teamDirectory.users.model.userDetail

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FpAttend {
    @SerializedName("mandatory_geo_fence")
    @Expose
    private var mandatoryGeoFence: Int? = null
    @SerializedName("attend_in")
    @Expose
    private var attendIn: AttendIn? = null
    @SerializedName("attend_out")
    @Expose
    private var attendOut: AttendOut? = null


}
