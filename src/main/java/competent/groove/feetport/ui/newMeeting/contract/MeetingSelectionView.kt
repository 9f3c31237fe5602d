/*
 * Declares the single callback a screen gets when the user picks one meeting from a list.
 */
package competent.groove.feetport.ui.newMeeting.contract

import competent.groove.feetport.ui.base.BaseView
import competent.groove.feetport.ui.newMeeting.model.MeetingListData

interface MeetingSelectionView:BaseView {
    fun onMeetingSelected(meetingListData: MeetingListData)
}
