/*
 * Callback contract through which the list dialog reports the model of the row the user tapped.
 */
package competent.groove.feetport.utils.dialogList.listener;

import competent.groove.feetport.utils.dialogList.model.ListDialogModel;

public interface DialogItemClickListener {
    void onItemClick(ListDialogModel model);
}
