// Stand-in for android-youtube-player (not served by any registry): one entry of the player menu.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.menu;

import android.view.View;

public class MenuItem {
    private final String text;
    private final int icon;
    private final View.OnClickListener onClickListener;

    public MenuItem(String text, int icon, View.OnClickListener onClickListener) {
        this.text = text;
        this.icon = icon;
        this.onClickListener = onClickListener;
    }

    public MenuItem(String text, View.OnClickListener onClickListener) {
        this(text, 0, onClickListener);
    }

    public String getText() {
        return text;
    }

    public int getIcon() {
        return icon;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }
}
