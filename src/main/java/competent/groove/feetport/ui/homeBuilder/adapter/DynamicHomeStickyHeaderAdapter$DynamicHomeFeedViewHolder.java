/*
 * Holds the nested RecyclerView that shows a feed list inside one row of the dynamic home list;
 * the matching binding class fills it from the id rcyFeedList.
 */
package competent.groove.feetport.ui.homeBuilder.adapter;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import competent.groove.feetport.R;

import org.zakariya.stickyheaders.SectioningAdapter;

public class DynamicHomeStickyHeaderAdapter$DynamicHomeFeedViewHolder extends SectioningAdapter.ItemViewHolder {

    @BindView(R.id.rcyFeedList)
    RecyclerView rcyFeedList;

    protected DynamicHomeStickyHeaderAdapter$DynamicHomeFeedViewHolder() {
        super(null);
    }
}
