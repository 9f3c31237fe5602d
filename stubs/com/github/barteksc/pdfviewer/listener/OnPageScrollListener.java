// Stand-in for AndroidPdfViewer (not served by any registry): called while the pages scroll.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageScrollListener {
    void onPageScrolled(int page, float positionOffset);
}
