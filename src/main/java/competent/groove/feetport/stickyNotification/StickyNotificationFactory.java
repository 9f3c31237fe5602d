/*
 * Builds StickyNotification for Dagger. Each get() call pulls a DataManager and a PrefsDataManager
 * from the providers and passes them to the constructor, creating a new instance every time.
 * create only wraps the two providers.
 */
package competent.groove.feetport.stickyNotification;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StickyNotificationFactory implements Factory<StickyNotification> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  public StickyNotificationFactory(
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
  }

  @Override
  public StickyNotification get() {
    // Argument order follows the constructor: DataManager first, then PrefsDataManager.
    return new StickyNotification(dataManagerProvider.get(), prefsDataManagerProvider.get());
  }

  public static Factory<StickyNotification> create(
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    return new StickyNotificationFactory(dataManagerProvider, prefsDataManagerProvider);
  }
}
