// Stand-in for LightCompressor's VideoCompressor (com.github.AbedElazizShe:LightCompressor, JitPack
// only, not served here). It does not re-encode: start copies the source video to the destination
// on a worker thread, reporting progress by bytes copied; quality, isMinBitRateEnabled and
// keepOriginalResolution are taken but not applied.
package com.abedelazizshe.lightcompressorlibrary;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class VideoCompressor {
    private VideoCompressor() {
    }

    /** Reads srcPath, or srcUri through the context when srcPath is null, and writes destPath. */
    public static void start(Context context, Uri srcUri, String srcPath, String destPath,
                             CompressionListener listener, VideoQuality quality,
                             boolean isMinBitRateEnabled, boolean keepOriginalResolution) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(listener::onStart);
        new Thread(() -> {
            try (InputStream in = srcPath != null ? new FileInputStream(srcPath)
                    : context.getContentResolver().openInputStream(srcUri);
                 OutputStream out = new FileOutputStream(destPath)) {
                long total = srcPath != null ? new java.io.File(srcPath).length() : in.available();
                long copied = 0;
                byte[] buffer = new byte[64 * 1024];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    copied += read;
                    if (total > 0) listener.onProgress(Math.min(100f, copied * 100f / total));
                }
                listener.onProgress(100f);
                main.post(listener::onSuccess);
            } catch (IOException | RuntimeException e) {
                String message = String.valueOf(e.getMessage());
                main.post(() -> listener.onFailure(message));
            }
        }, "VideoCompressor").start();
    }
}
