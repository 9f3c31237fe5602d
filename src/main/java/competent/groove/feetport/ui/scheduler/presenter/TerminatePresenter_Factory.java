/*
 * Builds TerminatePresenter objects for Dagger. Each get() constructs a new presenter from the
 * data-manager and preferences providers, then passes it through the members injector before
 * returning it.
 */
package competent.groove.feetport.ui.scheduler.presenter;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TerminatePresenter_Factory implements Factory<TerminatePresenter> {
  private final MembersInjector<TerminatePresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  public TerminatePresenter_Factory(
      MembersInjector<TerminatePresenter> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
  }

  @Override
  public TerminatePresenter get() {
    // The members injector runs on the fully constructed presenter, and that same instance is
    // returned.
    return MembersInjectors.injectMembers(
        membersInjector,
        new TerminatePresenter(dataManagerProvider.get(), prefsDataManagerProvider.get()));
  }

  /**
   * Static entry point that only wraps the constructor around the three given dependencies.
   */
  public static Factory<TerminatePresenter> create(
      MembersInjector<TerminatePresenter> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    return new TerminatePresenter_Factory(
        membersInjector, dataManagerProvider, prefsDataManagerProvider);
  }
}
