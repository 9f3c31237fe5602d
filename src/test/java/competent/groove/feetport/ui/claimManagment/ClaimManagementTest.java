/*
 * Runs the expense-claim job against a local HTTP server that answers merchant and tag searches
 * with fixed names, and every other path with an empty list. The first test logs in and seeds a
 * travel cadre with two conveyances. It then walks from the claims screen through a new claim into
 * the travel form, fills and saves the form, and backs out to the claims list. It submits the
 * pending trip, finds its id in the sync queue and checks the Sent tab. The second test checks
 * that a new claim's empty notice hides after its first item. Both stop the server in finally.
 */
package competent.groove.feetport.ui.claimManagment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import competent.groove.feetport.FPApplication;
import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.SyncQueueManager;
import competent.groove.feetport.ui.userlogin.PortalLogin;
import competent.groove.feetport.utils.AppConstants;

/**
 * The expense-claim job from the claims screen: a new trip's travel item is filled in the form (its modes are the
 * travel cadre's conveyances, its merchants and tags come from the server), the trip is listed as pending, sending it
 * queues its submit, and the Sent tab lists it once.
 */
@RunWith(RobolectricTestRunner.class)
public class ClaimManagementTest {

    @Test
    public void aTravelTripIsFilledListedSentAndShownOnceAsSent() throws Exception {
        // Synchronized because the server thread appends while the test thread reads.
        List<String> requests = Collections.synchronizedList(new ArrayList<>());
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Each merchant and tag request's path and query are recorded, so the search parameter can
        // be checked.
        server.createContext("/api/v2.0/a/claim/merchants", exchange -> {
            requests.add(exchange.getRequestURI().toString());
            reply(exchange, "{\"data\":[{\"name\":\"MSRTC\"},{\"name\":\"Uber\"}]}");
        });
        server.createContext("/api/v2.0/a/claim/tags", exchange -> {
            requests.add(exchange.getRequestURI().toString());
            reply(exchange, "{\"data\":[{\"name\":\"client visit\"}]}");
        });
        // Any other path gets an empty successful list.
        server.createContext("/", exchange -> reply(exchange, "{\"status\":true,\"data\":[]}"));
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            DataManager dataManager = FPApplication.get(app).getComponent().getDataManager();
            PortalLogin.logIn(server, "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\"",
                    "\"id\":7,\"username\":\"asha\",\"token\":\"t\"");
            shadowOf(app).clearNextStartedActivities(); // login has started the intro; the test goes on elsewhere
            // The travel cadre, as the settings screen's structure refresh stores it from a/claim/cadre-info
            // (SettingsPresenter.getCadreInfo): the first download after login doesn't ask for it, and IntroSetUp,
            // which also does, is opened by nothing; so no download on the job's way brings it.
            dataManager.importJsonArrayVoid(new JSONArray("[{\"name\":\"travel\",\"conveyances\":[{\"conveyance\":\"Bus\"},{\"conveyance\":\"Train\"}]}]"));

            // The dashboard's claims tile; the add button opens a new claim, whose travel button opens the form.
            ClaimManagementActivity claims = Robolectric.buildActivity(ClaimManagementActivity.class).setup().get();
            // The idle lets the claims screen finish its startup work before the add button is
            // tapped.
            shadowOf(Looper.getMainLooper()).idle();
            claims.fab.performClick();
            // The add button's started intent is replayed into a real NewClaimActivity; the
            // controller is kept so the claim can be paused and resumed later.
            ActivityController<NewClaimActivity> newClaim = Robolectric.buildActivity(NewClaimActivity.class,
                    shadowOf(app).getNextStartedActivity()).setup();
            newClaim.get().findViewById(R.id.fab_travel_claims).performClick();
            ClaimFormActivity form = Robolectric.buildActivity(ClaimFormActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
            // Up to 500 rounds of 10 ms wait until both the merchant and the tag adapters have
            // been set from the server's replies.
            for (int i = 0; i < 500 && (form.et_merchant.getAdapter() == null || form.nacho_text_view.getAdapter() == null); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // The recorded requests are the failure message, so a wrong query shows what was
            // actually asked.
            assertTrue(requests.toString(), requests.contains("/api/v2.0/a/claim/merchants?search=travel"));
            assertEquals("MSRTC", form.et_merchant.getAdapter().getItem(0));
            assertEquals("client visit", form.nacho_text_view.getAdapter().getItem(0));
            // The two radio buttons come from the seeded cadre's two conveyances, kept in the
            // stored order: Bus, then Train.
            RadioGroup modes = form.findViewById(R.id.rg_modes);
            assertEquals(2, modes.getChildCount());
            assertEquals("Train", ((RadioButton) modes.getChildAt(1)).getText().toString());

            ((EditText) form.findViewById(R.id.et_value)).setText("250");
            ((EditText) form.findViewById(R.id.et_place_from)).setText("Pune");
            ((EditText) form.findViewById(R.id.et_place_to)).setText("Mumbai");
            // The merchant is typed directly rather than chosen from the dropdown.
            form.et_merchant.setText("MSRTC");
            // Month 11 is December in Calendar's zero-based count.
            pickDate(form.findViewById(R.id.et_date_from), 2026, 11, 1);
            pickDate(form.findViewById(R.id.et_date_to), 2026, 11, 2);
            ((RadioButton) modes.getChildAt(0)).setChecked(true);
            // Menu item id Menu.FIRST is selected; the form finishes after it, which the next line
            // checks.
            form.onOptionsItemSelected(new RoboMenuItem(android.view.Menu.FIRST));
            assertTrue(form.isFinishing());

            // Back on the claim, leaving it saves the trip and returns to the claims screen.
            newClaim.pause().resume();
            // Pausing and resuming first runs the claim's resume path, as on return from the form;
            // the back press then starts the claims screen.
            newClaim.get().onBackPressed();
            // The claims screen is rebuilt from the intent that the back press started.
            claims = Robolectric.buildActivity(ClaimManagementActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            // The pager's first child is taken as the pending page; this relies on the pager's
            // child order.
            RecyclerView pending = claims.viewPager.getChildAt(0).findViewById(R.id.recyclerview);
            assertEquals(1, pending.getAdapter().getItemCount());
            TextView from = pending.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.et_place_from);
            assertEquals("Pune", from.getText().toString());
            // Submitting moves the trip forward and queues a submit-claim action.
            pending.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_submit).performClick();
            String tripId = null;
            // The last submit-claim entry's unique id is taken as the trip id; with no entry it
            // stays null.
            for (SyncQueueManager entry : dataManager.getSyncQueue()) {
                if (AppConstants.actionSubmitClaim.equals(entry.getAction_name())) tripId = entry.getAction_unq_id();
            }
            // Stage 2 is the value the trip must hold after submit.
            assertEquals(2, dataManager.getClaimTrips(tripId).getStage());

            // The Sent tab lists the trip waiting for the sync, once.
            claims.viewPager.setCurrentItem(1);
            // The idle lets the Sent page load its list after the page change.
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView sent = claims.viewPager.getChildAt(1).findViewById(R.id.recyclerview);
            // A count of exactly 1 proves that the trip is listed once, not repeated.
            assertEquals(1, sent.getAdapter().getItemCount());
        } finally {
            server.stop(0);
        }
    }

    /** A new claim's empty notice goes once its first item is saved and the claim lists it. */
    @Test
    public void aNewClaimsEmptyNoticeGoesWithItsFirstItem() throws Exception {
        // This test needs no merchant or tag data, so only the catch-all reply is served.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> reply(exchange, "{\"status\":true,\"data\":[]}"));
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            PortalLogin.logIn(server, "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\"",
                    "\"id\":7,\"username\":\"asha\",\"token\":\"t\"");
            shadowOf(app).clearNextStartedActivities();
            // The cadre is named "other" and has no conveyances; the "other" claim button is used
            // below.
            FPApplication.get(app).getComponent().getDataManager().importJsonArrayVoid(new JSONArray("[{\"name\":\"other\"}]"));

            ClaimManagementActivity claims = Robolectric.buildActivity(ClaimManagementActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            claims.fab.performClick();
            ActivityController<NewClaimActivity> newClaim = Robolectric.buildActivity(NewClaimActivity.class,
                    shadowOf(app).getNextStartedActivity()).setup();
            shadowOf(Looper.getMainLooper()).idle();
            // Before any item is saved, the claim shows its empty notice.
            assertEquals(View.VISIBLE, newClaim.get().lnr_empty_wrapper.getVisibility());

            newClaim.get().findViewById(R.id.fab_other_claims).performClick();
            ClaimFormActivity form = Robolectric.buildActivity(ClaimFormActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
            ((EditText) form.findViewById(R.id.et_value)).setText("120");
            form.et_merchant.setText("Cafe Day");
            // The same Menu.FIRST selection saves the item; only value and merchant are filled.
            form.onOptionsItemSelected(new RoboMenuItem(android.view.Menu.FIRST));
            assertTrue(form.isFinishing());

            // Resuming after the form finishes and idling lets the claim reload its items.
            newClaim.pause().resume();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, newClaim.get().claimTripItems.size());
            assertEquals(View.GONE, newClaim.get().lnr_empty_wrapper.getVisibility());
        } finally {
            server.stop(0);
        }
    }

    /**
     * The field's click opens a date picker; the month is zero-based, and the idle after the
     * positive button lets the field receive the date.
     */
    private static void pickDate(EditText field, int year, int month, int day) {
        field.performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Thin wrapper so the handlers pass their JSON straight to PortalLogin.answer.
     */
    private static void reply(com.sun.net.httpserver.HttpExchange exchange, String json) throws java.io.IOException {
        PortalLogin.answer(exchange, json);
    }
}
