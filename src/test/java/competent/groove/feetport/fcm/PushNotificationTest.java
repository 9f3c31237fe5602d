/*
 * Each test first logs in against a throwaway organisation server and stops it. It then calls
 * MyFirebaseMessagingService.onMessageReceived directly with a built RemoteMessage. Results are
 * read from Robolectric's shadow notification manager, from DataManager, and from the notification
 * centre, which is built as DashBoardStaticModulesActivity with key alerts. Because pushes and
 * activity setup post work to the main thread, the main looper is idled after every push and every
 * setup before anything is asserted. The Messages page is reached by walking from
 * RemindersFragment into its child fragments.
 */
package competent.groove.feetport.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import competent.groove.feetport.FPApplication;
import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.NotificationData;
import competent.groove.feetport.server.OrganisationServer;
import competent.groove.feetport.ui.dashboard.DashBoardActivity;
import competent.groove.feetport.ui.dashboard.DashBoardStaticModulesActivity;
import competent.groove.feetport.ui.notificationCenter.fragments.MessagesFragment;
import competent.groove.feetport.ui.reminders.ReminderActivity;
import competent.groove.feetport.ui.reminders.RemindersFragment;
import competent.groove.feetport.ui.userlogin.PortalLogin;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.BrandConfig;
import competent.groove.feetport.utils.NotificationTypes;

/**
 * A general message pushed by the server to a logged-in, set-up user: the messaging service shows it as a
 * notification that opens the dashboard, stores it, and the notification centre's Messages tab lists it. A reminder's
 * push opens that reminder.
 */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    @Test
    public void generalMessageIsShownAndListedInTheNotificationCentre() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DataManager dataManager = FPApplication.get(app).getComponent().getDataManager();
        // Takes the company_info fields and the user_info fields as JSON fragments; the reminder
        // test below also passes a method and path with the body to answer it.
        OrganisationServer server = PortalLogin.organisation(
                "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\"",
                "\"id\":7,\"username\":\"asha\",\"first_name\":\"Asha\",\"token\":\"t\"");
        // The server is stopped in finally whether or not setup succeeds, before any push is
        // delivered.
        try {
            PortalLogin.setUp(server.domain()); // logged in and set up: the service shows pushes only then
        } finally {
            server.stop();
        }

        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // KEY_PURPOSE picks how the push is handled; a general notification carries a title and a
        // body.
        service.onMessageReceived(new RemoteMessage.Builder("1@gcm.googleapis.com")
                .setMessageId("m1")
                .addData(NotificationTypes.KEY_PURPOSE, NotificationTypes.generalNotification)
                .addData(NotificationTypes.KEY_TITLE, "Regional Office")
                .addData(NotificationTypes.KEY_BODY, "Stock count on Friday")
                .build());
        shadowOf(Looper.getMainLooper()).idle(); // the saving step is posted to the main thread

        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications();
        assertEquals(1, shown.size());
        // The shown title is the brand's app name, not the push title; the push title instead ends
        // up in the stored record and in the list row's title.
        assertEquals(BrandConfig.getAppName(), shadowOf(shown.get(0)).getContentTitle().toString());
        assertEquals("Stock count on Friday", shadowOf(shown.get(0)).getContentText().toString());
        Intent opens = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        // Tapping the notification leads to the dashboard, not to the notification centre.
        assertEquals(DashBoardActivity.class.getName(), opens.getComponent().getClassName());

        // The message is stored under its purpose string, and exactly one record is expected after
        // a single push.
        List<NotificationData> stored = dataManager.getNotificationsByStr(NotificationTypes.generalNotification);
        assertEquals(1, stored.size());
        assertEquals("Regional Office", stored.get(0).getTitle());

        // The notification centre: the alerts module opens on its Messages tab.
        DashBoardStaticModulesActivity centre = Robolectric.buildActivity(DashBoardStaticModulesActivity.class,
                new Intent(app, DashBoardStaticModulesActivity.class).putExtra("key", "alerts")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        MessagesFragment messages = null;
        // The Messages page is a child of RemindersFragment, so the search goes one level down; if
        // several match, the last one found is kept.
        for (Fragment f : centre.getSupportFragmentManager().getFragments()) {
            if (f instanceof RemindersFragment) {
                for (Fragment page : f.getChildFragmentManager().getFragments()) {
                    if (page instanceof MessagesFragment) messages = (MessagesFragment) page;
                }
            }
        }
        assertNotNull(messages);
        RecyclerView list = messages.getView().findViewById(R.id.recyclerview);
        // measure(0, 0) uses an unspecified spec, and layout at 1080x1920 makes the RecyclerView
        // bind its rows; without it, getChildAt(0) would have no row to read.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(1, list.getAdapter().getItemCount());
        // In the row, text_heading shows the push body and text_title shows the push title.
        assertEquals("Stock count on Friday",
                ((TextView) list.getChildAt(0).findViewById(R.id.text_heading)).getText().toString());
        assertEquals("Regional Office",
                ((TextView) list.getChildAt(0).findViewById(R.id.text_title)).getText().toString());
    }

    @Test
    public void eachReminderPushOpensItsOwnReminder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The first download stores the user's reminders: one to call someone, one to write an email.
        OrganisationServer server = PortalLogin.organisation(
                "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\"",
                "\"id\":7,\"username\":\"asha\",\"first_name\":\"Asha\",\"token\":\"t\"",
                "GET /api/v2.0/a/reminder", "{\"status\":200,\"data\":["
                        + "{\"reminder_id\":\"R1\",\"title\":\"Call Ravi\",\"action\":\"Call\",\"contact_number\":\"9800000021\"},"
                        + "{\"reminder_id\":\"R2\",\"title\":\"Mail Ravi\",\"action\":\"Email\",\"email_id\":\"ravi@example.com\"}]}");
        try {
            PortalLogin.setUp(server.domain());
        } finally {
            server.stop();
        }

        // The server pushes each reminder when it falls due.
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // Two reminder pushes, each naming its reminder in the ids data entry; R1 and R2 exist
        // locally from the download above.
        for (String id : new String[] {"R1", "R2"}) {
            service.onMessageReceived(new RemoteMessage.Builder("1@gcm.googleapis.com")
                    .setMessageId("m" + id)
                    .addData(NotificationTypes.KEY_PURPOSE, NotificationTypes.REMINDER)
                    .addData(NotificationTypes.KEY_TITLE, "Reminder " + id)
                    .addData("ids", id)
                    .build());
            shadowOf(Looper.getMainLooper()).idle();
        }

        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications();
        // Only one notification is left, and it is R2's, so a later reminder push takes the place
        // of the earlier one instead of adding a second.
        assertEquals(1, shown.size());
        assertEquals("Reminder R2", shadowOf(shown.get(0)).getContentTitle().toString());
        Intent opens = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(ReminderActivity.class.getName(), opens.getComponent().getClassName());
        // The reminder_id extra carries the id from the push, R2 here, so the tap opens that
        // reminder.
        assertEquals("R2", opens.getStringExtra("reminder_id"));
    }

    @Test
    public void aMessageArrivingAfterAnEmptyCentreHidesItsEmptyState() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OrganisationServer server = PortalLogin.organisation(
                "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\"",
                "\"id\":7,\"username\":\"asha\",\"first_name\":\"Asha\",\"token\":\"t\"");
        try {
            PortalLogin.setUp(server.domain());
        } finally {
            server.stop();
        }

        // The centre opens on its Messages tab with no messages yet.
        ActivityController<DashBoardStaticModulesActivity> centre = Robolectric.buildActivity(DashBoardStaticModulesActivity.class,
                new Intent(app, DashBoardStaticModulesActivity.class).putExtra("key", "alerts")).setup();
        shadowOf(Looper.getMainLooper()).idle();
        MessagesFragment messages = null;
        for (Fragment f : centre.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof RemindersFragment) {
                for (Fragment page : f.getChildFragmentManager().getFragments()) {
                    if (page instanceof MessagesFragment) messages = (MessagesFragment) page;
                }
            }
        }
        // The assertions at the end read this same fragment and view, so the page must refresh in
        // place when the centre comes back.
        View empty = messages.getView().findViewById(R.id.lnr_wrapper_empty_screens);
        assertEquals(View.VISIBLE, empty.getVisibility());

        // The user leaves the centre, a message arrives, and the user comes back.
        centre.pause().stop();
        // The message arrives while the centre is stopped, so only its return can bring the
        // message into the list.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage.Builder("1@gcm.googleapis.com")
                .setMessageId("m1")
                .addData(NotificationTypes.KEY_PURPOSE, NotificationTypes.generalNotification)
                .addData(NotificationTypes.KEY_TITLE, "Regional Office")
                .addData(NotificationTypes.KEY_BODY, "Stock count on Friday")
                .build());
        shadowOf(Looper.getMainLooper()).idle();
        // restart then resume replays the user coming back to the centre, and idling lets the
        // posted refresh run.
        centre.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, ((RecyclerView) messages.getView().findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        // With one item in the list, the empty-state wrapper switches to GONE.
        assertEquals(View.GONE, empty.getVisibility());
    }

    @Test
    public void theRemindersShortcutOpensOnAMarkedRemindersTab() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OrganisationServer server = PortalLogin.organisation(
                "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\"",
                "\"id\":7,\"username\":\"asha\",\"first_name\":\"Asha\",\"token\":\"t\"");
        try {
            PortalLogin.setUp(server.domain());
        } finally {
            server.stop();
        }

        // A home shortcut to the alerts module's reminders opens the centre this way (ShortcutLauncher).
        DashBoardStaticModulesActivity centre = Robolectric.buildActivity(DashBoardStaticModulesActivity.class,
                new Intent(app, DashBoardStaticModulesActivity.class).putExtra("key", "alerts").putExtra("title", "Alerts")
                        .putExtra(AppConstants.isShortcutKey, true).putExtra(AppConstants.paramKey, "reminders")).setup().get();
        // isShortcutKey together with paramKey reminders is how a home shortcut asks for the
        // reminders tab.
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = centre.findViewById(R.id.tabs);
        // The reminders tab sits at position 0 and is both selected and marked by its visible
        // ic_icon.
        assertEquals(0, tabs.getSelectedTabPosition());
        assertEquals(View.VISIBLE, tabs.getTabAt(0).getCustomView().findViewById(R.id.ic_icon).getVisibility());
    }
}
