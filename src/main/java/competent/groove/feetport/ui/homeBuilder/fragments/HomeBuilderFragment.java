/*
 * Shows one home screen page: a sliding pager with a circle indicator, a list, and a date label
 * placed left or right. newInstance stores the page index in the arguments. onCreateView inflates
 * the layout, binds views, runs injection, then calls setupHomeBuilder. setupHomeBuilder reads the
 * stored dynamic home screens from DataManager, picks the one at that index, and walks the body
 * sections of its first menu to fill the slider and style the date labels. Views must be bound and
 * fields injected before setupHomeBuilder runs, since it uses both.
 */
package competent.groove.feetport.ui.homeBuilder.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import competent.groove.feetport.ui.homeBuilder.adapter.HomeBuilderAdapter;
import competent.groove.feetport.ui.homeBuilder.adapter.HomeSliderAdapter;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import javax.inject.Inject;

public class HomeBuilderFragment extends BaseFragment {

    /**
     * Butter Knife Binding
     */
    @BindView(R.id.homeSlider)
    ViewPager homeSlider;

    /**
     * Butter Knife Binding
     */
    @BindView(R.id.indicator)
    CirclePageIndicator pageIndicator;

    /**
     * Butter Knife Binding
     */
    @BindView(R.id.rcyHomeBuilder)
    RecyclerView rcyHomeBuilder;

    /**
     * Date label made visible when the slider layout asks for the TOP_LEFT position; txtDateRight
     * is its TOP_RIGHT counterpart.
     */
    @BindView(R.id.txtDateLeft)
    TextView txtDateLeft;

    @BindView(R.id.txtDateRight)
    TextView txtDateRight;

    /**
     * Slider Adapter for View Pager
     */
    private HomeSliderAdapter sliderAdapter;

    /**
     * Recycler Adapter for List View
     */
    private HomeBuilderAdapter recyclerAdapter;

    /**
     * Injections
     */
    @Inject
    ModifyThemeColour modifyThemeColour;

    @Inject
    DataManager dataManager;

    /**
     * Home screen chosen by the argument index; set only when DataManager's stored list is
     * non-empty.
     */
    DynamicHomeScreen dynamicHomeScreen;

    /**
     * Default Constructor
     */
    public HomeBuilderFragment() {

    }

    /**
     * Creates a fragment for the home screen at the given index
     *
     * @param index position of the home screen
     * @return HomeBuilderFragment
     */
    public static HomeBuilderFragment newInstance(int index) {
        HomeBuilderFragment homeBuilderFragment = new HomeBuilderFragment();

        Bundle args = new Bundle();
        // The key "index" must match the one setupHomeBuilder reads back from the arguments.
        args.putInt("index", index);
        homeBuilderFragment.setArguments(args);

        return homeBuilderFragment;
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
        View view = inflater.inflate(R.layout.fragment_home_builder, parent, false);

        // Initial Butter Knife Binding
        ButterKnife.bind(this, view);

        // Component Object
        activityComponent().inject(this);

        // Setup RecyclerView Data
        setupHomeBuilder();

        // Return View
        return view;
    }

    /**
     * Binds component view
     */
    private void setupHomeBuilder() {

        // Initialize Adapter
        sliderAdapter = new HomeSliderAdapter(getContext());
        homeSlider.setAdapter(sliderAdapter);

        // setViewPager needs the pager to have an adapter already, so it must follow setAdapter;
        // the fill colour marks the current page and the page colour the others.
        pageIndicator.setViewPager(homeSlider);
        pageIndicator.setFillColor(getResources().getColor(R.color.icicidark));
        pageIndicator.setPageColor(getResources().getColor(R.color.icicilight));

        // Initialize Adapter
        recyclerAdapter = new HomeBuilderAdapter(getContext());
        rcyHomeBuilder.setAdapter(recyclerAdapter);

        // Position of this fragment's screen in DataManager's list of dynamic home screens, as
        // stored by newInstance.
        int index = getArguments().getInt("index");

        // With no stored screens nothing below runs, so the slider gets no items and the date
        // labels keep their layout text and visibility.
        if (!dataManager.getDynamicHomeScreens().isEmpty()) {
            dynamicHomeScreen = dataManager.getDynamicHomeScreens().get(index);

            if (dynamicHomeScreen.realmGet$menu() != null && !dynamicHomeScreen.realmGet$menu().isEmpty()) {
                // Only the first menu entry is used; any further menus are ignored.
                DynamicHomeScreenMenu homeScreenMenu = dynamicHomeScreen.realmGet$menu().get(0);

                if (homeScreenMenu.realmGet$body() != null && !homeScreenMenu.realmGet$body().isEmpty()) {
                    // Every body section is visited in order, so several sections can each call
                    // setItems and restyle the date labels; a later section's date colour and
                    // position overwrite an earlier one's because each sets the same two views.
                    for (DynamicHomeScreenBody homeScreenBody : homeScreenMenu.realmGet$body()) {
                        if (homeScreenBody.realmGet$data_provider() != null &&
                                homeScreenBody.realmGet$data_provider().realmGet$items() != null &&
                                !homeScreenBody.realmGet$data_provider().realmGet$items().isEmpty()) {
                            sliderAdapter.setItems(homeScreenBody.realmGet$data_provider().realmGet$items());
                        }

                        if (homeScreenBody.realmGet$slider_layout() != null) {
                            // parseColorOrDefault turns the date_color string into a colour, and
                            // both labels get the same one.
                            txtDateRight.setTextColor(modifyThemeColour.parseColorOrDefault(homeScreenBody.realmGet$slider_layout().realmGet$date_color()));
                            txtDateLeft.setTextColor(modifyThemeColour.parseColorOrDefault(homeScreenBody.realmGet$slider_layout().realmGet$date_color()));

                            // Both labels get today's label text, so whichever one ends up visible
                            // shows the date.
                            txtDateRight.setText(DateUtils.getTodayLabel());
                            txtDateLeft.setText(DateUtils.getTodayLabel());

                            // For a date_position other than TOP_LEFT or TOP_RIGHT, including
                            // null, neither branch runs and both labels keep the visibility they
                            // already had.
                            if ("TOP_LEFT".equals(homeScreenBody.realmGet$slider_layout().realmGet$date_position())) {
                                txtDateLeft.setVisibility(View.VISIBLE);
                                txtDateRight.setVisibility(View.GONE);
                            } else if ("TOP_RIGHT".equals(homeScreenBody.realmGet$slider_layout().realmGet$date_position())) {
                                txtDateRight.setVisibility(View.VISIBLE);
                                txtDateLeft.setVisibility(View.GONE);
                            }
                        }


                    }
                }
            }
        }
    }
}
