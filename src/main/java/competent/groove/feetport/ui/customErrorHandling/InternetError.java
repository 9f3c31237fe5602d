/*
 * Offers two buttons, one for the phone's mobile-data usage screen and one for its wireless or
 * airplane-mode settings, so the user can restore connectivity outside the app. onCreate inflates
 * the layout, has Dagger fill the injected fields, binds the toolbar and click handler, then
 * themes the bars and may secure the window. Later steps read the injected fields, so injection
 * must run first. Each platform call is wrapped, so a failure is printed and the screen stays
 * open.
 */
package competent.groove.feetport.ui.customErrorHandling;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.PorterDuff;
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
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import javax.inject.Inject;

/**
 * Screen with shortcuts to the device's internet settings
 */
public class InternetError
extends BaseActivity
{
    /**
     * Read only in onCreate, to fetch the company record whose screenshot setting decides whether
     * the window is secured.
     */
    @Inject
    DataManager mDataManager;
    /**
     * When isPinned() returns true, the window is never secured.
     */
    @Inject
    PrefsDataManager prefsDataManager;
    /**
     * Colours the toolbar and system bars, and supplies the tint for the up arrow.
     */
    @Inject
    ModifyThemeColour modifyThemeColour;
    /**
     * Toolbar
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * One handler serves both buttons and picks the settings screen by the clicked view's id. If a
     * screen is missing on the device, startActivity throws, the error is printed and the tap does
     * nothing.
     */
    @OnClick({R.id.btn_mobile_data, R.id.btn_airplane_mode})
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.btn_mobile_data:
                    try {
                        Intent in = new Intent(Intent.ACTION_MAIN);
                        // The data-usage activity is named by its explicit class in the settings
                        // app, so it only opens where that class exists. CLEAR_TOP clears any
                        // activities above an existing instance of it.
                        in.setComponent(new ComponentName("com.android.settings",
                                "com.android.settings.Settings$DataUsageSummaryActivity"));
                        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(in);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.btn_airplane_mode:
                    try {
                        // Below API 17 the dedicated airplane-mode screen is opened. From API 17
                        // on, the general wireless settings screen is opened instead.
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
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind so the toolbar and buttons can be found.
        setContentView(R.layout.activity_intenet_error);
        // inject dependencies with Dagger
        activityComponent().inject(this);
        // inject views by ButterKnife
        ButterKnife.bind(this);
        try {
            // setup the toolbar
            setSupportActionBar(toolbar);
            // If getSupportActionBar() returns null, the exception is caught and the toolbar has
            // no up arrow.
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        } catch (Exception e){
            e.printStackTrace();
        }
        try{
            modifyThemeColour.setupToolbarColors(this, toolbar);
            modifyThemeColour.applySystemBarColors(this);

        }catch (Exception e){
            e.printStackTrace();
        }
        try{
            // SRC_ATOP paints the primary colour over the arrow's opaque pixels and keeps its
            // shape. A toolbar with no navigation icon throws here, and the tint is skipped.
            toolbar.getNavigationIcon().setColorFilter(modifyThemeColour.getPrimaryColorInt(), PorterDuff.Mode.SRC_ATOP);
        }catch (Exception e){
            e.printStackTrace();
        }
        /*Activity Security*/
        try{
            // The check needs the app to be unpinned and the company flag to equal "1", ignoring
            // case. If getCompany() returns null, the outer catch skips securing.
            if(!prefsDataManager.isPinned() && mDataManager.getCompany().getIsDeleteScreenShot() != null && mDataManager.getCompany().getIsDeleteScreenShot().equalsIgnoreCase("1")){
                try
                {
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                    {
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
        // The up arrow finishes the screen, but the return value still comes from the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
