/*
 * Answers the existing-task dialog raised by WorkflowStateListener. A "yes" selection, in any
 * letter case, reopens the found task's form. Any other selection opens the forms task list for
 * the choice at index. The callback keeps no copy of the item or mode: it reads them, along with
 * the presenter and the array, from the listener.
 */
package competent.groove.feetport.ui.beatPlan.presenter;

import android.app.Dialog;

import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.utils.dialogs.callback.DialogInputCallback;

import org.json.JSONException;
import org.json.JSONObject;

class ExistingTaskDialogCallback implements DialogInputCallback {
    final WorkflowStateListener listener;
    final TaskMetaData data;
    final int index;

    ExistingTaskDialogCallback(WorkflowStateListener listener, TaskMetaData data, int index) {
        this.listener = listener;
        this.data = data;
        this.index = index;
    }

    @Override
    public void onInput(String selection, String remarks, Dialog dialog) {
        try {
            // A null selection throws here and is swallowed by the outer catch, so neither screen
            // opens.
            if (selection.equalsIgnoreCase("yes")) {
                listener.presenter.openTaskForm(data, listener.item);
            } else {
                try {
                    JSONObject jsonObject = listener.array.getJSONObject(index);
                    listener.presenter.openFormsTaskList(jsonObject, listener.item, listener.mode);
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
