// Stand-in for LightCompressor's CompressionListener (com.github.AbedElazizShe:LightCompressor,
// JitPack only, not served here): hears how a VideoCompressor.start run goes.
package com.abedelazizshe.lightcompressorlibrary;

public interface CompressionListener {
    /** On the main thread, before any work. */
    void onStart();

    /** On the main thread; the destination file is complete. */
    void onSuccess();

    /** On the main thread; the destination file is not usable. */
    void onFailure(String failureMessage);

    /** On the worker thread, 0 to 100. */
    void onProgress(float percent);

    /** On the worker thread. */
    void onCancelled();
}
