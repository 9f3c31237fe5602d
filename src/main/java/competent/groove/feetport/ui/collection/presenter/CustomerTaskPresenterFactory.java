/*
 * Supplies CustomerTaskPresenter objects. get() resolves a Context, a DataManager, a
 * PrefsDataManager and an ApiService2 through their providers and constructs the presenter with
 * them. It then passes the result through the members injector, so field injection is done before
 * the caller sees the presenter. create() only wraps the constructor, so building the factory
 * resolves nothing.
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

public final class CustomerTaskPresenterFactory implements Factory<CustomerTaskPresenter> {
  private final MembersInjector<CustomerTaskPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  private final Provider<ApiService2> apiServiceProvider;

  /**
   * The providers are kept rather than their values, so every get() does a new lookup and may
   * receive different instances, depending on how each provider is scoped.
   */
  public CustomerTaskPresenterFactory(
      MembersInjector<CustomerTaskPresenter> membersInjector,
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
  public CustomerTaskPresenter get() {
    // The constructor runs before member injection, so fields that the injector fills cannot be
    // used during construction.
    return MembersInjectors.injectMembers(
        membersInjector,
        new CustomerTaskPresenter(
            contextProvider.get(),
            dataManagerProvider.get(),
            prefsDataManagerProvider.get(),
            apiServiceProvider.get()));
  }

  public static Factory<CustomerTaskPresenter> create(
      MembersInjector<CustomerTaskPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<ApiService2> apiServiceProvider) {
    return new CustomerTaskPresenterFactory(
        membersInjector,
        contextProvider,
        dataManagerProvider,
        prefsDataManagerProvider,
        apiServiceProvider);
  }
}
