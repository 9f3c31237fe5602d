package app.camera;

import android.content.Context;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.view.TextureView;

import app.media.camera.detection.FaceDetector;
import app.media.camera.preview.PreviewBuilder;
import app.media.camera.settings.CameraSettings2;
import s.b;
import s.h_2;

public class CameraPreview {
    private CameraController controller = new CameraController();
    private Matrix rotationMatrix = null;

    public static b<CameraPreview> create(final Context context, final CameraSettings2 settings) {
        return b.b(new b.a<CameraPreview>() {
            @Override
            public void c(h_2<? super CameraPreview> subscriber) {
                CameraPreview cameraPreview = new CameraPreview(context, settings);
                // Opening happens inside c, so each call of c builds a new CameraPreview and opens
                // it again.
                if (cameraPreview.controller.open() == true) {
                    subscriber.s(cameraPreview);
                    subscriber.a();
                } else {
                    // On failure only onError runs, with the controller's open error. Neither s
                    // nor a is called.
                    subscriber.onError(cameraPreview.controller.getOpenError());
                }
            }
        });
    }

    private CameraPreview(Context context, CameraSettings2 settings) {
        this.controller = new CameraController();
        this.controller.setSettings(settings);
        this.controller.setContext(context);

        // Pivot (0.5, 0.5) rotates about the centre of a 0..1 space. At 90 degrees, (0,0) maps to
        // (1,0).
        rotationMatrix = new Matrix();
        rotationMatrix.postRotate(settings.rotation, 0.5F, 0.5F);
    }

    public PreviewBuilder builder() {
        return new PreviewBuilder(this);
    }

    public b<CameraPreview> attachTexture(final TextureView textureView) {
        return b.b(new b.a<CameraPreview>() {
            @Override
            public void c(h_2<? super CameraPreview> subscription) {
                // A failed attach reports getAttachError rather than the open error.
                if (CameraPreview.this.controller.attachTexture(textureView)) {
                    subscription.s(CameraPreview.this);
                    subscription.a();
                } else {
                    subscription.onError(CameraPreview.this.controller.getAttachError());
                }
            }
        });
    }

    public boolean isReady() {
        return this.controller.isReady();
    }

    public CameraSettings2 getSettings() {
        return this.controller.getSettings();
    }

    public Camera getCamera() {
        return this.controller.getCamera();
    }

    /**
     * Returns the shared instance, so changes by a caller affect every later caller.
     */
    public Matrix getRotationMatrix() {
        return this.rotationMatrix;
    }

    public boolean isActive() {
        return this.controller.isActive();
    }

    /**
     * Each call makes a new FaceDetector over this preview.
     */
    public FaceDetector faceDetection() {
        return new FaceDetector(this);
    }

    public b<CameraPreview> startPreview() {
        return b.b(new b.a<CameraPreview>() {
            @Override
            public void c(h_2<? super CameraPreview> subscription) {
                if (CameraPreview.this.controller.startPreview()) {
                    subscription.s(CameraPreview.this);
                    subscription.a();
                } else {
                    subscription.onError(CameraPreview.this.controller.getStartError());
                }
            }
        });
    }

    public b<Boolean> observeRunning() {
        return b.b(new b.a<Boolean>() {
            @Override
            public void c(h_2<? super Boolean> subscription) {
                // isRunning is read when c runs, not when observeRunning is called.
                subscription.s(CameraPreview.this.controller.isRunning());
                subscription.a();
            }
        });
    }
}
