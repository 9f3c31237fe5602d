/*
 * Presenter for the location screen. loadGeoFencingAreas reads today's geofence areas from the
 * data manager and passes them to the attached LocationView. The API service and header fields are
 * set up at construction and injection, but loadGeoFencingAreas uses only the data manager.
 */
package competent.groove.feetport.ui.geoattendance.location;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.MyGeoFencingArea;
import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.ApiService2;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.utils.DateUtils;

import java.util.ArrayList;
import java.util.Date;

import javax.inject.Inject;

public class LocationPresenter extends BasePresenter<LocationView> {
    private final DataManager dataManager;
    private final ApiService2 networkApi;
    /**
     * Field-injected after the constructor runs, by LocationPresenter_MembersInjector.
     */
    @Inject
    ApiHeaders mApiHeaders;

    @Inject
    public LocationPresenter(ApiService2 networkApi, DataManager dataManager) {
        this.dataManager = dataManager;
        this.networkApi = networkApi;
    }


    public void attachLocationView(LocationView view) {
        // Registers the fragment as the view that later results are sent to. It must be called
        // before loadGeoFencingAreas.
        super.attachView(view);
    }


    public void loadGeoFencingAreas() {
        try {
            // Areas are looked up by the start of the current day in GMT, so the day boundary
            // follows GMT rather than the device's time zone.
            Date mStartDate = DateUtils.getGmtStartOfToday();
            ArrayList<MyGeoFencingArea> myGeoFencingAreas = dataManager.getGeoFencingAreasByDate(mStartDate);
            // The list goes to the view unchanged, whether null or empty. Any exception, including
            // one from the view, is logged and not rethrown.
            getAttachedView().showGeoFencingAreas(myGeoFencingAreas);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
