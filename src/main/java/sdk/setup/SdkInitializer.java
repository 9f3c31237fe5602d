package sdk.setup;

import android.content.Context;

import timber.log.Timber;

/**
 * Sets up the app's logging before the Dagger graph exists: when the config is enabled, a
 * Timber debug tree is planted once, so every Timber call in the app reaches logcat.
 */
public class SdkInitializer {

    public static void initialize(Context context, SdkConfig config) {
        if (config == null || !config.isEnabled()) {
            return;
        }
        if (Timber.treeCount() == 0) {
            Timber.plant(new Timber.DebugTree());
        }
        Timber.d("SDK initialised for " + context.getPackageName());
    }
}
