package competent.groove.feetport.data;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import competent.groove.feetport.syncManager.service.SyncQueueManagerService;
import competent.groove.feetport.utils.ComponentEnabler;
import competent.groove.feetport.utils.LocationUtils2;

import timber.log.Timber;

/**
 * Holds the receiver that restarts syncing once a connection comes back. A service that stops for
 * want of a connection enables it through ComponentEnabler; the manifest declares it disabled.
 */
public class SyncService {

    /**
     * Listens for connectivity changes while enabled. On the first one that finds a network it
     * disables itself again and starts the sync queue.
     */
    public static class SyncOnConnectionAvailable extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())
                    && LocationUtils2.isNetworkAvailable(context)) {
                Timber.d("Connection is now available, triggering sync...");
                ComponentEnabler.setComponentEnabled(context, SyncOnConnectionAvailable.class, false);
                SyncQueueManagerService.startSyncService(context, false);
            }
        }
    }
}
