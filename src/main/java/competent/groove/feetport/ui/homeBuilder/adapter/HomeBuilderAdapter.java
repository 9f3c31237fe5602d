/*
 * Supplies a list of five identical rows, each a fresh inflation of list_home_builder_item with
 * nothing bound to it.
 */
package competent.groove.feetport.ui.homeBuilder.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import competent.groove.feetport.R;

public class HomeBuilderAdapter extends RecyclerView.Adapter<HomeBuilderAdapter.HomeBuilderItemViewHolder>{

    private Context context;

    /**
     * Image fields on the adapter itself; HomeBuilderAdapter_ViewBinding is the shown code that
     * assigns them from a view.
     */
    @BindView(R.id.Title)
    ImageView Title;
    @BindView(R.id.description)
    ImageView description;
    @BindView(R.id.companyName)
    ImageView companyName;

    public HomeBuilderAdapter(Context context) {
        this.context = context;
    }

    @Override
    public HomeBuilderItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_home_builder_item, parent, false);
        HomeBuilderAdapter.HomeBuilderItemViewHolder viewHolder = new HomeBuilderAdapter.HomeBuilderItemViewHolder(view);
        return viewHolder;    }

    /**
     * Empty, so every row shows its layout exactly as inflated.
     */
    @Override
    public void onBindViewHolder(HomeBuilderItemViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // Fixed count of five rows; nothing in the adapter changes it.
        return 5;
    }

    public class HomeBuilderItemViewHolder extends RecyclerView.ViewHolder {
        public HomeBuilderItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
