/*
 * Adds progress, message and camera-mode error callbacks to BaseView, and routes showErrorMessage
 * through the inherited showError.
 */
package competent.groove.feetport.ui.camera.view;

import competent.groove.feetport.ui.base.BaseView;

public interface CameraView extends BaseView {
    void showProgress(boolean show);

    void showMessage(String message);

    default void showErrorMessage(String message) { showError(message); }

    void showError3(String cameraMode);

}
