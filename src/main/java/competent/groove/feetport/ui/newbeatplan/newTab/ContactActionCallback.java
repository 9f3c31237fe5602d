/*
 * Handles the option picked in the contact action sheet for one contact, using the fragment and
 * list position held by the click listener that created it. A "schedule_meeting" choice opens the
 * meeting screen with that contact serialized to JSON. A "set_reminder" choice opens the reminders
 * list, and a "create_task" choice asks the task presenter to load activities for the current
 * channel. Any other string does nothing. Each branch catches and prints its own exceptions, so a
 * failure inside a branch is not thrown back to the sheet.
 */
package competent.groove.feetport.ui.newbeatplan.newTab;

import android.content.Intent;

import com.google.gson.Gson;

import competent.groove.feetport.ui.newMeeting.CreateMeetingActivity;
import competent.groove.feetport.ui.reminders.RemindersListActivity;
import competent.groove.feetport.utils.bottomsheetDialog.listeners.TaskActionListener;

class ContactActionCallback implements TaskActionListener {
    /**
     * Gives access to the owning fragment's injected managers and contact list and to the row
     * index, which are read when an option is picked rather than when this callback is built.
     */
    final ContactActionClickListener clickListener;

    ContactActionCallback(final ContactActionClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onTaskAction(String callback) {

        // Matching ignores case, so "Schedule_Meeting" also takes this branch.
        if (callback.equalsIgnoreCase("schedule_meeting")) {
            try {
                Intent intent = new Intent(clickListener.fragment.getActivity(), CreateMeetingActivity.class);
                intent.putExtra("from", "contacts");
                intent.putExtra("collection", clickListener.fragment.prefsDataManager.getChannelId());
                // The contact is looked up by position at pick time, so it comes from whatever
                // list the fragment holds at that moment.
                intent.putExtra("data", new Gson().toJson(clickListener.fragment.dataModels.get(clickListener.index)));
                clickListener.fragment.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (callback.equalsIgnoreCase("set_reminder")) {

            try {
                Intent intent = new Intent(clickListener.fragment.getActivity(), RemindersListActivity.class);
                // Only the "contacts" action marker is passed here; no contact item is attached to
                // the intent.
                intent.putExtra("action", "contacts");
                clickListener.fragment.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (callback.equalsIgnoreCase("create_task")) {

            try {
                // Uses the same preference channel id that the meeting branch sends as
                // "collection".
                clickListener.fragment.taskFromContactPresenter.loadActivities(clickListener.fragment.prefsDataManager.getChannelId());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
