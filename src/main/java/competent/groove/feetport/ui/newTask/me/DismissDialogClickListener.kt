package competent.groove.feetport.ui.newTask.me

import android.app.Dialog
import android.view.View

/**
* This is a custom view click [View.OnClickListener] that hides/dismisses the provided [dialog]
*
* @property dialog dialog to hide/dismiss
*/
private class DismissDialogClickListener(
    private val dialog: Dialog
) : View.OnClickListener {
    /**
     * Dismisses/Hides the provided [dialog]
     * */
    override fun onClick(v: View) {
        // The clicked view is ignored, so every view given this listener closes the same dialog.
        dialog.dismiss()
    }
}
