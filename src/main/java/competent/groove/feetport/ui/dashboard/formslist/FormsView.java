/*
 * The calls FormsPresenter makes to update the dashboard: the territory list with per-territory
 * counts and a sync summary, completion of a sync, timer ticks, and the sync prompt.
 */
package competent.groove.feetport.ui.dashboard.formslist;

import android.os.CountDownTimer;

import competent.groove.feetport.data.db.model.FormTerritories;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.ui.base.BaseView;
import competent.groove.feetport.ui.dashboard.model.SyncDataModel;
import competent.groove.feetport.ui.dashboard.model.TaskConutsModel;

import java.util.ArrayList;
import java.util.HashMap;

public interface FormsView extends BaseView {
    void showForms(ArrayList<FormTerritories> territories, HashMap<String, FormsMetaData> formsMetaDataHashMap, ArrayList<TaskConutsModel> listcounts, String defaultTr, SyncDataModel syncDataModel);
    void onSyncComplete();
    /**
     * Receives the count for each tick together with the running CountDownTimer; the final call
     * passes 0.
     */
    void updateTimer(int unsyncedCount, final CountDownTimer timer);
    void showSyncPrompt();
}
