/*
 * Shows the leaderboard for one quiz topic, with a tab for each level along the top and a two-item
 * bottom bar, Overview and Details, that picks which fragment fills frame_layout. onCreate binds
 * views and calls setupToolbarAndData, which reads the topic id and counts from the launching
 * intent and applies theme colours. loadTopics then builds the level tabs from the stored topic
 * and calls setupBottomNavigation. Both tab listeners store the chosen level's id in levelId and
 * then call showFragment, which reads that field into the fragment's arguments, so the level comes
 * from the top tab and the fragment type from the bottom bar.
 */
package competent.groove.feetport.ui.Quiz.leaderboards;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.google.android.material.tabs.TabLayout;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.AssignedQuizTopics;
import competent.groove.feetport.ui.Quiz.fragments.SentQuiz;
import competent.groove.feetport.ui.Quiz.leaderboards.fragments.OverviewFragment;
import competent.groove.feetport.ui.base.BaseActivity;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.tasklist.adapter.ItemViewHolder;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import java.util.ArrayList;

import javax.inject.Inject;
import timber.log.Timber;

public class OverViewDetailsActivity extends BaseActivity {

    /**
     * Topic whose levels are listed; read from the intent and also written into every fragment's
     * arguments.
     */
    String topicId = "";
    /**
     * Auto id of the level behind the selected top tab; it must be set before each showFragment
     * call, which reads it.
     */
    String levelId = "";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tabs)
    public TabLayout tabLayout;
    @BindView(R.id.bottom_navigation)
    BottomNavigationBar bottomNavigationBar;
    /**
     * Last bottom bar position chosen; used as the first selected position when the bar is built.
     */
    int selectedNavPosition = 0;
    @Inject
    ModifyThemeColour modifyThemeColour;
    /**
     * Level auto ids in the same order as the top tabs, so tab position k maps to levelIds.get(k).
     */
    ArrayList<String> levelIds = new ArrayList<String>();
    @Inject
    DataManager mDataManager;
    /**
     * Both are set from the launching intent; getStringExtra gives null when an extra is absent.
     */
    public String catalogueCounts = "";
    public String userRank = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_over_view_details);
        activityComponent().inject(this);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        try {
            setupToolbarAndData();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Only the home item finishes the activity; every item, home included, is then passed
            // to the superclass.
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void setupToolbarAndData() {
        try {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            try {
                getSupportActionBar().setTitle("" + "" + "Leaderboard");
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Extras are mapped by key: param2Key holds the topic id, param1Key the catalogue
                // counts and param3Key the user rank.
                topicId = getIntent().getStringExtra(AppConstants.param2Key);
                catalogueCounts = getIntent().getStringExtra(AppConstants.param1Key);
                userRank = getIntent().getStringExtra(AppConstants.param3Key);
                Timber.d("cataloguscounts " + catalogueCounts);
                Timber.d("cataloguscounts user_rank " + userRank);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                Timber.d("catalogus  modifyThemeColour " + modifyThemeColour);
                Timber.d("catalogus  toolbar " + modifyThemeColour);

                modifyThemeColour.setupToolbarColors(this, toolbar);
                modifyThemeColour.applySystemBarColors(this);
                modifyThemeColour.applyTabColors(tabLayout);
                try {
                    toolbar.getNavigationIcon().setColorFilter(modifyThemeColour.getPrimaryColorInt(), PorterDuff.Mode.SRC_ATOP);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
                // topics are not loaded when the theme could not be applied
                return;
            }

            loadTopics();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadTopics() {
        try {
            ArrayList<String> permissions = new ArrayList<String>();
            levelIds = new ArrayList<String>();
            // If the lookup returns null the next line throws, and the catch below skips tab
            // building; setupBottomNavigation still runs because it sits outside the try.
            AssignedQuizTopics assignedQuizTopics = mDataManager.getAssignedQuizTopic(topicId);
            Timber.d("TopicsRecyclerAdapter card clicked topic name " + assignedQuizTopics.getTopic_name());

            // Names and ids are added in the same pass, so permissions.get(i) and levelIds.get(i)
            // describe one level.
            for (int i = 0; i < assignedQuizTopics.getLevels().size(); i++) {
                Timber.d("TopicsRecyclerAdapter card clicked level name " + assignedQuizTopics.getLevels().get(i).getLevels_name());
                permissions.add(assignedQuizTopics.getLevels().get(i).getLevels_name());
                levelIds.add(assignedQuizTopics.getLevels().get(i).getAuto_id());
            }
            // Example: seven levels give seven names and seven ids but only five tabs, so levels
            // six and seven can never be selected.
            int permissionlevelsArrayindex = permissions.size();
            // at most five level tabs
            if (permissions.size() > 5) {
                permissionlevelsArrayindex = 5;
            }

            for (int k = 0; k < permissionlevelsArrayindex; k++) {
                Timber.d("levels Fragment 1 create " + k % 2);
                TabLayout.Tab tab = tabLayout.newTab();
                tab.setText(permissions.get(k));
                tabLayout.addTab(tab);

            }
            // show the fragment for the selected level
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                // Chooses the fragment from the bottom bar: position 0 gives OverviewFragment and
                // any other position gives SentQuiz. The listener is registered after the tabs are
                // added, so the first tab being selected as it is added does not trigger it.
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    if (bottomNavigationBar.getCurrentSelectedPosition() == 0) {
                        Fragment fragment = new OverviewFragment();
                        // levelId must be set before showFragment, which reads the field rather
                        // than taking the id as an argument.
                        levelId = levelIds.get(tab.getPosition());
                        Timber.d("level_id " + levelId);
                        showFragment(topicId, false, fragment, false, null, "", "", "");
                    } else {
                        Fragment fragment = new SentQuiz();
                        levelId = levelIds.get(tab.getPosition());
                        Timber.d("level_id " + levelId);
                        showFragment(topicId, false, fragment, false, null, "", "", "");
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
        setupBottomNavigation();
    }

    private void setupBottomNavigation() {
        try {
            bottomNavigationBar.setMode(BottomNavigationBar.MODE_FIXED);

            try {

                bottomNavigationBar.setBarBackgroundColor(modifyThemeColour.getPrimaryColor());
                BottomNavigationItem tab1 = new BottomNavigationItem(R.drawable.ic_file_document, "Overview");
                tab1.setActiveColor(modifyThemeColour.getPrimaryDarkColorInt());
                tab1.setInActiveColor(modifyThemeColour.getPrimaryDarkColorTranslucent());
                bottomNavigationBar.addItem(tab1);
                BottomNavigationItem tab2 = new BottomNavigationItem(R.drawable.ic_file_document, "Details");
                tab2.setActiveColor(modifyThemeColour.getPrimaryDarkColorInt());
                tab2.setInActiveColor(modifyThemeColour.getPrimaryDarkColorTranslucent());
                bottomNavigationBar.addItem(tab2);

                // Positions above 2 are clamped to 2; since selectedNavPosition starts at 0, the
                // first item is chosen.
                bottomNavigationBar.setFirstSelectedPosition(selectedNavPosition > 2 ? 2 : selectedNavPosition);
                // initialise must come after the items and the first position are set, since it
                // builds the bar from them.
                bottomNavigationBar.initialise();

            } catch (Exception e) {
                e.printStackTrace();
            }

            bottomNavigationBar.setTabSelectedListener(new BottomNavigationBar.OnTabSelectedListener() {
                @Override
                public void onTabSelected(int position) {
                    try {
                        selectedNavPosition = position;
                        BaseFragment fragment = null;
                        Timber.d("quiz_view_name pos " + tabLayout.getSelectedTabPosition());
                        // The level comes from the selected top tab; with no tabs,
                        // getSelectedTabPosition returns -1, get throws, and the catch below
                        // leaves the frame unchanged.
                        levelId = levelIds.get(tabLayout.getSelectedTabPosition());
                        Timber.d("level_id " + levelId);
                        // Position 0 shows OverviewFragment and 1 shows SentQuiz.
                        switch (position) {
                            case 0:
                                fragment = new OverviewFragment();
                                break;

                            case 1:
                                fragment = new SentQuiz();
                                break;


                        }
                        showFragment(topicId, false, fragment, false, null, "", "", "");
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

            // Called after the listener is set, so it fires onTabSelected(0) and places the first
            // fragment using the level of the selected top tab.
            bottomNavigationBar.selectTab(0);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The catalogueCounts and userRank parameters shadow the fields of the same names, so the
     * arguments carry what the caller passes, and every call here passes empty strings. topic_id
     * comes from the topicId field and level_id from levelId.
     */
    public void showFragment(String topic, boolean docomplete, Fragment frag, boolean iscoming, ItemViewHolder itemViewHolder, String catalogueCounts, String userRank, String dashboardDefaultRank) {

        try {
            Bundle extras = new Bundle();
            extras.putString("action_intent", "learning_quiz");
            extras.putString("level_id", levelId);
            extras.putString("topic_id", topicId);
            // Prefixing "" turns a null into the text "null" rather than storing null.
            extras.putString(AppConstants.param1Key, "" + catalogueCounts);
            extras.putString(AppConstants.param2Key, "" + userRank);
            extras.putString(AppConstants.param3Key, "" + dashboardDefaultRank);
            frag.setArguments(extras);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The transaction runs even if building the arguments failed; replace swaps out whatever
        // fragment sits in frame_layout, with a fade.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.frame_layout, frag);
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        ft.commit();

    }
}
