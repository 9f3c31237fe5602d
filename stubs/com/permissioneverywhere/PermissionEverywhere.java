// Stand-in for PermissionEverywhere (not served by any registry): asks for permissions from any
// context, a service too. Permissions already held are answered at once; otherwise a notification
// with the given title, text and icon opens GetPermissionActivity, which asks through the Android
// permission API, and call() waits (off the main thread) for that answer.
package com.permissioneverywhere;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

public class PermissionEverywhere {
    static final String EXTRA_PERMISSIONS = "permissions";
    static final String EXTRA_REQUEST_CODE = "request_code";
    private static final String CHANNEL = "permission_everywhere";
    private static final ConcurrentHashMap<Integer, PermissionRequest> PENDING = new ConcurrentHashMap<>();

    public static PermissionRequest getPermission(Context context, String[] permissions, int requestCode,
                                                  String notificationTitle, String notificationText,
                                                  int notificationIcon) {
        return new PermissionRequest(context.getApplicationContext(), permissions, requestCode,
                notificationTitle, notificationText, notificationIcon);
    }

    static void answer(int requestCode, String[] permissions, int[] grantResults) {
        PermissionRequest request = PENDING.remove(requestCode);
        if (request != null) {
            request.response = new PermissionResponse(permissions, grantResults, requestCode);
            request.done.countDown();
        }
    }

    public static class PermissionRequest {
        private final Context context;
        private final String[] permissions;
        private final int requestCode;
        private final String title;
        private final String text;
        private final int icon;
        private final CountDownLatch done = new CountDownLatch(1);
        private volatile PermissionResponse response;

        PermissionRequest(Context context, String[] permissions, int requestCode, String title, String text, int icon) {
            this.context = context;
            this.permissions = permissions;
            this.requestCode = requestCode;
            this.title = title;
            this.text = text;
            this.icon = icon;
        }

        /** Blocks until the user answered; do not call on the main thread. */
        public PermissionResponse call() throws InterruptedException {
            int[] results = new int[permissions.length];
            boolean all = true;
            for (int i = 0; i < permissions.length; i++) {
                results[i] = ContextCompat.checkSelfPermission(context, permissions[i]);
                all &= results[i] == PackageManager.PERMISSION_GRANTED;
            }
            if (all) return new PermissionResponse(permissions, results, requestCode);
            PENDING.put(requestCode, this);
            notifyUser();
            done.await();
            return response;
        }

        private void notifyUser() {
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                nm.createNotificationChannel(new NotificationChannel(CHANNEL, title, NotificationManager.IMPORTANCE_DEFAULT));
            }
            Intent intent = new Intent(context, GetPermissionActivity.class)
                    .putExtra(EXTRA_PERMISSIONS, permissions)
                    .putExtra(EXTRA_REQUEST_CODE, requestCode)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            PendingIntent pending = PendingIntent.getActivity(context, requestCode, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            nm.notify(requestCode, new NotificationCompat.Builder(context, CHANNEL)
                    .setSmallIcon(icon)
                    .setContentTitle(title)
                    .setContentText(text)
                    .setContentIntent(pending)
                    .setAutoCancel(true)
                    .build());
        }
    }
}
