/*
 * Checks the biometric devices page without a network: an offline login sets up the profile, and
 * the settings row starts the drivers activity, which is then built from that intent. A tap on one
 * device's RD service row must start a VIEW intent for the download URL held in a string resource.
 * A tap on another device row must switch which device icon is visible and store a value in the
 * preferences.
 */
package competent.groove.feetport.ui.settings.downloadDrivers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import competent.groove.feetport.FPApplication;
import competent.groove.feetport.ui.userlogin.PortalLogin;
import competent.groove.feetport.R;
import competent.groove.feetport.ui.settings.SettingsActivity;

/**
 * The biometric devices page of the settings: a device's RD service row opens that service's download page, and the
 * device row chosen is kept and marked.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceDriversTest {

    @Test
    public void aServiceRowOpensItsDownloadAndTheChosenDeviceIsKept() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PortalLogin.logInOffline("\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\","
                + "\"primary_color\":\"#3F51B5\",\"primary_dark_color\":\"#303F9F\"", "\"id\":7,\"username\":\"asha\",\"token\":\"t\"");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.lnr_biometric_devices).performClick();
        // The intent is taken from the settings activity's shadow, because Robolectric records
        // started activities rather than launching them.
        Intent opened = shadowOf(settings).getNextStartedActivity();
        DeviceDriversActivity drivers = Robolectric.buildActivity(DeviceDriversActivity.class, opened).setup().get();

        drivers.findViewById(R.id.lnr_mantra_rd_service).performClick();
        // The download intent is read from the application's shadow, not the activity's.
        Intent download = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        // The expected address is the string resource itself, so the test keeps passing if only
        // the resource changes.
        assertEquals(app.getString(R.string.url_mantra_rd_service), download.getDataString());

        shadowOf(Looper.getMainLooper()).idle(); // the next tap, a moment later
        drivers.findViewById(R.id.lnr_secugen).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // Butterknife takes the next test's first click only after a frame
        // The chosen device's icon is shown and the other device's icon is hidden.
        assertEquals(View.VISIBLE, drivers.findViewById(R.id.ic_secugen_device).getVisibility());
        assertEquals(View.GONE, drivers.findViewById(R.id.ic_mantra_device).getVisibility());
        // Choosing this row stores "03" as the preferences' note value.
        assertEquals("03", FPApplication.get(app).getComponent().getPrefsDataManager().getNote());
    }
}
