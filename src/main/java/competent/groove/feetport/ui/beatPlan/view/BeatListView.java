/*
 * Callbacks for a beat list screen to show a message, an error message, or a list of BeatPlanInfo
 * entries.
 */
package competent.groove.feetport.ui.beatPlan.view;

import competent.groove.feetport.ui.base.BaseView;
import competent.groove.feetport.ui.beatPlan.model.BeatPlanInfo;

import java.util.ArrayList;

public interface BeatListView extends BaseView {

    void showMessage(String title, String body);

    void showErrorMessage(String title, String body);

    void showBeatPlans(ArrayList<BeatPlanInfo> elementData);
}
