/*
 * Uses ButterKnife to bind four views of a FaceRecognitionPreview layout to that activity's fields
 * by resource id. All the work happens in the constructor.
 */
package competent.groove.feetport.facerecognition;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import competent.groove.feetport.R;
import butterknife.internal.Utils;

public class FaceRecognitionPreview_ViewBinding implements Unbinder {
  public FaceRecognitionPreview_ViewBinding(FaceRecognitionPreview target, View source) {
    // findRequiredViewAsType throws if a view with the id is missing or has a different type. The
    // quoted field name appears in that error message.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.ic_image_view, "field 'imageView'", ImageView.class);
    target.title_text = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", TextView.class);
    target.title_text1 = Utils.findRequiredViewAsType(source, R.id.title_text1, "field 'title_text1'", TextView.class);
  }

  /**
   * Nothing is released here, so the bound fields keep their view references.
   */
  @Override
  public void unbind() {
  }
}
