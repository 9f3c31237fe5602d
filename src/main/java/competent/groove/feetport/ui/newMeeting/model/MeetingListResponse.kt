/*
 * Gson-parsed page of meetings with a numeric status; data is null when its key is missing, and
 * message is private.
 */
package competent.groove.feetport.ui.newMeeting.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MeetingListResponse {
    @SerializedName("data")
    @Expose
    val data: List<MeetingListData>? = null
    @SerializedName("status")
    @Expose
    val status: Int? = null
    @SerializedName("message")
    @Expose
    private val message: String? = null
}
