/*
 * Runs a foreground service that keeps one ongoing notification for the current field task and
 * moves that task through a small flow: next task, started, checked in, then finished.
 * onStartCommand turns the intent action, or the paramKey extra, into an action name.
 * changeNotificationState does the data work for that action: preference writes, stage updates,
 * sync queue entries and location capture. It also switches the sticky id among 90000, 90001 and
 * 90002. The static label fields then decide which buttons buildNotification adds. Whenever
 * activeTask ends up null, the service reloads the active task or the first pending today task,
 * and it stops itself when attendance is complete and no pending task remains.
 */
package competent.groove.feetport.fcm.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import competent.groove.feetport.FPApplication;
import competent.groove.feetport.R;
import competent.groove.feetport.callback.LocationCallback;
import competent.groove.feetport.injection.component.DaggerServiceComponent;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.FormsFieldsPriority;
import competent.groove.feetport.data.db.model.SyncQueueManager;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.data.db.model.TaskStateUpdate;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.fcm.NotificationAction;
import competent.groove.feetport.location.fetch.GeoLocationTracker;
import competent.groove.feetport.smartlocation.model.LocationTrackingRequest;
import competent.groove.feetport.syncManager.service.SyncQueueManagerService;
import competent.groove.feetport.ui.dynamicform.TaskDynamicForm;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.FormMediaCounts;
import competent.groove.feetport.utils.LocationUtils2;

import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;

import timber.log.Timber;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationActions extends Service {

    /**
     * The task the notification describes and every action works on. Defer, delete, remove and
     * finish set it to null, which makes the end of onStartCommand reload a task and rebuild the
     * notification.
     */
    TaskMetaData activeTask = null;
    /**
     * Unq_id taken from the param1Key extra of a "delete" command. DELETE acts only when it
     * matches the held task, compared without regard to case.
     */
    String deletedTaskId;
    /**
     * The injected fields are filled by injectNotificationActions in onCreate and stay null until
     * then.
     */
    @Inject
    PrefsDataManager mPrefsManager;
    @Inject
    DataManager mDataManager;
    @Inject
    NotificationActionsPresenter notificationActionsPresenter;
    @Inject
    FormData formData;
    /**
     * Set to true on the first onStartCommand; otherwise it is only logged.
     */
    private boolean isRunning;

    // Sticky notification state, kept across service restarts until onDestroy resets it.
    private static int stickyNotificationId = 90000;
    /**
     * These labels name the buttons. buildNotification adds a button only for the label strings it
     * tests, so a new label needs a matching branch there and a case in onStartCommand.
     */
    private static String primaryActionLabel = "START";
    private static String secondaryActionLabel = "REMOVE FROM TODAY";
    private static String notificationTitle = "Next task";
    /**
     * Injects dependencies and goes foreground at once with whatever sticky id and labels the
     * static fields hold.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        isRunning = false;
        try {
            Timber.d("onStartCommand onstart onCreate ");
            DaggerServiceComponent.Builder componentBuilder = DaggerServiceComponent.builder();
            componentBuilder.appComponent(((FPApplication) getApplication()).getComponent());
            // Injection comes first because the later steps and every command read mPrefsManager,
            // mDataManager and formData.
            componentBuilder.build().injectNotificationActions(this);
            try {
                Timber.d("onStartCommand onCreate STICKY_NOTIFICATION_ID  "+stickyNotificationId);
                Timber.d("onStartCommand onCreate pendingroutedata  "+activeTask);

                Timber.d("onStartCommand onCreate pendingroutedata  "+activeTask);
                // activeTask is always null in a fresh instance, so this first notification has
                // empty text and the REMOVE FROM TODAY button, and onStartCommand reposts it. An
                // id of 0, set by startNextTodayTask when no task is pending, stops the service
                // instead.
                if(stickyNotificationId!=0)
                startForeground(stickyNotificationId, buildNotification(this, "" + notificationTitle, primaryActionLabel, secondaryActionLabel));
                else
                stopSelf();
            }
            catch (Exception error)
            {
                error.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works in three steps: resolve an action name, run it through the switch (state change first,
     * then new labels), and finally repost the notification or reload a task. It always returns
     * START_STICKY, so the system may restart the service.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            Timber.d("isRunning " + isRunning);
            if(!isRunning)
            {
                isRunning = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // A null intent throws here; the outer catch skips the action handling and the final
            // block still runs.
            String action = intent.getAction();
            Timber.d("onstart action " + action);
            try {
                // The paramKey extra, when present, replaces the intent action. For example,
                // "defer" becomes "DEFER" and "sort_today" leaves the intent action as it was.
                String activeTaskNotification = intent.getStringExtra(AppConstants.paramKey);
                Timber.d("onstart action " + activeTaskNotification);
                if(activeTaskNotification!=null) {
                    if (activeTaskNotification.equalsIgnoreCase("start")) {
                        try {
                            if(this.activeTask!=null)
                            {
                                Timber.d("onstart notification started unq id "+mPrefsManager.getStartedTaskId());
                                Timber.d("onstart notification unq id "+this.activeTask.getUnq_id());
                                // The held task is kept only when its unq_id matches the started
                                // task id in prefs. For example, if prefs hold X and the held task
                                // is Y, activeTask is reloaded from getActiveTask().
                                if (!mPrefsManager.getStartedTaskId().equalsIgnoreCase(this.activeTask.getUnq_id())) {
                                    activeTask = mDataManager.getActiveTask();

                                }
                            }
                            else
                            {
                               activeTask = mDataManager.getActiveTask();
                            }
                        } catch (Exception error) {
                            error.printStackTrace();
                        }
                        action = "START";
                    } else if (activeTaskNotification.equalsIgnoreCase("defer")) {
                        action = "DEFER";
                    } else if (activeTaskNotification.equalsIgnoreCase("checkin")) {
                        action = "CHECK IN";
                    } else if (activeTaskNotification.equalsIgnoreCase("delete")) {
                        // With no task held, action keeps the intent's own value, so "delete" does
                        // nothing in the switch.
                        if(activeTask!=null)
                        {
                            action = "DELETE";
                            deletedTaskId = intent.getStringExtra(AppConstants.param1Key);
                        }

                    } else if (activeTaskNotification.equalsIgnoreCase("sort_today")) {
                        try {
                            // With no task, restoreActiveTask reloads and posts one. With a task,
                            // the active task is re-read, and only if none exists is the next
                            // today task chosen.
                            if(activeTask==null)
                                restoreActiveTask();
                            else {
                                activeTask = mDataManager.getActiveTask();
                                if (activeTask == null) {
                                    Timber.d("onStartCommand  isActiveTask pendingRouteData isToday 2222 " + activeTask);
                                    startNextTodayTask();
                                }
                            }
                        } catch (Exception error) {
                            error.printStackTrace();
                        }
                    }
                }

            } catch (Exception error) {
                error.printStackTrace();
            }

            // An action name with no case, such as "sort_today" left from the intent, skips the
            // switch and goes straight to the final block.
            if (action != null) {

                switch (action) {
                    case "START":

                        Timber.d("onstart action start " + action);
                        try {
                            if (activeTask != null) {
                                mPrefsManager.setLastSyncTime(activeTask.getForm_id());
                                // The task goes straight to the checked-in state whenever the form
                                // is not an I-am-here form or the task's is_m_here_enable is set.
                                // Passing true makes changeNotificationState call startActiveTask
                                // instead of capturing location. Only an I-am-here form with the
                                // flag off stops at "Started task" with a CHECK IN button.
                                if (formData.isIAmHere(activeTask.getForm_id())) {
                                    Timber.d("is_m_here_enable  " + activeTask.is_m_here_enable());
                                    if (activeTask.is_m_here_enable()) {
                                        changeNotificationState(90001, "CHECK IN", true);
                                        primaryActionLabel = "SAVE & CLOSE";
                                        secondaryActionLabel = "FINISH & SYNC";
                                        notificationTitle = "Checked - in";
                                    } else {
                                        changeNotificationState(90000, "START", false);
                                        primaryActionLabel = "CHECK IN";
                                        secondaryActionLabel = "DEFER";
                                        notificationTitle = "Started task";
                                    }
                                } else {
                                    changeNotificationState(90001, "CHECK IN", true);
                                    primaryActionLabel = "SAVE & CLOSE";
                                    secondaryActionLabel = "FINISH & SYNC";
                                    notificationTitle = "Checked - in";
                                }
                            } else {
                                // With no task, START takes the DELETE path, which only resets the
                                // id and labels to the "Next task" view.
                                changeNotificationState(90000, "DELETE", false);
                                primaryActionLabel = "START";
                                secondaryActionLabel = "REMOVE FROM TODAY";
                                notificationTitle = "Next task";
                            }
                        } catch (Exception error) {
                            error.printStackTrace();
                        }
                        break;
                    case "CHECK IN":
                        Timber.d("onstart action chevckin " + action);
                        // Passing false makes changeNotificationState capture location through
                        // checkInWithLocation rather than start the task.
                        changeNotificationState(90001, "CHECK IN", false);
                        primaryActionLabel = "SAVE & CLOSE";
                        secondaryActionLabel = "FINISH & SYNC";
                        notificationTitle = "Checked - in";
                        break;
                    case "SAVE & CLOSE":
                        Timber.d("onstart action save " + action);
                        // changeNotificationState moves the id back to 90001 for this pair, and
                        // the next buttons become FINISH and DEFER.
                        changeNotificationState(90002, "SAVE & CLOSE", false);
                        primaryActionLabel = "FINISH";
                        secondaryActionLabel = "DEFER";
                        notificationTitle = "Started task";
                        break;
                    case "DEFER":
                        Timber.d("onstart action defer " + action);
                        changeNotificationState(90000, "DEFER", false);
                        primaryActionLabel = "START";
                        secondaryActionLabel = "REMOVE FROM TODAY";
                        notificationTitle = "Next task";
                        break;
                    case "DELETE":
                        try {
                            // A delete for some other task leaves the held task and the
                            // notification as they are.
                            if (activeTask != null && activeTask.getUnq_id().equalsIgnoreCase(deletedTaskId)) {
                                changeNotificationState(90000, "DELETE", false);
                                primaryActionLabel = "START";
                                secondaryActionLabel = "REMOVE FROM TODAY";
                                notificationTitle = "Next task";
                            }
                        } catch (Exception error) {
                            error.printStackTrace();
                        }
                        break;
                    case "REMOVE FROM TODAY":
                        Timber.d("onstart action remove " + action);
                        changeNotificationState(90000, "REMOVE FROM TODAY", false);
                        primaryActionLabel = "START";
                        secondaryActionLabel = "REMOVE FROM TODAY";
                        notificationTitle = "Next task";
                        break;
                    // Neither finish case changes the labels. Because activeTask is now null, the
                    // final block clears notifications and restoreActiveTask decides what shows
                    // next.
                    case "FINISH & SYNC":
                        Timber.d("onstart action finish " + action);
                        changeNotificationState(90002, "FINISH & SYNC", false);
                        break;
                    case "FINISH":
                        Timber.d("onstart action finish " + action);
                        changeNotificationState(90002, "FINISH", false);
                        break;

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // A null task means the last action ended it or none was loaded. All notifications are
            // cleared and a task is reloaded. Otherwise the notification is rebuilt under the
            // current sticky id with the labels set above.
            if(this.activeTask == null)
            {
                Timber.d("onStartCommand STICKY_NOTIFICATION_ID iff "+stickyNotificationId);
                clearNotifications();
                restoreActiveTask();
            }
            else
            {
                Timber.d("onStartCommand STICKY_NOTIFICATION_ID else "+stickyNotificationId);
                if(stickyNotificationId!=0)
                startForeground(stickyNotificationId, buildNotification(this, "" + notificationTitle, primaryActionLabel, secondaryActionLabel));
                else
                stopSelf();
            }
        }
        catch (Exception error)
        {
            error.printStackTrace();
        }
        return START_STICKY;
    }

    /**
     * Returns null, so the service can only be started, never bound.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        try {
            Timber.d("onStartCommand onDestroy");
            // Resetting the static state means the next creation starts from "Next task" with id
            // 90000, even after the id was set to 0.
            stickyNotificationId = 90000;
            primaryActionLabel = "START";
            secondaryActionLabel = "REMOVE FROM TODAY";
            notificationTitle = "Next task";
            stopSelf();
        } catch (Exception error) {
            error.printStackTrace();
        }

    }

    /**
     * Has an empty body. FINISH and FINISH & SYNC rely on changeNotificationState setting
     * activeTask to null after calling it.
     */
    private void finishTask() {

    }

    private void checkInWithLocation()
    {
try {
        // Location arrives later through the callback, so activeTask is read when the callback
        // fires, not when this method is called.
        final GeoLocationTracker geoLocationTracker = new GeoLocationTracker(NotificationActions.this, new LocationCallback() {
            @Override
            public void onLocationResult(final LocationTrackingRequest locationTrackingRequest) {

                if (locationTrackingRequest != null) {

                    try {

                        // Stores latitude, longitude and address as one JSON string against the
                        // task's unq_id, then records the stage update with the same coordinates.
                        JSONObject reqJson = new JSONObject();
                        reqJson.put("latitude", locationTrackingRequest.getLatitude());
                        reqJson.put("longitude", locationTrackingRequest.getLongitude());
                        reqJson.put("address", locationTrackingRequest.getAddress());
                        mDataManager.updateStringPairVoid(""+reqJson,activeTask.getUnq_id());
                        saveStageUpdate(locationTrackingRequest.getLatitude(),locationTrackingRequest.getLongitude());


                        try {
                            // Check-in form data is prepared only when formData says I-am-here
                            // data is bound. A failure here does not undo the stored location or
                            // stage update.
                            if (formData.isBindIAmHereData()) {
                                HashMap<String, String> values = formData.getIAmHereValues(activeTask.getForm_id());
                                formData.prepareCheckInData(activeTask.getForm_id(), values, locationTrackingRequest);
                            }
                        } catch (Exception error) {
                            error.printStackTrace();
                        }

                    } catch (JSONException error) {
                        error.printStackTrace();
                    } catch (Exception error) {
                        error.printStackTrace();
                    }
                }
            }
        });
        geoLocationTracker.onResume();
    }
    catch (Exception error)
    {
        error.printStackTrace();
    }
}

    private void deferActiveTask() {
        try {
            // Clears the value that startActiveTask stores as the task's unq_id.
            mPrefsManager.setCityName("");
            try {
                // Passes 2 where startActiveTask passes 3. A failure here is swallowed and the
                // stage update is still logged.
                mDataManager.updateIntStringVoidOther(2, activeTask.getUnq_id());
            } catch (Exception error) {
                error.printStackTrace();
            }
            logTaskStageUpdate(activeTask);
        } catch (Exception error) {
            error.printStackTrace();
        }
    }

    private void removeFromToday() {
        try {
            // Failures are swallowed; changeNotificationState sets activeTask to null either way.
            mDataManager.clearTodayRouteAndShiftQueue(activeTask.getQueue(), activeTask.getUnq_id());
        } catch (Exception error) {
            error.printStackTrace();
        }
    }

    /**
     * Stores the task's unq_id, territory and state in prefs, saves form preferences, calls
     * updateIntStringVoidOther with 3, logs a stage update and starts syncing. logTaskStageUpdate
     * reads the canonical name from prefs, so it runs after these writes.
     */
    private void startActiveTask() {
        try {

            Timber.d("mPrefmanager  "+mPrefsManager);
            mPrefsManager.setCityName(activeTask.getUnq_id());
            mPrefsManager.setOrganization(activeTask.getUnq_id());
            mPrefsManager.setTimeZone(activeTask.getTerritory());
            mPrefsManager.setCompanyName(activeTask.getTerritory());
            mPrefsManager.setRetryCount(activeTask.getState());
            try {
                formData.saveFormPreferences();
                Timber.d("mPrefmanager getFormCanonicalName "+mPrefsManager.getFormCanonicalName());
            } catch (Exception error) {
                error.printStackTrace();
            }
            // A failure in this or a later step skips the stage log and the sync start, because
            // the outer catch ends the method.
            mDataManager.updateIntStringVoidOther(3, activeTask.getUnq_id());
            logTaskStageUpdate(activeTask);
            startSyncService();


        } catch (Exception error) {
            error.printStackTrace();
        }
    }

    /**
     * Acts only on the listed pairs of id and action name; any other pair does nothing.
     * stopForeground(false) leaves the notification on screen, and onStartCommand's final block
     * goes foreground again with the new id.
     */
    private void changeNotificationState(int state, String action, boolean isCheckIn) {

        try {

            // Starting the task moves the id from 90000 to 90001.
            if (state == 90000 && action.equalsIgnoreCase("START")) {
                startActiveTask();
                stickyNotificationId = 90001;
                stopForeground(false);
            } else if (state == 90001 && action.equalsIgnoreCase("CHECK IN")) {
                // isCheckIn true starts the task (used when START skips the separate check-in
                // step); false captures location. Either way the id becomes 90002.
                if (isCheckIn)
                    startActiveTask();
                else
                 try {
                     Timber.d("notiiiiiiisInitiateFaceRecognition " + formData.isInitiateByFaceRecognition());
                     checkInWithLocation();
                 } catch (Exception error) {
                     error.printStackTrace();
                 }
                stickyNotificationId = 90002;
                stopForeground(false);
            } else if (state == 90002 && action.equalsIgnoreCase("SAVE & CLOSE")) {
                stickyNotificationId = 90001;
                stopForeground(false);
            } else if (state == 90000 && action.equalsIgnoreCase("DEFER")) {
                try {
                    deferActiveTask();
                } catch (Exception error) {
                    error.printStackTrace();
                }
                activeTask = null;
                stickyNotificationId = 90000;
                stopForeground(false);
            } else if (state == 90000 && action.equalsIgnoreCase("DELETE")) {
                activeTask = null;
                stickyNotificationId = 90000;
                stopForeground(false);
            } else if (state == 90000 && action.equalsIgnoreCase("REMOVE FROM TODAY")) {
                removeFromToday();
                activeTask = null;
            } else if (state == 90002 && action.equalsIgnoreCase("FINISH & SYNC")) {
                finishTask();
                activeTask = null;
                stopForeground(false);

            } else if (state == 90002 && action.equalsIgnoreCase("FINISH")) {
                finishTask();
                activeTask = null;
                stopForeground(false);

            }
        } catch (Exception error) {
            error.printStackTrace();
        }
    }

    /**
     * stopForeground(true) removes the service's notification. cancelAll also removes every
     * notification this app has posted, including those under 90000–90002 from buildNotification.
     */
    private void clearNotifications() {
        try {
            stopForeground(true);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancelAll();
        } catch (Exception error) {
            error.printStackTrace();
        }
    }

    /**
     * Builds the ongoing low-priority notification. The title is passed in, the text comes from
     * buildTaskSummary, and one primary and one secondary button are chosen by the label
     * parameters, which shadow the static fields of the same names.
     */
    private Notification buildNotification(Context context, String title, String primaryActionLabel, String secondaryActionLabel) {


        NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // The summary is built first because buildTaskSummary may replace activeTask, and the
        // REMOVE FROM TODAY check below then uses the refreshed task.
        String content = "" + buildTaskSummary();
        Timber.d("content  " + content);
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        final String CHANNEL_ID = "fp_channel";

        try {

            // Channels exist only from Android O. Creating the channel again with the same id is
            // allowed, and the importance set the first time stays.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The user-visible name of the channel.
                CharSequence name = "General notifications";
                int importance = NotificationManager.IMPORTANCE_LOW;

                NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, name, importance);

                // Register the notification channel.
                notificationManager.createNotificationChannel(notificationChannel);
            }
        } catch (Exception error) {
            error.printStackTrace();
        }
        MaterialDrawableBuilder.IconValue iicon;

        iicon = MaterialDrawableBuilder.IconValue.SWAP_VERTICAL;
        Bitmap notyIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_fp_logo);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle("" + title)
                .setLargeIcon(notyIcon)
                .setContentText(content)
                .setOngoing(true)
                .setColor(context.getResources().getColor(R.color.colorPrimaryDark));
        NotificationCompat.BigTextStyle notyStyle = new NotificationCompat.BigTextStyle();
        notyStyle.bigText(content);
        notificationBuilder.setStyle(notyStyle)
                .setPriority(Notification.PRIORITY_LOW)
                .setCategory(Notification.CATEGORY_SERVICE);


        // Tapping the body opens the NotificationAction activity. The buttons below send commands
        // back to this service or open the task form.
        Intent resultIntent = new Intent(context, NotificationAction.class);
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // All PendingIntents use request code 0 and flags 0. They differ by action and target,
        // which Intent matching compares, so each button keeps its own PendingIntent.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 0, resultIntent, 0);
        notificationBuilder.setContentIntent(resultPendingIntent);

        Intent actionIntent = new Intent(context, NotificationActions.class);
        // A label with no branch here, such as "SAVE & CLOSE" variants spelled differently, adds
        // no primary button.
        if (primaryActionLabel.equalsIgnoreCase("START")) {
            Timber.d("onstart action ACTION_START START");
            actionIntent.setAction("START");
            PendingIntent replyPendingIntent =
                    PendingIntent.getService(context, 0, actionIntent, 0);
            NotificationCompat.Action action =
                    new NotificationCompat.Action(0, "START",
                            replyPendingIntent);
            notificationBuilder.addAction(action);
        } else if (primaryActionLabel.equalsIgnoreCase("CHECK IN")) {
            Timber.d("onstart action ACTION_CHECK_IN CHECK IN");

            try {
                // With face recognition, check-in opens the task form with "check_in_notify"
                // instead of sending CHECK IN to this service.
                if (formData.isInitiateByFaceRecognition()) {

                    Intent actionIntent1 = new Intent(context, TaskDynamicForm.class);
                    actionIntent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    actionIntent1.setAction("CHECK IN");
                    actionIntent1.putExtra(AppConstants.paramKey, "check_in_notify");
                    PendingIntent replyPendingIntent =
                            PendingIntent.getActivity(context, 0, actionIntent1, 0);
                    NotificationCompat.Action action =
                            new NotificationCompat.Action(0, "CHECK IN",
                                    replyPendingIntent);
                    notificationBuilder.addAction(action);
                } else {

                    actionIntent.setAction("CHECK IN");
                    PendingIntent replyPendingIntent =
                            PendingIntent.getService(context, 0, actionIntent, 0);
                    NotificationCompat.Action action =
                            new NotificationCompat.Action(0, "CHECK IN",
                                    replyPendingIntent);
                    notificationBuilder.addAction(action);
                }
            } catch (Exception error) {
                error.printStackTrace();
            }
        } else if (primaryActionLabel.equalsIgnoreCase("SAVE & CLOSE")) {
            Timber.d("onstart action ACTION_SAVE_CLOSE SAVE & CLOSE");
            actionIntent.setAction("SAVE & CLOSE");
            PendingIntent replyPendingIntent =
                    PendingIntent.getService(context, 0, actionIntent, 0);
            NotificationCompat.Action action =
                    new NotificationCompat.Action(0, "SAVE & CLOSE",
                            replyPendingIntent);
            notificationBuilder.addAction(action);
        } else if (primaryActionLabel.equalsIgnoreCase("FINISH")) {
            // FINISH opens the task form with action "FINISH & SYNC" and "finish_notify", the same
            // intent the FINISH & SYNC button builds.
            Intent finishIntent = new Intent(context, TaskDynamicForm.class);
            finishIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            finishIntent.setAction("FINISH & SYNC");
            finishIntent.putExtra(AppConstants.paramKey, "finish_notify");
            PendingIntent replyPendingIntent =
                    PendingIntent.getActivity(context, 0, finishIntent, 0);
            notificationBuilder.addAction(new NotificationCompat.Action(0, "FINISH", replyPendingIntent));
        }

        Intent actionIntent1 = new Intent(context, NotificationActions.class);
        if (secondaryActionLabel.equalsIgnoreCase("REMOVE FROM TODAY")) {
            Timber.d("onstart action ACTION_REMOVE REMOVE FROM TODAY");
            actionIntent1.setAction("REMOVE FROM TODAY");
            final PendingIntent replyPendingIntent1 =
                    PendingIntent.getService(context, 0, actionIntent1, 0);
            final NotificationCompat.Action action1 =
                    new NotificationCompat.Action(0, "REMOVE FROM TODAY",
                            replyPendingIntent1);
            try {
                // With a task held, REMOVE FROM TODAY is shown only when the task is in today's
                // pending list and its today_route is set. With no task, the button is always
                // shown.
                if (activeTask != null) {
                    boolean isActiveTask = isTaskInToday(activeTask.getUnq_id());
                    if (isActiveTask) {
                        if(activeTask.getToday_route()!=null)
                        notificationBuilder.addAction(action1);
                    }

                } else {
                    notificationBuilder.addAction(action1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (secondaryActionLabel.equalsIgnoreCase("DEFER")) {
            Timber.d("onstart action ACTION_DEFER DEFER");
            actionIntent1.setAction("DEFER");
            PendingIntent replyPendingIntent1 =
                    PendingIntent.getService(context, 0, actionIntent1, 0);
            NotificationCompat.Action action1 =
                    new NotificationCompat.Action(0, "DEFER",
                            replyPendingIntent1);
            notificationBuilder.addAction(action1);
        } else if (secondaryActionLabel.equalsIgnoreCase("FINISH & SYNC")) {
            Timber.d("onstart action ACTION_FINISH_SYNC FINISH & SYNC");
            Intent actionIntent2 = new Intent(context, TaskDynamicForm.class);
            actionIntent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            actionIntent2.setAction("FINISH & SYNC");
            actionIntent2.putExtra(AppConstants.paramKey, "finish_notify");
            PendingIntent replyPendingIntent1 =
                    PendingIntent.getActivity(context, 0, actionIntent2, 0);
            NotificationCompat.Action action1 =
                    new NotificationCompat.Action(0, "FINISH & SYNC",
                            replyPendingIntent1);
            notificationBuilder.addAction(action1);
        } else if (secondaryActionLabel.equalsIgnoreCase("FINISH")) {
            Timber.d("onstart action ACTION_FINISH_SYNC FINISH");
            Intent actionIntent3 = new Intent(context, TaskDynamicForm.class);
            actionIntent3.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            actionIntent3.setAction("FINISH & SYNC");
            actionIntent3.putExtra(AppConstants.paramKey, "finish_notify");
            PendingIntent replyPendingIntent2 =
                    PendingIntent.getActivity(context, 0, actionIntent3, 0);
            NotificationCompat.Action action2 =
                    new NotificationCompat.Action(0, "FINISH",
                            replyPendingIntent2);
            notificationBuilder.addAction(action2);
        }



        // The notification is also posted under a fixed id chosen by the primary label. A "FINISH"
        // primary posts nothing here and relies on startForeground with the sticky id.
        if (primaryActionLabel.equalsIgnoreCase("START")) {
            notificationManager.notify(90000, notificationBuilder.build());
        } else if (primaryActionLabel.equalsIgnoreCase("CHECK IN")) {
            notificationManager.notify(90001, notificationBuilder.build());
        } else if (primaryActionLabel.equalsIgnoreCase("SAVE & CLOSE")) {
            notificationManager.notify(90002, notificationBuilder.build());
        }


        // Builds a fresh Notification; callers pass it to startForeground under
        // stickyNotificationId.
        return notificationBuilder.build();
    }

    /**
     * Maps a held stage-3 task to the id and labels of its next step, 90002 when is_m_here_enable,
     * otherwise 90001, and posts it. With no task held, the next today task is chosen.
     */
    private void restoreActiveTask() {

        try {
            // The held task is always replaced by the stored active task here, even when one was
            // held.
            activeTask = mDataManager.getActiveTask();

            Timber.d("onStartCommand  isActiveTask pendingRouteData " + activeTask);
            if (activeTask != null) {

                // Only stage 3 changes the id and labels. Any other stage keeps the current static
                // state, for example the "Next task" view after a defer.
                if (activeTask.getStage() == 3 && activeTask.is_m_here_enable()) {
                    stickyNotificationId = 90002;
                    primaryActionLabel = "SAVE & CLOSE";
                    secondaryActionLabel = "FINISH & SYNC";
                    notificationTitle = "Checked - in";
                } else if (activeTask.getStage() == 3 && !activeTask.is_m_here_enable()) {
                    stickyNotificationId = 90001;
                    primaryActionLabel = "CHECK IN";
                    secondaryActionLabel = "DEFER";
                    notificationTitle = "Started task";
                }
                // A 0 id posts nothing, but the service is not stopped here.
                if (stickyNotificationId != 0)
                    startForeground(stickyNotificationId, buildNotification(this, "" + notificationTitle, primaryActionLabel, secondaryActionLabel));

            }
            else
            {
                Timber.d("onStartCommand  isActiveTask pendingRouteData isToday 1111 " + activeTask);
                startNextTodayTask();
            }


        } catch (Exception error) {
            error.printStackTrace();
        }
    }

    /**
     * Reports whether task_id, compared without regard to case, is in today's pending list. An
     * empty list or any exception gives false.
     */
    private boolean isTaskInToday(String task_id) {


        boolean is_active_today_task = false;
        try {
            ArrayList<TaskMetaData> pendingTodayList = new ArrayList<>();
            // This sort choice has no shortest-route branch, so that sort checks against the
            // time-ordered list. Membership does not depend on order.
            if (mPrefsManager.getSortBy().equalsIgnoreCase(AppConstants.timeKey)) {
                pendingTodayList = mDataManager.getPendingTodayTasksByTime(mPrefsManager.getRouteFilter());
            } else if (mPrefsManager.getSortBy().equalsIgnoreCase(AppConstants.distanceKey)) {
                pendingTodayList = mDataManager.getPendingTodayTasksByDistance(mPrefsManager.getRouteFilter());
            } else if (mPrefsManager.getSortBy().equalsIgnoreCase(AppConstants.manualKey)) {
                pendingTodayList = mDataManager.getPendingTodayTasksManual(mPrefsManager.getRouteFilter());
            } else {
                pendingTodayList = mDataManager.getPendingTodayTasksByTime(mPrefsManager.getRouteFilter());
            }
            Timber.d("onStartCommand  isToday pendingTodayList " + pendingTodayList.size());
            if (pendingTodayList.size() != 0) {
                for (int i = 0; i < pendingTodayList.size(); i++) {
                    if (pendingTodayList.get(i).getUnq_id().equalsIgnoreCase(task_id)) {

                        is_active_today_task = true;
                        break;
                    }
                }
            }

            Timber.d("isActiveTaskFromToday  is_active_today_task " + is_active_today_task);
        } catch (Exception error) {
            error.printStackTrace();
        }

        return is_active_today_task;
    }

    /**
     * Does nothing until attendance is complete, or while a task is already held. The list is
     * sorted as today's route sorts it (getSortBy), by time when no sort was chosen; an empty
     * list clears notifications and stops the service.
     */
    private void startNextTodayTask() {
        try {
            Timber.d("onStartCommand  isActiveTask pendingRouteData isToday 3333 " + activeTask);
            // The whole method does nothing until the presenter reports attendance complete.
            if (notificationActionsPresenter.isAttendanceComplete()) {

                ArrayList<TaskMetaData> pendingTodayList = new ArrayList<>();
                if (mPrefsManager.getSortBy().equalsIgnoreCase(AppConstants.timeKey)) {
                    pendingTodayList = mDataManager.getPendingTodayTasksByTime(mPrefsManager.getRouteFilter());
                } else if (mPrefsManager.getSortBy().equalsIgnoreCase(AppConstants.distanceKey)) {
                    pendingTodayList = mDataManager.getPendingTodayTasksByDistance(mPrefsManager.getRouteFilter());
                } else if (mPrefsManager.getSortBy().equalsIgnoreCase(AppConstants.manualKey)) {
                    pendingTodayList = mDataManager.getPendingTodayTasksManual(mPrefsManager.getRouteFilter());
                } else if (mPrefsManager.getSortBy().equalsIgnoreCase(AppConstants.shortestRouteKey)) {
                    pendingTodayList = mDataManager.getPendingTodayTasksByShortestRoute(mPrefsManager.getRouteFilter());
                } else {
                    pendingTodayList = mDataManager.getPendingTodayTasksByTime(mPrefsManager.getRouteFilter());
                }

                Timber.d("onStartCommand  isToday pendingTodayList " + pendingTodayList.size());
                Timber.d("onStartCommand  isToday pendingRouteData " + activeTask);

                // With a task already held, the fetched list is not used.
                if (activeTask == null) {
                    if (pendingTodayList.size() != 0) {

                        Timber.d("onStartCommand  isToday pendingTodayList 1111111000000" + pendingTodayList.get(0).getUnq_id());
                        // The first pending task by the chosen sort becomes the active task, and
                        // its form_id, unq_id, territory and state are written to prefs.
                        activeTask = pendingTodayList.get(0);
                        mPrefsManager.setOwnerId(activeTask.getForm_id());
                        mPrefsManager.setUserName(activeTask.getUnq_id());
                        mPrefsManager.setAvatarUrl(activeTask.getTerritory());
                        mPrefsManager.setMaxRetries(activeTask.getState());

                        if (activeTask != null)
                            startForeground(stickyNotificationId, buildNotification(this, "" + notificationTitle, primaryActionLabel, secondaryActionLabel));

                    } else {
                        // An id of 0 makes onCreate and onStartCommand stop the service instead of
                        // going foreground, until onDestroy resets it to 90000.
                        clearNotifications();
                        stickyNotificationId = 0;
                        stopSelf();
                    }

                }

            }
        } catch (Exception error) {
            error.printStackTrace();
        }
    }

    /**
     * Joins the non-empty column values named by the form's field-priority list into one line,
     * separated by bullets. It returns "" with no task, no priority fields or any exception.
     */
    private String buildTaskSummary() {
        String locString = "";
        try {
            if(this.activeTask!=null) {
                if (activeTask.isValid()) {
                    RealmList<FormsFieldsPriority> formsFieldsPriorityArrayList = mDataManager.getFormsFieldsPriority(this.activeTask.getForm_id());
                    if (formsFieldsPriorityArrayList.size() != 0) {

                        // Example: values "Alice" and "" then "Main St" give "Alice" + sep + "Main
                        // St" + sep. Empty values are skipped, and the trailing separator is
                        // trimmed below.
                        String separator = FormMediaCounts.enlargeText(" \u2022 ");
                        for (int i = 0; i < formsFieldsPriorityArrayList.size(); i++) {
                            String colName = formsFieldsPriorityArrayList.get(i).getCol();

                            String data = mDataManager.getColumnValue(colName, this.activeTask.getUnq_id());
                            if (data != null && !data.isEmpty()) {
                                locString = locString.concat(data).concat(separator);
                            }
                        }


                        try {
                            // Cuts at the last plain " • ". If the enlarged separator does not
                            // contain that text, lastIndexOf gives -1, substring throws, and the
                            // catch keeps the trailing separator.
                            if (locString != null && !locString.isEmpty())
                                locString = locString.substring(0, locString.lastIndexOf(" \u2022 "));
                        } catch (Exception error) {
                            error.printStackTrace();
                        }
                    }
                } else {
                    // When the held task is no longer valid, the active task, or else the first
                    // pending today task, is loaded and stored in prefs. If none exists,
                    // getForm_id throws and the method returns "".
                    activeTask = mDataManager.getActiveTask();
                    if (activeTask == null) {
                        ArrayList<TaskMetaData> pendingTodayList = new ArrayList<>();
                        if (mPrefsManager.getSortBy().equalsIgnoreCase(AppConstants.timeKey)) {
                            pendingTodayList = mDataManager.getPendingTodayTasksByTime(mPrefsManager.getRouteFilter());
                        } else if (mPrefsManager.getSortBy().equalsIgnoreCase(AppConstants.distanceKey)) {
                            pendingTodayList = mDataManager.getPendingTodayTasksByDistance(mPrefsManager.getRouteFilter());
                        } else if (mPrefsManager.getSortBy().equalsIgnoreCase(AppConstants.manualKey)) {
                            pendingTodayList = mDataManager.getPendingTodayTasksManual(mPrefsManager.getRouteFilter());
                        } else if (mPrefsManager.getSortBy().equalsIgnoreCase(AppConstants.shortestRouteKey)) {
                            pendingTodayList = mDataManager.getPendingTodayTasksByShortestRoute(mPrefsManager.getRouteFilter());
                        } else {
                            pendingTodayList = mDataManager.getPendingTodayTasksByTime(mPrefsManager.getRouteFilter());
                        }
                        Timber.d("onStartCommand  isToday pendingTodayList " + pendingTodayList.size());

                        if (pendingTodayList.size() != 0) {
                            activeTask = pendingTodayList.get(0);
                            mPrefsManager.setOwnerId(activeTask.getForm_id());
                            mPrefsManager.setUserName(activeTask.getUnq_id());
                            mPrefsManager.setAvatarUrl(activeTask.getTerritory());
                            mPrefsManager.setMaxRetries(activeTask.getState());


                        }
                    }
                    RealmList<FormsFieldsPriority> formsFieldsPriorityArrayList = mDataManager.getFormsFieldsPriority(activeTask.getForm_id());
                    if (formsFieldsPriorityArrayList.size() != 0) {

                        String separator = FormMediaCounts.enlargeText(" \u2022 ");
                        for (int i = 0; i < formsFieldsPriorityArrayList.size(); i++) {
                            String colName = formsFieldsPriorityArrayList.get(i).getCol();

                            String data = mDataManager.getColumnValue(colName, activeTask.getUnq_id());
                            if (data != null && !data.isEmpty()) {
                                locString = locString.concat(data).concat(separator);
                            }
                        }


                        try {
                            if (locString != null && !locString.isEmpty())
                                locString = locString.substring(0, locString.lastIndexOf(" \u2022 "));
                        } catch (Exception error) {
                            error.printStackTrace();
                        }
                    }
                }
            }
            return locString;
        }
        catch (Exception error)
        {
            error.printStackTrace();
            return "";
        }
    }

    private void startSyncService() {
        SyncQueueManagerService.startSyncService(this, mPrefsManager.getSyncMode());
    }

    /**
     * Records a stage-4 update at the given coordinates and queues it for sync. The update is
     * built from the task whose uid prefs hold as selected, not from activeTask. A missing task
     * makes getId throw, and the catch ends the method.
     */
    public void saveStageUpdate(String lat, String lon) {

        try {
            Timber.d("defaultupdateTaskStage processing log to check updateTaskStage ");
            // One millisecond timestamp serves as both stage_action_id and action_unq_id, which
            // links the update to its queue entry.
            long actionId = DateUtils.getCurrentMillis();

            String selectedTaskUid = mPrefsManager.getSelectedTaskUid();
            // Calls updateIntStringVoidOther with 3 for the held task before the update is built.
            mDataManager.updateIntStringVoidOther(3, activeTask.getUnq_id());

            TaskMetaData taskMetaData = mDataManager.getTaskMetaDataByUid(selectedTaskUid);
            String userToken = mPrefsManager.getFormCanonicalName();
            final TaskStateUpdate taskStateUpdate = new TaskStateUpdate();
            taskStateUpdate.setId(taskMetaData.getId());
            taskStateUpdate.setStage_action_id(actionId);
            taskStateUpdate.setForm_id(taskMetaData.getForm_id());
            taskStateUpdate.setUnq_id(taskMetaData.getUnq_id());
            taskStateUpdate.setTerritory(taskMetaData.getTerritory());
            taskStateUpdate.setStage(4);
            taskStateUpdate.setState(taskMetaData.getState());

            taskStateUpdate.setTimestamp(DateUtils.getEpochSeconds());
            taskStateUpdate.setCanonical_name("" + userToken);
            taskStateUpdate.setLatitude("" + lat);
            taskStateUpdate.setLongitude("" + lon);
            taskStateUpdate.setAction_unq_id("" + actionId);
            // The sync entry is queued only when the update was saved.
            if (mDataManager.saveTaskStateUpdate(taskStateUpdate)) {
                final SyncQueueManager taskSync = new SyncQueueManager();

                taskSync.setAction_name(AppConstants.actionUpdateStage);
                taskSync.setAction_unq_id("" + actionId);
                taskSync.setTimestamp(DateUtils.getCurrentMillis());
                taskSync.setTask_unq_id(taskMetaData.getUnq_id());
                mDataManager.saveSyncQueue(taskSync);
            }
        } catch (Exception error) {
            error.printStackTrace();
        }

    }

    /**
     * Records the task's current stage and state as an update and queues it for sync. This method
     * has no try block, so its callers catch its exceptions.
     */
    public void logTaskStageUpdate(final TaskMetaData taskMetaData) {

        Timber.d("defaultupdateTaskStage log to check updateTaskStage action notification ");
        // The action id is taken now, so it reflects when the action happened even if the location
        // fix arrives later.
        final long actionId = DateUtils.getCurrentMillis();

        String userToken = mPrefsManager.getFormCanonicalName();
        final TaskStateUpdate taskStateUpdate = new TaskStateUpdate();
        taskStateUpdate.setId(taskMetaData.getId());
        taskStateUpdate.setStage_action_id(actionId);
        taskStateUpdate.setForm_id(taskMetaData.getForm_id());
        taskStateUpdate.setUnq_id(taskMetaData.getUnq_id());
        taskStateUpdate.setStage(taskMetaData.getStage());
        taskStateUpdate.setState(taskMetaData.getState());

        taskStateUpdate.setTimestamp(DateUtils.getEpochSeconds());
        taskStateUpdate.setCanonical_name("" + userToken);
        taskStateUpdate.setTerritory(taskMetaData.getTerritory());
        taskStateUpdate.setAction_unq_id("" + actionId);
        // With GPS enabled, saving waits for the location callback. A null result saves and queues
        // nothing.
        if (LocationUtils2.isGpsEnabledForTag(LocationUtils2.LOCATION_PERMISSION, NotificationActions.this)) {
            final GeoLocationTracker geoLocationTracker = new GeoLocationTracker(NotificationActions.this, new LocationCallback() {
                @Override
                public void onLocationResult(final LocationTrackingRequest locationTrackingRequest) {

                    if (locationTrackingRequest != null) {
                        Timber.d("default log getLocation lat  " + locationTrackingRequest.getLatitude() + " longitude  " + locationTrackingRequest.getLongitude() + " speed  " + locationTrackingRequest.getSpeed() + " addresss  " + locationTrackingRequest.getAddress());

                        taskStateUpdate.setLatitude(locationTrackingRequest.getLatitude());
                        taskStateUpdate.setLongitude(locationTrackingRequest.getLongitude());
                        if (mDataManager.saveTaskStateUpdate(taskStateUpdate)) {
                            final SyncQueueManager taskSync = new SyncQueueManager();

                            taskSync.setAction_name(AppConstants.actionUpdateStage);
                            taskSync.setAction_unq_id("" + actionId);
                            taskSync.setTimestamp(DateUtils.getCurrentMillis());
                            taskSync.setTask_unq_id(taskMetaData.getUnq_id());
                            mDataManager.saveSyncQueue(taskSync);
                        }

                    }
                }
            });
            geoLocationTracker.onResume();
        } else {

            // Without GPS, the update is saved at once with empty coordinates.
            taskStateUpdate.setLatitude("");
            taskStateUpdate.setLongitude("");
            if (mDataManager.saveTaskStateUpdate(taskStateUpdate)) {
                final SyncQueueManager taskSync = new SyncQueueManager();

                taskSync.setAction_name(AppConstants.actionUpdateStage);
                taskSync.setAction_unq_id("" + actionId);
                taskSync.setTask_unq_id(taskMetaData.getUnq_id());
                taskSync.setTimestamp(DateUtils.getCurrentMillis());
                mDataManager.saveSyncQueue(taskSync);
            }
        }
    }
}
