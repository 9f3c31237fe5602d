/*
 * Drives the meetings screens under Robolectric against a local HttpServer on a free port of
 * 127.0.0.1. Each test registers handlers under the meeting path and hands the server to
 * PortalLogin.logIn with a company fragment whose is_meeting_module is "1". It then stops the
 * server in a finally block, whether the assertions pass or throw. Every wait is a bounded loop
 * that sleeps 10 ms and drains the main looper until a view, a finish or a snackbar appears,
 * giving up after 300 rounds. The tests cover listing, opening and deleting a meeting, opening one
 * whose names are empty, and a creation the server rejects.
 */
package competent.groove.feetport.ui.newMeeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import competent.groove.feetport.FPApplication;
import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.ui.calender.CalendarActivity;
import competent.groove.feetport.ui.dashboard.DashBoardStaticModulesActivity;
import competent.groove.feetport.ui.newMeeting.fragment.NewMeetingListFragment;
import competent.groove.feetport.ui.newMeeting.model.MeetingListData;
import competent.groove.feetport.ui.userlogin.PortalLogin;

/**
 * The calendar module's meetings: the list shows the server's meeting, a tap opens its details, and deleting it
 * there asks the server to delete that meeting and reports the deletion back to the list.
 */
@RunWith(RobolectricTestRunner.class)
public class MeetingListDetailTest {

    /**
     * Follows one meeting from the list to its detail and through deletion, checking both the
     * request the server received and the result the detail hands back.
     */
    @Test
    public void aListedMeetingOpensAndIsDeleted() throws Exception {
        // Synchronized because the handler adds from the server's own threads while the test
        // thread reads the list at the end.
        List<String> asked = Collections.synchronizedList(new ArrayList<>());
        // Port 0 lets the system pick a free port, and a backlog of 0 means the system default, so
        // each test gets its own server.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/3.2/meeting/", exchange -> {
            asked.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
            String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // Chooses the reply by path and body: a path not ending in /list, such as the delete,
            // gets a status 200 message; a /list request without the quoted word first in its body
            // gets an empty data array; a /list request with it gets the single meeting M1 with an
            // outlet contact, no team members and a location.
            String json = !exchange.getRequestURI().getPath().endsWith("/list") ? "{\"status\":200,\"message\":\"deleted\"}"
                    : !request.contains("\"first\"") ? "{\"status\":200,\"data\":[]}" // later pages: no more meetings
                    : "{\"status\":200,\"data\":[{\"meeting_id\":\"M1\",\"title\":\"Quarterly review\",\"description\":\"Stock plan\","
                    + "\"meeting_date\":\"2026-12-16T10:00:00.000Z\",\"meeting_time_from\":\"2026-12-16T10:00:00.000Z\","
                    + "\"meeting_time_to\":\"2026-12-16T11:00:00.000Z\",\"contact_collection\":\"df_outlets\","
                    + "\"contact_meta\":{\"id\":\"55\",\"name\":\"Ravi Stores\"},\"team_members\":[],"
                    + "\"location_detail\":{\"full_text\":\"MG Road\"}}]}";
            PortalLogin.answer(exchange, json);
        });
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            DataManager dataManager = FPApplication.get(app).getComponent().getDataManager();
            PortalLogin.logIn(server, "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\","
                    + "\"is_meeting_module\":\"1\",\"primary_color\":\"#3F51B5\",\"primary_dark_color\":\"#303F9F\"",
                    "\"id\":7,\"username\":\"asha\",\"token\":\"t\"");

            // The key "calendar" opens the meeting module, whose list fragment sits inside a
            // CalendarActivity fragment, so it is reached through that fragment's child fragment
            // manager.
            DashBoardStaticModulesActivity module = Robolectric.buildActivity(DashBoardStaticModulesActivity.class,
                    new Intent(app, DashBoardStaticModulesActivity.class).putExtra("key", "calendar")).setup().get();
            RecyclerView list = null;
            // Each round sleeps 10 ms so the server thread can answer, then idles the main looper
            // so posted callbacks run, and searches again; the loop stops once the adapter holds
            // at least one row.
            for (int i = 0; i < 300 && (list == null || list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
                for (Fragment f : module.getSupportFragmentManager().getFragments()) {
                    if (!(f instanceof CalendarActivity)) continue;
                    for (Fragment page : f.getChildFragmentManager().getFragments()) {
                        if (page instanceof NewMeetingListFragment && page.getView() != null) list = page.getView().findViewById(R.id.recyclerview);
                    }
                }
            }
            // Exactly one row: the meeting from the first page, with any further page adding
            // nothing.
            assertEquals(1, list.getAdapter().getItemCount());
            // Measuring and laying out at 1080 by 1920 makes the recycler create and attach its
            // row views, so getChildAt(0) returns the first row.
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            list.getChildAt(0).performClick();
            // The row click starts the detail for a result from the module screen, so the detail's
            // result is delivered back to that screen.
            Intent opened = shadowOf(module).getNextStartedActivityForResult().intent;
            assertEquals(NewMeetingDetail2Activity.class.getName(), opened.getComponent().getClassName());

            // The detail is built from the very intent the row started, so it carries whatever
            // extras the list attached.
            NewMeetingDetail2Activity detail = Robolectric.buildActivity(NewMeetingDetail2Activity.class, opened).setup().get();
            assertEquals("Quarterly review", ((TextView) detail.findViewById(R.id.txtMeetingTitle)).getText().toString());
            // The delete button raises a confirmation dialog; the test presses OK in the latest
            // dialog to go ahead.
            detail.findViewById(R.id.lay_delete).performClick();
            Dialog confirm = ShadowDialog.getLatestDialog();
            confirm.findViewById(R.id.btn_ok).performClick();
            // Waits for the detail to finish, up to 300 rounds of 10 ms, before checking the
            // server log and the result.
            for (int i = 0; i < 300 && !detail.isFinishing(); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // The assertion message prints every recorded request if the DELETE for item M1 never
            // arrived.
            assertTrue(asked.toString(), asked.contains("DELETE /3.2/meeting/item/M1"));
            // The detail reports RESULT_OK with an isDelete extra set to true; the false default
            // makes a missing extra fail the check.
            assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
            assertTrue(shadowOf(detail).getResultIntent().getBooleanExtra("isDelete", false));
        } finally {
            server.stop(0);
        }
    }

    /**
     * Opens a detail whose contact name and team member first_name are both empty; it passes as
     * long as the screen sets up and shows the title.
     */
    @Test
    public void aMeetingWhoseContactAndMemberHaveEmptyNamesOpens() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every meeting request gets an empty data array, so nothing the detail fetches adds other
        // meetings.
        server.createContext("/3.2/meeting/", exchange -> PortalLogin.answer(exchange, "{\"status\":200,\"data\":[]}"));
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            PortalLogin.logIn(server, "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\","
                    + "\"is_meeting_module\":\"1\",\"primary_color\":\"#3F51B5\",\"primary_dark_color\":\"#303F9F\"",
                    "\"id\":7,\"username\":\"asha\",\"token\":\"t\"");
            // The row the list opens, as the list passes it on.
            MeetingListData meeting = new Gson().fromJson("{\"meeting_id\":\"M1\",\"title\":\"Quarterly review\","
                    + "\"meeting_date\":\"2026-12-16T10:00:00.000Z\",\"meeting_time_from\":\"2026-12-16T10:00:00.000Z\","
                    + "\"meeting_time_to\":\"2026-12-16T11:00:00.000Z\",\"contact_collection\":\"df_outlets\","
                    + "\"contact_meta\":{\"id\":\"55\",\"name\":\"\"},\"team_members\":[{\"id\":\"8\",\"first_name\":\"\"}],"
                    + "\"location_detail\":{\"full_text\":\"MG Road\"}}", MeetingListData.class);
            // The row travels serialized back to JSON under "data", and isTaskCreate is set to
            // true.
            Intent open = new Intent(app, NewMeetingDetail2Activity.class)
                    .putExtra("data", new Gson().toJson(meeting)).putExtra("isTaskCreate", true);

            NewMeetingDetail2Activity detail = Robolectric.buildActivity(NewMeetingDetail2Activity.class, open).setup().get();
            assertEquals("Quarterly review", ((TextView) detail.findViewById(R.id.txtMeetingTitle)).getText().toString());
        } finally {
            server.stop(0);
        }
    }

    /**
     * Submits a fully filled new meeting that the server answers with status 400, and expects a
     * snackbar reading "Unable to create meeting".
     */
    @Test
    public void aMeetingTheServerDoesNotCreateShowsAnError() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Registered without the trailing slash, so one handler takes both the list path and the
        // create path; only paths ending in /list get status 200.
        server.createContext("/3.2/meeting", exchange -> PortalLogin.answer(exchange,
                exchange.getRequestURI().getPath().endsWith("/list") ? "{\"status\":200,\"data\":[]}"
                        : "{\"status\":400,\"message\":\"invalid meeting\"}"));
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            PortalLogin.logIn(server, "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\","
                    + "\"is_meeting_module\":\"1\",\"primary_color\":\"#3F51B5\",\"primary_dark_color\":\"#303F9F\"",
                    "\"id\":7,\"username\":\"asha\",\"token\":\"t\"");
            // As the meetings list opens it for a new meeting.
            CreateMeetingActivity screen = Robolectric.buildActivity(CreateMeetingActivity.class,
                    new Intent(app, CreateMeetingActivity.class).putExtra("isSelected", false)).setup().get();
            // Seven days ahead (7 × 86,400,000 ms) in the form's dd MMM yy pattern, so the date
            // lies in the future; Locale.ENGLISH keeps month abbreviations such as Dec fixed on
            // any machine.
            String day = new SimpleDateFormat("dd MMM yy", Locale.ENGLISH).format(System.currentTimeMillis() + 7L * 86400000L);
            ((TextView) screen.findViewById(R.id.et_text_title)).setText("Quarterly review");
            ((TextView) screen.findViewById(R.id.et_once_date)).setText(day);
            ((TextView) screen.findViewById(R.id.et_time)).setText("10:00 AM");
            ((TextView) screen.findViewById(R.id.et_time_to)).setText("11:00 AM");
            ((TextView) screen.findViewById(R.id.text_location)).setText("MG Road");
            // The contact tag starts a picker for a result; feeding back RESULT_OK with outlet 55
            // and collection df_outlets fills the contact without running the picker.
            screen.findViewById(R.id.tag_contact).performClick();
            Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
            shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent()
                    .putExtra("data", "{\"id\":\"55\",\"col1\":\"Ravi Stores\"}").putExtra("collection", "df_outlets"));
            screen.findViewById(R.id.btn_submit).performClick();
            // The snackbar's text view is searched in the window's decor view after each idle, for
            // up to 300 rounds.
            TextView error = null;
            for (int i = 0; i < 300 && error == null; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
                error = screen.getWindow().getDecorView().findViewById(R.id.snackbar_text);
            }

            // Compares against null when no snackbar appeared, so a timeout fails as a mismatch
            // rather than a NullPointerException.
            assertEquals("Unable to create meeting", error == null ? null : error.getText().toString());
        } finally {
            server.stop(0);
        }
    }
}
