/*
 * Runs one weather fetch each time it is started. onCreate injects its dependencies from the app
 * component. onStartCommand first moves the service to the foreground when the intent asks for it,
 * then fetches, and returns START_NOT_STICKY so the system does not restart it after a kill.
 * startWeatherService is the static entry point the alarm receiver uses; it picks a foreground
 * start on API 26 and later when asked.
 */
package competent.groove.feetport.weather.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import competent.groove.feetport.FPApplication;
import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.data.prefs.PrefsKeys;
import competent.groove.feetport.injection.component.DaggerServiceComponent;
import competent.groove.feetport.weather.ApiWeatherInfo;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Fetches the current weather once per start command through ApiWeatherInfo, which stores it in
 * Realm for the location tracker to stamp on its points.
 */
public class WeatherService extends Service {

    /**
     * Null until onCreate's injection has run.
     */
    @Inject
    ApiWeatherInfo apiWeatherInfo;

    @Inject
    DataManager mDataManager;

    @Inject
    PrefsDataManager mPrefsDataManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection must run before onStartCommand reads apiWeatherInfo.
        DaggerServiceComponent.builder().appComponent(((FPApplication)
                WeatherService.this.getApplication()).getComponent())
                .build()
                .injectWeatherService(WeatherService.this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A service started with startForegroundService has to call startForeground promptly.
        try {
            // A null intent, or a missing or false flag, skips the foreground step.
            if (intent != null && intent.getBooleanExtra(PrefsKeys.FOREGROUND_NOTIFICATION, false)) {
                startForeground(8466504, buildForegroundNotification());
            }
        } catch (Exception e) {
            // Kept in its own try, so a failed foreground promotion still lets the fetch below
            // run.
            e.printStackTrace();
        }
        try {
            Timber.d("default log to check weatherDetails service");
            apiWeatherInfo.fetchWeather();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The next alarm starts a new command, so a killed service is not brought back.
        return START_NOT_STICKY;
    }

    /**
     * Same channel as the other foreground services.
     */
    private android.app.Notification buildForegroundNotification() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26, and the null check avoids re-creating the
        // channel on every start.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager.getNotificationChannel("foreground_channel_id") == null) {
                NotificationChannel channel = new NotificationChannel("foreground_channel_id",
                        getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
                channel.enableVibration(false);
                notificationManager.createNotificationChannel(channel);
            }
        }
        // Below API 26 the channel id is ignored by NotificationCompat.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "foreground_channel_id");
        builder.setContentTitle(getString(R.string.app_name));
        builder.setSmallIcon(R.drawable.ic_fp_logo);
        builder.setOnlyAlertOnce(true);
        return builder.build();
    }

    /**
     * On API 26+ a true flag starts the service in the foreground, a false one as a plain
     * service. A refused start is only logged.
     */
    public static void startWeatherService(Context context, Boolean isForeground) {
        try {
            // A null Boolean counts as false.
            boolean foreground = isForeground != null && isForeground;
            Intent intent = new Intent(context, WeatherService.class);
            intent.putExtra(PrefsKeys.FOREGROUND_NOTIFICATION, foreground);
            // Below API 26 a flagged start still uses startService, and onStartCommand then calls
            // startForeground from the same extra.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && foreground) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        } catch (Exception e) {
            // On newer Android a start from the background can be refused with an exception; it is
            // only printed here.
            e.printStackTrace();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started.
        return null;
    }
}
