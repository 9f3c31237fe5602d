// Stand-in for MarqueeLayout (not served by any registry): makes one view per item, from the
// item layout, for a MarqueeLayout.
package com.oushangfeng.marqueelayout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class MarqueeLayoutAdapter<T> {
    private final List<T> data;

    public MarqueeLayoutAdapter(List<T> data) {
        this.data = data;
    }

    public abstract int getItemLayoutId();

    /** Fills the view of the item at the position. */
    public abstract void initView(View view, int position, T item);

    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    View getView(ViewGroup parent, int position) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(), parent, false);
        initView(view, position, data.get(position));
        return view;
    }
}
