/*
 * Runs the action picked in the contact action sheet for the contact at the listener's position.
 * "schedule_meeting" opens the meeting screen with that contact serialised by Gson. "set_reminder"
 * opens the reminders list, and "create_task" asks the fragment's task presenter to load
 * activities for the current channel. The fragment, position and fragment fields all come from the
 * ContactActionClickListener passed in.
 */
package competent.groove.feetport.ui.newbeatplan.connected;

import android.content.Intent;

import com.google.gson.Gson;

import competent.groove.feetport.ui.newMeeting.CreateMeetingActivity;
import competent.groove.feetport.ui.reminders.RemindersListActivity;
import competent.groove.feetport.utils.bottomsheetDialog.listeners.TaskActionListener;

class ContactActionCallback implements TaskActionListener {
    final ContactActionClickListener listener;

    ContactActionCallback(ContactActionClickListener l) {
        this.listener = l;
    }

    @Override
    public void onTaskAction(String action) {
        // Matching ignores case, and any other action string does nothing. Each branch catches its
        // own exception, so a bad position or a missing activity only prints a stack trace.
        if (action.equalsIgnoreCase("schedule_meeting")) {
            try {
                Intent intent = new Intent(listener.fragment.getActivity(), CreateMeetingActivity.class);
                intent.putExtra("from", "contacts");
                intent.putExtra("collection", listener.fragment.prefsDataManager.getChannelId());
                // The contact is read from the fragment's dataModels at tap time, so it is the
                // list entry at that index when the action is chosen.
                intent.putExtra("data", new Gson().toJson(listener.fragment.dataModels.get(listener.position)));
                listener.fragment.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (action.equalsIgnoreCase("set_reminder")) {
            try {
                Intent intent = new Intent(listener.fragment.getActivity(), RemindersListActivity.class);
                intent.putExtra("action", "contacts");
                listener.fragment.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (action.equalsIgnoreCase("create_task")) {
            try {
                listener.fragment.taskFromContactPresenter.loadActivities(listener.fragment.prefsDataManager.getChannelId());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
