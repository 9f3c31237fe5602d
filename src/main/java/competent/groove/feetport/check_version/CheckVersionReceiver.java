/*
 * Runs a version check when a broadcast arrives: the receiver first has the application's
 * component inject its CheckVersion field, then calls checkVersion on it.
 */
package competent.groove.feetport.check_version;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import competent.groove.feetport.FPApplication;
import competent.groove.feetport.network.CheckVersion;

import javax.inject.Inject;

public class CheckVersionReceiver extends BroadcastReceiver
{
    @Inject
    CheckVersion checkVersion;

    @Override
    public void onReceive(Context context, Intent intent)
    {
        // Injection must come first because the field is null until then; any exception, including
        // a failed cast of the application context, is only printed, and the receiver returns
        // normally.
        try
        {
            ((FPApplication) context.getApplicationContext()).getComponent().injectCheckVersionReceiver(this);
            checkVersion.checkVersion();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
