/*
 * Builds CardGraphsPresenter instances for dependency injection. Each get call reads one value
 * from each of four providers and passes them to the presenter's constructor. It then runs the
 * members injector over the new object. The factory keeps no instance of its own, so every call
 * constructs a fresh presenter, though the providers may hand back shared dependencies.
 */
package competent.groove.feetport.ui.homeBuilder.cardViewDynamic;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiService2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CardGraphsPresenter_Factory implements Factory<CardGraphsPresenter> {
  private final MembersInjector<CardGraphsPresenter> injector;

  private final Provider<Context> contextProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<ApiService2> apiServiceProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  public CardGraphsPresenter_Factory(MembersInjector<CardGraphsPresenter> injector,
      Provider<Context> contextProvider, Provider<DataManager> dataManagerProvider,
      Provider<ApiService2> apiServiceProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    this.injector = injector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
  }

  @Override
  public CardGraphsPresenter get() {
    MembersInjector<CardGraphsPresenter> injector = this.injector;
    // Arguments follow the constructor's parameter order: context, data manager, API service, then
    // prefs manager. If that constructor's signature changes, this call must change with it.
    CardGraphsPresenter instance = new CardGraphsPresenter(contextProvider.get(), dataManagerProvider.get(), apiServiceProvider.get(), prefsDataManagerProvider.get());
    // Field injection runs only after construction, so injected members are not yet set while the
    // constructor body runs.
    MembersInjectors.injectMembers(injector, instance);
    return instance;
  }

  /**
   * Static entry point that only wraps the five arguments in a new factory; no provider is read
   * until get is called.
   */
  public static Factory<CardGraphsPresenter> create(
      MembersInjector<CardGraphsPresenter> injector, Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider, Provider<ApiService2> apiServiceProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    return new CardGraphsPresenter_Factory(injector, contextProvider, dataManagerProvider, apiServiceProvider, prefsDataManagerProvider);
  }
}
