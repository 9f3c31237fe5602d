/*
 * Binds the views of one collection search row into a CollectionAdapter.MyViewHolder. The
 * constructor looks up five views by id in the row and assigns them to the holder's fields, and
 * unbind leaves those fields in place.
 */
package competent.groove.feetport.ui.dynamicform.collection_search.adpater;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

import net.steamcrafted.materialiconlib.MaterialIconView;

public class CollectionAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public CollectionAdapter$MyViewHolder_ViewBinding(CollectionAdapter.MyViewHolder target,
      View source) {
    // Each lookup throws an exception naming the field if the id is absent from the row or the
    // view found is of another type.
    target.text_heading = Utils.findRequiredViewAsType(source, R.id.text_heading, "field 'text_heading'", TextView.class);
    target.text_sub_heading = Utils.findRequiredViewAsType(source, R.id.text_sub_heading, "field 'text_sub_heading'", TextView.class);
    target.lnr_layot = Utils.findRequiredViewAsType(source, R.id.lnr_layot, "field 'lnr_layot'", LinearLayout.class);
    target.ic_detail_view = Utils.findRequiredViewAsType(source, R.id.ic_detail_view, "field 'ic_detail_view'", MaterialIconView.class);
    target.ic_icon = Utils.findRequiredViewAsType(source, R.id.ic_icon, "field 'ic_icon'", MaterialIconView.class);
  }

  @Override
  public void unbind() {
  }
}
