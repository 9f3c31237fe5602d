// Stand-in for PermissionEverywhere (not served by any registry): the answer to a permission
// request.
package com.permissioneverywhere;

public class PermissionResponse {
    private final String[] permissions;
    private final int[] grantResults;
    private final int requestCode;

    PermissionResponse(String[] permissions, int[] grantResults, int requestCode) {
        this.permissions = permissions;
        this.grantResults = grantResults;
        this.requestCode = requestCode;
    }

    public String[] getPermissions() {
        return permissions;
    }

    public int[] getGrantResults() {
        return grantResults;
    }

    public int getRequestCode() {
        return requestCode;
    }

    /** True when every permission asked for was granted. */
    public boolean isGranted() {
        if (grantResults == null || grantResults.length == 0) return false;
        for (int r : grantResults) {
            if (r != android.content.pm.PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }
}
