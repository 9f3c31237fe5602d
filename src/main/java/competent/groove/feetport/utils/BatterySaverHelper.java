package competent.groove.feetport.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import timber.log.Timber;

/**
 * Opens the system screen where the user lets the app run without battery optimisation.
 */
public class BatterySaverHelper {

    public void openBatterySaverSettings(Activity activity) {
        Intent intent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                ? new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS)
                : new Intent(Settings.ACTION_SETTINGS);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Timber.e(e, "openBatterySaverSettings");
            activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
        }
    }
}
