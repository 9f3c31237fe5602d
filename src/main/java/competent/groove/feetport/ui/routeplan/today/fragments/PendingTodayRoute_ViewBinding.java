package competent.groove.feetport.ui.routeplan.today.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

/**
 * All views are looked up while the binding is constructed, so every listed field is set before
 * the fragment can use the binding. Each quoted name matches the field it assigns.
 */
public class PendingTodayRoute_ViewBinding implements Unbinder {
	public PendingTodayRoute_ViewBinding(PendingTodayRoute target, View source) {
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
		target.recyclerview_drag = Utils.findRequiredViewAsType(source, R.id.recyclerview_drag, "field 'recyclerview_drag'", RecyclerView.class);
		target.layout_recycler = Utils.findRequiredViewAsType(source, R.id.layout_recycler, "field 'layout_recycler'", LinearLayout.class);
		target.layout_sticky_recycler = Utils.findRequiredViewAsType(source, R.id.layout_sticky_recycler, "field 'layout_sticky_recycler'", LinearLayout.class);
		target.text_header_message = Utils.findRequiredViewAsType(source, R.id.text_header_message, "field 'text_header_message'", TextView.class);
		target.snack_bar_message = Utils.findRequiredViewAsType(source, R.id.snack_bar_message, "field 'snack_bar_message'", TextView.class);
		target.snack_manual_bar_message = Utils.findRequiredViewAsType(source, R.id.snack_manual_bar_message, "field 'snack_manual_bar_message'", TextView.class);
	}

	/**
	 * Nothing is cleared here, so the fragment's view fields still hold their references after
	 * unbind.
	 */
	@Override
	public void unbind() {
	}
}
