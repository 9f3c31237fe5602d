/*
 * Runs the task form end to end under Robolectric against a local HTTP server. The form and a task
 * are stored through the PortalLogin and TaskFormFixture helpers. The Pending list's Start button
 * opens TaskDynamicForm, and its view-pager pages are found through the fragment manager. Server
 * answers and several page checks finish off the main thread, so each step polls: a short sleep,
 * then idle() advances the main looper by 50 ms, repeated until a condition holds or the rounds
 * run out. The later tests open single-field forms through TaskFormFixture and close it in
 * finally; the others stop their own server there.
 */
package competent.groove.feetport.ui.dynamicform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.ByteArrayInputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import competent.groove.feetport.FPApplication;
import competent.groove.feetport.R;
import competent.groove.feetport.ui.userlogin.PortalLogin;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.TaskData;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.syncManager.service.SyncQueueManagerService;
import competent.groove.feetport.ui.dynamicform.activity.ActivityFragment;
import competent.groove.feetport.ui.dynamicform.finish_fragment.FinishFragment;
import competent.groove.feetport.ui.dynamicform.m_here_location_fragment.IamHereLocationFragment;
import competent.groove.feetport.ui.tasklist.FormsTaskList;
import competent.groove.feetport.ui.tasklist.pending.PendingFragment;

/**
 * Executing a task: Start on the Pending list opens the task form; the user checks in on the location page, fills
 * the two required fields of the form page (a text and a number) and finishes on the Finish page. The task is stored
 * finished with what was typed, and its state update is queued for the server.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskExecuteTest {

    /**
     * One form F1 in workflow 5 with a single territory NORTH, two required fields, c_name
     * (interface 1, single_line) and c_qty (interface 4, int), and one state 1 with check-in on.
     * The video test rewrites this text with replace, so the field text must match field's output
     * character for character.
     */
    private static final String FORM = "{\"form_id\":\"F1\",\"form_name\":\"Outlet visit\",\"canonical_name\":\"outlet_visit\","
            + "\"form_shortcode\":\"OV\",\"workflow\":5,\"org\":[{\"code\":\"NORTH\",\"name\":\"North\"}],\"priority_fields\":[{\"col\":\"c_name\"}],"
            + "\"fields\":[" + field("1", "single_line", "Name", "c_name") + "," + field("4", "int", "Quantity", "c_qty") + "],"
            + "\"form_settings\":[{\"general\":{},\"state\":[{\"state\":\"1\",\"state_label\":\"Open\","
            + "\"is_i_am_here\":\"true\",\"is_allow_edit_web_fields\":\"true\"}]}]}";

    /**
     * Builds a visible, required field with access 3, no states and no dependency values. subType
     * may be empty, as it is for the video fields.
     */
    private static String field(String interfaceId, String subType, String label, String column) {
        return "{\"interface_id\":\"" + interfaceId + "\",\"sub_type\":\"" + subType + "\",\"label_name\":\"" + label
                + "\",\"column_name\":\"" + column + "\",\"is_visible\":\"true\",\"is_required\":\"true\",\"access\":\"3\",\"state\":[],\"dependency\":[{\"values\":[]}]}";
    }

    /**
     * True only when one of the task's stored pairs has exactly this key and this value.
     */
    private static boolean stored(TaskMetaData task, String key, String value) {
        for (TaskData data : task.getData()) if (key.equals(data.getKey()) && value.equals(data.getValue())) return true;
        return false;
    }

    /**
     * The sleep gives the server and worker threads time. idleFor then moves the main looper's
     * clock 50 ms ahead and runs what became due, delayed posts included.
     */
    private static void idle() throws InterruptedException {
        Thread.sleep(10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /**
     * A pager's fragment may exist before its view does, so only a fragment with a view is
     * returned; the first match of the type wins, and null means none yet.
     */
    private static <T extends Fragment> T page(androidx.fragment.app.FragmentActivity screen, Class<T> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return type.cast(f);
        }
        return null;
    }

    /**
     * Only visible EditTexts are kept, so hidden inputs do not shift the indexes the test uses; a
     * parent's visibility is not checked.
     */
    private static void editTexts(View view, List<EditText> found) {
        if (view instanceof EditText && view.getVisibility() == View.VISIBLE) found.add((EditText) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) editTexts(((ViewGroup) view).getChildAt(i), found);
        }
    }

    @Test
    public void startCheckInFillAndFinish() throws Exception {
        List<String> asked = Collections.synchronizedList(new ArrayList<>());
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The body is read for every request so it can be recorded and, for a stage update,
            // parsed.
            String path = exchange.getRequestURI().getPath(), posted = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            asked.add(path + " " + posted);
            // A stage update is answered with the stage actions the server took: all of them.
            String taken = path.endsWith("/update-task-stage") ? new JsonParser().parse(posted).getAsJsonObject().get("data").getAsString() : "[]";
            PortalLogin.answer(exchange, "{\"status\":true,\"data\":" + taken + "}");
        });
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            DataManager dataManager = FPApplication.get(app).getComponent().getDataManager();
            // The first download stores the form (one territory, workflow 5); the sync an assigned task of a/get-tasks.
            PortalLogin.answerSetUp(server, "[" + FORM + "]", TaskFormFixture.WORKFLOW);
            PortalLogin.setUp(server, "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\",\"attendance_allowed\":\"0\","
                    + "\"primary_color\":\"#3F51B5\",\"primary_dark_color\":\"#303F9F\"",
                    "\"id\":7,\"username\":\"asha\",\"token\":\"t\",\"is_gps\":0");
            // The task starts at state 1 and stage 2 with c_name already filled; the test later
            // expects stage 5.
            dataManager.importTaskJson(new JsonParser().parse("{\"data\":[{\"id\":21,\"unq_id\":\"t21\",\"form_id\":\"F1\","
                    + "\"territory\":\"NORTH\",\"state\":1,\"stage\":2,\"created_by\":\"3\",\"created_by_type\":\"W\","
                    + "\"assign_date\":\"2026-12-14T09:00:00Z\",\"data\":[{\"key\":\"c_name\",\"value\":\"Ravi Stores\"}]}]}").getAsJsonObject());
            // The device's GPS is off (the profile asks for none).
            shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);

            // Start on the Pending list of the form's task list, opened from the customer 360 screen.
            FormsTaskList list = TaskFormFixture.openTaskList(server, "F1");
            // The list fills in asynchronously, so the Start button is searched for each round, up
            // to 100 rounds.
            Button start = null;
            for (int i = 0; i < 100 && start == null; i++) {
                idle();
                start = TaskFormFixture.firstRow(list, PendingFragment.class, R.id.start_btn);
            }
            // If no Start button was ever found, this line fails with a NullPointerException.
            assertEquals("Start", start.getText().toString());
            start.performClick();
            Intent opened = null;
            // Read from the application's shadow, which records activities started from any
            // context.
            for (int i = 0; i < 100 && opened == null; i++) {
                idle();
                opened = shadowOf(app).getNextStartedActivity();
            }
            assertEquals(TaskDynamicForm.class.getName(), opened.getComponent().getClassName());

            // Check in on the location page.
            TaskDynamicForm form = Robolectric.buildActivity(TaskDynamicForm.class, opened).setup().get();
            // One round lets the pager attach its first pages.
            idle();
            IamHereLocationFragment checkIn = page(form, IamHereLocationFragment.class);
            assertNotNull(checkIn);
            Button here = checkIn.getView().findViewById(R.id.btn_m_here);
            here.performClick();
            // A fixed 20 rounds, because the check-in can only be seen through the button text
            // asserted next.
            for (int i = 0; i < 20; i++) idle();
            assertEquals("Checked in", here.getText().toString());
            // A check-in moves the pager from the location page, 0, to the form page, 1.
            assertEquals(1, form.viewPager.getCurrentItem());

            // Fill the two fields of the form page.
            ActivityFragment formPage = page(form, ActivityFragment.class);
            List<EditText> fields = new ArrayList<>();
            // Fields appear as the form page builds; the loop stops once two visible inputs are
            // found.
            for (int i = 0; i < 300 && fields.size() < 2; i++) {
                idle();
                fields.clear();
                editTexts(formPage.getView(), fields);
            }
            assertEquals(2, fields.size());
            // The first input is c_name, filled from the imported task's data.
            assertEquals("Ravi Stores", fields.get(0).getText().toString());
            fields.get(0).setText("Meena Traders");
            fields.get(1).setText("12");
            // Page 2 is the Finish page.
            form.viewPager.setCurrentItem(2);
            // Leaving the form page stores the answers while the Finish page checks the stored ones, each off the main
            // thread: once they are stored, come back to Finish, as a user does when its checks ran first.
            for (int i = 0; i < 300 && !stored(dataManager.getTaskByUnqId("t21"), "c_qty", "12"); i++) idle();
            // Asserted after the loop, so a timeout fails here rather than later.
            assertTrue(stored(dataManager.getTaskByUnqId("t21"), "c_qty", "12"));
            // Going back to the form page and then forward again makes Finish run its checks on
            // the answers stored by now.
            form.viewPager.setCurrentItem(1);
            for (int i = 0; i < 20; i++) idle();
            // The cast holds because AsyncTask.THREAD_POOL_EXECUTOR is a ThreadPoolExecutor on
            // Android.
            ThreadPoolExecutor checks = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
            // The task count before the page change lets the loop below see that a new check was
            // submitted.
            long before = checks.getTaskCount();
            form.viewPager.setCurrentItem(2);

            // Finish, once the page's checks (an AsyncTask on the thread pool) have run and answered: no thread counts
            // as active while a task waits for its thread to start.
            for (int i = 0; i < 300 && (checks.getTaskCount() == before || checks.getCompletedTaskCount() < checks.getTaskCount()); i++) idle();
            // Extra rounds let the checks' result, posted back to the main thread, reach the
            // Finish page.
            for (int i = 0; i < 5; i++) idle();
            FinishFragment finish = page(form, FinishFragment.class);
            // The button is enabled only if the fields passed the checks.
            assertTrue(finish.getView().findViewById(R.id.btn_finish).isEnabled()); // the fields pass the checks
            finish.getView().findViewById(R.id.btn_finish).performClick();
            for (int i = 0; i < 50; i++) idle();

            TaskMetaData task = dataManager.getTaskByUnqId("t21");
            // Finishing moves the stored task from stage 2 to stage 5.
            assertEquals(5, task.getStage());
            // The finish starts the sync, which sends the finished task with what was typed.
            Intent sync = null;
            // Takes started service intents in order and skips others until the sync service's
            // intent comes up.
            for (Intent started = shadowOf(app).getNextStartedService(); started != null && sync == null; started = shadowOf(app).getNextStartedService()) {
                if (SyncQueueManagerService.class.getName().equals(started.getComponent().getClassName())) sync = started;
            }
            assertNotNull(sync);
            // Robolectric does not run a started service by itself, so it is built with the
            // captured intent and onStartCommand is called with flags 0 and start id 1.
            ServiceController<SyncQueueManagerService> syncService = Robolectric.buildService(SyncQueueManagerService.class, sync).create().startCommand(0, 1);
            String sent = null;
            for (int i = 0; i < 300 && sent == null; i++) {
                idle();
                // Copied first because the server thread keeps appending, and a synchronized list
                // does not guard iteration.
                for (String request : new ArrayList<>(asked)) if (request.startsWith("/api/v2.2/a/update-task-state")) sent = request;
            }
            assertNotNull(asked.toString(), sent);
            // Each record is a path, a space, then the body. The body's data member is a string
            // holding the sent task JSON.
            String data = new JsonParser().parse(sent.substring(sent.indexOf(' ') + 1)).getAsJsonObject().get("data").getAsString();
            assertTrue(data, data.contains("\"t21\""));
            assertTrue(data, data.contains("\"value\":\"Meena Traders\""));
            assertTrue(data, data.contains("\"value\":\"12\""));
            // Destroying the service ends its work before the server stops.
            syncService.destroy();
        } finally {
            server.stop(0);
        }
    }

    /** A task whose two video fields hold uploaded videos: each field shows the frame of its own video. */
    @Test
    public void eachUploadedVideoShowsItsOwnFrame() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every path answers with status true and empty data.
        server.createContext("/", exchange -> PortalLogin.answer(exchange, "{\"status\":true,\"data\":[]}"));
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            DataManager dataManager = FPApplication.get(app).getComponent().getDataManager();
            // The device reads a frame of the second video; the first it can't read.
            String first = "http://127.0.0.1:" + server.getAddress().getPort() + "/files/v1.mp4", second = first.replace("v1", "v2");
            Bitmap frame = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            // Only the second URL has a frame at time 1, so the first video's preview stays empty.
            ShadowMediaMetadataRetriever.addFrame(second, new HashMap<>(), 1, frame);
            // Swaps the two fields for two interface 13 fields named Shelf and Counter, both with
            // an empty sub type, and removes the check-in flag from the state.
            PortalLogin.answerSetUp(server, "[" + FORM.replace(field("1", "single_line", "Name", "c_name") + "," + field("4", "int", "Quantity", "c_qty"),
                    field("13", "", "Shelf", "c_v1") + "," + field("13", "", "Counter", "c_v2")).replace("\"is_i_am_here\":\"true\",", "") + "]",
                    TaskFormFixture.WORKFLOW);
            PortalLogin.setUp(server, "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\",\"attendance_allowed\":\"0\","
                    + "\"primary_color\":\"#3F51B5\",\"primary_dark_color\":\"#303F9F\",\"fs_protocol\":\"minio\"",
                    "\"id\":7,\"username\":\"asha\",\"token\":\"t\",\"is_gps\":0");
            dataManager.importTaskJson(new JsonParser().parse("{\"data\":[{\"id\":21,\"unq_id\":\"t21\",\"form_id\":\"F1\","
                    + "\"territory\":\"NORTH\",\"state\":1,\"stage\":2,\"created_by\":\"3\",\"created_by_type\":\"W\",\"assign_date\":\"2026-12-14T09:00:00Z\","
                    + "\"data\":[{\"key\":\"c_v1\",\"value\":\"" + first + "\"},{\"key\":\"c_v2\",\"value\":\"" + second + "\"}]}]}").getAsJsonObject());

            FormsTaskList list = TaskFormFixture.openTaskList(server, "F1");
            Button start = null;
            for (int i = 0; i < 100 && start == null; i++) {
                idle();
                start = TaskFormFixture.firstRow(list, PendingFragment.class, R.id.start_btn);
            }
            start.performClick();
            Intent opened = null;
            for (int i = 0; i < 100 && opened == null; i++) {
                idle();
                opened = shadowOf(app).getNextStartedActivity();
            }
            TaskDynamicForm form = Robolectric.buildActivity(TaskDynamicForm.class, opened).setup().get();
            List<ImageView> previews = new ArrayList<>();
            // Keeps polling while fewer than two previews exist or neither shows a bitmap; it
            // stops as soon as either shows one.
            for (int i = 0; i < 300 && (previews.size() < 2 || (shown(previews.get(0)) == null && shown(previews.get(1)) == null)); i++) {
                idle();
                previews.clear();
                ActivityFragment formPage = page(form, ActivityFragment.class);
                // The page may not exist yet in early rounds, so previews are searched only once
                // it does, inside its main container.
                if (formPage != null) videoPreviews(formPage.getView().findViewById(R.id.lnr_layout_main_container), previews);
            }
            assertEquals(2, previews.size());
            // The first video's frame could not be read, so its preview must show nothing rather
            // than the second video's frame.
            assertNull(shown(previews.get(0)));
            assertTrue(frame.sameAs(shown(previews.get(1))));
        } finally {
            server.stop(0);
        }
    }

    private static void videoPreviews(View view, List<ImageView> found) {
        // Matches by id and casts, so any view with this id must be an ImageView.
        if (view.getId() == R.id.ic_video_preview) found.add((ImageView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) videoPreviews(((ViewGroup) view).getChildAt(i), found);
        }
    }

    /** The picture an image view shows, or null. */
    private static Bitmap shown(ImageView view) {
        // A drawable that is not a BitmapDrawable counts as no picture.
        return view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap() : null;
    }

    @Test
    public void aPmTimeReopenedInItsPickerStaysPm() throws Exception {
        TaskFormFixture fixture = new TaskFormFixture();
        try {
            // An interface 17 time field whose format "hh:mm:ss A" uses a 12-hour clock with an
            // AM/PM marker.
            fixture.open("[{\"interface_id\":\"17\",\"sub_type\":\"time\",\"date_format\":\"hh:mm:ss A\",\"label_name\":\"Visit time\","
                    + "\"column_name\":\"c_time\",\"is_visible\":\"true\",\"access\":\"3\"}]", "{}");
            EditText time = fixture.editText();
            time.performClick();
            TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
            // 14:30 is 2:30 in the afternoon, so the field should read "02:30:00 PM".
            picker.updateTime(14, 30);
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            TaskFormFixture.idle();
            assertEquals("02:30:00 PM", time.getText().toString());

            // Opened again and set as it opens.
            time.performClick();
            // The picker is opened a second time and confirmed unchanged; the text stays PM only
            // if the picker opened at 14:30.
            picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            TaskFormFixture.idle();
            assertEquals("02:30:00 PM", time.getText().toString());
        } finally {
            fixture.close();
        }
    }

    /** A nested list field whose lookup the server answers with an error status stops the list's progress bar. */
    @Test
    public void aLookupErrorStopsTheListsProgress() throws Exception {
        TaskFormFixture fixture = new TaskFormFixture();
        try {
            // An interface 48 nested field backed by the df_areas collection.
            fixture.open("[{\"interface_id\":\"48\",\"sub_type\":\"nested\",\"label_name\":\"Area\",\"column_name\":\"c_area\","
                    + "\"collection\":\"df_areas\",\"collection_item\":\"c_area\",\"is_visible\":\"true\",\"access\":\"3\"}]", "{}");
            // Registered after the form opens but before the lookup starts, so the lookup request
            // gets a 500 answer; a length of -1 means no body.
            fixture.server.createContext("/api/v2.0/a/get-auto-complete-data", exchange -> {
                exchange.sendResponseHeaders(500, -1);
                exchange.close();
            });
            fixture.find(R.id.searchable_spinner_layout).performClick();
            View progress = ShadowDialog.getLatestDialog().findViewById(R.id.progress);
            // Polls until the progress bar stops showing.
            for (int i = 0; i < 300 && progress.getVisibility() == View.VISIBLE; i++) idle();
            assertEquals(View.GONE, progress.getVisibility());
        } finally {
            fixture.close();
        }
    }

    /** A document picked for a file field is kept as the task's media and the field's button then views it. */
    @Test
    public void aPickedDocumentIsKeptAndShownOnItsField() throws Exception {
        TaskFormFixture fixture = new TaskFormFixture();
        try {
            // A file field, interface 89, with no sub type.
            fixture.open("[{\"interface_id\":\"89\",\"label_name\":\"Price list\",\"column_name\":\"c_doc\","
                    + "\"is_visible\":\"true\",\"access\":\"3\"}]", "{}");
            Button attach = fixture.find(R.id.attachDocument);
            attach.performClick();
            // The attach button must open the system document picker.
            Intent picker = shadowOf(fixture.screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
            // The device's document picker gives the chosen document.
            Uri document = Uri.parse("content://com.android.providers.downloads.documents/document/12");
            shadowOf(fixture.screen.getContentResolver()).registerInputStream(document,
                    new ByteArrayInputStream("price list".getBytes(StandardCharsets.UTF_8)));
            shadowOf(fixture.screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(document));
            // Polls until a media record for the task exists, then idles a little more so the
            // field's buttons can update.
            for (int i = 0; i < 300 && fixture.dataManager.getTaskMedia("T27000") == null; i++) idle();
            for (int i = 0; i < 5; i++) idle();

            // The media record's column value is a file path, and the file must hold the picked
            // document's bytes.
            assertEquals("price list", new String(Files.readAllBytes(Paths.get(
                    fixture.dataManager.getTaskMedia("T27000").getCol_value())), StandardCharsets.UTF_8));
            assertEquals("View", attach.getText().toString());
            assertEquals(View.VISIBLE, fixture.find(R.id.delete).getVisibility());
        } finally {
            fixture.close();
        }
    }
}
