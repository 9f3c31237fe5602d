/*
 * Builds PendingTodayRoutePresenter objects for Dagger. get() fetches a Context, a DataManager, an
 * ApiService2 and a PrefsDataManager from its providers and passes them to the presenter's
 * constructor. It then runs the members injector on the new presenter, so field-injected members
 * are filled after construction. Each get() call creates a new presenter.
 */
package competent.groove.feetport.ui.routeplan.today.presenter;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiService2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PendingTodayRoutePresenterFactory implements Factory<PendingTodayRoutePresenter> {
  /**
   * Fills the fields that the constructor does not take; it is applied to every presenter that
   * get() makes.
   */
  private final MembersInjector<PendingTodayRoutePresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<ApiService2> networkHelperProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  public PendingTodayRoutePresenterFactory(
      MembersInjector<PendingTodayRoutePresenter> membersInjector,
      Provider<Context> contextProvider, Provider<DataManager> dataManagerProvider,
      Provider<ApiService2> networkHelperProvider, Provider<PrefsDataManager> prefsDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.networkHelperProvider = networkHelperProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
  }

  @Override
  public PendingTodayRoutePresenter get() {
    // MembersInjectors.injectMembers returns the same presenter it injected, so callers receive it
    // fully populated. The providers are read in constructor argument order: context, data
    // manager, network helper, prefs.
    return MembersInjectors.injectMembers(membersInjector, new PendingTodayRoutePresenter(contextProvider.get(), dataManagerProvider.get(), networkHelperProvider.get(), prefsDataManagerProvider.get()));
  }

  public static Factory<PendingTodayRoutePresenter> create(
      MembersInjector<PendingTodayRoutePresenter> membersInjector,
      Provider<Context> contextProvider, Provider<DataManager> dataManagerProvider,
      Provider<ApiService2> networkHelperProvider, Provider<PrefsDataManager> prefsDataManagerProvider) {
    return new PendingTodayRoutePresenterFactory(membersInjector, contextProvider, dataManagerProvider, networkHelperProvider, prefsDataManagerProvider);
  }
}
