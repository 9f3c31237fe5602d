/*
 * Runs as a started, unbound Android service that sends locally stored tasks to the server one at
 * a time. onStartCommand starts a polling thread once. Every second, while idle, that thread posts
 * work to the main thread, which passes the next pending task from DataManager to syncTask, falls
 * back to the latest task for media handling on another thread, or stops the service when neither
 * exists. syncTask builds the task's meta JSON, and sendTaskState signs it and posts it with the
 * task data. The response callbacks update the stored task flags and, on the paths that finish a
 * task, release the idle and static syncInProgress gates so the next poll can start another.
 */
package competent.groove.feetport.network.awsrequest;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;

import com.google.gson.JsonObject;

import competent.groove.feetport.FPApplication;
import competent.groove.feetport.R;
import competent.groove.feetport.injection.component.DaggerServiceComponent;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.TaskData;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.ApiService2;
import competent.groove.feetport.network.utils.Closeables;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.stickyNotification.StickyNotification;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.JsonConverter;
import competent.groove.feetport.utils.PiwikTracker;
import competent.groove.feetport.utils.Sha256Utils;

import io.realm.RealmList;

import java.util.Date;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.piwik.sdk.Tracker;
import org.piwik.sdk.extra.PiwikApplication;
import org.piwik.sdk.extra.TrackHelper;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import timber.log.Timber;
import rx.Observer;

public class SyncDataService extends Service {
    @Inject
    DataManager mDataManager;
    @Inject
    AwsRequestApi awsRequestApi;
    @Inject
    PrefsDataManager mPrefsDataManager;
    @Inject
    ApiHeaders mApiHeaders;
    @Inject
    ApiService2 mRestService;
    @Inject
    StickyNotification notification;
    @Inject
    NetworkError networkError;
    @Inject
    PiwikTracker piwikTracker;
    TaskMetaData currentTask;
    TaskMetaData pendingTask;
    Subscription subscription;
    private Context context;
    Thread syncThread;
    /**
     * Static, so the value outlives a single service instance; onDestroy resets it.
     */
    static boolean syncInProgress = false;
    long taskId;
    private Handler handler;
    /**
     * Guards the poll loop and lets onStartCommand start syncThread only once, since a Thread
     * cannot be started twice.
     */
    private boolean running;

    String taskUnqId = "";
    /**
     * True when no task is being sent. It is set false when a task is taken and set back to true
     * by the response paths that finish that task.
     */
    boolean idle = true;
    private Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {

            Timber.d("default log to test aws service service thread " + idle);

            try {
                // The loop ends when running turns false, or when onDestroy interrupts the thread:
                // the interrupt surfaces as InterruptedException from sleep and is caught below.
                while (running) {
                    // The first use of handler comes after this one-second sleep; onStartCommand
                    // assigns handler just after starting the thread.
                    Thread.sleep(1000);
                    // idle is read on this thread but written on the main thread, so the check is
                    // repeated inside the posted runnable. Several runnables can queue up before
                    // the main thread runs them; because they run in order on one thread, the
                    // first one that takes a task sets idle false and the rest skip.
                    if (idle) {
                        // Final UI updates must be run on UI thread
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Timber.d("default log to test aws service service thread runnable " + idle);
                                    Timber.d("syncservice run " + syncInProgress);
                                    if (!syncInProgress && idle) {
                                        currentTask = null;
                                        Timber.d("syncservice  11 " + currentTask);
                                        // A pending task has priority; the latest task is looked
                                        // at only when no pending one exists.
                                        currentTask = mDataManager.getTaskMetaDataPending();
                                        Timber.d("syncservice 22  " + currentTask);

                                        if (currentTask != null) {
                                            // All three flags are set before syncTask so later
                                            // polls skip while the request is in flight.
                                            AppConstants.isSyncing = true;
                                            idle = false;
                                            syncInProgress = true;
                                            syncTask(currentTask);
                                        } else if (currentTask == null) {
                                            pendingTask = mDataManager.getLatestTaskMetaData();
                                            if (pendingTask != null) {
                                                try {
                                                    AppConstants.isSyncing = true;
                                                    idle = false;
                                                    syncInProgress = true;
                                                    taskUnqId = pendingTask.getUnq_id();
                                                    taskId = pendingTask.getId();
                                                    Thread syncMedia = new Thread(syncMediaRunnable);
                                                    syncMedia.start();
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            } else if (pendingTask == null) {
                                                // With no pending task and no latest task, the
                                                // service stops itself, and onDestroy then ends the
                                                // loop.
                                                stopSelf();
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }

                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private Runnable syncMediaRunnable = new Runnable() {
        @Override
        public void run() {
            Timber.d("default log to test aws service service thread syncMedia");

        }
    };

    /**
     * Requires the application object to be a PiwikApplication; the cast throws otherwise.
     */
    private Tracker getTracker2() {
        return ((PiwikApplication) getApplication()).getTracker();
    }

    /**
     * True when hasTaskMedia reports media for this task; syncTask sends is_complete 0 in that
     * case.
     */
    private boolean isTaskCompleted(String task_unq_id) {
        return mDataManager.hasTaskMedia(task_unq_id);
    }

    /**
     * Stores the two flag values together with the current GMT date. Any exception gives false,
     * which leaves idle and syncInProgress unchanged in onNext.
     */
    private boolean updateTaskFlag(int pending_media_upload, int pending_sync, String task_unq_id) {
        boolean updated = false;
        try {
            Date current_date = DateUtils.getCurrentGmtDate();
            updated = mDataManager.checkIntsStringDate(pending_media_upload, pending_sync, task_unq_id, current_date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return updated;
    }


    /**
     * Unlike updateTaskFlag, this writes no date and returns nothing.
     */
    private void updateTaskState(int pending_media_upload, int pending_sync, String task_unq_id) {
        mDataManager.checkTwoIntsString(pending_media_upload, pending_sync, task_unq_id);
    }

    /**
     * Sends meta together with the task's data array. The hash is taken over object.toString()
     * plus the API salt, and the body carries that same serialization as a string under data.
     * object must therefore not change between the two toString calls, or the signature no longer
     * matches the body.
     */
    private void sendTaskState(JSONObject meta, TaskMetaData mTask) {
        try {
            taskUnqId = mTask.getUnq_id();
            mTask.getId();
            JSONArray data = mDataManager.buildTaskDataJsonArray(taskUnqId);
            JSONObject object = new JSONObject();
            object.put("meta", meta);
            object.put("data", data);
            JSONObject request_object = new JSONObject();
            request_object.put("data", object.toString());
            String api_salt = mDataManager.getApiSalt();
            String signedPayload = object.toString() + api_salt;
            String sha256 = Sha256Utils.sha256Hex(signedPayload);
            Map<String, String> headers = mApiHeaders.getSignedHeaders(sha256);
            Timber.d("updateTaskStateApi request_object " + request_object);
            Timber.d("default log to test aws service service thread runnable state  " + idle);
            JsonObject bodyObject = JsonConverter.toGsonObject(request_object);
            SharedPreferences prefs = getSharedPreferences(
                    "MySharedPref", Context.MODE_APPEND);
            String mResult = prefs.getString("ResultFor", null);

            String message = "asssssssss===>" + bodyObject;

            // The request runs on the io scheduler and the callbacks below run on the main thread,
            // which is the same thread that checks idle and syncInProgress in the posted runnable.
            // The Subscription is kept so syncTask and onDestroy can close it.
            subscription = mRestService.updateTaskState(headers, bodyObject).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

                    .subscribe(new Observer<JsonObject>() {
                        @Override
                        public void onCompleted() {
                            Timber.d("updateState on completed");

                        }

                        @Override
                        public void onNext(JsonObject responseBody) {
                            try {
                                Timber.d("updateState on next " + responseBody);
                                // If the task still has media, its flags become 5 and 3 and media
                                // handling starts on a new thread; idle and syncInProgress are not
                                // touched on this branch.
                                if (isTaskCompleted(taskUnqId)) {
                                    updateTaskState(5, 3, taskUnqId);
                                    Thread syncMedia = new Thread(syncMediaRunnable);
                                    syncMedia.start();
                                } else {
                                    Timber.d("syncservice on next before " + syncInProgress);
                                    // idle and syncInProgress are released only when flags 5 and 0
                                    // were stored; a false result leaves both gates set.
                                    boolean updated = updateTaskFlag(5, 0, taskUnqId);
                                    Timber.d("syncservice on next update_flag " + updated);
                                    if (updated) {
                                        idle = true;
                                        syncInProgress = false;
                                    }
                                    Timber.d("syncservice on next after " + syncInProgress);
                                    //Task Uploaded Piwik Event
                                    try {
                                        // Tracking failures are caught separately so they cannot
                                        // skip the notification cleanup below.
                                        TrackHelper.Screen screen = TrackHelper.track()
                                                .screen(getString(R.string.action_task_synced));
                                        screen.title(getString(R.string.piwik_title_task));
                                        screen.variable(1, "comapny name", "" + mDataManager.getCompanyName());
                                        screen.variable(2, "user name", "" + mDataManager.getUsername());
                                        screen.with(getTracker2());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                // Runs on both onNext branches, clearing any error notification
                                // left by an earlier failed sync.
                                notification.cancelErrorNotification(context);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            try {
                                Timber.d("updateState on eroor");
                                Timber.d("syncservice on errror " + syncInProgress);
                                // An empty or blank message shows no notification. A message
                                // starting with 440 is split on underscores and its second part
                                // goes to the relogin notification, so 440_abc shows abc; any
                                // other message goes to the error notification.
                                String errorMsg = networkError.getErrorText(e, context);
                                Timber.d("requesterror msg " + errorMsg);
                                if (errorMsg.trim().length() > 0) {
                                    if (errorMsg.startsWith("440")) {
                                        String[] splitMsg = errorMsg.split("_");
                                        notification.showReloginNotification(context, splitMsg[1]);
                                    } else {
                                        notification.showErrorNotification(context, errorMsg);
                                    }
                                }
                                // Whatever the error, the task gets flags 5 and 2 and both gates
                                // are released, so the next poll can pick a task again.
                                updateTaskState(5, 2, taskUnqId);   //sync failed
                                idle = true;
                                syncInProgress = false;
                                //Task Not-Uploaded Piwik Event
                                try {
                                    TrackHelper.Screen screen = TrackHelper.track()
                                            .screen(getString(R.string.action_task_not_synced));
                                    screen.title(getString(R.string.piwik_title_task));
                                    screen.variable(1, "comapny name", "" + mDataManager.getCompanyName());
                                    screen.variable(2, "user name", "" + mDataManager.getUsername());
                                    screen.with(getTracker2());
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    });
        } catch (JSONException e) {
            // A failure while building or sending the request releases both gates so polling can
            // continue.
            e.printStackTrace();
            idle = true;
            syncInProgress = false;
        } catch (Exception e) {
            e.printStackTrace();
            idle = true;
            syncInProgress = false;
        }
    }


    /**
     * Sums the marks of every data row of the task, skipping null or empty ones; for example,
     * marks 2, empty and 3.5 give 5.5. A mark that is not a number, or a missing task, makes the
     * whole result 0.
     */
    public double calculateTotalMarks(String task_unq_id) {
        double total_scores = 0;
        try {
            Timber.d("calculateTotalMarks task_unq_id " + task_unq_id);
            TaskMetaData mTaskMetaData = mDataManager.getTaskMetaDataByUid(task_unq_id);
            RealmList<TaskData> task_data = mTaskMetaData.getData();
            for (int i = 0; i < task_data.size(); i++) {
                String mark = task_data.get(i).getMarks();
                if (mark != null && !mark.isEmpty()) {
                    total_scores = total_scores + Double.parseDouble(mark);
                }
            }
            Timber.d("calculateTotalMarks  total_scores " + total_scores);
        } catch (Exception e) {
            e.printStackTrace();
            total_scores = 0;
        }
        return total_scores;
    }

    /**
     * Any previous request is unsubscribed first, so its callbacks cannot change the shared flags
     * while this task is in flight.
     */
    public void syncTask(TaskMetaData mTask) {
        try {
            Closeables.closeQuietly(subscription);
            JSONObject meta = new JSONObject();
            String form_canonical_name = mPrefsDataManager.getDeviceToken();
            String form_code = mPrefsDataManager.getLocale();
            String field_id = mDataManager.getLoginUserId();
            String is_complete;
            // is_complete is 0 while the task has media and 1 otherwise, matching the branch
            // onNext takes.
            if (mDataManager.hasTaskMedia(mTask.getUnq_id()))
                is_complete = "0";
            else is_complete = "1";

            meta.put("form_canonical_name", "" + form_canonical_name);
            meta.put("form_code", "" + form_code);
            meta.put("task_id", mTask.getId());
            meta.put("task_unq_id", mTask.getUnq_id());
            meta.put("is_complete", "" + is_complete);
            meta.put("field_id", "" + field_id);
            meta.put("state", mTask.getState());
            meta.put("action", "" + mTask.getAction());
            // The score is sent as the string form of a double, such as 5.5, or 0.0 when
            // calculateTotalMarks fails.
            meta.put("score", "" + calculateTotalMarks(mTask.getUnq_id()));
            meta.put("territory", mTask.getTerritory());
            meta.put("f_complete_date", "" + DateUtils.getEpochSeconds());
            meta.put("collection", "" + mDataManager.getCollectionSearchedJson(mTask.getUnq_id()));
            meta.put("lat_long", "");
            sendTaskState(meta, mTask);

        } catch (JSONException e) {
            // An error while building meta is only logged, and sendTaskState is not called.
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public IBinder onBind(final Intent arg0) {
        // Binding is not supported; the service is driven only through start requests handled in
        // onStartCommand.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Dependencies are injected before the poll thread is created because the loop relies on
        // mDataManager.
        DaggerServiceComponent.Builder builder = DaggerServiceComponent.builder();
        builder.appComponent(((FPApplication) getApplication()).getComponent());
        builder.build().injectSyncDataService(this);
        context = this;
        running = false;
        // The thread is only created here; onStartCommand starts it.
        syncThread = new Thread(pollRunnable);
    }

    @Override
    public void onDestroy() {
        // Stops the loop, cancels any in-flight request, wakes the thread from sleep and drops
        // posts that have not run yet, so no queued runnable runs after destruction.
        running = false;
        Closeables.closeQuietly(subscription);
        syncThread.interrupt();
        if (handler != null) handler.removeCallbacksAndMessages(null);
        // Reset because the flag is static; a true value left behind would keep the next service
        // instance's polls from starting any task.
        syncInProgress = false;
    }

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        // The thread is started only on the first start request. The Handler created there binds
        // to the looper of the calling thread, and onStartCommand runs on the main thread.
        if (!running) {
            running = true;
            syncThread.start();
            // Need a handler for callbacks to the UI thread
            handler = new Handler();
        }
        // We want this service to continue running until it is explicitly
        // stopped, so return sticky.
        return START_STICKY;
    }

}
