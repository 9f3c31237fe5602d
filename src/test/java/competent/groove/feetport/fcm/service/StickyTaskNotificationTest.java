package competent.groove.feetport.fcm.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNotificationManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import competent.groove.feetport.FPApplication;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.fcm.NotificationAction;
import competent.groove.feetport.server.OrganisationServer;
import competent.groove.feetport.ui.dynamicform.TaskDynamicForm;
import competent.groove.feetport.ui.userlogin.PortalLogin;
import competent.groove.feetport.utils.AppConstants;

/**
 * The sticky task notification: when a scheduled task is deleted, the task list starts NotificationActions, which
 * shows the next task on today's route with its START button; tapping the notification opens that task's form through
 * NotificationAction. A task checked in to is shown again, with its buttons, when the system restarts the service.
 */
@RunWith(RobolectricTestRunner.class)
public class StickyTaskNotificationTest {

    @Test
    public void theNextTodayTaskIsShownAndTappingItOpensItsForm() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DataManager dataManager = FPApplication.get(app).getComponent().getDataManager();
        PrefsDataManager prefs = FPApplication.get(app).getComponent().getPrefsDataManager();
        setUpWithTaskForm();
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        String now = iso.format(new Date());
        // What the sync stores: one task on today's route.
        dataManager.importTaskJson(new JsonParser().parse("{\"data\":[{\"id\":11,\"unq_id\":\"t11\",\"form_id\":\"F1\","
                + "\"territory\":\"NORTH\",\"state\":1,\"stage\":2,\"created_by\":\"3\",\"created_by_type\":\"W\",\"assign_date\":\"" + now + "\",\"today_route\":\"" + now + "\","
                + "\"data\":[{\"key\":\"c_name\",\"value\":\"Ravi Stores\"}]}]}").getAsJsonObject());

        // ScheduledFragment.deleteTask's start, with its extras (the deleted task is another one).
        Robolectric.buildService(NotificationActions.class, new Intent(app, NotificationActions.class)
                .putExtra(AppConstants.EXTRA_TYPE, "delete").putExtra(AppConstants.EXTRA_VALUE, "t9")).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();

        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Next task", shadowOf(shown.get(0)).getContentTitle().toString());
        assertEquals("Ravi Stores", shadowOf(shown.get(0)).getContentText().toString());
        assertEquals("START", shown.get(0).actions[0].title.toString());

        Intent tap = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        NotificationAction opened = Robolectric.buildActivity(NotificationAction.class, tap).setup().get();
        Intent form2 = shadowOf(opened).getNextStartedActivity();
        assertEquals(TaskDynamicForm.class.getName(), form2.getComponent().getClassName());
        assertEquals("F1", prefs.getFormId());
        assertEquals("t11", prefs.getNotificationId());
    }

    @Test
    public void aCheckedInTaskIsShownAgainWhenTheServiceIsRestartedAndCanBeFinishedFromIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DataManager dataManager = FPApplication.get(app).getComponent().getDataManager();
        setUpWithTaskForm();
        // What the sync stores: the task the user started and checked in to (stage 3).
        dataManager.importTaskJson(new JsonParser().parse("{\"data\":[{\"id\":12,\"unq_id\":\"t12\",\"form_id\":\"F1\","
                + "\"territory\":\"NORTH\",\"state\":1,\"stage\":3,\"is_m_here_enable\":true,\"created_by\":\"3\",\"created_by_type\":\"W\","
                + "\"data\":[{\"key\":\"c_name\",\"value\":\"Ravi Stores\"}]}]}").getAsJsonObject());

        // The system recreates the sticky service after its process was killed, handing it no intent.
        ServiceController<NotificationActions> controller = Robolectric.buildService(NotificationActions.class).create();
        try {
            controller.get().onStartCommand(null, 0, 1);
            shadowOf(Looper.getMainLooper()).idle();
            ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
            assertEquals(1, notifications.size());
            Notification shown = notifications.getNotification(90002);
            assertEquals("Checked - in", shadowOf(shown).getContentTitle().toString());
            assertEquals("SAVE & CLOSE", shown.actions[0].title.toString());

            // SAVE & CLOSE: the task is then finished from the notification.
            controller.get().onStartCommand(shadowOf(shown.actions[0].actionIntent).getSavedIntent(), 0, 2);
            assertEquals("FINISH", notifications.getNotification(90001).actions[0].title.toString());
        } finally {
            controller.destroy(); // resets the notification's static state for the next test
        }
    }

    /** Set up with the task form from the first download, titled by its first priority column. */
    private static void setUpWithTaskForm() throws Exception {
        OrganisationServer server = PortalLogin.organisation(
                "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\",\"attendance_allowed\":\"0\"",
                "\"id\":7,\"username\":\"asha\",\"token\":\"t\"",
                "GET /api/v2.0/a/assigned-forms-meta/*", "[{\"form_id\":\"F1\",\"canonical_name\":\"outlet_visit\",\"priority_fields\":[{\"col\":\"c_name\"}]}]");
        PortalLogin.setUp(server.domain());
        server.stop();
    }
}
