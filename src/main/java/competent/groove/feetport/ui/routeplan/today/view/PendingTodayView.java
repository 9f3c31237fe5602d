/*
 * Callbacks a presenter uses to push results into the pending-today screen, on top of BaseView.
 * They cover navigation to a form or payment page, map and GPS permission outcomes, and task data
 * delivered as lists of rows. The timer tick callback passes along the CountDownTimer itself with
 * the count.
 */
package competent.groove.feetport.ui.routeplan.today.view;

import android.os.CountDownTimer;

import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.ui.base.BaseView;
import competent.groove.feetport.ui.routeplan.best.model.RoutePlanListAdapterModel;

import java.util.ArrayList;

public interface PendingTodayView extends BaseView {

    void openTaskForm();

    void openPaymentUrl(String paymentUrl, String reference);

    void refreshTasks();

    void onMapAllowed(boolean isAllowed);

    void onGpsCheck(boolean isPermission,String mMessage);

    void onLockEnded();

    void onTaskListReceived(ArrayList<TaskMetaData> inCompleteTaskList);

    void onTasksLoaded(ArrayList<RoutePlanListAdapterModel> al, ArrayList<RoutePlanListAdapterModel> completedAl,boolean isRefreshing);

    void onTimerTick(int count, CountDownTimer countDownTimer);
}
