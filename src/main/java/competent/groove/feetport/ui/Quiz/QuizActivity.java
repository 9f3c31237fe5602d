/*
 * Hosts the quiz list as two swipeable tabs, pending first and completed second, with a themed
 * toolbar and optional screenshot blocking. onCreate injects dependencies and attaches the
 * activity to QuizPresenter as its QuizStatusView. It then binds views, links the TabLayout to the
 * ViewPager and fills the pager with one PendingQuiz and one SentQuiz fragment. Whenever the
 * selected page changes, the fragment being left is told to refresh() and the one being shown to
 * reset(), both through the Refreshable interface.
 */
package competent.groove.feetport.ui.Quiz;

import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.Quiz.controller.QuizPresenter;
import competent.groove.feetport.ui.Quiz.fragments.PendingQuiz;
import competent.groove.feetport.ui.Quiz.fragments.SentQuiz;
import competent.groove.feetport.ui.Quiz.view.QuizStatusView;
import competent.groove.feetport.ui.base.BaseActivity;
import competent.groove.feetport.ui.calender.adapter.Refreshable;
import competent.groove.feetport.ui.dashboard.adapter.TabPagerAdapter;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import javax.inject.Inject;
import timber.log.Timber;

public class QuizActivity extends BaseActivity implements QuizStatusView {

    @Inject
    QuizPresenter mPresenter;
    @Inject
    DataManager mDataManager;
    @Inject
    PrefsDataManager prefsDataManager;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Created in setupViewPager and read later by the page-change listener to look up fragments by
     * position.
     */
    TabPagerAdapter pagerAdapter;

    @Inject
    ModifyThemeColour modifyThemeColour;

    @BindView(R.id.viewpager)
    public ViewPager viewPager;

    @BindView(R.id.tabs)
    TabLayout tabLayout;


    PendingQuiz pendingQuizFragment;
    SentQuiz sentQuizFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);
        activityComponent().inject(this);
        // The presenter is attached before ButterKnife.bind, so any view call it made during
        // attachView would find the toolbar, tabs and pager still unset.
        mPresenter.attachView(this);
        ButterKnife.bind(this);

        try {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("" + getResources().getString(R.string.title_quiz));

            // The tabs are linked before setupViewPager sets the adapter; TabLayout listens for
            // the adapter being set and builds its tabs at that point.
            tabLayout.setupWithViewPager(viewPager);

            setupViewPager();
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
                // A null navigation icon throws here, and the inner catch keeps the colouring
                // already applied above.
                toolbar.getNavigationIcon().setColorFilter(modifyThemeColour.getPrimaryColorInt(), PorterDuff.Mode.SRC_ATOP);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        /*Delete Screenshot*/
        try {
            // FLAG_SECURE is set only when the app is not pinned and the delete-screenshot setting
            // is "1" ignoring case. A null setting, or a failing getSettings(), leaves capture
            // allowed.
            if (prefsDataManager.isPinned() == false) {
                if (mDataManager.getSettings().getIsDeleteScreenShot() != null
                        && mDataManager.getSettings().getIsDeleteScreenShot().equalsIgnoreCase("1")) {
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow closes the screen, and super's result is returned in every case.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    private void setupViewPager() {
        try {
            pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());

            pendingQuizFragment = new PendingQuiz();
            sentQuizFragment = SentQuiz.newInstance();
            // Position 0 is pending and position 1 is completed; the listener below maps positions
            // back to these fragments through the adapter.
            pagerAdapter.addFragment(pendingQuizFragment, "" + getResources().getString(R.string.title_tab_pending), "");
            pagerAdapter.addFragment(sentQuizFragment, "" + getResources().getString(R.string.title_tab_completed), "");
            viewPager.setAdapter(pagerAdapter);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                // Starts at 0 because the pager opens on its first page; it remembers the last
                // selected page so the next change knows which fragment to refresh.
                int currentPosition = 0;

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Example: swiping from pending to completed calls refresh() on item 0 and
                    // reset() on item 1, then sets currentPosition to 1. If a fragment does not
                    // implement Refreshable, the cast throws and the catch swallows it, leaving
                    // currentPosition unchanged.
                    try {
                        ((Refreshable) pagerAdapter.getItem(currentPosition)).refresh();
                        ((Refreshable) pagerAdapter.getItem(position)).reset();

                        currentPosition = position;

                        Timber.d("onPageSelected");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
