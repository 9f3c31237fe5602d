/*
 * Dagger factory for BeatPresenter. Every get() makes a new presenter from the context, data
 * manager, preferences manager and API service providers. It then applies the members injector so
 * the presenter's field-injected members are set before it is returned. Nothing is cached between
 * calls.
 */
package competent.groove.feetport.ui.beatPlan.presenter;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiService2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BeatPresenterFactory implements Factory<BeatPresenter> {
  private final MembersInjector<BeatPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  private final Provider<ApiService2> networkHelperProvider;

  public BeatPresenterFactory(MembersInjector<BeatPresenter> membersInjector,
      Provider<Context> contextProvider, Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<ApiService2> networkHelperProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
    this.networkHelperProvider = networkHelperProvider;
  }

  public static Factory<BeatPresenter> create(
      MembersInjector<BeatPresenter> membersInjector, Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<ApiService2> networkHelperProvider) {
    return new BeatPresenterFactory(membersInjector, contextProvider, dataManagerProvider, prefsDataManagerProvider, networkHelperProvider);
  }

  @Override
  public BeatPresenter get() {
    MembersInjector<BeatPresenter> membersInjector = this.membersInjector;
    // Provider values fill the constructor parameters in the order context, data manager,
    // preferences, API service, and each provider is asked once per call.
    BeatPresenter instance = new BeatPresenter(contextProvider.get(), dataManagerProvider.get(), prefsDataManagerProvider.get(), networkHelperProvider.get());
    // Injection runs after construction, so the constructor cannot use mApiHeaders.
    MembersInjectors.injectMembers(membersInjector, instance);
    return instance;
  }
}
