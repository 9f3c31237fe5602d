// Stand-in for GroupedRecyclerViewAdapter (not served by any registry): a RecyclerView adapter of
// groups, each an optional header, its children and an optional footer, laid out one after the
// other; subclasses give the counts, layouts and binding per group.
package com.donkingliang.groupedadapter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;

public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private static final int ROLE_HEADER = 0x1000;
    private static final int ROLE_FOOTER = 0x1001;
    private static final int ROLE_CHILD = 0x1002;

    protected final Context mContext;
    /** Position of the last getItemViewType call; onCreateViewHolder follows it. */
    private int tempPosition;

    public GroupedRecyclerViewAdapter(Context context) {
        mContext = context;
    }

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public abstract boolean hasFooter(int groupPosition);

    public abstract int getHeaderLayout(int viewType);

    public abstract int getFooterLayout(int viewType);

    public abstract int getChildLayout(int viewType);

    public abstract void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition);

    public int getHeaderViewType(int groupPosition) {
        return ROLE_HEADER;
    }

    public int getFooterViewType(int groupPosition) {
        return ROLE_FOOTER;
    }

    public int getChildViewType(int groupPosition, int childPosition) {
        return ROLE_CHILD;
    }

    private int groupSize(int group) {
        return (hasHeader(group) ? 1 : 0) + getChildrenCount(group) + (hasFooter(group) ? 1 : 0);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int g = 0; g < getGroupCount(); g++) count += groupSize(g);
        return count;
    }

    /** The group of the item at the adapter position, or -1. */
    public int getGroupPositionForPosition(int position) {
        int start = 0;
        for (int g = 0; g < getGroupCount(); g++) {
            start += groupSize(g);
            if (position < start) return g;
        }
        return -1;
    }

    private int groupStart(int group) {
        int start = 0;
        for (int g = 0; g < group && g < getGroupCount(); g++) start += groupSize(g);
        return start;
    }

    /** Adapter position of the group's header, or -1 when it has none. */
    public int getPositionForGroupHeader(int groupPosition) {
        return groupPosition >= 0 && groupPosition < getGroupCount() && hasHeader(groupPosition)
                ? groupStart(groupPosition) : -1;
    }

    /** ROLE_HEADER, ROLE_FOOTER or ROLE_CHILD for the item at the adapter position. */
    private int judgeType(int position) {
        int group = getGroupPositionForPosition(position);
        int offset = position - groupStart(group);
        if (hasHeader(group) && offset == 0) return ROLE_HEADER;
        if (hasFooter(group) && offset == groupSize(group) - 1) return ROLE_FOOTER;
        return ROLE_CHILD;
    }

    private int childOf(int position, int group) {
        return position - groupStart(group) - (hasHeader(group) ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        tempPosition = position;
        int group = getGroupPositionForPosition(position);
        switch (judgeType(position)) {
            case ROLE_HEADER:
                return getHeaderViewType(group);
            case ROLE_FOOTER:
                return getFooterViewType(group);
            default:
                return getChildViewType(group, childOf(position, group));
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout;
        switch (judgeType(tempPosition)) {
            case ROLE_HEADER:
                layout = getHeaderLayout(viewType);
                break;
            case ROLE_FOOTER:
                layout = getFooterLayout(viewType);
                break;
            default:
                layout = getChildLayout(viewType);
        }
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        int group = getGroupPositionForPosition(position);
        switch (judgeType(position)) {
            case ROLE_HEADER:
                onBindHeaderViewHolder(holder, group);
                break;
            case ROLE_FOOTER:
                onBindFooterViewHolder(holder, group);
                break;
            default:
                onBindChildViewHolder(holder, group, childOf(position, group));
        }
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void notifyGroupChanged(int groupPosition) {
        if (groupPosition >= 0 && groupPosition < getGroupCount()) {
            notifyItemRangeChanged(groupStart(groupPosition), groupSize(groupPosition));
        }
    }

    public void notifyHeaderChanged(int groupPosition) {
        int position = getPositionForGroupHeader(groupPosition);
        if (position >= 0) notifyItemChanged(position);
    }

    public void notifyChildrenChanged(int groupPosition) {
        if (groupPosition >= 0 && groupPosition < getGroupCount() && getChildrenCount(groupPosition) > 0) {
            notifyItemRangeChanged(groupStart(groupPosition) + (hasHeader(groupPosition) ? 1 : 0),
                    getChildrenCount(groupPosition));
        }
    }
}
