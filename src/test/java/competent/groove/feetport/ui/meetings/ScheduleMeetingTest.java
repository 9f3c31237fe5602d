/*
 * Exercises the meeting screens against a local HttpServer. NewMeetingsActivity schedules a
 * meeting, ChooseActivityForNewMeeting and MeetingsActivitySelection pick the activity, territory
 * and state, ChooseContactForMeetingActivity picks a contact, and ActivityMeetings lists the
 * meetings. Each test logs in through PortalLogin.setUpAnswering with forms JSON shaped for its
 * case and opens a screen with the extras its caller would pass. It then drives the screen by
 * clicks, spinner selections and results fed back through Robolectric shadows. Replies are handled
 * off the main thread, so the tests idle the main looper in bounded polls. In the first test the
 * two handlers share the list of posted schedules, so the meeting list reply depends on what was
 * scheduled.
 */
package competent.groove.feetport.ui.meetings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import competent.groove.feetport.FPApplication;
import competent.groove.feetport.R;
import competent.groove.feetport.ui.userlogin.PortalLogin;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.scheduleMeeting.NewMeetingSchedule;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.Sha256Utils;

/**
 * Scheduling a meeting from the new-meeting screen, with the activity chosen and a contact picked: the server takes
 * the signed request, the app fetches its meetings again and stores them, the screen closes, and the meetings screen
 * lists the meeting as upcoming.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleMeetingTest {

    @Test
    public void schedulingSendsTheMeetingStoresTheServersCopyAndListsItUpcoming() throws Exception {
        // Each entry is the sign header, a space, then the raw body. The hex signature holds no
        // spaces, so splitting at the first space separates the two even when the body contains
        // spaces.
        List<String> posted = Collections.synchronizedList(new ArrayList<>());
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Replies with id 11 and unq_id M11, the same ids the meeting list handler below gives the
        // stored copy.
        server.createContext("/api/v2.0/a/schedule-meeting", exchange -> {
            posted.add(exchange.getRequestHeaders().getFirst("sign") + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            PortalLogin.answer(exchange, "{\"status\":200,\"data\":{\"id\":11,\"unq_id\":\"M11\"}}");
        });
        server.createContext("/api/v2.0/a/get-my-meetings", exchange -> {
            if (posted.isEmpty()) { // none before the user schedules one
                PortalLogin.answer(exchange, "{\"status\":200,\"data\":[]}");
                return;
            }
            // The server's copy of the meeting it was sent, shaped as the app stores it.
            String sent = posted.get(posted.size() - 1);
            // Drops the sign prefix and parses the body, then parses its data field, which holds
            // the request JSON as a string.
            JsonObject request = new JsonParser().parse(new JsonParser().parse(sent.substring(sent.indexOf(' ') + 1))
                    .getAsJsonObject().get("data").getAsString()).getAsJsonObject();
            JsonObject scheduler = request.getAsJsonObject("scheduler_data");
            JsonObject meeting = request.getAsJsonObject("meetings_data");
            // The meetings_data the app sent is echoed back with the ids from the schedule reply
            // added.
            meeting.addProperty("id", 11);
            meeting.addProperty("unq_id", "M11");
            // Wraps the meeting in the list item shape: uuid M11, the sent start and end times,
            // contact C9 of the outlets collection, and a stage 1 Visit task.
            String item = "{\"uuid\":\"M11\",\"start_time\":\"" + scheduler.get("start_time").getAsString()
                    + "\",\"to_time\":\"" + scheduler.get("to_time").getAsString() + "\",\"m_meeting_data\":" + meeting
                    + ",\"collection\":{\"col_id\":\"C9\",\"collection\":\"outlets\"},"
                    + "\"task\":{\"stage\":1,\"activity\":\"Visit\",\"activity_code\":\"VISIT\"}}";
            PortalLogin.answer(exchange, "{\"status\":200,\"data\":[" + item + "]}");
        });
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            // Taken from the application's component, so the test reads the same store that the
            // assertions below expect the fetched meeting in.
            DataManager dataManager = FPApplication.get(app).getComponent().getDataManager();
            // The first download stores the contacts' form, whose activity is the "Visit" meeting form.
            PortalLogin.setUpAnswering(server, "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\",\"primary_color\":\"#3F51B5\",\"primary_dark_color\":\"#303F9F\"",
                    "\"id\":7,\"username\":\"asha\",\"token\":\"t\"",
                    "/assigned-forms-meta/", "[{\"form_id\":\"outlets\",\"form_shortcode\":\"outlets\",\"form_name\":\"Outlets\","
                            + "\"assigned_activities\":[\"VISIT\"]}]");

            // As the activity picker opens it: activity, territory and state chosen.
            Intent open = new Intent(app, NewMeetingsActivity.class).putExtra("global", true)
                    .putExtra("activityName", "Visit").putExtra("activityCode", "VISIT").putExtra("canonical_name", "outlets")
                    .putExtra("terName", "North").putExtra("terCode", "T1").putExtra("stateName", "Open").putExtra("stateCode", "2");
            // setup() brings the screen to resumed, so its fields exist and can be filled in
            // directly below.
            NewMeetingsActivity screen = Robolectric.buildActivity(NewMeetingsActivity.class, open).setup().get();
            // Seven days is 7 × 86,400,000 = 604,800,000 ms ahead of now. The date is formatted as
            // a two-digit day, a short English month and a two-digit year, and falls in the future
            // so the meeting later lists as upcoming.
            String day = new SimpleDateFormat("dd MMM yy", Locale.ENGLISH).format(System.currentTimeMillis() + 7L * 86400000L);
            ((TextView) screen.findViewById(R.id.et_text_title)).setText("Quarterly review");
            ((TextView) screen.findViewById(R.id.et_once_date)).setText(day);
            ((TextView) screen.findViewById(R.id.et_time)).setText("10:00 AM");
            ((TextView) screen.findViewById(R.id.et_time_to)).setText("11:00 AM");
            ((TextView) screen.findViewById(R.id.text_location)).setText("MG Road");
            // The contact tag starts ChooseContactForMeetingActivity for a result. Robolectric
            // only records that start and does not run the picker.
            screen.findViewById(R.id.tag_contact).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
            assertEquals(ChooseContactForMeetingActivity.class.getName(), pick.getComponent().getClassName());
            // Feeds back the picked contact's col_id C9 and name, as if the picker had returned
            // them.
            shadowOf(screen).receiveResult(pick, Activity.RESULT_OK,
                    new Intent().putExtra("col_id", "C9").putExtra("name", "Ravi Stores"));
            // The screen finishes once the post and the follow-up meeting fetch are handled. The
            // poll below waits up to about five seconds for that.
            screen.findViewById(R.id.btn_save).performClick();
            for (int i = 0; i < 500 && !screen.isFinishing(); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }

            assertTrue(screen.isFinishing());
            // A single save must make exactly one schedule post.
            assertEquals(1, posted.size());
            String sign = posted.get(0).substring(0, posted.get(0).indexOf(' '));
            String data = new JsonParser().parse(posted.get(0).substring(sign.length() + 1)).getAsJsonObject().get("data").getAsString();
            // The sign header must equal the SHA-256 hex digest of the data string followed by the
            // api_salt "s" given at login. The api_key "k" plays no part in it.
            assertEquals(Sha256Utils.sha256Hex(data + "s"), sign);
            JsonObject request = new JsonParser().parse(data).getAsJsonObject();
            // The request carries meta.action schedule, the typed title and the picked contact's
            // col_id.
            assertEquals("schedule", request.getAsJsonObject("meta").get("action").getAsString());
            assertEquals("Quarterly review", request.getAsJsonObject("data").get("meeting_title").getAsString());
            assertEquals("C9", request.getAsJsonObject("data").get("col_id").getAsString());
            // collection_unq_id joins the canonical name and the col_id with an underscore:
            // outlets + _ + C9 gives outlets_C9.
            assertEquals("outlets_C9", request.getAsJsonObject("meetings_data").get("collection_unq_id").getAsString());
            // The stored row is the server's copy from the get-my-meetings reply, so exactly one
            // row is expected.
            List<NewMeetingSchedule> stored = dataManager.getAllMeetingSchedules();
            assertEquals(1, stored.size());
            assertEquals("Quarterly review", stored.get(0).getmMeetingData().getTitle());
            assertEquals("outlets_C9", stored.get(0).getCollectionUnqId());

            // Built fresh after the scheduling screen has finished.
            ActivityMeetings meetings = Robolectric.buildActivity(ActivityMeetings.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView list = null;
            // Finds the upcoming tab's list among the attached fragments. If that fragment is
            // absent, list stays null and the measure below fails.
            for (Fragment f : meetings.getSupportFragmentManager().getFragments()) {
                if (f instanceof UpcomingMeetingsFragment) list = f.getView().findViewById(R.id.recyclerview);
            }
            // Measuring with unspecified specs (0) and then laying out at 1080 × 1920 px makes the
            // RecyclerView attach the child views that getChildAt reads below.
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            assertEquals(2, list.getAdapter().getItemCount()); // the "Upcoming" header and the meeting
            // Child 0 is the sticky Upcoming header and child 1 is the scheduled meeting's row.
            assertEquals(app.getString(R.string.title_upcoming),
                    ((TextView) list.getChildAt(0).findViewById(R.id.text_sticky_header)).getText().toString());
            assertEquals("Quarterly review", ((TextView) list.getChildAt(1).findViewById(R.id.text_title)).getText().toString());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void thePickedTerritoryKeepsItsCodeWhenAnotherHasNone() throws Exception {
        // The test registers no paths of its own on the server.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.start();
        try {
            // The workflow list answer gives w_id 5, the Visit form's workflow, an Open state with
            // id 1.
            Application app = RuntimeEnvironment.getApplication();
            // The "Visit" activity of the contacts' form has three territories, the first of them without a code.
            PortalLogin.setUpAnswering(server, "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\",\"primary_color\":\"#3F51B5\",\"primary_dark_color\":\"#303F9F\"",
                    "\"id\":7,\"username\":\"asha\",\"token\":\"t\"",
                    "/assigned-forms-meta/", "[{\"form_id\":\"outlets\",\"form_shortcode\":\"outlets\",\"form_name\":\"Outlets\","
                            + "\"canonical_name\":\"outlets\",\"assigned_activities\":[\"VISIT\"]},"
                            + "{\"form_id\":\"V1\",\"form_shortcode\":\"VISIT\",\"form_name\":\"Visit\",\"canonical_name\":\"visit\","
                            + "\"assigned_activities\":[],\"workflow\":5,"
                            + "\"org\":[{\"name\":\"North\"},{\"code\":\"T2\",\"name\":\"South\"},{\"code\":\"T3\",\"name\":\"East\"}],"
                            + "\"form_settings\":[{\"general\":{\"collection\":[{\"canonical_name\":\"outlets\"}]},"
                            + "\"state\":[{\"state\":\"1\",\"state_label\":\"Open\",\"is_allow_manual_task\":\"true\"}]}]}]",
                    "/assigned-workflow-list", "{\"status\":200,\"data\":[{\"auto_id\":\"1\",\"w_id\":\"5\",\"label\":\"Open\"}]}");

            // As the activity picker opens the new-meeting screen; its path opens the picker again to change it.
            Intent open = new Intent(app, NewMeetingsActivity.class).putExtra("global", true)
                    .putExtra("activityName", "Visit").putExtra("activityCode", "VISIT").putExtra("canonical_name", "outlets")
                    .putExtra("terName", "East").putExtra("terCode", "T3").putExtra("stateName", "Open").putExtra("stateCode", "1");
            NewMeetingsActivity screen = Robolectric.buildActivity(NewMeetingsActivity.class, open).setup().get();
            // The icon starts ChooseActivityForNewMeeting for a result, and Robolectric records
            // the intent.
            screen.findViewById(R.id.ic_action).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent change = shadowOf(screen).getNextStartedActivityForResult().intent;
            // The chooser is built from that recorded intent, so it gets the extras the
            // new-meeting screen put on it.
            ChooseActivityForNewMeeting chooser = Robolectric.buildActivity(ChooseActivityForNewMeeting.class, change).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            Spinner activity = chooser.findViewById(R.id.activity_selector);
            // Position 1 of the activity spinner is taken. Each selection is followed by an idle,
            // so listener updates to the dependent spinners run.
            activity.setSelection(1);
            shadowOf(Looper.getMainLooper()).idle();
            Spinner territory = chooser.findViewById(R.id.territory_selector);
            // Matches South by its label rather than its position. North comes before South in the
            // form's org list and has no code, so the expected T2 is South's own code.
            for (int i = 0; i < territory.getCount(); i++) {
                if ("South".equals(territory.getItemAtPosition(i))) territory.setSelection(i);
            }
            ((Spinner) chooser.findViewById(R.id.state_selector)).setSelection(1);
            shadowOf(Looper.getMainLooper()).idle();
            // The save menu item sets the chooser's result intent, which is read back below.
            shadowOf(chooser).clickMenuItem(R.id.save_reminder);

            Intent result = shadowOf(chooser).getResultIntent();
            assertEquals("South", result.getStringExtra("terName"));
            // T2 is South's code; T3, passed in for East, must not remain.
            assertEquals("T2", result.getStringExtra("terCode"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void switchingToAnActivityWithoutTerritoriesDropsTheEarlierTerritory() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            // The contacts' form has a "Visit" activity with a territory and a "Call" activity with none.
            String state = "\"workflow\":5,\"form_settings\":[{\"general\":{},"
                    + "\"state\":[{\"state\":\"1\",\"state_label\":\"Open\",\"is_allow_manual_task\":\"true\"}]}]";
            // Both activity forms share the same workflow and state and differ only in their org
            // lists: Visit has North with T1, and Call has none.
            PortalLogin.setUpAnswering(server, "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\",\"primary_color\":\"#3F51B5\",\"primary_dark_color\":\"#303F9F\"",
                    "\"id\":7,\"username\":\"asha\",\"token\":\"t\"",
                    "/assigned-forms-meta/", "[{\"form_id\":\"outlets\",\"form_shortcode\":\"outlets\",\"form_name\":\"Outlets\","
                            + "\"canonical_name\":\"outlets\",\"assigned_activities\":[\"VISIT\",\"CALL\"]},"
                            + "{\"form_id\":\"V1\",\"form_shortcode\":\"VISIT\",\"form_name\":\"Visit\",\"canonical_name\":\"visit\","
                            + "\"assigned_activities\":[],\"org\":[{\"code\":\"T1\",\"name\":\"North\"}]," + state + "},"
                            + "{\"form_id\":\"C1\",\"form_shortcode\":\"CALL\",\"form_name\":\"Call\",\"canonical_name\":\"call\","
                            + "\"assigned_activities\":[],\"org\":[]," + state + "}]",
                    "/assigned-workflow-list", "{\"status\":200,\"data\":[{\"auto_id\":\"1\",\"w_id\":\"5\",\"label\":\"Open\"}]}");

            // As a customer's Meetings tab opens the new-meeting screen; its path opens the activity selection.
            Intent open = new Intent(app, NewMeetingsActivity.class).putExtra(AppConstants.param1Key, "outlets")
                    .putExtra(AppConstants.param2Key, "Ravi Stores").putExtra("id", "C9");
            // Opened with the collection, the customer name and id C9 in the extras, with no
            // activity chosen yet.
            NewMeetingsActivity screen = Robolectric.buildActivity(NewMeetingsActivity.class, open).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            screen.findViewById(R.id.ic_action).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent change = shadowOf(screen).getNextStartedActivityForResult().intent;
            // The selection screen is built from the intent that the icon started.
            MeetingsActivitySelection selection = Robolectric.buildActivity(MeetingsActivitySelection.class, change).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            Spinner activity = selection.findViewById(R.id.activity_selector);
            // Position 1 picks an activity with a territory, so North is selected. Position 2 then
            // picks Call, which has none.
            activity.setSelection(1);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("North", ((Spinner) selection.findViewById(R.id.territory_selector)).getSelectedItem());
            activity.setSelection(2);
            shadowOf(Looper.getMainLooper()).idle();
            shadowOf(selection).clickMenuItem(R.id.save_reminder);

            Intent result = shadowOf(selection).getResultIntent();
            assertEquals("Call", result.getStringExtra("activityName"));
            // No territory code survives the switch: the extra is absent rather than North's T1.
            assertNull(result.getStringExtra("terCode"));
        } finally {
            server.stop(0);
        }
    }

    /** The contact picker opened, with the extras the new-meeting screen passes, for an activity no form is assigned. */
    @Test
    public void theContactPickerOpensForAnActivityWithoutAForm() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            PortalLogin.setUpAnswering(server, "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\",\"primary_color\":\"#3F51B5\",\"primary_dark_color\":\"#303F9F\"",
                    "\"id\":7,\"username\":\"asha\",\"token\":\"t\"",
                    "/assigned-forms-meta/", "[{\"form_id\":\"outlets\",\"form_shortcode\":\"outlets\",\"form_name\":\"Outlets\","
                            + "\"assigned_activities\":[\"VISIT\"]}]");
            // CALL is passed as the activity, while the one form given at login assigns only
            // VISIT, so no form matches it.
            Intent open = new Intent(app, ChooseContactForMeetingActivity.class)
                    .putExtra(AppConstants.paramKey, "CALL").putExtra(AppConstants.param1Key, "outlets");
            ChooseContactForMeetingActivity picker = Robolectric.buildActivity(ChooseContactForMeetingActivity.class, open).setup().get();
            shadowOf(Looper.getMainLooper()).idle();

            // The picker keeps its title and stays open instead of finishing when no form matches.
            assertEquals("Choose Contact", picker.getSupportActionBar().getTitle().toString());
            assertTrue(!picker.isFinishing());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void aScheduleTheServerRefusesShowsAnError() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The schedule reply reports status 500 and the message failed in its JSON body.
        server.createContext("/api/v2.0/a/schedule-meeting", exchange -> PortalLogin.answer(exchange, "{\"status\":500,\"message\":\"failed\"}"));
        server.createContext("/api/v2.0/a/get-my-meetings", exchange -> PortalLogin.answer(exchange, "{\"status\":200,\"data\":[]}"));
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            PortalLogin.setUpAnswering(server, "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\",\"primary_color\":\"#3F51B5\",\"primary_dark_color\":\"#303F9F\"",
                    "\"id\":7,\"username\":\"asha\",\"token\":\"t\"",
                    "/assigned-forms-meta/", "[{\"form_id\":\"outlets\",\"form_shortcode\":\"outlets\",\"form_name\":\"Outlets\","
                            + "\"assigned_activities\":[\"VISIT\"]}]");
            Intent open = new Intent(app, NewMeetingsActivity.class).putExtra("global", true)
                    .putExtra("activityName", "Visit").putExtra("activityCode", "VISIT").putExtra("canonical_name", "outlets")
                    .putExtra("terName", "North").putExtra("terCode", "T1").putExtra("stateName", "Open").putExtra("stateCode", "2");
            NewMeetingsActivity screen = Robolectric.buildActivity(NewMeetingsActivity.class, open).setup().get();
            // The same future date and fields as the first test, so only the server's reply
            // differs.
            String day = new SimpleDateFormat("dd MMM yy", Locale.ENGLISH).format(System.currentTimeMillis() + 7L * 86400000L);
            ((TextView) screen.findViewById(R.id.et_text_title)).setText("Quarterly review");
            ((TextView) screen.findViewById(R.id.et_once_date)).setText(day);
            ((TextView) screen.findViewById(R.id.et_time)).setText("10:00 AM");
            ((TextView) screen.findViewById(R.id.et_time_to)).setText("11:00 AM");
            ((TextView) screen.findViewById(R.id.text_location)).setText("MG Road");
            screen.findViewById(R.id.tag_contact).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
            shadowOf(screen).receiveResult(pick, Activity.RESULT_OK,
                    new Intent().putExtra("col_id", "C9").putExtra("name", "Ravi Stores"));
            // Instead of finishing, the screen shows a snackbar. The poll looks for its text view
            // in the window's decor view for up to about five seconds.
            screen.findViewById(R.id.btn_save).performClick();
            TextView error = null;
            for (int i = 0; i < 500 && error == null; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
                error = screen.getWindow().getDecorView().findViewById(R.id.snackbar_text);
            }

            // If no snackbar ever appears, the null check makes this an assertion failure against
            // null rather than a NullPointerException.
            assertEquals(app.getString(R.string.error_prompt), error == null ? null : error.getText().toString());
        } finally {
            server.stop(0);
        }
    }
}
