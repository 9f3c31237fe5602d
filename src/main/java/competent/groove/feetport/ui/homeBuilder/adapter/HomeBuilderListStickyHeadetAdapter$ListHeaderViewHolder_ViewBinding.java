/*
 * Binds the list header holder's txtListHeader field to the TextView with id txtListHeader inside
 * the given view. The lookup is required, so a missing view fails in the constructor, and unbind
 * leaves the field as it is.
 */
package competent.groove.feetport.ui.homeBuilder.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class HomeBuilderListStickyHeadetAdapter$ListHeaderViewHolder_ViewBinding implements Unbinder {
  public HomeBuilderListStickyHeadetAdapter$ListHeaderViewHolder_ViewBinding(HomeBuilderListStickyHeadetAdapter.ListHeaderViewHolder target,
      View source) {
    target.txtListHeader = Utils.findRequiredViewAsType(source, R.id.txtListHeader, "field 'txtListHeader'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
