/*
 * Shows a slider page with a circle indicator and a feed list for one dynamic home screen.
 * onCreateView inflates the layout, binds views and runs injection, then setupIcLead builds the
 * slider adapter from the injected theme helper, DataManager and ModulesConfigPresenter. It reads
 * the screen at the "index" argument and walks the body sections of that screen's first menu. A
 * section with layout "feed" gets its own list adapter, sections with data provider items fill the
 * slider, and a slider layout is handed to the slider adapter.
 */
package competent.groove.feetport.ui.homeBuilder.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.viewpagerindicator.CirclePageIndicator;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.dynamicHomeScreen.DynamicHomeScreen;
import competent.groove.feetport.data.db.model.dynamicHomeScreen.DynamicHomeScreenBody;
import competent.groove.feetport.data.db.model.dynamicHomeScreen.DynamicHomeScreenMenu;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.dashboard.ModulesConfigPresenter;
import competent.groove.feetport.ui.homeBuilder.adapter.IcLeadBuilderAdapter;
import competent.groove.feetport.ui.homeBuilder.adapter.HomeSliderAdapter2;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import javax.inject.Inject;

public class IcLeadFragment extends BaseFragment {

    /**
     * Butter Knife Binding
     */
    @BindView(R.id.homeSlider)
    ViewPager icLeadSlider;

    /**
     * Butter Knife Binding
     */
    @BindView(R.id.indicator)
    CirclePageIndicator pageIndicator;

    /**
     * Butter Knife Binding
     */
    @BindView(R.id.rcyicLeadBuilder)
    RecyclerView rcyICLeadBuilder;

    /**
     * Slider Adapter for View Pager
     */
    private HomeSliderAdapter2 sliderAdapter;

    /**
     * Recycler Adapter for List View
     */
    private IcLeadBuilderAdapter feedAdapter;

    /**
     * Injections
     */
    @Inject
    ModifyThemeColour modifyThemeColour;

    @Inject
    DataManager dataManager;

    /**
     * Passed into the slider adapter; set by IcLeadFragment_MembersInjector alongside the other
     * injected fields.
     */
    @Inject
    ModulesConfigPresenter configPresenter;

    DynamicHomeScreen dynamicHomeScreen;

    /**
     * Default Constructor
     */
    public IcLeadFragment() {

    }

    /**
     * Prepare view and return it to activity
     *
     * @param inflater LayoutInflater
     * @param parent   ViewGroup
     * @param bundle   Bundle
     * @return View
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle bundle) {
        // Prepare Fragment
        View view = inflater.inflate(R.layout.fragment_icici_lead, parent, false);

        // Initial Butter Knife Binding
        ButterKnife.bind(this, view);

        // Component Object
        activityComponent().inject(this);

        // Setup RecyclerView Data
        setupIcLead();

        // Return View
        return view;
    }

    /**
     * Binds component view
     */
    private void setupIcLead() {

        // Initialize Adapter
        sliderAdapter = new HomeSliderAdapter2(getContext(), modifyThemeColour, dataManager, configPresenter);
        icLeadSlider.setAdapter(sliderAdapter);

        // setViewPager needs the pager to have an adapter already, so it must follow setAdapter
        // above.
        pageIndicator.setViewPager(icLeadSlider);
        pageIndicator.setFillColor(getResources().getColor(R.color.icicidark));
        pageIndicator.setPageColor(getResources().getColor(R.color.icicilight));

        // Read from the arguments bundle, so whoever creates this fragment must supply a bundle
        // holding the "index" key; this class has no factory method that does it.
        int index = getArguments().getInt("index");

        // With an empty stored list no feed adapter is set, so the list shows nothing, and the
        // slider adapter receives no items here.
        if (!dataManager.getDynamicHomeScreens().isEmpty()) {
            dynamicHomeScreen = dataManager.getDynamicHomeScreens().get(index);

            if (dynamicHomeScreen.realmGet$menu() != null && !dynamicHomeScreen.realmGet$menu().isEmpty()) {
                DynamicHomeScreenMenu homeScreenMenu = dynamicHomeScreen.realmGet$menu().get(0);

                if (homeScreenMenu.realmGet$body() != null && !homeScreenMenu.realmGet$body().isEmpty()) {
                    for (DynamicHomeScreenBody homeScreenBody : homeScreenMenu.realmGet$body()) {

                        String debugLine = "testttsdddddeeeccccc===>" + homeScreenBody;
                        // Matched case-insensitively, so "Feed" or "FEED" also count; the null
                        // check comes first because equalsIgnoreCase is called on the layout
                        // string. If several sections are feeds, each builds a new adapter and the
                        // last one set stays on the list.
                        if ((homeScreenBody.realmGet$layout() != null) && (homeScreenBody.realmGet$layout().equalsIgnoreCase("feed"))) {

                            // Initialize Adapter
                            feedAdapter = new IcLeadBuilderAdapter(getContext(), homeScreenBody, dataManager);
                            rcyICLeadBuilder.setAdapter(feedAdapter);
                        }

                        if (homeScreenBody.realmGet$data_provider() != null &&
                                homeScreenBody.realmGet$data_provider().realmGet$items() != null &&
                                !homeScreenBody.realmGet$data_provider().realmGet$items().isEmpty()) {

                            sliderAdapter.setItems(homeScreenBody.realmGet$data_provider().realmGet$items());

                        }

                        if (homeScreenBody.realmGet$slider_layout() != null) {

                            // The slider layout goes to the adapter rather than to views in this
                            // fragment; a later section's layout is passed after an earlier one's.
                            sliderAdapter.setSliderLayout(homeScreenBody.realmGet$slider_layout());

                        }


                    }
                }
            }
        }
    }

}
