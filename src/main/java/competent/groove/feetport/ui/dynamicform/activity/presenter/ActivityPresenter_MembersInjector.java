/*
 * Fills the injectable fields of an already constructed ActivityPresenter from Dagger providers.
 * injectMembers sets every field in one pass, and each static inject helper sets one field from
 * the provider it is given. A single ApiHeaders provider feeds two fields, apiHeaders and
 * mApiHeaders, through separate get() calls, so whether they hold the same object depends on that
 * provider's scope. The factory runs this injector only after the constructor returns.
 */
package competent.groove.feetport.ui.dynamicform.activity.presenter;

import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.awsrequest.AwsRequestApi;
import competent.groove.feetport.network.azureRequest.AzureRequestApi;
import competent.groove.feetport.network.minio.MinioFileUploading;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.stickyNotification.StickyNotification;
import competent.groove.feetport.syncManager.SyncProgressNotification;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.ui.dynamicform.presenter.RolesPermissions;
import competent.groove.feetport.ui.dynamicform.presenter.TaskData;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class ActivityPresenter_MembersInjector
        implements MembersInjector<ActivityPresenter>
{
    /**
     * Backs both apiHeaders and mApiHeaders, because the constructor and create accept only one
     * ApiHeaders provider.
     */
    private final Provider<ApiHeaders> apiHeadersAndMApiHeadersProvider;

    private final Provider<AwsRequestApi> awsRequestApiProvider;

    private final Provider<AzureRequestApi> azureRequestApiProvider;

    private final Provider<FormData> formDataProvider;

    private final Provider<MinioFileUploading> minioFileUploadingProvider;

    private final Provider<NetworkError> networkErrorProvider;

    private final Provider<StickyNotification> notificationProvider;

    private final Provider<RolesPermissions> rolesPermissionsProvider;

    private final Provider<SyncProgressNotification> syncProgressNotificationProvider;

    private final Provider<TaskData> taskDataProvider;

    /**
     * The parameter order here is the order that create forwards. Every parameter has a different
     * Provider type argument, so passing two of them in the wrong order fails to compile instead
     * of silently crossing the fields.
     */
    public ActivityPresenter_MembersInjector(Provider<ApiHeaders> apiHeadersProvider, Provider<FormData> formDataProvider, Provider<TaskData> taskDataProvider, Provider<NetworkError> networkErrorProvider, Provider<SyncProgressNotification> syncProgressNotificationProvider, Provider<StickyNotification> notificationProvider, Provider<MinioFileUploading> minioFileUploadingProvider, Provider<AwsRequestApi> awsRequestApiProvider, Provider<AzureRequestApi> azureRequestApiProvider, Provider<RolesPermissions> rolesPermissionsProvider)
    {
        this.apiHeadersAndMApiHeadersProvider = apiHeadersProvider;
        this.formDataProvider = formDataProvider;
        this.taskDataProvider = taskDataProvider;
        this.networkErrorProvider = networkErrorProvider;
        this.syncProgressNotificationProvider = syncProgressNotificationProvider;
        this.notificationProvider = notificationProvider;
        this.minioFileUploadingProvider = minioFileUploadingProvider;
        this.awsRequestApiProvider = awsRequestApiProvider;
        this.azureRequestApiProvider = azureRequestApiProvider;
        this.rolesPermissionsProvider = rolesPermissionsProvider;
    }

    /**
     * Wraps the providers without null checks, so a missing provider surfaces only when
     * injectMembers calls get() on it.
     */
    public static MembersInjector<ActivityPresenter> create(Provider<ApiHeaders> apiHeadersProvider, Provider<FormData> formDataProvider, Provider<TaskData> taskDataProvider, Provider<NetworkError> networkErrorProvider, Provider<SyncProgressNotification> syncProgressNotificationProvider, Provider<StickyNotification> notificationProvider, Provider<MinioFileUploading> minioFileUploadingProvider, Provider<AwsRequestApi> awsRequestApiProvider, Provider<AzureRequestApi> azureRequestApiProvider, Provider<RolesPermissions> rolesPermissionsProvider)
    {
        return new ActivityPresenter_MembersInjector(apiHeadersProvider, formDataProvider, taskDataProvider, networkErrorProvider, syncProgressNotificationProvider, notificationProvider, minioFileUploadingProvider, awsRequestApiProvider, azureRequestApiProvider, rolesPermissionsProvider);
    }

    /**
     * Sets only apiHeaders and leaves mApiHeaders untouched, whereas injectMembers fills both
     * fields.
     */
    public static void injectApiHeaders(ActivityPresenter presenter, Provider<ApiHeaders> provider)
    {
        presenter.apiHeaders = provider.get();
    }

    /**
     * Each static helper calls get() exactly once and overwrites the field, so calling the same
     * helper again replaces the earlier value.
     */
    public static void injectAwsRequestApi(ActivityPresenter presenter, Provider<AwsRequestApi> provider)
    {
        presenter.awsRequestApi = provider.get();
    }

    public static void injectAzureRequestApi(ActivityPresenter presenter, Provider<AzureRequestApi> provider)
    {
        presenter.azureRequestApi = provider.get();
    }

    public static void injectFormData(ActivityPresenter presenter, Provider<FormData> provider)
    {
        presenter.formData = provider.get();
    }

    /**
     * Counterpart of injectApiHeaders for the second ApiHeaders field. Calling both helpers with
     * one unscoped provider can leave the two fields holding different objects.
     */
    public static void injectMApiHeaders(ActivityPresenter presenter, Provider<ApiHeaders> provider)
    {
        presenter.mApiHeaders = provider.get();
    }

    public static void injectMinioFileUploading(ActivityPresenter presenter, Provider<MinioFileUploading> provider)
    {
        presenter.minioFileUploading = provider.get();
    }

    public static void injectNetworkError(ActivityPresenter presenter, Provider<NetworkError> provider)
    {
        presenter.networkError = provider.get();
    }

    public static void injectNotification(ActivityPresenter presenter, Provider<StickyNotification> provider)
    {
        presenter.notification = provider.get();
    }

    public static void injectRolesPermissions(ActivityPresenter presenter, Provider<RolesPermissions> provider)
    {
        presenter.rolesPermissions = provider.get();
    }

    public static void injectSyncProgressNotification(ActivityPresenter presenter, Provider<SyncProgressNotification> provider)
    {
        presenter.syncProgressNotification = provider.get();
    }

    public static void injectTaskData(ActivityPresenter presenter, Provider<TaskData> provider)
    {
        presenter.taskData = provider.get();
    }

    @Override
    public void injectMembers(ActivityPresenter presenter)
    {
        // A null presenter fails at once with a NullPointerException carrying this message, before
        // any provider is consulted.
        Objects.requireNonNull(presenter, "Cannot inject members into a null reference");
        // Assignments run in constructor parameter order. If a provider throws partway through,
        // the fields before it stay set and those after it keep their previous values.
        presenter.apiHeaders = this.apiHeadersAndMApiHeadersProvider.get();
        presenter.formData = this.formDataProvider.get();
        presenter.taskData = this.taskDataProvider.get();
        // This is a second get() on the same provider used for apiHeaders above, not a copy of
        // that field.
        presenter.mApiHeaders = this.apiHeadersAndMApiHeadersProvider.get();
        presenter.networkError = this.networkErrorProvider.get();
        presenter.syncProgressNotification = this.syncProgressNotificationProvider.get();
        presenter.notification = this.notificationProvider.get();
        presenter.minioFileUploading = this.minioFileUploadingProvider.get();
        presenter.awsRequestApi = this.awsRequestApiProvider.get();
        presenter.azureRequestApi = this.azureRequestApiProvider.get();
        presenter.rolesPermissions = this.rolesPermissionsProvider.get();
    }
}
