package competent.groove.feetport.qrCodeReader;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import org.greenrobot.eventbus.EventBus;

import competent.groove.feetport.R;

public class MaterialBarcodeScannerActivity extends AppCompatActivity {
    private CameraSourcePreview preview;

    private Tracker2 tracker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fullscreen is set before setContentView, so the first layout already uses the full
        // window.
        if (getWindow() != null) {
            int flags = WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setFlags(flags, flags);
        }

        setContentView(R.layout.barcode_capture);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only a real finish releases resources; recreation for a configuration change keeps them.
        if (isFinishing()) {
            releaseResources();
        }
    }

    private void releaseResources() {
        EventBus.getDefault().removeStickyEvent(ScanLauncher.class);
        if (this.preview != null) {
            this.preview.stop();
            // Nulled so a second release skips the preview.
            this.preview = null;
        }
        if (this.tracker != null)
            this.tracker.release();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the call in onStop, so each start and stop cycle is matched.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected void onPause() {
        // Released on every pause, not only on finish.
        super.onPause();
        if (this.preview != null)
            this.preview.release();
    }
}
