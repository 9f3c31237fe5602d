/*
 * Checks, with Robolectric, that DashboardNewActivity builds its bottom bar from the home screens
 * a local HTTP server returns, after PortalLogin.logIn has set up a session against that server.
 * Each test starts a JDK HttpServer on a free loopback port, answers the dynamic-home-screens
 * path, logs in, builds the activity and then polls. Each round sleeps briefly so the request can
 * finish on its own thread, drains the main looper so posted UI work runs, and collects the texts
 * again until an awaited text appears or the rounds run out. The server is stopped in finally, so
 * a failed assertion leaves no port bound.
 */
package competent.groove.feetport.ui.dashboard.newDashBoard;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import competent.groove.feetport.FPApplication;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.ui.userlogin.PortalLogin;

/**
 * The partner-brand dashboard, opened by intent (nothing in this version starts it): it loads the home screens from
 * the server and its bottom bar shows their labels, also for screens that give no colour.
 */
@RunWith(RobolectricTestRunner.class)
public class PartnerDashboardTest {

    @Test
    public void theBottomBarShowsTheServersHomeScreens() throws Exception {
        // Port 0 lets the system pick any free port, so runs do not collide, and a backlog of 0
        // takes the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/v2.0/a/dynamic-home-screens", exchange -> {
            StringBuilder screens = new StringBuilder();
            String[] labels = {"Home", "Groups", "Calendar", "Reminders", "More"};
            for (int i = 0; i < labels.length; i++) {
                // No comma comes before the first object, and every later object gets one. For i =
                // 0 this gives {"uuid":"p0","key":"k0","label":"Home","type":"dynamic","index":0},
                // so the five objects join into a valid JSON array.
                screens.append(i == 0 ? "" : ",").append("{\"uuid\":\"p").append(i).append("\",\"key\":\"k").append(i)
                        .append("\",\"label\":\"").append(labels[i]).append("\",\"type\":\"dynamic\",\"index\":").append(i).append('}');
            }
            PortalLogin.answer(exchange, "{\"data\":[" + screens + "]}");
        });
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            DataManager dataManager = FPApplication.get(app).getComponent().getDataManager();
            // Logging in happens before the activity is built. The two strings are the company's
            // and the user's JSON members, written without braces.
            PortalLogin.logIn(server, "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\"",
                    "\"id\":7,\"username\":\"asha\",\"token\":\"t\"");

            DashboardNewActivity dashboard = Robolectric.buildActivity(DashboardNewActivity.class,
                    new Intent(app, DashboardNewActivity.class)).setup().get();
            List<String> shown = new ArrayList<>();
            // Up to 500 rounds of 10 ms, about five seconds. "More" is the last label sent, so the
            // loop waits for it, and the assertion below still checks every label.
            for (int i = 0; i < 500 && !shown.contains("More"); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
                // Cleared each round so that texts from an earlier layout are not counted.
                shown.clear();
                collectTexts(dashboard.bottomNavigationBar, shown);
            }

            // The collected list is the failure message, so a failed run shows what the bar held.
            assertTrue(shown.toString(), shown.containsAll(List.of("Home", "Groups", "Calendar", "Reminders", "More")));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void fewerThanFiveHomeScreensStillShowTheBar() throws Exception {
        // Only two screens are sent, and the loop waits for the last one, "Groups".
        List<String> shown = openWith("{\"data\":[{\"uuid\":\"p0\",\"key\":\"k0\",\"label\":\"Home\",\"type\":\"dynamic\",\"index\":0},"
                + "{\"uuid\":\"p1\",\"key\":\"k1\",\"label\":\"Groups\",\"type\":\"dynamic\",\"index\":1}]}", "Groups");
        assertTrue(shown.toString(), shown.containsAll(List.of("Home", "Groups")));
    }

    @Test
    public void anAnswerWithoutHomeScreensTellsTheUser() throws Exception {
        String message = "Something went wrong. Please try again.";
        // The body has status false and no data array; the test waits for the generic error text
        // anywhere in the window.
        List<String> shown = openWith("{\"status\":false}", message);
        assertTrue(shown.toString(), shown.contains(message));
    }

    /** Opens the dashboard against a server answering the home screens with the given body; the screen's texts. */
    private static List<String> openWith(String body, String awaited) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/v2.0/a/dynamic-home-screens", exchange -> PortalLogin.answer(exchange, body));
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            PortalLogin.logIn(server, "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\"",
                    "\"id\":7,\"username\":\"asha\",\"token\":\"t\"");
            DashboardNewActivity dashboard = Robolectric.buildActivity(DashboardNewActivity.class,
                    new Intent(app, DashboardNewActivity.class)).setup().get();
            List<String> shown = new ArrayList<>();
            for (int i = 0; i < 500 && !shown.contains(awaited); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
                shown.clear();
                // Scans the whole window rather than the bar, so a message shown outside the bar
                // is found too.
                collectTexts(dashboard.getWindow().getDecorView(), shown);
            }
            // Returns the texts from the last round even if the awaited text never appeared; the
            // caller's assertion then fails and shows them.
            return shown;
        } finally {
            server.stop(0);
        }
    }

    /**
     * Walks the tree depth-first and adds each TextView's text in child order, hidden views and
     * buttons included, since no visibility is checked and buttons are TextViews.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
