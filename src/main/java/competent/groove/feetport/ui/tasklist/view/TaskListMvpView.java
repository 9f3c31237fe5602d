package competent.groove.feetport.ui.tasklist.view;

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
    /**
     * showLoading4 and hideLoading4 are paired; setLoadingVisible is a separate switch.
     */
    void showLoading4();
    void hideLoading4();
    void updateStatus(boolean show,String message);
    /**
     * Takes two lists side by side, the raw TaskMetaData and the adapter models built for the
     * rows.
     */
    void showTasks(ArrayList<TaskMetaData> task, ArrayList<TaskListAdapterModel> fragmentDataModel);
    void showTaskMetaData(ArrayList<TaskMetaData> task);
    void clearList();
    void addTasks(ArrayList<TaskMetaData> customers);
    /**
     * The timer is keyed by an int taskId, while the tasklist models hold task_id as a String.
     */
    void setCountDownTimer(int taskId,CountDownTimer countDownTimer);
    void showFormDetails(FormsMetaData formsMetaData);
    void showConfirmation(String msg,String source);
    void setLoadingVisible(boolean loading);
    void refreshList();
}
