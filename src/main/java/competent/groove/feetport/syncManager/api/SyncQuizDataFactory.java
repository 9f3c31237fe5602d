/*
 * Supplies SyncQuizData objects to the injection graph. Each get() call creates a fresh
 * SyncQuizData from a data manager, prefs manager, network service and context taken from the
 * stored providers. The members injector then sets the remaining fields on that object and returns
 * it. Construction of the factory resolves nothing, so a failing provider surfaces only on get().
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

public final class SyncQuizDataFactory implements Factory<SyncQuizData> {
  /**
   * Expected to fill the header and request-API fields that the constructor does not take.
   */
  private final MembersInjector<SyncQuizData> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  private final Provider<ApiService2> networkProvider;

  private final Provider<Context> contextProvider;

  public SyncQuizDataFactory(MembersInjector<SyncQuizData> membersInjector, Provider<DataManager> dataManagerProvider, Provider<PrefsDataManager> prefsDataManagerProvider, Provider<ApiService2> networkProvider, Provider<Context> contextProvider) {  
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
    this.networkProvider = networkProvider;
    this.contextProvider = contextProvider;
  }

  public static Factory<SyncQuizData> create(MembersInjector<SyncQuizData> membersInjector, Provider<DataManager> dataManagerProvider, Provider<PrefsDataManager> prefsDataManagerProvider, Provider<ApiService2> networkProvider, Provider<Context> contextProvider) {  
      return new SyncQuizDataFactory(membersInjector, dataManagerProvider, prefsDataManagerProvider, networkProvider, contextProvider);
  }

  @Override
  public SyncQuizData get() {  
    // The object is built fully before injectMembers runs, so code in the SyncQuizData constructor
    // cannot rely on injected fields.
    return MembersInjectors.injectMembers(membersInjector, new SyncQuizData(dataManagerProvider.get(), prefsDataManagerProvider.get(), networkProvider.get(), contextProvider.get()));
  }
}
