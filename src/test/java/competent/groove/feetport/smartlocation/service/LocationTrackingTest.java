/*
 * Runs the location tracking chain under Robolectric against a loopback HttpServer that answers as
 * the portal. Each test logs in a user with GPS tracking and shift times, broadcasts
 * BOOT_COMPLETED, and reads the alarms scheduled on AlarmManager, matching each alarm by the
 * component of its saved intent. The first test fires the LocationReciever alarm and starts the
 * LocationService it requests. It then feeds GPS locations until a SyncQueueManagerService start
 * appears, runs that service until the server records a POST to tracking-data, and checks the
 * posted point. The second test checks only that a night shift's end alarm falls after its start
 * alarm.
 */
package competent.groove.feetport.smartlocation.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.provider.Settings;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import competent.groove.feetport.smartlocation.alarmManager.LocationCancelReciever;
import competent.groove.feetport.smartlocation.alarmManager.LocationReciever;
import competent.groove.feetport.syncManager.service.SyncQueueManagerService;
import competent.groove.feetport.ui.userlogin.PortalLogin;

/**
 * Tracking within the shift: after the device boots the daily receiver sets the shift's repeating alarm; when it
 * fires the location service takes the device's fix with battery and signal, stores the point, and the sync that
 * follows posts it to a/tracking-data.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationTrackingTest {

    @Test
    public void theShiftAlarmTakesAPointAndPostsIt() throws Exception {
        // Synchronized because the server's handler thread adds to it while the test thread polls
        // it.
        List<String> posted = Collections.synchronizedList(new ArrayList<>());
        // Port 0 takes any free port, so tests do not depend on a fixed one.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The root context answers every other request with an empty success, so calls made during
        // login and sync get a reply.
        server.createContext("/", exchange -> PortalLogin.answer(exchange, "{\"status\":true,\"data\":[]}"));
        // HttpServer routes to the longest matching context, so only tracking posts land here,
        // recorded as raw bodies.
        server.createContext("/api/v2.0/a/tracking-data", exchange -> {
            posted.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            PortalLogin.answer(exchange, "{\"status\":true}");
        });
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            // the device: location on at high accuracy, no mock provider, GPS on, a battery reading
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
            // 3 is the raw value of Settings.Secure.LOCATION_MODE_HIGH_ACCURACY.
            Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.LOCATION_MODE, 3);
            Settings.Secure.putString(app.getContentResolver(), "mock_location", "0");
            LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
            shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
            // A level of 45 on a scale of 50 gives 45 / 50 = 90 percent, the figure looked for in
            // the posted point.
            app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                    .putExtra(BatteryManager.EXTRA_LEVEL, 45).putExtra(BatteryManager.EXTRA_SCALE, 50));
            // The shift runs from 00:00:01 to 23:59:59, so the run time almost always falls inside
            // it; track_interval is 15.
            PortalLogin.logIn(server, "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\"",
                    "\"id\":7,\"username\":\"asha\",\"first_name\":\"Asha\",\"token\":\"t\",\"is_gps\":1,"
                            + "\"track_interval\":15,\"shift_start\":\"00:00:01\",\"shift_end\":\"23:59:59\"");

            // setPackage limits the broadcast to this app's receivers, and the idle lets them
            // schedule their alarms.
            app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
            shadowOf(Looper.getMainLooper()).idle();
            PendingIntent shiftAlarm = null;
            // Several alarms may be scheduled. The shift alarm is the one whose saved intent
            // targets LocationReciever, and if several match, the last one is kept.
            for (ShadowAlarmManager.ScheduledAlarm alarm
                    : shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
                Intent fired = shadowOf(alarm.operation).getSavedIntent();
                // Intents without an explicit component are skipped before their class names are
                // compared.
                if (fired.getComponent() != null && fired.getComponent().getClassName().equals(LocationReciever.class.getName())) {
                    shiftAlarm = alarm.operation;
                }
            }
            assertNotNull(shiftAlarm);
            // Sending the PendingIntent delivers the broadcast as the alarm would, and idling lets
            // the receiver run and request the service.
            shiftAlarm.send();
            shadowOf(Looper.getMainLooper()).idle();
            Intent tracking = started(app, LocationService.class);
            assertNotNull(tracking);
            // The service is built from the started intent so it sees the same extras;
            // startCommand(0, 1) passes flags 0 and start id 1.
            ServiceController<LocationService> location = Robolectric.buildService(LocationService.class, tracking).create().startCommand(0, 1);

            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(12.97);
            fix.setLongitude(77.59);
            // The time is set to now; without this call the location would carry time 0.
            fix.setTime(System.currentTimeMillis());
            Intent sync = null;
            // Runs up to 500 rounds of 10 ms, about 5 s. The same location is simulated each
            // round, so it reaches a listener registered at any point in that span, and the loop
            // stops once a sync service start is seen.
            for (int i = 0; i < 500 && sync == null; i++) {
                Thread.sleep(10);
                shadowOf(locationManager).simulateLocation(fix);
                shadowOf(Looper.getMainLooper()).idle();
                sync = started(app, SyncQueueManagerService.class);
            }
            assertNotNull(sync);
            // The sync works off the main thread, so the loop below sleeps and idles up to 3000
            // times, about 30 s, until the server has recorded a post.
            ServiceController<SyncQueueManagerService> service = Robolectric.buildService(SyncQueueManagerService.class, sync).create().startCommand(0, 1);
            for (int i = 0; i < 3000 && posted.isEmpty(); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            service.destroy(); // else its poll thread keeps posting sync steps into the next tests' looper
            location.destroy();

            // Exactly one post is expected, even though the location may have been simulated in
            // several rounds.
            assertEquals(1, posted.size());
            // The body is URL-decoded before the coordinates are searched for.
            String point = URLDecoder.decode(posted.get(0), "UTF-8");
            // The point itself is the assertion message, so a failure shows what was posted.
            assertTrue(point, point.contains("12.97") && point.contains("77.59"));
            assertTrue(point, point.contains("90")); // the battery, in percent
        } finally {
            // Stopped in finally so a failed assertion does not leave the port bound.
            server.stop(0);
        }
    }

    @Test
    public void aNightShiftEndsTrackingAfterItsStart() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> PortalLogin.answer(exchange, "{\"status\":true,\"data\":[]}"));
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
            // The shift runs from 22:00 to 06:00 and so crosses midnight; the end alarm must
            // therefore fall on a later day than the start.
            PortalLogin.logIn(server, "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\"",
                    "\"id\":7,\"username\":\"asha\",\"first_name\":\"Asha\",\"token\":\"t\",\"is_gps\":1,"
                            + "\"track_interval\":15,\"shift_start\":\"22:00:00\",\"shift_end\":\"06:00:00\"");

            app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
            shadowOf(Looper.getMainLooper()).idle();
            // Zero marks an alarm that was not found. If the start is missing, start > 0 fails; if
            // the end is missing, end > start fails.
            long start = 0, end = 0;
            for (ShadowAlarmManager.ScheduledAlarm alarm
                    : shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
                Intent fired = shadowOf(alarm.operation).getSavedIntent();
                if (fired.getComponent() == null) continue;
                // If several alarms target the same receiver, the last one's trigger time is kept.
                if (fired.getComponent().getClassName().equals(LocationReciever.class.getName())) start = alarm.triggerAtTime;
                if (fired.getComponent().getClassName().equals(LocationCancelReciever.class.getName())) end = alarm.triggerAtTime;
            }
            assertTrue(start > 0);
            assertTrue(end > start);
        } finally {
            server.stop(0);
        }
    }

    /** The next start of the given service, as the system would start it. */
    private static Intent started(Application app, Class<?> service) {
        // Each getNextStartedService call removes an intent, so intents for other services skipped
        // here are gone for later calls.
        for (Intent next = shadowOf(app).getNextStartedService(); next != null; next = shadowOf(app).getNextStartedService()) {
            if (next.getComponent().getClassName().equals(service.getName())) return next;
        }
        // Null means no start of that service is pending yet, which the polling loop treats as not
        // started.
        return null;
    }
}
