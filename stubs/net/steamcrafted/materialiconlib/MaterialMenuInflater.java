/*
 * Stand-in for the MaterialIconLib library (not served by any registry): inflates a menu resource
 * with its app: attributes (an item's action view class among them) and gives each item that names
 * an icon (app:materialIcon, the icon's name) that icon, drawn in the item's app:materialIconColor
 * or else the default colour. Other items' own icons are tinted with the default colour.
 */
package net.steamcrafted.materialiconlib;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.view.SupportMenuInflater;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashSet;
import java.util.Set;

public class MaterialMenuInflater {
    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    private final Context context;
    private int defaultColor = Color.BLACK;

    private MaterialMenuInflater(Context context) {
        this.context = context;
    }

    public static MaterialMenuInflater with(Context context) {
        return new MaterialMenuInflater(context);
    }

    public MaterialMenuInflater setDefaultColor(int color) {
        this.defaultColor = color;
        return this;
    }

    public void inflate(int menuRes, Menu menu) {
        new SupportMenuInflater(context).inflate(menuRes, menu);
        Set<MenuItem> iconed = new HashSet<>();
        XmlResourceParser parser = context.getResources().getXml(menuRes);
        try {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG || !"item".equals(parser.getName())) {
                    continue;
                }
                String name = parser.getAttributeValue(APP_NS, "materialIcon");
                int id = parser.getAttributeResourceValue(ANDROID_NS, "id", 0);
                MenuItem item = id == 0 ? null : menu.findItem(id);
                if (name == null || item == null) {
                    continue;
                }
                MaterialDrawableBuilder.IconValue icon;
                try {
                    icon = MaterialDrawableBuilder.IconValue.valueOf(name.trim().toUpperCase().replace('-', '_'));
                } catch (IllegalArgumentException e) {
                    continue;
                }
                item.setIcon(MaterialDrawableBuilder.with(context).setIcon(icon)
                        .setColor(itemColor(parser)).setToActionbarSize().build());
                iconed.add(item);
            }
        } catch (Exception e) {
            // The items are inflated already; an unreadable icon attribute only leaves them as they are.
        } finally {
            parser.close();
        }
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            Drawable icon = item.getIcon();
            if (icon != null && !iconed.contains(item)) {
                icon = icon.mutate();
                icon.setTint(defaultColor);
                item.setIcon(icon);
            }
        }
    }

    private int itemColor(XmlResourceParser parser) {
        try {
            int colorRes = parser.getAttributeResourceValue(APP_NS, "materialIconColor", 0);
            if (colorRes != 0) {
                return context.getColor(colorRes);
            }
            String colorText = parser.getAttributeValue(APP_NS, "materialIconColor");
            if (colorText != null) {
                return Color.parseColor(colorText);
            }
        } catch (RuntimeException ignored) {
            // Falls back to the default colour.
        }
        return defaultColor;
    }
}
