/*
 * Checks ComponentEnabler.setComponentEnabled on the LocationCancelReciever receiver: switching it
 * off and then on must leave Robolectric's package manager reporting the disabled and then the
 * enabled state.
 */
package competent.groove.feetport.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.ComponentName;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import competent.groove.feetport.smartlocation.alarmManager.LocationCancelReciever;

@RunWith(RobolectricTestRunner.class)
public class ComponentEnablerTest {

    @Test
    public void switchesAComponentOffAndOnAgain() {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName receiver = new ComponentName(app, LocationCancelReciever.class);

        ComponentEnabler.setComponentEnabled(app, LocationCancelReciever.class, false);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                app.getPackageManager().getComponentEnabledSetting(receiver));

        // Turning it back on after the off call shows the setter moves the state both ways and
        // does not only write one fixed value.
        ComponentEnabler.setComponentEnabled(app, LocationCancelReciever.class, true);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                app.getPackageManager().getComponentEnabledSetting(receiver));
    }
}
