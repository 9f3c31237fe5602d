/*
 * Location parsed by Gson; only full_text can be read from outside, while latitude and longitude
 * stay private.
 */
package competent.groove.feetport.ui.newMeeting.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LocationMetaData {
    @SerializedName("latitude")
    @Expose
    private val latitude: String? = null
    @SerializedName("longitude")
    @Expose
    private val longitude: String? = null
    @SerializedName("full_text")
    @Expose
    val fullText: String? = null
}
