/*
 * Dagger factory for TrackingApi that builds each instance in two steps: constructor injection of
 * the context, DataManager, PrefsDataManager and ApiService2, then field injection through the
 * supplied MembersInjector. get itself never caches, so each call yields a new TrackingApi with
 * its own sending flag and subscription.
 */
package competent.groove.feetport.smartlocation.api;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiService2;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class TrackingApiFactory implements Factory<TrackingApi> {
  private final MembersInjector<TrackingApi> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  private final Provider<ApiService2> apiServiceProvider;

  public TrackingApiFactory(
      MembersInjector<TrackingApi> membersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<ApiService2> apiServiceProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public TrackingApi get() {
    TrackingApi api =
        new TrackingApi(
            contextProvider.get(),
            dataManagerProvider.get(),
            prefsDataManagerProvider.get(),
            apiServiceProvider.get());
    // Field injection has to follow construction; it sets mApiHeaders, networkError and
    // notification, which every send method uses.
    MembersInjectors.injectMembers(membersInjector, api);
    return api;
  }

  /**
   * Static entry point that forwards all five providers to the constructor.
   */
  public static Factory<TrackingApi> create(
      MembersInjector<TrackingApi> membersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<ApiService2> apiServiceProvider) {
    return new TrackingApiFactory(membersInjector,
        contextProvider,
        dataManagerProvider,
        prefsDataManagerProvider,
        apiServiceProvider);
  }
}
