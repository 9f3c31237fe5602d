/*
 * Builds TimelinePresenter objects for Dagger. Each get() reads the context, database manager,
 * preferences manager and API service from their providers in that order and passes them to the
 * constructor. It then applies the members injector to the new presenter. Constructor arguments
 * are therefore available from the start, while injected fields appear only after construction.
 */
package competent.groove.feetport.ui.collection.presenter;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiService2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TimelinePresenterFactory implements Factory<TimelinePresenter> {


  private final MembersInjector<TimelinePresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<PrefsDataManager> prefsManagerProvider;

  private final Provider<ApiService2> apiServiceProvider;

  public TimelinePresenterFactory(
      MembersInjector<TimelinePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsManagerProvider,
      Provider<ApiService2> apiServiceProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.prefsManagerProvider = prefsManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public TimelinePresenter get() {
    // Every call creates a separate presenter and queries all four providers again.
    TimelinePresenter instance =
        new TimelinePresenter(
            contextProvider.get(),
            dataManagerProvider.get(),
            prefsManagerProvider.get(),
            apiServiceProvider.get());
    // Injected fields are filled here, after the constructor has run, so the constructor cannot
    // rely on them.
    MembersInjectors.injectMembers(membersInjector, instance);
    return instance;
  }

  /**
   * Just stores the providers in a new factory; nothing is resolved until get().
   */
  public static Factory<TimelinePresenter> create(
      MembersInjector<TimelinePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsManagerProvider,
      Provider<ApiService2> apiServiceProvider) {
    return new TimelinePresenterFactory(
        membersInjector,
        contextProvider,
        dataManagerProvider,
        prefsManagerProvider,
        apiServiceProvider);
  }
}
