package competent.groove.feetport.ui.Quiz.newlearningmodule;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;

import competent.groove.feetport.R;
import competent.groove.feetport.ui.Quiz.leaderboards.fragments.LeaderBoardFragment;
import competent.groove.feetport.ui.Quiz.newlearningmodule.contract.NewLearningView;
import competent.groove.feetport.ui.Quiz.newlearningmodule.fragments.MyTopicsFragment;
import competent.groove.feetport.ui.Quiz.newlearningmodule.fragments.TopicsFragment;
import competent.groove.feetport.ui.Quiz.newlearningmodule.presenter.NewLearningPresenter;
import competent.groove.feetport.ui.base.BaseActivity;
import competent.groove.feetport.ui.tasklist.adapter.ItemViewHolder;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import javax.inject.Inject;
import timber.log.Timber;

/**
 * Learning screen with topics, leaderboard and own topics in the bottom navigation bar.
 */
public class NewLearningActivity extends BaseActivity implements NewLearningView {

    @Inject
    NewLearningPresenter mPresenter;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.bottom_navigation)
    BottomNavigationBar bottomNavigationBar;
    @Inject
    ModifyThemeColour modifyThemeColour;
    /**
     * Last bottom bar position picked, 0 to 2.
     */
    int selectedTab = 0;

    /**
     * Called when the activity is first created. This is where you should do all of your normal static
     * set up: create views, bind data to lists, and so on. This method is passed a Bundle object containing
     * the activity's previous state, if that state was captured. Always followed by onStart()
     *
     * @param savedInstanceState to restore the activity state
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_learning);
        // Injection must come before attachView and setupActionBar, which dereference mPresenter
        // and modifyThemeColour.
        activityComponent().inject(this);
        mPresenter.attachView(this);
        ButterKnife.bind(this);

        // Must come before setupActionBar, whose getSupportActionBar() calls need this toolbar
        // installed.
        setSupportActionBar(toolbar);
        setupActionBar();
    }

    /**
     * sets up the actionbar of the activity to set up title and backbutton
     */
    private void setupActionBar() {
        try {

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            getSupportActionBar().setDisplayShowHomeEnabled(true);

            try {

                // The title is fixed, and no intent extra is read for it.
                getSupportActionBar().setTitle("Learning");

            } catch (Exception e) {
                e.printStackTrace();
            }

            // The navigation icon and the bottom bar are only set up once the theme colours were applied
            try {
                Timber.d("catalogus  modifyThemeColour " + modifyThemeColour);
                Timber.d("catalogus  toolbar " + modifyThemeColour);

                modifyThemeColour.setupToolbarColors(this, toolbar);
                modifyThemeColour.applySystemBarColors(this);

                try {
                    // A toolbar without a navigation icon throws here. The catch lets the bottom
                    // bar setup still run.
                    toolbar.getNavigationIcon().setColorFilter(modifyThemeColour.getPrimaryColorInt(), PorterDuff.Mode.SRC_ATOP);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    setupBottomNavigation();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * sets up the bottomnavigationbar for the topics, leaderboard and mytopics
     */
    private void setupBottomNavigation() {

        try {
            bottomNavigationBar.setMode(BottomNavigationBar.MODE_FIXED);
            try {
                bottomNavigationBar.setBarBackgroundColor(modifyThemeColour.getPrimaryColor());
                // Three items at positions 0 to 2. The cap on selectedTab keeps the initial
                // position within them.
                bottomNavigationBar
                        .addItem(new BottomNavigationItem(R.drawable.ic_ballot_outline_white, "Topics").setActiveColor(modifyThemeColour.getPrimaryDarkColorInt())
                                .setInActiveColor(modifyThemeColour.getPrimaryDarkColorTranslucent()))
                        .addItem(new BottomNavigationItem(R.drawable.ic_ballot_outline_white, "LeaderBoard").setActiveColor(modifyThemeColour.getPrimaryDarkColorInt())
                                .setInActiveColor(modifyThemeColour.getPrimaryDarkColorTranslucent()))
                        .addItem(new BottomNavigationItem(R.drawable.ic_ballot_outline_white, "MyTopics").setActiveColor(modifyThemeColour.getPrimaryDarkColorInt())
                                .setInActiveColor(modifyThemeColour.getPrimaryDarkColorTranslucent()))

                        .setFirstSelectedPosition(selectedTab > 2 ? 2 : selectedTab);
                bottomNavigationBar.initialise();


            } catch (Exception e) {
                e.printStackTrace();
            }

            bottomNavigationBar.setTabSelectedListener(new BottomNavigationBar.OnTabSelectedListener() {
                @Override
                public void onTabSelected(int i) {
                    try {
                        selectedTab = i;
                        Fragment fragment = null;
                        // Every section opens with no back stack entry and no shared element.
                        // Other positions open nothing.
                        switch (i) {
                            case 0:
                                fragment = new TopicsFragment();
                                openFragment(false, fragment, false, null, "", "", "");
                                break;
                            case 1:
                                fragment = new LeaderBoardFragment();
                                openFragment(false, fragment, false, null, "", "", "");
                                break;
                            case 2:
                                fragment = new MyTopicsFragment();
                                openFragment(false, fragment, false, null, "", "", "");
                                break;

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onTabUnselected(int i) {

                }

                @Override
                public void onTabReselected(int i) {

                }
            });

            // Default selected tab
            bottomNavigationBar.selectTab(0);


        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * opens each fragment according to the active tab in bottomsheet like topics, leaderboard or mytopics
     *
     * @param backstack  determines if the fragment is added to the back stack
     * @param redirect   determines if the card of the view holder is used as shared element
     */
    public void openFragment(boolean backstack, Fragment fragment, boolean redirect, ItemViewHolder viewHolder, String nodeValue, String nodeImage, String key) {

        try {
            Bundle args = new Bundle();
            // Null values arrive as the text "null" because of the string concatenation.
            args.putString(AppConstants.param1Key, "" + nodeValue);
            args.putString(AppConstants.param2Key, "" + nodeImage);
            args.putString(AppConstants.param3Key, "" + key);
            fragment.setArguments(args);
        } catch (Exception e) {
            e.printStackTrace();
        }

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // The class name is the back stack entry name, so all instances of one fragment class
        // share it.
        String backStateName = fragment.getClass().getName();
        boolean fragmentPopped = fm.popBackStackImmediate(backStateName, 0);
        // When popBackStackImmediate returns true, the replace and the shared element are skipped, but the fade and
        // the commit below still run.
        if (!fragmentPopped) {

            transaction.replace(R.id.frame_layout, fragment);


            // redirect needs a non-null viewHolder. This line is outside any try, so a null one
            // throws to the caller.
            if (redirect) {
                transaction.addSharedElement(viewHolder.cardview, "cardTransition");
            }
        }
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);

        // Only with backstack true is the entry recorded, under the class name.
        if (backstack) {
            transaction.addToBackStack(backStateName);
        }
        transaction.commit();
    }

}
