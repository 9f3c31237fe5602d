/*
 * Row holder for the analytics list that holds one nested RecyclerView, bound from the row view as
 * soon as the holder is created.
 */
package competent.groove.feetport.ui.homeBuilder.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import competent.groove.feetport.R;

public class HomeBuilderAnalyticsAdapter$HomeBuilderAnalyticsViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.rcyHomeBuilderAnalyticsChild)
    RecyclerView rcyHomeBuilderAnalyticsChild;

    protected HomeBuilderAnalyticsAdapter$HomeBuilderAnalyticsViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
