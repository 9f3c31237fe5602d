/*
 * Creates MeetingsPresenter objects. get() reads a DataManager, a PrefsDataManager, an Activity
 * and an ApiService2 from their providers, constructs the presenter with them, and applies the
 * members injector before returning it. Each call builds a new presenter, and create() simply
 * delegates to the constructor.
 */
package competent.groove.feetport.ui.collection.presenter;

import android.app.Activity;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiService2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MeetingsPresenterFactory implements Factory<MeetingsPresenter> {
  private final MembersInjector<MeetingsPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  /**
   * The Activity is fetched from this provider at each get(), not when the factory is created, so
   * the presenter receives whatever the provider returns at that moment.
   */
  private final Provider<Activity> activityProvider;

  private final Provider<ApiService2> apiServiceProvider;

  public MeetingsPresenterFactory(MembersInjector<MeetingsPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider, Provider<Activity> activityProvider,
      Provider<ApiService2> apiServiceProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
    this.activityProvider = activityProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public MeetingsPresenter get() {
    // Field injection follows construction, so the constructor cannot depend on values that the
    // members injector sets.
    return MembersInjectors.injectMembers(
        membersInjector,
        new MeetingsPresenter(
            dataManagerProvider.get(),
            prefsDataManagerProvider.get(),
            activityProvider.get(),
            apiServiceProvider.get()));
  }

  public static Factory<MeetingsPresenter> create(
      MembersInjector<MeetingsPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider, Provider<Activity> activityProvider,
      Provider<ApiService2> apiServiceProvider) {
    return new MeetingsPresenterFactory(
        membersInjector, dataManagerProvider, prefsDataManagerProvider, activityProvider, apiServiceProvider);
  }
}
