/*
 * Sets up a screen with a toolbar and three tabs over a ViewPager: Customers, Template and
 * Finalise. It reads a manual id and optional metadata from the launching intent. onCreate injects
 * dependencies and binds views before it touches the toolbar, the tabs or the managers. The manual
 * id is passed to the first and third tab fragments. Each page switch calls refresh on the page
 * being left and reset on the page being entered. A company setting, checked only when the pinned
 * preference is false, decides whether screen capture is blocked.
 */
package competent.groove.feetport.ui.manuals.customer;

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
import competent.groove.feetport.ui.base.BaseActivity;
import competent.groove.feetport.ui.calender.adapter.Refreshable;
import competent.groove.feetport.ui.dashboard.adapter.TabPagerAdapter;
import competent.groove.feetport.ui.manuals.customer.fragments.CustomersFragment;
import competent.groove.feetport.ui.manuals.customer.fragments.FinalizeFragment;
import competent.groove.feetport.ui.manuals.customer.fragments.TemplatesFragment;
import competent.groove.feetport.ui.manuals.model.ModelMetaData;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import java.util.HashMap;

import javax.inject.Inject;
import timber.log.Timber;

public class ShareCustomer extends BaseActivity {


    @Inject
    DataManager mDataManager;
    @Inject
    PrefsDataManager prefsDataManager;

    @Inject
    ModifyThemeColour modifyThemeColour;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.viewpager)
    public ViewPager viewPager;
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    /**
     * These are public, mutable strings that start empty rather than null, so readers can use them
     * without a null check.
     */
    public String pendingTitle = "", pendingSubject = "", pendingMessage = "";
    /**
     * Being static, these values are shared by every instance of this activity and persist for the
     * life of the process, not just this screen.
     */
    public static String lastTag = "";
    public static String lastStatus = "";
    /**
     * This is never assigned here, so it stays null until other code sets it.
     */
    public HashMap<String, String> values;
    String manualId = "";

    TabPagerAdapter pagerAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_customer);
        // Injection must come before the theme and preference calls below, which read these
        // fields.
        activityComponent().inject(this);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Share with Customer");
        // An exception from any theme call jumps straight to the outer catch. In that case the
        // tabs, intent extras and pages below are all skipped.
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
            tabLayout.setupWithViewPager(viewPager);
            try {
                // getStringExtra returns null when the extra is absent, which replaces the empty
                // default before the id reaches the fragments.
                manualId = getIntent().getStringExtra(AppConstants.paramKey);
            } catch (Exception e) {
                e.printStackTrace();
            }


            try {
                // This stays null when the intent has no "meta_data" parcelable.
                metaData = this.getIntent().getParcelableExtra("meta_data");
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // Block screenshots when the company setting asks for it
                if (!prefsDataManager.isPinned()) {
                    if (mDataManager.getCompany().getIsDeleteScreenShot() != null) {
                        if (mDataManager.getCompany().getIsDeleteScreenShot().equalsIgnoreCase("1")) {
                            try {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                                    getWindow().setFlags(
                                            WindowManager.LayoutParams.FLAG_SECURE,
                                            WindowManager.LayoutParams.FLAG_SECURE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                // This call shares a try with the screenshot check. If getCompany or that check
                // throws, the pager is left without an adapter.
                setupPages(viewPager);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public ModelMetaData metaData;


    /**
     * Tabs are added in a fixed order: index 0 is Customers, 1 is Template and 2 is Finalise. The
     * listener is attached after setCurrentItem(0), so showing the first page does not trigger
     * refresh or reset.
     */
    private void setupPages(ViewPager viewPager) {
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(CustomersFragment.newInstance(manualId), "Customers", "");
        pagerAdapter.addFragment(new TemplatesFragment(), "Template", "");
        pagerAdapter.addFragment(FinalizeFragment.newInstance(manualId), "Finalise", "");
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // This tracks the previously shown page. For example, a swipe from 0 to 2 calls
            // refresh on item 0, then reset on item 2, and lastPosition becomes 2. Every added
            // fragment must implement Refreshable, or the cast throws ClassCastException.
            int lastPosition = 0;

            @Override
            public void onPageSelected(int position) {
                ((Refreshable) pagerAdapter.getItem(lastPosition)).refresh();
                ((Refreshable) pagerAdapter.getItem(position)).reset();
                lastPosition = position;
                Timber.d("onPageSelected");
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The Up button finishes the activity, but super is still called and its result is
        // returned.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
