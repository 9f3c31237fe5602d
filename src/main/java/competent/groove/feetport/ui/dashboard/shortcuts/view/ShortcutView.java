/*
 * Contract for the shortcut screen. The presenter calls showShortcuts with the tile models and a
 * key-to-"true"/"false" map that marks which tiles are allowed.
 */
package competent.groove.feetport.ui.dashboard.shortcuts.view;

import competent.groove.feetport.ui.base.BaseView;
import competent.groove.feetport.ui.dashboard.shortcuts.model.ShortcutModels;

import java.util.ArrayList;
import java.util.HashMap;

public interface ShortcutView extends BaseView {
    void showMessage(String msg);
    void showError5(String errorr);
    void showShortcuts(ArrayList<ShortcutModels> shortcutList, HashMap<String, String> isViewhash);
    void openGeoAttendance();
}
