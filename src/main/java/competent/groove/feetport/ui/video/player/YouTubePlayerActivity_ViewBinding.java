/*
 * Binds YouTubePlayerActivity's countdown TextView from the root view by id and type, and unbind
 * leaves it set.
 */
package competent.groove.feetport.ui.video.player;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class YouTubePlayerActivity_ViewBinding implements Unbinder {
  public YouTubePlayerActivity_ViewBinding(YouTubePlayerActivity target, View source) {

    target.textview_counts = Utils.findRequiredViewAsType(source, R.id.textview_counts, "field 'textview_counts'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
