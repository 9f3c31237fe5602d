/*
 * Binds eight views of the finalize layout to fields of a FinalizeFragment when constructed, and
 * clears the same fields in unbind. The constructor looks up each view by id under the given root
 * view.
 */
package competent.groove.feetport.ui.manuals.customer.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import competent.groove.feetport.R;

public class FinalizeFragment_ViewBinding implements Unbinder {

    private FinalizeFragment target;

    public FinalizeFragment_ViewBinding(FinalizeFragment target, View source) {
       this.target = target;

       // findRequiredViewAsType throws an exception naming the field if the id is missing under
       // source or the view has another type, so the layout must contain all eight ids with
       // matching types.
       target.text_input_layout= Utils.findRequiredViewAsType(source, R.id.text_input_layout, "field 'text_input_layout'", TextInputLayout.class);
        target.text_body_input_layout = Utils.findRequiredViewAsType(source, R.id.text_body_input_layout, "field 'text_body_input_layout'", TextInputLayout.class);
        target.et_text_body = Utils.findRequiredViewAsType(source, R.id.et_text_body, "field 'et_text_body'", EditText.class);
        target.et_text  = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'et_text'", EditText.class);
        target.layout_fixed  = Utils.findRequiredViewAsType(source, R.id.layout_fixed, "field 'layout_fixed'", LinearLayout.class);
        target.layout_editable  = Utils.findRequiredViewAsType(source, R.id.layout_editable, "field 'layout_editable'", LinearLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.body = Utils.findRequiredViewAsType(source, R.id.body, "field 'body'", TextView.class);
    }

    // Releases the bound views so the fragment no longer holds the view hierarchy.
    @Override
    public void unbind() {
        FinalizeFragment target = this.target;
        // A second unbind call finds target already null and returns at once, so calling unbind
        // twice does nothing.
        if (target == null) return;
        this.target = null;

        target.text_input_layout = null;
        target.text_body_input_layout = null;
        target.et_text_body = null;
        target.et_text = null;
        target.layout_fixed = null;
        target.layout_editable = null;
        target.title = null;
        target.body = null;
    }
}
