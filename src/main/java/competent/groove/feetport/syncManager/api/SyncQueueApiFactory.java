/*
 * Assembles a SyncQueueApi for dependency injection. The constructor and create only store the
 * five collaborators, and nothing is resolved until get() is called. Each get() call builds a new
 * SyncQueueApi from four provided values. It then passes the object through the members injector
 * so that field dependencies are filled before the caller receives it.
 */
package competent.groove.feetport.syncManager.api;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiService2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SyncQueueApiFactory implements Factory<SyncQueueApi> {
  /**
   * Runs on the already-constructed object, so it handles only field dependencies, not constructor
   * ones.
   */
  private final MembersInjector<SyncQueueApi> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  private final Provider<ApiService2> networkProvider;

  private final Provider<Context> contextProvider;

  public SyncQueueApiFactory(MembersInjector<SyncQueueApi> membersInjector, Provider<DataManager> dataManagerProvider, Provider<PrefsDataManager> prefsDataManagerProvider, Provider<ApiService2> networkProvider, Provider<Context> contextProvider) {  
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
    this.networkProvider = networkProvider;
    this.contextProvider = contextProvider;
  }

  public static Factory<SyncQueueApi> create(MembersInjector<SyncQueueApi> membersInjector, Provider<DataManager> dataManagerProvider, Provider<PrefsDataManager> prefsDataManagerProvider, Provider<ApiService2> networkProvider, Provider<Context> contextProvider) {  
      // Same as calling the constructor; it exists so callers can obtain the factory through its
      // interface type.
      return new SyncQueueApiFactory(membersInjector, dataManagerProvider, prefsDataManagerProvider, networkProvider, contextProvider);
  }

  @Override
  public SyncQueueApi get() {  
    // Providers are asked in constructor-argument order: data manager, prefs, network, then
    // context. Whether two get() calls share these objects depends on each provider's scope, not
    // on this factory.
    return MembersInjectors.injectMembers(membersInjector, new SyncQueueApi(dataManagerProvider.get(), prefsDataManagerProvider.get(), networkProvider.get(), contextProvider.get()));
  }
}
