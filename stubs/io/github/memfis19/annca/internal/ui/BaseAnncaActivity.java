// Stand-in for Annca's BaseAnncaActivity (io.github.memfis19:annca, not served by any registry): the
// camera screen. It lays the camera preview under the subclass's own content view, creates the
// subclass's camera controller, drives it through the activity's lifecycle and reports the
// screen's rotation (rounded to 0, 90, 180 or 270 degrees). The subclass is the controller's
// ConfigurationProvider and CameraView.
package io.github.memfis19.annca.internal.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import io.github.memfis19.annca.internal.configuration.ConfigurationProvider;
import io.github.memfis19.annca.internal.controller.CameraController;
import io.github.memfis19.annca.internal.controller.view.CameraView;
import io.github.memfis19.annca.internal.utils.Size;

public abstract class BaseAnncaActivity<CameraId> extends AppCompatActivity
        implements ConfigurationProvider, CameraView {

    private CameraController<CameraId> cameraController;
    private FrameLayout previewContainer;
    private OrientationEventListener orientationListener;
    private int degrees = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        FrameLayout root = new FrameLayout(this);
        previewContainer = new FrameLayout(this);
        root.addView(previewContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        View userContent = getUserContentView(LayoutInflater.from(this), root);
        if (userContent != null) root.addView(userContent);
        setContentView(root);

        cameraController = createCameraController(this, this);
        cameraController.onCreate(savedInstanceState);

        orientationListener = new OrientationEventListener(this) {
            @Override
            public void onOrientationChanged(int orientation) {
                if (orientation == ORIENTATION_UNKNOWN) return;
                int rounded = ((orientation + 45) / 90 * 90) % 360;
                if (rounded != degrees) {
                    degrees = rounded;
                    onScreenRotation(rounded);
                }
            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();
        cameraController.onResume();
        if (orientationListener.canDetectOrientation()) orientationListener.enable();
    }

    @Override
    protected void onPause() {
        orientationListener.disable();
        cameraController.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        cameraController.onDestroy();
        super.onDestroy();
    }

    /** Makes the controller (Camera1Controller or Camera2Controller) this screen uses. */
    public abstract CameraController<CameraId> createCameraController(CameraView cameraView, ConfigurationProvider configurationProvider);

    /** The subclass's own views, laid over the preview; parent is the screen's root. */
    protected abstract View getUserContentView(LayoutInflater layoutInflater, ViewGroup parent);

    /** The device turned to 0, 90, 180 or 270 degrees. */
    protected abstract void onScreenRotation(int degrees);

    public final CameraController<CameraId> getCameraController() {
        return cameraController;
    }

    /** Shows the preview view in place of the previous one, filling the screen under the content view. */
    public final void setCameraPreview(View preview, Size previewSize) {
        previewContainer.removeAllViews();
        previewContainer.addView(preview, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }
}
