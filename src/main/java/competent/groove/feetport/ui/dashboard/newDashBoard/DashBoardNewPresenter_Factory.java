/*
 * Builds DashBoardNewPresenter instances for Dagger. Each get() pulls a value from every
 * constructor provider and calls the constructor, then hands the new presenter to the members
 * injector to fill its @Inject fields. Construction must come first, since the injected fields
 * belong to the instance the constructor returns. create is a static helper that wraps the five
 * providers into a factory.
 */
package competent.groove.feetport.ui.dashboard.newDashBoard;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiService2;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class DashBoardNewPresenter_Factory implements Factory<DashBoardNewPresenter> {
  private final MembersInjector<DashBoardNewPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  private final Provider<ApiService2> apiServiceProvider;

  public DashBoardNewPresenter_Factory(
      MembersInjector<DashBoardNewPresenter> membersInjector,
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
  public DashBoardNewPresenter get() {
    // Each provider is asked again on every call, so whether the presenter shares objects with
    // others depends on how each provider is bound.
    DashBoardNewPresenter presenter = new DashBoardNewPresenter(contextProvider.get(), dataManagerProvider.get(), prefsDataManagerProvider.get(), apiServiceProvider.get());
    // Without this step the presenter's @Inject fields, mApiHeaders among them, stay null and
    // loadDashboardMenu fails.
    MembersInjectors.injectMembers(membersInjector, presenter);
    return presenter;
  }

  public static Factory<DashBoardNewPresenter> create(
      MembersInjector<DashBoardNewPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<ApiService2> apiServiceProvider) {
    return new DashBoardNewPresenter_Factory(membersInjector, contextProvider, dataManagerProvider, prefsDataManagerProvider, apiServiceProvider);
  }
}
