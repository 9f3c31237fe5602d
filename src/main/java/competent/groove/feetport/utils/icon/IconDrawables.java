/*
 * Builds tinted Material icon drawables from a MaterialDrawableBuilder icon value and a color
 * string. Both methods take the same steps and differ only in the size they set before build().
 */
package competent.groove.feetport.utils.icon;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;

public class IconDrawables {
    public static Drawable createIcon(Activity activity, MaterialDrawableBuilder.IconValue type,  String colorCode) {
        MaterialDrawableBuilder medd = MaterialDrawableBuilder.with(activity);
        medd.setIcon(type);
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException on an unknown string, which is not caught here.
        medd.setColor(Color.parseColor(colorCode));
        // Sizes the icon to the action bar height.
        medd.setToActionbarSize();
        Drawable bgD = medd.build();
        return bgD;
    }

    /**
     * Differs from createIcon only in calling setSizeDp(36) instead of setToActionbarSize().
     */
    public static Drawable createSizedIcon(Activity activity, MaterialDrawableBuilder.IconValue type, String color){
        MaterialDrawableBuilder medd = MaterialDrawableBuilder.with(activity);
        medd.setIcon(type);
        medd.setColor(Color.parseColor(color));
        medd.setSizeDp(36);
        Drawable bgD = medd.build();

        return bgD;
    }
}
