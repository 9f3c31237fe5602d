// Stand-in for PRDownloader's OnProgressListener (not served by any registry): told on the main
// thread as bytes arrive.
package com.downloader;

public interface OnProgressListener {
    void onProgress(Progress progress);
}
