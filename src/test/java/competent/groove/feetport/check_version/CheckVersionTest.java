/*
 * Drives the version check end to end against a local JDK HttpServer whose single context answers
 * with whatever JSON the test last put in reply. The test finds the scheduled alarm aimed at
 * CheckVersionReceiver and fires its PendingIntent twice, with different replies. After each
 * firing it polls until the stored data or the notification appears before asserting. The system
 * property that points the app at the server is set before setup and cleared in finally.
 */
package competent.groove.feetport.check_version;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.InetSocketAddress;

import competent.groove.feetport.FPApplication;
import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.ui.newTask.CustomerTask;
import competent.groove.feetport.ui.userlogin.PortalLogin;

/**
 * The app version check: the daily alarm the dashboard sets asks the version host (the test's own server, named by
 * the version_check_url setting). A reply that puts the installed build (1) at or above the expired build and below
 * the about-to-expire one is stored, shows nothing by itself, and then blocks creating a task for a customer with the
 * update dialog; a reply with a newer build that still supports this one posts the update notification instead and
 * blocks nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckVersionTest {

    /**
     * The format arguments fill, in order, the latest build, the about-to-expire build and the
     * expired build, so String.format(REPLY, 5, 3, 1) gives latest 5, about-to-expire 3 and
     * expired 1.
     */
    private static final String REPLY = "{\"status\":200,\"message\":\"\",\"version\":{\"lt_app_build\":\"%d\","
            + "\"lt_app_ver\":\"2.0\",\"abte_app_build\":\"%d\",\"abte_app_ver\":\"1.5\",\"exp_app_build\":\"%d\",\"exp_app_ver\":\"1.0\"}}";

    /**
     * Written on the test thread and read on the server's handler thread, hence volatile; each
     * reply must be set before daily.send() for that check to see it.
     */
    private volatile String reply;

    @Test
    public void aReplyInTheExpiringRangeBlocksCreatingATaskAndANewerBuildOnlyNotifies() throws Exception {
        // Port 0 lets the system pick a free port, which is read back through
        // getAddress().getPort(); backlog 0 takes the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/v1/check-version/android", exchange -> PortalLogin.answer(exchange, reply));
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            System.setProperty("version_check_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
            DataManager dataManager = FPApplication.get(app).getComponent().getDataManager();
            CustomerTask.setUp(server);
            ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
            PendingIntent daily = null;
            // Picks the alarm whose saved intent targets CheckVersionReceiver; intents with no
            // component are skipped, and if several match, the last one wins.
            for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
                Intent fired = shadowOf(alarm.operation).getSavedIntent();
                if (fired.getComponent() != null && fired.getComponent().getClassName().equals(CheckVersionReceiver.class.getName())) {
                    daily = alarm.operation;
                }
            }
            assertNotNull(daily);
            assertNull(dataManager.getCheckVersionData());

            reply = String.format(REPLY, 5, 3, 1);
            daily.send();
            // The check answers asynchronously, so this waits up to 500 settle steps for the
            // stored data instead of asserting at once.
            for (int i = 0; i < 500 && dataManager.getCheckVersionData() == null; i++) PortalLogin.settle(1);
            assertEquals("3", dataManager.getCheckVersionData().getAbte_app_build());
            NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            // An expiring-range reply posts no notification on its own; the warning only comes
            // from the blocked action below.
            assertEquals(0, shadowOf(notifications).size());

            // A null from create means the task was refused, and the dialog left behind carries
            // the about-to-expire message.
            assertNull(CustomerTask.create());
            AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
            assertNotNull(shown);
            assertEquals(app.getString(R.string.update_app_about_to_expire_version_message), shadowOf(shown).getMessage().toString());

            // With the about-to-expire build lowered to 1, the installed build is no longer below
            // it, so this reply falls outside the expiring range while build 5 is still newer.
            reply = String.format(REPLY, 5, 1, 1);
            daily.send();
            // Notification id 80000 is where the update notice is expected; the loop polls for it
            // the same way as above.
            for (int i = 0; i < 500 && shadowOf(notifications).getNotification(80000) == null; i++) PortalLogin.settle(1);
            assertNotNull(shadowOf(notifications).getNotification(80000));
            assertNotNull(CustomerTask.create());
        } finally {
            // Cleared so that later tests in the same JVM do not send their version checks to this
            // stopped server.
            System.clearProperty("version_check_url");
            server.stop(0);
        }
    }
}
