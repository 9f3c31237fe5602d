package competent.groove.feetport.ui.tapTargets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;

import competent.groove.feetport.R;
import competent.groove.feetport.ui.settings.SettingsActivity;
import competent.groove.feetport.ui.userlogin.PortalLogin;

/**
 * Guided tips: the settings screen's tour shows the text a/get-tap-targets gave the setup, once; the help screen
 * lists the tours, and turning the settings tour back on there shows it again.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpToursTest {

    private static final String TIP = "Pull the latest forms from here";

    @Test
    public void theSettingsTourShowsOnceAndTheHelpScreenTurnsItBackOn() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.start();
        // The first download stores a/get-role (a role that may see the self-help tours) and a/get-tap-targets;
        // then no server answers.
        PortalLogin.setUpAnswering(server, "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\","
                        + "\"primary_color\":\"#3F51B5\",\"primary_dark_color\":\"#303F9F\"",
                "\"id\":7,\"username\":\"asha\",\"token\":\"t\"",
                "/get-role", "{\"data\":[{\"name\":\"manage_user\",\"actions\":[{\"name\":\"web_user\","
                        + "\"permission\":[{\"name\":\"self_help\",\"isPermit\":\"1\"}]}]}],\"wf_permission\":[]}",
                "/get-tap-targets", "{\"data\":[{\"auto_id\":\"1\",\"module\":\"General\","
                        + "\"action\":\"Settings\",\"subject\":\"Settings\",\"text\":\"" + TIP + "\"}]}");
        server.stop(0);

        // The settings screen shows its tour the first time only.
        assertNotNull(tip(Robolectric.buildActivity(SettingsActivity.class).setup().get()));
        assertNull(tip(Robolectric.buildActivity(SettingsActivity.class).setup().get()));

        // The dashboard's help entry lists the tours; turning the settings tour on shows it again.
        TapTargetsActivity help = Robolectric.buildActivity(TapTargetsActivity.class).setup().get();
        Switch settingsTour = help.findViewById(R.id.switch_settings);
        assertEquals("Settings tour", settingsTour.getText().toString());
        assertFalse(settingsTour.isChecked());
        settingsTour.performClick();
        assertNotNull(tip(Robolectric.buildActivity(SettingsActivity.class).setup().get()));
    }

    /** The tour bubble's text view, if one shows on the screen. */
    private static TextView tip(Activity screen) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        return find(screen.getWindow().getDecorView());
    }

    private static TextView find(View view) {
        if (view instanceof TextView && TIP.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
