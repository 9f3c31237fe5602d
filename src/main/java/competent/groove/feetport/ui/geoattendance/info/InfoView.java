/*
 * Callbacks through which InfoPresenter hands its results to the screen. Each one is called on the
 * main thread or directly from the presenter's own methods.
 */
package competent.groove.feetport.ui.geoattendance.info;

import competent.groove.feetport.data.db.model.GeoAttendanceMarked;
import competent.groove.feetport.ui.base.BaseView;

import io.realm.RealmResults;

public interface InfoView extends BaseView {
    void showUserName(String userName);

    /**
     * moreCount is the number of hidden extra dates for three or more records, otherwise the
     * total.
     */
    void showAbsentDates(String absentDates, int moreCount);

    void onDataLoaded();

    void showLogo(String logoUrl);

    /**
     * lastAttStatus is a string resource id, or 0 when there is no attendance.
     */
    void showLastAttendance(int lastAttStatus, String date_, boolean isMissingOut,
                            RealmResults<GeoAttendanceMarked> geoAttendance);

    void showAttendanceState(GeoAttendanceMarked geoAttendanceMarked, String inOut);
}
