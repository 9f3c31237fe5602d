package competent.groove.feetport.utils.bottomsheetDialog.listeners;

/**
 * Callback TaskActionDialog calls with "hold", "schedule" or "delete_task".
 */
public interface TaskActionListener {
    void onTaskAction(String action);
}
