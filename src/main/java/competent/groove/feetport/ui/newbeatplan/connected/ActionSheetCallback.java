/*
 * Handles the choice made in the contact action sheet that ActionsClickListener opens. It acts on
 * the contact at that listener's position in its fragment's dataModels, and reaches every fragment
 * field through the listener. Action strings match ignoring case, and an unknown string does
 * nothing. Exceptions are printed and then dropped.
 */
package competent.groove.feetport.ui.newbeatplan.connected;

import android.content.Intent;

import com.google.gson.Gson;

import competent.groove.feetport.ui.newMeeting.CreateMeetingActivity;
import competent.groove.feetport.ui.reminders.RemindersListActivity;
import competent.groove.feetport.utils.bottomsheetDialog.listeners.TaskActionListener;

class ActionSheetCallback implements TaskActionListener {
    final ActionsClickListener actionsClickListener;

    ActionSheetCallback(ActionsClickListener actionsClickListener) {
this.actionsClickListener=actionsClickListener;
    }




    @Override
    public void onTaskAction(String action) {

        if (action.equalsIgnoreCase("schedule_meeting")) {
            try {
                Intent intent = new Intent(actionsClickListener.fragment.getActivity(), CreateMeetingActivity.class);
                intent.putExtra("from", "contacts");
                intent.putExtra("collection", actionsClickListener.fragment.prefsDataManager.getChannelId());
                // The whole model is sent as Gson JSON under "data", and the channel id is sent
                // under "collection".
                intent.putExtra("data", new Gson().toJson(actionsClickListener.fragment.dataModels.get(actionsClickListener.position)));

                actionsClickListener.fragment.startActivity(intent);
            } catch (Exception e) {

                e.printStackTrace();
            }
        } else if (action.equalsIgnoreCase("set_reminder")) {
            try {
                // Unlike the sheet that showDataList builds for list rows, only the "action" extra
                // is sent here, with no contact details.
                Intent intent = new Intent(actionsClickListener.fragment.getActivity(), RemindersListActivity.class);
                intent.putExtra("action", "contacts");

                actionsClickListener.fragment.startActivity(intent);
            } catch (Exception e) {

                e.printStackTrace();
            }



        } else if (action.equalsIgnoreCase("create_task")) {
            try {
                actionsClickListener.fragment.taskFromContactPresenter.loadActivities(actionsClickListener.fragment.prefsDataManager.getChannelId());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
