/*
 * Builds CollectionSearchPresenter instances for injection. get() creates a presenter from the
 * ApiService2 and DataManager providers, then runs the members injector on it so its injected
 * field is set before the presenter is returned.
 */
package competent.groove.feetport.ui.dynamicform.collection_search.presenter;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.network.ApiService2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CollectionSearchPresenter_Factory implements Factory<CollectionSearchPresenter> {
  private final MembersInjector<CollectionSearchPresenter> membersInjector;

  private final Provider<ApiService2> apiServiceProvider;

  private final Provider<DataManager> dataManagerProvider;

  public CollectionSearchPresenter_Factory(
      MembersInjector<CollectionSearchPresenter> membersInjector,
      Provider<ApiService2> apiServiceProvider,
      Provider<DataManager> dataManagerProvider) {
    this.membersInjector = membersInjector;
    this.apiServiceProvider = apiServiceProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public CollectionSearchPresenter get() {
    // Each call makes a new presenter and draws values from both providers again.
    return MembersInjectors.injectMembers(
        membersInjector,
        new CollectionSearchPresenter(apiServiceProvider.get(), dataManagerProvider.get()));
  }

  /**
   * Does the same as the constructor, but returns the result as the Factory interface.
   */
  public static Factory<CollectionSearchPresenter> create(
      MembersInjector<CollectionSearchPresenter> membersInjector,
      Provider<ApiService2> apiServiceProvider,
      Provider<DataManager> dataManagerProvider) {
    return new CollectionSearchPresenter_Factory(
        membersInjector, apiServiceProvider, dataManagerProvider);
  }
}
