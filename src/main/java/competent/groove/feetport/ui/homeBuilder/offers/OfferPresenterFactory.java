/*
 * Builds a new OfferPresenter on each get call. The constructor arguments come from four
 * providers, and the members injector then fills the field-injected members such as mApiHeaders.
 * create is a static shortcut to the constructor.
 */
package competent.groove.feetport.ui.homeBuilder.offers;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiService2;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class OfferPresenterFactory implements Factory<OfferPresenter> {
  private final MembersInjector<OfferPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<PrefsDataManager> prefsManagerProvider;

  private final Provider<ApiService2> networkServiceProvider;

  public OfferPresenterFactory(
      MembersInjector<OfferPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsManagerProvider,
      Provider<ApiService2> networkServiceProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.prefsManagerProvider = prefsManagerProvider;
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public OfferPresenter get() {
    // Each provider is asked once per call, so whether presenters share a DataManager or service
    // depends on how those providers are scoped.
    OfferPresenter presenter =
        new OfferPresenter(
            contextProvider.get(),
            dataManagerProvider.get(),
            prefsManagerProvider.get(),
            networkServiceProvider.get());
    // Injection runs only after construction, so mApiHeaders is null inside the constructor and
    // set by the time get returns.
    MembersInjectors.injectMembers(membersInjector, presenter);
    return presenter;
  }

  /**
   * Adds no caching, so every get on the returned factory still builds a new presenter.
   */
  public static Factory<OfferPresenter> create(
      MembersInjector<OfferPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsManagerProvider,
      Provider<ApiService2> networkServiceProvider) {
    return new OfferPresenterFactory(
        membersInjector,
        contextProvider,
        dataManagerProvider,
        prefsManagerProvider,
        networkServiceProvider);
  }
}
