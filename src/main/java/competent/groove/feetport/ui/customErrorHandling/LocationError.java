/*
 * Shows the state of several device settings that affect location tracking, each marked with a
 * green check or a red cross. Tapping a row opens the matching system settings screen. onCreate
 * inflates the layout, injects dependencies, binds views and clicks, themes the toolbar and may
 * secure the window. onResume recomputes the icons each time the screen comes back into view, so
 * after a trip to a settings screen the new state is shown. Settings launches and icon updates are
 * wrapped, so a failure is printed instead of closing the screen.
 */
package competent.groove.feetport.ui.customErrorHandling;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BaseActivity;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.BatterySaverHelper;
import competent.groove.feetport.utils.DeviceUtils;
import competent.groove.feetport.utils.LocationUtils2;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import javax.inject.Inject;

import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;
import net.steamcrafted.materialiconlib.MaterialIconView;
import timber.log.Timber;

public class LocationError
extends BaseActivity
{
    /**
     * Used only in onCreate, to read the company's screenshot setting.
     */
    @Inject
    DataManager mDataManager;
    /**
     * When isPinned() returns true, the window is not secured whatever the company setting says.
     */
    @Inject
    PrefsDataManager prefsDataManager;
    /**
     * Colours the toolbar and the system bars in onCreate.
     */
    @Inject
    ModifyThemeColour modifyThemeColour;
    /**
     * Toolbar
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Ic battery optimisation material icon view.
     * This will show the icon against battery optimisation status
     */
    @BindView(R.id.ic_battery_optimisation)
    MaterialIconView ic_battery_optimisation;
    /**
     * Ic internet material icon view.
     * This will show the icon against internet status
     */
    @BindView(R.id.ic_internet)
    MaterialIconView ic_internet;
    /**
     * Ic location material icon view.
     * This will show the icon against location status
     */
    @BindView(R.id.ic_location)
    MaterialIconView ic_location;
    /**
     * Ic airplane material icon view.
     * This will show the icon against airplane status
     */
    @BindView(R.id.ic_airplane)
    MaterialIconView ic_airplane;
    /**
     * Ic hotspot material icon view.
     * This will show the icon against hotspot status
     */
    @BindView(R.id.ic_hotspot)
    MaterialIconView ic_hotspot;
    /**
     * Ic battery saver material icon view.
     * This will show the icon against battery saver status
     */
    @BindView(R.id.ic_battery_saver)
    MaterialIconView ic_battery_saver;

    /**
     * One handler serves all six rows, and the clicked view's id picks the settings screen. Each
     * branch catches its own exception, so if a screen is missing on this device the user stays
     * here and the icons are unchanged.
     */
    @OnClick({R.id.layout_battery_optimisation, R.id.layout_hotspot, R.id.layout_airplane_mode, R.id.layout_location, R.id.layout_internet, R.id.layout_battery_saver_settings})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_battery_optimisation:
                try {
                    // This settings action exists from API 23. On older devices no activity
                    // matches it, so startActivity throws and the tap is ignored.
                    startActivity(new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS));
                } catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case R.id.layout_hotspot:
                try {
                    // Below API 17 the tethering screen is opened by explicit component in the
                    // settings app, with the launcher category added. From API 17 on, the general
                    // wireless settings screen is opened.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        Intent intent = new Intent(Intent.ACTION_MAIN, null);
                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                        intent.setComponent(new ComponentName("com.android.settings",
                                "com.android.settings.TetherSettings"));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.layout_airplane_mode:
                try {
                    // Uses the same version split as the hotspot row: the dedicated airplane-mode
                    // screen below API 17, and the wireless settings screen from API 17.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        try {
                            Intent intent = new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.layout_location:
                try {
                    // Opens the system location-source screen. When the user comes back, onResume
                    // reads the GPS state again.
                    startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.layout_internet:
                try {
                    // The data-usage activity is named by explicit class, so on devices without
                    // that class the call throws here and the tap does nothing. CLEAR_TOP removes
                    // any activities above an existing instance.
                    Intent in = new Intent(Intent.ACTION_MAIN);
                    in.setComponent(new ComponentName("com.android.settings",
                            "com.android.settings.Settings$DataUsageSummaryActivity"));
                    in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(in);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.layout_battery_saver_settings:
                try {
                    // A new helper is built on each tap. Anything it throws is printed, and the
                    // screen stays open.
                    new BatterySaverHelper().openBatterySaverSettings(this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before ButterKnife.bind, which looks up the icons and rows in this layout.
        setContentView(R.layout.activity_location_error);
        // inject dependencies with Dagger
        activityComponent().inject(this);
        // inject views by ButterKnife
        ButterKnife.bind(this);
        try {
            /*Set up the toolbar and its title*/
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The title comes from a string resource rather than the manifest label.
            getSupportActionBar().setTitle("" + getResources().getString(R.string.title_activity_location_error));
        } catch (Exception e){
            e.printStackTrace();
        }
        try{
            modifyThemeColour.setupToolbarColors(this, toolbar);
            // If theming throws, the toolbar keeps its default colours and onCreate carries on.
            modifyThemeColour.applySystemBarColors(this);

        }catch (Exception e){
            try
            {
                e.printStackTrace();
            }catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        /*Activity Security*/
        try{
            // The window is secured only when the app is not pinned and the company flag is "1",
            // in any case. If getCompany() returns null, the exception is caught and the window
            // stays unsecured.
            if(!prefsDataManager.isPinned() && mDataManager.getCompany().getIsDeleteScreenShot() != null && mDataManager.getCompany().getIsDeleteScreenShot().equalsIgnoreCase("1")){
                try
                {
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                    {
                        // FLAG_SECURE keeps this window out of screenshots and screen recordings.
                        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Closes the screen when the toolbar's home button is pressed.
     * @param item the item
     * @return the boolean
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow ends this screen, but the return value still comes from the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * when user resumes from settings, refresh the status icons
     */
    @Override
    protected void onResume() {
        // onResume also runs right after onCreate, so the icons are filled on first display and
        // not only after returning from settings.
        super.onResume();
        try {
            // refreshStatusIcons updates the icons one after another. If one check throws, the
            // icons after it keep their previous look.
            refreshStatusIcons();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * sets each status icon to a green check or a red cross based on the current device state
     */
    private void refreshStatusIcons(){
        // Green when the battery-optimisation check returns true, red otherwise.
        if (DeviceUtils.isBatteryOptimizationDisabled(this)){
            ic_battery_optimisation.setIcon(MaterialDrawableBuilder.IconValue.CHECK_CIRCLE);
            ic_battery_optimisation.setColor(getResources().getColor(R.color.lv_color_green));
        } else {
            ic_battery_optimisation.setIcon(MaterialDrawableBuilder.IconValue.CLOSE_CIRCLE);
            ic_battery_optimisation.setColor(getResources().getColor(R.color.lv_color_red));
        }
        // The location icon is green only when GPS is on and the reported mode equals
        // AppConstants.listSpanThree. With GPS on and any other mode it still shows red, the same
        // as with GPS off.
        if (LocationUtils2.isGpsEnabled(this)){
            int mode = LocationUtils2.getLocationMode(this);
            // The mode is logged, so a red icon shown while GPS is on can be traced to its mode
            // value.
            Timber.i("location_mode  " + mode);
            if(mode == AppConstants.listSpanThree){
                ic_location.setIcon(MaterialDrawableBuilder.IconValue.CHECK_CIRCLE);
                ic_location.setColor(getResources().getColor(R.color.lv_color_green));
            }else {
                ic_location.setIcon(MaterialDrawableBuilder.IconValue.CLOSE_CIRCLE);
                ic_location.setColor(getResources().getColor(R.color.lv_color_red));
            }
        } else {
            ic_location.setIcon(MaterialDrawableBuilder.IconValue.CLOSE_CIRCLE);
            ic_location.setColor(getResources().getColor(R.color.lv_color_red));
        }
        // Green whenever the network check returns true, whatever the connection type.
        if (LocationUtils2.isNetworkAvailable(this)){
            ic_internet.setIcon(MaterialDrawableBuilder.IconValue.CHECK_CIRCLE);
            ic_internet.setColor(getResources().getColor(R.color.lv_color_green));
        } else {
            ic_internet.setIcon(MaterialDrawableBuilder.IconValue.CLOSE_CIRCLE);
            ic_internet.setColor(getResources().getColor(R.color.lv_color_red));
        }
        // The sense is inverted here: airplane mode being on is the bad state, so it gets the red
        // cross.
        if (LocationUtils2.isAirplaneModeOn(this)){
            ic_airplane.setIcon(MaterialDrawableBuilder.IconValue.CLOSE_CIRCLE);
            ic_airplane.setColor(getResources().getColor(R.color.lv_color_red));
        } else {
            ic_airplane.setIcon(MaterialDrawableBuilder.IconValue.CHECK_CIRCLE);
            ic_airplane.setColor(getResources().getColor(R.color.lv_color_green));
        }
        // Only a state value of exactly 1 shows red. Every other returned value shows green.
        if (LocationUtils2.getWifiApState(this) == 1){
            ic_hotspot.setIcon(MaterialDrawableBuilder.IconValue.CLOSE_CIRCLE);
            ic_hotspot.setColor(getResources().getColor(R.color.lv_color_red));
        } else {
            ic_hotspot.setIcon(MaterialDrawableBuilder.IconValue.CHECK_CIRCLE);
            ic_hotspot.setColor(getResources().getColor(R.color.lv_color_green));
        }
    }
}
