package competent.groove.feetport;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.multidex.MultiDex;

import competent.groove.feetport.acraHockey.HockeySenderFactory;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.injection.component.AppComponent;
import competent.groove.feetport.injection.component.DaggerApplicationComponent;
import competent.groove.feetport.injection.module.ApplicationModule;

import io.realm.Realm;

import javax.inject.Inject;

import org.acra.ACRA;
import org.acra.annotation.ReportsCrashes;
import org.piwik.sdk.TrackerConfig;
import org.piwik.sdk.extra.DownloadTracker;
import org.piwik.sdk.extra.PiwikApplication;
import org.piwik.sdk.extra.TrackHelper;

import sdk.remote.log.RemoteLogger;
import sdk.setup.SdkConfig;
import sdk.setup.SdkInitializer;


/**
 * ACRA sends its crash reports through HockeySenderFactory.
 */
@ReportsCrashes(reportSenderFactoryClasses = HockeySenderFactory.class)
public class FPApplication extends PiwikApplication implements Application.ActivityLifecycleCallbacks {

    AppComponent mApplicationComponent;

    @Inject
    DataManager dataManager;
    Activity currentActivity;

    public Boolean isSecurity = true;

    /**
     * Works from any Context of this app. It throws ClassCastException if the application object
     * is not an FPApplication.
     */
    public static FPApplication get(Context context) {
        return (FPApplication) context.getApplicationContext();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        // Runs in attachBaseContext, which comes before content providers are created and before
        // onCreate.
        MultiDex.install(this);
        // ACRA reads its settings from the @ReportsCrashes annotation on this class, so crash
        // reports go through HockeySenderFactory.
        ACRA.init(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // init runs before the Dagger graph exists. Code here must not touch dataManager or
        // getComponent, which are still null.
        init();

        mApplicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();

        // Only after this line are dataManager and getComponent() non-null.
        mApplicationComponent.injectFPApplication(this);
    }

    public AppComponent getComponent() {
        return mApplicationComponent;
    }

    private void init() {

        // An SDK setup failure is printed and swallowed, so app startup continues without it.
        try {
            SdkInitializer.initialize(getApplicationContext(), SdkConfig.builder().setEnabled(true).build());
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Of the lifecycle callbacks, only onActivityStarted does any work.
        registerActivityLifecycleCallbacks(this);
    }

    private void initBugFender() {
        try {
            RemoteLogger.init(this, "YOUR_REMOTE_LOGGER_APP_KEY", false);
            RemoteLogger.enableLogging();
            RemoteLogger.attach(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public TrackerConfig onCreateTrackerConfig() {
        return TrackerConfig.createDefault(getString(R.string.analytics_url), 3);
    }

    private void initPiwik() {
        TrackHelper.track().download()
                .identifier(new DownloadTracker.Extra.ApkChecksum(this))
                .with(getTracker());

    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Keeps the most recently started activity. No other callback changes or clears it.
        this.currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onTerminate() {
        // A failure closing the default Realm is printed and does not prevent super.onTerminate.
        try {
            Realm.getDefaultInstance().close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onTerminate();
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
