/*
 * Builds the application's dependency graph. Builder collects an ApplicationModule and a
 * RestModule, and build hands them to the private constructor, which runs initialize once to
 * create every provider and members injector in dependency order. Context, preferences,
 * Realm-backed storage and the HTTP stack form the root, and the sync, upload, notification and
 * dialog helpers are built on DataManager and PrefsDataManager. Getter methods return what a
 * provider yields, and inject methods fill the fields of objects created elsewhere, such as
 * broadcast receivers and FPApplication. Providers wrapped in DoubleCheck hold one instance per
 * component, so two built components never share those instances.
 */
package competent.groove.feetport.injection.component;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;

import competent.groove.feetport.FPApplication;
import competent.groove.feetport.FPApplication_MembersInjector;
import competent.groove.feetport.check_version.CheckVersionReceiver;
import competent.groove.feetport.check_version.CheckVersionReceiver_MembersInjector;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.DataManagerFactory;
import competent.groove.feetport.data.db.DatabaseHelper;
import competent.groove.feetport.data.db.DatabaseHelperFactory;
import competent.groove.feetport.data.prefs.FixedPrefsHelper;
import competent.groove.feetport.data.prefs.FixedPrefsHelperFactory;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.data.prefs.PrefsDataManagerFactory;
import competent.groove.feetport.data.prefs.PrefsHelper;
import competent.groove.feetport.data.prefs.PrefsHelperFactory;
import competent.groove.feetport.fcm.NotificationPurpose;
import competent.groove.feetport.fcm.NotificationPurpose_MembersInjector;
import competent.groove.feetport.fcm.NotificationPurposeFactory;
import competent.groove.feetport.fcm.service.NotificationActionsPresenter;
import competent.groove.feetport.fcm.service.NotificationActionsPresenterFactory;
import competent.groove.feetport.injection.module.ApplicationContextFactory;
import competent.groove.feetport.injection.module.ApplicationFactory;
import competent.groove.feetport.injection.module.ApplicationModule;
import competent.groove.feetport.injection.module.FixedUrlServiceFactory;
import competent.groove.feetport.injection.module.GsonFactory;
import competent.groove.feetport.injection.module.HttpCacheFactory;
import competent.groove.feetport.injection.module.OkHttpClientFactory;
import competent.groove.feetport.injection.module.RealmConfigurationFactory;
import competent.groove.feetport.injection.module.RealmFactory;
import competent.groove.feetport.injection.module.RestModule;
import competent.groove.feetport.injection.module.RestServiceFactory;
import competent.groove.feetport.log.AuditLogs;
import competent.groove.feetport.log.AuditLogsFactory;
import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.ApiHeaders_MembersInjector;
import competent.groove.feetport.network.ApiHeadersFactory;
import competent.groove.feetport.network.ApiService;
import competent.groove.feetport.network.ApiService2;
import competent.groove.feetport.network.ApiSyncing;
import competent.groove.feetport.network.ApiSyncing_MembersInjector;
import competent.groove.feetport.network.ApiSyncingFactory;
import competent.groove.feetport.network.CheckVersion;
import competent.groove.feetport.network.CheckVersionFactory;
import competent.groove.feetport.network.awsrequest.AwsRequestApi;
import competent.groove.feetport.network.awsrequest.AwsRequestApi_Factory;
import competent.groove.feetport.network.awsrequest.AwsRequestApi_MembersInjector;
import competent.groove.feetport.network.azureRequest.AzureRequestApi;
import competent.groove.feetport.network.azureRequest.AzureRequestApi_Factory;
import competent.groove.feetport.network.azureRequest.AzureRequestApi_MembersInjector;
import competent.groove.feetport.network.minio.MinioFileUploading;
import competent.groove.feetport.network.minio.MinioFileUploading_Factory;
import competent.groove.feetport.network.minio.MinioFileUploading_MembersInjector;
import competent.groove.feetport.network.uploadprofilepic.UploadProfilePic;
import competent.groove.feetport.network.uploadprofilepic.UploadProfilePic_Factory;
import competent.groove.feetport.network.uploadprofilepic.UploadProfilePic_MembersInjector;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.network.utils.NetworkErrorFactory;
import competent.groove.feetport.network.utils.NetworkError_MembersInjector;
import competent.groove.feetport.network.utils.RxEventBus;
import competent.groove.feetport.network.utils.RxEventBusFactory;
import competent.groove.feetport.smartlocation.alarmManager.LocationDailyReceiver;
import competent.groove.feetport.smartlocation.alarmManager.LocationDailyReceiver_MembersInjector;
import competent.groove.feetport.smartlocation.utils.LocationUtils;
import competent.groove.feetport.smartlocation.utils.LocationUtilsFactory;
import competent.groove.feetport.stickyNotification.AcknowledgementApi;
import competent.groove.feetport.stickyNotification.AcknowledgementApiFactory;
import competent.groove.feetport.stickyNotification.AcknowledgementApi_MembersInjector;
import competent.groove.feetport.stickyNotification.StickyNotification;
import competent.groove.feetport.stickyNotification.StickyNotificationFactory;
import competent.groove.feetport.syncManager.SyncProgressNotification;
import competent.groove.feetport.syncManager.SyncProgressNotificationFactory;
import competent.groove.feetport.syncManager.api.SyncQueueApi;
import competent.groove.feetport.syncManager.api.SyncQueueApiFactory;
import competent.groove.feetport.syncManager.api.SyncQueueApi_MembersInjector;
import competent.groove.feetport.syncManager.api.SyncQuizData;
import competent.groove.feetport.syncManager.api.SyncQuizDataFactory;
import competent.groove.feetport.syncManager.api.SyncQuizData_MembersInjector;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.ui.dynamicform.presenter.FormDataFactory;
import competent.groove.feetport.ui.dynamicform.presenter.FormData_MembersInjector;
import competent.groove.feetport.ui.dynamicform.presenter.RolesPermissions;
import competent.groove.feetport.ui.dynamicform.presenter.RolesPermissionsFactory;
import competent.groove.feetport.ui.dynamicform.presenter.TaskData;
import competent.groove.feetport.ui.dynamicform.presenter.TaskDataFactory;
import competent.groove.feetport.ui.geoattendance.alarmManager.AttendanceInReciever;
import competent.groove.feetport.ui.geoattendance.alarmManager.AttendanceInReciever_MembersInjector;
import competent.groove.feetport.ui.geoattendance.alarmManager.AttendanceOutReciever;
import competent.groove.feetport.ui.geoattendance.alarmManager.AttendanceOutReciever_MembersInjector;
import competent.groove.feetport.ui.settings.presenter.ApiRecoverDatabase;
import competent.groove.feetport.ui.settings.presenter.ApiRecoverDatabase_Factory;
import competent.groove.feetport.utils.Logout;
import competent.groove.feetport.utils.LogoutFactory;
import competent.groove.feetport.utils.PiwikTracker;
import competent.groove.feetport.utils.PiwikTrackerFactory;
import competent.groove.feetport.utils.dialogs.CustomAlerts;
import competent.groove.feetport.utils.dialogs.CustomAlertsFactory;
import competent.groove.feetport.utils.dialogs.CustomAlerts_MembersInjector;
import competent.groove.feetport.utils.dialogs.DialogPresenter;
import competent.groove.feetport.utils.dialogs.DialogPresenterFactory;
import competent.groove.feetport.utils.dialogs.DialogPresenter_MembersInjector;
import competent.groove.feetport.utils.taptargets.CustomTapTarget;
import competent.groove.feetport.utils.taptargets.CustomTapTargetFactory;
import competent.groove.feetport.utils.taptargets.CustomTapTarget_MembersInjector;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;
import competent.groove.feetport.utils.themecolors.ModifyThemeColourFactory;
import competent.groove.feetport.weather.ApiWeatherInfo;
import competent.groove.feetport.weather.ApiWeatherInfoFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.Cache;

/**
 * Implements AppComponent entirely through the fields below. They are assigned only in initialize,
 * which only the constructor calls, so the graph is fixed once a component exists.
 */
public final class DaggerApplicationComponent implements AppComponent {
  /**
   * Each field is either a Provider, whose get() yields an instance, or a MembersInjector, which
   * fills the fields of an instance created elsewhere. The getters and inject methods read them.
   */
  private Provider<Logout> logoutProvider;

  private Provider<StickyNotification> stickyNotificationProvider;

  private Provider<PiwikTracker> piwikTrackerProvider;

  private Provider<LocationUtils> locationUtilsProvider;

  /**
   * Cached through DoubleCheck, so every Realm request in this component uses the same
   * configuration object.
   */
  private Provider<RealmConfiguration> realmConfigurationProvider;

  /**
   * Not cached here. Each get() goes back to RealmFactory with the cached configuration, and this
   * component keeps no Realm of its own.
   */
  private Provider<Realm> realmProvider;

  private Provider<RolesPermissions> rolesPermissionsProvider;

  private MembersInjector<FormData> formDataMembersInjector;

  private Provider<TaskData> taskDataProvider;

  private Provider<Context> contextProvider;

  private Provider<Application> applicationProvider;

  private Provider<Gson> gsonProvider;

  /**
   * Supplies the Cache that OkHttpClientFactory receives when the cached client is first built.
   */
  private Provider<Cache> httpClientProvider;

  /**
   * Supplies the OkHttpClient that both the ApiService and the ApiService2 factories receive.
   */
  private Provider<OkHttpClient> requestInterceptorProvider;

  private Provider<ApiService> apiServiceProvider;

  private Provider<CheckVersion> checkVersionProvider;

  private MembersInjector<ApiHeaders> apiHeadersMembersInjector;

  private Provider<PrefsHelper> prefsHelperProvider;

  private Provider<FixedPrefsHelper> fixedPrefsHelperProvider;

  private Provider<PrefsDataManager> prefsDataManagerProvider;

  private Provider<DatabaseHelper> databaseHelperProvider;

  private Provider<DataManager> dataManagerProvider;

  private Provider<AuditLogs> auditLogsProvider;

  private Provider<ApiHeaders> apiHeadersProvider;

  private Provider<ApiService2> apiClientProvider;

  private Provider<RxEventBus> rxEventBusProvider;

  private MembersInjector<DialogPresenter> dialogPresenterMembersInjector;

  private Provider<DialogPresenter> dialogPresenterProvider;

  private MembersInjector<CustomAlerts> customAlertsMembersInjector;

  private Provider<CustomAlerts> customAlertsProvider;

  private MembersInjector<ApiSyncing> apiSyncingMembersInjector;

  private Provider<ApiSyncing> apiSyncingProvider;

  private MembersInjector<NetworkError> networkErrorMembersInjector;

  private Provider<NetworkError> networkErrorProvider;

  private Provider<ApiWeatherInfo> apiWeatherInfoProvider;

  private Provider<SyncProgressNotification> syncProgressNotificationProvider;

  private MembersInjector<AwsRequestApi> awsRequestApiMembersInjector;

  private Provider<AwsRequestApi> awsRequestApiProvider;

  private MembersInjector<AzureRequestApi> azureRequestApiMembersInjector;

  private Provider<AzureRequestApi> azureRequestApiProvider;

  private Provider<FormData> formDataProvider;

  private MembersInjector<CustomTapTarget> customTapTargetMembersInjector;

  private Provider<CustomTapTarget> customTapTargetProvider;

  private MembersInjector<NotificationPurpose> notificationPurposeMembersInjector;

  private Provider<NotificationPurpose> notificationPurposeProvider;

  private MembersInjector<AcknowledgementApi> acknowledgementApiMembersInjector;

  private Provider<AcknowledgementApi> acknowledgementApiProvider;

  private MembersInjector<UploadProfilePic> uploadProfilePicMembersInjector;

  private Provider<UploadProfilePic> uploadProfilePicProvider;

  private Provider<NotificationActionsPresenter> notificationActionsPresenterProvider;

  private Provider<ModifyThemeColour> modifyThemeColourProvider;

  private Provider<ApiRecoverDatabase> apiRecoverDatabaseProvider;

  private MembersInjector<SyncQueueApi> syncQueueApiMembersInjector;

  private Provider<SyncQueueApi> syncQueueApiProvider;

  private MembersInjector<SyncQuizData> syncQuizDataMembersInjector;

  private Provider<SyncQuizData> syncQuizDataProvider;

  private MembersInjector<LocationDailyReceiver> locationDailyReceiverMembersInjector;

  private MembersInjector<AttendanceInReciever> attendanceInReceiverMembersInjector;

  private MembersInjector<AttendanceOutReciever> attendanceOutReceiverMembersInjector;

  private MembersInjector<MinioFileUploading> minioFileUploadingMembersInjector;

  private Provider<MinioFileUploading> minioFileUploadingProvider;

  private MembersInjector<FPApplication> fPApplicationMembersInjector;

  private MembersInjector<CheckVersionReceiver> checkVersionReceiverMembersInjector;

  /**
   * Entry point for creating a component. The Builder constructor is private, so this is the only
   * way to obtain one.
   */
  public static Builder builder() {
    return new Builder();
  }

  // Wires up all providers; scoped ones are wrapped in DoubleCheck so they are created once.
  private void initialize(final Builder builder) {
    // Assigned first because almost every later factory takes contextProvider. A factory is handed
    // the field's current value, so a provider still null at that moment would stay null inside it
    // and fail on the first get().
    this.contextProvider = ApplicationContextFactory.create(builder.module);
    // The configuration needs only the Context. Caching it means all later Realm requests share
    // one configuration.
    this.realmConfigurationProvider = DoubleCheck.provider(RealmConfigurationFactory.create(builder.module, contextProvider));
    this.realmProvider = RealmFactory.create(builder.module, realmConfigurationProvider);
    // DatabaseHelper is cached, so one helper per component draws on the uncached realmProvider
    // from the line above.
    this.databaseHelperProvider = DoubleCheck.provider(DatabaseHelperFactory.create(realmProvider));
    // DataManager is the hub of the graph: most factories and injectors below take
    // dataManagerProvider, so this line must stay above all of them.
    this.dataManagerProvider = DoubleCheck.provider(DataManagerFactory.create(databaseHelperProvider));
    // The FPApplication injector needs only DataManager. injectFPApplication uses it to fill the
    // application's fields after the platform creates the application.
    this.fPApplicationMembersInjector = FPApplication_MembersInjector.create(dataManagerProvider);
    this.applicationProvider = ApplicationFactory.create(builder.module);
    // The restModule is never null at this point because build substitutes a default RestModule.
    this.gsonProvider = DoubleCheck.provider(GsonFactory.create(builder.restModule));
    // Steps 269 to 271 form a chain, Application to Cache to OkHttpClient to ApiService. Each step
    // is cached, so one cache and one client serve both REST service factories.
    this.httpClientProvider = DoubleCheck.provider(HttpCacheFactory.create(builder.restModule, applicationProvider));
    this.requestInterceptorProvider = DoubleCheck.provider(OkHttpClientFactory.create(builder.restModule, httpClientProvider));
    this.apiServiceProvider = DoubleCheck.provider(FixedUrlServiceFactory.create(builder.restModule, gsonProvider, requestInterceptorProvider));
    this.prefsHelperProvider = DoubleCheck.provider(PrefsHelperFactory.create(contextProvider));
    // FixedPrefsHelper is left uncached. PrefsDataManagerFactory receives it together with the
    // cached PrefsHelper.
    this.fixedPrefsHelperProvider = FixedPrefsHelperFactory.create(contextProvider);
    // PrefsDataManager is cached and is the second hub after DataManager, so it must be assigned
    // before the many injectors and factories that take it.
    this.prefsDataManagerProvider = DoubleCheck.provider(PrefsDataManagerFactory.create(contextProvider, prefsHelperProvider, fixedPrefsHelperProvider));
    this.auditLogsProvider = DoubleCheck.provider(AuditLogsFactory.create(dataManagerProvider));
    // ApiHeaders is built by a factory that also receives this members injector, which carries
    // DataManager.
    this.apiHeadersMembersInjector = ApiHeaders_MembersInjector.create(dataManagerProvider);
    // Not cached. Every getApiHeaders call, and every injector holding this provider, goes through
    // ApiHeadersFactory again.
    this.apiHeadersProvider = ApiHeadersFactory.create(apiHeadersMembersInjector, contextProvider, dataManagerProvider);
    this.rxEventBusProvider = DoubleCheck.provider(RxEventBusFactory.create());
    // CheckVersion is cached. The CheckVersionReceiver injector at the end of initialize is the
    // one place this method passes it on.
    this.checkVersionProvider = DoubleCheck.provider(CheckVersionFactory.create(dataManagerProvider, contextProvider));
    this.apiWeatherInfoProvider = DoubleCheck.provider(ApiWeatherInfoFactory.create(dataManagerProvider, contextProvider));
    // Not cached. The AWS, Azure and SyncQueueApi injectors each hold this provider, so each of
    // them gets whatever SyncProgressNotificationFactory yields on request.
    this.syncProgressNotificationProvider = SyncProgressNotificationFactory.create(contextProvider, dataManagerProvider, prefsDataManagerProvider);
    // The AWS and Azure request APIs are wired the same way: an injector carrying prefs and sync
    // progress, then a cached factory that also takes DataManager and Context.
    this.awsRequestApiMembersInjector = AwsRequestApi_MembersInjector.create(prefsDataManagerProvider, syncProgressNotificationProvider);
    this.awsRequestApiProvider = DoubleCheck.provider(AwsRequestApi_Factory.create(awsRequestApiMembersInjector, dataManagerProvider, contextProvider));
    this.azureRequestApiMembersInjector = AzureRequestApi_MembersInjector.create(prefsDataManagerProvider, syncProgressNotificationProvider);
    this.azureRequestApiProvider = DoubleCheck.provider(AzureRequestApi_Factory.create(azureRequestApiMembersInjector, dataManagerProvider, contextProvider));
    // TaskData must exist before the FormData injector on the next line, because that injector
    // needs nothing else.
    this.taskDataProvider = DoubleCheck.provider(TaskDataFactory.create(dataManagerProvider, prefsDataManagerProvider));
    this.formDataMembersInjector = FormData_MembersInjector.create(taskDataProvider);
    // FormData is cached. The same instance therefore reaches CustomTapTarget, ApiSyncing and
    // getFormData, and it has to be assigned before both of those injectors.
    this.formDataProvider = DoubleCheck.provider(FormDataFactory.create(formDataMembersInjector, dataManagerProvider, prefsDataManagerProvider));
    this.rolesPermissionsProvider = DoubleCheck.provider(RolesPermissionsFactory.create(dataManagerProvider));
    // Logout is cached. The CustomAlerts, NetworkError and NotificationPurpose injectors below
    // need it, which fixes its place above them.
    this.logoutProvider = DoubleCheck.provider(LogoutFactory.create(prefsDataManagerProvider, dataManagerProvider, contextProvider));
    this.piwikTrackerProvider = DoubleCheck.provider(PiwikTrackerFactory.create(dataManagerProvider));
    // Neither StickyNotification nor LocationUtils is cached. Each getter call and each injector
    // use goes back to its factory.
    this.stickyNotificationProvider = StickyNotificationFactory.create(dataManagerProvider, prefsDataManagerProvider);
    this.locationUtilsProvider = LocationUtilsFactory.create(contextProvider, dataManagerProvider, prefsDataManagerProvider);
    // CustomTapTarget's injector needs RolesPermissions, PrefsDataManager and FormData, all
    // assigned above.
    this.customTapTargetMembersInjector = CustomTapTarget_MembersInjector.create(rolesPermissionsProvider, prefsDataManagerProvider, formDataProvider);
    this.customTapTargetProvider = DoubleCheck.provider(CustomTapTargetFactory.create(customTapTargetMembersInjector, dataManagerProvider));
    // ApiService2 is built from the same cached Gson and OkHttpClient as ApiService, plus the
    // Context. The provider is not cached, so each getNetworkClient call runs RestServiceFactory
    // again.
    this.apiClientProvider = RestServiceFactory.create(builder.restModule, gsonProvider, requestInterceptorProvider, contextProvider);
    // ApiSyncing's injector combines TaskData, ApiHeaders and FormData. The cached ApiSyncing is
    // later shared by SyncQueueApi and NotificationPurpose.
    this.apiSyncingMembersInjector = ApiSyncing_MembersInjector.create(taskDataProvider, apiHeadersProvider, formDataProvider);
    this.apiSyncingProvider = DoubleCheck.provider(ApiSyncingFactory.create(apiSyncingMembersInjector, dataManagerProvider, prefsDataManagerProvider, apiClientProvider));
    this.dialogPresenterMembersInjector = DialogPresenter_MembersInjector.create(apiHeadersProvider);
    this.dialogPresenterProvider = DialogPresenterFactory.create(dialogPresenterMembersInjector, dataManagerProvider, prefsDataManagerProvider, apiClientProvider);
    this.customAlertsMembersInjector = CustomAlerts_MembersInjector.create(logoutProvider, dataManagerProvider, dialogPresenterProvider);
    this.customAlertsProvider = CustomAlertsFactory.create(customAlertsMembersInjector, prefsDataManagerProvider);
    this.networkErrorMembersInjector = NetworkError_MembersInjector.create(apiHeadersProvider, customAlertsProvider, logoutProvider);
    this.networkErrorProvider = NetworkErrorFactory.create(networkErrorMembersInjector, dataManagerProvider, prefsDataManagerProvider, apiClientProvider);
    // MinioFileUploading's injector needs only PrefsDataManager, and its provider is not cached.
    this.minioFileUploadingMembersInjector = MinioFileUploading_MembersInjector.create(prefsDataManagerProvider);
    this.minioFileUploadingProvider = MinioFileUploading_Factory.create(minioFileUploadingMembersInjector, dataManagerProvider, contextProvider);
    // SyncQueueApi's injector takes eight providers, more than any other, so it must come after
    // ApiHeaders, ApiSyncing, AWS, Azure, StickyNotification, NetworkError, Minio and
    // SyncProgressNotification are all assigned.
    this.syncQueueApiMembersInjector = SyncQueueApi_MembersInjector.create(apiHeadersProvider, apiSyncingProvider, awsRequestApiProvider, azureRequestApiProvider, stickyNotificationProvider, networkErrorProvider, minioFileUploadingProvider, syncProgressNotificationProvider);
    this.syncQueueApiProvider = DoubleCheck.provider(SyncQueueApiFactory.create(syncQueueApiMembersInjector, dataManagerProvider, prefsDataManagerProvider, apiClientProvider, contextProvider));
    // Because the AWS and Azure providers are cached, SyncQuizData and SyncQueueApi receive the
    // same two request API instances.
    this.syncQuizDataMembersInjector = SyncQuizData_MembersInjector.create(apiHeadersProvider, awsRequestApiProvider, azureRequestApiProvider);
    this.syncQuizDataProvider = DoubleCheck.provider(SyncQuizDataFactory.create(syncQuizDataMembersInjector, dataManagerProvider, prefsDataManagerProvider, apiClientProvider, contextProvider));
    // NotificationPurpose is injected with the cached ApiSyncing and Logout, so it shares them
    // with the other users of those providers.
    this.notificationPurposeMembersInjector = NotificationPurpose_MembersInjector.create(apiSyncingProvider, logoutProvider, prefsDataManagerProvider);
    this.notificationPurposeProvider = DoubleCheck.provider(NotificationPurposeFactory.create(notificationPurposeMembersInjector, contextProvider, dataManagerProvider, prefsDataManagerProvider));
    // AcknowledgementApi is cached, but the NetworkError it is injected with comes from an
    // uncached chain.
    this.acknowledgementApiMembersInjector = AcknowledgementApi_MembersInjector.create(apiHeadersProvider, networkErrorProvider);
    this.acknowledgementApiProvider = DoubleCheck.provider(AcknowledgementApiFactory.create(acknowledgementApiMembersInjector, contextProvider, dataManagerProvider, prefsDataManagerProvider, apiClientProvider));
    // UploadProfilePic is not cached. Each getUploadProfilePic call runs its factory and injector
    // again.
    this.uploadProfilePicMembersInjector = UploadProfilePic_MembersInjector.create(apiHeadersProvider);
    this.uploadProfilePicProvider = UploadProfilePic_Factory.create(uploadProfilePicMembersInjector, contextProvider, dataManagerProvider, prefsDataManagerProvider, apiClientProvider);
    this.notificationActionsPresenterProvider = NotificationActionsPresenterFactory.create(contextProvider, dataManagerProvider, prefsDataManagerProvider);
    this.modifyThemeColourProvider = ModifyThemeColourFactory.create(contextProvider, dataManagerProvider, prefsDataManagerProvider);
    // ApiRecoverDatabase is cached and uses only DataManager and Context.
    this.apiRecoverDatabaseProvider = DoubleCheck.provider(ApiRecoverDatabase_Factory.create(dataManagerProvider, contextProvider));
    // The four receiver injectors at the end are used only by the inject methods, because the
    // platform creates these receivers, not this component.
    this.locationDailyReceiverMembersInjector = LocationDailyReceiver_MembersInjector.create(locationUtilsProvider);
    this.attendanceInReceiverMembersInjector = AttendanceInReciever_MembersInjector.create(stickyNotificationProvider, dataManagerProvider);
    this.attendanceOutReceiverMembersInjector = AttendanceOutReciever_MembersInjector.create(stickyNotificationProvider, dataManagerProvider);
    this.checkVersionReceiverMembersInjector = CheckVersionReceiver_MembersInjector.create(checkVersionProvider);
  }

  @Override
  public LocationUtils getLocationUtils() {
    // Uncached provider, so the factory runs on every call.
    return locationUtilsProvider.get();
  }

  @Override
  public RolesPermissions getRolesPermissions() {
    // Cached through DoubleCheck. Repeated calls return the same RolesPermissions for this
    // component.
    return rolesPermissionsProvider.get();
  }

  @Override
  public ApiService2 getNetworkClient() {
    // Returns ApiService2 from an uncached provider. getNetworkService returns the cached
    // ApiService instead.
    return apiClientProvider.get();
  }

  @Override
  public NotificationPurpose getNotificationPurpose() {
    // Cached, so the same NotificationPurpose is returned on every call.
    return notificationPurposeProvider.get();
  }

  @Override
  public PiwikTracker getPiwikTracker() {
    return piwikTrackerProvider.get();
  }

  @Override
  public AwsRequestApi getAwsRequestApi() {
    return awsRequestApiProvider.get();
  }

  @Override
  public DataManager getDataManager() {
    // Always the one cached DataManager of this component, the same instance that every factory
    // above received through dataManagerProvider.
    return dataManagerProvider.get();
  }

  @Override
  public ApiHeaders getApiHeaders() {
    // Runs ApiHeadersFactory on each call, because the provider is not wrapped in DoubleCheck.
    return apiHeadersProvider.get();
  }

  @Override
  public PrefsDataManager getPrefsDataManager() {
    return prefsDataManagerProvider.get();
  }

  @Override
  public Logout getLogout() {
    return logoutProvider.get();
  }

  @Override
  public SyncQuizData getSyncQuizData() {
    return syncQuizDataProvider.get();
  }

  @Override
  public MinioFileUploading getMinioFileUploading() {
    return minioFileUploadingProvider.get();
  }

  @Override
  public FormData getFormData() {
    // Returns the cached FormData that ApiSyncing and CustomTapTarget were also injected with.
    return formDataProvider.get();
  }

  @Override
  public ApiWeatherInfo getApiWeatherInfo() {
    return apiWeatherInfoProvider.get();
  }

  @Override
  public NotificationActionsPresenter getNotificationActionsPresenter() {
    return notificationActionsPresenterProvider.get();
  }

  @Override
  public UploadProfilePic getUploadProfilePic() {
    return uploadProfilePicProvider.get();
  }

  @Override
  public void injectAttendanceOutReceiver(AttendanceOutReciever reciever) {
    // Fills the fields of a receiver the caller already has, with StickyNotification and
    // DataManager. It does the same as inject(AttendanceOutReciever).
    attendanceOutReceiverMembersInjector.injectMembers(reciever);
  }

  @Override
  public ModifyThemeColour getModifyThemeColour() {
    return modifyThemeColourProvider.get();
  }

  @Override
  public void injectLocationDailyReceiver(LocationDailyReceiver receiver) {
    // Uses the same injector as inject(LocationDailyReceiver), so the two methods behave
    // identically.
    locationDailyReceiverMembersInjector.injectMembers(receiver);
  }

  @Override
  public void injectCheckVersionReceiver(CheckVersionReceiver receiver) {
    // Injects the cached CheckVersion into the receiver.
    checkVersionReceiverMembersInjector.injectMembers(receiver);
  }

  @Override
  public AcknowledgementApi getAcknowledgementApi() {
    return acknowledgementApiProvider.get();
  }

  @Override
  public void injectFPApplication(FPApplication application) {
    // Supplies the application's DataManager field. The injector was created right after
    // DataManager, so it is ready as soon as the component is built.
    fPApplicationMembersInjector.injectMembers(application);
  }

  @Override
  public Context getContext() {
    // Context comes straight from ApplicationModule through an uncached provider.
    return contextProvider.get();
  }

  @Override
  public StickyNotification getStickyNotification() {
    return stickyNotificationProvider.get();
  }

  @Override
  public TaskData getTaskData() {
    return taskDataProvider.get();
  }

  @Override
  public AuditLogs getAuditLogs() {
    return auditLogsProvider.get();
  }

  @Override
  public ApiService getNetworkService() {
    // Returns the cached ApiService from FixedUrlServiceFactory, a different provider from
    // getNetworkClient.
    return apiServiceProvider.get();
  }

  @Override
  public ApiRecoverDatabase getApiRecoverDatabase() {
    return apiRecoverDatabaseProvider.get();
  }

  @Override
  public AzureRequestApi getAzureRequestApi() {
    return azureRequestApiProvider.get();
  }

  @Override
  public CustomTapTarget getCustomTapTarget() {
    return customTapTargetProvider.get();
  }

  @Override
  public SyncQueueApi getSyncQueueApi() {
    // SyncQueueApi is cached, so its injected collaborators are set once per component.
    return syncQueueApiProvider.get();
  }

  @Override
  public void injectAttendanceInReceiver(AttendanceInReciever reciever) {
    // Same injector as inject(AttendanceInReciever). Both only fill fields and create no receiver.
    attendanceInReceiverMembersInjector.injectMembers(reciever);
  }

  @Override
  public void inject(LocationDailyReceiver receiver) {
    locationDailyReceiverMembersInjector.injectMembers(receiver);
  }

  @Override
  public void inject(AttendanceOutReciever reciever) {
    attendanceOutReceiverMembersInjector.injectMembers(reciever);
  }

  @Override
  public void inject(AttendanceInReciever reciever) {
    attendanceInReceiverMembersInjector.injectMembers(reciever);
  }

  /**
   * Reached only through Builder.build. All wiring happens here, so the component is complete
   * before build returns it.
   */
  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Holds the two modules until build. The only setter supplies the ApplicationModule.
   */
  public static final class Builder {
    private ApplicationModule module;

    /**
     * Builder has no setter for this field, so build always puts a default RestModule here the
     * first time it runs.
     */
    private RestModule restModule;

    public Builder applicationModule(ApplicationModule module) {
      // Preconditions.checkNotNull throws NullPointerException for a null module, so a null module
      // never reaches build.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Each call creates a new component with its own DoubleCheck caches. Calling it twice on one
     * Builder reuses the same modules but gives two separate sets of cached instances.
     */
    public AppComponent build() {
      // ApplicationModule has no default, because Context, Application and the Realm configuration
      // all come from it.
      if (module == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      // On a second build call this test is false, and the RestModule created the first time is
      // reused.
      if (restModule == null) {
        this.restModule = new RestModule();
      }
      return new DaggerApplicationComponent(this);
    }

    /**
     * Private, so instances come only from builder().
     */
    private Builder() {}
  }
}
