// Stand-in for AndroidPdfViewer (not served by any registry): called on a single tap.
package com.github.barteksc.pdfviewer.listener;

import android.view.MotionEvent;

public interface OnTapListener {
    boolean onTap(MotionEvent e);
}
