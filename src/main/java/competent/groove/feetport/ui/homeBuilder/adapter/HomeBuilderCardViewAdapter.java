/*
 * Renders each data group of a Cards object as a card. The group's primary_group becomes the
 * title, and its inner data goes to a nested HomeBuilderCardViewChildAdapter. The same inner
 * entries are also laid out as sub-item views split between a left and a right column. Both the
 * row count and each binding read cards.realmGet$data() directly, so that list must stay non-null
 * while the adapter is in use.
 */
package competent.groove.feetport.ui.homeBuilder.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.model.card.Cards;
import competent.groove.feetport.data.db.model.card.CardsInnerDatum;


public class HomeBuilderCardViewAdapter extends RecyclerView.Adapter<HomeBuilderCardViewAdapter.HomeBuilderCardViewHolder>{

    private Context context;
    Cards cards;

    public HomeBuilderCardViewAdapter(Context context, Cards cards) {
        this.context = context;
        this.cards = cards;
    }

    @Override
    public HomeBuilderCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_home_builder_cardview, parent, false);
        HomeBuilderCardViewHolder viewHolder = new HomeBuilderCardViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(HomeBuilderCardViewHolder holder, int position) {
        holder.title.setText(cards.realmGet$data().get(position).realmGet$primary_group());

        // A new child adapter is made on every bind, so a recycled row's nested list shows only
        // the current group's entries.
        HomeBuilderCardViewChildAdapter adapter = new HomeBuilderCardViewChildAdapter(context, cards.realmGet$data().get(position).realmGet$inner_data());
        holder.rcyCardChild.setAdapter(adapter);

        // Inner items alternate between the left and the right column
        Boolean i = true;
        // A recycled holder still holds the views added on its last bind; clearing both columns
        // first stops entries from piling up.
        holder.leftChild.removeAllViews();
        holder.rightChild.removeAllViews();
        // With five inner entries, entries 0, 2 and 4 go left and 1 and 3 go right, so the left
        // column gets the extra one whenever the count is odd.
        for (CardsInnerDatum group: cards.realmGet$data().get(position).realmGet$inner_data()) {

            View view;

            if (i){

                // Each entry gets its own inflated sub-item view; the two branches differ only in
                // which column receives it.
                view = ((LayoutInflater) (context.getSystemService(context.LAYOUT_INFLATER_SERVICE))).inflate(R.layout.list_card_view_sub_item, null ,false);
                TextView titl = view.findViewById(R.id.uCardTitle);
                titl.setText(group.realmGet$sec_group());
                TextView valu = view.findViewById(R.id.uCardValue);
                valu.setText(group.realmGet$value());
                holder.leftChild.addView(view);
                i = false;
            } else {
                view = ((LayoutInflater) (context.getSystemService(context.LAYOUT_INFLATER_SERVICE))).inflate(R.layout.list_card_view_sub_item, null ,false);
                TextView titl = view.findViewById(R.id.uCardTitle);
                titl.setText(group.realmGet$sec_group());
                TextView valu = view.findViewById(R.id.uCardValue);
                valu.setText(group.realmGet$value());
                holder.rightChild.addView(view);
                i = true;
            }

        }
    }

    @Override
    public int getItemCount() {
        return cards.realmGet$data().size();
    }

    public class HomeBuilderCardViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.leftChild)
        LinearLayout leftChild;
        @BindView(R.id.rightChild)
        LinearLayout rightChild;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.rcyCardChild)
        RecyclerView rcyCardChild;

        public HomeBuilderCardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
