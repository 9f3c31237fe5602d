/*
 * Shows one tab per assigned route. onCreateView injects dependencies, attaches the fragment to
 * ContactsPresenter as its DataListView, binds the tab layout and pager, styles the tabs and asks
 * the presenter for assigned routes. showSummary receives a JSON array: a non-empty array builds a
 * pager of RouteDataFragment pages titled by each entry's label and shows the tabs, while an empty
 * array hides them. The route a page works on is passed through RouteDataFragment's static level
 * id, which is rewritten whenever a page is selected. Most steps catch and print exceptions, so a
 * failure leaves the screen up instead of crashing it.
 */
package competent.groove.feetport.ui.newbeatplan.routeplan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;

import competent.groove.feetport.R;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.calender.adapter.Refreshable;
import competent.groove.feetport.ui.dashboard.adapter.TabPagerAdapter;
import competent.groove.feetport.ui.newbeatplan.model.DataModel;
import competent.groove.feetport.ui.newbeatplan.presenter.ContactsPresenter;
import competent.groove.feetport.ui.newbeatplan.c.DataListView;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import java.util.ArrayList;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class RoutePlanFragment extends BaseFragment implements DataListView {

    @BindView(R.id.tabs1)
    TabLayout tabLayout;

    @BindView(R.id.viewpager1)
    ViewPager viewpager;

    /**
     * Refers only to the last page created in setupRoutes; the other pages are reached through
     * routeAdapter.
     */
    RouteDataFragment routeDataFragment;
    /**
     * Replaced on every setupRoutes call, so a later summary swaps out all the earlier pages.
     */
    TabPagerAdapter routeAdapter;

    @Inject
    ContactsPresenter contactsPresenter;

    @Inject
    ModifyThemeColour modifyThemeColour;
    @Inject
    PrefsDataManager prefsDataManager;


    /**
     * The tabs are linked to the pager before any routes arrive, so the tab strip follows
     * whichever adapter setupRoutes installs later. The tab listener's callbacks are all empty.
     */
    public void setupTabs() {
        tabLayout.setupWithViewPager(viewpager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        try {
            // Any exception from the request is printed and swallowed, so onCreateView still
            // returns the layout.
            contactsPresenter.fetchAssignedRoutes();
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Each entry is expected to carry string fields route_id and label. A lookup that throws is
     * caught for that pass only, so the entry gets no page and the loop carries on.
     */
    public void setupRoutes(final JSONArray routes) {
        routeAdapter = new TabPagerAdapter(getChildFragmentManager());

        for (int i = 0; i < routes.length(); i++) {
            try {
                routeDataFragment = new RouteDataFragment();

                // Every pass reads route_id from the first entry, so after the loop the static
                // level id holds the first route's id.
                JSONObject jsonObject = routes.getJSONObject(0);
                String route_id = jsonObject.getString("route_id");
                RouteDataFragment.setLevelId(route_id);

                // The tab title is the entry's label; the empty third argument is passed to
                // TabPagerAdapter unchanged.
                routeAdapter.addFragment(routeDataFragment,
                        "" + routes.getJSONObject(i).getString("label"), "");


            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        viewpager.setAdapter(routeAdapter);



        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            // Tracks the page shown before the change. It starts at 0, the page the pager opens
            // on.
            int selectedPosition = 0;

            @Override
            public void onPageScrolled(int position, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int position) {

            }

            @Override
            public void onPageSelected(int position) {

                ((Refreshable) routeAdapter.getFragment(selectedPosition)).refresh();
                ((Refreshable) routeAdapter.getFragment(position)).reset();
                // Updated only after refresh and reset run. Example: moving from page 0 to page 2
                // refreshes page 0, resets page 2, then stores 2. Every page must implement
                // Refreshable or the casts throw.
                selectedPosition = position;

                try {
                    // Assumes page index equals array index. That holds only when setupRoutes
                    // added a page for every entry.
                    JSONObject jsonObject = routes.getJSONObject(position);
                    String level_id = jsonObject.getString("route_id");
                    RouteDataFragment.setLevelId(level_id);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Timber.d("onPageSelected");
            }


        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching it to the container, because the fragment's own
        // view handling adds it.
        View rootView = inflater.inflate(R.layout.fragmrnt_route_contacts, container, false);
        // Injection must come before attachView and setupTabs, since both use the injected
        // presenter.
        activityComponent().inject(this);
        contactsPresenter.attachView(this);
        // Binding must come before applyTabColors and setupTabs, which use tabLayout and
        // viewpager.
        ButterKnife.bind(this, rootView);
        try {
            modifyThemeColour.applyTabColors(tabLayout);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            setupTabs();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return rootView;
    }


    /**
     * Item lists are ignored by this screen; only showSummary drives its content.
     */
    @Override
    public void showDataList(ArrayList<DataModel> array) {

    }

    @Override
    public void showSummary(JSONArray array) {
        try {
            // With an empty array the tabs are hidden, but any adapter set by an earlier summary
            // stays on the pager.
            if (array.length() != 0) {
                setupRoutes(array);
                tabLayout.setVisibility(View.VISIBLE);
            } else {
                tabLayout.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
