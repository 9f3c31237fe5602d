/*
 * Asks a version endpoint which Android builds are latest, still allowed and expired, stores those
 * values through DataManager, and compares them with the installed build code. The endpoint client
 * is built once and kept in a static holder, so every later check reuses it. The call is
 * asynchronous, and all work happens in the Retrofit callback. A build below the latest but at or
 * above the allowed one gets a system notification. A build below the expired threshold gets a
 * blocking dialog, but only while the app is in the foreground.
 */
package competent.groove.feetport.network;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.CheckVersionData;
import competent.groove.feetport.network.model.CheckVersionModel;
import competent.groove.feetport.utils.AppUtils;
import competent.groove.feetport.utils.BrandConfig;
import competent.groove.feetport.utils.DeviceUtils;
import competent.groove.feetport.utils.dialogs.CustomAlerts;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.Call;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.converter.gson.GsonConverterFactory;
import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;
import retrofit2.Callback;
import timber.log.Timber;

@Singleton
public class CheckVersion {

    // endpoint returning the supported Android app versions
    public interface VersionApi {
        @GET("api/v1/check-version/android")
        Call<CheckVersionModel> getAndroidVersion();
    }

    // lazy initialization of type-safe HTTP client interface
    public static class RetrofitHolder {
        /**
         * Shared by all callers for the life of the process, and set on the first createRetrofit
         * call.
         */
        private static Retrofit retrofit = null;

        /**
         * Only the first call uses feetPortURL; later calls return the already built client
         * whatever URL they pass. The client logs full request and response bodies through the
         * logging interceptor.
         */
        public static Retrofit createRetrofit(String feetPortURL) {
            if (retrofit == null) {
                OkHttpClient.Builder okClient = new OkHttpClient.Builder();
                HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
                logging.setLevel(HttpLoggingInterceptor.Level.BODY);
                okClient.addInterceptor(logging);
                Retrofit.Builder retrofit_2_builder = new Retrofit.Builder();
                retrofit_2_builder.baseUrl(feetPortURL);
                retrofit_2_builder.addConverterFactory(GsonConverterFactory.create());
                retrofit_2_builder.client(okClient.build());
                retrofit = retrofit_2_builder.build();
            }
            return retrofit;
        }
    }

    /**
     * Used for system services, resources and the dialog. showAlert needs it to be an Activity.
     */
    Context context;
    DataManager dataManager;

    @Inject
    public CheckVersion(DataManager dataManager, Context context) {
        this.dataManager = dataManager;
        this.context = context;
    }

    // build and return client for version API requests
    public static VersionApi createVersionApi(String feetPortURL) {
        return RetrofitHolder.createRetrofit(feetPortURL).create(VersionApi.class);
    }

    private void showAlert(String message){
        try {
            // If context is not an Activity, the cast throws, and the catch below only prints the
            // error, so no dialog appears.
            CustomAlerts.showUpdateDialog((Activity) context, message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showUpdateNotification(){
        try {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            MaterialDrawableBuilder.IconValue icon = MaterialDrawableBuilder.IconValue.SWAP_VERTICAL;

            Bitmap appBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_fp_logo);

            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=competent.groove.feetport"));
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Request code 0 with FLAG_ONE_SHOT means the pending intent can be fired only once,
            // and the notification auto-cancels after it is tapped.
            PendingIntent pendingIntentUpdate = PendingIntent.getActivity(context, 0, intent,
                    PendingIntent.FLAG_ONE_SHOT);

            try {
                // Channels exist only from Android O onward. The builder below always names
                // "fp_channel", so the channel must be created before posting on those versions.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    NotificationChannel notificationChannel = new NotificationChannel("fp_channel", "General notifications", NotificationManager.IMPORTANCE_HIGH);
                    notificationManager.createNotificationChannel(notificationChannel);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "fp_channel");
            builder.setSmallIcon(R.drawable.ic_notification);
            builder.setLargeIcon(appBitmap);
            builder.setContentTitle(BrandConfig.getAppName());
            builder.setLargeIcon(appBitmap);
            builder.setContentText("" + context.getResources().getString(R.string.update_app_latest_version_message));
            builder.setPriority(Notification.PRIORITY_MAX);
            NotificationCompat.BigTextStyle bigStyle = new NotificationCompat.BigTextStyle();
            bigStyle.bigText("" + context.getResources().getString(R.string.update_app_latest_version_message));
            builder.setStyle(bigStyle);
            builder.setAutoCancel(true);
            builder.setContentIntent(pendingIntentUpdate);

            Notification notification = builder.build();
            // The fixed id 80000 means a repeated check replaces the earlier notification instead
            // of stacking a second one.
            notificationManager.notify(80000, notification);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void checkVersion() {
        // The system property version_check_url, when a run sets it, points the check at another host.
        CheckVersion.VersionApi versionApi = CheckVersion.createVersionApi(System.getProperty("version_check_url", "https://admin.vendor.example/"));

        // enqueue runs the request off the calling thread. The results arrive in onResponse or
        // onFailure, so checkVersion returns before any of the code below runs.
        versionApi.getAndroidVersion().enqueue(new Callback<CheckVersionModel>() {
            @Override
            public void onResponse(Call<CheckVersionModel> call, Response<CheckVersionModel> response) {
                Timber.d("getVersionInfo response " + response.body().getStatus() );

                // This is the status field inside the JSON body, not the HTTP status code. A body
                // with any other status is ignored.
                int status = response.body().getStatus();

                if (status == 200) {
                    try {
                        CheckVersionData checkVersionData = new CheckVersionData();
                        checkVersionData.setAbte_app_build(response.body().getVersion().getAbte_app_build());
                        checkVersionData.setAbte_app_ver(response.body().getVersion().getAbte_app_ver());
                        checkVersionData.setExp_app_build(response.body().getVersion().getExp_app_build());
                        checkVersionData.setExp_app_ver(response.body().getVersion().getExp_app_ver());
                        checkVersionData.setLt_app_build(response.body().getVersion().getLt_app_build());
                        checkVersionData.setLt_app_ver(response.body().getVersion().getLt_app_ver());
                        // The thresholds are saved before they are compared. If any getter or the
                        // save throws, the method returns, and no notification or dialog is shown.
                        dataManager.saveCheckVersionData(checkVersionData);
                    } catch (NullPointerException npe) {
                        npe.printStackTrace();
                        return;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        return;
                    }

                    try {
                        // DeviceUtils returns the build code as a string. A non-numeric value
                        // makes parseInt throw, and the outer catch skips the comparison.
                        int vCode = Integer.parseInt(DeviceUtils.getVersionCode(context));
                        String vVersion = DeviceUtils.getVersionName(context);

                        int latestVersion = Integer.parseInt(response.body().getVersion().getLt_app_build());
                        int abetaVersion = Integer.parseInt(response.body().getVersion().getAbte_app_build());
                        int expiredVersion = Integer.parseInt(response.body().getVersion().getExp_app_build());

                        // Example: latest 45, allowed 38, expired 35. Installed 40 is below 45 and
                        // at least 38, so it gets the notification. Installed 30 fails the first
                        // test and is below 35, so it gets the dialog. Installed 36 matches
                        // neither branch, so nothing is shown.
                        if (vCode < latestVersion && vCode >= abetaVersion) {
                            // a newer build exists, but the installed one is still usable
                            showUpdateNotification();
                        } else if (vCode < expiredVersion) {
                            // installed build is no longer supported
                            if (!AppUtils.isAppInBackground(context)) {
                                String message = "This app (FieldDesk " + vVersion + ") is no longer supported. To continue," +
                                        "update to FieldDesk " + response.body().getVersion().getLt_app_ver() + " by tapping here.";

                                showAlert("" + message);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<CheckVersionModel> call, Throwable t) {}
        });
    }
}
