package competent.groove.feetport.ui.homeBuilder.adapter;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import competent.groove.feetport.R;

/**
 * Holds one nested RecyclerView, which its binding class assigns by id.
 */
public class HomeBuilderAnalyticsAdapter$HomeBuilderAnalyticsViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.rcyHomeBuilderAnalyticsChild)
    RecyclerView rcyHomeBuilderAnalyticsChild;

    protected HomeBuilderAnalyticsAdapter$HomeBuilderAnalyticsViewHolder() {
        super(null);
    }
}
