/*
 * Supplies NotificationActionsPresenter instances to Dagger. It holds one provider per constructor
 * argument and, on each get(), asks every provider for a value and builds a fresh presenter, so
 * nothing is cached here. create is a static shortcut for the constructor.
 */
package competent.groove.feetport.fcm.service;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationActionsPresenterFactory implements Factory<NotificationActionsPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  public NotificationActionsPresenterFactory(Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
  }

  public static Factory<NotificationActionsPresenter> create(Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    return new NotificationActionsPresenterFactory(contextProvider, dataManagerProvider, prefsDataManagerProvider);
  }

  @Override
  public NotificationActionsPresenter get() {
    // Argument order must match the presenter constructor: context, DataManager, then
    // PrefsDataManager.
    return new NotificationActionsPresenter(contextProvider.get(), dataManagerProvider.get(), prefsDataManagerProvider.get());
  }
}
