/*
 * Drives the route-planning job end to end against a local HTTP server. The server answers every
 * path with an empty successful list, except get-routes, list-my-routes and assign-routes;
 * assign-routes also records each posted body. After logging in, the test opens the dashboard host
 * on the calendar and switches its pager to the route page. It reads the listed texts, then opens
 * the mapping dialog, ticks North, picks tomorrow and submits. Each wait is a bounded loop of
 * short sleeps and main-looper idles. The test ends by checking the single post and the areas
 * stored under tomorrow's date.
 */
package competent.groove.feetport.ui.calender.routeplan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

import competent.groove.feetport.FPApplication;
import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.MyGeoFencingArea;
import competent.groove.feetport.ui.calender.CalendarActivity;
import competent.groove.feetport.ui.dashboard.DashBoardStaticModulesActivity;
import competent.groove.feetport.ui.userlogin.PortalLogin;

/**
 * The calendar's route page lists the day's routes (a/list-my-routes), the approved apart from those pending approval;
 * its add button opens the area mapping, which offers the company's routes (a/get-routes); the user ticks one and picks
 * tomorrow; a/assign-routes is sent and the areas of its answer are stored as tomorrow's, where the attendance geofence
 * looks them up.
 */
@RunWith(RobolectricTestRunner.class)
public class AreaPlanTest {

    @Test
    public void routePageAssignsTomorrowsAreas() throws Exception {
        // Handlers run on the server's own thread while the test thread reads this list, so it is
        // synchronized.
        List<String> posted = Collections.synchronizedList(new ArrayList<>());
        // Port 0 lets the system pick a free port, and the backlog of 0 takes the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // HttpServer routes a request to the context with the longest matching path prefix, so
        // this root context serves only paths without a more specific context below.
        server.createContext("/", exchange -> PortalLogin.answer(exchange, "{\"status\":true,\"data\":[]}"));
        server.createContext("/api/v2.0/a/get-routes", exchange -> PortalLogin.answer(exchange, "{\"status\":true,\"data\":["
                + "{\"route_id\":\"R1\",\"route_name\":\"North\"},{\"route_id\":\"R2\",\"route_name\":\"South\"}]}"));
        server.createContext("/api/v2.0/a/list-my-routes", exchange -> PortalLogin.answer(exchange, "{\"status\":true,\"data\":["
                + "{\"route_name\":\"East\",\"is_approved\":\"1\",\"days\":\"2\",\"areas\":[{\"name\":\"East gate\"}]},"
                + "{\"route_name\":\"West\",\"is_approved\":\"0\",\"days\":\"1\",\"areas\":[]}]}"));
        // The body is read in full as UTF-8 before answering, so its text is in the list by the
        // time the client gets the one-area reply.
        server.createContext("/api/v2.0/a/assign-routes", exchange -> {
            posted.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            PortalLogin.answer(exchange, "{\"status\":true,\"data\":[{\"auto_id\":\"A1\",\"name\":\"North gate\","
                    + "\"latitude\":\"12.97\",\"longitude\":\"77.59\",\"address\":\"North\"}]}");
        });
        server.start();
        try {
            PortalLogin.logIn(server, "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\","
                    + "\"attendance_allowed\":\"1\",\"is_meeting_module\":\"0\"",
                    "\"id\":7,\"username\":\"asha\",\"first_name\":\"Asha\",\"token\":\"t\",\"is_gps\":0");
            Application app = RuntimeEnvironment.getApplication();
            Intent intent = new Intent(app, DashBoardStaticModulesActivity.class)
                    .putExtra("key", "calendar").putExtra("title", "Calendar");
            DashBoardStaticModulesActivity host = Robolectric.buildActivity(DashBoardStaticModulesActivity.class, intent)
                    .setup().get();
            // Idling runs the queued main-thread work, so the calendar fragment is attached before
            // the fragment manager is searched.
            shadowOf(Looper.getMainLooper()).idle();
            CalendarActivity calendar = null;
            for (Fragment f : host.getSupportFragmentManager().getFragments()) {
                if (f instanceof CalendarActivity) calendar = (CalendarActivity) f;
            }
            // Page index 2 is the third page, whose title must be the route string.
            assertEquals(app.getString(R.string.route), calendar.viewPager.getAdapter().getPageTitle(2).toString());
            calendar.viewPager.setCurrentItem(2);
            shadowOf(Looper.getMainLooper()).idle();
            RoutePlanFragment routes = null;
            for (Fragment f : calendar.getChildFragmentManager().getFragments()) {
                if (f instanceof RoutePlanFragment) routes = (RoutePlanFragment) f;
            }
            // the day's routes, under the approved and the pending approval headers
            for (int i = 0; i < 3000 && routes.recyclerview.getAdapter().getItemCount() == 0; i++) {
                // At most 3000 rounds of 10 ms, about 30 seconds: the sleep gives the server's
                // reply time to arrive, and the idle delivers it to the main thread.
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // The RecyclerView creates child views only after an exact measure and layout; without
            // these the text search below would find nothing.
            routes.recyclerview.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            routes.recyclerview.layout(0, 0, 1080, 4000);
            List<String> listed = new ArrayList<>();
            // The texts are collected in the order the helper returns the views, so the expected
            // string below fixes the row order as well as the contents.
            for (TextView text : PortalLogin.views(routes.recyclerview, TextView.class)) {
                listed.add(text.getText().toString());
            }
            assertEquals("[Approved, East, 1 Areas, 2 Days, Pending Approval, West, 0 Areas, 1 Days]",
                    listed.toString());
            // The idle lets the dialog fragment commit and show before it is looked up.
            routes.fab_icon.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The dialog is registered as "areaDialog" in the calendar's child fragment manager,
            // not the route fragment's.
            View mapping = ((DialogFragment) calendar.getChildFragmentManager().findFragmentByTag("areaDialog"))
                    .getDialog().getWindow().getDecorView();
            CheckBox north = null;
            // The checkboxes appear only once the get-routes reply is bound, so the search is
            // retried until North exists or the bound runs out.
            for (int i = 0; i < 3000 && north == null; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
                north = find(mapping, "North");
            }
            north.setChecked(true);
            mapping.findViewById(R.id.select_date).performClick();
            Calendar tomorrow = Calendar.getInstance();
            tomorrow.add(Calendar.DAY_OF_MONTH, 1);
            // The select_date click has just shown the date picker, so it is the latest dialog.
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            // Calendar's months are zero-based, as DatePickerDialog expects, so the fields pass
            // straight through.
            picker.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            mapping.findViewById(R.id.submit).performClick();
            // The day is formatted in the default zone, then parsed below as GMT midnight of that
            // day; that parsed value is the key the stored areas are looked up by.
            String day = new SimpleDateFormat("yyyy-MM-dd").format(tomorrow.getTime());
            SimpleDateFormat gmt = new SimpleDateFormat("yyyy-MM-dd");
            gmt.setTimeZone(TimeZone.getTimeZone("GMT"));
            DataManager data = FPApplication.get(app).getComponent().getDataManager();
            // the areas are stored when the answer reaches the main thread, after the server has read the post
            for (int i = 0; i < 3000 && data.getGeoFencingAreasByDate(gmt.parse(day)).isEmpty(); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }

            // Only one assign request is sent, however long the waits took.
            assertEquals(1, posted.size());
            // The posted JSON carries its payload as a string under "data", so it is parsed twice.
            JsonObject sent = new JsonParser().parse(new JsonParser().parse(posted.get(0)).getAsJsonObject()
                    .get("data").getAsString()).getAsJsonObject();
            // Only R1 is sent, because South was left unticked.
            assertEquals("[\"R1\"]", sent.get("routes").toString());
            assertEquals(day, sent.get("start_date").getAsString());
            List<MyGeoFencingArea> areas = data.getGeoFencingAreasByDate(gmt.parse(day));
            assertEquals(1, areas.size());
            assertEquals("North gate", areas.get(0).getName());
        } finally {
            // stop(0) closes the server at once, even when an assertion has failed.
            server.stop(0);
        }
    }

    /**
     * Depth-first search for the first CheckBox whose text equals the given text; it returns null
     * when none matches, which keeps the polling loop going.
     */
    private static CheckBox find(View view, String text) {
        if (view instanceof CheckBox && ((CheckBox) view).getText().toString().equals(text)) return (CheckBox) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                CheckBox found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
