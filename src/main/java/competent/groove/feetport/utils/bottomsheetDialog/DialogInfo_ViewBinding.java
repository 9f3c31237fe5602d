/*
 * Binds a DialogInfo to its layout by assigning the text_label and text_content TextViews. It
 * throws IllegalStateException if either id is missing or names a different widget type; unbind
 * does nothing.
 */
package competent.groove.feetport.utils.bottomsheetDialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class DialogInfo_ViewBinding implements Unbinder {

    public DialogInfo_ViewBinding(DialogInfo dialogInfo, View view) {
        dialogInfo.text_label = Utils.findRequiredViewAsType(view, R.id.text_label, "field 'text_label'", TextView.class);
        dialogInfo.text_content = Utils.findRequiredViewAsType(view, R.id.text_content, "field 'text_content'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
