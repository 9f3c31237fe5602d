/*
 * Stand-in for the MaterialIconLib library (not served by any registry): an ImageView that shows
 * one icon of MaterialDrawableBuilder.IconValue in one colour. In a layout the icon and colour
 * may be given as app:materialIcon (the icon's name, e.g. "account_group") and
 * app:materialIconColor.
 */
package net.steamcrafted.materialiconlib;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;

public class MaterialIconView extends ImageView {
    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";
    private MaterialDrawableBuilder.IconValue icon;
    private int color = Color.BLACK;

    public MaterialIconView(Context context) {
        super(context);
    }

    public MaterialIconView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            readAttributes(context, attrs);
        }
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        int colorRes = attrs.getAttributeResourceValue(APP_NS, "materialIconColor", 0);
        String colorText = attrs.getAttributeValue(APP_NS, "materialIconColor");
        try {
            if (colorRes != 0) {
                color = context.getColor(colorRes);
            } else if (colorText != null) {
                color = Color.parseColor(colorText);
            }
        } catch (RuntimeException ignored) {
            // An unreadable colour leaves the default.
        }
        String name = attrs.getAttributeValue(APP_NS, "materialIcon");
        if (name != null) {
            try {
                setIcon(MaterialDrawableBuilder.IconValue.valueOf(name.trim().toUpperCase().replace('-', '_')));
            } catch (IllegalArgumentException ignored) {
                // A name this enum lacks shows no icon.
            }
        }
    }

    public void setIcon(MaterialDrawableBuilder.IconValue iconValue) {
        icon = iconValue;
        refresh();
    }

    public void setColor(int color) {
        this.color = color;
        refresh();
    }

    private void refresh() {
        if (icon != null) {
            setImageDrawable(new IconShapeDrawable(icon, color,
                    MaterialDrawableBuilder.dpToPx(getContext(), 24)));
        }
    }
}
