/*
 * Binds the list item holder's txtListBody field to the required TextView with id txtListBody in
 * the given view, so a missing view fails in the constructor. Unbind does nothing.
 */
package competent.groove.feetport.ui.homeBuilder.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class HomeBuilderListStickyHeadetAdapter$ListItemViewHolder_ViewBinding implements Unbinder {
  public HomeBuilderListStickyHeadetAdapter$ListItemViewHolder_ViewBinding(HomeBuilderListStickyHeadetAdapter.ListItemViewHolder target,
      View source) {
    target.txtListBody = Utils.findRequiredViewAsType(source, R.id.txtListBody, "field 'txtListBody'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
