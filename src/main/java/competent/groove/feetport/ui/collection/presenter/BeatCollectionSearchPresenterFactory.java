package competent.groove.feetport.ui.collection.presenter;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiService2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds BeatCollectionSearchPresenter from the prefs, data manager, API service and context
 * providers, in the constructor's order. It then applies membersInjector, so mApiHeaders is set
 * only after the constructor has returned. A new presenter is made on every get().
 */
public final class BeatCollectionSearchPresenterFactory implements Factory<BeatCollectionSearchPresenter> {
  private final MembersInjector<BeatCollectionSearchPresenter> membersInjector;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<ApiService2> apiServiceProvider;

  private final Provider<Context> ctxProvider;

  public BeatCollectionSearchPresenterFactory(
      MembersInjector<BeatCollectionSearchPresenter> membersInjector,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<ApiService2> apiServiceProvider,
      Provider<Context> ctxProvider) {
    this.membersInjector = membersInjector;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public BeatCollectionSearchPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new BeatCollectionSearchPresenter(
            prefsDataManagerProvider.get(),
            dataManagerProvider.get(),
            apiServiceProvider.get(),
            ctxProvider.get()));
  }

  public static Factory<BeatCollectionSearchPresenter> create(
      MembersInjector<BeatCollectionSearchPresenter> membersInjector,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<ApiService2> apiServiceProvider,
      Provider<Context> ctxProvider) {
    return new BeatCollectionSearchPresenterFactory(
        membersInjector, prefsDataManagerProvider, dataManagerProvider, apiServiceProvider, ctxProvider);
  }
}
