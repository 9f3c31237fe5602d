// Stand-in for PRDownloader's OnCancelListener (not served by any registry). This stand-in has no
// cancel, so it is kept but never called; the app registers it with an empty body.
package com.downloader;

public interface OnCancelListener {
    default void onCancel() {
    }
}
