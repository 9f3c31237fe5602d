/*
 * Fills SecurityActivity's @Inject fields from Dagger providers that are stored at construction.
 * injectMembers first passes the network error, data manager, preference manager and theme colour
 * providers to BaseActivity_MembersInjector's static helpers. It then assigns each of the
 * activity's own fields from its provider. The data manager, preference manager and theme colour
 * providers are therefore called twice per injection, and whether both calls return one instance
 * depends on how those bindings are scoped.
 */
package competent.groove.feetport.ui.settings;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.awsrequest.AwsRequestApi;
import competent.groove.feetport.network.azureRequest.AzureRequestApi;
import competent.groove.feetport.network.minio.MinioFileUploading;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseActivity_MembersInjector;
import competent.groove.feetport.ui.settings.presenter.ApiRecoverDatabase;
import competent.groove.feetport.ui.settings.presenter.SecurityPresenter;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class SecurityActivity_MembersInjector implements MembersInjector<SecurityActivity> {
  /**
   * Used only for the base-class step in injectMembers; no field of this activity is filled from
   * it.
   */
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<PrefsDataManager> mPrefsManagerProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<SecurityPresenter> mPresenterProvider;

  private final Provider<AwsRequestApi> awsRequestApiProvider;

  private final Provider<AzureRequestApi> azureRequestApiProvider;

  private final Provider<MinioFileUploading> minioFileUploadingProvider;

  private final Provider<ApiRecoverDatabase> apiRecoverDatabaseProvider;

  /**
   * Stores the providers without calling them; no instance is created until injectMembers or a
   * static helper runs.
   */
  public SecurityActivity_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<SecurityPresenter> mPresenterProvider,
      Provider<AwsRequestApi> awsRequestApiProvider,
      Provider<AzureRequestApi> azureRequestApiProvider,
      Provider<MinioFileUploading> minioFileUploadingProvider,
      Provider<ApiRecoverDatabase> apiRecoverDatabaseProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mPrefsManagerProvider = mPrefsManagerProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.awsRequestApiProvider = awsRequestApiProvider;
    this.azureRequestApiProvider = azureRequestApiProvider;
    this.minioFileUploadingProvider = minioFileUploadingProvider;
    this.apiRecoverDatabaseProvider = apiRecoverDatabaseProvider;
  }

  /**
   * Static factory that does the same as calling the constructor with these nine providers in the
   * same order.
   */
  public static MembersInjector<SecurityActivity> create(
      Provider<NetworkError> networkErrorProvider, Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<SecurityPresenter> mPresenterProvider,
      Provider<AwsRequestApi> awsRequestApiProvider,
      Provider<AzureRequestApi> azureRequestApiProvider,
      Provider<MinioFileUploading> minioFileUploadingProvider,
      Provider<ApiRecoverDatabase> apiRecoverDatabaseProvider) {
    return new SecurityActivity_MembersInjector(networkErrorProvider, mDataManagerProvider, mPrefsManagerProvider, modifyThemeColourProvider, mPresenterProvider, awsRequestApiProvider, azureRequestApiProvider, minioFileUploadingProvider, apiRecoverDatabaseProvider);
  }

  /**
   * Each static helper calls get once on the given provider and stores the result in one
   * package-private field, so callers can inject fields one at a time.
   */
  public static void injectApiRecoverDatabase(SecurityActivity instance,
      Provider<ApiRecoverDatabase> apiRecoverDatabaseProvider) {
    instance.apiRecoverDatabase = apiRecoverDatabaseProvider.get();
  }

  public static void injectAwsRequestApi(SecurityActivity instance,
      Provider<AwsRequestApi> awsRequestApiProvider) {
    instance.awsRequestApi = awsRequestApiProvider.get();
  }

  public static void injectAzureRequestApi(SecurityActivity instance,
      Provider<AzureRequestApi> azureRequestApiProvider) {
    instance.azureRequestApi = azureRequestApiProvider.get();
  }

  public static void injectMDataManager(SecurityActivity instance,
      Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectMPrefsManager(SecurityActivity instance,
      Provider<PrefsDataManager> mPrefsManagerProvider) {
    instance.mPrefsManager = mPrefsManagerProvider.get();
  }

  public static void injectMPresenter(SecurityActivity instance,
      Provider<SecurityPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMinioFileUploading(SecurityActivity instance,
      Provider<MinioFileUploading> minioFileUploadingProvider) {
    instance.minioFileUploading = minioFileUploadingProvider.get();
  }

  public static void injectModifyThemeColour(SecurityActivity instance,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }

  @Override
  public void injectMembers(SecurityActivity instance) {
    // A null activity fails at once with this message, before any provider is called.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // Base-class injection runs first, before any of this class's own fields are set.
    BaseActivity_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider);
    BaseActivity_MembersInjector.injectMPrefsManager(instance, mPrefsManagerProvider);
    BaseActivity_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    // Fields get their values in this order. With unscoped bindings, each get may build a new
    // object, separate from any obtained through the base helpers above.
    instance.mPresenter = mPresenterProvider.get();
    instance.mPrefsManager = mPrefsManagerProvider.get();
    instance.modifyThemeColour = modifyThemeColourProvider.get();
    instance.awsRequestApi = awsRequestApiProvider.get();
    instance.azureRequestApi = azureRequestApiProvider.get();
    instance.minioFileUploading = minioFileUploadingProvider.get();
    instance.apiRecoverDatabase = apiRecoverDatabaseProvider.get();
    instance.mDataManager = mDataManagerProvider.get();
  }
}
