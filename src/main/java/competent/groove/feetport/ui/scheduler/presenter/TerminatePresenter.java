/*
 * Reads the form metadata found by the preferences value from getLastSyncTime and passes the label
 * of every field, in stored order, to the attached TerminateView through setFieldItems.
 */
package competent.groove.feetport.ui.scheduler.presenter;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.FormsStructureData;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.scheduler.views.TerminateView;

import io.realm.RealmList;

import java.util.ArrayList;

import javax.inject.Inject;

public class TerminatePresenter extends BasePresenter<TerminateView> {

    DataManager dataManager;
    PrefsDataManager prefsDataManager;

    @Inject
    public TerminatePresenter(DataManager dataManager, PrefsDataManager prefsDataManager) {
        this.dataManager = dataManager;
        this.prefsDataManager = prefsDataManager;
    }

    public void loadFieldLabels() {
        try {
            FormsMetaData formsMetaData = dataManager.getFormsMetaDataByName(prefsDataManager.getLastSyncTime());
            RealmList<FormsStructureData> structureList = formsMetaData.getFields();
            ArrayList<String> fields = new ArrayList<>();
            // Every field is kept, with no filtering by column name or interface id, so null
            // labels may reach the view.
            for (int i = 0; i < structureList.size(); i++) {
                fields.add(structureList.get(i).getLabel_name());
            }
            getAttachedView().setFieldItems(fields);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
