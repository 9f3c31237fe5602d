package competent.groove.feetport.check_version;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Constructor;
import java.util.Collections;

import competent.groove.feetport.FPApplication;
import competent.groove.feetport.R;
import competent.groove.feetport.network.CheckVersion;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.model.CheckVersionModel;
import competent.groove.feetport.server.OrganisationServer;
import competent.groove.feetport.ui.tasklist.FormsTaskList;
import competent.groove.feetport.ui.tasklist.pending.PendingFragment;
import competent.groove.feetport.ui.userlogin.PortalLogin;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The app version check: its host can't be reached here, so the daily check's request fails and changes nothing;
 * the reply it would get is handed to its reply handler as stored. A reply that puts the installed build (1) at or
 * above the expired build and below the about-to-expire one is stored, shows nothing by itself, and then blocks
 * creating a task with the update dialog; a reply with a newer build that still supports this one posts the update
 * notification instead and blocks nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckVersionTest {

    private static final String REPLY = "{\"status\":200,\"message\":\"\",\"version\":{\"lt_app_build\":\"%d\","
            + "\"lt_app_ver\":\"2.0\",\"abte_app_build\":\"%d\",\"abte_app_ver\":\"1.5\",\"exp_app_build\":\"%d\",\"exp_app_ver\":\"1.0\"}}";

    @SuppressWarnings("unchecked")
    private void reply(CheckVersion checkVersion, int latest, int aboutToExpire, int expired) throws Exception {
        // The reply handler checkVersion enqueues for the host's answer.
        Constructor<?> enqueued = Class.forName(CheckVersion.class.getName() + "$1").getDeclaredConstructor(CheckVersion.class);
        enqueued.setAccessible(true);
        Callback<CheckVersionModel> handler = (Callback<CheckVersionModel>) enqueued.newInstance(checkVersion);
        handler.onResponse(null, Response.success(new Gson().fromJson(String.format(REPLY, latest, aboutToExpire, expired),
                CheckVersionModel.class)));
    }

    @Test
    public void aReplyInTheExpiringRangeBlocksCreatingATaskAndANewerBuildOnlyNotifies() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DataManager dataManager = FPApplication.get(app).getComponent().getDataManager();
        PrefsDataManager prefs = FPApplication.get(app).getComponent().getPrefsDataManager();
        OrganisationServer server = PortalLogin.organisation(
                "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\"",
                "\"id\":7,\"username\":\"asha\",\"token\":\"t\"");
        PortalLogin.logIn(server.domain());
        server.stop();
        FormsMetaData form = new FormsMetaData();
        form.setForm_id("F1");
        form.setForm_name("Outlet visit");
        form.setCanonical_name("outlet_visit");
        dataManager.saveFormsMetaDataAndClear(Collections.singletonList(form));
        // What the form picker stores before it opens the task list.
        prefs.setSessionId("North");
        prefs.setEmail("NORTH");
        prefs.setLastSyncTime("F1");
        prefs.setDeviceToken("outlet_visit");
        prefs.setUserId("Outlet visit");

        // The daily alarm's check: the host is out of reach, nothing is stored.
        CheckVersionReceiver receiver = new CheckVersionReceiver();
        receiver.onReceive(app, new Intent());
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(dataManager.getCheckVersionData());

        reply(receiver.checkVersion, 5, 3, 1);
        assertEquals("3", dataManager.getCheckVersionData().getAbte_app_build());
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(notifications).size());

        FormsTaskList screen = Robolectric.buildActivity(FormsTaskList.class).setup().get();
        PendingFragment pending = null;
        for (int i = 0; i < 100 && pending == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (f instanceof PendingFragment && f.getView() != null) pending = (PendingFragment) f;
            }
        }
        assertNotNull(pending);
        pending.onOptionsItemSelected(new RoboMenuItem(R.id.create_task));
        assertEquals(app.getString(R.string.update_app_about_to_expire_version_message),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        reply(receiver.checkVersion, 5, 1, 1);
        assertNotNull(shadowOf(notifications).getNotification(80000));
        ShadowAlertDialog.reset();
        pending.onOptionsItemSelected(new RoboMenuItem(R.id.create_task));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog); // creating goes on, loading
    }
}
