/*
 * Binds SceneTwoFragment's root RelativeLayout and three MaterialIconView icons by id as the
 * binding is created. All four lookups are required, so a layout that lacks an id or uses another
 * view type makes construction throw. unbind clears nothing.
 */
package competent.groove.feetport.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

import net.steamcrafted.materialiconlib.MaterialIconView;

public class SceneTwoFragment_ViewBinding implements Unbinder {
  public SceneTwoFragment_ViewBinding(SceneTwoFragment target, View source) {
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.amebaIcon = Utils.findRequiredViewAsType(source, R.id.ameba_icon, "field 'amebaIcon'", MaterialIconView.class);
    target.twitterIcon = Utils.findRequiredViewAsType(source, R.id.twitter_icon, "field 'twitterIcon'", MaterialIconView.class);
    target.facebookIcon = Utils.findRequiredViewAsType(source, R.id.facebook_icon, "field 'facebookIcon'", MaterialIconView.class);
  }

  @Override
  public void unbind() {
  }
}
