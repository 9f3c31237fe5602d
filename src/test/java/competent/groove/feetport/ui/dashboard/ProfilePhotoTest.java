/*
 * Runs the dashboard's profile-photo flow against one local HTTP server that serves both the
 * company API and its file store, since the company's fs_domain points back at the server. The
 * handler records the body of each PUT and of the a/upload-profile-pic call, keyed by path. The
 * test logs in, grants location and battery exemption, and waits for the photo dialog. It then
 * clicks the dialog's button and returns a JPEG it wrote itself as the camera's result. Finally it
 * checks that the uploaded bytes equal that file and that the registered URL is the file store's
 * domain plus the upload's path.
 */
package competent.groove.feetport.ui.dashboard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.PowerManager;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import competent.groove.feetport.FPApplication;
import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.ui.camera.CameraPortraitActivity;
import competent.groove.feetport.ui.camera.model.CameraSettings;
import competent.groove.feetport.ui.userlogin.PortalLogin;
import competent.groove.feetport.utils.AppConstants;

/**
 * A user of a face-recognition company without a photo: the dashboard asks for one, opens the front camera, and the
 * picture the camera returns is put in the company's file store and registered through a/upload-profile-pic.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfilePhotoTest {

    @Test
    public void thePromptedPhotoIsStoredAndRegistered() throws Exception {
        // Keyed by request path, and concurrent because the server's handler runs on the server's
        // own thread while the test thread reads the map.
        Map<String, byte[]> received = new ConcurrentHashMap<>();
        // Port 0 lets the system pick a free port, and a backlog of 0 takes the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // The body is read for every request, but only the ones the next line selects are
            // kept.
            byte[] in = exchange.getRequestBody().readAllBytes();
            // Any PUT counts as a file-store upload, and a second request to the same path
            // replaces the first entry.
            if (exchange.getRequestMethod().equals("PUT") || path.endsWith("/upload-profile-pic")) received.put(path, in);
            String answer = PortalLogin.emptyAnswer(path);
            // One assigned form with no fields is the only answer that differs from
            // PortalLogin.emptyAnswer.
            if (path.contains("/assigned-forms-meta")) answer = "[{\"form_id\":\"F1\",\"form_name\":\"Visit\",\"fields\":[]}]";
            PortalLogin.answer(exchange, answer);
        });
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            // The same base goes into fs_domain below, so the registered profile_pic is expected
            // to start with it.
            String host = "http://127.0.0.1:" + server.getAddress().getPort();
            DataManager dataManager = FPApplication.get(app).getComponent().getDataManager();
            // The fs_ fields send uploads to this server under the files bucket.
            PortalLogin.logIn(server, "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\",\"is_face_recognition\":\"1\","
                    + "\"primary_color\":\"#3F51B5\",\"primary_dark_color\":\"#303F9F\","
                    + "\"fs_protocol\":\"minio\",\"fs_domain\":\"" + host + "\",\"fs_bucket\":\"files\","
                    + "\"aws_access_key\":\"ak\",\"aws_secret_key\":\"sk\"",
                    "\"id\":7,\"username\":\"asha\",\"token\":\"t\"");

            // The user has already let the app use the location and run unrestricted in the background.
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
            shadowOf(app.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
            // After login the dashboard first downloads the setup; when it ends, the photo is asked for.
            DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
            // Polls up to 1000 times, 10 ms apart (about 10 s), running queued main-thread work
            // each round until the setup download has ended and the photo dialog exists.
            for (int i = 0; i < 1000 && ShadowDialog.getLatestDialog() == null; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // The button starts the camera for a result, so the intent is read from the activity's
            // shadow rather than by running the camera.
            ShadowDialog.getLatestDialog().findViewById(R.id.button).performClick();
            Intent camera = shadowOf(dashboard).getNextStartedActivityForResult().intent;
            assertEquals(CameraPortraitActivity.class.getName(), camera.getComponent().getClassName());

            // The camera saves its picture in the app's files and returns its name.
            File picture = new File(app.getFilesDir(), "dp_7.jpg");
            // A real 8x8 JPEG, so the upload's body can be compared byte for byte with this file.
            try (FileOutputStream out = new FileOutputStream(picture)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            // Reuses the settings the dashboard sent to the camera and sets only the file name, as
            // the camera's answer would.
            CameraSettings taken = camera.getParcelableExtra(AppConstants.paramKey);
            taken.setImagePath("dp_7.jpg");
            shadowOf(dashboard).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra(AppConstants.paramKey, taken));
            // Up to 500 rounds of 10 ms, ending once the success text shows, which happens after
            // the registration is answered.
            for (int i = 0; i < 500 && !"Profile picture has updated successfully".contentEquals(dashboard.text_title.getText()); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // One more idle runs anything posted alongside the success text before the checks.
            shadowOf(Looper.getMainLooper()).idle();

            String stored = null;
            // The upload is found by its /files/v2/ prefix because the object name is built by the
            // app; only the /dp/7/ part, from user id 7, is asserted.
            for (String path : received.keySet()) {
                if (path.startsWith("/files/v2/")) stored = path;
            }
            assertTrue(received.keySet().toString(), stored != null && stored.contains("/dp/7/"));
            assertArrayEquals(Files.readAllBytes(picture.toPath()), received.get(stored));
            // The registration body's data field is itself a JSON string, hence the two parses.
            String registered = new JSONObject(new JSONObject(new String(received.get("/api/v2.0/a/upload-profile-pic"),
                    StandardCharsets.UTF_8)).getString("data")).getString("profile_pic");
            assertEquals(host + stored, registered);
            assertEquals("Profile picture has updated successfully", dashboard.text_title.getText().toString());
        } finally {
            server.stop(0);
        }
    }
}
