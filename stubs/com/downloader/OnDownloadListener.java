// Stand-in for PRDownloader's OnDownloadListener (not served by any registry): told on the main
// thread once the file is complete or the download failed.
package com.downloader;

public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(Error error);
}
