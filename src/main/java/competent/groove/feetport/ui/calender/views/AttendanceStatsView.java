/*
 * View contract for attendance statistics, which arrive in one call as six Realm query results of
 * GeoAttendanceMarked.
 */
package competent.groove.feetport.ui.calender.views;

import competent.groove.feetport.data.db.model.GeoAttendanceMarked;
import competent.groove.feetport.ui.base.BaseView;

import io.realm.RealmResults;

public interface AttendanceStatsView extends BaseView {
    /**
     * All six parameters share one type, so only the argument order separates off duty, scheduled,
     * all options, leave, ABS and duty off.
     */
    void showAttendanceStats(RealmResults<GeoAttendanceMarked> offDutyAttendanceMarkeds,
                             RealmResults<GeoAttendanceMarked> scheduledAttendanceMarked,
                             RealmResults<GeoAttendanceMarked> geoAttendanceMarketAllOpts,
                             RealmResults<GeoAttendanceMarked> leaveAttendanceMark,
                             RealmResults<GeoAttendanceMarked> ABSAttendanceMarked,
                             RealmResults<GeoAttendanceMarked> dutyOffAttendanceMark);

}
