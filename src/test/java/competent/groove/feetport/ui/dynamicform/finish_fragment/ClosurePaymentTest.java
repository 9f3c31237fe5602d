/*
 * Runs the task form's Finish page under Robolectric against a local HTTP server that records each
 * request body, keyed by the path after "/a/", and answers every request with the same success
 * JSON. The test stores a form whose state 2 turns on payment, cash payment and an SMS closure
 * OTP, and a task T30 in that state with a mobile number and an amount. It opens the task from
 * today's route and taps the lock, cash and OTP controls in order, waiting with waitFor between
 * steps. The shared received map is how the assertions see what the app sent. The task's stored
 * lock value is read once after the cash step and once after the OTP match.
 */
package competent.groove.feetport.ui.dynamicform.finish_fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import competent.groove.feetport.FPApplication;
import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.ui.dynamicform.TaskDynamicForm;
import competent.groove.feetport.ui.routeplan.today.fragments.TodayRouteTask;
import competent.groove.feetport.ui.userlogin.PortalLogin;

/**
 * On the Finish page of a started task whose state asks for payment and an SMS closure OTP, the amount is
 * locked, cash is collected (sent to the server, the task locked on payment), and the OTP is sent and matched.
 */
@RunWith(RobolectricTestRunner.class)
public class ClosurePaymentTest {

    /**
     * The state entry "2" matches the task's state 2 inserted below, so these payment settings
     * apply to it; the amount, mobile and OTP fields are named by label ("Amount", "Mobile"), and
     * the task's values "500" and "9800000030" for those columns are what later appear on the card
     * and in the request bodies.
     */
    private static final String FORM = "{\"form_id\":\"F30\",\"form_name\":\"Delivery\",\"fields\":["
            + "{\"interface_id\":\"1\",\"sub_type\":\"single_line\",\"label_name\":\"Mobile\",\"column_name\":\"c_mobile\",\"is_visible\":\"true\",\"access\":\"3\"},"
            + "{\"interface_id\":\"4\",\"sub_type\":\"int\",\"label_name\":\"Amount\",\"column_name\":\"c_amount\",\"is_visible\":\"true\",\"access\":\"3\"}],"
            + "\"form_settings\":[{\"general\":{},\"state\":[{\"state\":\"2\",\"is_payment\":\"true\",\"payment_way\":[\"upi\"],"
            + "\"is_cash_payment\":\"true\",\"is_lock_on_payment_success\":\"true\",\"payment_amount_field\":\"Amount\","
            + "\"payment_mobile_field\":\"Mobile\",\"payment_btn_label\":\"Pay on delivery\",\"closure_otp\":\"sms\",\"closure_otp_field\":\"Mobile\"}]}]}";

    /**
     * The server's handler thread writes to this map and the test thread reads it inside waitFor
     * lambdas, hence a concurrent map; a second request to the same path replaces the earlier
     * body.
     */
    private final Map<String, String> received = new ConcurrentHashMap<>();

    /**
     * Polls up to 1000 times, sleeping 10 ms and running the main looper each time, so it waits
     * about 10 seconds at most; results posted to the main looper only run when the looper is
     * idled, and the final assert fails the test if the condition never held.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** A tap; ButterKnife takes the next one once the main looper has run. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void otpIsSentAndMatchedPaymentLockedAndCashPaymentSent() throws Exception {
        // Port 0 lets the system pick a free port; the backlog of 0 means the default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // Example: a request to ".../a/cash-payment-initiated" is stored under
            // "cash-payment-initiated", while a trailing slash keeps the slash in the key, which
            // is why the cash wait below accepts both forms.
            received.put(path.substring(path.lastIndexOf("/a/") + 3), new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // Every endpoint gets this same answer, so both the send-OTP and the match-OTP calls
            // succeed whatever OTP is typed.
            PortalLogin.answer(exchange, "{\"status\":true,\"message\":\"Cash collected\",\"data\":[]}");
        });
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            DataManager dataManager = FPApplication.get(app).getComponent().getDataManager();
            PortalLogin.answerSetUp(server, "[" + FORM + "]", "[]");
            PortalLogin.setUp(server, "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\",\"attendance_allowed\":\"0\","
                    + "\"primary_color\":\"#3F51B5\",\"primary_dark_color\":\"#303F9F\"", "\"id\":7,\"username\":\"asha\",\"token\":\"t\"");
            // What the sync stores: the task, checked in and on today's plan.
            dataManager.insertTasks(new JSONArray().put(new JSONObject().put("id", 30).put("unq_id", "T30").put("form_id", "F30")
                    .put("stage", 2).put("state", 2).put("is_m_here_enable", true).put("priority", System.currentTimeMillis())
                    .put("data", new JSONArray().put(new JSONObject().put("key", "c_mobile").put("value", "9800000030"))
                            .put(new JSONObject().put("key", "c_amount").put("value", "500")))));

            TaskDynamicForm form = TodayRouteTask.open(true); // Start on today's route
            ViewPager pager = form.viewPager;
            // The last page index is count - 1, which this test takes to be the Finish tab.
            pager.setCurrentItem(pager.getAdapter().getCount() - 1); // the Finish tab
            TextView amount = form.findViewById(R.id.text_payment_amount);
            // The amount text is filled in after the page loads, so the check polls rather than
            // reading it once.
            waitFor(() -> "500".contentEquals(amount.getText())); // the payment card shows the task's amount
            assertEquals("Pay on delivery", ((TextView) form.findViewById(R.id.payment_text)).getText().toString());

            // Collect, type the amount, lock it: cash and digital payment open up.
            View lock = form.findViewById(R.id.btn_lock_payment);
            // The same lock button is tapped twice, first before and then after the collected
            // amount is typed; click idles the looper in between so the second tap is taken.
            click(lock);
            ((EditText) form.findViewById(R.id.text_payment_collected)).setText("500");
            click(lock);
            View cash = form.findViewById(R.id.btn_cash);
            assertTrue(cash.isEnabled());
            assertTrue(form.findViewById(R.id.btn_payment).isEnabled());

            click(cash);
            // Waits until the server has seen the cash request under either key form.
            waitFor(() -> received.containsKey("cash-payment-initiated/") || received.containsKey("cash-payment-initiated"));
            // After the cash response the stored lock value is expected to be 3, which differs
            // from the 1 checked after the OTP match.
            waitFor(() -> dataManager.getTaskMetaDataByUid("T30").getIs_task_locked() == 3);
            // Passing received.toString() as the message prints every recorded body if no body
            // holds both the amount and the task id.
            assertTrue(received.toString(), received.values().stream().anyMatch(body -> body.contains("500") && body.contains("T30")));

            // The OTP is sent to the task's mobile number, typed in and matched.
            TextView generate = form.findViewById(R.id.generate_sms);
            assertTrue(generate.isEnabled());
            click(generate);
            // The generate button's text switches to the validate label once the send call has
            // returned, and the same view is then tapped again to match.
            waitFor(() -> form.getString(R.string.closure_validate_sms).contentEquals(generate.getText()));
            assertTrue(received.toString(), received.keySet().stream().anyMatch(k -> k.startsWith("send-task-closure-otp")));
            ((EditText) form.findViewById(R.id.et_text_otp)).setText("4321");
            click(generate);
            // The SMS card going GONE is the signal that the match step has finished.
            waitFor(() -> form.findViewById(R.id.card_sms).getVisibility() == View.GONE);
            // findFirst().get() throws if no match request was recorded, which also fails the
            // test.
            String match = received.entrySet().stream().filter(e -> e.getKey().startsWith("match-task-closure-otp")).findFirst().get().getValue();
            assertTrue(match, match.contains("4321") && match.contains("9800000030"));
            assertEquals(1, dataManager.getTaskMetaDataByUid("T30").getIs_task_locked()); // locked on the OTP
        } finally {
            // Runs in finally so the server stops even when an assertion fails; 0 means stop with
            // no delay.
            server.stop(0);
        }
    }
}
