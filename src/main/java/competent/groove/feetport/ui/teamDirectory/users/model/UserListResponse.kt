/*
 * Top level of a user list reply: a numeric status, a private message, and the data block holding
 * the paging info and records.
 */
package competent.groove.feetport.ui.teamDirectory.users.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UserListResponse {
    @SerializedName("status")
    @Expose
    val status: Int? = null
    @SerializedName("message")
    @Expose
    private var message: String? = null
    @SerializedName("data")
    @Expose
    val data: UserListData? = null
}
