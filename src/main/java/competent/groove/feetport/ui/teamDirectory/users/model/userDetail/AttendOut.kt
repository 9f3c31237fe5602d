/*
 * Gson target for the attend_out block, with the same single integer selfie field as AttendIn.
 */
package competent.groove.feetport.ui.teamDirectory.users.model.userDetail

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AttendOut {
    @SerializedName("selfie")
    @Expose
    private var selfie: Int? = null
}
