/*
 * Callback for handing a reminder, with an action string, to a listener.
 */
package competent.groove.feetport.ui.reminders.a;

import competent.groove.feetport.data.db.model.Reminders;

public interface ReminderCallback {
    void onReminderAction(String action, Reminders reminder);
}
