/*
 * A Dagger Factory that builds a new IntroSlidePresenter on each get(). It takes a Context,
 * DataManager, PrefsDataManager and ApiService2 from their providers and passes them to the
 * constructor. It then runs the members injector so the presenter's injected fields are filled
 * before it is returned. create() is the static entry point that takes the same five arguments in
 * the same order.
 */
package competent.groove.feetport.ui.intro_permissions;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiService2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class IntroSlidePresenterFactory implements Factory<IntroSlidePresenter> {
  /**
   * Fills the presenter's field-level injections after the constructor has run.
   */
  private final MembersInjector<IntroSlidePresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  private final Provider<ApiService2> networkProvider;

  public IntroSlidePresenterFactory(
      MembersInjector<IntroSlidePresenter> membersInjector,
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
  public IntroSlidePresenter get() {
    // Each call asks every provider once and constructs a fresh presenter, so sharing one instance
    // depends on scoping outside this class.
    IntroSlidePresenter presenter =
        new IntroSlidePresenter(
            contextProvider.get(),
            dataManagerProvider.get(),
            prefsDataManagerProvider.get(),
            networkProvider.get());
    // Field injection needs the finished instance, so it has to come after construction and before
    // the presenter is returned.
    MembersInjectors.injectMembers(membersInjector, presenter);
    return presenter;
  }

  public static Factory<IntroSlidePresenter> create(
      MembersInjector<IntroSlidePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<ApiService2> networkProvider) {
    return new IntroSlidePresenterFactory(
        membersInjector,
        contextProvider,
        dataManagerProvider,
        prefsDataManagerProvider,
        networkProvider);
  }
}
