/*
 * Binds YoutubePlayerActivity's toolbar field from a source view when ButterKnife.bind is called
 * with the activity.
 */
package competent.groove.feetport.ui.homeBuilder;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class YoutubePlayerActivity_ViewBinding implements Unbinder {
  public YoutubePlayerActivity_ViewBinding(YoutubePlayerActivity target, View source) {
    // Throws if R.id.toolbar is absent or is not a Toolbar, and the message names the field
    // 'toolbar'.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
  }
}
