/*
 * Produces CustomerOrderDetailPresenter objects. get() obtains a Context, a DataManager and a
 * PrefsDataManager from their providers, passes them to the presenter's constructor, and runs the
 * members injector on the result. The factory caches nothing, so each get() returns a separate
 * presenter. create() just calls the constructor with the same arguments.
 */
package competent.groove.feetport.ui.collection.presenter;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CustomerOrderDetailPresenterFactory
    implements Factory<CustomerOrderDetailPresenter> {
  private final MembersInjector<CustomerOrderDetailPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  public CustomerOrderDetailPresenterFactory(
      MembersInjector<CustomerOrderDetailPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    // The references are stored as given and not checked for null here, so a missing provider only
    // shows up when get() calls it.
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
  }

  @Override
  public CustomerOrderDetailPresenter get() {
    // Member injection runs only after the constructor returns, so the constructor cannot rely on
    // fields that the injector sets.
    return MembersInjectors.injectMembers(
        membersInjector,
        new CustomerOrderDetailPresenter(
            contextProvider.get(), dataManagerProvider.get(), prefsDataManagerProvider.get()));
  }

  public static Factory<CustomerOrderDetailPresenter> create(
      MembersInjector<CustomerOrderDetailPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    return new CustomerOrderDetailPresenterFactory(
        membersInjector, contextProvider, dataManagerProvider, prefsDataManagerProvider);
  }
}
