/*
 * Stand-in for the SectionedRecyclerViewAdapter library (io.github.luizgrp, not served by any
 * registry): one section of a SectionedRecyclerViewAdapter, a header row followed by its item rows.
 * The section names its row layouts and makes and binds the holders for them.
 */
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class StatelessSection {
    private final int headerResourceId;
    private final int itemResourceId;

    public StatelessSection(int headerResourceId, int itemResourceId) {
        this.headerResourceId = headerResourceId;
        this.itemResourceId = itemResourceId;
    }

    public final int getHeaderResourceId() {
        return headerResourceId;
    }

    public final int getItemResourceId() {
        return itemResourceId;
    }

    /** Number of item rows, the header not counted. */
    public abstract int getContentItemsTotal();

    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new RecyclerView.ViewHolder(view) {
        };
    }

    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
    }

    public abstract RecyclerView.ViewHolder getItemViewHolder(View view);

    /** position is the item's index inside this section. */
    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);
}
