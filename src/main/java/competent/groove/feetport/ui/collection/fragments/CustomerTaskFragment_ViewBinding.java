/*
 * Looks up the six views that CustomerTaskFragment needs by id and stores them in its fields, then
 * clears those fields on unbind. The constructor does every lookup at once from the given root
 * view. unbind can run only once, because it drops its own reference to the fragment before
 * clearing the fields.
 */
package competent.groove.feetport.ui.collection.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;

import competent.groove.feetport.R;

public class CustomerTaskFragment_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the fragment; it becomes null in unbind, which is how a second
   * call is detected.
   */
  private CustomerTaskFragment target;

  public CustomerTaskFragment_ViewBinding(CustomerTaskFragment target, View source) {
    this.target = target;

    // Each lookup is required: findRequiredViewAsType throws if the id is absent from the layout
    // or the view has another class, and the quoted field name goes into that error message.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.lnr_empty_wrapper = Utils.findRequiredViewAsType(source, R.id.lnr_wrapper_empty_screens, "field 'lnr_empty_wrapper'", LinearLayout.class);
    target.ic_empty_image = Utils.findRequiredViewAsType(source, R.id.ic_empty_image, "field 'ic_empty_image'", ImageView.class);
    target.text_empty_title = Utils.findRequiredViewAsType(source, R.id.text_empty_title, "field 'text_empty_title'", TextView.class);
    target.text_empty_subtitle = Utils.findRequiredViewAsType(source, R.id.text_empty_sub_title, "field 'text_empty_subtitle'", TextView.class);
    target.fabNewTask = Utils.findRequiredViewAsType(source, R.id.fabNewTask, "field 'fabNewTask'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    CustomerTaskFragment target = this.target;
    // A second unbind fails here instead of silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.lnr_empty_wrapper = null;
    target.ic_empty_image = null;
    target.text_empty_title = null;
    target.text_empty_subtitle = null;
    target.fabNewTask = null;
  }
}
