// Stand-in for PermissionEverywhere (not served by any registry): the screen opened from the
// notification; it asks for the permissions and hands the answer back to the waiting request.
package com.permissioneverywhere;

import android.app.Activity;
import android.app.NotificationManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

public class GetPermissionActivity extends Activity {
    private int requestCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] permissions = getIntent().getStringArrayExtra(PermissionEverywhere.EXTRA_PERMISSIONS);
        requestCode = getIntent().getIntExtra(PermissionEverywhere.EXTRA_REQUEST_CODE, 0);
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(requestCode);
        if (permissions == null) {
            finish();
            return;
        }
        if (savedInstanceState == null) {
            ActivityCompat.requestPermissions(this, permissions, requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int code, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(code, permissions, grantResults);
        PermissionEverywhere.answer(requestCode, permissions, grantResults);
        finish();
    }
}
