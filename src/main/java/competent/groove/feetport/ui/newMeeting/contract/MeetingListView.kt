/*
 * Declares the callbacks a meeting list screen gets: the meetings with the active search text, and
 * the result of deleting a meeting.
 */
package competent.groove.feetport.ui.newMeeting.contract

import competent.groove.feetport.ui.base.BaseView
import competent.groove.feetport.ui.newMeeting.model.MeetingListData

interface MeetingListView:BaseView {
    fun showMeetings(collections: ArrayList<MeetingListData>,searchQuery: String)
    fun onMeetingDeleted(updateStatus:Boolean)

}
