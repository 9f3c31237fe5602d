/*
 * Stand-in for the StickyHeaders library (not served by any registry): a vertical list layout for
 * a SectioningAdapter. Header rows scroll with the list; while a section's header is scrolled off
 * the top, a copy of it is drawn pinned at the top until the next section's header pushes it away.
 * The pinned copy is only drawn: taps go to the rows under it.
 */
package org.zakariya.stickyheaders;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Pins the header by painting it from an item decoration that is added when the list is attached
 * and removed when it is detached, whereas the library's own manager lays its headers out as real
 * child views of the list.
 */
public class StickyHeaderLayoutManager extends LinearLayoutManager {
    private final PinnedHeader pinnedHeader = new PinnedHeader();

    public StickyHeaderLayoutManager() {
        super((Context) null, RecyclerView.VERTICAL, false);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        view.removeItemDecoration(pinnedHeader);
        view.addItemDecoration(pinnedHeader);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.removeItemDecoration(pinnedHeader);
    }

    private static class PinnedHeader extends RecyclerView.ItemDecoration {
        private SectioningAdapter.ViewHolder holder;
        private SectioningAdapter boundAdapter;
        private int boundPosition = -1;
        private int boundCount = -1;

        @Override
        public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
            if (!(parent.getAdapter() instanceof SectioningAdapter) || parent.getChildCount() == 0) {
                return;
            }
            SectioningAdapter adapter = (SectioningAdapter) parent.getAdapter();
            View first = parent.getChildAt(0);
            int position = parent.getChildAdapterPosition(first);
            int section = adapter.getSectionForAdapterPosition(position);
            int headerPosition = section < 0 ? -1 : adapter.getAdapterPositionForSectionHeader(section);
            if (headerPosition < 0 || (position == headerPosition && first.getTop() >= 0)) {
                return;
            }
            if (holder == null || boundAdapter != adapter) {
                holder = adapter.createViewHolder(parent, SectioningAdapter.TYPE_HEADER);
                boundAdapter = adapter;
                boundPosition = -1;
            }
            if (boundPosition != headerPosition || boundCount != adapter.getItemCount()) {
                adapter.bindViewHolder(holder, headerPosition);
                boundPosition = headerPosition;
                boundCount = adapter.getItemCount();
            }
            View header = holder.itemView;
            int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
            header.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
            int top = 0;
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                int childPosition = parent.getChildAdapterPosition(child);
                if (childPosition > headerPosition && childPosition != RecyclerView.NO_POSITION
                        && adapter.getItemViewType(childPosition) == SectioningAdapter.TYPE_HEADER) {
                    top = Math.min(0, child.getTop() - header.getMeasuredHeight());
                    break;
                }
            }
            int saved = canvas.save();
            canvas.translate(parent.getPaddingLeft(), parent.getPaddingTop() + top);
            header.draw(canvas);
            canvas.restoreToCount(saved);
        }
    }
}
