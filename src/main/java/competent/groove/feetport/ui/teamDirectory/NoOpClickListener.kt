/*
 * Click listener that ignores clicks; one shared object instance serves every use.
 */
package competent.groove.feetport.ui.teamDirectory

import android.view.View

internal object NoOpClickListener : View.OnClickListener {
    override fun onClick(view: View?) {
    }
}
