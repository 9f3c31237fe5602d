/*
 * Connects a ProcessOCRImage screen to its zoomable image view and its progress bar by finding
 * both by id in the given root view.
 */
package competent.groove.feetport.ui.OCR;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;
import competent.groove.feetport.ui.camera.zoom.ZoomImageView;

public class ProcessOCRImage_ViewBinding implements Unbinder {
  public ProcessOCRImage_ViewBinding(ProcessOCRImage target, View source) {
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted field name appears in that error.
    target.ic_image_view = Utils.findRequiredViewAsType(source, R.id.ic_image_view, "field 'ic_image_view'", ZoomImageView.class);
    target.progress_request = Utils.findRequiredViewAsType(source, R.id.progress_request, "field 'progress_request'", ProgressBar.class);
  }

  @Override
  public void unbind() {
  }
}
