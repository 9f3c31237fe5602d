/*
 * Checks the security screen against one local HTTP server that serves as the portal, the file
 * store and the recovery host at once. Each request is recorded by method and path, with its body,
 * in a concurrent map, because the server answers on its own threads while the test thread reads.
 * The first test covers the database copy, the data wipe and the auto-save credential prompt, in
 * that order, on one screen. The second shows that the copy is still sent under a default name
 * when the profile has no username and the store refuses the upload.
 */
package competent.groove.feetport.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import competent.groove.feetport.FPApplication;
import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.ui.userlogin.PortalLogin;

/**
 * The security screen: the database copy goes to the company's file store and the recovery server is told where it
 * is (its reply is shown); clearing data asks the system to wipe the app; turning auto-save on asks for the device
 * credential.
 */
@RunWith(RobolectricTestRunner.class)
public class SecurityTest {

    @Test
    public void theDatabaseIsSentForRecoveryDataIsClearedAndAutoSaveAsksForTheCredential() throws Exception {
        // Keys look like "PUT /path", so a lookup matches the method and the path together; a
        // repeated key keeps only its last body.
        Map<String, String> received = new ConcurrentHashMap<>();
        // Port 0 lets the system choose a free port, which is read back when the host string is
        // built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            received.put(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath(), body);
            // Every path, the login calls included, gets the same JSON message; that message is
            // the text the snackbar must later show.
            PortalLogin.answer(exchange, "{\"message\":\"Recovery request received\"}");
        });
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            String host = "http://127.0.0.1:" + server.getAddress().getPort();
            // The property points the recovery request at this server. It is cleared in finally so
            // that later tests do not inherit it.
            System.setProperty("recovery_url", host + "/"); // the recovery host is answered here
            DataManager dataManager = FPApplication.get(app).getComponent().getDataManager();
            // fs_domain is this same server, so the database upload lands in the recorded map; the
            // bucket "files" becomes the first path segment matched below.
            PortalLogin.logIn(server, "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\","
                    + "\"fs_protocol\":\"minio\",\"fs_domain\":\"" + host + "\",\"fs_bucket\":\"files\","
                    + "\"aws_access_key\":\"ak\",\"aws_secret_key\":\"sk\"",
                    "\"id\":7,\"username\":\"asha\",\"token\":\"t\"");
            received.clear(); // what login asked for aside
            shadowOf(app).clearNextStartedActivities(); // login has started the intro; the test goes on elsewhere

            // As the settings screen opens it.
            SecurityActivity screen = Robolectric.buildActivity(SecurityActivity.class).setup().get();

            // The copy row asks for confirmation first; only the dialog's positive button starts
            // the upload.
            screen.findViewById(R.id.lnr_wrapper_copy_database).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            TextView shown = null;
            // Polls up to 500 times, 10 ms apart (about five seconds), idling the main looper each
            // round so the snackbar can appear once the network work ends. If it never appears,
            // shown stays null and the last assertion on it fails.
            for (int i = 0; i < 500 && (shown = snackbarText(screen.getWindow().getDecorView())) == null; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            String stored = null;
            // Picks out the upload into the bucket's dev-logs/db folder ending in .realm from all
            // the recorded requests; the login and recovery calls are ignored.
            for (String request : received.keySet()) {
                if (request.startsWith("PUT /files/v2/") && request.contains("/dev-logs/db/") && request.endsWith(".realm")) stored = request;
            }
            // The uploaded file's name holds the username followed by an underscore.
            assertTrue(received.keySet().toString(), stored != null && stored.contains("asha_"));
            JSONObject told = new JSONObject(received.get("POST /fp/recover-data"));
            assertEquals("asha", told.getString("user"));
            assertEquals("Acme", told.getString("company"));
            assertEquals(host + stored.substring("PUT ".length()), told.getString("url"));
            assertEquals("Recovery request received", shown.getText().toString());

            screen.findViewById(R.id.lnr_wrapper_clear_data).performClick();
            shadowOf(Looper.getMainLooper()).idle(); // the tap's debounce ends on the main thread
            // The row asks ActivityManager to clear the app's user data; the shadow records that
            // request instead of wiping anything.
            assertTrue(shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).isApplicationUserDataCleared());

            // A device locked with a PIN: switching auto-save on asks for the credential first.
            shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setIsKeyguardSecure(true);
            // Both the keyguard and the device are marked secure before the tap, and with that
            // setup the toggle starts the confirm-credential screen for a result.
            shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setIsDeviceSecure(true);
            screen.toggle_btn.performClick();
            Intent asked = shadowOf(screen).getNextStartedActivityForResult().intent;
            assertEquals(KeyguardManager.ACTION_CONFIRM_DEVICE_CREDENTIAL, asked.getAction());
            // The toggle reads as checked while the credential screen is still pending.
            assertTrue(screen.toggle_btn.isChecked());
        } finally {
            System.clearProperty("recovery_url");
            server.stop(0);
        }
    }

    @Test
    public void aUserWithoutAUsernameStillSendsTheCopy() throws Exception {
        Map<String, String> received = new ConcurrentHashMap<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Only paths under /files/ are handled. Each request is recorded, then answered with 507
        // (Insufficient Storage) and no body, since a length of -1 sends none, and the exchange is
        // closed.
        server.createContext("/files/", exchange -> { // the file store is full: the copy is not kept
            received.put(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath(), "");
            exchange.sendResponseHeaders(507, -1);
            exchange.close();
        });
        server.start();
        try {
            String host = "http://127.0.0.1:" + server.getAddress().getPort();
            // A profile without a username: the copy falls back to its default name.
            PortalLogin.logIn(server, "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\","
                    + "\"fs_protocol\":\"minio\",\"fs_domain\":\"" + host + "\",\"fs_bucket\":\"files\","
                    + "\"aws_access_key\":\"ak\",\"aws_secret_key\":\"sk\"", "\"id\":7,\"token\":\"t\"");
            SecurityActivity screen = Robolectric.buildActivity(SecurityActivity.class).setup().get();

            screen.findViewById(R.id.lnr_wrapper_copy_database).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Waits up to 300 settle rounds for the first upload attempt; a refused upload is
            // enough, because only the name that was tried is checked.
            for (int i = 0; i < 300 && received.isEmpty(); i++) PortalLogin.settle(1);

            // Without a username, the upload path ends in /copyRealm.realm.
            assertTrue(received.keySet().toString(), received.keySet().stream().anyMatch(r -> r.endsWith("/copyRealm.realm")));
        } finally {
            server.stop(0);
        }
    }

    /**
     * Searches the view tree depth first for the snackbar's text view by id; returns the first
     * match, or null while no snackbar is attached.
     */
    private static TextView snackbarText(View view) {
        if (view.getId() == R.id.snackbar_text) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = snackbarText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
