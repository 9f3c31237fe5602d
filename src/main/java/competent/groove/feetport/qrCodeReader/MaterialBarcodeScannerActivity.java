/*
 * Full-screen scanner screen driven by a sticky ScanLauncher on the default EventBus. Registering
 * in onStart delivers the launcher, whose options are used to build a barcode detector, a Tracker2
 * and a camera source that the preview starts. onPause releases the camera, and onResume rebuilds
 * it from the kept launcher. Only a finishing onDestroy drops the sticky launcher and releases the
 * preview and detector.
 */
package competent.groove.feetport.qrCodeReader;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.IOException;

import competent.groove.feetport.R;
import timber.log.Timber;

public class MaterialBarcodeScannerActivity extends AppCompatActivity {
    private CameraSourcePreview preview;

    private Tracker2 tracker;

    private ScanLauncher launcher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getWindow() != null) {
            int flags = WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setFlags(flags, flags);
        }

        setContentView(R.layout.barcode_capture);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A configuration change is not finishing, so the sticky launcher survives for the
        // recreated activity.
        if (isFinishing()) {
            releaseResources();
        }
    }

    private void releaseResources() {
        // Removes the sticky event by its type, so a later scanner activity cannot receive this
        // launcher again.
        EventBus.getDefault().removeStickyEvent(ScanLauncher.class);
        // A scan closed without a result: its launcher stops listening, so it takes no later scan's result.
        if (this.launcher != null && EventBus.getDefault().isRegistered(this.launcher))
            EventBus.getDefault().unregister(this.launcher);
        if (this.preview != null) {
            this.preview.stop();
            this.preview = null;
        }
        if (this.tracker != null)
            this.tracker.release();
    }

    /**
     * The launcher that opened this scan, delivered again after each onStart (onPause released the
     * camera): builds the detector and camera source with its options and starts the preview.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onScanLauncher(ScanLauncher launcher) {
        // Kept for the restart in onResume and for unregistering on destroy.
        this.launcher = launcher;
        QrCodeReaderBuilder options = launcher.builder;
        BarcodeDetector detector = new BarcodeDetector.Builder(this).build();
        final Tracker2 barcodeTracker = new Tracker2(this, detector, options.isBeepEnabled());
        this.tracker = barcodeTracker;
        // The factory returns the same tracker for every barcode, so its single-report flag covers
        // all barcodes and only the first one found is reported.
        detector.setProcessor(new MultiProcessor.Builder<Barcode>(barcode -> barcodeTracker).build());
        CameraSource cameraSource = new CameraSource.Builder(this, detector)
                .setFacing(options.isBackCamera() ? CameraSource.CAMERA_FACING_BACK : CameraSource.CAMERA_FACING_FRONT)
                .setAutoFocusEnabled(options.isAutoFocusEnabled())
                .build();
        ((TextView) findViewById(R.id.topText)).setText(options.getText());
        this.preview = findViewById(R.id.preview);
        try {
            // The camera starts now or, if the surface does not exist yet, once it is created.
            this.preview.start(cameraSource, findViewById(R.id.graphicOverlay));
        } catch (IOException | SecurityException e) {
            // On failure the screen stays open without a camera preview.
            Timber.e(e, "scanner: camera did not start");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus hands a registering sticky subscriber the current sticky event, so
        // onScanLauncher runs during this call on the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        // Unregistering on stop means the next onStart registers again and gets the sticky
        // launcher redelivered.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // release() frees the camera source, so a new one has to be built on return.
        if (this.preview != null) {
            this.preview.release();
            // Nulled so onResume knows the camera must be started again.
            this.preview = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paused and resumed without a stop: no sticky redelivery, so restart from the kept launcher.
        if (this.launcher != null && this.preview == null)
            onScanLauncher(this.launcher);
    }
}
