/*
 * Dagger members injector for TrackingApi's three field dependencies: the header signer, the
 * error-text helper and the notification helper. injectMembers sets all three from their
 * providers, while each static inject method sets one field without a null check.
 */
package competent.groove.feetport.smartlocation.api;

import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.stickyNotification.StickyNotification;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrackingApi_MembersInjector implements MembersInjector<TrackingApi> {
  private final Provider<ApiHeaders> mApiHeadersProvider;

  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<StickyNotification> notificationProvider;

  public TrackingApi_MembersInjector(
      Provider<ApiHeaders> mApiHeadersProvider,
      Provider<NetworkError> networkErrorProvider,
      Provider<StickyNotification> notificationProvider) {
    this.mApiHeadersProvider = mApiHeadersProvider;
    this.networkErrorProvider = networkErrorProvider;
    this.notificationProvider = notificationProvider;
  }

  public static MembersInjector<TrackingApi> create(
      Provider<ApiHeaders> mApiHeadersProvider,
      Provider<NetworkError> networkErrorProvider,
      Provider<StickyNotification> notificationProvider) {
    return new TrackingApi_MembersInjector(
        mApiHeadersProvider, networkErrorProvider, notificationProvider);
  }

  @Override
  public void injectMembers(TrackingApi instance) {
    // A null instance is rejected with a descriptive NullPointerException before any provider is
    // asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is queried on every injection, so whether instances share these helpers rests
    // on how the providers are scoped.
    instance.mApiHeaders = mApiHeadersProvider.get();
    instance.networkError = networkErrorProvider.get();
    instance.notification = notificationProvider.get();
  }

  /**
   * These static setters inject one dependency at a time; a null instance fails on the field
   * write.
   */
  public static void injectMApiHeaders(TrackingApi instance, Provider<ApiHeaders> mApiHeadersProvider) {
    instance.mApiHeaders = mApiHeadersProvider.get();
  }

  public static void injectNetworkError(TrackingApi instance, Provider<NetworkError> networkErrorProvider) {
    instance.networkError = networkErrorProvider.get();
  }

  public static void injectNotification(TrackingApi instance, Provider<StickyNotification> notificationProvider) {
    instance.notification = notificationProvider.get();
  }
}
