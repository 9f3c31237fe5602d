/*
 * Stand-in for the FancyAccordionView library (not served by any registry): the adapter behind FancyAccordionView. Each entry shows the row made by the collapsed or
 * the expanded factory of its view type; at most one entry (the expanded id) is expanded. A tap
 * on a row first tells that factory's listener (0 for a collapsed row, 1 for an expanded one) and
 * then expands or collapses the entry.
 */
package com.sysdata.widget.accordion;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemViewHolder<?>> {
    static final int COLLAPSED = 0;
    static final int EXPANDED = 1;

    private final SparseArray<ItemViewHolder.Factory> factories = new SparseArray<>();
    private final SparseArray<OnItemChangedListener> listeners = new SparseArray<>();
    private final List<ItemHolder> items = new ArrayList<>();
    private long expandedId = -1L;

    public static class ItemHolder {
        public final Item item;
        private final int itemViewType;

        public ItemHolder(Item item, int itemViewType) {
            this.item = item;
            this.itemViewType = itemViewType;
        }

        public long getItemId() {
            return item == null ? RecyclerView.NO_ID : item.getUniqueId();
        }

        public int getItemViewType() {
            return itemViewType;
        }
    }

    public abstract static class ItemViewHolder<T extends ItemHolder> extends RecyclerView.ViewHolder {
        private T itemHolder;

        public interface Factory {
            ItemViewHolder<?> createViewHolder(ViewGroup parent, int itemViewLayoutId);

            int getItemViewLayoutId();
        }

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        public T getItemHolder() {
            return itemHolder;
        }

        @SuppressWarnings("unchecked")
        void bind(ItemHolder holder) {
            itemHolder = (T) holder;
            onBindItemView(itemHolder);
        }

        void recycle() {
            onRecycleItemView();
            itemHolder = null;
        }

        protected void onBindItemView(T itemHolder) {
        }

        protected void onRecycleItemView() {
        }
    }

    public interface OnItemChangedListener {
        void onItemChanged(ItemViewHolder<?> viewHolder, int changeType);
    }

    void setFactory(int itemViewType, int state, ItemViewHolder.Factory factory, OnItemChangedListener listener) {
        factories.put(itemViewType * 2 + state, factory);
        listeners.put(itemViewType * 2 + state, listener);
        notifyDataSetChanged();
    }

    void setItems(List<? extends ItemHolder> holders) {
        items.clear();
        if (holders != null) {
            items.addAll(holders);
        }
        notifyDataSetChanged();
    }

    long getExpandedId() {
        return expandedId;
    }

    void setExpandedId(long id) {
        expandedId = id;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        ItemHolder holder = items.get(position);
        boolean expanded = holder.getItemId() == expandedId && factories.get(holder.getItemViewType() * 2 + EXPANDED) != null;
        return holder.getItemViewType() * 2 + (expanded ? EXPANDED : COLLAPSED);
    }

    /** Throws IllegalStateException when no factory was set for the row's view type and state. */
    @Override
    public ItemViewHolder<?> onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemViewHolder.Factory factory = factories.get(viewType);
        if (factory == null) {
            throw new IllegalStateException("No view holder factory for view type " + viewType / 2);
        }
        return factory.createViewHolder(parent, factory.getItemViewLayoutId());
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder<?> holder, int position) {
        holder.bind(items.get(position));
        final int viewType = getItemViewType(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ItemHolder itemHolder = holder.getItemHolder();
                if (itemHolder == null) {
                    return;
                }
                int state = viewType % 2;
                OnItemChangedListener listener = listeners.get(viewType);
                if (listener != null) {
                    listener.onItemChanged(holder, state);
                }
                setExpandedId(state == EXPANDED ? -1L : itemHolder.getItemId());
            }
        });
    }

    @Override
    public void onViewRecycled(ItemViewHolder<?> holder) {
        holder.recycle();
    }
}
