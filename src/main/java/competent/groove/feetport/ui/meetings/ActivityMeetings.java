/*
 * Shows the meetings screen: a toolbar with a back arrow, and a TabLayout tied to a ViewPager that
 * holds an upcoming-meetings page. onCreate injects dependencies and attaches the activity to
 * MeetingsController as its view. It then binds the layout's views and sets up the toolbar, tabs,
 * pager, theme colours and the secure-window flag, in that order. A page-change listener asks the
 * page being left to refresh and the page being entered to reset, through the Refreshable
 * interface.
 */
package competent.groove.feetport.ui.meetings;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BaseActivity;
import competent.groove.feetport.ui.calender.adapter.Refreshable;
import competent.groove.feetport.ui.dashboard.adapter.TabPagerAdapter;
import competent.groove.feetport.ui.meetings.controller.MeetingsController;
import competent.groove.feetport.ui.meetings.view.MeetingsBaseView;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import javax.inject.Inject;
import timber.log.Timber;

public class ActivityMeetings extends BaseActivity implements MeetingsBaseView {

    // TabLayout
    @BindView(R.id.tabs)
    TabLayout tabLayout;

    // ViewPager
    @BindView(R.id.viewpager)
    public ViewPager viewPager;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Inject
    MeetingsController meetingsController;


    @Inject
    ModifyThemeColour modifyThemeColour;

    TabPagerAdapter pagerAdapter;

    public UpcomingMeetingsFragment upcomingMeetingsFragment;

    @Inject
    DataManager mDataManager;
    @Inject
    PrefsDataManager prefsDataManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before attachView, because meetingsController is null until the
        // component fills it.
        activityComponent().inject(this);
        meetingsController.attachView(this);

        setContentView(R.layout.activity_meetings);
        // ButterKnife.bind needs the layout already set; before this call the toolbar, tabs and
        // pager fields are null.
        ButterKnife.bind(this);

        // An exception anywhere in this block skips every later step in it, so a failed toolbar
        // setup also leaves the pager without an adapter; the error is only printed.
        try {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            getSupportActionBar().setTitle("Meetings");

            // The tabs are linked before the pager has an adapter; TabLayout listens for adapter
            // changes and builds its tabs once setupViewPager sets one.
            tabLayout.setupWithViewPager(viewPager);

            setupViewPager();

            // Apply theme colors
            modifyThemeColour.setupToolbarColors(this, toolbar);
            modifyThemeColour.applySystemBarColors(this);
            modifyThemeColour.applyTabColors(tabLayout);

            // Apply colorPrimary to toolbar navigation icon and back arrow
            try {
                int primaryColor = modifyThemeColour.getPrimaryColorInt();
                // getNavigationIcon returns null when no icon is set; the inner catch keeps that
                // from skipping the screenshot check below.
                toolbar.getNavigationIcon().setColorFilter(primaryColor, PorterDuff.Mode.SRC_ATOP);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Block screenshots when the company requires it
            try {
                // Screenshots are blocked only when the device is not pinned and the company's
                // flag equals "1", ignoring case. A null flag, or an exception from either lookup,
                // leaves the window flags unchanged.
                if (!prefsDataManager.isPinned()) {
                    try {
                        if (mDataManager.getCompany().getIsDeleteScreenShot() != null) {
                            if (mDataManager.getCompany().getIsDeleteScreenShot().equalsIgnoreCase("1")) {
                                getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                                        WindowManager.LayoutParams.FLAG_SECURE);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void setupViewPager() {

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());

        // Only the upcoming fragment is added to the adapter, under the title_upcoming string.
        upcomingMeetingsFragment = UpcomingMeetingsFragment.newInstance("all_meetings");
        PastMeetingsFragment.newInstance("all_meetings");

        // Adding fragment and setting its title
        pagerAdapter.addFragment(upcomingMeetingsFragment, "" + getResources().getString(R.string.title_upcoming), "");

        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            int currentPosition = 0;

            @Override
            public void onPageSelected(int newPosition) {

                // Every page fragment must implement Refreshable, or this cast throws
                // ClassCastException. Example: moving from page 0 to page 1 calls refresh() on
                // page 0, reset() on page 1, then stores 1 as the current position.
                Refreshable oldFragment = (Refreshable) pagerAdapter.getItem(currentPosition);
                oldFragment.refresh();

                // Notify new fragment
                Refreshable newFragment = (Refreshable) pagerAdapter.getItem(newPosition);
                newFragment.reset();

                currentPosition = newPosition;
                Timber.d("onPageSelected");
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

        });


    }


    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen, and the item is still passed to the superclass
        // afterwards.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

}
