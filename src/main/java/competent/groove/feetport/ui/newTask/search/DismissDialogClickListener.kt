/*
 * Closes the given dialog whenever the view it is attached to is clicked.
 */
package competent.groove.feetport.ui.newTask.search

import android.app.Dialog
import android.view.View

internal class DismissDialogClickListener(private val dialog: Dialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
