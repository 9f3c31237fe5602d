/*
 * Closes the dialog it was built with on any click; the dialog must be non-null then.
 */
package competent.groove.feetport.ui.teamDirectory.team

import android.app.Dialog
import android.view.View

internal class DismissClickListener(private val dialog: Dialog?) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog!!.dismiss()
    }
}
