/*
 * Callback contract for a reminders screen: show a full set, show a single reminder, or reload the
 * set.
 */
package competent.groove.feetport.ui.collection.view;

import competent.groove.feetport.data.db.model.Reminders;
import competent.groove.feetport.ui.base.BaseView;

import java.util.ArrayList;

public interface RemindersView extends BaseView {


    /**
     * Takes two lists of the same type.
     */
    void showReminders(ArrayList<Reminders> arrayData,ArrayList<Reminders> arrayDataCustomFormat);
    void showReminder(Reminders current_set_reminder);
    void reloadReminders();
}
