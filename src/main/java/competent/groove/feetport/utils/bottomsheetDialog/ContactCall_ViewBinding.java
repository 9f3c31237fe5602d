/*
 * Connects ContactCall's annotated fields and its click handler to the views of an inflated
 * layout; ButterKnife.bind creates it when it is given a ContactCall. The constructor looks up
 * each view by id in source, checks its type and assigns it to the matching field of target,
 * throwing if a required view is missing. The five action rows also get a debounced click listener
 * that forwards to target.onClick, where the view id picks the action.
 */
package competent.groove.feetport.utils.bottomsheetDialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

import net.steamcrafted.materialiconlib.MaterialIconView;

public class ContactCall_ViewBinding implements Unbinder {
    /**
     * source must already hold the inflated layout. target's fields are package-private, so this
     * class has to stay in ContactCall's package.
     */
    public ContactCall_ViewBinding(final ContactCall target, View source) {
        View view;
        // findRequiredView throws IllegalStateException with this description if the id is not in
        // the layout; castView then checks that the view really is a LinearLayout.
        view = Utils.findRequiredView(source, R.id.lnr_layout_call, "field 'lnr_layout_call' and method 'onClick'");
        target.lnr_layout_call = Utils.castView(view, R.id.lnr_layout_call, "field 'lnr_layout_call'", LinearLayout.class);
        // ButterKnife's DebouncingOnClickListener ignores clicks that arrive while an earlier one
        // is still pending, so a quick double tap starts only one intent.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All five clickable rows share the one onClick, which branches on v.getId().
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lnr_layout_sms, "field 'lnr_layout_sms' and method 'onClick'");
        target.lnr_layout_sms = Utils.castView(view, R.id.lnr_layout_sms, "field 'lnr_layout_sms'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lnr_layout_email, "field 'lnr_layout_email' and method 'onClick'");
        target.lnr_layout_email = Utils.castView(view, R.id.lnr_layout_email, "field 'lnr_layout_email'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lnr_layout_whatsapp, "field 'lnr_layout_whatsapp' and method 'onClick'");
        target.lnr_layout_whatsapp = Utils.castView(view, R.id.lnr_layout_whatsapp, "field 'lnr_layout_whatsapp'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // layout_address is both a bound field and a click target, unlike the log rows below,
        // which are only bound.
        view = Utils.findRequiredView(source, R.id.layout_address, "field 'layout_address' and method 'onClick'");
        target.layout_address = Utils.castView(view, R.id.layout_address, "field 'layout_address'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The remaining views are looked up and cast in one step and get no click handling; a
        // missing id or a wrong type throws here as well.
        target.icon_call = Utils.findRequiredViewAsType(source, R.id.icon_call, "field 'icon_call'", MaterialIconView.class);
        target.text_number = Utils.findRequiredViewAsType(source, R.id.text_number, "field 'text_number'", TextView.class);
        target.text_timestamp_call = Utils.findRequiredViewAsType(source, R.id.text_timestamp_call, "field 'text_timestamp_call'", TextView.class);
        target.text_sms = Utils.findRequiredViewAsType(source, R.id.text_sms, "field 'text_sms'", TextView.class);
        target.text_timestamp_sms = Utils.findRequiredViewAsType(source, R.id.text_timestamp_sms, "field 'text_timestamp_sms'", TextView.class);
        target.text_email_address = Utils.findRequiredViewAsType(source, R.id.text_email_address, "field 'text_email_address'", TextView.class);
        target.text_whatsapp_number = Utils.findRequiredViewAsType(source, R.id.text_whatsapp_number, "field 'text_whatsapp_number'", TextView.class);
        target.text_c_address = Utils.findRequiredViewAsType(source, R.id.text_c_address, "field 'text_c_address'", TextView.class);
        target.layout_call_logs = Utils.findRequiredViewAsType(source, R.id.layout_call_logs, "field 'layout_call_logs'", LinearLayout.class);
        target.layout_sms_logs = Utils.findRequiredViewAsType(source, R.id.layout_sms_logs, "field 'layout_sms_logs'", LinearLayout.class);
    }

    @Override
    public void unbind() {

    }
}
