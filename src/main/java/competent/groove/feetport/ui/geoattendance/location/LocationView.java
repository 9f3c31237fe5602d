package competent.groove.feetport.ui.geoattendance.location;

import competent.groove.feetport.data.db.model.MyGeoFencingArea;
import competent.groove.feetport.ui.base.BaseView;

import java.util.ArrayList;

/**
 * Define all the screen events here to be handled by presenter
 */
public interface LocationView extends BaseView {


    /**
     * Receives the areas read for today; the list may be null or empty.
     */
    void showGeoFencingAreas(ArrayList<MyGeoFencingArea> myGeoFencingAreas);
}
