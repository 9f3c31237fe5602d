package competent.groove.feetport.utils;

import android.view.View;
import android.view.ViewGroup;

/**
 * Enables or disables a view together with everything inside it (used for read-only forms).
 */
public class ViewUtils {

    public static void setViewsEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setViewsEnabled(group.getChildAt(i), enabled);
            }
        }
    }

    public static void setViewEnabled(View view, boolean enabled) {
        setViewsEnabled(view, enabled);
    }
}
