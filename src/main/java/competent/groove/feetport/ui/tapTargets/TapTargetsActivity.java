/*
 * Screen that lets the user toggle groups of preferences with ten switches and preview a tap
 * target from a button. onCreate injects dependencies, attaches the presenter, binds the views,
 * styles the toolbar, and uses presenter flags to decide whether the calendar and beat plan
 * sections show. On every resume the presenter is asked to refresh. Through the seven
 * setXxxTargetVisible callbacks it can check or uncheck switches. Any change of switch state,
 * whether made by the user or by a callback, fires onCheckedChanged. That handler writes the
 * switch's group of flags into mPrefsManager as the inverse of the checked state.
 */
package competent.groove.feetport.ui.tapTargets;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import competent.groove.feetport.R;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BaseActivity;
import competent.groove.feetport.ui.tapTargets.presenter.TapTargetsPresenter;
import competent.groove.feetport.ui.tapTargets.view.TapTargetsView;
import competent.groove.feetport.utils.taptargets.CustomTapTarget;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import javax.inject.Inject;

import net.steamcrafted.materialiconlib.MaterialIconView;
import timber.log.Timber;

/*
* Tap target activity, showing various tap targets
* */
public class TapTargetsActivity extends BaseActivity implements TapTargetsView {


    @Inject
    ModifyThemeColour modifyThemeColour;

    /**
     * Receives this activity as its view in onCreate and drives the switch states through the
     * TapTargetsView callbacks below.
     */
    @Inject
    TapTargetsPresenter mPresenter;
    /**
     * Target of every write made by onCheckedChanged, and of the sort reset in onResume.
     */
    @Inject
    PrefsDataManager mPrefsManager;
    /**
     * Used only by onClick, to show a tap target anchored to tap_me.
     */
    @Inject
    CustomTapTarget customTapTarget;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Each switch sends its checked changes to onCheckedChanged through the listener attached at
     * bind time. Dashboard through settings also have a presenter callback that sets their state.
     */
    @BindView(R.id.switch_dashboard)
    Switch switch_dashboard;
    @BindView(R.id.switch_activity)
    Switch switch_activity;
    @BindView(R.id.switch_today)
    Switch switch_today;
    @BindView(R.id.switch_task)
    Switch switch_task;
    @BindView(R.id.switch_calendar)
    Switch switch_calendar;
    @BindView(R.id.switch_beatplan)
    Switch switch_beatplan;
    @BindView(R.id.switch_settings)
    Switch switch_settings;


    /**
     * These three switches change only when the user taps them; no callback in this class sets
     * them.
     */
    @BindView(R.id.switch_attendance)
    Switch switch_attendance;
    @BindView(R.id.switch_reminder)
    Switch switch_reminder;
    @BindView(R.id.switch_expenses)
    Switch switch_expenses;


    @BindView(R.id.ic_dashboard)
    MaterialIconView ic_dashboard;

    @BindView(R.id.ic_activities)
    MaterialIconView ic_activities;

    @BindView(R.id.ic_today)
    MaterialIconView ic_today;

    @BindView(R.id.ic_task)
    MaterialIconView ic_task;

    @BindView(R.id.ic_calendar)
    MaterialIconView ic_calendar;

    @BindView(R.id.ic_beatplan)
    MaterialIconView ic_beatplan;

    @BindView(R.id.ic_settings)
    MaterialIconView ic_settings;


    /**
     * Section containers; onCreate shows or hides beatplan_targets and calendar_targets from
     * presenter flags.
     */
    @BindView(R.id.beatplan_targets) LinearLayout beatplan_targets;
    @BindView(R.id.calendar_targets) LinearLayout calendar_targets;
    @BindView(R.id.expenses_targets) LinearLayout expenses_targets;
    @BindView(R.id.reminders_targets) LinearLayout reminders_targets;
    @BindView(R.id.attendance_targets) LinearLayout attendance_targets;
    /**
     * Clicks reach onClick, which shows the default tap target on this button.
     */
    @BindView(R.id.tap_me)
    Button tap_me;

    /*
    * Tap targets activity create event
    * */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the bound views inside
        // it.
        setContentView(R.layout.activity_tap_targets);
        // Injection has to come before attachView, since mPresenter is null until this call.
        activityComponent().inject(this);
        mPresenter.attachView(this);
        ButterKnife.bind(this);
        try {
            // A failure here, such as getSupportActionBar returning null, is printed and does not
            // stop the theming and visibility steps that follow.
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setTitle(""+getString(R.string.title_activity_tap_targets));
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            Timber.d("catalogus  modifyThemeColour "+modifyThemeColour);
            Timber.d("catalogus  toolbar "+modifyThemeColour);
            // Colours the toolbar and system bars. The up arrow is tinted separately because
            // setDisplayHomeAsUpEnabled above gave the toolbar its navigation icon as its own
            // drawable.
            modifyThemeColour.setupToolbarColors(this,toolbar);
            modifyThemeColour.applySystemBarColors(this);
            try {
                // SRC_ATOP recolours the arrow's opaque pixels with the primary colour; a null
                // icon throws here and is caught by the inner try.
                toolbar.getNavigationIcon().setColorFilter(modifyThemeColour.getPrimaryColorInt(), PorterDuff.Mode.SRC_ATOP);
            }catch (Exception e){e.printStackTrace();}
        }catch (Exception e){
            e.printStackTrace();
        }
        /*
        * Check area mapping and leave modules are available or not
        * */
        try {
            // calendar_targets shows when leave-and-tap-targets is enabled; otherwise it shows
            // only if area mapping is enabled. Example: leave off with area mapping on gives
            // VISIBLE, and both off gives GONE.
            if (mPresenter.isLeaveAndTapTargetsEnabled()) {
                calendar_targets.setVisibility(View.VISIBLE);
            } else {
                try {
                    if (mPresenter.isAreaMappingEnabled()) {
                        calendar_targets.setVisibility(View.VISIBLE);
                    } else {
                        calendar_targets.setVisibility(View.GONE);
                    }
                }catch (Exception e){e.printStackTrace();}
            }

        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception ex) {
                ex.printStackTrace();
                return;
            }

        }
        /*
        * Check beat plan module is available or not
        * */
        try {
            // Beat plan section visibility depends only on its own flag, independent of the
            // calendar decision above.
            if (mPresenter.isBeatPlanEnabled()) {
                beatplan_targets.setVisibility(View.VISIBLE);
            } else {
                beatplan_targets.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /*
    * Actionbar menu back arrow press event
    * */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home, so the activity finishes. The item
        // is still passed to the superclass, whose result is returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /*
    * Activity resume event
    * */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Asks the presenter to refresh on every resume, including the first after onCreate.
            // If it calls the setXxxTargetVisible callbacks and a switch changes state,
            // onCheckedChanged runs and rewrites that switch's preferences.
            mPresenter.updateTapTargets();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Writes an empty sort value each time the screen resumes. It has its own try, so a
            // failure in the refresh above does not skip it.
            mPrefsManager.setSortedBy("");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * Switch check and uncheck event
     * */
    @OnCheckedChanged({R.id.switch_dashboard, R.id.switch_activity,
            R.id.switch_today, R.id.switch_task, R.id.switch_calendar,
            R.id.switch_beatplan, R.id.switch_settings, R.id.switch_attendance,
            R.id.switch_reminder, R.id.switch_expenses})
    void onCheckedChanged(CompoundButton view, boolean isChecked) {
        try {
            // Dispatches on the view id, and every case follows one rule: unchecked writes true to
            // each flag in its group, and checked writes false. Each case has its own try, so a
            // failing setter stops only the rest of that group. Changes made by setChecked in the
            // presenter callbacks arrive here too, not only taps.
            switch (view.getId()) {
                // Dashboard switch
                case R.id.switch_dashboard:
                    try {
                        // Example: turning the dashboard switch on sets search, widget and export
                        // all to false.
                        if (!isChecked) {
                            mPrefsManager.setSearchEnabled(true);
                            mPrefsManager.setWidgetEnabled(true);
                            mPrefsManager.setExportEnabled(true);
                        } else {
                            mPrefsManager.setSearchEnabled(false);
                            mPrefsManager.setWidgetEnabled(false);
                            mPrefsManager.setExportEnabled(false);
                        }
                        // Logs the widget flag, read back after the write, beside the switch
                        // state.
                        Timber.d("setDashboardTapTarget adp isChecked "+mPrefsManager.isWidgetEnabled()+"  isChecked  "+isChecked);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    break;
                // Activity switch
                case R.id.switch_activity:
                    try {
                        // The activity switch controls the largest group, eight flags, all written
                        // to the same value.
                        if (!isChecked) {
                            mPrefsManager.setMuteEnabled(true);
                            mPrefsManager.setDarkMode(true);
                            mPrefsManager.setListCollapsed(true);
                            mPrefsManager.setOfflineMode(true);
                            mPrefsManager.setDebugMode(true);
                            mPrefsManager.setAnimationsEnabled(true);
                            mPrefsManager.setTaskListEnabled(true);
                            mPrefsManager.setSwipeEnabled(true);
                        } else {
                            mPrefsManager.setMuteEnabled(false);
                            mPrefsManager.setDarkMode(false);
                            mPrefsManager.setListCollapsed(false);
                            mPrefsManager.setOfflineMode(false);
                            mPrefsManager.setDebugMode(false);
                            mPrefsManager.setAnimationsEnabled(false);
                            mPrefsManager.setTaskListEnabled(false);
                            mPrefsManager.setSwipeEnabled(false);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    break;
                // Today switch
                case R.id.switch_today:
                    try {
                        if (!isChecked) {
                            // Single flag: unchecked writes true, checked writes false.
                            mPrefsManager.setEchoEnabled(true);
                        } else {
                            mPrefsManager.setEchoEnabled(false);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    break;
                // Tasks switch
                case R.id.switch_task:
                    try {
                        if (!isChecked) {
                            mPrefsManager.setOfflineSyncEnabled(true);
                            mPrefsManager.setCalendarEnabled(true);
                            mPrefsManager.setPreviewEnabled(true);
                            mPrefsManager.setAutoSyncEnabled(true);
                            mPrefsManager.setCompactView(true);
                        } else {
                            mPrefsManager.setOfflineSyncEnabled(false);
                            mPrefsManager.setCalendarEnabled(false);
                            mPrefsManager.setPreviewEnabled(false);
                            mPrefsManager.setAutoSyncEnabled(false);
                            mPrefsManager.setCompactView(false);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    break;
                // Calendar switch
                case R.id.switch_calendar:
                    try {
                        if (!isChecked) {
                            mPrefsManager.setSyncEnabled(true);
                            mPrefsManager.setSyncOnWifi(true);
                            mPrefsManager.setHapticEnabled(true);
                        } else {
                            mPrefsManager.setSyncEnabled(false);
                            mPrefsManager.setSyncOnWifi(false);
                            mPrefsManager.setHapticEnabled(false);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    break;
                // Beat plan switch
                case R.id.switch_beatplan:
                    try {
                        if (!isChecked) {
                            mPrefsManager.setLandscapeMode(true);
                            mPrefsManager.setStickyHeader(true);
                            mPrefsManager.setCollapseEnabled(true);
                        } else {
                            mPrefsManager.setLandscapeMode(false);
                            mPrefsManager.setStickyHeader(false);
                            mPrefsManager.setCollapseEnabled(false);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    break;
                // Settings switch
                case R.id.switch_settings:
                    try {
                        if (!isChecked) {
                            mPrefsManager.setReadReceipts(true);
                            mPrefsManager.setPushEnabled(true);
                            mPrefsManager.setBadgeEnabled(true);
                        } else {
                            mPrefsManager.setReadReceipts(false);
                            mPrefsManager.setPushEnabled(false);
                            mPrefsManager.setBadgeEnabled(false);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    break;

                // Attendance switch
                case R.id.switch_attendance:
                    try {
                        if (!isChecked) {
                            mPrefsManager.setEchoPreview(true);
                        } else {
                            mPrefsManager.setEchoPreview(false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                // Reminders switch
                case R.id.switch_reminder:
                    try {
                        if (!isChecked) {
                            mPrefsManager.setSpinnerEnabled(true);
                            mPrefsManager.setCacheEnabled(true);
                            mPrefsManager.setSyncPaused(true);
                        } else {
                            mPrefsManager.setSpinnerEnabled(false);
                            mPrefsManager.setCacheEnabled(false);
                            mPrefsManager.setSyncPaused(false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                // Expenses switch
                case R.id.switch_expenses:
                    try {
                        if (!isChecked) {
                            mPrefsManager.setAutoRefresh(true);
                            mPrefsManager.setQueueEnabled(true);
                            mPrefsManager.setBannerShown(true);
                        } else {
                            mPrefsManager.setAutoRefresh(false);
                            mPrefsManager.setQueueEnabled(false);
                            mPrefsManager.setBannerShown(false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.tap_me})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tap_me:
                try {
                    // Passes this activity and the button as the anchor; an exception from showing
                    // the target is printed rather than propagated.
                    customTapTarget.showDefaultTarget(this, tap_me);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /*
     * Sets the dashboard switch state
     * */
    @Override
    public void setLeaveTargetVisible(boolean visible) {
        // Called by the presenter. When this changes switch_dashboard's state, onCheckedChanged
        // fires and rewrites search, widget and export; visible true writes all three as false.
        try {
            if (visible) {
                switch_dashboard.setChecked(true);
            } else {
                switch_dashboard.setChecked(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * Sets the activity switch state
     * */
    @Override
    public void setBeatPlanTargetVisible(boolean visible) {
        // switch_activity follows visible; a change fires onCheckedChanged and writes its eight
        // flags as !visible.
        try {
            if (visible) {
                switch_activity.setChecked(true);
            } else {
                switch_activity.setChecked(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * Sets the today switch state
     * */
    @Override
    public void setAreaMappingTargetVisible(boolean visible) {
        // switch_today follows visible; a change writes the echo flag as !visible.
        try {
            if (visible) {
                switch_today.setChecked(true);
            } else {
                switch_today.setChecked(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /*
     * Sets the task switch state
     * */
    @Override
    public void setCollectionTargetVisible(boolean visible) {
        // switch_task follows visible; a change writes its five sync and view flags as !visible.
        try {
            if (visible) {
                switch_task.setChecked(true);
            } else {
                switch_task.setChecked(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * Sets the calendar switch state
     * */
    @Override
    public void setTaskTargetVisible(boolean visible) {
        // switch_calendar follows visible; a change writes sync, sync-on-wifi and haptic as
        // !visible.
        try {
            if (visible) {
                switch_calendar.setChecked(true);
            } else {
                switch_calendar.setChecked(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * Sets the beat plan switch state
     * */
    @Override
    public void setSyncTargetVisible(boolean visible) {
        // switch_beatplan follows visible; a change writes landscape, sticky header and collapse
        // as !visible.
        try {
            if (visible) {
                switch_beatplan.setChecked(true);
            } else {
                switch_beatplan.setChecked(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * Sets the settings switch state
     * */
    @Override
    public void setTourTargetVisible(boolean visible) {
        // switch_settings follows visible; a change writes read receipts, push and badge as
        // !visible.
        try {
            if (visible) {
                switch_settings.setChecked(true);
            } else {
                switch_settings.setChecked(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
