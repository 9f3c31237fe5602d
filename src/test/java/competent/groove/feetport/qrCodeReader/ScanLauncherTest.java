/*
 * Exercises ScanLauncher end to end under Robolectric. startScan builds a launcher through
 * QrCodeReaderBuilder on a bare host activity, starts it, and checks that it registered on the
 * default EventBus. openScanner takes the intent the host started, builds
 * MaterialBarcodeScannerActivity from it, and checks that the builder's text reached the scanner's
 * top label. The tests then check two cases: a barcode reported twice by Tracker2 reaches the
 * listener once and finishes the scanner, and a scanner closed without a code unregisters the
 * launcher, so a later ScanResult is ignored.
 */
package competent.groove.feetport.qrCodeReader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import competent.groove.feetport.R;

/** A form's QR scan: the builder's launcher opens the scanner, and the code its tracker reports reaches the listener. */
@RunWith(RobolectricTestRunner.class)
public class ScanLauncherTest {

    /**
     * Holds every code the listener receives, in order. The first test compares the whole list
     * with a single entry, so a second delivery would fail it.
     */
    private final List<String> scanned = new ArrayList<>();

    private ScanLauncher startScan() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The permission is granted after the host is built but before startScan, which the test
        // expects to start the scanner activity at once.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        QrCodeReaderBuilder builder = new QrCodeReaderBuilder();
        builder.withActivity(host);
        builder.withBleepEnabled(true);
        builder.withBackfacingCamera();
        // openScanner checks for this text on the scanner's topText view.
        builder.withText("Scanning Serial...");
        builder.withResultListener(new ScanLauncher.ScanListener() {
            @Override
            public void onScanCompleted(ScanResult scanResult) {
                scanned.add(scanResult.getQRCode());
            }
        });
        ScanLauncher launcher = builder.build();
        launcher.startScan();
        // Registration on the default bus is how the launcher receives a ScanResult; both tests
        // later check that it is undone.
        assertTrue(EventBus.getDefault().isRegistered(launcher));
        return launcher;
    }

    private ActivityController<MaterialBarcodeScannerActivity> openScanner(ScanLauncher launcher) {
        // The builder keeps the host activity, and the host's shadow holds the scanner intent that
        // startScan issued.
        Intent next = Shadows.shadowOf(launcher.builder.getActivity()).getNextStartedActivity();
        assertEquals(MaterialBarcodeScannerActivity.class.getName(), next.getComponent().getClassName());
        // setup() runs create, start and resume, so the scanner's views, including the preview,
        // exist for the checks below.
        ActivityController<MaterialBarcodeScannerActivity> scanner =
                Robolectric.buildActivity(MaterialBarcodeScannerActivity.class, next).setup();
        assertEquals("Scanning Serial...", ((TextView) scanner.get().findViewById(R.id.topText)).getText().toString());
        assertNotNull(scanner.get().findViewById(R.id.preview));
        return scanner;
    }

    @Test
    public void theTrackersBarcodeReachesTheListenerAndTheScannerFinishes() {
        ScanLauncher launcher = startScan();
        ActivityController<MaterialBarcodeScannerActivity> scanner = openScanner(launcher);

        // The detector's tracker reports a barcode, as it would for a camera frame (on its own thread).
        Barcode barcode = new Barcode();
        barcode.displayValue = "QR-0042";
        MaterialBarcodeScannerActivity activity = scanner.get();
        // The tracker is built here against the running scanner with a real detector, so onNewItem
        // can be called without a camera.
        Tracker2 tracker = new Tracker2(activity, new BarcodeDetector.Builder(activity).build(), true);
        // The same barcode is reported twice under ids 1 and 2, and the assertion below expects
        // one delivery.
        tracker.onNewItem(1, barcode);
        tracker.onNewItem(2, barcode);
        // Idling the main looper runs what the tracker posted, and only then does scanned hold the
        // result.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Collections.singletonList("QR-0042"), scanned);
        // After the first code, the scanner is finishing and the launcher is off the bus.
        assertTrue(activity.isFinishing());
        assertFalse(EventBus.getDefault().isRegistered(launcher));
        scanner.pause().stop().destroy();
        tracker.release();
        // Once the scanner is destroyed and the tracker released, no ScanLauncher remains as a
        // sticky event on the bus.
        assertNull(EventBus.getDefault().getStickyEvent(ScanLauncher.class));
    }

    @Test
    public void aScanClosedWithoutResultTakesNoLaterResult() {
        ScanLauncher launcher = startScan();
        ActivityController<MaterialBarcodeScannerActivity> scanner = openScanner(launcher);
        // Finishing without any tracker report stands for the user leaving the scanner.
        scanner.get().finish();
        scanner.pause().stop().destroy();

        assertFalse(EventBus.getDefault().isRegistered(launcher));
        // A result posted after the scanner closed must not reach the listener, so scanned stays
        // empty.
        EventBus.getDefault().post(new ScanResult("later"));
        assertTrue(scanned.isEmpty());
    }
}
