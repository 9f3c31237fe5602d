/*
 * Declares a RecyclerView holder whose rcyHomeBuilderListView field is filled by its ViewBinding
 * class. Its no-argument constructor passes null as the item view.
 */
package competent.groove.feetport.ui.homeBuilder.adapter;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import competent.groove.feetport.R;

public class HomeBuilderListViewAdapter$HomeBuildListViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.rcyHomeBuilderListView)
    RecyclerView rcyHomeBuilderListView;

    protected HomeBuilderListViewAdapter$HomeBuildListViewHolder() {
        super(null);
    }
}
