/*
 * Looks up the sticky header row's icon and label by id in the row view and stores them, cast to
 * their declared types, in a RoutePlanAdapter.HeaderViewHolder's public fields.
 */
package competent.groove.feetport.ui.calender.routeplan;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

import net.steamcrafted.materialiconlib.MaterialIconView;

public class RoutePlanAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  public RoutePlanAdapter$HeaderViewHolder_ViewBinding(RoutePlanAdapter.HeaderViewHolder target,
      View source) {
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", MaterialIconView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  /**
   * Nothing is released here, so the holder keeps both view references after unbind.
   */
  @Override
  public void unbind() {
  }
}
