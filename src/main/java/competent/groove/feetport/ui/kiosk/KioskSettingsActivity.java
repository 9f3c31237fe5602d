/*
 * Screen that lists kiosk settings and opens KioskTerritoryActivity for the row the user taps.
 * onCreate injects dependencies, attaches the KiosKSettingsPresenter, binds views, themes the
 * toolbar, builds the list and then asks the presenter to load settings. The presenter answers
 * through showSettings, which stores the list and hands it to the adapter. The row-click listener
 * indexes into that stored list, so the list and the adapter must stay in step. Screenshots are
 * blocked when the app is not pinned and the company's screenshot flag is "1".
 */
package competent.groove.feetport.ui.kiosk;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BaseActivity;
import competent.groove.feetport.ui.kiosk.adapter.KioskSettingsAdapter;
import competent.groove.feetport.ui.kiosk.model.KioskSettingsModel;
import competent.groove.feetport.ui.kiosk.presenter.KiosKSettingsPresenter;
import competent.groove.feetport.ui.kiosk.views.KioskSettingsView;
import competent.groove.feetport.ui.notificationCenter.fragments.listener.LinkClickListener;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import java.util.ArrayList;

import javax.inject.Inject;

import net.steamcrafted.materialiconlib.MaterialMenuInflater;
import timber.log.Timber;

public class KioskSettingsActivity extends BaseActivity implements KioskSettingsView {

    @Inject
    KiosKSettingsPresenter kiosKSettingsPresenter;
    @Inject
    PrefsDataManager prefsDataManager;
    @Inject
    DataManager mDataManager;
    @Inject
    ModifyThemeColour modifyThemeColour;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Created in setupRecyclerView; showSettings writes to it, so it has to exist before settings
     * arrive.
     */
    KioskSettingsAdapter kioskSettingsAdapter;

    private void setupRecyclerView() {
        recyclerview.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(layoutManager);

        // The string s is parsed as a row index into settingsModels, and that row's model is sent
        // to KioskTerritoryActivity under AppConstants.paramKey. For example, "2" opens the third
        // entry. A non-numeric string, an index past the end or a list not yet loaded throws and
        // is caught, so nothing opens.
        kioskSettingsAdapter = new KioskSettingsAdapter(this, new LinkClickListener() {
            @Override
            public void onLinkClick(String s) {
                try {
                    KioskSettingsModel kioskSettingsModel = settingsModels.get(Integer.parseInt(s));
                    Intent intent = new Intent(KioskSettingsActivity.this, KioskTerritoryActivity.class);
                    intent.putExtra(AppConstants.paramKey,kioskSettingsModel);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        recyclerview.setAdapter(kioskSettingsAdapter);
    }

    /**
     * The last list passed to showSettings, read by the row-click listener. It stays null until
     * the presenter answers.
     */
    ArrayList<KioskSettingsModel> settingsModels;

    @Override
    public void showSettings(ArrayList<KioskSettingsModel> models) {
        try {
            // Stored before the adapter update, so clicks resolve against the same list the
            // adapter shows.
            settingsModels = models;
            kioskSettingsAdapter.setModels(models);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before attach, because kiosKSettingsPresenter is null until the
        // component fills it.
        activityComponent().inject(this);
        kiosKSettingsPresenter.attach(this);
        setContentView(R.layout.activity_kiosk_settings);
        // ButterKnife.bind has to follow setContentView, because it looks up the toolbar and list
        // in the inflated layout.
        ButterKnife.bind(this);


        // Each setup step has its own try, so a failure in one step, such as a missing action bar,
        // does not skip the steps after it.
        try {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Timber.d("catalogus  modifyThemeColour " + modifyThemeColour);
            Timber.d("catalogus  toolbar " + toolbar);


            modifyThemeColour.setupToolbarColors(KioskSettingsActivity.this, toolbar);
            modifyThemeColour.applySystemBarColors(KioskSettingsActivity.this);

            try {
                // A missing navigation icon throws here but is caught locally, so the toolbar and
                // system bar colours above stay applied.
                toolbar.getNavigationIcon().setColorFilter(modifyThemeColour.getPrimaryColorInt(), PorterDuff.Mode.SRC_ATOP);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The adapter is created before loading starts, because showSettings writes to it. If
            // the presenter answered first, showSettings would fail inside its own catch and the
            // list would stay empty.
            setupRecyclerView();
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            kiosKSettingsPresenter.loadKioskSettings();
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {

            // FLAG_SECURE is applied only when the app is not pinned and the company's
            // isDeleteScreenShot equals "1", ignoring case. A null or any other value leaves
            // screenshots allowed, and a null company is caught by the outer try.
            if (!prefsDataManager.isPinned()) {
                if (mDataManager.getCompany().getIsDeleteScreenShot() != null && mDataManager.getCompany().getIsDeleteScreenShot().equalsIgnoreCase("1")) {
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                            // FLAG_SECURE blocks screenshots and screen recording of this window
                            // and hides its content in the recent-apps view.
                            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                                    WindowManager.LayoutParams.FLAG_SECURE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public boolean onCreateOptionsMenu(Menu menu) {
        // MaterialMenuInflater tints the menu icons with the theme's primary colour from
        // ModifyThemeColour.
        MaterialMenuInflater materialMenu = MaterialMenuInflater.with(this);
        materialMenu.setDefaultColor(modifyThemeColour.getPrimaryColorInt());
        materialMenu.inflate(R.menu.menu_kiosk_settings, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // Both the up arrow and the save item simply close the screen. The super call still runs
        // afterwards, and its result is returned.
        if (item.getItemId() == android.R.id.home) {
            try {
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (item.getItemId() == R.id.contentSave) {
            try {
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
