/*
 * Binds the views of the pending-task fragment's layout. The constructor looks up seven views by
 * resource id under source, casts each one to its expected type and stores it on target. Butter
 * Knife's findRequiredViewAsType throws IllegalStateException, quoting the field name, when a view
 * is missing or has the wrong type. unbind is empty, so the fields keep their view references
 * after unbinding.
 */
package competent.groove.feetport.ui.tasklist.pending;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class PendingFragment_ViewBinding implements Unbinder {
  public PendingFragment_ViewBinding(PendingFragment target, View source) {
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // The field name and the resource id differ here, so renaming either one means changing this
    // line.
    target.lnr_empty_wrapper = Utils.findRequiredViewAsType(source, R.id.lnr_wrapper_empty_screens, "field 'lnr_empty_wrapper'", LinearLayout.class);
    target.ic_empty_image = Utils.findRequiredViewAsType(source, R.id.ic_empty_image, "field 'ic_empty_image'", ImageView.class);
    target.text_empty_title = Utils.findRequiredViewAsType(source, R.id.text_empty_title, "field 'text_empty_title'", TextView.class);
    target.text_empty_subtitle = Utils.findRequiredViewAsType(source, R.id.text_empty_sub_title, "field 'text_empty_subtitle'", TextView.class);
    target.layout_sticky_recycler = Utils.findRequiredViewAsType(source, R.id.layout_sticky_recycler, "field 'layout_sticky_recycler'", LinearLayout.class);
    target.layout_recycler = Utils.findRequiredViewAsType(source, R.id.layout_recycler, "field 'layout_recycler'", LinearLayout.class);
  }

  /**
   * Nothing is cleared here, so target's view fields are not set back to null.
   */
  @Override
  public void unbind() {
  }
}
