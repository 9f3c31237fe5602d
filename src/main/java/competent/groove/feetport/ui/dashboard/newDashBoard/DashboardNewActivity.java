/*
 * Shows the new dashboard: a bottom navigation bar whose tabs come from home-screen entries the
 * presenter has fetched and stored, plus a frame that holds the fragment for the chosen tab.
 * onCreate injects dependencies, attaches the activity as the presenter's view, binds views and
 * then starts the menu load. The presenter's onSuccess callback triggers setupBottomNavigation,
 * which reads the stored entries and builds the tabs. Selecting a tab records its position in
 * selectedTab and swaps in the fragment for that position.
 */
package competent.groove.feetport.ui.dashboard.newDashBoard;

import android.os.Bundle;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.google.android.material.navigation.NavigationView;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.dynamicHomeScreen.DynamicHomeScreen;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BaseActivity;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.calender.CalendarActivity;
import competent.groove.feetport.ui.homeBuilder.fragments.GroupContactFragment;
import competent.groove.feetport.ui.homeBuilder.fragments.HomeBuilderFragment;
import competent.groove.feetport.ui.reminders.RemindersFragment;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import java.util.List;

import javax.inject.Inject;

public class DashboardNewActivity extends BaseActivity implements DashBoardNewView {

    @BindView(R.id.navigation_view)
    NavigationView navigationView;
    @BindView(R.id.drawer)
    DrawerLayout drawerLayout;
    @BindView(R.id.bottom_navigation)
    public BottomNavigationBar bottomNavigationBar;
    @Inject
    DashBoardNewPresenter mPresenter;
    @Inject
    DataManager mDataManager;
    @Inject
    PrefsDataManager mPrefsManager;
    @Inject
    ModifyThemeColour modifyThemeColour;
    /**
     * Last selected tab position. It starts at 0 and picks the tab first highlighted when the bar
     * is built.
     */
    int selectedTab = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard_new);
        // Must run before attachView and loadDashboardMenu, since mPresenter is null until
        // injection.
        activityComponent().inject(this);
        mPresenter.attachView(this);
        // Binding before the load starts means bottomNavigationBar is already set when onSuccess
        // arrives later on the main thread.
        ButterKnife.bind(this);

        mPresenter.loadDashboardMenu();
        mPrefsManager.setBiometricEnabled(true);
    }


    @Override
    public void onSuccess(String key) {
        // The key is not checked, so any success callback builds the bar.
        setupBottomNavigation();
    }

    private void setupBottomNavigation() {
        try {
            bottomNavigationBar.setMode(BottomNavigationBar.MODE_FIXED);
            bottomNavigationBar.setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_DEFAULT);
            try {
                // A failure anywhere in this inner block skips the rest of the tab building, but
                // the listener and selectTab(0) below still run.
                bottomNavigationBar.setBarBackgroundColor(modifyThemeColour.getPrimaryColor());
                List<DynamicHomeScreen> list = mDataManager.getDynamicHomeScreens();
                // This builds at most five tabs, one per stored entry.
                int count = Math.min(list.size(), 5);
                for (int i = 0; i < count; i++) {
                    // Every tab uses the same home icon. Only the label and the active colour come
                    // from the stored entry.
                    BottomNavigationItem c1 = new BottomNavigationItem(R.drawable.ic_home, list.get(i).realmGet$label());
                    c1.setActiveColor(modifyThemeColour.parseColorOrDefault(list.get(i).realmGet$color()));
                    c1.setInActiveColor(modifyThemeColour.getPrimaryDarkColorTranslucent());
                    bottomNavigationBar.addItem(c1);
                }
                // Clamps the remembered tab to the last built index; for example, with five tabs a
                // selectedTab of 7 becomes 4.
                bottomNavigationBar.setFirstSelectedPosition(Math.min(selectedTab, Math.max(count - 1, 0)));
                // Lays out the bar from the items and first position set above, so it must come
                // after them.
                bottomNavigationBar.initialise();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // selectTab(0) below opens the first tab's fragment through this listener.
            bottomNavigationBar.setTabSelectedListener(new BottomNavigationBar.OnTabSelectedListener() {
                @Override
                public void onTabSelected(int position) {
                    try {
                        selectedTab = position;
                        replaceFragment(getFragments(position));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onTabUnselected(int position) {

                }

                @Override
                public void onTabReselected(int position) {

                }
            });
            // Always opens the first tab, whatever selectedTab holds.
            bottomNavigationBar.selectTab(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps tab positions 0 to 3 to their screens. Any other position returns null.
     */
    private BaseFragment getFragments(int position) {
        BaseFragment fragment = null;
        switch (position) {
            case 0: {
                // The home tab is built through its factory method with argument 0, while the
                // other tabs use plain constructors.
                fragment = HomeBuilderFragment.newInstance(0);
                break;
            }
            case 1: {
                fragment = new GroupContactFragment();
                break;
            }
            case 2: {
                fragment = new CalendarActivity();
                break;
            }
            case 3: {
                fragment = new RemindersFragment();
                break;
            }
        }
        return fragment;
    }

    /**
     * Replaces whatever fragment is in frame_layout. commit schedules the change rather than
     * running it at once, and the transaction is not added to the back stack, so Back does not
     * return to the previous tab.
     */
    public void replaceFragment(Fragment fragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.frame_layout, fragment);
        ft.commit();
    }

}
