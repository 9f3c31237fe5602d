/*
 * A click listener that does nothing, shared through one companion instance.
 */
package competent.groove.feetport.ui.teamDirectory.team

import android.view.View

internal class NoOpClickListener : View.OnClickListener {
    override fun onClick(v: View?) {}

    companion object {
        val INSTANCE: NoOpClickListener = NoOpClickListener()
    }
}
