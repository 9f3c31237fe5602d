/*
 * Builds a ManualPresenter for Dagger each time get() is called. It takes a Context, a DataManager
 * and a PrefsDataManager from its providers and passes them to the constructor, then runs the
 * members injector on the new object. The static create method only wraps its four arguments in a
 * new factory.
 */
package competent.groove.feetport.ui.manuals.presenter;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ManualPresenterFactory implements Factory<ManualPresenter> {
  private final MembersInjector<ManualPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  public ManualPresenterFactory(
      MembersInjector<ManualPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
  }

  @Override
  public ManualPresenter get() {
    // A new presenter is built on every call, and each dependency comes from a fresh provider
    // get(); whether those dependencies are shared depends on the providers themselves.
    ManualPresenter presenter =
        new ManualPresenter(
            contextProvider.get(), dataManagerProvider.get(), prefsDataManagerProvider.get());
    // Member injection runs only after construction, so anything it sets is still unset while the
    // constructor runs.
    MembersInjectors.injectMembers(membersInjector, presenter);
    return presenter;
  }

  public static Factory<ManualPresenter> create(
      MembersInjector<ManualPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    return new ManualPresenterFactory(
        membersInjector, contextProvider, dataManagerProvider, prefsDataManagerProvider);
  }
}
