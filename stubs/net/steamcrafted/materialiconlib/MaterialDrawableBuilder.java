/*
 * Stand-in for the MaterialIconLib library (not served by any registry): builds the drawable of
 * one icon at a colour and size. The enum holds only the icon names the app uses; the drawing is
 * the plain shape of IconShapeDrawable, not the icon font's glyph.
 */
package net.steamcrafted.materialiconlib;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

public class MaterialDrawableBuilder {
    private static final int DEFAULT_SIZE_DP = 24;

    public enum IconValue {
        ACCOUNT, ACCOUNT_BOX, ACCOUNT_CHECK, ACCOUNT_CIRCLE, ACCOUNT_GROUP, ACCOUNT_LOCATION,
        ACCOUNT_MULTIPLE, ACCOUNT_PLUS, ACCOUNT_SEARCH, ACCOUNT_SETTINGS, ACCOUNT_STAR, ACCOUNT_SWITCH,
        ADJUST, ALARM, ALERT_CIRCLE_OUTLINE, ANDROID, ARRANGE_BRING_FORWARD, ARROW_BOTTOM_RIGHT,
        ARROW_TOP_LEFT, BIKE, BORDER_COLOR, BRIEFCASE, BUS, CAKE_VARIANT, CALENDAR_BLANK,
        CALENDAR_CLOCK, CALENDAR_RANGE, CAMERA, CAMERA_FRONT, CAMERA_REAR, CAR, CART, CELLPHONE,
        CELLPHONE_ANDROID, CHART_BAR, CHECK, CHECK_CIRCLE, CHEVRON_DOWN, CHEVRON_UP, CIRCLE_OUTLINE,
        CLIPBOARD_ACCOUNT, CLIPBOARD_TEXT, CLOCK, CLOSE, CLOSE_CIRCLE, COMMENT_PROCESSING, CONTACTS,
        CONTACT_MAIL, CONTENT_COPY, CUBE, DOMAIN, EMAIL, EXIT_TO_APP, FILE_PDF, FLASH, FLASH_OFF,
        FOOD_FORK_DRINK, FORUM, FUEL, HELP_CIRCLE, HOME, HOTEL, IMAGE, IMAGE_FILTER_CENTER_FOCUS,
        INFORMATION, INFORMATION_OUTLINE, LINK, MAP, MAP_MARKER, MENU_DOWN, MENU_UP, MESSAGE,
        MESSAGE_PROCESSING, MESSAGE_REPLY, MESSAGE_TEXT, MONITOR, MOTORBIKE, PERCENT, PHONE, PLUS,
        PLUS_CIRCLE_OUTLINE, POLL_BOX, QRCODE_SCAN, RADIOBOX_MARKED, RECEIPT, REFRESH, RUN, SCHOOL,
        SETTINGS, STAR, STAR_OUTLINE, STORE, SWAP_VERTICAL, SYNC, TIMELAPSE, TIMER, UPDATE, VIDEO,
        VIEW_MODULE, VOICE, WALK, WHATSAPP, WRENCH
    }

    private final Context context;
    private IconValue icon;
    private int color = Color.BLACK;
    private int sizePx;

    private MaterialDrawableBuilder(Context context) {
        this.context = context;
        this.sizePx = dpToPx(context, DEFAULT_SIZE_DP);
    }

    public static MaterialDrawableBuilder with(Context context) {
        return new MaterialDrawableBuilder(context);
    }

    public MaterialDrawableBuilder setIcon(IconValue icon) {
        this.icon = icon;
        return this;
    }

    public MaterialDrawableBuilder setColor(int color) {
        this.color = color;
        return this;
    }

    /** The size of an action bar icon, 24dp. */
    public MaterialDrawableBuilder setToActionbarSize() {
        return setSizeDp(DEFAULT_SIZE_DP);
    }

    public MaterialDrawableBuilder setSizeDp(int sizeDp) {
        this.sizePx = dpToPx(context, sizeDp);
        return this;
    }

    /** Throws IllegalStateException when no icon was set. */
    public Drawable build() {
        if (icon == null) {
            throw new IllegalStateException("Icon not set. You cannot build a material drawable without specifying an icon.");
        }
        IconShapeDrawable drawable = new IconShapeDrawable(icon, color, sizePx);
        drawable.setBounds(0, 0, sizePx, sizePx);
        return drawable;
    }

    static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
