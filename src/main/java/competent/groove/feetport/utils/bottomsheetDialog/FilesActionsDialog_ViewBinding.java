/*
 * Binds a FilesActionsDialog's share_external, lnr_layout_customer and layout_share_external
 * fields to views looked up by id under the given root. Taps on share_external go to the dialog's
 * onClick through a debouncing listener. Each lookup is required, so a root that lacks any of the
 * three ids makes the constructor throw.
 */
package competent.groove.feetport.utils.bottomsheetDialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class FilesActionsDialog_ViewBinding implements Unbinder {

    /**
     * Only share_external gets a click handler. lnr_layout_customer and layout_share_external are
     * bound through Utils.findRequiredViewAsType with no listener, so clicks on them never reach onClick.
     */
    public FilesActionsDialog_ViewBinding(final FilesActionsDialog target, View view) {
        View view2 = Utils.findRequiredView(view, R.id.share_external, "field 'share_external' and method 'onClick'");
        target.share_external = Utils.castView(view2, R.id.share_external, "field 'share_external'", TextView.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.lnr_layout_customer = Utils.findRequiredViewAsType(view, R.id.lnr_layout_customer, "field 'lnr_layout_customer'", LinearLayout.class);
        target.layout_share_external = Utils.findRequiredViewAsType(view, R.id.layout_share_external, "field 'layout_share_external'", LinearLayout.class);
    }

    /**
     * Nothing is cleared here, so the target keeps its view references and the click listener
     * stays attached.
     */
    @Override
    public void unbind() {
    }
}
