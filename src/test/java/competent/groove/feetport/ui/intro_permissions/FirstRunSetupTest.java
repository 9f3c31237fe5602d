/*
 * Drives the intro screen as login opens it, against a local HTTP server that records every
 * request and answers each with a success status. After logging in and granting the permissions
 * and location the intro may check, the test moves the pager to its last slide and ticks the terms
 * box. It then waits for the acceptance request and checks that exactly one request went out
 * carrying the user id, that the stored user and company survived, and that Finish starts the
 * dashboard. The server runs on a free port and is stopped in the finally block whatever the
 * outcome.
 */
package competent.groove.feetport.ui.intro_permissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import competent.groove.feetport.FPApplication;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.ui.dashboard.DashBoardActivity;
import competent.groove.feetport.ui.userlogin.PortalLogin;
import competent.groove.feetport.utils.AppConstants;

/**
 * First-run setup as login opens it: the permissions are granted, ticking the terms sends the acceptance, and Finish
 * opens the dashboard with the login's company and user still stored.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstRunSetupTest {

    @Test
    public void acceptingTheTermsKeepsTheLoginAndFinishOpensTheDashboard() throws Exception {
        // Synchronized because the server's handler thread adds entries while the test thread
        // reads the size and the first entry.
        List<String> posted = Collections.synchronizedList(new ArrayList<>());
        // Port 0 asks the system for any free port, so repeated runs don't collide; a backlog of 0
        // takes the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Each entry is the request path, a space, then the raw UTF-8 body, which is the shape
            // the prefix assertion below expects.
            posted.add(exchange.getRequestURI().getPath() + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            PortalLogin.answer(exchange, "{\"status\":true}");
        });
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            DataManager dataManager = FPApplication.get(app).getComponent().getDataManager();
            // Logs in against the local server with these company and user fields, so both are
            // stored before the intro opens; the later assertions compare against the same values.
            PortalLogin.logIn(server, "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\"",
                    "\"id\":7,\"username\":\"asha\",\"token\":\"t\"");
            // Grants the listed permissions beforehand, so the run does not depend on answering
            // permission dialogs.
            shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE, Manifest.permission.READ_CALL_LOG,
                    Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
            // the device's location is on, GPS and network
            shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
            // The secure setting is written as well as the provider state, because a check may
            // read either one; high-accuracy mode covers GPS and network together.
            Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);

            // setup() takes the activity through create, start and resume, so its slides and views
            // exist before the pager is used.
            IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, new Intent(app, IntroActivity.class)
                    .putExtra("call_permissions", "0").putExtra(AppConstants.param1Key, "t")).setup().get();
            // The terms slide is taken to be the last one; this index is used both to move the
            // pager and to fetch the fragment.
            int last = intro.getSlides().size() - 1;
            ViewPager pager = intro.findViewById(0x00ff1170); // the intro's pager
            pager.setCurrentItem(last);
            // Idling the main looper lets the page change and its callbacks run before the
            // position is checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(last, pager.getCurrentItem());

            // The cast fails the test if the last slide is not the terms fragment.
            IntroTermsConditions terms = (IntroTermsConditions) intro.getSlide(last).getFragment();
            // Checking the box is the only action that can send the acceptance; no button is
            // clicked.
            terms.checkBox.setChecked(true);
            // The answer clears the store but for the login's company and user: login's audit entry goes with it.
            for (int i = 0; i < 500 && (posted.isEmpty() || PortalLogin.loginAudited()); i++) {
                // The loop runs at most 500 rounds of 10 ms, about five seconds. It stops once a
                // request has arrived and PortalLogin.loginAudited() returns false, idling the
                // main looper each round so the reply's callback can run.
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // The extra 100 ms and idle let work posted after the reply finish, so a second
            // request or a late store change would show up in the asserts below.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();

            // A size of 2 here would mean the acceptance was sent twice.
            assertEquals(1, posted.size());
            assertTrue(posted.get(0), posted.get(0).startsWith("/api/v2.0/a/accept-terms-of-use {\"data\":"));
            assertTrue(posted.get(0), posted.get(0).contains("user_id"));
            assertEquals("asha", dataManager.getLoginUserLogged().getUsername());
            assertEquals("Acme", dataManager.getCompany().getCompany_name());

            ((LinearLayout) ((LinearLayout) pager.getParent()).getChildAt(1)).getChildAt(1).performClick(); // Finish
            // Finish is clicked above by position, as the second child of the second child of the
            // pager's parent, so a change to that layout sends the click elsewhere. The started
            // activity is read from the intro's shadow.
            Intent next = shadowOf(intro).getNextStartedActivity();
            assertEquals(DashBoardActivity.class.getName(), next.getComponent().getClassName());
        } finally {
            // stop(0) closes the server at once, without waiting for open exchanges.
            server.stop(0);
        }
    }
}
