/*
 * Click listener that dismisses the dialog it was built with, whichever view is tapped.
 */
package competent.groove.feetport.ui.teamDirectory

import android.app.Dialog
import android.view.View

internal class DismissDialogClickListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
    }
}
