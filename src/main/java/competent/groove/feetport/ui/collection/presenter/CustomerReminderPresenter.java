/*
 * Loads, shows and deletes reminders for the reminders view, using a DataManager set by field
 * injection. Every method reports to the attached view, so attach must come first. dataManager is
 * set only after construction, so none of these methods can run from the constructor.
 */
package competent.groove.feetport.ui.collection.presenter;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.Reminders;
import competent.groove.feetport.data.db.model.SyncQueueManager;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.collection.view.RemindersView;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.DateUtils;

import java.util.ArrayList;
import java.util.Date;

import javax.inject.Inject;

public class CustomerReminderPresenter extends BasePresenter<RemindersView> {
    @Inject
    DataManager dataManager;

    @Inject
    public CustomerReminderPresenter(Context context) {
    }

    public void attach(RemindersView mvpView) {
        super.attachView(mvpView);
    }

    public void deleteReminder(String id) {
        try {
            // The view is updated, and the delete queued for the server, only when
            // checkStringLocked(id) returns true. Otherwise nothing is shown.
            if (dataManager.checkStringLocked(id)) {
                getAttachedView().showError("Reminder has deleted successfully");
                getAttachedView().reloadReminders();

                // The queue entry uses the reminder id as both action and task id and carries the
                // current time in milliseconds. It is saved after the view has shown success, so a
                // failing save still leaves the message shown.
                SyncQueueManager syncQueueManager = new SyncQueueManager();
                syncQueueManager.setAction_name(AppConstants.actionDeleteReminder);
                syncQueueManager.setAction_unq_id(id);
                syncQueueManager.setTask_unq_id(id);
                syncQueueManager.setTimestamp(DateUtils.getCurrentMillis());
                dataManager.saveSyncQueue(syncQueueManager);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Passes the lookup result straight to the view. Exceptions are swallowed and the view is left
     * as it was.
     */
    public void getReminder(String id) {
        try {
            Reminders reminder = dataManager.getReminderAlt(id);
            getAttachedView().showReminder(reminder);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void loadReminders(String key) {
        try {
            ArrayList<Reminders> reminderList = dataManager.getRemindersByKey(key);
            Date currentDate = new Date();
            //splits reminders into past and upcoming and displays them
            ArrayList<Reminders> past_reminders = new ArrayList<>();
            ArrayList<Reminders> upcoming_reminders = new ArrayList<>();
            for (int i = 0; i < reminderList.size(); i++) {
                // before is strict, so a reminder dated exactly now counts as past. Example: at
                // 10:00, reminders at 09:00 and 11:00 split into past [09:00] and upcoming
                // [11:00]. A null date throws, and no list is shown.
                if (currentDate.before(reminderList.get(i).getDate())) {
                    upcoming_reminders.add(reminderList.get(i));
                } else {
                    past_reminders.add(reminderList.get(i));
                }
            }
            getAttachedView().showReminders(past_reminders, upcoming_reminders);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
