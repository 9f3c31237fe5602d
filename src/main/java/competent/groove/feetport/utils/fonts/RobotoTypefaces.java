/*
 * Loads one of four font weights from the app's assets by file name. Each call creates a new
 * Typeface without caching, so every view built from these classes loads its own copy. A missing
 * asset file makes createFromAsset throw, and the exception reaches the calling view's
 * constructor.
 */
package competent.groove.feetport.utils.fonts;

import android.content.Context;
import android.graphics.Typeface;

public class RobotoTypefaces {

    public static Typeface createBold(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "Roboto-Bold.ttf");
    }

    public static Typeface createLight(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "Roboto-Light.ttf");
    }

    public static Typeface createMedium(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "Roboto-Medium.ttf");
    }

    public static Typeface createRegular(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "Roboto-Regular.ttf");
    }
}
