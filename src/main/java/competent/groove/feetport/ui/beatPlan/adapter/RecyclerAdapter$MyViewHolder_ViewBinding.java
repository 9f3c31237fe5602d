/*
 * Fills each view field of a RecyclerAdapter.MyViewHolder by finding its id in the row view and
 * checking the view's type. The constructor does every lookup at once, and each description string
 * names the field in the error raised when a required view is absent.
 */
package competent.groove.feetport.ui.beatPlan.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

import net.steamcrafted.materialiconlib.MaterialIconView;

public class RecyclerAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public RecyclerAdapter$MyViewHolder_ViewBinding(RecyclerAdapter.MyViewHolder target,
      View source) {
    target.priority1 = Utils.findRequiredViewAsType(source,
        R.id.priority1, "field 'priority1'", TextView.class);
    target.priority2 = Utils.findRequiredViewAsType(source,
        R.id.priority2, "field 'priority2'", TextView.class);
    target.priority3 = Utils.findRequiredViewAsType(source,
        R.id.priority3, "field 'priority3'", TextView.class);
    target.text_additional_value = Utils.findRequiredViewAsType(source,
        R.id.text_additional_value, "field 'text_additional_value'", TextView.class);
    target.text_last_date = Utils.findRequiredViewAsType(source,
        R.id.text_last_date, "field 'text_last_date'", TextView.class);
    target.ic_action = Utils.findRequiredViewAsType(source,
        R.id.ic_action, "field 'ic_action'", MaterialIconView.class);
    // The field cardview maps to the id cardview1, not to an id of the same name.
    target.cardview = Utils.findRequiredViewAsType(source,
        R.id.cardview1, "field 'cardview'", CardView.class);
    target.lnr_bottom = Utils.findRequiredViewAsType(source,
        R.id.lnr_bottom, "field 'lnr_bottom'", LinearLayout.class);
    // Looked up without a type check because view_divider is a plain View; the adapter later casts
    // its background to GradientDrawable.
    target.view_divider = Utils.findRequiredView(source,
        R.id.view, "field 'view_divider'");
    target.text_last_met = Utils.findRequiredViewAsType(source,
        R.id.text_last_met, "field 'text_last_met'", TextView.class);
    target.text_distance = Utils.findRequiredViewAsType(source,
        R.id.text_distance, "field 'text_distance'", TextView.class);
    target.text_callout = Utils.findRequiredViewAsType(source,
        R.id.text_callout, "field 'text_callout'", TextView.class);
  }

  /**
   * Does nothing, so the holder's fields keep their views after unbinding.
   */
  @Override
  public void unbind() {
  }
}
