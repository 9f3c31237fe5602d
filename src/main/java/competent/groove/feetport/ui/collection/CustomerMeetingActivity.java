/*
 * Shows a customer's meetings in two tabs, past and upcoming, and opens NewMeetingsActivity from
 * the floating button once attendance rules allow. onCreate injects dependencies and attaches the
 * activity to MeetingsController. It then binds the views and sets up the toolbar, pager, theme
 * colours, screenshot blocking, an optional pending action, the button tint and a one-time tap
 * target. Most of the later steps have their own try block, so a failure skips only that step. The
 * pager listener keeps the index of the last page, so both the page left and the page shown can be
 * told to update. handleFabAction reads a BeatPlanItem from the launching intent and forwards its
 * details.
 */
package competent.groove.feetport.ui.collection;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.clans.fab.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BaseActivity;
import competent.groove.feetport.ui.beatPlan.model.BeatPlanItem;
import competent.groove.feetport.ui.calender.adapter.Refreshable;
import competent.groove.feetport.ui.collection.presenter.MeetingsPresenter;
import competent.groove.feetport.ui.dashboard.adapter.TabPagerAdapter;
import competent.groove.feetport.ui.meetings.NewMeetingsActivity;
import competent.groove.feetport.ui.meetings.PastMeetingsFragment;
import competent.groove.feetport.ui.meetings.UpcomingMeetingsFragment;
import competent.groove.feetport.ui.meetings.controller.MeetingsController;
import competent.groove.feetport.ui.meetings.view.MeetingsBaseView;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.LocationUtils2;
import competent.groove.feetport.utils.taptargets.CustomTapTarget;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import javax.inject.Inject;
import timber.log.Timber;

public class CustomerMeetingActivity extends BaseActivity implements MeetingsBaseView {

    /**
     * Created in setupViewPager; the page listener looks fragments up through it by index.
     */
    TabPagerAdapter pagerAdapter;

    /**
     * Both stay null until onCreate reaches setupViewPager.
     */
    public PastMeetingsFragment pastMeetingsFragment;
    public UpcomingMeetingsFragment upcomingMeetingsFragment;

    @BindView(R.id.viewpager)
    public ViewPager viewPager;
    @BindView(R.id.tabs)
    TabLayout tabLayout;

    @Inject
    MeetingsPresenter mPresenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Inject
    ModifyThemeColour modifyThemeColour;

    @Inject
    DataManager mDataManager;

    @Inject
    PrefsDataManager prefsDataManager;

    @Inject
    MeetingsController meetingsController;

    @Inject
    CustomTapTarget tapTarget;

    @BindView(R.id.fab_icon)
    FloatingActionButton fab_icon;

    /**
     * Past goes in at index 0 and upcoming at index 1, both created with the same source tag.
     * Calling this again replaces the adapter and both fragments, and adds a second page listener.
     */
    public void setupViewPager() {
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());

        upcomingMeetingsFragment = UpcomingMeetingsFragment.newInstance("customer_collection");
        pastMeetingsFragment = PastMeetingsFragment.newInstance("customer_collection");

        // The order of these two calls fixes the tab indexes that setCurrentItem and the listener
        // rely on.
        pagerAdapter.addFragment(pastMeetingsFragment, "" + getResources().getString(R.string.title_past), "");
        pagerAdapter.addFragment(upcomingMeetingsFragment, "" + getResources().getString(R.string.title_upcoming), "");

        viewPager.setAdapter(pagerAdapter);

        // Index 1 is the upcoming tab. Because this runs before the listener is added, no
        // onPageSelected fires for it, and the listener's currentPage starts at 1.
        viewPager.setCurrentItem(1);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Holds the page that was showing before the current selection. It starts at the page
            // the pager opens on.
            int currentPage = viewPager.getCurrentItem();

            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int position) {

                // Each page is cast to Refreshable. A fragment added without that interface throws
                // ClassCastException here. The page left gets refresh and the page selected gets
                // reset, which reloads it, as on the other tabbed screens.
                Refreshable fragmentToShow = (Refreshable) pagerAdapter.getItem(currentPage);
                fragmentToShow.refresh();

                Refreshable fragmentToHide = (Refreshable) pagerAdapter.getItem(position);
                fragmentToHide.reset();


                // Example: the pager opens at 1 and the user selects 0. Page 1 is refreshed, page
                // 0 is reset and 0 is stored, so the next change refreshes page 0.
                currentPage = position;


                Timber.d("onPageSelected");
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * The view binding connects only the fab to this handler, so the switch only sees that id.
     * Errors from handleFabAction are printed and the click is dropped.
     */
    @OnClick(R.id.fab_icon)
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.fab_icon:
                try {
                    handleFabAction();
                }
                catch (Exception ex){ex.printStackTrace(); }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before attachView, which calls the injected meetingsController.
        activityComponent().inject(this);
        meetingsController.attachView(this);
        // The layout must be set before ButterKnife.bind, so the bound ids exist when the fields
        // are looked up.
        setContentView(R.layout.activity_meetings);

        ButterKnife.bind(this);

        // This outer block catches a failure in the toolbar or pager setup, and such a failure
        // skips every later step in onCreate.
        try {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Meetings");

            tabLayout.setupWithViewPager(viewPager);
            setupViewPager();

            // Apply Toolbar colors
            modifyThemeColour.setupToolbarColors(this, toolbar);
            modifyThemeColour.applySystemBarColors(this);
            modifyThemeColour.applyTabColors(tabLayout);
            try {
                // If the toolbar has no navigation icon this throws, and the catch lets the later
                // steps still run.
                toolbar.getNavigationIcon().setColorFilter(modifyThemeColour.getPrimaryColorInt(), PorterDuff.Mode.SRC_ATOP);
            }
            catch (Exception ex){ex.printStackTrace();}

            // block screenshots when the company configuration asks for it
            try {
                // The flag is set only when isPinned is false and the company value equals 1,
                // compared as text ignoring case. Any other value, including null, leaves
                // screenshots allowed.
                if (!prefsDataManager.isPinned()) {
                    if (mDataManager.getCompany().getIsDeleteScreenShot() != null) {
                        boolean is_config_enabled = mDataManager.getCompany().getIsDeleteScreenShot().equalsIgnoreCase("1");
                        if (is_config_enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                            // FLAG_SECURE keeps the window content out of screenshots and off
                            // non-secure displays.
                            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                                    WindowManager.LayoutParams.FLAG_SECURE);
                        }
                    }
                }
            }
            catch (Exception ex){ ex.printStackTrace();}

            // check for pending action
            try {
                // Only the value contacts triggers handleFabAction at once. Any other value is
                // stored in pendingAction and not read again in this class.
                if(getIntent().getStringExtra("action")!=null){
                    pendingAction = getIntent().getStringExtra("action");
                    if(pendingAction.equalsIgnoreCase("contacts")){
                        // This runs before the button tint and tap-target steps below, so
                        // NewMeetingsActivity can be started before they apply.
                        handleFabAction();
                    }
                }
            }
            catch (Exception ex){ ex.printStackTrace();}

            try {
                fab_icon.setVisibility(View.VISIBLE);

                // Apply fab colors
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                    fab_icon.setBackgroundTintList(ColorStateList.valueOf(modifyThemeColour.getPrimaryColorInt()));
                    // The drawable is copied from its constant state and mutated, so the colour
                    // filter does not change other users of the same resource.
                    Drawable drawable =  getResources().getDrawable(R.drawable.ic_plus_white).getConstantState().newDrawable();
                    // With MULTIPLY, the white pixels of the icon take on the filter colour, here
                    // the dark primary.
                    drawable.mutate().setColorFilter(modifyThemeColour.getPrimaryDarkColorInt(), PorterDuff.Mode.MULTIPLY);
                    fab_icon.setImageDrawable(drawable);
                }
            }
            catch (Exception ex){ex.printStackTrace();}

            // show the tap target once
            try {

                Timber.d("setDashboardTapTarget adp "+prefsDataManager.isWidgetEnabled());

                // isAutoRefresh acts as a shown-once flag here. While it is false, the meetings
                // tap target appears and the flag is set to true, so later visits skip the hint.
                if(!prefsDataManager.isAutoRefresh()) {
                    Timber.d("setDashboardTapTarget sequence forms fragment adapter ");
                    tapTarget.showMeetingsTarget(this, fab_icon);
                    prefsDataManager.setAutoRefresh(true);
                }
            }catch (Exception ex){ex.printStackTrace();}
        }
        catch (Exception ex){ex.printStackTrace();}
    }

    /**
     * onPause, onDestroy, onStop and onResume add nothing beyond the base class.
     */
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the activity and still passes the item on to the base class.
        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Starts empty; onCreate sets it from the intent's action extra.
     */
    String pendingAction = "";
    public void handleFabAction() {
        try {
            Timber.d("fabAction clicked  " + "schedule");

            // Null when the launching intent has no such extra; NewMeetingsActivity then starts
            // without the customer extras.
            BeatPlanItem beatPlanItem = getIntent().getParcelableExtra(AppConstants.paramKey);

            try {
                // With geo attendance on, the GPS state must be 1 and attendance must be marked or
                // not required. With it off, only the attendance check applies. A failed check
                // shows a message and returns without starting anything.
                if (mPresenter.isGeoAttendanceEnabled()) {
                    // gps settings enabled
                    if (LocationUtils2.getGpsProviderState(CustomerMeetingActivity.this) == 1) {
                        if (mPresenter.getAttendanceStatus().equalsIgnoreCase("attendance_marked")||
                                mPresenter.getAttendanceStatus().equalsIgnoreCase("attendance_not_required")	){
                            try {
                                Intent meetingsIntent = new Intent(this, NewMeetingsActivity.class);
                                if(beatPlanItem!=null){
                                    // Each value is turned into text by concatenation, so a null
                                    // object is sent as the text null. The status text goes under
                                    // the plain key id.
                                    meetingsIntent.putExtra("" + AppConstants.param1Key,""+beatPlanItem.getCustomerId());
                                    meetingsIntent.putExtra("" + AppConstants.param2Key,""+beatPlanItem.getPriorityOne());
                                    meetingsIntent.putExtra("" + AppConstants.param3Key,""+beatPlanItem.getLastMet());
                                    meetingsIntent.putExtra("id",""+beatPlanItem.getStatusText());
                                }
                                startActivity(meetingsIntent);
                            }
                            catch (Exception ex){ex.printStackTrace();}

                        }
                        else{
                            showMarkAttendanceAction(getResources().getString(R.string.text_task_attendance_mandatory_error));
                            return;
                        }
                    }
                    else {
                        showSnackBarGpsAction(getResources().getString(R.string.enable_gps));
                        return;
                    }
                }else {

                    if (mPresenter.getAttendanceStatus().equalsIgnoreCase("attendance_marked")||
                            mPresenter.getAttendanceStatus().equalsIgnoreCase("attendance_not_required")	){
                        try {
                            Intent meetingsIntent = new Intent(this, NewMeetingsActivity.class);
                            if(beatPlanItem!=null){
                                meetingsIntent.putExtra("" + AppConstants.param1Key,""+beatPlanItem.getCustomerId());
                                meetingsIntent.putExtra("" + AppConstants.param2Key,""+beatPlanItem.getPriorityOne());
                                meetingsIntent.putExtra("" + AppConstants.param3Key,""+beatPlanItem.getLastMet());
                                meetingsIntent.putExtra("id",""+beatPlanItem.getStatusText());
                            }
                            startActivity(meetingsIntent);
                        }
                        catch (Exception ex){ex.printStackTrace();}

                    }else {
                        showMarkAttendanceAction(getResources().getString(R.string.text_task_attendance_mandatory_error));
                        return;
                    }
                }
            }catch (Exception ex){ ex.printStackTrace();}
        }
        catch (Exception ex){
            try {
                ex.printStackTrace();
            }
            catch (Exception exx){exx.printStackTrace();}
        }
    }
}
