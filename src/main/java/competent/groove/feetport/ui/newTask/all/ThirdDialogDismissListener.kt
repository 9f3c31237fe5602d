/*
 * Dismisses the supplied dialog when the clicked view reports a click.
 */
package competent.groove.feetport.ui.newTask.all

import android.app.Dialog
import android.view.View

internal class ThirdDialogDismissListener(private val mOptionsDialog: Dialog) : View.OnClickListener {
    override fun onClick(view: View) {
        mOptionsDialog.dismiss()
    }
}
