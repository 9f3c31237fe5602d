/*
 * Dagger factory for BeatFragmentPresenter. get() creates a presenter from the context, data
 * manager, preferences manager and API service providers. It then runs the members injector on it
 * so that field-injected members are set before the caller receives it. Nothing is cached, and
 * every get() builds a new presenter.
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

public final class BeatFragmentPresenterFactory implements Factory<BeatFragmentPresenter> {
  private final MembersInjector<BeatFragmentPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  private final Provider<ApiService2> networkHelperProvider;

  public BeatFragmentPresenterFactory(MembersInjector<BeatFragmentPresenter> membersInjector,
      Provider<Context> contextProvider, Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<ApiService2> networkHelperProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
    this.networkHelperProvider = networkHelperProvider;
  }

  public static Factory<BeatFragmentPresenter> create(
      MembersInjector<BeatFragmentPresenter> membersInjector, Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<ApiService2> networkHelperProvider) {
    return new BeatFragmentPresenterFactory(membersInjector, contextProvider, dataManagerProvider, prefsDataManagerProvider, networkHelperProvider);
  }

  @Override
  public BeatFragmentPresenter get() {
    MembersInjector<BeatFragmentPresenter> membersInjector = this.membersInjector;
    // Constructor arguments come in the order context, data manager, preferences, API service, and
    // each provider is asked once per call.
    BeatFragmentPresenter instance = new BeatFragmentPresenter(contextProvider.get(), dataManagerProvider.get(), prefsDataManagerProvider.get(), networkHelperProvider.get());
    // Injection runs after construction, so field-injected members are not yet set while the
    // constructor runs.
    MembersInjectors.injectMembers(membersInjector, instance);
    return instance;
  }
}
