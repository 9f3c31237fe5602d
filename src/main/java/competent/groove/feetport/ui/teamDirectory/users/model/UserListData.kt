/*
 * Wraps a user list reply's paging block and its array of user records, both filled by Gson.
 */
package competent.groove.feetport.ui.teamDirectory.users.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UserListData {

    @SerializedName("pagination")
    @Expose
    private var pagination: UserDataPagination? = null
    /**
     * An empty JSON array gives an empty list, and a missing key leaves null.
     */
    @SerializedName("records")
    @Expose
    val records: List<UserListRecords>? = null

}
