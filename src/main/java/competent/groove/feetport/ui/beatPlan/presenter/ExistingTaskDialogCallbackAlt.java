/*
 * Answers the existing-task dialog raised by CollectionActivityListener, so it applies to choices
 * gathered from every route of an item. A "yes" selection, in any letter case, reopens the found
 * task. Any other selection starts a new task from the choice at index in the listener's array. It
 * reads the presenter, item and mode from that listener.
 */
package competent.groove.feetport.ui.beatPlan.presenter;

import android.app.Dialog;

import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.utils.dialogs.callback.DialogInputCallback;

import org.json.JSONException;
import org.json.JSONObject;

class ExistingTaskDialogCallbackAlt implements DialogInputCallback {
    final CollectionActivityListener listener;
    final TaskMetaData task;
    final int index;

    ExistingTaskDialogCallbackAlt(CollectionActivityListener listener, TaskMetaData task, int index) {
        this.listener = listener;
        this.task = task;
        this.index = index;
    }

    @Override
    public void onInput(String selection, String remarks, Dialog dialog) {
        try {
            // A null selection throws here; the outer catch swallows it and nothing opens.
            if (selection.equalsIgnoreCase("yes")) {
                listener.presenter.openTaskForm(task, listener.item);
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
