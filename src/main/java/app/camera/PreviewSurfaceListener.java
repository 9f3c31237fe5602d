/*
 * Turns both SurfaceHolder and TextureView surface events into the two calls of one
 * PreviewListener, ready and destroyed. Texture availability and SurfaceHolder changes signal
 * ready, and destruction from either source signals destroyed. Size changes, texture updates and
 * surfaceCreated are ignored. Until setListener is given a listener, notifications are dropped.
 */
package app.camera;

import android.graphics.SurfaceTexture;
import android.view.SurfaceHolder;
import android.view.TextureView;

class PreviewSurfaceListener implements SurfaceHolder.Callback, TextureView.SurfaceTextureListener {
    private PreviewListener listener;

    public void notifySurfaceReady() {
        if (this.listener != null) {
            this.listener.onSurfaceReady();
        }
    }

    public void notifySurfaceDestroyed() {
        if (this.listener != null) {
            this.listener.onSurfaceDestroyed();
        }
    }

    public void setListener(PreviewListener listener) {
        this.listener = listener;
    }

    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        notifySurfaceReady();
    }

    /**
     * Returning false tells TextureView not to release the SurfaceTexture, leaving its release to
     * the owner.
     */
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        notifySurfaceDestroyed();
        return false;
    }

    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    /**
     * Ready fires here rather than on creation, so it can fire again whenever the format or size
     * changes.
     */
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        notifySurfaceReady();
    }

    /**
     * Ready is not signalled here; surfaceChanged follows creation and carries it.
     */
    public void surfaceCreated(SurfaceHolder holder) {
    }

    public void surfaceDestroyed(SurfaceHolder holder) {
        notifySurfaceDestroyed();
    }

    public interface PreviewListener {
        void onSurfaceReady();

        void onSurfaceDestroyed();
    }
}
