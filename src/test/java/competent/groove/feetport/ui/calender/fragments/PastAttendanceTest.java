/*
 * Tests the calendar's Past page and its page set against a local HttpServer. Answers come through
 * PortalLogin.setUpAnswering, or through a catch-all context in the last test. Each test stores
 * attendance or holiday rules through the first download and opens the dashboard host on the
 * calendar key. It then polls until CalendarActivity's pastFragment has its sticky header adapter,
 * forces a tall layout of its RecyclerView and reads the cal_date and cal_status of the row for a
 * given day. Days are taken from DateUtils relative to the run's current date, so the expected
 * rows move with the day the tests run.
 */
package competent.groove.feetport.ui.calender.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import competent.groove.feetport.R;
import competent.groove.feetport.ui.calender.AttendanceDetail;
import competent.groove.feetport.ui.calender.CalendarActivity;
import competent.groove.feetport.ui.dashboard.DashBoardStaticModulesActivity;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.ui.userlogin.PortalLogin;

/**
 * The calendar module opened from the dashboard: yesterday's in and out marks, stored as the attendance download
 * stores them, show as one present day with both times; the day before, with no marks, shows absent; tapping the
 * present day opens its AttendanceDetail. A day that a holiday rule names (a month's second weekday, a day of the
 * month) shows as a holiday.
 */
@RunWith(RobolectricTestRunner.class)
public class PastAttendanceTest {

    @Test
    public void pastDaysShowMarkedTimesAndOpenTheDetail() throws Exception {
        // Saves the default time zone so that finally can restore it. With UTC as the default, the
        // marks at 09:00 and 17:30 UTC show as those clock times.
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            // Yesterday as an ISO start of day. Its first 10 characters, the yyyy-MM-dd part,
            // build the created_at times of the two marks.
            String yesterday = DateUtils.convertLabelToIsoStartOfDay(DateUtils.getDateMinusDays(1));
            String day = yesterday.substring(0, 10);
            // The first download stores the archived attendance (a/get-archived-geo-attendance-data, attendance being
            // on); the calendar's own status refresh finds nothing new.
            PortalLogin.setUpAnswering(server, "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\","
                    + "\"attendance_allowed\":\"1\",\"is_meeting_module\":\"0\",\"primary_color\":\"#3F51B5\",\"primary_dark_color\":\"#303F9F\"",
                    "\"id\":7,\"username\":\"asha\",\"first_name\":\"Asha\",\"token\":\"t\",\"arch_days\":3",
                    "/get-archived-geo-attendance-data", "{\"status\":true,\"data\":["
                    + "{\"id\":\"a1\",\"created_at\":\"" + day + "T09:00:00.000Z\",\"date_for\":\"" + yesterday
                    + "\",\"state\":\"IN\",\"attend_status\":\"P\"},"
                    + "{\"id\":\"a2\",\"created_at\":\"" + day + "T17:30:00.000Z\",\"date_for\":\"" + yesterday
                    + "\",\"state\":\"OUT\",\"attend_status\":\"P\"}]}",
                    "/check-attendance-status", "{\"status\":true,\"data\":{\"leave_approval\":[],\"missing_out_correction\":[]}}");

            // Opened the way the dashboard opens a module, by its "calendar" key.
            Intent intent = new Intent(app, DashBoardStaticModulesActivity.class)
                    .putExtra("key", "calendar").putExtra("title", "Calendar");
            DashBoardStaticModulesActivity host = Robolectric.buildActivity(DashBoardStaticModulesActivity.class, intent)
                    .setup().get();
            PastFragment past = null;
            // Polls up to 300 rounds. Each round also advances the looper clock by 100 ms, so
            // delayed tasks run as well as pending ones.
            for (int i = 0; i < 300 && (past == null || past.stickyHeaderAdapter == null); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                for (Fragment f : host.getSupportFragmentManager().getFragments()) {
                    if (f instanceof CalendarActivity) past = ((CalendarActivity) f).pastFragment;
                }
            }
            // A 4000 px exact height lets rows for every archived day lay out.
            past.recyclerview.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            past.recyclerview.layout(0, 0, 1080, 4000);

            View present = null;
            View absent = null;
            // Rows are matched by the day-of-month text alone.
            String dayBefore = DateUtils.getDayOfMonthFromLabel(DateUtils.getDateMinusDays(2));
            for (int i = 0; i < past.recyclerview.getChildCount(); i++) {
                View row = past.recyclerview.getChildAt(i);
                TextView date = row.findViewById(R.id.cal_date);
                // Rows without a cal_date view are skipped.
                if (date == null) continue;
                if (date.getText().toString().equals(DateUtils.getDayOfMonthFromLabel(DateUtils.getDateMinusDays(1)))) {
                    assertEquals(null, present); // one row a day
                    present = row;
                } else if (date.getText().toString().equals(dayBefore)) {
                    absent = row;
                }
            }
            assertNotNull(present);
            assertEquals(app.getString(R.string.leave_status_present),
                    ((TextView) present.findViewById(R.id.cal_status)).getText().toString());
            // The 09:00 UTC IN mark shows in 12-hour form, and the 17:30 OUT mark below shows as
            // 5:30 PM.
            assertEquals("9:00 AM", ((TextView) present.findViewById(R.id.text_in_timings)).getText().toString());
            assertEquals("5:30 PM", ((TextView) present.findViewById(R.id.text_out_timings)).getText().toString());
            assertNotNull(absent);
            assertEquals(app.getString(R.string.leave_status_absent),
                    ((TextView) absent.findViewById(R.id.cal_status)).getText().toString());

            // Tapping the row's wrapper layout opens the detail.
            present.findViewById(R.id.lnr_wrapper_layout).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Robolectric records the started intent instead of launching it, so the intent can be
            // inspected.
            Intent opened = shadowOf(host).getNextStartedActivity();
            assertEquals(AttendanceDetail.class.getName(), opened.getComponent().getClassName());
            // The detail receives the same ISO start of day that the marks were stored under.
            assertEquals(yesterday, opened.getStringExtra(AppConstants.paramKey));
        } finally {
            server.stop(0);
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void aSecondWeekdayRuleShowsThatDayAsHoliday() throws Exception {
        // the latest past day that is the second of its weekday in its month (its 8th to 14th)
        Calendar second = Calendar.getInstance();
        // back counts the days from today to the found day. For example, on the 16th the loop
        // stops at the 14th with back at 2. On the 10th it stops at the 9th with back at 1.
        int back = 0;
        do {
            second.add(Calendar.DATE, -1);
            back++;
        } while (second.get(Calendar.DAY_OF_MONTH) < 8 || second.get(Calendar.DAY_OF_MONTH) > 14);
        // An English weekday name, matching the rule's ttype.
        String weekday = new SimpleDateFormat("EEEE", Locale.ENGLISH).format(second.getTime());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.leave_status_holiday),
                statusShown(back, "{\"ttype\":\"" + weekday + "\",\"etype\":\"Second\",\"desc\":\"Rest\",\"s_date\":\"\"}"));
    }

    @Test
    public void aDayOfMonthRuleShowsThatDayAsHoliday() throws Exception {
        // Yesterday's day of the month becomes the rule's etype, with ttype "day".
        int day = Integer.parseInt(DateUtils.getDayOfMonthFromLabel(DateUtils.getDateMinusDays(1)));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.leave_status_holiday),
                statusShown(1, "{\"ttype\":\"day\",\"etype\":\"" + day + "\",\"desc\":\"Rest\",\"s_date\":\"\"}"));
    }

    /** Sets up with the archive reaching back days and the given holiday rule; the status the calendar shows then. */
    private static String statusShown(int back, String holiday) throws Exception {
        // No contexts are added here; the answers come from setUpAnswering.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.start();
        try {
            // arch_days is back + 1, so the archive reaches past the day being checked. The
            // holiday rule goes in as the only entry of holiday_cal.
            PortalLogin.setUpAnswering(server, "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\","
                    + "\"attendance_allowed\":\"1\",\"is_meeting_module\":\"0\",\"primary_color\":\"#3F51B5\",\"primary_dark_color\":\"#303F9F\"",
                    "\"id\":7,\"username\":\"asha\",\"first_name\":\"Asha\",\"token\":\"t\",\"arch_days\":" + (back + 1)
                    + ",\"holiday_cal\":[" + holiday + "]",
                    "/get-archived-geo-attendance-data", "{\"status\":true,\"data\":[]}",
                    "/check-attendance-status", "{\"status\":true,\"data\":{\"leave_approval\":[],\"missing_out_correction\":[]}}");
            Application app = RuntimeEnvironment.getApplication();
            DashBoardStaticModulesActivity host = Robolectric.buildActivity(DashBoardStaticModulesActivity.class,
                    new Intent(app, DashBoardStaticModulesActivity.class).putExtra("key", "calendar").putExtra("title", "Calendar"))
                    .setup().get();
            PastFragment past = null;
            for (int i = 0; i < 300 && (past == null || past.stickyHeaderAdapter == null); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                for (Fragment f : host.getSupportFragmentManager().getFragments()) {
                    if (f instanceof CalendarActivity) past = ((CalendarActivity) f).pastFragment;
                }
            }
            // A 40000 px height, taller than in the first test, because back can reach into the
            // previous month and each day needs a row.
            past.recyclerview.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
            past.recyclerview.layout(0, 0, 1080, 40000);
            // The day of the month to look for, counted back days from today.
            String date = DateUtils.getDayOfMonthFromLabel(DateUtils.getDateMinusDays(back));
            for (int i = 0; i < past.recyclerview.getChildCount(); i++) {
                TextView shown = past.recyclerview.getChildAt(i).findViewById(R.id.cal_date);
                if (shown != null && shown.getText().toString().equals(date)) {
                    return ((TextView) past.recyclerview.getChildAt(i).findViewById(R.id.cal_status)).getText().toString();
                }
            }
            // Returns null when no row shows that day; the caller's assertEquals then fails with
            // null.
            return null;
        } finally {
            server.stop(0);
        }
    }

    /**
     * Settings without is_meeting_module must still give the calendar its full set of pages.
     */
    @Test
    public void aCompanyWithoutTheMeetingSettingStillGetsTheCalendarPages() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> PortalLogin.answer(exchange,
                "{\"status\":true,\"data\":{\"leave_approval\":[],\"missing_out_correction\":[]}}"));
        server.start();
        try {
            // the company's settings carry no is_meeting_module
            PortalLogin.logIn(server, "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\",\"attendance_allowed\":\"1\"",
                    "\"id\":7,\"username\":\"asha\",\"first_name\":\"Asha\",\"token\":\"t\"");
            Application app = RuntimeEnvironment.getApplication();
            Intent intent = new Intent(app, DashBoardStaticModulesActivity.class)
                    .putExtra("key", "calendar").putExtra("title", "Calendar");
            DashBoardStaticModulesActivity host = Robolectric.buildActivity(DashBoardStaticModulesActivity.class, intent)
                    .setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            CalendarActivity calendar = null;
            for (Fragment f : host.getSupportFragmentManager().getFragments()) {
                if (f instanceof CalendarActivity) calendar = (CalendarActivity) f;
            }
            // Three pages, the first titled with the presence string.
            assertEquals(3, calendar.viewPager.getAdapter().getCount());
            assertEquals(app.getString(R.string.presence), calendar.viewPager.getAdapter().getPageTitle(0).toString());
        } finally {
            server.stop(0);
        }
    }
}
