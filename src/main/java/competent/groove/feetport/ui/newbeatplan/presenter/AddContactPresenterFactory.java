/*
 * Builds AddContactPresenter instances for Dagger. get() takes a context, a data manager and a
 * preferences manager from their providers and passes them to the constructor. It then runs the
 * members injector on the new object, so field injection happens only after construction. Each
 * get() call makes a new presenter, and the factory caches nothing itself.
 */
package competent.groove.feetport.ui.newbeatplan.presenter;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AddContactPresenterFactory implements Factory<AddContactPresenter> {
  private final MembersInjector<AddContactPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  public AddContactPresenterFactory(MembersInjector<AddContactPresenter> membersInjector,
      Provider<Context> contextProvider, Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
  }

  @Override
  public AddContactPresenter get() {
    // The providers are asked for values on every call. injectMembers receives the constructed
    // object and returns it, so injected fields are still unset while the constructor runs.
    return MembersInjectors.injectMembers(membersInjector, new AddContactPresenter(contextProvider.get(), dataManagerProvider.get(), prefsDataManagerProvider.get()));
  }

  public static Factory<AddContactPresenter> create(
      MembersInjector<AddContactPresenter> membersInjector, Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    // Static entry point for the generated component; it does the same as calling the constructor
    // directly.
    return new AddContactPresenterFactory(membersInjector, contextProvider, dataManagerProvider, prefsDataManagerProvider);
  }
}
