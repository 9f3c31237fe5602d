/*
 * Finds the three views of one search row inside the inflated row view and stores them in the
 * holder's public fields, each cast to its widget type.
 */
package competent.groove.feetport.ui.search.adpater;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

import net.steamcrafted.materialiconlib.MaterialIconView;

public class SearchAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public SearchAdapter$MyViewHolder_ViewBinding(SearchAdapter.MyViewHolder target, View source) {
    // Each lookup is required: if the id is missing or the view has another type, Utils throws and
    // names the field from the description string.
    target.text_search = Utils.findRequiredViewAsType(source, R.id.text_search, "field 'text_search'", TextView.class);
    target.lnr_layout = Utils.findRequiredViewAsType(source, R.id.lnr_layout_search, "field 'lnr_layout'", LinearLayout.class);
    target.ic_search = Utils.findRequiredViewAsType(source, R.id.ic_search, "field 'ic_search'", MaterialIconView.class);
  }

  @Override
  public void unbind() {
  }
}
