// Stand-in for AdaptiveTableLayout (not served by any registry): holds the view of one table cell.
package com.cleveroad.adaptivetablelayout;

import android.view.View;

public class ViewHolderImpl {
    private final View itemView;
    private int rowIndex;
    private int columnIndex;

    public ViewHolderImpl(View itemView) {
        this.itemView = itemView;
    }

    public View getItemView() {
        return itemView;
    }

    public int getRowIndex() {
        return rowIndex;
    }

    public int getColumnIndex() {
        return columnIndex;
    }

    void setPosition(int row, int column) {
        rowIndex = row;
        columnIndex = column;
    }
}
