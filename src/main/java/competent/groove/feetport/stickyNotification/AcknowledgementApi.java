/*
 * Holds the ApiService2 client passed at construction, marked @Singleton so a component shares one
 * instance. The headers and network-error fields are filled by field injection after the
 * constructor returns, so they are still null inside the constructor.
 */
package competent.groove.feetport.stickyNotification;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.ApiService2;
import competent.groove.feetport.network.utils.NetworkError;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AcknowledgementApi {

     @Inject
     ApiHeaders mApiHeaders;
    @Inject
    NetworkError networkError;
    private ApiService2 apiClient= null;

    @Inject
    public AcknowledgementApi(
            Context context,
            DataManager dataManager,
            PrefsDataManager prefsDataManager,
            ApiService2 apiService) {
        this.apiClient = apiService;
    }

}
