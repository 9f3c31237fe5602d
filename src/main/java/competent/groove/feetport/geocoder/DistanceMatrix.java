/*
 * Runs as an Android service that downloads a JSON response from a URL given in each start intent
 * and returns the first row's "elements" array to a ResultReceiver that comes with the same
 * intent. onCreate fills the two injected managers through the app's Dagger component and, when
 * the splash preference is set, puts the service in the foreground with a notification.
 * onStartCommand reads the URL and receiver, then hands them to a new worker thread. The worker
 * runs fetchDistances, which answers through sendResult with code 0 and the JSON, or with code 1
 * on any failure, and then stops the service.
 */
package competent.groove.feetport.geocoder;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.NetworkOnMainThreadException;
import android.os.ResultReceiver;

import androidx.core.app.NotificationCompat;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import competent.groove.feetport.FPApplication;
import competent.groove.feetport.MainActivity;
import competent.groove.feetport.R;
import competent.groove.feetport.injection.component.DaggerServiceComponent;
import competent.groove.feetport.injection.component.ServiceComponent;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.BrandConfig;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;

import timber.log.Timber;

public class DistanceMatrix extends Service {
    /**
     * Filled during onCreate's component injection; buildForegroundNotification reads both
     * managers, so injection has to run before it.
     */
    @Inject
    DataManager mDataManager;
    @Inject
    PrefsDataManager mPrefsDataManager;
    /**
     * Holds the URL of the most recent start; each onStartCommand overwrites it, so a worker works
     * from its own parameter copy, not from this field.
     */
    String url = "";
    /**
     * Replaced on every start like url; fetchDistances and sendResult use the receiver passed to
     * them, not this field.
     */
    protected ResultReceiver resultReceiver;
    private NotificationManager notificationManager;
    /**
     * Set to this in onCreate and used only to reach resources while building the notification.
     */
    private Context context;

    /**
     * Code 0 carries the elements JSON; code 1 signals failure, sent to the receiver of the start
     * that asked. Send and stopSelf are guarded separately, so a failing send still stops the
     * service.
     */
    private void sendResult(ResultReceiver resultReceiver, int resultCode, String searchedLocation) {
        try {
            Bundle b1 = new Bundle();
            // The answer goes under the same key that carried the URL in the start intent, so the
            // receiver reads it back with AppConstants.paramKey.
            b1.putString(AppConstants.paramKey, searchedLocation);

            try {
                resultReceiver.send(resultCode, b1);
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }

            try {
                // Stopping happens after the send, so the receiver has already been handed the
                // result.
                stopSelf();
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }

        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Wraps fetchDistances for a worker thread and prints anything that escapes it, so no
     * exception is left uncaught on that thread.
     */
    private Runnable taskRunnable(final String url, final ResultReceiver resultReceiver) {
        return new Runnable() {
            @Override
            public void run() {
                try {
                    fetchDistances(url, resultReceiver);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }
    /**
     * Created for each start in onStartCommand, with that start's URL and receiver.
     */
    Thread worker;

    /**
     * Reads the whole body into one string, parses it, and checks "status" without regard to case.
     * For {"status":"OK","rows":[{"elements":[{"distance":{...}}]}]}, the receiver gets code 0
     * with the text [{"distance":{...}}]. Any other status gets code 1 with "", and so does a
     * failure while connecting, reading or parsing.
     */
    private void fetchDistances(String strUrl, ResultReceiver resultReceiver) {
        InputStream iStream = null;
        HttpURLConnection urlConnection = null;
        // Stays "" until the OK branch extracts the elements, so the catch below forwards ""
        // unless the failure came after that point.
        String data = "";
        try {
            try {
                URL url = new URL(strUrl);
                Timber.d("getCurrentLocation getdistance data url " + url);
                // Creating an http connection to communcate with url
                urlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                // Connecting to url
                urlConnection.connect();
                // Reading data from url
                iStream = urlConnection.getInputStream();

                // InputStreamReader without a charset decodes with the platform default.
                BufferedReader br = new BufferedReader(new InputStreamReader(iStream));

                StringBuffer sb = new StringBuffer();

                String line = "";
                // readLine drops line terminators, so multi-line JSON is joined into one line,
                // which the parser still accepts.
                while ((line = br.readLine()) != null) {
                    sb.append(line);
                }

                String response = sb.toString();
                br.close();
                JSONObject jb = new JSONObject(response);
                String result = jb.getString("status");

                if (result.equalsIgnoreCase("OK")) {
                    // Only the first row is used; a missing "rows" or an empty array makes
                    // getJSONArray or getJSONObject throw, and the catch then answers with code 1.
                    JSONObject row = jb.getJSONArray("rows").getJSONObject(0);
                    JSONArray elements = row.getJSONArray("elements");
                    data = elements.toString();
                    // The stream and connection are closed before sendResult, because sendResult
                    // also calls stopSelf.
                    iStream.close();
                    urlConnection.disconnect();
                    sendResult(resultReceiver, 0, data);
                } else {
                    iStream.close();
                    urlConnection.disconnect();
                    sendResult(resultReceiver, 1, "");
                }

            } catch (Exception e) {
                e.toString();
                e.printStackTrace();
                // Either reference may still be null if the failure happened before it was
                // assigned.
                if (iStream != null) {
                    iStream.close();
                }
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
                sendResult(resultReceiver, 1, data);
            } finally {
                Timber.d("getCurrentLocation getdistance data url finally ");
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
            sendResult(resultReceiver, 1, "");
        } catch (Exception e) {
            e.printStackTrace();
            sendResult(resultReceiver, 1, "");
        }
    }

    /**
     * Builds the notification that onCreate passes to startForeground. On Android O and later it
     * first makes sure the "foreground_channel_id" channel exists. The large icon starts as the
     * bundled logo and is replaced by the image at the stored path only when that file exists.
     */
    private Notification buildForegroundNotification() {
        //region building notification
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = notificationManager
                    .getNotificationChannel("foreground_channel_id");

            // A channel is created only when none exists yet, so a channel that already exists
            // keeps its settings.
            if (notificationChannel == null) {
                String channelName = getString(R.string.app_name);
                int importance = NotificationManager.IMPORTANCE_DEFAULT;
                notificationChannel = new NotificationChannel("foreground_channel_id", channelName, importance);
                notificationChannel.enableVibration(false);
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }

        Intent notificationIntent = new Intent(this, MainActivity.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        NotificationCompat.Builder notificationBuilder;
        // The channel id is needed from O onward; older versions use the builder without a
        // channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationBuilder =
                    new NotificationCompat.Builder(this, "foreground_channel_id");
        } else {
            notificationBuilder = new NotificationCompat.Builder(this);
        }

        Bitmap icon = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.ic_fp_logo);
        try {
            String path = mPrefsDataManager.getSearchHint();
            Timber.d("logo_url path  " + path);
            // With a null or empty path, or a file that does not exist, the bundled logo decoded
            // above stays as the large icon.
            if (path != null && path.length() != 0) {
                File imgFile = new File(path);
                if (imgFile.exists()) {
                    Timber.d("logo_url img exist  " + path);
                    BitmapFactory.Options bmOptions = new BitmapFactory.Options();
                    icon = BitmapFactory.decodeFile(imgFile.getAbsolutePath(), bmOptions);
                    Timber.d("logo_url bitmap  " + icon);
                }
            }
        } catch (NetworkOnMainThreadException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Title and text come from the stored company name and the brand's sync string resource.
        notificationBuilder.setContentTitle("Synced with " + mDataManager.getCompanyName());
        notificationBuilder.setContentText(context.getResources().getString(BrandConfig.getSyncNotificationTitleResId()) + "");
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(context.getResources().getString(BrandConfig.getSyncNotificationTitleResId()) + "");
        notificationBuilder.setStyle(bigTextStyle);
        notificationBuilder.setSmallIcon(R.drawable.swap_vertical);

        // Max priority, ongoing and alert-once together keep the notification pinned and stop it
        // from re-alerting on each update.
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
        notificationBuilder.setCategory(NotificationCompat.CATEGORY_SERVICE);
        notificationBuilder.setOnlyAlertOnce(true);
        notificationBuilder.setOngoing(true);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setLargeIcon(icon);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // VISIBILITY_SECRET keeps the notification off the lock screen; the constant is
            // applied only on Lollipop and later.
            notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_SECRET);
        }
        return notificationBuilder.build();
        //endregion
    }

    @Override
    public IBinder onBind(Intent intent) {
        Timber.d("getCurrentLocation onCreate");
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Timber.d("getCurrentLocation onCreate");
        // Builds a service-level component on top of the application's component; injection must
        // come before the isSplashEnabled check below, which reads mPrefsDataManager.
        ServiceComponent serviceComponent = DaggerServiceComponent.builder()
                .appComponent(((FPApplication) getApplication()).getComponent())
                .build();
        serviceComponent.injectDistanceMatrix(this);
        context = this;
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // The service goes foreground only when this preference is on; otherwise it runs as an
        // ordinary started service.
        if (mPrefsDataManager.isSplashEnabled()) {
            try {
                // If startForeground throws, the exception is printed and the service keeps
                // running without a foreground notification.
                startForeground(8466503,
                        buildForegroundNotification());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Timber.d("getCurrentLocation onDestroy");
        try {
            stopSelf();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
        Timber.d("getCurrentLocation onRebind");
    }

    /**
     * Each start launches its own worker, which fetches that start's URL and answers that start's
     * receiver.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Timber.d("getCurrentLocation onStartCommand");
        super.onStartCommand(intent, flags, startId);
        try {
            // On a START_STICKY restart the intent can be null; the resulting exception is caught
            // and no worker starts for that call.
            url = intent.getStringExtra(AppConstants.paramKey);
            Timber.d("strUrl " + url);
            resultReceiver = intent.getParcelableExtra(AppConstants.param1Key);
            // Each start gets a new thread, and the field points at the latest one; earlier
            // workers keep running to completion.
            worker = new Thread(taskRunnable(url, resultReceiver));
            worker.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // START_STICKY asks the system to recreate the service if it is killed while started.
        return START_STICKY;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Timber.d("getCurrentLocation onUnbind");
        return super.onUnbind(intent);
    }
}
