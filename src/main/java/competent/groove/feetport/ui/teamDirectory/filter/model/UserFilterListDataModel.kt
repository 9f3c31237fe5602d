/*
 * Gson wrapper that maps the response's "USER" array to the list loadUsers displays.
 */
package competent.groove.feetport.ui.teamDirectory.filter.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UserFilterListDataModel {

    @SerializedName("USER")
    @Expose
    var user: List<UserFilterListData>? = null

}
