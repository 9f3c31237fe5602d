/*
 * Gson target for the paging block of a user list reply; keys absent from the JSON stay null.
 */
package competent.groove.feetport.ui.teamDirectory.users.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UserDataPagination {

    @SerializedName("page")
    @Expose
    private var page: Int? = null
    @SerializedName("total")
    @Expose
    private var total: Int? = null

}
