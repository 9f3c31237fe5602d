/*
 * Binds SignatureLandscape's pad and its two buttons from the layout, failing on a missing or
 * mistyped id. Clicks on Save and Clear are routed to the activity's onClick through debouncing
 * listeners. unbind leaves the fields set.
 */
package competent.groove.feetport.ui.signature;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.williamww.silkysignature.views.SignaturePad;

import competent.groove.feetport.R;

public class SignatureLandscape_ViewBinding implements Unbinder {
    public SignatureLandscape_ViewBinding(final SignatureLandscape target, View source) {
        target.signature_pad = Utils.findRequiredViewAsType(source, R.id.signature_pad, "field 'signature_pad'", SignaturePad.class);

        View view;
        
        view = Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'onClick'");
        target.btn_save = Utils.castView(view, R.id.btn_save, "field 'btn_save'", Button.class);
        // A tap arriving right after one that was just handled is dropped, which keeps a quick
        // double tap on Save from reaching onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        
        view = Utils.findRequiredView(source, R.id.btn_clear, "field 'btn_clear' and method 'onClick'");
        target.btn_clear = Utils.castView(view, R.id.btn_clear, "field 'btn_clear'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    public void unbind() {}
}
