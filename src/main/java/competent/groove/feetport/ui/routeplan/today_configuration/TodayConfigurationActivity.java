/*
 * Shows and edits today's settings: a switch with a radio group, a transport mode, an average
 * speed and an average time. onCreate injects the dependencies, attaches this activity to the
 * presenter, binds the layout's views, then colours the toolbar, icons, radio buttons and switch
 * from ModifyThemeColour. It then restores the switch and radio state from PrefsDataManager and
 * calls the presenter's three load methods. The view methods showSelectedMode, showSpeed and
 * showSavedMode fill the mode, speed and time rows. Clicks on the time and speed rows open input
 * dialogs whose results go straight to PrefsDataManager, while the mode row hands its label to the
 * presenter; the secure window flag is set when the company record asks for it.
 */
package competent.groove.feetport.ui.routeplan.today_configuration;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BaseActivity;
import competent.groove.feetport.ui.routeplan.today_configuration.presenter.TodayConfigurationPresenter;
import competent.groove.feetport.ui.routeplan.today_configuration.view.TodayConfigurationView;
import competent.groove.feetport.utils.dialogs.CustomAlerts;
import competent.groove.feetport.utils.dialogs.callback.DialogInputCallback;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import javax.inject.Inject;

import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;
import net.steamcrafted.materialiconlib.MaterialIconView;
import timber.log.Timber;

public class TodayConfigurationActivity extends BaseActivity implements TodayConfigurationView {

    /**
     Bindviews
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Visible only while toggle_btn_today is checked; its visibility follows the switch at
     * start-up and on every change.
     */
    @BindView(R.id.today_radiogroup)
    RadioGroup today_radiogroup;

    /**
     * Checked when prefsDataManager.isHighContrast() is true; the group listener sets that flag by
     * comparing the checked button's text with R.string.today_import_automatic, not by view id.
     */
    @BindView(R.id.today_auto)
    RadioButton today_auto;

    /**
     * Checked when the same flag is false, so one of the two buttons is checked after onCreate.
     */
    @BindView(R.id.today_ask_everytime)
    RadioButton today_ask_everytime;

    /**
     * Stored through setCompactMode and read back with isCompactMode; its thumb and track are
     * tinted per state near the end of onCreate.
     */
    @BindView(R.id.toggle_btn_today)
    SwitchCompat toggle_btn_today;

    /**
     * Shows the speed followed by the R.string.kms_unit text; a value entered through the speed
     * row is saved with setPageSize.
     */
    @BindView(R.id.text_average_speed)
    TextView text_average_speed;

    /**
     * Shows the time followed by the R.string.mins_unit text; a value entered through the time row
     * is saved with setPageLimit.
     */
    @BindView(R.id.text_average_time)
    TextView text_average_time;

    /**
     * Its current text, including a " (default) " suffix when one was added, is what the mode row
     * passes to the presenter's conveyance dialog.
     */
    @BindView(R.id.text_tranport_mode)
    TextView text_tranport_mode;

    /**
     * Its icon follows the mode name in showSelectedMode.
     */
    @BindView(R.id.ic_transport)
    MaterialIconView ic_transport;


    /**
     * This icon, ic_speed, ic_time and ic_transport are all tinted with the primary dark colour in
     * onCreate.
     */
    @BindView(R.id.ic_day)
    MaterialIconView ic_day;


    @BindView(R.id.ic_speed)
    MaterialIconView ic_speed;

    @BindView(R.id.ic_time)
    MaterialIconView ic_time;

    /**
     Injects
     */
    @Inject
    PrefsDataManager prefsDataManager;

    /**
     * Used here only to read the company flag that decides whether the window gets FLAG_SECURE.
     */
    @Inject
    DataManager mDataManager;

    /**
     * Source of every colour applied in onCreate; it must be injected before those steps run.
     */
    @Inject
    ModifyThemeColour modifyThemeColour;

    /**
     * Attached to this activity right after injection; onCreate calls its load methods, and the
     * mode row calls showConveyanceDialog.
     */
    @Inject
    TodayConfigurationPresenter mPresenter;


    /**
     * Picks the icon from the mode name case-insensitively and shows the name as given. An empty
     * name shows "Bike (default) " with the motorbike icon. A name other than Bike, Cycle,
     * Walking, Car or Bus also gets the motorbike icon, so "Train" shows the text "Train" next to
     * a motorbike. A null text throws at length(), and the catch only prints the exception.
     */
    @Override
    public void showSelectedMode(String text) {
        try {

            if (text.length() == 0) {
                text_tranport_mode.setText("Bike" + " (default) ");
                ic_transport.setIcon(MaterialDrawableBuilder.IconValue.MOTORBIKE);
            } else {

                if(text.equalsIgnoreCase("Bike")){
                    ic_transport.setIcon(MaterialDrawableBuilder.IconValue.MOTORBIKE);
                }else if(text.equalsIgnoreCase("Cycle")){
                    ic_transport.setIcon(MaterialDrawableBuilder.IconValue.BIKE);
                }else if(text.equalsIgnoreCase("Walking")){
                    ic_transport.setIcon(MaterialDrawableBuilder.IconValue.WALK);
                }else if(text.equalsIgnoreCase("Car")){
                    ic_transport.setIcon(MaterialDrawableBuilder.IconValue.CAR);
                }else if(text.equalsIgnoreCase("Bus")){
                    ic_transport.setIcon(MaterialDrawableBuilder.IconValue.BUS);
                }else{
                    ic_transport.setIcon(MaterialDrawableBuilder.IconValue.MOTORBIKE);
                }

                // The label keeps the caller's casing: "car" matches the Car branch for the icon
                // but is still shown as "car".
                text_tranport_mode.setText("" + text);
            }
            // Stores the text as received, so an empty mode is saved empty even though the label
            // reads as the Bike default; the user's default mode (loadDefaultMode) is not a choice.
            if (!text.endsWith(" (default) ")) prefsDataManager.setTagList(text);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Appends the kms unit text, falling back to 40 when the value is empty, so "" shows "40" plus
     * the unit and "55" shows "55" plus the unit. Nothing is written to preferences here.
     */
    @Override
    public void showSpeed(String text) {

        try {

            if (text.length() == 0) {
                text_average_speed.setText("40" + getResources().getString(R.string.kms_unit));
            } else {
                text_average_speed.setText(text + getResources().getString(R.string.kms_unit));
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the average-time row with the text plus the mins unit; unlike showSpeed there is no
     * fallback, so an empty text shows the unit alone.
     */
    @Override
    public void showSavedMode(String text) {
        try {

                text_average_time.setText(text + getResources().getString(R.string.mins_unit));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     **********ON CLICK*********
     */

    @OnClick({R.id.layout_mode, R.id.layout_speed, R.id.layout_average_time
    })
    void onClick(View view) {

        // Handles the three row layouts wired in the view binding; any other id matches no case
        // and does nothing. The time and speed rows use the same showAverageTimeDialog and differ
        // only in title, label unit and preference setter.
        switch (view.getId()) {

            case R.id.layout_average_time:
                try {
                    // The callback shows the raw input with the mins unit and stores it unchanged
                    // with setPageLimit, so input "30" displays "30" plus the unit and saves "30".
                    CustomAlerts.showAverageTimeDialog(this, "Average time", new DialogInputCallback() {
                        @Override
                        public void onInput(String text_input, String adding, Dialog dialog) {
                            try {

                                text_average_time.setText(text_input + getResources().getString(R.string.mins_unit));
                                prefsDataManager.setPageLimit(text_input);

                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        }
                    });
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;

            case R.id.layout_mode:
                try {
                    // Passes the label text, so when no mode has been set the presenter receives
                    // "Bike (default) " rather than an empty string.
                    mPresenter.showConveyanceDialog("" + text_tranport_mode.getText());

                }catch (Exception e){
                    e.printStackTrace();
                }
                break;

            case R.id.layout_speed:
                try {

                    // The result is shown with the kms unit and stored as entered with
                    // setPageSize.
                    CustomAlerts.showAverageTimeDialog(this, "Average speed", new DialogInputCallback() {
                        @Override
                        public void onInput(String text_input, String adding, Dialog dialog) {

                            try {

                                text_average_speed.setText(text_input + getResources().getString(R.string.kms_unit));
                                prefsDataManager.setPageSize(text_input);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });


                }catch (Exception e){
                    e.printStackTrace();
                }
                break;

        }
    }





    /**
     * Each setup step sits in its own try block that only prints the stack trace, so a failure in
     * one step leaves the later steps running.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind below, which finds the views inside it.
        setContentView(R.layout.activity_today_configuration);

        // Injection must come before attachView and before any use of prefsDataManager,
        // modifyThemeColour or mDataManager further down.
        activityComponent().inject(this);
        mPresenter.attachView(this);

        // All view fields stay null until this call, so every view access in this method,
        // including the presenter load calls, must come after it.
        ButterKnife.bind(this);


        /*
        Setting up Toolbar
         */
        try {
            setSupportActionBar(toolbar);
            // getSupportActionBar returns the toolbar's action bar only because
            // setSupportActionBar ran on the line before.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            toolbar.setTitle("" + getResources().getString(R.string.text_today));


        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            Timber.d("catalogus  modifyThemeColour " + modifyThemeColour);
            Timber.d("catalogus  toolbar " + modifyThemeColour);

            modifyThemeColour.setupToolbarColors(this,toolbar);

            modifyThemeColour.applySystemBarColors(this);

            // Has its own try, so a failure here, such as a toolbar without a navigation icon,
            // does not skip the radio-button tinting below.
            try {

                // SRC_ATOP paints the primary colour over the icon's opaque pixels, keeping its
                // shape.
                toolbar.getNavigationIcon().setColorFilter(modifyThemeColour.getPrimaryColorInt(), PorterDuff.Mode.SRC_ATOP);


            } catch (Exception e) {
                e.printStackTrace();
            }


            try {
                // setButtonTintList exists only from API 21, hence the version check; the
                // highlight colours below are set on every version.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    today_ask_everytime.setButtonTintList(ColorStateList.valueOf(modifyThemeColour.getPrimaryDarkColorInt()));
                    today_auto.setButtonTintList(ColorStateList.valueOf(modifyThemeColour.getPrimaryDarkColorInt()));
                }
                today_ask_everytime.setHighlightColor(modifyThemeColour.getPrimaryDarkColorInt());
                today_auto.setHighlightColor(modifyThemeColour.getPrimaryDarkColorInt());

            } catch (Exception e) {
                e.printStackTrace();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            ic_day.setColor(modifyThemeColour.getPrimaryDarkColorInt());
            ic_speed.setColor(modifyThemeColour.getPrimaryDarkColorInt());
            ic_time.setColor(modifyThemeColour.getPrimaryDarkColorInt());
            ic_transport.setColor(modifyThemeColour.getPrimaryDarkColorInt());
        }catch (Exception e){
            e.printStackTrace();
        }

        try {

            try {
                // State is restored before the listeners below are registered, so these setChecked
                // calls do not trigger the listeners or write the same values back to preferences.
                if (prefsDataManager.isCompactMode()) {
                    toggle_btn_today.setChecked(true);
                    today_radiogroup.setVisibility(View.VISIBLE);
                } else {
                    toggle_btn_today.setChecked(false);
                    today_radiogroup.setVisibility(View.GONE);
                }

                if (prefsDataManager.isHighContrast()){
                    today_ask_everytime.setChecked(false);
                    today_auto.setChecked(true);
                }else{
                    today_ask_everytime.setChecked(true);
                    today_auto.setChecked(false);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }


            // Keeps the radio group's visibility and the stored flag in step with the switch on
            // each toggle.
            toggle_btn_today.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        today_radiogroup.setVisibility(View.VISIBLE);
                        prefsDataManager.setCompactMode(true);
                    } else {
                        today_radiogroup.setVisibility(View.GONE);
                        prefsDataManager.setCompactMode(false);
                    }
                }
            });

            today_radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // The choice is decided by the checked button's label text, so the stored flag
                    // depends on that text matching R.string.today_import_automatic; any other
                    // button stores false.
                    final RadioButton btn = findViewById(checkedId);

                    Timber.d("getimportauto btnnnnn "+btn.getText().toString());
                    if (btn.getText().toString().equalsIgnoreCase(getString(R.string.today_import_automatic))) {

                        prefsDataManager.setHighContrast(true);

                    } else {
                        prefsDataManager.setHighContrast(false);
                    }



                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Each load has its own try, so one failing load does not stop the next; they run only
            // after binding and listener setup.
            mPresenter.loadDefaultMode();
        }catch (Exception e){
            e.printStackTrace();
        }

        try{
            mPresenter.loadSpeed();
        }catch (Exception e){
            e.printStackTrace();
        }

        try {
            mPresenter.loadSavedMode();
        }catch (Exception e){
            e.printStackTrace();
        }

        try {

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                // Setup tinting for switch control
                int[][] states = new int[][]{
                        new int[]{-android.R.attr.state_enabled}
                        , new int[]{android.R.attr.state_checked}
                        , new int[]{}

                };
                // Colours pair with the state sets by index, and ColorStateList uses the first set
                // that matches. A disabled switch gets the primary colour even when checked, a
                // checked enabled switch gets the translucent dark colour, and the empty set
                // catches everything else.
                int[] colors = new int[]{
                        modifyThemeColour.getPrimaryColorInt(),
                        modifyThemeColour.getPrimaryDarkColorTranslucent(),
                        modifyThemeColour.getPrimaryColorTranslucent(),
                };

                ColorStateList list = new ColorStateList(states, colors);

                // The same list tints both the thumb and the track.
                toggle_btn_today.getThumbDrawable().setTintList(list);
                toggle_btn_today.getTrackDrawable().setTintList(list);
            } else {
                // for older api versions

                int checked_color = modifyThemeColour.getPrimaryDarkColorTranslucent();
                int enabled_color = modifyThemeColour.getPrimaryColorInt();
                int custom_color = modifyThemeColour.getPrimaryColorTranslucent();

                // StateListDrawable also uses the first matching state, but here checked comes
                // before disabled, so a checked disabled thumb shows the checked colour. On these
                // versions only the thumb is replaced and the track keeps its own drawable.
                StateListDrawable drawable = new StateListDrawable();
                drawable.addState(new int[]{android.R.attr.state_checked}, new ColorDrawable(checked_color));
                drawable.addState(new int[]{-android.R.attr.state_enabled}, new ColorDrawable(custom_color));
                drawable.addState(new int[]{}, new ColorDrawable(enabled_color));

                toggle_btn_today.setThumbDrawable(drawable);

            }


        } catch (Exception e) {
            try {
                e.printStackTrace();
            }catch (Exception ee) {
                ee.printStackTrace();
            }
        }

        try {

            // The flag is applied only when isPinned() is false and the company's
            // isDeleteScreenShot value equals "1"; a null value leaves the window unchanged.
            if(!prefsDataManager.isPinned()) {

                if (mDataManager.getCompany().getIsDeleteScreenShot() != null && mDataManager.getCompany().getIsDeleteScreenShot().equalsIgnoreCase("1")) {
                    try {

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                            // FLAG_SECURE blocks screenshots of this window and keeps it from
                            // showing on non-secure displays.
                            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                                    WindowManager.LayoutParams.FLAG_SECURE);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * The toolbar's up button closes this activity; super is still called for every item, that one
     * included.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
