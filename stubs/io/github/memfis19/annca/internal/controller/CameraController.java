// Stand-in for Annca's CameraController (io.github.memfis19:annca, not served by any registry): opens
// a camera, shows its preview through the CameraView and records video into the configured file.
package io.github.memfis19.annca.internal.controller;

import android.os.Bundle;

import io.github.memfis19.annca.internal.manager.CameraManager;

import java.io.File;

public interface CameraController<CameraId> {
    void onCreate(Bundle savedInstanceState);

    void onResume();

    void onPause();

    void onDestroy();

    void startVideoRecord();

    /** Does nothing when no recording runs. */
    void stopVideoRecord();

    /** Reopens with the camera of the given facing, in the camera API's own facing constants. */
    void switchCamera(int cameraFace);

    /** The file of the last recording. */
    File getOutputFile();

    CameraManager getCameraManager();
}
