/*
 * Stand-in for the FancyAccordionView library (not served by any registry): a vertical list of entries, each shown collapsed or, for the one expanded entry, expanded.
 * The rows come from the factories set for each view type; see ItemAdapter.
 */
package com.sysdata.widget.accordion;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class FancyAccordionView extends RecyclerView {
    private final ItemAdapter itemAdapter = new ItemAdapter();

    public FancyAccordionView(Context context) {
        this(context, null);
    }

    public FancyAccordionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FancyAccordionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(itemAdapter);
    }

    public void setCollapsedViewHolderFactory(ItemAdapter.ItemViewHolder.Factory factory,
            ItemAdapter.OnItemChangedListener listener, int itemViewType) {
        itemAdapter.setFactory(itemViewType, ItemAdapter.COLLAPSED, factory, listener);
    }

    public void setExpandedViewHolderFactory(ItemAdapter.ItemViewHolder.Factory factory,
            ItemAdapter.OnItemChangedListener listener, int itemViewType) {
        itemAdapter.setFactory(itemViewType, ItemAdapter.EXPANDED, factory, listener);
    }

    public void setAdapterItems(List<? extends ExpandableItemHolder> items) {
        itemAdapter.setItems(items);
    }

    public long getExpandedItemId() {
        return itemAdapter.getExpandedId();
    }

    /** Expands the entry with this id (collapsing any other); -1 collapses all. */
    public void setExpandedItemId(long id) {
        itemAdapter.setExpandedId(id);
    }
}
