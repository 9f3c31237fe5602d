/*
 * Binds the single header text view of an UpdatesAdapter section header holder by its
 * sticky-header id, using a required ButterKnife lookup that throws if the view is missing.
 */
package competent.groove.feetport.ui.notificationCenter.fragments.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class UpdatesAdapter$HeaderViewHolder_ViewBinding implements Unbinder {

    public UpdatesAdapter$HeaderViewHolder_ViewBinding(UpdatesAdapter.HeaderViewHolder target, View source) {
        target.text_single_header = Utils.findRequiredViewAsType(source, R.id.text_sticky_header, "field 'text_single_header'", TextView.class);
    }

    @Override
    public void unbind() {
        // Nothing to release.
    }
}
