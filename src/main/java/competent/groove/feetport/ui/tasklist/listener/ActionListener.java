/*
 * Callbacks from a task list to its host: a task was picked, an item's action was requested with
 * its holder and ActionDataModel, or a named action was chosen at a list position.
 */
package competent.groove.feetport.ui.tasklist.listener;

import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.ui.tasklist.adapter.ItemViewHolder;
import competent.groove.feetport.ui.tasklist.model.ActionDataModel;

public interface ActionListener {

    void onTaskSelected(TaskMetaData taskMetaData);

    void onItemAction(ItemViewHolder holder, ActionDataModel model);

    void onActionSelected(String onActionSelected, int adapterPosition, TaskMetaData taskMetaData);
}
