/*
 * Binds the three views of a sticky section header to the fields of
 * MyTopicsStickyAdapter.HeaderViewHolder; HeaderViewHolder's constructor triggers it through
 * ButterKnife.bind.
 */
package competent.groove.feetport.ui.Quiz.newlearningmodule.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class MyTopicsStickyAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
    /**
     * Each lookup throws if its id is missing or holds another view type, naming the field in the
     * message; unbind clears none of these fields.
     */
    public MyTopicsStickyAdapter$HeaderViewHolder_ViewBinding(MyTopicsStickyAdapter.HeaderViewHolder target, View source) {
        target.text_single_header = Utils.findRequiredViewAsType(source, R.id.text_sticky_header, "field 'text_single_header'", TextView.class);
        target.text_counts = Utils.findRequiredViewAsType(source, R.id.text_counts, "field 'text_counts'", TextView.class);
        target.lnr_container_header = Utils.findRequiredViewAsType(source, R.id.lnr_container_header, "field 'lnr_container_header'", LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}
