/*
 * ButterKnife binding for CustomersFragment. The constructor finds the recycler view and start
 * button in the inflated view and assigns them; a missing or wrongly typed view fails with an
 * exception naming the field. unbind clears both.
 */
package competent.groove.feetport.ui.manuals.customer.fragments;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class CustomersFragment_ViewBinding implements Unbinder {
  private CustomersFragment target;

  public CustomersFragment_ViewBinding(CustomersFragment target, View source) {
    this.target = target;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.btn_start_task = Utils.findRequiredViewAsType(source, R.id.btn_start_task, "field 'btn_start_task'", Button.class);
  }

  @Override
  public void unbind() {
    CustomersFragment target = this.target;
    // A second unbind returns early because target was already cleared.
    if (target == null) return;
    this.target = null;

    target.recyclerview = null;
    target.btn_start_task = null;
  }
}
