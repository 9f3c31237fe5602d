/*
 * Static helpers for Android screens. They share text through a chooser, compute the great-circle
 * distance between two coordinates, and check lock task mode, installed packages and whether the
 * app is in the foreground. They also flatten a JSON object into a string map and build the app's
 * custom progress dialog. The methods keep no state of their own. Several catch exceptions and
 * return a default (empty string, true or null) instead of throwing.
 */
package competent.groove.feetport.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;

import competent.groove.feetport.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;
import timber.log.Timber;

public class AppUtils {

    /**
     * Opens the system chooser with a plain-text share whose subject is "Offer". Appending ""
     * makes a null text arrive as "null".
     */
    public static void shareText(Context mContext, String textToShare) {
        Intent i = new Intent(android.content.Intent.ACTION_SEND);
        i.setType("text/plain");
        i.putExtra(Intent.EXTRA_SUBJECT, "Offer");
        i.putExtra(android.content.Intent.EXTRA_TEXT, textToShare + "");
        mContext.startActivity(Intent.createChooser(i, "share with..."));
    }

    private static double toRadians(double deg) {
        return (deg * Math.PI / 180.0);
    }

    private static double toDegrees(double rad) {
        return (rad * 180.0 / Math.PI);
    }

    // Great-circle distance: degrees -> nautical miles -> statute miles -> kilometres -> metres
    public static double distanceInMeters(double latitude1, double longitude1, double latitude2, double longitude2) {
        // The clamp stops rounding error from pushing the cosine just past 1 or -1, where acos
        // would give NaN. Identical points give acos(1) = 0, so 0 m. One degree of arc gives 60 ×
        // 1.1515 × 1.609344 × 1000 ≈ 111,190 m.
        return toDegrees(Math.acos(Math.max(-1.0, Math.min(1.0, Math.sin(toRadians(latitude1)) * Math.sin(toRadians(latitude2)) + Math.cos(toRadians(latitude1)) * Math.cos(toRadians(latitude2)) * Math.cos(toRadians(longitude1 - longitude2))))))
                * 60.0 * 1.1515 * 1.609344 * 1000.0;
    }

    public static String getFirstTwoWords(String taskLetters) {

        try {
            // Returns the first two characters. A null or one-character input throws inside the
            // try, and the method then returns "".
            String firstTwoLetters = taskLetters.substring(0, 2);
            Timber.d("getFirstTwoWords " + firstTwoLetters);
            return firstTwoLetters;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }

    public static boolean isLockTaskModeActive(Context mContext) {
        boolean isLkActive = false;
        ActivityManager activityMgr = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        // API 23 and up counts any lock task mode other than none. API 21 and 22 use the older
        // boolean. Below 21 the result stays false.
        if (Build.VERSION.SDK_INT >= 23) {
            isLkActive = (activityMgr.getLockTaskModeState() != ActivityManager.LOCK_TASK_MODE_NONE);
        } else if (Build.VERSION.SDK_INT >= 21) {
            isLkActive = activityMgr.isInLockTaskMode();
        }
        return isLkActive;
    }

    /*
        Check provided package is installed or not
   */
    public static boolean isPackageInstalled(String packagename, Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            // A NameNotFoundException is the only sign that the package is absent, so it maps to
            // false.
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isAppInBackground(Context mContext) {
        // Starts as background and only a foreground match below clears it, so any exception
        // leaves the answer true.
        boolean isInBackground = true;
        try {
            ActivityManager am = (ActivityManager) mContext.getSystemService(Activity.ACTIVITY_SERVICE);
            if (Build.VERSION.SDK_INT > 20) {
                List<ActivityManager.RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();
                for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
                    // The app counts as foreground if any process at foreground importance lists
                    // this app's package among its packages.
                    if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        for (String activeProcess : processInfo.pkgList) {
                            if (activeProcess.equals(mContext.getPackageName())) {
                                isInBackground = false;
                            }
                        }
                    }
                }
            } else {
                // Before API 21 it checks the top activity of the most recent task instead.
                List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
                ComponentName componentInfo = taskInfo.get(0).topActivity;
                if (componentInfo.getPackageName().equals(mContext.getPackageName()))
                    isInBackground = false;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return isInBackground;
    }



    /**
     * Copies each top-level key, with its value read by getString, into a new map. If any read
     * fails, or the object is null, the result is null rather than a partial map.
     */
    public static HashMap<String, String> jsonToMap(JSONObject jsonObj) {
        Iterator<String> keys;
        HashMap<String, String> flatMap;
        try {
            keys = jsonObj.keys();
            flatMap = new HashMap<>();
            while (keys.hasNext()) {
                String keyValue = keys.next();
                String value = jsonObj.getString(keyValue);
                flatMap.put(keyValue, value);
            }
            return flatMap;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public static ProgressDialog showProgressDialog(Context mContext) {

        ProgressDialog mProgressDialog = null;
        try {

            // The context is cast to Activity below, so a non-Activity context throws and the
            // method returns null.
            mProgressDialog = new ProgressDialog(mContext);
            if (!((Activity) mContext).isFinishing()) {
                // If the activity is finishing, the dialog is not shown, but it is still
                // configured and returned.
                mProgressDialog.show();
            }
            if (mProgressDialog.getWindow() != null)
                mProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Set after show() so that this layout replaces the one the dialog installs when it is
            // first created.
            mProgressDialog.setContentView(R.layout.dialog_progress);
            mProgressDialog.setIndeterminate(true);
            // Back dismisses it but touches outside it do not; the caller holds the returned
            // dialog and dismisses it.
            mProgressDialog.setCancelable(true);
            mProgressDialog.setCanceledOnTouchOutside(false);

        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }


        return mProgressDialog;

    }


}
