/*
 * Receiver for a daily alarm that first injects its LocationUtils through the application's Dagger
 * component and then asks it to schedule the start alarm.
 */
package competent.groove.feetport.smartlocation.alarmManager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import competent.groove.feetport.FPApplication;
import competent.groove.feetport.smartlocation.utils.LocationUtils;

import javax.inject.Inject;

import timber.log.Timber;

public class LocationDailyReceiver extends BroadcastReceiver {

    @Inject
    LocationUtils mLocationUtils;

    @Override
    public void onReceive(final Context context, Intent intent) {

        try {


            Timber.d("default log to check alarm LocationDailyReceiver");


            // An injection failure is only logged; mLocationUtils then stays null, the call below
            // throws, and the outer catch logs that too.
            try {
                FPApplication application = (FPApplication) context.getApplicationContext();
                application.getComponent().inject(LocationDailyReceiver.this);
            } catch (Exception e) {
                e.printStackTrace();
            }


            mLocationUtils.scheduleStartAlarm();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

}
