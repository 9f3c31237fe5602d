/*
 * Gson target for the attend_in block, holding one integer selfie value.
 */
package competent.groove.feetport.ui.teamDirectory.users.model.userDetail

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AttendIn {
    @SerializedName("selfie")
    @Expose
    private var selfie: Int? = null
}
