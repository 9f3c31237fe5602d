/*
 * Builds a NetworkError for dependency injection. Each get() asks each of the three providers once
 * for a data manager, a prefs manager and an ApiService2, and passes them to the constructor. It
 * then runs the members injector on the new object to fill its field-injected dependencies. Each
 * call returns a new instance; create() just wraps its four arguments in a new factory.
 */
package competent.groove.feetport.network.utils;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiService2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NetworkErrorFactory implements Factory<NetworkError> {
  private final MembersInjector<NetworkError> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  private final Provider<ApiService2> networkClientProvider;

  public NetworkErrorFactory(MembersInjector<NetworkError> membersInjector,
      Provider<DataManager> dataManagerProvider, Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<ApiService2> networkClientProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
    this.networkClientProvider = networkClientProvider;
  }

  @Override
  public NetworkError get() {
    NetworkError instance = new NetworkError(dataManagerProvider.get(), prefsDataManagerProvider.get(), networkClientProvider.get());
    // Field injection runs only after the constructor returns, so those injected fields are still
    // unset inside the NetworkError constructor.
    MembersInjectors.injectMembers(membersInjector, instance);
    return instance;
  }

  public static Factory<NetworkError> create(MembersInjector<NetworkError> membersInjector,
      Provider<DataManager> dataManagerProvider, Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<ApiService2> networkClientProvider) {
    return new NetworkErrorFactory(membersInjector, dataManagerProvider, prefsDataManagerProvider, networkClientProvider);
  }
}
