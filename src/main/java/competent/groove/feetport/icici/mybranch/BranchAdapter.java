/*
 * Feeds a sticky-header RecyclerView from a list of branches. Each branch becomes one section with
 * a header showing its title and a fixed three items; no section has a footer. The sectioning base
 * class asks for these counts and creates header, item and ghost-header holders. It then calls the
 * bind methods with a section index and an item index within that section. Item cards alternate
 * colours by that index.
 */
package competent.groove.feetport.icici.mybranch;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import competent.groove.feetport.R;
import competent.groove.feetport.icici.model.BranchItem;

import java.util.List;

import org.zakariya.stickyheaders.SectioningAdapter;

public class BranchAdapter extends SectioningAdapter {
    /**
     * Used only for the colour lookups in the two bind methods.
     */
    FragmentActivity context;
    /**
     * The caller's list itself is stored, not a copy, so later changes to it show on the next
     * rebind; its size is the section count.
     */
    List<BranchItem> branches;

    public BranchAdapter(FragmentActivity activity, List<BranchItem> items) {
        context = activity;
        branches = items;
    }

    @Override
    public GhostHeaderViewHolder onCreateGhostHeaderViewHolder(ViewGroup parent) {
        // The ghost header is a bare empty View, sized to full width and wrap-content height.
        View itemView = new View(parent.getContext());
        itemView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new GhostHeaderViewHolder(itemView);
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_view, parent, false);
        return new HeaderViewHolder(view);
    }

    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.branch_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public boolean doesSectionHaveFooter(int section) {
        return false;
    }

    @Override
    public boolean doesSectionHaveHeader(int section) {
        return true;
    }

    @Override
    public int getNumberOfItemsInSection(int section) {
        // Every section has exactly three items, whatever branch it holds.
        return 3;
    }

    @Override
    public int getNumberOfSections() {
        // Zero branches gives zero sections and so an empty list.
        return branches.size();
    }

    @Override
    public void onBindHeaderViewHolder(SectioningAdapter.HeaderViewHolder headerViewHolder, int section, int headerType) {
        HeaderViewHolder holder = (HeaderViewHolder) headerViewHolder;
        // The holder comes from onCreateHeaderViewHolder, so the cast holds; section must be below branches.size() or get
        // throws.
        holder.title.setText(branches.get(section).title);
        holder.title.setTextColor(context.getResources().getColor(R.color.lv_color_orange));

    }

    @Override
    public void onBindItemViewHolder(SectioningAdapter.ItemViewHolder iItemViewHolder, int section, int itemIndex, int itemViewType) {
        ItemViewHolder viewHolder = (ItemViewHolder) iItemViewHolder;
        // Odd indexes get the orange colour and even ones the travel colour. Because itemIndex
        // restarts at 0 in each section, every three-item section reads travel, orange, travel.
        viewHolder.cardView.setCardBackgroundColor(context.getResources().getColor(itemIndex % 2 != 0 ? R.color.lv_color_orange : R.color.travel));


    }

    /**
     * Binds its card view in the constructor, so each holder from onCreateItemViewHolder has
     * cardView set before onBindItemViewHolder uses it.
     */
    public class ItemViewHolder extends SectioningAdapter.ItemViewHolder {
        @BindView(R.id.card)
        CardView cardView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Binds the title view in the constructor, so it is ready when onBindHeaderViewHolder sets
     * text and colour.
     */
    public class HeaderViewHolder extends SectioningAdapter.HeaderViewHolder {
        @BindView(R.id.title)
        TextView title;


        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
