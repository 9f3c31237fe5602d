/*
 * Wraps one android.hardware.Camera through a fixed order of calls. open applies the settings
 * (preview size, focus mode, recording hint, display orientation), attachTexture binds a
 * TextureView's SurfaceTexture, startPreview starts the frames, and close stops and releases the
 * camera. Settings must be set before open, and open must succeed before attachTexture or
 * startPreview; otherwise they fail. Each step catches its own exception into its own error field,
 * which stays until a later failure replaces it, so callers check the returned boolean and then
 * read the matching getter. isReady means opened and attached; isRunning means the preview started
 * since the last close.
 */
package app.camera;

import android.content.Context;
import android.hardware.Camera;
import android.view.TextureView;

import java.util.List;

import app.camera.core.config.CameraSettings2;
import timber.log.Timber;

/**
 * Owns the android.hardware.Camera behind a CameraPreview: opens it with the settings, shows
 * the preview on a TextureView and starts it. Each step returns false on failure and keeps the
 * error for the caller.
 */
class CameraController {

    private CameraSettings2 settings;
    private Context context;
    private Camera camera;
    private boolean attached;
    private boolean running;
    private Throwable openError;
    private Throwable attachError;
    private Throwable startError;

    public void setSettings(CameraSettings2 settings) {
        this.settings = settings;
    }

    public CameraSettings2 getSettings() {
        return settings;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Camera getCamera() {
        return camera;
    }

    public boolean open() {
        try {
            camera = Camera.open(settings.cameraId);
            // A null camera is turned into an exception, so it takes the same failure path and
            // ends in openError.
            if (camera == null) {
                throw new IllegalStateException("camera " + settings.cameraId + " not available");
            }
            Camera.Parameters parameters = camera.getParameters();
            if (settings.previewSize != null) {
                // Picks the supported preview size nearest the wish in either orientation, so a
                // wish of 1080x1920 matches 1920x1080 exactly.
                Camera.Size size = closestSize(parameters.getSupportedPreviewSizes(),
                        settings.previewSize.x, settings.previewSize.y);
                if (size != null) {
                    parameters.setPreviewSize(size.width, size.height);
                }
            }
            if (settings.autoFocus) {
                List<String> modes = parameters.getSupportedFocusModes();
                // Continuous-picture focus is preferred, then plain auto focus. If neither is
                // supported, the focus mode stays as the camera had it.
                if (modes != null && modes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                } else if (modes != null && modes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                }
            }
            if (settings.lowLatency) {
                // The recording hint is set to false only when lowLatency is on; otherwise it is
                // left untouched.
                parameters.setRecordingHint(false);
            }
            camera.setParameters(parameters);
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(settings.cameraId, info);
            int rotation = settings.rotation;
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                // For the front lens the angle is mirrored and brought into 0..359: 90 gives 270,
                // 0 gives 0, and 450 gives 360 - 90 = 270.
                rotation = (360 - rotation % 360) % 360;
            }
            camera.setDisplayOrientation(rotation);
            return true;
        } catch (Exception e) {
            Timber.e(e, "open camera");
            openError = e;
            return false;
        }
    }

    public Throwable getOpenError() {
        return openError;
    }

    public boolean attachTexture(TextureView textureView) {
        try {
            // The TextureView has no SurfaceTexture until its surface is available. This fails at
            // once instead of waiting, leaving the retry to the caller.
            if (textureView.getSurfaceTexture() == null) {
                throw new IllegalStateException("texture not available yet");
            }
            // If open failed, camera is null and the resulting exception is stored as attachError.
            camera.setPreviewTexture(textureView.getSurfaceTexture());
            attached = true;
            return true;
        } catch (Exception e) {
            attachError = e;
            return false;
        }
    }

    public Throwable getAttachError() {
        return attachError;
    }

    public boolean isReady() {
        return camera != null && attached;
    }

    public boolean isActive() {
        return camera != null;
    }

    public boolean startPreview() {
        try {
            camera.startPreview();
            running = true;
            return true;
        } catch (Exception e) {
            startError = e;
            return false;
        }
    }

    public Throwable getStartError() {
        return startError;
    }

    public boolean isRunning() {
        return running;
    }

    /** Stops the preview and releases the camera; the controller is inactive afterwards. */
    public void close() {
        if (camera == null) {
            return;
        }
        try {
            // A failing stopPreview is only logged, so release and the state reset still run.
            camera.stopPreview();
        } catch (Exception e) {
            Timber.e(e, "stop preview");
        }
        camera.release();
        camera = null;
        attached = false;
        running = false;
    }

    /** The supported size whose width and height are nearest the wish (either way round). */
    private static Camera.Size closestSize(List<Camera.Size> sizes, int a, int b) {
        if (sizes == null) {
            return null;
        }
        Camera.Size best = null;
        int bestDiff = Integer.MAX_VALUE;
        for (Camera.Size size : sizes) {
            // Distance is the sum of width and height differences, taking the smaller of the two
            // orientations. For a 1280x720 wish, 1280x720 scores 0 and 1920x1080 scores 640 + 360
            // = 1000. Ties keep the earlier size; an empty list gives null.
            int diff = Math.min(Math.abs(size.width - a) + Math.abs(size.height - b),
                    Math.abs(size.width - b) + Math.abs(size.height - a));
            if (diff < bestDiff) {
                bestDiff = diff;
                best = size;
            }
        }
        return best;
    }
}
