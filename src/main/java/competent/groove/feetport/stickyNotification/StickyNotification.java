/*
 * Posts and cancels the app's system notifications: attendance reminders, quiz progress, error and
 * relogin alerts, scheduled-task alerts and a generic persistent one. Each show method decodes the
 * launcher icon and ensures the high-importance "fp_channel" channel exists on Android O and
 * later. It then builds a NotificationCompat notification with PendingIntents into the relevant
 * screens and posts it under an id, so a later post with the same id replaces the earlier one. The
 * ids are 0 for attendance, 1 for error and relogin, 101 for scheduled task, 10000 for custom, and
 * the numeric quiz id for quizzes. Every method catches its own exceptions and only prints them,
 * so no failure reaches the caller.
 */
package competent.groove.feetport.stickyNotification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.fcm.NotificationIntent;
import competent.groove.feetport.ui.Quiz.QuizLearningActivity;
import competent.groove.feetport.ui.Quiz.QuizQuestionActivity;
import competent.groove.feetport.ui.calender.CalendarActivity;
import competent.groove.feetport.ui.dashboard.DashBoardStaticModulesActivity;
import competent.groove.feetport.ui.customErrorHandling.InternetError;
import competent.groove.feetport.ui.geoattendance.GeoAttendanceActivity;
import competent.groove.feetport.ui.userlogin.LoginActivity;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.BrandConfig;

import javax.inject.Inject;

import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;

import timber.log.Timber;

public class StickyNotification {

    /**
     * Read for the biometric and alert switches that gate the custom and attendance notifications,
     * and wiped in full by showReloginNotification.
     */
    PrefsDataManager prefsDataManager;
    /**
     * Source of company, logged-in user and quiz-attempt data, used to pick message text, to
     * decide whether the leave action is offered and to count remaining questions.
     */
    DataManager dataManager;

    /**
     * Dagger supplies both collaborators; StickyNotificationFactory calls this constructor with
     * DataManager first and PrefsDataManager second.
     */
    @Inject
    public StickyNotification( DataManager dataManager,PrefsDataManager prefsDataManager
                           ) {
        this.dataManager = dataManager;
        this.prefsDataManager = prefsDataManager;

    }

    /**
     * Removes whatever is posted under id 1, which both showErrorNotification and
     * showReloginNotification use, so either kind is cleared; cancelling an id with nothing
     * showing does nothing.
     */
    public void cancelErrorNotification(Context mContext) {
        try {
            NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.cancel(1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the attendance reminder that showAttendanceNotification posts under id 0.
     */
    public void cancelAttendanceNotification(Context mContext) {
        try {
            NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.cancel(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a persistent notification with the given title and text and a single button, labelled
     * with action, that opens NotificationIntent. Nothing is shown unless both the biometric and
     * alert preferences are on.
     */
    public void showCustomNotification(Context mContext,String text,String title,String action) {
        try {
            Timber.d("showStickyNotification  "+prefsDataManager.isBiometricEnabled()+prefsDataManager.isAlertEnabled());
            if (prefsDataManager.isBiometricEnabled() && prefsDataManager.isAlertEnabled()) {
                // Concatenating with an empty string turns a null text into the word "null" rather
                // than passing null to the builder; the title below is handled the same way.
                String msg = "" + text;
                MaterialDrawableBuilder.IconValue inOutIcon = MaterialDrawableBuilder.IconValue.SWAP_VERTICAL;
                Bitmap bigIcon = BitmapFactory.decodeResource(mContext.getResources(),
                        BrandConfig.getLauncherIconResId());
                Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

                Intent inOutIntent = new Intent(mContext,NotificationIntent.class);
                inOutIntent.putExtra("disable_support","disable_support");
                // The action string is part of PendingIntent matching while the extra is not, so
                // it keeps this PendingIntent apart from others with request code 0 that target
                // NotificationIntent with a different action.
                inOutIntent.setAction(action);

                // With flags 0, an existing matching PendingIntent is returned unchanged, keeping
                // its original extras.
                PendingIntent inOutPIntent = PendingIntent.getActivity(mContext, 0,
                        inOutIntent, 0);



                NotificationCompat.Action inOutNA =
                        new NotificationCompat.Action(0, action, inOutPIntent);

                NotificationManager mNotificationManager = (NotificationManager)
                        mContext.getSystemService(Context.NOTIFICATION_SERVICE);

                try {
                    // Channels exist only from Android O. Re-creating a channel with an existing
                    // id keeps the importance already registered, so repeating this on every post
                    // does not reset the user's settings.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                        String CHANNEL_ID = "fp_channel";
                        String CHANNEL_NAME = "General notifications";
                        NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID,
                                CHANNEL_NAME,
                                NotificationManager.IMPORTANCE_HIGH);

                        mNotificationManager.createNotificationChannel(notificationChannel);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The channel id must match the one created above; below Android O it is ignored.
                NotificationCompat.Builder mBuilder =
                        new NotificationCompat.Builder(mContext,"fp_channel");
                mBuilder.setLargeIcon(bigIcon);
                mBuilder.setSmallIcon(R.drawable.ic_notification);
                mBuilder.setContentTitle(""+title);
                mBuilder.setContentText(msg);
                NotificationCompat.BigTextStyle bigStyle = new NotificationCompat.BigTextStyle();
                bigStyle.bigText(msg);
                mBuilder.setStyle(bigStyle);
                mBuilder.setAutoCancel(false);
                mBuilder.setColor(mContext.getResources().getColor(R.color.colorPrimaryDark));
                mBuilder.setSound(notificationSound);
                mBuilder.addAction(inOutNA);
                Notification note;
                // getNotification is the pre-API-16 way to obtain the Notification; build() is
                // used on every later version.
                if (android.os.Build.VERSION.SDK_INT >= 16) {
                    note = mBuilder.build();
                } else {
                    note = mBuilder.getNotification();
                }
                // The ongoing and no-clear flags keep the notification through a swipe or "clear
                // all". Together with auto-cancel off, it stays until id 10000 is cancelled, which
                // neither cancel method in this class does.
                note.flags |= Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR;
                mNotificationManager.notify(10000, note);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the company's leave-management flag. The result is true only for "1" in any letter
     * case. A null flag, any other value, or an exception while reading (such as getCompany
     * returning null) gives false.
     */
    public boolean isLeaveManagementEnabled(){
        try {
            String leaveManagement = dataManager.getCompany().getIs_leave_management();
            boolean isLeaveEnabled = false;
            if(leaveManagement!=null && leaveManagement.equalsIgnoreCase("1")){
                isLeaveEnabled = true;
            }
            return isLeaveEnabled;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Posts a quiz reminder stating how many questions remain, with a tap target plus Learn and
     * Start Quiz buttons. quizID must parse as an int because it doubles as notification id and
     * request code. Otherwise parseInt throws, the outer catch prints it, and nothing is shown.
     */
    public void showQuizNotification(Context mContext,String quizID,
                                       String quizEndDate,int quiz_total_que,
                                       String quizTitle,String quizType) {
        try {
            int completedQuestion = dataManager.getQuestionAttemptedCount(quizID);
            // Example: 10 total questions with 4 attempted gives 6, so the text reads "You are 6
            // questions away from completing the ...". No clamp is applied, so more attempts than
            // questions yields a negative count.
            int remaining_question = quiz_total_que - completedQuestion;
            int notificationID = Integer.parseInt(quizID);
            String notifyMsg = "You are " + remaining_question
                    + " questions away from completing the "+quizTitle
                    +". Make sure you submit it before "+quizEndDate;
            Timber.d("quizNotification msg  " + notifyMsg);

            Bitmap bigIcon = BitmapFactory.decodeResource(mContext.getResources(),
                    BrandConfig.getLauncherIconResId());
            Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            Intent quizIntent;
            // "Read" quizzes, in any case, open QuizQuestionActivity; every other type opens
            // QuizLearningActivity. A null quizType throws here and suppresses the notification.
            if(quizType.equalsIgnoreCase("Read")){
                quizIntent = new Intent(mContext,QuizQuestionActivity.class);
            } else {
                quizIntent = new Intent(mContext,QuizLearningActivity.class);
            }
            quizIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            quizIntent.putExtra(AppConstants.paramKey,""+quizID);
            quizIntent.putExtra(AppConstants.param1Key,""+quizTitle);

            // All three PendingIntents share request code notificationID. They stay separate only
            // because their actions differ (none, "Learn", "Start Quiz"), since extras are not
            // part of PendingIntent matching. FLAG_ONE_SHOT lets each be sent once.
            PendingIntent quizPIntent = PendingIntent.getActivity(mContext, notificationID,
                    quizIntent, PendingIntent.FLAG_ONE_SHOT);

            Intent learnIntent = new Intent(mContext,QuizLearningActivity.class);
            learnIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            learnIntent.putExtra(AppConstants.paramKey,""+quizID);
            learnIntent.putExtra(AppConstants.param1Key,""+quizTitle);
            String learnAction = "Learn";
            learnIntent.setAction(learnAction);
            PendingIntent learnPIntent = PendingIntent.getActivity(mContext, notificationID,
                    learnIntent, PendingIntent.FLAG_ONE_SHOT);

            NotificationCompat.Action learnNA =
                    new NotificationCompat.Action(0, learnAction, learnPIntent);

            // Same destination and extras as quizIntent but with an explicit action, so the Start
            // Quiz button and the body tap resolve to distinct PendingIntents.
            Intent quizStartIntent;
            if(quizType.equalsIgnoreCase("Read")){
                quizStartIntent = new Intent(mContext,QuizQuestionActivity.class);
            } else {
                quizStartIntent = new Intent(mContext,QuizLearningActivity.class);
            }
            quizStartIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            quizStartIntent.putExtra(AppConstants.paramKey,""+quizID);
            quizStartIntent.putExtra(AppConstants.param1Key,""+quizTitle);
            String quizStartAction = "Start Quiz";
            quizStartIntent.setAction(quizStartAction);
            PendingIntent quizStartPIntent = PendingIntent.getActivity(mContext, notificationID,
                    quizStartIntent, PendingIntent.FLAG_ONE_SHOT);

            NotificationCompat.Action startQuizNA =
                    new NotificationCompat.Action(0, quizStartAction, quizStartPIntent);

            NotificationManager mNotificationManager = (NotificationManager)
                    mContext.getSystemService(Context.NOTIFICATION_SERVICE);

            try {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    String CHANNEL_ID = "fp_channel";
                    String CHANNEL_NAME = "General notifications";
                    NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID,
                            CHANNEL_NAME,
                            NotificationManager.IMPORTANCE_HIGH);

                    mNotificationManager.createNotificationChannel(notificationChannel);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Building and posting have their own catch, so a failure here is printed without
            // reaching the outer handler.
            try {
                NotificationCompat.Builder mBuilder =
                        new NotificationCompat.Builder(mContext,"fp_channel");
                mBuilder.setLargeIcon(bigIcon);
                mBuilder.setSmallIcon(R.drawable.ic_notification);
                mBuilder.setContentTitle(BrandConfig.getAppName());
                mBuilder.setContentText(notifyMsg);
                NotificationCompat.BigTextStyle bigStyle = new NotificationCompat.BigTextStyle();
                bigStyle.bigText(notifyMsg);
                mBuilder.setStyle(bigStyle);
                // Auto-cancel removes the reminder once its body is tapped.
                mBuilder.setAutoCancel(true);
                mBuilder.setVibrate(null);
                mBuilder.setColor(mContext.getResources().getColor(R.color.colorPrimaryDark));
                mBuilder.setContentIntent(quizPIntent);
                // On Android O and later, the channel's importance governs how intrusive the
                // notification is; priority and defaults apply on older versions.
                mBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
                mBuilder.setDefaults(Notification.DEFAULT_ALL);
                mBuilder.addAction(learnNA);
                mBuilder.addAction(startQuizNA);
                mBuilder.setSound(notificationSound);

                // Using the quiz id as notification id gives each quiz its own entry and replaces
                // an earlier reminder for the same quiz.
                mNotificationManager.notify(notificationID, mBuilder.build());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows errorText under id 1, replacing any earlier error or relogin notification. Only the
     * network-connectivity message, compared ignoring case, gets a tap target opening
     * InternetError. A null errorText throws at that comparison, so nothing is posted.
     */
    public void showErrorNotification(Context mContext,String errorText) {
        try {
            String msg = errorText;
            Timber.d("requesterror msg showErrorNotification " + msg);

            Bitmap bigIcon = BitmapFactory.decodeResource(mContext.getResources(),
                    BrandConfig.getLauncherIconResId());
            Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            Intent errorlogIntent = new Intent(mContext,InternetError.class);
            errorlogIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PendingIntent errorlogPIntent = PendingIntent.getActivity(mContext, 0,
                    errorlogIntent, PendingIntent.FLAG_ONE_SHOT);

            NotificationManager mNotificationManager = (NotificationManager)
                    mContext.getSystemService(Context.NOTIFICATION_SERVICE);

            try {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    String CHANNEL_ID = "fp_channel";
                    String CHANNEL_NAME = "General notifications";
                    NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID,
                            CHANNEL_NAME,
                            NotificationManager.IMPORTANCE_HIGH);

                    mNotificationManager.createNotificationChannel(notificationChannel);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            NotificationCompat.Builder mBuilder =
                    new NotificationCompat.Builder(mContext,"fp_channel");
            mBuilder.setLargeIcon(bigIcon);
            mBuilder.setSmallIcon(BrandConfig.getLauncherIconResId());
            mBuilder.setContentTitle(BrandConfig.getAppName());
            mBuilder.setContentText(msg);
            NotificationCompat.BigTextStyle bigStyle = new NotificationCompat.BigTextStyle();
            bigStyle.bigText(msg);
            mBuilder.setStyle(bigStyle);
            mBuilder.setAutoCancel(true);
            mBuilder.setVibrate(null);
            mBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
            mBuilder.setDefaults(Notification.DEFAULT_ALL);
            mBuilder.setSound(notificationSound);

            if(msg.equalsIgnoreCase(mContext.getResources().getString(R.string.error_network_connectivity))) {
                mBuilder.setContentIntent(errorlogPIntent);
            }
            mNotificationManager.notify(1, mBuilder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the relogin notification under id 1, then wipes all preferences and opens
     * LoginActivity straight away with the "reloginAction" extra. The user is therefore sent to
     * login whether or not they tap the notification.
     */
    public void showReloginNotification(Context mContext,String errorText) {
        try {
            String msg = errorText;
            Timber.d("requesterror msg showErrorActionNotification " + msg);

            Bitmap bigIcon = BitmapFactory.decodeResource(mContext.getResources(),
                    BrandConfig.getLauncherIconResId());
            Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            Intent errorlogIntent = new Intent(mContext,LoginActivity.class);
            errorlogIntent.putExtra(AppConstants.paramKey,"reloginAction");
            errorlogIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PendingIntent errorlogPIntent = PendingIntent.getActivity(mContext, 0,
                    errorlogIntent, PendingIntent.FLAG_ONE_SHOT);

            NotificationManager mNotificationManager = (NotificationManager)
                    mContext.getSystemService(Context.NOTIFICATION_SERVICE);

            try {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    String CHANNEL_ID = "fp_channel";
                    String CHANNEL_NAME = "General notifications";
                    NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID,
                            CHANNEL_NAME,
                            NotificationManager.IMPORTANCE_HIGH);

                    mNotificationManager.createNotificationChannel(notificationChannel);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            NotificationCompat.Builder mBuilder =
                    new NotificationCompat.Builder(mContext,"fp_channel");
            mBuilder.setLargeIcon(bigIcon);
            mBuilder.setSmallIcon(BrandConfig.getLauncherIconResId());
            mBuilder.setContentTitle(BrandConfig.getAppName());
            mBuilder.setContentText(msg);
            NotificationCompat.BigTextStyle bigStyle = new NotificationCompat.BigTextStyle();
            bigStyle.bigText(msg);
            mBuilder.setStyle(bigStyle);
            mBuilder.setAutoCancel(true);
            mBuilder.setVibrate(null);
            mBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
            mBuilder.setDefaults(Notification.DEFAULT_ALL);
            mBuilder.setSound(notificationSound);

            // Unlike showErrorNotification, the tap target is always attached here.
            mBuilder.setContentIntent(errorlogPIntent);

            mNotificationManager.notify(1, mBuilder.build());

            // Runs only if posting above succeeded, because a throw there jumps to the outer
            // catch. Preferences are cleared before the login screen starts, and a failure in
            // clearAllPrefs skips starting it.
            try {
                prefsDataManager.clearAllPrefs();
                Intent logOut = new Intent(mContext, LoginActivity.class);
                logOut.putExtra(AppConstants.paramKey,"reloginAction");
                // NEW_TASK is needed because mContext may not be an Activity; starting an activity
                // from a non-Activity context without it throws.
                logOut.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                logOut.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mContext.startActivity(logOut);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the fixed scheduled-task text from resources under id 101, replacing any previous one.
     */
    public void showScheduledTaskNotification(Context mContext, TaskMetaData taskMetaData) {
        try {
            String msg = mContext.getResources().getString(R.string.scheduled_task_movement_notificatio_text);
            Timber.d("showScheduledTaskActionNotification msg  " + msg);

            Bitmap bigIcon = BitmapFactory.decodeResource(mContext.getResources(),
                    BrandConfig.getLauncherIconResId());
            Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            Intent errorlogIntent = new Intent(mContext,InternetError.class);
            errorlogIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PendingIntent errorlogPIntent = PendingIntent.getActivity(mContext, 0,
                    errorlogIntent, PendingIntent.FLAG_ONE_SHOT);

            NotificationManager mNotificationManager = (NotificationManager)
                    mContext.getSystemService(Context.NOTIFICATION_SERVICE);

            try {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    String CHANNEL_ID = "fp_channel";
                    String CHANNEL_NAME = "General notifications";
                    NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID,
                            CHANNEL_NAME,
                            NotificationManager.IMPORTANCE_HIGH);

                    mNotificationManager.createNotificationChannel(notificationChannel);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            NotificationCompat.Builder mBuilder =
                    new NotificationCompat.Builder(mContext,"fp_channel");
            mBuilder.setLargeIcon(bigIcon);
            mBuilder.setSmallIcon(BrandConfig.getLauncherIconResId());
            mBuilder.setContentTitle(BrandConfig.getAppName());
            mBuilder.setContentText(msg);
            NotificationCompat.BigTextStyle bigStyle = new NotificationCompat.BigTextStyle();
            bigStyle.bigText(msg);
            mBuilder.setStyle(bigStyle);
            mBuilder.setAutoCancel(true);
            mBuilder.setVibrate(null);
            mBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
            mBuilder.setDefaults(Notification.DEFAULT_ALL);
            mBuilder.setSound(notificationSound);

            // The tap target is attached only when the scheduled-task string equals the
            // network-connectivity string ignoring case, which depends on the resource texts
            // alone.
            if(msg.equalsIgnoreCase(mContext.getResources().getString(R.string.error_network_connectivity))) {
                mBuilder.setContentIntent(errorlogPIntent);
            }
            mNotificationManager.notify(101, mBuilder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the attendance reminder under id 0 when the biometric and alert preferences are both
     * on. The body tap and the markAction button open GeoAttendanceActivity with markAction as the
     * Intent action. A leave button is added when leave management is enabled.
     */
    public void showAttendanceNotification(Context mContext,String title,String markAction, String leaveAction) {
        try {
            Timber.d("showStickyNotification  "+prefsDataManager.isBiometricEnabled()+prefsDataManager.isAlertEnabled());
            if (prefsDataManager.isBiometricEnabled() && prefsDataManager.isAlertEnabled()) {
                String msg = "" + mContext.getString(R.string.text_notification_message);
                MaterialDrawableBuilder.IconValue inOutIcon = MaterialDrawableBuilder.IconValue.SWAP_VERTICAL;
                Bitmap bigIcon = BitmapFactory.decodeResource(mContext.getResources(),
                        BrandConfig.getLauncherIconResId());
                Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

                Intent inOutIntent = new Intent(mContext,GeoAttendanceActivity.class);
                inOutIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                inOutIntent.setAction(markAction);
                // Request code 0 and flags 0, so an existing PendingIntent for the same activity
                // and action is reused as it is.
                PendingIntent inOutPIntent = PendingIntent.getActivity(mContext, 0,
                        inOutIntent, 0);


                NotificationCompat.Action inOutNA =
                        new NotificationCompat.Action(0, markAction, inOutPIntent);

                NotificationManager mNotificationManager = (NotificationManager)
                        mContext.getSystemService(Context.NOTIFICATION_SERVICE);

                try {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                        String CHANNEL_ID = "fp_channel";
                        String CHANNEL_NAME = "General notifications";
                        NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID,
                                CHANNEL_NAME,
                                NotificationManager.IMPORTANCE_HIGH);

                        mNotificationManager.createNotificationChannel(notificationChannel);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The message defaults to the standard text. The without-selfie text is chosen
                // when both selfie flags are non-null and either is "0". For example, company "1"
                // with user "0" switches the text, while company "1" with user null keeps the
                // default. A failure reading either record also keeps the default.
                try {
                    String company_is_selfie = dataManager.getCompany().getIs_selfie();
                    String user_is_selfie = dataManager.getLoginUserLogged().getIs_selfie();

                    Timber.d("company_is_selfie  "+company_is_selfie+" user_is_selfie  "+user_is_selfie);

                    if (company_is_selfie != null
                            && user_is_selfie != null
                            && (company_is_selfie.equalsIgnoreCase("0")
                            || user_is_selfie.equalsIgnoreCase("0"))) {
                        msg = "" + mContext.getString(R.string.text_without_selfie_notification_message);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                NotificationCompat.Builder mBuilder =
                        new NotificationCompat.Builder(mContext,"fp_channel");
                mBuilder.setLargeIcon(bigIcon);
                mBuilder.setSmallIcon(R.drawable.ic_notification);
                mBuilder.setContentTitle(""+title);
                mBuilder.setContentText(msg);
                NotificationCompat.BigTextStyle bigStyle = new NotificationCompat.BigTextStyle();
                bigStyle.bigText(msg);
                mBuilder.setStyle(bigStyle);
                mBuilder.setAutoCancel(true);
                // The body tap uses the same PendingIntent as the mark button.
                mBuilder.setContentIntent(inOutPIntent);
                mBuilder.setColor(mContext.getResources().getColor(R.color.colorPrimaryDark));
                mBuilder.setSound(notificationSound);
                mBuilder.addAction(inOutNA);
                if(isLeaveManagementEnabled()) {
                    Intent leaveIntent = new Intent(mContext, DashBoardStaticModulesActivity.class);
                    leaveIntent.putExtra("key", "calendar");
                    // Only the label "MARK LEAVE", in any case, adds the "mark_leave" parameter;
                    // other labels open DashBoardStaticModulesActivity with just key "calendar". A
                    // null leaveAction throws here, and the outer catch drops the whole
                    // notification.
                    if(leaveAction.equalsIgnoreCase("MARK LEAVE")){
                        leaveIntent.putExtra(AppConstants.paramKey,"mark_leave");
                    }
                    leaveIntent.setAction(leaveAction);
                    // Request code 0 is shared with inOutPIntent, but the different target class
                    // keeps the two PendingIntents separate.
                    PendingIntent leavePIntent = PendingIntent.getActivity(mContext, 0, leaveIntent, 0);
                    NotificationCompat.Action leaveNA =
                            new NotificationCompat.Action(0, leaveAction, leavePIntent);
                    mBuilder.addAction(leaveNA);
                }


                // Id 0 is the one cancelAttendanceNotification removes.
                mNotificationManager.notify(0, mBuilder.build());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
