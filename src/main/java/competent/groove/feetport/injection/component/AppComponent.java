/*
 * Declares the application-wide singleton Dagger graph built from ApplicationModule and
 * RestModule. Its inject methods fill the @Inject fields of objects the framework creates itself,
 * such as the application and broadcast receivers, and those objects must call them before they
 * use the fields. Its provision methods expose the network clients, data managers and upload, sync
 * and notification helpers to dependent components such as ActivityComponent.
 */
package competent.groove.feetport.injection.component;

import android.content.Context;

import competent.groove.feetport.FPApplication;
import competent.groove.feetport.check_version.CheckVersionReceiver;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.fcm.NotificationPurpose;
import competent.groove.feetport.fcm.service.NotificationActionsPresenter;
import competent.groove.feetport.injection.module.ApplicationModule;
import competent.groove.feetport.injection.module.RestModule;
import competent.groove.feetport.log.AuditLogs;
import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.ApiService;
import competent.groove.feetport.network.ApiService2;
import competent.groove.feetport.network.awsrequest.AwsRequestApi;
import competent.groove.feetport.network.azureRequest.AzureRequestApi;
import competent.groove.feetport.network.minio.MinioFileUploading;
import competent.groove.feetport.network.uploadprofilepic.UploadProfilePic;
import competent.groove.feetport.smartlocation.alarmManager.LocationDailyReceiver;
import competent.groove.feetport.smartlocation.utils.LocationUtils;
import competent.groove.feetport.stickyNotification.AcknowledgementApi;
import competent.groove.feetport.stickyNotification.StickyNotification;
import competent.groove.feetport.syncManager.api.SyncQueueApi;
import competent.groove.feetport.syncManager.api.SyncQuizData;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.ui.dynamicform.presenter.RolesPermissions;
import competent.groove.feetport.ui.dynamicform.presenter.TaskData;
import competent.groove.feetport.ui.geoattendance.alarmManager.AttendanceInReciever;
import competent.groove.feetport.ui.geoattendance.alarmManager.AttendanceOutReciever;
import competent.groove.feetport.ui.settings.presenter.ApiRecoverDatabase;
import competent.groove.feetport.utils.Logout;
import competent.groove.feetport.utils.PiwikTracker;
import competent.groove.feetport.utils.taptargets.CustomTapTarget;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;
import competent.groove.feetport.weather.ApiWeatherInfo;

import dagger.Component;

import javax.inject.Singleton;

/**
 * With singleton scope, the module bindings marked with the same scope are created once per
 * component instance, and every caller of that instance shares them.
 */
@Singleton
@Component(modules = {
        ApplicationModule.class,
        RestModule.class
})
public interface AppComponent
{
    // Dagger identifies a members-injection method by its void return and single parameter, so
    // only the parameter type matters here, not the method name.
    void injectFPApplication(FPApplication fpApplication);
    // CheckVersionReceiver calls this from onReceive to set its checkVersion field.
    void injectCheckVersionReceiver(CheckVersionReceiver checkVersionReceiver);
    void injectLocationDailyReceiver(LocationDailyReceiver locationDailyReceiver);
    void injectAttendanceOutReceiver(AttendanceOutReciever attendanceOutReciever);
    void injectAttendanceInReceiver(AttendanceInReciever attendanceInReciever);

    // The same three receivers call these overloads; each fills the same fields as the named
    // method above it.
    void inject(LocationDailyReceiver locationDailyReceiver);
    void inject(AttendanceOutReciever attendanceOutReciever);
    void inject(AttendanceInReciever attendanceInReciever);
    // A component that depends on this one can reach only the bindings listed as provision methods
    // from here down. Removing one breaks any dependant that injects that type.
    Context getContext();
    // ApiService2 and ApiService are separate bindings keyed by type, so dependants receive them
    // separately whatever the method names say.
    ApiService2 getNetworkClient();
    ApiService getNetworkService();
    DataManager getDataManager();
    PrefsDataManager getPrefsDataManager();
    PiwikTracker getPiwikTracker();
    AwsRequestApi getAwsRequestApi();
    UploadProfilePic getUploadProfilePic();
    AuditLogs getAuditLogs();
    Logout getLogout();
    ApiWeatherInfo getApiWeatherInfo();
    ApiRecoverDatabase getApiRecoverDatabase();
    SyncQueueApi getSyncQueueApi();
    FormData getFormData();
    AzureRequestApi getAzureRequestApi();
    /*Api Headers*/
    ApiHeaders getApiHeaders();

    NotificationActionsPresenter getNotificationActionsPresenter();
    StickyNotification getStickyNotification();
    TaskData getTaskData();
    MinioFileUploading getMinioFileUploading();
    LocationUtils getLocationUtils();
    AcknowledgementApi getAcknowledgementApi();
    NotificationPurpose getNotificationPurpose();
    RolesPermissions getRolesPermissions();
    CustomTapTarget getCustomTapTarget();

    ModifyThemeColour getModifyThemeColour();

    // A new binding added here needs a provider in the modules or an @Inject constructor, or the
    // graph fails to compile.
    SyncQuizData getSyncQuizData();
}
