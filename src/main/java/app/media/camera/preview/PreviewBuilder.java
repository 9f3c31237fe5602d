/*
 * Applies one camera setting at a time to a shared CameraPreview, and wraps each change in a
 * deferred RxJava Observable. A subscription reads the camera's current Parameters, changes one
 * value and writes them back with setParameters, then emits the preview and completes. Any
 * exception along the way goes to onError. setFlash and metering finish inside the subscribe call,
 * while focus emits later, from the camera's autofocus callback. Subscribing twice applies the
 * change twice.
 */
package app.media.camera.preview;

import android.hardware.Camera;

import java.util.List;

import app.camera.CameraPreview;
import rx.Observable;
import rx.Subscriber;

/**
 * Changes to a running preview: flash, focus area and metering area. Each change runs when its
 * Observable is subscribed and emits the preview once the camera took it.
 */
public class PreviewBuilder {

    /**
     * The preview is kept rather than the camera: getCamera runs on every subscription, so the
     * change goes to whichever camera the preview holds at that moment.
     */
    private final CameraPreview preview;

    public PreviewBuilder(CameraPreview preview) {
        this.preview = preview;
    }

    /** Torch on or off. */
    public Observable<CameraPreview> setFlash(final boolean on) {
        // Observable.create does nothing until subscribe, so calling setFlash alone leaves the
        // torch unchanged.
        return Observable.create(new Observable.OnSubscribe<CameraPreview>() {
            @Override
            public void call(Subscriber<? super CameraPreview> subscriber) {
                try {
                    Camera camera = preview.getCamera();
                    Camera.Parameters parameters = camera.getParameters();
                    parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
                    // Edits to Parameters reach the camera only through this call. An unsupported
                    // value makes it throw, and the catch below turns that into onError.
                    camera.setParameters(parameters);
                    subscriber.onNext(preview);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /** Focuses on the areas; emits when the lens reports focus done. */
    public Observable<CameraPreview> focus(final List<Camera.Area> areas) {
        return Observable.create(new Observable.OnSubscribe<CameraPreview>() {
            @Override
            public void call(final Subscriber<? super CameraPreview> subscriber) {
                try {
                    Camera camera = preview.getCamera();
                    Camera.Parameters parameters = camera.getParameters();
                    // A maximum below one means the camera accepts no focus areas, so the areas
                    // are rejected through onError rather than dropped.
                    if (parameters.getMaxNumFocusAreas() < 1) {
                        throw new IllegalStateException("focus areas not supported");
                    }
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                    parameters.setFocusAreas(areas);
                    camera.setParameters(parameters);
                    camera.autoFocus(new Camera.AutoFocusCallback() {
                        @Override
                        public void onAutoFocus(boolean success, Camera camera) {
                            subscriber.onNext(preview);
                            subscriber.onCompleted();
                        }
                    });
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /** Meters exposure on the areas. */
    public Observable<CameraPreview> metering(final List<Camera.Area> areas) {
        return Observable.create(new Observable.OnSubscribe<CameraPreview>() {
            @Override
            public void call(Subscriber<? super CameraPreview> subscriber) {
                try {
                    Camera camera = preview.getCamera();
                    Camera.Parameters parameters = camera.getParameters();
                    if (parameters.getMaxNumMeteringAreas() < 1) {
                        throw new IllegalStateException("metering areas not supported");
                    }
                    // Unlike focus, this keeps the current focus mode and emits straight after
                    // setParameters, without waiting for the camera.
                    parameters.setMeteringAreas(areas);
                    camera.setParameters(parameters);
                    subscriber.onNext(preview);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }
}
