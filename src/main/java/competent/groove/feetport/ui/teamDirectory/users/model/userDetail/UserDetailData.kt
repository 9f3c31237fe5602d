/*
 * Gson target for the data block of a user detail reply, holding a single record object.
 */
package competent.groove.feetport.ui.teamDirectory.users.model.userDetail

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UserDetailData {

    @SerializedName("record")
    @Expose
    val record: UserDetailRecords? = null

}
