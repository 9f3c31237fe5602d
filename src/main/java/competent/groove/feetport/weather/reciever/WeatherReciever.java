package competent.groove.feetport.weather.reciever;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import competent.groove.feetport.data.prefs.PrefsKeys;
import competent.groove.feetport.weather.service.WeatherService;

import timber.log.Timber;

/**
 * Target of the repeating weather alarm set by WeatherLoader. Logout disables it and the dashboard
 * enables it again.
 */
public class WeatherReciever extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Timber.d("default log to check weather receiver called");
        WeatherService.startWeatherService(context, intent.getBooleanExtra(PrefsKeys.FOREGROUND_NOTIFICATION, false));
    }
}
