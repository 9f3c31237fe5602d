/*
 * Shows a Result tab and a Ranking tab in a ViewPager with a TabLayout, and can mark the host
 * window secure. onCreateView injects, binds views, links and colours the tabs, applies the
 * screenshot block, then builds the pager. Each step has its own try, so a failure in one still
 * lets the next run. On each page change the page being left is refreshed and the page being
 * opened is reset.
 */
package competent.groove.feetport.ui.Quiz.leaderboards.fragments;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.calender.adapter.Refreshable;
import competent.groove.feetport.ui.dashboard.adapter.TabPagerAdapter;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import javax.inject.Inject;
import timber.log.Timber;

public class LeaderBoardFragment extends BaseFragment {

    TabPagerAdapter pagerAdapter;
    @Inject
    DataManager mDataManager;
    @Inject
    ModifyThemeColour modifyThemeColour;
    @Inject
    PrefsDataManager prefsDataManager;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tabs)
    TabLayout tabLayout;


    private void setupViewPager(ViewPager viewPager) {
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        ResultFragment resultFragment = new ResultFragment();
        pagerAdapter.addFragment(resultFragment, "Result", "");
        RankingFragment rankingFragment = new RankingFragment();
        pagerAdapter.addFragment(rankingFragment, "Ranking", "");
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Starts at 0 to match setCurrentItem(0), because it records the page that was showing
            // before each selection.
            int selectedPosition = 0;

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Both pages are cast to Refreshable, so every fragment added in setupViewPager
                // must implement it. Example: swiping from Result to Ranking calls refresh on the
                // Result page and reset on the Ranking page, then sets selectedPosition to 1.
                Refreshable pageTolose = (Refreshable) pagerAdapter.getItem(selectedPosition);
                pageTolose.refresh();
                Refreshable pageToOpen = (Refreshable) pagerAdapter.getItem(i);
                pageToOpen.reset();
                selectedPosition = i;
                Timber.d("onPageSelected");
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_leader_board, container, false);
        // Injection must come before the uses of modifyThemeColour, prefsDataManager and
        // mDataManager below. Binding must come before tabLayout and viewPager are touched.
        getActivityComponent().inject(this);
        ButterKnife.bind(this, view);
        //*********tab layout releated*******************//
        try {
            // The pager has no adapter yet. setupWithViewPager follows later adapter changes, so
            // the tabs appear once setupViewPager sets the adapter.
            tabLayout.setupWithViewPager(viewPager);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            modifyThemeColour.applyTabColors(tabLayout);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Block screenshots when the company setting asks for it
        try {
            // The flag is set only when isPinned() is false and the company's screenshot setting
            // is "1" in any case. It applies to the whole host activity's window, not just this
            // fragment.
            if (!prefsDataManager.isPinned()) {
                if (mDataManager.getCompany().getIsDeleteScreenShot() != null
                        && mDataManager.getCompany().getIsDeleteScreenShot().equalsIgnoreCase("1")) {
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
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

        try {
            setupViewPager(viewPager);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

}
