/*
 * Declares the Dagger component for service and helper classes: it depends on AppComponent for its
 * base objects and lists ServiceModule as a module. Each method takes an instance created
 * elsewhere and fills its injected members in place, and DaggerServiceComponent implements them by
 * delegating to one MembersInjector per class.
 */
package competent.groove.feetport.injection.component;

import competent.groove.feetport.fcm.MyFirebaseMessagingService;
import competent.groove.feetport.fcm.service.NotificationActions;
import competent.groove.feetport.geocoder.DistanceMatrix;
import competent.groove.feetport.injection.module.ServiceModule;
import competent.groove.feetport.network.awsrequest.SyncDataService;
import competent.groove.feetport.smartlocation.service.LocationService;
import competent.groove.feetport.syncManager.service.SyncQueueManagerService;
import competent.groove.feetport.trackingCall.service.CallTrackingService;
import competent.groove.feetport.ui.manuals.DownloadCatalogues;
import competent.groove.feetport.ui.routeplan.ShortestRouteDistance;
import competent.groove.feetport.weather.service.WeatherService;

import dagger.Component;

/**
 * Anything these classes inject must be exposed by an AppComponent getter or provided by
 * ServiceModule, or Dagger rejects the component at build time.
 */
@Component(
        dependencies = AppComponent.class,
        modules = {ServiceModule.class}
)
public interface ServiceComponent {

    void injectSyncDataService(SyncDataService syncDataService);

    void injectLocationService(LocationService locationService);

    void injectDistanceMatrix(DistanceMatrix distanceMatrix);

    void injectWeatherService(WeatherService weatherService);

    void injectCallTrackingService(CallTrackingService callTrackingService);

    void injectMyFirebaseMessagingService(MyFirebaseMessagingService myFirebaseMessagingService);

    void injectShortestRouteDistance(ShortestRouteDistance shortestRouteDistance);

    void injectDownloadCatalogues(DownloadCatalogues downloadCatalogues);

    void injectSyncQueueManagerService(SyncQueueManagerService syncQueueManagerService);

    void injectNotificationActions(NotificationActions notificationActions);
}
