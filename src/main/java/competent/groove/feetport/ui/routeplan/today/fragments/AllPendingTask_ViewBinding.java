/*
 * Binds the view with id recyclerview inside the source view to the AllPendingTask's recyclerView
 * field, and releases that reference on unbind.
 */
package competent.groove.feetport.ui.routeplan.today.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class AllPendingTask_ViewBinding implements Unbinder {
  private AllPendingTask target;

  public AllPendingTask_ViewBinding(AllPendingTask target, View source) {
    this.target = target;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'",
        RecyclerView.class);
  }

  @Override
  public void unbind() {
    AllPendingTask target = this.target;
    // Unbind may run once; the first call nulls target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.recyclerView = null;
  }
}
