/*
 * Wraps a CameraController in RxJava Observables so camera steps can be chained. create builds and
 * opens a fresh instance for each subscriber, while attachTexture, startPreview and observeRunning
 * act on the existing instance each time they are subscribed to. On success each of these emits
 * this instance (or a Boolean) and completes; on failure it passes the controller's matching error
 * to onError. Each instance holds its controller and a rotation matrix fixed at construction from
 * the settings' rotation.
 */
package app.camera;

import android.content.Context;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.view.TextureView;

import app.media.camera.detection.FaceDetector;
import app.media.camera.preview.PreviewBuilder;
import app.camera.core.config.CameraSettings2;
import rx.Observable;
import rx.Subscriber;

public class CameraPreview {
    private CameraController controller = new CameraController();
    /**
     * Built once in the constructor and handed out as the same object by getRotationMatrix, so a
     * caller that changes it changes it for every later caller.
     */
    private Matrix rotationMatrix = null;

    /**
     * The work runs synchronously on the subscribing thread at subscription time, since no
     * scheduler is applied here.
     */
    public static Observable<CameraPreview> create(final Context context, final CameraSettings2 settings) {
        return Observable.create(new Observable.OnSubscribe<CameraPreview>() {
            @Override
            public void call(Subscriber<? super CameraPreview> subscriber) {
                CameraPreview cameraPreview = new CameraPreview(context, settings);
                // Opening happens inside call, so each call of call builds a new CameraPreview and opens
                // it again.
                if (cameraPreview.controller.open() == true) {
                    subscriber.onNext(cameraPreview);
                    subscriber.onCompleted();
                } else {
                    // On failure only onError runs, with the controller's open error. Neither onNext
                    // nor onCompleted is called.
                    subscriber.onError(cameraPreview.controller.getOpenError());
                }
            }
        });
    }

    /**
     * Private, so instances come only from create, which opens the controller right after building
     * one.
     */
    private CameraPreview(Context context, CameraSettings2 settings) {
        this.controller = new CameraController();
        this.controller.setSettings(settings);
        this.controller.setContext(context);

        rotationMatrix = new Matrix();
        // Rotates about (0.5, 0.5), the centre of a unit square, so normalized coordinates stay
        // within 0..1; with rotation 90, the point (0,0) maps to (1,0).
        rotationMatrix.postRotate(settings.rotation, 0.5F, 0.5F);
    }

    public PreviewBuilder builder() {
        return new PreviewBuilder(this);
    }

    /**
     * Reuses this instance, so every subscription calls the controller's attachTexture again with
     * the same view.
     */
    public Observable<CameraPreview> attachTexture(final TextureView textureView) {
        return Observable.create(new Observable.OnSubscribe<CameraPreview>() {
            @Override
            public void call(Subscriber<? super CameraPreview> subscription) {
                if (CameraPreview.this.controller.attachTexture(textureView)) {
                    subscription.onNext(CameraPreview.this);
                    subscription.onCompleted();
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

    public Matrix getRotationMatrix() {
        return this.rotationMatrix;
    }

    public boolean isActive() {
        return this.controller.isActive();
    }

    /**
     * Runs at once, unlike the Observable methods, which act only when subscribed to.
     */
    public void closeCamera() {
        this.controller.close();
    }

    public FaceDetector faceDetection() {
        return new FaceDetector(this);
    }

    public Observable<CameraPreview> startPreview() {
        return Observable.create(new Observable.OnSubscribe<CameraPreview>() {
            @Override
            public void call(Subscriber<? super CameraPreview> subscription) {
                if (CameraPreview.this.controller.startPreview()) {
                    subscription.onNext(CameraPreview.this);
                    subscription.onCompleted();
                } else {
                    subscription.onError(CameraPreview.this.controller.getStartError());
                }
            }
        });
    }

    /**
     * Emits one snapshot of isRunning taken at subscription, then completes; later changes are not
     * reported.
     */
    public Observable<Boolean> observeRunning() {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscription) {
                subscription.onNext(CameraPreview.this.controller.isRunning());
                subscription.onCompleted();
            }
        });
    }
}
