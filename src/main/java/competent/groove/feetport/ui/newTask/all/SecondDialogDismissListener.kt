/*
 * Click listener that dismisses the dialog passed in on each click.
 */
package competent.groove.feetport.ui.newTask.all

import android.app.Dialog
import android.view.View

internal class SecondDialogDismissListener(
    private val mOptionsDialog: Dialog,
) : View.OnClickListener {

    override fun onClick(view: View) {
        mOptionsDialog.dismiss()
    }
}
