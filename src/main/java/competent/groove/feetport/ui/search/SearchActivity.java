/*
 * Shows the results of a form search as a tabbed list of scheduled, pending and completed tasks.
 * onCreate injects dependencies, binds views, colours the toolbar, reads a FilteredDataModel from
 * the launching intent and uses it for the title and a header banner, then builds the bottom bar.
 * Each tab selection creates a new task-list fragment, and replaceFragment gives it the search
 * model plus a marker key before showing it. The window can also be set to block screenshots,
 * depending on a preference and a user setting.
 */
package competent.groove.feetport.ui.search;

import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BaseActivity;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.search.model.FilteredDataModel;
import competent.groove.feetport.ui.tasklist.adapter.ItemViewHolder;
import competent.groove.feetport.ui.tasklist.completed.CompletedFragment;
import competent.groove.feetport.ui.tasklist.pending.PendingFragment;
import competent.groove.feetport.ui.tasklist.scheduled.ScheduledFragment;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.PiwikTracker;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import javax.inject.Inject;
import timber.log.Timber;

public class SearchActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.bottom_navigation)
    public BottomNavigationBar bottomNavigationBar;
    @BindView(R.id.imagesLayout)
    public LinearLayout lnr_imagesLayout;

    @BindView(R.id.lnr_location)
    public LinearLayout lnr_location;
    @BindView(R.id.lnr_text)
    public LinearLayout lnr_text;
    @BindView(R.id.lnr_image)
    public LinearLayout lnr_image;
    @BindView(R.id.lnr_signature)
    public LinearLayout lnr_sign;
    @BindView(R.id.lnr_collection)
    public LinearLayout lnr_collection;

    @BindView(R.id.location)
    public TextView location;
    @BindView(R.id.signature)
    public TextView signature;
    @BindView(R.id.text)
    public TextView text;
    @BindView(R.id.image)
    public TextView image;
    @BindView(R.id.collection)
    public TextView collection;
    @BindView(R.id.search_header_text)
    TextView search_header_text;

    /**
     * Search criteria read from the intent extras in onCreate. It stays null when the extra is
     * missing; the title and header steps then fail inside their try block and are skipped, and
     * fragments receive a null model.
     */
    FilteredDataModel searchModel;

    /**
     * Index of the current bottom tab: 0 is scheduled, 1 is pending and 2 is completed. It starts
     * at 1, so Pending is preselected, and it is updated on each tab selection.
     */
    int selectedTab = 1;
    @Inject
    DataManager mDataManager;
    @Inject
    PrefsDataManager prefsDataManager;
    @Inject
    PrefsDataManager mPrefsManager;
    @Inject
    ModifyThemeColour modifyThemeColour;
    @Inject
    PiwikTracker piwikTracker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forms_task_list);
        // Injection must come before the theme and preferences calls below, because
        // modifyThemeColour and mPrefsManager are null until then. Binding must come before
        // setSupportActionBar so that toolbar is already set.
        activityComponent().inject(this);
        ButterKnife.bind(SearchActivity.this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        try {
            Timber.d("catalogus  modifyThemeColour " + modifyThemeColour);
            Timber.d("catalogus  toolbar " + toolbar);
            modifyThemeColour.applyToolbarColours(this, toolbar);
            modifyThemeColour.applyActivityColours(this);
            // This has its own try, so a null navigation icon only loses the tint and does not
            // skip the rest of the outer block.
            try {
                toolbar.getNavigationIcon().setColorFilter(modifyThemeColour.getHighlightColour(), PorterDuff.Mode.SRC_ATOP);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        mPrefsManager.loadPreferences();

        try {
            // If the intent has no extras, getExtras() returns null and the catch leaves
            // searchModel null.
            searchModel = getIntent().getExtras().getParcelable(AppConstants.paramKey);
            Timber.d("search_model " + searchModel);
            Timber.d("search_model state " + searchModel.getState());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // For a searched value of abc the title reads Results for 'abc'. The header becomes
            // the search_header_text string, a space, the form type and " forms", drawn in the
            // active colour on the highlight colour.
            String strTitle = "Results for '" + searchModel.getSearchedValue() + "'";
            getSupportActionBar().setTitle(strTitle + "");

            search_header_text.setText(getString(R.string.search_header_text)
                    .concat(" ")
                    .concat(searchModel.getFormType())
                    .concat(" forms"));
            search_header_text.setVisibility(View.VISIBLE);
            search_header_text.setTextColor(modifyThemeColour.getActiveColour());
            search_header_text.setBackgroundColor(modifyThemeColour.getHighlightColour());
        } catch (Exception e) {
            e.printStackTrace();
        }

        setupBottomNavigation();
        try {
            piwikTracker.trackEvent(this, getResources().getString(R.string.piwik_title_search), getResources().getString(R.string.action_reaches_dashboard));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {

            // Screenshots are blocked only when the preference disallows them and the user setting
            // IsDeleteScreenShot equals "1", ignoring case. A failure while reading the user
            // settings is caught by the outer try, and the window is then left capturable.
            if (!mPrefsManager.isScreenshotAllowed() && mDataManager.getUserSettings().getIsDeleteScreenShot() != null && mDataManager.getUserSettings().getIsDeleteScreenShot().equalsIgnoreCase("1")) {
                try {
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The up arrow closes this activity, and the item is still passed on to the superclass.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }



    /**
     * Adds three tabs in the order Scheduled, Pending, Completed, so positions 0 to 2 match the
     * switch in the listener. Every item takes its active and inactive colours from the theme.
     */
    private void setupBottomNavigation() {

        bottomNavigationBar.setMode(1);

        try {
            bottomNavigationBar.setBarBackgroundColor(modifyThemeColour.getBottomBarColour());
        } catch (Exception e) {
            e.printStackTrace();

        }


        BottomNavigationItem scheduled = new BottomNavigationItem(R.drawable.ic_alarm_white_24dp, "Scheduled");
        scheduled.setActiveColor(modifyThemeColour.getActiveColour());
        scheduled.setInActiveColor(modifyThemeColour.getInactiveColour());
        bottomNavigationBar.addItem(scheduled);

        BottomNavigationItem pending = new BottomNavigationItem(R.drawable.ic_create_white_24dp, "Pending");
        pending.setActiveColor(modifyThemeColour.getActiveColour());
        pending.setInActiveColor(modifyThemeColour.getInactiveColour());
        bottomNavigationBar.addItem(pending);


        BottomNavigationItem completed = new BottomNavigationItem(R.drawable.ic_done_white_24dp, "Completed");
        completed.setActiveColor(modifyThemeColour.getActiveColour());
        completed.setInActiveColor(modifyThemeColour.getInactiveColour());
        bottomNavigationBar.addItem(completed);

        // select the remembered tab, limited to the last of the three
        bottomNavigationBar.setFirstSelectedPosition(selectedTab > 2 ? 2 : selectedTab);

        bottomNavigationBar.initialise();
        bottomNavigationBar.setTabSelectedListener(new BottomNavigationBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                selectedTab = position;
                BaseFragment fragment = null;
                switch (position) {
                    case 0:
                        fragment = new ScheduledFragment();
                        break;
                    case 1:
                        fragment = new PendingFragment();
                        break;
                    case 2:
                        fragment = new CompletedFragment();
                        break;
                }
                // No back-stack entry is added, so Back from any tab does not step through earlier
                // tabs.
                replaceFragment(false, fragment, false, null);
            }

            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onTabReselected(int position) {

            }
        });

        // set default fragment
        replaceFragment(false, new PendingFragment(), false, null);
    }

    /**
     * Gives mFragment a Bundle holding searchListKey under paramKey and the search model under
     * param1Key, then swaps it into frame_layout with a fade.
     */
    public void replaceFragment(boolean isAddToBackStack, Fragment mFragment, boolean isUseSharedElement, ItemViewHolder holder) {
        try {
            Bundle existing = new Bundle();
            existing.putString(AppConstants.paramKey, AppConstants.searchListKey);
            existing.putParcelable(AppConstants.param1Key, searchModel);
            mFragment.setArguments(existing);
        } catch (Exception e) {
            e.printStackTrace();
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        String backStateName = mFragment.getClass().getName();
        // The fragment's class name is the back-stack tag. If an entry with that name exists,
        // popBackStackImmediate returns to it and the new fragment is not placed; otherwise the
        // new fragment replaces the container contents. The calls in this class pass false for
        // isAddToBackStack, so they never create such an entry.
        boolean fragmentPopped = fragmentManager.popBackStackImmediate(backStateName, 0);

        if (!fragmentPopped) { //fragment not in back stack, create it.
            ft.replace(R.id.frame_layout, mFragment);

            // holder must be non-null whenever isUseSharedElement is true, because its cardview
            // becomes the shared element named cardTransition.
            if (isUseSharedElement) {
                ft.addSharedElement(holder.cardview, "cardTransition");
            }
        }

        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);

        if (isAddToBackStack) {
            ft.addToBackStack(backStateName);
        }

        // commit() schedules the transaction, so the fragment is not yet attached when this method
        // returns.
        ft.commit();
    }
}
