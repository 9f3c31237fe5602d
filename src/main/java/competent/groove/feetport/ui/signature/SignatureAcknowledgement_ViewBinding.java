/*
 * Looks up the four views of SignatureAcknowledgement in a given root view and assigns them to the
 * activity's bound fields. Each lookup requires a view with the expected id and type. unbind
 * clears nothing, so the fields keep their views after it is called.
 */
package competent.groove.feetport.ui.signature;

import android.view.View;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class SignatureAcknowledgement_ViewBinding implements Unbinder {
    public SignatureAcknowledgement_ViewBinding(SignatureAcknowledgement signatureAcknowledgement, View view) {
        // findRequiredViewAsType throws an exception naming the field when the id is missing from
        // the layout or the view has a different class.
        signatureAcknowledgement.webView = Utils.findRequiredViewAsType(view, R.id.signaturewebView, "field 'webView'", WebView.class);
        signatureAcknowledgement.radiogroup = Utils.findRequiredViewAsType(view, R.id.sign_radiogroup, "field 'radiogroup'", RadioGroup.class);
        signatureAcknowledgement.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        signatureAcknowledgement.radio_btn_agreed = Utils.findRequiredViewAsType(view, R.id.radio_btn_agreed, "field 'radio_btn_agreed'", RadioButton.class);
    }

    @Override
    public void unbind() {
    }
}
