/*
 * Stand-in for the StickyHeaders library (not served by any registry): a RecyclerView adapter over
 * sections. Each section gives, in order, an optional header row, its item rows and an optional
 * footer row; the adapter maps those to adapter positions, creates the right holder for each row
 * through the subclass's onCreate...ViewHolder and binds it through onBind...ViewHolder.
 */
package org.zakariya.stickyheaders;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SectioningAdapter extends RecyclerView.Adapter<SectioningAdapter.ViewHolder> {
    static final int TYPE_HEADER = 0;
    static final int TYPE_GHOST_HEADER = 1;
    static final int TYPE_ITEM = 2;
    static final int TYPE_FOOTER = 3;

    /** One row per adapter position: its kind, section and index in the section (items only). */
    private List<int[]> rows;

    /** Sections that show only their header row. */
    private final Set<Integer> collapsedSections = new HashSet<>();

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private int section;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public int getSection() {
            return section;
        }
    }

    public static class HeaderViewHolder extends ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class GhostHeaderViewHolder extends ViewHolder {
        public GhostHeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class ItemViewHolder extends ViewHolder {
        private int positionInSection;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        public int getPositionInSection() {
            return positionInSection;
        }
    }

    public static class FooterViewHolder extends ViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    public SectioningAdapter() {
        // Any change notified on this adapter (also notifyDataSetChanged from a subclass) rebuilds
        // the position map on next use.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                rows = null;
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                rows = null;
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                rows = null;
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                rows = null;
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                rows = null;
            }
        });
    }

    public int getNumberOfSections() {
        return 0;
    }

    public int getNumberOfItemsInSection(int sectionIndex) {
        return 0;
    }

    public boolean doesSectionHaveHeader(int sectionIndex) {
        return true;
    }

    public boolean doesSectionHaveFooter(int sectionIndex) {
        return false;
    }

    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemUserType) {
        return new ItemViewHolder(new View(parent.getContext()));
    }

    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerUserType) {
        return new HeaderViewHolder(new View(parent.getContext()));
    }

    public GhostHeaderViewHolder onCreateGhostHeaderViewHolder(ViewGroup parent) {
        return new GhostHeaderViewHolder(new View(parent.getContext()));
    }

    public FooterViewHolder onCreateFooterViewHolder(ViewGroup parent, int footerUserType) {
        return new FooterViewHolder(new View(parent.getContext()));
    }

    public void onBindItemViewHolder(ItemViewHolder viewHolder, int section, int itemIndex, int itemUserType) {
    }

    public void onBindHeaderViewHolder(HeaderViewHolder viewHolder, int section, int headerUserType) {
    }

    public void onBindGhostHeaderViewHolder(GhostHeaderViewHolder viewHolder, int section) {
    }

    public void onBindFooterViewHolder(FooterViewHolder viewHolder, int section, int footerUserType) {
    }

    /** The sections or their items changed: rebuilds the position map and redraws every row. */
    public void notifyAllSectionsDataSetChanged() {
        rows = null;
        notifyDataSetChanged();
    }

    /**
     * A collapsed section shows only its header: its items and footer leave the list. Callers may
     * do this while a row is bound, so the change is announced on the next pass of the main loop.
     */
    public void setSectionIsCollapsed(int sectionIndex, boolean collapsed) {
        boolean changed = collapsed ? collapsedSections.add(sectionIndex) : collapsedSections.remove(sectionIndex);
        if (changed) {
            new Handler(Looper.getMainLooper()).post(this::notifyAllSectionsDataSetChanged);
        }
    }

    private List<int[]> rows() {
        if (rows == null) {
            List<int[]> built = new ArrayList<>();
            int sections = getNumberOfSections();
            for (int s = 0; s < sections; s++) {
                if (doesSectionHaveHeader(s)) {
                    built.add(new int[]{TYPE_HEADER, s, 0});
                }
                if (collapsedSections.contains(s)) {
                    continue;
                }
                int items = getNumberOfItemsInSection(s);
                for (int i = 0; i < items; i++) {
                    built.add(new int[]{TYPE_ITEM, s, i});
                }
                if (doesSectionHaveFooter(s)) {
                    built.add(new int[]{TYPE_FOOTER, s, 0});
                }
            }
            rows = built;
        }
        return rows;
    }

    /** The section of the row at an adapter position, or -1 outside the rows. */
    public int getSectionForAdapterPosition(int adapterPosition) {
        List<int[]> all = rows();
        return adapterPosition < 0 || adapterPosition >= all.size() ? -1 : all.get(adapterPosition)[1];
    }

    /** The adapter position of a section's header row, or -1 when it has none. */
    public int getAdapterPositionForSectionHeader(int sectionIndex) {
        List<int[]> all = rows();
        for (int p = 0; p < all.size(); p++) {
            if (all.get(p)[0] == TYPE_HEADER && all.get(p)[1] == sectionIndex) {
                return p;
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return rows().size();
    }

    @Override
    public int getItemViewType(int position) {
        return rows().get(position)[0];
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_HEADER:
                return onCreateHeaderViewHolder(parent, 0);
            case TYPE_GHOST_HEADER:
                return onCreateGhostHeaderViewHolder(parent);
            case TYPE_FOOTER:
                return onCreateFooterViewHolder(parent, 0);
            default:
                return onCreateItemViewHolder(parent, 0);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int[] row = rows().get(position);
        holder.section = row[1];
        switch (row[0]) {
            case TYPE_HEADER:
                onBindHeaderViewHolder((HeaderViewHolder) holder, row[1], 0);
                break;
            case TYPE_GHOST_HEADER:
                onBindGhostHeaderViewHolder((GhostHeaderViewHolder) holder, row[1]);
                break;
            case TYPE_FOOTER:
                onBindFooterViewHolder((FooterViewHolder) holder, row[1], 0);
                break;
            default:
                ((ItemViewHolder) holder).positionInSection = row[2];
                onBindItemViewHolder((ItemViewHolder) holder, row[1], row[2], 0);
                break;
        }
    }
}
