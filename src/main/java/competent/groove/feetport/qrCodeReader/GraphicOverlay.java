/*
 * Draws a set of Graphic objects over the camera preview. The preview size, the set and the first
 * graphic are read and written under one lock. Every change asks for a redraw with postInvalidate,
 * which may be called from any thread.
 */
package competent.groove.feetport.qrCodeReader;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

public class GraphicOverlay<T extends GraphicOverlay.Graphic> extends View {
    private final Object lock = new Object();
    private int previewWidth;
    private int previewHeight;
    /**
     * A HashSet has no defined order, so graphics are drawn in no fixed order.
     */
    private Set<T> graphics = new HashSet<>();

    private T firstGraphic;

    public static abstract class Graphic {
        public abstract void draw(Canvas canvas);
    }

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void clear() {
        synchronized (lock) {
            this.graphics.clear();
            firstGraphic = null;
        }
        postInvalidate();
    }

    public void setPreviewSize(int width, int height, int nul) {
        synchronized (lock) {
            this.previewWidth = width;
            this.previewHeight = height;
        }
        postInvalidate();
    }

    public T getFirstGraphic() {
        synchronized (lock) {
            return firstGraphic;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        synchronized (lock) {
            // Skipped until setPreviewSize has given non-zero sizes, which avoids dividing by
            // zero.
            if ((previewWidth != 0) && (previewHeight != 0)) {
                float widthScaleFactor = (float) canvas.getWidth() / (float) previewWidth;
                float heightScaleFactor = (float) canvas.getHeight() / (float) previewHeight;
            }

            // Drawing holds the lock, so clear() cannot change the set during the iteration.
            for (T graphic : graphics) {
                graphic.draw(canvas);
            }
        }
    }
}
