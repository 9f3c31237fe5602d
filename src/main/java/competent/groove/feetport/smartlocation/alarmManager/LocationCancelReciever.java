/*
 * Broadcast receiver that cancels an alarm: it reads a PendingIntent from the intent's "key"
 * extra, passes it to AlarmManager.cancel, and logs any exception instead of letting it escape
 * onReceive.
 */
package competent.groove.feetport.smartlocation.alarmManager;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class LocationCancelReciever extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        try {

            // The sender must put the PendingIntent of the alarm to cancel under exactly this key.
            PendingIntent pendingIntent = (PendingIntent) intent.getParcelableExtra("key");


            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

            alarmManager.cancel(pendingIntent);

        }
        catch (NullPointerException e)
        {

            e.printStackTrace();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

}
