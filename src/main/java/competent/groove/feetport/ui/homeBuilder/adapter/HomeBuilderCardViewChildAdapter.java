/*
 * Lists one card group's inner entries, one sub-item row each, showing the secondary group as the
 * title and the entry's value beside it. The entries list is held as given and read on every count
 * and bind.
 */
package competent.groove.feetport.ui.homeBuilder.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.model.card.CardsInnerDatum;

import java.util.List;

public class HomeBuilderCardViewChildAdapter extends RecyclerView.Adapter<HomeBuilderCardViewChildAdapter.HomeBuilderCardChildViewHolder> {
    private Context context;
    /**
     * Must be non-null, since getItemCount calls size() on it directly.
     */
    private List<CardsInnerDatum> innerItems;

    public HomeBuilderCardViewChildAdapter(Context context, List<CardsInnerDatum> innerItems) {
        this.context = context;
        this.innerItems = innerItems;
    }

    @Override
    public HomeBuilderCardViewChildAdapter.HomeBuilderCardChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_card_view_sub_item, parent, false);
        HomeBuilderCardViewChildAdapter.HomeBuilderCardChildViewHolder viewHolder = new HomeBuilderCardViewChildAdapter.HomeBuilderCardChildViewHolder(view);
        return viewHolder;
    }

    /**
     * Each bind reads the entry at that position afresh, so a row shows the list's content as of
     * its latest bind.
     */
    @Override
    public void onBindViewHolder(HomeBuilderCardViewChildAdapter.HomeBuilderCardChildViewHolder holder, int position) {
        holder.uCardTitle.setText(innerItems.get(position).realmGet$sec_group());
        holder.uCardValue.setText(innerItems.get(position).realmGet$value());
    }

    @Override
    public int getItemCount() {
        return innerItems.size();
    }

    protected class HomeBuilderCardChildViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.uCardTitle)
        TextView uCardTitle;
        @BindView(R.id.uCardValue)
        TextView uCardValue;

        /**
         * Fields are bound as soon as the holder exists, before onBindViewHolder writes to them.
         */
        public HomeBuilderCardChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
