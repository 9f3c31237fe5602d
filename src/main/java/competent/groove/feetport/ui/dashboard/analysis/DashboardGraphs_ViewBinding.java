/*
 * Finds the accordion view in the inflated layout by its id and assigns it to the fragment's
 * accodion_view field. findRequiredViewAsType throws if the view is absent or of another type, and
 * unbind leaves the field as it is.
 */
package competent.groove.feetport.ui.dashboard.analysis;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sysdata.widget.accordion.FancyAccordionView;

import competent.groove.feetport.R;

public class DashboardGraphs_ViewBinding implements Unbinder {

    public DashboardGraphs_ViewBinding(DashboardGraphs target, View source) {
        target.accodion_view = Utils.findRequiredViewAsType(source, R.id.accodion_view, "field 'accodion_view'", FancyAccordionView.class);
    }

    @Override
    public void unbind() {
    }

}
