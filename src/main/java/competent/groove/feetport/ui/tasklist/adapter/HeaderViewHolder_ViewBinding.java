/*
 * Looks up the three header views by id and stores them in a HeaderViewHolder; each lookup throws
 * IllegalStateException if its id is missing or the view has another type, and the quoted field
 * name appears in that message.
 */
package competent.groove.feetport.ui.tasklist.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import competent.groove.feetport.R;
import butterknife.internal.Utils;

public class HeaderViewHolder_ViewBinding implements Unbinder {
    public HeaderViewHolder_ViewBinding(HeaderViewHolder headerViewHolder, View view) {
        headerViewHolder.text_single_header = Utils.findRequiredViewAsType(view, R.id.text_sticky_header, "field 'text_single_header'", TextView.class);
        headerViewHolder.text_counts = Utils.findRequiredViewAsType(view, R.id.text_counts, "field 'text_counts'", TextView.class);
        headerViewHolder.lnr_container_header = Utils.findRequiredViewAsType(view, R.id.lnr_container_header, "field 'lnr_container_header'", LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}
