/*
 * Declares what a task list screen does for its presenter. It shows, adds or clears tasks, toggles
 * loading and refresh, shows form details, confirmations and payment links, and attaches a
 * countdown timer to a task id. Each screen using this view must implement the abstract methods.
 * The default methods do nothing unless a screen overrides them, so a presenter can call them on
 * any implementing screen without a type check.
 */
package competent.groove.feetport.ui.tasklist.view;

import android.graphics.Bitmap;
import android.os.CountDownTimer;

import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.ui.base.BaseView;
import competent.groove.feetport.ui.tasklist.model.TaskListAdapterModel;

import java.util.ArrayList;

public interface TaskListMvpView extends BaseView {
    void showNoTasks();
    void setRefreshEnabled(boolean value);
    void openPaymentUrl(String url,String devPaykey);
    void showLoading4();
    void hideLoading4();
    void updateStatus(boolean show,String message);
    /**
     * Takes the task metadata list and the adapter row list in a single call.
     */
    void showTasks(ArrayList<TaskMetaData> task, ArrayList<TaskListAdapterModel> fragmentDataModel);
    void showTaskMetaData(ArrayList<TaskMetaData> task);
    void clearList();
    void addTasks(ArrayList<TaskMetaData> customers);
    void setCountDownTimer(int taskId,CountDownTimer countDownTimer);
    void showFormDetails(FormsMetaData formsMetaData);
    void showConfirmation(String msg,String source);
    void setLoadingVisible(boolean loading);
    void refreshList();

    // The callbacks below are handled by the pending list only (PendingFragment); the other
    // screens that share this view leave them out.
    default void onStateWorkflowLoaded(String workFlow, String manualMarkedStatus) {}
    default void loadFinishWorkflow() {}
    default void onNotificationMode(String status, String email) {}
    default void onPageCountLoaded(int page) {}
    default void onSignatureLoaded(Bitmap bitmap) {}
    default void onEmailLoaded(String email) {}
    default void onPageSelected(int page) {}
    default void refreshTasks() {}
    default void onSignatureCleared() {}
    default void onValidationChecked(boolean isValidationRequired, String validationType) {}
    default void openTaskForm() {}
    default void onBucketLoaded(String bucketId) {}
    default void onFormSubmitted() {}
    default void onTaskSynced() {}
    default void onPaymentError(String message) {}
    default void onPaymentCancelled() {}
}
