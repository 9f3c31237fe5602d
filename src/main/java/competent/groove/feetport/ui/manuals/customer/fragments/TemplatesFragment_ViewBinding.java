/*
 * Binds the accordion view of a TemplatesFragment by id when constructed, and clears that field in
 * unbind.
 */
package competent.groove.feetport.ui.manuals.customer.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sysdata.widget.accordion.FancyAccordionView;

import competent.groove.feetport.R;

public class TemplatesFragment_ViewBinding implements Unbinder {

    private TemplatesFragment target;

    public TemplatesFragment_ViewBinding(TemplatesFragment target, View source) {
        this.target = target;

        // Throws if the layout lacks accodion_view or the view is not a FancyAccordionView, so the
        // field is non-null after binding succeeds.
        target.accodion_view = Utils.findRequiredViewAsType(source, R.id.accodion_view, "field 'accodion_view'", FancyAccordionView.class);

    }

    // The bound views are released here.
    @Override
    public void unbind() {
        TemplatesFragment target = this.target;
        // Repeat calls return here once target has been cleared.
        if (target == null) return;
        this.target = null;
        target.accodion_view = null;
    }
}
