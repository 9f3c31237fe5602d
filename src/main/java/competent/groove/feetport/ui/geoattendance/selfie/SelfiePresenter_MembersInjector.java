/*
 * Fills five fields of an existing SelfiePresenter from providers: minioFileUploading,
 * awsRequestApi, azureRequestApi, uploadProfilePic and mApiHeaders. injectMembers sets all of them
 * in one pass. Each static inject method sets a single field from a provider the caller passes in.
 * Because the fields are written directly from this class, they must not be private in
 * SelfiePresenter.
 */
package competent.groove.feetport.ui.geoattendance.selfie;

import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.awsrequest.AwsRequestApi;
import competent.groove.feetport.network.azureRequest.AzureRequestApi;
import competent.groove.feetport.network.minio.MinioFileUploading;
import competent.groove.feetport.network.uploadprofilepic.UploadProfilePic;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class SelfiePresenter_MembersInjector implements MembersInjector<SelfiePresenter> {
  private final Provider<MinioFileUploading> minioFileUploadingProvider;

  private final Provider<AwsRequestApi> awsRequestApiProvider;

  private final Provider<AzureRequestApi> azureRequestApiProvider;

  private final Provider<UploadProfilePic> uploadProfilePicProvider;

  private final Provider<ApiHeaders> mApiHeadersProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public SelfiePresenter_MembersInjector(Provider<MinioFileUploading> minioFileUploadingProvider,
      Provider<AwsRequestApi> awsRequestApiProvider,
      Provider<AzureRequestApi> azureRequestApiProvider,
      Provider<UploadProfilePic> uploadProfilePicProvider,
      Provider<ApiHeaders> mApiHeadersProvider) {
    this.minioFileUploadingProvider = minioFileUploadingProvider;
    this.awsRequestApiProvider = awsRequestApiProvider;
    this.azureRequestApiProvider = azureRequestApiProvider;
    this.uploadProfilePicProvider = uploadProfilePicProvider;
    this.mApiHeadersProvider = mApiHeadersProvider;
  }

  /**
   * Same as calling the constructor, returned through the MembersInjector interface.
   */
  public static MembersInjector<SelfiePresenter> create(
      Provider<MinioFileUploading> minioFileUploadingProvider,
      Provider<AwsRequestApi> awsRequestApiProvider,
      Provider<AzureRequestApi> azureRequestApiProvider,
      Provider<UploadProfilePic> uploadProfilePicProvider,
      Provider<ApiHeaders> mApiHeadersProvider) {
    return new SelfiePresenter_MembersInjector(
        minioFileUploadingProvider,
        awsRequestApiProvider,
        azureRequestApiProvider,
        uploadProfilePicProvider,
        mApiHeadersProvider);
  }

  @Override
  public void injectMembers(SelfiePresenter instance) {
    // Fails at once with a NullPointerException carrying this message, before any field is
    // touched.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // Fields are filled in this fixed order, each with its own get call. If a provider throws, the
    // fields before it stay set and the ones after it stay unset.
    instance.minioFileUploading = minioFileUploadingProvider.get();
    instance.awsRequestApi = awsRequestApiProvider.get();
    instance.azureRequestApi = azureRequestApiProvider.get();
    instance.uploadProfilePic = uploadProfilePicProvider.get();
    instance.mApiHeaders = mApiHeadersProvider.get();
  }

  /**
   * Sets only this one field and leaves the other four as they are, so a caller using these
   * helpers must call each one it needs.
   */
  public static void injectMinioFileUploading(
      SelfiePresenter instance, Provider<MinioFileUploading> minioFileUploadingProvider) {
    instance.minioFileUploading = minioFileUploadingProvider.get();
  }

  public static void injectAwsRequestApi(
      SelfiePresenter instance, Provider<AwsRequestApi> awsRequestApiProvider) {
    instance.awsRequestApi = awsRequestApiProvider.get();
  }

  public static void injectAzureRequestApi(
      SelfiePresenter instance, Provider<AzureRequestApi> azureRequestApiProvider) {
    instance.azureRequestApi = azureRequestApiProvider.get();
  }

  public static void injectUploadProfilePic(
      SelfiePresenter instance, Provider<UploadProfilePic> uploadProfilePicProvider) {
    instance.uploadProfilePic = uploadProfilePicProvider.get();
  }

  public static void injectMApiHeaders(
      SelfiePresenter instance, Provider<ApiHeaders> mApiHeadersProvider) {
    instance.mApiHeaders = mApiHeadersProvider.get();
  }
}
