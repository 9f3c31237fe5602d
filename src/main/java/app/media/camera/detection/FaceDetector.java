/*
 * Exposes a CameraPreview's camera as two RxJava Observables. observe turns face-detection
 * callbacks into FrameData holding the faces and the preview's rotation matrix. takePicture sets
 * the picture size, format and flash, optionally focuses, shoots once, and emits the picture bytes
 * with a rotation matrix built from the settings. Both do their work only when subscribed,
 * fetching the camera from the preview at that moment, so the preview must hold an open camera by
 * then. Setup failures reach the subscriber through onError.
 */
package app.media.camera.detection;

import android.graphics.Matrix;
import android.hardware.Camera;

import java.util.List;

import app.camera.CameraPreview;
import app.camera.FrameData;
import app.camera.core.callback.ShutterCallback;
import rx.Observable;
import rx.Subscriber;

/**
 * Faces seen by the camera, and taking the picture. Frames carry the preview's rotation matrix;
 * a picture carries a matrix that turns it upright.
 */
public class FaceDetector {

    private final CameraPreview preview;

    public FaceDetector(CameraPreview preview) {
        this.preview = preview;
    }

    /** Emits a frame (faces and matrix) each time the camera sees at least one face. */
    public Observable<FrameData> observe() {
        // Each subscription installs a new face listener on the camera, replacing any earlier one,
        // so only the latest subscriber receives frames.
        return Observable.create(new Observable.OnSubscribe<FrameData>() {
            @Override
            public void call(final Subscriber<? super FrameData> subscriber) {
                try {
                    Camera camera = preview.getCamera();
                    camera.setFaceDetectionListener(new Camera.FaceDetectionListener() {
                        @Override
                        public void onFaceDetection(Camera.Face[] faces, Camera camera) {
                            // Callbacks with no faces are dropped, and the stream never completes
                            // by itself.
                            if (faces != null && faces.length > 0) {
                                FrameData frameData = new FrameData();
                                frameData.faces = faces;
                                // The matrix is read from the preview at each callback, not once
                                // at subscription.
                                frameData.matrix = preview.getRotationMatrix();
                                subscriber.onNext(frameData);
                            }
                        }
                    });
                    // An exception here, for example when the camera does not support face
                    // detection, goes to the subscriber as onError.
                    camera.startFaceDetection();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Takes one picture: optionally focuses first, sets the picture size nearest width x height,
     * the picture format (256 = JPEG) and the flash, then emits the picture's bytes. The preview
     * starts again afterwards.
     */
    public Observable<FrameData> takePicture(final boolean autoFocus, final ShutterCallback shutterCallback,
                                             final int width, final int height, final int format,
                                             final boolean flash) {
        return Observable.create(new Observable.OnSubscribe<FrameData>() {
            @Override
            public void call(final Subscriber<? super FrameData> subscriber) {
                try {
                    final Camera camera = preview.getCamera();
                    Camera.Parameters parameters = camera.getParameters();
                    // Picks the supported picture size nearest width x height in either
                    // orientation. If the camera lists no sizes, the size is left unchanged.
                    Camera.Size size = nearest(parameters.getSupportedPictureSizes(), width, height);
                    if (size != null) {
                        parameters.setPictureSize(size.width, size.height);
                    }
                    parameters.setPictureFormat(format);
                    List<String> flashModes = parameters.getSupportedFlashModes();
                    // The flash is set only when the camera lists FLASH_MODE_ON; otherwise the
                    // flash argument is ignored.
                    if (flashModes != null && flashModes.contains(Camera.Parameters.FLASH_MODE_ON)) {
                        parameters.setFlashMode(flash ? Camera.Parameters.FLASH_MODE_ON : Camera.Parameters.FLASH_MODE_OFF);
                    }
                    camera.setParameters(parameters);
                    // The shot is wrapped in a Runnable, so it can run at once or from the
                    // auto-focus callback.
                    final Runnable shoot = new Runnable() {
                        @Override
                        public void run() {
                            camera.takePicture(new Camera.ShutterCallback() {
                                @Override
                                public void onShutter() {
                                    // The raw callback passed next is null, so only the final
                                    // picture data is delivered, after the shutter notice.
                                    shutterCallback.call();
                                }
                            }, null, new Camera.PictureCallback() {
                                @Override
                                public void onPictureTaken(byte[] data, Camera camera) {
                                    FrameData frameData = new FrameData();
                                    frameData.data = data;
                                    Matrix matrix = new Matrix();
                                    // The picture matrix is a plain rotation by the settings'
                                    // rotation, not the preview matrix used for face frames.
                                    matrix.setRotate(preview.getSettings().rotation);
                                    frameData.matrix = matrix;
                                    subscriber.onNext(frameData);
                                    subscriber.onCompleted();
                                    // The preview restarts only after the subscriber has received
                                    // the picture and completion.
                                    camera.startPreview();
                                }
                            });
                        }
                    };
                    if (autoFocus) {
                        camera.autoFocus(new Camera.AutoFocusCallback() {
                            @Override
                            public void onAutoFocus(boolean success, Camera camera) {
                                // The picture is taken whether focusing succeeded or not.
                                shoot.run();
                            }
                        });
                    } else {
                        shoot.run();
                    }
                } catch (Exception e) {
                    // Only failures while preparing parameters arrive here; the camera callbacks
                    // run later, outside this try.
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Uses the same distance as CameraController's size choice: the summed width and height
     * differences, taking the better orientation. Ties keep the earlier size, and an empty list
     * gives null.
     */
    private static Camera.Size nearest(List<Camera.Size> sizes, int a, int b) {
        if (sizes == null) {
            return null;
        }
        Camera.Size best = null;
        int bestDiff = Integer.MAX_VALUE;
        for (Camera.Size size : sizes) {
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
