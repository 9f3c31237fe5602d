/*
 * View contract for a claim-items screen. It receives the claim's trip items and a cadre list to
 * display, plus an error message to show.
 */
package competent.groove.feetport.ui.claimManagment.view;

import competent.groove.feetport.data.db.model.CadreInfo;
import competent.groove.feetport.data.db.model.ClaimTripItemData;
import competent.groove.feetport.ui.base.BaseView;

import java.util.ArrayList;

public interface ClaimItemsView extends BaseView {

    void showTrips(ArrayList<ClaimTripItemData> trips);
    void showCadres(ArrayList<CadreInfo> clientList);

    void showError4(String msg);

}
