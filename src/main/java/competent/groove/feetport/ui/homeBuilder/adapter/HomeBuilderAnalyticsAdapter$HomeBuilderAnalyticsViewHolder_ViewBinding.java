/*
 * Assigns the analytics row holder's nested RecyclerView from the row view by id. It raises an
 * error naming the field if that view is missing or is not a RecyclerView.
 */
package competent.groove.feetport.ui.homeBuilder.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class HomeBuilderAnalyticsAdapter$HomeBuilderAnalyticsViewHolder_ViewBinding implements Unbinder {
    public HomeBuilderAnalyticsAdapter$HomeBuilderAnalyticsViewHolder_ViewBinding(HomeBuilderAnalyticsAdapter$HomeBuilderAnalyticsViewHolder target, View source) {
        target.rcyHomeBuilderAnalyticsChild = Utils.findRequiredViewAsType(source, R.id.rcyHomeBuilderAnalyticsChild, "field 'rcyHomeBuilderAnalyticsChild'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
