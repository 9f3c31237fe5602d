/*
 * Team member parsed by Gson: username, first name and numeric id can be read by other code, while
 * email stays private to this class.
 */
package competent.groove.feetport.ui.newMeeting.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TeamMemberData {
    @SerializedName("username")
    @Expose
    val username: String? = null
    @SerializedName("first_name")
    @Expose
    val firstName: String? = null
    @SerializedName("id")
    @Expose
    val id: Int? = null
    @SerializedName("email")
    @Expose
    private val email: String? = null
}
