/*
 * Screen contract, on top of BaseView, for receiving a list of BeatPlanInfo contacts to display.
 */
package competent.groove.feetport.ui.meetings.view;

import competent.groove.feetport.ui.base.BaseView;
import competent.groove.feetport.ui.beatPlan.model.BeatPlanInfo;

import java.util.ArrayList;

public interface ContactListView extends BaseView {

    public void showContacts(ArrayList<BeatPlanInfo> contacts);
}
