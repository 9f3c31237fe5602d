/*
 * Tests the beat plan screen against a local HttpServer on a free port. Each test registers a
 * handler for the beat plan data path that records the posted bodies and answers according to text
 * found in them. openOutlets then stores a form and a plan and builds BeatPlanActivity. The tests
 * poll by sleeping and idling the main looper until the visible BeatFragment's list, empty view or
 * error dialog reaches the expected state. They then check the pager, the posted requests and the
 * rendered rows or the dialog message. The server is stopped in finally, so its port is released
 * even when an assertion fails.
 */
package competent.groove.feetport.ui.beatPlan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import competent.groove.feetport.R;
import competent.groove.feetport.ui.beatPlan.fragments.BeatFragment;
import competent.groove.feetport.ui.userlogin.PortalLogin;

/**
 * Opening the beat plan of a collection: the stored plan becomes a tab after the collection's form, the plan's page
 * asks the server for its customers and lists them, each titled by the form's first priority column.
 */
@RunWith(RobolectricTestRunner.class)
public class BeatPlanListTest {

    @Test
    public void theBeatPlanPageFetchesAndListsItsCustomers() throws Exception {
        // The handler runs on the server's thread while the test reads the list on the main
        // thread, so the list is synchronized.
        List<String> posted = Collections.synchronizedList(new ArrayList<>());
        // Port 0 lets the system pick a free port, and a backlog of 0 takes the default. The
        // server is passed to openOutlets so that setup can answer from it.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/v2.0/a/get-beat-plan-data", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            posted.add(body);
            // The request data sits as a JSON string inside the JSON body, so its quotes arrive
            // backslash-escaped and the match looks for the escaped offset "0". Any later page
            // gets an empty data array, which ends paging. The first page gets two customers of
            // plan B1, each carrying a c_name value.
            PortalLogin.answer(exchange, !body.contains("\\\"offset\\\":\\\"0\\\"") ? "{\"status\":\"200\",\"data\":[]}" // a later page: no more
                    : "{\"status\":\"200\",\"data\":["
                    + "{\"unq_id\":\"u1\",\"id\":\"1\",\"beat_plan_id\":\"B1\",\"collection_canonical_name\":\"outlets\","
                    + "\"data\":[{\"key\":\"c_name\",\"value\":\"Ravi Stores\"}]},"
                    + "{\"unq_id\":\"u2\",\"id\":\"2\",\"beat_plan_id\":\"B1\",\"collection_canonical_name\":\"outlets\","
                    + "\"data\":[{\"key\":\"c_name\",\"value\":\"Meena Traders\"}]}]}");
        });
        // Started before openOutlets because that setup downloads from it.
        server.start();
        try {
            BeatPlanActivity screen = openOutlets(server);
            RecyclerView list = null;
            // Polls up to 3000 rounds of 10 ms, about 30 seconds, until a list with at least two
            // items is found. Fragments are rescanned every round because the pager may create
            // them late.
            for (int i = 0; i < 3000 && (list == null || list.getAdapter() == null || list.getAdapter().getItemCount() < 2); i++) {
                Thread.sleep(10);
                // Idling runs the work posted to the main thread, such as handing the server's
                // answer to the adapter.
                shadowOf(Looper.getMainLooper()).idle();
                for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                    // getUserVisibleHint picks the pager page the user sees, not another page kept
                    // alive. getView is null until the fragment's view exists.
                    if (f instanceof BeatFragment && f.getUserVisibleHint() && f.getView() != null) {
                        list = f.getView().findViewById(R.id.recyclerview);
                    }
                }
            }

            // There are two pages: the collection's form page at index 0 and the stored plan at
            // index 1. The screen opens on the plan's page.
            assertEquals(2, screen.viewPager.getAdapter().getCount());
            assertEquals("North beat", screen.viewPager.getAdapter().getPageTitle(1).toString());
            assertEquals(1, screen.viewPager.getCurrentItem());
            // The first page: the plan and its collection, from offset 0.
            assertTrue(posted.get(0), posted.get(0).contains("\\\"collection_canonical_name\\\":\\\"outlets\\\",\\\"beat_plan_id\\\":\\\"B1\\\""));
            // Passing the body as the message shows what was posted when the check fails.
            assertTrue(posted.get(0), posted.get(0).contains("\\\"offset\\\":\\\"0\\\""));
            // A beat plan page offers no "create collection" (only a collection's own form page may).
            assertFalse(screen.toolbar.getMenu().findItem(R.id.create_collection).isVisible());
            assertEquals(2, list.getAdapter().getItemCount());
            // Measuring with 0, which is UNSPECIFIED, and laying out at a phone screen's size
            // makes the RecyclerView bind rows, so getChildAt returns them.
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            // priority1 carries the value of c_name, the first column in the form's
            // priority_fields.
            assertEquals("Ravi Stores", ((TextView) list.getChildAt(0).findViewById(R.id.priority1)).getText().toString());
            assertEquals("Meena Traders", ((TextView) list.getChildAt(1).findViewById(R.id.priority1)).getText().toString());
        } finally {
            // stop(0) closes the server without waiting for open exchanges.
            server.stop(0);
        }
    }

    /**
     * The plan's first page is empty, so the empty view shows. A search must then list only the
     * match and keep the filter on every request it leads to.
     */
    @Test
    public void aSearchAfterAnEmptyPageListsOnlyMatchingCustomers() throws Exception {
        List<String> posted = Collections.synchronizedList(new ArrayList<>());
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/v2.0/a/get-beat-plan-data", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            posted.add(body);
            // the plan's first page is empty; the search for "Ravi" finds one customer
            PortalLogin.answer(exchange, "{\"status\":\"200\",\"data\":["
                    + (body.contains("\\\"filter\\\":\\\"Ravi\\\"") && body.contains("\\\"offset\\\":\\\"0\\\"")
                    ? "{\"unq_id\":\"u1\",\"id\":\"1\",\"beat_plan_id\":\"B1\",\"collection_canonical_name\":\"outlets\","
                    + "\"data\":[{\"key\":\"c_name\",\"value\":\"Ravi Stores\"}]}" : "") + "]}");
        });
        server.start();
        try {
            BeatPlanActivity screen = openOutlets(server);
            BeatFragment page = null;
            View empty = null;
            RecyclerView list = null;
            // Also waits for a post, so the visible empty view comes after the server's empty
            // answer and not before any request.
            for (int i = 0; i < 3000 && (empty == null || posted.isEmpty() || empty.getVisibility() != View.VISIBLE); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
                for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                    if (f instanceof BeatFragment && f.getUserVisibleHint() && f.getView() != null) {
                        page = (BeatFragment) f;
                        empty = f.getView().findViewById(R.id.lnr_wrapper_empty_screens);
                        list = f.getView().findViewById(R.id.recyclerview);
                    }
                }
            }
            assertEquals(View.VISIBLE, empty.getVisibility());

            // Requests posted from here on belong to the search, which the subList below relies
            // on.
            int before = posted.size();
            // the user types in the toolbar's search
            page.onQueryTextChange("Ravi");
            // Waits until the search's answer reaches the adapter.
            for (int i = 0; i < 3000 && list.getAdapter().getItemCount() < 1; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            // Laying out the list shows its end, which asks for another page; settle gives that
            // request time to go out.
            PortalLogin.settle(50);

            assertEquals(1, list.getAdapter().getItemCount());
            assertEquals(View.GONE, empty.getVisibility());
            // the next page, asked for when the list's end shows, keeps the search
            assertTrue(posted.toString(), posted.size() > before + 1);
            for (String body : posted.subList(before, posted.size())) {
                assertTrue(body, body.contains("\\\"filter\\\":\\\"Ravi\\\""));
            }
        } finally {
            server.stop(0);
        }
    }

    /**
     * The server answers 500 with no body, and the app is expected to show this to the user in an
     * alert dialog.
     */
    @Test
    public void aServerErrorOnThePlansPageIsShownToTheUser() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/v2.0/a/get-beat-plan-data", exchange -> {
            exchange.getRequestBody().readAllBytes();
            // A length of -1 sends the headers with no response body.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
        try {
            // Clears dialogs recorded by earlier tests, so the latest dialog is this test's.
            ShadowAlertDialog.reset();
            openOutlets(server);
            String shown = "";
            // Polls up to 500 settle rounds until the latest dialog shows "Internal Server Error",
            // the standard reason phrase for status 500.
            for (int i = 0; i < 500 && !shown.equals("Internal Server Error"); i++) {
                PortalLogin.settle(1);
                // The "" + concatenation turns a null message into the text "null" instead of
                // throwing.
                shown = ShadowAlertDialog.getLatestAlertDialog() == null ? "" : "" + shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage();
            }

            assertEquals("Internal Server Error", shown);
        } finally {
            server.stop(0);
        }
    }

    /** Set up with the collection's form and the assigned beat plan from the first download, then the collection's page opened. */
    private static BeatPlanActivity openOutlets(HttpServer server) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The first download stores the collection's form and the assigned beat plan.
        PortalLogin.setUpAnswering(server, "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\",\"primary_color\":\"#3F51B5\",\"primary_dark_color\":\"#303F9F\"",
                "\"id\":7,\"username\":\"asha\",\"token\":\"t\"",
                "/assigned-forms-meta/", "[{\"form_id\":\"F1\",\"form_name\":\"Outlets\",\"canonical_name\":\"outlets\","
                    + "\"priority_fields\":[{\"col\":\"c_name\"}]}]",
                "/assigned-beat-plan", "{\"data\":[{\"auto_id\":\"B1\",\"beat_name\":\"North beat\","
                    + "\"collection\":\"outlets\",\"activity\":\"Visit\",\"restrict_type\":\"none\"}]}");

        // setup() drives the activity through create, start and resume. The "outlets" extra
        // matches the form's canonical_name and the plan's collection, which is how plan B1
        // becomes a page.
        return Robolectric.buildActivity(BeatPlanActivity.class,
                new Intent(app, BeatPlanActivity.class).putExtra("collection", "outlets")).setup().get();
    }
}
