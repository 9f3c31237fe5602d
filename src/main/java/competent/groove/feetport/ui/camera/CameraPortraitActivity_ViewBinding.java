/*
 * Binds the activity's view fields from its inflated layout and routes clicks on the capture,
 * flash and camera-mode buttons to its onClick method. Every lookup requires the id to be present
 * and of the given type, and the description string names the field in the error raised otherwise.
 * Clicks go through ButterKnife's DebouncingOnClickListener so rapid repeat taps are not all
 * dispatched.
 */
package competent.groove.feetport.ui.camera;

import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

import net.steamcrafted.materialiconlib.MaterialIconView;

public class CameraPortraitActivity_ViewBinding implements Unbinder {
  /**
   * source is the activity's root view, so this must run after setContentView, as onCreate does.
   */
  public CameraPortraitActivity_ViewBinding(final CameraPortraitActivity target, View source) {
    target.textureView = Utils.findRequiredViewAsType(source, R.id.preview_surface, "field 'textureView'", TextureView.class);
    // The found view is kept in a local because each button needs both a field assignment and a
    // click listener.
    View view;
    view = Utils.findRequiredView(source, R.id.ic_capture, "field 'btnCapture' and method 'onClick'");
    target.btnCapture = Utils.castView(view, R.id.ic_capture, "field 'btnCapture'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_flash, "field 'btnFlash' and method 'onClick'");
    target.btnFlash = Utils.castView(view, R.id.ic_flash, "field 'btnFlash'", MaterialIconView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_camera_mode, "field 'btnCameraMode' and method 'onClick'");
    target.btnCameraMode = Utils.castView(view, R.id.ic_camera_mode, "field 'btnCameraMode'", MaterialIconView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two layouts and the title are bound as fields only, with no listener.
    target.flash_layout = Utils.findRequiredViewAsType(source, R.id.lnr_flash, "field 'flash_layout'", LinearLayout.class);
    target.camera_mode_layout = Utils.findRequiredViewAsType(source, R.id.lnr_camera_mode, "field 'camera_mode_layout'", LinearLayout.class);
    target.title_text = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", TextView.class);
  }

  @Override
  public void unbind() {
    // Nothing is released here.
  }

}
