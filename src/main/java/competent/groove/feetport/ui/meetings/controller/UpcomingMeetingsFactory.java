/*
 * Builds an UpcomingMeetings object on request. Each get() reads a DataManager, a PrefsDataManager
 * and a Context from the providers, constructs the object with them in that order, and then runs
 * the members injector on it. The static create method is a plain constructor wrapper, and the
 * factory keeps no instance between calls.
 */
package competent.groove.feetport.ui.meetings.controller;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UpcomingMeetingsFactory implements Factory<UpcomingMeetings> {
  private final MembersInjector<UpcomingMeetings> membersInjector;
  private final Provider<DataManager> dataManagerProvider;
  private final Provider<PrefsDataManager> prefsDataManagerProvider;
  private final Provider<Context> contextProvider;

  public UpcomingMeetingsFactory(
      MembersInjector<UpcomingMeetings> membersInjector, 
      Provider<DataManager> dataManagerProvider, Provider<PrefsDataManager> prefsDataManagerProvider, 
      Provider<Context> contextProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public UpcomingMeetings get() {
    // Construction happens before member injection, so the constructor cannot rely on any field
    // the injector sets. A null from a provider is passed on unchecked.
    return MembersInjectors.injectMembers(
      membersInjector, new UpcomingMeetings(dataManagerProvider.get(), prefsDataManagerProvider.get(), contextProvider.get()));
  }

  public static Factory<UpcomingMeetings> create(
      MembersInjector<UpcomingMeetings> membersInjector, 
      Provider<DataManager> dataManagerProvider, Provider<PrefsDataManager> prefsDataManagerProvider, 
      Provider<Context> contextProvider) {
    return new UpcomingMeetingsFactory(membersInjector, dataManagerProvider, prefsDataManagerProvider, contextProvider);
  }
}
