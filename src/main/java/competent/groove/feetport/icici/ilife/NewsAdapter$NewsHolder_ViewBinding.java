/*
 * Looks up the logo image and the four text views of one news row by id in source and assigns them
 * to the holder's fields. A view that is missing, or of the wrong type, makes the lookup throw
 * with the field name in the error text.
 */
package competent.groove.feetport.icici.ilife;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class NewsAdapter$NewsHolder_ViewBinding implements Unbinder {
  public NewsAdapter$NewsHolder_ViewBinding(NewsAdapter.NewsHolder target, View source) {
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.tvtitle = Utils.findRequiredViewAsType(source, R.id.tvtitle, "field 'tvtitle'", TextView.class);
    target.tvdesc = Utils.findRequiredViewAsType(source, R.id.tvdesc, "field 'tvdesc'", TextView.class);
    target.tvchannel = Utils.findRequiredViewAsType(source, R.id.tvchannel, "field 'tvchannel'", TextView.class);
    target.tvviews = Utils.findRequiredViewAsType(source, R.id.tvviews, "field 'tvviews'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
