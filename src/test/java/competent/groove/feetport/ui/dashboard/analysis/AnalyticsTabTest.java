/*
 * Tests the Analytics tab of the dashboard's Activities module against a local server that serves
 * two graphs from a/dashboards, one graph's values from my-dashboard and five home screens. After
 * login the test builds the dashboard and polls until the DashboardGraphs tab inside FormsFragment
 * shows both titles. It then opens the first graph and waits for its my-dashboard request. Next it
 * switches tabs and back, collapses the graph and opens it again. It asserts that my-dashboard was
 * asked only once. The helpers read the loading dialog's state and find a row by title after
 * forcing a layout.
 */
package competent.groove.feetport.ui.dashboard.analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import competent.groove.feetport.FPApplication;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.ui.dashboard.DashBoardActivity;
import competent.groove.feetport.ui.dashboard.formslist.FormsFragment;
import competent.groove.feetport.ui.userlogin.PortalLogin;

/**
 * Performance analytics: the graphs of a/dashboards, stored by the dashboard's download, are listed in the
 * Activities module's Analytics tab, and opening one asks the server for its values.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTabTest {

    @Test
    public void theAnalyticsTabListsTheServersGraphsAndOpeningOneFetchesIt() throws Exception {
        // Copy-on-write, so the test thread can stream over the list while the server's thread
        // adds to it.
        List<String> asked = new CopyOnWriteArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // Path and body are kept in one string, so a check can find the graph id in either.
            asked.add(path + " " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String body = PortalLogin.emptyAnswer(path);
            if (path.endsWith("/a/dashboards")) {
                body = "{\"data\":[" + graph("g1", "Visits this week") + "," + graph("g2", "Orders this week") + "]}";
            }
            if (path.endsWith("/my-dashboard")) {
                // The data field is a JSON string holding the values, so it is escaped twice: once
                // for the Java literal and once for the outer JSON.
                body = "{\"data\":\"{\\\"auto_id\\\":\\\"g1\\\",\\\"graph_data\\\":[{\\\"label\\\":\\\"North\\\",\\\"values\\\":4}]}\"}";
            }
            if (path.endsWith("/dynamic-home-screens")) {
                // Five screens with indexes 0 to 4, activities first.
                body = "{\"data\":[" + screen("activities", 0) + "," + screen("alerts", 1) + "," + screen("calendar", 2) + ","
                        + screen("contacts", 3) + "," + screen("home", 4) + "]}";
            }
            PortalLogin.answer(exchange, body);
        });
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            DataManager dataManager = FPApplication.get(app).getComponent().getDataManager();
            PortalLogin.logIn(server, "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\"",
                    "\"id\":7,\"username\":\"asha\",\"first_name\":\"Asha\",\"token\":\"t\"");
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);

            DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
            DashboardGraphs analytics = null;
            // Up to 1000 rounds of 10 ms. The tab is looked up again every round because it may
            // not exist yet, and the wait ends only when the second title is laid out on screen.
            for (int i = 0; i < 1000 && (analytics == null || analytics.getView() == null
                    || row(analytics, "Orders this week") == null); i++) { // the list is filled from the stored download
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
                // DashboardGraphs is a child of FormsFragment, not of the activity, so only that
                // fragment's child manager is searched.
                for (Fragment f : dashboard.getSupportFragmentManager().getFragments()) {
                    if (f instanceof FormsFragment) {
                        for (Fragment tab : f.getChildFragmentManager().getFragments()) {
                            if (tab instanceof DashboardGraphs) analytics = (DashboardGraphs) tab;
                        }
                    }
                }
            }
            assertNotNull(analytics);
            assertNotNull(row(analytics, "Orders this week")); // both graphs are listed on the screen

            row(analytics, "Visits this week").performClick();
            // its values are shown (and stored) once the server has answered and the loading has closed
            for (int i = 0; i < 300 && (asked.stream().noneMatch(a -> a.contains("/my-dashboard")) || loading()); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // The request for the opened graph must carry g1, and the message lists every call if
            // it doesn't.
            assertTrue(asked.toString(), asked.stream().anyMatch(a -> a.contains("/my-dashboard") && a.contains("g1")));

            // To the Today tab and back: the opened graph is still listed, and within its refresh interval
            // opening it again shows its stored values without asking the server.
            TabLayout tabs = PortalLogin.views(analytics.getParentFragment().getView(), TabLayout.class).get(0);
            tabs.getTabAt(0).select();
            shadowOf(Looper.getMainLooper()).idle();
            tabs.getTabAt(1).select();
            shadowOf(Looper.getMainLooper()).idle();
            View opened = row(analytics, "Visits this week");
            assertNotNull(opened);
            opened.performClick(); // collapses it
            shadowOf(Looper.getMainLooper()).idle();
            row(analytics, "Visits this week").performClick();
            // i == 0 forces one round, so the click's work runs before loading() is first checked.
            // An opening that asked the server would keep the dialog up and add a call to the
            // count below.
            for (int i = 0; i < 300 && (i == 0 || loading()); i++) { // an asking graph shows its loading until answered
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // Exactly one entry, the first opening's, so the reopened graph was answered from
            // stored values.
            assertEquals(asked.toString(), 1, asked.stream().filter(a -> a.contains("/my-dashboard")).count());
        } finally {
            server.stop(0);
        }
    }

    /** Whether the loading dialog a graph shows while its values are asked for is still open. */
    private static boolean loading() {
        // Only the most recent dialog is checked, and null means none has been shown.
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
    }

    /** The list's row showing this title after a layout pass of the screen, or null when it isn't shown. */
    private static View row(DashboardGraphs analytics, String title) {
        View list = analytics.getView();
        // An exact 1080x1920 measure and layout make the RecyclerView lay out its rows, which the
        // isShown check below relies on.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (TextView text : PortalLogin.views(list, TextView.class)) {
            // Text that is not shown on screen does not count as the row.
            if (!text.isShown() || !text.getText().toString().equals(title)) continue;
            View row = text;
            while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
            return row;
        }
        return null;
    }

    private static String graph(String id, String name) {
        // Every graph is a bar graph described "By region" with refresh_interval 30, and only the
        // id and name vary.
        return "{\"auto_id\":\"" + id + "\",\"report_name\":\"" + name + "\",\"report_desc\":\"By region\","
                + "\"graph_type\":\"bar\",\"refresh_interval\":\"30\"}";
    }

    private static String screen(String key, int index) {
        // For example, screen("alerts", 1) gives uuid s1, key and label alerts, and index 1.
        return "{\"uuid\":\"s" + index + "\",\"key\":\"" + key + "\",\"label\":\"" + key + "\",\"type\":\"static\",\"icon\":\"home\",\"index\":" + index + "}";
    }
}
