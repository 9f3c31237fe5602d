/*
 * Dagger factory for BeatActionPresenter. Each get() builds a new presenter through its
 * constructor with fresh values from four providers, then passes it to the members injector to set
 * its field-injected members before returning it. The factory caches nothing, so every call
 * constructs a new instance.
 */
package competent.groove.feetport.ui.beatPlan.presenter;

import android.app.Activity;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiService2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BeatActionPresenterFactory implements Factory<BeatActionPresenter> {
  private final MembersInjector<BeatActionPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<ApiService2> networkHelperProvider;

  public BeatActionPresenterFactory(MembersInjector<BeatActionPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider, Provider<Activity> activityProvider,
      Provider<ApiService2> networkHelperProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
    this.activityProvider = activityProvider;
    this.networkHelperProvider = networkHelperProvider;
  }

  public static Factory<BeatActionPresenter> create(
      MembersInjector<BeatActionPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider, Provider<Activity> activityProvider,
      Provider<ApiService2> networkHelperProvider) {
    return new BeatActionPresenterFactory(membersInjector, dataManagerProvider, prefsDataManagerProvider, activityProvider, networkHelperProvider);
  }

  @Override
  public BeatActionPresenter get() {
    MembersInjector<BeatActionPresenter> membersInjector = this.membersInjector;
    // Provider values are taken in constructor parameter order: data manager, preferences,
    // activity, then the API service. Each provider is asked once per get() call.
    BeatActionPresenter instance = new BeatActionPresenter(dataManagerProvider.get(), prefsDataManagerProvider.get(), activityProvider.get(), networkHelperProvider.get());
    // Field injection runs after construction, so the constructor cannot rely on any
    // field-injected member already being set.
    MembersInjectors.injectMembers(membersInjector, instance);
    return instance;
  }
}
