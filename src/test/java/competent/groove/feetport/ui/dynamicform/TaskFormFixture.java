package competent.groove.feetport.ui.dynamicform;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.location.LocationManager;
import android.os.Looper;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import competent.groove.feetport.FPApplication;
import competent.groove.feetport.ui.userlogin.PortalLogin;
import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.ui.beatPlan.model.BeatPlanItem;
import competent.groove.feetport.syncManager.service.SyncQueueManagerService;
import competent.groove.feetport.ui.camera.CameraPortraitActivity;
import competent.groove.feetport.ui.collection.CustomerDetailActivity;
import competent.groove.feetport.ui.dynamicform.activity.ActivityFragment;
import competent.groove.feetport.ui.dynamicform.finish_fragment.FinishFragment;
import competent.groove.feetport.ui.tasklist.FormsTaskList;
import competent.groove.feetport.ui.newbeatplan.model.DataModel;
import competent.groove.feetport.ui.tasklist.pending.PendingFragment;
import competent.groove.feetport.utils.AppConstants;

/**
 * A logged-in user whose form F1 (fields given by the test) has one assigned task T27, started from the form's task
 * list as the customer 360 screen opens it, against a loopback server that keeps what it is sent: API calls and the
 * files put to the Minio store.
 */
public class TaskFormFixture {

    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    public final Map<String, byte[]> stored = new ConcurrentHashMap<>();
    public HttpServer server;
    public DataManager dataManager;
    public TaskDynamicForm screen;
    public ActivityFragment form;
    /** More settings of the form itself, e.g. {@code ,"is_audio_for_fields":"true"}. */
    public String formSettings = "";

    /** Logs in (company files on Minio at the loopback server), stores the form and the task, and starts the task. */
    public TaskFormFixture open(String fieldsJson, String generalSettingsJson) throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] sent = exchange.getRequestBody().readAllBytes();
            String path = exchange.getRequestURI().getPath();
            requests.add(exchange.getRequestMethod() + " " + path + " " + new String(sent, StandardCharsets.UTF_8));
            if ("PUT".equals(exchange.getRequestMethod())) stored.put(path, sent);
            // A stage update is answered with the stage actions the server took: all of them.
            String taken = path.endsWith("/update-task-stage") ? new JsonParser().parse(new String(sent, StandardCharsets.UTF_8))
                    .getAsJsonObject().get("data").getAsString() : "[]";
            PortalLogin.answer(exchange, "{\"status\":true,\"data\":" + taken + "}");
        });
        server.start();
        String local = "http://127.0.0.1:" + server.getAddress().getPort();
        Application app = RuntimeEnvironment.getApplication();
        dataManager = FPApplication.get(app).getComponent().getDataManager();
        // The first download stores the form (its territory, workflow 5, whose state 1 allows tasks); the sync stores
        // the task of a/get-tasks (assigned, checked in).
        PortalLogin.answerSetUp(server, "[{\"form_id\":\"F1\",\"form_name\":\"Outlet visit\",\"canonical_name\":\"outlet_visit\","
                + "\"form_shortcode\":\"OV\",\"primary_color\":\"#FFFFFF\",\"primary_dark_color\":\"#303F9F\",\"workflow\":5,"
                + "\"org\":[{\"code\":\"NORTH\",\"name\":\"North\"}]" + formSettings + ",\"fields\":" + fieldsJson
                + ",\"form_settings\":[{\"general\":" + generalSettingsJson
                + ",\"state\":[{\"state\":\"1\",\"state_label\":\"Open\",\"is_allow_manual_task\":\"true\"}]}]}]", WORKFLOW);
        PortalLogin.setUp(server, "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\",\"attendance_allowed\":\"0\",\"primary_color\":\"#3F51B5\",\"primary_dark_color\":\"#303F9F\",\"fs_protocol\":\"minio\","
                + "\"fs_domain\":\"" + local + "\",\"fs_bucket\":\"files\",\"aws_access_key\":\"ak\",\"aws_secret_key\":\"sk\"",
                "\"id\":7,\"username\":\"asha\",\"token\":\"t\"");
        dataManager.clearSyncQueue();
        dataManager.importTaskJson(new JsonParser().parse("{\"data\":[{\"id\":27,\"unq_id\":\"T27000\",\"form_id\":\"F1\","
                + "\"territory\":\"NORTH\",\"state\":1,\"stage\":2,\"is_m_here_enable\":true,\"created_by\":\"3\","
                + "\"created_by_type\":\"W\",\"assign_date\":\"2026-12-14T09:00:00Z\",\"data\":[]}]}").getAsJsonObject());

        // The form's task list, from the customer 360 screen; Start on the task's row in the Pending tab opens it.
        FormsTaskList list = openTaskList(server, "F1");
        View start = null;
        for (int i = 0; i < 100 && start == null; i++) {
            idle();
            start = firstRow(list, PendingFragment.class, R.id.start_btn);
        }
        start.performClick();
        Intent opened = null;
        for (int i = 0; i < 100 && opened == null; i++) {
            PortalLogin.settle(1);
            opened = shadowOf(list).getNextStartedActivity();
        }
        screen = Robolectric.buildActivity(TaskDynamicForm.class, opened).setup().get();
        for (int i = 0; i < 300 && (form == null || card(0) == null); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(5);
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (f instanceof ActivityFragment) form = (ActivityFragment) f;
            }
        }
        return this;
    }

    /** Workflow 5 of the first download: state "1" (Open), which can move to state 2. */
    public static final String WORKFLOW = "[{\"auto_id\":\"1\",\"w_id\":\"5\",\"label\":\"Open\",\"can_move_to\":[{\"auto_id\":2}]}]";

    /**
     * The form's task list, opened as the customer 360 screen opens it: the contact list opens the screen for a
     * customer whose assigned activity is the form, the server answers the customer's detail, and the user taps "+"
     * on its Info tab (the task/activity choice has one entry: the form's one territory).
     */
    public static FormsTaskList openTaskList(HttpServer server, String formId) throws Exception {
        server.createContext("/api/v2.0/a/beat-plan/get-item-data", exchange -> PortalLogin.answer(exchange,
                "{\"status\":200,\"data\":{\"id\":\"55\",\"full_items\":[]}}"));
        DataModel row = new DataModel();
        row.setId("55");
        row.setCol1("Ravi Stores");
        row.setAssignedActivity(formId);
        BeatPlanItem customer = new BeatPlanItem();
        customer.setStatusText("55");
        customer.setCustomerId("df_outlets");
        customer.setOutletName(formId);
        customer.setPriorityOne("Ravi Stores");
        customer.setExtras(new java.util.HashMap<>(Collections.singletonMap("c_name", "Ravi Stores")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomerDetailActivity.class)
                .putExtra(AppConstants.paramKey, customer).putExtra("data", new Gson().toJson(row));
        CustomerDetailActivity screen = Robolectric.buildActivity(CustomerDetailActivity.class, intent).setup().get();
        for (int i = 0; i < 300 && screen.bottomNavigationBar.getCurrentSelectedPosition() < 0; i++) PortalLogin.settle(1);
        screen.bottomNavigationBar.selectTab(2); // Info
        PortalLogin.settle(5);
        if (!screen.fab_icon.isShown()) throw new IllegalStateException("the Info tab shows no \"+\"");
        while (shadowOf(screen).getNextStartedActivity() != null) ; // what the screens before it started
        screen.fab_icon.performClick();
        return (FormsTaskList) PortalLogin.next(screen);
    }

    /** The view of this id in the first row that has one, of the list of the screen's page of this type. */
    public static <T extends View> T firstRow(androidx.fragment.app.FragmentActivity screen, Class<? extends Fragment> page, int id) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (!page.isInstance(f) || f.getView() == null) continue;
            RecyclerView rows = f.getView().findViewById(R.id.recyclerview);
            rows.measure(0, 0);
            rows.layout(0, 0, 1080, 4000);
            for (int r = 0; r < rows.getChildCount(); r++) {
                T found = rows.getChildAt(r).findViewById(id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Finishes the task on the Finish page (GPS off) and lets the sync the finish starts send it: the state update,
     * then the task's media to the store and their addresses to a/mark-task-as-complete.
     */
    public String finishAndSync() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((LocationManager) screen.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        while (shadowOf(app).getNextStartedService() != null) ; // what the screens before it started
        screen.viewPager.setCurrentItem(screen.viewPager.getAdapter().getCount() - 1); // the user swipes to the Finish page
        View finish = null;
        for (int i = 0; i < 100 && finish == null; i++) {
            idle();
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (f instanceof FinishFragment && f.getView() != null) finish = f.getView().findViewById(R.id.btn_finish);
            }
        }
        finish.performClick();
        Intent sync = null;
        for (int i = 0; i < 300 && sync == null; i++) {
            PortalLogin.settle(1);
            for (Intent started = shadowOf(app).getNextStartedService(); started != null && sync == null; started = shadowOf(app).getNextStartedService()) {
                if (SyncQueueManagerService.class.getName().equals(started.getComponent().getClassName())) sync = started;
            }
        }
        ServiceController<SyncQueueManagerService> service = Robolectric.buildService(SyncQueueManagerService.class, sync).create().startCommand(0, 1);
        // Until the completion is sent and its answer taken (the task leaves the queue): the server stops after the test.
        for (int i = 0; i < 1000 && (completed() == null || !dataManager.getSyncQueueResults().isEmpty()); i++) {
            Thread.sleep(10);
            idle();
        }
        service.destroy();
        return completed();
    }

    private String completed() {
        synchronized (requests) {
            for (String request : requests) {
                if (request.contains("/mark-task-as-complete")) return request;
            }
        }
        return null;
    }

    /** The device's camera: it focuses at once and its shutter gives this JPEG. */
    @Implements(Camera.class)
    public static class DeviceCamera extends ShadowCamera {
        static byte[] picture;
        @RealObject
        Camera self;

        @Implementation
        protected void autoFocus(Camera.AutoFocusCallback callback) {
            callback.onAutoFocus(true, self);
        }

        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            shutter.onShutter();
            jpeg.onPictureTaken(picture, self);
        }
    }

    /**
     * Runs the camera screen the form started (tests using it take {@link DeviceCamera}): the device gives the
     * preview its surface, grants the camera and takes a 400x300 picture on the capture button.
     */
    public static CameraPortraitActivity takePicture(Intent started) {
        Bitmap shot = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        shot.eraseColor(Color.GREEN);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        shot.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        DeviceCamera.picture = jpeg.toByteArray();
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);

        CameraPortraitActivity camera = Robolectric.buildActivity(CameraPortraitActivity.class, started).setup().get();
        // The device gives the preview its surface and then grants the camera.
        ((TextureView) camera.findViewById(R.id.preview_surface)).setSurfaceTexture(new SurfaceTexture(0));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        camera.onRequestPermissionsResult(233, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        TaskFormFixture.idle();
        camera.findViewById(R.id.ic_capture).performClick();
        TaskFormFixture.idle();
        return camera;
    }

    /** The view of this id in the form's cards (one card of each kind per test form). */
    public <T extends View> T find(int id) {
        return card(0) == null ? null : form.getView().findViewById(R.id.lnr_layout_main_container).findViewById(id);
    }

    /** The first text box in the form's cards (the form's fields re-id them). */
    public EditText editText() {
        return firstEditText(form.getView().findViewById(R.id.lnr_layout_main_container));
    }

    private static EditText firstEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = firstEditText(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** The index-th card the form drew, or null. */
    public View card(int index) {
        ViewGroup container = form.getView() == null ? null : form.getView().findViewById(R.id.lnr_layout_main_container);
        return container == null || container.getChildCount() <= index ? null : container.getChildAt(index);
    }

    /** The screen the form started last, handed back to the form with the result it gives. */
    public static void returnResult(Activity from, Intent started, Activity finished) {
        shadowOf(from).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public void close() {
        if (server != null) server.stop(0);
    }
}
