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

import com.google.gson.JsonParser;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import competent.groove.feetport.FPApplication;
import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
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
        DataManager dataManager = FPApplication.get(RuntimeEnvironment.getApplication()).getComponent().getDataManager();
        PortalLogin.logInOffline("\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\"",
                "\"id\":7,\"username\":\"asha\",\"token\":\"t\"");
        // What the setup stores from a/get-role (a role that may see the self-help tours) and a/get-tap-targets.
        dataManager.saveJsonArrayGeo(new JSONArray("[{\"name\":\"manage_user\",\"actions\":[{\"name\":\"web_user\","
                + "\"permission\":[{\"name\":\"self_help\",\"isPermit\":\"1\"}]}]}]"));
        dataManager.importJsonObjectVoid(new JsonParser().parse("{\"data\":[{\"auto_id\":\"1\",\"module\":\"General\","
                + "\"action\":\"Settings\",\"subject\":\"Settings\",\"text\":\"" + TIP + "\"}]}").getAsJsonObject());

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
