/*
 * Presenter that reads beat plan metadata and form metadata from the data manager and pushes each
 * list to the attached BeatFormsView. It also stores a string in preferences. The load methods
 * show their results on the attached view, so attachBeatView needs to run before them.
 */
package competent.groove.feetport.ui.beatPlan.presenter;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.BeatPlanMeta;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.ApiService2;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.beatPlan.view.BeatFormsView;

import java.util.ArrayList;

import javax.inject.Inject;

import timber.log.Timber;

public class BeatPresenter extends BasePresenter<BeatFormsView> {

    /**
     * Set by field injection after the constructor returns, so it is still null while the
     * constructor runs.
     */
    @Inject
    ApiHeaders mApiHeaders;

    private DataManager dataManager;
    private ApiService2 networkHelper;
    private PrefsDataManager prefsDataManager;

    @Inject
    public BeatPresenter(Context context, DataManager mDataManager, PrefsDataManager prefsDataManager, ApiService2 networkHelper) {
        this.dataManager = mDataManager;
        this.prefsDataManager = prefsDataManager;
        this.networkHelper = networkHelper;
    }

    public void attachBeatView(BeatFormsView mvpView) {
        super.attachView(mvpView);
    }

    /**
     * Any exception from reading the list or from showing it is caught and its stack trace
     * printed. The view is then left without an update, and the caller is not told.
     */
    public void loadBeatPlans() {

        try {
            ArrayList<BeatPlanMeta> beatPlanMetaArrayList = dataManager.getBeatPlanMetaList();
            getAttachedView().showBeatPlanMeta(beatPlanMetaArrayList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The list is raw-typed and logged whole through Timber at debug level before it is shown.
     * Failures are caught the same way as in loadBeatPlans.
     */
    public void loadPersonCollection() {

        try {
            ArrayList personCollectionData = dataManager.getFormsMetaDataAll();
            Timber.d("personCollectionData  "+personCollectionData);
            getAttachedView().showForms(personCollectionData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void saveValue(String viewType){

        try{
            // Concatenating with "" turns a null argument into the stored string "null", while a
            // value such as "list" is stored unchanged.
            prefsDataManager.setWelcomeText(viewType+"");
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }

}
