/*
 * Fills the two field-injected dependencies of AzureRequestApi from their providers. The factory
 * calls injectMembers on each new instance, and the static helpers set the same fields one at a
 * time.
 */
package competent.groove.feetport.network.azureRequest;

import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.syncManager.SyncProgressNotification;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AzureRequestApi_MembersInjector implements MembersInjector<AzureRequestApi> {
  private final Provider<PrefsDataManager> mPrefsDataManagerProvider;

  private final Provider<SyncProgressNotification> syncProgressNotificationProvider;

  public AzureRequestApi_MembersInjector(
      Provider<PrefsDataManager> mPrefsDataManagerProvider,
      Provider<SyncProgressNotification> syncProgressNotificationProvider) {
    this.mPrefsDataManagerProvider = mPrefsDataManagerProvider;
    this.syncProgressNotificationProvider = syncProgressNotificationProvider;
  }

  @Override
  public void injectMembers(AzureRequestApi instance) {
    // A null target is rejected up front so the failure names the cause, instead of surfacing
    // later as an assignment error.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked once per injection, so the provider's own scope decides whether
    // instances are shared.
    instance.mPrefsDataManager = mPrefsDataManagerProvider.get();
    instance.syncProgressNotification = syncProgressNotificationProvider.get();
  }

  public static MembersInjector<AzureRequestApi> create(
      Provider<PrefsDataManager> mPrefsDataManagerProvider,
      Provider<SyncProgressNotification> syncProgressNotificationProvider) {
    return new AzureRequestApi_MembersInjector(
        mPrefsDataManagerProvider, syncProgressNotificationProvider);
  }

  /**
   * Sets only the preferences field; the notification field is left as it was.
   */
  public static void injectMPrefsDataManager(
      AzureRequestApi instance, Provider<PrefsDataManager> mPrefsDataManagerProvider) {
    instance.mPrefsDataManager = mPrefsDataManagerProvider.get();
  }

  /**
   * Sets only the notification field from its provider.
   */
  public static void injectSyncProgressNotification(
      AzureRequestApi instance,
      Provider<SyncProgressNotification> syncProgressNotificationProvider) {
    instance.syncProgressNotification = syncProgressNotificationProvider.get();
  }
}
