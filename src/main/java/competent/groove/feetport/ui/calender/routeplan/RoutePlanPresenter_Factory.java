/*
 * Creates RoutePlanPresenter instances for Dagger. Each get() builds a new presenter from the four
 * constructor providers, then runs the members injector, which fills the apiHeaders field. This
 * order is why apiHeaders is unset while the constructor runs. create is a static shortcut that
 * takes the same five arguments as the constructor.
 */
package competent.groove.feetport.ui.calender.routeplan;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiService2;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class RoutePlanPresenter_Factory implements Factory<RoutePlanPresenter> {
  private final MembersInjector<RoutePlanPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  private final Provider<ApiService2> apiServiceProvider;

  public RoutePlanPresenter_Factory(
      MembersInjector<RoutePlanPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<ApiService2> apiServiceProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public RoutePlanPresenter get() {
    // The providers are read in the order of the constructor parameters. Nothing is cached here,
    // so every get() call returns a different presenter.
    RoutePlanPresenter presenter =
        new RoutePlanPresenter(
            contextProvider.get(),
            dataManagerProvider.get(),
            prefsDataManagerProvider.get(),
            apiServiceProvider.get());
    // The presenter must exist before this runs, because field injection writes into an existing
    // instance.
    MembersInjectors.injectMembers(membersInjector, presenter);
    return presenter;
  }

  public static Factory<RoutePlanPresenter> create(
      MembersInjector<RoutePlanPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<ApiService2> apiServiceProvider) {
    return new RoutePlanPresenter_Factory(membersInjector, contextProvider, dataManagerProvider, prefsDataManagerProvider, apiServiceProvider);}
}
