/*
 * Checks, kind by kind, that SyncQueueManagerService sends each queued SyncQueueManager row to its
 * endpoint and empties the queue. Before each test, a loopback HttpServer records every request as
 * method plus path and replies from the answers map, or with a default success. The user is then
 * logged in with file storage pointed at that same server, and form F1 is saved. Each test stores
 * the records its entries refer to and queues the entries through queue. It then compares the
 * string from run, which is the leftover entries followed by the sorted requests, with one
 * expected string.
 */
package competent.groove.feetport.syncManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import competent.groove.feetport.FPApplication;
import competent.groove.feetport.ui.userlogin.PortalLogin;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.ClaimTripItemData;
import competent.groove.feetport.data.db.model.ClaimTrips;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.Reminders;
import competent.groove.feetport.data.db.model.SyncQueueManager;
import competent.groove.feetport.data.db.model.TaskMedia;
import competent.groove.feetport.data.db.model.TaskStateUpdate;
import competent.groove.feetport.syncManager.service.SyncQueueManagerService;
import competent.groove.feetport.utils.AppConstants;

/**
 * Each kind of entry the sync queue sends, run through SyncQueueManagerService against a loopback server giving the
 * answers each sender reads: every entry is sent once and leaves the queue when the server takes it.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncQueueKindsTest {

    /**
     * Synchronized because the server's thread appends to it while the test thread reads its size
     * and copies it.
     */
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    /**
     * Per-path replies a test puts in before run; any path not in the map gets the default success
     * body.
     */
    private final Map<String, String> answers = new HashMap<>();
    private HttpServer server;
    private DataManager dataManager;

    @Before
    public void loggedIn() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // an upload is named by its file (its key holds the account and the date)
            requests.add(exchange.getRequestMethod() + " " + (exchange.getRequestMethod().equals("PUT") ? path.substring(path.lastIndexOf('/') + 1) : path));
            // Replies are looked up by the path alone, without any query string.
            PortalLogin.answer(exchange, answers.getOrDefault(path, "{\"status\":200,\"message\":\"Saved\"}"));
        });
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        dataManager = FPApplication.get(app).getComponent().getDataManager();
        // fs_domain points at this same server, so file uploads arrive here as PUT requests. The
        // port is only known once the server is started, which is why the server starts first.
        PortalLogin.logIn(server, "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\",\"fs_protocol\":\"minio\","
                + "\"fs_domain\":\"http://127.0.0.1:" + server.getAddress().getPort() + "\",\"fs_bucket\":\"b\",\"aws_access_key\":\"k\",\"aws_secret_key\":\"s\"",
                "\"id\":7,\"username\":\"asha\",\"first_name\":\"Asha\",\"token\":\"t\"");
        requests.clear(); // what login asked
        FormsMetaData form = new FormsMetaData();
        form.setForm_id("F1");
        form.setForm_shortcode("VIS");
        form.setCanonical_name("abcVisit");
        // Form F1, with shortcode VIS and canonical name abcVisit, is the form that the task rows
        // and stage updates below refer to.
        dataManager.saveFormsMetaDataAndClear(Collections.singletonList(form));
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Stores one assigned task on form F1 with a single data row, c_outcome = Met. Stage and state
     * vary by kind; for example, the finished tasks use stage 5 and state 2.
     */
    private void task(long id, String unqId, int stage, int state) throws Exception {
        dataManager.saveAssignedArray(new JSONArray().put(new JSONObject().put("id", id).put("unq_id", unqId)
                .put("form_id", "F1").put("title", "Visit").put("stage", stage).put("state", state).put("territory", "North")
                .put("data", new JSONArray().put(new JSONObject().put("key", "c_outcome").put("value", "Met")))));
    }

    /**
     * The reminder entry passes null for taskUnqId.
     */
    private void queue(String actionName, String actionUnqId, String taskUnqId) {
        SyncQueueManager row = new SyncQueueManager();
        row.setAction_name(actionName);
        row.setAction_unq_id(actionUnqId);
        row.setTask_unq_id(taskUnqId);
        // Adds the request count and the queued-row count to now, so rows queued within one
        // millisecond still get rising timestamps; for example, the third row gets now + 2.
        row.setTimestamp(System.currentTimeMillis() + requests.size() + dataManager.getSyncQueueResults().size());
        dataManager.saveSyncQueue(row);
    }

    private void stateUpdate(String actionUnqId, String taskUnqId) {
        // Stores the stage update that an update-stage or manual-task entry names by actionUnqId,
        // at stage 3 of form F1.
        TaskStateUpdate update = new TaskStateUpdate();
        update.setAction_unq_id(actionUnqId);
        update.setUnq_id(taskUnqId);
        update.setCanonical_name("abcVisit");
        update.setForm_id("F1");
        update.setStage(3);
        dataManager.saveTaskStateUpdate(update);
    }

    /** Runs the service until the queue is empty (or 10 s pass) and returns what is left and what was sent. */
    private String run() throws Exception {
        // The service is started without an intent; startCommand(0, 1) passes flags 0 and start id
        // 1.
        ServiceController<SyncQueueManagerService> service = Robolectric.buildService(SyncQueueManagerService.class).create().startCommand(0, 1);
        // Runs at most 1000 rounds of 10 ms, about 10 s, idling the main looper each round so work
        // posted there runs.
        for (int i = 0; i < 1000 && !dataManager.getSyncQueueResults().isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Destroyed before the results are read; otherwise its poll thread keeps posting sync
        // steps into later tests' looper.
        service.destroy();
        List<String> left = new ArrayList<>();
        for (SyncQueueManager row : dataManager.getSyncQueueResults()) left.add(row.getAction_name() + ":" + row.getAction_unq_id());
        // A TreeSet sorts the requests and drops repeats, so the expected strings list each
        // endpoint once, in alphabetical order. An emptied queue prints as [].
        return left + " " + new TreeSet<>(requests);
    }

    @Test
    public void taskKindsAreSentAndLeaveTheQueue() throws Exception {
        task(97, "T97", 2, 1); // a task deleted from the list, queued first
        queue(AppConstants.actionDeleteTask, "T97", "T97");
        task(50, "T50", 2, 1); // a started task: its stage update
        stateUpdate("501", "T50");
        queue(AppConstants.actionUpdateStage, "501", "T50");
        // The reply echoes stage_action_id 501, the actionUnqId queued for this update.
        answers.put("/api/v2.1/a/update-task-stage", "{\"status\":200,\"data\":[{\"stage_action_id\":501}]}");
        task(0, "T60", 2, 1); // a manual task the server has not seen
        stateUpdate("601", "T60");
        queue(AppConstants.actionManualTask, "601", "T60");
        // The reply gives id 60 for T60, which was stored with id 0.
        answers.put("/api/v2.0/a/create-manual-task", "{\"status\":200,\"data\":{\"id\":60,\"unq_id\":\"T60\"}}");
        task(70, "T70", 5, 2); // a finished task's form data
        queue(AppConstants.actionUpdateTaskForm, "T70", "T70");
        task(80, "T80", 2, 1); // a scheduled task
        queue(AppConstants.actionScheduleTask, "T80", "T80");
        answers.put("/api/v2.0/a/schedule-task", "{\"status\":200,\"data\":{\"id\":80,\"unq_id\":\"T80\"}}");
        task(90, "T90", 6, 1); // a returned task
        queue(AppConstants.actionReturnTask, "T90", "T90");
        task(95, "T95", 0, 1); // a collection item
        queue(AppConstants.actionUpdateCollectionItem, "T95", "T95");

        // Seven entries give seven distinct paths, and the leading [] means none of them stayed
        // queued.
        assertEquals("[] [POST /api/v2.0/a/collection/item, POST /api/v2.0/a/create-manual-task, POST /api/v2.0/a/delete-task,"
                + " POST /api/v2.0/a/return-task, POST /api/v2.0/a/schedule-task, POST /api/v2.0/a/update-task-form,"
                + " POST /api/v2.1/a/update-task-stage]", run());
        // The delete also removes task T97 from local storage.
        assertNull(dataManager.getTaskMetaDataByUid("T97"));
    }

    @Test
    public void claimsAttendanceFilesMediaAndRemindersAreSentAndLeaveTheQueue() throws Exception {
        ClaimTrips trip = new ClaimTrips();
        trip.setId("CT1");
        dataManager.saveClaimTrips(trip);
        ClaimTripItemData item = new ClaimTripItemData();
        item.setId("CI1");
        item.setTrip_id("CT1");
        dataManager.saveClaimTripItem(item);
        // A claim trip CT1 with one item CI1, queued under the trip id.
        queue(AppConstants.actionSubmitClaim, "CT1", "CT1");
        // a marked attendance whose selfie waits in the files directory
        Application app = RuntimeEnvironment.getApplication();
        // The selfie is written to the files directory under the name that selfie_url ends with.
        Files.write(new File(app.getFilesDir(), "selfie1.jpg").toPath(), new byte[]{1, 2, 3});
        dataManager.saveOrderJson(new JSONObject().put("id", "p_1").put("state", "IN").put("selfie_url",
                "http://127.0.0.1:" + server.getAddress().getPort() + "/b/v2/1/geo_attendance/d/selfie1.jpg"));
        // The upload entry names the attendance record by its id, p_1.
        queue(AppConstants.actionUploadSelfie, "p_1", "p_1");
        // a finished task whose photo is still to be uploaded
        task(99, "T99", 5, 2);
        File photo = new File(app.getFilesDir(), "photo1.jpg");
        Files.write(photo.toPath(), new byte[]{4, 5});
        TaskMedia media = new TaskMedia();
        media.setRow_unq_id("T99_photo");
        media.setTask_unq_id("T99");
        media.setForm_id("F1");
        media.setCol_name("photo");
        media.setCol_value(photo.getAbsolutePath());
        dataManager.saveTaskMedia(media);
        // This single media entry produces both the photo PUT and the mark-task-as-complete post,
        // as the expected requests show.
        queue(AppConstants.actionMediaState, "T99", "T99");

        // a reminder saved (keyed by its timestamp) and another one deleted
        Reminders reminder = new Reminders();
        reminder.setReminder_id("1700000000");
        reminder.setTimestamp("1700000000");
        reminder.setTitle("Call back");
        reminder.setDate(new Date());
        reminder.setTime(new Date());
        dataManager.saveReminder(reminder);
        // The create entry names the reminder by its timestamp id and carries no task.
        queue(AppConstants.actionCreateReminder, "1700000000", null);
        // The delete goes out as a DELETE with the id R5 appended to the path.
        queue(AppConstants.actionDeleteReminder, "R5", "R5");

        // Five entries give six requests, because the media entry adds a PUT beside its completion
        // post.
        assertEquals("[] [DELETE /api/v2.0/a/delete-reminder/R5, POST /api/v2.0/a/claim/request,"
                + " POST /api/v2.0/a/mark-task-as-complete, POST /api/v2.0/a/reminder, PUT photo1.jpg, PUT selfie1.jpg]", run());
    }

    @Test
    public void aFinishedTasksPhotosAreAllSentAndLeaveTheDevice() throws Exception {
        // One finished task with two photos, each with its own media row.
        task(98, "T98", 5, 2);
        Application app = RuntimeEnvironment.getApplication();
        File shop = new File(app.getFilesDir(), "shop.jpg");
        File shelf = new File(app.getFilesDir(), "shelf.jpg");
        for (File photo : new File[]{shop, shelf}) {
            Files.write(photo.toPath(), new byte[]{4, 5});
            TaskMedia media = new TaskMedia();
            // Row ids become T98_shop.jpg and T98_shelf.jpg, which keeps the two rows distinct.
            media.setRow_unq_id("T98_" + photo.getName());
            media.setTask_unq_id("T98");
            media.setForm_id("F1");
            media.setCol_name(photo.getName());
            media.setCol_value(photo.getAbsolutePath());
            dataManager.saveTaskMedia(media);
        }
        queue(AppConstants.actionMediaState, "T98", "T98");

        // The one queued entry yields a PUT for each photo and a single completion post.
        assertEquals("[] [POST /api/v2.0/a/mark-task-as-complete, PUT shelf.jpg, PUT shop.jpg]", run());
        // Once uploaded, the local photo files are removed from the device.
        assertFalse(shop.exists());
        assertFalse(shelf.exists());
    }
}
