/*
 * Fills a RoutePlanAdapter.ItemViewHolder's five fields by id from the item row: the route, area
 * count and days labels, the card that takes taps and the container that lists areas, each cast to
 * its field's type.
 */
package competent.groove.feetport.ui.calender.routeplan;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class RoutePlanAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  public RoutePlanAdapter$ItemViewHolder_ViewBinding(RoutePlanAdapter.ItemViewHolder target,
      View source) {
    // If an id is absent from the row layout or its view has another type, findRequiredViewAsType
    // throws, naming the quoted field in the message.
    target.text_route = Utils.findRequiredViewAsType(source, R.id.text_route, "field 'text_route'", TextView.class);
    target.text_area = Utils.findRequiredViewAsType(source, R.id.text_area, "field 'text_area'", TextView.class);
    target.text_days = Utils.findRequiredViewAsType(source, R.id.text_days, "field 'text_days'", TextView.class);
    target.cardview = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardview'", CardView.class);
    target.areas_layout = Utils.findRequiredViewAsType(source, R.id.areas_layout, "field 'areas_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
  }
}
