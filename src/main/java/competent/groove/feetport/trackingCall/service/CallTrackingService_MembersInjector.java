package competent.groove.feetport.trackingCall.service;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.ApiService2;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the three injected fields of CallTrackingService. onCreate applies it through the service
 * component before the call listener is registered.
 */
public final class CallTrackingService_MembersInjector implements MembersInjector<CallTrackingService> {
  private final Provider<ApiService2> networkApiProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<ApiHeaders> apiHeadersProvider;

  public CallTrackingService_MembersInjector(Provider<ApiService2> networkApiProvider,
      Provider<DataManager> mDataManagerProvider, Provider<ApiHeaders> apiHeadersProvider) {
    this.networkApiProvider = networkApiProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.apiHeadersProvider = apiHeadersProvider;
  }

  public static MembersInjector<CallTrackingService> create(
      Provider<ApiService2> networkApiProvider, Provider<DataManager> mDataManagerProvider,
      Provider<ApiHeaders> apiHeadersProvider) {
    return new CallTrackingService_MembersInjector(networkApiProvider, mDataManagerProvider, apiHeadersProvider);
  }

  @Override
  public void injectMembers(CallTrackingService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.networkApi = networkApiProvider.get();
    instance.mDataManager = mDataManagerProvider.get();
    instance.apiHeaders = apiHeadersProvider.get();
  }

  public static void injectNetworkApi(CallTrackingService instance,
      Provider<ApiService2> networkApiProvider) {
    instance.networkApi = networkApiProvider.get();
  }

  public static void injectMDataManager(CallTrackingService instance,
      Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectApiHeaders(CallTrackingService instance,
      Provider<ApiHeaders> apiHeadersProvider) {
    instance.apiHeaders = apiHeadersProvider.get();
  }
}
