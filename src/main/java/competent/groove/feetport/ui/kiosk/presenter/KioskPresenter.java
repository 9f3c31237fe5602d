/*
 * Loads data for the main kiosk screen and checks the state of a task. loadForms sends every
 * stored form to the attached KioskView, and loadKioskSettings sends it the company's kiosk
 * settings. isTaskReady returns a task's readiness to the caller. Each method catches and logs its
 * own exceptions.
 */
package competent.groove.feetport.ui.kiosk.presenter;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.data.db.model.kioskSettings;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.kiosk.views.KioskView;

import java.util.ArrayList;

import javax.inject.Inject;

public class KioskPresenter extends BasePresenter<KioskView> {

    DataManager dataManager;

    @Inject
    public KioskPresenter(DataManager dataManager, PrefsDataManager mPrefsDataManager, Context context) {
        this.dataManager = dataManager;

    }


    public void attach(KioskView mvpView) {
        super.attachView(mvpView);
    }


    public void loadForms() {

        try {
            // Unlike the settings screen, this does not filter the forms by the kiosk flag.
            ArrayList<FormsMetaData> formsMetaDataArrayList = dataManager.getFormsMetaDataResults();
            getAttachedView().showForms(formsMetaDataArrayList);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadKioskSettings() {
        try {
            // A null company or a failed read throws here; the error is logged and the view gets
            // nothing.
            kioskSettings settings = dataManager.getCompany().getKiosk();
            getAttachedView().showKioskSettings(settings);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when a task with this uid exists, has zero completed stages and is at
     * stage 5. A missing task or any exception gives false.
     */
    public boolean  isTaskReady(String uid)
    {
        try
        {
            TaskMetaData taskMetaData = dataManager.getTaskMetaDataByUid(uid);

            if (taskMetaData!=null)
            {
                if (taskMetaData.getCompleted_stages()==0 && taskMetaData.getStage()==5)
                return true;
                else
                    return false;
            }
            else
            {
                return false;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return false;
    }
}
