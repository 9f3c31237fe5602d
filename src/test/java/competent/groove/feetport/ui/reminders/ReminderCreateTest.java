/*
 * Exercises the reminders flow on a Robolectric device. The add screen is driven by picking rows
 * from its drop-down fields and clicking the save menu item. The main test reads the stored
 * reminder and its sync-queue row, checks the reminders list, then runs the sync against a local
 * server and decodes the posted body. Further tests cover a 09:00 "Today" reminder under a time
 * zone chosen so that time is still ahead, an edit that keeps lead time and contact, a noon time
 * reading PM, and the message shown for SMS without a number. Several tests clear the database
 * first so the reminder they read is the only one.
 */
package competent.groove.feetport.ui.reminders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowListPopupWindow;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import competent.groove.feetport.FPApplication;
import competent.groove.feetport.R;
import competent.groove.feetport.ui.userlogin.PortalLogin;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.Reminders;
import competent.groove.feetport.data.db.model.SyncQueueManager;
import competent.groove.feetport.injection.component.AppComponent;
import competent.groove.feetport.utils.AppConstants;

/**
 * The reminders job: a reminder filled in on the add screen (tomorrow, 1 hour before) and saved is stored, listed as
 * upcoming on the reminders list and queued; the sync hands it to the server, which sends the reminder's
 * notification (the app sets no alarm of its own: the server's "reminder" push opens it).
 */
@RunWith(RobolectricTestRunner.class)
public class ReminderCreateTest {

    /** Picks a row of the drop-down menu the given field opens. */
    private static void pick(View field, int position) {
        // Clicking the field opens its list popup, which is then taken as the latest popup; idling
        // lets the selection listener update the screen.
        field.performClick();
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search for any TextView whose text equals the given string; contentEquals
     * compares against a CharSequence, so styled text also matches.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void aSavedReminderIsListedAndSentToTheServer() throws Exception {
        // Each entry is the "sign" header, a space, then the raw body, and the decoding below
        // splits them at the first space.
        List<String> posted = Collections.synchronizedList(new ArrayList<>());
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/v2.0/a/reminder", exchange -> {
            posted.add(exchange.getRequestHeaders().getFirst("sign") + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            PortalLogin.answer(exchange, "{\"status\":true}");
        });
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            AppComponent component = FPApplication.get(app).getComponent();
            DataManager dataManager = component.getDataManager();
            // Logs in through the local server so that requests are signed and the sync has a
            // session to use.
            PortalLogin.logIn(server, "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\"",
                    "\"id\":7,\"username\":\"asha\",\"first_name\":\"Asha\",\"token\":\"t\"");

            // The list's add button opens the add screen this way.
            ReminderActivity add = Robolectric.buildActivity(ReminderActivity.class,
                    new Intent(app, ReminderActivity.class).putExtra(AppConstants.paramKey, "reminder")).setup().get();
            add.et_text.setText("Call Ravi");
            add.et_text_desc.setText("About the order");
            // Row 1 of the date menu is Tomorrow, so the reminder is in the future and counts as
            // upcoming.
            pick(add.select_date, 1); // Tomorrow
            pick(add.select_time, 2); // Evening (4:00 PM)
            pick(add.on_time, 3);     // 1 hour before
            // Saving is a toolbar menu item, so it is clicked through the activity shadow.
            shadowOf(add).clickMenuItem(R.id.save_reminder);
            shadowOf(Looper.getMainLooper()).idle();

            // The save confirmation is the latest dialog shown; its positive button closes the add
            // screen.
            AlertDialog saved = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("Reminder has been saved successfully", shadowOf(saved).getMessage().toString());
            saved.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(add.isFinishing());

            List<Reminders> all = dataManager.getRemindersAll();
            assertEquals(1, all.size());
            Reminders reminder = all.get(0);
            assertEquals("Call Ravi", reminder.getTitle());
            // "1 hour before" is stored as a lead time of 60.
            assertEquals("60", reminder.getOn_time());
            assertTrue(reminder.getDate().after(new Date()));
            List<SyncQueueManager> queue = new ArrayList<>(dataManager.getSyncQueueResults());
            assertEquals(1, queue.size());
            assertEquals(AppConstants.actionReminder, queue.get(0).getAction_name());
            // The queue row refers to the reminder by its timestamp, which also serves as the
            // reminder's id.
            assertEquals(reminder.getTimestamp(), queue.get(0).getAction_unq_id());

            // The reminders list shows it under "Upcoming".
            RemindersListActivity list = Robolectric.buildActivity(RemindersListActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.VISIBLE, list.recyclerview.getVisibility());
            assertTrue(shows(list.recyclerview, "Upcoming"));
            assertTrue(shows(list.recyclerview, "Call Ravi"));

            // The sync sends it with its id and when to notify.
            component.getSyncQueueApi().syncData();
            // syncIdle is private, so it is read through reflection to know the sync has finished
            // handling the answer.
            Field idle = component.getSyncQueueApi().getClass().getDeclaredField("syncIdle");
            idle.setAccessible(true);
            // Polls up to 500 passes of 10 ms, about 5 s, idling the looper each time so callbacks
            // posted to the main thread run.
            for (int i = 0; i < 500 && (posted.isEmpty() || !idle.getBoolean(component.getSyncQueueApi())); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(1, posted.size());
            // The body after the sign header is JSON whose "data" field is itself a JSON string,
            // so it is parsed twice.
            String data = new JsonParser().parse(posted.get(0).substring(posted.get(0).indexOf(' ') + 1))
                    .getAsJsonObject().get("data").getAsString();
            JsonObject sent = new JsonParser().parse(data).getAsJsonObject();
            assertEquals(reminder.getTimestamp(), sent.get("reminder_id").getAsString());
            assertEquals("Call Ravi", sent.get("title").getAsString());
            assertEquals("60", sent.get("sent_notification_on").getAsString());
            assertEquals("create", sent.get("type").getAsString());
            // Sent: its queue row goes, so the next sync does not send it again.
            assertEquals(0, dataManager.getSyncQueueResults().size());
        } finally {
            server.stop(0);
        }
    }

    /**
     * The screen opens on Today at 09:00, and saving must store exactly that time, which works
     * only if 09:00 local is still ahead.
     */
    @Test
    public void todayMorningIsSaved() {
        // A zone where it is now between 03:00 and 04:00, so that 09:00 today is ahead.
        TimeZone zone = TimeZone.getDefault();
        // The offset moves local time to the 03:00 hour: at 20 UTC it is -17, which is below -12
        // and becomes 7, giving GMT+07:00 and local hour 3; at 1 UTC it is 2, giving GMT+02:00.
        int offset = 3 - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // %+03d writes a signed two-digit hour such as "+07" or "-12", forming a valid "GMT+07:00"
        // style id.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format(Locale.US, "GMT%+03d:00", offset < -12 ? offset + 24 : offset)));
        try {
            Application app = RuntimeEnvironment.getApplication();
            DataManager dataManager = FPApplication.get(app).getComponent().getDataManager();
            // A cleared database leaves this save as the only stored reminder, so index 0 is it.
            dataManager.clearDatabase();
            ReminderActivity add = Robolectric.buildActivity(ReminderActivity.class,
                    new Intent(app, ReminderActivity.class).putExtra(AppConstants.paramKey, "reminder")).setup().get();
            add.et_text.setText("Standup");
            // The screen opens on "Today" at 09:00.
            shadowOf(add).clickMenuItem(R.id.save_reminder);
            shadowOf(Looper.getMainLooper()).idle();

            // Calendar.getInstance reads the default zone set above, so this is 09:00 today in
            // that zone.
            Calendar nine = Calendar.getInstance();
            nine.set(Calendar.HOUR_OF_DAY, 9);
            nine.set(Calendar.MINUTE, 0);
            nine.set(Calendar.SECOND, 0);
            assertEquals(1, dataManager.getRemindersAll().size());
            // Dividing by 1000 compares whole seconds, dropping milliseconds the stored date may
            // carry.
            assertEquals(nine.getTime().getTime() / 1000, dataManager.getRemindersAll().get(0).getDate().getTime() / 1000);
        } finally {
            // Restores the JVM default zone, which would otherwise carry into later tests.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void anEditedReminderKeepsItsLeadTimeAndContact() {
        Application app = RuntimeEnvironment.getApplication();
        DataManager dataManager = FPApplication.get(app).getComponent().getDataManager();
        dataManager.clearDatabase();
        ReminderActivity add = Robolectric.buildActivity(ReminderActivity.class,
                new Intent(app, ReminderActivity.class).putExtra(AppConstants.paramKey, "reminder")).setup().get();
        add.et_text.setText("Call Ravi");
        pick(add.select_date, 1);   // Tomorrow
        pick(add.on_time, 3);       // 1 hour before
        pick(add.select_action, 2); // SMS
        // radio_manual makes the contact name and number typed fields, which the edit must keep.
        add.findViewById(R.id.radio_manual).performClick();
        add.et_add_contact_name.setText("Ravi");
        add.et_add_contact.setText("9876543210");
        shadowOf(add).clickMenuItem(R.id.save_reminder);
        shadowOf(Looper.getMainLooper()).idle();
        // The timestamp is the id the list's edit passes as "reminder_id".
        String id = dataManager.getRemindersAll().get(0).getTimestamp();

        // The list's edit opens the add screen on the stored reminder; only the title is changed.
        ReminderActivity edit = Robolectric.buildActivity(ReminderActivity.class, new Intent(app, ReminderActivity.class)
                .putExtra(AppConstants.paramKey, "reminder").putExtra("reminder_id", id)).setup().get();
        edit.et_text.setText("Call Ravi again");
        shadowOf(edit).clickMenuItem(R.id.save_reminder);
        shadowOf(Looper.getMainLooper()).idle();

        // Fetched by the same id, so the edit must update that reminder rather than add another.
        Reminders reminder = dataManager.getReminder(id);
        assertEquals("Call Ravi again", reminder.getTitle());
        assertEquals("60", reminder.getOn_time());
        assertEquals("manual", reminder.getContact_type());
        assertEquals("9876543210", reminder.getContact_number());
    }

    @Test
    public void aTimePickedAtNoonReadsPm() {
        Application app = RuntimeEnvironment.getApplication();
        ReminderActivity add = Robolectric.buildActivity(ReminderActivity.class,
                new Intent(app, ReminderActivity.class).putExtra(AppConstants.paramKey, "reminder")).setup().get();
        // Row 3 of the time menu opens a TimePickerDialog for a custom time.
        pick(add.select_time, 3); // Set Time
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 12:30 on the 24-hour clock is noon, which must read PM.
        picker.updateTime(12, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("12:30 PM", add.select_time.getText().toString());
    }

    @Test
    public void smsOnAReminderWithoutANumberSaysSo() {
        Application app = RuntimeEnvironment.getApplication();
        FPApplication.get(app).getComponent().getDataManager().clearDatabase();
        ReminderActivity add = Robolectric.buildActivity(ReminderActivity.class,
                new Intent(app, ReminderActivity.class).putExtra(AppConstants.paramKey, "reminder")).setup().get();
        add.et_text.setText("Text Ravi");
        pick(add.select_date, 1);   // Tomorrow
        // SMS to the customer stores no number, so the list's action has nothing to send to.
        pick(add.select_action, 2); // SMS, to the customer: no number is kept
        shadowOf(add).clickMenuItem(R.id.save_reminder);
        shadowOf(Looper.getMainLooper()).idle();

        RemindersListActivity list = Robolectric.buildActivity(RemindersListActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // findViewById returns the first ic_action in the list, which is this only reminder's.
        list.recyclerview.findViewById(R.id.ic_action).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The message shows in a Material snackbar, whose text view has the library's
        // snackbar_text id.
        TextView shown = list.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("Phone number does not exist", shown.getText().toString());
    }
}
