/*
 * Builds SchedulerFragmentPresenter objects for Dagger. Each get() constructs a new presenter from
 * the data-manager and preferences providers, then runs the members injector so formSettings is
 * set before the presenter is returned. Any reuse across calls depends on how this factory is
 * wrapped.
 */
package competent.groove.feetport.ui.scheduler.presenter;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SchedulerFragmentPresenter_Factory implements Factory<SchedulerFragmentPresenter> {
  private final MembersInjector<SchedulerFragmentPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  public SchedulerFragmentPresenter_Factory(
      MembersInjector<SchedulerFragmentPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
  }

  @Override
  public SchedulerFragmentPresenter get() {
    // Construction comes first so field injection runs on a complete object, and the same instance
    // is returned.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SchedulerFragmentPresenter(
            dataManagerProvider.get(), prefsDataManagerProvider.get()));
  }

  /**
   * Static entry point that only wraps the constructor, keeping callers off the concrete class.
   */
  public static Factory<SchedulerFragmentPresenter> create(
      MembersInjector<SchedulerFragmentPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    return new SchedulerFragmentPresenter_Factory(
        membersInjector, dataManagerProvider, prefsDataManagerProvider);
  }
}
