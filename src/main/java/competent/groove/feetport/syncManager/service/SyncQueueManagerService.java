package competent.groove.feetport.syncManager.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import competent.groove.feetport.FPApplication;
import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.data.prefs.PrefsKeys;
import competent.groove.feetport.injection.component.DaggerServiceComponent;
import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.ApiService2;
import competent.groove.feetport.smartlocation.api.TrackingApi;
import competent.groove.feetport.stickyNotification.AcknowledgementApi;
import competent.groove.feetport.stickyNotification.StickyNotification;
import competent.groove.feetport.syncManager.api.SyncQueueApi;
import competent.groove.feetport.syncManager.api.SyncQuizData;
import competent.groove.feetport.utils.BrandConfig;
import competent.groove.feetport.utils.Logout;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Works through the Realm sync queue (SyncQueueManager) with SyncQueueApi. A worker thread ticks
 * once a second and posts each step to the main thread, where SyncQueueApi.syncData takes the next
 * entry only while no other entry is in flight. When no entry is left to send, the pending quiz
 * analytics and tracking data are sent once and the service stops itself; the next start resumes.
 */
public class SyncQueueManagerService extends Service {

    @Inject
    SyncQueueApi syncQueueApi;
    @Inject
    ApiHeaders mApiHeaders;
    @Inject
    ApiService2 mRestService;
    @Inject
    DataManager mDataManager;
    @Inject
    PrefsDataManager mPrefsDataManager;
    @Inject
    StickyNotification notification;
    @Inject
    AcknowledgementApi acknowledgementApi;
    @Inject
    TrackingApi mTrackingApi;
    @Inject
    Logout logout;
    @Inject
    SyncQuizData syncQuizData;

    private Context context;
    private NotificationManager notificationManager;
    /**
     * Created in onCreate on the main thread, so the posted steps run where SyncQueueApi's other
     * callers run.
     */
    private Handler handler;
    /**
     * A Thread can be started only once, so onStartCommand starts it only while running is false.
     */
    private Thread syncThread;
    private volatile boolean running;

    private Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                while (running) {
                    Thread.sleep(1000);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            syncNext();
                        }
                    });
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * One step of the queue. An entry that is still in flight stays in the queue, so the service
     * keeps ticking until SyncQueueApi has removed or set aside every entry.
     */
    private void syncNext() {
        if (!running) {
            return;
        }
        try {
            if (mDataManager.getNextSyncQueueItem() != null) {
                syncQueueApi.syncData();
            } else {
                Timber.d("SyncQueueManagerService queue empty, stopping");
                running = false;
                try {
                    syncQuizData.uploadQuizAnalytics();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    mTrackingApi.sendPendingTrackingData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                stopSelf();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection must come first, because every step reads the injected fields.
        DaggerServiceComponent.builder()
                .appComponent(((FPApplication) getApplication()).getComponent())
                .build()
                .injectSyncQueueManagerService(this);
        context = this;
        running = false;
        handler = new Handler();
        syncThread = new Thread(pollRunnable);
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Timber.d("SyncQueueManagerService onStartCommand " + running);
        // A service started with startForegroundService has to call startForeground promptly, so
        // the same flag that chose the start method decides it here.
        try {
            if (intent != null && intent.getBooleanExtra(PrefsKeys.FOREGROUND_NOTIFICATION, false)) {
                startForeground(8466503, buildForegroundNotification());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!running) {
            running = true;
            try {
                if (syncThread.getState() != Thread.State.NEW) {
                    syncThread = new Thread(pollRunnable);
                }
                syncThread.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        running = false;
        super.onDestroy();
    }

    /**
     * The service does not support binding; it is used only through start commands.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Same channel, id and look as the other foreground services (DistanceMatrix,
     * DownloadCatalogues).
     */
    private Notification buildForegroundNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager.getNotificationChannel("foreground_channel_id") == null) {
                NotificationChannel channel = new NotificationChannel("foreground_channel_id",
                        getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
                channel.enableVibration(false);
                notificationManager.createNotificationChannel(channel);
            }
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "foreground_channel_id");
        Bitmap icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_fp_logo);
        try {
            builder.setContentTitle("Synced with " + mDataManager.getCompanyName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        builder.setContentText(context.getResources().getString(BrandConfig.getSyncNotificationTitleResId()) + "");
        builder.setSmallIcon(R.drawable.swap_vertical);
        builder.setLargeIcon(icon);
        builder.setOnlyAlertOnce(true);
        builder.setOngoing(true);
        return builder.build();
    }

    /**
     * On API 26+ a true flag starts the service in the foreground, a false one as a plain
     * service. Starting a background service while the app is in the background throws there,
     * and that is only logged.
     */
    public static void startSyncService(Context context, Boolean isForeground) {
        try {
            boolean foreground = isForeground != null && isForeground;
            Intent intent = new Intent(context, SyncQueueManagerService.class);
            intent.putExtra(PrefsKeys.FOREGROUND_NOTIFICATION, foreground);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && foreground) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void startSync(Context context, Boolean isForeground) {
        startSyncService(context, isForeground);
    }

    public static void enqueueSync(Context context, Boolean isForeground) {
        startSyncService(context, isForeground);
    }
}
