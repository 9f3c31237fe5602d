/*
 * Fills the @Inject fields of an existing DashBoardNewPresenter from six Dagger providers. The
 * constructor stores the providers, and injectMembers asks each one for a value and writes it
 * straight into the matching field. This works because those fields are package-private and this
 * class shares the presenter's package. The static inject methods each set a single field, so a
 * caller can inject one field without building the whole injector.
 */
package competent.groove.feetport.ui.dashboard.newDashBoard;

import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.awsrequest.AwsRequestApi;
import competent.groove.feetport.network.minio.MinioFileUploading;
import competent.groove.feetport.network.uploadprofilepic.UploadProfilePic;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.ui.dynamicform.presenter.RolesPermissions;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class DashBoardNewPresenter_MembersInjector implements MembersInjector<DashBoardNewPresenter> {
  private final Provider<RolesPermissions> rolesPermissionsProvider;

  private final Provider<MinioFileUploading> minioFileUploadingProvider;

  private final Provider<AwsRequestApi> awsRequestApiProvider;

  private final Provider<UploadProfilePic> uploadProfilePicProvider;

  private final Provider<ApiHeaders> mApiHeadersProvider;

  private final Provider<FormData> formDataProvider;

  public DashBoardNewPresenter_MembersInjector(Provider<RolesPermissions> rolesPermissionsProvider,
      Provider<MinioFileUploading> minioFileUploadingProvider,
      Provider<AwsRequestApi> awsRequestApiProvider,
      Provider<UploadProfilePic> uploadProfilePicProvider, Provider<ApiHeaders> mApiHeadersProvider,
      Provider<FormData> formDataProvider) {
    this.rolesPermissionsProvider = rolesPermissionsProvider;
    this.minioFileUploadingProvider = minioFileUploadingProvider;
    this.awsRequestApiProvider = awsRequestApiProvider;
    this.uploadProfilePicProvider = uploadProfilePicProvider;
    this.mApiHeadersProvider = mApiHeadersProvider;
    this.formDataProvider = formDataProvider;
  }

  /**
   * Static factory equivalent to the constructor. The arguments must be passed in the same order.
   */
  public static MembersInjector<DashBoardNewPresenter> create(
      Provider<RolesPermissions> rolesPermissionsProvider,
      Provider<MinioFileUploading> minioFileUploadingProvider,
      Provider<AwsRequestApi> awsRequestApiProvider,
      Provider<UploadProfilePic> uploadProfilePicProvider, Provider<ApiHeaders> mApiHeadersProvider,
      Provider<FormData> formDataProvider) {
    return new DashBoardNewPresenter_MembersInjector(rolesPermissionsProvider, minioFileUploadingProvider, awsRequestApiProvider, uploadProfilePicProvider, mApiHeadersProvider, formDataProvider);
  }

  @Override
  public void injectMembers(DashBoardNewPresenter instance) {
    // Fails fast with a NullPointerException carrying this message when instance is null, before
    // any provider is asked.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.rolesPermissions = rolesPermissionsProvider.get();
    instance.minioFileUploading = minioFileUploadingProvider.get();
    instance.awsRequestApi = awsRequestApiProvider.get();
    instance.uploadProfilePic = uploadProfilePicProvider.get();
    // loadDashboardMenu reads this field, so this assignment must have run before that method is
    // called.
    instance.mApiHeaders = mApiHeadersProvider.get();
    instance.formData = formDataProvider.get();
  }

  /**
   * Unlike injectMembers, these static setters do no null check. A null instance fails with a
   * plain NullPointerException on the field write.
   */
  public static void injectRolesPermissions(DashBoardNewPresenter instance,
      Provider<RolesPermissions> rolesPermissionsProvider) {
    instance.rolesPermissions = rolesPermissionsProvider.get();
  }

  public static void injectMinioFileUploading(DashBoardNewPresenter instance,
      Provider<MinioFileUploading> minioFileUploadingProvider) {
    instance.minioFileUploading = minioFileUploadingProvider.get();
  }

  public static void injectAwsRequestApi(DashBoardNewPresenter instance,
      Provider<AwsRequestApi> awsRequestApiProvider) {
    instance.awsRequestApi = awsRequestApiProvider.get();
  }

  public static void injectUploadProfilePic(DashBoardNewPresenter instance,
      Provider<UploadProfilePic> uploadProfilePicProvider) {
    instance.uploadProfilePic = uploadProfilePicProvider.get();
  }

  public static void injectMApiHeaders(DashBoardNewPresenter instance,
      Provider<ApiHeaders> mApiHeadersProvider) {
    instance.mApiHeaders = mApiHeadersProvider.get();
  }

  public static void injectFormData(DashBoardNewPresenter instance,
      Provider<FormData> formDataProvider) {
    instance.formData = formDataProvider.get();
  }
}
