/*
 * Binds a DilaogWorkflowStates to its layout by assigning its text_label TextView and lnr_layout
 * LinearLayout. It throws IllegalStateException if either id is missing or the widget type
 * differs; unbind does nothing.
 */
package competent.groove.feetport.utils.bottomsheetDialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class DilaogWorkflowStates_ViewBinding implements Unbinder {

    public DilaogWorkflowStates_ViewBinding(DilaogWorkflowStates dilaogWorkflowStates, View view) {
        dilaogWorkflowStates.text_label = Utils.findRequiredViewAsType(view, R.id.text_label, "field 'text_label'", TextView.class);
        dilaogWorkflowStates.lnr_layout = Utils.findRequiredViewAsType(view, R.id.lnr_layout, "field 'lnr_layout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}
