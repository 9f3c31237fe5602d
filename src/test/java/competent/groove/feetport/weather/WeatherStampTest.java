/*
 * Follows one weather reading end to end under Robolectric: login with a weather type and key, the
 * scheduled alarm aimed at WeatherReciever, the service start it leads to, a simulated GPS fix and
 * the request sent to a local server. The /data/2.5/ context records each query and returns one
 * reading, while "/" answers other paths with an empty success reply. The test polls the stored
 * list, then checks the query sent and the stored temperature, wind degree and description.
 */
package competent.groove.feetport.weather;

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
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import competent.groove.feetport.FPApplication;
import competent.groove.feetport.data.db.model.WeatherData;
import competent.groove.feetport.ui.userlogin.PortalLogin;
import competent.groove.feetport.weather.reciever.WeatherReciever;
import competent.groove.feetport.weather.service.WeatherService;

/**
 * Weather for the tracking stamp: the alarm that login sets wakes the weather service, which asks the company's
 * weather host for the device's position (the test's own server, named by the weather_url setting) and stores
 * the reading, temperature and wind direction included.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherStampTest {

    @Test
    public void theLoginAlarmFetchesAndStoresTheReading() throws Exception {
        // Synchronized because the handler runs on the server's thread while the test reads the
        // list.
        List<String> asked = Collections.synchronizedList(new ArrayList<>());
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> PortalLogin.answer(exchange, "{\"status\":true,\"data\":[]}"));
        server.createContext("/data/2.5/", exchange -> {
            // Only the query string is kept, so the assertion checks the coordinates and key that
            // were sent.
            asked.add(exchange.getRequestURI().getQuery());
            PortalLogin.answer(exchange, "{\"weather\":[{\"id\":500,\"main\":\"Rain\",\"description\":\"light rain\"}],"
                    + "\"main\":{\"temp\":294.65,\"pressure\":1012,\"humidity\":81},\"wind\":{\"speed\":3.6,\"deg\":270}}");
        });
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            // The port is known only after start(), so the URL is built here from the bound
            // address.
            System.setProperty("weather_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
            // The shadows report the permission as granted and GPS as on, so code that asks for a
            // location finds a provider.
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
            LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
            shadowOf(locationManager).setLocationEnabled(true);
            shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
            // The weather_api_key wk comes back as appid=wk in the query the assertion expects.
            PortalLogin.logIn(server, "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\","
                    + "\"weather_api_type\":\"openweathermap\",\"weather_api_key\":\"wk\"",
                    "\"id\":7,\"username\":\"asha\",\"first_name\":\"Asha\",\"token\":\"t\",\"is_gps\":0,\"track_interval\":15");

            ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
            PendingIntent weatherAlarm = null;
            // Every scheduled alarm is checked; when several aim at WeatherReciever, the last one
            // found is kept.
            for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
                Intent fired = shadowOf(alarm.operation).getSavedIntent();
                // Alarms whose Intent names no component are skipped before the class name is
                // compared.
                if (fired.getComponent() != null && fired.getComponent().getClassName().equals(WeatherReciever.class.getName())) {
                    weatherAlarm = alarm.operation;
                }
            }
            assertNotNull(weatherAlarm);
            // send() fires the alarm's Intent, and idling the main looper lets the broadcast reach
            // the receiver and start the service.
            weatherAlarm.send();
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(app).getNextStartedService();
            while (!started.getComponent().getClassName().equals(WeatherService.class.getName())) {
                // getNextStartedService returns recorded starts in order, so earlier starts are
                // skipped until WeatherService appears.
                started = shadowOf(app).getNextStartedService(); // login also started the sync
            }
            // Robolectric only records started services, so the service is built from the recorded
            // Intent and given a start command with flags 0 and start id 1.
            Robolectric.buildService(WeatherService.class, started).create().startCommand(0, 1);

            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(12.97);
            fix.setLongitude(77.59);
            fix.setTime(System.currentTimeMillis());
            // The fix's coordinates 12.97 and 77.59 must reach the query as lat=12.97&lon=77.59.
            shadowOf(locationManager).simulateLocation(fix);
            List<WeatherData> stored = FPApplication.get(app).getComponent().getDataManager().getWeatherDataList();
            // Same polling as for the request: up to 500 rounds of 10 ms, idling the main looper
            // and rereading the stored list each time.
            for (int i = 0; i < 500 && stored.isEmpty(); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
                stored = FPApplication.get(app).getComponent().getDataManager().getWeatherDataList();
            }

            assertTrue(asked.toString(), asked.contains("lat=12.97&lon=77.59&appid=wk"));
            assertEquals("294.65", stored.get(0).getTemperature());
            // The server sends deg 270, and the stored "270.0" shows the value passed through a
            // floating point number on its way to a string.
            assertEquals("270.0", stored.get(0).getWind_degree());
            assertEquals("light rain", stored.get(0).getDescription());
        } finally {
            // The property is cleared so it does not leak into later tests in the same JVM.
            System.clearProperty("weather_url");
            server.stop(0);
        }
    }
}
