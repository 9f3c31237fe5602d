/*
 * Screen contract with two display calls: one takes task metadata together with task list adapter
 * models, and the other takes three separate lists of NewMeetingsModel.
 */
package competent.groove.feetport.ui.meetings.view;

import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.ui.base.BaseView;
import competent.groove.feetport.ui.meetings.model.NewMeetingsModel;
import competent.groove.feetport.ui.tasklist.model.TaskListAdapterModel;

import java.util.ArrayList;

public interface MeetingTasksView extends BaseView {

    public void showTasks(ArrayList<TaskMetaData> mDataSet, ArrayList<TaskListAdapterModel> taskModels);

    public void showNewMeetings(ArrayList<NewMeetingsModel> meetingSchedules, ArrayList<NewMeetingsModel> pendingTasks, ArrayList<NewMeetingsModel> others);
}
