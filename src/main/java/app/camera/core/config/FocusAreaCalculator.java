package app.camera.core.config;

import android.graphics.Point;
import android.graphics.Rect;

/**
 * Turns a touch on the preview into a focus or metering area in the camera's coordinates, where
 * the preview spans -1000..1000 on both axes.
 */
public class FocusAreaCalculator {

    /**
     * A square of areaSize camera units centred on the touch, moved inside the preview where it
     * would stick out. previewSize is the size of the view the touch came from.
     */
    public static Rect calculateArea(Point touch, Point previewSize, int areaSize) {
        int centerX = Math.round(touch.x * 2000f / Math.max(1, previewSize.x)) - 1000;
        int centerY = Math.round(touch.y * 2000f / Math.max(1, previewSize.y)) - 1000;
        int half = areaSize / 2;
        int left = clamp(centerX - half, -1000, 1000 - areaSize);
        int top = clamp(centerY - half, -1000, 1000 - areaSize);
        return new Rect(left, top, left + areaSize, top + areaSize);
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }
}
