/*
 * Holds the nested RecyclerView of a feed row, which the matching _ViewBinding class sets from a
 * source view.
 */
package competent.groove.feetport.ui.homeBuilder.adapter;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import competent.groove.feetport.R;

public class DynamicHomeAdapter$DynamicHomeFeedViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.rcyFeedList)
    RecyclerView rcyFeedList;

    protected DynamicHomeAdapter$DynamicHomeFeedViewHolder() {
        super(null);
    }
}
