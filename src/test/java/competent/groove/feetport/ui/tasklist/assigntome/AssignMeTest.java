/*
 * Drives the assign-me screen against a local HttpServer that plays the organisation's API. Both
 * tests log in and set the app up through PortalLogin, open AssignMeActivity with a form id and a
 * territory, and then poll. Each polling round sleeps so the server thread can answer, runs the
 * main looper and lays out the RecyclerView until rows appear. The first test checks that tapping
 * a row's start button posts one assignment carrying the task, form and territory. The second pins
 * the default time zone to check how a task's creation time is formatted, and restores it
 * afterwards.
 */
package competent.groove.feetport.ui.tasklist.assigntome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

import competent.groove.feetport.R;
import competent.groove.feetport.ui.userlogin.PortalLogin;

/**
 * Picking up an unassigned task: the screen the forms list's "assign me" opens lists the form's unassigned tasks of the
 * territory, and taking one sends a/assigned-to-me for it.
 */
@RunWith(RobolectricTestRunner.class)
public class AssignMeTest {

    @Test
    public void takingAnUnassignedTaskSendsItsAssignment() throws Exception {
        // Every request's path and body, used only as the failure message of the row check; the
        // lists are synchronized because the handler runs on the server's thread while the test
        // reads them on its own.
        List<String> asked = Collections.synchronizedList(new ArrayList<>());
        // Bodies of assigned-to-me posts; whether this is empty also decides the unassigned-tasks
        // answer, so once one assignment arrives the list endpoint returns no tasks.
        List<String> assigned = Collections.synchronizedList(new ArrayList<>());
        // Port 0 lets the system pick a free port, and a backlog of 0 takes the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The root context gets every path no longer prefix claims, so the form and download
        // contexts that answerSetUp registers still answer their own paths.
        server.createContext("/", exchange -> {
            // Reading the body of a request that has none gives an empty string, so GET requests
            // are recorded as the path and a trailing space.
            String path = exchange.getRequestURI().getPath(), posted = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            asked.add(path + " " + posted);
            String body = "{\"status\":true,\"data\":[]}";
            // Matched by path end, so the API's version prefix does not matter.
            if (path.endsWith("/a/get-unassigned-tasks")) {
                // The unassigned task until someone takes it.
                String tasks = assigned.isEmpty() ? "[{\\\"id\\\":51,\\\"unq_id\\\":\\\"t51\\\",\\\"form_id\\\":\\\"F1\\\",\\\"territory\\\":\\\"NORTH\\\","
                        + "\\\"state\\\":1,\\\"stage\\\":2,\\\"assign_date\\\":\\\"2026-12-14T09:00:00Z\\\",\\\"c_name\\\":\\\"Ravi Stores\\\","
                        + "\\\"data\\\":[{\\\"key\\\":\\\"c_name\\\",\\\"value\\\":\\\"Ravi Stores\\\"}]}]" : "[]";
                // The tasks array is sent as a JSON string inside "data", hence the escaped
                // quotes, so the app has to parse that text a second time.
                body = "{\"status\":true,\"data\":\"" + tasks + "\"}";
            } else if (path.endsWith("/a/assigned-to-me")) {
                // Stored raw; the body is parsed further down, where its "data" field is read as a
                // string.
                assigned.add(posted);
                body = "{\"status\":true,\"message\":\"Task assigned\"}";
            }
            // Any other path keeps the default of status true with an empty "data" array.
            PortalLogin.answer(exchange, body);
        });
        // The first download stores the form.
        PortalLogin.answerSetUp(server, "[{\"form_id\":\"F1\",\"form_name\":\"Outlet visit\",\"canonical_name\":\"outlet_visit\","
                + "\"form_shortcode\":\"OV\",\"priority_fields\":[{\"col\":\"c_name\"}],\"fields\":[{\"interface_id\":\"1\","
                + "\"sub_type\":\"single_line\",\"label_name\":\"Name\",\"column_name\":\"c_name\"}],"
                + "\"form_settings\":[{\"general\":{},\"state\":[{\"state\":\"1\",\"state_label\":\"Open\"}]}]}]", "[]");
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            // setUp logs in, walks the intro and waits for the dashboard's first download, which
            // stores form F1 as answerSetUp describes it.
            PortalLogin.setUp(server, "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\",\"attendance_allowed\":\"0\","
                    + "\"primary_color\":\"#3F51B5\",\"primary_dark_color\":\"#303F9F\"", "\"id\":7,\"username\":\"asha\",\"token\":\"t\",\"is_gps\":0");

            // The forms list's "assign me" opens the screen with the row's form and territory.
            Intent open = new Intent(app, AssignMeActivity.class).putExtra("form_id", "F1").putExtra("territory", "NORTH");
            // setup() runs create, start and resume, so the screen sends its unassigned-tasks
            // request before polling begins.
            AssignMeActivity screen = Robolectric.buildActivity(AssignMeActivity.class, open).setup().get();
            RecyclerView list = screen.findViewById(R.id.recyclerview);
            Button take = null;
            // Up to 300 rounds, each sleeping 10 ms and running what the main looper has due
            // within 50 ms. The measure and layout calls (measure spec 0 is UNSPECIFIED) make the
            // RecyclerView create its child views, which getChildCount counts.
            for (int i = 0; i < 300 && take == null; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                list.measure(0, 0);
                list.layout(0, 0, 1080, 4000);
                if (list.getChildCount() > 0) take = list.getChildAt(0).findViewById(R.id.start_btn);
            }
            assertNotNull(asked.toString(), take);
            // The row's first priority slot shows the task's value for c_name, the column the form
            // lists as its priority field.
            assertEquals("Ravi Stores", ((TextView) list.getChildAt(0).findViewById(R.id.priority1)).getText().toString());

            take.performClick();
            // Waits until the post has arrived and the list has emptied after the refetch, which
            // now returns no tasks; a timeout ends the loop without failing, and only the post is
            // asserted.
            for (int i = 0; i < 300 && (assigned.isEmpty() || list.getChildCount() > 0); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                list.measure(0, 0);
                list.layout(0, 0, 1080, 4000);
            }
            // Exactly one post, so a second send for the same tap fails here.
            assertEquals(1, assigned.size());
            // The posted body is JSON whose "data" is itself JSON text; the task's numeric id 51
            // must appear in it as the string "51".
            String data = new JsonParser().parse(assigned.get(0)).getAsJsonObject().get("data").getAsString();
            assertTrue(data, data.contains("\"task_id\":\"51\"") && data.contains("\"form_id\":\"F1\"") && data.contains("\"territory\":\"NORTH\""));
        } finally {
            server.stop(0);
        }
    }

    /** A device in India lists an unassigned task created at 09:00 UTC at its local time, 2:30 PM. */
    @Test
    public void theCreationTimeIsShownInTheDevicesTimeZone() throws Exception {
        // Saved so the finally block can restore the JVM-wide default for the tests that run
        // later.
        TimeZone zone = TimeZone.getDefault();
        // Asia/Kolkata is UTC+5:30 with no daylight saving, so 09:00 UTC always becomes 14:30
        // local, which is "2:30 PM".
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // One handler covers every path: the unassigned-tasks path gets a single task carrying
        // created_date, and every other path gets an empty "data".
        server.createContext("/", exchange -> PortalLogin.answer(exchange, exchange.getRequestURI().getPath().endsWith("/a/get-unassigned-tasks")
                ? "{\"status\":true,\"data\":\"[{\\\"id\\\":51,\\\"form_id\\\":\\\"F1\\\",\\\"state\\\":1,"
                + "\\\"created_date\\\":\\\"2026-12-14T09:00:00.000Z\\\",\\\"data\\\":[]}]\"}" : "{\"status\":true,\"data\":[]}"));
        PortalLogin.answerSetUp(server, "[{\"form_id\":\"F1\",\"form_name\":\"Outlet visit\",\"canonical_name\":\"outlet_visit\","
                + "\"priority_fields\":[{\"col\":\"c_name\"}],\"form_settings\":[{\"general\":{},\"state\":[{\"state\":\"1\"}]}]}]", "[]");
        server.start();
        try {
            PortalLogin.setUp(server, "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\",\"attendance_allowed\":\"0\","
                    + "\"primary_color\":\"#3F51B5\",\"primary_dark_color\":\"#303F9F\"", "\"id\":7,\"username\":\"asha\",\"token\":\"t\",\"is_gps\":0");
            Intent open = new Intent(RuntimeEnvironment.getApplication(), AssignMeActivity.class).putExtra("form_id", "F1").putExtra("territory", "NORTH");
            RecyclerView list = Robolectric.buildActivity(AssignMeActivity.class, open).setup().get().findViewById(R.id.recyclerview);
            // Polls until the first row exists, with the same looper and layout steps as the first
            // test.
            for (int i = 0; i < 300 && list.getChildCount() == 0; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                list.measure(0, 0);
                list.layout(0, 0, 1080, 4000);
            }
            assertEquals("2:30 PM", ((TextView) list.getChildAt(0).findViewById(R.id.assign_time)).getText().toString());
        } finally {
            server.stop(0);
            TimeZone.setDefault(zone);
        }
    }
}
