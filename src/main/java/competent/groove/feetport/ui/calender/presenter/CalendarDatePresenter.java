/*
 * Fills the attendance statistics view from six local DataManager queries. The results go to
 * showAttendanceStats in a fixed order that the view's parameter order must match. Nothing is
 * fetched over the network. Any exception, from a query or from the view call, is printed and the
 * view is left as it was.
 */
package competent.groove.feetport.ui.calender.presenter;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.GeoAttendanceMarked;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.calender.views.AttendanceStatsView;

import io.realm.RealmResults;

import javax.inject.Inject;

public class CalendarDatePresenter extends BasePresenter<AttendanceStatsView> {
    DataManager dataManager;

    @Inject public CalendarDatePresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void attachStatsView(AttendanceStatsView mvpView) {
        super.attachView(mvpView);
    }

    /**
     * Each result is a RealmResults, which Realm keeps live and confined to the thread that ran
     * the query. The view must read them on that same thread.
     */
    public void loadCalendarData() {
        try {
            RealmResults<GeoAttendanceMarked> attendanceMarked = dataManager.getGeoAttendanceResults();
            RealmResults<GeoAttendanceMarked> attendanceMarked1 = dataManager.getGeoAttendanceCurrent();
            RealmResults<GeoAttendanceMarked> attendanceMarked2 = dataManager.getGeoAttendanceList();
            RealmResults<GeoAttendanceMarked> attendanceMarked3 = dataManager.getGeoAttendanceRecords();
            RealmResults<GeoAttendanceMarked> attendanceMarked4 = dataManager.getGeoAttendanceRecent();
            RealmResults<GeoAttendanceMarked> attendanceMarked5 = dataManager.getGeoAttendanceAll();
            getAttachedView().showAttendanceStats(attendanceMarked, attendanceMarked1, attendanceMarked2, attendanceMarked3, attendanceMarked4, attendanceMarked5);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
