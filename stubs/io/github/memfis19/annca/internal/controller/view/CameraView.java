// Stand-in for Annca's CameraView (io.github.memfis19:annca, not served by any registry): what the
// camera controller tells the camera screen. Calls come on the main thread.
package io.github.memfis19.annca.internal.controller.view;

import android.app.Activity;
import android.view.View;

import io.github.memfis19.annca.internal.utils.Size;

public interface CameraView {
    Activity getActivity();

    /** A new preview view, of the given frame size, to lay out (see BaseAnncaActivity.setCameraPreview). */
    void updateCameraPreview(Size size, View cameraPreview);

    void updateUiForMediaAction(int mediaAction);

    void updateCameraSwitcher(int numberOfCameras);

    void onPhotoTaken();

    /** Recording started, with the video frame size. */
    void onVideoRecordStart(int width, int height);

    /** Recording ended and the output file is complete. */
    void onVideoRecordStop();

    void releaseCameraPreview();
}
