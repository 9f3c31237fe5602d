/*
 * Declares the callbacks, beyond those of BaseView, through which selfie-attendance logic drives
 * the name display, the done button, the camera, the upload state and the progress indicator.
 */
package competent.groove.feetport.ui.geoattendance.selfie;

import competent.groove.feetport.ui.base.BaseView;

public interface SelfieView extends BaseView {

  void setUserName(String userName);
  void enableDoneButton();
  void openCamera();
  void setUploadState(boolean isOutOfOffice, boolean isOutofFenceFlagPresent);
  void hideProgress();
}
