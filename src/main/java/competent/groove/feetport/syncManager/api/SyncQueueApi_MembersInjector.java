/*
 * Injects eight fields into an already built SyncQueueApi. injectMembers draws one value from each
 * provider and assigns it straight to the matching field, so those fields must be non-private and
 * visible in this package. The static inject methods do the same for a single field each. Two
 * notification helpers go in: a StickyNotification into notification and a
 * SyncProgressNotification into syncProgressNotification.
 */
package competent.groove.feetport.syncManager.api;

import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.ApiSyncing;
import competent.groove.feetport.network.awsrequest.AwsRequestApi;
import competent.groove.feetport.network.azureRequest.AzureRequestApi;
import competent.groove.feetport.network.minio.MinioFileUploading;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.stickyNotification.StickyNotification;
import competent.groove.feetport.syncManager.SyncProgressNotification;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SyncQueueApi_MembersInjector implements MembersInjector<SyncQueueApi> {
  /**
   * One provider per injected field, held for the injector's lifetime and queried again on each
   * injectMembers call.
   */
  private final Provider<ApiHeaders> mApiHeadersProvider;

  private final Provider<ApiSyncing> apiSyncingProvider;

  private final Provider<AwsRequestApi> awsRequestApiProvider;

  private final Provider<AzureRequestApi> azureRequestApiProvider;

  private final Provider<StickyNotification> notificationProvider;

  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<MinioFileUploading> minioFileUploadingProvider;

  private final Provider<SyncProgressNotification> syncProgressNotificationProvider;

  public SyncQueueApi_MembersInjector(Provider<ApiHeaders> mApiHeadersProvider,
      Provider<ApiSyncing> apiSyncingProvider, Provider<AwsRequestApi> awsRequestApiProvider,
      Provider<AzureRequestApi> azureRequestApiProvider,
      Provider<StickyNotification> notificationProvider,
      Provider<NetworkError> networkErrorProvider,
      Provider<MinioFileUploading> minioFileUploadingProvider,
      Provider<SyncProgressNotification> syncProgressNotificationProvider) {
    this.mApiHeadersProvider = mApiHeadersProvider;
    this.apiSyncingProvider = apiSyncingProvider;
    this.awsRequestApiProvider = awsRequestApiProvider;
    this.azureRequestApiProvider = azureRequestApiProvider;
    this.notificationProvider = notificationProvider;
    this.networkErrorProvider = networkErrorProvider;
    this.minioFileUploadingProvider = minioFileUploadingProvider;
    this.syncProgressNotificationProvider = syncProgressNotificationProvider;
  }

  @Override
  public void injectMembers(SyncQueueApi instance) {
    // Fails early with a clear message rather than at the first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get may return a new or a shared object depending on how that provider is bound.
    instance.mApiHeaders = mApiHeadersProvider.get();
    instance.apiSyncing = apiSyncingProvider.get();
    instance.awsRequestApi = awsRequestApiProvider.get();
    instance.azureRequestApi = azureRequestApiProvider.get();
    instance.notification = notificationProvider.get();
    instance.networkError = networkErrorProvider.get();
    instance.minioFileUploading = minioFileUploadingProvider.get();
    instance.syncProgressNotification = syncProgressNotificationProvider.get();
  }

  /**
   * Static shortcut for the constructor with the same eight providers in the same order.
   */
  public static MembersInjector<SyncQueueApi> create(Provider<ApiHeaders> mApiHeadersProvider,
      Provider<ApiSyncing> apiSyncingProvider, Provider<AwsRequestApi> awsRequestApiProvider,
      Provider<AzureRequestApi> azureRequestApiProvider,
      Provider<StickyNotification> notificationProvider,
      Provider<NetworkError> networkErrorProvider,
      Provider<MinioFileUploading> minioFileUploadingProvider,
      Provider<SyncProgressNotification> syncProgressNotificationProvider) {
    return new SyncQueueApi_MembersInjector(mApiHeadersProvider, apiSyncingProvider, awsRequestApiProvider, azureRequestApiProvider, notificationProvider, networkErrorProvider, minioFileUploadingProvider, syncProgressNotificationProvider);
  }

  /**
   * Sets only mApiHeaders; each of these single-field helpers reads its provider once per call and
   * leaves the other fields as they were.
   */
  public static void injectMApiHeaders(SyncQueueApi instance,
      Provider<ApiHeaders> mApiHeadersProvider) {
    instance.mApiHeaders = mApiHeadersProvider.get();
  }

  public static void injectApiSyncing(SyncQueueApi instance,
      Provider<ApiSyncing> apiSyncingProvider) {
    instance.apiSyncing = apiSyncingProvider.get();
  }

  public static void injectAwsRequestApi(SyncQueueApi instance,
      Provider<AwsRequestApi> awsRequestApiProvider) {
    instance.awsRequestApi = awsRequestApiProvider.get();
  }

  public static void injectAzureRequestApi(SyncQueueApi instance,
      Provider<AzureRequestApi> azureRequestApiProvider) {
    instance.azureRequestApi = azureRequestApiProvider.get();
  }

  public static void injectNotification(SyncQueueApi instance,
      Provider<StickyNotification> notificationProvider) {
    instance.notification = notificationProvider.get();
  }

  public static void injectNetworkError(SyncQueueApi instance,
      Provider<NetworkError> networkErrorProvider) {
    instance.networkError = networkErrorProvider.get();
  }

  public static void injectMinioFileUploading(SyncQueueApi instance,
      Provider<MinioFileUploading> minioFileUploadingProvider) {
    instance.minioFileUploading = minioFileUploadingProvider.get();
  }

  public static void injectSyncProgressNotification(SyncQueueApi instance,
      Provider<SyncProgressNotification> syncProgressNotificationProvider) {
    instance.syncProgressNotification = syncProgressNotificationProvider.get();
  }
}
