/*
 * Builds a MeetingsController on request. Each get() asks the stored providers for a DataManager,
 * a PrefsDataManager and a Context, and passes them to the constructor. It then runs the members
 * injector on the new object, so field injection happens after construction. The static create
 * method only wraps the constructor, and nothing is cached between calls.
 */
package competent.groove.feetport.ui.meetings.controller;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MeetingsControllerFactory implements Factory<MeetingsController> {
  private final MembersInjector<MeetingsController> membersInjector;
  private final Provider<DataManager> dataManagerProvider;
  private final Provider<PrefsDataManager> prefsDataManagerProvider;
  private final Provider<Context> contextProvider;

  public MeetingsControllerFactory(MembersInjector<MeetingsController> membersInjector, 
      Provider<DataManager> dataManagerProvider, Provider<PrefsDataManager> prefsDataManagerProvider, 
      Provider<Context> contextProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MeetingsController get() {
    // Providers are read on every call, so this factory keeps no controller itself. The arguments
    // must stay in the constructor's order of data manager, prefs, context.
    return MembersInjectors.injectMembers(
      membersInjector, new MeetingsController(dataManagerProvider.get(), prefsDataManagerProvider.get(), contextProvider.get()));
  }

  public static Factory<MeetingsController> create(
      MembersInjector<MeetingsController> membersInjector, 
      Provider<DataManager> dataManagerProvider, Provider<PrefsDataManager> prefsDataManagerProvider, 
      Provider<Context> contextProvider) {
    return new MeetingsControllerFactory(membersInjector, dataManagerProvider, prefsDataManagerProvider, contextProvider);
  }
}
