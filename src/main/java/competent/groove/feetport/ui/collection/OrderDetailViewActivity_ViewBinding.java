/*
 * Binds the views of OrderDetailViewActivity's layout to its fields and wires the go_to_task
 * button to its onClick method.
 */
package competent.groove.feetport.ui.collection;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class OrderDetailViewActivity_ViewBinding implements Unbinder {
  /**
   * Each lookup throws if the id is missing from source or the view has another type, and the
   * quoted text names the field in that error. Clicks reach onClick through a debouncing listener,
   * which drops rapid repeat clicks.
   */
  public OrderDetailViewActivity_ViewBinding(final OrderDetailViewActivity target, View source) {
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.total_qty = Utils.findRequiredViewAsType(source, R.id.total_qty, "field 'total_qty'", TextView.class);
    target.total_amount = Utils.findRequiredViewAsType(source, R.id.total_amount, "field 'total_amount'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.go_to_task, "field 'go_to_task' and method 'onClick'");
    target.go_to_task = Utils.castView(view, R.id.go_to_task, "field 'go_to_task'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nothing is released here, so the activity keeps its view references after unbind.
   */
  @Override
  public void unbind() {
  }
}
