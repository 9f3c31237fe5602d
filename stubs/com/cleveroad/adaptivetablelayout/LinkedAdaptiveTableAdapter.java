// Stand-in for AdaptiveTableLayout (not served by any registry): the data of a table. Row 0 is
// the column header row and column 0 the row header column, so counts include them and cells are
// bound from (1, 1).
package com.cleveroad.adaptivetablelayout;

import android.view.ViewGroup;

public abstract class LinkedAdaptiveTableAdapter<VH extends ViewHolderImpl> {
    private AdaptiveTableLayout table;
    private boolean rtl;

    public abstract int getRowCount();

    public abstract int getColumnCount();

    public abstract VH onCreateItemViewHolder(ViewGroup parent);

    public abstract VH onCreateColumnHeaderViewHolder(ViewGroup parent);

    public abstract VH onCreateRowHeaderViewHolder(ViewGroup parent);

    public abstract VH onCreateLeftTopHeaderViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(VH viewHolder, int row, int column);

    public abstract void onBindHeaderColumnViewHolder(VH viewHolder, int column);

    public abstract void onBindHeaderRowViewHolder(VH viewHolder, int row);

    public abstract void onBindLeftTopHeaderViewHolder(VH viewHolder);

    public abstract int getColumnWidth(int column);

    /** Height of the column header row. */
    public abstract int getHeaderColumnHeight();

    public abstract int getRowHeight(int row);

    /** Width of the row header column. */
    public abstract int getHeaderRowWidth();

    /** Whether the table is read right to left; a flag for the adapter's own binding, the layout does not read it. */
    public boolean isRtl() {
        return rtl;
    }

    public void setRtl(boolean rtl) {
        this.rtl = rtl;
    }

    void attach(AdaptiveTableLayout table) {
        this.table = table;
    }

    /** Rebuilds the table's cells from the data. */
    public void notifyDataSetChanged() {
        if (table != null) table.rebuild();
    }

    /** Measures the rows and columns again. */
    public void notifyLayoutChanged() {
        if (table != null) table.requestLayout();
    }
}
