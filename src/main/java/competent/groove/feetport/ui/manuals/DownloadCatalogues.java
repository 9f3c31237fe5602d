/*
 * Runs a foreground Android service that downloads one file per start command with PRDownloader
 * and reports progress through a notification and to a ResultReceiver passed by the caller.
 * onStartCommand copies the URL, file name, directory, title, record id and receiver from the
 * intent into fields. downloadFile then builds a request whose listeners read those fields when
 * they fire, so a later start command changes what earlier listeners see. The start listener
 * creates the notification builder that the progress and finish listeners update afterwards.
 * activeDownloads counts requests between start and completion or error, and the service stops
 * itself when the count returns to zero.
 */
package competent.groove.feetport.ui.manuals;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.NetworkOnMainThreadException;
import android.os.ResultReceiver;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import competent.groove.feetport.FPApplication;
import competent.groove.feetport.MainActivity;
import competent.groove.feetport.R;
import competent.groove.feetport.data.SyncService;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.injection.component.DaggerServiceComponent;
import competent.groove.feetport.utils.LocationUtils2;
import competent.groove.feetport.utils.BrandConfig;
import competent.groove.feetport.utils.ComponentEnabler;

import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;

import java.io.File;

import javax.inject.Inject;

import timber.log.Timber;
import com.downloader.request.DownloadRequest;
import com.downloader.Error;

public class DownloadCatalogues extends Service {

    /**
     * These request fields are overwritten from the intent extras on every start command that
     * carries an intent.
     */
    String url = "";
    String file_name = "";
    String dir_Path = "";
    String title = "";
    String id = "";
    /**
     * notify_id stays 0 in the shown code, so every download notification is posted under this one
     * id.
     */
    int notify_id = 0;
    /**
     * Downloads started and not yet finished. The service stops itself when this drops to 0.
     */
    int activeDownloads = 0;
    /**
     * Injected in onCreate; supplies the company name for the foreground notification and records
     * each catalogue's final status.
     */
    @Inject
    DataManager mDataManager;
    NotificationManager notificationManager;
    NotificationCompat.Builder notificationBuilder;
    /**
     * Receives code 100 with a "progress" long from 0 to 100, and code 200 with a "status" string
     * of Complete or Retry.
     */
    ResultReceiver receiver;
    /**
     * Supplies, through getSearchHint, the file path of the logo used as the foreground
     * notification's large icon.
     */
    @Inject
    PrefsDataManager prefsDataManager;

    /**
     * Used only for the foreground channel; the download listeners fetch their own manager into
     * notificationManager.
     */
    private NotificationManager mNM;

    private Context appContext;


    public DownloadCatalogues() {
    }


    @Override
    public void onCreate() {
        super.onCreate();
        try {
            // Injection must run before startForeground below, because building the foreground
            // notification reads both injected managers.
            DaggerServiceComponent.builder()
                    .appComponent(((FPApplication) getApplication()).getComponent())
                    .build().injectDownloadCatalogues(this);

            appContext = this;
            Thread ordersThread = new Thread(downloadTask);
            mNM = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            try {
                // The foreground notification uses its own fixed id, separate from notify_id; an
                // exception here is printed and onCreate still completes.
                startForeground(8466503, buildForegroundNotification());
            } catch (Exception e) {
                e.printStackTrace();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the foreground channel on Android O and later if it is missing, then builds an
     * ongoing notification titled with the company name and branded sync text. Its large icon is
     * the bundled logo unless a stored logo file can be decoded.
     */
    private Notification buildForegroundNotification() {
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // The channel is created only the first time; later calls reuse it.
            if (mNM.getNotificationChannel("foreground_channel_id") == null) {

                String channelName = getString(competent.groove.feetport.R.string.app_name);

                NotificationChannel channel = new NotificationChannel("foreground_channel_id", channelName, NotificationManager.IMPORTANCE_DEFAULT);
                channel.enableVibration(false);
                mNM.createNotificationChannel(channel);
            }
        }
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        final NotificationCompat.Builder builder;
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O)
            builder = new NotificationCompat.Builder(this, "foreground_channel_id");
        else
            builder = new NotificationCompat.Builder(this);

        // This bundled logo stays the icon when the stored path is null or empty, the file is
        // absent, or reading it throws.
        Bitmap icon1 = BitmapFactory.decodeResource(getApplicationContext().getResources(),
                R.drawable.ic_fp_logo);

        try {
            String searchHint = prefsDataManager.getSearchHint();
            Timber.d("logo_url path  " + searchHint);
            if (searchHint != null && searchHint.length() != 0) {
                File imgFile = new File(searchHint);
                if (imgFile.exists()) {
                    Timber.d("logo_url img exist  " + searchHint);

                    BitmapFactory.Options bmOptions = new BitmapFactory.Options();

                    icon1 = BitmapFactory.decodeFile(imgFile.getAbsolutePath(), bmOptions);
                    Timber.d("logo_url bitmap  " + icon1);
                }
            }
        } catch (NetworkOnMainThreadException ex) {
            ex.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }


        builder.setContentTitle("Synced with " + mDataManager.getCompanyName());
        builder.setContentText("" + appContext.getResources().getString(BrandConfig.getSyncNotificationTitleResId()));
        builder.setStyle(new NotificationCompat.BigTextStyle().bigText("" + appContext.getResources().getString(BrandConfig.getSyncNotificationTitleResId())));
        // Ongoing, maximum priority and alert-once keep the notification pinned without
        // re-alerting when it is rebuilt.
        final NotificationCompat.Builder builder1 = builder.setSmallIcon(R.drawable.swap_vertical).setPriority(NotificationCompat.PRIORITY_MAX)
                .setCategory(NotificationCompat.CATEGORY_SERVICE)
                .setOnlyAlertOnce(true)
                .setOngoing(true)
                .setAutoCancel(true).setLargeIcon(icon1);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder1.setColor(Color.WHITE);
        }

        return builder1.build();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        //Start sync
        Timber.d("Starting sync...");

        //Check if connection is available
        if (!LocationUtils2.isNetworkAvailable(this)) {

            // Without a network, the service enables the SyncOnConnectionAvailable component,
            // stops only for this startId and asks not to be restarted; this intent's extras are
            // not read.
            Timber.d("Sync canceled, connection not available");

            ComponentEnabler.setComponentEnabled(this, SyncService.SyncOnConnectionAvailable.class, true);

            stopSelf(startId);

            return Service.START_NOT_STICKY;
        }
        // A null intent, as on a sticky restart, skips the download, so the zero check below stops
        // the service.
        if (intent != null) {

            receiver = intent.getParcelableExtra("receiver");
            url = intent.getStringExtra("url");
            file_name = intent.getStringExtra("file_name");
            title = intent.getStringExtra("title");
            dir_Path = intent.getStringExtra("path");
            id = intent.getStringExtra("auto_id");


            Timber.d("servicestart " );

            // downloadFile increments activeDownloads before returning, so after a successful
            // setup the check below sees at least 1 and the service keeps running.
            downloadFile();
        }

        /**
         * Stop the service once no download is running
         * */
        if (activeDownloads == 0) {
            // The count is zero here only if no request was started, for example a null intent or
            // a setup exception thrown before the increment.
            stopSelf();
        }
        return Service.START_STICKY;


    }

    /**
     * Calls downloadFile with whatever the fields currently hold and prints any exception.
     */
    private Runnable downloadTask = new Runnable() {
        public void run() {
            Timber.d("locationdefault log to test location service thread");


            try {
                downloadFile();

            } catch (Exception exc) {
                exc.printStackTrace();
            }


        }
    };

    /**
     * Builds a request that saves url into dir_Path/file_name, attaches the listeners, counts the
     * download and starts it. Exceptions during setup are printed; one thrown before the increment
     * leaves activeDownloads unchanged.
     */
    private void downloadFile() {

        try {

            Timber.d("servicestart downloadFile  " + url + file_name + " notify_id " + notify_id);
            Timber.d("servicestart downloadFile filename  " + file_name);
            Timber.d("servicestart downloadFile dirpath  " + dir_Path);

            DownloadRequest downloadRequest =
                    PRDownloader.download("" + url, "" + dir_Path, "" + file_name).build();

            downloadRequest.setOnStartOrResumeListener(new OnStartOrResumeListener() {
                @Override
                public void onStartOrResume() {

                    // The path matches the directory and file name given to the request, so the
                    // notification opens the downloaded file.
                    String file_path = dir_Path + "/" + file_name;

                    Timber.d("servicestart downloadFile file_path  " + file_path);

                    Intent intent = new Intent(Intent.ACTION_VIEW);

                    // Below Android N a plain file URI is used; from N on, a FileProvider content
                    // URI with authority "<package>.provider" plus the read-grant flag lets the
                    // viewer app open the PDF.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {

                        intent.setDataAndType(Uri.parse("file://" + file_path), "application/pdf");

                    } else {
                        // Add flag to the intent so the other application can read the selected file
                        int flags = Intent.FLAG_GRANT_READ_URI_PERMISSION;
                        intent.setFlags(flags);
                        // Create a new File object with a new requested pdf document
                        File mPDFFile = new File(file_path);
                        // Use FileProvider to grant permission
                        Uri pdfURI = FileProvider.getUriForFile(DownloadCatalogues.this,
                                getApplicationContext().getPackageName() + ".provider", mPDFFile);
                        // Set the pdf file as the data of the new intent
                        intent.setDataAndType(pdfURI, "application/pdf");
                    }

                    //  clear top property to open the new pdf and finish the old one
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // FLAG_ONE_SHOT lets this pending intent be sent only once.
                    PendingIntent pIntent = PendingIntent.getActivity(DownloadCatalogues.this, 0, intent, PendingIntent.FLAG_ONE_SHOT);


                    Bitmap icon = BitmapFactory.decodeResource(getResources(),
                            R.drawable.ic_fp_logo);


                    notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);


                    // Creating a channel whose id already exists is allowed by the platform, so
                    // this runs on every start.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        try {
                            int importance = NotificationManager.IMPORTANCE_HIGH;
                            NotificationChannel notificationChannel = new NotificationChannel("fp_channel", "General notifications", importance);

                            notificationManager.createNotificationChannel(notificationChannel);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Stored in a field because the progress and finish listeners update it; they
                    // depend on this start listener having run first.
                    notificationBuilder = new NotificationCompat.Builder(DownloadCatalogues.this, "fp_channel")
                            .setSmallIcon(R.drawable.swap_vertical)
                            .setLargeIcon(icon)
                            .setContentTitle("" + title)
                            .setAutoCancel(true)
                            .setContentIntent(pIntent);
                    Bundle bundle = new Bundle();

                    // The start is reported to the caller as progress 0 under code 100.
                    bundle.putLong("progress", 0);
                    receiver.send(100, bundle);
                }
            });
            downloadRequest.setOnPauseListener(new OnPauseListener() {
                @Override
                public void onPause() {

                }
            });
            downloadRequest.setOnCancelListener(new OnCancelListener() {});
            downloadRequest.setOnProgressListener(new OnProgressListener() {
                @Override
                public void onProgress(Progress p) {
                    // Integer percentage, for example 512 of 2048 bytes gives 51200 / 2048 = 25.
                    long progress = p.currentBytes * 100 / p.totalBytes;

                    Timber.d("progress  "+p.currentBytes+"  vv  "+p.totalBytes);

                    // The bar uses the raw byte counts cast to int as its maximum and current
                    // value, not the percentage.
                    notificationBuilder.setProgress((int) p.totalBytes, (int) p.currentBytes, false);
                    notificationManager.notify(notify_id, notificationBuilder.build());
                    Bundle bundle = new Bundle();
                    bundle.putLong("progress", progress);
                    receiver.send(100, bundle);
                }
            });

            // Incremented before start so onStartCommand's zero check sees this download; each
            // started request is matched by one downloadFinished call, from either completion or
            // error.
            activeDownloads++;
            downloadRequest.start(new OnDownloadListener() {
                @Override
                public void onDownloadComplete() {
                    // The count is updated first; if it reaches zero, stopSelf is requested and
                    // the rest of this callback still runs.
                    downloadFinished();

                    notificationBuilder.setContentText("Download complete");
                    notificationBuilder.setProgress(0, 0, false);
                    notificationManager.notify(notify_id, notificationBuilder.build());
                    Bundle bundle = new Bundle();
                    bundle.putString("status", "Complete");
                    try {
                        // A failed database update is only printed; the caller still receives the
                        // Complete status.
                        mDataManager.updateCatalogueDownloadProgress(100, id, "Complete");


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Code 200 marks the end of a download; the bundle's status tells success from
                    // failure.
                    receiver.send(200, bundle);

                }

                @Override
                public void onError(Error error) {
                    downloadFinished();

                    notificationBuilder.setContentText("Download Error");
                    notificationBuilder.setProgress(0, 0, false);
                    notificationManager.notify(notify_id, notificationBuilder.build());
                    Bundle bundle = new Bundle();
                    bundle.putString("status", "Retry");

                    try {
                        // On error the record is reset to 0 with status Retry, and the caller gets
                        // the same code 200 carrying Retry.
                        mDataManager.updateCatalogueDownloadProgress(0, id, "Retry");


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    receiver.send(200, bundle);
                }
            });


        } catch (Exception e) {
            e.printStackTrace();

        }


    }

    /**
     * Called once per finished request; stopSelf() without a start id stops the service whatever
     * start commands came later.
     */
    private void downloadFinished() {
        activeDownloads--;
        if (activeDownloads == 0) {
            stopSelf();
        }
    }


}
