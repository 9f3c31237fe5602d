/*
 * Builds SearchViewPresenter instances for Dagger. get() takes a DataManager and a
 * PrefsDataManager from their providers, constructs the presenter, and runs it through the members
 * injector before returning it.
 */
package competent.groove.feetport.ui.search.presenter;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class SearchViewPresenter_Factory implements Factory<SearchViewPresenter> {
  /**
   * Applies field injection after construction. injectMembers returns the same presenter instance
   * it was given.
   */
  private final MembersInjector<SearchViewPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  public SearchViewPresenter_Factory(
      MembersInjector<SearchViewPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
  }

  @Override
  public SearchViewPresenter get() {
    // Each call asks the providers again, so whether dependencies are shared depends on how the
    // providers are scoped.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SearchViewPresenter(dataManagerProvider.get(), prefsDataManagerProvider.get()));
  }

  /**
   * Static entry point that wraps the three providers in a new factory.
   */
  public static Factory<SearchViewPresenter> create(
      MembersInjector<SearchViewPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    return new SearchViewPresenter_Factory(
        membersInjector, dataManagerProvider, prefsDataManagerProvider);
  }
}
