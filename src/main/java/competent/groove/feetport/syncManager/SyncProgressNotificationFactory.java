/*
 * Builds a SyncProgressNotification for dependency injection by taking a Context, a DataManager
 * and a PrefsDataManager from their providers and passing them to its constructor.
 */
package competent.groove.feetport.syncManager;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;

import javax.inject.Provider;

public final class SyncProgressNotificationFactory implements dagger.internal.Factory<SyncProgressNotification> {
  private final Provider<Context> contextProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  public SyncProgressNotificationFactory(Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
  }

  @Override
  public SyncProgressNotification get() {
    // Each get asks all three providers again and returns a new instance; any reuse depends on how
    // this factory is wrapped.
    return new SyncProgressNotification(contextProvider.get(), dataManagerProvider.get(), prefsDataManagerProvider.get());
  }

  /**
   * Static shortcut for the constructor, taking the same three providers.
   */
  public static dagger.internal.Factory<SyncProgressNotification> create(
      Provider<Context> contextProvider, Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    return new SyncProgressNotificationFactory(contextProvider, dataManagerProvider, prefsDataManagerProvider);
  }
}
