/*
 * Fills seven injected fields of an already constructed DashboardPresenter from their providers.
 * injectMembers rejects a null target and then sets all seven fields in one pass, calling each
 * held provider once. The static inject methods each set one field from a provider given at call
 * time and ignore the providers this injector holds. create only wraps the seven providers in a
 * new injector.
 */
package competent.groove.feetport.ui.dashboard;

import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.awsrequest.AwsRequestApi;
import competent.groove.feetport.network.azureRequest.AzureRequestApi;
import competent.groove.feetport.network.minio.MinioFileUploading;
import competent.groove.feetport.network.uploadprofilepic.UploadProfilePic;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.ui.dynamicform.presenter.RolesPermissions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DashboardPresenter_MembersInjector implements MembersInjector<DashboardPresenter> {
    /**
     * Each provider is read once per injectMembers call. Whether presenters share a value depends
     * on what the provider itself returns, not on this class.
     */
    private final Provider<RolesPermissions> rolesPermissionsProvider;

    private final Provider<MinioFileUploading> minioFileUploadingProvider;

    private final Provider<AwsRequestApi> awsRequestApiProvider;

    private final Provider<AzureRequestApi> azureRequestApiProvider;

    private final Provider<UploadProfilePic> uploadProfilePicProvider;

    private final Provider<ApiHeaders> mApiHeadersProvider;

    private final Provider<FormData> formDataProvider;

    public DashboardPresenter_MembersInjector(
            Provider<RolesPermissions> rolesPermissionsProvider,
            Provider<MinioFileUploading> minioFileUploadingProvider,
            Provider<AwsRequestApi> awsRequestApiProvider,
            Provider<AzureRequestApi> azureRequestApiProvider,
            Provider<UploadProfilePic> uploadProfilePicProvider,
            Provider<ApiHeaders> mApiHeadersProvider,
            Provider<FormData> formDataProvider) {
        this.rolesPermissionsProvider = rolesPermissionsProvider;
        this.minioFileUploadingProvider = minioFileUploadingProvider;
        this.awsRequestApiProvider = awsRequestApiProvider;
        this.azureRequestApiProvider = azureRequestApiProvider;
        this.uploadProfilePicProvider = uploadProfilePicProvider;
        this.mApiHeadersProvider = mApiHeadersProvider;
        this.formDataProvider = formDataProvider;
    }

    public static MembersInjector<DashboardPresenter> create(
            Provider<RolesPermissions> rolesPermissionsProvider,
             Provider<MinioFileUploading> minioFileUploadingProvider,
             Provider<AwsRequestApi> awsRequestApiProvider,
             Provider<AzureRequestApi> azureRequestApiProvider,
             Provider<UploadProfilePic> uploadProfilePicProvider,
             Provider<ApiHeaders> mApiHeadersProvider,
             Provider<FormData> formDataProvider) {
        return new DashboardPresenter_MembersInjector(
            rolesPermissionsProvider,
                minioFileUploadingProvider,
                awsRequestApiProvider,
                azureRequestApiProvider,
                uploadProfilePicProvider,
                mApiHeadersProvider,
                formDataProvider);
    }

    @Override
    public void injectMembers(DashboardPresenter instance) {
        // A null target fails fast, before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
      }
        // These are direct writes to package-visible presenter fields, which only works because
        // this class is in the presenter's package. Providers are called in this fixed order, one
        // call per field.
        instance.rolesPermissions  = rolesPermissionsProvider.get();
        instance.minioFileUploading = minioFileUploadingProvider.get();
        instance.awsRequestApi = awsRequestApiProvider.get();
        instance.azureRequestApi = azureRequestApiProvider.get();
        instance.uploadProfilePic = uploadProfilePicProvider.get();
        instance.mApiHeaders = mApiHeadersProvider.get();
        instance.formData = formDataProvider.get();
    }

    /**
     * Static single-field setter with no null check on instance. Java evaluates the provider call
     * before the null target is detected, so a null instance still triggers get() and then throws
     * NullPointerException at the write.
     */
    public static void injectRolesPermissions(
            DashboardPresenter instance,  Provider<RolesPermissions> rolesPermissionsProvider) {
        instance.rolesPermissions = rolesPermissionsProvider.get();
  }

    public static void injectMinioFileUploading(
            DashboardPresenter instance, Provider<MinioFileUploading> minioFileUploadingProvider) {
        instance.minioFileUploading = minioFileUploadingProvider.get();
    }

    public static void injectAwsRequestApi(
            DashboardPresenter instance, Provider<AwsRequestApi> awsRequestApiProvider) {
        instance.awsRequestApi = awsRequestApiProvider.get();
  }

    public static void injectAzureRequestApi(
            DashboardPresenter instance, Provider<AzureRequestApi> azureRequestApiProvider) {
        instance.azureRequestApi = azureRequestApiProvider.get();
    }

    public static void injectUploadProfilePic(
            DashboardPresenter instance, Provider<UploadProfilePic> uploadProfilePicProvider) {
        instance.uploadProfilePic = uploadProfilePicProvider.get();
    }

    /**
     * Same pattern as the other static setters: it uses the supplied provider, not the one stored
     * in this injector.
     */
    public static void injectMApiHeaders(
            DashboardPresenter instance, Provider<ApiHeaders> mApiHeadersProvider) {
        instance.mApiHeaders = mApiHeadersProvider.get();
    }

    public static void injectFormData(
            DashboardPresenter instance, Provider<FormData> formDataProvider) {
        instance.formData = formDataProvider.get();
    }
}
