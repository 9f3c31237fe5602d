/*
 * Drives DashBoardActivity against a local server and checks that its home tab lists module tiles
 * and that the Profile tile starts UserProfileActivity. The server gives every path
 * PortalLogin.emptyAnswer's default body, except the home-screens path, which gets five static
 * screens. After logging in and granting fine location, the test polls until a ShortcutFragment
 * has a view. It then scrolls and lays out that fragment's first RecyclerView, one position at a
 * time, until a "Profile" label exists, and clicks that label's parent.
 */
package competent.groove.feetport.ui.dashboard.shortcuts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;

import competent.groove.feetport.FPApplication;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.ui.dashboard.DashBoardActivity;
import competent.groove.feetport.ui.userlogin.PortalLogin;
import competent.groove.feetport.ui.userprofile.UserProfileActivity;

/**
 * The home tab's shortcut tiles: after the dashboard's download the home tab lists the module tiles, and tapping
 * the Profile tile opens the user's profile.
 */
@RunWith(RobolectricTestRunner.class)
public class ShortcutTilesTest {

    @Test
    public void theHomeTabListsTilesAndATileOpensItsModule() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // One context at "/" catches every request. emptyAnswer picks a body by path, and only the
        // home-screens path is given other content.
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String body = PortalLogin.emptyAnswer(path);
            if (path.endsWith("/dynamic-home-screens")) {
                // Five screens with indexes 0 to 4; keys and labels differ only for contacts,
                // which is labelled "Customers".
                body = "{\"data\":[" + screen("home", "Home", 0) + "," + screen("alerts", "Alerts", 1) + ","
                        + screen("contacts", "Customers", 2) + "," + screen("calendar", "Calendar", 3) + ","
                        + screen("more", "More", 4) + "]}";
            }
            PortalLogin.answer(exchange, body);
        });
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            DataManager dataManager = FPApplication.get(app).getComponent().getDataManager();
            PortalLogin.logIn(server, "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\"",
                    "\"id\":7,\"username\":\"asha\",\"first_name\":\"Asha\",\"token\":\"t\"");
            // Granted before the activity is built, so a permission check made while it starts
            // finds the permission granted.
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);

            DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
            ShortcutFragment home = null;
            // Up to 1000 rounds of 10 ms, about ten seconds. A fragment counts only once its view
            // exists.
            for (int i = 0; i < 1000 && home == null; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
                for (Fragment f : dashboard.getSupportFragmentManager().getFragments()) {
                    if (f instanceof ShortcutFragment && f.getView() != null) home = (ShortcutFragment) f;
                }
            }
            assertNotNull(home);
            RecyclerView grid = PortalLogin.views(home.getView(), RecyclerView.class).get(0);
            TextView profile = null;
            // A RecyclerView creates views only for the positions it lays out, and nothing lays it
            // out here. So each position is scrolled to, then measured and laid out at an exact
            // 1080 by 1920, to create that row's views. The search stops at the first "Profile".
            for (int position = 0; position < grid.getAdapter().getItemCount() && profile == null; position++) {
                grid.scrollToPosition(position);
                grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                grid.layout(0, 0, 1080, 1920);
                for (TextView t : PortalLogin.views(grid, TextView.class)) {
                    if (t.getText().toString().equals("Profile")) profile = t;
                }
            }
            assertNotNull(profile);

            ((View) profile.getParent()).performClick(); // the tile
            // Read from the dashboard's shadow, which records the intent the tile started.
            Intent opened = shadowOf(dashboard).getNextStartedActivity();
            assertEquals(UserProfileActivity.class.getName(), opened.getComponent().getClassName());
        } finally {
            server.stop(0);
        }
    }

    /**
     * Builds one static screen whose uuid is "s" plus the index; for example, screen("more",
     * "More", 4) gives uuid s4 and index 4.
     */
    private static String screen(String key, String label, int index) {
        return "{\"uuid\":\"s" + index + "\",\"key\":\"" + key + "\",\"label\":\"" + label + "\",\"type\":\"static\",\"icon\":\"home\",\"index\":" + index + "}";
    }
}
