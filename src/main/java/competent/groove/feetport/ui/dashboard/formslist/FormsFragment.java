/*
 * Builds a tabbed dashboard screen from a ViewPager, whose pages come from a
 * DashboardPagerAdapter, and a TabLayout linked to it. Each tab gets a custom view with a text
 * label and an icon, coloured by the injected theme helper. onCreateView inflates the layout,
 * injects dependencies, binds the two views and calls loadTabs, which reads analytics data and
 * passes it to populateTabs to build the adapter and tabs. The first page shown comes from the
 * "selectedTab" argument, and onResume reports the "title" argument to the host activity through
 * the ResultCallback captured in onAttach. Errors at each step are printed and otherwise ignored,
 * so a failure leaves the screen partly built instead of crashing.
 */
package competent.groove.feetport.ui.dashboard.formslist;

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
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.GraphsAnalytics;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.dashboard.adapter.DashboardPagerAdapter;
import competent.groove.feetport.ui.dashboard.analysis.DashboardGraphs;
import competent.groove.feetport.ui.homeBuilder.callbacks.ResultCallback;
import competent.groove.feetport.ui.routeplan.today.fragments.AllTaskFragment;
import competent.groove.feetport.utils.taptargets.CustomTapTarget;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import io.realm.RealmResults;

import java.util.ArrayList;

import javax.inject.Inject;

import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;
import net.steamcrafted.materialiconlib.MaterialIconView;
import timber.log.Timber;

public class FormsFragment extends BaseFragment
{

    /**
     * Set by view binding in onCreateView; null before that and after the binding is cleared.
     */
    @BindView(R.id.viewpager)
    public ViewPager viewPager;
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    /**
     * The host activity, cast in onAttach; stays null when the activity does not implement
     * ResultCallback.
     */
    ResultCallback hostCallback;
    /**
     * Replaced by a new adapter each time populateTabs runs, so pages from an earlier call are not
     * reused.
     */
    public DashboardPagerAdapter pagerAdapter;
    @Inject
    ModifyThemeColour modifyThemeColour;
    @Inject
    CustomTapTarget customTapTarget;
    @Inject
    PrefsDataManager prefsDataManager;
    @Inject
    DataManager dataManager;
    View rootView;



    /**
     * A selected tab gets accent-coloured text and a visible icon; an unselected tab gets the
     * normal text colour and a hidden icon. The icon is always tinted with the accent colour, so
     * it only ever shows in accent. A tab with no custom view, or missing either child, throws
     * inside and is caught, and the tab keeps its old look.
     */
    private void updateTabStyle(boolean selected, TabLayout.Tab tab) {
        try
        {
            View view = tab.getCustomView();
            TextView textView = view.findViewById(R.id.tabContent);
            MaterialIconView icon = view.findViewById(R.id.ic_icon);
            try
            {
                int color = selected? modifyThemeColour.getAccentColor(): modifyThemeColour.getTextColor();
                textView.setTextColor(color);
                icon.setColor(modifyThemeColour.getAccentColor());
                icon.setVisibility(selected? View.VISIBLE: View.GONE);
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        }catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    private void setupPager(ViewPager viewPager) {
        // Keeps one page on each side of the current one alive, so with three pages all three stay
        // created while the middle one is shown.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            public void onPageScrolled(int arg0, float arg1, int arg2)
            {

            }

            public void onPageSelected(int arg0)
            {
                Timber.d("screenShotCaptured On PageSelected position " + arg0);
            }

            public void onPageScrollStateChanged(int arg0)
            {

            }
        });

        // Restyles tabs on each selection change; reselecting a tab applies the selected style
        // again.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener()
        {
            public void onTabSelected(TabLayout.Tab tab)
            {
                updateTabStyle(true, tab);
            }

            public void onTabUnselected(TabLayout.Tab tab)
            {
                updateTabStyle(false, tab);
            }

            public void onTabReselected(TabLayout.Tab tab)
            {
                updateTabStyle(true, tab);
            }
        });
    }

    public void loadTabs()
    {
        try
        {
            // An exception from the query or from building the tabs is printed, and the pager is
            // left without a new adapter.
            RealmResults<GraphsAnalytics> realmResults = dataManager.getGraphsAnalytics();
            populateTabs(realmResults);
        }catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * True only when at least one forms metadata record exists; a lookup that throws counts as no
     * forms.
     */
    public boolean hasForms()
    {
        try
        {
            ArrayList<FormsMetaData> formsMetaData = dataManager.getFormsMetaDataResults();
            return formsMetaData.size() != 0;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The order of pages sets the tab positions: "Today" at 0, the task-title tab at 1 only when
     * forms exist, and "Analytics" last. Analytics is therefore at index 2 when forms exist and at
     * index 1 when they do not. The data argument is not read here.
     */
    public void populateTabs(RealmResults<GraphsAnalytics> data)
    {
        try
        {
            pagerAdapter = new DashboardPagerAdapter(getChildFragmentManager());
            pagerAdapter.addFragment(new AllTaskFragment(), "Today", "");
            if(hasForms())
            {
                pagerAdapter.addFragment(new ActivitiesFragment(), getResources().getString(R.string.title_task) + "", "");
            }

            pagerAdapter.addFragment(new DashboardGraphs(), "Analytics", "graphs");
            // The tab listener is registered before setupWithViewPager. That call creates one tab
            // per adapter page from the titles given to addFragment, and the loop below needs
            // those tabs to exist.
            setupPager(viewPager);
            tabLayout.setupWithViewPager(viewPager);
            try
            {
                for (int i = 0; i < tabLayout.getTabCount(); i++)
                {
                    // Each tab gets its own inflated layout, which starts in the unselected look
                    // with the icon hidden.
                    LinearLayout tabs_topbar = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.title_text, null);
                    TextView view = tabs_topbar.findViewById(R.id.tabContent);
                    MaterialIconView icon = tabs_topbar.findViewById(R.id.ic_icon);
                    view.setTextColor(modifyThemeColour.getTextColor());
                    icon.setColor(modifyThemeColour.getTextColor());
                    icon.setVisibility(View.GONE);
                    Timber.d("tabindex   " + tabLayout.getTabAt(i).getText());
                    // The two leading spaces keep the label apart from the icon beside it.
                    view.setText("  " + tabLayout.getTabAt(i).getText());
                    if(i == 0)
                    {
                        icon.setIcon(MaterialDrawableBuilder.IconValue.MESSAGE_REPLY);
                    }
                    else if(i == 1)
                    {
                        // Index 1 holds the task tab only when forms exist; otherwise it is
                        // Analytics and gets the chart icon, matching the page order built above.
                        if(hasForms())
                        {
                            icon.setIcon(MaterialDrawableBuilder.IconValue.RUN);
                        }
                        else
                        {
                            icon.setIcon(MaterialDrawableBuilder.IconValue.CHART_BAR);
                        }
                    }
                    else if(i > 1)
                    {
                        icon.setIcon(MaterialDrawableBuilder.IconValue.CHART_BAR);
                    }

                    tabLayout.getTabAt(i).setCustomView(tabs_topbar);
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

            // Defaults to page 1 when the key is missing. For example, with no "selectedTab" key
            // and forms present, the task tab opens. If the fragment has no arguments bundle at
            // all, the exception skips both selection and styling.
            int selectedTab = getArguments().getInt("selectedTab", 1);
            viewPager.setCurrentItem(selectedTab);
            // Styles the current tab directly. The selection made while setupWithViewPager created
            // the tabs happened before any custom view existed, and setCurrentItem raises no
            // selection event when the page is already current.
            updateTabStyle(true, tabLayout.getTabAt(viewPager.getCurrentItem()));
        }catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        try
        {
            // A host that is not a ResultCallback throws ClassCastException here; it is caught and
            // hostCallback stays null.
            hostCallback = (ResultCallback) getActivity();
        }catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try
        {
            // Injection must run before loadTabs, because building the tabs uses dataManager and
            // modifyThemeColour. Binding must also run first, because it supplies viewPager and
            // tabLayout.
            rootView = inflater.inflate(R.layout.fragment_forms_layout, container, false);
            activityComponent().inject(this);
            ButterKnife.bind(this, rootView);

            try
            {
                // If applying the colours throws, loadTabs is skipped too, since both share this
                // try block.
                modifyThemeColour.applyTabColors(tabLayout);
                loadTabs();

            }catch(Exception e)
            {
                e.printStackTrace();
            }
        }catch(Exception e) {
            e.printStackTrace();
        }
        // Null if inflation itself threw.
        return rootView;
    }



    @Override
    public void onResume()
    {
       super.onResume();
        try
        {
            // Sends the "title" argument, or an empty string, to the host on every resume. A
            // missing bundle or a null callback throws, and the exception is ignored.
            Bundle bundle = getArguments();
            String title = bundle.getString("title","");
            hostCallback.onResult(title);
        }catch(Exception e)
        {

        }

    }
}
