/*
 * Lists the items of a home screen's data provider. Each row shows a thumbnail loaded by Picasso
 * from a URL that AzureSasUtils resolves with the data manager's SAS token, plus label, details,
 * channel, a view count and a relative time. Tapping a row opens YoutubePlayerActivity with that
 * item's vid and label. The adapter reads the items live from homeScreen, so the count and the
 * content come from the same list.
 */
package competent.groove.feetport.ui.homeBuilder.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.dynamicHomeScreen.DynamicHomeScreenBody;
import competent.groove.feetport.ui.homeBuilder.YoutubePlayerActivity;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.image.AzureSasUtils;

public class IcLeadBuilderAdapter extends RecyclerView.Adapter<IcLeadBuilderAdapter.IcLeadBuilderViewHolder> {
    private Context context;
    DynamicHomeScreenBody homeScreen;
    DataManager dataManager;

    public IcLeadBuilderAdapter(Context activity, DynamicHomeScreenBody adData, DataManager dataManager) {
        this.context = activity;
        this.homeScreen = adData;
        this.dataManager = dataManager;
    }

    @Override
    public void onBindViewHolder(final IcLeadBuilderViewHolder holder, int position) {
        // A thumbnail request is made only when one is set. Null or empty cancels any pending
        // request and clears the image view.
        if (homeScreen.realmGet$data_provider().realmGet$items().get(position).realmGet$thumbnail() != null && !homeScreen.realmGet$data_provider().realmGet$items().get(position).realmGet$thumbnail().equalsIgnoreCase("")) {
            RequestCreator picassoImageRequest = Picasso.with(context)
                    .load(AzureSasUtils.resolveFileUrl(homeScreen.realmGet$data_provider().realmGet$items().get(position).realmGet$thumbnail(), dataManager.getSasToken()));
            // The placeholder shows while the remote thumbnail loads.
            picassoImageRequest.placeholder(R.drawable.ic_chat_head);
            picassoImageRequest.into(holder.imageView);
        } else {
            Picasso.with(context).cancelRequest(holder.imageView);
            holder.imageView.setImageDrawable(null);
        }
        holder.Title.setText(homeScreen.realmGet$data_provider().realmGet$items().get(position).realmGet$label().toString());
        holder.description.setText(homeScreen.realmGet$data_provider().realmGet$items().get(position).realmGet$details().toString());
        holder.companyName.setText(homeScreen.realmGet$data_provider().realmGet$items().get(position).realmGet$channel().toString());
        // An empty views string is shown as a count of 0, followed by the localized Views word.
        if (homeScreen.realmGet$data_provider().realmGet$items().get(position).realmGet$views().isEmpty()) {
            holder.views.setText("0 " + context.getString(R.string.Views));
        } else {
            holder.views.setText(homeScreen.realmGet$data_provider().realmGet$items().get(position).realmGet$views()+" "+ context.getString(R.string.Views));
        }

        // A null or empty created_at clears the text, so a recycled row does not keep the previous
        // item's time. Otherwise DateUtils.timeAgo turns it into relative text.
        if (homeScreen.realmGet$data_provider().realmGet$items().get(position).realmGet$created_at() != null && !homeScreen.realmGet$data_provider().realmGet$items().get(position).realmGet$created_at().equalsIgnoreCase("")) {
            holder.time.setText("" + DateUtils.timeAgo(homeScreen.realmGet$data_provider().realmGet$items().get(position).realmGet$created_at()));
        } else {
            holder.time.setText("");
        }

    }

    //inflating recycler item view
    @Override
    public IcLeadBuilderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.list_ic_lead_builder_item, parent, false);
        return new IcLeadBuilderViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // One row per data provider item.
        return homeScreen.realmGet$data_provider().realmGet$items().size();
    }

    public class IcLeadBuilderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgHomeList)
        ImageView imageView;
        @BindView(R.id.Title)
        TextView Title;
        @BindView(R.id.companyName)
        TextView companyName;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.views)
        TextView views;
        @BindView(R.id.description)
        TextView description;
        public IcLeadBuilderViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, not captured at bind, so it follows
                    // later insertions and removals. NO_POSITION, reported while the row has no
                    // current position, makes the click do nothing.
                    int adapterPosition = getAdapterPosition();
                    if (adapterPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The player receives the item's vid under "video_id" and its label under
                    // "title".
                    Intent intent = new Intent(context, YoutubePlayerActivity.class);
                    intent.putExtra("video_id", homeScreen.realmGet$data_provider().realmGet$items().get(adapterPosition).realmGet$vid());
                    intent.putExtra("title", homeScreen.realmGet$data_provider().realmGet$items().get(adapterPosition).realmGet$label());
                    context.startActivity(intent);
                }
            });
        }
    }
}
