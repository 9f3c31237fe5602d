/*
 * Tests the leave request flow through the UI against a local HttpServer. A catch-all context
 * answers attendance status checks with empty lists, and the apply-leave context records each
 * posted body. A login through PortalLogin with one leave purpose is followed by launching the
 * dashboard host with the MARK LEAVE action. The form, its date page and its purpose page are then
 * pulled out of nested fragment managers. Days are picked by tapping the calendar's TextView
 * cells, paging to the next month when the day falls there. The tests then check the posted,
 * doubly encoded data, the stored day and the Upcoming list, or check that nothing was posted.
 */
package competent.groove.feetport.ui.calender.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import competent.groove.feetport.FPApplication;
import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.GeoAttendanceMarked;
import competent.groove.feetport.ui.calender.CalendarActivity;
import competent.groove.feetport.ui.dashboard.DashBoardStaticModulesActivity;
import competent.groove.feetport.ui.userlogin.PortalLogin;
import competent.groove.feetport.utils.AppConstants;

/**
 * The attendance notification's MARK LEAVE opens the calendar with the leave form; the user picks tomorrow, keeps the
 * purpose and writes a remark; the signed a/apply-leave carries them and tomorrow is stored as a leave request, which
 * the calendar's Upcoming page then lists.
 */
@RunWith(RobolectricTestRunner.class)
public class LeaveApplyTest {

    @Test
    public void markLeaveSendsTheRequestAndStoresTheDay() throws Exception {
        List<String> posted = Collections.synchronizedList(new ArrayList<>());
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // HttpServer routes each request to the context with the longest matching path prefix. So
        // "/" takes every path except apply-leave, which goes to its own handler.
        server.createContext("/", exchange -> PortalLogin.answer(exchange,
                "{\"status\":true,\"data\":{\"leave_approval\":[],\"missing_out_correction\":[]}}"));
        server.createContext("/api/v2.0/a/apply-leave", exchange -> {
            posted.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            PortalLogin.answer(exchange, "{\"status\":true}");
        });
        server.start();
        try {
            // A minimum_day of "0" means the single purpose LP1 asks for no document.
            PortalLogin.logIn(server, "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\","
                    + "\"attendance_allowed\":\"1\",\"is_leave_management\":\"1\",\"is_meeting_module\":\"0\"",
                    "\"id\":7,\"username\":\"asha\",\"first_name\":\"Asha\",\"token\":\"t\",\"is_gps\":0,"
                    + "\"leave_purpose\":[{\"auto_id\":\"LP1\",\"title\":\"Sick\",\"minimum_day\":\"0\"}]");
            Application app = RuntimeEnvironment.getApplication();
            // The "calendar" key, the mark_leave paramKey and the MARK LEAVE action together open
            // the calendar with its leave form already shown.
            Intent markLeave = new Intent(app, DashBoardStaticModulesActivity.class).putExtra("key", "calendar")
                    .putExtra(AppConstants.paramKey, "mark_leave").setAction("MARK LEAVE");
            DashBoardStaticModulesActivity host = Robolectric.buildActivity(DashBoardStaticModulesActivity.class, markLeave)
                    .setup().get();
            // Idling runs the pending fragment transactions, so the fragments searched below
            // exist.
            shadowOf(Looper.getMainLooper()).idle();
            CalendarActivity calendar = null;
            for (Fragment f : host.getSupportFragmentManager().getFragments()) {
                if (f instanceof CalendarActivity) calendar = (CalendarActivity) f;
            }
            // The form is looked up by the "dialog" tag in the calendar's child fragment manager.
            CalendarTabFragment form = (CalendarTabFragment) calendar.getChildFragmentManager().findFragmentByTag("dialog");
            assertNotNull(form); // the leave form is open
            CalendarDateFragment dates = null;
            CalendarPurposeFragment purpose = null;
            for (Fragment f : form.getChildFragmentManager().getFragments()) {
                if (f instanceof CalendarDateFragment) dates = (CalendarDateFragment) f;
                if (f instanceof CalendarPurposeFragment) purpose = (CalendarPurposeFragment) f;
            }
            Calendar today = Calendar.getInstance();
            Calendar tomorrow = (Calendar) today.clone();
            tomorrow.add(Calendar.DAY_OF_MONTH, 1);
            // When tomorrow is in the next month, for example when today is a month's last day,
            // dayCell first pages the calendar forward.
            dayCell(dates.calendarView, tomorrow.get(Calendar.MONTH) != today.get(Calendar.MONTH),
                    tomorrow.get(Calendar.DAY_OF_MONTH)).performClick();
            // Next moves from the dates to the purpose page. The purpose stays at LP1, the only
            // one offered.
            form.nextButton.performClick();
            purpose.et_remarks.setText("fever");
            purpose.text_submit.performClick();
            // The server's day format: yyyy-MM-dd followed by a midnight UTC time.
            String day = new SimpleDateFormat("yyyy-MM-dd").format(tomorrow.getTime()) + "T00:00:00.000Z";
            DataManager data = FPApplication.get(app).getComponent().getDataManager();
            // the day is stored when the answer reaches the main thread, after the server has read the post
            for (int i = 0; i < 3000 && data.getAttendanceByDate(day).isEmpty(); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // Exactly one apply-leave request was posted.
            assertEquals(1, posted.size());
            // The outer body is JSON whose data field is a string holding JSON, so it is parsed
            // twice.
            JsonObject sent = new JsonParser().parse(new JsonParser().parse(posted.get(0)).getAsJsonObject()
                    .get("data").getAsString()).getAsJsonObject();
            // The JsonArray's toString must be a one-element array with tomorrow's day.
            assertEquals("[\"" + day + "\"]", sent.get("days").toString());
            assertEquals("LP1", sent.get("purpose").getAsString());
            assertEquals("fever", sent.get("remarks").getAsString());
            List<GeoAttendanceMarked> stored = data.getAttendanceByDate(day);
            assertEquals(1, stored.size());
            assertEquals(AppConstants.statusRejected, stored.get(0).getAttend_status()); // R: requested, not yet approved
            // The stored day carries the same leave_request_id that was posted, which links the
            // request to the stored day.
            assertEquals(sent.get("leave_request_id").getAsString(), stored.get(0).getLeave_request_id());

            // the Upcoming page lists tomorrow, its leave applied
            calendar.viewPager.setCurrentItem(1);
            // Idling creates the Upcoming page's views after the page switch.
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView upcoming = calendar.upComingFragment.recyclerview;
            // An exact 1080 by 4000 measure gives the list room to bind rows. findViewById then
            // returns the first row's date, which is expected to be tomorrow.
            upcoming.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            upcoming.layout(0, 0, 1080, 4000);
            assertEquals(tomorrow.get(Calendar.DAY_OF_MONTH),
                    Integer.parseInt(((TextView) upcoming.findViewById(R.id.cal_date)).getText().toString()));
            assertEquals(app.getString(R.string.leave_status_leave_applied),
                    ((TextView) upcoming.findViewById(R.id.cal_status)).getText().toString());
        } finally {
            server.stop(0);
        }
    }

    /**
     * Tapping a chosen day a second time takes it out again, so only the day after tomorrow is
     * posted.
     */
    @Test
    public void aDayTappedAgainIsNotAskedFor() throws Exception {
        List<String> posted = Collections.synchronizedList(new ArrayList<>());
        HttpServer server = leaveServer(posted);
        try {
            Fragment[] leave = openLeaveForm(server, "0");
            MaterialCalendarView calendarView = ((CalendarDateFragment) leave[1]).calendarView;
            // Tracks the month the calendar shows; tap moves it forward as it pages.
            Calendar shown = Calendar.getInstance();
            Calendar tomorrow = daysAhead(1);
            Calendar dayAfter = daysAhead(2);
            tap(calendarView, shown, tomorrow);
            tap(calendarView, shown, tomorrow); // she changes her mind
            tap(calendarView, shown, dayAfter);
            ((CalendarTabFragment) leave[0]).nextButton.performClick();
            ((CalendarPurposeFragment) leave[2]).text_submit.performClick();
            // Waits for the post, up to about 30 seconds.
            for (int i = 0; i < 3000 && posted.isEmpty(); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            JsonObject sent = new JsonParser().parse(new JsonParser().parse(posted.get(0)).getAsJsonObject()
                    .get("data").getAsString()).getAsJsonObject();
            assertEquals("[\"" + new SimpleDateFormat("yyyy-MM-dd").format(dayAfter.getTime()) + "T00:00:00.000Z\"]",
                    sent.get("days").toString());
        } finally {
            server.stop(0);
        }
    }

    /**
     * Two chosen days reach the purpose's minimum of two, so the attach-document view shows.
     * Submitting without a document posts nothing.
     */
    @Test
    public void aLeaveOfTheMinimumDaysAsksForItsDocument() throws Exception {
        List<String> posted = Collections.synchronizedList(new ArrayList<>());
        HttpServer server = leaveServer(posted);
        try {
            Fragment[] leave = openLeaveForm(server, "2"); // the purpose needs a document from two days on
            MaterialCalendarView calendarView = ((CalendarDateFragment) leave[1]).calendarView;
            Calendar shown = Calendar.getInstance();
            tap(calendarView, shown, daysAhead(1));
            tap(calendarView, shown, daysAhead(2));
            ((CalendarTabFragment) leave[0]).nextButton.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            CalendarPurposeFragment purpose = (CalendarPurposeFragment) leave[2];
            assertEquals(View.VISIBLE, purpose.attach_document.getVisibility());
            purpose.text_submit.performClick();
            // Nothing is expected, so there is no condition to poll on. A fixed 300 ms wait gives
            // any stray post time to arrive before the count is checked.
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(0, posted.size()); // not sent without the document
        } finally {
            server.stop(0);
        }
    }

    /**
     * Builds the same two contexts as the first test and returns the server already started. The
     * caller stops it.
     */
    private static HttpServer leaveServer(List<String> posted) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> PortalLogin.answer(exchange,
                "{\"status\":true,\"data\":{\"leave_approval\":[],\"missing_out_correction\":[]}}"));
        server.createContext("/api/v2.0/a/apply-leave", exchange -> {
            posted.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            PortalLogin.answer(exchange, "{\"status\":true}");
        });
        server.start();
        return server;
    }

    /** Logs in with one leave purpose and opens the leave form as MARK LEAVE does: the form, its dates, its purpose. */
    private static Fragment[] openLeaveForm(HttpServer server, String minimumDay) throws Exception {
        // minimumDay sets the purpose's minimum_day, the number of days from which a document is
        // required.
        PortalLogin.logIn(server, "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\","
                + "\"attendance_allowed\":\"1\",\"is_leave_management\":\"1\",\"is_meeting_module\":\"0\"",
                "\"id\":7,\"username\":\"asha\",\"first_name\":\"Asha\",\"token\":\"t\",\"is_gps\":0,"
                + "\"leave_purpose\":[{\"auto_id\":\"LP1\",\"title\":\"Sick\",\"minimum_day\":\"" + minimumDay + "\"}]");
        Application app = RuntimeEnvironment.getApplication();
        Intent markLeave = new Intent(app, DashBoardStaticModulesActivity.class).putExtra("key", "calendar")
                .putExtra(AppConstants.paramKey, "mark_leave").setAction("MARK LEAVE");
        DashBoardStaticModulesActivity host = Robolectric.buildActivity(DashBoardStaticModulesActivity.class, markLeave)
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Index 0 holds the form, 1 the date page and 2 the purpose page. An entry stays null when
        // its fragment is not found.
        Fragment[] leave = new Fragment[3];
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (f instanceof CalendarActivity) leave[0] = f.getChildFragmentManager().findFragmentByTag("dialog");
        }
        for (Fragment f : leave[0].getChildFragmentManager().getFragments()) {
            if (f instanceof CalendarDateFragment) leave[1] = f;
            if (f instanceof CalendarPurposeFragment) leave[2] = f;
        }
        return leave;
    }

    /**
     * Adding to DAY_OF_MONTH rolls over into the next month or year as needed.
     */
    private static Calendar daysAhead(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        return day;
    }

    /** Taps the day, turning the calendar on from the month it shows when the day is in the next. */
    private static void tap(ViewGroup calendar, Calendar shown, Calendar day) {
        // The day is compared with the month the calendar is showing, not with today. For example,
        // tomorrow is in the next month and is tapped, and then the day after in that same month
        // needs no further paging.
        View cell = dayCell(calendar, day.get(Calendar.MONTH) != shown.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // Records the day's month as the month now shown, for the next tap.
        shown.setTime(day.getTime());
        cell.performClick();
    }

    /** The day's cell in the calendar as the user taps it: on the page it opens on, or on the next ("\u203A"). */
    private static View dayCell(ViewGroup calendar, boolean nextMonth, int day) {
        // Clicks every TextView whose text is the next-page character. The views are collected
        // before any click.
        for (TextView view : PortalLogin.views(calendar, TextView.class)) {
            if (nextMonth && view.getText().toString().equals("\u203A")) view.performClick();
        }
        for (TextView view : PortalLogin.views(calendar, TextView.class)) {
            // Cells with the same number drawn at another alpha are skipped.
            if (view.getText().toString().equals("" + day) && view.getAlpha() == 1f) return view; // a day of the page's month
        }
        // Returns null when no cell matches.
        return null;
    }
}
