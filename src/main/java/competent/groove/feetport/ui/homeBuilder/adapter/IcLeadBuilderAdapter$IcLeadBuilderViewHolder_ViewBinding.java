/*
 * Fills six fields of a lead item holder from required views: imageView from imgHomeList, and the
 * Title, companyName, time, views and description TextViews from ids of the same names. A missing
 * or mistyped view fails in the constructor. Unbind leaves every field set.
 */
package competent.groove.feetport.ui.homeBuilder.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class IcLeadBuilderAdapter$IcLeadBuilderViewHolder_ViewBinding implements Unbinder {
  public IcLeadBuilderAdapter$IcLeadBuilderViewHolder_ViewBinding(
      IcLeadBuilderAdapter.IcLeadBuilderViewHolder target, View source) {
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imgHomeList, "field 'imageView'", ImageView.class);
    target.Title = Utils.findRequiredViewAsType(source, R.id.Title, "field 'Title'", TextView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.companyName, "field 'companyName'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.views = Utils.findRequiredViewAsType(source, R.id.views, "field 'views'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
