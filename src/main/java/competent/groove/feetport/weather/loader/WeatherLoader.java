package competent.groove.feetport.weather.loader;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import competent.groove.feetport.FPApplication;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.data.prefs.PrefsKeys;
import competent.groove.feetport.weather.reciever.WeatherReciever;

import timber.log.Timber;

/**
 * Called at login when location tracking is on: fetches the weather now and sets a repeating alarm
 * that wakes WeatherReciever, at the user's track interval, to fetch it again.
 */
public class WeatherLoader {

    private final Context context;
    private final PrefsDataManager prefsDataManager;

    public WeatherLoader(Context context, PrefsDataManager prefsDataManager) {
        this.context = context;
        this.prefsDataManager = prefsDataManager;
    }

    public void load(DataManager dataManager) {
        try {
            FPApplication.get(context).getComponent().getApiWeatherInfo().fetchWeather(); // the app's one weather client
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The interval is in minutes, as for the location alarm; 60 when it is not set.
            int interval = 60;
            try {
                Integer trackInterval = dataManager.getLoginUserLogged().getTrack_interval();
                if (trackInterval != null && trackInterval > 0) {
                    interval = trackInterval;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            Intent intent = new Intent(context, WeatherReciever.class);
            intent.putExtra(PrefsKeys.FOREGROUND_NOTIFICATION, Boolean.TRUE.equals(prefsDataManager.isSplashEnabled()));
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Timber.d("weather alarm interval " + interval);
            alarmMgr.setInexactRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + interval * 60000L,
                    interval * 60000L, pendingIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
