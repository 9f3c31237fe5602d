/*
 * Opens the screen a shortcut points to, choosing the branch by the shortcut's module name with
 * case ignored. Some modules are first checked against ModulesConfigPresenter and show a
 * disabled-shortcut dialog when turned off; others launch at once. Values such as canonical,
 * screen and type are copied from the shortcut into Intent extras for the target screen. A module
 * name that matches no branch does nothing.
 */
package competent.groove.feetport.ui.homeBuilder.shortcuts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.model.dynamicHomeScreen.ItemsShortcuts;
import competent.groove.feetport.ui.Quiz.newlearningmodule.NewLearningActivity;
import competent.groove.feetport.ui.claimManagment.ClaimManagementActivity;
import competent.groove.feetport.ui.dashboard.DashBoardStaticModulesActivity;
import competent.groove.feetport.ui.dashboard.ModulesConfigPresenter;
import competent.groove.feetport.ui.geoattendance.GeoAttendanceActivity;
import competent.groove.feetport.ui.manuals.ManualActivity;
import competent.groove.feetport.ui.manuals.WebViewActivity;
import competent.groove.feetport.ui.newTask.TaskStageListActivity;
import competent.groove.feetport.ui.newbeatplan.BeatPlanContacts;
import competent.groove.feetport.ui.reminders.RemindersListActivity;
import competent.groove.feetport.ui.settings.SettingsActivity;
import competent.groove.feetport.ui.userprofile.UserProfileActivity;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.dialogs.CustomAlerts;
import competent.groove.feetport.utils.dialogs.callback.ActionCallback;

public class ShortcutLauncher {



    /**
     * A null shortcut is ignored. Otherwise the first matching branch wins, so "Contacts" and
     * "contacts" behave the same. Launches go through ctx.startActivity, and the disabled dialog
     * also needs ctx to be an Activity.
     */
    public static void openShortcut(Context ctx, ItemsShortcuts shortcut, ModulesConfigPresenter modulesConfigPresenter) {

        if (shortcut != null) {
            shortcut.toString();


            // Contacts open only with beat planning enabled, and receive the shortcut flag plus
            // module, type, canonical and screen as separate extras.
            if (shortcut.realmGet$module().equalsIgnoreCase("contacts")) {

                if(modulesConfigPresenter.isBeatPlanEnabled()) {

                    Intent intent = new Intent(ctx, BeatPlanContacts.class);


                    intent.putExtra(AppConstants.isShortcutKey, true);
                    intent.putExtra("module", shortcut.realmGet$module());

                    intent.putExtra("type", shortcut.realmGet$type());
                    intent.putExtra("canonical", shortcut.realmGet$canonical());
                    intent.putExtra("screen", shortcut.realmGet$screen());


                    ctx.startActivity(intent);


                }else{

                    showDisabledAlert(ctx);
                }



            } else if (shortcut.realmGet$module().equalsIgnoreCase("filemanager")) {

                // File manager shortcuts are never gated. The canonical is put in paramKey as a
                // string, so a null canonical arrives as the text "null".
                Intent intent = new Intent(ctx, ManualActivity.class);
                intent.putExtra(AppConstants.paramKey, "" + shortcut.realmGet$canonical());
                intent.putExtra(AppConstants.isShortcutKey, true);
                intent.putExtra("type", shortcut.realmGet$type());
                intent.putExtra("screen", shortcut.realmGet$screen());
                ctx.startActivity(intent);


            } else if (shortcut.realmGet$module().equalsIgnoreCase("activities")) {

                // Activities open only when beat records exist. Here paramKey holds screen, and
                // canonical is passed as its own extra.
                if (modulesConfigPresenter.hasBeatRecords()) {

                    Intent intent = new Intent(ctx, TaskStageListActivity.class);
                    intent.putExtra(AppConstants.isShortcutKey, true);
                    intent.putExtra(AppConstants.paramKey, shortcut.realmGet$screen());
                    intent.putExtra("canonical", shortcut.realmGet$canonical());

                    ctx.startActivity(intent);

                } else {
                    showDisabledAlert(ctx);

                }
            } else if (shortcut.realmGet$module().equalsIgnoreCase("reminder")) {

                // Reminder, attendance and learning each open their screen with no extras, once
                // their own flag allows it.
                if (modulesConfigPresenter.isReminderEnabled()) {

                    Intent intent = new Intent(ctx, RemindersListActivity.class);
                    ctx.startActivity(intent);

                } else {
                    showDisabledAlert(ctx);
                }
            } else if (shortcut.realmGet$module().equalsIgnoreCase("attendance")) {

                if (modulesConfigPresenter.isGeoTrackingEnabled()) {

                    Intent intent = new Intent(ctx, GeoAttendanceActivity.class);
                    ctx.startActivity(intent);

                } else {
                    showDisabledAlert(ctx);

                }

            } else if (shortcut.realmGet$module().equalsIgnoreCase("learning")) {


                if (modulesConfigPresenter.isQuizAllowed()) {
                    Intent intent = new Intent(ctx, NewLearningActivity.class);
                    ctx.startActivity(intent);
                } else {
                    showDisabledAlert(ctx);

                }
            } else if (shortcut.realmGet$module().equalsIgnoreCase("products")) {

                if (modulesConfigPresenter.hasWorkRecords()) {
                } else {
                    showDisabledAlert(ctx);

                }
            } else if (shortcut.realmGet$module().equalsIgnoreCase("profile")) {

                // Profile, expenses and settings have no gate and pass no extras.
                Intent intent = new Intent(ctx, UserProfileActivity.class);
                ctx.startActivity(intent);

            } else if (shortcut.realmGet$module().equalsIgnoreCase("expenses")) {

                Intent intent = new Intent(ctx, ClaimManagementActivity.class);
                ctx.startActivity(intent);

            } else if (shortcut.realmGet$module().equalsIgnoreCase("settings")) {

                Intent intent = new Intent(ctx, SettingsActivity.class);
                ctx.startActivity(intent);

            } else if (shortcut.realmGet$module().equalsIgnoreCase("alerts")) {

                // Alerts reuse the static modules screen, which gets the fixed key "alerts" and
                // title "Alerts"; screen and canonical come from the shortcut.
                Intent intent = new Intent(ctx, DashBoardStaticModulesActivity.class);

                intent.putExtra("key", "alerts");
                intent.putExtra("title", "Alerts");

                intent.putExtra(AppConstants.isShortcutKey, true);
                intent.putExtra(AppConstants.paramKey, shortcut.realmGet$screen());
                intent.putExtra("canonical", shortcut.realmGet$canonical());

                ctx.startActivity(intent);
            } else if (shortcut.realmGet$module().equalsIgnoreCase("link")) {


                // A link shortcut with no link does nothing. Any open_in other than "webview"
                // (ignoring case), null included, hands the URL to another app.
                if (shortcut.realmGet$link() != null) {

                    if ("webview".equalsIgnoreCase(shortcut.realmGet$open_in())) {
                        Intent intent = new Intent(ctx, WebViewActivity.class);
                        // The title is the app name string resource, and isTitleChange is set true
                        // alongside the link in paramKey.
                        intent.putExtra("title", ctx.getResources().getString(R.string.app_name));
                        intent.putExtra("isTitleChange", true);
                        intent.putExtra(AppConstants.paramKey, shortcut.realmGet$link());
                        ctx.startActivity(intent);

                    } else {
                        // The link is parsed as given. If no installed app can handle the
                        // resulting ACTION_VIEW intent, startActivity throws
                        // ActivityNotFoundException to the caller.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(shortcut.realmGet$link()));
                        ctx.startActivity(intent);
                    }

                }


            }

        }
    }

    /**
     * Shows an OK-only message dialog with an empty title and the disabled-shortcut text. The OK
     * callback does nothing, so the dialog only informs.
     */
    private static void showDisabledAlert(Context context) {

        // The cast needs an Activity context. Any other Context throws ClassCastException here,
        // which is printed, and no dialog appears.
        try {
            CustomAlerts.showMessageDialog((Activity) context, "", "" + context.getResources().getString(R.string.error_on_click_disable_shortcut_fields), "" + context.getResources().getString(R.string.dialog_button_ok),
                    new ActionCallback() {
                        @Override
                        public void onAction() {
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
