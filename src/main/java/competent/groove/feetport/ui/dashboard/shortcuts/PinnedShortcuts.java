/*
 * Returns the IDs of the app's pinned launcher shortcuts as a list that is never null. The list
 * stays empty below Android O, when the launcher cannot pin shortcuts, when none are pinned, or
 * when an exception is thrown before any ID is added.
 */
package competent.groove.feetport.ui.dashboard.shortcuts;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;
import timber.log.Timber;

public class PinnedShortcuts {

    @TargetApi(Build.VERSION_CODES.O)
    public static ArrayList<String> getPinnedShortcutIds(Context context) {
        ArrayList<String> listOfPinnedShortcuts = new ArrayList<>();
        // @TargetApi only quiets lint, so this runtime check is what keeps the ShortcutManager
        // calls from running on older devices.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return listOfPinnedShortcuts;
        }
        try {
            ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
            // If the launcher reports no pin support, the method returns the empty list without
            // calling getPinnedShortcuts.
            if (shortcutManager.isRequestPinShortcutSupported()) {
                listOfPinnedShortcuts = new ArrayList<>();
                List<ShortcutInfo> pinShortcuts = shortcutManager.getPinnedShortcuts();
                if(pinShortcuts.size()!=0) {
                    for (int i = 0; i < pinShortcuts.size(); i++) {
                        Timber.d("getListOfPinnedShortcuts id " + pinShortcuts.get(i).getId());
                        listOfPinnedShortcuts.add(pinShortcuts.get(i).getId());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listOfPinnedShortcuts;
    }
}
