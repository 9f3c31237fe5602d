/*
 * Builds a NewMeetingsController on request from four providers: Context, DataManager, ApiService2
 * and PrefsDataManager. These are read on each get() call and passed straight to the constructor.
 * Once the object exists, the members injector runs on it, so any field-injected members are set
 * only after construction. The static create method is only a wrapper over the constructor, and
 * nothing is cached.
 */
package competent.groove.feetport.ui.meetings.controller;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiService2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NewMeetingsControllerFactory implements Factory<NewMeetingsController> {
  private final MembersInjector<NewMeetingsController> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<DataManager> dataManagerProvider;
  /**
   * Supplies the API client, the one dependency that sets this factory apart from
   * NewMeetingsDetailsControllerFactory.
   */
  private final Provider<ApiService2> networkServiceProvider;
  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  public NewMeetingsControllerFactory(MembersInjector<NewMeetingsController> membersInjector, 
      Provider<Context> contextProvider, Provider<DataManager> dataManagerProvider, 
      Provider<ApiService2> networkServiceProvider, 
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.networkServiceProvider = networkServiceProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
  }

  @Override
  public NewMeetingsController get() {
    // Argument order here is context, data manager, API service, prefs, which differs from
    // MeetingsControllerFactory. It must be matched to this constructor rather than copied from
    // the other factories.
    return MembersInjectors.injectMembers(
        membersInjector,
        new NewMeetingsController(
            contextProvider.get(),
            dataManagerProvider.get(),
            networkServiceProvider.get(),
            prefsDataManagerProvider.get()));
  }

  public static Factory<NewMeetingsController> create(
      MembersInjector<NewMeetingsController> membersInjector, 
      Provider<Context> contextProvider, Provider<DataManager> dataManagerProvider, 
      Provider<ApiService2> networkServiceProvider, 
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    return new NewMeetingsControllerFactory(
        membersInjector, contextProvider, dataManagerProvider, networkServiceProvider, prefsDataManagerProvider);
  }
}
