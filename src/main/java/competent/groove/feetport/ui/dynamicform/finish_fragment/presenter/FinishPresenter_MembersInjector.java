/*
 * Fills the seven field dependencies of an already constructed FinishPresenter: RolesPermissions,
 * MinioFileUploading, AwsRequestApi, AzureRequestApi, UploadProfilePic, ApiHeaders and FormData.
 * injectMembers asks each provider for a value once per call and assigns it straight to the
 * presenter's field. Those fields therefore cannot be private, and the presenter must live in this
 * same package. The static inject methods set a single field the same way, so other injectors can
 * reuse them without building this object.
 */
package competent.groove.feetport.ui.dynamicform.finish_fragment.presenter;

import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.awsrequest.AwsRequestApi;
import competent.groove.feetport.network.azureRequest.AzureRequestApi;
import competent.groove.feetport.network.minio.MinioFileUploading;
import competent.groove.feetport.network.uploadprofilepic.UploadProfilePic;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.ui.dynamicform.presenter.RolesPermissions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FinishPresenter_MembersInjector implements MembersInjector<FinishPresenter> {
  /**
   * Providers are stored here and only resolved inside injectMembers or the static helpers. A
   * provider that fails therefore fails at injection time, not when this injector is created.
   */
  private final Provider<RolesPermissions> rolesPermissionsProvider;

  private final Provider<MinioFileUploading> minioFileUploadingProvider;

  private final Provider<AwsRequestApi> awsRequestApiProvider;

  private final Provider<AzureRequestApi> azureRequestApiProvider;

  private final Provider<UploadProfilePic> uploadProfilePicProvider;

  private final Provider<ApiHeaders> mApiHeadersProvider;

  private final Provider<FormData> formDataProvider;

  public FinishPresenter_MembersInjector(Provider<RolesPermissions> rolesPermissionsProvider,
      Provider<MinioFileUploading> minioFileUploadingProvider,
      Provider<AwsRequestApi> awsRequestApiProvider,
      Provider<AzureRequestApi> azureRequestApiProvider,
      Provider<UploadProfilePic> uploadProfilePicProvider,
      Provider<ApiHeaders> mApiHeadersProvider, Provider<FormData> formDataProvider) {
    this.rolesPermissionsProvider = rolesPermissionsProvider;
    this.minioFileUploadingProvider = minioFileUploadingProvider;
    this.awsRequestApiProvider = awsRequestApiProvider;
    this.azureRequestApiProvider = azureRequestApiProvider;
    this.uploadProfilePicProvider = uploadProfilePicProvider;
    this.mApiHeadersProvider = mApiHeadersProvider;
    this.formDataProvider = formDataProvider;
  }

  public static MembersInjector<FinishPresenter> create(
      Provider<RolesPermissions> rolesPermissionsProvider,
      Provider<MinioFileUploading> minioFileUploadingProvider,
      Provider<AwsRequestApi> awsRequestApiProvider,
      Provider<AzureRequestApi> azureRequestApiProvider,
      Provider<UploadProfilePic> uploadProfilePicProvider,
      Provider<ApiHeaders> mApiHeadersProvider, Provider<FormData> formDataProvider) {
    return new FinishPresenter_MembersInjector(rolesPermissionsProvider,
        minioFileUploadingProvider, awsRequestApiProvider, azureRequestApiProvider, uploadProfilePicProvider, mApiHeadersProvider, formDataProvider);
  }

  @Override
  public void injectMembers(FinishPresenter instance) {
    // A null presenter is rejected before any provider is called, so no dependency is created for
    // a missing target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in a fixed order. If one provider throws, the fields before it are
    // already set and the ones after it keep whatever they held before.
    instance.rolesPermissions = rolesPermissionsProvider.get();
    instance.minioFileUploading = minioFileUploadingProvider.get();
    instance.awsRequestApi = awsRequestApiProvider.get();
    instance.azureRequestApi = azureRequestApiProvider.get();
    instance.uploadProfilePic = uploadProfilePicProvider.get();
    instance.mApiHeaders = mApiHeadersProvider.get();
    instance.formData = formDataProvider.get();
  }

  /**
   * Unlike injectMembers, these single-field helpers have no null check. A null instance fails
   * with the language's own NullPointerException at the assignment.
   */
  public static void injectRolesPermissions(FinishPresenter instance,
      Provider<RolesPermissions> rolesPermissionsProvider) {
    instance.rolesPermissions = rolesPermissionsProvider.get();
  }

  public static void injectMinioFileUploading(FinishPresenter instance,
      Provider<MinioFileUploading> minioFileUploadingProvider) {
    instance.minioFileUploading = minioFileUploadingProvider.get();
  }

  public static void injectAwsRequestApi(FinishPresenter instance,
      Provider<AwsRequestApi> awsRequestApiProvider) {
    instance.awsRequestApi = awsRequestApiProvider.get();
  }

  public static void injectAzureRequestApi(FinishPresenter instance,
      Provider<AzureRequestApi> azureRequestApiProvider) {
    instance.azureRequestApi = azureRequestApiProvider.get();
  }

  public static void injectUploadProfilePic(FinishPresenter instance,
      Provider<UploadProfilePic> uploadProfilePicProvider) {
    instance.uploadProfilePic = uploadProfilePicProvider.get();
  }

  public static void injectMApiHeaders(FinishPresenter instance,
      Provider<ApiHeaders> mApiHeadersProvider) {
    instance.mApiHeaders = mApiHeadersProvider.get();
  }

  public static void injectFormData(FinishPresenter instance,
      Provider<FormData> formDataProvider) {
    instance.formData = formDataProvider.get();
  }
}
