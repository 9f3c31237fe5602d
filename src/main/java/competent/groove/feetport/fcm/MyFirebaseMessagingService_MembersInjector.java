/*
 * Fills the package-visible mNotify field of MyFirebaseMessagingService from a NotificationPurpose
 * provider, which is the field injection that the service's onCreate requests.
 */
package competent.groove.feetport.fcm;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class MyFirebaseMessagingService_MembersInjector implements MembersInjector<MyFirebaseMessagingService> {

  private final Provider<NotificationPurpose> mNotifyProvider;

  public MyFirebaseMessagingService_MembersInjector(Provider<NotificationPurpose> mNotifyProvider) {
    this.mNotifyProvider = mNotifyProvider;
  }

  public static MembersInjector<MyFirebaseMessagingService> create(Provider<NotificationPurpose> mNotifyProvider) {
    return new MyFirebaseMessagingService_MembersInjector(mNotifyProvider);
  }

  @Override
  public void injectMembers(MyFirebaseMessagingService instance) {
    // A null service fails here with this message, before the provider is queried.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    injectMNotify(instance, mNotifyProvider);
  }

  /**
   * Being static, it can be called without an injector instance. It calls get() on the provider
   * once per injection.
   */
  public static void injectMNotify(MyFirebaseMessagingService instance, Provider<NotificationPurpose> mNotifyProvider) {
    instance.mNotify = mNotifyProvider.get();
  }
}
