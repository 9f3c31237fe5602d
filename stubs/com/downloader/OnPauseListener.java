// Stand-in for PRDownloader's OnPauseListener (not served by any registry). This stand-in has no
// pause, so it is kept but never called.
package com.downloader;

public interface OnPauseListener {
    void onPause();
}
