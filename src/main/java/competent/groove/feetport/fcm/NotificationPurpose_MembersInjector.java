/*
 * Fills the three package-private injected fields of NotificationPurpose from their own providers:
 * the API sync helper, the logout helper and the preferences manager. injectMembers sets all three
 * together after the object is constructed. The static inject methods each set a single field from
 * a provider passed in by the caller.
 */
package competent.groove.feetport.fcm;

import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiSyncing;
import competent.groove.feetport.utils.Logout;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationPurpose_MembersInjector implements MembersInjector<NotificationPurpose> {
  private final Provider<ApiSyncing> apiSyncCallsProvider;

  private final Provider<Logout> logoutProvider;

  private final Provider<PrefsDataManager> mPrefsManagerProvider;

  public NotificationPurpose_MembersInjector(Provider<ApiSyncing> apiSyncCallsProvider,
      Provider<Logout> logoutProvider, Provider<PrefsDataManager> mPrefsManagerProvider) {
    this.apiSyncCallsProvider = apiSyncCallsProvider;
    this.logoutProvider = logoutProvider;
    this.mPrefsManagerProvider = mPrefsManagerProvider;
  }

  public static MembersInjector<NotificationPurpose> create(
      Provider<ApiSyncing> apiSyncCallsProvider, Provider<Logout> logoutProvider,
      Provider<PrefsDataManager> mPrefsManagerProvider) {
    return new NotificationPurpose_MembersInjector(apiSyncCallsProvider, logoutProvider, mPrefsManagerProvider);
  }

  @Override
  public void injectMembers(NotificationPurpose instance) {
    // A null target is rejected with a NullPointerException before any provider is read, so no
    // provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // All three fields are assigned before the instance is returned to the factory, so the private
    // helpers that call apiSyncCalls, logout or mPrefsManager find them set.
    instance.apiSyncCalls = apiSyncCallsProvider.get();
    instance.logout = logoutProvider.get();
    // This replaces the PrefsDataManager passed to the NotificationPurpose constructor with this
    // provider's value.
    instance.mPrefsManager = mPrefsManagerProvider.get();
  }

  /**
   * Each static method reads its provider once per call and overwrites just that one field,
   * leaving the other two untouched.
   */
  public static void injectApiSyncCalls(NotificationPurpose instance,
      Provider<ApiSyncing> apiSyncCallsProvider) {
    instance.apiSyncCalls = apiSyncCallsProvider.get();
  }

  public static void injectLogout(NotificationPurpose instance, Provider<Logout> logoutProvider) {
    instance.logout = logoutProvider.get();
  }

  public static void injectMPrefsManager(NotificationPurpose instance,
      Provider<PrefsDataManager> mPrefsManagerProvider) {
    instance.mPrefsManager = mPrefsManagerProvider.get();
  }
}
