/*
 * Stand-in for the MaterialIconLib library (not served by any registry): the drawable behind its
 * icons. It has no icon font; it draws a solid rounded square in the icon's colour with the
 * initials of the icon's name cut out of it (e.g. "AG" for ACCOUNT_GROUP).
 */
package net.steamcrafted.materialiconlib;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

class IconShapeDrawable extends Drawable {
    private final Paint shapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private final MaterialDrawableBuilder.IconValue icon;
    private final String initials;
    private final int sizePx;

    IconShapeDrawable(MaterialDrawableBuilder.IconValue icon, int color, int sizePx) {
        this.icon = icon;
        this.sizePx = sizePx;
        this.initials = initialsOf(icon);
        shapePaint.setColor(color);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);
        textPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    MaterialDrawableBuilder.IconValue getIcon() {
        return icon;
    }

    static String initialsOf(MaterialDrawableBuilder.IconValue icon) {
        if (icon == null) {
            return "";
        }
        StringBuilder letters = new StringBuilder();
        for (String word : icon.name().split("_")) {
            if (!word.isEmpty() && letters.length() < 2) {
                letters.append(word.charAt(0));
            }
        }
        return letters.toString();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (icon == null || bounds.isEmpty()) {
            return;
        }
        float side = Math.min(bounds.width(), bounds.height()) * 0.84f;
        box.set(bounds.exactCenterX() - side / 2f, bounds.exactCenterY() - side / 2f,
                bounds.exactCenterX() + side / 2f, bounds.exactCenterY() + side / 2f);
        int layer = canvas.saveLayer(box, null);
        canvas.drawRoundRect(box, side / 5f, side / 5f, shapePaint);
        textPaint.setTextSize(side * (initials.length() > 1 ? 0.42f : 0.6f));
        float baseline = box.centerY() - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(initials, box.centerX(), baseline, textPaint);
        canvas.restoreToCount(layer);
    }

    @Override
    public int getIntrinsicWidth() {
        return sizePx;
    }

    @Override
    public int getIntrinsicHeight() {
        return sizePx;
    }

    @Override
    public void setAlpha(int alpha) {
        shapePaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        shapePaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
