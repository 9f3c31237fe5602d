/*
 * Supplies rows for a RecyclerView: each row is inflated from the news item layout and wrapped in
 * a holder whose five views are bound by id.
 */
package competent.groove.feetport.icici.ilife;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import competent.groove.feetport.R;

import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewsHolder> {
    List<Object> items;

    public NewsAdapter(FragmentActivity activity, List<Object> items) {
        this.items = items;
    }

    @Override
    public NewsAdapter.NewsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // while leaving attachment to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.newsitem, parent, false);
        return new NewsAdapter.NewsHolder(view);
    }

    @Override
    public void onBindViewHolder(NewsAdapter.NewsHolder newsHolder, int position) {

    }

    @Override
    public int getItemCount() {
        // The count is the constant 5 and does not read items, so five rows are laid out even when
        // items is empty.
        return 5;
    }

    public class NewsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.logo)
        ImageView logo;
        @BindView(R.id.tvtitle)
        TextView tvtitle;
        @BindView(R.id.tvdesc)
        TextView tvdesc;
        @BindView(R.id.tvchannel)
        TextView tvchannel;
        @BindView(R.id.tvviews)
        TextView tvviews;

        public NewsHolder(View itemView) {
            super(itemView);
            // Binds the row's views once per holder, so a recycled holder keeps its lookups.
            ButterKnife.bind(this, itemView);
        }
    }
}
