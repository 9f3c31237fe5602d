/*
 * Holds one dashboard tile's display data: its label text, icon value and whether the shortcut is
 * allowed. The presenter fills a fresh instance for each key through the three setters.
 */
package competent.groove.feetport.ui.dashboard.shortcuts.model;

import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;

public class ShortcutModels {

    private String label;
    private boolean isAllowed;
    private MaterialDrawableBuilder.IconValue icon;

    public void setAllowed(boolean allowed) {
        isAllowed = allowed;
    }

    public void setIcon(MaterialDrawableBuilder.IconValue icon) {
        this.icon = icon;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
