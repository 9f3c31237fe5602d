/*
 * Callback contract that passes a shortcut key and a string value to its implementer.
 */
package competent.groove.feetport.ui.dashboard.shortcuts.callback;

public interface ShortcutCallback {

    void onShortcutChanged(String key,String value);
}
