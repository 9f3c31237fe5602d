/*
 * Turns one of the app's manifest components, given by its class, on or off at runtime through the
 * PackageManager, so the system stops or resumes using it.
 */
package competent.groove.feetport.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

public final class ComponentEnabler {

    public static void setComponentEnabled(Context context,
                                           Class<?> componentClazz,
                                           boolean enable) {
        ComponentName component = new ComponentName(context, componentClazz);  // find component reference.
        int newState = enable ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                : PackageManager.COMPONENT_ENABLED_STATE_DISABLED;            /// enabled or disabled.

        PackageManager pm = context.getPackageManager();                      // get package manager reference.
        // DONT_KILL_APP keeps the app's process running while the setting is changed.
        pm.setComponentEnabledSetting(component, newState, PackageManager.DONT_KILL_APP);

    }
}
