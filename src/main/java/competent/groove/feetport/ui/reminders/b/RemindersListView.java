/*
 * View contract the reminders presenter drives: two lists split by due time, one reminder's
 * details, and a list refresh.
 */
package competent.groove.feetport.ui.reminders.b;

import competent.groove.feetport.data.db.model.Reminders;
import competent.groove.feetport.ui.base.BaseView;

import java.util.ArrayList;

public interface RemindersListView extends BaseView {
    void showReminders(ArrayList<Reminders> pastList, ArrayList<Reminders> futureList);

    void showReminderDetails(Reminders reminder);

    void refreshList();
}
