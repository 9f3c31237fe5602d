/*
 * Builds a VideosPresenter for Dagger each time get() is called. It takes a Context, a
 * DataManager, a PrefsDataManager and an ApiService2 from its providers and passes them to the
 * constructor, then runs the members injector on the result. The static create method only wraps
 * its five arguments in a new factory.
 */
package competent.groove.feetport.ui.manuals.presenter;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiService2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class VideosPresenterFactory implements Factory<VideosPresenter> {
  private final MembersInjector<VideosPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  /**
   * Supplies the ApiService2 passed as the presenter's fourth constructor argument.
   */
  private final Provider<ApiService2> networkProvider;

  public VideosPresenterFactory(
      MembersInjector<VideosPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<ApiService2> networkProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
    this.networkProvider = networkProvider;
  }

  @Override
  public VideosPresenter get() {
    // Arguments must stay in the constructor's order: context, data manager, preferences, then the
    // network service.
    VideosPresenter presenter =
        new VideosPresenter(
            contextProvider.get(),
            dataManagerProvider.get(),
            prefsDataManagerProvider.get(),
            networkProvider.get());
    // Field and method injection runs after the constructor, so injected members are unset inside
    // the constructor.
    MembersInjectors.injectMembers(membersInjector, presenter);
    return presenter;
  }

  public static Factory<VideosPresenter> create(
      MembersInjector<VideosPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<ApiService2> networkProvider) {
    return new VideosPresenterFactory(
        membersInjector, contextProvider, dataManagerProvider, prefsDataManagerProvider,
        networkProvider);
  }
}
