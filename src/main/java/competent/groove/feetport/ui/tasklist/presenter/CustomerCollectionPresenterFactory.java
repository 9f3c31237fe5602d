/*
 * Creates CustomerCollectionPresenter objects on request as a Dagger Factory. For each get() call
 * it takes one value from each of the three dependency providers, builds the presenter through its
 * constructor and then fills the presenter's injectable fields through the members injector. Each
 * call asks the providers again, so whether instances are shared depends only on how those
 * providers are scoped.
 */
package competent.groove.feetport.ui.tasklist.presenter;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CustomerCollectionPresenterFactory implements Factory<CustomerCollectionPresenter> {
  private final MembersInjector<CustomerCollectionPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  public CustomerCollectionPresenterFactory(
      MembersInjector<CustomerCollectionPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
  }

  @Override
  public CustomerCollectionPresenter get() {
    // The argument order is context, data manager, prefs manager, which is different from
    // ActionPresenterFactory, so a change to either constructor must be mirrored here.
    CustomerCollectionPresenter presenter = new CustomerCollectionPresenter(contextProvider.get(), dataManagerProvider.get(), prefsDataManagerProvider.get());
    // This runs after construction, so members injected here cannot be used from the presenter's
    // constructor.
    MembersInjectors.injectMembers(membersInjector, presenter);
    return presenter;
  }

  public static Factory<CustomerCollectionPresenter> create(
      MembersInjector<CustomerCollectionPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    return new CustomerCollectionPresenterFactory(membersInjector, contextProvider, dataManagerProvider, prefsDataManagerProvider);
  }
}
