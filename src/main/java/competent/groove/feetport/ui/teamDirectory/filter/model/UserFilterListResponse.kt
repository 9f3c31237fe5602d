/*
 * Top-level Gson model of the filter list call; loadUsers reads status, expecting 200, and data.
 */
package competent.groove.feetport.ui.teamDirectory.filter.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UserFilterListResponse{
    @SerializedName("data")
    @Expose
    var data: UserFilterListDataModel? = null
    @SerializedName("status")
    @Expose
    var status: Int? = null
    @SerializedName("message")
    @Expose
    private var message: String? = null

}
