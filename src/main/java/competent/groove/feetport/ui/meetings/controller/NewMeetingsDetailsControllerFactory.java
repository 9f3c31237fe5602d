/*
 * Builds a NewMeetingsDetailsController on request. Each get() pulls a Context, a DataManager and
 * a PrefsDataManager from the stored providers, constructs the controller with them, and then
 * hands it to the members injector for any field injection. The static create method only calls
 * the constructor, and no instance is kept between calls.
 */
package competent.groove.feetport.ui.meetings.controller;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NewMeetingsDetailsControllerFactory implements Factory<NewMeetingsDetailsController> {
  private final MembersInjector<NewMeetingsDetailsController> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<DataManager> dataManagerProvider;
  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  public NewMeetingsDetailsControllerFactory(
      MembersInjector<NewMeetingsDetailsController> membersInjector, 
      Provider<Context> contextProvider, Provider<DataManager> dataManagerProvider, 
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
  }

  @Override
  public NewMeetingsDetailsController get() {
    // Context comes first here, unlike MeetingsControllerFactory where it comes last. The order
    // follows this controller's constructor and has to change with it.
    return MembersInjectors.injectMembers(
      membersInjector, new NewMeetingsDetailsController(contextProvider.get(), dataManagerProvider.get(), prefsDataManagerProvider.get()));
  }

  public static Factory<NewMeetingsDetailsController> create(
      MembersInjector<NewMeetingsDetailsController> membersInjector, 
      Provider<Context> contextProvider, Provider<DataManager> dataManagerProvider, 
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    return new NewMeetingsDetailsControllerFactory(membersInjector, contextProvider, dataManagerProvider, prefsDataManagerProvider);
  }
}
