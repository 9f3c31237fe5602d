/*
 * Handles a launch from a home-screen shortcut whose key arrives as the AppConstants.paramKey
 * string extra. onCreate injects the dependencies and attaches this activity as view to
 * ShortcutPresenter and ModulesConfigPresenter. processIntentData then checks login and setup
 * state through Logout and asks isShortcutEnabled whether the key's module is on. It either calls
 * launchShortcut or shows a one-button alert whose button returns to DashBoardActivity or logs the
 * user out. The ShortcutView callbacks below route errors back to the dashboard and open
 * GeoAttendanceActivity after a message. Most steps catch and print their own exceptions, so a
 * failure leaves this activity on screen without navigating.
 */
package competent.groove.feetport.ui.dashboard.shortcuts;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import competent.groove.feetport.R;
import competent.groove.feetport.smartlocation.utils.LocationUtils;
import competent.groove.feetport.ui.Quiz.newlearningmodule.NewLearningActivity;
import competent.groove.feetport.ui.base.BaseActivity;
import competent.groove.feetport.ui.calender.CalendarActivity;
import competent.groove.feetport.ui.claimManagment.ClaimManagementActivity;
import competent.groove.feetport.ui.dashboard.DashBoardActivity;
import competent.groove.feetport.ui.dashboard.DashBoardStaticModulesActivity;
import competent.groove.feetport.ui.dashboard.ModulesConfigPresenter;
import competent.groove.feetport.ui.dashboard.shortcuts.view.ShortcutView;
import competent.groove.feetport.ui.dashboard.shortcuts.model.ShortcutModels;
import competent.groove.feetport.ui.dashboard.shortcuts.presenter.ShortcutPresenter;
import competent.groove.feetport.ui.geoattendance.GeoAttendanceActivity;
import competent.groove.feetport.ui.kiosk.KioskActivity;
import competent.groove.feetport.ui.manuals.ManualActivity;
import competent.groove.feetport.ui.meetings.ActivityMeetings;
import competent.groove.feetport.ui.reminders.RemindersListActivity;
import competent.groove.feetport.ui.routeplan.today.TodayRouteActivity;
import competent.groove.feetport.ui.settings.SettingsActivity;
import competent.groove.feetport.ui.tapTargets.TapTargetsActivity;
import competent.groove.feetport.ui.userprofile.UserProfileActivity;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.Logout;
import competent.groove.feetport.utils.dialogs.CustomAlerts;
import competent.groove.feetport.utils.dialogs.callback.ActionCallback;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;
import timber.log.Timber;

public class ShortcutIntentActivity extends BaseActivity implements ShortcutView {

    /**
     * Attached as view in onCreate; nothing else in this activity calls it.
     */
    @Inject
    ShortcutPresenter mPresenter;
    /**
     * Answers every module-enabled query in isShortcutEnabled and is also attached as view in
     * onCreate.
     */
    @Inject
    ModulesConfigPresenter configPresenter;

    /**
     * Used only by showMessage, to schedule the start alarm before geo attendance opens.
     */
    @Inject
    LocationUtils locationUtils;
    /**
     * Supplies login and setup-pending state and performs both logout paths in processIntentData.
     */
    @Inject
    Logout logout;

    // Checks whether the module behind the given shortcut key is enabled in the config.
    private boolean isShortcutEnabled(String text) {
        // Keys are matched ignoring case, so "Today" and "today" give the same answer. A null key
        // throws on equalsIgnoreCase and the outer catch returns false; any exception from a
        // config check also gives false. Example: "CALENDAR" with leave management off and area
        // mapping on returns true.
        try {

            if (text.equalsIgnoreCase("today")) {
                // "today" and "activities" both depend on hasBeatRecords, so they are enabled or
                // disabled together.
                if (configPresenter.hasBeatRecords())
                    return true;
                else
                    return false;
            } else if (text.equalsIgnoreCase("attendance")) {
                if (configPresenter.isGeoTrackingEnabled())
                    return true;
                else
                    return false;
            } else if (text.equalsIgnoreCase("activities")) {
                if (configPresenter.hasBeatRecords())
                    return true;
                else
                    return false;
            } else if (text.equalsIgnoreCase("beat_plan")) {
                if (configPresenter.isBeatPlanEnabled())
                    return true;
                else
                    return false;
            } else if (text.equalsIgnoreCase("products")) {
                if (configPresenter.hasWorkRecords())
                    return true;
                else
                    return false;
            } else if (text.equalsIgnoreCase("learning")) {
                if (configPresenter.isQuizAllowed())
                    return true;
                else
                    return false;
            } else if (text.equalsIgnoreCase("kiosk")) {
                if (configPresenter.isKioskMode())
                    return true;
                else
                    return false;
            } else if (text.equalsIgnoreCase("performance")) {
                if (configPresenter.hasSavedLeaveRecords())
                    return true;
                else
                    return false;
            } else if (text.equalsIgnoreCase("calendar")) {
                // Calendar is enabled by either leave management or area mapping; area mapping is
                // only checked when leave management is off.
                if (configPresenter.isLeaveManagementEnabled())
                    return true;
                else
                {
                    // A failure in the area-mapping check alone yields false here, the same result
                    // the outer catch would give.
                    try
                    {
                        if (configPresenter.isAreaMappingEnabled())
                            return true;
                        else
                            return false;
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                        return false;
                    }
                }
            } else if (text.equalsIgnoreCase("profile")) {
                // "profile", "video_manual", "support", "settings" and "meetings" are always
                // enabled without consulting the config.
                return true;
            } else if (text.equalsIgnoreCase("expenses")) {
                if (configPresenter.isClaimManagementEnabled())
                    return true;
                else
                    return false;
            } else if (text.equalsIgnoreCase("self_help")) {
                if (configPresenter.isTapTargetShown())
                    return true;
                else
                    return false;
            } else if (text.equalsIgnoreCase("video_manual")) {
                return true;
            } else if (text.equalsIgnoreCase("support")) {
                return true;
            } else if (text.equalsIgnoreCase("settings")) {
                return true;
            } else if (text.equalsIgnoreCase("reminders")) {
                if (configPresenter.isReminderEnabled())
                    return true;
                else
                    return false;
            } else if (text.equalsIgnoreCase("meetings")) {
                return true;
            } else
                return true;


        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    // Opens the screen that belongs to the given shortcut key.
    private void launchShortcut(String text) {
        // Each branch picks the target screen and its extras; the shared steps after the chain add
        // the flags, start the screen and finish this activity.
        try {


            Intent i = null;

            if (text.equalsIgnoreCase("today")) {
                // Most branches copy the key back into the AppConstants.paramKey extra for the
                // target screen.
                i = new Intent(getApplicationContext(), TodayRouteActivity.class);
                i.putExtra(AppConstants.paramKey, "" + text);
            } else if (text.equalsIgnoreCase("attendance")) {
                configPresenter.checkAttendanceStatus();
                i.putExtra(AppConstants.paramKey, "" + text);
            } else if (text.equalsIgnoreCase("activities")) {
                i = new Intent(getApplicationContext(), DashBoardActivity.class);
                i.putExtra(AppConstants.paramKey, "activities");
                i.putExtra(AppConstants.paramKey, "" + text);
            } else if (text.equalsIgnoreCase("beat_plan")) {
                // beat_plan opens the static modules screen with fixed extras rather than anything
                // derived from the key, apart from paramKey.
                i = new Intent(ShortcutIntentActivity.this, DashBoardStaticModulesActivity.class);
                i.putExtra("isDynamic", false);
                i.putExtra("index", 0);
                i.putExtra("key", "contacts");
                i.putExtra("title", "Customers");
                i.putExtra(AppConstants.paramKey, "" + text);
            } else if (text.equalsIgnoreCase("learning")) {
                // learning is the only branch that adds no extras.
                i = new Intent(getApplicationContext(), NewLearningActivity.class);
            } else if (text.equalsIgnoreCase("kiosk")) {
                // kiosk sends fixed paramKey and param1Key values in place of the shortcut key.
                i = new Intent(getApplicationContext(), KioskActivity.class);
                i.putExtra(AppConstants.paramKey, "dashboard_kiosk");
                i.putExtra(AppConstants.param1Key, "pin_screen");
            } else if (text.equalsIgnoreCase("performance")) {
                i = new Intent(getApplicationContext(), DashBoardActivity.class);
                i.putExtra(AppConstants.paramKey, "graphs");
                i.putExtra(AppConstants.paramKey, "" + text);
            } else if (text.equalsIgnoreCase("calendar")) {
                i = new Intent(getApplicationContext(), DashBoardStaticModulesActivity.class);
                i.putExtra("key", "calendar");
                i.putExtra(AppConstants.paramKey, "" + text);
            } else if (text.equalsIgnoreCase("profile")) {
                i = new Intent(getApplicationContext(), UserProfileActivity.class);
                i.putExtra(AppConstants.paramKey, "" + text);
            } else if (text.equalsIgnoreCase("self_help")) {
                i = new Intent(getApplicationContext(), TapTargetsActivity.class);
                i.putExtra(AppConstants.paramKey, "" + text);
            } else if (text.equalsIgnoreCase("settings")) {
                i = new Intent(getApplicationContext(), SettingsActivity.class);
                i.putExtra(AppConstants.paramKey, "" + text);
            } else if (text.equalsIgnoreCase("expenses")) {
                i = new Intent(getApplicationContext(), ClaimManagementActivity.class);
                i.putExtra(AppConstants.paramKey, "" + text);
            } else if (text.equalsIgnoreCase("reminders")) {
                i = new Intent(getApplicationContext(), RemindersListActivity.class);
                i.putExtra(AppConstants.paramKey, "" + text);
            } else if (text.equalsIgnoreCase("meetings")) {
                i = new Intent(getApplicationContext(), ActivityMeetings.class);
                i.putExtra(AppConstants.paramKey, "" + text);
            } else {
                // Keys with no branch of their own, such as "products", "video_manual" and
                // "support", open ManualActivity with the key as paramKey.
                i = new Intent(getApplicationContext(), ManualActivity.class);
                i.putExtra(AppConstants.paramKey, "" + text);
            }
            // With CLEAR_TOP, an already running instance of the target has the activities above
            // it cleared instead of a second copy being stacked on top.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            // Finishing removes this pass-through screen so Back does not return to it.
            finish();

        } catch (Exception e) {

            // Any failure while building or starting the intent is only printed, so this activity
            // stays open and does not navigate.
            e.printStackTrace();
        }
    }

    /**
     * There are three outcomes. A logged-in user without pending setup goes on to the enabled
     * check. A logged-in user with setup pending, or a logged-out user, sees the same logout
     * alert, whose button calls logoutWithMessage or logout respectively.
     */
    private void processIntentData() {
        try {

            // The key may be null if the intent lacks the extra; isShortcutEnabled then returns
            // false and the disabled-shortcut alert is shown.
            String text = getIntent().getStringExtra(AppConstants.paramKey);
            Timber.d("getIntentData text " + text);
            Timber.d("getIntentData logout " + logout.isSetupPending());

            if (logout.isUserLoggedIn()) {
                if (logout.isSetupPending()) {

                    CustomAlerts.showSingleButtonAlert(this, "", "" + getResources().getString(R.string.error_on_shortcut_click_user_had_already_logout), "" + getResources().getString(R.string.dialog_button_ok),
                            new ActionCallback() {
                                @Override
                                public void onAction() {
                                    logout.logoutWithMessage("Logout");
                                }
                            });
                } else {

                    // launchShortcut is reached only for keys that pass the config check.
                    if (isShortcutEnabled(text)) {
                        launchShortcut(text);
                    } else {
                        CustomAlerts.showSingleButtonAlert(this, "", "" + getResources().getString(R.string.error_on_click_disable_shortcut_fields), "" + getResources().getString(R.string.dialog_button_ok),
                                new ActionCallback() {
                                    @Override
                                    public void onAction() {
                                        // Returns to the dashboard with "shortcut" as paramKey,
                                        // using the same flags as launchShortcut, and closes this
                                        // screen.
                                        Intent i = new Intent(ShortcutIntentActivity.this, DashBoardActivity.class);
                                        i.putExtra(AppConstants.paramKey, "shortcut");
                                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(i);
                                        finish();
                                    }
                                });
                    }


                }
            } else {
                CustomAlerts.showSingleButtonAlert(this, "", "" + getResources().getString(R.string.error_on_shortcut_click_user_had_already_logout), "" + getResources().getString(R.string.dialog_button_ok),
                        new ActionCallback() {
                            @Override
                            public void onAction() {
                                logout.logout();
                            }
                        });
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Order matters: inject must run before attachView, because both presenters are injected
     * fields and would be null earlier. processIntentData runs last, once both presenters have
     * this view attached.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shortcut_intent);
        activityComponent().inject(this);
        mPresenter.attachView(this);
        configPresenter.attachView(this);
        // Binding follows setContentView, since ButterKnife looks up views in the inflated layout.
        ButterKnife.bind(this);
        try {
            processIntentData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The body is empty, so any shortcut list sent to this view is ignored.
     */
    @Override
    public void showShortcuts(ArrayList<ShortcutModels> shortcutsList, HashMap<String, String> testModeStatus) {

    }

    /**
     * Shows an error dialog with msg; its button sends the user to DashBoardActivity with
     * "shortcut" as paramKey, the same route as a disabled shortcut.
     */
    @Override
    public void showError5(String msg) {
        try {

            CustomAlerts.showErrorDialog(this, getString(R.string.error_title_oops), msg,
                    new ActionCallback() {
                        @Override
                        public void onAction() {

                            Intent i = new Intent(ShortcutIntentActivity.this, DashBoardActivity.class);
                            i.putExtra(AppConstants.paramKey, "shortcut");
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(i);
                            finish();

                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows msg in an OK dialog; pressing the button schedules the location start alarm and then
     * opens geo attendance.
     */
    @Override
    public void showMessage(String msg) {
        try {

            CustomAlerts.showOkDialog(this, getString(R.string.error_title_oops), msg,
                    new ActionCallback() {
                        @Override
                        public void onAction() {
                            // This has its own try block so that a failure to schedule the alarm
                            // still lets openGeoAttendance run.
                            try {
                                locationUtils.scheduleStartAlarm();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            openGeoAttendance();
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts GeoAttendanceActivity and finishes this screen, showing and hiding the loading
     * indicator around those calls; any exception is only printed.
     */
    @Override
    public void openGeoAttendance() {
        try {
            showLoading();

            startActivity(new Intent(this, GeoAttendanceActivity.class));

            finish();
            hideLoading();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
