/*
 * Dagger factory for DashboardGraphsPresenter with the same flow. Providers are stored at
 * construction, and each get() resolves all four, constructs the presenter, then passes it to the
 * members injector before returning it.
 */
package competent.groove.feetport.ui.dashboard.analysis;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiService2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DashboardGraphsPresenter_Factory implements Factory<DashboardGraphsPresenter> {
  private final MembersInjector<DashboardGraphsPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<ApiService2> networkManagerProvider;

  /**
   * Declared after the network provider, unlike AnalysisPresenter_Factory. The constructor, create
   * and get all follow this network-then-prefs order.
   */
  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  public DashboardGraphsPresenter_Factory(
      MembersInjector<DashboardGraphsPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<ApiService2> networkManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
  }

  @Override
  public DashboardGraphsPresenter get() {
    // The arguments must follow the DashboardGraphsPresenter constructor order, with the network
    // service before the prefs manager.
    return MembersInjectors.injectMembers(
        membersInjector,
        new DashboardGraphsPresenter(
            contextProvider.get(),
            dataManagerProvider.get(),
            networkManagerProvider.get(),
            prefsDataManagerProvider.get()));
  }

  /**
   * Static entry point that only forwards the five arguments to the constructor, in the same
   * order.
   */
  public static Factory<DashboardGraphsPresenter> create(
      MembersInjector<DashboardGraphsPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<ApiService2> networkManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    return new DashboardGraphsPresenter_Factory(
        membersInjector,
        contextProvider,
        dataManagerProvider,
        networkManagerProvider,
        prefsDataManagerProvider);
  }
}
