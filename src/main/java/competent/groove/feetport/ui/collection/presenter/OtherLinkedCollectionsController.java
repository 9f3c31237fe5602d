/*
 * Gives a LinkingSettingsView the linking settings stored locally for a named collection, and
 * reports whether the company has reminders enabled. Both read only from DataManager, and neither
 * makes a network call. bindView must come before loadLinkedCollections, which hands its result to
 * the attached view.
 */
package competent.groove.feetport.ui.collection.presenter;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.LinkingCollectionSettings;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.ApiService2;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.collection.view.LinkingSettingsView;

import java.util.ArrayList;

import javax.inject.Inject;
import timber.log.Timber;

public class OtherLinkedCollectionsController extends BasePresenter<LinkingSettingsView> {

    DataManager dataManager;

    /**
     * Operation to interact with API service
     * **/
    private ApiService2 apiService;

    @Inject
    ApiHeaders mApiHeaders;

    @Inject
    NetworkError networkError;

    @Inject
    public OtherLinkedCollectionsController(Context context, DataManager dataManager,
                                            PrefsDataManager mPrefsDataManager, ApiService2 apiService){
        this.dataManager=dataManager;

        this.apiService = apiService;

    }

    /**
     * Must run before loadLinkedCollections, which reports through getAttachedView().
     */
    public void bindView(LinkingSettingsView mvpView) {
        super.attachView(mvpView);
    }


    /**
     * Any exception from the lookup or from the view is printed and swallowed, and the view then
     * receives nothing further.
     */
    public void loadLinkedCollections(String collection_name){
        try {
            Timber.d("getLinkedCollectionsData  collection_name  "+collection_name);


            ArrayList<LinkingCollectionSettings> linkingSettings=new ArrayList<>();

            // The empty list made above is replaced by the data manager's result, which goes to
            // the view exactly as returned.
            linkingSettings=dataManager.getLinkingCollectionSettings(collection_name);

            /**
             * update ui
             * **/

            getAttachedView().showLinkingSettings(linkingSettings);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public boolean isReminderEnabled(){
        boolean enableReminder = false;

        try {

            String is_reminder = dataManager.getCompany().getIs_reminder();
            Timber.d("isReminder  "+is_reminder);

            // True only for "1" in any letter case. So "1" gives true and "0" gives false. Null,
            // any other value, or an exception such as a null company also give false.
            enableReminder = is_reminder != null
                    && is_reminder.equalsIgnoreCase("1") ? true : false;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return  enableReminder;
    }


}
