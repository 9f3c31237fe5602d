/*
 * Shows one learning topic: the level titles from the launching intent become up to five tabs, and
 * a four-item bottom bar swaps Docs, Videos, Gallery or Quiz fragments into the frame layout.
 * onCreate injects and binds, then setupToolbar reads the title and topic id, applies theme
 * colours, builds the tabs and, from there, the bottom bar, and then asks the presenter for the
 * assigned quizzes. Each bottom-bar selection recomputes levelId through the presenter from the
 * current tab index and opens a new fragment. Picking Quiz also sets tasksLocked from the quiz
 * statuses of the first level, and changing the level tab moves the bottom bar to Docs.
 */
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
import com.google.android.material.tabs.TabLayout;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.AssignedTopicsLevelsStatus;
import competent.groove.feetport.ui.Quiz.fragments.PendingQuiz;
import competent.groove.feetport.ui.Quiz.newlearningmodule.contract.LevelsView;
import competent.groove.feetport.ui.Quiz.newlearningmodule.presenter.LevelsPresenter;
import competent.groove.feetport.ui.base.BaseActivity;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.manuals.fragments.DocFragment;
import competent.groove.feetport.ui.manuals.fragments.GalleryFragment;
import competent.groove.feetport.ui.manuals.fragments.VideosFragment;
import competent.groove.feetport.ui.tasklist.adapter.ItemViewHolder;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import java.util.ArrayList;

import javax.inject.Inject;
import timber.log.Timber;

/**
 * Shows the levels of a learning topic as tabs, with docs, videos, gallery and quiz sections
 * in the bottom navigation bar.
 */
public class LevelsActivity extends BaseActivity implements LevelsView {

    /**
     * Topic id from the intent's param2Key extra, empty until setupToolbar reads it; it is the key
     * for the presenter's level lookups and the 'level_id' handed to every fragment.
     */
    public String topicId = "";
    @Inject
    LevelsPresenter mPresenter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tabs)
    public TabLayout tabLayout;
    @BindView(R.id.bottom_navigation)
    BottomNavigationBar bottomNavigationBar;
    @Inject
    ModifyThemeColour modifyThemeColour;
    int initCount = 0;
    /**
     * Auto id of the level under the selected tab, refreshed from the presenter when the bar is
     * built and on each bottom-bar selection.
     */
    String levelId = "";
    /**
     * Last bottom-bar index picked, 0 for Docs through 3 for Quiz.
     */
    int selectedTab = 0;
    @Inject
    DataManager dataManager;
    /**
     * Quiz lock flag: set true while a level other than the first is active, and cleared when the
     * first level is active or when the first level's status rows all read Completed.
     */
    public boolean tasksLocked = false;
    /**
     * Auto id of the level at tab index 0, whose quiz statuses decide the lock.
     */
    public String previousLevelId = "";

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
        setContentView(R.layout.activity_levels);
        // Injection must come before attachView, since mPresenter is null until then, and binding
        // must come before setSupportActionBar and setupToolbar, which use the bound toolbar, tabs
        // and bottom bar.
        activityComponent().inject(this);
        mPresenter.attachView(this);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        // An exception in toolbar setup is only printed, so the screen still opens, possibly
        // without tabs or a bottom bar.
        try {
            setupToolbar();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * sets the toolbar tabs
     */
    private void setupTabs() {
        try {
            // Tab titles come from the param1Key extra; if it is absent, titles is null, size()
            // throws, and neither the tabs nor the bottom bar are built.
            ArrayList<String> titles = getIntent().getStringArrayListExtra(AppConstants.param1Key);

            int count = titles.size();

            // At most five tabs: with eight titles, tabs 0 to 4 are added and titles 5 to 7 are
            // dropped.
            if (titles.size() > 5) {
                count = 5;
            }
            for (int i = 0; i < count; i++) {

                Timber.d("levels Fragment 1 create " + (i % 2));

                TabLayout.Tab tab = tabLayout.newTab();
                tab.setText(titles.get(i));
                tabLayout.addTab(tab);
            }
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Switching level moves the bottom bar to Docs.
                    bottomNavigationBar.selectTab(0);

                    // This check reads the bar's position after the selectTab(0) call above has
                    // run.
                    if (tab.getPosition() != 0 && bottomNavigationBar.getCurrentSelectedPosition() == 3) {
                        tasksLocked = true;
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });

            // The bottom bar is built only after the tabs exist, because it reads the selected tab
            // position to compute levelId.
            setupBottomNavigation();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Sets the toolbar attributes
     */
    private void setupToolbar() {
        try {

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            getSupportActionBar().setDisplayShowHomeEnabled(true);

            try {
                String title = getIntent().getStringExtra(AppConstants.paramKey);
                // Appending an empty string turns a missing title into the text "null" rather than
                // passing null.
                getSupportActionBar().setTitle(title + "");
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {

                // Read before setupTabs, because the bottom bar setup that follows uses topicId
                // for the level lookup.
                topicId = getIntent().getStringExtra(AppConstants.param2Key);

            } catch (Exception e) {
                e.printStackTrace();
            }


            // The navigation icon and the tabs are only set up once the theme colours were applied
            try {
                Timber.d("catalogus  modifyThemeColour " + modifyThemeColour);
                Timber.d("catalogus  toolbar " + modifyThemeColour);

                modifyThemeColour.setupToolbarColors(this, toolbar);
                modifyThemeColour.applySystemBarColors(this);
                modifyThemeColour.applyTabColors(tabLayout);

                try {
                    // getNavigationIcon can return null, and this inner catch keeps that from
                    // skipping setupTabs below.
                    toolbar.getNavigationIcon().setColorFilter(modifyThemeColour.getPrimaryColorInt(), PorterDuff.Mode.SRC_ATOP);
                } catch (Exception e) {
                    e.printStackTrace();
                }


                try {
                    setupTabs();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // Runs after the tab setup whether or not it failed; a null topicId is sent as the
                // text "null".
                mPresenter.fetchAssignedQuiz(topicId + "");
            } catch (Exception e) {
                e.printStackTrace();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * sets the bottom naivigation bar of the activty
     */
    private void setupBottomNavigation() {

        try {

            // Counts how often the bottom bar has been set up.
            initCount++;

            // After the first addTab, a new TabLayout has tab 0 selected, so this first lookup
            // resolves the first level's id.
            levelId = mPresenter.getLevelAutoId(topicId, tabLayout.getSelectedTabPosition());
            bottomNavigationBar.setMode(BottomNavigationBar.MODE_FIXED);
            try {
                bottomNavigationBar.setBarBackgroundColor(modifyThemeColour.getPrimaryColor());
                // Item order fixes the indexes the listener switches on: 0 Docs, 1 Videos, 2
                // Gallery, 3 Quiz. The first selection is selectedTab capped at 2, so Quiz is
                // never the initial item.
                bottomNavigationBar
                        .addItem(new BottomNavigationItem(R.drawable.ic_text_box_multiple, "Docs").setActiveColor(modifyThemeColour.getPrimaryDarkColorInt())
                                .setInActiveColor(modifyThemeColour.getPrimaryDarkColorTranslucent()))
                        .addItem(new BottomNavigationItem(R.drawable.ic_video, "Videos").setActiveColor(modifyThemeColour.getPrimaryDarkColorInt())
                                .setInActiveColor(modifyThemeColour.getPrimaryDarkColorTranslucent()))
                        .addItem(new BottomNavigationItem(R.drawable.ic_image_white, "Gallery").setActiveColor(modifyThemeColour.getPrimaryDarkColorInt())
                                .setInActiveColor(modifyThemeColour.getPrimaryDarkColorTranslucent()))

                        .addItem(new BottomNavigationItem(R.drawable.ic_book_variant_multiple_white, "Quiz").setActiveColor(modifyThemeColour.getPrimaryDarkColorInt())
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
                        BaseFragment fragment = null;
                        Timber.d("quiz_view_name pos " + tabLayout.getSelectedTabPosition());
                        // levelId is recomputed on every selection because the level tab may have
                        // changed since the bar was built.
                        levelId = mPresenter.getLevelAutoId(topicId, tabLayout.getSelectedTabPosition());
                        tabLayout.getSelectedTabPosition();

                        // previousLevelId is always the first level's auto id, whichever tab is
                        // active.
                        previousLevelId = mPresenter.getLevelAutoId(topicId, 0);
                        Timber.d("quiz_view_name pos" + " level_id " + levelId);
                        switch (i) {
                            case 0:
                                fragment = new DocFragment();
                                break;
                            case 1:
                                fragment = new VideosFragment();
                                break;
                            case 2:
                                fragment = new GalleryFragment();
                                break;
                            case 3:
                                // A level after the first starts locked, and the first level
                                // starts unlocked.
                                if (tabLayout.getSelectedTabPosition() != 0) {
                                    tasksLocked = true;
                                } else if (tabLayout.getSelectedTabPosition() == 0) {
                                    tasksLocked = false;
                                    previousLevelId = mPresenter.getLevelAutoId(topicId, 0);
                                }

                                try {
                                    Timber.d("updateAAssignedTopicsLevelsStatus m list level id " + levelId);
                                    Timber.d("updateAAssignedTopicsLevelsStatus m list previous level id  " + previousLevelId);

                                    // The status rows of the first level decide whether a later
                                    // level's quiz unlocks.
                                    ArrayList<AssignedTopicsLevelsStatus> assignedTopicsLevelsStatuses = dataManager.getTopicLevelStatuses(previousLevelId + "");
                                    Timber.d("updateAAssignedTopicsLevelsStatus m list" + assignedTopicsLevelsStatuses);
                                    // completed counts Completed rows, but a "start" row resets it
                                    // to -1, and later rows count up from there. For example,
                                    // Completed, start, Completed gives 1, then -1, then 0, which
                                    // is not 3, so the lock stays; three Completed rows give 3 and
                                    // unlock.
                                    int completed = 0;
                                    for (int j = 0; j < assignedTopicsLevelsStatuses.size(); j++) {
                                        try {
                                            if (assignedTopicsLevelsStatuses.get(j).getQuiz_status().equalsIgnoreCase("start")) {
                                                completed = -1;
                                            } else if (assignedTopicsLevelsStatuses.get(j).getQuiz_status().equalsIgnoreCase("Completed")) {
                                                completed++;
                                            }
                                        } catch (Exception e) {
                                            // A row whose quiz status is null throws here and is
                                            // skipped without being counted, which keeps the count
                                            // below the list size.
                                            e.printStackTrace();
                                        }

                                    }
                                    Timber.d("updateAAssignedTopicsLevelsStatus m list value " + completed);

                                    // An empty status list gives 0 == 0 and unlocks. A null list
                                    // throws, the catch prints it, and tasksLocked keeps the value
                                    // set above.
                                    if (completed == assignedTopicsLevelsStatuses.size()) {
                                        tasksLocked = false;
                                    }
                                    Timber.d("updateAAssignedTopicsLevelsStatus m list lock_task " + tasksLocked);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                fragment = new PendingQuiz();
                                break;
                        }

                        // The fragment receives the activity's topicId under "level_id" plus the
                        // current level tab index, and the last three arguments arrive as empty
                        // strings.
                        openFragment(topicId, false, fragment, false, null, "", "", "");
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
        // finish() on the up button does not return early, so super still handles the item.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume moves the bottom bar back to Docs.
        try {
            // Default selected tab
            bottomNavigationBar.selectTab(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the given fragment in the frame layout, passing it the level id and the selected tab position.
     */
    public void openFragment(String topicId, boolean backstack, Fragment fragment, boolean redirect, ItemViewHolder viewHolder, String nodeValue, String nodeImage, String key) {

        // fragment must be non-null: this guarded block only catches a failed setArguments, and
        // replace below runs outside it.
        try {
            Bundle args = new Bundle();
            args.putString("action_intent", "learning_quiz");
            args.putString("level_id", topicId);
            args.putInt("position", tabLayout.getSelectedTabPosition());
            // Prefixing with an empty string stores a null nodeValue, nodeImage or key as the text
            // "null".
            args.putString(AppConstants.param1Key, "" + nodeValue);
            args.putString(AppConstants.param2Key, "" + nodeImage);
            args.putString(AppConstants.param3Key, "" + key);
            fragment.setArguments(args);
        } catch (Exception e) {
            e.printStackTrace();
        }

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        // replace removes whatever is in frame_layout, and nothing goes on the back stack, so Back
        // leaves the activity instead of returning to an earlier section.
        transaction.replace(R.id.frame_layout, fragment);

        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);

        // commit only schedules the transaction, which runs on a later main-thread pass, not
        // before this method returns.
        transaction.commit();
    }

}
