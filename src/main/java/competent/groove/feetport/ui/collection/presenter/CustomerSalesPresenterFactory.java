/*
 * Creates CustomerSalesPresenter instances for dependency injection. On each get(), the factory
 * asks the Context, DataManager, PrefsDataManager and ApiService2 providers for values in that
 * order and calls the presenter's constructor with them. It then runs the members injector on the
 * new presenter and returns it. The static create() builds the factory without touching any
 * provider, so no dependency is looked up before the first get().
 */
package competent.groove.feetport.ui.collection.presenter;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiService2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CustomerSalesPresenterFactory implements Factory<CustomerSalesPresenter> {
  private final MembersInjector<CustomerSalesPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  private final Provider<ApiService2> apiServiceProvider;

  /**
   * Only the injector and the providers are kept. The factory has no other state, so one instance
   * can serve any number of get() calls.
   */
  public CustomerSalesPresenterFactory(
      MembersInjector<CustomerSalesPresenter> membersInjector,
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
  public CustomerSalesPresenter get() {
    // injectMembers returns the instance it was given once the injector has filled its fields,
    // which keeps construction and field injection in one expression.
    return MembersInjectors.injectMembers(
        membersInjector,
        new CustomerSalesPresenter(
            contextProvider.get(),
            dataManagerProvider.get(),
            prefsDataManagerProvider.get(),
            apiServiceProvider.get()));
  }

  public static Factory<CustomerSalesPresenter> create(
      MembersInjector<CustomerSalesPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<ApiService2> apiServiceProvider) {
    return new CustomerSalesPresenterFactory(
        membersInjector,
        contextProvider,
        dataManagerProvider,
        prefsDataManagerProvider,
        apiServiceProvider);
  }
}
