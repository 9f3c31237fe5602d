// Stand-in for PRDownloader's DownloadRequest (not served by any registry): start() fetches the
// URL with HttpURLConnection on a background thread into dirPath/fileName and reports start,
// progress (at most every 200 ms, and once at the end), completion or error on the main thread.
// A failed download leaves no partial file.
package com.downloader.request;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.downloader.Error;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class DownloadRequest {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String url;
    private final String dirPath;
    private final String fileName;
    private OnStartOrResumeListener onStartOrResumeListener;
    private OnProgressListener onProgressListener;
    /**
     * The pause and cancel listeners are only stored and never called, because this stub offers no
     * way to pause, resume or cancel a download; PRDownloader calls them when a download is paused
     * or cancelled.
     */
    private OnPauseListener onPauseListener;
    private OnCancelListener onCancelListener;

    DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        this.onStartOrResumeListener = listener;
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        this.onProgressListener = listener;
        return this;
    }

    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        this.onPauseListener = listener;
        return this;
    }

    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        this.onCancelListener = listener;
        return this;
    }

    /** Starts the download and returns its id. */
    public int start(final OnDownloadListener listener) {
        // Ids come from a counter here, so the same URL, directory and file name get a new id on
        // every start; PRDownloader derives the id from the URL, directory and file name.
        final int id = NEXT_ID.getAndIncrement();
        mainHandler.post(() -> {
            if (onStartOrResumeListener != null) onStartOrResumeListener.onStartOrResume();
        });
        EXECUTOR.execute(() -> {
            File file = new File(dirPath, fileName);
            try {
                fetch(file);
                mainHandler.post(() -> {
                    if (listener != null) listener.onDownloadComplete();
                });
            } catch (Exception e) {
                file.delete();
                mainHandler.post(() -> {
                    if (listener != null) listener.onError(new Error(e));
                });
            }
        });
        return id;
    }

    private void fetch(File file) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(20000);
        connection.setReadTimeout(20000);
        try {
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            File dir = file.getParentFile();
            if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            long total = connection.getContentLengthLong();
            long done = 0;
            long lastReport = 0;
            byte[] buffer = new byte[8192];
            // Bytes are written straight to the target file from the start of the body, and a
            // failure deletes the file, so a download can never resume; PRDownloader keeps partial
            // data so a paused or broken download can resume.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    long now = SystemClock.uptimeMillis();
                    if (now - lastReport >= 200) {
                        lastReport = now;
                        reportProgress(done, total);
                    }
                }
            }
            reportProgress(done, total);
        } finally {
            connection.disconnect();
        }
    }

    private void reportProgress(long done, long total) {
        final Progress progress = new Progress(done, total);
        mainHandler.post(() -> {
            if (onProgressListener != null) onProgressListener.onProgress(progress);
        });
    }

    /** Built by PRDownloader.download(url, dirPath, fileName). */
    public static class Builder {
        private final String url;
        private final String dirPath;
        private final String fileName;

        public Builder(String url, String dirPath, String fileName) {
            this.url = url;
            this.dirPath = dirPath;
            this.fileName = fileName;
        }

        public DownloadRequest build() {
            return new DownloadRequest(url, dirPath, fileName);
        }
    }
}
