/*
 * Hosts one SurfaceView for a camera preview and lays it out to fill the view while keeping the
 * preview's aspect ratio. Starting the camera needs two flags: start() records a request, and the
 * surface callback records that the surface exists. startIfReady runs from start(), surfaceCreated
 * and onLayout, and acts only once both flags hold, so the order of those calls does not matter.
 * After starting, it gives an attached overlay the preview size turned to the screen orientation.
 * stop() and release() pass straight to the camera source when one is set.
 */
package competent.groove.feetport.qrCodeReader;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import java.io.IOException;
import com.google.android.gms.common.images.Size;
import com.google.android.gms.vision.CameraSource;

public class CameraSourcePreview extends ViewGroup {
    private Context context;
    private SurfaceView surfaceView;
    /**
     * Set by start() and cleared only after a start succeeds, so if start throws, the next
     * surfaceCreated or onLayout tries again.
     */
    private boolean startRequested;
    /**
     * True from surfaceCreated until surfaceDestroyed.
     */
    private boolean surfaceReady;

    private CameraSource cameraSource;
    private GraphicOverlay graphicOverlay;

    public CameraSourcePreview(final Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.startRequested = false;
        this.surfaceReady = false;

        this.surfaceView = new SurfaceView(context);
        this.surfaceView.getHolder().addCallback(new SurfaceCallback());
        this.addView(surfaceView);
    }

    /**
     * An undefined orientation, or any orientation other than portrait, counts as landscape.
     */
    private boolean isPortrait() {
        switch (this.context.getResources().getConfiguration().orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                return false;
            case Configuration.ORIENTATION_PORTRAIT:
                return true;
            default:
                return false;
        }
    }

    private void startIfReady() throws IOException, SecurityException {
        if (!this.startRequested || !this.surfaceReady)
            return;

        this.cameraSource.start(this.surfaceView.getHolder());
        if (this.graphicOverlay != null) {
            Size size;
            size = this.cameraSource.getPreviewSize();

            // Sorting the sides makes the overlay size follow the screen, not how the camera
            // reports it: a 640x480 preview becomes 480x640 in portrait and 640x480 in landscape.
            int min = Math.min(size.getWidth(), size.getHeight());
            int max = Math.max(size.getWidth(), size.getHeight());

            if (this.isPortrait()) {
                // Swap width and height
                graphicOverlay.setPreviewSize(min, max, this.cameraSource.getCameraFacing());
            } else {
                graphicOverlay.setPreviewSize(max, min, this.cameraSource.getCameraFacing());
            }

            this.graphicOverlay.clear();
        }
        this.startRequested = false;
    }

    private class SurfaceCallback implements SurfaceHolder.Callback {
        @Override
        public void surfaceCreated(SurfaceHolder surface) {
            // Set before the start attempt so that startIfReady sees the surface as ready.
            surfaceReady = true;
            try {
                startIfReady();
            } catch (SecurityException se) {
                Log.e("CameraSourcePreview", "Could not start camera source: permission denied", se);
            } catch (IOException e) {
                Log.e("CameraSourcePreview", "Could not start camera source", e);
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surface) {
            // The camera is not stopped here; starts are only held back until a new surface is
            // created.
            surfaceReady = false;
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        }
    }

    /**
     * Requests a start with this camera source; it goes ahead at once if the surface exists.
     */
    public void start(CameraSource cameraSource, GraphicOverlay graphicOverlay) throws IOException, SecurityException {
        this.cameraSource = cameraSource;
        this.graphicOverlay = graphicOverlay;
        this.startRequested = true;
        startIfReady();
    }

    public void stop() {
        if (this.cameraSource != null)
            this.cameraSource.stop();
    }

    public void release() {
        if (this.cameraSource != null)
            this.cameraSource.release();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        Size size;
        int previewWidth, previewHeight;
        // Falls back to 320x240 when no camera source is set or it has no preview size yet.
        if (this.cameraSource != null && (size = this.cameraSource.getPreviewSize()) != null) {
            previewWidth = size.getWidth();
            previewHeight = size.getHeight();
        } else {
            previewWidth = 320;
            previewHeight = 240;
        }

        // Turned so the preview's aspect ratio matches an upright view.
        if (this.isPortrait()) {
            int tmp = previewWidth;
            previewWidth = previewHeight;
            previewHeight = tmp;
        }

        int viewWidth = right - left;
        int viewHeight = bottom - top;

        int childWidth;
        int childHeight;
        int childXOffset;
        int childYOffset;

        // Scale the preview to fill the view, centering and cropping the overflowing side
        if (((float) viewWidth / (float) previewWidth) > ((float) viewHeight / (float) previewHeight)) {
            childWidth = viewWidth;
            childHeight = (int)(previewHeight * ((float)viewWidth/(float)previewWidth));
            int childXYOffset = (childHeight - viewHeight) / 2;
            childYOffset = childXYOffset;
            childXOffset = 0;
        } else {
            // Example: a 1080x1920 view with a 640x480 preview turned to 480x640 gives ratios 2.25
            // and 3.0, so this branch fills the height: child width is 3.0 x 480 = 1440, and the x
            // offset is (1440 - 1080) / 2 = 180.
            childWidth = (int)(((float)viewHeight/(float)previewHeight) * previewWidth);
            childHeight = viewHeight;
            int childXYOffset = (childWidth - viewWidth) / 2;
            childXOffset = childXYOffset;
            childYOffset = 0;
        }

        for (int i=0; i<this.getChildCount(); ++i) {
            // Negative offsets center the oversized child, cropping it equally on both sides; in
            // the example it spans -180 to 1260 across.
            this.getChildAt(i).layout(childXOffset * -1, childYOffset * -1, childWidth - childXOffset, childHeight - childYOffset);
        }

        try {
            // Layout is a third point where the start is retried; any exception is only logged,
            // since onLayout cannot throw checked ones.
            startIfReady();
        } catch (Exception e) {
            Log.e("CameraSourcePreview", "Could not start camera source", e);
        }
    }

}
