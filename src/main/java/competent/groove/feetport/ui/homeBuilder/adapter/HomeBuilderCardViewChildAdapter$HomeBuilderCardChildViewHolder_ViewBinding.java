/*
 * Assigns a card sub-item holder's title and value text views from the row view by id. It fails
 * with the field's name when either view is missing or is not a TextView.
 */
package competent.groove.feetport.ui.homeBuilder.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class HomeBuilderCardViewChildAdapter$HomeBuilderCardChildViewHolder_ViewBinding implements Unbinder {
    public HomeBuilderCardViewChildAdapter$HomeBuilderCardChildViewHolder_ViewBinding(HomeBuilderCardViewChildAdapter.HomeBuilderCardChildViewHolder target, View source) {
        target.uCardTitle = Utils.findRequiredViewAsType(source, R.id.uCardTitle, "field 'uCardTitle'", TextView.class);
        target.uCardValue = Utils.findRequiredViewAsType(source, R.id.uCardValue, "field 'uCardValue'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
