/*
 * Builds CardViewPresenter instances for injection. get reads the context, data manager, prefs
 * manager and API service providers and constructs the presenter with them in that order. It then
 * runs the members injector so the presenter's headers field is filled. Nothing is cached here, so
 * each get call constructs a new presenter.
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

public final class CardViewPresenter_Factory implements Factory<CardViewPresenter> {
  private final MembersInjector<CardViewPresenter> injector;

  private final Provider<Context> contextProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  private final Provider<ApiService2> apiService2Provider;

  public CardViewPresenter_Factory(MembersInjector<CardViewPresenter> injector,
      Provider<Context> contextProvider, Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<ApiService2> apiService2Provider) {
    this.injector = injector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
    this.apiService2Provider = apiService2Provider;
  }

  @Override
  public CardViewPresenter get() {
    MembersInjector<CardViewPresenter> injector = this.injector;
    // Argument order differs from the graphs presenter factory: here the prefs manager comes
    // before the API service, matching this presenter's constructor.
    CardViewPresenter instance = new CardViewPresenter(contextProvider.get(), dataManagerProvider.get(), prefsDataManagerProvider.get(), apiService2Provider.get());
    // Headers are injected only after construction, and fetchCardData relies on them being set
    // before it signs a request.
    MembersInjectors.injectMembers(injector, instance);
    return instance;
  }

  /**
   * Only wraps the providers in a new factory; nothing is read from them until get is called.
   */
  public static Factory<CardViewPresenter> create(
      MembersInjector<CardViewPresenter> injector, Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider, Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<ApiService2> apiService2Provider) {
    return new CardViewPresenter_Factory(injector, contextProvider, dataManagerProvider, prefsDataManagerProvider, apiService2Provider);
  }
}
