/*
 * Binds a CustomerActionDialog to its inflated layout. The two row containers go into the dialog's
 * fields, and five action rows each get a debounced listener that calls the dialog's onClick with
 * the tapped View. A missing id, or a container that is not a LinearLayout, throws
 * IllegalStateException from the constructor.
 */
package competent.groove.feetport.utils.bottomsheetDialog;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class CustomerActionDialog_ViewBinding implements Unbinder {

    public CustomerActionDialog_ViewBinding(CustomerActionDialog customerActionDialog, View view) {
        customerActionDialog.template_layouts = Utils.findRequiredViewAsType(view, R.id.template_layouts, "field 'template_layouts'", LinearLayout.class);
        customerActionDialog.customer_layouts = Utils.findRequiredViewAsType(view, R.id.customer_layouts, "field 'customer_layouts'", LinearLayout.class);
        // The five rows are fetched only to attach listeners and are not stored. The description
        // text appears in the exception message if the id is absent.
        View smsView = Utils.findRequiredView(view, R.id.lnr_layout_sms, "method 'onClick'");
        smsView.setOnClickListener(new DebouncingOnClickListener() {
            // The listener drops further debounced clicks until its posted reset runs, so a double
            // tap sends one action.
            @Override
            public void doClick(View view) {
                customerActionDialog.onClick(view);
            }
        });
        View emailView = Utils.findRequiredView(view, R.id.lnr_layout_email, "method 'onClick'");
        emailView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                customerActionDialog.onClick(view);
            }
        });
        View whatsappView = Utils.findRequiredView(view, R.id.lnr_layout_whatsapp, "method 'onClick'");
        whatsappView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                customerActionDialog.onClick(view);
            }
        });
        View attachmentView = Utils.findRequiredView(view, R.id.lnr_layout_attachment, "method 'onClick'");
        attachmentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                customerActionDialog.onClick(view);
            }
        });
        View linkView = Utils.findRequiredView(view, R.id.lnr_layout_link, "method 'onClick'");
        linkView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                customerActionDialog.onClick(view);
            }
        });
    }

    /**
     * unbind leaves the fields and listeners in place.
     */
    @Override
    public void unbind() {
    }
}
