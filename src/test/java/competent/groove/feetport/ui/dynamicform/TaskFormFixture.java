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

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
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
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.camera.CameraPortraitActivity;
import competent.groove.feetport.ui.dynamicform.activity.ActivityFragment;
import competent.groove.feetport.ui.dynamicform.finish_fragment.FinishFragment;
import competent.groove.feetport.ui.dynamicform.finish_fragment.presenter.FinishPresenter;
import competent.groove.feetport.ui.tasklist.FormsTaskList;
import competent.groove.feetport.ui.tasklist.scheduled.ScheduledFragment;

/**
 * A logged-in user whose form F1 (fields given by the test) has one task T27 in progress, opened as the task list
 * opens it, against a loopback server that keeps what it is sent: API calls and the files put to the Minio store.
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

    /** Logs in (company files on Minio at the loopback server), stores the form and the task, and opens the task. */
    public TaskFormFixture open(String fieldsJson, String generalSettingsJson) throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] sent = exchange.getRequestBody().readAllBytes();
            String path = exchange.getRequestURI().getPath();
            requests.add(exchange.getRequestMethod() + " " + path + " " + new String(sent, StandardCharsets.UTF_8));
            if ("PUT".equals(exchange.getRequestMethod())) stored.put(path, sent);
            byte[] body = "{\"status\":true,\"data\":[]}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        String local = "http://127.0.0.1:" + server.getAddress().getPort();
        Application app = RuntimeEnvironment.getApplication();
        dataManager = FPApplication.get(app).getComponent().getDataManager();
        PrefsDataManager prefs = FPApplication.get(app).getComponent().getPrefsDataManager();
        PortalLogin.logIn(server, "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\",\"primary_color\":\"#3F51B5\",\"primary_dark_color\":\"#303F9F\",\"fs_protocol\":\"minio\","
                + "\"fs_domain\":\"" + local + "\",\"fs_bucket\":\"files\",\"aws_access_key\":\"ak\",\"aws_secret_key\":\"sk\"",
                "\"id\":7,\"username\":\"asha\",\"token\":\"t\"");
        dataManager.clearSyncQueue();
        // What the forms download stores, then the task of a/get-tasks (stage 3, checked in).
        List<FormsMetaData> forms = new Gson().fromJson("[{\"form_id\":\"F1\",\"form_name\":\"Outlet visit\","
                + "\"canonical_name\":\"outlet_visit\",\"form_shortcode\":\"OV\",\"primary_color\":\"#FFFFFF\","
                + "\"primary_dark_color\":\"#303F9F\"" + formSettings + ",\"fields\":" + fieldsJson + ",\"form_settings\":[{\"general\":"
                + generalSettingsJson + "}]}]", new TypeToken<List<FormsMetaData>>() { }.getType());
        dataManager.saveFormsMetaDataAndClear(forms);
        dataManager.importTaskJson(new JsonParser().parse("{\"data\":[{\"id\":27,\"unq_id\":\"T27000\",\"form_id\":\"F1\","
                + "\"territory\":\"NORTH\",\"state\":1,\"stage\":3,\"is_m_here_enable\":true,\"created_by\":\"3\","
                + "\"created_by_type\":\"W\",\"assign_date\":\"2026-12-14T09:00:00Z\",\"data\":[]}]}").getAsJsonObject());
        // What the form picker stores before it opens the list (territory, form id, canonical name, shortcode, name).
        prefs.setSessionId("North");
        prefs.setEmail("NORTH");
        prefs.setLastSyncTime("F1");
        prefs.setDeviceToken("outlet_visit");
        prefs.setLocale("OV");
        prefs.setUserId("Outlet visit");

        // The Scheduled tab of the task list opens the task it is given, as a tap on its card does.
        FormsTaskList list = Robolectric.buildActivity(FormsTaskList.class).setup().get();
        ((BottomNavigationBar) list.findViewById(R.id.bottom_navigation)).selectTab(0);
        ScheduledFragment scheduled = null;
        for (int i = 0; i < 100 && scheduled == null; i++) {
            idle();
            for (Fragment f : list.getSupportFragmentManager().getFragments()) {
                if (f instanceof ScheduledFragment && f.getView() != null) scheduled = (ScheduledFragment) f;
            }
        }
        scheduled.onTaskSelected(dataManager.getTaskMetaDataByUid("T27000"));
        Intent opened = shadowOf(list).getNextStartedActivity();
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

    /**
     * Finishes the task on the Finish page (GPS off) and lets the sync queue send it: the state update, then the
     * task's media to the store and their addresses to a/mark-task-as-complete.
     */
    public String finishAndSync() throws Exception {
        shadowOf((LocationManager) screen.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof FinishFragment) {
                Field presenter = FinishFragment.class.getDeclaredField("mPresenter");
                presenter.setAccessible(true);
                ((FinishPresenter) presenter.get(f)).finishTask(5, 1, "T27000");
            }
        }
        FPApplication.get(screen).getComponent().getSyncQueueApi().syncData();
        for (int i = 0; i < 1000 && completed() == null; i++) {
            Thread.sleep(10);
            idle();
        }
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
