package competent.groove.feetport.smartlocation.alarmManager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import t.a.a;

public class LocationReciever extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        a.d("default log to check alarm receiver called");
    }

}
