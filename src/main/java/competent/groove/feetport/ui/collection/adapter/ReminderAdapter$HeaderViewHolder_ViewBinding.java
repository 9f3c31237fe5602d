/*
 * Sets the header holder's text_header from header_id. ButterKnife's required lookup fails if the
 * layout lacks that id or the view there is not a TextView.
 */
package competent.groove.feetport.ui.collection.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class ReminderAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
    public ReminderAdapter$HeaderViewHolder_ViewBinding(ReminderAdapter$HeaderViewHolder headerViewHolder, View view) {
        headerViewHolder.text_header = Utils.findRequiredViewAsType(view, R.id.header_id, "field 'text_header'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
