/*
 * Dagger factory that builds a new TodayConfigurationPresenter on each get(). It takes the
 * context, data manager and prefs manager from their providers and passes them to the @Inject
 * constructor, then runs the members injector. create() wraps the four providers.
 */
package competent.groove.feetport.ui.routeplan.today_configuration.presenter;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TodayConfigurationPresenter_Factory implements Factory<TodayConfigurationPresenter> {
  private final MembersInjector<TodayConfigurationPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  public TodayConfigurationPresenter_Factory(
      MembersInjector<TodayConfigurationPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
  }

  @Override
  public TodayConfigurationPresenter get() {
    // The argument order follows the constructor: context, data manager, prefs manager.
    TodayConfigurationPresenter presenter =
        new TodayConfigurationPresenter(
            contextProvider.get(), dataManagerProvider.get(), prefsDataManagerProvider.get());
    // Field injection runs after construction, so no injected field is set while the constructor
    // body runs.
    MembersInjectors.injectMembers(membersInjector, presenter);
    return presenter;
  }

  public static Factory<TodayConfigurationPresenter> create(
      MembersInjector<TodayConfigurationPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    return new TodayConfigurationPresenter_Factory(
        membersInjector, contextProvider, dataManagerProvider, prefsDataManagerProvider);
  }
}
