// Stand-in for AndroidPdfViewer's PDFView (not served by any registry): renders the pages of a
// PDF file with android.graphics.pdf.PdfRenderer, one under the other, scrolled by touch.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import com.github.barteksc.pdfviewer.listener.OnDrawListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;
import com.github.barteksc.pdfviewer.listener.OnTapListener;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class PDFView extends View {
    private static final String TAG = "PDFView";

    private PdfRenderer renderer;
    private ParcelFileDescriptor descriptor;
    private int pageCount;
    /** Page sizes in PDF points, [width, height] per page. */
    private int[][] pageSizes = new int[0][];
    private int spacingPx;
    private int currentPage = -1;
    private boolean antialiasing = true;
    private final Map<Integer, Bitmap> cache = new HashMap<>();
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final OverScroller scroller;
    private final GestureDetector gestures;
    private Configurator config;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        // Only vertical drag, fling and single tap are handled, so there is no pinch or double-tap
        // zoom and no horizontal paging as AndroidPdfViewer offers.
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                scrollToClamped(getScrollY() + (int) dy);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                scroller.fling(0, getScrollY(), 0, (int) -vy, 0, 0, 0, maxScroll());
                postInvalidateOnAnimation();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return config != null && config.onTap != null && config.onTap.onTap(e);
            }
        });
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getCurrentPage() {
        return Math.max(currentPage, 0);
    }

    private void open(Configurator c) {
        recycle();
        config = c;
        spacingPx = Math.round(c.spacing * getResources().getDisplayMetrics().density);
        antialiasing = c.antialiasing;
        try {
            descriptor = ParcelFileDescriptor.open(c.file, ParcelFileDescriptor.MODE_READ_ONLY);
            renderer = new PdfRenderer(descriptor);
            pageCount = renderer.getPageCount();
            pageSizes = new int[pageCount][];
            for (int i = 0; i < pageCount; i++) {
                PdfRenderer.Page page = renderer.openPage(i);
                pageSizes[i] = new int[]{page.getWidth(), page.getHeight()};
                page.close();
            }
        } catch (Exception | LinkageError e) {
            // Off a device PdfRenderer's libcore calls are missing (a LinkageError): the document shows no pages.
            Log.w(TAG, "cannot open " + c.file, e);
            pageCount = 0;
            pageSizes = new int[0][];
        }
        // onLoad is called even when opening failed, with 0 pages, and the failure is only logged;
        // AndroidPdfViewer calls loadComplete only after a successful load and passes failures to
        // its error listener.
        if (c.onLoad != null) {
            c.onLoad.loadComplete(pageCount);
        }
        currentPage = -1;
        scrollTo(0, 0);
        post(() -> scrollToClamped(pageTop(Math.min(c.defaultPage, Math.max(pageCount - 1, 0)))));
        invalidate();
    }

    /** Closes the open document and drops the rendered pages. */
    public void recycle() {
        for (Bitmap b : cache.values()) {
            b.recycle();
        }
        cache.clear();
        try {
            if (renderer != null) renderer.close();
            if (descriptor != null) descriptor.close();
        } catch (Exception e) {
            Log.w(TAG, "close", e);
        }
        renderer = null;
        descriptor = null;
        pageCount = 0;
    }

    private int pageHeightPx(int page) {
        int w = Math.max(getWidth(), 1);
        return Math.round(w * (float) pageSizes[page][1] / pageSizes[page][0]);
    }

    private int pageTop(int index) {
        int top = 0;
        for (int i = 0; i < index && i < pageCount; i++) {
            top += pageHeightPx(i) + spacingPx;
        }
        return top;
    }

    private int maxScroll() {
        return Math.max(0, pageTop(pageCount) - spacingPx - getHeight());
    }

    private void scrollToClamped(int y) {
        scrollTo(0, Math.max(0, Math.min(y, maxScroll())));
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollToClamped(scroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (pageCount == 0 || config == null) return;
        int page = 0;
        while (page < pageCount - 1 && pageTop(page + 1) <= t) page++;
        float offset = maxScroll() == 0 ? 0f : t / (float) maxScroll();
        if (config.onPageScroll != null) config.onPageScroll.onPageScrolled(page, offset);
        updateCurrentPage(page);
    }

    private void updateCurrentPage(int page) {
        if (page != currentPage) {
            currentPage = page;
            if (config != null && config.onPageChange != null) {
                config.onPageChange.onPageChanged(page, pageCount);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (renderer == null || getWidth() == 0) return;
        paint.setAntiAlias(antialiasing);
        int top = 0;
        int viewTop = getScrollY();
        int viewBottom = viewTop + getHeight();
        for (int i = 0; i < pageCount; i++) {
            int h = pageHeightPx(i);
            if (top + h >= viewTop && top <= viewBottom) {
                Bitmap b = render(i, getWidth(), h);
                if (b != null) canvas.drawBitmap(b, 0, top, paint);
                if (config != null && config.onDraw != null) {
                    canvas.save();
                    canvas.translate(0, top);
                    config.onDraw.onLayerDrawn(canvas, getWidth(), h, i);
                    canvas.restore();
                }
            } else if (cache.containsKey(i)) {
                cache.remove(i).recycle();
            }
            top += h + spacingPx;
        }
        if (currentPage < 0) updateCurrentPage(0);
    }

    private Bitmap render(int index, int width, int height) {
        Bitmap b = cache.get(index);
        if (b != null && b.getWidth() == width && b.getHeight() == height) return b;
        try {
            b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            b.eraseColor(Color.WHITE);
            PdfRenderer.Page page = renderer.openPage(index);
            page.render(b, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            page.close();
            cache.put(index, b);
            return b;
        } catch (Exception e) {
            Log.w(TAG, "cannot render page " + index, e);
            return null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        recycle();
        super.onDetachedFromWindow();
    }

    /** Collects the settings for one document; load() opens it. */
    public class Configurator {
        private final File file;
        private int defaultPage;
        private int spacing;
        private boolean antialiasing = true;
        /**
         * Stored but never read, so this setting has no effect here, whereas in AndroidPdfViewer
         * it switches annotation rendering on or off.
         */
        private boolean annotationRendering;
        /**
         * swipe and doubletap are stored but never read: dragging and flinging always scroll and a
         * double tap does nothing, whereas in AndroidPdfViewer these settings turn swiping and
         * double-tap zoom on or off.
         */
        private boolean swipe = true;
        private boolean doubletap = true;
        private OnDrawListener onDraw;
        private OnLoadCompleteListener onLoad;
        private OnPageChangeListener onPageChange;
        private OnPageScrollListener onPageScroll;
        private OnTapListener onTap;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int page) {
            defaultPage = page;
            return this;
        }

        /** Spacing between pages, in dp. */
        public Configurator spacing(int spacing) {
            this.spacing = spacing;
            return this;
        }

        public Configurator enableAntialiasing(boolean enable) {
            antialiasing = enable;
            return this;
        }

        public Configurator enableAnnotationRendering(boolean enable) {
            annotationRendering = enable;
            return this;
        }

        public Configurator enableSwipe(boolean enable) {
            swipe = enable;
            return this;
        }

        public Configurator enableDoubletap(boolean enable) {
            doubletap = enable;
            return this;
        }

        public Configurator onDraw(OnDrawListener listener) {
            onDraw = listener;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            onLoad = listener;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            onPageChange = listener;
            return this;
        }

        public Configurator onPageScroll(OnPageScrollListener listener) {
            onPageScroll = listener;
            return this;
        }

        public Configurator onTap(OnTapListener listener) {
            onTap = listener;
            return this;
        }

        public void load() {
            open(this);
        }
    }
}
