/*
 * Fills the four injectable fields of a LocationService from providers held since construction:
 * data manager, tracking API, preferences manager and sticky notification. injectMembers sets all
 * four in one call. The static inject methods each set a single field from a provider the caller
 * passes in, for callers that assign fields one at a time. Either route calls get() on the
 * provider at that moment, so whether the service receives a shared or a fresh object depends on
 * how that provider is bound.
 */
package competent.groove.feetport.smartlocation.service;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.smartlocation.api.TrackingApi;
import competent.groove.feetport.stickyNotification.StickyNotification;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationService_MembersInjector implements MembersInjector<LocationService> {

    private final Provider<DataManager> mDataManagerProvider;
    private final Provider<TrackingApi> mTrackingApiProvider;
    private final Provider<PrefsDataManager> mPrefsDataManagerProvider;
    private final Provider<StickyNotification> notificationProvider;

    public LocationService_MembersInjector(Provider<DataManager> mDataManagerProvider,
                                           Provider<TrackingApi> mTrackingApiProvider,
                                           Provider<PrefsDataManager> mPrefsDataManagerProvider,
                                           Provider<StickyNotification> notification){
        this.mDataManagerProvider = mDataManagerProvider;
        this.mTrackingApiProvider = mTrackingApiProvider;
        this.mPrefsDataManagerProvider = mPrefsDataManagerProvider;
        this.notificationProvider = notification;
    }

    /**
     * Static factory returning the same injector the constructor builds; the providers are stored,
     * not resolved, so nothing is fetched until injection.
     */
    public static MembersInjector<LocationService> create(Provider<DataManager> mDataManagerProvider,
                                                          Provider<TrackingApi> mTrackingApiProvider,
                                                          Provider<PrefsDataManager> mPrefsDataManagerProvider,
                                                          Provider<StickyNotification> notification) {
        return new LocationService_MembersInjector(mDataManagerProvider,mTrackingApiProvider,mPrefsDataManagerProvider,notification);

    }

    /**
     * Each static inject method resolves its provider when called and overwrites the field, so
     * calling it a second time can replace the object set earlier.
     */
    public static void injectMDataManager(LocationService instance, Provider<DataManager> mDataManagerProvider) {
        instance.mDataManager = mDataManagerProvider.get();
    }

    public static void injectMTrackingApi(LocationService instance, Provider<TrackingApi> mTrackingApiProvider) {
        instance.mTrackingApi = mTrackingApiProvider.get();
    }

    public static void injectMPrefsDataManager(LocationService instance, Provider<PrefsDataManager> mPrefsDataManagerProvider) {
        instance.mPrefsDataManager = mPrefsDataManagerProvider.get();
    }

    public static void injectNotification(LocationService instance, Provider<StickyNotification> notification) {
        instance.notification = notification.get();
    }

    @Override
    public void injectMembers(LocationService instance) {
        // A null target is rejected before any provider is touched, so no dependency is created
        // for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.mDataManager = this.mDataManagerProvider.get();
            instance.mTrackingApi = this.mTrackingApiProvider.get();
            instance.mPrefsDataManager = this.mPrefsDataManagerProvider.get();
            instance.notification = notificationProvider.get();
        }
    }
}
