/*
 * Checks the app's resources and a few screens under Robolectric. One test inflates every XML file
 * in src/main/res/layout inside a MainActivity host and collects each failure by name, so one run
 * reports every broken layout at once. The others inflate the claim trip row into its holder, open
 * the login screen, and open the dashboard after logging in through a local organisation server.
 */
package competent.groove.feetport.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import competent.groove.feetport.MainActivity;
import competent.groove.feetport.R;
import competent.groove.feetport.server.OrganisationServer;
import competent.groove.feetport.ui.claimManagment.adapter.ClaimTripsAdapter;
import competent.groove.feetport.ui.dashboard.DashBoardActivity;
import competent.groove.feetport.ui.userlogin.LoginActivity;
import competent.groove.feetport.ui.userlogin.PortalLogin;

/** The app's resources against its code: every layout inflates with the view classes it names, and screens of different kinds open. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void everyLayoutOfTheAppInflates() throws Exception {
        // Inflation needs an activity context so that theme attributes resolve; MainActivity
        // serves as the host.
        AppCompatActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The path is relative to the working directory, so the test must run from the module
        // root, or listFiles returns null and the loop throws.
        File[] layouts = new File("src/main/res/layout").listFiles();
        List<String> failed = new ArrayList<>();
        for (File f : layouts) {
            // The layout id is found by reflection on R.layout from the file name without its
            // extension: x_row.xml gives the field x_row.
            String name = f.getName().replace(".xml", "");
            try {
                // attachToRoot false with a FrameLayout parent lets the root's layout params
                // resolve without adding the view anywhere.
                LayoutInflater.from(host).inflate(R.layout.class.getField(name).getInt(null), new FrameLayout(host), false);
            } catch (Throwable t) {
                // Throwable is caught, not just Exception, so errors such as an unknown view class
                // are also recorded.
                failed.add(name + ": " + t);
            }
        }
        // Guards against a wrong or nearly empty directory, which would otherwise pass with no
        // failures.
        assertTrue(layouts.length > 400);
        // Comparing with an empty list prints every collected failure when any layout breaks.
        assertEquals(new ArrayList<String>(), failed);
    }

    /** A claim's trip row holds the text views, buttons and sections its holder reads as typed, and a dated shape to tint. */
    @Test
    public void claimTripRowHoldsTheViewsItsHolderReads() {
        AppCompatActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        ClaimTripsAdapter.TripViewHolder row = new ClaimTripsAdapter.TripViewHolder(
                LayoutInflater.from(host).inflate(R.layout.content_claims_trip_row, new FrameLayout(host), false));

        assertTrue(row.dateText.getBackground() instanceof GradientDrawable);
        assertNotNull(row.submitButton);
        assertNotNull(row.othersLayout);
    }

    @Test
    public void loginOpensWithItsToolbarAndPortal() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        assertNotNull(login.getSupportActionBar());
        assertEquals(View.VISIBLE, login.findViewById(R.id.webview_login).getVisibility());
    }

    @Test
    public void dashboardOpensForALoggedInUser() throws Exception {
        OrganisationServer server = PortalLogin.organisation(
                "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\"",
                "\"id\":7,\"username\":\"asha\",\"email\":\"a@b.c\",\"token\":\"t\"");
        // Stopping the server right after login means the dashboard opens with the server gone.
        PortalLogin.logIn(server.domain());
        server.stop();
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class).setup().get();

        assertNotNull(dashboard.getSupportActionBar());
        assertEquals(View.VISIBLE, dashboard.bottomNavigationBar.getVisibility());
        NavigationView drawer = dashboard.findViewById(R.id.navigation_view);
        assertTrue(drawer.getMenu().size() > 0);
    }
}
