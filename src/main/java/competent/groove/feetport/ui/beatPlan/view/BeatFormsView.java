/*
 * Callbacks through which a presenter delivers lists of form metadata and beat plan metadata to
 * the beat forms screen.
 */
package competent.groove.feetport.ui.beatPlan.view;

import competent.groove.feetport.data.db.model.BeatPlanMeta;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.ui.base.BaseView;

import java.util.ArrayList;

public interface BeatFormsView extends BaseView {

    void showForms(ArrayList<FormsMetaData> formsMetaDataList);

    void showBeatPlanMeta(ArrayList<BeatPlanMeta> beatPlanMetaList);
}
