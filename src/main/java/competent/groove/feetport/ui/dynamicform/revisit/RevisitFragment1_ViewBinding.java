/*
 * Finds the fragment's main LinearLayout in an inflated view and assigns it to containerLayout. It
 * keeps the fragment so that unbind can clear that field later.
 */
package competent.groove.feetport.ui.dynamicform.revisit;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class RevisitFragment1_ViewBinding implements Unbinder {

    private RevisitFragment1 target;

    public RevisitFragment1_ViewBinding(RevisitFragment1 revisitFragment1, View view) {
        this.target = revisitFragment1;
        // Throws if the view has no child with this id or the child is not a LinearLayout; the
        // quoted text names the field in that error.
        revisitFragment1.containerLayout = Utils.findRequiredViewAsType(view, R.id.lnr_layout_main_container, "field 'containerLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        RevisitFragment1 target = this.target;
        // A second unbind stops here, because the first one already cleared target.
        if (target == null) {
            return;
        }
        this.target = null;
        target.containerLayout = null;
    }
}
