/*
 * Posts a high-priority notification asking the user to turn on device location, and tapping it
 * opens the LocationError screen. On Android O and later it first registers the "fp_channel"
 * channel that the notification is posted to. The caller's nId is used both as the pending
 * intent's request code and as the notification id. Calling again with the same nId therefore
 * replaces the earlier notification.
 */
package competent.groove.feetport.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import competent.groove.feetport.ui.customErrorHandling.LocationError;
import timber.log.Timber;
import androidx.core.app.NotificationCompat;

public class NotificationHelper {
    public static void showLocationDisabledNotification(Context context, int nId) {
        Timber.d("location disable show makeNotification");
        Intent notificationIntent = new Intent(context, LocationError.class);
        // FLAG_UPDATE_CURRENT reuses an existing pending intent with the same request code and
        // updates its extras instead of creating a second one.
        PendingIntent intent = PendingIntent.getActivity(context, nId, notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManager notificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
        try {
            // Channels exist only from Android O. If creating the channel fails, the error is
            // printed and the notification is still posted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager.createNotificationChannel(new NotificationChannel("fp_channel", "General notifications", NotificationManager.IMPORTANCE_HIGH));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context,
                "fp_channel");
        builder.setContentTitle(BrandConfig.getAppName())
                .setContentText("Enable your device location")
                .setContentIntent(intent)
                .setSmallIcon(BrandConfig.getLauncherIconResId())
                .setPriority(Notification.PRIORITY_MAX).setAutoCancel(true)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                        BrandConfig.getLauncherIconResId()));
        Notification mViewImageNotification;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mViewImageNotification = builder.build();
        } else {
            mViewImageNotification = builder.getNotification();
        }
        // The ongoing and no-clear flags stop the user from swiping or clearing the notification
        // away, but setAutoCancel above still removes it when it is tapped.
        final int flagOne = Notification.FLAG_ONGOING_EVENT;
        final int flagOther = Notification.FLAG_NO_CLEAR;
        mViewImageNotification.flags |= flagOne | flagOther;
        notificationManager.notify(nId, mViewImageNotification);
    }
}
