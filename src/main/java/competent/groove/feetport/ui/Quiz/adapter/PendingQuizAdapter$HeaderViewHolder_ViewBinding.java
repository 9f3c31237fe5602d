/*
 * Fills the three public view fields of a PendingQuizAdapter section header holder by id lookup;
 * each required lookup throws if the view is missing or of another class.
 */
package competent.groove.feetport.ui.Quiz.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class PendingQuizAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
    public PendingQuizAdapter$HeaderViewHolder_ViewBinding(PendingQuizAdapter.HeaderViewHolder headerViewHolder, View view) {
        // The field text_single_header is bound to the text_sticky_header id.
        headerViewHolder.text_single_header = Utils.findRequiredViewAsType(view, R.id.text_sticky_header, "field 'text_single_header'", TextView.class);
        headerViewHolder.text_counts = Utils.findRequiredViewAsType(view, R.id.text_counts, "field 'text_counts'", TextView.class);
        headerViewHolder.lnr_container_header = Utils.findRequiredViewAsType(view, R.id.lnr_container_header, "field 'lnr_container_header'", LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}
