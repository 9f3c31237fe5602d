/*
 * Callbacks the presenter uses: showTaskJson gets the raw task array, and showTaskModels gets that
 * array together with one built model per element, in order.
 */
package competent.groove.feetport.ui.tasklist.assigntome;

import competent.groove.feetport.ui.base.BaseView;
import competent.groove.feetport.ui.tasklist.model.TaskListAdapterModel;

import java.util.ArrayList;

import org.json.JSONArray;

public interface AssignMeView extends BaseView {

    void showTaskJson(JSONArray Task);


    void showTaskModels(JSONArray Task_array_for_index, ArrayList<TaskListAdapterModel> taskModels);
}
