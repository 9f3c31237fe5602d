/*
 * Static fields hold the state, so every caller shares one configuration and the last init call
 * wins. Timber drops messages while no tree is planted, so calls made before enableLogging, or
 * before SdkInitializer plants a tree, print nothing.
 */
package sdk.remote.log;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import timber.log.Timber;

/**
 * Remote logging facade. There is no remote log service here, so what it collects goes to
 * Timber: init keeps the app key, enableLogging plants a debug tree, attach logs the activity
 * lifecycle.
 */
public class RemoteLogger {

    private static String appKey;
    private static boolean debug;

    public static void init(Application application, String key, boolean isDebug) {
        appKey = key;
        debug = isDebug;
        // Shows only if a tree is already planted; init alone logs nothing.
        Timber.d("RemoteLogger init " + application.getPackageName() + " debug=" + isDebug);
    }

    public static void enableLogging() {
        // Planting only when no tree exists keeps a repeat call, or a tree already planted by
        // SdkInitializer, from doubling each line.
        if (Timber.treeCount() == 0) {
            Timber.plant(new Timber.DebugTree());
        }
    }

    public static void attach(Application application) {
        // Each call registers another set of callbacks, so attaching twice logs every create,
        // resume and destroy twice.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                Timber.d("created " + activity.getClass().getSimpleName());
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                Timber.d("resumed " + activity.getClass().getSimpleName());
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                Timber.d("destroyed " + activity.getClass().getSimpleName());
            }
        });
    }
}
