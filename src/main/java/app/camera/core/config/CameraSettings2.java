package app.camera.core.config;

import android.graphics.Point;
import android.hardware.Camera;

/**
 * How CameraPreview opens the camera: which lens, the preview size and frame rate, focus and
 * latency. Built with Builder: setDefaults() picks the front lens, setBasicDefaults() the back
 * one. rotation is the lens's sensor orientation in degrees, the turn that makes its frames
 * upright; orientation is the same value for the picture's EXIF data.
 */
public class CameraSettings2 {

    public int cameraId;
    public int orientation;
    public int rotation;
    public boolean isFaceCamera;
    public Point previewSize;
    public boolean acceptSquarePreview;
    public boolean autoFocus;
    public int minFrameRate;
    public int maxFrameRate;
    public boolean lowLatency;

    private CameraSettings2() {
    }

    public static class Builder {

        private final CameraSettings2 settings = new CameraSettings2();
        private int facing = Camera.CameraInfo.CAMERA_FACING_BACK;

        /** Front lens. */
        public Builder setDefaults() {
            facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
            return this;
        }

        /** Back lens, the camera's own preview size. */
        public Builder setBasicDefaults() {
            facing = Camera.CameraInfo.CAMERA_FACING_BACK;
            return this;
        }

        public Builder setAutoFocus(boolean autoFocus) {
            settings.autoFocus = autoFocus;
            return this;
        }

        /** Frames per second, lowest and highest. */
        public Builder setFrameRate(int min, int max) {
            settings.minFrameRate = min;
            settings.maxFrameRate = max;
            return this;
        }

        public Builder setPreviewSize(Point size, boolean acceptSquare) {
            settings.previewSize = size;
            settings.acceptSquarePreview = acceptSquare;
            return this;
        }

        /** Fewer buffered frames for a quicker preview. */
        public Builder setLowLatency(boolean lowLatency) {
            settings.lowLatency = lowLatency;
            return this;
        }

        /** Finds the lens with the chosen facing (the first camera if none has it). */
        public CameraSettings2 build() {
            Camera.CameraInfo info = new Camera.CameraInfo();
            int count = Camera.getNumberOfCameras();
            settings.cameraId = 0;
            for (int i = 0; i < count; i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == facing) {
                    settings.cameraId = i;
                    break;
                }
            }
            if (count > 0) {
                Camera.getCameraInfo(settings.cameraId, info);
                settings.rotation = info.orientation;
                settings.orientation = info.orientation;
                settings.isFaceCamera = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
            }
            return settings;
        }
    }
}
