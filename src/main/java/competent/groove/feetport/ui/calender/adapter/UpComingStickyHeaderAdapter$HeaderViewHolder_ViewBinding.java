/*
 * Fills the three header fields of UpComingStickyHeaderAdapter.HeaderViewHolder. Each view ID is
 * looked up in source, cast to the field's widget type and assigned to the holder.
 * Utils.findRequiredViewAsType throws IllegalStateException naming the field if an ID is missing
 * or has the wrong type. unbind clears nothing, so the holder keeps its view references.
 */
package competent.groove.feetport.ui.calender.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class UpComingStickyHeaderAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  public UpComingStickyHeaderAdapter$HeaderViewHolder_ViewBinding(
      UpComingStickyHeaderAdapter.HeaderViewHolder target, View source) {
    target.text_single_header = Utils.findRequiredViewAsType(source, R.id.text_sticky_header, "field 'text_single_header'", TextView.class);
    target.text_counts = Utils.findRequiredViewAsType(source, R.id.text_counts, "field 'text_counts'", TextView.class);
    target.lnr_container_header = Utils.findRequiredViewAsType(source, R.id.lnr_container_header, "field 'lnr_container_header'", LinearLayout.class);
  }

  @Override
  public void unbind() {
  }
}
