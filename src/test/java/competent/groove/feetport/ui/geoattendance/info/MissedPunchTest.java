/*
 * Robolectric tests of the attendance screen's Info tab, each against its own loopback HttpServer.
 * A catch-all context answers any other call with an empty success, and specific contexts serve
 * the archived attendance, record requests or return error codes. Each test logs in through
 * PortalLogin, builds GeoAttendanceActivity, and waits by idling the main looper until dialogs,
 * stored data or snackbars appear. The first test changes the default time zone and restores it in
 * finally.
 */
package competent.groove.feetport.ui.geoattendance.info;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;

import competent.groove.feetport.FPApplication;
import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.ui.geoattendance.GeoAttendanceActivity;
import competent.groove.feetport.ui.userlogin.PortalLogin;
import competent.groove.feetport.utils.DateUtils;

/**
 * The attendance screen's Info tab, opened from the notification's MARK IN: the server's attendance shows yesterday's
 * IN without an OUT; the user is asked for the missed out time and a reason, a/req-update-geo-attendance carries
 * them signed, and yesterday's mark is stored as requested. A 413 answer (attendance not marked) is offered with its
 * Mark action and asked again once.
 */
@RunWith(RobolectricTestRunner.class)
public class MissedPunchTest {

    @Test
    public void aMissedOutIsRequestedWithTimeAndReason() throws Exception {
        // The default zone is set to UTC so the local "yesterday" and the GMT date the server
        // sends are the same day. The finally block restores the original zone.
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        List<String> posted = Collections.synchronizedList(new ArrayList<>());
        // The ISO start of yesterday. Its first 10 characters, yyyy-MM-dd, build created_at and
        // are compared with date_for.
        String yesterday = DateUtils.convertLabelToIsoStartOfDay(DateUtils.getDateMinusDays(1));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> PortalLogin.answer(exchange, "{\"status\":true,\"data\":[]}"));
        // The server reports yesterday's IN with attend_status MISSING_OUT, which is the case the
        // dialog asks about.
        server.createContext("/api/v2.0/a/get-archived-geo-attendance-data", exchange -> PortalLogin.answer(exchange,
                "{\"status\":true,\"data\":[{\"id\":\"a1\",\"created_at\":\"" + yesterday.substring(0, 10)
                        + "T09:00:00.000Z\",\"date_for\":\"" + yesterday + "\",\"state\":\"IN\",\"attend_status\":\"MISSING_OUT\"}]}"));
        // Records the sign header, a space, then the body. The test later cuts at the first space
        // to get the body back.
        server.createContext("/api/v2.0/a/req-update-geo-attendance", exchange -> {
            posted.add(exchange.getRequestHeaders().getFirst("sign") + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            PortalLogin.answer(exchange, "{\"status\":true}");
        });
        server.start();
        try {
            // The user's is_missing_attendance_dialog "1" lets the screen ask about the missing
            // OUT.
            PortalLogin.logIn(server, "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\",\"is_selfie\":\"0\"",
                    "\"id\":7,\"username\":\"asha\",\"first_name\":\"Asha\",\"token\":\"t\",\"is_gps\":0,\"is_selfie\":\"0\","
                            + "\"is_missing_attendance_dialog\":\"1\",\"shift_start\":\"09:00:00\",\"shift_end\":\"18:00:00\"");
            Application app = RuntimeEnvironment.getApplication();
            Robolectric.buildActivity(GeoAttendanceActivity.class,
                    new Intent(app, GeoAttendanceActivity.class).setAction("MARK IN")).setup();
            Dialog missed = null;
            // Polls for up to 3000 rounds of 10 ms, about 30 seconds, for a dialog that contains
            // the reason field. Other dialogs may be the latest first.
            for (int i = 0; i < 3000 && missed == null; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
                Dialog latest = ShadowDialog.getLatestDialog();
                if (latest != null && latest.findViewById(R.id.et_reason) != null) missed = latest;
            }
            ((EditText) missed.findViewById(R.id.et_reason)).setText("forgot to mark out");
            // Tapping the time field opens a TimePickerDialog, which becomes the latest dialog.
            missed.findViewById(R.id.et_time).performClick();
            TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
            // Setting 18:30 and confirming fills the missed out time.
            time.updateTime(18, 30);
            time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // OK sends the request, and the loop below waits for its result to be stored.
            missed.findViewById(R.id.btn_ok).performClick();
            DataManager data = FPApplication.get(app).getComponent().getDataManager();
            // the mark is stored as requested when the answer reaches the main thread, after the server has read the post
            for (int i = 0; i < 3000 && data.getAttendanceByDate(yesterday).get(0).getMiss_attend_req_status() == null; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }

            assertEquals(1, posted.size());
            // Drops the "sign " prefix, then parses the outer JSON and the string in its data
            // member.
            JsonObject sent = new JsonParser().parse(new JsonParser().parse(posted.get(0).substring(posted.get(0).indexOf(' ') + 1))
                    .getAsJsonObject().get("data").getAsString()).getAsJsonObject();
            // The expected out time is yesterday at 18:30 in the default zone, which is UTC here,
            // formatted in GMT. So it reads yesterday's date followed by T18:30.
            Calendar out = Calendar.getInstance();
            out.add(Calendar.DAY_OF_MONTH, -1);
            out.set(Calendar.HOUR_OF_DAY, 18);
            out.set(Calendar.MINUTE, 30);
            SimpleDateFormat gmt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm");
            gmt.setTimeZone(TimeZone.getTimeZone("GMT"));
            assertEquals(yesterday.substring(0, 10), sent.get("date_for").getAsString());
            // Only the first 16 characters, yyyy-MM-ddTHH:mm, are compared, so seconds and any
            // zone suffix do not matter.
            assertEquals(gmt.format(out.getTime()), sent.get("time_for").getAsString().substring(0, 16));
            assertEquals("forgot to mark out", sent.get("remarks").getAsString());
            // After the answer, yesterday's stored mark carries request status "R".
            assertEquals("R", data.getAttendanceByDate(yesterday).get(0).getMiss_attend_req_status());
        } finally {
            server.stop(0);
            TimeZone.setDefault(zone);
        }
    }

    /** After today's IN, the Info tab tells the user that OUT is still to be marked. */
    @Test
    public void afterTodaysInTheInfoTabAsksForOut() throws Exception {
        String today = DateUtils.getStartOfTodayGmt();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> PortalLogin.answer(exchange, "{\"status\":true,\"data\":[]}"));
        // Today's record is an IN with status P, so the next expected mark is OUT.
        server.createContext("/api/v2.0/a/get-archived-geo-attendance-data", exchange -> PortalLogin.answer(exchange,
                "{\"status\":true,\"data\":[{\"id\":\"a1\",\"created_at\":\"" + today.substring(0, 10)
                        + "T09:00:00.000Z\",\"date_for\":\"" + today + "\",\"state\":\"IN\",\"attend_status\":\"P\"}]}"));
        server.start();
        try {
            PortalLogin.logIn(server, "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\",\"is_selfie\":\"0\"",
                    "\"id\":7,\"username\":\"asha\",\"token\":\"t\",\"is_gps\":0,\"is_selfie\":\"0\","
                            + "\"shift_start\":\"09:00:00\",\"shift_end\":\"18:00:00\"");
            // the first visit downloads today's IN, the next works out that OUT comes next
            for (int visit = 0; visit < 2; visit++) {
                Robolectric.buildActivity(GeoAttendanceActivity.class).setup();
                PortalLogin.settle(300);
            }
            // A third visit that reads the settled state and shows the prompt.
            GeoAttendanceActivity screen = Robolectric.buildActivity(GeoAttendanceActivity.class).setup().get();
            PortalLogin.settle(50);
            assertEquals("You are yet to Mark OUT", ((TextView) screen.findViewById(R.id.mark_in_tv)).getText().toString());
        } finally {
            server.stop(0);
        }
    }

    /** Two earlier days are stored: the Info tab lists both dates and no further days. */
    @Test
    public void twoStoredDaysAreListedWithoutMoreDays() throws Exception {
        // The two previous days as ISO start-of-day strings, served in the order day1 then day2.
        String day1 = DateUtils.convertLabelToIsoStartOfDay(DateUtils.getDateMinusDays(1));
        String day2 = DateUtils.convertLabelToIsoStartOfDay(DateUtils.getDateMinusDays(2));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> PortalLogin.answer(exchange, "{\"status\":true,\"data\":[]}"));
        server.createContext("/api/v2.0/a/get-archived-geo-attendance-data", exchange -> PortalLogin.answer(exchange,
                "{\"status\":true,\"data\":[{\"id\":\"a1\",\"created_at\":\"" + day1.substring(0, 10)
                        + "T09:00:00.000Z\",\"date_for\":\"" + day1 + "\",\"state\":\"OUT\",\"attend_status\":\"P\"},"
                        + "{\"id\":\"a2\",\"created_at\":\"" + day2.substring(0, 10)
                        + "T09:00:00.000Z\",\"date_for\":\"" + day2 + "\",\"state\":\"OUT\",\"attend_status\":\"P\"}]}"));
        server.start();
        try {
            PortalLogin.logIn(server, "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\",\"is_selfie\":\"0\"",
                    "\"id\":7,\"username\":\"asha\",\"token\":\"t\",\"is_gps\":0,\"is_selfie\":\"0\","
                            + "\"shift_start\":\"09:00:00\",\"shift_end\":\"18:00:00\"");
            // the first visit downloads the two days, the next lists them
            Robolectric.buildActivity(GeoAttendanceActivity.class).setup();
            PortalLogin.settle(300);
            GeoAttendanceActivity screen = Robolectric.buildActivity(GeoAttendanceActivity.class).setup().get();
            PortalLogin.settle(50);
            // The dates are short labels joined by " , " in the server's order, and no third date
            // may appear.
            assertEquals(DateUtils.convertUtcToShortLabel(day1) + " , " + DateUtils.convertUtcToShortLabel(day2),
                    ((TextView) screen.findViewById(R.id.text_leave_applied_dates)).getText().toString());
        } finally {
            server.stop(0);
        }
    }

    /**
     * A 413 answer to the attendance download must lead to exactly one repeat request, with the
     * answer's message shown in a snackbar.
     */
    @Test
    public void anAttendanceNotMarkedAnswerIsAskedAgainOnce() throws Exception {
        // Atomic because the handler runs on a server thread while the test reads the count.
        AtomicInteger asked = new AtomicInteger();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> PortalLogin.answer(exchange, "{\"status\":true,\"data\":[]}"));
        server.createContext("/api/v2.0/a/get-archived-geo-attendance-data", exchange -> {
            asked.incrementAndGet();
            byte[] body = "{\"message\":\"Mark your attendance first\",\"screen\":\"IN\"}".getBytes(StandardCharsets.UTF_8);
            // The response length is the body's byte count, so the client reads the whole message.
            exchange.sendResponseHeaders(413, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            PortalLogin.logIn(server, "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\",\"is_selfie\":\"0\"",
                    "\"id\":7,\"username\":\"asha\",\"token\":\"t\",\"is_gps\":0,\"is_selfie\":\"0\","
                            + "\"shift_start\":\"09:00:00\",\"shift_end\":\"18:00:00\"");
            Application app = RuntimeEnvironment.getApplication();
            // The count is taken after login, so only the screen's own requests are compared.
            int before = asked.get();
            GeoAttendanceActivity screen = Robolectric.buildActivity(GeoAttendanceActivity.class,
                    new Intent(app, GeoAttendanceActivity.class).setAction("MARK IN")).setup().get();
            PortalLogin.settle(300);
            // Two requests: the first, then the single repeat.
            assertEquals(before + 2, asked.get());
            // The snackbar's text view uses the Material library's id.
            TextView shown = screen.findViewById(com.google.android.material.R.id.snackbar_text);
            assertEquals("Mark your attendance first", shown.getText().toString());
        } finally {
            server.stop(0);
        }
    }

    /** The areas that follow the attendance download answer 401: the Info tab shows the server's message. */
    @Test
    public void anAreasErrorAnswerIsShown() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> PortalLogin.answer(exchange, "{\"status\":true,\"data\":[]}"));
        // A 401 answer with a message body for the area download.
        server.createContext("/api/v2.1/a/list-my-area", exchange -> {
            byte[] body = "{\"message\":\"Session expired\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(401, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            PortalLogin.logIn(server, "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\",\"is_selfie\":\"0\"",
                    "\"id\":7,\"username\":\"asha\",\"token\":\"t\",\"is_gps\":0,\"is_selfie\":\"0\","
                            + "\"shift_start\":\"09:00:00\",\"shift_end\":\"18:00:00\"");
            GeoAttendanceActivity screen = Robolectric.buildActivity(GeoAttendanceActivity.class).setup().get();
            TextView shown = null;
            // Polls for up to 3000 settle rounds until a snackbar text view appears.
            for (int i = 0; i < 3000 && shown == null; i++) {
                PortalLogin.settle(1);
                shown = screen.findViewById(com.google.android.material.R.id.snackbar_text);
            }
            // The snackbar must show the server's message unchanged.
            assertEquals("Session expired", shown.getText().toString());
        } finally {
            server.stop(0);
        }
    }
}
