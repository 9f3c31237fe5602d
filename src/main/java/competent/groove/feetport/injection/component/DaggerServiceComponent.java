/*
 * Builds the ServiceComponent object graph on top of an AppComponent. Each base dependency is a
 * Provider that forwards to an AppComponent getter, and those providers are passed into Dagger
 * MembersInjector and Factory objects for the classes that need them. Construction goes through
 * Builder, which requires an AppComponent, after which the private constructor runs initialize
 * once to wire every field. Each public inject method then hands the given instance to its
 * matching MembersInjector, which fills its injected members. Several bindings build on each other
 * in a chain (dialog presenter, custom alerts, network error, tracking API), so initialize must
 * assign fields in dependency order.
 */
package competent.groove.feetport.injection.component;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.fcm.MyFirebaseMessagingService;
import competent.groove.feetport.fcm.MyFirebaseMessagingService_MembersInjector;
import competent.groove.feetport.fcm.NotificationPurpose;
import competent.groove.feetport.fcm.service.NotificationActions;
import competent.groove.feetport.fcm.service.NotificationActionsPresenter;
import competent.groove.feetport.fcm.service.NotificationActions_MembersInjector;
import competent.groove.feetport.geocoder.DistanceMatrix;
import competent.groove.feetport.geocoder.DistanceMatrix_MembersInjector;
import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.ApiService2;
import competent.groove.feetport.network.awsrequest.AwsRequestApi;
import competent.groove.feetport.network.awsrequest.SyncDataService;
import competent.groove.feetport.network.awsrequest.SyncDataService_MembersInjector;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.network.utils.NetworkErrorFactory;
import competent.groove.feetport.network.utils.NetworkError_MembersInjector;
import competent.groove.feetport.smartlocation.api.TrackingApi;
import competent.groove.feetport.smartlocation.api.TrackingApiFactory;
import competent.groove.feetport.smartlocation.api.TrackingApi_MembersInjector;
import competent.groove.feetport.smartlocation.service.LocationService;
import competent.groove.feetport.smartlocation.service.LocationService_MembersInjector;
import competent.groove.feetport.stickyNotification.AcknowledgementApi;
import competent.groove.feetport.stickyNotification.StickyNotification;
import competent.groove.feetport.syncManager.api.SyncQueueApi;
import competent.groove.feetport.syncManager.api.SyncQuizData;
import competent.groove.feetport.syncManager.service.SyncQueueManagerService;
import competent.groove.feetport.syncManager.service.SyncQueueManagerService_MembersInjector;
import competent.groove.feetport.trackingCall.service.CallTrackingService;
import competent.groove.feetport.trackingCall.service.CallTrackingService_MembersInjector;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.ui.manuals.DownloadCatalogues;
import competent.groove.feetport.ui.manuals.DownloadCatalogues_MembersInjector;
import competent.groove.feetport.ui.routeplan.ShortestRouteDistance;
import competent.groove.feetport.ui.routeplan.ShortestRouteDistance_MembersInjector;
import competent.groove.feetport.utils.Logout;
import competent.groove.feetport.utils.PiwikTracker;
import competent.groove.feetport.utils.dialogs.CustomAlerts;
import competent.groove.feetport.utils.dialogs.CustomAlertsFactory;
import competent.groove.feetport.utils.dialogs.CustomAlerts_MembersInjector;
import competent.groove.feetport.utils.dialogs.DialogPresenter;
import competent.groove.feetport.utils.dialogs.DialogPresenterFactory;
import competent.groove.feetport.utils.dialogs.DialogPresenter_MembersInjector;
import competent.groove.feetport.weather.ApiWeatherInfo;
import competent.groove.feetport.weather.service.WeatherService;
import competent.groove.feetport.weather.service.WeatherService_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * All fields below are assigned only inside initialize, which runs once from the constructor, so
 * one component keeps the same providers and injectors for its whole life.
 */
public final class DaggerServiceComponent implements ServiceComponent {
  /**
   * Fields typed Provider are either anonymous factories reading an AppComponent getter or Factory
   * objects built from other providers, while the Injector fields hold MembersInjector objects
   * used by the inject methods or fed into those factories.
   */
  private Provider<DataManager> dataManagerProvider;

  private Provider<ApiHeaders> apiHeadersProvider;

  private Provider<Logout> logoutProvider;

  /**
   * Used only as an input to dialogPresenterProvider; no public inject method exposes it.
   */
  private MembersInjector<DialogPresenter> dialogPresenterInjector;

  private Provider<PrefsDataManager> prefsDataManagerProvider;

  private Provider<ApiService2> networkApiProvider;

  private Provider<DialogPresenter> dialogPresenterProvider;

  private MembersInjector<CustomAlerts> customAlertsInjector;

  private Provider<CustomAlerts> customAlertsProvider;

  private MembersInjector<NetworkError> networkErrorInjector;

  private Provider<NetworkError> networkErrorProvider;

  private Provider<StickyNotification> stickyNotificationProvider;

  private MembersInjector<TrackingApi> trackingApiInjector;

  private Provider<Context> contextProvider;

  private Provider<TrackingApi> trackingApiProvider;

  private MembersInjector<LocationService> locationServiceInjector;

  private Provider<ApiWeatherInfo> apiWeatherInfoProvider;

  private MembersInjector<WeatherService> weatherServiceInjector;

  private Provider<AwsRequestApi> awsRequestApiProvider;

  private Provider<PiwikTracker> piwikTrackerProvider;

  private MembersInjector<SyncDataService> syncDataServiceInjector;

  private Provider<NotificationPurpose> notificationPurposeProvider;

  private MembersInjector<MyFirebaseMessagingService> myFirebaseMessagingServiceInjector;

  private Provider<SyncQueueApi> syncQueueApiProvider;

  private Provider<AcknowledgementApi> acknowledgementApiProvider;

  private Provider<SyncQuizData> syncQuizDataProvider;

  private MembersInjector<SyncQueueManagerService> syncQueueManagerInjector;

  private Provider<NotificationActionsPresenter> notificationActionsPresenterProvider;

  private Provider<FormData> formDataProvider;

  private MembersInjector<NotificationActions> notificationActionsInjector;

  private MembersInjector<ShortestRouteDistance> shortestRouteDistanceInjector;

  private MembersInjector<DistanceMatrix> distanceMatrixInjector;

  private MembersInjector<DownloadCatalogues> downloadCataloguesInjector;

  private MembersInjector<CallTrackingService> callTrackingServiceInjector;

  /**
   * Private so the only path in is Builder.build, which has already checked that an AppComponent
   * was set.
   */
  private DaggerServiceComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: every create call receives the current value of the fields it names, so a
   * field must be assigned before any line that passes it; moving networkErrorProvider below
   * trackingApiInjector, for example, would hand null into TrackingApi_MembersInjector.create.
   */
  private void initialize(final Builder builder) {
    // Each anonymous Factory in this method follows the same pattern: it keeps its own reference
    // to the AppComponent and delegates get() to one getter on it.
    this.dataManagerProvider =
        new Factory<DataManager>() {
          // The AppComponent reference is copied when this factory is created, so calling
          // appComponent(...) again on the same Builder afterwards does not change this component.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DataManager get() {
            // The getter is called on every get(); nothing is cached here, so whether callers
            // share one instance depends on AppComponent, and a null result throws
            // NullPointerException with the given message.
            return Preconditions.checkNotNull(
                appComponent.getDataManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Consumed by the dialog presenter, network error, tracking API, data sync, queue manager and
    // call tracking injectors.
    this.apiHeadersProvider =
        new Factory<ApiHeaders>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ApiHeaders get() {
            return Preconditions.checkNotNull(
                appComponent.getApiHeaders(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.logoutProvider =
        new Factory<Logout>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Logout get() {
            return Preconditions.checkNotNull(
                appComponent.getLogout(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // Must follow apiHeadersProvider, which it receives.
    this.dialogPresenterInjector =
        DialogPresenter_MembersInjector.create(apiHeadersProvider);
    this.prefsDataManagerProvider =
        new Factory<PrefsDataManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PrefsDataManager get() {
            return Preconditions.checkNotNull(
                appComponent.getPrefsDataManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Bound to AppComponent.getNetworkClient, so field and getter names differ; used by the dialog
    // presenter, network error and tracking API factories and by the data sync, queue manager and
    // call tracking injectors.
    this.networkApiProvider =
        new Factory<ApiService2>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ApiService2 get() {
            return Preconditions.checkNotNull(
                appComponent.getNetworkClient(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Start of a chain in which dialogPresenterProvider feeds customAlertsInjector, which feeds
    // customAlertsProvider, which feeds networkErrorInjector and then networkErrorProvider; each
    // step must stay below the one it consumes.
    this.dialogPresenterProvider =
        DialogPresenterFactory.create(
            dialogPresenterInjector, dataManagerProvider, prefsDataManagerProvider, networkApiProvider);
    this.customAlertsInjector =
        CustomAlerts_MembersInjector.create(
            logoutProvider, dataManagerProvider, dialogPresenterProvider);
    // Pairs the alert injector with the preference provider; networkErrorInjector below is its
    // only consumer.
    this.customAlertsProvider =
        CustomAlertsFactory.create(customAlertsInjector, prefsDataManagerProvider);
    this.networkErrorInjector =
        NetworkError_MembersInjector.create(
            apiHeadersProvider, customAlertsProvider, logoutProvider);
    // Consumed by trackingApiInjector and syncDataServiceInjector, so both must stay below this
    // line.
    this.networkErrorProvider =
        NetworkErrorFactory.create(
            networkErrorInjector, dataManagerProvider, prefsDataManagerProvider, networkApiProvider);
    // Shared by the tracking API, location service, data sync and queue manager injectors.
    this.stickyNotificationProvider =
        new Factory<StickyNotification>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public StickyNotification get() {
            return Preconditions.checkNotNull(
                appComponent.getStickyNotification(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Takes networkErrorProvider, so it must follow the whole chain above; trackingApiProvider
    // below then combines this injector with the context, data and network providers.
    this.trackingApiInjector =
        TrackingApi_MembersInjector.create(
            apiHeadersProvider, networkErrorProvider, stickyNotificationProvider);
    // Read only by trackingApiProvider.
    this.contextProvider =
        new Factory<Context>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                appComponent.getContext(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.trackingApiProvider =
        TrackingApiFactory.create(
            trackingApiInjector,
            contextProvider,
            dataManagerProvider,
            prefsDataManagerProvider,
            networkApiProvider);
    // Receives trackingApiProvider, so this line depends on every binding earlier in the chain.
    this.locationServiceInjector =
        LocationService_MembersInjector.create(
            dataManagerProvider,
            trackingApiProvider,
            prefsDataManagerProvider,
            stickyNotificationProvider);
    this.apiWeatherInfoProvider =
        new Factory<ApiWeatherInfo>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ApiWeatherInfo get() {
            return Preconditions.checkNotNull(
                appComponent.getApiWeatherInfo(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Takes only the weather API and the two data providers, so it has no dependency on the dialog
    // or network-error chain.
    this.weatherServiceInjector =
        WeatherService_MembersInjector.create(
            apiWeatherInfoProvider, dataManagerProvider, prefsDataManagerProvider);
    this.awsRequestApiProvider =
        new Factory<AwsRequestApi>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AwsRequestApi get() {
            return Preconditions.checkNotNull(
                appComponent.getAwsRequestApi(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.piwikTrackerProvider =
        new Factory<PiwikTracker>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PiwikTracker get() {
            return Preconditions.checkNotNull(
                appComponent.getPiwikTracker(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Eight providers, second only to the queue manager; networkErrorProvider among them ties it
    // to the dialog and alert chain above.
    this.syncDataServiceInjector =
        SyncDataService_MembersInjector.create(
            awsRequestApiProvider,
            dataManagerProvider,
            prefsDataManagerProvider,
            apiHeadersProvider,
            networkApiProvider,
            piwikTrackerProvider,
            stickyNotificationProvider,
            networkErrorProvider);
    this.notificationPurposeProvider =
        new Factory<NotificationPurpose>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public NotificationPurpose get() {
            return Preconditions.checkNotNull(
                appComponent.getNotificationPurpose(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // The Firebase service gets only the notification purpose provider.
    this.myFirebaseMessagingServiceInjector =
        MyFirebaseMessagingService_MembersInjector.create(notificationPurposeProvider);
    this.syncQueueApiProvider =
        new Factory<SyncQueueApi>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SyncQueueApi get() {
            return Preconditions.checkNotNull(
                appComponent.getSyncQueueApi(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.acknowledgementApiProvider =
        new Factory<AcknowledgementApi>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AcknowledgementApi get() {
            return Preconditions.checkNotNull(
                appComponent.getAcknowledgementApi(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.syncQuizDataProvider =
        new Factory<SyncQuizData>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SyncQuizData get() {
            return Preconditions.checkNotNull(
                appComponent.getSyncQuizData(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Ten providers, the most of any injector here; besides LocationService it is the only one
    // given trackingApiProvider, and it alone receives the sync queue, acknowledgement and quiz
    // data providers.
    this.syncQueueManagerInjector =
        SyncQueueManagerService_MembersInjector.create(
            syncQueueApiProvider,
            apiHeadersProvider,
            networkApiProvider,
            dataManagerProvider,
            prefsDataManagerProvider,
            stickyNotificationProvider,
            acknowledgementApiProvider,
            trackingApiProvider,
            logoutProvider,
            syncQuizDataProvider);
    // This provider and formDataProvider are read only by notificationActionsInjector.
    this.notificationActionsPresenterProvider =
        new Factory<NotificationActionsPresenter>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public NotificationActionsPresenter get() {
            return Preconditions.checkNotNull(
                appComponent.getNotificationActionsPresenter(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.formDataProvider =
        new Factory<FormData>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public FormData get() {
            return Preconditions.checkNotNull(
                appComponent.getFormData(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.notificationActionsInjector =
        NotificationActions_MembersInjector.create(
            dataManagerProvider,
            prefsDataManagerProvider,
            notificationActionsPresenterProvider,
            formDataProvider);
    // These three injectors take just the database and preference providers, so they only need to
    // stay below those two assignments.
    this.shortestRouteDistanceInjector =
        ShortestRouteDistance_MembersInjector.create(dataManagerProvider, prefsDataManagerProvider);
    this.distanceMatrixInjector =
        DistanceMatrix_MembersInjector.create(dataManagerProvider, prefsDataManagerProvider);
    this.downloadCataloguesInjector =
        DownloadCatalogues_MembersInjector.create(dataManagerProvider, prefsDataManagerProvider);
    this.callTrackingServiceInjector =
        CallTrackingService_MembersInjector.create(
            networkApiProvider, dataManagerProvider, apiHeadersProvider);
  }

  /**
   * Each inject method forwards to the injector built in initialize; the component never
   * constructs the target object, so the caller passes an existing instance.
   */
  @Override
  public void injectSyncDataService(SyncDataService syncDataService) {
    syncDataServiceInjector.injectMembers(syncDataService);
  }

  @Override
  public void injectLocationService(LocationService locationService) {
    locationServiceInjector.injectMembers(locationService);
  }

  @Override
  public void injectDistanceMatrix(DistanceMatrix distanceMatrix) {
    distanceMatrixInjector.injectMembers(distanceMatrix);
  }

  @Override
  public void injectWeatherService(WeatherService weatherService) {
    weatherServiceInjector.injectMembers(weatherService);
  }

  @Override
  public void injectCallTrackingService(CallTrackingService callTrackingService) {
    callTrackingServiceInjector.injectMembers(callTrackingService);
  }

  @Override
  public void injectMyFirebaseMessagingService(
      MyFirebaseMessagingService myFirebaseMessagingService) {
    myFirebaseMessagingServiceInjector.injectMembers(myFirebaseMessagingService);
  }

  @Override
  public void injectShortestRouteDistance(ShortestRouteDistance shortestRouteDistance) {
    shortestRouteDistanceInjector.injectMembers(shortestRouteDistance);
  }

  @Override
  public void injectDownloadCatalogues(DownloadCatalogues downloadCatalogues) {
    downloadCataloguesInjector.injectMembers(downloadCatalogues);
  }

  @Override
  public void injectSyncQueueManagerService(SyncQueueManagerService syncQueueManagerService) {
    syncQueueManagerInjector.injectMembers(syncQueueManagerService);
  }

  @Override
  public void injectNotificationActions(NotificationActions notificationActions) {
    notificationActionsInjector.injectMembers(notificationActions);
  }

  /**
   * Holds the component's only input; the private constructor means instances come from
   * DaggerServiceComponent.builder().
   */
  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public ServiceComponent build() {
      // Fails early with IllegalStateException naming AppComponent; otherwise every anonymous
      // factory would hold null and throw on its first get().
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // The same Builder can be built again, and each call runs initialize anew and returns a
      // separate component with its own providers.
      return new DaggerServiceComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null argument throws NullPointerException here; returning this allows chained calls.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
