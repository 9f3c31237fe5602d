package app.camera.core.callback;

/**
 * Called the moment the shutter fires.
 */
public interface ShutterCallback {
    void call();
}
