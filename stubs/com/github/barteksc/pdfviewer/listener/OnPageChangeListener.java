// Stand-in for AndroidPdfViewer (not served by any registry): called when the top page changes.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
