/*
 * Connects CameraLandscapeActivity's view fields to the widgets in its layout. The constructor
 * finds each view by id in source, checks its type and assigns it to the activity. The three
 * clickable views also get a listener that forwards to the activity's onClick. unbind does
 * nothing, so fields and listeners stay set after it is called.
 */
package competent.groove.feetport.ui.camera;

import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

import net.steamcrafted.materialiconlib.MaterialIconView;

public class CameraLandscapeActivity_ViewBinding implements Unbinder {
    public CameraLandscapeActivity_ViewBinding(final CameraLandscapeActivity target, View source) {
        // A findRequired lookup fails with an exception if the id is missing or the view has the
        // wrong type. The message names the field it was looking for.
        target.textureView = Utils.findRequiredViewAsType(source, R.id.preview_surface, "field 'textureView'", TextureView.class);
         // One local variable is reused for each clickable view, because the view is needed both
         // for the cast and for the listener.
         View view;
        view = Utils.findRequiredView(source, R.id.ic_flash, "field 'btnFlash' and method 'onClick'");
        target. btnFlash = Utils.castView(view, R.id.ic_flash, "field 'btnFlash'", MaterialIconView.class);
        // DebouncingOnClickListener ignores rapid repeated clicks before passing one to the
        // activity's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ic_camera_mode, "field 'btnCameraMode' and method 'onClick'");
        target. btnCameraMode = Utils.castView(view, R.id.ic_camera_mode, "field 'btnCameraMode'", MaterialIconView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The two layouts are bound without listeners; only their visibility is changed elsewhere.
        target. flash_layout = Utils.findRequiredViewAsType(source, R.id.lnr_flash, "field 'flash_layout'",  LinearLayout.class);
        target. camera_mode_layout = Utils.findRequiredViewAsType(source, R.id.lnr_camera_mode, "field 'camera_mode_layout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ic_capture, "field 'ic_capture' and method 'onClick'");
        target.ic_capture = Utils.castView(view, R.id.ic_capture, "field 'ic_capture'", ImageView.class);
        // The capture button is the third view routed to onClick, where its id picks the capture
        // branch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
