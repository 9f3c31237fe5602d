/*
 * Finds the RecyclerView and the empty-state LinearLayout in the inflated view and stores them in
 * the fragment's bound fields; unbind sets both fields back to null so the fragment stops
 * referring to those views.
 */
package competent.groove.feetport.ui.dashboard.customer;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class CustomerFragment_ViewBinding implements Unbinder {
  private CustomerFragment target;

  public CustomerFragment_ViewBinding(CustomerFragment target, View source) {
    this.target = target;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.rcyDynamicHome = Utils.findRequiredViewAsType(source, R.id.rcyDynamicHome, "field 'rcyDynamicHome'", RecyclerView.class);
    target.lnr_wrapper_empty_screens = Utils.findRequiredViewAsType(source, R.id.lnr_wrapper_empty_screens, "field 'lnr_wrapper_empty_screens'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    target.rcyDynamicHome = null;
    target.lnr_wrapper_empty_screens = null;
  }
}
