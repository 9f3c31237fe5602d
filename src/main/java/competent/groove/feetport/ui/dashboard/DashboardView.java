/*
 * Declares the callbacks a dashboard presenter uses to push state to its screen, on top of
 * BaseView. The callbacks cover text such as titles and dates, counts and badges, progress and
 * sync visibility, alerts and errors, chat opening, and attendance results. The interface holds no
 * logic; each implementing view decides how to display every value.
 */
package competent.groove.feetport.ui.dashboard;

import competent.groove.feetport.data.db.model.GeoAttendanceMarked;
import competent.groove.feetport.ui.base.BaseView;
import competent.groove.feetport.ui.dashboard.model.FreshChatModel;

public interface DashboardView extends BaseView{

    void showCount(int count);
    void showTitle(String value);
    void showSummary(String value);
    void showWelcomeMessage(String value);
    void showSubtitle(String value);
    void setProgressVisible(boolean value);
    void setSyncVisible(boolean visible);
    void showLocationError(String value);
    void showBadge(int count);
    void showNotification(String message, boolean useToolbarTextColor);
    void showDate(String value);
    void showPhoto(String value);
    void showMarkAttendance();
    void hideMenu();
    void openFreshChat(FreshChatModel freshChatModel);
    void showAlert(String value);
    void showEmptyState(String value);
    void showRemaining(int remaining);
    void onSuccess(String value);
    void showProgress(int value);
    /**
     * The attendance-allowed value travels as a String alongside the marked record, not as a
     * boolean.
     */
    void showAttendanceMarked(GeoAttendanceMarked geoAttendanceMarked, String attendanceAllowed);
    void showDetail(String value);

}
