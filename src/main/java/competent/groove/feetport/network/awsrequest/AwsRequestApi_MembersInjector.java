/*
 * Sets AwsRequestApi's two field-injected dependencies from providers once the instance exists,
 * because its constructor receives only the data manager and the context.
 */
package competent.groove.feetport.network.awsrequest;

import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.syncManager.SyncProgressNotification;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AwsRequestApi_MembersInjector implements MembersInjector<AwsRequestApi> {
  private final Provider<PrefsDataManager> mPrefsDataManagerProvider;

  private final Provider<SyncProgressNotification> syncProgressNotificationProvider;

  public AwsRequestApi_MembersInjector(
      Provider<PrefsDataManager> mPrefsDataManagerProvider,
      Provider<SyncProgressNotification> syncProgressNotificationProvider) {
    this.mPrefsDataManagerProvider = mPrefsDataManagerProvider;
    this.syncProgressNotificationProvider = syncProgressNotificationProvider;
  }

  public static MembersInjector<AwsRequestApi> create(
      Provider<PrefsDataManager> mPrefsDataManagerProvider,
      Provider<SyncProgressNotification> syncProgressNotificationProvider) {
    return new AwsRequestApi_MembersInjector(
        mPrefsDataManagerProvider, syncProgressNotificationProvider);
  }

  @Override
  public void injectMembers(AwsRequestApi instance) {
    // A null instance fails immediately with a clear message, before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get on the provider, so whether instances share these objects depends
    // on how the providers are scoped.
    instance.mPrefsDataManager = mPrefsDataManagerProvider.get();
    instance.syncProgressNotification = syncProgressNotificationProvider.get();
  }

  /**
   * These static helpers each set a single field, for callers that inject one field at a time.
   */
  public static void injectMPrefsDataManager(
      AwsRequestApi instance, Provider<PrefsDataManager> mPrefsDataManagerProvider) {
    instance.mPrefsDataManager = mPrefsDataManagerProvider.get();
  }

  public static void injectSyncProgressNotification(
      AwsRequestApi instance, Provider<SyncProgressNotification> syncProgressNotificationProvider) {
    instance.syncProgressNotification = syncProgressNotificationProvider.get();
  }
}
