/*
 * A screen with a themed toolbar and two tabs, SCHEDULE and TERMINATE, shown in a ViewPager.
 * onCreate binds views first, then injects dependencies, then sets up the toolbar and pager,
 * applies theme colours, and may block screenshots. Each step sits in its own try, so a failure in
 * one does not stop the later ones. On every page change the page being left gets refresh() and
 * the page entered gets reset(). Both fragments must therefore implement Refreshable, or the cast
 * throws.
 */
package competent.groove.feetport.ui.scheduler;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.Menu;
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
import competent.groove.feetport.ui.scheduler.fragments.SchedulerFragment;
import competent.groove.feetport.ui.scheduler.fragments.TerminateFragment;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import javax.inject.Inject;
import timber.log.Timber;
import net.steamcrafted.materialiconlib.MaterialMenuInflater;

public class SchedulerActivity extends BaseActivity{

    TabPagerAdapter pagerAdapter;
    @Inject
    DataManager mDataManager;
    @Inject
    ModifyThemeColour modifyThemeColour;
    @Inject
    PrefsDataManager prefsDataManager;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    /**
     * Insertion order fixes the positions: 0 is SCHEDULE and 1 is TERMINATE, the indexes
     * onPageSelected passes to getItem.
     */
    private void setupViewPager(ViewPager viewPager) {
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());

        pagerAdapter.addFragment(new SchedulerFragment(), "SCHEDULE", "");

        pagerAdapter.addFragment(new TerminateFragment(), "TERMINATE", "");

        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(onPageChangeListener);
    }


    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        // Starts at 0 to match the page shown first. Example: swiping to page 1 refreshes item 0,
        // resets item 1 and sets this to 1.
        int currentPosition=0;
        @Override
        public void onPageSelected(int newPosition) {
            ((Refreshable)pagerAdapter.getItem(currentPosition)).refresh();
            ((Refreshable)pagerAdapter.getItem(newPosition)).reset();
            currentPosition = newPosition;
            Timber.d("onPageSelected");

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scheduler);
        ButterKnife.bind(this);
        // The injected fields stay null until this line, and onCreateOptionsMenu relies on
        // modifyThemeColour being set.
        activityComponent().inject(this);


        try {

            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The tabs fill in when the adapter is set on the next line, because TabLayout follows
            // adapter changes on the ViewPager it is set up with.
            tabLayout.setupWithViewPager(viewPager);
            setupViewPager(viewPager);
        }catch (Exception e){
            e.printStackTrace();
        }


        // theme
        try {
            Timber.d("catalogus  modifyThemeColour " + modifyThemeColour);
            Timber.d("catalogus  toolbar " + modifyThemeColour);
            modifyThemeColour.setupToolbarColors(this, toolbar);
            modifyThemeColour.applySystemBarColors(this);
            modifyThemeColour.applyTabColors(tabLayout);

            try {
                // Tints the up arrow with the primary colour. A null icon throws here and is
                // caught by the inner try.
                toolbar.getNavigationIcon().setColorFilter(modifyThemeColour.getPrimaryColorInt(), PorterDuff.Mode.SRC_ATOP);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // screenshot deny

        try {
            // FLAG_SECURE blocks screenshots and hides the window in the recent-apps view. It is
            // set only when isPinned() is false and the company flag equals "1", ignoring case. A
            // null company throws and is caught below.
            if (!prefsDataManager.isPinned()) {
                if (mDataManager.getCompany().getIsDeleteScreenShot() != null
                        && mDataManager.getCompany().getIsDeleteScreenShot().equalsIgnoreCase("1")) {
                    try {
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }


    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        MaterialMenuInflater inflater = MaterialMenuInflater.with(this);
        // The primary colour becomes the default tint of menu icons, so this needs injection to
        // have run in onCreate.
        inflater.setDefaultColor(modifyThemeColour.getPrimaryColorInt());
        inflater.inflate(R.menu.menu_scheduler_activity, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The up arrow finishes this activity; the item is still passed on to super.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
