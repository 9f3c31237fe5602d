package competent.groove.feetport.ui.newTask.summary

import android.app.Dialog
import android.view.View

/**
 * Closes the given dialog when the clicked view is tapped.
 */
internal class DismissClickListener(
    private val dialog: Dialog
) : View.OnClickListener {
    /**
     * The clicked view is ignored, so every view using this dismisses the same dialog.
     */
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
