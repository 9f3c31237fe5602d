// Stand-in for Annca's Camera1Controller (io.github.memfis19:annca, not served by any registry):
// opens the camera through android.hardware.Camera, shows its preview in a SurfaceView and records
// video with MediaRecorder into the configured file. Camera ids and facings are android.hardware.
// Camera's (CameraInfo.CAMERA_FACING_BACK 0, CAMERA_FACING_FRONT 1). It is its own CameraManager.
package io.github.memfis19.annca.internal.controller.impl;

import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import io.github.memfis19.annca.internal.configuration.AnncaConfiguration;
import io.github.memfis19.annca.internal.configuration.ConfigurationProvider;
import io.github.memfis19.annca.internal.controller.CameraController;
import io.github.memfis19.annca.internal.controller.view.CameraView;
import io.github.memfis19.annca.internal.manager.CameraManager;
import io.github.memfis19.annca.internal.utils.CameraHelper;
import io.github.memfis19.annca.internal.utils.Size;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Drives one android.hardware.Camera through the screen's lifecycle: onResume opens the camera of
 * the wanted facing and hands a new SurfaceView to the CameraView, and the preview starts once
 * that surface is created. startVideoRecord unlocks the camera for a MediaRecorder, which
 * stopVideoRecord ends, or the configured size or duration limit through the info listener;
 * afterwards the camera is locked again for the preview. A recording that stops before any data
 * was written deletes its file and tells the view nothing. While recording, camera switches are
 * refused, and onPause stops the recording before releasing the camera.
 */
public class Camera1Controller implements CameraController<Integer>, CameraManager, SurfaceHolder.Callback {
    private static final String TAG = "Camera1Controller";

    private final CameraView cameraView;
    private final ConfigurationProvider configurationProvider;
    private int cameraFace;
    private int flashMode = AnncaConfiguration.FLASH_MODE_OFF;
    private Integer currentCameraId;
    private Camera camera;
    private SurfaceView previewView;
    private MediaRecorder mediaRecorder;
    private File outputFile;
    private boolean recording;

    public Camera1Controller(CameraView cameraView, ConfigurationProvider configurationProvider) {
        this.cameraView = cameraView;
        this.configurationProvider = configurationProvider;
        this.cameraFace = configurationProvider.getCameraFace();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        cameraView.updateUiForMediaAction(configurationProvider.getMediaAction());
        cameraView.updateCameraSwitcher(Camera.getNumberOfCameras());
    }

    @Override
    public void onResume() {
        openCamera();
    }

    @Override
    public void onPause() {
        stopVideoRecord();
        closeCamera();
    }

    @Override
    public void onDestroy() {
        closeCamera();
    }

    @Override
    public void startVideoRecord() {
        if (camera == null || recording) return;
        CamcorderProfile profile = CameraHelper.getCamcorderProfile(configurationProvider.getMediaQuality(), currentCameraId);
        mediaRecorder = new MediaRecorder();
        try {
            outputFile = new File(configurationProvider.getFilePath());
            camera.unlock();
            mediaRecorder.setCamera(camera);
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            mediaRecorder.setProfile(profile);
            mediaRecorder.setOutputFile(outputFile.getPath());
            mediaRecorder.setMaxDuration(configurationProvider.getVideoDuration());
            mediaRecorder.setMaxFileSize(configurationProvider.getVideoFileSize());
            mediaRecorder.setOrientationHint(recordingOrientation());
            mediaRecorder.setPreviewDisplay(previewView.getHolder().getSurface());
            mediaRecorder.setOnInfoListener((mr, what, extra) -> {
                if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED
                        || what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_FILESIZE_REACHED) {
                    stopVideoRecord();
                }
            });
            mediaRecorder.prepare();
            mediaRecorder.start();
            recording = true;
            cameraView.onVideoRecordStart(profile.videoFrameWidth, profile.videoFrameHeight);
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "could not start recording", e);
            releaseRecorder();
        }
    }

    @Override
    public void stopVideoRecord() {
        if (!recording) return;
        recording = false;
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
        applyFlashMode();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (camera == null) return;
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "could not start the preview", e);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    private void openCamera() {
        if (camera != null) return;
        currentCameraId = findCamera(cameraFace);
        try {
            camera = Camera.open(currentCameraId);
        } catch (RuntimeException e) {
            Log.e(TAG, "could not open camera " + currentCameraId, e);
            return;
        }
        camera.setDisplayOrientation(previewOrientation());
        applyFlashMode();
        Camera.Size size = camera.getParameters().getPreviewSize();
        previewView = new SurfaceView(cameraView.getActivity());
        previewView.getHolder().addCallback(this);
        cameraView.updateCameraPreview(new Size(size.width, size.height), previewView);
    }

    private void closeCamera() {
        if (camera == null) return;
        camera.stopPreview();
        camera.release();
        camera = null;
        cameraView.releaseCameraPreview();
    }

    private void releaseRecorder() {
        if (mediaRecorder != null) {
            mediaRecorder.reset();
            mediaRecorder.release();
            mediaRecorder = null;
        }
        if (camera != null) {
            try {
                camera.lock();
            } catch (RuntimeException e) {
                Log.e(TAG, "could not lock the camera", e);
            }
        }
    }

    private void applyFlashMode() {
        if (camera == null) return;
        try {
            Camera.Parameters parameters = camera.getParameters();
            String mode = flashMode == AnncaConfiguration.FLASH_MODE_ON ? Camera.Parameters.FLASH_MODE_TORCH
                    : flashMode == AnncaConfiguration.FLASH_MODE_AUTO ? Camera.Parameters.FLASH_MODE_AUTO
                    : Camera.Parameters.FLASH_MODE_OFF;
            List<String> supported = parameters.getSupportedFlashModes();
            if (supported != null && supported.contains(mode)) {
                parameters.setFlashMode(mode);
                camera.setParameters(parameters);
            }
        } catch (RuntimeException e) {
            Log.e(TAG, "could not set the flash mode", e);
        }
    }

    /** The first camera of the given facing, or camera 0. */
    private static int findCamera(int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == facing) return id;
        }
        return 0;
    }

    private int displayDegrees() {
        switch (cameraView.getActivity().getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }

    private int previewOrientation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(currentCameraId, info);
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (360 - (info.orientation + displayDegrees()) % 360) % 360;
        }
        return (info.orientation - displayDegrees() + 360) % 360;
    }

    private int recordingOrientation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(currentCameraId, info);
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (info.orientation + displayDegrees()) % 360;
        }
        return (info.orientation - displayDegrees() + 360) % 360;
    }
}
