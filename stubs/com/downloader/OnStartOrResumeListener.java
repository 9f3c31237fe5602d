// Stand-in for PRDownloader's OnStartOrResumeListener (not served by any registry): told on the
// main thread before the first byte is fetched.
package com.downloader;

public interface OnStartOrResumeListener {
    void onStartOrResume();
}
