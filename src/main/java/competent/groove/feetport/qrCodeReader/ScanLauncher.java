/*
 * Starts a barcode scan for the activity held by the builder and hands the result to a listener.
 * startScan registers this object on the default EventBus. With camera permission, it posts itself
 * as a sticky event and opens the scanner activity, which reads its options. Without permission,
 * it only requests the permission, either directly or through a snackbar, and opens nothing.
 * onScanResult takes one result and then unregisters.
 */
package competent.groove.feetport.qrCodeReader;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.google.android.material.snackbar.Snackbar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import competent.groove.feetport.R;
import androidx.core.content.ContextCompat;

public class ScanLauncher {
    /**
     * Read directly by the scanner activity in the same package.
     */
    protected final QrCodeReaderBuilder builder;
    private ScanListener listener;

    public ScanLauncher(QrCodeReaderBuilder builder ) {
        this.builder = builder;
    }

    public void setListener(ScanListener listener) {
        this.listener = listener;
    }

    public interface ScanListener {
        default void onScanCompleted(ScanResult scanResult) {
        }
    }

    private void requestCameraPermission() {
        final String[] permissions = new String[]{Manifest.permission.CAMERA};

        // False when no rationale is needed, such as on the first request, so the permission is
        // asked for at once.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(this.builder.getActivity(), Manifest.permission.CAMERA)) {
            // The request code 2 is returned to that activity's permission result callback.
            ActivityCompat.requestPermissions(this.builder.getActivity(), permissions, 2);
            return;
        }

        final View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityCompat.requestPermissions(ScanLauncher.this.builder.getActivity(), permissions, 2);
            }
        };

        // The snackbar stays until its OK action asks for the permission.
        com.google.android.material.snackbar.Snackbar snackbar =
                com.google.android.material.snackbar.Snackbar.make(this.builder.rootView, R.string.permission_camera_rationale, com.google.android.material.snackbar.Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(android.R.string.ok, listener);
        snackbar.show();
    }

    public void start() {
        startScan();
    }

    /**
     * The scanner's result, taken once: delivered on the main thread, as the listeners update views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScanResult(ScanResult result) {
        // Unregistering before calling the listener means a later post cannot reach this object; a
        // null listener drops the result.
        EventBus.getDefault().unregister(this);
        if (this.listener != null)
            this.listener.onScanCompleted(result);
    }

    public void startScan() {
        EventBus.getDefault().register(this);
        if (this.builder.getActivity() == null) {
            throw new RuntimeException("Could not start scan: Activity reference lost (please rebuild the MaterialBarcodeScanner before calling startScan)");
        }

        if (ContextCompat.checkSelfPermission(this.builder.getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            this.requestCameraPermission();
        } else {
            // Sticky, so the scanner activity, which registers only later in onStart, still
            // receives it.
            EventBus.getDefault().postSticky(this);
            Intent i = new Intent(this.builder.getActivity(), MaterialBarcodeScannerActivity.class);
            this.builder.getActivity().startActivity(i);
        }
    }
}
