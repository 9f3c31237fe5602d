/*
 * Callbacks that LoginPresenter makes on the login screen, adding config, sync result, attendance
 * and tracking-interval hooks to BaseView.
 */
package competent.groove.feetport.ui.userlogin;

import competent.groove.feetport.ui.base.BaseView;

public interface LoginView extends BaseView {
    /**
     * LoginPresenter passes mobile_domain, scheme and the config's unique_code, in that order.
     */
    void onBaseUrlLoaded(String baseUrl,String scheme, String company);
    void showSyncError();
    void onSuccess();
    void setAttendanceAllowed(String attendanceStatus);

    void setTrackInterval(int intervel);
}
