/*
 * Drives call tracking end to end under Robolectric against a local HttpServer that answers every
 * request under /api/v2.0/a/. Requests ending in collection/search get one customer row, bodies
 * sent to save-call-logs are recorded, and anything else gets an empty status-200 reply. Each test
 * logs in with a profile whose sms_call_recording block turns monitoring on, builds the dashboard,
 * finds the CallTrackingService intent it started and runs that service by hand. It then registers
 * a fake call-log provider, moves the telephony state from off-hook to idle, and polls for the
 * popup the service starts. Each later screen is built from the intent the previous one started,
 * so the steps must run in this order.
 */
package competent.groove.feetport.trackingCall.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.CallLog;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import competent.groove.feetport.FPApplication;
import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.ui.dashboard.DashBoardActivity;
import competent.groove.feetport.ui.newCallTracking.CallLogFeedbackActivity;
import competent.groove.feetport.ui.newCallTracking.CallTrackingPopupActivity;
import competent.groove.feetport.ui.userlogin.PortalLogin;

/**
 * A user whose profile allows call monitoring: the dashboard starts call tracking; when a call to a customer ends,
 * the number is looked up in the profile's collection and the feedback popup names the customer and leads on to the
 * call-log feedback, whose Submit sends the call's log.
 */
@RunWith(RobolectricTestRunner.class)
public class CallTrackingTest {

    @Test
    public void aFinishedCallToACustomerOpensItsFeedbackPopup() throws Exception {
        // Holds the request bodies of collection/search calls. The handler adds to it on the
        // server's own thread, so the list is synchronized.
        List<String> searched = Collections.synchronizedList(new ArrayList<>());
        // Holds the request bodies of save-call-logs calls, read on the test thread once Submit
        // has been clicked.
        List<String> saved = Collections.synchronizedList(new ArrayList<>());
        // Port 0 lets the system pick a free port, and a backlog of 0 uses the system default, so
        // tests never clash over a fixed port.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A single context covers every API path under the prefix, and the end of the request path
        // picks which reply is sent.
        server.createContext("/api/v2.0/a/", exchange -> {
            if (exchange.getRequestURI().getPath().endsWith("save-call-logs")) {
                saved.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            }
            // This default reply is sent for every path other than collection/search, including
            // save-call-logs.
            String json = "{\"status\":200,\"data\":[]}";
            if (exchange.getRequestURI().getPath().endsWith("collection/search")) {
                searched.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                // The row's c_name and c_phone keys are the name and column_name that the profile
                // below declares for the df_outlets collection.
                json = "{\"data\":[{\"id\":\"55\",\"c_name\":\"Ravi Stores\",\"c_phone\":\"9876543210\"}]}";
            }
            PortalLogin.answer(exchange, json);
        });
        // The server must be running before logIn, because the login itself is answered by it.
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            DataManager dataManager = FPApplication.get(app).getComponent().getDataManager();
            // The user fragment carries is_allow_call_monitoring as the string "true" and an empty
            // data_capture_fields list.
            PortalLogin.logIn(server, "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\"",
                    "\"id\":7,\"username\":\"asha\",\"token\":\"t\","
                            + "\"sms_call_recording\":{\"is_allow_call_monitoring\":\"true\",\"collection\":\"df_outlets\","
                            + "\"column_name\":\"c_phone\",\"name\":\"c_name\",\"data_capture_fields\":[]}");
            shadowOf(app).clearNextStartedActivities(); // the intro that login opens

            // setup() runs the dashboard through create, start and resume. Robolectric records any
            // service the dashboard starts instead of running it.
            Robolectric.buildActivity(DashBoardActivity.class).setup();
            // The started-service queue is read in order, and services other than
            // CallTrackingService are skipped. If that service was never started, the loop ends
            // with started set to null.
            Intent started = shadowOf(app).getNextStartedService();
            while (started != null && !CallTrackingService.class.getName().equals(started.getComponent().getClassName())) {
                started = shadowOf(app).getNextStartedService();
            }
            // buildService with the captured intent runs onCreate and then onStartCommand with
            // flags 0 and start id 1, as the system would.
            CallTrackingService service = Robolectric.buildService(CallTrackingService.class, started).create().startCommand(0, 1).get();

            // The device: an outgoing call of 95 s to the customer ends.
            Robolectric.setupContentProvider(CallLogProvider.class, CallLog.AUTHORITY);
            // The provider above is registered under CallLog.AUTHORITY, so any call-log query from
            // the service reaches it.
            TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
            // Going off-hook and then idle, in this order, stands for a call being made and then
            // ending.
            shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
            shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE);
            Intent popup = null;
            // Polls up to 300 times at 10 ms apart. Each pass runs the main looper's queued tasks,
            // then checks the service's started activities, because the search reply comes back on
            // another thread. If nothing is started, popup stays null.
            for (int i = 0; i < 300 && popup == null; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
                popup = shadowOf(service).getNextStartedActivity();
            }
            // The first search body must carry the number from the provider row and the collection
            // named in the profile. The message lists every body seen.
            assertTrue(searched.toString(), searched.get(0).contains("9876543210") && searched.get(0).contains("df_outlets"));
            assertEquals(CallTrackingPopupActivity.class.getName(), popup.getComponent().getClassName());

            // The popup is built from the very intent the service started, so it shows whatever
            // that intent carries.
            CallTrackingPopupActivity screen = Robolectric.buildActivity(CallTrackingPopupActivity.class, popup).setup().get();
            assertEquals("Ravi Stores", ((TextView) screen.findViewById(R.id.txtCallerName)).getText().toString());
            // Clicking lnrAddCallLog starts the feedback screen, whose "response" extra must still
            // name the customer.
            screen.findViewById(R.id.lnrAddCallLog).performClick();
            Intent feedback = shadowOf(screen).getNextStartedActivity();
            assertEquals(CallLogFeedbackActivity.class.getName(), feedback.getComponent().getClassName());
            assertTrue(feedback.getStringExtra("response"), feedback.getStringExtra("response").contains("Ravi Stores"));

            // The feedback screen shows the call and Submit sends its log.
            CallLogFeedbackActivity form = Robolectric.buildActivity(CallLogFeedbackActivity.class, feedback).setup().get();
            // The provider gave a duration of "95", and 95 s splits into 95 / 60 = 1 minute and 95
            // % 60 = 35 seconds. The trailing space is part of the shown text.
            assertEquals("1m 35s ", ((TextView) form.findViewById(R.id.txtCallDuration)).getText().toString());
            assertEquals("Ravi Stores", ((TextView) form.findViewById(R.id.txtCustomerName)).getText().toString());
            // Submit sends the log asynchronously. Up to 300 passes of PortalLogin.settle(1) wait
            // for the server to record a save-call-logs body.
            form.findViewById(R.id.btnSubmit).performClick();
            for (int i = 0; i < 300 && saved.isEmpty(); i++) PortalLogin.settle(1);
            // Exactly one save must arrive, and its body must carry both the number and the
            // duration 95.
            assertTrue(saved.toString(), saved.size() == 1 && saved.get(0).contains("9876543210") && saved.get(0).contains("95"));
        } finally {
            // stop(0) closes at once. It sits in finally so the port is freed even when an
            // assertion fails.
            server.stop(0);
        }
    }

    /**
     * Runs the same login, service and call steps as the test above, then recreates the popup, as
     * a rotation would. The customer name and the forwarded response must both survive the
     * rebuild.
     */
    @Test
    public void theFeedbackPopupSurvivesARotation() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Unlike the first test, this handler records nothing: search gets the customer row and
        // every other path gets the empty success reply.
        server.createContext("/api/v2.0/a/", exchange -> PortalLogin.answer(exchange,
                exchange.getRequestURI().getPath().endsWith("collection/search")
                        ? "{\"data\":[{\"id\":\"55\",\"c_name\":\"Ravi Stores\",\"c_phone\":\"9876543210\"}]}"
                        : "{\"status\":200,\"data\":[]}"));
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            PortalLogin.logIn(server, "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\"",
                    "\"id\":7,\"username\":\"asha\",\"token\":\"t\","
                            + "\"sms_call_recording\":{\"is_allow_call_monitoring\":\"true\",\"collection\":\"df_outlets\","
                            + "\"column_name\":\"c_phone\",\"name\":\"c_name\",\"data_capture_fields\":[]}");
            shadowOf(app).clearNextStartedActivities(); // the intro that login opens
            Robolectric.buildActivity(DashBoardActivity.class).setup();
            Intent started = shadowOf(app).getNextStartedService();
            while (started != null && !CallTrackingService.class.getName().equals(started.getComponent().getClassName())) {
                started = shadowOf(app).getNextStartedService();
            }
            CallTrackingService service = Robolectric.buildService(CallTrackingService.class, started).create().startCommand(0, 1).get();
            Robolectric.setupContentProvider(CallLogProvider.class, CallLog.AUTHORITY);
            TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
            shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
            shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE);
            Intent popup = null;
            for (int i = 0; i < 300 && popup == null; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
                popup = shadowOf(service).getNextStartedActivity();
            }

            ActivityController<CallTrackingPopupActivity> screen = Robolectric.buildActivity(CallTrackingPopupActivity.class, popup).setup();
            // recreate() destroys the activity and builds a new instance from its saved state.
            // After it, screen.get() returns the new instance, which is why every later lookup
            // goes through it.
            screen.recreate();
            assertEquals("Ravi Stores", ((TextView) screen.get().findViewById(R.id.txtCallerName)).getText().toString());
            screen.get().findViewById(R.id.lnrAddCallLog).performClick();
            Intent feedback = shadowOf(screen.get()).getNextStartedActivity();
            assertTrue(feedback.getStringExtra("response"), feedback.getStringExtra("response").contains("Ravi Stores"));
        } finally {
            server.stop(0);
        }
    }

    /** The phone's call log, holding the call that just ended. */
    public static class CallLogProvider extends ContentProvider {
        /**
         * Returning true reports that the provider loaded.
         */
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Every query ignores its uri, projection, selection and sort order, and returns this
            // single row. DATE is read when the query runs, so the call is always dated now.
            MatrixCursor calls = new MatrixCursor(new String[]{CallLog.Calls.NUMBER, CallLog.Calls.TYPE, CallLog.Calls.DURATION, CallLog.Calls.DATE});
            calls.addRow(new Object[]{"9876543210", CallLog.Calls.OUTGOING_TYPE, "95", System.currentTimeMillis()});
            return calls;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Nothing is stored. The provider only serves the one fixed row.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
