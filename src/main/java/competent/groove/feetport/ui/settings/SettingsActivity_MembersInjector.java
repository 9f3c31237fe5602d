/*
 * Fills the injected fields of a SettingsActivity from ten providers. injectMembers first hands
 * four providers to BaseActivity_MembersInjector for the inherited fields. It then sets each
 * SettingsActivity field by calling get on that field's provider. The static inject methods each
 * set one field and can be used on their own. create and the constructor take the same ten
 * providers in the same order.
 */
package competent.groove.feetport.ui.settings;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.awsrequest.AwsRequestApi;
import competent.groove.feetport.network.minio.MinioFileUploading;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.stickyNotification.StickyNotification;
import competent.groove.feetport.ui.base.BaseActivity_MembersInjector;
import competent.groove.feetport.ui.settings.presenter.ApiRecoverDatabase;
import competent.groove.feetport.ui.settings.presenter.SettingsPresenter;
import competent.groove.feetport.utils.taptargets.CustomTapTarget;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<ApiRecoverDatabase> apiRecoverDatabaseProvider;

  private final Provider<AwsRequestApi> awsRequestApiProvider;

  private final Provider<CustomTapTarget> customTapTargetProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<SettingsPresenter> mPresenterProvider;

  /**
   * One provider feeds both BaseActivity's prefs field and this class's prefsDataManager field.
   */
  private final Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider;

  private final Provider<MinioFileUploading> minioFileUploadingProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  /**
   * Used only in injectMembers, for the inherited network error field.
   */
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<StickyNotification> stickyNotificationProvider;

  /**
   * Stores each provider without calling it; no object is requested until injectMembers or a
   * static inject method runs.
   */
  public SettingsActivity_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<SettingsPresenter> mPresenterProvider,
      Provider<CustomTapTarget> customTapTargetProvider,
      Provider<AwsRequestApi> awsRequestApiProvider,
      Provider<MinioFileUploading> minioFileUploadingProvider,
                                          Provider<ApiRecoverDatabase> apiRecoverDatabaseProvider,
      Provider<StickyNotification> stickyNotificationProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mPrefsManagerAndPrefsDataManagerProvider = mPrefsManagerAndPrefsDataManagerProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.customTapTargetProvider = customTapTargetProvider;
    this.awsRequestApiProvider = awsRequestApiProvider;
    this.minioFileUploadingProvider = minioFileUploadingProvider;
    this.apiRecoverDatabaseProvider = apiRecoverDatabaseProvider;
    this.stickyNotificationProvider = stickyNotificationProvider;
  }

  /**
   * Takes providers in the constructor's order: network error, DataManager, PrefsDataManager,
   * theme colours, presenter, tap target, AwsRequestApi, MinioFileUploading, ApiRecoverDatabase,
   * StickyNotification.
   */
  public static MembersInjector<SettingsActivity> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<SettingsPresenter> mPresenterProvider,
      Provider<CustomTapTarget> customTapTargetProvider,
      Provider<AwsRequestApi> awsRequestApiProvider,
      Provider<MinioFileUploading> minioFileUploadingProvider,
                                                               Provider<ApiRecoverDatabase> apiRecoverDatabaseProvider,
      Provider<StickyNotification> stickyNotificationProvider) {
    return new SettingsActivity_MembersInjector(networkErrorProvider, mDataManagerProvider, mPrefsManagerAndPrefsDataManagerProvider, modifyThemeColourProvider, mPresenterProvider, customTapTargetProvider, awsRequestApiProvider, minioFileUploadingProvider, apiRecoverDatabaseProvider, stickyNotificationProvider);
  }

  /**
   * Each static inject method calls get once and assigns whatever the provider returns to a single
   * field.
   */
  public static void injectApiRecoverDatabase(SettingsActivity instance,
      Provider<ApiRecoverDatabase> apiRecoverDatabaseProvider) {
    instance.apiRecoverDatabase = apiRecoverDatabaseProvider.get();
  }

  public static void injectAwsRequestApi(SettingsActivity instance,
      Provider<AwsRequestApi> awsRequestApiProvider) {
    instance.awsRequestApi = awsRequestApiProvider.get();
  }

  public static void injectCustomTapTarget(SettingsActivity instance,
      Provider<CustomTapTarget> customTapTargetProvider) {
    instance.customTapTarget = customTapTargetProvider.get();
  }

  public static void injectMDataManager(SettingsActivity instance,
      Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectMPresenter(SettingsActivity instance,
      Provider<SettingsPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMinioFileUploading(SettingsActivity instance,
      Provider<MinioFileUploading> minioFileUploadingProvider) {
    instance.minioFileUploading = minioFileUploadingProvider.get();
  }

  public static void injectModifyThemeColour(SettingsActivity instance,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }

  /**
   * Takes its own provider argument, so a caller can pass a different provider from the one
   * injectMembers uses for the base class.
   */
  public static void injectPrefsDataManager(SettingsActivity instance,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    instance.prefsDataManager = prefsDataManagerProvider.get();
  }

  public static void injectStickyNotification(SettingsActivity instance,
                                              Provider<StickyNotification> stickyNotificationProvider) {
    instance.stickyNotification = stickyNotificationProvider.get();
  }

  /**
   * Base fields are set before subclass fields, and get is called once per field. So when one
   * provider feeds both a base field and a subclass field, as mDataManagerProvider does, the two
   * fields share an object only if that provider returns the same one on every call.
   */
  @Override
  public void injectMembers(SettingsActivity instance) {
    // A null activity fails at once with a NullPointerException that carries this message, before
    // any provider is called.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // BaseActivity_MembersInjector assigns the four inherited fields, so this injector does not
    // set them itself.
    BaseActivity_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider);
    BaseActivity_MembersInjector.injectMPrefsManager(instance, mPrefsManagerAndPrefsDataManagerProvider);
    BaseActivity_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    // The subclass fields are assigned directly here rather than through the static methods.
    // Adding an @Inject field to SettingsActivity needs a new provider and a line in this list.
    instance.prefsDataManager = mPrefsManagerAndPrefsDataManagerProvider.get();
    instance.mPresenter = mPresenterProvider.get();
    instance.mDataManager = mDataManagerProvider.get();
    instance.customTapTarget = customTapTargetProvider.get();
    instance.modifyThemeColour = modifyThemeColourProvider.get();
    instance.awsRequestApi = awsRequestApiProvider.get();
    instance.minioFileUploading = minioFileUploadingProvider.get();
    instance.apiRecoverDatabase = apiRecoverDatabaseProvider.get();
    instance.stickyNotification = stickyNotificationProvider.get();
  }
}
