// Stand-in for PRDownloader (not served by any registry): entry point that makes a download
// request for a URL into a directory and file name.
package com.downloader;

import com.downloader.request.DownloadRequest;

public final class PRDownloader {

    private PRDownloader() {
    }

    public static DownloadRequest.Builder download(String url, String dirPath, String fileName) {
        return new DownloadRequest.Builder(url, dirPath, fileName);
    }
}
