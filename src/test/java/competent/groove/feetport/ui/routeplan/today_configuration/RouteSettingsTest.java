/*
 * Checks the route-plan settings screen against conveyances downloaded at setup. Each test has a
 * local organisation server answer the login and the conveyance list, runs the app's setup against
 * it, and stops the server before any screen opens, so a screen can show only what the setup kept.
 * The user's record names CV2, which the list labels Car at 50 km/h, beside Bike as CV1 at 35
 * km/h. The first test reads the screen as built; the second drives the transport-mode dialog,
 * then builds a fresh screen to read the result.
 */
package competent.groove.feetport.ui.routeplan.today_configuration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.RadioGroup;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import competent.groove.feetport.R;
import competent.groove.feetport.server.OrganisationServer;
import competent.groove.feetport.ui.userlogin.PortalLogin;

/**
 * Route-plan settings opened from Settings: before the user picks a transport mode, the screen shows the user's
 * default conveyance and its average speed, and opening it again still does.
 */
@RunWith(RobolectricTestRunner.class)
public class RouteSettingsTest {

    @Test
    public void theDefaultConveyanceAndItsSpeedAreShown() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The user's "conveyance":"CV2" matches the second entry of the conveyance answer, so the
        // default shown is Car, and its speed is 50.
        OrganisationServer server = PortalLogin.organisation(
                "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\","
                        + "\"primary_color\":\"#3F51B5\",\"primary_dark_color\":\"#303F9F\"",
                "\"id\":7,\"username\":\"asha\",\"token\":\"t\",\"conveyance\":\"CV2\"",
                "GET /api/v2.0/a/conveyance", "{\"status\":200,\"data\":[{\"auto_id\":\"CV1\",\"label\":\"Bike\","
                        + "\"rate\":\"3\",\"speed\":\"35\"},"
                        + "{\"auto_id\":\"CV2\",\"label\":\"Car\",\"rate\":\"8\",\"speed\":\"50\"}]}");
        PortalLogin.setUp(server.domain()); // the setup stores the conveyances
        server.stop();

        // Two passes build two separate screens; the second proves that opening the screen once
        // leaves nothing behind that hides the default.
        for (int open = 0; open < 2; open++) {
            TodayConfigurationActivity screen = Robolectric.buildActivity(TodayConfigurationActivity.class,
                    new Intent(app, TodayConfigurationActivity.class)).setup().get();
            // The expected text keeps a trailing space after "(default)", and the match is exact.
            assertEquals("Car (default) ", ((TextView) screen.findViewById(R.id.text_tranport_mode)).getText().toString());
            assertEquals("50 km/h", ((TextView) screen.findViewById(R.id.text_average_speed)).getText().toString());
        }
    }

    @Test
    public void theFirstConveyanceChosenStaysChosenWhenTheDialogIsOkedAgain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OrganisationServer server = PortalLogin.organisation(
                "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\"",
                "\"id\":7,\"username\":\"asha\",\"token\":\"t\",\"conveyance\":\"CV2\"",
                "GET /api/v2.0/a/conveyance", "{\"status\":200,\"data\":[{\"auto_id\":\"CV1\",\"label\":\"Bike\","
                        + "\"rate\":\"3\",\"speed\":\"35\"},"
                        + "{\"auto_id\":\"CV2\",\"label\":\"Car\",\"rate\":\"8\",\"speed\":\"50\"}]}");
        PortalLogin.setUp(server.domain());
        server.stop();

        TodayConfigurationActivity screen = Robolectric.buildActivity(TodayConfigurationActivity.class,
                new Intent(app, TodayConfigurationActivity.class)).setup().get();
        // The transport mode row: the user picks Bike, the first, and OKs; then opens the dialog again and OKs it as it is.
        screen.findViewById(R.id.layout_mode).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RadioGroup) dialog.findViewById(R.id.radiogroup)).getChildAt(0).performClick();
        dialog.findViewById(R.id.btn_ok).performClick();
        // Runs the main looper's queued work after OK, so the choice of Bike is applied before the
        // dialog opens again.
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.layout_mode).performClick();
        // OKs without touching the radio group; the chosen Bike must not fall back to Car here.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();

        TodayConfigurationActivity again = Robolectric.buildActivity(TodayConfigurationActivity.class,
                new Intent(app, TodayConfigurationActivity.class)).setup().get();
        // A new activity shows plain "Bike" with no "(default)" mark, unlike the Car default read
        // in the test above.
        assertEquals("Bike", ((TextView) again.findViewById(R.id.text_tranport_mode)).getText().toString());
    }
}
