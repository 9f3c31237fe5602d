/*
 * Builds OrderPresenter instances on request. Each get call reads the current values of three
 * providers (network service, database manager and preferences manager), passes them to the
 * OrderPresenter constructor, and then hands the new presenter to the members injector so its
 * injected fields are filled after construction. The providers are kept for the life of the
 * factory and are queried again on every call. create is a static shortcut for the constructor.
 */
package competent.groove.feetport.ui.dynamicform.order.presenter;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiService2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OrderPresenterFactory implements Factory<OrderPresenter> {
  private final MembersInjector<OrderPresenter> membersInjector;

  private final Provider<ApiService2> networkProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  /**
   * Only stores the providers and calls none of them, so nothing is resolved until get runs.
   */
  public OrderPresenterFactory(
      MembersInjector<OrderPresenter> membersInjector,
      Provider<ApiService2> networkProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.networkProvider = networkProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
  }

  @Override
  public OrderPresenter get() {
    // The three constructor arguments are resolved first, then MembersInjectors.injectMembers
    // applies membersInjector to the new object and returns that same presenter.
    return MembersInjectors.injectMembers(
        membersInjector,
        new OrderPresenter(
            networkProvider.get(), dataManagerProvider.get(), prefsDataManagerProvider.get()));
  }

  public static Factory<OrderPresenter> create(
      MembersInjector<OrderPresenter> membersInjector,
      Provider<ApiService2> networkProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    return new OrderPresenterFactory(
        membersInjector, networkProvider, dataManagerProvider, prefsDataManagerProvider);
  }
}
