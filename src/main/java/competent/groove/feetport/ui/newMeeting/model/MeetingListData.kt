/*
 * One meeting that Gson parses from the snake_case keys named on its fields, each null when its
 * key is missing. The list fragment also turns it back into JSON to pass between screens, which is
 * the only way the private autoId, type and contactId values travel.
 */
package competent.groove.feetport.ui.newMeeting.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MeetingListData {
    @SerializedName("online_meet_type")
    @Expose
    val onlineMeetType: String? = null
    @SerializedName("title")
    @Expose
    val title: String? = null
    @SerializedName("location_detail")
    @Expose
    val locationDetail: LocationMetaData? = null
    @SerializedName("meeting_time_from")
    @Expose
    val meetingTimeFrom: String? = null
    @SerializedName("meeting_time_to")
    @Expose
    val meetingTimeTo: String? = null
    @SerializedName("team_members")
    @Expose
    val teamMembers: List<TeamMemberData>? = null
    @SerializedName("auto_id")
    @Expose
    private val autoId: Int? = null
    @SerializedName("type")
    @Expose
    private val type: String? = null
    @SerializedName("remind_before")
    @Expose
    val remindBefore: String? = null
    @SerializedName("contact_id")
    @Expose
    private val contactId: String? = null
    @SerializedName("online_meet_id")
    @Expose
    val onlineMeetId: String? = null
    @SerializedName("contact_meta")
    @Expose
    val contactMeta: ContactMetaData? = null
    /**
     * Paging cursor: the list fragment sends the first or last meeting's date to load the page
     * before or after it, and it must not be null.
     */
    @SerializedName("meeting_date")
    @Expose
    val meetingDate: String? = null
    /**
     * Compared with the id returned by the create screen to find that new meeting in a loaded
     * page.
     */
    @SerializedName("meeting_id")
    @Expose
    val meetingId: String? = null
    @SerializedName("description")
    @Expose
    val description: String? = null
    @SerializedName("contact_collection")
    @Expose
    val contactCollection: String? = null

    var dateShow:String = ""
}
