// Stand-in for nabinbhandari Permissions (not served by any registry): receives the answer of
// Permissions.check.
package com.nabinbhandari.android.permissions;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;

public abstract class PermissionHandler {

    public abstract void onGranted();

    /** Called with the permissions that were refused. */
    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
        Log.d("Permissions", "denied " + deniedPermissions);
    }
}
