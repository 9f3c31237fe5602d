/*
 * Reads and deletes reminders through DataManager and pushes the results to the attached
 * RemindersListView. Loading splits all reminders into past and upcoming lists by the current
 * time. A successful delete also refreshes the view and queues a sync entry. The view must be
 * attached with attachRemindersView before any load or delete runs.
 */
package competent.groove.feetport.ui.reminders.presenter;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.Reminders;
import competent.groove.feetport.data.db.model.SyncQueueManager;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.reminders.b.RemindersListView;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.DateUtils;

import java.util.ArrayList;
import java.util.Date;

import javax.inject.Inject;

public class RemindersListPresenter extends BasePresenter<RemindersListView> {

    /**
     * The context argument is not kept. The presenter's only dependency is dataManager, which is
     * set after construction.
     */
    @Inject
    public RemindersListPresenter(Context context) {
    }

    /**
     * Filled by member injection once the constructor returns, so it is still null inside the
     * constructor.
     */
    @Inject
    DataManager dataManager;

    public void attachRemindersView(RemindersListView view) {
        super.attachView(view);
    }

    /**
     * Only when checkStringLocked returns true does it report to the view, refresh the list and
     * queue a sync entry. Any exception, from the data layer or the view, is printed and dropped,
     * so the caller is never told.
     */
    public void deleteReminder(String reminder_id) {
        try {
            boolean isDeleted = dataManager.checkStringLocked(reminder_id);
            if (isDeleted) {
                getAttachedView().showError("Reminder has deleted successfully");
                getAttachedView().refreshList();

                SyncQueueManager syncQueueManager = new SyncQueueManager();
                syncQueueManager.setAction_name(AppConstants.actionDeleteReminder);
                // The reminder id serves as both the action id and the task id of the queued
                // entry.
                syncQueueManager.setAction_unq_id(reminder_id);
                try {
                    syncQueueManager.setTask_unq_id(reminder_id);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                syncQueueManager.setTimestamp(DateUtils.getCurrentMillis());
                dataManager.saveSyncQueue(syncQueueManager);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadReminder(String reminder_id) {

        try {
            Reminders reminder = dataManager.getReminderAlt(reminder_id);
            getAttachedView().showReminderDetails(reminder);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Not wrapped in try, so errors from DataManager or the view reach the caller. Example: when
     * loaded at 10:00, a reminder due at 10:05 goes to futureList, while one due at exactly 10:00
     * or earlier goes to pastList, because before is strict.
     */
    public void loadReminders() {
        ArrayList<Reminders> reminderList = dataManager.getRemindersAll();

        Date today_date = new Date();

        ArrayList<Reminders> pastList = new ArrayList<>();
        ArrayList<Reminders> futureList = new ArrayList<>();
        for (int i = 0; i < reminderList.size(); i++) {
            if (today_date.before(reminderList.get(i).getDate())) {
                futureList.add(reminderList.get(i));
            } else {
                pastList.add(reminderList.get(i));
            }
        }
        getAttachedView().showReminders(pastList, futureList);
    }

    
    /**
     * Returns an empty string if the lookup or the field read throws.
     */
    public String getContactNumber(String reminder_id) {
        try {
            Reminders reminder = dataManager.getReminderAlt(reminder_id);
            return reminder.getContact_number();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    
    public String getEmailId(String reminder_id) {
        try {
            Reminders reminder = dataManager.getReminderAlt(reminder_id);
            return reminder.getEmail_id();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

}
