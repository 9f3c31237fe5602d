/*
 * Fills the eight injected fields of SyncDataService from providers, because an Android service is
 * created by the system and cannot receive its dependencies through a constructor. injectMembers
 * assigns them all at once, and the static per-field methods make the same assignments one at a
 * time.
 */
package competent.groove.feetport.network.awsrequest;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.ApiService2;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.stickyNotification.StickyNotification;
import competent.groove.feetport.utils.PiwikTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SyncDataService_MembersInjector implements MembersInjector<SyncDataService> {
  /**
   * Providers are stored, not their values, and get is called on every injection. Whether two
   * services share an AwsRequestApi therefore depends on the provider, although that class is
   * annotated Singleton.
   */
  private final Provider<AwsRequestApi> awsRequestApiProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<PrefsDataManager> mPrefsDataManagerProvider;

  private final Provider<ApiHeaders> mApiHeadersProvider;

  private final Provider<ApiService2> mRestServiceProvider;

  private final Provider<PiwikTracker> piwikTrackerProvider;

  private final Provider<StickyNotification> notificationProvider;

  private final Provider<NetworkError> networkErrorProvider;

  /**
   * The constructor only stores the providers; nothing is fetched until injectMembers or a static
   * helper runs.
   */
  public SyncDataService_MembersInjector(
      Provider<AwsRequestApi> awsRequestApiProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsDataManagerProvider,
      Provider<ApiHeaders> mApiHeadersProvider,
      Provider<ApiService2> mRestServiceProvider,
      Provider<PiwikTracker> piwikTrackerProvider,
      Provider<StickyNotification> notificationProvider,
      Provider<NetworkError> networkErrorProvider) {
    this.awsRequestApiProvider = awsRequestApiProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mPrefsDataManagerProvider = mPrefsDataManagerProvider;
    this.mApiHeadersProvider = mApiHeadersProvider;
    this.mRestServiceProvider = mRestServiceProvider;
    this.piwikTrackerProvider = piwikTrackerProvider;
    this.notificationProvider = notificationProvider;
    this.networkErrorProvider = networkErrorProvider;
  }

  /**
   * Passes its arguments straight to the constructor. Each parameter has its own Provider type, so
   * the type checker rejects arguments given in the wrong order.
   */
  public static MembersInjector<SyncDataService> create(
      Provider<AwsRequestApi> awsRequestApiProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsDataManagerProvider,
      Provider<ApiHeaders> mApiHeadersProvider,
      Provider<ApiService2> mRestServiceProvider,
      Provider<PiwikTracker> piwikTrackerProvider,
      Provider<StickyNotification> notificationProvider,
      Provider<NetworkError> networkErrorProvider) {
    return new SyncDataService_MembersInjector(awsRequestApiProvider, mDataManagerProvider,
        mPrefsDataManagerProvider, mApiHeadersProvider, mRestServiceProvider, piwikTrackerProvider,
        notificationProvider, networkErrorProvider);
  }

  @Override
  public void injectMembers(SyncDataService instance) {
    // A null instance fails with a clear message before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // All eight fields are assigned here, so once this returns every injected field of the service
    // holds whatever its provider returned.
    instance.awsRequestApi = awsRequestApiProvider.get();
    instance.mDataManager = mDataManagerProvider.get();
    instance.mPrefsDataManager = mPrefsDataManagerProvider.get();
    instance.mApiHeaders = mApiHeadersProvider.get();
    instance.mRestService = mRestServiceProvider.get();
    instance.piwikTracker = piwikTrackerProvider.get();
    instance.notification = notificationProvider.get();
    instance.networkError = networkErrorProvider.get();
  }

  /**
   * Each static helper sets one field with no null check on instance, so a null instance throws
   * NullPointerException at the field write.
   */
  public static void injectAwsRequestApi(SyncDataService instance,
      Provider<AwsRequestApi> awsRequestApiProvider) {
    instance.awsRequestApi = awsRequestApiProvider.get();
  }

  public static void injectMDataManager(SyncDataService instance,
      Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectMPrefsDataManager(SyncDataService instance,
      Provider<PrefsDataManager> mPrefsDataManagerProvider) {
    instance.mPrefsDataManager = mPrefsDataManagerProvider.get();
  }

  public static void injectMApiHeaders(SyncDataService instance,
      Provider<ApiHeaders> mApiHeadersProvider) {
    instance.mApiHeaders = mApiHeadersProvider.get();
  }

  public static void injectMRestService(SyncDataService instance,
      Provider<ApiService2> mRestServiceProvider) {
    instance.mRestService = mRestServiceProvider.get();
  }

  public static void injectPiwikTracker(SyncDataService instance,
      Provider<PiwikTracker> piwikTrackerProvider) {
    instance.piwikTracker = piwikTrackerProvider.get();
  }

  public static void injectNotification(SyncDataService instance,
      Provider<StickyNotification> notificationProvider) {
    instance.notification = notificationProvider.get();
  }

  public static void injectNetworkError(SyncDataService instance,
      Provider<NetworkError> networkErrorProvider) {
    instance.networkError = networkErrorProvider.get();
  }
}
