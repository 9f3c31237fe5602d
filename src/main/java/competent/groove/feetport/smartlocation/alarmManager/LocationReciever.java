/*
 * Receiver for the repeating alarm that starts LocationService, passing the isSplashEnabled flag
 * read from the prefs manager of the application's component.
 */
package competent.groove.feetport.smartlocation.alarmManager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import competent.groove.feetport.FPApplication;
import competent.groove.feetport.smartlocation.service.LocationService;

import timber.log.Timber;

public class LocationReciever extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        // There is no error handling here: a failure to reach the component or to start the
        // service propagates out of onReceive.
        Timber.d("default log to check alarm receiver called");
        // the shift's repeating alarm: take a tracking point
        LocationService.startLocationService(context, FPApplication.get(context).getComponent().getPrefsDataManager().isSplashEnabled());
    }

}
