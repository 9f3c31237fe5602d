package competent.groove.feetport.ui.scheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.GridView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetSocketAddress;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import competent.groove.feetport.FPApplication;
import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.ui.dashboard.formslist.ActivitiesModule;
import competent.groove.feetport.ui.dynamicform.TaskDynamicForm;
import competent.groove.feetport.ui.scheduler.fragments.SchedulerFragment;
import competent.groove.feetport.ui.userlogin.PortalLogin;

/**
 * The Schedule page of a stage-1 task, opened through the dashboard's search right after login: the user
 * picks the start and a stop time; the saved schedule, with its "stop" object, is stored on the task for the sync queue.
 */
@RunWith(RobolectricTestRunner.class)
public class RecurringScheduleTest {

    private static void pickDate(Calendar day) {
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dialog.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
    }

    private static void pickTime(int hour, int minute) {
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        dialog.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
    }

    /** The started server, whose first download stores the form with its territory and these general settings. */
    private static HttpServer formServer(String generalSettings) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> PortalLogin.answer(exchange, "{\"status\":true,\"data\":[]}"));
        PortalLogin.answerSetUp(server, "[{\"form_id\":\"F35\",\"form_name\":\"Audit\",\"canonical_name\":\"audit\","
                + "\"form_shortcode\":\"AU\",\"primary_color\":\"#FFFFFF\",\"primary_dark_color\":\"#303F9F\",\"fields\":[],"
                + "\"org\":[{\"code\":\"NORTH\",\"name\":\"North\",\"hierarchy\":\"1\",\"activity\":\"F35\"}],"
                + "\"form_settings\":[{\"general\":" + generalSettings + "}]}]", "[]");
        server.start();
        return server;
    }

    /** Logs in and sets the app up; returns the app's data manager. */
    private static DataManager logIn(HttpServer server) throws Exception {
        PortalLogin.setUp(server, "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\",\"primary_color\":\"#3F51B5\",\"primary_dark_color\":\"#303F9F\"", "\"id\":7,\"username\":\"asha\",\"token\":\"t\"");
        return FPApplication.get(RuntimeEnvironment.getApplication()).getComponent().getDataManager();
    }

    /** Stores what the sync stores: the stage-1 (to schedule) task of a/get-tasks, with these fields before its data. */
    private static void importTask(DataManager dataManager, String fields) {
        dataManager.importTaskJson(new JsonParser().parse("{\"data\":[{\"id\":35,\"unq_id\":\"T35\",\"form_id\":\"F35\","
                + "\"territory\":\"NORTH\",\"state\":1,\"stage\":1,\"created_by\":\"3\",\"created_by_type\":\"W\","
                + "\"assign_date\":\"2026-12-14T09:00:00Z\"," + fields
                + "\"data\":[{\"key\":\"c_name\",\"value\":\"Ravi Stores\"}]}]}").getAsJsonObject());
    }

    /** The task opened through the dashboard's search, on its Schedule page. */
    private static SchedulerFragment schedulePage() throws Exception {
        TaskDynamicForm screen = ActivitiesModule.search(RuntimeEnvironment.getApplication(), "ravi");
        ViewPager pager = screen.findViewById(R.id.viewpager);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1); // the Schedule page
        PortalLogin.settle(20);
        SchedulerFragment page = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof SchedulerFragment) page = (SchedulerFragment) f;
        }
        assertNotNull(page);
        return page;
    }

    /** Stops the schedule at 6 PM on the stop day and saves it. */
    private static void stopAtAndSave(SchedulerFragment page, Calendar stop) throws Exception {
        page.getView().findViewById(R.id.radio_time).performClick(); // stop at a date and time
        shadowOf(Looper.getMainLooper()).idle();
        page.getView().findViewById(R.id.et_terminate_date).performClick();
        pickDate(stop);
        page.getView().findViewById(R.id.et_terminate_time).performClick();
        pickTime(18, 0);
        assertTrue(shadowOf(page.requireActivity()).clickMenuItem(R.id.schedule));
        PortalLogin.settle(10);
    }

    @Test
    public void aScheduleWithItsStopTimeIsStoredForTheSync() throws Exception {
        HttpServer server = formServer("{}");
        try {
            DataManager dataManager = logIn(server);
            importTask(dataManager, "");
            dataManager.clearSyncQueue();

            // Right after login, no form picked on the Activities module yet, the user opens the task through the dashboard's search.
            SchedulerFragment page = schedulePage();

            Calendar start = Calendar.getInstance();
            start.add(Calendar.DAY_OF_MONTH, 1);
            Calendar stop = Calendar.getInstance();
            stop.add(Calendar.DAY_OF_MONTH, 30);
            page.getView().findViewById(R.id.et_once_date).performClick();
            pickDate(start);
            page.getView().findViewById(R.id.et_time).performClick();
            pickTime(10, 30);
            stopAtAndSave(page, stop);

            String saved = dataManager.getTaskMetaDataByUid("T35").getScheduler_data();
            assertNotNull(saved);
            JSONObject schedule = new JSONObject(saved);
            JSONObject stopAt = schedule.getJSONObject("stop");
            assertEquals("datetime", stopAt.getString("type"));
            // The schedule keeps the picked moments in UTC, whose year may not be the device's.
            start.set(Calendar.HOUR_OF_DAY, 10);
            start.set(Calendar.MINUTE, 30);
            stop.set(Calendar.HOUR_OF_DAY, 18);
            stop.set(Calendar.MINUTE, 0);
            SimpleDateFormat utcYear = new SimpleDateFormat("yyyy", Locale.US);
            utcYear.setTimeZone(TimeZone.getTimeZone("UTC"));
            assertTrue(saved, stopAt.getString("date").startsWith(utcYear.format(stop.getTime())));
            assertTrue(saved, schedule.getString("start_date").startsWith(utcYear.format(start.getTime())));
            assertEquals(1, dataManager.getSyncQueue().size()); // queued for the sync
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void editingASavedMonthlyScheduleKeepsItsDaysAndItsStart() throws Exception {
        // The form allows repeating schedules (scheduler and mobile follow-up on).
        HttpServer server = formServer("{\"is_scheduler\":\"true\",\"followup\":{\"is_followup\":\"true\",\"is_mobile_followup\":\"true\"}}");
        try {
            DataManager dataManager = logIn(server);
            // A task scheduled earlier on the device: a custom repeat, every month on the 5th and the 20th, from tomorrow 10:30.
            Calendar start = Calendar.getInstance();
            start.add(Calendar.DAY_OF_MONTH, 1);
            start.set(Calendar.HOUR_OF_DAY, 10);
            start.set(Calendar.MINUTE, 30);
            start.set(Calendar.SECOND, 0);
            start.set(Calendar.MILLISECOND, 0);
            SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
            utc.setTimeZone(TimeZone.getTimeZone("UTC"));
            String at = utc.format(start.getTime());
            String saved = "{\"frequency\":\"monthly\",\"custom_type\":\"each\",\"days\":[\"5\",\"20\"],\"repeat\":\"custom\","
                    + "\"start_date\":\"" + at + "\",\"start_time\":\"" + at + "\",\"next_timestamp\":\"" + at + "\"}";
            importTask(dataManager, "\"f_scheduled_date\":" + start.getTimeInMillis() + ",\"scheduler_data\":" + JSONObject.quote(saved) + ",");

            SchedulerFragment page = schedulePage();

            // The user adds the 10th and moves the stop to a month from now, 6 PM.
            GridView days = page.getView().findViewById(R.id.each_day_grid);
            days.performItemClick(days.getChildAt(9 - days.getFirstVisiblePosition()), 9, 9);
            Calendar stop = Calendar.getInstance();
            stop.add(Calendar.DAY_OF_MONTH, 30);
            stopAtAndSave(page, stop);

            TaskMetaData task = dataManager.getTaskMetaDataByUid("T35");
            assertEquals("[\"5\",\"20\",\"10\"]", new JSONObject(task.getScheduler_data()).getJSONArray("days").toString());
            assertEquals(start.getTime(), task.getF_scheduled_date()); // still runs from the saved start
        } finally {
            server.stop(0);
        }
    }
}
