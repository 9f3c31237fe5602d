/*
 * Shows one card per offer entry. Each card fills lnrOffer with key/value rows built from that
 * entry's inner data. A collapsed card shows at most two rows. The single card at expandedPosition
 * shows all of them. Tapping a card's bottom layout toggles expandedPosition and rebinds every
 * card. The share icon sends all values of the card, whatever its state. Colours come from the
 * theme object.
 */
package competent.groove.feetport.ui.homeBuilder.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.model.offers.OffersBean;
import competent.groove.feetport.utils.AppUtils;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

public class HomeBuilderOffersAdapter extends RecyclerView.Adapter<HomeBuilderOffersAdapter.HomeBuilderCardViewHolder> {
    private Context context;
    OffersBean offers;
    /**
     * -1 means no card is expanded. Holding a single position keeps at most one card open at a
     * time.
     */
    int expandedPosition = -1;
    ModifyThemeColour themeColour;

    public HomeBuilderOffersAdapter(Context activity, OffersBean adData,ModifyThemeColour themeColour) {
        this.context = activity;
        this.offers = adData;
        this.themeColour = themeColour;
    }

    @Override
    public void onBindViewHolder(final HomeBuilderCardViewHolder holder, final int position) {
        // Holders are recycled, so earlier rows are cleared first. Without this, each bind would
        // append rows to those already shown.
        holder.lnrOffer.removeAllViews();
        int size = 2;
        // Row count example: an entry with 5 pairs shows 2 collapsed and 5 expanded. An entry with
        // 1 pair shows 1 either way.
        if (expandedPosition == position) {
            size = offers.realmGet$data().get(position).getInnerData().size();
        } else {
            if (offers.realmGet$data().get(position).getInnerData().size() < 2) {
                size = offers.realmGet$data().get(position).getInnerData().size();
            } else {
                size = 2;
            }
        }
        for (int i = 0; i < size; i++) {
            // Inflated without a parent, so layout parameters on the item's root are not applied
            // when it is added to lnrOffer.
            View view = LayoutInflater.from(context).inflate(R.layout.list_offer_item, null, false);
            TextView uTitle = (TextView) view.findViewById(R.id.uTitle);
            TextView txtSub = (TextView) view.findViewById(R.id.titleLable);

            uTitle.setTextColor(themeColour.getPrimaryColorInt());
            uTitle.getBackground().setColorFilter(themeColour.getPrimaryDarkColorInt(), PorterDuff.Mode.SRC_IN);

            txtSub.setTextColor(Color.GRAY);

            uTitle.setText(offers.realmGet$data().get(position).getInnerData().get(i).getKey());
            txtSub.setText(offers.realmGet$data().get(position).getInnerData().get(i).getValue());

            holder.lnrOffer.addView(view);
        }
        holder.mShareList.setColorFilter(themeColour.getPrimaryDarkColorInt());
        holder.mShareList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Joins every inner value, each followed by a newline, not only the rows on
                // screen. It uses the position captured when the card was bound.
                StringBuilder sb = new StringBuilder(100);
                for (int i = 0; i < offers.realmGet$data().get(position).getInnerData().size(); i++) {
                    sb.append(offers.realmGet$data().get(position).getInnerData().get(i).getValue() + "\n");
                }
                AppUtils.shareText(context, sb + "");
            }
        });
        // Collapsed cards are reset to the down arrow. The up arrow is set only by the click
        // handler below.
        if (expandedPosition !=  position) {
            holder.imgArrow.setImageResource(R.drawable.ic_dropdown_arrow);
        }
        holder.imgArrow.setColorFilter(themeColour.getPrimaryDarkColorInt());

        holder.mBottomLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both branches redraw every card through notifyDataSetChanged. For example, with
                // card 2 expanded, tapping card 4 sets expandedPosition to 4, and card 2 is
                // rebound showing 2 rows again.
                if (expandedPosition == position) {
                    holder.imgArrow.setImageResource(R.drawable.ic_dropdown_arrow);
                    notifyDataSetChanged();
                    expandedPosition = -1;
                } else {
                    holder.imgArrow.setImageResource(R.drawable.ic_dropdown_up_arrow);
                    expandedPosition = position;
                    notifyDataSetChanged();
                }
            }
        });
    }

    //inflating recycler item view
    @Override
    public HomeBuilderCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.list_home_builder_offers, parent, false);
        return new HomeBuilderCardViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return offers.realmGet$data().size();
    }

    /**
     * Its fields are filled through the generated HomeBuilderCardViewHolder binding class.
     */
    public class HomeBuilderCardViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.uBottomLayout)
        RelativeLayout mBottomLayout;
        @BindView(R.id.lnrOffer)
        LinearLayout lnrOffer;
        @BindView(R.id.imgArrow)
        ImageView mShareList,imgArrow;
        public HomeBuilderCardViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
