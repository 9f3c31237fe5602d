/*
 * Callbacks through which the scheduler presenter hands loaded data to its screen: form metadata,
 * the form structure with two assignee string lists, workflow state names alongside their WorkFlow
 * objects, and task metadata.
 */
package competent.groove.feetport.ui.scheduler.views;

import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.FormsStructureData;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.data.db.model.WorkFlow;

import competent.groove.feetport.ui.base.BaseView;

import io.realm.RealmList;

import java.util.ArrayList;

public interface SchedulerView extends BaseView {
    void showFormMeta(FormsMetaData formsMetaData);
    void showFormStructure(ArrayList<String> assignTo,ArrayList<String> assignToEmpId,RealmList<FormsStructureData> formsStructure);
    void showWorkFlows(ArrayList<String> workFlowStateNames, ArrayList<WorkFlow> workFlows);
    void showTaskMeta(TaskMetaData task);
}
