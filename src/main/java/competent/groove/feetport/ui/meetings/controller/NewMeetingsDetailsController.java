/*
 * Shows one stored meeting on the details screen: it reads the record from DataManager by id,
 * turns its stored UTC date and end time into display strings with DateUtils, and passes those and
 * the remaining text fields to the view's setters. No network call is made, and the view must be
 * attached through onAttach first.
 */
package competent.groove.feetport.ui.meetings.controller;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.scheduleMeeting.NewMeetingSchedule;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.meetings.view.MeetingDetailsView;
import competent.groove.feetport.utils.DateUtils;

import javax.inject.Inject;

public class NewMeetingsDetailsController extends BasePresenter<MeetingDetailsView> {

    DataManager dataManager;

    @Inject
    public NewMeetingsDetailsController(Context context,
                                        DataManager dataManager,
                                        PrefsDataManager prefsDataManager) {
        this.dataManager = dataManager;
    }

    public void onAttach(MeetingDetailsView mvpView) {
        super.attachView(mvpView);
    }

    public void showMeetingDetails(String id) {
        NewMeetingSchedule meetingSchedule = dataManager.getMeetingSchedule(id);
        // The record must exist, since getMeetingSchedule's result is used without a null check;
        // its collection value goes to setEndDate.
        getAttachedView().setEndDate(meetingSchedule.getCollection().getCollection());
        getAttachedView().setStatus(meetingSchedule.getmMeetingData().getActivity());
        getAttachedView().setKey(meetingSchedule.getmMeetingData().getTitle());
        // The same stored date yields two strings, a 12-hour clock time here and a short date
        // label on the next line, while the end time gets only the clock form.
        String timedate = DateUtils.convertUtcToTime12h(meetingSchedule.getmMeetingData().getDate());
        String date = DateUtils.convertUtcToShortLabel(meetingSchedule.getmMeetingData().getDate());
        String timeto = DateUtils.convertUtcToTime12h(meetingSchedule.getmMeetingData().getTimeTo());
        getAttachedView().setDescription(date);
        getAttachedView().setLocation(timedate);
        getAttachedView().setTitle(timeto);
        getAttachedView().setHost(meetingSchedule.getmMeetingData().getAddress());
        getAttachedView().setLabel(meetingSchedule.getmMeetingData().getName());
        getAttachedView().setOwner("");
        getAttachedView().setDate(meetingSchedule.getmMeetingData().getVideo());
        getAttachedView().setRemark(meetingSchedule.getmMeetingData().getReminder());
        getAttachedView().setInvitees(meetingSchedule.getmMeetingData().getAttachment());
        getAttachedView().setNotes(meetingSchedule.getmMeetingData().getDesc());


    }

}
