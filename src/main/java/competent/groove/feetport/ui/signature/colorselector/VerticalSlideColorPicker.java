/*
 * Draws a vertical capsule-shaped colour strip and reports the colour under the user's finger.
 * onSizeChanged computes the geometry and the vertical gradient shader, then puts the indicator at
 * the top. onDraw paints the outline and gradient; on its first pass it captures the view's
 * drawing cache, and on later passes it draws a horizontal indicator line. onTouchEvent clamps the
 * touch to the gradient area, reads the cached pixel on the centre column and passes it to the
 * ColorChangeListener. setColors rebuilds the shader and forces the cache to be captured again.
 */
package competent.groove.feetport.ui.signature.colorselector;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import competent.groove.feetport.AttrGroups;
import competent.groove.feetport.R;

public class VerticalSlideColorPicker extends View {
    private float borderWidth;
    private int height;
    private float indicatorY;
    private int width;

    private int borderColor;
    private Bitmap drawingCache;
    private boolean firstDraw = true;
    private Paint fillPaint;
    private float radius;
    private RectF bounds;
    private int[] colors;
    private Path path;
    private Paint strokePaint;
    private ColorChangeListener colorChangeListener;
    private int centerX;

    public VerticalSlideColorPicker(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        int[] styleable = R.styleable.VerticalSlideColorPicker;
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attributeSet, styleable, 0, 0);
        try {
            // Indices follow the order of R.styleable.VerticalSlideColorPicker: 0 border colour
            // (default -1, opaque white), 1 border width (default 10), 2 colour array resource.
            borderColor = typedArray.getColor(0, -1);
            borderWidth = typedArray.getDimension(1, 10f);
            int colorsResId;
            colorsResId = typedArray.getResourceId(2, R.array.default_colors);
            // The resource id is resolved to an int array of colours, which the gradient uses in
            // order from top to bottom.
            colors = typedArray.getResources().getIntArray(colorsResId);
        } finally {
            typedArray.recycle();
        }
        init();
    }

    private void init() {
        setWillNotDraw(false);
        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);
        path = new Path();
        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(borderColor);
        strokePaint.setAntiAlias(true);
        strokePaint.setStrokeWidth(borderWidth);
        setDrawingCacheEnabled(true);
    }

    public void resetIndicator() {
        // The indicator goes to borderWidth + radius, which equals bounds.top, the top of the
        // gradient. The listener is told 0, not a colour read from the strip.
        this.indicatorY = (this.borderWidth + this.radius);
        if (colorChangeListener != null) {
            colorChangeListener.onColorChanged(0);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        path.reset();
        // The outline is two circles at the ends joined by the rectangle between their centres,
        // giving a rounded strip.
        path.addCircle(this.centerX, this.borderWidth + this.radius, this.radius, Path.Direction.CW);
        path.addRect(this.bounds, Path.Direction.CW);
        path.addCircle(this.centerX, this.height - (this.borderWidth + this.radius), this.radius, Path.Direction.CW);
        // The stroke is drawn before the fill, so the gradient covers the inner half of the
        // border.
        canvas.drawPath(this.path, this.strokePaint);

        canvas.drawPath(this.path, this.fillPaint);


        // The first pass only captures the gradient into the drawing cache for color lookup
        if (this.firstDraw) {
            this.drawingCache = this.getDrawingCache();
            this.firstDraw = false;
            this.invalidate();
        } else {
            canvas.drawLine(this.bounds.left, this.indicatorY, this.bounds.right, this.indicatorY, this.strokePaint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        // Example: w = 100 and borderWidth = 10 give centerX = 50 and radius = 40, so bounds runs
        // from x 10 to 90 and from y 50 to h - 50. Because w / 2 is integer division, an odd width
        // of 101 also gives 50.
        centerX = (w / 2);
        radius = (w / 2 - this.borderWidth);
        this.bounds = new RectF(this.centerX - this.radius, this.borderWidth + this.radius, this.centerX + this.radius, this.height - (this.borderWidth + this.radius));
        // The gradient spans only bounds.top to bounds.bottom; CLAMP extends the end colours over
        // the rounded caps above and below.
        LinearGradient gradient = new LinearGradient(0f, bounds.top, 0f, bounds.bottom, colors, null, Shader.TileMode.CLAMP);
        fillPaint.setShader(gradient);
        resetIndicator();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch action, including down, move and up, is handled the same way. Example with
        // bounds from 50 to 250: a touch at y 400 becomes 250 and one at y -20 becomes 50, so the
        // sampled pixel always lies inside the gradient.
        float clampedBottom = Math.min(event.getY(), bounds.bottom);
        float clampedY = Math.max(bounds.top, clampedBottom);

        indicatorY = clampedY;
        int x = this.width / 2;
        float y = this.indicatorY;
        // The sample comes from the bitmap captured on the first draw, at the horizontal centre,
        // with y truncated to an int.
        int pixel = drawingCache.getPixel(x, (int) y);

        if (colorChangeListener != null) {
            colorChangeListener.onColorChanged(pixel);
        }
        invalidate();
        // Returning true keeps the view receiving the rest of the gesture.
        return true;
    }

    public void setBorderColor(int color) {
        this.borderColor = color;
        strokePaint.setColor(color);
        invalidate();
    }

    /**
     * Only the stroke changes here. radius and bounds are recomputed only in onSizeChanged, so the
     * shape keeps its old inset until the size changes.
     */
    public void setBorderWidth(float width) {
        this.borderWidth = width;
        strokePaint.setStrokeWidth(width);
        invalidate();
    }

    public void setColors(int[] colors) {
        this.colors = colors;
        if (bounds != null) {
            fillPaint.setShader(new LinearGradient(0f, bounds.top, 0f, bounds.bottom, colors, null, Shader.TileMode.CLAMP));
        }
        // Before the first size change, bounds is null and no shader is set; onSizeChanged later
        // builds one from this array. Resetting firstDraw makes the next draw capture a new cache.
        this.firstDraw = true;
        invalidate();
    }

    public void setOnColorChangeListener(ColorChangeListener listener) {
        this.colorChangeListener = listener;
    }

    public interface ColorChangeListener {
        public void onColorChanged(int color);
    }
}
