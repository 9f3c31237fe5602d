/*
 * Hosts a tabbed pager of four period pages: this week, last week, this month and last month.
 * onCreateView inflates the layout, injects dependencies, attaches the presenter, binds the views,
 * themes the tabs and then builds the pages. When the user switches page, a listener tells the
 * page being left to refresh and the page being shown to reset. It tracks the last position in its
 * own counter.
 */
package competent.groove.feetport.ui.newbeatplan.connected;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;

import competent.groove.feetport.R;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.calender.adapter.Refreshable;
import competent.groove.feetport.ui.dashboard.adapter.TabPagerAdapter;
import competent.groove.feetport.ui.newbeatplan.c.DataListView;
import competent.groove.feetport.ui.newbeatplan.model.DataModel;
import competent.groove.feetport.ui.newbeatplan.presenter.ContactsPresenter;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import java.util.ArrayList;

import javax.inject.Inject;

import org.json.JSONArray;

import timber.log.Timber;

public class ConnectedFragment extends BaseFragment implements DataListView {

    @Inject
    ModifyThemeColour modifyThemeColour;

    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Null until setupViewPager runs, and the page listener reads it on every page change.
     */
    TabPagerAdapter pagerAdapter;
    /**
     * These four page fields stay null until setupViewPager creates them.
     */
    public ThisWeekFragment thisWeekFragment;
    public LastWeekFragment lastWeekFragment;
    public ThisMonthFragment thisMonthFragment;
    public LastMonthFragment lastMonthFragment;

    @Inject
    ContactsPresenter contactsPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_connected, container, false);
        // Injection must come before attachView, because contactsPresenter is null until inject
        // fills it.
        activityComponent().inject(this);
        contactsPresenter.attachView(this);

        // Binding must happen before the theming and tab setup below, which use tabLayout and
        // viewpager.
        ButterKnife.bind(this, view);

        // Failures in theming or tab setup are printed and swallowed, so the inflated view is
        // still returned, possibly without colours or pages.
        try {
            modifyThemeColour.applyTabColors(tabLayout);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            setupTabs();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }

    public void setupTabs() {
        // Linking the tabs before the pager has an adapter works because TabLayout follows the
        // pager's adapter and builds its tabs from the page titles once setupViewPager sets one.
        tabLayout.setupWithViewPager(viewpager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });
        // setupViewPager is guarded separately, so an error there is printed and does not escape
        // setupTabs.
        try {
            setupViewPager();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setupViewPager() {
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());

        thisWeekFragment = new ThisWeekFragment();
        lastWeekFragment = new LastWeekFragment();
        thisMonthFragment = new ThisMonthFragment();
        lastMonthFragment = new LastMonthFragment();

        // The order of these calls fixes the page positions, 0 to 3, and the tab titles in the
        // same order.
        pagerAdapter.addFragment(thisWeekFragment, "This Week", "");
        pagerAdapter.addFragment(lastWeekFragment, "Last Week", "");
        pagerAdapter.addFragment(thisMonthFragment, "This Month", "");
        pagerAdapter.addFragment(lastMonthFragment, "Last Month", "");

        viewpager.setAdapter(pagerAdapter);
        // Keeps one page on either side of the current one alive, while pages further away may
        // have their views destroyed.
        viewpager.setOffscreenPageLimit(1);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Starts at 0 to match the first page the pager shows after its adapter is set.
            int currentPosition = 0;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // For example, jumping from This Week to This Month calls refresh() on position 0,
            // then reset() on position 2, then stores 2. Every page must implement Refreshable, or
            // the cast throws.
            @Override
            public void onPageSelected(int position) {
                // Notify the page being left, then the page being shown
                ((Refreshable) pagerAdapter.getItem(currentPosition)).refresh();
                ((Refreshable) pagerAdapter.getItem(position)).reset();

                currentPosition = position;

                Timber.d("onPageSelected");
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    @Override
    public void showSummary(JSONArray summaryArray) {

    }

    @Override
    public void showDataList(ArrayList<DataModel> dataModels) {

    }

}
