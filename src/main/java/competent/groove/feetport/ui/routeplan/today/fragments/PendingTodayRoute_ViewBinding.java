/*
 * Connects a PendingTodayRoute fragment's view fields to views in an inflated layout and later
 * releases them. The constructor looks up seven views by resource id under source and checks that
 * each has the expected class. unbind nulls the same seven fields and may run only once per
 * binding.
 */
package competent.groove.feetport.ui.routeplan.today.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class PendingTodayRoute_ViewBinding implements Unbinder {
	/**
	 * Holds the fragment until unbind; a null value afterwards marks the binding as cleared.
	 */
	private PendingTodayRoute target;

	public PendingTodayRoute_ViewBinding(PendingTodayRoute target, View source) {
		this.target = target;

		// findRequiredViewAsType throws, naming the field, when the id is missing or the view is
		// of another class, so the layout must contain all seven ids with these view types.
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
		target.recyclerview_drag = Utils.findRequiredViewAsType(source, R.id.recyclerview_drag, "field 'recyclerview_drag'", RecyclerView.class);
		target.layout_recycler = Utils.findRequiredViewAsType(source, R.id.layout_recycler, "field 'layout_recycler'", LinearLayout.class);
		target.layout_sticky_recycler = Utils.findRequiredViewAsType(source, R.id.layout_sticky_recycler, "field 'layout_sticky_recycler'", LinearLayout.class);
		target.text_header_message = Utils.findRequiredViewAsType(source, R.id.text_header_message, "field 'text_header_message'", TextView.class);
		target.snack_bar_message = Utils.findRequiredViewAsType(source, R.id.snack_bar_message, "field 'snack_bar_message'", TextView.class);
		target.snack_manual_bar_message = Utils.findRequiredViewAsType(source, R.id.snack_manual_bar_message, "field 'snack_manual_bar_message'", TextView.class);
	}

	/**
	 * Clears the fragment's view fields so they no longer hold their references after unbind.
	 */
	@Override
	public void unbind() {
		PendingTodayRoute target = this.target;
		// A second unbind throws instead of silently repeating the clears.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.recyclerView = null;
		target.recyclerview_drag = null;
		target.layout_recycler = null;
		target.layout_sticky_recycler = null;
		target.text_header_message = null;
		target.snack_bar_message = null;
		target.snack_manual_bar_message = null;
	}
}
