/*
 * Shows the user's claims in two tabs, pending and sent, under a themed toolbar with a floating
 * action button. onCreate injects dependencies, attaches the presenter, binds views, tints the
 * toolbar, tabs and button, blocks screenshots when the company setting asks and the app is not
 * pinned, and shows a one-time hint on the button. The tab pager is built in onResume, so the two
 * fragments exist only after the first resume. Switching tabs calls refresh on the tab left and
 * reset on the tab entered, and an intent extra of "sent_claims" opens the Sent tab first.
 */
package competent.groove.feetport.ui.claimManagment;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.clans.fab.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BaseActivity;
import competent.groove.feetport.ui.calender.adapter.Refreshable;
import competent.groove.feetport.ui.claimManagment.adapter.TabsPagerAdapter;
import competent.groove.feetport.ui.claimManagment.presenter.ClaimManagementPresenter;
import competent.groove.feetport.ui.claimManagment.view.ClaimDetailView;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.taptargets.CustomTapTarget;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import javax.inject.Inject;
import timber.log.Timber;

public class ClaimManagementActivity extends BaseActivity implements ClaimDetailView {
    TabsPagerAdapter pagerAdapter;
    SentClaims sentClaims;
    PendingClaims pendingClaims;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.viewpager)
    public ViewPager viewPager;
    @BindView(R.id.tabs)
    public TabLayout tabLayout;
    @BindView(R.id.fab)
    public FloatingActionButton fab;
    @Inject
    DataManager mDataManager;
    @Inject
    ClaimManagementPresenter mPresneter;
    @Inject
    ModifyThemeColour modifyThemeColour;
    @Inject
    PrefsDataManager prefsDataManager;
@Inject
CustomTapTarget tapTarget;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_claim_management);
        // Injection must come before attachView because mPresneter is only assigned by injection;
        // ButterKnife.bind must follow setContentView because it looks the views up in the
        // inflated layout.
        activityComponent().inject(this);
        mPresneter.attachView(this);
        ButterKnife.bind(this);


        // Nested try blocks let one failing theming step be printed and skipped without stopping
        // the next one, though a failure in the outer block skips every colour step after it.
        try {
            setSupportActionBar(toolbar);
            // getSupportActionBar() can return null, and the NullPointerException would be caught
            // by the outer catch, skipping the theme colours as well.
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");
            Timber.d("cliamss on create");

            try {
                modifyThemeColour.setupToolbarColors(this, toolbar);
                modifyThemeColour.applySystemBarColors(this);
                modifyThemeColour.applyTabColors(tabLayout);

                try {
                    // getNavigationIcon() is null when no navigation icon is set; that case lands
                    // in this inner catch so the button tint below still runs.
                    toolbar.getNavigationIcon().setColorFilter(modifyThemeColour.getPrimaryColorInt(), PorterDuff.Mode.SRC_ATOP);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        fab.setBackgroundTintList(ColorStateList.valueOf(modifyThemeColour.getPrimaryColorInt()));
                        // newDrawable() plus mutate() below give this button its own drawable
                        // state, so the colour filter does not change other users of fab_add.
                        Drawable drawable = getResources().getDrawable(R.drawable.fab_add).getConstantState().newDrawable();

                        drawable.mutate().setColorFilter(modifyThemeColour.getPrimaryDarkColorInt(), PorterDuff.Mode.MULTIPLY);
                        fab.setImageDrawable(drawable);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Screenshots are blocked only when the app is not pinned and the company flag equals
            // "1", ignoring case; a null company makes getCompany() throw, which is caught, and
            // the window stays unsecured.
            if (!prefsDataManager.isPinned()) {
                if (mDataManager.getCompany().getIsDeleteScreenShot() != null && mDataManager.getCompany().getIsDeleteScreenShot().equalsIgnoreCase("1")) {
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                            // FLAG_SECURE stops screenshots and hides the window contents in the
                            // recent-apps view.
                            getWindow().setFlags(
                                    WindowManager.LayoutParams.FLAG_SECURE,
                                    WindowManager.LayoutParams.FLAG_SECURE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Timber.d("setDashboardTapTarget adp " + prefsDataManager.isWidgetEnabled());
            // The hint is shown once: the flag is set straight after, so later launches skip this
            // block.
            if (!prefsDataManager.isBannerShown()) {
                Timber.d("setDashboardTapTarget sequence forms fragment adapter ");
                tapTarget.showExpensesFabTarget(this, fab);

                prefsDataManager.setBannerShown(true);
                Timber.d("setDashboardTapTarget getDashboardTapTargets adp " + prefsDataManager.isWidgetEnabled());
                Timber.d("setDashboardTapTarget getUserProfileTapTargets adp " + prefsDataManager.isExportEnabled());
                // Runs right after setBannerShown(true), so if the preference reads back the
                // stored value, auto-refresh is switched on every time the hint is shown.
                if (prefsDataManager.isBannerShown() || prefsDataManager.isQueueEnabled())
                    prefsDataManager.setAutoRefresh(true);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            switch (item.getItemId()) {
                case android.R.id.home:
                    // Finishes on the toolbar up button, yet still returns super's result for
                    // every item, including home.
                    finish();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onResume() {
        super.onResume();
        try {
            Timber.d("cliamss on resume");

            try {
                // This builds the adapter and tab fragments on the first resume only; later
                // returns to the screen keep them.
                if (pagerAdapter == null) {
                    // The tab strip is linked to the pager before the adapter exists;
                    // setupViewPager then sets the adapter and the tabs take their titles from it.
                    tabLayout.setupWithViewPager(viewPager);
                    setupViewPager();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Builds the two-tab adapter, installs the page-change listener and picks the starting tab;
     * called from onResume only while pagerAdapter is null.
     */
    public void setupViewPager() {

        pagerAdapter = new TabsPagerAdapter(getSupportFragmentManager());
        pendingClaims = PendingClaims.newInstance();
        sentClaims = SentClaims.newInstance();

        // Order fixes Pending at index 0 and Sent at index 1, which the setCurrentItem(1) below
        // relies on.
        pagerAdapter.addFragment(pendingClaims, "" + getResources().getString(R.string.pending), "", null);
        pagerAdapter.addFragment(sentClaims, "" + getResources().getString(R.string.sent), "", null);

        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Starts at 0 to match the pager's first page; each cast in onPageSelected needs both
            // fragments to implement Refreshable or it throws ClassCastException.
            int previousPosition = 0;

            // Notifies the tab being left and the newly selected tab
            @Override
            public void onPageSelected(int position) {
                ((Refreshable) pagerAdapter.getItem(previousPosition)).refresh();
                ((Refreshable) pagerAdapter.getItem(position)).reset();
                // Example: with the "sent_claims" extra, setCurrentItem(1) fires
                // onPageSelected(1), which refreshes tab 0, resets tab 1 and sets this to 1.
                previousPosition = position;
                Timber.d("onPageSelected");
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        try {
            // The extra is read twice; a missing extra gives null and leaves the pager on Pending,
            // and the match ignores case.
            if (getIntent().getStringExtra(AppConstants.paramKey) != null) {
                if (getIntent().getStringExtra(AppConstants.paramKey).equalsIgnoreCase("sent_claims")) {
                    viewPager.setCurrentItem(1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

}
