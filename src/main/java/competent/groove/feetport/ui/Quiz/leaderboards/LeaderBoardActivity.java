/*
 * Shows a leaderboard screen with two swipeable pages, Result and Ranking, under a themed toolbar
 * and tab strip. onCreate sets the layout, injects dependencies and binds views, then runs each
 * setup step in its own try block, so a failure in theming or in the screenshot check still lets
 * the pager be built. setupViewPager fills a TabPagerAdapter and listens for page changes, telling
 * the page being left to refresh and the page being entered to reset.
 */
package competent.groove.feetport.ui.Quiz.leaderboards;

import android.graphics.PorterDuff;
import android.os.Build;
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
import competent.groove.feetport.ui.Quiz.leaderboards.fragments.RankingFragment;
import competent.groove.feetport.ui.Quiz.leaderboards.fragments.ResultFragment;
import competent.groove.feetport.ui.base.BaseActivity;
import competent.groove.feetport.ui.calender.adapter.Refreshable;
import competent.groove.feetport.ui.dashboard.adapter.TabPagerAdapter;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import javax.inject.Inject;
import timber.log.Timber;

public class LeaderBoardActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @Inject
    ModifyThemeColour modifyThemeColour;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @Inject
    PrefsDataManager prefsDataManager;

    TabPagerAdapter pagerAdapter;
    @Inject
    DataManager mDataManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leader_board);
        // Injection and ButterKnife.bind must follow setContentView and come before any use of
        // toolbar, tabLayout or the injected managers below, which are null until then.
        activityComponent().inject(this);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);


        try {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            // The tabs are filled later, when setupViewPager sets the adapter, since
            // setupWithViewPager follows adapter changes on the pager.
            tabLayout.setupWithViewPager(viewPager);

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            modifyThemeColour.setupToolbarColors(this, toolbar);
            modifyThemeColour.applySystemBarColors(this);
            modifyThemeColour.applyTabColors(tabLayout);
            try {
                toolbar.getNavigationIcon().setColorFilter(modifyThemeColour.getPrimaryColorInt(), PorterDuff.Mode.SRC_ATOP);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // block screenshots when the company setting asks for it
            if (!prefsDataManager.isPinned()) {
                try {
                    if (mDataManager.getCompany().getIsDeleteScreenShot() != null) {
                        if (mDataManager.getCompany().getIsDeleteScreenShot().equalsIgnoreCase("1")) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                                getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                                        WindowManager.LayoutParams.FLAG_SECURE);
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            setupViewPager(viewPager);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupViewPager(ViewPager viewPager) {

        // The order of these calls fixes the positions the listener sees: 0 is ResultFragment and
        // 1 is RankingFragment.
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(new ResultFragment(), "Result", "");
        pagerAdapter.addFragment(new RankingFragment(), "Ranking", "");
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Holds the page shown before the current selection; it starts at 0 to match
            // setCurrentItem(0).
            int currentPosition = 0;

            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            // Both fragments must implement Refreshable or the casts throw. Moving from page 0 to
            // 1 calls refresh() on ResultFragment and reset() on RankingFragment, then stores 1 as
            // currentPosition.
            @Override
            public void onPageSelected(int position) {
                ((Refreshable) pagerAdapter.getItem(currentPosition)).refresh();
                ((Refreshable) pagerAdapter.getItem(position)).reset();
                currentPosition = position;
                Timber.d("onPageSelected");
            }

            @Override
            public void onPageScrollStateChanged(int position) {

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            try {
                finish();

            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
        // Every other menu item is also reported as handled, so none reaches the superclass.
        return true;
    }
}
