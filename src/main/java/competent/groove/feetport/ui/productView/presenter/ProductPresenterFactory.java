/*
 * Builds a new ProductPresenter on every get(): each of the four constructor dependencies is
 * pulled from its provider at call time, the instance is constructed, and then the members
 * injector fills its field-injected members before it is returned. Nothing is cached here, so
 * whether two presenters share a DataManager or context depends only on the providers passed in.
 */
package competent.groove.feetport.ui.productView.presenter;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiService2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ProductPresenterFactory implements Factory<ProductPresenter> {
  /**
   * Runs after construction, so any field it sets is still unset while the ProductPresenter
   * constructor executes.
   */
  private final MembersInjector<ProductPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  private final Provider<ApiService2> apiProvider;

  private final Provider<Context> contextProvider;

  public ProductPresenterFactory(
      MembersInjector<ProductPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<ApiService2> apiProvider,
      Provider<Context> contextProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
    this.apiProvider = apiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ProductPresenter get() {
    // Provider order matches the constructor's parameter order; MembersInjectors.injectMembers
    // injects into the new object and returns that same object.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ProductPresenter(
            dataManagerProvider.get(),
            prefsDataManagerProvider.get(),
            apiProvider.get(),
            contextProvider.get()));
  }

  public static Factory<ProductPresenter> create(
      MembersInjector<ProductPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<ApiService2> apiProvider,
      Provider<Context> contextProvider) {
    return new ProductPresenterFactory(
        membersInjector,
        dataManagerProvider,
        prefsDataManagerProvider,
        apiProvider,
        contextProvider);
  }
}
