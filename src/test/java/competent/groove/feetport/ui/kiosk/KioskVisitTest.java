/*
 * Sets up the app against a local HTTP server that serves one kiosk form, then checks the kiosk
 * screen in two ways. The first test stores kiosk settings for that form and opens the kiosk as
 * the dashboard does. It finds the form's button by its text and taps it, expecting a dynamic form
 * screen and a stored kiosk task at stage 3 in the configured territory. A second opening and tap
 * must then put that task at stage 2 and create a new one at stage 3. The second test checks that
 * the kiosk settings list shows the kiosk form beside a form with no settings.
 */
package competent.groove.feetport.ui.kiosk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import competent.groove.feetport.FPApplication;
import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.KioskActivitiesSettings;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.ui.dynamicform.TaskDynamicForm;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.ui.userlogin.PortalLogin;

/**
 * The kiosk lists its forms; a visitor's tap stores a kiosk task and opens it; the next visitor's tap moves
 * the earlier, unfinished one back before it starts its own.
 */
@RunWith(RobolectricTestRunner.class)
public class KioskVisitTest {

    /**
     * Depth-first search of the view tree for the first Button whose text is exactly "Visitor
     * entry"; it returns null when none matches, so a caller that clicks the result directly fails
     * with a NullPointerException rather than an assertion.
     */
    private static Button formButton(View view) {
        if (view instanceof Button && "Visitor entry".contentEquals(((Button) view).getText())) return (Button) view;
        // Children are searched in index order and the search returns on the first hit, so the
        // earliest match in layout order wins.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = formButton(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Each call builds a new activity instance with the dashboard's extras, then idles the main
     * looper so posted work runs before buttons are searched.
     */
    private KioskActivity openKiosk() {
        // The dashboard's kiosk launch.
        KioskActivity kiosk = Robolectric.buildActivity(KioskActivity.class, new Intent()
                .putExtra(AppConstants.paramKey, "dashboard_kiosk").putExtra(AppConstants.param1Key, "pin_screen")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return kiosk;
    }

    /**
     * Keeps overwriting found, so when several kiosk tasks differ from unqId, the last one in
     * getAllTasks order is returned; null means no such task. A task with a null unq_id would
     * throw on equals.
     */
    private static TaskMetaData kioskTaskOtherThan(DataManager dataManager, String unqId) {
        TaskMetaData found = null;
        for (TaskMetaData task : dataManager.getAllTasks()) {
            if (task.isIs_kiosk() && !task.getUnq_id().equals(unqId)) found = task;
        }
        return found;
    }

    @Test
    public void aVisitorsTapStartsAKioskTaskAndTheNextVisitorMovesItBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DataManager dataManager = FPApplication.get(app).getComponent().getDataManager();
        // The user sets the app up, with the company's kiosk settings; the first download stores the kiosk form. No
        // server answers afterwards.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // HttpServer routes each request to the context with the longest matching path prefix, so
        // "/" answers any path no more specific context takes with a success status and an empty
        // data list.
        server.createContext("/", exchange -> PortalLogin.answer(exchange, "{\"status\":true,\"data\":[]}"));
        // The form is marked is_kiosk with state 2. Its id F37, code VIS and name must agree with
        // the settings saved below and with the text formButton looks for.
        PortalLogin.answerSetUp(server, "[{\"form_id\":\"F37\",\"form_name\":\"Visitor entry\",\"form_shortcode\":\"VIS\",\"fields\":[],"
                + "\"form_settings\":[{\"general\":{\"is_kiosk\":\"true\"},\"state\":[{\"state\":\"2\"}]}]}]", "[]");
        server.start();
        try {
            PortalLogin.setUp(server, "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\",\"primary_color\":\"#3F51B5\","
                    + "\"primary_dark_color\":\"#303F9F\",\"kiosk_config\":{\"bg_color\":\"#FFFFFF\",\"text_color\":\"#202020\","
                    + "\"title\":\"Welcome\",\"subtitle\":\"Tap to sign in\"}", "\"id\":7,\"username\":\"asha\",\"token\":\"t\"");
        } finally {
            server.stop(0);
        }
        // What the kiosk settings screen stores for the form: its territory and starting state.
        KioskActivitiesSettings settings = new KioskActivitiesSettings();
        // Form id, code and name match the downloaded form, and state id 2 matches the form's
        // state setting. The territory code LOBBY is what the started task must carry.
        settings.setActivity_code("VIS");
        settings.setActivity_name("Visitor entry");
        settings.setCanonical_name("visitor_entry");
        settings.setForm_id("F37");
        settings.setState_id("2");
        settings.setState_name("Open");
        settings.setTerritory_code("LOBBY");
        settings.setTerritory_name("Lobby");
        // Saved before the kiosk opens, so the kiosk finds settings for the form when it builds
        // its screen.
        dataManager.saveKioskSettings(settings);

        KioskActivity kiosk = openKiosk();
        // Searched from the window's decor view, which holds the whole inflated layout rather than
        // one fragment.
        Button visit = formButton(kiosk.getWindow().getDecorView());
        assertNotNull(visit);
        visit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity also removes the intent from the shadow's queue. The started form
        // must carry "kiosk" under paramKey.
        Intent opened = shadowOf(kiosk).getNextStartedActivity();
        assertEquals(TaskDynamicForm.class.getName(), opened.getComponent().getClassName());
        assertEquals("kiosk", opened.getStringExtra(AppConstants.paramKey));
        TaskMetaData first = kioskTaskOtherThan(dataManager, "");
        assertNotNull(first);
        // A fresh kiosk task is expected at stage 3, with the territory code taken from the saved
        // settings.
        assertEquals(3, first.getStage());
        assertEquals("LOBBY", first.getTerritory());

        // The first visitor leaves the task open; the next visitor taps the form.
        KioskActivity again = openKiosk();
        // This is a new activity with its own button; nothing finishes the first task between the
        // two taps.
        formButton(again.getWindow().getDecorView()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The earlier task must now be at stage 2 and a different kiosk task at stage 3. If the
        // second tap reused the first task, kioskTaskOtherThan would return null and the next line
        // would throw.
        assertEquals(2, dataManager.getTaskMetaDataByUid(first.getUnq_id()).getStage());
        assertEquals(3, kioskTaskOtherThan(dataManager, first.getUnq_id()).getStage());
    }

    /** The kiosk's settings list its kiosk form though another form of the user has no settings. */
    @Test
    public void theSettingsListTheKioskFormBesideAFormWithNoSettings() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> PortalLogin.answer(exchange, "{\"status\":true,\"data\":[]}"));
        // Two forms are served: F36 with an empty form_settings list, and F37 with kiosk settings
        // and one org entry. The list therefore has a form without settings beside the kiosk one.
        PortalLogin.answerSetUp(server, "[{\"form_id\":\"F36\",\"form_name\":\"Survey\",\"form_shortcode\":\"SUR\",\"fields\":[],"
                + "\"form_settings\":[]},{\"form_id\":\"F37\",\"form_name\":\"Visitor entry\",\"form_shortcode\":\"VIS\",\"fields\":[],"
                + "\"org\":[{\"code\":\"LOBBY\",\"name\":\"Lobby\"}],"
                + "\"form_settings\":[{\"general\":{\"is_kiosk\":\"true\"},\"state\":[{\"state\":\"2\"}]}]}]", "[]");
        server.start();
        try {
            PortalLogin.setUp(server, "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\",\"primary_color\":\"#3F51B5\","
                    + "\"primary_dark_color\":\"#303F9F\"", "\"id\":7,\"username\":\"asha\",\"token\":\"t\"");
        } finally {
            server.stop(0);
        }
        // The kiosk's prompt opens the settings when a form has none stored.
        KioskSettingsActivity settings = Robolectric.buildActivity(KioskSettingsActivity.class, new Intent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = settings.findViewById(R.id.recyclerview);
        // Measuring with zero specs and laying out at 1080 by 1920 makes the RecyclerView bind its
        // rows; without this it has no child views to read.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        List<String> texts = new ArrayList<>();
        // Collects the text of every TextView that PortalLogin.views returns for the list; the
        // assertion message prints them all if the form is missing.
        for (TextView t : PortalLogin.views(list, TextView.class)) texts.add(t.getText().toString());
        assertTrue(texts.toString(), texts.contains("Visitor entry"));
    }
}
