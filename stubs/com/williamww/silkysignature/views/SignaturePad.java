// Stand-in for SilkySignature's SignaturePad (not served by any registry): records the strokes
// drawn on it onto a transparent bitmap in the pen colour and returns that drawing, on white or
// transparent.
package com.williamww.silkysignature.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SignaturePad extends View {

    public interface OnSignedListener {
        void onStartSigning();

        void onSigned();

        void onClear();
    }

    private final Paint pen = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path stroke = new Path();
    private Bitmap drawing;
    private Canvas drawingCanvas;
    private boolean empty = true;
    private float lastX;
    private float lastY;
    private OnSignedListener listener;

    public SignaturePad(Context context, AttributeSet attrs) {
        super(context, attrs);
        pen.setColor(Color.BLACK);
        pen.setStyle(Paint.Style.STROKE);
        pen.setStrokeCap(Paint.Cap.ROUND);
        pen.setStrokeJoin(Paint.Join.ROUND);
        // The width stays fixed here and the attributes are not read; the real pad varies the
        // width with the pen's speed, between a minimum and maximum that it reads from the
        // attributes along with the pen colour.
        pen.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public void setPenColor(int color) {
        pen.setColor(color);
    }

    public void setOnSignedListener(OnSignedListener listener) {
        this.listener = listener;
    }

    public boolean isEmpty() {
        return empty;
    }

    public void clear() {
        stroke.reset();
        if (drawing != null) drawing.eraseColor(Color.TRANSPARENT);
        empty = true;
        invalidate();
        if (listener != null) listener.onClear();
    }

    private void ensureBitmap() {
        int w = Math.max(getWidth(), 1);
        int h = Math.max(getHeight(), 1);
        if (drawing == null || drawing.getWidth() != w || drawing.getHeight() != h) {
            Bitmap old = drawing;
            drawing = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            drawingCanvas = new Canvas(drawing);
            if (old != null) drawingCanvas.drawBitmap(old, 0, 0, null);
        }
    }

    /** Puts the bitmap, scaled to the pad, under what is drawn next. */
    public void setSignatureBitmap(Bitmap signature) {
        if (getWidth() == 0) {
            post(() -> setSignatureBitmap(signature));
            return;
        }
        clear();
        ensureBitmap();
        drawingCanvas.drawBitmap(signature, null, new Rect(0, 0, getWidth(), getHeight()), null);
        empty = false;
        invalidate();
        if (listener != null) listener.onSigned();
    }

    public Bitmap getTransparentSignatureBitmap() {
        ensureBitmap();
        return drawing.copy(Bitmap.Config.ARGB_8888, false);
    }

    public Bitmap getSignatureBitmap() {
        ensureBitmap();
        Bitmap white = Bitmap.createBitmap(drawing.getWidth(), drawing.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(white);
        c.drawColor(Color.WHITE);
        c.drawBitmap(drawing, 0, 0, null);
        return white;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                stroke.reset();
                stroke.moveTo(x, y);
                // A tap leaves a dot.
                stroke.lineTo(x + 0.1f, y);
                if (listener != null) listener.onStartSigning();
                break;
            case MotionEvent.ACTION_MOVE:
                stroke.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                stroke.lineTo(x, y);
                ensureBitmap();
                drawingCanvas.drawPath(stroke, pen);
                stroke.reset();
                empty = false;
                getParent().requestDisallowInterceptTouchEvent(false);
                if (listener != null) listener.onSigned();
                break;
            default:
                return false;
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (drawing != null) canvas.drawBitmap(drawing, 0, 0, null);
        canvas.drawPath(stroke, pen);
    }
}
