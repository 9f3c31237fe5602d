/*
 * Finds the five views of the fragment's list and empty-state layout inside the inflated view and
 * stores them in the fragment's fields. unbind() later sets those same fields back to null.
 */
package competent.groove.feetport.ui.manuals.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class DocFragment_ViewBinding implements Unbinder {
  private DocFragment target;

  public DocFragment_ViewBinding(DocFragment target, View source) {
    this.target = target;

    // Each lookup requires that the id exists and that the view has the given class. A missing id
    // or a view of another type makes the lookup throw, and the quoted field description is used
    // in the error message.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.lnr_empty_wrapper = Utils.findRequiredViewAsType(source, R.id.lnr_wrapper_empty_screens, "field 'lnr_empty_wrapper'", LinearLayout.class);
    target.ic_empty_image = Utils.findRequiredViewAsType(source, R.id.ic_empty_image, "field 'ic_empty_image'", ImageView.class);
    target.text_empty_title = Utils.findRequiredViewAsType(source, R.id.text_empty_title, "field 'text_empty_title'", TextView.class);
    target.text_empty_subtitle = Utils.findRequiredViewAsType(source, R.id.text_empty_sub_title, "field 'text_empty_subtitle'", TextView.class);
  }

  /**
   * Unbinding clears the fragment's view fields so they no longer reference the destroyed views.
   */
  @Override
  public void unbind() {
    DocFragment target = this.target;
    // A repeated unbind finds target already null and returns without doing anything.
    if (target == null) return;
    this.target = null;

    target.recyclerview = null;
    target.lnr_empty_wrapper = null;
    target.ic_empty_image = null;
    target.text_empty_title = null;
    target.text_empty_subtitle = null;
  }
}
