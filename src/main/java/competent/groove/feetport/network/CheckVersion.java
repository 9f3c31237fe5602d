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

import androidx.core.app.k_2;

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

import n.x;

import r.l_2;
import r.m_2;
import r.q.f;

@Singleton
public class CheckVersion {

    // endpoint returning the supported Android app versions
    public interface VersionApi {
        @f("api/v1/check-version/android")
        r.b<CheckVersionModel> getAndroidVersion();
    }

    // lazy initialization of type-safe HTTP client interface
    public static class RetrofitHolder {
        /**
         * Cached for the process lifetime: only the URL from the first call is used, and later
         * calls with any other URL still get this client.
         */
        private static m_2 retrofit = null;

        public static m_2 createRetrofit(String feetPortURL) {
            if (retrofit == null) {
                x.b okClient = new x.b();
                n.h0.a logging = new n.h0.a();
                logging.d(n.h0.a.a_2.BODY);
                okClient.a(logging);
                m_2.b retrofit_2_builder = new m_2.b();
                retrofit_2_builder.c(feetPortURL);
                retrofit_2_builder.b(r.p.a.a.d());
                retrofit_2_builder.g(okClient.b());
                retrofit = retrofit_2_builder.e();
            }
            return retrofit;
        }
    }

    Context context;
    DataManager dataManager;

    @Inject
    public CheckVersion(DataManager dataManager, Context context) {
        this.dataManager = dataManager;
        this.context = context;
    }

    // build and return client for version API requests
    public static VersionApi createVersionApi(String feetPortURL) {
        return RetrofitHolder.createRetrofit(feetPortURL).d(VersionApi.class);
    }

    private void showAlert(String message){
        try {
            // The context must be an Activity for the dialog. Otherwise the cast fails, the
            // exception is caught here and no dialog appears.
            CustomAlerts.showUpdateDialog((Activity) context, message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showUpdateNotification(){
        try {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            net.steamcrafted.materialiconlib.a.b icon = net.steamcrafted.materialiconlib.a.b.SWAP_VERTICAL;

            Bitmap appBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_fp_logo);

            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=competent.groove.feetport"));
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // FLAG_ONE_SHOT lets this intent be sent only once, so the first tap on the notice
            // uses it up.
            PendingIntent pendingIntentUpdate = PendingIntent.getActivity(context, 0, intent,
                    PendingIntent.FLAG_ONE_SHOT);

            try {
                // Notification channels exist only from Android O. The channel must exist before
                // notify below, because the builder posts to "fp_channel".
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    NotificationChannel notificationChannel = new NotificationChannel("fp_channel", "General notifications", NotificationManager.IMPORTANCE_HIGH);
                    notificationManager.createNotificationChannel(notificationChannel);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            k_2.e builder = new k_2.e(context, "fp_channel");
            builder.D(R.drawable.ic_notification);
            builder.u(appBitmap);
            builder.q(BrandConfig.getAppName());
            builder.u(appBitmap);
            builder.p("" + context.getResources().getString(R.string.update_app_latest_version_message));
            // Priority matters only below Android O. From O on, the channel importance set above
            // governs instead.
            builder.A(Notification.PRIORITY_MAX);
            k_2.c bigStyle = new k_2.c();
            bigStyle.l("" + context.getResources().getString(R.string.update_app_latest_version_message));
            builder.F(bigStyle);
            builder.k(true);
            builder.o(pendingIntentUpdate);

            Notification notification = builder.c();
            // The fixed id makes a repeated update notice replace the earlier one instead of
            // adding another.
            notificationManager.notify(80000, notification);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void checkVersion() {
        CheckVersion.VersionApi versionApi = CheckVersion.createVersionApi("https://admin.vendor.example/");

        versionApi.getAndroidVersion().t0(new r.d<CheckVersionModel>() {
            @Override
            public void b(r.b<CheckVersionModel> call, l_2<CheckVersionModel> response) {
                t.a.a.d("getVersionInfo response " + response.a().getStatus() );

                int status = response.a().getStatus();

                // Only a status of 200 inside the response body is acted on. Any other status ends
                // the check silently.
                if (status == 200) {
                    try {
                        CheckVersionData checkVersionData = new CheckVersionData();
                        checkVersionData.setAbte_app_build(response.a().getVersion().getAbte_app_build());
                        checkVersionData.setAbte_app_ver(response.a().getVersion().getAbte_app_ver());
                        checkVersionData.setExp_app_build(response.a().getVersion().getExp_app_build());
                        checkVersionData.setExp_app_ver(response.a().getVersion().getExp_app_ver());
                        checkVersionData.setLt_app_build(response.a().getVersion().getLt_app_build());
                        checkVersionData.setLt_app_ver(response.a().getVersion().getLt_app_ver());
                        // The stored copy is saved before the comparison. If copying any field
                        // throws, the check stops and neither a notification nor an alert is
                        // shown.
                        dataManager.saveCheckVersionData(checkVersionData);
                    } catch (NullPointerException npe) {
                        npe.printStackTrace();
                        return;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        return;
                    }

                    try {
                        int vCode = Integer.parseInt(DeviceUtils.getVersionCode(context));
                        String vVersion = DeviceUtils.getVersionName(context);

                        // The build fields must hold plain integers. Text that does not parse is
                        // caught below, and nothing is shown.
                        int latestVersion = Integer.parseInt(response.a().getVersion().getLt_app_build());
                        int abetaVersion = Integer.parseInt(response.a().getVersion().getAbte_app_build());
                        int expiredVersion = Integer.parseInt(response.a().getVersion().getExp_app_build());

                        // The first branch wins. With installed 40, latest 45 and abeta 38, only
                        // the notification shows, even if expired is 42. With installed 30, abeta
                        // 38 and expired 35, the alert path is taken.
                        if (vCode < latestVersion && vCode >= abetaVersion) {
                            // a newer build exists, but the installed one is still usable
                            showUpdateNotification();
                        } else if (vCode < expiredVersion) {
                            // installed build is no longer supported
                            if (!AppUtils.isAppInBackground(context)) {
                                String message = "This app (FieldDesk " + vVersion + ") is no longer supported. To continue," +
                                        "update to FieldDesk " + response.a().getVersion().getLt_app_ver() + " by tapping here.";

                                showAlert("" + message);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void a(r.b<CheckVersionModel> call, Throwable t) {}
        });
    }
}
