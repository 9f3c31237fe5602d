/*
 * Shows the app's settings screen, where each row opens another screen or a system page, two
 * switches store preferences, and labels reflect stored state. onCreate injects dependencies,
 * attaches the presenter, binds views, themes the toolbar and switches, and may mark the window
 * secure. onResume refreshes the timezone, security, biometric and support-mode parts each time
 * the screen comes back. The language row returns through onActivityResult, which recreates the
 * screen. setupSupportToggle drives support mode by tying the second switch to a stored pinned
 * flag and a sticky notification.
 */
package competent.groove.feetport.ui.settings;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.awsrequest.AwsRequestApi;
import competent.groove.feetport.network.minio.MinioFileUploading;
import competent.groove.feetport.stickyNotification.StickyNotification;
import competent.groove.feetport.ui.base.BaseActivity;
import competent.groove.feetport.ui.dashboard.DashBoardActivity;
import competent.groove.feetport.ui.kiosk.KioskSettingsActivity;
import competent.groove.feetport.ui.routeplan.today_configuration.TodayConfigurationActivity;
import competent.groove.feetport.ui.settings.downloadDrivers.DeviceDriversActivity;
import competent.groove.feetport.ui.settings.presenter.ApiRecoverDatabase;
import competent.groove.feetport.ui.settings.presenter.SettingsPresenter;
import competent.groove.feetport.ui.settings.view.SettingsView;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.DeviceUtils;
import competent.groove.feetport.utils.LocationUtils2;
import competent.groove.feetport.utils.taptargets.CustomTapTarget;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import javax.inject.Inject;

import net.steamcrafted.materialiconlib.MaterialIconView;
import net.steamcrafted.materialiconlib.MaterialMenuInflater;

import timber.log.Timber;

/**
 * Registers itself with SettingsPresenter in onCreate through attachView, so the presenter can
 * call back through the SettingsView methods.
 */
public class SettingsActivity extends BaseActivity implements SettingsView {
    @BindView(R.id.bio_device_name)
    TextView bio_device_name;
    @Inject
    ApiRecoverDatabase apiRecoverDatabase;
    @BindView(R.id.ic_activities)
    MaterialIconView ic_activities;
    @BindView(R.id.ic_kiosk_settings)
    MaterialIconView ic_kiosk_settings;
    @BindView(R.id.ic_report_issue)
    MaterialIconView ic_report_issue;
    @BindView(R.id.ic_security)
    MaterialIconView ic_security;
    @BindView(R.id.ic_language)
    MaterialIconView ic_language;
    @BindView(R.id.ic_timezone)
    MaterialIconView ic_timezone;
    @BindView(R.id.ic_today)
    MaterialIconView ic_today;
    @BindView(R.id.layout_activities)
    LinearLayout layout_activities;
    @BindView(R.id.layout_report_bug)
    LinearLayout layout_report_bug;
    @BindView(R.id.layout_today)
    LinearLayout layout_today;
    @BindView(R.id.layout_wrapper_kiosk)
    LinearLayout layout_wrapper_kiosk;
    @BindView(R.id.lnr_biometric_devices)
    LinearLayout lnr_biometric_devices;
    /**
     * Bound to the security row; clicks on that row reach onClick, which opens SecurityActivity.
     */
    @BindView(R.id.lnr_wrapper_security)
    LinearLayout lnr_security;
    @Inject
    DataManager mDataManager;
    @Inject
    SettingsPresenter mPresenter;
    @Inject
    AwsRequestApi awsRequestApi;
    @Inject
    ModifyThemeColour modifyThemeColour;
    @Inject
    CustomTapTarget customTapTarget;
    @Inject
    MinioFileUploading minioFileUploading;
    @Inject
    PrefsDataManager prefsDataManager;
    @BindView(R.id.text_language_name)
    TextView text_language_name;
    @BindView(R.id.text_security_enable)
    TextView text_security_enable;
    @BindView(R.id.timezone_layout)
    LinearLayout timezone_layout;
    @BindView(R.id.timezone_text)
    TextView timezone_text;
    /**
     * Mirrors the stored show-completed flag: onCreate sets its state from the preference, then
     * installs the listener that writes changes back.
     */
    @BindView(R.id.toggle_btn)
    SwitchCompat toggle_btn;

    /**
     * Support-mode switch; onCreate sets its state from isSupportModeEnabled, and
     * setupSupportToggle installs its listener on every resume.
     */
    @BindView(R.id.toggle_btn_enable_support)
    SwitchCompat toggle_btn_enable_support;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtActivityDescription)
    TextView txtActivityDescription;

    @BindView(R.id.ic_enable_support)
    MaterialIconView ic_enable_support;
    @BindView(R.id.text_support_title)
    TextView text_support_title;


    /**
     * Row that holds the support switch; it is visible only when the app configuration's
     * screenshot flag is "1".
     */
    @BindView(R.id.layout_enable_support)
    LinearLayout layout_enable_support;

    @Inject
    StickyNotification stickyNotification;



    /**
     * Runs from onResume on every return to the screen, so the row's visibility follows the latest
     * configuration. The listener is replaced rather than stacked, because a switch keeps only one
     * checked-change listener. onCreate sets the switch state before this listener exists, so that
     * first setChecked writes nothing. A failure, such as a null configuration, is logged and
     * leaves the row and the listener as they were.
     */
    private void setupSupportToggle() {
        try {
            // The constant comes first, so a null flag compares false and hides the row instead of
            // throwing.
            if ("1".equalsIgnoreCase(mDataManager.getAppConfiguration().getIsDeleteScreenShot())) {
                layout_enable_support.setVisibility(View.VISIBLE);
            } else {
                layout_enable_support.setVisibility(View.GONE);
                // Hiding the row also clears the pinned flag, so support mode cannot stay on while
                // the switch is out of reach.
                prefsDataManager.setPinned(false);

            }

            toggle_btn_enable_support
                    .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton,
                                                     boolean isEnable_support) {
                            Timber.d("onCheckedChanged isEnable Support  " + isEnable_support);
                            // Turning the switch on stores pinned, saves the current time in
                            // milliseconds as the footer text (5000 becomes "5000"), then posts
                            // the notification. Each step has its own try, so a failure in one
                            // does not skip the next.
                            if (isEnable_support) {
                                try {
                                    prefsDataManager.setPinned(true);


                                    try {
                                        prefsDataManager.setFooterText(Long.toString(DateUtils.getCurrentMillis()));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    try {
                                        stickyNotification.showCustomNotification(getApplicationContext(), "On a screen sharing session, the support team can see your screen","Support Mode On","Disable");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // Turning the switch off clears pinned before cancelling the
                                // notification, so the flag is reset even if the cancel throws.
                                prefsDataManager.setPinned(false);

                                try {
                                    stickyNotification.cancelAttendanceNotification(getApplicationContext());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Timber.d("selectedlanguage onActivityResult " + requestCode + "  result " + resultCode);
        // Only request code 100 with RESULT_OK is handled. Any other result leaves the intent
        // unread, so a null intent on other paths is never touched.
        if (resultCode == RESULT_OK && requestCode == 100) {
            // getStringExtra returns null when the result intent lacks this key, and the
            // concatenation below then shows the text "null".
            String selectedLanguage = data.getStringExtra(AppConstants.paramKey);
            Timber.d("selectedlanguage  " + selectedLanguage);
            text_language_name.setText("" + selectedLanguage);
            try {
                // recreate rebuilds the activity, so its views and resources load again under the
                // newly chosen language.
                recreate();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        try {
            // FLAG_ACTIVITY_CLEAR_TOP reuses a dashboard already in the task and closes the
            // activities above it, instead of stacking a second dashboard.
            Intent intent = new Intent(this, DashBoardActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One handler serves seven rows and tells them apart by view id. Every row except language
     * catches exceptions from startActivity and logs them, so the tap does nothing. Such an
     * exception can come from an activity missing from the manifest or from a device with no
     * date-settings page.
     */
    @OnClick({R.id.layout_kiosk_settings, R.id.layout_today, R.id.lnr_biometric_devices,
            R.id.lnr_wrapper_security, R.id.layout_language, R.id.timezone_layout, R.id.layout_report_bug})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_kiosk_settings:
                try {
                    startActivity(new Intent(this, KioskSettingsActivity.class));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case R.id.layout_today:
                try {
                    startActivity(new Intent(this, TodayConfigurationActivity.class));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case R.id.lnr_biometric_devices:
                try {
                    startActivity(new Intent(this, DeviceDriversActivity.class));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case R.id.lnr_wrapper_security:
                try {
                    startActivity(new Intent(this, SecurityActivity.class));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case R.id.layout_language:
                // The picked label comes back to onActivityResult under request 100.
                startActivityForResult(new Intent(this, LanguageActivity.class), 100);
                return;
            case R.id.timezone_layout:
                try {
                    // The action string is the platform's date-and-time settings action; onResume
                    // later refreshes the timezone label with any change made there.
                    startActivity(new Intent("android.settings.DATE_SETTINGS"));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_settings);
        // Injection fills mPresenter and the other @Inject fields; attachView on the next line
        // would fail on a null presenter if this ran later.
        activityComponent().inject(this);
        this.mPresenter.attachView(this);
        // Binding follows setContentView because the view lookups search the content view; every
        // @BindView field is null before this line.
        ButterKnife.bind(this);
        try {
            setSupportActionBar(this.toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Timber.d("catalogus  modifyThemeColour " + this.modifyThemeColour);
            Timber.d("catalogus  toolbar " + this.toolbar);
            this.modifyThemeColour.applyToolbarColour(this, this.toolbar);
            this.modifyThemeColour.applyTheme(this);
            try {
                // getNavigationIcon returns null when no navigation icon is set, so this call has
                // its own try and a missing icon skips only the tint.
                this.toolbar.getNavigationIcon().setColorFilter(this.modifyThemeColour.getToolbarIconColour(), PorterDuff.Mode.SRC_ATOP);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Runs only while the settings tap target is not yet marked shown: it shows the tap
            // target and enables push. Read receipts are enabled if either tap-target flag now
            // reads true.
            if (!this.prefsDataManager.isSettingsTapTargetShown()) {
                this.customTapTarget.showSettingsTapTarget(this, this.toolbar);
                this.prefsDataManager.setPushEnabled(true);
                if (this.prefsDataManager.isSettingsTapTargetShown() || this.prefsDataManager.isTapTargetShown()) {
                    this.prefsDataManager.setReadReceipts(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (this.prefsDataManager.isShowCompleted()) {
            this.toggle_btn.setChecked(true);
        } else {
            this.toggle_btn.setChecked(false);
        }

        if (this.prefsDataManager.isSupportModeEnabled()) {
            this.toggle_btn_enable_support.setChecked(true);
        } else {
            this.toggle_btn_enable_support.setChecked(false);
        }
        // Registered after the initial setChecked above, so restoring the stored state does not
        // write it back.
        this.toggle_btn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                Timber.d("onchecked " + isChecked);
                if (isChecked) {
                    SettingsActivity.this.prefsDataManager.setShowCompleted(true);
                } else {
                    SettingsActivity.this.prefsDataManager.setShowCompleted(false);
                }
            }
        });
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Each state spec is checked in order and the first match wins: disabled gives the
                // toolbar icon colour, enabled and checked gives the accent, and the empty spec
                // catches the rest. For example, an enabled unchecked switch fails the first two
                // specs and takes the normal colour.
                ColorStateList colorStateList = new ColorStateList(
                        new int[][]{new int[]{-android.R.attr.state_enabled}, new int[]{android.R.attr.state_checked}, new int[0]},
                        new int[]{this.modifyThemeColour.getToolbarIconColour(), this.modifyThemeColour.getAccentColour(), this.modifyThemeColour.getNormalColour()});
                // One list tints both the thumb and the track of both switches, so all of them
                // always share colours.
                this.toggle_btn.getThumbDrawable().setTintList(colorStateList);
                this.toggle_btn.getTrackDrawable().setTintList(colorStateList);


                this.toggle_btn_enable_support.getThumbDrawable().setTintList(colorStateList);
                this.toggle_btn_enable_support.getTrackDrawable().setTintList(colorStateList);

            } else {
                // On older versions a StateListDrawable of solid colours, with the same state
                // order, replaces only the thumb.
                int accentColour = this.modifyThemeColour.getAccentColour();
                int toolbarIconColour = this.modifyThemeColour.getToolbarIconColour();
                int normalColour = this.modifyThemeColour.getNormalColour();
                StateListDrawable stateListDrawable = new StateListDrawable();
                stateListDrawable.addState(new int[]{-android.R.attr.state_enabled}, new ColorDrawable(toolbarIconColour));
                stateListDrawable.addState(new int[]{android.R.attr.state_checked}, new ColorDrawable(accentColour));
                stateListDrawable.addState(new int[0], new ColorDrawable(normalColour));
                this.toggle_btn.setThumbDrawable(stateListDrawable);
                // newDrawable from the constant state gives the second switch its own drawable
                // instance, because a Drawable holds a single callback and cannot serve two views
                // at once.
                this.toggle_btn_enable_support.setThumbDrawable(stateListDrawable.getConstantState().newDrawable());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Every row icon takes the icon colour except language, which takes the accent colour.
            this.ic_today.setColor(this.modifyThemeColour.getIconColour());
            this.ic_security.setColor(this.modifyThemeColour.getIconColour());
            this.ic_language.setColor(this.modifyThemeColour.getAccentColour());
            this.ic_timezone.setColor(this.modifyThemeColour.getIconColour());
            this.ic_activities.setColor(this.modifyThemeColour.getIconColour());
            this.ic_report_issue.setColor(this.modifyThemeColour.getIconColour());
            this.ic_kiosk_settings.setColor(this.modifyThemeColour.getIconColour());
            this.ic_enable_support.setColor(this.modifyThemeColour.getIconColour());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Timber.d("is_kiosk 11111111 ********      " + this.mPresenter.isKiosk());
            // The kiosk row appears only when the presenter reports kiosk mode.
            if (this.mPresenter.isKiosk()) {
                this.layout_wrapper_kiosk.setVisibility(View.VISIBLE);
            } else {
                this.layout_wrapper_kiosk.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // FLAG_SECURE blocks screenshots and display on non-secure screens. It is set only
            // when support mode is off and the configuration flag is "1", and the null check keeps
            // equalsIgnoreCase from throwing.
            if (!this.prefsDataManager.isSupportModeEnabled() && this.mDataManager.getAppConfiguration().getIsDeleteScreenShot() != null && this
                    .mDataManager.getAppConfiguration().getIsDeleteScreenShot().equalsIgnoreCase("1")) {
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Joins the app name and the default description with a single space.
        this.txtActivityDescription.setText(getString(R.string.app_name) + " " + getString(R.string.text_activity_default_desc));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // MaterialMenuInflater tints the menu icons with the toolbar icon colour, so they match
        // the themed toolbar.
        MaterialMenuInflater menuInflater = MaterialMenuInflater.with(this);
        menuInflater.setDefaultColor(this.modifyThemeColour.getToolbarIconColour());
        menuInflater.inflate(R.menu.menu_settings, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Goes to the dashboard and finishes this screen; super is still called below for every
        // item.
        if (menuItem.getItemId() == 16908332) {
            try {
                startActivity(new Intent(this, DashBoardActivity.class));
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (menuItem.getItemId() == R.id.structure_refresh) {
            // A refresh reaches the presenter only when a network is available; otherwise the
            // network error message is shown and nothing is requested.
            if (LocationUtils2.isNetworkAvailable(getApplicationContext())) {
                this.mPresenter.getDummyData();
            } else {
                showNetworkErrorAction(getResources().getString(R.string.error_network_connectivity));
            }
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            Timber.d("Settings On Resume");
            // Stores the settings key as the sort setting every time this screen comes forward.
            this.prefsDataManager.setSortedBy(AppConstants.settingsKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Refreshed on each resume, so a change made in the system date settings shows when
            // the user comes back.
            this.timezone_text.setText(DeviceUtils.getTimeZone());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Read again on resume, so a change made in SecurityActivity shows as soon as the user
            // returns.
            if (this.prefsDataManager.isSecurityEnabled()) {
                this.text_security_enable.setText(getResources().getString(R.string.text_enable));
            } else {
                this.text_security_enable.setText(getResources().getString(R.string.text_disable));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // An empty code shows the download label. The codes "01", "02" and "03" map to names.
            // Any other code leaves the name empty, so the label reads " biometric device".
            if (this.prefsDataManager.getBiometricDeviceCode().equalsIgnoreCase("")) {
                this.bio_device_name
                        .setText(getResources().getString(R.string.setting_download_drivers));
            } else {
                String deviceName = "";
                if (this.prefsDataManager.getBiometricDeviceCode().equalsIgnoreCase("02")) {
                    deviceName = getResources().getString(R.string.text_startek);
                } else if (this.prefsDataManager.getBiometricDeviceCode().equalsIgnoreCase("03")) {
                    deviceName = getResources().getString(R.string.text_secugen);
                } else if (this.prefsDataManager.getBiometricDeviceCode().equalsIgnoreCase("01")) {
                    deviceName = getResources().getString(R.string.text_mantra);
                }
                this.bio_device_name.setText(deviceName + " biometric " + "device");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            setupSupportToggle();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
