/*
 * Handles the pick from the bottom sheet that getCollectionTerritories shows when the item's own
 * form offers more than one choice. The listener closes the sheet, then checks for a task already
 * created for the item's task name and the chosen territory code. If there is one, it asks through
 * a dialog answered by ExistingTaskDialogCallback; if not, it opens the forms task list for that
 * choice. The fields are package-private because that callback reads the presenter, array, item
 * and mode from this listener.
 */
package competent.groove.feetport.ui.beatPlan.presenter;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.ui.beatPlan.model.BeatPlanItem;
import competent.groove.feetport.utils.bottomsheetDialog.DilaogWorkflowStates;
import competent.groove.feetport.utils.bottomsheetDialog.listeners.IndexListener;
import competent.groove.feetport.utils.dialogs.CustomAlerts;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import timber.log.Timber;

class WorkflowStateListener implements IndexListener {
    final BeatActionPresenter presenter;
    final DilaogWorkflowStates states;
    final JSONArray array;
    final BeatPlanItem item;
    final String mode;

    WorkflowStateListener(BeatActionPresenter presenter, DilaogWorkflowStates states, JSONArray array, BeatPlanItem item, String mode) {
        this.presenter = presenter;
        this.states = states;
        this.array = array;
        this.item = item;
        this.mode = mode;
    }

    @Override
    public void onIndexChosen(int index) {
        // The sheet closes first, even if the lookup or dialog below fails.
        states.dismiss();
        try {
            Timber.d("activities json " + array.getJSONObject(index));
            // index selects the choice from the array given to the sheet. An out-of-range index
            // throws into the outer catch and nothing opens.
            TaskMetaData task = presenter.findTaskMetaData(item.getTaskName(), array.getJSONObject(index).getString("territory_code"));
            if (task != null) {
                CustomAlerts.showCreateOrYesDialog(presenter.activity, ""
                        , "" + presenter.activity.getResources().getString(R.string.beat_task_already_created)
                        , "" + presenter.activity.getResources().getString(R.string.dialog_button_yes)
                        , "" + presenter.activity.getResources().getString(R.string.dialog_text_create_new)
                        , new ExistingTaskDialogCallback(this, task, index));
            } else {
                // No existing task was found, so a new one starts from the chosen choice.
                try {
                    JSONObject jsonObject = array.getJSONObject(index);
                    presenter.openFormsTaskList(jsonObject, item, mode);
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
