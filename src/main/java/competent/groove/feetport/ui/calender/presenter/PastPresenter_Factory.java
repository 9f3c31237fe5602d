/*
 * Creates PastPresenter instances. On each get() call it reads a DataManager and an ApiService2
 * from their providers, constructs the presenter, and passes it through the members injector
 * before returning it.
 */
package competent.groove.feetport.ui.calender.presenter;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.network.ApiService2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PastPresenter_Factory implements Factory<PastPresenter> {
  private final MembersInjector<PastPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<ApiService2> apiServiceProvider;

  public PastPresenter_Factory(
      MembersInjector<PastPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<ApiService2> apiServiceProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public PastPresenter get() {
    // Constructor arguments are resolved first and field injection follows on the finished object,
    // so the returned presenter has both.
    return MembersInjectors.injectMembers(
        membersInjector, new PastPresenter(dataManagerProvider.get(), apiServiceProvider.get()));
  }

  /**
   * Stores the providers without calling them; nothing is resolved until get().
   */
  public static Factory<PastPresenter> create(
      MembersInjector<PastPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<ApiService2> apiServiceProvider) {
    return new PastPresenter_Factory(membersInjector, dataManagerProvider, apiServiceProvider);
  }
}
