package competent.groove.feetport.ui.beatPlan.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.b.c;

import competent.groove.feetport.R;

import net.steamcrafted.materialiconlib.MaterialIconView;

/**
 * Assigns each holder field from the view with the matching id in source. unbind is empty, so the
 * fields keep their views afterward.
 */
public class RecyclerAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public RecyclerAdapter$MyViewHolder_ViewBinding(RecyclerAdapter.MyViewHolder target,
      View source) {
    target.priority1 = c.c(source,
        R.id.priority1, "field 'priority1'", TextView.class);
    target.priority2 = c.c(source,
        R.id.priority2, "field 'priority2'", TextView.class);
    target.priority3 = c.c(source,
        R.id.priority3, "field 'priority3'", TextView.class);
    target.text_additional_value = c.c(source,
        R.id.text_additional_value, "field 'text_additional_value'", TextView.class);
    target.text_last_date = c.c(source,
        R.id.text_last_date, "field 'text_last_date'", TextView.class);
    target.ic_action = c.c(source,
        R.id.ic_action, "field 'ic_action'", MaterialIconView.class);
    target.cardview = c.c(source,
        R.id.cardview1, "field 'cardview'", CardView.class);
    target.lnr_bottom = c.c(source,
        R.id.lnr_bottom, "field 'lnr_bottom'", LinearLayout.class);
    // view_divider is declared as a plain View, so no class argument is passed.
    target.view_divider = c.b(source,
        R.id.view, "field 'view_divider'");
    target.text_last_met = c.c(source,
        R.id.text_last_met, "field 'text_last_met'", TextView.class);
    target.text_distance = c.c(source,
        R.id.text_distance, "field 'text_distance'", TextView.class);
    target.text_callout = c.c(source,
        R.id.text_callout, "field 'text_callout'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
