package competent.groove.feetport.utils.icon;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import net.steamcrafted.materialiconlib.a;

public class IconDrawables {
    /**
     * Color.parseColor throws IllegalArgumentException for a color string it can't parse.
     */
    public static Drawable createIcon(Activity activity, a.b type,  String colorCode) {
        a medd = a.k(activity);
        medd.e(type);
        medd.c(Color.parseColor(colorCode));
        medd.j();
        Drawable bgD = medd.a();
        return bgD;
    }

    /**
     * Differs from createIcon only in calling f(36) instead of j().
     */
    public static Drawable createSizedIcon(Activity activity, a.b type, String color){
        a medd = a.k(activity);
        medd.e(type);
        medd.c(Color.parseColor(color));
        medd.f(36);
        Drawable bgD = medd.a();

        return bgD;
    }
}
