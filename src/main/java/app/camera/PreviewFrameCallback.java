/*
 * Single-method callback that receives the raw bytes of one preview frame.
 */
package app.camera;

public interface PreviewFrameCallback {
    void onPreviewFrame(byte[] data);
}
