/*
 * Contact record that Gson parses into email, name and id, each null when its JSON key is absent.
 */
package competent.groove.feetport.ui.newMeeting.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ContactMetaData {
    @SerializedName("email")
    @Expose
    val email: String? = null
    @SerializedName("name")
    @Expose
    val name: String? = null
    @SerializedName("id")
    @Expose
    val id: String? = null

}
