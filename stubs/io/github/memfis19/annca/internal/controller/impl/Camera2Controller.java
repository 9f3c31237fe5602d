// Stand-in for Annca's Camera2Controller (io.github.memfis19:annca, not served by any registry):
// opens the camera through android.hardware.camera2, shows its preview in a TextureView and records
// video with MediaRecorder (surface source) into the configured file. Camera ids are camera2's
// strings and facings CameraCharacteristics.LENS_FACING_*. Camera callbacks run on a background
// thread; the CameraView hears on the main thread. It is its own CameraManager.
package io.github.memfis19.annca.internal.controller.impl;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;

import io.github.memfis19.annca.internal.configuration.AnncaConfiguration;
import io.github.memfis19.annca.internal.configuration.ConfigurationProvider;
import io.github.memfis19.annca.internal.controller.CameraController;
import io.github.memfis19.annca.internal.controller.view.CameraView;
import io.github.memfis19.annca.internal.manager.CameraManager;
import io.github.memfis19.annca.internal.utils.CameraHelper;
import io.github.memfis19.annca.internal.utils.Size;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

/**
 * Drives a camera2 device from a background HandlerThread that onResume starts and onPause stops.
 * The preview needs both the opened device and an available TextureView, and each of their
 * callbacks calls startPreview, so whichever arrives second starts it. Recording prepares a
 * MediaRecorder, replaces the preview session with one on the preview and recorder surfaces, and
 * starts the recorder only once that session is configured, telling the CameraView on the main
 * thread. Stopping closes that session before stopping the recorder, then restarts the preview; a
 * flash change re-issues the repeating request when a session is running.
 */
public class Camera2Controller implements CameraController<String>, CameraManager, TextureView.SurfaceTextureListener {
    private static final String TAG = "Camera2Controller";

    private final CameraView cameraView;
    private final ConfigurationProvider configurationProvider;
    private android.hardware.camera2.CameraManager systemCameraManager;
    private int cameraFace;
    private int flashMode = AnncaConfiguration.FLASH_MODE_OFF;
    private String currentCameraId;
    private int sensorOrientation;
    private CamcorderProfile profile;
    private android.util.Size previewSize;
    private TextureView previewView;
    private CameraDevice cameraDevice;
    private CameraCaptureSession captureSession;
    private CaptureRequest.Builder requestBuilder;
    private MediaRecorder mediaRecorder;
    private File outputFile;
    private volatile boolean recording;
    private HandlerThread backgroundThread;
    private Handler backgroundHandler;

    public Camera2Controller(CameraView cameraView, ConfigurationProvider configurationProvider) {
        this.cameraView = cameraView;
        this.configurationProvider = configurationProvider;
        this.cameraFace = configurationProvider.getCameraFace();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        systemCameraManager = (android.hardware.camera2.CameraManager)
                cameraView.getActivity().getSystemService(Context.CAMERA_SERVICE);
        cameraView.updateUiForMediaAction(configurationProvider.getMediaAction());
        try {
            cameraView.updateCameraSwitcher(systemCameraManager.getCameraIdList().length);
        } catch (CameraAccessException e) {
            Log.e(TAG, "could not list the cameras", e);
        }
    }

    @Override
    public void onResume() {
        backgroundThread = new HandlerThread("Camera2Controller");
        backgroundThread.start();
        backgroundHandler = new Handler(backgroundThread.getLooper());
        openCamera();
    }

    @Override
    public void onPause() {
        stopVideoRecord();
        closeCamera();
        if (backgroundThread != null) {
            backgroundThread.quitSafely();
            backgroundThread = null;
            backgroundHandler = null;
        }
    }

    @Override
    public void onDestroy() {
        closeCamera();
    }

    @Override
    public void startVideoRecord() {
        if (cameraDevice == null || recording || !previewView.isAvailable()) return;
        mediaRecorder = new MediaRecorder();
        try {
            outputFile = new File(configurationProvider.getFilePath());
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
            mediaRecorder.setProfile(profile);
            mediaRecorder.setOutputFile(outputFile.getPath());
            mediaRecorder.setMaxDuration(configurationProvider.getVideoDuration());
            mediaRecorder.setMaxFileSize(configurationProvider.getVideoFileSize());
            mediaRecorder.setOrientationHint(recordingOrientation());
            mediaRecorder.setOnInfoListener((mr, what, extra) -> {
                if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED
                        || what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_FILESIZE_REACHED) {
                    stopVideoRecord();
                }
            });
            mediaRecorder.prepare();
            closeSession();
            Surface previewSurface = previewSurface();
            Surface recorderSurface = mediaRecorder.getSurface();
            requestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_RECORD);
            requestBuilder.addTarget(previewSurface);
            requestBuilder.addTarget(recorderSurface);
            final MediaRecorder recorder = mediaRecorder;
            createSession(Arrays.asList(previewSurface, recorderSurface), () -> {
                recorder.start();
                recording = true;
                runOnMain(() -> cameraView.onVideoRecordStart(profile.videoFrameWidth, profile.videoFrameHeight));
            });
        } catch (IOException | CameraAccessException | RuntimeException e) {
            Log.e(TAG, "could not start recording", e);
            releaseRecorder();
            startPreview();
        }
    }

    @Override
    public void stopVideoRecord() {
        if (!recording) return;
        recording = false;
        closeSession();
        boolean complete = true;
        try {
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            // Stopped before any frame was written: the file holds no video.
            Log.e(TAG, "recording stopped without data", e);
            complete = false;
            outputFile.delete();
        }
        releaseRecorder();
        startPreview();
        if (complete) cameraView.onVideoRecordStop();
    }

    @Override
    public void switchCamera(int cameraFace) {
        if (recording) return;
        this.cameraFace = cameraFace;
        closeCamera();
        openCamera();
    }

    @Override
    public File getOutputFile() {
        return outputFile;
    }

    @Override
    public CameraManager getCameraManager() {
        return this;
    }

    @Override
    public void setFlashMode(int flashMode) {
        this.flashMode = flashMode;
        if (captureSession == null || requestBuilder == null) return;
        applyFlashMode();
        try {
            captureSession.setRepeatingRequest(requestBuilder.build(), null, backgroundHandler);
        } catch (CameraAccessException | RuntimeException e) {
            Log.e(TAG, "could not set the flash mode", e);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        startPreview();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    @SuppressLint("MissingPermission")
    private void openCamera() {
        if (cameraDevice != null || systemCameraManager == null) return;
        try {
            currentCameraId = findCamera(cameraFace);
            if (currentCameraId == null) return;
            CameraCharacteristics characteristics = systemCameraManager.getCameraCharacteristics(currentCameraId);
            Integer orientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
            sensorOrientation = orientation == null ? 0 : orientation;
            profile = CameraHelper.getCamcorderProfile(configurationProvider.getMediaQuality(), cameraNumber(currentCameraId));
            StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            previewSize = map == null ? new android.util.Size(profile.videoFrameWidth, profile.videoFrameHeight)
                    : choosePreviewSize(map.getOutputSizes(SurfaceTexture.class));
            previewView = new TextureView(cameraView.getActivity());
            previewView.setSurfaceTextureListener(this);
            cameraView.updateCameraPreview(new Size(previewSize.getWidth(), previewSize.getHeight()), previewView);
            systemCameraManager.openCamera(currentCameraId, new CameraDevice.StateCallback() {
                @Override
                public void onOpened(CameraDevice camera) {
                    cameraDevice = camera;
                    runOnMain(() -> startPreview());
                }

                @Override
                public void onDisconnected(CameraDevice camera) {
                    camera.close();
                    cameraDevice = null;
                }

                @Override
                public void onError(CameraDevice camera, int error) {
                    Log.e(TAG, "camera error " + error);
                    camera.close();
                    cameraDevice = null;
                }
            }, backgroundHandler);
        } catch (CameraAccessException | RuntimeException e) {
            Log.e(TAG, "could not open camera " + currentCameraId, e);
        }
    }

    private void closeCamera() {
        closeSession();
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
            cameraView.releaseCameraPreview();
        }
    }

    private void startPreview() {
        if (cameraDevice == null || previewView == null || !previewView.isAvailable()) return;
        try {
            closeSession();
            Surface previewSurface = previewSurface();
            requestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            requestBuilder.addTarget(previewSurface);
            createSession(Arrays.asList(previewSurface), null);
        } catch (CameraAccessException | RuntimeException e) {
            Log.e(TAG, "could not start the preview", e);
        }
    }

    /** Opens a capture session on the surfaces, repeats the current request and then runs onStarted. */
    private void createSession(List<Surface> surfaces, Runnable onStarted) throws CameraAccessException {
        cameraDevice.createCaptureSession(surfaces, new CameraCaptureSession.StateCallback() {
            @Override
            public void onConfigured(CameraCaptureSession session) {
                if (cameraDevice == null) return;
                captureSession = session;
                applyFlashMode();
                try {
                    session.setRepeatingRequest(requestBuilder.build(), null, backgroundHandler);
                    if (onStarted != null) onStarted.run();
                } catch (CameraAccessException | RuntimeException e) {
                    Log.e(TAG, "could not start the capture", e);
                }
            }

            @Override
            public void onConfigureFailed(CameraCaptureSession session) {
                Log.e(TAG, "capture session failed");
            }
        }, backgroundHandler);
    }

    private void closeSession() {
        if (captureSession != null) {
            captureSession.close();
            captureSession = null;
        }
    }

    private Surface previewSurface() {
        SurfaceTexture texture = previewView.getSurfaceTexture();
        texture.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());
        return new Surface(texture);
    }

    private void releaseRecorder() {
        if (mediaRecorder != null) {
            mediaRecorder.reset();
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }

    private void applyFlashMode() {
        if (requestBuilder == null) return;
        if (flashMode == AnncaConfiguration.FLASH_MODE_AUTO) {
            requestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH);
            requestBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
        } else {
            requestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);
            requestBuilder.set(CaptureRequest.FLASH_MODE, flashMode == AnncaConfiguration.FLASH_MODE_ON
                    ? CaptureRequest.FLASH_MODE_TORCH : CaptureRequest.FLASH_MODE_OFF);
        }
    }

    /** The first camera of the given facing, or the first camera. */
    private String findCamera(int facing) throws CameraAccessException {
        String[] ids = systemCameraManager.getCameraIdList();
        for (String id : ids) {
            Integer lensFacing = systemCameraManager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
            if (lensFacing != null && lensFacing == facing) return id;
        }
        return ids.length > 0 ? ids[0] : null;
    }

    /** CamcorderProfile wants camera1's number; camera2 ids of built-in cameras are those numbers. */
    private static int cameraNumber(String cameraId) {
        try {
            return Integer.parseInt(cameraId);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The largest preview size of the video's aspect ratio up to 1920 wide, else the first offered. */
    private android.util.Size choosePreviewSize(android.util.Size[] sizes) {
        android.util.Size best = null;
        for (android.util.Size size : sizes) {
            boolean sameRatio = (long) size.getWidth() * profile.videoFrameHeight == (long) size.getHeight() * profile.videoFrameWidth;
            if (sameRatio && size.getWidth() <= 1920 && (best == null || size.getWidth() > best.getWidth())) best = size;
        }
        return best != null ? best : sizes[0];
    }

    private int recordingOrientation() {
        int degrees;
        switch (cameraView.getActivity().getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                degrees = 0;
        }
        if (cameraFace == CameraCharacteristics.LENS_FACING_FRONT) return (sensorOrientation + degrees) % 360;
        return (sensorOrientation - degrees + 360) % 360;
    }

    private void runOnMain(Runnable action) {
        Activity activity = cameraView.getActivity();
        activity.runOnUiThread(action);
    }
}
