/*
 * On each broadcast, starts the sync queue service and then the weather service. Both get the same
 * foreground-notification flag, read from the intent extra and defaulting to false when the extra
 * is absent.
 */
package competent.groove.feetport.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import competent.groove.feetport.data.prefs.PrefsKeys;
import competent.groove.feetport.syncManager.service.SyncQueueManagerService;
import competent.groove.feetport.weather.service.WeatherService;

public class SyncWeatherReceiver extends BroadcastReceiver {
  @Override public void onReceive(Context context, Intent intent) {

    SyncQueueManagerService.startSyncService(context, intent.getBooleanExtra(PrefsKeys.FOREGROUND_NOTIFICATION, false));

    WeatherService.startWeatherService(context, intent.getBooleanExtra(PrefsKeys.FOREGROUND_NOTIFICATION, false));
  }
}
