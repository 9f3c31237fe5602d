/*
 * View contract that receives trip and cadre lists, and a countdown given in seconds together with
 * the `CountDownTimer` instance driving it.
 */
package competent.groove.feetport.ui.claimManagment.view;

import android.os.CountDownTimer;

import competent.groove.feetport.data.db.model.CadreInfo;
import competent.groove.feetport.data.db.model.ClaimTrips;
import competent.groove.feetport.ui.base.BaseView;

import java.util.ArrayList;

public interface ClaimTimerView extends BaseView {

    void showTripList(ArrayList<ClaimTrips> tripList);

    void showCadreList(ArrayList<CadreInfo> cadreList);

    void showCountdown(int seconds, CountDownTimer mCountDownTimer);

}
