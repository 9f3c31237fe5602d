/*
 * Looks up the five views of VideoPlayerActivity by id in the given root view, checks each one's
 * type, and stores them in the activity's bound fields.
 */
package competent.groove.feetport.ui.video.player;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.universalvideoview.UniversalMediaController;
import com.universalvideoview.UniversalVideoView;

import competent.groove.feetport.R;

public class VideoPlayerActivity_ViewBinding implements Unbinder {
  public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target, View source) {

    // Each lookup fails if the id is missing from the layout or refers to a different view type,
    // so the layout and the field types must stay in step.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", UniversalVideoView.class);
    target.media_controller = Utils.findRequiredViewAsType(source, R.id.media_controller, "field 'media_controller'", UniversalMediaController.class);
    target.mVideoLayout = Utils.findRequiredView(source, R.id.video_layout, "field 'mVideoLayout'");
    target.textview_counts = Utils.findRequiredViewAsType(source, R.id.textview_counts, "field 'textview_counts'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  /**
   * unbind leaves every bound field set.
   */
  @Override
  public void unbind() {
  }
}
