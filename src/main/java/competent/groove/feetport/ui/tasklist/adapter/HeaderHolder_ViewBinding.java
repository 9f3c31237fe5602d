/*
 * Assigns the header holder's one text field from the row view; the lookup throws
 * IllegalStateException when text_sticky_header is absent or is not a TextView.
 */
package competent.groove.feetport.ui.tasklist.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import competent.groove.feetport.R;
import butterknife.internal.Utils;

public class HeaderHolder_ViewBinding implements Unbinder {
    public HeaderHolder_ViewBinding(HeaderHolder headerHolder, View view) {
        headerHolder.text_single_header = Utils.findRequiredViewAsType(view, R.id.text_sticky_header, "field 'text_single_header'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
