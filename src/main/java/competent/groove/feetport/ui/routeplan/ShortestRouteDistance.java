/*
 * Runs one HTTP fetch at a time in a started service. onStartCommand takes a URL and a
 * ResultReceiver from the intent and starts a worker thread. The thread downloads the body and
 * parses it as JSON. It then sends code 0 with the first row's elements array as text, or code 1
 * with an empty string. isRunning, set in onStartCommand and cleared in sendResult, blocks
 * overlapping fetches.
 */
package competent.groove.feetport.ui.routeplan;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.ResultReceiver;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import competent.groove.feetport.FPApplication;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.injection.component.DaggerServiceComponent;
import competent.groove.feetport.utils.AppConstants;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;

import timber.log.Timber;

public class ShortestRouteDistance extends Service {
    @Inject
    DataManager mDataManager;

    @Inject
    PrefsDataManager mPrefsDataManager;

    /**
     * Replaced by each start command but read only when a result is sent, so the result goes to
     * the latest receiver given.
     */
    protected ResultReceiver resultReceiver;
    /**
     * True from thread start until sendResult. While it is true, further start commands only
     * update url and resultReceiver and launch no new fetch.
     */
    private boolean isRunning;
    Thread workerThread;
    /**
     * Set by each start command. fetchDistance reads it once, when it builds the URL.
     */
    String url = "";

    /**
     * An exception escaping fetchDistance, such as an IOException from closing the stream, is
     * printed here after the finally block has already sent code 1.
     */
    private Runnable workerRunnable = new Runnable() {
        @Override
        public void run() {
            Timber.d("locationdefault log to test sync queue service thread");
            try {
                fetchDistance();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * Puts mError into a bundle under AppConstants.paramKey and sends it with respCode. A failing
     * send is printed, and isRunning is still cleared, so a later start can fetch again.
     */
    private void sendResult(int respCode, String mError) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString(AppConstants.paramKey, mError);
            try {
                resultReceiver.send(respCode, bundle);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                isRunning = false;
            } catch (Exception e) {
                e.printStackTrace();

            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }


    private void fetchDistance() throws IOException {
        URL urlConnect;
        InputStream stream = null;
        HttpURLConnection connection = null;
        String result = "";
        // Result codes for the receiver: 0 for success, 1 for any failure.
        final int TYPE_OK = 0, TYPE_ERROR = 1;
        int nRespCode = TYPE_OK;
        try {
            urlConnect = new URL(url);
            Timber.d("ShortestRouteDistance getdistance data url " + urlConnect);
            connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(urlConnect.openConnection());
            connection.connect();
            // Reading data from url
            stream = connection.getInputStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
            StringBuffer buffer = new StringBuffer();
            String line = "";
            while ((line = reader.readLine()) != null) {
                buffer.append(line);
            }
            String data = buffer.toString();
            reader.close();

            // Initialize JSONObject
            JSONObject jsonObject = new JSONObject(data);

            // Check the status
            if (jsonObject.getString("status").equalsIgnoreCase("OK")) {
                // Only the first row is read. Example: a body with status "ok" (case is ignored)
                // and rows [{elements:[{...}]}] gives a result of "[{...}]", the elements array as
                // JSON text.
                JSONArray jsonArray =
                        jsonObject.getJSONArray("rows");

                // Get the first object
                JSONObject jsonChild = jsonArray.getJSONObject(0);

                // Get the distance
                JSONArray jsonElement = jsonChild.getJSONArray("elements");
                result = jsonElement.toString();
                stream.close();
                connection.disconnect();
            } else {
                stream.close();
                connection.disconnect();
                // A status other than OK, ignoring case, gives code 1 with an empty result.
                nRespCode = TYPE_ERROR;
                result = "";
                // Return empty result
            }
        } catch (Exception e) {
            // Bad URLs, network errors, non-JSON bodies and missing keys all end here as code 1.
            // The closes are guarded because either object may still be null.
            e.toString();
            e.printStackTrace();
            nRespCode = TYPE_ERROR;
            result = "";
            if (stream != null) {
                stream.close();
            }
            if (connection != null) {
                connection.disconnect();
            }
        } finally {
            // Runs on both success and failure, so each fetch ends with a sendResult call that
            // also clears isRunning.
            try {
                Timber.d("ShortestRouteDistance getdistance data url finally ");
                sendResult(nRespCode, result);
            } catch (NullPointerException e) {
                e.printStackTrace();
                sendResult(1, "");
            } catch (Exception e) {
                e.printStackTrace();
                sendResult(1, "");
            }

        }
    }


    /**
     * Returns null, so clients cannot bind. The service is used only through start commands.
     */
    @Override
    public IBinder onBind(Intent intent) {
        Timber.d("ShortestRouteDistance onCreate");
        return null;
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
        Timber.d("ShortestRouteDistance onRebind");
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Timber.d("ShortestRouteDistance onUnbind");
        return super.onUnbind(intent);
    }

    /**
     * Injection must come before any start command uses the managers. isRunning starts false, so
     * the first start launches a fetch.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        Timber.d("ShortestRouteDistance onCreate");

        DaggerServiceComponent.Builder builder = DaggerServiceComponent.builder();
        builder.appComponent(((FPApplication) getApplication()).getComponent());
        builder.build().injectShortestRouteDistance(this);


        isRunning = false;
        workerThread = new Thread(workerRunnable);
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * With a null intent, which a START_STICKY restart may deliver, reading the extras throws. The
     * exception is printed and no fetch starts.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Timber.d("ShortestRouteDistance onStartCommand");
        super.onStartCommand(intent, flags, startId);
        try {
            url = intent.getStringExtra(AppConstants.paramKey);
            Timber.d("strUrl " + url);
            resultReceiver = intent.getParcelableExtra(AppConstants.param1Key);
            Timber.d("isRunning " + isRunning);
            if (!isRunning) {
                isRunning = true;
                workerThread = new Thread(workerRunnable);
                workerThread.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return START_STICKY;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        Timber.d("getCurrentLocation onDestroy");
    }
}
