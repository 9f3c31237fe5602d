/*
 * Drives task creation under Robolectric against a local HttpServer on a free port, stopping it in
 * a finally block. Each test passes the server to CustomerTask.setUp, either alone or with JSON
 * arrays of states, their labels and, for the form tests, fields. CustomerTask.create returns the
 * intent that NewCreateTaskActivity is built from. The current task is looked up through the value
 * getPrefsDataManager().getOrganization() returns. Waits are bounded loops that sleep or settle,
 * drain the main looper, and search again for a view or a stored task. The tests cover the
 * single-choice path, a state picked from a customer's Tasks tab, a recorded video, two voice
 * notes and an actions sheet kept across recreation.
 */
package competent.groove.feetport.ui.newTask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import competent.groove.feetport.FPApplication;
import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.ui.collection.CustomerDetailActivity;
import competent.groove.feetport.ui.collection.fragments.CustomerTaskFragment;
import competent.groove.feetport.ui.newTask.form.ActivityNewFragment;
import competent.groove.feetport.ui.newTask.summary.NewCreateTaskActivity;
import competent.groove.feetport.ui.newbeatplan.BeatPlanContacts;
import competent.groove.feetport.ui.newbeatplan.all.AllFragment;
import competent.groove.feetport.ui.userlogin.PortalLogin;
import competent.groove.feetport.ui.video.model.VideoConfig;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.bottomsheetDialog.ContactAction;

/**
 * Creating a task: with one form, one territory and one state to pick, the picker creates the manual task at once,
 * stores it as an assigned task of that territory and state, and opens the new task's screen, whose form keeps a video
 * recorded for it.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateTaskTest {

    /**
     * Uses setUp with only the server, so no spinner is touched before create runs.
     */
    @Test
    public void theOnlyChoiceCreatesTheTaskAndOpensIt() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            DataManager dataManager = FPApplication.get(app).getComponent().getDataManager();
            CustomerTask.setUp(server);

            assertNotNull(CustomerTask.create());
            // The opened screen shows the task stored as the current one: the new manual task of the territory and state.
            TaskMetaData created = dataManager.getTaskByUnqId(FPApplication.get(app).getComponent().getPrefsDataManager().getOrganization());
            assertNotNull(created);
            // Checked values: form F1, territory NORTH, the int state 1 and the string "1" for
            // is_manual.
            assertEquals("F1", created.getForm_id());
            assertEquals("NORTH", created.getTerritory());
            assertEquals(1, created.getState());
            assertEquals("1", created.getIs_manual());
        } finally {
            server.stop(0);
        }
    }

    /**
     * From a customer's Tasks tab, whose picker offers two states (the second choosing the customer on create), the
     * task is created in the state the user picks.
     */
    @Test
    public void theTaskIsCreatedInThePickedState() throws Exception {
        // Serves only the customer's item data, answering with id 55 and an empty full_items
        // array.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/v2.0/a/beat-plan/get-item-data", exchange -> PortalLogin.answer(exchange,
                "{\"status\":200,\"data\":{\"id\":\"55\",\"full_items\":[]}}"));
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            DataManager dataManager = FPApplication.get(app).getComponent().getDataManager();
            // Both states allow manual tasks and state 2 also sets is_choose_customer_on_create;
            // the second array gives their labels Open and Visit under w_id 5.
            CustomerTask.setUp(server, "[{\"state\":\"1\",\"state_label\":\"Open\",\"is_allow_manual_task\":\"true\"},"
                    + "{\"state\":\"2\",\"state_label\":\"Visit\",\"is_allow_manual_task\":\"true\",\"is_choose_customer_on_create\":\"true\"}]",
                    "[{\"auto_id\":\"1\",\"w_id\":\"5\",\"label\":\"Open\"},{\"auto_id\":\"2\",\"w_id\":\"5\",\"label\":\"Visit\"}]");
            // The customer's card opens its detail; its Tasks tab's add button opens the picker.
            BeatPlanContacts contacts = CustomerTask.contacts();
            RecyclerView list = null;
            // Polls up to 3000 rounds of PortalLogin.settle(1) until the AllFragment's recycler
            // has a row to click.
            for (int i = 0; i < 3000 && (list == null || list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
                PortalLogin.settle(1);
                for (Fragment f : contacts.getSupportFragmentManager().getFragments()) {
                    if (f instanceof AllFragment && f.getView() != null) list = f.getView().findViewById(R.id.recyclerview);
                }
            }
            // Laying the recycler out at 1080 by 1920 makes it attach row views, so the first
            // row's card can be clicked.
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            list.getChildAt(0).findViewById(R.id.cardview1).performClick();
            // The activity PortalLogin.next returns for the contacts screen is cast to the
            // customer detail the card click opened.
            CustomerDetailActivity customer = (CustomerDetailActivity) PortalLogin.next(contacts);
            // Waits until the detail has added at least one fragment before switching tabs.
            for (int i = 0; i < 300 && customer.getSupportFragmentManager().getFragments().isEmpty(); i++) PortalLogin.settle(1);
            customer.bottomNavigationBar.selectTab(3); // Tasks
            View add = null;
            // The add button is searched for again each round because the Tasks fragment's view
            // appears only after the tab change settles.
            for (int i = 0; i < 300 && add == null; i++) {
                PortalLogin.settle(1);
                for (Fragment f : customer.getSupportFragmentManager().getFragments()) {
                    if (f instanceof CustomerTaskFragment && f.getView() != null) add = f.getView().findViewById(R.id.fabNewTask);
                }
            }
            add.performClick();
            // The activity the add button opened is the task picker that the spinners and menu
            // below act on.
            Activity picker = PortalLogin.next(customer);
            // The spinners report a choice as on a device: after the next layout, with the chosen row's view.
            System.setProperty("robolectric.useRealSpinnerSelection", "true");
            ((Spinner) picker.findViewById(R.id.activitySelector)).setSelection(1); // Outlet visit
            // Advancing 200 ms lets the deferred selection callback run before the state spinner
            // is set, and likewise before saving.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            ((Spinner) picker.findViewById(R.id.stateSelector)).setSelection(1); // Visit
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            // Pressing the save_reminder menu item submits the picker's choices.
            shadowOf(picker).clickMenuItem(R.id.save_reminder);
            TaskMetaData created = null;
            // Takes any stored task whose is_manual is "1", the last match winning, settling up to
            // 300 rounds.
            for (int i = 0; i < 300 && created == null; i++) {
                PortalLogin.settle(1);
                for (TaskMetaData task : dataManager.getAllTasks()) if ("1".equals(task.getIs_manual())) created = task;
            }
            assertNotNull(created);
            // State 2 is Visit, the entry at index 1 of the state spinner.
            assertEquals(2, created.getState());
        } finally {
            // Cleared in finally so the real spinner selection does not carry into other tests in
            // the same JVM.
            System.clearProperty("robolectric.useRealSpinnerSelection");
            server.stop(0);
        }
    }

    /** A video recorded for the new task's video field is kept as the task's media, and the field then plays it. */
    @Test
    public void aVideoRecordedOnTheNewTaskIsKeptAsItsMedia() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            // The third array adds one visible field on column c_video, with interface_id 50 and
            // access 3, labelled Shop video.
            CustomerTask.setUp(server, "[{\"state\":\"1\",\"state_label\":\"Open\",\"is_allow_manual_task\":\"true\"}]",
                    "[{\"auto_id\":\"1\",\"w_id\":\"5\",\"label\":\"Open\"}]", "[{\"interface_id\":\"50\",\"label_name\":\"Shop video\","
                    + "\"column_name\":\"c_video\",\"is_visible\":\"true\",\"access\":\"3\"}]");
            NewCreateTaskActivity screen = Robolectric.buildActivity(NewCreateTaskActivity.class, CustomerTask.create()).setup().get();
            TextView record = null;
            // Each round idles 100 ms and selects pager page 1 again, since the form fragment's
            // view exists only once the pager has created that page; the record button is searched
            // inside the form's main container.
            for (int i = 0; i < 300 && record == null; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                ((ViewPager) screen.findViewById(R.id.viewpager)).setCurrentItem(1); // the Form page
                for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                    if (f instanceof ActivityNewFragment && f.getView() != null) {
                        record = f.getView().findViewById(R.id.lnr_layout_main_container).findViewById(R.id.btn_record);
                    }
                }
            }
            record.performClick();
            // The camera records into the app's files and hands the recording back.
            Intent camera = shadowOf(screen).getNextStartedActivity();
            VideoConfig video = camera.getParcelableExtra(AppConstants.param1Key);
            video.setVideoName("shop_V.mp4");
            File file = new File(app.getFilesDir(), "shop_V.mp4");
            Files.write(file.toPath(), new byte[1024]);
            video.setFilePath(file.getPath());
            shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra(AppConstants.param1Key, video));
            shadowOf(Looper.getMainLooper()).idle();

            // After the result, the field's button reads Play, and the media row of the current
            // task holds the file's path as its column value.
            assertEquals("Play", record.getText().toString());
            String task = FPApplication.get(app).getComponent().getPrefsDataManager().getOrganization();
            assertEquals(file.getPath(), FPApplication.get(app).getComponent().getDataManager().getTaskMedia(task).getCol_value());
        } finally {
            server.stop(0);
        }
    }

    /**
     * A voice note recorded on the new task's form reads Play, and of two voice notes a tap on the recorded first one's
     * picture plays it, whatever the second one reads.
     */
    @Test
    public void aRecordedVoiceNoteIsPlayedFromItsPicture() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            // Audio recording needs these permissions granted before the record button is pressed.
            shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // The device plays any recording, ten seconds long.
            ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
            // Every MediaPlayer created from here on is collected so the test can count how many
            // are really playing.
            List<MediaPlayer> players = new ArrayList<>();
            ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
            // Two fields share interface_id 11: Shop note on c_note and Owner note on c_owner;
            // only Shop note is recorded.
            CustomerTask.setUp(server, "[{\"state\":\"1\",\"state_label\":\"Open\",\"is_allow_manual_task\":\"true\"}]",
                    "[{\"auto_id\":\"1\",\"w_id\":\"5\",\"label\":\"Open\"}]",
                    "[{\"interface_id\":\"11\",\"label_name\":\"Shop note\",\"column_name\":\"c_note\",\"is_visible\":\"true\",\"access\":\"3\"},"
                    + "{\"interface_id\":\"11\",\"label_name\":\"Owner note\",\"column_name\":\"c_owner\",\"is_visible\":\"true\",\"access\":\"3\"}]");
            NewCreateTaskActivity screen = Robolectric.buildActivity(NewCreateTaskActivity.class, CustomerTask.create()).setup().get();
            ArrayList<View> labels = new ArrayList<>();
            View form = null;
            // Collects views whose text is Shop note inside the form's main container; the loop
            // ends once one is found.
            for (int i = 0; i < 300 && labels.isEmpty(); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                ((ViewPager) screen.findViewById(R.id.viewpager)).setCurrentItem(1); // the Form page
                for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                    if (f instanceof ActivityNewFragment && f.getView() != null) {
                        form = f.getView();
                        form.findViewById(R.id.lnr_layout_main_container).findViewsWithText(labels, "Shop note", View.FIND_VIEWS_WITH_TEXT);
                    }
                }
            }
            // The label's parent is the Shop note row, so its record button and image come from
            // that row and not from Owner note's row.
            View shopNote = (View) labels.get(0).getParent();
            TextView button = shopNote.findViewById(R.id.btn_record);
            button.performClick();
            // The stop button is found from the whole form view rather than from the field's row.
            form.findViewById(R.id.btn_stop).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("Play", button.getText().toString());

            // Tapping the recorded field's image should start playback, and exactly one created
            // player may report isReallyPlaying afterwards.
            shopNote.findViewById(R.id.imageLayout).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, players.stream().filter(player -> shadowOf(player).isReallyPlaying()).count());
        } finally {
            server.stop(0);
        }
    }

    /** The customer's actions sheet, open when the phone is turned, shows again on the turned screen. */
    @Test
    public void theCustomersActionsOutlastATurnOfThePhone() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.start();
        try {
            CustomerTask.setUp(server);
            // The contacts as the dashboard's Customers module opens them, on a screen the phone can turn.
            ActivityController<BeatPlanContacts> screen = Robolectric.buildActivity(BeatPlanContacts.class,
                    CustomerTask.contacts().getIntent()).setup();
            // The first customer row's actions button opens the sheet; settling 5 lets it attach
            // before the screen is recreated.
            CustomerTask.customers(screen.get()).getChildAt(0).findViewById(R.id.btn_actions).performClick(); // the customer's actions
            PortalLogin.settle(5);
            // recreate destroys and rebuilds the activity as a configuration change does, so the
            // sheet is found afterwards only if the fragment manager restored it.
            screen.recreate();
            PortalLogin.settle(5);
            ContactAction actions = null;
            // Any ContactAction fragment in the rebuilt screen counts; the last one found is kept.
            for (Fragment f : screen.get().getSupportFragmentManager().getFragments()) {
                if (f instanceof ContactAction) actions = (ContactAction) f;
            }
            assertNotNull(actions);
            // The restored dialog must still show its create-task layout, not merely exist.
            assertEquals(View.VISIBLE, actions.getDialog().findViewById(R.id.layout_create_task).getVisibility());
        } finally {
            server.stop(0);
        }
    }
}
