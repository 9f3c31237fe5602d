/*
 * Binds SceneOneFragment's image, description and header views by id when ButterKnife.bind runs.
 * Each lookup is required, so a missing view or a wrong view type throws. unbind does nothing, so
 * the fields keep their references.
 */
package competent.groove.feetport.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class SceneOneFragment_ViewBinding implements Unbinder {
  public SceneOneFragment_ViewBinding(SceneOneFragment target, View source) {
    target.sharedImage = Utils.findRequiredViewAsType(source, R.id.sharedImage, "field 'sharedImage'", ImageView.class);
    target.deviceText = Utils.findRequiredViewAsType(source, R.id.deviceText, "field 'deviceText'", TextView.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.headerText, "field 'headerText'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
