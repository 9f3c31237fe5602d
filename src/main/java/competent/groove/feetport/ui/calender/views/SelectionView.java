/*
 * View contract offering a status message, info text, a completion notice and a request to open
 * geo attendance.
 */
package competent.groove.feetport.ui.calender.views;

import competent.groove.feetport.ui.base.BaseView;

public interface SelectionView extends BaseView {

    public void showMessage(String trip_status);

    public void onDone();

    public void openGeoAttendance();

    void showInfo(String info);
}
