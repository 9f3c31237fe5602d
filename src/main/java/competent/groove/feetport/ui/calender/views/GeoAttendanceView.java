/*
 * View contract that receives the geo-fenced areas together with the marked attendance records
 * from Realm in a single call.
 */
package competent.groove.feetport.ui.calender.views;

import competent.groove.feetport.data.db.model.GeoAttendanceMarked;
import competent.groove.feetport.data.db.model.MyGeoFencingArea;
import competent.groove.feetport.ui.base.BaseView;

import io.realm.RealmResults;

import java.util.ArrayList;

public interface GeoAttendanceView extends BaseView {
    void showGeoAreas(ArrayList<MyGeoFencingArea> tripDetailsArrayList, RealmResults<GeoAttendanceMarked> results);
}
