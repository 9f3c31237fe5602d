/*
 * Turns the action picked in a contact's action sheet into a follow-up, for the contact at one
 * index of the fragment's dataModels list. "schedule_meeting" opens CreateMeetingActivity with the
 * channel id and that DataModel as Gson JSON. "set_reminder" opens the reminders list, and
 * "create_task" asks the task presenter to load activities for the channel. Matching ignores case,
 * and any other string does nothing.
 */
package competent.groove.feetport.ui.newbeatplan.routeplan;

import android.content.Intent;

import com.google.gson.Gson;

import competent.groove.feetport.ui.newMeeting.CreateMeetingActivity;
import competent.groove.feetport.ui.reminders.RemindersListActivity;
import competent.groove.feetport.utils.bottomsheetDialog.listeners.TaskActionListener;

class ActionCallback implements TaskActionListener {

    /**
     * Holds the fragment and the row index; every branch below reaches the fragment's fields and
     * presenters through it.
     */
    final ActionClickListener clickListener;

    ActionCallback(ActionClickListener actionClickListener) {
        this.clickListener = actionClickListener;
    }

    @Override
    public void onTaskAction(String taskAction) {

        if(taskAction.equalsIgnoreCase("schedule_meeting")) {
            try {

                Intent intent = new Intent(clickListener.fragment.getActivity(), CreateMeetingActivity.class);
                intent.putExtra("from","contacts");
                intent.putExtra("collection",clickListener.fragment.prefsDataManager.getChannelId());
                // The list is read when the action fires, not when the card was bound, so the
                // index is looked up in whatever list showDataList stored last.
                intent.putExtra("data",new Gson().toJson(clickListener.fragment.dataModels.get(clickListener.index)));
                clickListener.fragment.startActivity(intent);
            }
            catch (Exception SD){
                SD.printStackTrace();
            }
        }
        else if(taskAction.equalsIgnoreCase("set_reminder")) {
            try {

                Intent intent = new Intent(clickListener.fragment.getActivity(), RemindersListActivity.class);
                intent.putExtra("action","contacts");
                clickListener.fragment.startActivity(intent);
            }
            catch (Exception SD){
                SD.printStackTrace();
            }
        }
        else if(taskAction.equalsIgnoreCase("create_task")) {

            try {
                clickListener.fragment.taskFromContactPresenter.loadActivities(clickListener.fragment.prefsDataManager.getChannelId());
            }catch (Exception a){
                a.printStackTrace();

            }

        }
    }
}
