/*
 * Turns the detector's first new barcode into a ScanResult carrying its display value, read by
 * ScanLauncher.onScanResult, optionally with a short beep. It then closes the scanner activity;
 * release() frees the detector.
 */
package competent.groove.feetport.qrCodeReader;

import android.app.Activity;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.barcode.Barcode;

import org.greenrobot.eventbus.EventBus;

/**
 * Gets the detector's barcodes on its processing thread; the first one is the scan's result, posted
 * on the main thread before the scanner activity finishes.
 */
public class Tracker2 extends Tracker<Barcode> {
    private final Activity activity;
    private final Detector<Barcode> detector;
    private final boolean beepEnabled;
    /**
     * Set on the first item, so every later barcode is ignored.
     */
    private boolean reported;

    public Tracker2(Activity activity, Detector<Barcode> detector, boolean beepEnabled) {
        this.activity = activity;
        this.detector = detector;
        this.beepEnabled = beepEnabled;
    }

    @Override
    public void onNewItem(int id, final Barcode item) {
        if (reported)
            return;
        reported = true;
        if (beepEnabled) {
            // Volume 100 on the 0 to 100 ToneGenerator scale, played on the music stream.
            final ToneGenerator tone = new ToneGenerator(AudioManager.STREAM_MUSIC, 100);
            tone.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
            // Freed on the main thread after the 150 ms the tone lasts.
            new Handler(Looper.getMainLooper()).postDelayed(tone::release, 150);
        }
        activity.runOnUiThread(() -> {
            EventBus.getDefault().post(new ScanResult(item.displayValue));
            // Finishing leads to onDestroy with isFinishing true, which releases the scanner's
            // resources.
            activity.finish();
        });
    }

    public void release() {
        if (this.detector != null) {
            this.detector.release();
        }
    }
}
