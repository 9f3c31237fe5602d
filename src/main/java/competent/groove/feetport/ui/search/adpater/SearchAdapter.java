/*
 * Shows search results in a RecyclerView, one row per map, displaying each map's "value" entry.
 * setData swaps in the list and the listener, then redraws every row. onCreateViewHolder inflates
 * a row, and its holder binds the row's views. onBindViewHolder fills in the text and sends taps
 * on the text or the icon to the listener, passing the row's position.
 */
package competent.groove.feetport.ui.search.adpater;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import competent.groove.feetport.R;
import competent.groove.feetport.ui.search.listener.ItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;

import net.steamcrafted.materialiconlib.MaterialIconView;
import timber.log.Timber;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.MyViewHolder> {
    /**
     * Starts empty, so getItemCount returns 0 before setData is called. setData stores the
     * caller's list reference instead of a copy.
     */
    ArrayList<HashMap<String,String>> items = new ArrayList<>();
    ItemClickListener listener;
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        try {
            // Concatenating with "" turns a missing "value" key into the text "null", so setText
            // never receives null.
            holder.text_search.setText(""+items.get(position).get("value"));
            // Both click handlers report the same position, so the listener cannot tell a text tap
            // from an icon tap.
            holder.text_search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(position);
                }
            });
            holder.ic_search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(position);
                }
            });
        }catch (Exception exception)
        {
            exception.printStackTrace();
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_task_row, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(v);
        return myViewHolder;

    }

    /**
     * notifyDataSetChanged redraws every visible row, because the whole list may have been
     * replaced.
     */
    public void setData(Activity activity, ArrayList<HashMap<String,String>> items, ItemClickListener listener)
    {
        Timber.d("data_array"+items.size());
        this.items = items;
        this.listener = listener;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        if (items.size() != 0) {
            return items.size();
        } else
            return 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ic_search)
        public MaterialIconView ic_search;
        @BindView(R.id.text_search)
        public TextView text_search;
        @BindView(R.id.lnr_layout_search)
        public LinearLayout lnr_layout;
        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
