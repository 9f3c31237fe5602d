/*
 * Loads the geo-fencing areas and the marked attendance for one selected day from DataManager and
 * hands both to the attached view. loadAttendanceByDate turns the date string into a Date for the
 * area query, while showAttendance queries attendance by the raw string. The same string must
 * therefore suit both DateUtils.parseGmtDateLogged and the attendance lookup. Any exception is
 * printed and leaves the view unchanged.
 */
package competent.groove.feetport.ui.calender.presenter;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.GeoAttendanceMarked;
import competent.groove.feetport.data.db.model.MyGeoFencingArea;
import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.ApiService2;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.calender.views.GeoAttendanceView;
import competent.groove.feetport.utils.DateUtils;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Date;

import javax.inject.Inject;

public class AttendanceDetailPresenter extends BasePresenter<GeoAttendanceView> {
    private final DataManager dataManager;

    @Inject ApiHeaders mApiHeaders;

    private final ApiService2 apiService;

    @Inject public AttendanceDetailPresenter(ApiService2 apiService,DataManager dataManager) {
        this.dataManager = dataManager;
        this.apiService = apiService;
    }

    public void attachGeoAttendanceView(GeoAttendanceView mvpView) {
        super.attachView(mvpView);
    }

    /**
     * Can be called directly with areas already at hand; only the attendance is queried here.
     */
    public void showAttendance(ArrayList<MyGeoFencingArea> areaList, String dateSelected){
        try{
            RealmResults<GeoAttendanceMarked> attendanceMarked = dataManager.getGeoAttendanceByKeyAlt(dateSelected);
            getAttachedView().showGeoAreas(areaList, attendanceMarked);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void loadAttendanceByDate(String dateSelected) {
        try {
            // A string the parser rejects throws here, so no query runs and the view is not
            // updated.
            Date date = DateUtils.parseGmtDateLogged(dateSelected);

            ArrayList<MyGeoFencingArea> areaList = dataManager.getGeoFencingAreasByDate(date);
            showAttendance(areaList, dateSelected);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
