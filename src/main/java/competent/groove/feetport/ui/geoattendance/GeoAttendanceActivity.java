/*
 * Runs the attendance screen: a toolbar with up navigation and a ViewPager of tabs for info, an
 * optional location step and a proof step, all themed through ModifyThemeColour. onCreate injects
 * dependencies before it inflates and binds views, because building the tabs reads
 * prefsDataManager. Tab changes are reported to the fragments through FormCallback. The activity
 * can also open a calendar dialog, kept in calendarDialog, and dismiss it later. Screenshots are
 * blocked when isPinned() is false and the stored company setting asks for it.
 */
package competent.groove.feetport.ui.geoattendance;

import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BaseActivity;
import competent.groove.feetport.ui.calender.fragments.CalendarTabFragment;
import competent.groove.feetport.ui.dashboard.adapter.TabPagerAdapter;
import competent.groove.feetport.ui.dynamicform.FormCallback;
import competent.groove.feetport.ui.geoattendance.info.InfoFragmnet;
import competent.groove.feetport.ui.geoattendance.location.LocationFragment;
import competent.groove.feetport.ui.geoattendance.selfie.SelfieFragment;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import javax.inject.Inject;

import timber.log.Timber;

public class GeoAttendanceActivity extends BaseActivity {

    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    public ViewPager viewPager;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @Inject
    PrefsDataManager prefsDataManager;
    @Inject
    ModifyThemeColour modifyThemeColour;
    @Inject
    DataManager mDataManager;
    /**
     * Holds the dialog most recently opened by showCalendarDialog, which refreshCalendar
     * dismisses. It stays null until showCalendarDialog runs for the first time.
     */
    CalendarTabFragment calendarDialog;


    /**
     * Views must be bound and prefsDataManager injected before this runs. setupWithViewPager is
     * called before the adapter exists, so the tabs fill in once setupViewPager installs the
     * adapter.
     */
    private void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.attendance));
        tabLayout.setupWithViewPager(viewPager);
        setupViewPager(viewPager);
    }

    /**
     * The order of the tabs sets the pager positions. Info is always 0. When onboarding is done,
     * location is 1 and proof is 2; otherwise proof is 1. Every fragment added here must implement
     * FormCallback, because the page listener casts each one to it.
     */
    private void setupViewPager(ViewPager viewPager) {
        final TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());


        adapter.addFragment(new InfoFragmnet(), "" + getResources().getString(R.string.title_info), "");

        if (prefsDataManager.isOnboardingDone()) {
            adapter.addFragment(new LocationFragment(), "" + getResources().getString(R.string.title_location), "");
        }

        adapter.addFragment(new SelfieFragment(), "" + getResources().getString(R.string.title_proof), "");


        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            // Holds the position of the page shown last. It starts at 0, the info tab, which is
            // the pager's first page.
            int currentPosition = 0;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // The page being left gets onSuccess and the newly shown page gets onFailure, and only
            // then is the position recorded. Example: swiping from 0 to 1 calls onSuccess on info
            // and onFailure on the second tab, and currentPosition becomes 1.
            @Override
            public void onPageSelected(int position) {

                // Notify the page being left and the page being shown
                ((FormCallback) adapter.getItem(currentPosition)).onSuccess();
                ((FormCallback) adapter.getItem(position)).onFailure();
                currentPosition = position;

                // Position 1 is the location tab when onboarding is done and the proof tab when it
                // is not. In both cases the shared pendingCount is reset to 0.
                if (position == 1) {
                    AppConstants.pendingCount = 0;
                }
                Timber.d("onPageSelected  current position " + currentPosition + " position " + position);
            }


            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * Any fragment already tagged "dialog" is removed first, and the transaction goes on the back
     * stack so that Back closes the new dialog. Any exception is only printed.
     */
    public void showCalendarDialog() {
        try {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            Fragment prev = getSupportFragmentManager().findFragmentByTag("dialog");
            if (prev != null) {
                ft.remove(prev);
            }
            ft.addToBackStack(null);

            calendarDialog = CalendarTabFragment.newInstance(modifyThemeColour);
            calendarDialog.show(ft, "dialog");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before setupToolbar, because setupViewPager reads prefsDataManager.
        activityComponent().inject(this);
        setContentView(R.layout.activity_geo_attendance);
        // This fills the fields marked with BindView, which setupToolbar and the theming calls
        // below use.
        ButterKnife.bind(this);
        setupToolbar();
        try {
            Timber.d("catalogus  modifyThemeColour " + modifyThemeColour);
            Timber.d("catalogus  toolbar " + modifyThemeColour);
            modifyThemeColour.setupToolbarColors(this, toolbar);
            modifyThemeColour.applySystemBarColors(this);
            modifyThemeColour.applyTabColors(tabLayout);


            try {
                // Tints the up arrow with the primary colour. A null navigation icon throws here,
                // and the inner catch only prints it.
                toolbar.getNavigationIcon().setColorFilter(modifyThemeColour.getPrimaryColorInt(), PorterDuff.Mode.SRC_ATOP);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Block screenshots when the company setting asks for it
        try {
            // FLAG_SECURE is set only when isPinned() is false and getIsDeleteScreenShot() equals
            // "1", ignoring case. A null setting, or an error while reading the company, leaves
            // screenshots allowed.
            if (!prefsDataManager.isPinned()) {
                if (mDataManager.getCompany().getIsDeleteScreenShot() != null) {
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
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // The toolbar's up button behaves like Back, and the event is still passed on to the
        // superclass.
        if (id == android.R.id.home) {
            onBackPressed();
        }


        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Dismisses the last calendar dialog. If showCalendarDialog has never run, the field is null
     * and the resulting exception is only printed.
     */
    public void refreshCalendar() {
        try {
            calendarDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
