/*
 * Posts and updates one progress notification, id 89999 on channel "fp_channel", while a task
 * syncs. startSync builds a builder and keeps it and the NotificationManager in fields, sizes the
 * bar through computeMaxProgress and countMedia, then makes the first updateProgress call. Each
 * later updateProgress call reuses those fields, so startSync has to run first on the same
 * instance. progressMax counts steps (one status step, one per media item and one final step), and
 * each update turns a step count into a 0–100 percentage. showNotification posts an indeterminate
 * version on its own, and cancelNotification removes whichever of them carries the id.
 */
package competent.groove.feetport.syncManager;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.TaskMedia;
import competent.groove.feetport.data.prefs.PrefsDataManager;

import java.util.ArrayList;

import javax.inject.Inject;

import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;
import timber.log.Timber;

public class SyncProgressNotification {

    DataManager dataManager;
    NotificationManager notificationManager;
    /**
     * Set by startSync and reused by updateProgress, so text and progress change on one
     * notification instead of a new one each time; stays null until startSync has run.
     */
    NotificationCompat.Builder notificationBuilder;
    Context context;

    int progress =0;
    /**
     * Total number of steps from computeMaxProgress; updateProgress divides by it, so it must be
     * computed before any update.
     */
    int progressMax;

    /**
     * Passed as count in the first updateProgress call from startSync; nothing in this class
     * changes it, so that call gets 0.
     */
    int completedSteps=0;
    /**
     * Written by countMedia only when the task has media, so with no media it keeps its previous
     * value; shown as the total in the "Media ( x / y)" text.
     */
    int mediaCount=0;
    /**
     * Media items reported so far in the current sync; startSync resets it and each "media_state"
     * update adds one.
     */
    int imagesCount=0;



    @Inject
    public SyncProgressNotification(Context context, DataManager dataManager,
                                    PrefsDataManager prefsDataManager){
        this.dataManager=dataManager;
        this.context=context;
    }

    /**
     * Removes the notification with id 89999, which covers both showNotification and startSync
     * since they post under the same id; any exception is printed and swallowed.
     */
    public void cancelNotification(){
        try {

            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.cancel(89999);
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Uses a local builder and manager, so it leaves untouched the fields that updateProgress
     * relies on.
     */
    public void showNotification() {
        try {

            String NOTIFICATION_CHANNEL_ID = "fp_channel";
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            try {
                // Channels exist only from API 26. Creating a channel whose id already exists
                // keeps its first importance, so whichever of HIGH here or LOW in startSync runs
                // first decides it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "General notifications", NotificationManager.IMPORTANCE_HIGH);
                    notificationManager.createNotificationChannel(channel);
                }
            }catch (Exception ex){
                ex.printStackTrace();
            }

            MaterialDrawableBuilder.IconValue sync = MaterialDrawableBuilder.IconValue.SWAP_VERTICAL;

            Bitmap largeIcon = BitmapFactory.decodeResource(
                    context.getResources(),
                    R.drawable.ic_fp_logo);

            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);

            notificationBuilder.setContentTitle("Sync task");
            notificationBuilder.setSmallIcon(R.drawable.ic_notification);
            notificationBuilder.setLargeIcon(largeIcon);
            notificationBuilder.setAutoCancel(true);
            notificationBuilder.setContentText("Info ✓");
            notificationBuilder.setColor(context.getResources().getColor(R.color.colorPrimaryDark));
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_LOW);

            Intent notificationIntent = new Intent(context, SyncProgressNotification.class);
            notificationIntent.setAction("CANCEL SYNC");
            PendingIntent pIntent = PendingIntent.getActivity(context, 0, notificationIntent, 0);
            NotificationCompat.Action action = new NotificationCompat.Action(0, "CANCEL SYNC", pIntent);

            // Indeterminate bar: the max of 100 and the value of 0 are ignored while the third
            // argument is true.
            notificationBuilder.setProgress(100, 0, true);
            notificationManager.notify(/*notification id*/89999, notificationBuilder.build());

        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    public void startSync(String state, String task_id){
        try {
            String NOTIFICATION_CHANNEL_ID = "fp_channel";

            // Reset so the first "media_state" update of this sync shows 1 of mediaCount.
            imagesCount = 0;

            // Kept in a field because updateProgress posts through the same manager later.
            notificationManager  = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID,
                            "General notifications", NotificationManager.IMPORTANCE_LOW);
                    notificationManager.createNotificationChannel(notificationChannel);
                }
            }catch (Exception ex){
                ex.printStackTrace();
            }

            MaterialDrawableBuilder.IconValue sync = MaterialDrawableBuilder.IconValue.SWAP_VERTICAL;

            Bitmap largeIcon = BitmapFactory.decodeResource(
                    context.getResources(),
                    R.drawable.ic_fp_logo);

            notificationBuilder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);
            notificationBuilder.setContentTitle("Sync task");
            notificationBuilder.setSmallIcon(R.drawable.ic_notification);
            notificationBuilder.setLargeIcon(largeIcon);
            notificationBuilder.setAutoCancel(true);
            notificationBuilder.setColor(context.getResources().getColor(R.color.colorPrimaryDark));
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_LOW);

            Intent notificationIntent = new Intent(context, SyncProgressNotification.class);
            notificationIntent.setAction("CANCEL SYNC");
            PendingIntent pIntent = PendingIntent.getActivity(context, 0, notificationIntent, 0);
            NotificationCompat.Action action = new NotificationCompat.Action(0, "CANCEL SYNC", pIntent);

            // Must come before updateProgress, which divides by progressMax.
            computeMaxProgress(task_id);

            Timber.d("Progress max current 111 "+progressMax);

            notificationManager.notify(/*notification id*/89999, notificationBuilder.build());

            // progress still holds what the last update left (0 on a new instance) until
            // updateProgress below replaces it.
            notificationBuilder.setProgress(100, progress, false);
            notificationManager.notify(/*notification id*/89999, notificationBuilder.build());


            // Gives the notification its first real percentage, normally from the "update_state"
            // or "mark_complete" branch.
            updateProgress(completedSteps, state, task_id);

        }catch (Exception exception){
            exception.printStackTrace();
        }

    }

    /**
     * Example: a task with 3 media items gives 1 + 3 + 1 = 5 steps; a task without media, or one
     * whose lookup fails, gives 1 + 0 + 1 = 2.
     */
    public void computeMaxProgress(String task_id){
        try {
            progressMax = 1;// status progress

            int media = countMedia(task_id);
            // countMedia also records mediaCount as a side effect when media exist.
            if(media!=0)
                progressMax = progressMax + countMedia(task_id);

            progressMax += 1;
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Returns 0 both when the task has no media and when a lookup throws, so callers cannot tell
     * the two apart.
     */
    public int countMedia(String task_id){
        try{
            boolean isMediaRequired = dataManager.hasTaskMedia(task_id);
            if(isMediaRequired) {
                ArrayList<TaskMedia> mediaArrayList = dataManager.getTaskMediaList(task_id);
                mediaCount = mediaArrayList.size();
                return mediaArrayList.size();
            }
            else {
                return 0;
            }
        }catch (Exception ex){
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * Three states are handled, compared ignoring case; any other state leaves the notification
     * unchanged. There is no catch here, so a null state or an unset builder throws to the caller,
     * which startSync catches.
     */
    public void updateProgress(int count, String state, String task_id){
        Timber.d("setProgress  count "+count+" state "+state+" task_id "+task_id);

        if(state.equalsIgnoreCase("update_state")){
            // Integer division: progressMax 5 gives 20, progressMax 2 gives 50.
            progress = 100 / progressMax;

            Timber.d("Progress max current PROGRESS_CURRENT 222 "+progress);

            notificationBuilder.setContentText("Info ✓");

            notificationBuilder.setProgress(
                    100,
                    progress,
                    false);
            notificationManager.notify(89999, notificationBuilder.build());

        }else if (state.equalsIgnoreCase("media_state")){
            imagesCount++;//started with zero
            // One ahead of imagesCount to count the status step already done. With progressMax 5
            // and 3 media, the first media update gives (2*100)/5 = 40% and the text "Media ( 1 /
            // 3)", and the third gives 80%.
            int count1 = imagesCount + 1;
            ArrayList<TaskMedia> mediaArrayList = dataManager.getTaskMediaList(task_id);
            TaskMedia media = dataManager.getTaskMediaByKey(task_id);
            progress = (count1*100) / progressMax;

            Timber.d("Progress max current PROGRESS_CURRENT 222 "+progress);

            Timber.d("setProgress  count "+count1+" images_count "+imagesCount+" media "+mediaCount);

            notificationBuilder.setContentText("Media ( "+imagesCount+" / "+mediaCount+")");

            notificationBuilder.setProgress(
                    100,
                    progress,
                    false);

            notificationManager.notify(89999, notificationBuilder.build());

        }else if (state.equalsIgnoreCase("mark_complete")){
            // count plus one finished step over progressMax: count 4 with progressMax 5 gives
            // 100%, while count 0 gives 20%.
            progress = ((count+1)*100) / progressMax;

            Timber.d("Progress max current PROGRESS_CURRENT 222 "+progress);

            notificationBuilder.setContentText("Info ✓");

            notificationBuilder.setProgress(
                    100,
                    progress,
                    false);

            notificationManager.notify(89999, notificationBuilder.build());

        }
    }



}
