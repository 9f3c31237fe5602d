/*
 * Binds the feed holder's single list field by looking up rcyFeedList in the row view as a
 * RecyclerView. A missing or wrongly typed view makes the lookup throw, and unbinding releases
 * nothing.
 */
package competent.groove.feetport.ui.homeBuilder.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class DynamicHomeStickyHeaderAdapter$DynamicHomeFeedViewHolder_ViewBinding implements Unbinder {
    public DynamicHomeStickyHeaderAdapter$DynamicHomeFeedViewHolder_ViewBinding(DynamicHomeStickyHeaderAdapter$DynamicHomeFeedViewHolder dynamicHomeFeedViewHolder, View view) {
        dynamicHomeFeedViewHolder.rcyFeedList = Utils.findRequiredViewAsType(view, R.id.rcyFeedList, "field 'rcyFeedList'", RecyclerView.class);
    }

    @Override
    public void unbind() {

    }
}
