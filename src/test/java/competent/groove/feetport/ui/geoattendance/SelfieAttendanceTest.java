/*
 * Robolectric tests that open GeoAttendanceActivity with the MARK IN action and check what the
 * Proof tab's done button does under different device settings. Each test starts a loopback
 * HttpServer from markServer, which records every attendance post in a shared list, and logs in
 * through PortalLogin. It then fakes a camera result with takeSelfie and judges the outcome from
 * the recorded posts and from shows, which searches the screen's view tree for a text. The
 * FrontLens and DeviceMap shadows replace the camera and the map only in tests whose Config names
 * them. After each click the main looper must be idled before anything is asserted.
 */
package competent.groove.feetport.ui.geoattendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import competent.groove.feetport.FPApplication;
import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.facerecognition.FaceRecognitionPreview;
import competent.groove.feetport.ui.camera.CameraPortraitActivity;
import competent.groove.feetport.ui.camera.model.CameraSettings;
import competent.groove.feetport.ui.geoattendance.selfie.SelfieFragment;
import competent.groove.feetport.ui.userlogin.PortalLogin;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.DateUtils;

/**
 * Marking in with a selfie, for a user whose profile asks for GPS: from the notification's MARK IN the user takes the
 * selfie; with the device's GPS off the mark is refused with the prompt to enable it; with GPS on at high accuracy and
 * no mock provider it is sent with the selfie's address. The position itself comes from the map screen (Google Maps,
 * never ready under Robolectric), so the user's bypass-on-location-error setting lets the mark go without it.
 */
@RunWith(RobolectricTestRunner.class)
public class SelfieAttendanceTest {

    private static final String COMPANY = "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\","
            + "\"is_selfie\":\"1\",\"fs_protocol\":\"minio\",\"fs_domain\":\"http://files.test\",\"fs_bucket\":\"att\","
            + "\"primary_color\":\"#3F51B5\",\"primary_dark_color\":\"#303F9F\"";
    /**
     * Same brace-less form as COMPANY, and it must not end in a comma because tests append ",…" to
     * it. is_gps 1 puts the user under the GPS checks, and is_bypass_location_on_error "1" lets
     * the mark go without a map position.
     */
    private static final String USER = "\"id\":7,\"username\":\"asha\",\"first_name\":\"Asha\",\"token\":\"t\","
            + "\"is_gps\":1,\"is_selfie\":\"1\",\"is_bypass_location_on_error\":\"1\","
            + "\"shift_start\":\"09:00:00\",\"shift_end\":\"18:00:00\"";

    /**
     * With GPS off, the first click must show the enable_gps text and post nothing. After GPS is
     * turned on, a second click on the same fragment must post exactly one IN mark and finish the
     * screen.
     */
    @Test
    public void theSelfieMarkWaitsForGpsAndIsSent() throws Exception {
        // Synchronized because the server's handler threads add to the list while the test thread
        // reads it.
        List<String> posted = Collections.synchronizedList(new ArrayList<>());
        HttpServer server = markServer(posted);
        // HttpServer routes a request to the context with the longest matching path prefix, so
        // this catch-all answers every other call with an empty success, while save-geo-attendance
        // still reaches markServer's handler.
        server.createContext("/", exchange -> PortalLogin.answer(exchange, "{\"status\":true,\"data\":[]}"));
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            // the device: location at high accuracy, no mock provider, GPS off for now
            LocationManager locationManager = device(app, false);
            PortalLogin.logIn(server, COMPANY, USER);

            // The MARK IN action matches the notification's button, and setup() runs the activity
            // through create, start and resume.
            GeoAttendanceActivity screen = Robolectric.buildActivity(GeoAttendanceActivity.class,
                    new Intent(app, GeoAttendanceActivity.class).setAction("MARK IN")).setup().get();
            SelfieFragment proof = takeSelfie(screen);

            proof.getView().findViewById(R.id.fab_done).performClick();
            // Idling runs the work the click posted, so the prompt is in the view tree before
            // shows looks for it.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(shows(screen.getWindow().getDecorView(), app.getString(R.string.enable_gps)));
            assertTrue(posted.isEmpty());

            // The same shadowed LocationManager that device() returned is flipped, so the screen
            // sees GPS on without being rebuilt.
            shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
            proof.getView().findViewById(R.id.fab_done).performClick();
            // The post travels over a real socket on another thread. The loop waits up to 500
            // rounds of 10 ms, about 5 seconds, idling each round so the answer's callback can run
            // and finish the screen.
            for (int i = 0; i < 500 && !screen.isFinishing(); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(screen.isFinishing());
            assertEquals(1, posted.size());
            // The recorded body is JSON whose "data" member is a string holding another JSON
            // document, so it is parsed twice.
            JsonObject sent = new JsonParser().parse(new JsonParser().parse(posted.get(0)).getAsJsonObject()
                    .get("data").getAsString()).getAsJsonObject();
            assertEquals("IN", sent.get("state").getAsString());
            // The expected URL is fs_domain, then fs_bucket, then /v2/, a path segment,
            // /geo_attendance/, another segment and the file name takeSelfie sets. The actual URL
            // is the assertion message, so a failure prints it.
            assertTrue(sent.get("selfie_url").getAsString(), sent.get("selfie_url").getAsString()
                    .matches("http://files\\.test/att/v2/.*/geo_attendance/.*/selfie_1\\.jpg"));
        } finally {
            // Stopping with no delay in finally frees the port even when an assertion fails.
            server.stop(0);
        }
    }

    /**
     * Once the app is set up the screen has its Location tab, which asks for the device's fixes when the map is ready;
     * a fix from a mock provider makes the Proof tab refuse the mark with the prompt to disable mock locations.
     */
    @Test
    @Config(shadows = DeviceMap.class, instrumentedPackages = "com.google.android.gms.maps")
    public void aMockFixIsRefused() throws Exception {
        List<String> posted = Collections.synchronizedList(new ArrayList<>());
        HttpServer server = markServer(posted);
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            // the device: location at high accuracy, the developer setting for mock locations off
            Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.LOCATION_MODE, 3);
            Settings.Secure.putString(app.getContentResolver(), "mock_location", "0");
            PortalLogin.setUpAnswering(server, COMPANY, USER);
            GeoAttendanceActivity screen = Robolectric.buildActivity(GeoAttendanceActivity.class,
                    new Intent(app, GeoAttendanceActivity.class).setAction("MARK IN")).setup().get();
            // Runs the onMapReady callback that DeviceMap posted, so the Location tab has asked
            // for fixes before the fix below is simulated.
            shadowOf(Looper.getMainLooper()).idle();
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(12.97);
            fix.setLongitude(77.59);
            // Marks the fix as coming from a mock provider, which is the property the Proof tab
            // must refuse.
            fix.setMock(true);
            // Robolectric delivers the fix to the listeners the screen registered with the
            // shadowed LocationManager.
            shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
            SelfieFragment proof = takeSelfie(screen);

            proof.getView().findViewById(R.id.fab_done).performClick();
            PortalLogin.settle(50);
            assertTrue(shows(screen.getWindow().getDecorView(), app.getString(R.string.disable_mock_location)));
            // The refusal must happen before any network call, so the attendance path records
            // nothing.
            assertTrue(posted.isEmpty());
        } finally {
            server.stop(0);
        }
    }


    /**
     * A user who must mark inside a geofence, standing on the fence's own point: the mark is sent, not refused as
     * outside the fence.
     */
    @Test
    public void aMarkOnTheFencesOwnPointIsInsideTheFence() throws Exception {
        List<String> posted = Collections.synchronizedList(new ArrayList<>());
        HttpServer server = markServer(posted);
        // today's fence, from the Info tab's area download
        server.createContext("/api/v2.1/a/list-my-area", exchange -> PortalLogin.answer(exchange, "{\"status\":true,\"data\":["
                + "{\"auto_id\":\"A1\",\"name\":\"Office\",\"latitude\":\"12.55\",\"longitude\":\"77.59\"}]}"));
        // Registered after the area context, but the longest-prefix rule means registration order
        // does not matter.
        server.createContext("/", exchange -> PortalLogin.answer(exchange, "{\"status\":true,\"data\":[]}"));
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            LocationManager locationManager = device(app, true);
            // Appends an fp_attend object with mandatoryGeoFence "1" to the user, so this user may
            // mark only inside a fence.
            PortalLogin.logIn(server, COMPANY, USER + ",\"fp_attend\":{\"mandatoryGeoFence\":\"1\"}");

            GeoAttendanceActivity screen = Robolectric.buildActivity(GeoAttendanceActivity.class,
                    new Intent(app, GeoAttendanceActivity.class).setAction("MARK IN")).setup().get();
            DataManager dataManager = FPApplication.get(app).getComponent().getDataManager();
            // Waits, up to 500 settle rounds, until the downloaded fence is stored under today's
            // GMT start. Otherwise the mark could be checked before any fence exists.
            for (int i = 0; i < 500 && dataManager.getGeoFencingAreasByDate(DateUtils.getGmtStartOfToday()).isEmpty(); i++) {
                PortalLogin.settle(1);
            }
            SelfieFragment proof = takeSelfie(screen);
            // The click comes before any fix, so the mark has to wait for a position.
            proof.getView().findViewById(R.id.fab_done).performClick();
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            // 12.55 and 77.59 are exactly the fence's own latitude and longitude, so the distance
            // to the fence point is zero.
            fix.setLatitude(12.55);
            fix.setLongitude(77.59);
            for (int i = 0; i < 500 && !screen.isFinishing(); i++) {
                // The fix is sent again each round because the screen may register its listener
                // only after the click. The loop ends once the screen finishes.
                shadowOf(locationManager).simulateLocation(fix);
                PortalLogin.settle(1);
            }
            assertFalse(shows(screen.getWindow().getDecorView(), app.getString(R.string.mark_attendance_in_fence)));
            assertEquals(1, posted.size());
        } finally {
            server.stop(0);
        }
    }

    /**
     * A user whose face must match: after a selfie that matched, a retaken selfie whose face check is cancelled is
     * refused with the comparison error, not sent.
     */
    @Test
    public void aRetakenSelfieWithItsFaceCheckCancelledIsNotSent() throws Exception {
        List<String> posted = Collections.synchronizedList(new ArrayList<>());
        HttpServer server = markServer(posted);
        server.createContext("/", exchange -> PortalLogin.answer(exchange, "{\"status\":true,\"data\":[]}"));
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            device(app, true);
            // The company's is_face_recognition and the user's is_face_recognition_required turn
            // the face check on, and profile_pic gives it a picture to compare with.
            PortalLogin.logIn(server, COMPANY + ",\"is_face_recognition\":\"1\"",
                    USER + ",\"is_face_recognition_required\":\"1\",\"profile_pic\":\"http://files.test/p.jpg\"");
            GeoAttendanceActivity screen = Robolectric.buildActivity(GeoAttendanceActivity.class,
                    new Intent(app, GeoAttendanceActivity.class).setAction("MARK IN")).setup().get();
            takeSelfie(screen);
            // The first selfie's check answers success with a matched message.
            answerFaceCheck(screen, new Intent().putExtra(AppConstants.EXTRA_DATA, "success")
                    .putExtra(AppConstants.param1Key, "Face matched"));
            // The retake goes through the same Proof tab, so the same fragment comes back.
            SelfieFragment proof = takeSelfie(screen); // the retake
            // A null answer makes answerFaceCheck return RESULT_CANCELED for the face check.
            answerFaceCheck(screen, null);

            proof.getView().findViewById(R.id.fab_done).performClick();
            PortalLogin.settle(50);
            assertTrue(shows(screen.getWindow().getDecorView(), app.getString(R.string.text_selfie_comparison_error)));
            assertTrue(posted.isEmpty());
        } finally {
            server.stop(0);
        }
    }

    /** The selfie camera opens the front lens (sensor at 270 degrees) and turns its mirrored preview upright. */
    @Test
    @Config(shadows = FrontLens.class)
    public void theSelfieCameraShowsTheFrontLensUpright() throws Exception {
        HttpServer server = markServer(new ArrayList<>());
        server.createContext("/", exchange -> PortalLogin.answer(exchange, "{\"status\":true,\"data\":[]}"));
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            // Camera and storage are granted here because this test skips device(), which grants
            // camera together with location.
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            Camera.CameraInfo front = new Camera.CameraInfo();
            front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
            front.orientation = 270;
            // Registers camera id 0 as front-facing with its sensor at 270 degrees.
            ShadowCamera.addCameraInfo(0, front);
            PortalLogin.logIn(server, COMPANY, USER);
            GeoAttendanceActivity screen = Robolectric.buildActivity(GeoAttendanceActivity.class,
                    new Intent(app, GeoAttendanceActivity.class).setAction("MARK IN")).setup().get();
            // The last pager page is the Proof tab, as in takeSelfie.
            screen.viewPager.setCurrentItem(screen.viewPager.getAdapter().getCount() - 1);
            shadowOf(Looper.getMainLooper()).idle();
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (f instanceof SelfieFragment) f.getView().findViewById(R.id.btn_capture).performClick();
            }
            // Builds the camera screen from the intent the capture button started for result, so
            // it gets the same extras.
            CameraPortraitActivity camera = Robolectric.buildActivity(CameraPortraitActivity.class,
                    shadowOf(screen).getNextStartedActivityForResult().intent).setup().get();
            ((TextureView) camera.findViewById(R.id.preview_surface)).setSurfaceTexture(new SurfaceTexture(0));
            // Robolectric shows no permission dialog, so the result is fed straight in with both
            // permissions granted.
            camera.onRequestPermissionsResult(233, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
            shadowOf(Looper.getMainLooper()).idle();
            // The expected 90 is the mirrored front-lens turn for a 270-degree sensor at display
            // rotation 0: (270 + 0) % 360 = 270, then (360 − 270) % 360 = 90.
            assertEquals(90, FrontLens.turned);
        } finally {
            server.stop(0);
        }
    }

    /** The device: location and camera granted, location at high accuracy, no mock provider, GPS on or off. */
    private static LocationManager device(Application app, boolean gps) {
        // Only fine location and camera are granted here.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
        // 3 is LOCATION_MODE_HIGH_ACCURACY.
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.LOCATION_MODE, 3);
        Settings.Secure.putString(app.getContentResolver(), "mock_location", "0");
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // The manager is returned so a test can later turn GPS on or simulate fixes on the same
        // shadow.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, gps);
        return locationManager;
    }

    /** The device's camera: it keeps the turn the app gives its preview. */
    @Implements(Camera.class)
    public static class FrontLens extends ShadowCamera {
        /**
         * -1 means setDisplayOrientation was never called, so a camera that never turns its
         * preview fails the check for 90. The field is static because the test cannot reach
         * Robolectric's shadow instance.
         */
        static int turned = -1;

        @Implementation
        protected void setDisplayOrientation(int degrees) {
            // Only records the angle; no real preview is turned.
            turned = degrees;
        }
    }

    /** Play services' map on the device: ready once asked for, drawing nothing here. */
    @Implements(MapView.class)
    public static class DeviceMap extends ShadowViewGroup {
        @Implementation
        protected void getMapAsync(OnMapReadyCallback callback) {
            // One handler backs both proxies. A method declared to return IObjectWrapper gets its
            // first argument wrapped, and every other method returns null.
            InvocationHandler service = (proxy, method, args) ->
                    method.getReturnType() == IObjectWrapper.class ? ObjectWrapper.wrap(args[0]) : null;
            // Hands a proxied ICameraUpdateFactoryDelegate to CameraUpdateFactory.zza, built on
            // the same handler.
            CameraUpdateFactory.zza((ICameraUpdateFactoryDelegate) Proxy.newProxyInstance(
                    MapView.class.getClassLoader(), new Class<?>[] {ICameraUpdateFactoryDelegate.class}, service));
            // The GoogleMap given to the callback wraps a proxied IGoogleMapDelegate, so calls the
            // screen makes on it go to the handler above.
            GoogleMap map = new GoogleMap((IGoogleMapDelegate) Proxy.newProxyInstance(
                    MapView.class.getClassLoader(), new Class<?>[] {IGoogleMapDelegate.class}, service));
            // Posted rather than called directly, so onMapReady runs on the main looper after
            // getMapAsync returns. A test must idle the looper to deliver it.
            new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
        }
    }

    /** The portal's attendance path: each mark sent is kept in posted. */
    private static HttpServer markServer(List<String> posted) throws Exception {
        // Port 0 lets the system pick a free port on loopback, and a backlog of 0 uses the system
        // default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/v2.0/a/save-geo-attendance", exchange -> {
            // The body is read in full before answering, so the post is in the list by the time
            // the client gets its reply.
            posted.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            PortalLogin.answer(exchange, "{\"status\":true}");
        });
        return server;
    }

    /** From the Proof tab the user takes the selfie: the camera saves the photo in the app's files and hands it back. */
    private static SelfieFragment takeSelfie(GeoAttendanceActivity screen) throws Exception {
        // The last pager page is the Proof tab. Idling lets its fragment attach and create its
        // view.
        screen.viewPager.setCurrentItem(screen.viewPager.getAdapter().getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        SelfieFragment proof = null;
        // Keeps the last SelfieFragment found. The screen must have one, or proof stays null and
        // the click below fails.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof SelfieFragment) proof = (SelfieFragment) f;
        }
        proof.getView().findViewById(R.id.btn_capture).performClick();
        // The capture click starts the camera for result, and the shadow hands back that request
        // instead of opening it.
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(CameraPortraitActivity.class.getName(), camera.getComponent().getClassName());
        // The CameraSettings the screen sent is sent back, with only the image path changed.
        CameraSettings photo = camera.getParcelableExtra(AppConstants.EXTRA_DATA);
        photo.setImagePath("selfie_1.jpg");
        // Writes a real 8×8 JPEG under that name in the app's files directory, so the screen finds
        // an image it can decode.
        try (FileOutputStream out = new FileOutputStream(new File(screen.getFilesDir(), "selfie_1.jpg"))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Delivers RESULT_OK to the screen's request, as if the camera had returned the photo.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra(AppConstants.EXTRA_DATA, photo));
        shadowOf(Looper.getMainLooper()).idle();
        return proof;
    }

    /**
     * The face check answers (null: the user cancels it); a camera the screen opened on its own is closed unused.
     * The screen is answered in the order it asked, oldest first.
     */
    private static void answerFaceCheck(GeoAttendanceActivity screen, Intent answer) {
        List<ShadowActivity.IntentForResult> asked = new ArrayList<>();
        // Drains every start-for-result the shadow still holds, and keeps only those with a
        // non-negative request code.
        for (ShadowActivity.IntentForResult next; (next = shadowOf(screen).getNextStartedActivityForResult()) != null; ) {
            // Each one is put at the front, so the list ends up in the reverse of the order the
            // shadow hands them out.
            if (next.requestCode >= 0) asked.add(0, next);
        }
        for (ShadowActivity.IntentForResult next : asked) {
            boolean face = FaceRecognitionPreview.class.getName().equals(next.intent.getComponent().getClassName());
            // A face check gets RESULT_OK with the answer only when there is an answer. A
            // cancelled face check, and any other screen such as a camera, get RESULT_CANCELED
            // with no data.
            shadowOf(screen).receiveResult(next.intent, face && answer != null ? Activity.RESULT_OK : Activity.RESULT_CANCELED,
                    face ? answer : null);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A depth-first search for a TextView whose text equals the given string exactly. Visibility
     * is not checked, so a hidden view also counts.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
