/*
 * Draws a scanning overlay: a thin rectangle inset by the corner length, thicker L-shaped marks at
 * its four corners, and a bitmap that slides down the canvas. Every draw moves the bitmap down 5
 * pixels, and while running it calls invalidateSelf to ask for the next frame, so the animation
 * drives itself. The frame rectangle and path are shared, reused objects that each draw sets again
 * before use. start and stop only change the running flag, and start also asks for a redraw to
 * restart the loop.
 */
package competent.groove.feetport.facerecognition;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import competent.groove.feetport.R;

/**
 * Frame drawable with corner marks and a scrolling scan bitmap.
 */

public class ScanFrameDrawable extends Drawable implements Animatable {

    // reused for the frame bounds and the scan bitmap bounds
    private final RectF scanRect = new RectF();
    /**
     * Reset once at the start of the corner marks; each of the four marks is then added to it.
     */
    private final Path scanPath = new Path();
    /**
     * Corner length in pixels, converted from dp. It is used both as the inset of the frame and as
     * the length of each arm of a corner mark.
     */
    private final float cornerLength;
    private final float strokeWidth;
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Decoded once here and scaled into a new rectangle on every draw.
     */
    private final Bitmap scanBitmap;
    // drawable 动画偏移
    private float scrollOffset = 0;
    /**
     * Starts as true, so the first draw already begins the animation loop.
     */
    private boolean running = true;

    public ScanFrameDrawable(Context context, int cornerLength) {
        strokePaint.setStyle(Paint.Style.STROKE);
        scanBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.scan_shape);
        // Converts dp to pixels using the display density; for example, 20 dp at density 2.0
        // becomes 40 px.
        this.cornerLength = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, cornerLength, context.getResources().getDisplayMetrics());
        this.strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, context.getResources().getDisplayMetrics());
    }

    private RectF updateScanRect(int canvasWidth, int canvasHeight) {
        // Keeps the bitmap's aspect ratio at the full canvas width. The operands are ints, so the
        // result is truncated before it becomes a float: a 400x100 bitmap on an 801-pixel-wide
        // canvas gives 100*801/400 = 200, not 200.25.
        float height = scanBitmap.getHeight() * canvasWidth / scanBitmap.getWidth();
        // The rectangle starts fully above the canvas, with its bottom edge at y = 0.
        scanRect.set(0, -height, canvasWidth, 0);

        // Advances 5 pixels on every call, so the speed depends on the frame rate.
        scrollOffset += 5;
        // Resets once the top edge (offset minus height) has passed the canvas bottom. With height
        // 200 and canvas height 1000, the offset resets when it reaches 1205, on the 241st frame,
        // and that frame is drawn at offset 0.
        if (scrollOffset > canvasHeight + height) {
            scrollOffset = 0;
        }
        scanRect.offset(0, scrollOffset);
        return scanRect;
    }

    @Override
    public void draw(Canvas canvas) {
        long start = System.currentTimeMillis();

        int canvasWidth = canvas.getWidth();
        int canvasHeight = canvas.getHeight();
        float offset = cornerLength;

        // A stroke width of zero draws a hairline one pixel wide.
        strokePaint.setStrokeWidth(0);
        strokePaint.setColor(0xFF0000FF);
        // The frame lies cornerLength in from each edge of the canvas.
        scanRect.set(0, 0, canvasWidth, canvasHeight);
        scanRect.inset(cornerLength, cornerLength);
        canvas.drawRect(scanRect, strokePaint);
        scanPath.reset();

        strokePaint.setStrokeWidth(strokeWidth);
        // Each corner mark is one arm down or across, the corner point, then the other arm, with
        // each arm cornerLength long.
        scanPath.moveTo(scanRect.left, scanRect.top + offset);
        scanPath.lineTo(scanRect.left, scanRect.top);
        scanPath.lineTo(scanRect.left + offset, scanRect.top);
        canvas.drawPath(scanPath, strokePaint);

        scanPath.moveTo(scanRect.right - offset, scanRect.top);
        scanPath.lineTo(scanRect.right, scanRect.top);
        scanPath.lineTo(scanRect.right, scanRect.top + offset);
        canvas.drawPath(scanPath, strokePaint);

        scanPath.moveTo(scanRect.right, scanRect.bottom - offset);
        scanPath.lineTo(scanRect.right, scanRect.bottom);
        scanPath.lineTo(scanRect.right - offset, scanRect.bottom);
        canvas.drawPath(scanPath, strokePaint);

        scanPath.moveTo(scanRect.left, scanRect.bottom - offset);
        scanPath.lineTo(scanRect.left, scanRect.bottom);
        scanPath.lineTo(scanRect.left + offset, scanRect.bottom);
        canvas.drawPath(scanPath, strokePaint);

        // A null source rectangle draws the whole bitmap scaled into the moving rectangle. It is
        // not clipped to the frame, so it spans the full canvas width.
        canvas.drawBitmap(scanBitmap,
                null,
                updateScanRect(canvasWidth, canvasHeight),
                strokePaint);

        // Requests the next frame. stop() ends the loop after the current frame; start() sets
        // the flag and invalidates, so drawing resumes.
        if (running) {
            invalidateSelf();
        }

        String.format(
                "canvas width = %s, height = %s, spent time = %s, offset = %s",
                canvas.getWidth(),
                canvas.getHeight(),
                System.currentTimeMillis() - start,
                scrollOffset);
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void start() {
        // While running, draw already asks for the next frame, so start only triggers a redraw
        // when the loop has stopped.
        if (!isRunning()) {
            running = true;
            invalidateSelf();
        }
    }

    @Override
    public void stop() {
        // Only clears the flag. The frame being drawn still completes but does not request
        // another.
        running = false;
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        // The frame and scan bitmap cover only part of the bounds, so the content beneath must
        // show through.
        return PixelFormat.TRANSLUCENT;
    }
}
