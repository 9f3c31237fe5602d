/*
 * Looks up five views by id in the source view (a RecyclerView, an empty-state LinearLayout
 * wrapper, its ImageView and two TextViews), assigns them to the AllTaskFragment's fields, and
 * clears all five on unbind.
 */
package competent.groove.feetport.ui.routeplan.today.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class AllTaskFragment_ViewBinding implements Unbinder {
  private AllTaskFragment target;

  public AllTaskFragment_ViewBinding(AllTaskFragment target, View source) {
    this.target = target;
    // Each lookup throws if the id is absent or the view has another type, naming the quoted field
    // in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'",
        RecyclerView.class);
    target.lnr_empty_wrapper = Utils.findRequiredViewAsType(source, R.id.lnr_wrapper_empty_screens, "field 'lnr_empty_wrapper'",
        LinearLayout.class);
    target.ic_empty_image = Utils.findRequiredViewAsType(source, R.id.ic_empty_image, "field 'ic_empty_image'",
        ImageView.class);
    target.text_empty_title = Utils.findRequiredViewAsType(source, R.id.text_empty_title, "field 'text_empty_title'",
        TextView.class);
    target.text_empty_subtitle = Utils.findRequiredViewAsType(source, R.id.text_empty_sub_title,
        "field 'text_empty_subtitle'", TextView.class);
  }

  @Override
  public void unbind() {
    AllTaskFragment target = this.target;
    // The target is nulled before its fields, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.lnr_empty_wrapper = null;
    target.ic_empty_image = null;
    target.text_empty_title = null;
    target.text_empty_subtitle = null;
  }
}
