/*
 * Callback contract for a task list that can be fed either raw JSON task data or adapter-ready
 * models.
 */
package competent.groove.feetport.ui.collection.view;

import competent.groove.feetport.ui.base.BaseView;
import competent.groove.feetport.ui.tasklist.model.TaskListAdapterModel;

import java.util.ArrayList;

import org.json.JSONArray;

public interface TaskListView extends BaseView {

    void showTasksJson(JSONArray taskData);
    void showTasks(ArrayList<TaskListAdapterModel> taskData);
}
