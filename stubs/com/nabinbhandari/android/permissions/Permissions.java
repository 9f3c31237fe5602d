// Stand-in for nabinbhandari Permissions (not served by any registry): checks the permissions
// with ContextCompat.checkSelfPermission and asks for the missing ones through the Android
// permission API (a headless fragment of the calling activity), after showing the rationale
// where Android says it should be shown; the answer goes to the handler.
package com.nabinbhandari.android.permissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The library's Options also has settingsDialogTitle, but in this stub it is stored and never
 * read, so no settings dialog is shown; the library offers one that opens the app settings when a
 * permission is blocked.
 */
public class Permissions {

    public static class Options {
        String rationaleDialogTitle = "Permissions Required";
        String settingsDialogTitle = "Permissions Required";

        public Options setRationaleDialogTitle(String title) {
            rationaleDialogTitle = title;
            return this;
        }

        public Options setSettingsDialogTitle(String title) {
            settingsDialogTitle = title;
            return this;
        }
    }

    public static void check(Context context, String permission, String rationale, PermissionHandler handler) {
        check(context, new String[]{permission}, rationale, null, handler);
    }

    public static void check(Context context, String[] permissions, String rationale, Options options,
                             PermissionHandler handler) {
        final ArrayList<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            handler.onGranted();
            return;
        }
        // In the library any context can ask, because it starts its own permission activity; this
        // stub can only ask from an activity.
        if (!(context instanceof Activity)) {
            // Only an activity can ask; from any other context the permissions count as refused.
            handler.onDenied(context, missing);
            return;
        }
        final Activity activity = (Activity) context;
        boolean explain = false;
        for (String p : missing) {
            explain |= activity.shouldShowRequestPermissionRationale(p);
        }
        if (explain && rationale != null) {
            Options opts = options != null ? options : new Options();
            new AlertDialog.Builder(activity)
                    .setTitle(opts.rationaleDialogTitle)
                    .setMessage(rationale)
                    .setPositiveButton(android.R.string.ok, (d, w) -> request(activity, missing, handler))
                    .setNegativeButton(android.R.string.cancel, (d, w) -> handler.onDenied(activity, missing))
                    .setOnCancelListener(d -> handler.onDenied(activity, missing))
                    .show();
        } else {
            request(activity, missing, handler);
        }
    }

    private static void request(Activity activity, ArrayList<String> missing, PermissionHandler handler) {
        FragmentManager fm = activity.getFragmentManager();
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = missing.toArray(new String[0]);
        fragment.handler = handler;
        fm.beginTransaction().add(fragment, "permissions-request").commitAllowingStateLoss();
    }

    /** Asks once when added, hands the result to the handler and removes itself. */
    public static class RequestFragment extends Fragment {
        String[] permissions;
        PermissionHandler handler;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                // Recreated after a configuration change without its handler: nothing to report to.
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] perms, int[] grantResults) {
            ArrayList<String> denied = new ArrayList<>();
            for (int i = 0; i < perms.length; i++) {
                if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    denied.add(perms[i]);
                }
            }
            if (perms.length == 0) {
                Collections.addAll(denied, permissions);
            }
            Activity activity = getActivity();
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (denied.isEmpty()) {
                handler.onGranted();
            } else {
                handler.onDenied(activity, denied);
            }
        }
    }
}
