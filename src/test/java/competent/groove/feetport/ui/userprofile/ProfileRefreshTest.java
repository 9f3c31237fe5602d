/*
 * Runs the user profile screen under Robolectric. The first test starts a local HTTP server, logs
 * in with last name Rao and clicks the fab. It then waits until the stored full name holds the
 * server's Kumari, and checks the requests made and a newly built screen's title. The second test
 * logs in offline with an empty company name and reads each profile row as one label and value
 * string.
 */
package competent.groove.feetport.ui.userprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import competent.groove.feetport.FPApplication;
import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.ui.userlogin.PortalLogin;

/** My profile: the refresh button fetches a/view/me and the profile shows the updated user from then on. */
@RunWith(RobolectricTestRunner.class)
public class ProfileRefreshTest {

    @Test
    public void theRefreshStoresTheServersProfile() throws Exception {
        // Synchronized because the server's handlers run on its own dispatcher thread while the
        // test reads the list on the test thread.
        List<String> asked = Collections.synchronizedList(new ArrayList<>());
        // Port 0 lets the system choose a free port, which the test only reaches through the
        // server object handed to PortalLogin.logIn.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The reply's last name Kumari differs from the Rao given at login, so only this answer
        // can change the stored name.
        server.createContext("/api/v2.0/a/view/me", exchange -> {
            asked.add(exchange.getRequestURI().getPath());
            PortalLogin.answer(exchange, "{\"company_info\":{\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\"},"
                    + "\"user_info\":{\"id\":7,\"username\":\"asha\",\"first_name\":\"Asha\",\"last_name\":\"Kumari\",\"token\":\"t\"}}");
        });
        // HttpServer picks the context with the longest matching path prefix, so any other request
        // falls here, gets an empty success reply and is not recorded.
        server.createContext("/", exchange -> {
            PortalLogin.answer(exchange, "{\"status\":true,\"data\":[]}");
        });
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            DataManager dataManager = FPApplication.get(app).getComponent().getDataManager();
            PortalLogin.logIn(server, "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\"",
                    "\"id\":7,\"username\":\"asha\",\"first_name\":\"Asha\",\"last_name\":\"Rao\",\"token\":\"t\"");

            UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class).setup().get();
            assertTrue(title(profile), title(profile).contains("Rao"));
            profile.findViewById(R.id.fab).performClick();
            // Polls up to 500 times with 10 ms sleeps, about five seconds, idling the main looper
            // each round so work posted from the request's thread runs; it stops once the stored
            // name holds Kumari.
            for (int i = 0; i < 500 && !dataManager.getUserFullName().contains("Kumari"); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // A second fetch of the profile, or a fetch under another path of this context, would
            // fail here.
            assertEquals(Collections.singletonList("/api/v2.0/a/view/me"), asked);

            // A freshly built screen must show Kumari too, so the new name was kept and not only
            // shown on the open screen.
            UserProfileActivity reopened = Robolectric.buildActivity(UserProfileActivity.class).setup().get();
            assertTrue(title(reopened), title(reopened).contains("Kumari"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void aCompanyWithoutANameKeepsEachLabelBesideItsValue() throws Exception {
        PortalLogin.logInOffline("\"company_name\":\"\",\"api_key\":\"k\",\"api_salt\":\"s\"",
                "\"id\":7,\"username\":\"asha\",\"first_name\":\"Asha\",\"last_name\":\"Rao\",\"token\":\"t\","
                        + "\"designation\":\"Sales Officer\",\"emp_code\":\"E007\",\"shift_start\":\"09:00:00\","
                        + "\"shift_end\":\"18:00:00\",\"mobile_no\":\"9800000007\",\"email\":\"asha@sample.test\","
                        + "\"birthday\":\"1990-05-14\",\"geo_address\":\"12 Market Road\",\"reporting_to\":\"Ravi Shah\","
                        + "\"category\":\"Field Sales\"");

        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class).setup().get();
        RecyclerView rows = profile.findViewById(R.id.recyclerview);
        // RecyclerView only creates child views for rows inside its bounds, which is why the exact
        // height is far taller than a screen.
        rows.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 720, 4000); // every row on screen
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Rows without a text_hint view give null and are skipped; a row with a label is
            // expected to hold a text_value view too.
            TextView label = rows.getChildAt(i).findViewById(R.id.text_hint);
            TextView value = rows.getChildAt(i).findViewById(R.id.text_value);
            if (label != null) shown.add(label.getText() + ": " + value.getText());
        }
        assertTrue(shown.toString(), shown.contains("Employee ID: E007"));
        assertTrue(shown.toString(), shown.contains("Category: Field Sales"));
    }

    private static String title(UserProfileActivity screen) {
        // Concatenating with an empty string turns the CharSequence title into a String, and a
        // null title into "null" instead of throwing.
        return "" + ((CollapsingToolbarLayout) screen.findViewById(R.id.collapsing_toolbar)).getTitle();
    }
}
