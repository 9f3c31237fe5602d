/*
 * Tests the drawer's Logout against a local HTTP server that answers every call with
 * PortalLogin.emptyAnswer. Both tests use confirmDrawerLogout, which logs in, builds the
 * dashboard, triggers Logout in the navigation menu and presses the confirm dialog's positive
 * button. Each test then polls the main looper until the effect it checks appears. The first test
 * expects a DELETE of a/mobile-user, the login screen started with a Logout extra and no stored
 * user. The second, with is_ta_notifi on, expects the NotificationActions service to be stopped.
 */
package competent.groove.feetport.ui.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;


import com.google.android.material.navigation.NavigationView;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import competent.groove.feetport.FPApplication;
import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.fcm.service.NotificationActions;
import competent.groove.feetport.ui.userlogin.LoginActivity;
import competent.groove.feetport.ui.userlogin.PortalLogin;
import competent.groove.feetport.utils.AppConstants;

/**
 * Signing out: the drawer's Logout, confirmed, unregisters the device on the server; its answer wipes the session
 * and opens login.
 */
@RunWith(RobolectricTestRunner.class)
public class SignOutTest {

    /** Logs asha in at a company with these fields, opens the dashboard and confirms the drawer's Logout. */
    private static void confirmDrawerLogout(HttpServer server, String companyInfo) throws Exception {
        PortalLogin.logIn(server, companyInfo, "\"id\":7,\"username\":\"asha\",\"first_name\":\"Asha\",\"token\":\"t\"");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        // Runs work queued during creation, so the drawer is ready before its menu is used.
        shadowOf(Looper.getMainLooper()).idle();
        NavigationView drawer = dashboard.findViewById(R.id.navigation_view);
        // performIdentifierAction runs the menu's item handling as a tap on Logout would, without
        // the drawer being opened.
        drawer.getMenu().performIdentifierAction(R.id.logout, 0);
        // Lets the confirm dialog show, so getLatestDialog returns it.
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void drawerLogoutUnregistersWipesTheSessionAndOpensLogin() throws Exception {
        // Method and path are recorded together, so a DELETE can be told apart from other calls to
        // the same path.
        List<String> asked = Collections.synchronizedList(new ArrayList<>());
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            asked.add(exchange.getRequestMethod() + " " + path);
            String body = PortalLogin.emptyAnswer(path);
            PortalLogin.answer(exchange, body);
        });
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            DataManager dataManager = FPApplication.get(app).getComponent().getDataManager();
            confirmDrawerLogout(server, "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\"");
            Intent next = null;
            // Up to 500 rounds of 10 ms. Each getNextStartedActivity call consumes one intent, so
            // intents for other screens are dropped until the one for LoginActivity comes up.
            for (int i = 0; i < 500 && (next == null || next.getComponent() == null || !next.getComponent().getClassName().equals(LoginActivity.class.getName())); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(app).getNextStartedActivity();
            }
            // The message shows the recorded calls if the unregister is missing.
            assertTrue(asked.toString(), asked.contains("DELETE /api/v2.0/a/mobile-user"));
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
            // The login screen is told why it was opened through the paramKey extra.
            assertEquals("Logout", next.getStringExtra(AppConstants.paramKey));
            // No logged user remains once the session is wiped.
            assertNull(dataManager.getLoginUserLogged());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void drawerLogoutWithTaskAlertsStopsTheTaskNotification() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every path gets the empty answer, since this test only watches services.
        server.createContext("/", exchange -> PortalLogin.answer(exchange, PortalLogin.emptyAnswer(exchange.getRequestURI().getPath())));
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            // the company turns on the task alerts (the sticky task notification)
            confirmDrawerLogout(server, "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\",\"is_ta_notifi\":\"1\"");
            // Each round drains the stopped-service intents, and the search ends at the first one
            // for NotificationActions.
            Intent stopped = null;
            for (int i = 0; i < 500 && stopped == null; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
                for (Intent next = shadowOf(app).getNextStoppedService(); next != null && stopped == null; next = shadowOf(app).getNextStoppedService()) {
                    if (next.getComponent().getClassName().equals(NotificationActions.class.getName())) stopped = next;
                }
            }
            // Null here means NotificationActions was never stopped within the 500 rounds.
            assertNotNull(stopped);
        } finally {
            server.stop(0);
        }
    }
}
