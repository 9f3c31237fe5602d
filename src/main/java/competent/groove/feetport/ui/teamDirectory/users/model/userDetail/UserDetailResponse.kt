/*
 * Top level of a user detail reply: a numeric status, a private message, and a data block whose
 * record holds the user profile.
 */
package competent.groove.feetport.ui.teamDirectory.users.model.userDetail

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UserDetailResponse {

    @SerializedName("status")
    @Expose
    val status: Int? = null
    @SerializedName("message")
    @Expose
    private var message: String? = null
    @SerializedName("data")
    @Expose
    val data: UserDetailData? = null


}
