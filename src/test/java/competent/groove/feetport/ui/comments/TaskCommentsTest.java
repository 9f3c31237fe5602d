/*
 * Robolectric tests of CommentsActivity as reached from a task form. One catch-all HttpServer
 * context answers get-comments and save-comments with fixed JSON and every other path with an
 * empty data array, recording each path's request body in received. Each test logs in through
 * PortalLogin.answerSetUp and setUp, stores task T36 with insertTasks, opens its form through
 * TodayRouteTask.open, taps the comment button, and builds CommentsActivity from the Intent that
 * tap started. The test then polls the adapter's item count, lays the list out and reads day
 * headers and message texts. Timestamps come from at(), so the expected day headers hold in any
 * device time zone.
 */
package competent.groove.feetport.ui.comments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import competent.groove.feetport.FPApplication;
import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.ui.dynamicform.TaskDynamicForm;
import competent.groove.feetport.ui.routeplan.today.fragments.TodayRouteTask;
import competent.groove.feetport.ui.userlogin.PortalLogin;

/**
 * The task form's comment button opens the task's comments; the server's comments are listed under their
 * day, and a typed comment is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskCommentsTest {

    /**
     * Keyed by request path, so a later call to the same path replaces the earlier body. It is
     * concurrent because server threads write while the test thread reads.
     */
    private final Map<String, String> received = new ConcurrentHashMap<>();

    /**
     * One comment object as the server sends it, always tied to task T36.
     */
    private static String comment(String user, String type, String msg, String time) throws Exception {
        return new JSONObject().put("username", user).put("user_type", type).put("msg", msg).put("timestamp", time)
                .put("task_unq_id", "T36").toString();
    }

    /** The server's UTC timestamp of this wall-clock time in the device's zone, the day the comments list shows. */
    private static String at(String localTime) {
        // For example, "2026-12-14T10:30" in a zone at UTC+5:30 becomes
        // "2026-12-14T05:00:00.000Z", which the app should show again as 10:30 on 14 Dec.
        return LocalDateTime.parse(localTime).atZone(ZoneId.systemDefault()).withZoneSameInstant(ZoneOffset.UTC)
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"));
    }

    @Test
    public void theTasksCommentsAreListedByDayAndANewOneIsSent() throws Exception {
        // newest first, as the server lists them
        String list = "{\"status\":1,\"count\":2,\"data\":[" + comment("asha", "M", "Visit again tomorrow", at("2026-12-14T10:30"))
                + "," + comment("ravi", "W", "Customer was out", at("2026-12-14T09:15")) + "]}";
        // The save answer returns the sent comment stamped on the next local day, 15 Dec.
        String saved = "{\"status\":1,\"count\":1,\"data\":[" + comment("asha", "M", "Done", at("2026-12-15T08:00")) + "]}";
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // "/" is the only context, so this handler receives every request the app makes.
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            received.put(path, new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // save-comments is checked before get-comments; any other path gets a successful empty
            // list.
            PortalLogin.answer(exchange, path.contains("save-comments") ? saved : path.contains("get-comments") ? list
                    : "{\"status\":true,\"data\":[]}");
        });
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            DataManager dataManager = FPApplication.get(app).getComponent().getDataManager();
            PortalLogin.answerSetUp(server, "[{\"form_id\":\"F36\",\"form_name\":\"Visit\"}]", "[]");
            PortalLogin.setUp(server, "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\",\"attendance_allowed\":\"0\","
                    + "\"primary_color\":\"#3F51B5\",\"primary_dark_color\":\"#303F9F\"", "\"id\":7,\"username\":\"asha\",\"token\":\"t\"");
            // What the sync stores: the task on today's plan.
            dataManager.insertTasks(new JSONArray().put(new JSONObject().put("id", 36).put("unq_id", "T36").put("form_id", "F36")
                    .put("stage", 2).put("state", 2).put("priority", System.currentTimeMillis())));
            TaskDynamicForm form = TodayRouteTask.open(false); // a tap on its card on today's route
            form.findViewById(R.id.fabComment).performClick();
            // Robolectric only records the started Intent, so the test builds CommentsActivity
            // from it itself.
            Intent opened = shadowOf(form).getNextStartedActivity();
            assertEquals(CommentsActivity.class.getName(), opened.getComponent().getClassName());

            CommentsActivity comments = Robolectric.buildActivity(CommentsActivity.class, opened).setup().get();
            RecyclerView listView = comments.mRecyclerView;
            // Three items means one day header plus the two comments, both on 14 Dec local time;
            // polling gives up after 500 rounds of about 10 ms.
            for (int i = 0; i < 500 && listView.getAdapter().getItemCount() < 3; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // findFirst().get() throws if no get-comments request was recorded. The body must then
            // mention the task id 36 and the word "task".
            String asked = received.entrySet().stream().filter(e -> e.getKey().endsWith("get-comments")).findFirst().get().getValue();
            assertTrue(asked, asked.contains("36") && asked.contains("task"));
            listView.measure(0, 0);
            listView.layout(0, 0, 1080, 4000);
            List<String> shown = new ArrayList<>();
            for (int i = 0; i < listView.getChildCount(); i++) {
                // Both message ids are read, since a row may fill either one.
                for (int id : new int[]{R.id.tv_date, R.id.tv_message, R.id.tv_message_me}) {
                    TextView text = listView.getChildAt(i).findViewById(id);
                    if (text != null && text.isShown() && text.getText().length() > 0) shown.add(text.getText().toString());
                }
            }
            // The server sends newest first, yet the header is followed by the older comment and
            // then the newer one, so the list shows oldest first.
            assertEquals("[14 Dec 26, Customer was out, Visit again tomorrow]", shown.toString());

            ((EditText) comments.findViewById(R.id.et_message)).setText("Done");
            comments.findViewById(R.id.send_message).performClick();
            // Five items: the earlier three, plus the new day's header and the sent comment from
            // the save answer.
            for (int i = 0; i < 500 && listView.getAdapter().getItemCount() < 5; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            String sent = received.entrySet().stream().filter(e -> e.getKey().endsWith("save-comments")).findFirst().get().getValue();
            assertTrue(sent, sent.contains("Done") && sent.contains("36"));
            assertEquals(5, listView.getAdapter().getItemCount()); // the new day's header and the sent comment
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void todaysTaskStateUpdateIsListedUnderTodayWithItsContent() throws Exception {
        // Here msg is an object with a title and a content, and the timestamp is the current time,
        // so the entry falls under today's header.
        String state = new JSONObject().put("username", "ravi").put("user_type", "W").put("timestamp", at(LocalDateTime.now().toString()))
                .put("msg", new JSONObject().put("title", "Task state updated").put("content", "Moved to Completed"))
                .put("task_unq_id", "T36").toString();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> PortalLogin.answer(exchange, exchange.getRequestURI().getPath().contains("get-comments")
                ? "{\"status\":1,\"count\":1,\"data\":[" + state + "]}" : "{\"status\":true,\"data\":[]}"));
        server.start();
        try {
            DataManager dataManager = FPApplication.get(RuntimeEnvironment.getApplication()).getComponent().getDataManager();
            PortalLogin.answerSetUp(server, "[{\"form_id\":\"F36\",\"form_name\":\"Visit\"}]", "[]");
            PortalLogin.setUp(server, "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\",\"attendance_allowed\":\"0\","
                    + "\"primary_color\":\"#3F51B5\",\"primary_dark_color\":\"#303F9F\"", "\"id\":7,\"username\":\"asha\",\"token\":\"t\"");
            dataManager.insertTasks(new JSONArray().put(new JSONObject().put("id", 36).put("unq_id", "T36").put("form_id", "F36")
                    .put("stage", 2).put("state", 2).put("priority", System.currentTimeMillis())));
            TaskDynamicForm form = TodayRouteTask.open(false);
            form.findViewById(R.id.fabComment).performClick();
            CommentsActivity comments = Robolectric.buildActivity(CommentsActivity.class, shadowOf(form).getNextStartedActivity()).setup().get();
            RecyclerView listView = comments.mRecyclerView;
            // Two items: today's header and the state update.
            for (int i = 0; i < 500 && listView.getAdapter().getItemCount() < 2; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            listView.measure(0, 0);
            listView.layout(0, 0, 1080, 4000);
            List<String> shown = new ArrayList<>();
            for (int i = 0; i < listView.getChildCount(); i++) {
                for (int id : new int[]{R.id.tv_date, R.id.tv_message}) {
                    TextView text = listView.getChildAt(i).findViewById(id);
                    if (text != null && text.isShown() && text.getText().length() > 0) shown.add(text.getText().toString());
                }
            }
            // The header reads TODAY and the row shows the update's content, not its title.
            assertEquals("[TODAY, Moved to Completed]", shown.toString());
        } finally {
            server.stop(0);
        }
    }
}
