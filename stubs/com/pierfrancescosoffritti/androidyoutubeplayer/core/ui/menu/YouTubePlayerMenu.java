// Stand-in for android-youtube-player (not served by any registry): the player menu, shown as a
// popup of its items' texts.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.menu;

import android.view.View;
import android.widget.PopupMenu;

import java.util.ArrayList;
import java.util.List;

public class YouTubePlayerMenu {
    private final List<MenuItem> items = new ArrayList<>();
    private PopupMenu popup;

    public YouTubePlayerMenu addItem(MenuItem item) {
        items.add(item);
        return this;
    }

    public YouTubePlayerMenu removeItem(int index) {
        items.remove(index);
        return this;
    }

    public int getItemCount() {
        return items.size();
    }

    public void show(View anchor) {
        dismiss();
        popup = new PopupMenu(anchor.getContext(), anchor);
        for (int i = 0; i < items.size(); i++) {
            // Only the item text goes into this stub's popup and the icon is never shown, while
            // the library's menu lists icons as well.
            popup.getMenu().add(0, i, i, items.get(i).getText());
        }
        popup.setOnMenuItemClickListener(entry -> {
            items.get(entry.getItemId()).getOnClickListener().onClick(anchor);
            return true;
        });
        popup.show();
    }

    public void dismiss() {
        if (popup != null) {
            popup.dismiss();
            popup = null;
        }
    }
}
