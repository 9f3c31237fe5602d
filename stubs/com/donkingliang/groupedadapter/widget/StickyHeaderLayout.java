// Stand-in for GroupedRecyclerViewAdapter's StickyHeaderLayout (not served by any registry):
// wraps a RecyclerView with a GroupedRecyclerViewAdapter and, while sticky, keeps a copy of the
// header of the group at the top pinned over the list, pushed up by the next group's header.
package com.donkingliang.groupedadapter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;

public class StickyHeaderLayout extends FrameLayout {
    private final FrameLayout stickyBox;
    private RecyclerView list;
    private boolean sticky = true;
    private BaseViewHolder header;
    private int headerType = -1;
    private int headerGroup = -1;
    private RecyclerView.Adapter<?> observedAdapter;
    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            headerGroup = -1;
            post(StickyHeaderLayout.this::update);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            onChanged();
        }
    };

    public StickyHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        stickyBox = new FrameLayout(context);
        stickyBox.setVisibility(GONE);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof RecyclerView && list == null) {
            list = (RecyclerView) child;
            list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    update();
                }
            });
            post(() -> {
                if (stickyBox.getParent() == null) {
                    addView(stickyBox, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                }
                update();
            });
        }
    }

    public void setSticky(boolean sticky) {
        this.sticky = sticky;
        update();
    }

    public boolean isSticky() {
        return sticky;
    }

    private void update() {
        if (list == null) return;
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        if (adapter != observedAdapter) {
            if (observedAdapter != null) observedAdapter.unregisterAdapterDataObserver(observer);
            observedAdapter = adapter;
            if (adapter != null) adapter.registerAdapterDataObserver(observer);
            header = null;
            headerGroup = -1;
        }
        if (!sticky || !(adapter instanceof GroupedRecyclerViewAdapter) || list.getChildCount() == 0) {
            stickyBox.setVisibility(GONE);
            return;
        }
        GroupedRecyclerViewAdapter grouped = (GroupedRecyclerViewAdapter) adapter;
        int first = list.getChildAdapterPosition(list.getChildAt(0));
        int group = first == RecyclerView.NO_POSITION ? -1 : grouped.getGroupPositionForPosition(first);
        int headerPosition = grouped.getPositionForGroupHeader(group);
        if (headerPosition < 0) {
            stickyBox.setVisibility(GONE);
            return;
        }
        int type = grouped.getItemViewType(headerPosition);
        if (header == null || type != headerType) {
            header = grouped.onCreateViewHolder(stickyBox, type);
            headerType = type;
            headerGroup = -1;
            stickyBox.removeAllViews();
            stickyBox.addView(header.itemView);
        }
        if (group != headerGroup) {
            grouped.onBindViewHolder(header, headerPosition);
            headerGroup = group;
        }
        float offset = 0;
        int nextPosition = grouped.getPositionForGroupHeader(group + 1);
        RecyclerView.ViewHolder next = nextPosition < 0 ? null : list.findViewHolderForAdapterPosition(nextPosition);
        if (next != null) {
            offset = Math.min(0, next.itemView.getTop() - stickyBox.getHeight());
        }
        stickyBox.setTranslationY(offset);
        stickyBox.setVisibility(VISIBLE);
    }
}
