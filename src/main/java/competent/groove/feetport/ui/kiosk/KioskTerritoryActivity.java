/*
 * Lets the user pick a default territory and state for one kiosk activity and save them. onCreate
 * reads a KioskSettingsModel from the launching intent, copies its activity fields into a fresh
 * KioskActivitiesSettings, and fills two spinners from the model's name lists. The spinner
 * listeners then write the chosen name, and its code or id, into that same settings object by
 * position. onResume asks the presenter to load saved settings for the activity code, and
 * showActivitySettings moves the spinners to match them. The save menu item passes the settings
 * object to the presenter and closes the screen when the save reports success.
 */
package competent.groove.feetport.ui.kiosk;

import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.KioskActivitiesSettings;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BaseActivity;
import competent.groove.feetport.ui.kiosk.views.KioskTerritoriesView;
import competent.groove.feetport.ui.kiosk.model.KioskSettingsModel;
import competent.groove.feetport.ui.kiosk.presenter.KioskTerritoriesPresenter;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;
import net.steamcrafted.materialiconlib.MaterialMenuInflater;
import timber.log.Timber;

import javax.inject.Inject;

public class KioskTerritoryActivity extends BaseActivity implements KioskTerritoriesView {

    @Inject
    DataManager mDataManager;
    @Inject
    ModifyThemeColour modifyThemeColour;
    @Inject
    PrefsDataManager prefsDataManager;
    @Inject
    KioskTerritoriesPresenter mPresenter;

    @BindView(R.id.territory_selector)
    Spinner territory_selector;
    @BindView(R.id.state_selector)
    Spinner state_selector;
    @BindView(R.id.default_territory_name)
    TextView default_territory_name;
    @BindView(R.id.default_state_name)
    TextView default_state_name;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Intent payload that supplies the activity identity and the parallel name, code and id lists;
     * both spinner listeners and the reload path read from it again.
     */
    KioskSettingsModel kioskSettingsModel;
    /**
     * Settings being edited. It is filled from the model in onCreate, updated on each spinner
     * selection, and passed to the presenter on save.
     */
    KioskActivitiesSettings activitiesSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kiosk_territory);
        // Injection must run before attachView, since mPresenter is null until this line fills it.
        activityComponent().inject(this);
        mPresenter.attachView(this);
        // Binding comes after setContentView so that the annotated views can be found in the
        // inflated layout.
        ButterKnife.bind(this);

        try {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            modifyThemeColour.setupToolbarColors(this,toolbar);
            modifyThemeColour.applySystemBarColors(this);
            try {
                toolbar.getNavigationIcon().setColorFilter(modifyThemeColour.getPrimaryColorInt(), PorterDuff.Mode.SRC_ATOP);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            activitiesSettings=new KioskActivitiesSettings();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            //<editor-fold desc="defaultsettings">
            kioskSettingsModel = (KioskSettingsModel) getIntent().getParcelableExtra(AppConstants.paramKey);
            // Without the extra, the title and labels are skipped and the model calls below throw.
            // The outermost catch of this block then skips the spinner setup, so no adapters or
            // listeners are installed.
            if (kioskSettingsModel != null) {
                try {
                    getSupportActionBar().setTitle(kioskSettingsModel.getActivityName() + "");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                default_territory_name.setText("Default Territory");
                default_state_name.setText("Default State");
            }

            try {
                activitiesSettings.setActivity_code(kioskSettingsModel.getActivityCode());
                activitiesSettings.setActivity_name(kioskSettingsModel.getActivityName());
                activitiesSettings.setCanonical_name(kioskSettingsModel.getCanonicalName());
                activitiesSettings.setForm_id(kioskSettingsModel.getFormId());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Spinner positions are indices into the territories list, so the listener can reuse a
            // position to read the matching entry of the territory code list.
            ArrayAdapter<String> territoryadapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, kioskSettingsModel.getTerritoriesList());
            territory_selector.setAdapter(territoryadapter);

            ArrayAdapter<String> stateadapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, kioskSettingsModel.getStatesList());
            state_selector.setAdapter(stateadapter);

            territory_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    try {
                        // Choosing position 0 disables the state spinner and any other position
                        // enables it. The territory is recorded either way.
                        if (pos != 0) {
                            state_selector.setEnabled(true);
                        } else if (pos == 0) {
                            state_selector.setEnabled(false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        // Worked example: selecting position 2 stores entry 2 of the code list and
                        // entry 2 of the name list, so both lists must stay index-aligned with the
                        // adapter. Because each store has its own try block, a failed lookup
                        // leaves only that field unchanged.
                        activitiesSettings.setTerritory_code(kioskSettingsModel.getTerritoriesCodeList().get(pos));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        activitiesSettings.setTerritory_name(kioskSettingsModel.getTerritoriesList().get(pos));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            state_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    try {
                        try {
                            // Separate try blocks let the state name be stored even if the id list
                            // is shorter than the name list, and the reverse.
                            activitiesSettings.setState_name(kioskSettingsModel.getStatesList().get(pos));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            activitiesSettings.setState_id(kioskSettingsModel.getStatesIdList().get(pos));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            //</editor-fold>
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            //Block screenshots when not pinned and the company setting asks for it
            if (!prefsDataManager.isPinned()) {
                if (mDataManager.getCompany().getIsDeleteScreenShot() != null) {
                    // Only the value "1", compared without regard to case, turns the block on. The
                    // null check above keeps equalsIgnoreCase from being called on null.
                    if (mDataManager.getCompany().getIsDeleteScreenShot().equalsIgnoreCase("1")) {
                        try {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                                getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Menu icons are tinted with the theme's primary color before inflation, the same color
        // applied to the toolbar's navigation icon.
        MaterialMenuInflater iconifyMenuItem = MaterialMenuInflater.with(this);
        iconifyMenuItem.setDefaultColor(modifyThemeColour.getPrimaryColorInt());
        iconifyMenuItem.inflate(R.menu.menu_kiosk_settings,menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home, the up arrow enabled in onCreate, closes the screen without saving.
        if (item.getItemId() == android.R.id.home) {
            try {
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (item.getItemId() == R.id.contentSave) {
            try {
                // The screen closes only when the presenter reports that the save succeeded. On
                // false it stays open with the current selections.
                if (mPresenter.saveActivitySettings(activitiesSettings)) {
                    showError(getResources().getString(R.string.text_default_kiosk_activity_settings));
                    finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Handled items still fall through to the superclass, and its result is what gets
        // returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloading on every resume re-applies the stored selections each time the screen comes
        // back to the front.
        try {
            loadKioskSettings();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadKioskSettings() {
        try {
            Timber.d("getKioskSettingsView activityCode  "+kioskSettingsModel.getActivityCode());
            // The activity code from the intent keys the lookup. With no model this call throws
            // and is caught, so nothing loads.
            mPresenter.loadActivitySettings(kioskSettingsModel.getActivityCode());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Restores the spinners from saved settings by matching stored names, not codes, against the
     * model's lists. For example, with territories [A, B, C] and a stored name C, the territory
     * spinner moves to position 2. A stored territory at position 0 disables the state spinner,
     * and null settings leave it disabled.
     */
    @Override
    public void showActivitySettings(KioskActivitiesSettings kioskActivitiesSettings) {
        Timber.d("getKioskSettingsView kioskActivitiesSettings  "+kioskActivitiesSettings);
        if (kioskActivitiesSettings!= null) {
            int pos = kioskSettingsModel.getTerritoriesList().indexOf(kioskActivitiesSettings.getTerritory_name());
            territory_selector.setSelection(pos);
            Timber.d("getKioskSettingsView pos  "+pos);
            if (pos == 0) {
                state_selector.setEnabled(false);
            }
            int state_pos=kioskSettingsModel.getStatesList().indexOf(kioskActivitiesSettings.getState_name());
            state_selector.setSelection(state_pos);
            Timber.d("getKioskSettingsView pos state_pos "+state_pos);
        } else {
            state_selector.setEnabled(false);
        }

    }
}
