/*
 * Shows three pages in a ViewPager: a ReminderListFragment, messages and updates. Each page is
 * linked to a TabLayout tab whose custom view holds a title and an icon. The icon is visible only
 * while its tab is selected. onCreateView inflates the layout, injects, binds and then builds the
 * tabs, and setupTabs depends on all three having run. The page shown first comes from the
 * fragment arguments, and onResume passes the "title" argument up to the host activity through
 * ResultCallback.
 */
package competent.groove.feetport.ui.reminders;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.dashboard.adapter.DashboardPagerAdapter;
import competent.groove.feetport.ui.homeBuilder.callbacks.ResultCallback;
import competent.groove.feetport.ui.notificationCenter.fragments.MessagesFragment;
import competent.groove.feetport.ui.notificationCenter.fragments.UpdatesFragment;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.taptargets.CustomTapTarget;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import javax.inject.Inject;

import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;
import net.steamcrafted.materialiconlib.MaterialIconView;

import timber.log.Timber;

public class RemindersFragment extends BaseFragment {

    /**
     * Set in onAttach by casting the activity. If the activity is not a ResultCallback, the cast
     * fails, the error is printed and this stays null, so the call in onResume throws and is
     * silently swallowed.
     */
    ResultCallback titleHost;
    View rootView;
    @BindView(R.id.viewpager)
    public ViewPager viewPager;

    @BindView(R.id.tabs)
    TabLayout tabLayout;
    public DashboardPagerAdapter pagerAdapter;
    @Inject
    CustomTapTarget customTapTarget;
    @Inject
    ModifyThemeColour modifyThemeColour;
    @Inject
    PrefsDataManager prefsDataManager;
    @Inject
    DataManager dataManager;

    /**
     * A selected tab gets primary-coloured text and a visible icon. An unselected tab gets the
     * unselected text colour and a hidden icon. The icon colour is always set to primary because
     * it only shows while selected. A tab with no custom view yet fails on findViewById, and the
     * error is printed and ignored.
     */
    private void updateTabColour(boolean isColor, TabLayout.Tab tab) {

        try {
            View headerTags = tab.getCustomView();
            TextView tabContent = headerTags.findViewById(R.id.tabContent);
            MaterialIconView ic_icon = headerTags.findViewById(R.id.ic_icon);
            try {
                tabContent.setTextColor(isColor ? modifyThemeColour.getPrimaryColour() : modifyThemeColour.getUnselectedColour());
                ic_icon.setColor(modifyThemeColour.getPrimaryColour());
                ic_icon.setVisibility(isColor ? View.VISIBLE : View.GONE);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void setupPager(ViewPager viewPager) {

        // Keeps one page on each side of the current page alive, so neighbouring tabs are not
        // rebuilt on every swipe.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(pagerAdapter);



        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Timber.d("screenShotCaptured On PageSelected position " + position);
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        // Selection events that fire before setupTabs attaches the custom views find no custom
        // view, and updateTabColour ignores them. That is why tab 0 is recoloured by hand later
        // on.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                updateTabColour(true, tab);// update ui to indicate selected

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

                updateTabColour(false, tab);// remove previous tab selection

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

                updateTabColour(true, tab);// when tab is tapped again

            }
        });


    }


    /**
     * Pages are added in a fixed order: 0 reminders, 1 messages, 2 updates. The icon choice and
     * the initial page selection below both rely on these indexes.
     */
    public void setupTabs() {



        try {

            // Uses the child fragment manager so the pages are nested inside this fragment.
            pagerAdapter = new DashboardPagerAdapter(getChildFragmentManager());

            pagerAdapter.addFragment(new ReminderListFragment(), "Reminders", "");
            pagerAdapter.addFragment(new MessagesFragment(), "" + getResources().getString(R.string.title_messages), "");
            pagerAdapter.addFragment(new UpdatesFragment(), "" + getResources().getString(R.string.title_updates), "");
            setupPager(viewPager);
            // Creates one tab per adapter page and takes each tab's text from the page titles, so
            // it must run after the adapter is set in setupPager.
            tabLayout.setupWithViewPager(viewPager);



            try {

                for (int i = 0; i < tabLayout.getTabCount(); i++) {

                    // Every tab's custom view starts in the unselected look, with unselected
                    // colours and the icon hidden, until a selection event or the explicit call
                    // below recolours it.
                    LinearLayout layout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.title_text, null);
                    TextView tabContent = layout.findViewById(R.id.tabContent);
                    MaterialIconView ic_icon = layout.findViewById(R.id.ic_icon);
                    tabContent.setTextColor(modifyThemeColour.getUnselectedColour());
                    ic_icon.setColor(modifyThemeColour.getUnselectedColour());
                    ic_icon.setVisibility(View.GONE);


                    // The two leading spaces put a gap between the icon and the text.
                    tabContent.setText("" + "  " + tabLayout.getTabAt(i).getText());

                    // Icons follow the adapter order: timer for reminders, message for messages,
                    // update for updates.
                    if (i == 0) {
                        ic_icon.setIcon(MaterialDrawableBuilder.IconValue.TIMER);
                    } else if (i == 1) {
                        ic_icon.setIcon(MaterialDrawableBuilder.IconValue.MESSAGE);
                    } else if (i == 2) {
                        ic_icon.setIcon(MaterialDrawableBuilder.IconValue.UPDATE);
                    }

                    tabLayout.getTabAt(i).setCustomView(layout);


                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            //get selected tabs

            if (getArguments().getBoolean(AppConstants.isShortcutKey, false)) {


                // On a shortcut launch, paramKey is matched case-insensitively: "reminders"
                // selects page 0, "updates" selects page 2, and any other value selects page 1.
                // With no arguments the lookup throws and the outer catch skips page selection.
                if (getArguments().getString(AppConstants.paramKey, "").equalsIgnoreCase("reminders")) {

                    viewPager.setCurrentItem(0);
                    // The pager is already on page 0, so setCurrentItem(0) fires no selection
                    // change. This explicit call is what gives tab 0 its selected look.
                    updateTabColour(true, tabLayout.getTabAt(0));
                }

                else if (getArguments().getString(AppConstants.paramKey, "").equalsIgnoreCase("updates")) {

                    viewPager.setCurrentItem(2);
                }

                else {
                    viewPager.setCurrentItem(1);
                }


            }

            else{

                // A normal launch opens on page 1, messages.
                viewPager.setCurrentItem(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {

            titleHost = (ResultCallback) getActivity();


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // The order matters here: injection supplies modifyThemeColour, binding supplies
            // viewPager and tabLayout, and both are needed before themeTabLayout and setupTabs. If
            // inflation fails, rootView stays null and null is returned.
            rootView = inflater.inflate(R.layout.fragment_forms_layout, container, false);
            activityComponent().inject(this);
            ButterKnife.bind(this,rootView);
            try {
                modifyThemeColour.themeTabLayout(tabLayout);
                setupTabs();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }


    @Override
    public void onResume() {
        super.onResume();

        try {
            // Any failure here, such as missing arguments or a null titleHost, is dropped without
            // logging.
            String title = getArguments().getString("title", "");
            titleHost.onResult(title);
        } catch (Exception e) {
        }
    }


}
