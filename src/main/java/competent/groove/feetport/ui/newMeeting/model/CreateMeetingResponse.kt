/*
 * Gson-parsed reply to creating a meeting: the new meeting, a numeric status, and a private
 * message that other code cannot read.
 */
package competent.groove.feetport.ui.newMeeting.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CreateMeetingResponse {
    @SerializedName("data")
    @Expose
    val data: MeetingListData? = null
    @SerializedName("status")
    @Expose
    val status: Int? = null
    @SerializedName("message")
    @Expose
    private val message: String? = null
}
