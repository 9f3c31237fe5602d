/*
 * Turns incoming Firebase data messages into a system notification plus local work.
 * onMessageReceived checks two preference flags. When both are set, it builds and posts the
 * notification through showNotification. It then queues saveNotification and
 * performBackgroundAction onto the handler. performBackgroundAction reads the purpose key and
 * dispatches to a sync call on ApiSyncing, a local change through DataManager, or a logout.
 * Purpose strings are compared ignoring case, and most steps catch and print their own exceptions
 * so that one failing step does not stop the others.
 */
package competent.groove.feetport.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Handler;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.NotificationData;
import competent.groove.feetport.data.db.model.Reminders;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiSyncing;
import competent.groove.feetport.ui.Quiz.newlearningmodule.NewLearningActivity;
import competent.groove.feetport.ui.beatPlan.BeatPlanActivity;
import competent.groove.feetport.ui.calender.CalendarActivity;
import competent.groove.feetport.ui.dashboard.DashBoardStaticModulesActivity;
import competent.groove.feetport.ui.claimManagment.ClaimManagementActivity;
import competent.groove.feetport.ui.comments.CommentsActivity;
import competent.groove.feetport.ui.customErrorHandling.LocationError;
import competent.groove.feetport.ui.dashboard.DashBoardActivity;
import competent.groove.feetport.ui.geoattendance.GeoAttendanceActivity;
import competent.groove.feetport.ui.reminders.ReminderActivity;
import competent.groove.feetport.ui.reminders.RemindersListActivity;
import competent.groove.feetport.ui.userlogin.LoginActivity;
import competent.groove.feetport.ui.userprofile.UserProfileActivity;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.BrandConfig;
import competent.groove.feetport.utils.Logout;
import competent.groove.feetport.utils.NotificationTypes;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONObject;
import timber.log.Timber;
import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;

@Singleton
public class NotificationPurpose {

    @Inject
    ApiSyncing apiSyncCalls;
    @Inject
    Logout logout;
    @Inject
    PrefsDataManager mPrefsManager;
    /**
     * Used to build every intent and pending intent, to read resources and to reach the
     * NotificationManager.
     */
    Context context;
    DataManager dataManager;
    /**
     * Receives the save and background steps that onMessageReceived posts, so those run on this
     * handler's looper rather than inside the receiving call.
     */
    private Handler handler;

    @Inject
    public NotificationPurpose(Context context, DataManager dataManager, PrefsDataManager mPrefsManager) {
        this.context = context;
        this.dataManager = dataManager;
        this.mPrefsManager = mPrefsManager;
        // A Handler built with no argument takes the current thread's Looper and throws if that
        // thread has none, so this object must be constructed on a thread with a looper, such as
        // the main thread.
        handler = new Handler();
    }

    private void performLogout() {
        try {
            logout.logout();
        } catch (Exception d) {
            d.printStackTrace();
        }
    }

    private void syncData() {
        try {
            apiSyncCalls.fetchQuizTopics();
        } catch (Exception d) {
            d.printStackTrace();
        }
    }
    private void syncAreas() {
        try {
            apiSyncCalls.fetchMyFencingAreaData();
        } catch (Exception d) {
            d.printStackTrace();
        }
    }


    /**
     * Skips an empty list. A null list throws on isEmpty and is caught below, so in both cases
     * nothing is fetched.
     */
    private void updateForm(String forms) {
        try {
            if (!forms.isEmpty()) {
                Timber.d("notification assign or update form " + forms);
                apiSyncCalls.fetchMetaDataForForm(forms);
            }
        } catch (Exception d) {
            d.printStackTrace();
        }
    }

    private void deleteRecord(String taskId) {
        try {
            // Receives the task id from a RECORD_DELETED message; any value checkStringExists
            // returns is ignored here.
            dataManager.checkStringExists(taskId);
        } catch (Exception d) {
            d.printStackTrace();
        }
    }

    private void refreshForms() {
        try {
            apiSyncCalls.postAssignedQuizIds();
        } catch (Exception d) {
            d.printStackTrace();
        }
    }

    private void autoSubmitQuiz(String quizId) {
        try {
            // Stores the completed status "1" against the quiz id; this is the only local effect
            // of a QUIZ_AUTO_SUBMIT push.
            dataManager.updateQuizCompletedStatus(quizId, "1");
        } catch (Exception d) {
            d.printStackTrace();
        }

    }

    private void assignTask(String task_code, String task_activity) {
        try {
            apiSyncCalls.submitTaskData(task_code, task_activity);
        } catch (Exception d) {
            d.printStackTrace();
        }
    }

    private void refreshLeaves() {
        try {
            apiSyncCalls.syncLeaveAndMissingOutApprovals();
        } catch (Exception d) {
            d.printStackTrace();
        }
    }

    private void syncClaimStatus(String claimId) {
        try {
            apiSyncCalls.fetchSubmittedClaims(claimId);
        } catch (Exception d) {
            d.printStackTrace();
        }
    }

    private void saveNotification(RemoteMessage remoteMessage) {
        try {
            // Copies the payload fields into one NotificationData row and stores it, whatever the
            // purpose is.
            Map<String, String> data = remoteMessage.getData();

            NotificationData notificationData = new NotificationData();
            notificationData.setBody(data.get(NotificationTypes.KEY_BODY));
            notificationData.setTitle(data.get(NotificationTypes.KEY_TITLE));
            // The collapse key comes from the message itself, not from the data map, and may be
            // absent.
            notificationData.setCollapse_key(remoteMessage.getCollapseKey());
            // Concatenating with "" turns a missing link into the text "null" instead of a null
            // field.
            notificationData.setLink("" + data.get(NotificationTypes.KEY_LINK));
            notificationData.setPurpose(data.get(NotificationTypes.KEY_PURPOSE));
            // The sent time is epoch milliseconds stored as decimal text, so 1700000000000 becomes
            // "1700000000000".
            notificationData.setDatetime("" + remoteMessage.getSentTime());
            notificationData.setImage(data.get(NotificationTypes.KEY_IMAGE));

            dataManager.saveNotification(notificationData);

        } catch (Exception d) {
            d.printStackTrace();
        }
    }

    private void handleDeviceDeleted() {
        try {
            // PASSWORD_CHANGED is routed here, so a password change logs out with the
            // DeviceDeleted message, while device or user deletion uses the plain logout.
            logout.logoutWithMessage("DeviceDeleted");
        } catch (Exception d) {
            d.printStackTrace();
        }
    }

    private void performBackgroundAction(RemoteMessage remoteMessage) {
        try {
            Map<String, String> data = remoteMessage.getData();
            // A message without the purpose key leaves purpose null. The first equalsIgnoreCase
            // then throws, the catch at the end prints it, and no branch runs.
            String purpose = data.get(NotificationTypes.KEY_PURPOSE);
            remoteMessage.getData();
            Timber.d("performBackgroundAction form purpose  " + purpose);
            // Branches are tested top to bottom and only the first match runs. For FORM_ASSIGNED,
            // the unassigned list is handled before the assigned list's metadata is fetched.
            if (purpose.equalsIgnoreCase(NotificationTypes.FORM_ASSIGNED)) {
                Timber.d("performBackgroundAction form assigned");
                unassignForms(remoteMessage.getData().get(NotificationTypes.KEY_UNASSIGNED_FORMS));
                updateForm(remoteMessage.getData().get(NotificationTypes.KEY_ASSIGNED_FORMS));

            } else if (purpose.equalsIgnoreCase(NotificationTypes.QUIZ_ASSIGNED)) {
                refreshForms();
            } else if (purpose.equalsIgnoreCase(NotificationTypes.QUIZ_UPDATED)) {
                syncData();
            } else if (purpose.equalsIgnoreCase(NotificationTypes.QUIZ_TOPIC_UPDATED)) {
                syncData();
            } else if (purpose.equalsIgnoreCase(NotificationTypes.TOPIC_ASSIGNED)) {
                // topic_id is read as a raw key; a missing id is passed on as the text "null".
                String topicId = data.get("topic_id");
                Timber.d("performBackgroundAction form assigne topic_id  d  " + topicId);
                syncTopic("" + topicId);
            } else if (purpose.equalsIgnoreCase(NotificationTypes.ROLE_UPDATED)) {
                Timber.d("performBackgroundAction role updated");
                syncRoles();
            } else if (purpose.equalsIgnoreCase(NotificationTypes.DEVICE_DELETED)) {
                Timber.d("performBackgroundAction mbile device delete");
                // Device deletion and user deletion both end in the same plain logout.
                performLogout();
            } else if (purpose.equalsIgnoreCase(NotificationTypes.USER_DELETED)) {
                Timber.d("performBackgroundAction mbile user delete");
                performLogout();
            } else if (purpose.equalsIgnoreCase(NotificationTypes.USER_MODIFIED)) {
                Timber.d("performBackgroundAction mbile user modify");
                syncUserProfile();
            } else if (purpose.equalsIgnoreCase(NotificationTypes.PASSWORD_CHANGED)) {
                Timber.d("performBackgroundAction mbile password changed");
                handleDeviceDeleted();
            } else if (purpose.equalsIgnoreCase(NotificationTypes.TASK_ASSIGNED)) {
                Timber.d("performBackgroundAction task assigned");
                // The task code and activity go straight from the payload to submitTaskData and
                // may be null if the keys are missing.
                assignTask(remoteMessage.getData().get(NotificationTypes.KEY_TASK_CODE), remoteMessage.getData().get(NotificationTypes.KEY_TASK_ACTIVITY));
            } else if (purpose.equalsIgnoreCase(NotificationTypes.LEAVE_APPROVED)) {
                Timber.d("performBackgroundAction user leave approved");
                // Approved, disapproved and updated leaves all trigger the same combined leave and
                // missing-out sync.
                refreshLeaves();
            } else if (purpose.equalsIgnoreCase(NotificationTypes.LEAVE_DISAPPROVED)) {
                Timber.d("performBackgroundAction user leave dis approved");
                refreshLeaves();
            } else if (purpose.equalsIgnoreCase(NotificationTypes.LEAVE_UPDATED)) {
                refreshLeaves();
            } else if (purpose.equalsIgnoreCase(NotificationTypes.TASK_UNASSIGNED)) {
                Timber.d("performBackgroundAction task un assigned");
                unassignTasks(remoteMessage.getData().get(NotificationTypes.KEY_UNASSIGNED_TASKS));
            } else if (purpose.equalsIgnoreCase(NotificationTypes.TASK_UPDATED)) {
                Timber.d("performBackgroundAction task update activity");
                // TASK_UPDATED reuses the form metadata fetch, but reads the updated-forms key
                // instead of the assigned-forms key.
                updateForm(remoteMessage.getData().get(NotificationTypes.KEY_UPDATED_FORMS));
            } else if (purpose.equalsIgnoreCase(NotificationTypes.TASK_COMMENT)) {
                // A task comment triggers no sync; only showNotification acts on it, by opening
                // the comments screen.
                Timber.d("performBackgroundAction task comments activity");
            } else if (purpose.equalsIgnoreCase(NotificationTypes.AREA_ASSIGNED)) {
                Timber.d("area assigned notification");
                syncAreas();
            } else if (purpose.equalsIgnoreCase(NotificationTypes.CLAIM_UPDATED)) {
                try {
                    // The claim id is prefixed with "" so that a missing id is sent as "null".
                    // syncClaimStatus also catches its own errors, so this try is a second guard.
                    syncClaimStatus("" + remoteMessage.getData().get(NotificationTypes.KEY_CLAIM_ID));
                } catch (Exception d) {
                    d.printStackTrace();
                }
            } else if (purpose.equalsIgnoreCase(NotificationTypes.RECORD_DELETED)) {
                try {
                    deleteRecord("" + remoteMessage.getData().get(NotificationTypes.KEY_TASK_ID));
                } catch (Exception d) {
                    d.printStackTrace();
                }

            } else if (purpose.equalsIgnoreCase(NotificationTypes.LOCAL_DATA_DELETED)) {
                try {
                    // Removes the task and its queued work by the same task-id key that
                    // RECORD_DELETED uses.
                    deleteLocalData("" + remoteMessage.getData().get(NotificationTypes.KEY_TASK_ID));
                } catch (Exception d) {
                    d.printStackTrace();
                }

            } else if (purpose.equalsIgnoreCase(NotificationTypes.DATA_CLEARED)) {
                try {
                    dataManager.deleteStringKey("");
                } catch (Exception d) {
                    d.printStackTrace();
                }

            } else if (purpose.equalsIgnoreCase(NotificationTypes.ANALYTICS_ASSIGNED)) {
                try {
                    apiSyncCalls.fetchAssignedAnalytics();
                } catch (Exception d) {
                    d.printStackTrace();
                }

            } else if (purpose.equalsIgnoreCase(NotificationTypes.REMINDERS_UPDATED)) {
                try {
                    apiSyncCalls.fetchRemindersData();
                } catch (Exception d) {
                    d.printStackTrace();
                }

            } else if (purpose.equalsIgnoreCase(NotificationTypes.BEAT_PLAN_ASSIGNED) || purpose.equalsIgnoreCase(NotificationTypes.BEAT_PLAN_UPDATED)) {
                try {
                    apiSyncCalls.fetchAssignedBeatPlan();
                } catch (Exception d) {
                    d.printStackTrace();
                }

            } else if (purpose.equalsIgnoreCase(NotificationTypes.REMINDER) || purpose.equalsIgnoreCase(NotificationTypes.BEAT_PLAN_UPDATED)) {

            } else if (purpose.equalsIgnoreCase(NotificationTypes.QUIZ_AUTO_SUBMIT)) {
                // The REMINDER branch just above takes no background action; a reminder push only
                // produces a notification.
                Timber.d("performBackgroundAction QUIZ_AUTO_SUBMIT assigned");
                String topicId = data.get("topic_id");
                String levelId = data.get("level_id");
                String quizId = data.get("quiz_id");
                autoSubmitQuiz(quizId);

            } else if (purpose.equalsIgnoreCase(NotificationTypes.DASHBOARD_MENU_UPDATED)) {
                // The dashboard menu fetch is the only sync here that is handed the context.
                apiSyncCalls.fetchDynamicDashboardMenu(context);
            }

        } catch (Exception d) {
            d.printStackTrace();
        }

    }

    private void deleteLocalData(String taskId) {
        try {
            dataManager.deleteTaskAndQueue(taskId);
        } catch (Exception d) {
            d.printStackTrace();
        }
    }

    /**
     * Chooses the screen the notification opens from the purpose, then builds and posts one
     * notification. The title shown is the brand app name, except for REMINDERS_UPDATED and
     * REMINDER, which show the payload title. message fills both the collapsed text and the
     * expanded big-text view. An unlisted purpose falls through to the dashboard's activities tab.
     */
    private void showNotification(String purpose, Map<String, String> data, String message, String title) {
        Intent resultIntent = null;
        String appName = BrandConfig.getAppName();
        // FORM_ASSIGNED and TASK_ASSIGNED both open DashBoardActivity with paramKey "activities",
        // the same target as the final else.
        if (purpose.equalsIgnoreCase(NotificationTypes.FORM_ASSIGNED)) {
            resultIntent = new Intent(context, DashBoardActivity.class);
            resultIntent.putExtra(AppConstants.paramKey, "activities");
        } else if (purpose.equalsIgnoreCase(NotificationTypes.QUIZ_ASSIGNED)) {
            resultIntent = new Intent(context, NewLearningActivity.class);
        } else if (purpose.equalsIgnoreCase(NotificationTypes.QUIZ_UPDATED)) {
            resultIntent = new Intent(context, NewLearningActivity.class);
        } else if (purpose.equalsIgnoreCase(NotificationTypes.QUIZ_TOPIC_UPDATED)) {
            resultIntent = new Intent(context, NewLearningActivity.class);
        } else if (purpose.equalsIgnoreCase(NotificationTypes.TOPIC_ASSIGNED)) {
            resultIntent = new Intent(context, NewLearningActivity.class);
        } else if (purpose.equalsIgnoreCase(NotificationTypes.PASSWORD_CHANGED)) {
            resultIntent = new Intent(context, LoginActivity.class);
        } else if (purpose.equalsIgnoreCase(NotificationTypes.USER_DELETED) || purpose.equalsIgnoreCase(NotificationTypes.DEVICE_DELETED)) {
            resultIntent = new Intent(context, LoginActivity.class);
        } else if (purpose.equalsIgnoreCase(NotificationTypes.USER_MODIFIED)) {
            resultIntent = new Intent(context, UserProfileActivity.class);
        } else if (purpose.equalsIgnoreCase(NotificationTypes.TASK_ASSIGNED)) {
            resultIntent = new Intent(context, DashBoardActivity.class);
            resultIntent.putExtra(AppConstants.paramKey, "activities");
        } else if (purpose.equalsIgnoreCase(NotificationTypes.TASK_COMMENT)) {
            // With activity code A1 and task id 7, the extra becomes the JSON text holding
            // activity_code "A1", task_id "7" and type "task". A missing key becomes the text
            // "null".
            JSONObject objectDataValues = new JSONObject();
            try {
                String task_code = "" + data.get(NotificationTypes.KEY_ACTIVITY_CODE);
                String task_id = "" + data.get(NotificationTypes.KEY_TASK_ID);
                objectDataValues.put("activity_code", "" + task_code);
                objectDataValues.put("task_id", "" + task_id);
                objectDataValues.put("type", "task");

                resultIntent = new Intent(context, CommentsActivity.class);

                resultIntent.putExtra("" + AppConstants.paramKey, "" + objectDataValues);


            } catch (Exception d) {
                d.printStackTrace();
            }

        } else if (purpose.equalsIgnoreCase(NotificationTypes.LEAVE_APPROVED) || purpose.equalsIgnoreCase(NotificationTypes.LEAVE_DISAPPROVED)
                || purpose.equalsIgnoreCase(NotificationTypes.LEAVE_UPDATED)) {
            Timber.d("showNotification user leave approved ");
            resultIntent = new Intent(context, DashBoardStaticModulesActivity.class);
            // Leave purposes use the plain "key" extra, not AppConstants.paramKey, with the value
            // calendar.
            resultIntent.putExtra("key", "calendar");

        } else if (purpose.equalsIgnoreCase(NotificationTypes.CLAIM_UPDATED)) {
            resultIntent = new Intent(context, ClaimManagementActivity.class);

        } else if (purpose.equalsIgnoreCase(NotificationTypes.MARK_ATTENDANCE)) {
            try {
                resultIntent = new Intent(context, GeoAttendanceActivity.class);
                // This intent also backs the Mark Attendance action button that is added further
                // down.
                resultIntent.setAction("Mark Attendance");

            } catch (Exception c) {
                c.printStackTrace();
            }
        } else if (purpose.equalsIgnoreCase(NotificationTypes.LOCATION_ERROR)) {
            try {
                // LOCATION_ERROR and LOCATION_ALERT open the same LocationError screen with no
                // extras.
                resultIntent = new Intent(context, LocationError.class);
            } catch (Exception c) {
                c.printStackTrace();
            }
        } else if (purpose.equalsIgnoreCase(NotificationTypes.LOCATION_ALERT)) {
            try {
                resultIntent = new Intent(context, LocationError.class);
            } catch (Exception c) {
                c.printStackTrace();
            }
        } else if (purpose.equalsIgnoreCase(NotificationTypes.BEAT_PLAN_ASSIGNED) || purpose.equalsIgnoreCase(NotificationTypes.BEAT_PLAN_UPDATED)) {
            resultIntent = new Intent(context, BeatPlanActivity.class);
            // A missing collection name reaches the extra as the text "null".
            String addedCollectionCanonicalName = "" + data.get("collection_canonical_name");
            // AppConstants.emptyString is a shared static, so each beat plan push overwrites the
            // ids left by the previous one.
            AppConstants.emptyString = data.getOrDefault("ids", ""); // a push without ids leaves no null for the beat plan screen
            Timber.d("prepareSearchMetaData ids 11 " + AppConstants.emptyString);
            resultIntent.putExtra("collection", "" + addedCollectionCanonicalName);

        } else if (purpose.equalsIgnoreCase(NotificationTypes.REMINDERS_UPDATED)) {
            try {
                appName = data.get(NotificationTypes.KEY_TITLE);
                resultIntent = new Intent(context, RemindersListActivity.class);
            } catch (Exception c) {
                c.printStackTrace();
            }
        } else if (purpose.equalsIgnoreCase(NotificationTypes.REMINDER)) {
            try {
                appName = data.get(NotificationTypes.KEY_TITLE);
                // The reminder is found by the ids payload key. A reminder with a collection code
                // opens in customer_search_collection mode, otherwise in reminder mode.
                // reminder_id carries the reminder's timestamp as text.
                Reminders reminders = dataManager.getReminder(data.get("ids"));
                resultIntent = new Intent(context, ReminderActivity.class);
                if (reminders.getCollection_code() != null) {
                    resultIntent.putExtra(AppConstants.paramKey, "customer_search_collection");
                } else {
                    resultIntent.putExtra(AppConstants.paramKey, "reminder");
                }
                resultIntent.putExtra("reminder_id", "" + reminders.getTimestamp());
                resultIntent.putExtra("notify", "notification");
            } catch (Exception c) {
                c.printStackTrace();
            }
        } else {
            resultIntent = new Intent(context, DashBoardActivity.class);
            resultIntent.putExtra(AppConstants.paramKey, "activities");
        }
        // FLAG_ACTIVITY_CLEAR_TOP reuses an existing instance of the target screen and closes any
        // screens above it.
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 is shared by every notification. PendingIntent matching ignores extras,
        // so FLAG_UPDATE_CURRENT rewrites the extras of an earlier pending intent for the same
        // screen and action with this one's.
        PendingIntent pending = PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        MaterialDrawableBuilder.IconValue swap_vertical = MaterialDrawableBuilder.IconValue.SWAP_VERTICAL;
        // The large icon is the brand's launcher icon, decoded into a bitmap.
        Bitmap icon = BitmapFactory.decodeResource(context.getResources(), BrandConfig.getLauncherIconResId());

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        try {
            // Channels exist only from API 26. Creating fp_channel again on later messages keeps
            // the existing channel, so the importance given here applies only when the channel is
            // first created.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                NotificationChannel channel = null;
                channel = new NotificationChannel("fp_channel", "General notifications", NotificationManager.IMPORTANCE_HIGH);
                manager.createNotificationChannel(channel);
            }
        } catch (Exception notifyException) {
            notifyException.printStackTrace();
        }


        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "fp_channel");
        notificationBuilder.setSmallIcon(R.drawable.swap_vertical); //a resource for your custom small icon
        notificationBuilder.setLargeIcon(icon); //the "large" icon
        notificationBuilder.setContentTitle("" + appName);
        notificationBuilder.setContentText(message);
        // PRIORITY_MAX affects devices below API 26; on newer devices the channel importance
        // decides how the notification appears.
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        style.bigText(message);
        notificationBuilder.setStyle(style);
        // Auto-cancel removes the notification once the user taps it.
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setSound(alarmSound);
        notificationBuilder.setColor(context.getResources().getColor(R.color.colorPrimaryDark));
        notificationBuilder.setContentIntent(pending);
        if (purpose.equalsIgnoreCase(NotificationTypes.MARK_ATTENDANCE)) {
            // The button fires the same pending intent as tapping the notification body.
            NotificationCompat.Action action = new NotificationCompat.Action(0, "Mark Attendance", pending);
            notificationBuilder.addAction(action);

        }
        if (purpose.equalsIgnoreCase(NotificationTypes.REMINDER)) {
            // The reminder is read again here for its action. Only an action that is non-empty, is
            // not "none" and matches Call, SMS, WhatsApp or Navigate (ignoring case) gets a
            // button.
            Reminders reminders = dataManager.getReminder(data.get("ids"));
            Timber.d("reminders  " + reminders);
            Timber.d("reminders  id  " + reminders.getTimestamp());
            String action = reminders.getAction();
            if (action != null) {
                if (action.length() != 0) {
                    if (!action.equalsIgnoreCase("none")) {

                        Intent actionIntent;
                        if (action.equalsIgnoreCase("Call")) {
                            // All four action kinds send the same two extras to
                            // NotificationIntent: the action name and the contact number as text.
                            String value = "" + reminders.getContact_number();
                            actionIntent = new Intent(context, NotificationIntent.class);
                            actionIntent.putExtra(AppConstants.paramKey, "" + action);
                            actionIntent.putExtra(AppConstants.param1Key, "" + value);

                        } else if (action.equalsIgnoreCase("SMS")) {
                            String value = "" + reminders.getContact_number();
                            actionIntent = new Intent(context, NotificationIntent.class);
                            actionIntent.putExtra(AppConstants.paramKey, "" + action);
                            actionIntent.putExtra(AppConstants.param1Key, "" + value);

                        } else if (action.equalsIgnoreCase("WhatsApp")) {
                            String value = "" + reminders.getContact_number();
                            actionIntent = new Intent(context, NotificationIntent.class);
                            actionIntent.putExtra(AppConstants.paramKey, "" + action);
                            actionIntent.putExtra(AppConstants.param1Key, "" + value);

                        } else if (action.equalsIgnoreCase("Navigate")) {
                            String value = "" + reminders.getContact_number();
                            actionIntent = new Intent(context, NotificationIntent.class);
                            actionIntent.putExtra(AppConstants.paramKey, "" + action);
                            actionIntent.putExtra(AppConstants.param1Key, "" + value);

                        } else {
                            actionIntent = null;
                        }
                        if (actionIntent != null) {
                            // Setting the action makes a Call intent and an SMS intent distinct
                            // for PendingIntent matching, so request code 0 with
                            // FLAG_UPDATE_CURRENT only refreshes a pending intent of the same
                            // kind.
                            actionIntent.setAction(action);
                            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, actionIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                            NotificationCompat.Action action1 = new NotificationCompat.Action(0, action, pendingIntent);
                            notificationBuilder.addAction(action1);
                        }
                    }
                }
            }
        }

        // Every message uses notification id 0, so each new notification replaces the one shown
        // before instead of stacking.
        manager.notify(0, notificationBuilder.build());
    }

    /**
     * Splits the comma-separated form list and checks each non-empty entry against the name stored
     * under getCompanyName, ignoring case. On a match, it passes the id stored under getCityName
     * to updateIntStringVoidOther with 2 and clears both preferences. With "f1,f2" and a stored
     * name "F2", only f2 matches. A null list throws in split and later in isEmpty; both are
     * caught, so nothing happens.
     */
    private void unassignForms(String sync_data_tables) {
        try {
            // split drops trailing empty strings, and the isEmpty check below skips empty middle
            // entries such as the one in "a,,b".
            String forms[] = sync_data_tables.split(",");
            Timber.d("unassignform forms array " + forms);
            for (int i = 0; i < forms.length; i++) {
                // Each entry has its own try, so a failure on one entry does not stop the rest of
                // the loop.
                try {
                    if (!forms[i].isEmpty()) {
                        String formName = forms[i];
                        Timber.d("unassignform forms array form_name  " + formName);
                        String started_task_territory = mPrefsManager.getCompanyName();
                        Timber.d("unassignform forms array started_task_territory  " + started_task_territory);
                        if (started_task_territory.equalsIgnoreCase(formName)) {
                            String activity_id = mPrefsManager.getCityName();
                            dataManager.updateIntStringVoidOther(2, activity_id);
                            mPrefsManager.setCityName("");
                            mPrefsManager.setCompanyName("");
                        }

                    }
                } catch (Exception d) {
                    d.printStackTrace();
                }
            }
        } catch (Exception d) {
            d.printStackTrace();
        }
        try {
            // After the loop, a non-empty list triggers one metadata fetch with an empty form
            // argument.
            if (!sync_data_tables.isEmpty()) {
                Timber.d("notification assign or update form " + sync_data_tables);
                apiSyncCalls.fetchMetaDataForForm("");
            }
        } catch (Exception d) {
            d.printStackTrace();
        }
    }

    /**
     * Each non-empty id in the comma-separated list is deleted through deleteStringVoidFourth and
     * then has its sync queue removed. If the id equals the value from getOrganization (ignoring
     * case), the city-name preference is cleared first. Deletion happens whether or not the id
     * matches.
     */
    private void unassignTasks(String sync_data_tables) {
        try {
            Timber.d("tasks " + sync_data_tables);
            String tasks[] = sync_data_tables.split(",");
            Timber.d("tasks_array " + tasks);
            for (int i = 0; i < tasks.length; i++) {
                try {
                    if (!tasks[i].isEmpty()) {
                        String task_unq_id = tasks[i];
                        Timber.d("tasks_array task_unq_id " + task_unq_id);
                        String current_task_id = mPrefsManager.getOrganization();
                        if (current_task_id.equalsIgnoreCase(task_unq_id)) {
                            mPrefsManager.setCityName("");
                        }
                        dataManager.deleteStringVoidFourth(task_unq_id);
                        try {
                            // The queue delete has its own try, so a failure there is printed
                            // separately from a failure of the main delete.
                            dataManager.deleteSyncQueueByTask(task_unq_id);
                        } catch (Exception d) {
                            d.printStackTrace();
                        }
                    }
                } catch (Exception d) {
                    d.printStackTrace();
                }
            }
        } catch (Exception d) {
            d.printStackTrace();
        }
    }

    private void syncRoles() {
        try {
            apiSyncCalls.fetchRolePermissions();
        } catch (Exception d) {
            d.printStackTrace();
        }
    }


    private void syncTopic(String topicId) {
        try {
            apiSyncCalls.fetchQuizTopicsThenAssigned(topicId);
        } catch (Exception d) {
            d.printStackTrace();
        }
    }


    private void syncUserProfile() {
        try {
            apiSyncCalls.fetchUserProfileData();
        } catch (Exception d) {
            d.printStackTrace();
        }
    }

    /**
     * Does nothing unless both isBiometricEnabled and isAlertEnabled return true. The notification
     * is shown first and in its own try, so a failure there does not prevent saving and syncing.
     */
    public void onMessageReceived(final RemoteMessage remoteMessage) {
        Timber.d("notifydata login session " + mPrefsManager.isBiometricEnabled());
        Timber.d("notifydata login session " + mPrefsManager.isAlertEnabled());
        if (mPrefsManager.isBiometricEnabled() && mPrefsManager.isAlertEnabled()) {
            try {
                Map<String, String> data = remoteMessage.getData();

                String purpose = data.get(NotificationTypes.KEY_PURPOSE);
                String title = data.get(NotificationTypes.KEY_TITLE);
                String body = data.get(NotificationTypes.KEY_BODY);
                showNotification(purpose, data, body, title);

            } catch (Exception d) {
                d.printStackTrace();
            }
            try {
                // The save and the background action share one runnable, so they run later on the
                // handler's looper in that order: the message is stored before any sync, logout or
                // deletion starts.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        saveNotification(remoteMessage);
                        performBackgroundAction(remoteMessage);

                    }
                });
            } catch (Exception d) {
                d.printStackTrace();
            }
        }

    }

}
