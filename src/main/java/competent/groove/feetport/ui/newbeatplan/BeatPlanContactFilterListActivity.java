/*
 * Lays out a toolbar over one fragment container. onCreate inflates the layout, injects the
 * fields, titles and colours the toolbar from the intent, then puts an AllFragment built with the
 * kind "custom_filter" and the intent's filterId into frame_layout. The home button closes the
 * activity.
 */
package competent.groove.feetport.ui.newbeatplan;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BaseActivity;
import competent.groove.feetport.ui.beatPlan.presenter.BeatActionPresenter;
import competent.groove.feetport.ui.newTask.presenter.CreateTaskFromContactPresenter;
import competent.groove.feetport.ui.newbeatplan.all.AllFragment;
import competent.groove.feetport.ui.newbeatplan.presenter.AddContactPresenter;
import competent.groove.feetport.ui.newbeatplan.presenter.ContactsPresenter;
import competent.groove.feetport.utils.taptargets.CustomTapTarget;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Contacts of one custom filter, opened from a home-screen feed card with the card's type as
 * "title" and the filter's uuid as "filterId". The card has already stored its collection as the
 * channel id. The list itself is the contacts AllFragment for that filter.
 */
public class BeatPlanContactFilterListActivity extends BaseActivity {

    @Inject
    ModifyThemeColour modifyThemeColour;

    @Inject
    CustomTapTarget customTapTarget;

    @Inject
    DataManager mDataManager;

    @Inject
    PrefsDataManager prefsDataManager;

    @Inject
    ContactsPresenter contactsPresenter;

    @Inject
    AddContactPresenter addContactPresenter;

    @Inject
    BeatActionPresenter beatActionPresenter;

    @Inject
    CreateTaskFromContactPresenter taskFromContactPresenter;

    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beat_plan_contact_filter_list);
        // Injection comes after setContentView and before the first use of modifyThemeColour
        // below. Reading an injected field earlier would give null.
        activityComponent().inject(this);

        toolbar = findViewById(R.id.toolbar);
        // A failure in toolbar setup is printed and skipped, so the list below is still added.
        try {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            // Concatenating with an empty string shows the text "null" when the "title" extra is
            // missing, instead of passing null to setTitle.
            getSupportActionBar().setTitle("" + getIntent().getStringExtra("title"));
            modifyThemeColour.setupToolbarColors(this, toolbar);
            modifyThemeColour.applySystemBarColors(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String filterId = getIntent().getStringExtra("filterId");
        Timber.d("BeatPlanContactFilterListActivity filterId " + filterId);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // The same concatenation gives AllFragment the string "null" for a missing filterId, so it
        // never receives a null id. replace removes whatever the container already holds. When
        // onCreate runs again after a configuration change, a restored fragment is swapped for a
        // fresh one.
        fragmentTransaction.replace(R.id.frame_layout, AllFragment.newInstance("custom_filter", "" + filterId));
        fragmentTransaction.commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen rather than navigating to a parent activity. Returning the super
        // result leaves every other menu item on the default path.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
