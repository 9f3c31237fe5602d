/*
 * Builds NotificationPurpose for Dagger. get constructs the object with the context, DataManager
 * and PrefsDataManager from three providers, then runs the members injector to fill the injected
 * fields. Because the injector also assigns mPrefsManager, the preferences object the instance
 * keeps is the injector's, which replaces the one given to the constructor.
 */
package competent.groove.feetport.fcm;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NotificationPurposeFactory implements Factory<NotificationPurpose> {
  private final MembersInjector<NotificationPurpose> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  public NotificationPurposeFactory(MembersInjector<NotificationPurpose> membersInjector,
      Provider<Context> contextProvider, Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
  }

  @Override
  public NotificationPurpose get() {
    // Each call reads every provider once and builds a new instance; this class caches nothing, so
    // single-instance reuse has to come from the component's scoping.
    return MembersInjectors.injectMembers(membersInjector, new NotificationPurpose(contextProvider.get(), dataManagerProvider.get(), prefsDataManagerProvider.get()));
  }

  public static Factory<NotificationPurpose> create(
      MembersInjector<NotificationPurpose> membersInjector, Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider, Provider<PrefsDataManager> prefsDataManagerProvider) {
    // Wraps the constructor so the component can obtain the factory from its four providers.
    return new NotificationPurposeFactory(membersInjector, contextProvider, dataManagerProvider, prefsDataManagerProvider);
  }
}
