/*
 * onCreate injects the fields, attaches the presenter, styles the toolbar and builds a three-page
 * pager. The pager's page-change listener refreshes the selected page: the completed page through
 * showUserVisibleData, the others through Refreshable.refresh after asking the presenter to
 * recheck the planner-map permission. The presenter answers in onMapAllowed, which shows or hides
 * the fab. A fab click is passed to the pending page's openBestRoute.
 */
package competent.groove.feetport.ui.routeplan.today;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import competent.groove.feetport.R;
import competent.groove.feetport.ui.base.BaseActivity;
import competent.groove.feetport.ui.calender.adapter.Refreshable;
import competent.groove.feetport.ui.routeplan.today.adapter.TodayPagerAdapter;
import competent.groove.feetport.ui.routeplan.today.fragments.AllPendingTask;
import competent.groove.feetport.ui.routeplan.today.fragments.CompletedTodayRoute;
import competent.groove.feetport.ui.routeplan.today.fragments.PendingTodayRoute;
import competent.groove.feetport.ui.routeplan.today.presenter.TodayRoutePresenter;
import competent.groove.feetport.ui.routeplan.today.view.TodayRouteView;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Today's route plan: pending, completed and all tasks of the day in a tabbed pager. The fab
 * opens the best route of the pending tasks and is shown only where the company allows the
 * planner map.
 */
public class TodayRouteActivity extends BaseActivity implements TodayRouteView {

    @Inject
    ModifyThemeColour modifyThemeColour;

    @Inject
    TodayRoutePresenter mPresenter;

    /**
     * Read by the fragments, which hide it on pages that have no use for it.
     */
    public FloatingActionButton fab;

    Toolbar toolbar;
    TabLayout tabLayout;
    ViewPager viewPager;
    TodayPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_today_route);
        // Injection has to happen first, because attachView uses the injected presenter.
        activityComponent().inject(this);
        mPresenter.attachView(this);

        toolbar = findViewById(R.id.toolbar);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewpager);
        fab = findViewById(R.id.fab);

        try {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            toolbar.setTitle("" + getResources().getString(R.string.text_today));
            modifyThemeColour.setupToolbarColors(this, toolbar);
            modifyThemeColour.applySystemBarColors(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            pagerAdapter = new TodayPagerAdapter(getSupportFragmentManager());
            // Page order matters. The fab handler casts page 0 to PendingTodayRoute, and the
            // listener treats every page except CompletedTodayRoute as Refreshable, so a new page
            // must implement Refreshable or be handled as a special case.
            pagerAdapter.addFragment(new PendingTodayRoute(), getResources().getString(R.string.title_tab_pending), "pending", new Bundle());
            pagerAdapter.addFragment(new CompletedTodayRoute(), getResources().getString(R.string.title_tab_completed), "completed", new Bundle());
            pagerAdapter.addFragment(new AllPendingTask(), "All", "all", new Bundle());
            viewPager.setAdapter(pagerAdapter);
            // A limit of 2 keeps all three pages alive at once, so switching tabs does not rebuild
            // them. Fresh data comes from the refresh calls in onPageSelected instead.
            viewPager.setOffscreenPageLimit(2);
            tabLayout.setupWithViewPager(viewPager);
            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    Timber.d("TodayRouteActivity onPageSelected " + position);
                    // A failed cast or refresh is printed and ignored, so one bad page does not
                    // stop paging.
                    try {
                        if (pagerAdapter.getItem(position) instanceof CompletedTodayRoute) {
                            ((CompletedTodayRoute) pagerAdapter.getItem(position)).showUserVisibleData();
                        } else {
                            // The map permission is rechecked on each move to the pending or all
                            // page, so the fab follows changes made while the screen is open.
                            // Moving to the completed page does not recheck.
                            mPresenter.updatePlannerMapState();
                            ((Refreshable) pagerAdapter.getItem(position)).refresh();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    ((PendingTodayRoute) pagerAdapter.getItem(0)).openBestRoute();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // This first check runs after the fab has been found and wired, because the answer arrives
        // in onMapAllowed, which sets the fab's visibility.
        mPresenter.updatePlannerMapState();
    }

    @Override
    public void onMapAllowed(boolean isAllowed) {
        try {
            // GONE rather than INVISIBLE, so the hidden fab takes no space.
            fab.setVisibility(isAllowed ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        mPresenter.detachView();
        super.onDestroy();
    }
}
