package competent.groove.feetport.syncManager.service;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.ApiService2;
import competent.groove.feetport.smartlocation.api.TrackingApi;
import competent.groove.feetport.stickyNotification.AcknowledgementApi;
import competent.groove.feetport.stickyNotification.StickyNotification;
import competent.groove.feetport.syncManager.api.SyncQueueApi;
import competent.groove.feetport.syncManager.api.SyncQuizData;
import competent.groove.feetport.utils.Logout;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the ten injected fields of a SyncQueueManagerService after it has been constructed. The
 * constructor and create take the providers in the order DaggerServiceComponent passes them.
 */
public final class SyncQueueManagerService_MembersInjector implements MembersInjector<SyncQueueManagerService> {

    private final Provider<SyncQueueApi> syncQueueApiProvider;
    private final Provider<ApiHeaders> mApiHeadersProvider;
    private final Provider<ApiService2> mRestServiceProvider;
    private final Provider<DataManager> mDataManagerProvider;
    private final Provider<PrefsDataManager> mPrefsDataManagerProvider;
    private final Provider<StickyNotification> notificationProvider;
    private final Provider<AcknowledgementApi> acknowledgementApiProvider;
    private final Provider<TrackingApi> mTrackingApiProvider;
    private final Provider<Logout> logoutProvider;
    private final Provider<SyncQuizData> syncQuizDataProvider;

    public SyncQueueManagerService_MembersInjector(Provider<SyncQueueApi> syncQueueApiProvider,
                                                   Provider<ApiHeaders> mApiHeadersProvider,
                                                   Provider<ApiService2> mRestServiceProvider,
                                                   Provider<DataManager> mDataManagerProvider,
                                                   Provider<PrefsDataManager> mPrefsDataManagerProvider,
                                                   Provider<StickyNotification> notificationProvider,
                                                   Provider<AcknowledgementApi> acknowledgementApiProvider,
                                                   Provider<TrackingApi> mTrackingApiProvider,
                                                   Provider<Logout> logoutProvider,
                                                   Provider<SyncQuizData> syncQuizDataProvider) {
        this.syncQueueApiProvider = syncQueueApiProvider;
        this.mApiHeadersProvider = mApiHeadersProvider;
        this.mRestServiceProvider = mRestServiceProvider;
        this.mDataManagerProvider = mDataManagerProvider;
        this.mPrefsDataManagerProvider = mPrefsDataManagerProvider;
        this.notificationProvider = notificationProvider;
        this.acknowledgementApiProvider = acknowledgementApiProvider;
        this.mTrackingApiProvider = mTrackingApiProvider;
        this.logoutProvider = logoutProvider;
        this.syncQuizDataProvider = syncQuizDataProvider;
    }

    public static MembersInjector<SyncQueueManagerService> create(Provider<SyncQueueApi> syncQueueApiProvider,
                                                                  Provider<ApiHeaders> mApiHeadersProvider,
                                                                  Provider<ApiService2> mRestServiceProvider,
                                                                  Provider<DataManager> mDataManagerProvider,
                                                                  Provider<PrefsDataManager> mPrefsDataManagerProvider,
                                                                  Provider<StickyNotification> notificationProvider,
                                                                  Provider<AcknowledgementApi> acknowledgementApiProvider,
                                                                  Provider<TrackingApi> mTrackingApiProvider,
                                                                  Provider<Logout> logoutProvider,
                                                                  Provider<SyncQuizData> syncQuizDataProvider) {
        return new SyncQueueManagerService_MembersInjector(syncQueueApiProvider, mApiHeadersProvider,
                mRestServiceProvider, mDataManagerProvider, mPrefsDataManagerProvider,
                notificationProvider, acknowledgementApiProvider, mTrackingApiProvider,
                logoutProvider, syncQuizDataProvider);
    }

    public static void injectSyncQueueApi(SyncQueueManagerService instance, Provider<SyncQueueApi> syncQueueApiProvider) {
        instance.syncQueueApi = syncQueueApiProvider.get();
    }

    public static void injectMApiHeaders(SyncQueueManagerService instance, Provider<ApiHeaders> mApiHeadersProvider) {
        instance.mApiHeaders = mApiHeadersProvider.get();
    }

    public static void injectMRestService(SyncQueueManagerService instance, Provider<ApiService2> mRestServiceProvider) {
        instance.mRestService = mRestServiceProvider.get();
    }

    public static void injectMDataManager(SyncQueueManagerService instance, Provider<DataManager> mDataManagerProvider) {
        instance.mDataManager = mDataManagerProvider.get();
    }

    public static void injectMPrefsDataManager(SyncQueueManagerService instance, Provider<PrefsDataManager> mPrefsDataManagerProvider) {
        instance.mPrefsDataManager = mPrefsDataManagerProvider.get();
    }

    public static void injectNotification(SyncQueueManagerService instance, Provider<StickyNotification> notificationProvider) {
        instance.notification = notificationProvider.get();
    }

    public static void injectAcknowledgementApi(SyncQueueManagerService instance, Provider<AcknowledgementApi> acknowledgementApiProvider) {
        instance.acknowledgementApi = acknowledgementApiProvider.get();
    }

    public static void injectMTrackingApi(SyncQueueManagerService instance, Provider<TrackingApi> mTrackingApiProvider) {
        instance.mTrackingApi = mTrackingApiProvider.get();
    }

    public static void injectLogout(SyncQueueManagerService instance, Provider<Logout> logoutProvider) {
        instance.logout = logoutProvider.get();
    }

    public static void injectSyncQuizData(SyncQueueManagerService instance, Provider<SyncQuizData> syncQuizDataProvider) {
        instance.syncQuizData = syncQuizDataProvider.get();
    }

    @Override
    public void injectMembers(SyncQueueManagerService instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.syncQueueApi = this.syncQueueApiProvider.get();
            instance.mApiHeaders = this.mApiHeadersProvider.get();
            instance.mRestService = this.mRestServiceProvider.get();
            instance.mDataManager = this.mDataManagerProvider.get();
            instance.mPrefsDataManager = this.mPrefsDataManagerProvider.get();
            instance.notification = this.notificationProvider.get();
            instance.acknowledgementApi = this.acknowledgementApiProvider.get();
            instance.mTrackingApi = this.mTrackingApiProvider.get();
            instance.logout = this.logoutProvider.get();
            instance.syncQuizData = this.syncQuizDataProvider.get();
        }
    }
}
