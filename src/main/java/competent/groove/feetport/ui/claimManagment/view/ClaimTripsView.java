/*
 * View contract that shows a list of claim trips, an empty state when there are none, and a list
 * of cadres.
 */
package competent.groove.feetport.ui.claimManagment.view;

import competent.groove.feetport.data.db.model.CadreInfo;
import competent.groove.feetport.data.db.model.ClaimTrips;
import competent.groove.feetport.ui.base.BaseView;

import java.util.ArrayList;

public interface ClaimTripsView extends BaseView {

    void showTripList(ArrayList<ClaimTrips> tripList);

    void showNoTrips();

    void showCadreList(ArrayList<CadreInfo> cadreList);

}
