// Stand-in for AdaptiveTableLayout (not served by any registry): shows its adapter's table: the
// header row along the top, the header column down the left and the cells in between, each sized
// by the adapter; the cells scroll under the fixed headers when dragged.
package com.cleveroad.adaptivetablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class AdaptiveTableLayout extends ViewGroup {
    @SuppressWarnings("rawtypes")
    private LinkedAdaptiveTableAdapter adapter;
    private final List<ViewHolderImpl> holders = new ArrayList<>();
    private int offsetX;
    private int offsetY;
    private float lastX;
    private float lastY;

    public AdaptiveTableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("rawtypes")
    public void setAdapter(LinkedAdaptiveTableAdapter adapter) {
        this.adapter = adapter;
        adapter.attach(this);
        rebuild();
    }

    @SuppressWarnings("rawtypes")
    public LinkedAdaptiveTableAdapter getAdapter() {
        return adapter;
    }

    /**
     * This stub creates and binds a holder for every cell, header and the corner all at once and
     * never reuses any. The library's AdaptiveTableLayout creates holders only for the visible
     * part of the table and recycles them while scrolling.
     */
    @SuppressWarnings("unchecked")
    void rebuild() {
        removeAllViews();
        holders.clear();
        offsetX = 0;
        offsetY = 0;
        if (adapter == null) return;
        int rows = adapter.getRowCount();
        int columns = adapter.getColumnCount();
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < columns; c++) {
                ViewHolderImpl holder;
                if (r == 0 && c == 0) {
                    holder = adapter.onCreateLeftTopHeaderViewHolder(this);
                    adapter.onBindLeftTopHeaderViewHolder(holder);
                } else if (r == 0) {
                    holder = adapter.onCreateColumnHeaderViewHolder(this);
                    adapter.onBindHeaderColumnViewHolder(holder, c);
                } else if (c == 0) {
                    holder = adapter.onCreateRowHeaderViewHolder(this);
                    adapter.onBindHeaderRowViewHolder(holder, r);
                } else {
                    holder = adapter.onCreateItemViewHolder(this);
                    adapter.onBindViewHolder(holder, r, c);
                }
                holder.setPosition(r, c);
                holders.add(holder);
            }
        }
        // Cells first, then headers, so the headers are drawn over scrolled cells.
        for (ViewHolderImpl h : holders) if (h.getRowIndex() > 0 && h.getColumnIndex() > 0) addView(h.getItemView());
        for (ViewHolderImpl h : holders) if (h.getRowIndex() == 0 ^ h.getColumnIndex() == 0) addView(h.getItemView());
        for (ViewHolderImpl h : holders) if (h.getRowIndex() == 0 && h.getColumnIndex() == 0) addView(h.getItemView());
        requestLayout();
    }

    private int width(int column) {
        return column == 0 ? adapter.getHeaderRowWidth() : adapter.getColumnWidth(column);
    }

    private int height(int row) {
        return row == 0 ? adapter.getHeaderColumnHeight() : adapter.getRowHeight(row);
    }

    private int left(int column) {
        int x = 0;
        for (int c = 0; c < column; c++) x += width(c);
        return x;
    }

    private int top(int row) {
        int y = 0;
        for (int r = 0; r < row; r++) y += height(r);
        return y;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = 0;
        int h = 0;
        if (adapter != null) {
            w = left(adapter.getColumnCount());
            h = top(adapter.getRowCount());
            for (ViewHolderImpl holder : holders) {
                holder.getItemView().measure(
                        MeasureSpec.makeMeasureSpec(width(holder.getColumnIndex()), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height(holder.getRowIndex()), MeasureSpec.EXACTLY));
            }
        }
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (adapter == null) return;
        int maxX = Math.max(0, left(adapter.getColumnCount()) - (r - l));
        int maxY = Math.max(0, top(adapter.getRowCount()) - (b - t));
        offsetX = Math.max(0, Math.min(offsetX, maxX));
        offsetY = Math.max(0, Math.min(offsetY, maxY));
        for (ViewHolderImpl holder : holders) {
            int row = holder.getRowIndex();
            int column = holder.getColumnIndex();
            int x = left(column) - (column == 0 ? 0 : offsetX);
            int y = top(row) - (row == 0 ? 0 : offsetY);
            holder.getItemView().layout(x, y, x + width(column), y + height(row));
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastX = event.getX();
            lastY = event.getY();
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.hypot(event.getX() - lastX, event.getY() - lastY) > 8 * getResources().getDisplayMetrics().density;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                offsetX += (int) (lastX - event.getX());
                offsetY += (int) (lastY - event.getY());
                lastX = event.getX();
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                requestLayout();
                return true;
            default:
                return true;
        }
    }
}
