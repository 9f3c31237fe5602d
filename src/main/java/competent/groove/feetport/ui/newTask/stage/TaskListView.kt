/*
 * Contract for the task list screen. It receives tasks as a raw JSONArray together with
 * TaskMetaData and adapter models, and it can show messages, switch progress on or off with an
 * action label, show an empty state, or open a form.
 */
package competent.groove.feetport.ui.newTask.stage

import competent.groove.feetport.data.db.model.FormsMetaData
import competent.groove.feetport.data.db.model.TaskMetaData
import competent.groove.feetport.ui.base.BaseView
import competent.groove.feetport.ui.tasklist.model.TaskListAdapterModel

import org.json.JSONArray

interface TaskListView : BaseView {
    fun showTaskList(jsonArray: JSONArray?, taskListAdapterModelList: List<TaskMetaData>, arrayList: java.util.ArrayList<TaskListAdapterModel>)
    fun showMessage(title: String?, msg: String?)
    fun setProgressVisible(progressVisible: Boolean, action: String?)
    fun showEmptyState()
    fun hideProgress()
    fun openForm(formsMetaData: FormsMetaData)
}
