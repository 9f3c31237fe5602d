/*
 * Reads form and task metadata from the local data manager and sends filtered lists to the
 * attached SchedulerView, and stores a submitted schedule. Form metadata is always looked up by
 * the value from prefsDataManager.getLastSyncTime(). Each method catches its own exceptions and
 * prints them. On failure the view gets no call, except submitSchedule, which hides the loading
 * indicator. A view must be attached before any load method runs, and formSettings is set only
 * after construction, by the members injector.
 */
package competent.groove.feetport.ui.scheduler.presenter;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.FormStateSettings;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.FormsStructureData;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.data.db.model.WorkFlow;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.ui.scheduler.views.SchedulerView;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.FormConstants;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Date;

import javax.inject.Inject;
import timber.log.Timber;

public class SchedulerFragmentPresenter extends BasePresenter<SchedulerView> {

    @Inject
    FormData formSettings;
    DataManager dataManager;
    PrefsDataManager prefsDataManager;

    @Inject
    public SchedulerFragmentPresenter(DataManager dataManager, PrefsDataManager prefsDataManager) {
        this.dataManager = dataManager;
        this.prefsDataManager = prefsDataManager;
    }

    public void loadFormFields() {
        try {
            // If no metadata matches, getFields throws on null. The catch swallows it, and
            // showFormStructure is never called.
            FormsMetaData formsMetaData = dataManager.getFormsMetaDataByName(prefsDataManager.getLastSyncTime());
            RealmList<FormsStructureData> structureList = formsMetaData.getFields();
            ArrayList<String> fields = new ArrayList<>();
            ArrayList<String> interfaceIds = new ArrayList<>();
            RealmList<FormsStructureData> finalStructureList = new RealmList<>();
            for (int i = 0; i < structureList.size(); i++) {
                // A field is dropped if its column name is null or its interface id matches any of
                // seven excluded FormConstants ids, compared case-insensitively.
                if (structureList.get(i).getColumn_name() != null) {
                    if (!structureList.get(i).getInterface_id().equalsIgnoreCase(FormConstants.interfaceId41) && !structureList.get(i).getInterface_id().equalsIgnoreCase(FormConstants.interfaceId5) && !structureList.get(i).getInterface_id().equalsIgnoreCase(FormConstants.interfaceId6) && !structureList.get(i).getInterface_id().equalsIgnoreCase(FormConstants.interfaceId11) && !structureList.get(i).getInterface_id().equalsIgnoreCase(FormConstants.interfaceId51) && !structureList.get(i).getInterface_id().equalsIgnoreCase(FormConstants.interfaceId53) && !structureList.get(i).getInterface_id().equalsIgnoreCase(FormConstants.interfaceId52)) {
                        // The three lists grow together, so index i in each refers to the same
                        // kept field.
                        fields.add(structureList.get(i).getLabel_name());
                        interfaceIds.add(structureList.get(i).getInterface_id());
                        finalStructureList.add(structureList.get(i));
                    }
                }

            }
            getAttachedView().showFormStructure(fields, interfaceIds, finalStructureList);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Passes the whole metadata object to the view without filtering its fields.
     */
    public void loadFormMetaData() {
        try {
            FormsMetaData formsMetaData = dataManager.getFormsMetaDataByName(prefsDataManager.getLastSyncTime());
            RealmList<FormsStructureData> structureList = new RealmList<>();
            structureList = formsMetaData.getFields();
            getAttachedView().showFormMeta(formsMetaData);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void loadTaskMetaData() {
        try {
            String collectionId = prefsDataManager.getOrganization();
            TaskMetaData taskMetaData = dataManager.getTaskMetaDataByUid(collectionId);
            if (taskMetaData != null) {
                // Only a stage of 1 passes the metadata through. Any other stage sends null, the
                // same as a missing record, so showTaskMeta must accept null.
                if (taskMetaData.getStage() == 1) {
                    getAttachedView().showTaskMeta(taskMetaData);
                } else {
                    getAttachedView().showTaskMeta(null);
                }
            } else {
                getAttachedView().showTaskMeta(taskMetaData);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public void loadWorkflowStates() {
        ArrayList<WorkFlow> workFlowRealmList;
        ArrayList<WorkFlow> workFlowRealmData = new ArrayList<>();
        try {

            FormsMetaData formsMetaData = dataManager.getFormsMetaDataByName(prefsDataManager.getLastSyncTime());
            // Concatenating with an empty string turns the workflow value into a String key for
            // the FormData lookup.
            workFlowRealmList = formSettings.getWorkFlows("" + formsMetaData.getWorkflow());
            ArrayList<String> manualDataNames = new ArrayList<>();

            try {

                for (int i = 0; i < workFlowRealmList.size(); i++) {
                    // Only labels of manually allowed states are collected, but every workflow is
                    // added to workFlowRealmData. The two lists can differ in length, and their
                    // indexes need not match.
                    if (isManualStateAllowed(formsMetaData, workFlowRealmList.get(i).getAuto_id())) {
                        manualDataNames.add(workFlowRealmList.get(i).getLabel());
                    }
                    workFlowRealmData.add(workFlowRealmList.get(i));
                }

                Timber.i("maualstates allowed list  " + manualDataNames);
                getAttachedView().showWorkFlows(manualDataNames, workFlowRealmData);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Checks the state list of the first form_settings entry, and the first entry whose state
     * equals stateAutoId decides. Its is_allow_manual_task value "true" (any case) gives true, and
     * any other value gives false. With no match the result is false. Any exception, such as empty
     * settings or a null state, gives true.
     */
    public boolean isManualStateAllowed(FormsMetaData formsMetaData, String stateAutoId) {

        try {
            RealmList<FormStateSettings> stateSettings = formsMetaData.getForm_settings().get(0).getState();
            for (int i = 0; i < stateSettings.size(); i++) {
                if (stateSettings.get(i).getState().equalsIgnoreCase(stateAutoId)) {
                    if (stateSettings.get(i).getIs_allow_manual_task().equalsIgnoreCase("true")) {
                        return true;
                    } else
                        return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
        return false;
    }

    /**
     * Strictly after the current time: a date equal to now returns false. A null date throws
     * inside the try, so it also returns false.
     */
    public boolean isAfterNow(Date date) {

        try {
            Timber.d("next_date  " + date);
            if (date.after(DateUtils.getNowDate())) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Saves the schedule under the organization stored in preferences. On success nothing is sent
     * to the view here, and hideLoading runs only when saving throws.
     */
    public void submitSchedule(Date vi, String st, String op, String value, Date date) {
        try {
            dataManager.saveDateStringsDate(vi, st, prefsDataManager.getOrganization(), op, value, date);
        } catch (Exception e) {
            e.printStackTrace();
            getAttachedView().hideLoading();
        }
    }
}
