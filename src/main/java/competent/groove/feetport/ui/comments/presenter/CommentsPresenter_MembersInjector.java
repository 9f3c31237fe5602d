/*
 * Dagger members injector that sets CommentsPresenter's four package-visible injected fields from
 * their providers. injectMembers fills all four at once, while the static helpers each set a
 * single field from a given provider. It reaches the fields directly, so it relies on living in
 * the presenter's package.
 */
package competent.groove.feetport.ui.comments.presenter;

import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.awsrequest.AwsRequestApi;
import competent.groove.feetport.network.azureRequest.AzureRequestApi;
import competent.groove.feetport.network.minio.MinioFileUploading;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentsPresenter_MembersInjector implements MembersInjector<CommentsPresenter> {
  private final Provider<ApiHeaders> mApiHeadersProvider;

  private final Provider<MinioFileUploading> minioFileUploadingProvider;

  private final Provider<AwsRequestApi> awsRequestApiProvider;

  private final Provider<AzureRequestApi> azureRequestApiProvider;

  /**
   * Keeps the providers and calls them only at injection time, so each injection may get whatever
   * instance the provider returns then.
   */
  public CommentsPresenter_MembersInjector(Provider<ApiHeaders> mApiHeadersProvider,
      Provider<MinioFileUploading> minioFileUploadingProvider,
      Provider<AwsRequestApi> awsRequestApiProvider,
      Provider<AzureRequestApi> azureRequestApiProvider) {
    this.mApiHeadersProvider = mApiHeadersProvider;
    this.minioFileUploadingProvider = minioFileUploadingProvider;
    this.awsRequestApiProvider = awsRequestApiProvider;
    this.azureRequestApiProvider = azureRequestApiProvider;
  }

  public static MembersInjector<CommentsPresenter> create(Provider<ApiHeaders> mApiHeadersProvider,
      Provider<MinioFileUploading> minioFileUploadingProvider,
      Provider<AwsRequestApi> awsRequestApiProvider,
      Provider<AzureRequestApi> azureRequestApiProvider) {
    return new CommentsPresenter_MembersInjector(mApiHeadersProvider, minioFileUploadingProvider, awsRequestApiProvider, azureRequestApiProvider);
  }

  /**
   * Rejects null with an explicit NullPointerException, then calls each provider once and assigns
   * its result to the matching field.
   */
  @Override
  public void injectMembers(CommentsPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mApiHeaders = mApiHeadersProvider.get();
    instance.minioFileUploading = minioFileUploadingProvider.get();
    instance.awsRequestApi = awsRequestApiProvider.get();
    instance.azureRequestApi = azureRequestApiProvider.get();
  }

  /**
   * Sets only mApiHeaders, for callers that inject one field at a time; the instance is not
   * null-checked here.
   */
  public static void injectMApiHeaders(CommentsPresenter instance,
      Provider<ApiHeaders> mApiHeadersProvider) {
    instance.mApiHeaders = mApiHeadersProvider.get();
  }

  /**
   * Sets only the MinIO uploader from the given provider.
   */
  public static void injectMinioFileUploading(CommentsPresenter instance,
      Provider<MinioFileUploading> minioFileUploadingProvider) {
    instance.minioFileUploading = minioFileUploadingProvider.get();
  }

  /**
   * Sets only the AWS uploader from the given provider.
   */
  public static void injectAwsRequestApi(CommentsPresenter instance,
      Provider<AwsRequestApi> awsRequestApiProvider) {
    instance.awsRequestApi = awsRequestApiProvider.get();
  }

  /**
   * Sets only the Azure uploader from the given provider.
   */
  public static void injectAzureRequestApi(CommentsPresenter instance,
      Provider<AzureRequestApi> azureRequestApiProvider) {
    instance.azureRequestApi = azureRequestApiProvider.get();
  }
}
