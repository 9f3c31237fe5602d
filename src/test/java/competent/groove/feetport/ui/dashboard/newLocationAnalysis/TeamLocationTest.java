package competent.groove.feetport.ui.dashboard.newLocationAnalysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import competent.groove.feetport.FPApplication;
import competent.groove.feetport.R;
import competent.groove.feetport.ui.teamDirectory.users.UserProfileTeamDirectoryActivity;
import competent.groove.feetport.ui.teamDirectory.users.UserSelectionActivity;
import competent.groove.feetport.ui.userlogin.PortalLogin;

/**
 * Team location for a manager with the bird's-eye and tracking permissions, opened from the location-analysis shortcut:
 * the team's positions are asked for; a user picked in the user picker has today's track asked for, the day strip and
 * the info button show, and the info button opens that user's profile. Markers, cards and the track line are drawn
 * on the map, which Robolectric never makes ready.
 */
@RunWith(RobolectricTestRunner.class)
public class TeamLocationTest {

    @Test
    public void aPickedUsersDayIsAskedAndTheirProfileOpens() throws Exception {
        List<String> asked = Collections.synchronizedList(new ArrayList<>());
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> PortalLogin.answer(exchange, "{\"status\":true,\"data\":[]}"));
        server.createContext("/3.2/location-analytics/", exchange -> {
            asked.add(exchange.getRequestURI().toString());
            PortalLogin.answer(exchange, "{\"status\":1,\"data\":[],\"tracking\":[]}");
        });
        server.start();
        try {
            PortalLogin.logIn(server, "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\"",
                    "\"id\":7,\"username\":\"asha\",\"first_name\":\"Asha\",\"token\":\"t\",\"is_gps\":0");
            Application app = RuntimeEnvironment.getApplication();
            // the manager's role, stored as the dashboard's role download (a/get-role) stores it
            FPApplication.get(app).getComponent().getDataManager().saveJsonArrayGeo(new JSONArray("[{\"name\":\"loc_track\","
                    + "\"actions\":[{\"name\":\"track_v2\",\"permission\":[{\"name\":\"bird_eye_view\",\"isPermit\":\"1\"},"
                    + "{\"name\":\"view\",\"isPermit\":\"1\"}]}]}]"));

            ShowLocationTrackingNewActivity screen = Robolectric.buildActivity(ShowLocationTrackingNewActivity.class,
                    new Intent(app, ShowLocationTrackingNewActivity.class)).setup().get();
            for (int i = 0; i < 300 && asked.isEmpty(); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals("/3.2/location-analytics/birdeyeview", asked.get(0));

            screen.findViewById(R.id.txtUserId).performClick();
            Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
            assertEquals(UserSelectionActivity.class.getName(), picker.getComponent().getClassName());
            LocalDate pickedOn = LocalDate.now(); // the device's today, in its zone
            shadowOf(screen).receiveResult(picker, Activity.RESULT_OK,
                    new Intent().putExtra("data", "[{\"id\":9,\"username\":\"ravi\",\"first_name\":\"Ravi\"}]"));
            for (int i = 0; i < 300 && asked.size() < 2; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            String day = "/3.2/location-analytics/view/9?date="; // a pick at midnight asks for either day
            assertTrue(asked.toString(), List.of(day + pickedOn, day + LocalDate.now()).contains(asked.get(1)));
            assertEquals("Ravi", ((TextView) screen.findViewById(R.id.txtUserId)).getText().toString());
            assertEquals(View.VISIBLE, screen.findViewById(R.id.calendarView).getVisibility());

            screen.findViewById(R.id.fabInfo).performClick();
            Intent profile = shadowOf(screen).getNextStartedActivity();
            assertEquals(UserProfileTeamDirectoryActivity.class.getName(), profile.getComponent().getClassName());
            assertEquals(9, profile.getIntExtra("userId", 0));
        } finally {
            server.stop(0);
        }
    }
}
